// Stand-in for the app's server: the recruiter's home (resume lists, collecting a resume, VIP
// info) and the banners.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Resume lists are computed from ResumeApi's "resumes" (a resume with display "0" is left out).
 * Collected resumes are kept in the table "resume_collect" (uid + ":" + resume id -> resume id).
 * Banners are a data file (banner.json, with the page type each belongs to).
 */
public final class CompanyHomeApi {

    static final int PAGE_SIZE = 10;

    private CompanyHomeApi() {
    }

    static void install(StubServer s) {
        s.route("api/company/resume_list", CompanyHomeApi::resumeList);
        s.route("api/company/resume_collect", CompanyHomeApi::collect);
        s.route("api/banner", CompanyHomeApi::banner);
    }

    /** "-1" never a VIP, "1" a VIP now, "0" the VIP has ended. */
    public static String vipStatus(Store.Account a) {
        return !a.extra.containsKey("vip_end") ? "-1" : PositionApi.isVip(a) ? "1" : "0";
    }

    /** Whether the account asking has collected the resume: "1" or "0". */
    static String isLiked(Request req, String resumeId) {
        Store.Account a = req.store().byToken(req.token);
        return a != null && req.store().table("resume_collect").containsKey(a.id + ":" + resumeId) ? "1" : "0";
    }

    /** Whole years since the earliest start of the resume's work, "" with no work. */
    static String workYears(JSONArray work) {
        String earliest = "";
        for (int i = 0; work != null && i < work.size(); i++) {
            String start = work.getJSONObject(i).getString("start_time");
            if (earliest.isEmpty() || start.compareTo(earliest) < 0) {
                earliest = start;
            }
        }
        return earliest.isEmpty() ? "" : String.valueOf(Math.max(0, years(earliest)));
    }

    private static int years(String date) {
        try {
            String d = date.length() == 7 ? date + "-01" : date.substring(0, 10);
            return Period.between(LocalDate.parse(d), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Answer resumeList(Request req) {
        String city = req.str("city_classid");
        String exp = req.str("experience");
        String edu = req.str("education");
        String keyword = req.str("keyword");
        int min = req.num("minwage", 0);
        int max = req.num("maxwage", 0);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject r : ResumeApi.resumes(req.store()).values()) {
            JSONObject info = r.getJSONObject("info");
            JSONObject ex = r.getJSONObject("excpect");
            if (info == null || ex == null || "0".equals(info.getString("display"))) continue;
            if (!city.isEmpty() && !city.equals(ex.getString("city_classid"))) continue;
            if (!exp.isEmpty() && !exp.equals(info.getString("experience"))) continue;
            if (!edu.isEmpty() && !edu.equals(info.getString("education"))) continue;
            if (max > 0 && ex.getIntValue("minsalary") > max) continue;
            if (min > 0 && ex.getIntValue("maxsalary") < min) continue;
            if (!keyword.isEmpty() && !(info.getString("real_name") + " " + r.getString("title") + " "
                    + ex.getString("job_classid_value")).contains(keyword)) continue;
            found.add(r);
        }
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject r) -> r.getString("addtime"))
                .thenComparing(r -> Integer.parseInt(r.getString("id")));
        if (req.str("order").equals("recom")) {
            // The fullest resumes (work and education entries) first, then the newest.
            found.sort(Comparator.comparing((JSONObject r) -> size(r, "work") + size(r, "edu")).thenComparing(newest).reversed());
        } else {
            found.sort(newest.reversed());
        }
        int page = Math.max(1, req.num("page", 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            out.add(row(found.get(i)));
        }
        return Answer.ok(out);
    }

    private static int size(JSONObject r, String key) {
        JSONArray a = r.getJSONArray(key);
        return a == null ? 0 : a.size();
    }

    static JSONObject row(JSONObject r) {
        JSONObject info = r.getJSONObject("info");
        JSONObject ex = r.getJSONObject("excpect");
        JSONObject o = new JSONObject(true);
        o.put("id", r.getString("id"));
        o.put("uid", r.getString("uid"));
        for (String k : new String[]{"real_name", "user_photo", "sex", "description"}) {
            o.put(k, info.getString(k));
        }
        String birth = info.getString("birth");
        o.put("age", birth == null || birth.isEmpty() ? "0" : String.valueOf(years(birth)));
        o.put("education_value", ResumeApi.configName("QS_education", info.getString("education")));
        o.put("experience_value", ResumeApi.configName("QS_experience", info.getString("experience")));
        for (String k : new String[]{"job_classid_value", "city_classid_value", "minsalary", "maxsalary"}) {
            o.put(k, ex.getString(k));
        }
        o.put("addtime", r.getString("addtime"));
        return o;
    }

    private static Answer collect(Request req) {
        Store.Account a = req.account();
        if (a.utype != 2) {
            throw Answer.fail("请使用企业账号");
        }
        String id = req.need("resume_id", "简历不存在");
        if (!ResumeApi.resumes(req.store()).containsKey(id)) {
            throw Answer.fail("简历不存在");
        }
        java.util.Map<String, String> t = req.store().table("resume_collect");
        String key = a.id + ":" + id;
        if (t.remove(key) != null) {
            return Answer.ok(null, "已取消收藏");
        }
        t.put(key, id);
        return Answer.ok(null, "收藏成功");
    }

    private static Answer banner(Request req) {
        String type = req.str("type");
        JSONArray out = new JSONArray();
        JSONArray all = (JSONArray) StubServer.dataJson("banner.json");
        for (int i = 0; i < all.size(); i++) {
            JSONObject b = all.getJSONObject(i);
            if (b.getString("type").equals(type)) {
                JSONObject o = new JSONObject(true);
                o.put("id", b.getString("id"));
                o.put("name", b.getString("name"));
                o.put("thumb", req.baseUrl() + b.getString("thumb"));
                o.put("href", b.getString("href"));
                out.add(o);
            }
        }
        return Answer.ok(out);
    }
}
