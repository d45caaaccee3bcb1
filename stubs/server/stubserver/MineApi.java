// Stand-in for the app's server: the settings (app version, privacy) and the job seeker's "mine" leaves:
// resumes list / default / delete, intentions, collections, real-name verification, part-time
// sign-ups and invited users.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The newest app version comes from data/app_version.json (its package is stored as a file on first
 * ask). Privacy is the account's extra "hide_resume".
 */
public final class MineApi {

    private MineApi() {
    }

    static void install(StubServer s) {
        s.route("api/app/version", MineApi::appVersion);
        s.route("api/user/privacy", MineApi::privacy);
    }

    private static Answer appVersion(Request req) {
        JSONArray versions = (JSONArray) StubServer.dataJson("app_version.json");
        JSONObject newest = null;
        for (int i = 0; i < versions.size(); i++) {
            JSONObject v = versions.getJSONObject(i);
            if (newest == null || v.getIntValue("version") > newest.getIntValue("version")) {
                newest = v;
            }
        }
        JSONArray data = new JSONArray();
        if (newest != null) {
            Map<String, String> files = req.store().table("app_files");
            String stored = files.get(newest.getString("file"));
            if (stored == null) {
                stored = req.store().saveFile(("stand-in package " + newest.getString("file")).getBytes(StandardCharsets.UTF_8),
                        newest.getString("file"));
                files.put(newest.getString("file"), stored);
            }
            JSONObject v = new JSONObject(true);
            v.put("version", newest.getIntValue("version"));
            v.put("is_force", newest.getIntValue("is_force"));
            v.put("content", newest.getString("content"));
            v.put("dowload", StubServer.fileUrl(req, stored));
            data.add(v);
        }
        return Answer.ok(data);
    }

    private static Answer privacy(Request req) {
        Store.Account a = req.account();
        String hide = req.str("hide_resume");
        if (!hide.isEmpty()) {
            if (!hide.equals("0") && !hide.equals("1")) {
                throw Answer.fail("参数错误: hide_resume");
            }
            a.extra.put("hide_resume", hide);
        }
        JSONObject data = new JSONObject(true);
        data.put("hide_resume", a.extra.getString("hide_resume") == null ? "0" : a.extra.getString("hide_resume"));
        return Answer.ok(data, hide.isEmpty() ? "" : "设置成功");
    }
}
