// Stand-in for the app's server: the recruiter's full-time and part-time positions.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Positions are kept in the tables "positions" and "half_positions" (id -> record with the ids
 * the app sent, uid, audit, job_status, addtime). There is no reviewer here, so a posting is
 * approved at once (audit "on", job_status "on"). A company that never bought VIP may post
 * FREE_QUOTA positions of each kind; the count is kept in the account's extra.
 */
public final class PositionApi {

    static final int FREE_QUOTA = 3;
    static final int PAGE_SIZE = 10;

    private PositionApi() {
    }

    static void install(StubServer s) {
        s.route("api/half/classes", req -> Answer.ok(StubServer.dataJson("half_classes.json")));
        s.route("api/area/code", PositionApi::areaCode);
        s.route("api/company/release_pos", req -> release(req, false));
        s.route("api/company/release_half_pos", req -> release(req, true));
        s.route("api/company/pos_list", req -> list(req, false));
        s.route("api/company/half_pos_list", req -> list(req, true));
        s.route("api/company/pos_detail", req -> detail(req, false));
        s.route("api/company/half_pos_detail", req -> detail(req, true));
        s.route("api/company/pos_status", req -> status(req, false));
        s.route("api/company/half_pos_status", req -> status(req, true));
    }

    public static Map<String, JSONObject> positions(Store store, boolean half) {
        return store.table(half ? "half_positions" : "positions");
    }

    /** Postings left of the free quota, or -1 for a company that has (had) VIP. */
    public static int freeLeft(Store.Account a, boolean half) {
        if (a.extra.containsKey("vip_end")) {
            return -1;
        }
        return Math.max(0, FREE_QUOTA - a.extra.getIntValue(half ? "novip_parjobs_used" : "novip_jobs_used"));
    }

    /** The VIP is in force when its end time is after now. */
    public static boolean isVip(Store.Account a) {
        return a.extra.getLongValue("vip_end") > System.currentTimeMillis();
    }

    private static Store.Account company(Request req) {
        Store.Account a = req.account();
        if (a.utype != 2) {
            throw Answer.fail("请使用企业账号");
        }
        if (a.company == null) {
            throw Answer.fail(Answer.NO_PROFILE, "请先设置资料");
        }
        return a;
    }

    /** Province, city and district names (as the map gives them) to the ids of area.json. */
    private static Answer areaCode(Request req) {
        JSONArray provinces = (JSONArray) StubServer.dataJson("area.json");
        JSONObject p = byName(provinces, req.str("province"));
        if (p == null) {
            throw Answer.fail("地区不存在");
        }
        JSONArray cities = p.getJSONArray("child");
        JSONObject c = req.str("city").isEmpty() && cities != null && cities.size() == 1
                ? cities.getJSONObject(0) : byName(cities, req.str("city"));
        JSONObject d = c == null ? null : byName(c.getJSONArray("child"), req.str("district"));
        if (d == null) {
            throw Answer.fail("地区不存在");
        }
        JSONObject data = new JSONObject(true);
        data.put("province_id", p.getString("id"));
        data.put("city_id", c.getString("id"));
        data.put("district_id", d.getString("id"));
        return Answer.ok(data);
    }

