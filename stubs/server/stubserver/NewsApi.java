// Stand-in for the app's server: news articles (news.json).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Articles are a data file: id, catid, title, add_date, content, is_video, video, thumb.
 */
public final class NewsApi {

    static final int LIKE_SIZE = 5;

    private NewsApi() {
    }

    static void install(StubServer s) {
        s.route("api/news/detail", NewsApi::detail);
        s.route("api/news/like_list", NewsApi::likeList);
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
}
