// Stand-in for the app's server: account cancellation, the pay password and the help centre.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;

/**
 * A cancelled account keeps extra "cancelled" (with "unset_type", "unset_reason") and loses its
 * token; login refuses it. The pay password is extra "pay_password", set with a session_key that
 * a checked SMS code gives (table "pay_sessions": key -> account id).
 */
public final class SafetyApi {

    private SafetyApi() {
    }

    static void install(StubServer s) {
        s.route("api/user/cancel_reason", req -> Answer.ok(StubServer.dataJson("cancel_reason.json")));
        s.route("api/user/cancel", SafetyApi::cancel);
        s.route("api/sms/check_code", SafetyApi::checkCode);
        s.route("api/user/pay_password", SafetyApi::payPassword);
        s.route("api/help/list", SafetyApi::help);
    }

    private static Answer cancel(Request req) {
        Store.Account a = req.account();
        String type = req.need("unset_type", "请选择注销账号的原因");
        JSONArray reasons = (JSONArray) StubServer.dataJson("cancel_reason.json");
        for (String name : type.split(",")) {
            if (reasons.stream().noneMatch(r -> name.equals(((JSONObject) r).getString("name")))) {
                throw Answer.fail("请选择注销账号的原因");
            }
        }
        a.extra.put("unset_type", type);
        a.extra.put("unset_reason", req.need("unset_reason", "请输入注销原因"));
        a.extra.put("cancelled", true);
        a.token = null;
        return Answer.ok(null, "注销成功");
    }

    private static Answer checkCode(Request req) {
        Store.Account a = req.account();
        String mobile = req.need("mobile", "请输入手机号");
        if (!mobile.equals(a.mobile)) {
            throw Answer.fail("手机号与当前账号不符");
        }
        if (!req.store().checkCode(mobile, req.need("code", "请输入验证码"))) {
            throw Answer.fail("验证码错误");
        }
        req.store().useCode(mobile);
        String key = UUID.randomUUID().toString().replace("-", "");
        req.store().<String>table("pay_sessions").put(key, a.id);
        JSONObject data = new JSONObject(true);
        data.put("session_key", key);
        return Answer.ok(data, "验证成功");
    }

    private static Answer payPassword(Request req) {
        Store.Account a = req.account();
        Map<String, String> sessions = req.store().table("pay_sessions");
        String key = req.str("session_key");
        if (!a.id.equals(sessions.get(key))) {
            throw Answer.fail("验证已失效，请重新获取验证码");
        }
        String password = req.str("pay_password");
        if (!password.matches("\\d{6}")) {
            throw Answer.fail("请输入6位支付密码");
        }
        sessions.remove(key);
        a.extra.put("pay_password", password);
        return Answer.ok(null, "修改成功");
    }

    /** help.json: categories {id, name, lists: [{id, title, icon (RRGGBB), content}]}; the icon is served as a PNG. */
    private static Answer help(Request req) {
        JSONArray help = (JSONArray) StubServer.dataJson("help.json");
        Map<String, String> icons = req.store().table("help_icons");
        for (Object c : help) {
            for (Object o : ((JSONObject) c).getJSONArray("lists")) {
                JSONObject item = (JSONObject) o;
                String icon = (String) item.remove("icon");
                String file = icons.computeIfAbsent(icon, k -> req.store().saveFile(png(k), "help.png"));
                item.put("thumb", StubServer.fileUrl(req, file));
            }
        }
        return Answer.ok(help);
    }

    private static byte[] png(String rgb) {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int color = new Color(Integer.parseInt(rgb, 16)).getRGB();
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 48; x++) {
                img.setRGB(x, y, color);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
