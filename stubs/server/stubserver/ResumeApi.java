// Stand-in for the app's server: the config options and the job seeker's resumes.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Resumes are kept in the table "resumes" (id -> record {id, uid, title, addtime, info,
 * excpect, work, edu}); adding or updating one also sets the account's profile, which
 * api/user/info answers.
 */
public final class ResumeApi {

    private ResumeApi() {
    }

    static void install(StubServer s) {
        s.route("api/config", req -> Answer.ok(StubServer.dataJson("config.json")));
        s.route("api/resume/add", ResumeApi::add);
        s.route("api/resume/detail", ResumeApi::detail);
        s.route("api/resume/update", ResumeApi::update);
        s.route("api/resume/expect_save", ResumeApi::expectSave);
        s.route("api/resume/work_save", ResumeApi::workSave);
        s.route("api/resume/edu_save", ResumeApi::eduSave);
    }

    public static Map<String, JSONObject> resumes(Store store) {
        return store.table("resumes");
    }

    private static Answer add(Request req) {
        Store.Account a = req.account();
        JSONObject in = req.params.getJSONObject("info");
        if (in == null) {
            throw Answer.fail("请上传头像");
        }
        JSONObject info = new JSONObject(true);
        info.put("email", text(in, "email"));
        info.put("wechat", text(in, "wechat"));
        info.put("display", text(in, "display").isEmpty() ? "1" : text(in, "display"));
        fillInfo(req, info, in);
        JSONObject excpect = checkedExpect(req.params.getJSONObject("excpect"));
        excpect.put("id", req.store().nextId("resume_expect"));
        JSONArray work = new JSONArray();
        JSONArray workIn = req.params.getJSONArray("work");
        for (int i = 0; workIn != null && i < workIn.size(); i++) {
            JSONObject w = checkedWork(workIn.getJSONObject(i));
            w.put("id", req.store().nextId("resume_work"));
            work.add(w);
        }
        JSONArray edu = new JSONArray();
        JSONArray eduIn = req.params.getJSONArray("edu");
        for (int i = 0; eduIn != null && i < eduIn.size(); i++) {
            JSONObject e = checkedEdu(eduIn.getJSONObject(i));
            e.put("id", req.store().nextId("resume_edu"));
            edu.add(e);
        }
        JSONObject resume = new JSONObject(true);
        resume.put("id", req.store().nextId("resume"));
        resume.put("uid", a.id);
        String title = req.str("title");
        resume.put("title", title.isEmpty() ? info.getString("real_name") + "_" + today() : title);
        resume.put("addtime", today());
        resume.put("info", info);
        resume.put("excpect", excpect);
        resume.put("work", work);
        resume.put("edu", edu);
        resumes(req.store()).put(resume.getString("id"), resume);
        setProfile(a, resume);
        JSONObject data = new JSONObject(true);
        data.put("id", resume.getString("id"));
        return Answer.ok(data, "提交成功");
    }

    private static Answer detail(Request req) {
        req.account();
        JSONObject resume = resumes(req.store()).get(req.need("id", "简历不存在"));
        if (resume == null) {
            throw Answer.fail("简历不存在");
        }
        JSONObject stored = resume.getJSONObject("info");
        JSONObject info = new JSONObject(true);
        info.put("id", resume.getString("id"));
        info.put("uid", resume.getString("uid"));
        info.put("title", resume.getString("title"));
        info.putAll(stored);
        info.put("education_value", configName("QS_education", stored.getString("education")));
        info.put("experience_value", configName("QS_experience", stored.getString("experience")));
        info.put("work_time", workTime(resume.getJSONArray("work")));
        info.put("work_time_year", CompanyHomeApi.workYears(resume.getJSONArray("work")));
        info.put("is_like", CompanyHomeApi.isLiked(req, resume.getString("id")));
        JSONArray certs = new JSONArray();
        for (String id : stored.getString("cert_imgs").split(",")) {
            if (!id.trim().isEmpty()) {
                JSONObject img = new JSONObject(true);
                img.put("id", id.trim());
                img.put("path", imageUrl(req, id.trim()));
                certs.add(img);
            }
        }
        info.put("cert_imgs_value", certs);
        info.put("is_like", req.store().table("resume_collect").containsKey(req.account().id + ":" + resume.getString("id")) ? "1" : "0");
        JSONObject personal = new JSONObject(true);
        for (String key : new String[]{"real_name", "sex", "birth", "mobile", "email", "wechat", "user_photo",
                "education", "experience"}) {
            personal.put(key, stored.getString(key));
        }
        JSONObject data = new JSONObject(true);
        data.put("info", info);
        data.put("personal", list(personal));
        JSONObject excpect = resume.getJSONObject("excpect");
        data.put("excpect", excpect == null ? new JSONArray() : list(excpect));
        data.put("work", resume.getJSONArray("work"));
        data.put("edu", resume.getJSONArray("edu"));
        return Answer.ok(data);
    }

