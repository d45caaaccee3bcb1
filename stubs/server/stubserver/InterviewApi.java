// Stand-in for the app's server: a job seeker's applications, a recruiter's received resumes, and
// the interviews of both sides (lists by state, detail, accept / refuse, pass / fail, new time,
// comment, delete).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the deliveries that ChatApi stores in "send_resume" ({id, uid, comp_uid, resume_id, job_id,
 * jobs_name, addtime}; a recruiter's delete sets del_comp), the part-time sign-ups of JobApi's
 * "partjob_apply", and the interviews of ChatApi's "interview" table: is_browse 1 waiting (user_status
 * 0 unconfirmed, 1 accepted, 2 refused), 2 running (accepted and its time has come), 3 passed,
 * 4 ended (failed or refused); com_status 1 passed, 2 failed; del_user / del_comp hide it from a side.
 * A comment also goes to JobApi's "comments" of the company.
 */
public final class InterviewApi {

    private static final int PAGE_LIMIT = 10;

    private InterviewApi() {
    }

    static void install(StubServer s) {
        s.route("api/apply/jobs", InterviewApi::applyJobs);
        s.route("api/apply/partjobs", InterviewApi::applyPartjobs);
        s.route("api/resume/accept", InterviewApi::accepted);
        s.route("api/resume/accept_del", InterviewApi::acceptDel);
        s.route("api/interview/list", InterviewApi::list);
        s.route("api/interview/detail", InterviewApi::detail);
        s.route("api/interview/state", InterviewApi::state);
        s.route("api/interview/update_time", InterviewApi::updateTime);
        s.route("api/interview/comment", InterviewApi::comment);
    }

