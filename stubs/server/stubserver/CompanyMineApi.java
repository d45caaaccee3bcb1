// Stand-in for the app's server: the recruiter's "mine" tab (its counters), company verification
// and the talent pool (the resumes the recruiter collected).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * Verification is kept in the company JSON: certificate_img, ident_img_font, ident_img_back and
 * name_checked (0 not checked, 1 passed, 2 failed). There is no reviewer here, so a submission stays
 * under review until name_checked is set. The talent pool is CompanyHomeApi's "resume_collect".
 */
public final class CompanyMineApi {

    private CompanyMineApi() {
    }

    static void install(StubServer s) {
        s.route("api/company/counts_info", CompanyMineApi::counts);
        s.route("api/company/auth", CompanyMineApi::auth);
        s.route("api/company/auth_info", CompanyMineApi::authInfo);
        s.route("api/company/collect_list", CompanyMineApi::collectList);
    }

    private static Answer counts(Request req) {
        Store.Account a = req.account();
        Store store = req.store();
        int resumes = 0;
        for (JSONObject s : store.<JSONObject>table("send_resume").values()) {
            if (a.id.equals(s.getString("comp_uid")) && !s.getBooleanValue("del_comp")) resumes++;
        }
        int signUps = 0;
        for (JSONObject r : store.<JSONObject>table("partjob_apply").values()) {
            JSONObject job = JobApi.partjobs(store).get(r.getString("partjob_id"));
            if (job != null && a.id.equals(job.getString("uid"))) signUps++;
        }
        int interviews = 0;
        for (JSONObject in : store.<JSONObject>table("interview").values()) {
            if (a.id.equals(in.getString("comp_uid")) && !in.getBooleanValue("del_comp")) interviews++;
        }
        String me = ChatApi.chatUser(a);
        int chats = 0;
        for (String key : store.<JSONObject>table("conversation").keySet()) {
            String[] users = key.split("\\|");
            if (users[0].equals(me) || users[1].equals(me)) chats++;
        }
        int pool = 0;
        for (String key : store.<String>table("resume_collect").keySet()) {
            if (key.startsWith(a.id + ":")) pool++;
        }
        JSONObject data = new JSONObject(true);
        data.put("jobs_resume_count", resumes);
        data.put("partjob_resume_count", signUps);
        data.put("interview", interviews);
        data.put("chat_count", chats);
        data.put("talent_pool", pool);
        return Answer.ok(data);
    }

    private static JSONObject company(Request req) {
        Store.Account a = req.account();
        if (a.utype != 2) {
            throw Answer.fail("请使用企业账号");
        }
        if (a.company == null) {
            throw Answer.fail(Answer.NO_PROFILE, "请先设置资料");
        }
        return a.company;
    }

    private static Answer auth(Request req) {
        JSONObject c = company(req);
        if (c.getIntValue("name_checked") == 1) {
            throw Answer.fail("企业已认证");
        }
        String license = req.need("certificate_img", "请上传营业执照");
        String front = req.need("ident_img_font", "请上传身份证人像面");
        String back = req.need("ident_img_back", "请上传身份证国徽面");
        c.put("certificate_img", CompanyApi.imageUrl(req, license));
        c.put("ident_img_font", CompanyApi.imageUrl(req, front));
        c.put("ident_img_back", CompanyApi.imageUrl(req, back));
        c.put("name_checked", 0);
        return Answer.ok(null, "提交成功，请等待审核");
    }

    private static Answer authInfo(Request req) {
        JSONObject c = company(req);
        JSONObject data = new JSONObject(true);
        data.put("name_checked", c.getIntValue("name_checked"));
        for (String k : new String[]{"certificate_img", "ident_img_font", "ident_img_back"}) {
            data.put(k, c.getString(k) == null ? "" : c.getString(k));
        }
        return Answer.ok(data);
    }

    private static Answer collectList(Request req) {
        Store.Account a = req.account();
        Map<String, JSONObject> resumes = ResumeApi.resumes(req.store());
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, String> e : req.store().<String>table("resume_collect").entrySet()) {
            JSONObject r = resumes.get(e.getValue());
            if (e.getKey().startsWith(a.id + ":") && r != null && r.getJSONObject("info") != null && r.getJSONObject("excpect") != null) {
                rows.add(0, CompanyHomeApi.row(r));
            }
        }
        int page = Math.max(1, req.num("page", 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * CompanyHomeApi.PAGE_SIZE; i < Math.min(rows.size(), page * CompanyHomeApi.PAGE_SIZE); i++) {
            out.add(rows.get(i));
        }
        return Answer.ok(out);
    }
}
