// Stand-in for the app's server: job and part-time job details, companies as a job seeker sees them,
// collections, blocking, part-time sign-ups, interview comments, reports and feedback.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Postings are PositionApi's "positions" and "half_positions" (id -> the posting with the ids the
 * recruiter sent, uid the recruiter's account id); a job seeker sees them with names for the ids.
 * Tables:
 * "job_fav", "partjob_fav", "comp_focus", "comp_black", "skim" (key "viewer:target" -> record);
 * "partjob_apply" (id -> {id, uid, partjob_id, addtime}); "job_apply" ({uid, job_id}, read for
 * is_apply); "comments" (id -> {id, comp_uid, uid, name, avatar, content, score, job_name,
 * addtime, stars: [uid...]}); "reports" (id -> {id, uid, type, content, thumb, to_uid, addtime,
 * replay}).
 * The company a job seeker sees is the recruiter account's company JSON.
 */
public final class JobApi {

    private static final int PAGE_LIMIT = 10;

    private JobApi() {
    }

    static void install(StubServer s) {
        s.route("api/job/detail", JobApi::jobDetail);
        s.route("api/job/collect", req -> toggle(req, "job_fav", job(req, req.str("id")).getString("id"), "收藏成功", "已取消收藏"));
        s.route("api/job/skim_list", JobApi::skimList);
        s.route("api/partjob/detail", JobApi::partjobDetail);
        s.route("api/partjob/collect", req -> toggle(req, "partjob_fav", partjob(req, req.str("id")).getString("id"), "收藏成功", "已取消收藏"));
        s.route("api/partjob/sign", JobApi::sign);
        s.route("api/partjob/sign_cancel", JobApi::signCancel);
        s.route("api/company/detail", JobApi::companyDetail);
        s.route("api/company/focus", req -> toggle(req, "comp_focus", company(req, req.str("id")).account.id, "关注成功", "已取消关注"));
        s.route("api/company/black", req -> toggle(req, "comp_black", company(req, req.str("uid")).account.id, "已屏蔽", "已取消屏蔽"));
        s.route("api/company/rec", JobApi::recCompanies);
        s.route("api/user/focus_list", req -> myCompanies(req, "comp_focus"));
        s.route("api/user/black_list", req -> myCompanies(req, "comp_black"));
        s.route("api/company/jobs", req -> companyPostings(req, "jobs"));
        s.route("api/company/partjobs", req -> companyPostings(req, "partjobs"));
        s.route("api/company/comments", JobApi::comments);
        s.route("api/comment/agree", JobApi::agree);
        s.route("api/invite/share", JobApi::inviteShare);
        s.route("api/report/types", req -> Answer.ok(StubServer.dataJson("report_types.json")));
        s.route("api/report/submit", JobApi::report);
        s.route("api/feedback/list", JobApi::feedbackList);
        s.route("api/user/update_personal", JobApi::updatePersonal);
    }

    public static Map<String, JSONObject> jobs(Store store) {
        return PositionApi.positions(store, false);
    }

    public static Map<String, JSONObject> partjobs(Store store) {
        return PositionApi.positions(store, true);
    }

    /** A copy of a posting with the names of its area, option, industry and category ids. */
    static JSONObject named(JSONObject p, boolean half) {
        JSONObject d = new JSONObject(true);
        d.putAll(p);
        for (String k : new String[]{"provid", "cityid", "district"}) {
            d.put(k, or(PositionApi.nameOrEmpty("area.json", p.getString(k)), p.getString(k)));
        }
        if (half) {
            for (String k : new String[]{"settlement", "wage_type"}) {
                d.put(k, or(PositionApi.halfClassName(k, text(p, k)), p.getString(k)));
            }
            d.put("category", or(PositionApi.halfClassName("jobcat", text(p, "category")), p.getString("category")));
        } else {
            for (String k : new String[]{"postid", "jobid", "jobcid"}) {
                d.put(k, or(PositionApi.nameOrEmpty("industry.json", p.getString(k)), p.getString(k)));
            }
            d.put("age", or(PositionApi.optionName("QS_age", text(p, "age")), p.getString("age")));
            d.put("education", or(PositionApi.optionName("QS_education", text(p, "education")), p.getString("education")));
            d.put("experience", or(PositionApi.optionName("QS_experience", text(p, "experience")), p.getString("experience")));
            List<String> tags = new ArrayList<>();
            for (String tag : text(p, "welfare").split(",")) {
                if (!tag.isEmpty()) {
                    tags.add(or(PositionApi.optionName("QS_jobtag", tag), tag));
                }
            }
            d.put("welfare", String.join(",", tags));
        }
        return d;
    }

