// Stand-in for the app's server: the chat service (user sigs, messages), the conversations' job and
// resume links, resumes sent in a chat, interview invitations, attachment resumes, system messages.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * A chat user is "user-<uid>" (job seeker) or "comp-<uid>" (recruiter); "service" is customer
 * service. Tables: "im_sig" (sig -> chat user), "im_msg" (id -> {id, from, to, elem_type, text,
 * data, time}), "conversation" (pair key -> {job_id, partjob_id, resume_id, job}), "send_resume",
 * "interview", "fushu" (attachment resumes {id, uid, file_url, name}).
 */
public final class ChatApi {

    private ChatApi() {
    }

    static void install(StubServer s) {
        s.route("api/chat/sig", ChatApi::sig);
        s.route("api/chat/key", ChatApi::key);
        s.route("api/chat/conversation", ChatApi::conversation);
        s.route("api/chat/send_resume", ChatApi::sendResume);
        s.route("api/chat/send_confirm", ChatApi::sendConfirm);
        s.route("api/chat/fushu", ChatApi::fushu);
        s.route("api/resume/list", ChatApi::resumeList);
        s.route("api/sys/msg", ChatApi::sysMsg);
        s.route("api/im/login", ChatApi::imLogin);
        s.route("api/im/send", ChatApi::imSend);
        s.route("api/im/history", ChatApi::imHistory);
        s.route("api/im/poll", ChatApi::imPoll);
        s.route("api/im/profile", ChatApi::imProfile);
    }

    public static String chatUser(Store.Account a) {
        return (a.utype == 1 ? "user-" : "comp-") + a.id;
    }

    private static Answer sig(Request req) {
        Store.Account a = req.account();
        String sig = a.extra.getString("im_sig");
        if (sig == null) {
            sig = UUID.randomUUID().toString().replace("-", "");
            a.extra.put("im_sig", sig);
            req.store().<String>table("im_sig").put(sig, chatUser(a));
        }
        JSONObject data = new JSONObject(true);
        data.put("identifier", chatUser(a));
        data.put("usersig", sig);
        return Answer.ok(data);
    }

    /** The conversation of two chat users, made on first use. */
    public static JSONObject conv(Store store, String a, String b) {
        String key = a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
        return store.<JSONObject>table("conversation").computeIfAbsent(key, k -> {
            JSONObject c = new JSONObject(true);
            c.put("job_id", "0");
            c.put("partjob_id", "0");
            c.put("resume_id", "0");
            c.put("job", new JSONObject());
            return c;
        });
    }

    /** Links the conversation with the peer to a job (or part-time job); send 1 when it already was. */
    private static Answer key(Request req) {
        Store.Account a = req.account();
        JSONObject c = conv(req.store(), chatUser(a), req.need("uid", "参数错误: uid"));
        String jobId = req.str("job_id");
        String partjobId = req.str("partjob_id");
        int send = 0;
        if (!jobId.isEmpty() && !jobId.equals("-1") && !jobId.equals("0")) {
            send = jobId.equals(c.getString("job_id")) ? 1 : 0;
            c.put("job_id", jobId);
            Object job = parse(req.str("content"));
            if (job instanceof JSONObject) {
                c.put("job", job);
            }
        }
        if (!partjobId.isEmpty() && !partjobId.equals("0")) {
            send = partjobId.equals(c.getString("partjob_id")) ? 1 : 0;
            c.put("partjob_id", partjobId);
        }
        JSONObject data = new JSONObject(true);
        data.put("send", send);
        return Answer.ok(data);
    }

