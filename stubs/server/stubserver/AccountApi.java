// Stand-in for the app's server: accounts, SMS codes, WeChat sign-in and the agreement texts.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;

public final class AccountApi {

    private AccountApi() {
    }

    static void install(StubServer s) {
        s.route("api/sms/code", AccountApi::smsCode);
        s.route("api/user/register", AccountApi::register);
        s.route("api/user/login", AccountApi::login);
        s.route("api/user/login_code", AccountApi::loginCode);
        s.route("api/user/forget_pwd", AccountApi::forgetPwd);
        s.route("api/user/info", AccountApi::userInfo);
        s.route("api/company/info", AccountApi::companyInfo);
        s.route("api/wx/access_token", AccountApi::wxAccessToken);
        s.route("api/wx/userinfo", AccountApi::wxUserInfo);
        s.route("api/wx/check", AccountApi::wxCheck);
        s.route("api/wx/bind_phone", AccountApi::wxBindPhone);
        s.route("api/agreement", AccountApi::agreement);
    }

    private static String mobile(Request req) {
        String mobile = req.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw Answer.fail("请输入正确的手机号");
        }
        return mobile;
    }

    private static void checkCode(Request req, String mobile) {
        if (!req.store().checkCode(mobile, req.need("code", "请输入验证码"))) {
            throw Answer.fail("验证码错误");
        }
    }

    private static String password(Request req) {
        String password = req.need("password", "请输入密码");
        if (password.length() < 6 || password.length() > 12) {
            throw Answer.fail("请输入6~12位密码");
        }
        return password;
    }

    private static int utype(Request req) {
        int utype = req.num("utype", 0);
        if (utype != 1 && utype != 2) {
            throw Answer.fail("请选择身份");
        }
        return utype;
    }

    private static Answer loggedIn(Request req, Store.Account a, String msg) {
        if (a.extra.getBooleanValue("cancelled")) {
            throw Answer.fail("该账号已注销");
        }
        req.store().newToken(a);
        return Answer.ok(a.loginJson(), msg);
    }

    private static Answer smsCode(Request req) {
        String mobile = mobile(req);
        String code = req.store().newCode(mobile);
        // The code is printed to the server console instead of being sent by SMS, so a tester
        // reads it from the log to register, log in, reset a password or bind WeChat.
        System.out.println("[stubserver] SMS code for " + mobile + " (type " + req.str("type") + "): " + code);
        return Answer.ok(null, "验证码已成功发送");
    }

    private static Answer register(Request req) {
        String mobile = mobile(req);
        checkCode(req, mobile);
        String password = password(req);
        int utype = utype(req);
        if (req.store().byMobile(mobile) != null) {
            throw Answer.fail("该手机号已注册");
        }
        req.store().useCode(mobile);
        Store.Account a = req.store().createAccount(mobile, password, utype);
        // The invite page registers with the inviter's code (api/invite/share "code").
        if (req.store().account(req.str("invite_code")) != null) {
            a.extra.put("inviter", req.str("invite_code"));
        }
        a.extra.put("reg_time", new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        return loggedIn(req, a, "注册成功");
    }

    private static Answer login(Request req) {
        String mobile = req.need("mobile", "请输入手机号");
        String password = req.need("password", "请输入密码");
        Store.Account a = req.store().byMobile(mobile);
        if (a == null || !password.equals(a.password)) {
            throw Answer.fail("账号或密码错误");
        }
        return loggedIn(req, a, "登录成功");
    }

    private static Answer loginCode(Request req) {
        String mobile = mobile(req);
        checkCode(req, mobile);
        Store.Account a = req.store().byMobile(mobile);
        if (a == null) {
            throw Answer.fail("该手机号未注册");
        }
        req.store().useCode(mobile);
        return loggedIn(req, a, "登录成功");
    }

    private static Answer forgetPwd(Request req) {
        String mobile = mobile(req);
        checkCode(req, mobile);
        String password = password(req);
        Store.Account a = req.store().byMobile(mobile);
        if (a == null) {
            throw Answer.fail("该手机号未注册");
        }
        req.store().useCode(mobile);
        a.password = password;
        a.token = null;
        return Answer.ok(null, "密码修改成功");
    }

    private static Answer userInfo(Request req) {
        Store.Account a = req.account();
        if (a.profile == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(a.profile);
        data.put("vip_status", CompanyHomeApi.vipStatus(a));
        return Answer.ok(data);
    }

    private static Answer companyInfo(Request req) {
        Store.Account a = req.account();
        if (a.company == null) {
            return Answer.error(Answer.NO_PROFILE, "请先设置资料");
        }
        JSONObject data = new JSONObject(true);
        data.putAll(a.company);
        data.put("vip_status", CompanyHomeApi.vipStatus(a));
        return Answer.ok(data);
    }

    // WeChat stand-in: the code the app gets back stands for one WeChat user.

    private static Answer wxAccessToken(Request req) {
        String code = req.need("code", "code 不能为空");
        // The openid and access_token are SHA-256 hashes of the code, so the same code always
        // gives the same user, can be exchanged again and gives a token that is kept with no
        // expiry. WeChat accepts a code only once, lets access tokens expire and gives each user
        // an openid unrelated to the code.
        String openid = "o" + hash("openid:" + code).substring(0, 27);
        String token = hash("token:" + code);
        req.store().<String>table("wx_tokens").put(token, openid);
        JSONObject data = new JSONObject(true);
        data.put("access_token", token);
        data.put("openid", openid);
        return Answer.ok(data);
    }

    private static Answer wxUserInfo(Request req) {
        String openid = req.str("openid");
        if (openid.isEmpty() || !openid.equals(req.store().<String>table("wx_tokens").get(req.str("access_token")))) {
            throw Answer.fail("access_token 无效");
        }
        Map<String, String> avatars = req.store().table("wx_avatars");
        String file = avatars.get(openid);
        if (file == null) {
            file = req.store().saveFile(avatar(openid), "avatar.png");
            avatars.put(openid, file);
        }
        JSONObject data = new JSONObject(true);
        data.put("openid", openid);
        // The nickname and avatar are made up from the openid: its last four characters, and a
        // solid 64×64 PNG coloured from its hash, saved once per openid. WeChat returns the user's
        // own nickname and picture.
        data.put("nickname", "微信用户" + openid.substring(openid.length() - 4));
        data.put("headimgurl", StubServer.fileUrl(req, file));
        return Answer.ok(data);
    }

    private static Answer wxCheck(Request req) {
        Store.Account a = req.store().byOpenid(req.need("openid", "openid 不能为空"));
        if (a == null) {
            return Answer.error(1000, "请绑定手机号码");
        }
        return loggedIn(req, a, "登录成功");
    }

    private static Answer wxBindPhone(Request req) {
        String openid = req.need("openid", "openid 不能为空");
        String mobile = mobile(req);
        checkCode(req, mobile);
        Store store = req.store();
        Store.Account a = store.byMobile(mobile);
        Store.Account bound = store.byOpenid(openid);
        if (bound != null && bound != a) {
            throw Answer.fail("该微信已绑定其他手机号");
        }
        if (a != null && a.openid != null && !a.openid.equals(openid)) {
            throw Answer.fail("该手机号已绑定其他微信");
        }
        if (a == null) {
            a = store.createAccount(mobile, null, req.str("utype").isEmpty() ? 1 : utype(req));
            if (!req.str("nikeName").isEmpty()) {
                a.username = req.str("nikeName");
            }
        }
        if (a.avatars == null || a.avatars.isEmpty()) {
            a.avatars = req.str("headimgurl");
        }
        a.openid = openid;
        store.useCode(mobile);
        return loggedIn(req, a, "绑定成功");
    }

    private static Answer agreement(Request req) {
        // One text per type: agreement_<type>.txt ("userAgree", "privacy"; areas may add more).
        String type = req.str("type");
        if (!type.matches("\\w+") || !java.nio.file.Files.isRegularFile(StubServer.dataDir().resolve("agreement_" + type + ".txt"))) {
            throw Answer.fail("参数错误: type");
        }
        return Answer.ok(StubServer.dataText("agreement_" + type + ".txt"));
    }

    private static String hash(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain square PNG in a colour taken from the openid. */
    private static byte[] avatar(String openid) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = new Color(Integer.parseInt(hash(openid).substring(0, 6), 16));
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, color.getRGB());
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