    private static String or(String name, String raw) {
        return name.isEmpty() ? raw : name;
    }

    private static final class Company {
        Store.Account account;
        JSONObject info;
    }

    /** The logged-in account, or null for a guest. */
    private static Store.Account viewer(Request req) {
        return req.store().byToken(req.token);
    }

    static String key(Store.Account a, String target) {
        return a.id + ":" + target;
    }

    private static boolean has(Request req, String table, Store.Account a, String target) {
        return a != null && req.store().table(table).containsKey(key(a, target));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JSONObject job(Request req, String id) {
        JSONObject job = jobs(req.store()).get(id);
        if (job == null) {
            throw Answer.fail("职位不存在");
        }
        return job;
    }

    private static JSONObject partjob(Request req, String id) {
        JSONObject job = partjobs(req.store()).get(id);
        if (job == null) {
            throw Answer.fail("职位不存在");
        }
        return job;
    }

    private static Company company(Request req, String uid) {
        Store.Account a = req.store().account(uid);
        if (a == null || a.company == null) {
            throw Answer.fail("公司不存在");
        }
        Company c = new Company();
        c.account = a;
        c.info = a.company;
        return c;
    }

    /** Adds the record if absent, removes it if present; the message tells which. */
    private static Answer toggle(Request req, String table, String target, String addMsg, String removeMsg) {
        Store.Account a = req.account();
        Map<String, JSONObject> t = req.store().table(table);
        if (t.remove(key(a, target)) != null) {
            return Answer.ok(null, removeMsg);
        }
        JSONObject r = new JSONObject(true);
        r.put("uid", a.id);
        r.put("target", target);
        r.put("addtime", now());
        t.put(key(a, target), r);
        return Answer.ok(null, addMsg);
    }

    private static String text(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    /** The card of the recruiter's company, as a job row carries it. */
    static JSONObject companyCard(Request req, String uid) {
        return profile(req, company(req, uid));
    }

    /** The company card shown on a job: names, not option ids. */
    private static JSONObject profile(Request req, Company c) {
        JSONObject p = new JSONObject(true);
        p.put("uid", c.account.id);
        for (String k : new String[]{"comp_name", "logo", "contact", "linkjob", "telephone", "province", "city",
                "district", "address"}) {
            p.put(k, text(c.info, k));
        }
        p.put("financing", text(c.info, "financing_value"));
        p.put("scale", text(c.info, "scale_value"));
        p.put("trade", text(c.info, "trade_value"));
        p.put("comptype", text(c.info, "comptype_value"));
        p.put("welfare", text(c.info, "welfare_value"));
        p.put("comment", companyComments(req, c.account.id).size());
        return p;
    }

    private static Answer jobDetail(Request req) {
        JSONObject job = job(req, req.need("id", "职位不存在"));
        Store.Account v = viewer(req);
        job.put("click", job.getIntValue("click") + 1);
        JSONObject d = named(job, false);
        d.put("profile", profile(req, company(req, job.getString("uid"))));
        d.put("is_jobfav", has(req, "job_fav", v, job.getString("id")) ? 1 : 0);
        boolean applied = false;
        for (JSONObject r : req.store().<JSONObject>table("job_apply").values()) {
            applied |= v != null && v.id.equals(r.getString("uid")) && job.getString("id").equals(r.getString("job_id"));
        }
        d.put("is_apply", applied ? "1" : "0");
        if (v != null) {
            Map<String, JSONObject> skim = req.store().table("skim");
            skim.remove(key(v, job.getString("id")));
            JSONObject r = new JSONObject(true);
            r.put("uid", v.id);
            r.put("job_id", job.getString("id"));
            skim.put(key(v, job.getString("id")), r);
        }
        return Answer.ok(d);
    }

    /** The viewer's browsed jobs, the latest first. */
    private static Answer skimList(Request req) {
        Store.Account a = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : req.store().<JSONObject>table("skim").values()) {
            JSONObject job = jobs(req.store()).get(r.getString("job_id"));
            if (a.id.equals(r.getString("uid")) && job != null) {
                list.add(0, jobRow(req, job));
            }
        }
        return Answer.ok(page(req, list));
    }

    /** A full-time job as a list row (CompanyBean, LookBean). */
    static JSONObject jobRow(Request req, JSONObject posting) {
        JSONObject job = named(posting, false);
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "uid", "jobs_name", "minwage", "maxwage", "cityid", "district", "experience",
                "education", "jobid", "jobcid", "welfare", "addtime"}) {
            row.put(k, text(job, k));
        }
        Store.Account owner = req.store().account(job.getString("uid"));
        row.put("comp_name", owner == null ? "" : text(owner.company, "comp_name"));
        row.put("logo", owner == null ? "" : text(owner.company, "logo"));
        return row;
    }

    static JSONObject partjobRow(Request req, JSONObject posting) {
        JSONObject job = named(posting, true);
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "uid", "job_name", "wage", "wage_type", "cityid", "district", "settlement",
                "amount", "up_date"}) {
            row.put(k, job.get(k));
        }
        Store.Account owner = req.store().account(job.getString("uid"));
        row.put("comp_name", owner == null ? "" : text(owner.company, "comp_name"));
        return row;
    }

    static <T> List<T> page(Request req, List<T> all) {
        int size = req.num("size", PAGE_LIMIT);
        int page = Math.max(1, req.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static JSONObject applyOf(Request req, Store.Account a, String partjobId) {
        for (JSONObject r : req.store().<JSONObject>table("partjob_apply").values()) {
            if (a != null && a.id.equals(r.getString("uid")) && partjobId.equals(r.getString("partjob_id"))) {
                return r;
            }
        }
        return null;
    }

    private static int applyCount(Request req, String partjobId) {
        int n = 0;
        for (JSONObject r : req.store().<JSONObject>table("partjob_apply").values()) {
            n += partjobId.equals(r.getString("partjob_id")) ? 1 : 0;
        }
        return n;
    }

    private static Answer partjobDetail(Request req) {
        JSONObject job = partjob(req, req.need("id", "职位不存在"));
        Store.Account v = viewer(req);
        job.put("click", job.getIntValue("click") + 1);
        JSONObject d = named(job, true);
        // Posted as 1 男 / 2 女 / 3 不限; the detail screen reads 0 as 不限.
        d.put("sex", job.getIntValue("sex") == 3 ? 0 : job.getIntValue("sex"));
        d.put("profile", profile(req, company(req, job.getString("uid"))));
        d.put("is_partfav", has(req, "partjob_fav", v, job.getString("id")) ? 1 : 0);
        JSONObject apply = applyOf(req, v, job.getString("id"));
        d.put("is_partapply", apply == null ? "0" : "1");
        d.put("apply_id", apply == null ? "" : apply.getString("id"));
        d.put("current", applyCount(req, job.getString("id")));
        return Answer.ok(d);
    }

    private static Answer sign(Request req) {
        Store.Account a = req.account();
        JSONObject job = partjob(req, req.need("id", "职位不存在"));
        if (a.utype != 1) {
            throw Answer.fail("请使用求职者账号");
        }
        if (a.profile == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        if (applyOf(req, a, job.getString("id")) != null) {
            throw Answer.fail("您已报名该职位");
        }
        if (applyCount(req, job.getString("id")) >= job.getIntValue("amount")) {
            throw Answer.fail("录用名额已满");
        }
        int sex = job.getIntValue("sex");
        if (sex != 3 && sex != a.profile.getIntValue("sex")) {
            throw Answer.fail("性别不符合职位要求");
        }
        JSONObject r = new JSONObject(true);
        r.put("id", req.store().nextId("partjob_apply"));
        r.put("uid", a.id);
        r.put("partjob_id", job.getString("id"));
        r.put("addtime", now());
        req.store().<JSONObject>table("partjob_apply").put(r.getString("id"), r);
        return Answer.ok(null, "报名成功");
    }

    private static Answer signCancel(Request req) {
        Store.Account a = req.account();
        Map<String, JSONObject> t = req.store().table("partjob_apply");
        JSONObject r = t.get(req.str("id"));
        if (r == null || !a.id.equals(r.getString("uid"))) {
            throw Answer.fail("报名记录不存在");
        }
        t.remove(r.getString("id"));
        return Answer.ok(null, "已取消报名");
    }

    private static List<JSONObject> companyComments(Request req, String compUid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : req.store().<JSONObject>table("comments").values()) {
            if (compUid.equals(c.getString("comp_uid"))) {
                list.add(0, c);
            }
        }
        return list;
    }

    private static int count(Map<String, JSONObject> table, String uid) {
        int n = 0;
        for (JSONObject o : table.values()) {
            n += uid.equals(o.getString("uid")) ? 1 : 0;
        }
        return n;
    }

    private static Answer companyDetail(Request req) {
        Company c = company(req, req.need("id", "公司不存在"));
        Store.Account v = viewer(req);
        JSONObject d = new JSONObject(true);
        d.putAll(profile(req, c));
        d.put("id", c.account.id);
        for (String k : new String[]{"contents", "wechat", "email", "website", "map_zoom"}) {
            d.put(k, text(c.info, k));
        }
        d.put("map_x", number(text(c.info, "map_x")));
        d.put("map_y", number(text(c.info, "map_y")));
        d.put("publicity_img", c.info.getJSONArray("publicity_img") == null ? new JSONArray() : c.info.getJSONArray("publicity_img"));
        d.put("is_focuscomp", has(req, "comp_focus", v, c.account.id) ? 1 : 0);
        d.put("is_comp_close", has(req, "comp_black", v, c.account.id) ? "1" : "0");
        d.put("jobs", count(jobs(req.store()), c.account.id));
        d.put("partjobs", count(partjobs(req.store()), c.account.id));
        List<JSONObject> comments = companyComments(req, c.account.id);
        double sum = 0;
        for (JSONObject o : comments) {
            sum += o.getDoubleValue("score");
        }
        d.put("avg_score", comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0);
        return Answer.ok(d);
    }

    private static double number(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Companies with a profile, the ones the viewer blocked left out. */
    private static Answer recCompanies(Request req) {
        Store.Account v = viewer(req);
        List<JSONObject> list = new ArrayList<>();
        for (Store.Account a : req.store().accounts().values()) {
            if (a.company == null || has(req, "comp_black", v, a.id)) {
                continue;
            }
            list.add(companyRow(req, a));
        }
        return Answer.ok(page(req, list));
    }

    /** The companies the asking account followed or blocked ("comp_focus" / "comp_black"), newest first. */
    private static Answer myCompanies(Request req, String table) {
        Store.Account v = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : req.store().<JSONObject>table(table).values()) {
            Store.Account a = req.store().account(r.getString("target"));
            if (v.id.equals(r.getString("uid")) && a != null && a.company != null) {
                list.add(0, companyRow(req, a));
            }
        }
        return Answer.ok(page(req, list));
    }

    private static JSONObject companyRow(Request req, Store.Account a) {
        JSONObject row = new JSONObject(true);
        row.put("uid", a.id);
        row.put("comp_name", text(a.company, "comp_name"));
        row.put("logo", text(a.company, "logo"));
        row.put("city", text(a.company, "city"));
        row.put("scale", text(a.company, "scale_value"));
        row.put("trade", text(a.company, "trade_value"));
        row.put("jobs", count(jobs(req.store()), a.id) + count(partjobs(req.store()), a.id));
        return row;
    }

    private static Answer companyPostings(Request req, String table) {
        Company c = company(req, req.need("id", "公司不存在"));
        if (has(req, "comp_black", viewer(req), c.account.id)) {
            throw Answer.fail("该公司已被你屏蔽");
        }
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject job : (table.equals("jobs") ? jobs(req.store()) : partjobs(req.store())).values()) {
            if (c.account.id.equals(job.getString("uid"))) {
                list.add(0, table.equals("jobs") ? jobRow(req, job) : partjobRow(req, job));
            }
        }
        return Answer.ok(page(req, list));
    }

    private static JSONObject commentRow(Store.Account v, JSONObject c) {
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "uid", "name", "avatar", "content", "job_name", "score", "addtime"}) {
            row.put(k, c.get(k));
        }
        JSONArray stars = c.getJSONArray("stars");
        row.put("star", String.valueOf(stars.size()));
        row.put("is_star", v != null && stars.contains(v.id) ? 1 : 0);
        return row;
    }

    private static Answer comments(Request req) {
        Company c = company(req, req.need("id", "公司不存在"));
        Store.Account v = viewer(req);
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : companyComments(req, c.account.id)) {
            list.add(commentRow(v, o));
        }
        return Answer.ok(page(req, list));
    }

    private static Answer agree(Request req) {
        Store.Account a = req.account();
        JSONObject c = req.store().<JSONObject>table("comments").get(req.str("id"));
        if (c == null) {
            throw Answer.fail("评价不存在");
        }
        JSONArray stars = c.getJSONArray("stars");
        boolean had = stars.remove(a.id);
        if (!had) {
            stars.add(a.id);
        }
        return Answer.ok(commentRow(a, c), had ? "已取消点赞" : "点赞成功");
    }

    private static Answer inviteShare(Request req) {
        Store.Account a = req.account();
        JSONObject d = new JSONObject(true);
        d.put("title", "盈e聘：找工作，上盈e聘");
        d.put("content", a.username + "邀请你加入盈e聘");
        d.put("code", a.id);
        d.put("url", req.baseUrl() + "invite?code=" + a.id);
        return Answer.ok(d);
    }

    /** A report when to_uid is given, otherwise app feedback. */
    private static Answer report(Request req) {
        Store.Account a = req.account();
        String type = req.need("type", "请选择类型");
        boolean known = false;
        for (Object o : (JSONArray) StubServer.dataJson("report_types.json")) {
            known |= type.equals(((JSONObject) o).getString("title"));
        }
        if (!known) {
            throw Answer.fail("类型不存在");
        }
        String content = req.need("content", "请输入内容");
        List<String> urls = new ArrayList<>();
        for (String id : req.str("thumb").split(",")) {
            if (!id.trim().isEmpty()) {
                urls.add(imageUrl(req, id.trim()));
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("id", req.store().nextId("report"));
        r.put("uid", a.id);
        r.put("type", type);
        r.put("content", content);
        r.put("thumb", String.join(",", urls));
        r.put("to_uid", req.str("to_uid"));
        r.put("addtime", now());
        r.put("replay", "");
        req.store().<JSONObject>table("reports").put(r.getString("id"), r);
        return Answer.ok(null, "提交成功");
    }

    private static Answer feedbackList(Request req) {
        Store.Account a = req.account();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : req.store().<JSONObject>table("reports").values()) {
            if (a.id.equals(r.getString("uid")) && r.getString("to_uid").isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("id", r.getString("id"));
                row.put("type", r.getString("type"));
                row.put("body", r.getString("content"));
                row.put("thumb", r.getString("thumb"));
                row.put("avatars", a.profile == null ? a.avatars : text(a.profile, "user_photo"));
                row.put("create_time", r.getString("addtime"));
                row.put("replay", r.getString("replay"));
                list.add(0, row);
            }
        }
        return Answer.ok(page(req, list));
    }

    private static Answer updatePersonal(Request req) {
        Store.Account a = req.account();
        String photo = req.need("user_photo", "请上传头像");
        String name = req.need("real_name", "请输入姓名");
        String sex = req.str("sex");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw Answer.fail("请选择性别");
        }
        String birth = req.need("birth", "请选生日");
        if (!birth.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw Answer.fail("生日格式不正确");
        }
        JSONObject p = a.profile == null ? new JSONObject(true) : a.profile;
        p.put("uid", a.id);
        p.put("user_photo", imageUrl(req, photo));
        p.put("real_name", name);
        p.put("sex", sex);
        p.put("birth", birth);
        a.profile = p;
        return Answer.ok(null, "保存成功");
    }

    /** An uploaded image's URL from its id; a URL stays as it is. */
    private static String imageUrl(Request req, String value) {
        if (value.startsWith("http")) {
            return value;
        }
        File[] files = req.store().filesDir().toFile().listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.getName().equals(value) || f.getName().startsWith(value + ".")) {
                    return StubServer.fileUrl(req, f.getName());
                }
            }
        }
        throw Answer.fail("图片不存在");
    }
}
