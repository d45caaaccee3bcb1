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
        s.route("api/resume/mine", MineApi::myResumes);
        s.route("api/resume/status", MineApi::resumeStatus);
        s.route("api/user/jobstatus", MineApi::jobStatus);
        s.route("api/job/collect_list", req -> collected(req, "job_fav", JobApi.jobs(req.store()), false));
        s.route("api/partjob/collect_list", req -> collected(req, "partjob_fav", JobApi.partjobs(req.store()), true));
        s.route("api/job/collect_delete", MineApi::uncollectJob);
        s.route("api/user/real_name", MineApi::realName);
        s.route("api/partjob/sign_list", MineApi::signList);
        s.route("api/partjob/sign_check", MineApi::signCheck);
        s.route("api/invite/users", MineApi::invitedUsers);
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

    /** The account's resumes in the order they were added. */
    static List<JSONObject> ownResumes(Request req, Store.Account a) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : ResumeApi.resumes(req.store()).values()) {
            if (a.id.equals(r.getString("uid"))) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt(r -> Integer.parseInt(r.getString("id"))));
        return list;
    }

    /** The default resume: the one chosen, else the first. */
    private static String defaultResume(Request req, Store.Account a, List<JSONObject> own) {
        String def = a.extra.getString("default_resume");
        for (JSONObject r : own) {
            if (r.getString("id").equals(def)) {
                return def;
            }
        }
        return own.isEmpty() ? "" : own.get(0).getString("id");
    }

    private static Answer myResumes(Request req) {
        Store.Account a = req.account();
        List<JSONObject> own = ownResumes(req, a);
        String def = defaultResume(req, a, own);
        JSONArray data = new JSONArray();
        for (JSONObject r : own) {
            JSONObject row = new JSONObject(true);
            row.put("id", r.getString("id"));
            row.put("title", r.getString("title"));
            row.put("addtime", r.getString("addtime"));
            row.put("def", r.getString("id").equals(def) ? 1 : 0);
            JSONObject e = r.getJSONObject("excpect");
            if (e != null) {
                JSONObject ex = new JSONObject(true);
                ex.putAll(e);
                ex.put("name", e.getString("job_classid_value"));
                row.put("excpect", ex);
            }
            data.add(row);
        }
        return Answer.ok(data);
    }

    private static Answer resumeStatus(Request req) {
        Store.Account a = req.account();
        List<JSONObject> own = ownResumes(req, a);
        String id = req.need("id", "简历不存在");
        JSONObject resume = own.stream().filter(r -> r.getString("id").equals(id)).findFirst().orElse(null);
        if (resume == null) {
            throw Answer.fail("简历不存在");
        }
        switch (req.str("type")) {
            case "default":
                a.extra.put("default_resume", id);
                return Answer.ok(null, "设置成功");
            case "delete":
                if (own.size() == 1) {
                    throw Answer.fail("只有一个简历，不可删除");
                }
                ResumeApi.resumes(req.store()).remove(id);
                return Answer.ok(null, "删除成功");
            default:
                throw Answer.fail("参数错误: type");
        }
    }

    private static Answer jobStatus(Request req) {
        Store.Account a = req.account();
        if (a.profile == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        String id = req.need("jobstatus", "请选择求职状态");
        JSONArray list = ((JSONObject) StubServer.dataJson("config.json")).getJSONObject("QS_current").getJSONArray("list");
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getString("c_id"))) {
                a.profile.put("jobstatus", id);
                a.profile.put("jobstatus_value", list.getJSONObject(i).getString("c_name"));
                return Answer.ok(null, "设置成功");
            }
        }
        throw Answer.fail("请选择求职状态");
    }

    /** The account's collections in a JobApi table ("job_fav", "partjob_fav"), newest first, as list rows. */
    private static Answer collected(Request req, String table, Map<String, JSONObject> postings, boolean part) {
        Store.Account a = req.account();
        List<JSONObject> favs = new ArrayList<>();
        for (JSONObject f : req.store().<JSONObject>table(table).values()) {
            if (a.id.equals(f.getString("uid")) && postings.containsKey(f.getString("target"))) {
                favs.add(f);
            }
        }
        favs.sort(Comparator.comparing((JSONObject f) -> f.getString("addtime")).reversed());
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : favs) {
            JSONObject job = postings.get(f.getString("target"));
            rows.add(part ? JobApi.partjobRow(req, job) : JobApi.jobRow(req, job));
        }
        return Answer.ok(JobApi.page(req, rows));
    }

    private static Answer uncollectJob(Request req) {
        Store.Account a = req.account();
        String id = req.need("job_id", "职位不存在");
        if (req.store().table("job_fav").remove(JobApi.key(a, id)) == null) {
            throw Answer.fail("未收藏该职位");
        }
        return Answer.ok(null, "取消收藏成功");
    }

    /**
     * Real-name verification: the ID number and three pictures go into the profile, which then reads
     * name_checked 0 with a non-empty ident (under review) until someone sets name_checked 1 or 2.
     */
    private static Answer realName(Request req) {
        Store.Account a = req.account();
        if (a.profile == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        if (a.profile.getIntValue("name_checked") == 1) {
            throw Answer.fail("已实名认证");
        }
        String ident = req.need("ident", "请输入身份证号").toUpperCase();
        if (!ident.matches("\\d{17}[\\dX]")) {
            throw Answer.fail("请输入正确的身份证号");
        }
        String front = req.need("ident_img", "请上传身份证人像面照片");
        String back = req.need("ident_img_font", "请上传身份证国徽面照片");
        String hold = req.need("ident_img_head", "请上传手持身份证照片");
        a.profile.put("ident", ident);
        a.profile.put("ident_img", front);
        a.profile.put("ident_img_font", back);
        a.profile.put("ident_img_head", hold);
        a.profile.put("name_checked", 0);
        return Answer.ok(null, "提交成功");
    }

    /** Sign-ups (JobApi's "partjob_apply") of a part-time posting, oldest first; status -1 for all. */
    static List<JSONObject> applies(Store store, String partjobId, int status) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : store.<JSONObject>table("partjob_apply").values()) {
            if (partjobId.equals(r.getString("partjob_id")) && (status < 0 || r.getIntValue("apply_status") == status)) {
                list.add(r);
            }
        }
        list.sort(Comparator.comparingInt(r -> Integer.parseInt(r.getString("id"))));
        return list;
    }

    /** The recruiter's own part-time posting, released (PositionApi) or listed (JobApi). */
    private static void ownPartjob(Request req, Store.Account a, String id) {
        JSONObject p = PositionApi.positions(req.store(), true).get(id);
        if (p == null) {
            p = JobApi.partjobs(req.store()).get(id);
        }
        if (p == null || !a.id.equals(p.getString("uid"))) {
            throw Answer.fail("岗位不存在");
        }
    }

    private static Answer signList(Request req) {
        Store.Account a = req.account();
        ownPartjob(req, a, req.need("id", "岗位不存在"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject r : applies(req.store(), req.str("id"), -1)) {
            Store.Account u = req.store().account(r.getString("uid"));
            JSONObject p = u == null || u.profile == null ? new JSONObject() : u.profile;
            JSONObject row = new JSONObject(true);
            row.put("id", r.getString("id"));
            row.put("uid", r.getString("uid"));
            row.put("user_photo", p.getString("user_photo"));
            row.put("real_name", p.getString("real_name"));
            row.put("mobile", u == null ? "" : u.mobile);
            row.put("wechat", p.getString("wechat"));
            row.put("apply_status", r.getIntValue("apply_status"));
            row.put("remark", r.getString("remark") == null ? "" : r.getString("remark"));
            rows.add(row);
        }
        return Answer.ok(JobApi.page(req, rows));
    }

    private static Answer signCheck(Request req) {
        Store.Account a = req.account();
        JSONObject r = req.store().<JSONObject>table("partjob_apply").get(req.need("id", "报名记录不存在"));
        if (r == null) {
            throw Answer.fail("报名记录不存在");
        }
        ownPartjob(req, a, r.getString("partjob_id"));
        if (r.getIntValue("apply_status") != 0) {
            throw Answer.fail("该报名已处理");
        }
        int status = req.num("apply_status", 0);
        String remark = req.str("remark");
        if (status == 2 && remark.isEmpty()) {
            throw Answer.fail("请输入拒绝原因");
        }
        if (status != 1 && status != 2) {
            throw Answer.fail("参数错误: apply_status");
        }
        r.put("apply_status", status);
        r.put("remark", status == 1 ? "已录取" : remark);
        return Answer.ok(null, status == 1 ? "已录取" : "已拒绝");
    }

    /** Accounts registered with this account's invite code (extra "inviter"), newest first; mobiles masked. */
    private static Answer invitedUsers(Request req) {
        Store.Account a = req.account();
        List<Store.Account> list = new ArrayList<>();
        for (Store.Account u : req.store().accounts().values()) {
            if (a.id.equals(u.extra.getString("inviter"))) {
                list.add(u);
            }
        }
        list.sort(Comparator.comparingInt((Store.Account u) -> Integer.parseInt(u.id)).reversed());
        JSONArray data = new JSONArray();
        for (Store.Account u : list) {
            JSONObject row = new JSONObject(true);
            row.put("id", u.id);
            row.put("mobile", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7));
            row.put("reg_time", u.extra.getString("reg_time"));
            data.add(row);
        }
        return Answer.ok(data);
    }
}