    private static JSONObject byName(JSONArray nodes, String name) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            if (nodes.getJSONObject(i).getString("categoryname").equals(name)) {
                return nodes.getJSONObject(i);
            }
        }
        return null;
    }

    private static Answer release(Request req, boolean half) {
        Store.Account a = company(req);
        String id = req.str("id");
        JSONObject old = null;
        if (!id.isEmpty()) {
            old = positions(req.store(), half).get(id);
            if (old == null || !a.id.equals(old.getString("uid"))) {
                throw Answer.fail("岗位不存在");
            }
        } else if (!isVip(a)) {
            if (a.extra.containsKey("vip_end")) {
                throw Answer.fail("您的会员已到期，请续费");
            }
            if (freeLeft(a, half) == 0) {
                throw Answer.fail("您的免费次数已用完，请前往购买会员");
            }
        }
        JSONObject p = half ? checkedHalf(req) : checkedAll(req);
        p.put("id", old == null ? req.store().nextId(half ? "half_position" : "position") : id);
        p.put("uid", a.id);
        p.put("audit", "on");
        p.put("job_status", old == null ? "on" : old.getString("job_status"));
        p.put("addtime", old == null ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : old.getString("addtime"));
        positions(req.store(), half).put(p.getString("id"), p);
        if (old == null && !isVip(a)) {
            String key = half ? "novip_parjobs_used" : "novip_jobs_used";
            a.extra.put(key, a.extra.getIntValue(key) + 1);
        }
        return Answer.ok(null, old == null ? "发布成功" : "修改成功");
    }

    private static JSONObject checkedAll(Request req) {
        JSONObject p = new JSONObject(true);
        p.put("jobs_name", req.need("jobs_name", "请输入职位名称"));
        String post = req.need("job_post", "请选择职位类别");
        name("industry.json", post, "请选择职位类别");
        p.put("job_post", post);
        p.put("postid", req.str("postid").isEmpty() ? post : req.str("postid"));
        p.put("jobcid", req.str("jobcid"));
        String trade = req.need("trade", "请选择行业");
        name("industry.json", trade, "请选择行业");
        p.put("trade", trade);
        p.put("jobid", req.str("jobid").isEmpty() ? trade : req.str("jobid"));
        place(req, p, "请选择工作地点");
        p.put("address", req.need("address", "请输入详细地址"));
        p.put("age", option("QS_age", req.need("age", "请选择年龄"), "请选择年龄"));
        p.put("education", option("QS_education", req.need("education", "请选择学历"), "请选择学历"));
        p.put("experience", option("QS_experience", req.need("experience", "请选择经验"), "请选择经验"));
        int min = req.num("minwage", 0);
        int max = req.num("maxwage", 0);
        if (min > max) {
            throw Answer.fail("薪资范围不正确");
        }
        p.put("minwage", String.valueOf(min));
        p.put("maxwage", String.valueOf(max));
        for (String tag : req.str("welfare").split(",")) {
            if (!tag.isEmpty()) {
                option("QS_jobtag", tag, "福利标签不存在");
            }
        }
        p.put("welfare", req.str("welfare"));
        p.put("duty", req.need("duty", "请输入职位职责"));
        p.put("contents", req.need("contents", "请输入职位要求"));
        return p;
    }

    private static JSONObject checkedHalf(Request req) {
        JSONObject p = new JSONObject(true);
        p.put("job_name", req.need("job_name", "请输入职位名称"));
        p.put("category", halfClass("jobcat", req.need("category", "请选择职位类别"), "请选择职位类别"));
        place(req, p, "请选择工作地点");
        p.put("address", req.need("address", "请输入详细地址"));
        String sex = req.need("sex", "请选择性别");
        p.put("sex", sex);
        p.put("settlement", halfClass("settlement", req.need("settlement", "请选择周期"), "请选择周期"));
        String wage = req.need("wage", "请输入薪资");
        if (!wage.matches("\\d+(\\.\\d+)?")) {
            throw Answer.fail("请输入正确的薪资");
        }
        p.put("wage", wage);
        p.put("wage_type", halfClass("wage_type", req.need("wage_type", "请选择薪资单位"), "请选择薪资单位"));
        String amount = req.need("amount", "请输入人数");
        if (!amount.matches("[1-9]\\d*")) {
            throw Answer.fail("请输入正确的人数");
        }
        p.put("amount", amount);
        String deadline = req.need("deadline", "请选择有效期");
        if (!deadline.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            throw Answer.fail("请选择有效期");
        }
        p.put("deadline", deadline);
        p.put("content", req.str("content"));
        p.put("job_type", "1");
        return p;
    }

    private static void place(Request req, JSONObject p, String msg) {
        String prov = req.need("provid", msg);
        name("area.json", prov, msg);
        p.put("provid", prov);
        p.put("cityid", req.str("cityid"));
        p.put("district", req.str("district"));
        p.put("lat", req.str("lat"));
        p.put("lng", req.str("lng"));
    }

    private static String name(String file, String id, String msgWhenMissing) {
        String name = find((JSONArray) StubServer.dataJson(file), id);
        if (name == null) {
            throw Answer.fail(msgWhenMissing);
        }
        return name;
    }

    static String nameOrEmpty(String file, String id) {
        String name = id == null || id.isEmpty() ? null : find((JSONArray) StubServer.dataJson(file), id);
        return name == null ? "" : name;
    }

    private static String find(JSONArray nodes, String id) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            if (id.equals(node.getString("id"))) {
                return node.getString("categoryname");
            }
            String n = find(node.getJSONArray("child"), id);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    private static String option(String kind, String id, String msgWhenMissing) {
        JSONObject group = ((JSONObject) StubServer.dataJson("config.json")).getJSONObject(kind);
        JSONArray list = group == null ? null : group.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getString("c_id"))) {
                return id;
            }
        }
        throw Answer.fail(msgWhenMissing);
    }

    static String optionName(String kind, String id) {
        JSONObject group = ((JSONObject) StubServer.dataJson("config.json")).getJSONObject(kind);
        JSONArray list = group == null ? null : group.getJSONArray("list");
        for (int i = 0; list != null && i < list.size(); i++) {
            if (id.equals(list.getJSONObject(i).getString("c_id"))) {
                return list.getJSONObject(i).getString("c_name");
            }
        }
        return "";
    }

    private static String halfClass(String kind, String id, String msgWhenMissing) {
        if (halfClassName(kind, id).isEmpty()) {
            throw Answer.fail(msgWhenMissing);
        }
        return id;
    }

    static String halfClassName(String kind, String id) {
        JSONArray list = ((JSONObject) StubServer.dataJson("half_classes.json")).getJSONArray(kind);
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getString("id").equals(id)) {
                return list.getJSONObject(i).getString("name");
            }
        }
        return "";
    }

    /** The company's own positions with the audit and job_status asked for, newest first, by page. */
    private static Answer list(Request req, boolean half) {
        Store.Account a = company(req);
        String audit = req.str("audit");
        String jobStatus = req.str("job_status");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject p : positions(req.store(), half).values()) {
            if (!a.id.equals(p.getString("uid"))) continue;
            if (!audit.equals("all") && !audit.isEmpty() && !audit.equals(p.getString("audit"))) continue;
            if (!jobStatus.equals("all") && !jobStatus.isEmpty() && !jobStatus.equals(p.getString("job_status"))) continue;
            mine.add(0, p);
        }
        int page = Math.max(1, req.num("page", 1));
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            out.add(half ? halfRow(req.store(), mine.get(i)) : allRow(mine.get(i)));
        }
        return Answer.ok(out);
    }

    private static JSONObject allRow(JSONObject p) {
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"id", "jobs_name", "minwage", "maxwage", "audit", "job_status", "addtime"}) {
            r.put(k, p.getString(k));
        }
        r.put("cityid", nameOrEmpty("area.json", p.getString("cityid")));
        r.put("district", nameOrEmpty("area.json", p.getString("district")));
        r.put("education", optionName("QS_education", p.getString("education")));
        r.put("experience", optionName("QS_experience", p.getString("experience")));
        return r;
    }

    private static JSONObject halfRow(Store store, JSONObject p) {
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"id", "job_name", "wage", "amount", "deadline", "audit", "job_status", "addtime"}) {
            r.put(k, p.getString(k));
        }
        r.put("category", halfClassName("jobcat", p.getString("category")));
        r.put("cityid", nameOrEmpty("area.json", p.getString("cityid")));
        r.put("district", nameOrEmpty("area.json", p.getString("district")));
        r.put("settlement", halfClassName("settlement", p.getString("settlement")));
        r.put("wage_type", halfClassName("wage_type", p.getString("wage_type")));
        r.put("apply_count", MineApi.applies(store, p.getString("id"), -1).size() + "");
        r.put("apply_read_count", MineApi.applies(store, p.getString("id"), 1).size() + "");
        return r;
    }

    private static JSONObject own(Request req, boolean half) {
        Store.Account a = company(req);
        JSONObject p = positions(req.store(), half).get(req.need("id", "岗位不存在"));
        if (p == null || !a.id.equals(p.getString("uid"))) {
            throw Answer.fail("岗位不存在");
        }
        return p;
    }

    /** The position's ids at the top level and their names under _filterInfo. */
    private static Answer detail(Request req, boolean half) {
        JSONObject p = own(req, half);
        JSONObject data = new JSONObject(true);
        data.putAll(p);
        JSONObject f = new JSONObject(true);
        f.put("provid", nameOrEmpty("area.json", p.getString("provid")));
        f.put("cityid", nameOrEmpty("area.json", p.getString("cityid")));
        f.put("district", nameOrEmpty("area.json", p.getString("district")));
        f.put("lat", p.getString("lat"));
        f.put("lng", p.getString("lng"));
        if (half) {
            f.put("job_name", p.getString("job_name"));
            f.put("category", halfClassName("jobcat", p.getString("category")));
            String sex = p.getString("sex");
            f.put("sex", sex.equals("1") ? "男" : sex.equals("2") ? "女" : "不限");
            f.put("settlement", halfClassName("settlement", p.getString("settlement")));
            f.put("wage", p.getString("wage"));
            f.put("wage_type", halfClassName("wage_type", p.getString("wage_type")));
            for (String k : new String[]{"amount", "deadline", "content"}) {
                f.put(k, p.getString(k));
            }
        } else {
            f.put("postid", nameOrEmpty("industry.json", p.getString("postid")));
            f.put("jobid", nameOrEmpty("industry.json", p.getString("jobid")));
            f.put("age", optionName("QS_age", p.getString("age")));
            f.put("education", optionName("QS_education", p.getString("education")));
            f.put("experience", optionName("QS_experience", p.getString("experience")));
            for (String k : new String[]{"minwage", "maxwage", "duty", "contents"}) {
                f.put(k, p.getString(k));
            }
        }
        data.put("_filterInfo", f);
        return Answer.ok(data);
    }

    /** enable / disable an approved position, or delete one in any state. */
    private static Answer status(Request req, boolean half) {
        JSONObject p = own(req, half);
        String op = req.str("operation");
        switch (op) {
            case "delete":
                positions(req.store(), half).remove(p.getString("id"));
                return Answer.ok(null, "删除成功");
            case "enable":
            case "disable":
                if (!"on".equals(p.getString("audit"))) {
                    throw Answer.fail("岗位审核中");
                }
                p.put("job_status", op.equals("enable") ? "on" : "off");
                return Answer.ok(null, "操作成功");
            default:
                throw Answer.fail("参数错误: operation");
        }
    }
}
