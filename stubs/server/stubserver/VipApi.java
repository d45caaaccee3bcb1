// Stand-in for the app's server: VIP plans and VIP info of each role, orders (VIP, resume
// development, recharge) paid through the Billing stand-in, invoices with the PDF the server
// makes, and the chatted lists of both roles.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Plans come from data/vip_plans.json. Tables: "vips" (uid -> {name, expire_time}), "orders"
 * (order_sn -> {id, order_sn, uid, order_type 3 company VIP / 4 seeker VIP / 5 resume development /
 * 6 recharge, product_id, product_name, product_thumb, payable_money, real_money, pay_status,
 * create_time, cancel_time (s), invoice_status}), "invoices" (id -> {id, order_sn, uid, type,
 * inv_type, title, tax_no, mobile, email, price, status, add_time, end_time, file_id}).
 */
public final class VipApi {

    private static final int PAGE_LIMIT = 10;

    private VipApi() {
    }

    static void install(StubServer s) {
        s.route("api/company/vip_info", VipApi::companyVipInfo);
        s.route("api/user/vip_info", VipApi::userVipInfo);
        s.route("api/order/add", VipApi::addOrder);
        s.route("api/order/recharge", VipApi::recharge);
        s.route("api/order/pay", VipApi::pay);
        s.route("api/order/list", VipApi::orderList);
        s.route("api/order/detail", VipApi::orderDetail);
        s.route("api/invoice/recent", VipApi::recentInvoice);
        s.route("api/invoice/save", VipApi::saveInvoice);
        s.route("api/invoice/detail", VipApi::invoiceDetail);
        s.route("api/company/chatted", VipApi::chatted);
        s.route("api/user/chatted", VipApi::chatted);
    }

    public static Map<String, JSONObject> orders(Store store) {
        return store.table("orders");
    }

    private static Map<String, JSONObject> invoices(Store store) {
        return store.table("invoices");
    }

