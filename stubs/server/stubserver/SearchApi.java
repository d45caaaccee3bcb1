// Stand-in for the app's server: the search screen's hot words.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Hot words come from data/hot_words.json ({"search": [...], "company": [...]}) and are answered
 * as {search: [{title}], company: [{title}]}. The searches themselves are answered by
 * api/job/list, api/partjob/list and api/company/list (HunterHomeApi).
 */
public final class SearchApi {

    private SearchApi() {
    }

    static void install(StubServer s) {
        s.route("api/search/hot_word", req -> {
            JSONObject words = (JSONObject) StubServer.dataJson("hot_words.json");
            JSONObject out = new JSONObject(true);
            for (String k : new String[]{"search", "company"}) {
                JSONArray list = new JSONArray();
                for (Object w : words.getJSONArray(k)) {
                    list.add(new JSONObject(true).fluentPut("title", w));
                }
                out.put(k, list);
            }
            return Answer.ok(out);
        });
    }
}
