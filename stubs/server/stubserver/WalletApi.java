// Stand-in for the app's server: the wallet balance, withdrawal accounts and withdrawals.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/**
 * The balance is the account's extra "user_money" (yuan, two decimals). Withdrawal accounts are
 * kept in the table "withdraw_accounts" ("uid:type" -> {account_type, true_name, qrcode (URL),
 * cardname, cardbank, phone, account_id}); withdrawals in "withdraws" (id -> {id, uid, money,
 * fee, type, status 0 pending, create_time "yyyy-MM-dd HH:mm:ss"}).
 */
public final class WalletApi {

    private static final int PAGE_LIMIT = 10;

    private WalletApi() {
    }

    static void install(StubServer s) {
        s.route("api/wallet/money_info", WalletApi::moneyInfo);
        s.route("api/wallet/bind_account_info", WalletApi::bindInfo);
        s.route("api/wallet/bind_account", WalletApi::bind);
        s.route("api/wallet/delete_bind_account", WalletApi::deleteBind);
        s.route("api/wallet/withdraw", WalletApi::withdraw);
        s.route("api/wallet/withdraw_list", WalletApi::withdrawList);
    }

    public static BigDecimal balance(Store.Account a) {
        return new BigDecimal(a.extra.getString("user_money") == null ? "0" : a.extra.getString("user_money"))
                .setScale(2, RoundingMode.HALF_UP);
    }

    public static Map<String, JSONObject> accounts(Store store) {
        return store.table("withdraw_accounts");
    }

    public static Map<String, JSONObject> withdraws(Store store) {
        return store.table("withdraws");
    }

    private static String accountType(Request req) {
        String type = req.str("account_type");
        if (!type.matches("[123]")) {
            throw Answer.fail("参数错误: account_type");
        }
        return type;
    }

    private static Answer moneyInfo(Request req) {
        JSONObject data = new JSONObject(true);
        data.put("user_money", balance(req.account()).toPlainString());
        data.put("withdraw_handling_fee", ((JSONObject) StubServer.dataJson("wallet.json")).getString("withdraw_handling_fee"));
        return Answer.ok(data);
    }

    private static Answer bindInfo(Request req) {
        Store.Account a = req.account();
        String type = accountType(req);
        JSONObject bound = accounts(req.store()).get(a.id + ":" + type);
        if (bound == null) {
            bound = new JSONObject(true);
            bound.put("account_type", type);
            for (String k : new String[]{"true_name", "qrcode", "cardname", "cardbank", "phone", "account_id"}) {
                bound.put(k, "");
            }
        }
        return Answer.ok(bound);
    }

    private static Answer bind(Request req) {
        Store.Account a = req.account();
        String type = accountType(req);
        JSONObject bound = new JSONObject(true);
        bound.put("account_type", type);
        String codePhone;
        if ("3".equals(type)) {
            bound.put("true_name", req.need("true_name", "请输入真实姓名"));
            bound.put("qrcode", "");
            bound.put("cardname", req.need("cardname", "请输入银行卡名称"));
            bound.put("cardbank", req.need("cardbank", "请输入银行卡开户行名称"));
            String phone = req.need("phone", "请输入银行卡预留手机号");
            if (!phone.matches("1\\d{10}")) {
                throw Answer.fail("请输入正确的手机号");
            }
            bound.put("phone", phone);
            String no = req.need("account_id", "请输入银行卡号");
            if (!no.matches("\\d{12,19}")) {
                throw Answer.fail("请输入正确的银行卡号");
            }
            bound.put("account_id", no);
            codePhone = phone;
        } else {
            bound.put("true_name", req.need("true_name", "请输入姓名"));
            bound.put("qrcode", StubServer.fileUrl(req, storedFile(req, req.need("qrcode", "请添加二维码"))));
            for (String k : new String[]{"cardname", "cardbank", "phone", "account_id"}) {
                bound.put(k, "");
            }
            codePhone = a.mobile;
        }
        if (!req.store().checkCode(codePhone, req.need("code", "请输入验证码"))) {
            throw Answer.fail("验证码错误");
        }
        req.store().useCode(codePhone);
        accounts(req.store()).put(a.id + ":" + type, bound);
        return Answer.ok(bound, "绑定成功");
    }

    /** The stored name of an uploaded file given by the id the upload answered. */
    private static String storedFile(Request req, String id) {
        try (Stream<Path> files = Files.list(req.store().filesDir())) {
            return files.map(p -> p.getFileName().toString())
                    .filter(n -> n.equals(id) || n.startsWith(id + "."))
                    .findFirst().orElseThrow(() -> Answer.fail("请添加二维码"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Answer deleteBind(Request req) {
        Store.Account a = req.account();
        if (accounts(req.store()).remove(a.id + ":" + accountType(req)) == null) {
            throw Answer.fail("未绑定该提现账户");
        }
        return Answer.ok(null, "删除成功");
    }

    private static Answer withdraw(Request req) {
        Store.Account a = req.account();
        String type = req.str("type");
        if (!type.matches("[123]")) {
            throw Answer.fail("请选择提现方式");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(req.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw Answer.fail("请输入正确的提现金额");
        }
        if (money.signum() <= 0 || money.scale() > 2) {
            throw Answer.fail("请输入正确的提现金额");
        }
        if (!accounts(req.store()).containsKey(a.id + ":" + type)) {
            throw Answer.fail("请先绑定提现账户");
        }
        BigDecimal balance = balance(a);
        if (money.compareTo(balance) > 0) {
            throw Answer.fail("余额不足");
        }
        a.extra.put("user_money", balance.subtract(money).toPlainString());
        BigDecimal rate = new BigDecimal(((JSONObject) StubServer.dataJson("wallet.json")).getString("withdraw_handling_fee"));
        JSONObject record = new JSONObject(true);
        record.put("id", req.store().nextId("withdraw"));
        record.put("uid", a.id);
        record.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.put("fee", money.multiply(rate).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString());
        record.put("type", type);
        record.put("status", "0");
        record.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        withdraws(req.store()).put(record.getString("id"), record);
        return Answer.ok(record, "提现申请已提交");
    }

    private static Answer withdrawList(Request req) {
        Store.Account a = req.account();
        String start = req.str("start_time");
        String end = req.str("end_time");
        int page = Math.max(1, req.num("page", 1));
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject r : withdraws(req.store()).values()) {
            String day = r.getString("create_time").substring(0, 10);
            if (a.id.equals(r.getString("uid")) && (start.isEmpty() || day.compareTo(start) >= 0)
                    && (end.isEmpty() || day.compareTo(end) <= 0)) {
                mine.add(r);
            }
        }
        mine.sort((x, y) -> y.getString("create_time").compareTo(x.getString("create_time")));
        int from = Math.min(mine.size(), (page - 1) * PAGE_LIMIT);
        return Answer.ok(new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + PAGE_LIMIT))));
    }
}