    private static JSONObject plans() {
        return (JSONObject) StubServer.dataJson("vip_plans.json");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** 1 valid, 2 expired, none: -1 for a company, 0 for a seeker. */
    public static int vipStatus(Store store, Store.Account a) {
        JSONObject vip = store.<JSONObject>table("vips").get(a.id);
        if (vip == null) {
            return a.utype == 2 ? -1 : 0;
        }
        return vip.getString("expire_time").compareTo(now()) > 0 ? 1 : 2;
    }

    private static JSONObject vipinfo(Store store, Store.Account a) {
        JSONObject vip = store.<JSONObject>table("vips").get(a.id);
        JSONObject info = new JSONObject(true);
        info.put("status", vipStatus(store, a));
        info.put("name", vip == null ? "普通用户" : vip.getString("name"));
        info.put("icon", "");
        info.put("expire_time", vip == null ? "" : vip.getString("expire_time"));
        return info;
    }

    private static JSONArray planList(String role) {
        JSONArray list = new JSONArray();
        for (Object o : plans().getJSONArray(role)) {
            JSONObject p = (JSONObject) ((JSONObject) o).clone();
            p.put("check", false);
            list.add(p);
        }
        return list;
    }

    private static Answer companyVipInfo(Request req) {
        Store.Account a = req.account();
        if (a.company == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        JSONObject data = new JSONObject(true);
        JSONObject info = new JSONObject(true);
        info.put("comp_name", a.company.getString("comp_name"));
        info.put("logo", a.company.getString("logo"));
        data.put("info", info);
        data.put("vipinfo", vipinfo(req.store(), a));
        data.put("rule", plans().getString("rule_company"));
        data.put("lists", planList("company"));
        data.put("novip_jobs_number", PositionApi.freeLeft(a, false));
        data.put("novip_parjobs_number", PositionApi.freeLeft(a, true));
        return Answer.ok(data);
    }

    private static Answer userVipInfo(Request req) {
        Store.Account a = req.account();
        JSONObject data = new JSONObject(true);
        JSONObject info = new JSONObject(true);
        info.put("real_name", a.profile == null ? a.username : a.profile.getString("real_name"));
        info.put("user_photo", a.profile == null ? a.avatars : a.profile.getString("user_photo"));
        data.put("info", info);
        data.put("vipinfo", vipinfo(req.store(), a));
        data.put("rule", plans().getString("rule_user"));
        data.put("lists", planList("user"));
        return Answer.ok(data);
    }

    private static JSONObject plan(String role, String productId) {
        for (Object o : plans().getJSONArray(role)) {
            if (((JSONObject) o).getString("id").equals(productId)) {
                return (JSONObject) o;
            }
        }
        throw Answer.fail("套餐不存在");
    }

    private static JSONObject newOrder(Request req, Store.Account a, String type, String productId, String name, String money) {
        JSONObject o = new JSONObject(true);
        o.put("id", req.store().nextId("order"));
        o.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.getString("id"));
        o.put("uid", a.id);
        o.put("order_type", type);
        o.put("product_id", productId);
        o.put("product_name", name);
        o.put("product_thumb", "");
        o.put("payable_money", money);
        o.put("real_money", "0.00");
        o.put("pay_status", 0);
        o.put("create_time", now());
        o.put("cancel_time", System.currentTimeMillis() / 1000 + plans().getIntValue("order_cancel_minutes") * 60L);
        o.put("invoice_status", 0);
        orders(req.store()).put(o.getString("order_sn"), o);
        return o;
    }

    private static Answer addOrder(Request req) {
        Store.Account a = req.account();
        String type = req.str("order_type");
        String productId = req.need("product_id", "请选择套餐");
        String role;
        if ("3".equals(type) && a.utype == 2) {
            role = "company";
        } else if ("4".equals(type) && a.utype == 1) {
            role = "user";
        } else if ("5".equals(type)) {
            role = "develop";
        } else {
            throw Answer.fail("参数错误: order_type");
        }
        JSONObject p = plan(role, productId);
        JSONObject o = newOrder(req, a, type, productId, p.getString("name"), p.getString("price"));
        if ("develop".equals(role)) {
            o.put("product_thumb", StubServer.fileUrl(req, dataFile(req, p.getString("thumb"))));
        }
        return Answer.ok(o);
    }

    /** A data file kept once among the served files: answers its stored name. */
    private static String dataFile(Request req, String name) {
        return req.store().<String>table("data_files").computeIfAbsent(name, n -> {
            try {
                return req.store().saveFile(Files.readAllBytes(StubServer.dataDir().resolve(n)), n);
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }

    private static Answer recharge(Request req) {
        Store.Account a = req.account();
        BigDecimal money;
        try {
            money = new BigDecimal(req.need("money", "请输入充值金额")).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw Answer.fail("请输入正确的充值金额");
        }
        if (money.signum() <= 0) {
            throw Answer.fail("请输入正确的充值金额");
        }
        return Answer.ok(newOrder(req, a, "6", "0", "余额充值", money.toPlainString()));
    }

    private static JSONObject ownOrder(Request req, Store.Account a) {
        JSONObject o = orders(req.store()).get(req.str("order_sn"));
        if (o == null || !a.id.equals(o.getString("uid"))) {
            throw Answer.fail("订单不存在");
        }
        return o;
    }

    private static Answer pay(Request req) {
        Store.Account a = req.account();
        JSONObject o = ownOrder(req, a);
        if (o.getIntValue("pay_status") == 1) {
            throw Answer.fail("订单已支付");
        }
        if (o.getLongValue("cancel_time") < System.currentTimeMillis() / 1000) {
            throw Answer.fail("订单已取消");
        }
        if (!Billing.isPaid(o.getString("order_sn"))) {
            throw Answer.fail("支付未完成");
        }
        o.put("pay_status", 1);
        o.put("real_money", o.getString("payable_money"));
        o.put("pay_time", now());
        String type = o.getString("order_type");
        if ("3".equals(type) || "4".equals(type)) {
            JSONObject p = plan("3".equals(type) ? "company" : "user", o.getString("product_id"));
            Map<String, JSONObject> vips = req.store().table("vips");
            JSONObject vip = vips.get(a.id);
            String now = now();
            long from = vip != null && vip.getString("expire_time").compareTo(now) > 0
                    ? parse(vip.getString("expire_time")) : System.currentTimeMillis();
            long end = from + p.getLongValue("days") * 86400000L;
            JSONObject v = new JSONObject(true);
            v.put("name", p.getString("name"));
            v.put("expire_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(end)));
            vips.put(a.id, v);
            a.extra.put("vip_end", end);
            if (a.company != null) {
                a.company.put("vip_status", "1");
            }
        } else if ("6".equals(type)) {
            a.extra.put("user_money", WalletApi.balance(a).add(new BigDecimal(o.getString("real_money"))).toPlainString());
        }
        return Answer.ok(o, "支付成功");
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The account's paid orders, newest first, of one order_type when sent. */
    private static Answer orderList(Request req) {
        Store.Account a = req.account();
        String type = req.str("order_type");
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject o : orders(req.store()).values()) {
            if (a.id.equals(o.getString("uid")) && o.getIntValue("pay_status") == 1 && (type.isEmpty() || type.equals(o.getString("order_type")))) {
                mine.add(0, o);
            }
        }
        int size = req.num("size", PAGE_LIMIT);
        int from = (req.num("page", 1) - 1) * size;
        return Answer.ok(new JSONArray(new ArrayList<>(mine.subList(Math.min(from, mine.size()), Math.min(from + size, mine.size())))));
    }

    private static Answer orderDetail(Request req) {
        Store.Account a = req.account();
        JSONObject o = (JSONObject) ownOrder(req, a).clone();
        if ("5".equals(o.getString("order_type"))) {
            if (o.getIntValue("pay_status") != 1) {
                throw Answer.fail("订单未支付");
            }
            o.put("wechat", plan("develop", o.getString("product_id")).getString("wechat"));
            o.put("qrcode", o.getString("product_thumb"));
        }
        return Answer.ok(o);
    }

    private static Answer recentInvoice(Request req) {
        Store.Account a = req.account();
        JSONArray list = new JSONArray();
        for (JSONObject inv : invoices(req.store()).values()) {
            if (a.id.equals(inv.getString("uid"))) {
                list.clear();
                list.add(inv);
            }
        }
        return Answer.ok(list);
    }

    private static Answer saveInvoice(Request req) {
        Store.Account a = req.account();
        JSONObject o = ownOrder(req, a);
        if (o.getIntValue("pay_status") != 1) {
            throw Answer.fail("订单未支付，不能开发票");
        }
        if (o.getIntValue("invoice_status") != 0) {
            throw Answer.fail("该订单已申请发票");
        }
        String invType = req.str("inv_type");
        if (!invType.matches("[12]")) {
            throw Answer.fail("参数错误: inv_type");
        }
        JSONObject inv = new JSONObject(true);
        inv.put("id", req.store().nextId("invoice"));
        inv.put("order_sn", o.getString("order_sn"));
        inv.put("uid", a.id);
        inv.put("type", invType);
        inv.put("inv_type", invType);
        inv.put("title", req.need("title", "请输入发票抬头"));
        inv.put("tax_no", "2".equals(invType) ? req.need("tax_no", "请输入公司税号") : "");
        String mobile = req.need("mobile", "请输入联系方式");
        if (!mobile.matches("1\\d{10}")) {
            throw Answer.fail("请输入正确的联系方式");
        }
        inv.put("mobile", mobile);
        String email = req.need("email", "请输入电子邮箱");
        if (!email.matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) {
            throw Answer.fail("请输入正确的电子邮箱");
        }
        inv.put("email", email);
        inv.put("price", o.getString("real_money"));
        inv.put("add_time", now());
        inv.put("status", 1);
        inv.put("end_time", now());
        inv.put("file_id", StubServer.fileUrl(req, req.store().saveFile(pdf(inv, o), "invoice.pdf")));
        invoices(req.store()).put(inv.getString("id"), inv);
        o.put("invoice_status", 1);
        return Answer.ok(inv, "提交成功");
    }

    private static Answer invoiceDetail(Request req) {
        Store.Account a = req.account();
        String id = req.str("id");
        String orderSn = req.str("order_sn");
        for (JSONObject inv : invoices(req.store()).values()) {
            if (a.id.equals(inv.getString("uid")) && (id.equals(inv.getString("id")) || orderSn.equals(inv.getString("order_sn")))) {
                return Answer.ok(inv);
            }
        }
        throw Answer.fail("发票不存在");
    }

    /** A one-page PDF with the invoice's fields (ASCII text). */
    static byte[] pdf(JSONObject inv, JSONObject order) {
        String text = "BT /F1 14 Tf 40 760 Td (Invoice " + inv.getString("id") + ") Tj 0 -24 Td (Order "
                + order.getString("order_sn") + ") Tj 0 -24 Td (Amount " + inv.getString("price")
                + ") Tj 0 -24 Td (Tax no " + inv.getString("tax_no") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }

    /** The people the account has a conversation with, newest first. */
    private static Answer chatted(Request req) {
        Store.Account a = req.account();
        String me = ChatApi.chatUser(a);
        List<JSONObject> rows = new ArrayList<>();
        for (Map.Entry<String, JSONObject> e : req.store().<JSONObject>table("conversation").entrySet()) {
            String[] users = e.getKey().split("\\|");
            if (!users[0].equals(me) && !users[1].equals(me)) {
                continue;
            }
            String peer = users[0].equals(me) ? users[1] : users[0];
            Store.Account other = req.store().account(peer.substring(peer.indexOf('-') + 1));
            if (other == null) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.put("uid", peer);
            if (other.utype == 2 && other.company != null) {
                row.put("real_name", other.company.getString("comp_name"));
                row.put("user_photo", other.company.getString("logo"));
            } else {
                row.put("real_name", other.profile == null ? other.username : other.profile.getString("real_name"));
                row.put("user_photo", other.profile == null ? other.avatars : other.profile.getString("user_photo"));
            }
            row.put("job_id", e.getValue().getString("job_id"));
            JSONObject job = e.getValue().getJSONObject("job");
            row.put("job_name", job.getString("jobs_name") == null ? "" : job.getString("jobs_name"));
            rows.add(0, row);
        }
        int from = (req.num("page", 1) - 1) * PAGE_LIMIT;
        return Answer.ok(new JSONArray(new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + PAGE_LIMIT, rows.size())))));
    }
}
