// Stand-in for the app's server: the job seeker's "mine" tab (its counters).
package stubserver;

import com.alibaba.fastjson.JSONObject;

/**
 * Counts what the job seeker stored: resumes sent (ChatApi's "send_resume"), part-time sign-ups
 * (JobApi's "partjob_apply"), interviews not deleted on the seeker's side, conversations, and
 * collected jobs and part-time jobs (JobApi's "job_fav", "partjob_fav").
 */
public final class UserMineApi {

    private UserMineApi() {
    }

    static void install(StubServer s) {
        s.route("api/user/counts_info", UserMineApi::counts);
    }

    private static Answer counts(Request req) {
        Store.Account a = req.account();
        Store store = req.store();
        int resumes = 0;
        for (JSONObject s : store.<JSONObject>table("send_resume").values()) {
            if (a.id.equals(s.getString("uid"))) resumes++;
        }
        int signUps = 0;
        for (JSONObject r : store.<JSONObject>table("partjob_apply").values()) {
            if (a.id.equals(r.getString("uid"))) signUps++;
        }
        int interviews = 0;
        for (JSONObject in : store.<JSONObject>table("interview").values()) {
            if (a.id.equals(in.getString("uid")) && !in.getBooleanValue("del_user")) interviews++;
        }
        String me = ChatApi.chatUser(a);
        int chats = 0;
        for (String key : store.<JSONObject>table("conversation").keySet()) {
            String[] users = key.split("\\|");
            if (users[0].equals(me) || users[1].equals(me)) chats++;
        }
        JSONObject data = new JSONObject(true);
        data.put("jobs_resume_count", resumes);
        data.put("partjob_resume_count", signUps);
        data.put("interview", interviews);
        data.put("chat_count", chats);
        data.put("jobfav", favs(store, "job_fav", a));
        data.put("partfav", favs(store, "partjob_fav", a));
        return Answer.ok(data);
    }

    private static int favs(Store store, String table, Store.Account a) {
        int n = 0;
        for (String key : store.table(table).keySet()) {
            if (key.startsWith(a.id + ":")) n++;
        }
        return n;
    }
}
