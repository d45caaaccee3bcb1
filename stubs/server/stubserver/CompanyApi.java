// Stand-in for the app's server: the recruiter's company profile and the industry tree.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CompanyApi {

    private CompanyApi() {
    }

    static void install(StubServer s) {
        s.route("api/industry/third_level", req -> Answer.ok(StubServer.dataJson("industry.json")));
        s.route("api/company/complete", CompanyApi::complete);
    }

    /** Saves the company of the recruiter; api/company/info answers it from then on. */
    private static Answer complete(Request req) {
        Store.Account a = req.account();
        if (a.utype != 2) {
            throw Answer.fail("请使用企业账号");
        }
        String compName = req.need("comp_name", "请输入公司名称");
        String trade = req.need("trade", "请选择从事行业");
        String comptype = req.need("comptype", "请选择企业性质");
        String scale = req.need("scale", "请选择企业规模");
        String financing = req.need("financing", "请选择融资阶段");
        String province = req.need("province", "请选择企业所在地区");
        String contact = req.need("contact", "请输入联系人");
        String logo = req.need("logo", "请上传公司LOGO");
        String address = req.need("address", "请选择公司地址");
        String website = req.str("website");
        if (!website.isEmpty() && !website.matches("(?i)(https?://)?[\\w-]+(\\.[\\w-]+)+(:\\d+)?(/\\S*)?")) {
            throw Answer.fail("website不合法");
        }
        JSONObject old = a.company;
        JSONObject c = new JSONObject(true);
        c.put("uid", a.id);
        c.put("comp_name", compName);
        c.put("shortname", req.str("shortname"));
        c.put("certificate_no", old == null ? "" : old.getString("certificate_no"));
        c.put("trade", trade);
        c.put("trade_value", industryName(trade));
        c.put("comptype", comptype);
        c.put("comptype_value", configName("QS_company_type", comptype));
        c.put("scale", scale);
        c.put("scale_value", configName("QS_scale", scale));
        c.put("financing", financing);
        c.put("financing_value", configName("QS_financing", financing));
        String city = req.str("city");
        String district = req.str("district");
        c.put("province", areaName(province));
        c.put("city", city.isEmpty() ? "" : areaName(city));
        c.put("district", district.isEmpty() ? "" : areaName(district));
        c.put("address", address);
        c.put("map_x", req.str("map_x"));
        c.put("map_y", req.str("map_y"));
        c.put("map_zoom", req.str("map_zoom"));
        c.put("contact", contact);
        c.put("telephone", req.str("telephone"));
        c.put("linkjob", req.str("linkjob"));
        c.put("website", website);
        c.put("wechat", req.str("wechat"));
        c.put("email", req.str("email"));
        c.put("contents", req.str("contents"));
        String welfare = req.str("welfare");
        List<String> welfareNames = new ArrayList<>();
        for (String id : split(welfare)) {
            welfareNames.add(configName("QS_jobtag", id));
        }
        c.put("welfare", welfare);
        c.put("welfare_value", String.join(",", welfareNames));
        c.put("logo", imageUrl(req, logo));
        c.put("certificate_img", imageUrl(req, req.str("certificate_img")));
        JSONArray publicity = new JSONArray();
        for (String id : split(req.str("publicity_img"))) {
            JSONObject img = new JSONObject(true);
            img.put("id", id);
            img.put("path", imageUrl(req, id));
            publicity.add(img);
        }
        c.put("publicity_img", publicity);
        c.put("vip_status", old == null ? "0" : old.getString("vip_status"));
        c.put("name_checked", old == null ? 0 : old.getIntValue("name_checked"));
        c.put("ident_img_font", old == null ? "" : old.getString("ident_img_font"));
        a.company = c;
        return Answer.ok(null, old == null ? "提交成功" : "保存成功");
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                list.add(id.trim());
            }
        }
        return list;
    }

    /** The name of a sub-industry (or any node) of the industry tree. */
    private static String industryName(String id) {
        String name = nodeName((JSONArray) StubServer.dataJson("industry.json"), id);
        if (name == null) {
            throw Answer.fail("行业不存在");
        }
        return name;
    }

    /** The name of a province, city or district of the area list. */
    private static String areaName(String id) {
        String name = nodeName((JSONArray) StubServer.dataJson("area.json"), id);
        if (name == null) {
            throw Answer.fail("地区不存在");
        }
        return name;
    }

    private static String nodeName(JSONArray nodes, String id) {
        if (nodes == null) {
            return null;
        }
        for (int i = 0; i < nodes.size(); i++) {
            JSONObject node = nodes.getJSONObject(i);
            if (id.equals(node.getString("id"))) {
                return node.getString("categoryname");
            }
            String name = nodeName(node.getJSONArray("child"), id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    /** The c_name of an option of the config lists, e.g. QS_scale. */
    private static String configName(String kind, String id) {
        JSONObject config = (JSONObject) StubServer.dataJson("config.json");
        JSONObject group = config.getJSONObject(kind);
        JSONArray list = group == null ? null : group.getJSONArray("list");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (id.equals(list.getJSONObject(i).getString("c_id"))) {
                    return list.getJSONObject(i).getString("c_name");
                }
            }
        }
        throw Answer.fail("选项不存在: " + kind);
    }

    /** An uploaded image's URL from its id; a URL (an unchanged saved image) stays as it is. */
    static String imageUrl(Request req, String value) {
        if (value.isEmpty() || value.startsWith("http")) {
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
