// Stand-in for the app's server: the job seeker's home, the recruiters' postings as job lists (with
// filters, city, district, sort and paging) and the companies (featured, or by keyword, filters and city).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists only approved, open postings (audit and job_status "on") of companies the viewer did not
 * block. Sort "new" is the newest first; "rec" (and none) the most viewed first, then the newest.
 */
public final class HunterHomeApi {

    private HunterHomeApi() {
    }

    static void install(StubServer s) {
        s.route("api/job/list", HunterHomeApi::jobList);
        s.route("api/partjob/list", HunterHomeApi::partjobList);
        s.route("api/company/list", HunterHomeApi::companyList);
    }

    private static boolean blocked(Request req, String compUid) {
        Store.Account v = req.store().byToken(req.token);
        return v != null && req.store().table("comp_black").containsKey(v.id + ":" + compUid);
    }

    /** Empty filter, or the value is one of the comma-separated ids. */
    private static boolean in(String filter, String value) {
        return filter.isEmpty() || Arrays.asList(filter.split(",")).contains(value == null ? "" : value);
    }

    private static boolean same(String filter, String value) {
        return filter.isEmpty() || filter.equals(value);
    }

    private static List<JSONObject> open(Request req, boolean half) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject p : PositionApi.positions(req.store(), half).values()) {
            Store.Account owner = req.store().account(p.getString("uid"));
            if ("on".equals(p.getString("audit")) && "on".equals(p.getString("job_status")) && owner != null
                    && owner.company != null && !blocked(req, owner.id)
                    && same(req.str("provid"), p.getString("provid")) && same(req.str("cityid"), p.getString("cityid"))
                    && in(req.str("district"), p.getString("district"))) {
                list.add(p);
            }
        }
        Comparator<JSONObject> newest = Comparator.comparing((JSONObject p) -> p.getString("addtime"))
                .thenComparing(p -> Integer.parseInt(p.getString("id").replaceAll("\\D", "0")));
        Comparator<JSONObject> order = req.str("order").equals("new") ? newest.reversed()
                : Comparator.comparing((JSONObject p) -> p.getIntValue("click")).thenComparing(newest).reversed();
        list.sort(order);
        return list;
    }

    /** The ids of an industry node and of everything under it. */
    private static void subtree(JSONArray nodes, Set<String> wanted, boolean under, Set<String> out) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            boolean hit = under || wanted.contains(n.getString("id"));
            if (hit) {
                out.add(n.getString("id"));
            }
            subtree(n.getJSONArray("child"), wanted, hit, out);
        }
    }

    private static boolean wage(Request req, JSONObject p) {
        int min = req.num("minwage", -1);
        int max = req.num("maxwage", -1);
        return (min < 0 || p.getIntValue("maxwage") >= min) && (max < 0 || p.getIntValue("minwage") <= max);
    }

    private static Answer jobList(Request req) {
        Set<String> industries = new HashSet<>();
        if (!req.str("jobcid").isEmpty()) {
            subtree((JSONArray) StubServer.dataJson("industry.json"), new HashSet<>(Arrays.asList(req.str("jobcid").split(","))), false, industries);
        }
        String key = req.str("key").isEmpty() ? req.str("keyword") : req.str("key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : open(req, false)) {
            JSONObject c = req.store().account(p.getString("uid")).company;
            boolean industry = industries.isEmpty();
            for (String k : new String[]{"job_post", "postid", "jobcid", "trade", "jobid"}) {
                industry |= industries.contains(p.getString(k));
            }
            if (industry && wage(req, p) && same(req.str("education"), p.getString("education"))
                    && same(req.str("experience"), p.getString("experience")) && same(req.str("uid"), p.getString("uid"))
                    && same(req.str("company_type"), c.getString("comptype")) && same(req.str("scale"), c.getString("scale"))
                    && same(req.str("financing"), c.getString("financing"))
                    && (key.isEmpty() || p.getString("jobs_name").contains(key) || c.getString("comp_name").contains(key))) {
                JSONObject row = JobApi.jobRow(req, p);
                row.put("profile", JobApi.companyCard(req, p.getString("uid")));
                rows.add(row);
            }
        }
        return Answer.ok(page(req, rows));
    }

    private static Answer partjobList(Request req) {
        String key = req.str("key").isEmpty() ? req.str("keyword") : req.str("key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : open(req, true)) {
            String category = req.str("category").isEmpty() ? req.str("jobcid") : req.str("category");
            if (in(category, p.getString("category")) && same(req.str("settlement"), p.getString("settlement"))
                    && (key.isEmpty() || p.getString("job_name").contains(key))) {
                rows.add(JobApi.partjobRow(req, p));
            }
        }
        return Answer.ok(page(req, rows));
    }

    /**
     * Companies with a profile, in the city and districts asked for (ids); "selected" puts those
     * with the most open postings first.
     */
    private static Answer companyList(Request req) {
        List<JSONObject> rows = new ArrayList<>();
        for (Store.Account a : req.store().accounts().values()) {
            JSONObject c = a.company;
            if (c == null || blocked(req, a.id) || !same(req.str("comptype"), c.getString("comptype"))
                    || !same(req.str("scale"), c.getString("scale")) || !same(req.str("financing"), c.getString("financing"))
                    || !c.getString("comp_name").contains(req.str("keyword"))
                    || !same(areaNames(req.str("city")), c.getString("city")) || !in(areaNames(req.str("district")), c.getString("district"))) {
                continue;
            }
            int jobs = 0;
            for (boolean half : new boolean[]{false, true}) {
                for (JSONObject p : PositionApi.positions(req.store(), half).values()) {
                    jobs += a.id.equals(p.getString("uid")) && "on".equals(p.getString("job_status")) ? 1 : 0;
                }
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", a.id);
            row.put("comp_name", c.getString("comp_name"));
            row.put("logo", c.getString("logo"));
            row.put("city", c.getString("city"));
            row.put("scale", c.getString("scale_value"));
            row.put("trade", c.getString("trade_value"));
            row.put("jobs", jobs);
            rows.add(row);
        }
        if (req.str("order").equals("selected")) {
            rows.sort(Comparator.comparing((JSONObject r) -> r.getIntValue("jobs")).reversed());
        }
        return Answer.ok(page(req, rows));
    }

    /** The names of comma-separated area ids: a company keeps its city and district by name. */
    private static String areaNames(String ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.isEmpty()) {
                names.add(areaName((JSONArray) StubServer.dataJson("area.json"), id));
            }
        }
        return String.join(",", names);
    }

    private static String areaName(JSONArray nodes, String id) {
        for (int i = 0; nodes != null && i < nodes.size(); i++) {
            JSONObject n = nodes.getJSONObject(i);
            String name = id.equals(n.getString("id")) ? n.getString("categoryname") : areaName(n.getJSONArray("child"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    private static <T> List<T> page(Request req, List<T> all) {
        int size = req.num("size", 10);
        int page = Math.max(1, req.num("page", 1));
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
