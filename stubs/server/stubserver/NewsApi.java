// Stand-in for the app's server: news articles (news.json).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Articles are a data file: id, catid, title, add_date, content, is_video, video, thumb.
 * Categories are a data file too (news_classes.json); category "0" is the app's own "热门": all articles.
 */
public final class NewsApi {

    static final int LIKE_SIZE = 5;
    static final int PAGE_SIZE = 10;

    private NewsApi() {
    }

    static void install(StubServer s) {
        s.route("api/news/detail", NewsApi::detail);
        s.route("api/news/like_list", NewsApi::likeList);
        s.route("api/news/classes", req -> Answer.ok(StubServer.dataJson("news_classes.json")));
        s.route("api/news/list", NewsApi::list);
    }

    static JSONArray articles() {
        return (JSONArray) StubServer.dataJson("news.json");
    }

    static JSONObject article(String id) {
        JSONArray all = articles();
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("id").equals(id)) {
                return all.getJSONObject(i);
            }
        }
        throw Answer.fail("文章不存在");
    }

    /** A list row: no body. */
    static JSONObject row(Request req, JSONObject a) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"id", "catid", "title", "add_date", "description"}) {
            o.put(k, a.getString(k));
        }
        o.put("thumb", a.getString("thumb").isEmpty() ? "" : req.baseUrl() + a.getString("thumb"));
        return o;
    }

    private static Answer detail(Request req) {
        JSONObject a = article(req.need("id", "文章不存在"));
        JSONObject o = new JSONObject(true);
        o.putAll(a);
        if (a.getIntValue("is_video") == 1) {
            o.put("video", req.baseUrl() + a.getString("video"));
        }
        return Answer.ok(o);
    }

    /** Other articles of the same category, newest first. */
    private static Answer likeList(Request req) {
        String id = req.need("id", "文章不存在");
        String cate = req.str("cate_id");
        JSONArray all = articles();
        all.sort((x, y) -> ((JSONObject) y).getString("add_date").compareTo(((JSONObject) x).getString("add_date")));
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.size() && out.size() < LIKE_SIZE; i++) {
            JSONObject a = all.getJSONObject(i);
            if (!a.getString("id").equals(id) && (cate.isEmpty() || cate.equals("0") || a.getString("catid").equals(cate))) {
                out.add(row(req, a));
            }
        }
        return Answer.ok(out);
    }

    /** Articles of a category ("" or "0": all) whose title or description holds the search text, newest first. */
    private static Answer list(Request req) {
        String cate = req.str("cate_id");
        String search = req.str("search");
        JSONArray all = articles();
        all.sort((x, y) -> ((JSONObject) y).getString("add_date").compareTo(((JSONObject) x).getString("add_date")));
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject a = all.getJSONObject(i);
            if ((cate.isEmpty() || cate.equals("0") || a.getString("catid").equals(cate))
                    && (a.getString("title").contains(search) || a.getString("description").contains(search))) {
                found.add(a);
            }
        }
        int page = Math.max(1, req.num("page", 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            out.add(row(req, found.getJSONObject(i)));
        }
        return Answer.ok(out);
    }
}