    private static Answer update(Request req) {
        Store.Account a = req.account();
        JSONObject resume = own(req, req.str("id"));
        JSONObject info = resume.getJSONObject("info");
        JSONObject changed = new JSONObject(true);
        changed.putAll(info);
        fillInfo(req, changed, req.params);
        info.putAll(changed);
        if (!req.str("title").isEmpty()) {
            resume.put("title", req.str("title"));
        }
        setProfile(a, resume);
        return Answer.ok(null, "保存成功");
    }

    private static Answer expectSave(Request req) {
        JSONObject resume = own(req, req.str("resume_id"));
        JSONObject excpect = checkedExpect(req.params);
        JSONObject old = resume.getJSONObject("excpect");
        excpect.put("id", old == null ? req.store().nextId("resume_expect") : old.getString("id"));
        resume.put("excpect", excpect);
        setProfile(req.account(), resume);
        return Answer.ok(null, "保存成功");
    }

    private static Answer workSave(Request req) {
        JSONObject resume = own(req, req.str("resume_id"));
        save(req, resume.getJSONArray("work"), checkedWork(req.params), "resume_work", "工作经历不存在");
        return Answer.ok(null, "保存成功");
    }

    private static Answer eduSave(Request req) {
        JSONObject resume = own(req, req.str("resume_id"));
        save(req, resume.getJSONArray("edu"), checkedEdu(req.params), "resume_edu", "教育经历不存在");
        return Answer.ok(null, "保存成功");
    }