    private static <T> List<T> page(Request req, List<T> all) {
        int page = Math.max(1, req.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * PAGE_LIMIT);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_LIMIT)));
    }

    private static Answer applyJobs(Request req) {
        Store.Account a = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : req.store().<JSONObject>table("send_resume").values()) {
            JSONObject job = JobApi.jobs(req.store()).get(s.getString("job_id"));
            if (a.id.equals(s.getString("uid")) && job != null) {
                JSONObject row = JobApi.jobRow(req, job);
                row.put("addtime", s.getString("addtime"));
                list.add(0, row);
            }
        }
        return Answer.ok(page(req, list));
    }

    private static Answer applyPartjobs(Request req) {
        Store.Account a = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : req.store().<JSONObject>table("partjob_apply").values()) {
            JSONObject job = JobApi.partjobs(req.store()).get(s.getString("partjob_id"));
            if (a.id.equals(s.getString("uid")) && job != null) {
                list.add(0, JobApi.partjobRow(req, job));
            }
        }
        return Answer.ok(page(req, list));
    }

    private static Answer accepted(Request req) {
        Store.Account a = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject s : req.store().<JSONObject>table("send_resume").values()) {
            JSONObject resume = ResumeApi.resumes(req.store()).get(s.getString("resume_id"));
            if (a.id.equals(s.getString("comp_uid")) && !s.getBooleanValue("del_comp") && resume != null) {
                JSONObject info = resume.getJSONObject("info") == null ? new JSONObject() : resume.getJSONObject("info");
                JSONObject row = new JSONObject(true);
                row.put("id", resume.getString("id"));
                row.put("apply_id", s.getString("id"));
                row.put("title", resume.getString("title"));
                row.put("real_name", info.getString("real_name"));
                row.put("user_photo", info.getString("user_photo"));
                row.put("jobs_name", s.getString("jobs_name"));
                row.put("addtime", s.getString("addtime"));
                list.add(0, row);
            }
        }
        return Answer.ok(page(req, list));
    }

    private static Answer acceptDel(Request req) {
        Store.Account a = req.account();
        JSONObject s = req.store().<JSONObject>table("send_resume").get(req.str("id"));
        if (s == null || !a.id.equals(s.getString("comp_uid")) || s.getBooleanValue("del_comp")) {
            throw Answer.fail("简历不存在");
        }
        s.put("del_comp", true);
        return Answer.ok(null, "删除成功");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /** An accepted interview whose time has come is running. */
    private static JSONObject current(JSONObject in) {
        if (in.getIntValue("is_browse") == 1 && in.getIntValue("user_status") == 1
                && in.getString("intertime").compareTo(now()) <= 0) {
            in.put("is_browse", 2);
        }
        return in;
    }

    private static boolean mine(Store.Account a, JSONObject in) {
        return a.utype == 1 ? a.id.equals(in.getString("uid")) && !in.getBooleanValue("del_user")
                : a.id.equals(in.getString("comp_uid")) && !in.getBooleanValue("del_comp");
    }

    private static String status(JSONObject in) {
        int b = in.getIntValue("is_browse");
        if (b == 1) {
            return in.getIntValue("user_status") == 0 ? "confirm" : "start";
        }
        if (b == 2) {
            return "run";
        }
        if (b == 3) {
            return in.getIntValue("is_comment") == 1 ? "end" : "comment";
        }
        if (in.getIntValue("user_status") == 2) {
            return "refuse";
        }
        return in.getIntValue("com_status") == 2 ? "end" : "cancel";
    }

    private static JSONObject interview(Request req) {
        JSONObject in = req.store().<JSONObject>table("interview").get(req.str("id"));
        if (in == null || !mine(req.account(), in)) {
            throw Answer.fail("数据不存在");
        }
        return current(in);
    }

    private static Answer list(Request req) {
        Store.Account a = req.account();
        String status = req.str("status");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject in : req.store().<JSONObject>table("interview").values()) {
            if (mine(a, in) && (status.isEmpty() || status.equals("all") || status.equals(status(current(in))))) {
                JSONObject row = new JSONObject(true);
                row.putAll(in);
                Store.Account comp = req.store().account(in.getString("comp_uid"));
                row.put("logo", comp == null || comp.company == null ? "" : comp.company.getString("logo"));
                list.add(0, row);
            }
        }
        return Answer.ok(page(req, list));
    }

    private static Answer detail(Request req) {
        JSONObject in = interview(req);
        JSONObject d = new JSONObject(true);
        d.putAll(in);
        JSONObject job = JobApi.jobs(req.store()).get(in.getString("jobs_id"));
        if (job != null) {
            job = JobApi.named(job, false);
            for (String k : new String[]{"cityid", "district", "provid", "experience", "education", "jobid", "jobcid"}) {
                d.put(k, job.getString(k) == null ? "" : job.getString(k));
            }
        }
        Store.Account comp = req.store().account(in.getString("comp_uid"));
        JSONObject c = comp == null || comp.company == null ? new JSONObject() : comp.company;
        JSONObject info = new JSONObject(true);
        for (String k : new String[]{"comp_name", "logo", "contact", "linkjob", "province", "city", "district", "address"}) {
            info.put(k, c.getString(k) == null ? "" : c.getString(k));
        }
        info.put("map_x", c.getDoubleValue("map_x"));
        info.put("map_y", c.getDoubleValue("map_y"));
        d.put("comp_info", info);
        return Answer.ok(d);
    }

    /** A job seeker: 1 accept, 2 refuse; a recruiter: 1 pass, 2 fail (with remark); both: 100 delete. */
    private static Answer state(Request req) {
        Store.Account a = req.account();
        JSONObject in = interview(req);
        int state = req.num("status", 0);
        int b = in.getIntValue("is_browse");
        if (state == 100) {
            in.put(a.utype == 1 ? "del_user" : "del_comp", true);
            return Answer.ok(null, "删除成功");
        }
        if (a.utype == 1) {
            if (b != 1 || in.getIntValue("user_status") != 0 || (state != 1 && state != 2)) {
                throw Answer.fail("面试状态已改变");
            }
            in.put("user_status", state);
            if (state == 2) {
                in.put("is_browse", 4);
            }
            return Answer.ok(null, state == 1 ? "已接受面试" : "已拒绝面试");
        }
        if (b != 2 || (state != 1 && state != 2)) {
            throw Answer.fail("面试未开始");
        }
        in.put("com_status", state);
        in.put("is_browse", state == 1 ? 3 : 4);
        in.put("remark", req.str("remark"));
        return Answer.ok(null, "操作成功");
    }

    private static Answer updateTime(Request req) {
        Store.Account a = req.account();
        JSONObject in = interview(req);
        if (a.utype == 1 || in.getIntValue("is_browse") >= 3 || in.getIntValue("user_status") == 2) {
            throw Answer.fail("面试时间不能修改");
        }
        String time = req.need("intertime", "请选择面试时间");
        in.put("intertime", time);
        in.put("is_browse", 1);
        in.put("user_status", 0);
        return Answer.ok(null, "修改成功");
    }

    private static Answer comment(Request req) {
        Store.Account a = req.account();
        JSONObject in = interview(req);
        if (a.utype != 1 || in.getIntValue("is_browse") != 3 || in.getIntValue("is_comment") == 1) {
            throw Answer.fail("该面试不能评价");
        }
        String content = req.need("content", "请输入评价内容");
        int score = req.num("score", 0);
        if (score < 1 || score > 5) {
            throw Answer.fail("请选择评分");
        }
        in.put("is_comment", 1);
        in.put("score", score);
        in.put("comment", content);
        JSONObject info = a.profile == null ? new JSONObject() : a.profile;
        JSONObject c = new JSONObject(true);
        c.put("id", req.store().nextId("comments"));
        c.put("comp_uid", in.getString("comp_uid"));
        c.put("uid", a.id);
        c.put("name", info.getString("real_name"));
        c.put("avatar", info.getString("user_photo"));
        c.put("content", content);
        c.put("score", score);
        c.put("job_name", in.getString("jobs_name"));
        c.put("addtime", now());
        c.put("stars", new JSONArray());
        req.store().<JSONObject>table("comments").put(c.getString("id"), c);
        return Answer.ok(null, "评价成功");
    }
}
