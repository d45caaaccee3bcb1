// Stand-in for the app's server: one request as a handler sees it.
package stubserver;

import com.alibaba.fastjson.JSONObject;

public final class Request {

    public final String method;
    /** Without leading or trailing '/', e.g. "api/user/login". */
    public final String path;
    /** The JSON body, the query string and any plain multipart parts, merged. */
    public final JSONObject params;
    /** The header {@code token}, "" when absent. */
    public final String token;
    /** The multipart part named {@code file}, or null. */
    public final byte[] file;
    public final String fileName;
    private final StubServer server;
    private final String baseUrl;

    Request(StubServer server, String method, String path, JSONObject params, String token,
            byte[] file, String fileName, String baseUrl) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.params = params;
        this.token = token == null ? "" : token;
        this.file = file;
        this.fileName = fileName;
        this.baseUrl = baseUrl;
    }

    public Store store() {
        return server.store();
    }

    /** The server's own address as the client reached it, ending in '/'. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The param as trimmed text, whether it came as a string or a number; "" when absent. */
    public String str(String key) {
        Object v = params.get(key);
        return v == null ? "" : v.toString().trim();
    }

    /** Like {@link #str} but refuses an empty value with the message. */
    public String need(String key, String msgWhenEmpty) {
        String v = str(key);
        if (v.isEmpty()) {
            throw Answer.fail(msgWhenEmpty);
        }
        return v;
    }

    /** The param as a whole number, whether it came as a string or a number. */
    public int num(String key, int def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw Answer.fail("参数错误: " + key);
        }
    }

    /** The account the token belongs to; answers 401 "请先登录" when none. */
    public Store.Account account() {
        Store.Account a = store().byToken(token);
        if (a == null) {
            throw Answer.fail(Answer.NOT_LOGGED_IN, "请先登录");
        }
        return a;
    }
}