    /** Replaces the entry with the request's id, or appends one with a new id. */
    private static void save(Request req, JSONArray list, JSONObject entry, String kind, String missing) {
        String id = req.str("id");
        if (id.isEmpty()) {
            entry.put("id", req.store().nextId(kind));
            list.add(entry);
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getString("id"))) {
                entry.put("id", id);
                list.set(i, entry);
                return;
            }
        }
        throw Answer.fail(missing);
    }

    private static JSONObject own(Request req, String id) {
        Store.Account a = req.account();
        JSONObject resume = resumes(req.store()).get(id);
        if (resume == null || !a.id.equals(resume.getString("uid"))) {
            throw Answer.fail("简历不存在");
        }
        return resume;
    }

    /** Checks the basic fields in the order the app asks for them and copies them into info. */
    private static void fillInfo(Request req, JSONObject info, JSONObject in) {
        String photo = need(in, "user_photo", "请上传头像");
        String name = need(in, "real_name", "请输入姓名");
        String sex = text(in, "sex");
        if (!sex.equals("1") && !sex.equals("2")) {
            throw Answer.fail("请选择性别");
        }
        String birth = need(in, "birth", "请选择生日");
        if (!birth.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw Answer.fail("请选择生日");
        }
        String mobile = need(in, "mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw Answer.fail("请输入正确的手机号");
        }
        String education = need(in, "education", "请选择学历");
        configName("QS_education", education);
        String experience = need(in, "experience", "请选择工作经验");
        configName("QS_experience", experience);
        String description = need(in, "description", "请填写个人优势");
        String status = text(in, "info_status");
        String certs = text(in, "cert_imgs");
        for (String id : certs.split(",")) {
            if (!id.trim().isEmpty()) {
                imageUrl(req, id.trim());
            }
        }
        info.put("user_photo", photo);
        info.put("real_name", name);
        info.put("sex", sex);
        info.put("birth", birth);
        info.put("mobile", mobile);
        info.put("education", education);
        info.put("experience", experience);
        info.put("description", description);
        info.put("info_status", status.equals("0") ? "0" : "1");
        info.put("cert_imgs", certs);
    }

    /** The ids name a position and sub-industry of industry.json and a city of area.json. */
    private static JSONObject checkedExpect(JSONObject in) {
        if (in == null) {
            throw Answer.fail("请填写您想要做");
        }
        JSONObject e = new JSONObject(true);
        String job = need(in, "job_classid", "请填写您想要做");
        e.put("job_classid", job);
        e.put("job_classid_value", nodeName("industry.json", job, "请填写您想要做"));
        String hy = text(in, "hy");
        e.put("hy", hy);
        e.put("hy_value", hy.isEmpty() ? "" : nodeName("industry.json", hy, "请填写您想要做"));
        String city = need(in, "city_classid", "请选择期望城市");
        e.put("city_classid", city);
        e.put("city_classid_value", nodeName("area.json", city, "请选择期望城市"));
        String min = need(in, "minsalary", "请选择期望薪资");
        String max = need(in, "maxsalary", "请选择期望薪资");
        if (!min.matches("\\d+") || !max.matches("\\d+") || Integer.parseInt(min) > Integer.parseInt(max)) {
            throw Answer.fail("请选择期望薪资");
        }
        e.put("minsalary", min);
        e.put("maxsalary", max);
        return e;
    }

    private static JSONObject checkedWork(JSONObject in) {
        JSONObject w = new JSONObject(true);
        w.put("name", need(in, "name", "请输入公司名称"));
        w.put("job_name", need(in, "job_name", "请输入职位名称"));
        w.put("start_time", need(in, "start_time", "请选择入职时间"));
        w.put("end_time", need(in, "end_time", "请选择离职时间"));
        if (w.getString("end_time").compareTo(w.getString("start_time")) < 0) {
            throw Answer.fail("离职时间不能早于入职时间");
        }
        w.put("content", text(in, "content"));
        return w;
    }

    private static JSONObject checkedEdu(JSONObject in) {
        JSONObject e = new JSONObject(true);
        e.put("name", need(in, "name", "请输入学校名称"));
        e.put("major", need(in, "major", "请输入专业"));
        String education = need(in, "education", "请选择学历");
        e.put("education", education);
        e.put("education_value", configName("QS_education", education));
        e.put("start_time", need(in, "start_time", "请选择入学时间"));
        e.put("end_time", need(in, "end_time", "请选择毕业时间"));
        if (e.getString("end_time").compareTo(e.getString("start_time")) < 0) {
            throw Answer.fail("毕业时间不能早于入学时间");
        }
        return e;
    }

    /** The account's profile (api/user/info): the basic fields of its latest saved resume. */
    private static void setProfile(Store.Account a, JSONObject resume) {
        JSONObject info = resume.getJSONObject("info");
        JSONObject p = a.profile == null ? new JSONObject(true) : a.profile;
        p.put("uid", a.id);
        p.put("resume_id", resume.getString("id"));
        for (String key : new String[]{"user_photo", "real_name", "sex", "birth", "mobile", "email", "wechat",
                "education", "experience", "description"}) {
            p.put(key, info.getString(key));
        }
        p.put("education_value", configName("QS_education", info.getString("education")));
        p.put("experience_value", configName("QS_experience", info.getString("experience")));
        JSONObject excpect = resume.getJSONObject("excpect");
        p.put("excpect", excpect == null ? new JSONArray() : list(excpect));
        a.profile = p;
    }

    /** The earliest start date of the work entries, "" when there are none. */
    private static String workTime(JSONArray work) {
        String earliest = "";
        for (int i = 0; work != null && i < work.size(); i++) {
            String start = work.getJSONObject(i).getString("start_time");
            if (earliest.isEmpty() || start.compareTo(earliest) < 0) {
                earliest = start;
            }
        }
        return earliest;
    }

    /** The c_name of an option of config.json, e.g. QS_education; an unknown id is refused. */
    static String configName(String kind, String id) {
        JSONObject group = ((JSONObject) StubServer.dataJson("config.json")).getJSONObject(kind);
        JSONArray list = group == null ? null : group.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (list.getJSONObject(i).getString("c_id").equals(id)) {
                return list.getJSONObject(i).getString("c_name");
            }
        }
        throw Answer.fail(kind.equals("QS_education") ? "请选择学历" : kind.equals("QS_experience") ? "请选择工作经验" : "选项不存在");
    }

    /** The URL of an uploaded image from its id (the stored name without extension). */
    private static String imageUrl(Request req, String id) {
        File[] files = req.store().filesDir().toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            String name = files[i].getName();
            if (name.equals(id) || name.startsWith(id + ".")) {
                return StubServer.fileUrl(req, name);
            }
        }
        throw Answer.fail("图片不存在");
    }

    private static String text(JSONObject o, String key) {
        Object v = o.get(key);
        return v == null ? "" : v.toString().trim();
    }

    private static String need(JSONObject o, String key, String msg) {
        String v = text(o, key);
        if (v.isEmpty() || v.equals("null")) {
            throw Answer.fail(msg);
        }
        return v;
    }

    /** The categoryname of the node with the id anywhere in a tree data file. */
    private static String nodeName(String file, String id, String msgWhenMissing) {
        String name = find((JSONArray) StubServer.dataJson(file), id);
        if (name == null) {
            throw Answer.fail(msgWhenMissing);
        }
        return name;
    }

    private static String find(JSONArray nodes, String id) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            String name = id.equals(node.getString("id")) ? node.getString("categoryname") : find(node.getJSONArray("child"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static JSONArray list(JSONObject o) {
        JSONArray a = new JSONArray();
        a.add(o);
        return a;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