    private static Object parse(String text) {
        try {
            return JSON.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Answer conversation(Request req) {
        Store.Account a = req.account();
        String peer = req.need("uid", "参数错误: uid");
        JSONObject c = conv(req.store(), chatUser(a), peer);
        JSONObject row = new JSONObject(true);
        row.put("uid", peer);
        row.put("job_id", c.getString("job_id"));
        row.put("partjob_id", c.getString("partjob_id"));
        row.put("resume_id", c.getString("resume_id"));
        row.put("job_name", jobName(c));
        JSONArray list = new JSONArray();
        if (req.num("page", 1) == 1) {
            list.add(row);
        }
        return Answer.ok(list);
    }

    private static String jobName(JSONObject c) {
        JSONObject job = c.getJSONObject("job");
        String name = job.getString("jobs_name");
        return name == null ? job.getString("job_name") == null ? "" : job.getString("job_name") : name;
    }

    private static Answer sendResume(Request req) {
        Store.Account a = req.account();
        JSONObject resume = ResumeApi.resumes(req.store()).get(req.str("resume_id"));
        if (resume == null || !a.id.equals(resume.getString("uid"))) {
            throw Answer.fail("简历不存在");
        }
        String jobId = req.need("job_id", "请选择职位");
        JSONObject conv = null;
        String peer = null;
        for (Map.Entry<String, JSONObject> e : req.store().<JSONObject>table("conversation").entrySet()) {
            String[] users = e.getKey().split("\\|");
            if (jobId.equals(e.getValue().getString("job_id")) && (users[0].equals(chatUser(a)) || users[1].equals(chatUser(a)))) {
                conv = e.getValue();
                peer = users[0].equals(chatUser(a)) ? users[1] : users[0];
            }
        }
        if (conv == null) {
            throw Answer.fail("该职位不存在");
        }
        for (JSONObject s : req.store().<JSONObject>table("send_resume").values()) {
            if (a.id.equals(s.getString("uid")) && jobId.equals(s.getString("job_id"))) {
                throw Answer.fail("您已投递过该职位");
            }
        }
        conv.put("resume_id", resume.getString("id"));
        JSONObject s = new JSONObject(true);
        s.put("id", req.store().nextId("send_resume"));
        s.put("uid", a.id);
        s.put("comp_uid", peer.replace("comp-", ""));
        s.put("resume_id", resume.getString("id"));
        s.put("job_id", jobId);
        s.put("jobs_name", jobName(conv));
        s.put("addtime", now());
        req.store().<JSONObject>table("send_resume").put(s.getString("id"), s);
        return Answer.ok(new JSONObject(), "投递成功");
    }

    private static Answer sendConfirm(Request req) {
        Store.Account a = req.account();
        String uid = req.need("uid", "参数错误: uid");
        Store.Account seeker = req.store().account(uid);
        if (seeker == null) {
            throw Answer.fail("用户不存在");
        }
        JSONObject c = conv(req.store(), chatUser(a), "user-" + uid);
        if ("0".equals(c.getString("resume_id"))) {
            throw Answer.fail("收到对方简历后才能发送面试");
        }
        String jobId = req.str("job_id");
        if (jobId.isEmpty() || jobId.equals("0")) {
            throw Answer.fail("选择岗位后，才能发送面试");
        }
        String time = req.need("intertime", "请选择面试时间");
        JSONObject job = c.getJSONObject("job");
        JSONObject info = seeker.profile == null ? new JSONObject() : seeker.profile;
        JSONObject company = a.company == null ? new JSONObject() : a.company;
        JSONObject in = new JSONObject(true);
        in.put("id", req.store().nextId("interview"));
        in.put("uid", uid);
        in.put("comp_uid", a.id);
        in.put("jobs_id", jobId);
        in.put("jobs_name", jobName(c));
        in.put("minwage", job.getString("minwage"));
        in.put("maxwage", job.getString("maxwage"));
        in.put("intertime", time);
        in.put("title", req.str("name"));
        in.put("address", req.str("address"));
        in.put("resume_id", c.getString("resume_id"));
        in.put("real_name", info.getString("real_name"));
        in.put("user_photo", info.getString("user_photo"));
        in.put("comp_name", company.getString("comp_name"));
        in.put("user_status", 0);
        in.put("com_status", 0);
        in.put("is_browse", 1);
        in.put("is_comment", 0);
        in.put("addtime", now());
        req.store().<JSONObject>table("interview").put(in.getString("id"), in);
        JSONObject data = new JSONObject(true);
        data.put("id", in.getString("id"));
        data.put("intertime", time);
        data.put("jobname", in.getString("jobs_name"));
        return Answer.ok(data, "发送成功");
    }

    private static Answer fushu(Request req) {
        Store.Account a = req.account();
        JSONArray list = new JSONArray();
        for (JSONObject f : req.store().<JSONObject>table("fushu").values()) {
            if (a.id.equals(f.getString("uid"))) {
                list.add(f);
            }
        }
        return Answer.ok(list);
    }

    private static Answer resumeList(Request req) {
        Store.Account a = req.account();
        JSONArray list = new JSONArray();
        for (JSONObject r : ResumeApi.resumes(req.store()).values()) {
            if (a.id.equals(r.getString("uid"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", r.getString("id"));
                row.put("title", r.getString("title"));
                row.put("addtime", r.getString("addtime"));
                list.add(row);
            }
        }
        return Answer.ok(list);
    }

    /** The data file's messages for the account's role (utype 0: both), newest first, 10 a page. */
    private static Answer sysMsg(Request req) {
        Store.Account a = req.account();
        JSONArray all = (JSONArray) StubServer.dataJson("sys_msg.json");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < all.size(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (m.getIntValue("utype") == 0 || m.getIntValue("utype") == a.utype) {
                mine.add(m);
            }
        }
        int page = req.num("page", 1);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * 10; i >= 0 && i < mine.size() && i < page * 10; i++) {
            list.add(mine.get(i));
        }
        return Answer.ok(list);
    }

    /** The chat user the request's sig belongs to; 70001 when none. */
    private static String imUser(Request req) {
        String user = req.store().<String>table("im_sig").get(req.str("usersig"));
        if (user == null) {
            throw Answer.fail(70001, "UserSig 无效");
        }
        return user;
    }

    private static Answer imLogin(Request req) {
        String user = imUser(req);
        if (!user.equals(req.str("user"))) {
            throw Answer.fail(70003, "UserSig 与用户不符");
        }
        long last = 0;
        for (JSONObject m : req.store().<JSONObject>table("im_msg").values()) {
            if (user.equals(m.getString("to"))) {
                last = Math.max(last, m.getLongValue("id"));
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("last", String.valueOf(last));
        return Answer.ok(data);
    }

    private static Answer imSend(Request req) {
        String user = imUser(req);
        String to = req.need("to", "接收方为空");
        int type = req.num("elem_type", 1);
        if (type == 1 && req.str("text").isEmpty()) {
            throw Answer.fail("消息为空");
        }
        JSONObject m = new JSONObject(true);
        m.put("id", req.store().nextId("im_msg"));
        m.put("from", user);
        m.put("to", to);
        m.put("elem_type", type);
        m.put("text", req.str("text"));
        m.put("data", req.str("data"));
        m.put("time", System.currentTimeMillis() / 1000);
        req.store().<JSONObject>table("im_msg").put(m.getString("id"), m);
        return Answer.ok(m);
    }

    /** The newest {@code count} messages between the two before the given id, oldest first. */
    private static Answer imHistory(Request req) {
        String user = imUser(req);
        String peer = req.need("peer", "会话为空");
        long before = req.str("before").isEmpty() ? Long.MAX_VALUE : Long.parseLong(req.str("before"));
        int count = req.num("count", 20);
        JSONArray list = new JSONArray();
        for (JSONObject m : req.store().<JSONObject>table("im_msg").values()) {
            boolean between = user.equals(m.getString("from")) && peer.equals(m.getString("to"))
                    || peer.equals(m.getString("from")) && user.equals(m.getString("to"));
            if (between && m.getLongValue("id") < before) {
                list.add(m);
            }
        }
        return Answer.ok(new JSONArray(list.subList(Math.max(0, list.size() - count), list.size())));
    }

    private static Answer imPoll(Request req) {
        String user = imUser(req);
        long after = req.str("after").isEmpty() ? 0 : Long.parseLong(req.str("after"));
        JSONArray list = new JSONArray();
        for (JSONObject m : req.store().<JSONObject>table("im_msg").values()) {
            if (user.equals(m.getString("to")) && m.getLongValue("id") > after) {
                list.add(m);
            }
        }
        return Answer.ok(list);
    }

    private static Answer imProfile(Request req) {
        String user = imUser(req);
        JSONObject p = new JSONObject(true);
        p.put("face_url", req.str("face_url"));
        p.put("nick", req.str("nick"));
        req.store().<JSONObject>table("im_profile").put(user, p);
        return Answer.ok(p);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
