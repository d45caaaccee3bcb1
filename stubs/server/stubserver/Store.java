// Stand-in for the app's server: everything it knows, kept in memory.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The server runs every handler while holding this object's lock, so handlers need no locking
 * of their own; test code reading it from another thread should synchronize on it.
 */
public class Store {

    public static class Account {
        public final String id;
        public String mobile;
        public String password;
        /** 1 = job seeker, 2 = recruiter. */
        public int utype;
        public String token;
        public String username;
        public String avatars = "";
        public String openid;
        /** The job seeker's resume, null until set. */
        public JSONObject profile;
        /** The recruiter's company, null until set. */
        public JSONObject company;
        /** Anything else an area wants to keep on the account. */
        public final JSONObject extra = new JSONObject(true);

        Account(String id) {
            this.id = id;
        }

        /** The account as the app's RegisterBean. */
        public JSONObject loginJson() {
            JSONObject o = new JSONObject(true);
            o.put("id", id);
            o.put("utype", utype);
            o.put("token", token);
            o.put("mobile", mobile);
            o.put("username", username);
            o.put("avatars", avatars);
            return o;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Long> counters = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Map<String, ?>> tables = new HashMap<>();
    private final Path filesDir;

    public Store() {
        try {
            filesDir = Files.createTempDirectory("stubserver-files");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Forgets every record but keeps counting ids: each test starts from an empty server. */
    public synchronized void clear() {
        accounts.clear();
        codes.clear();
        tables.clear();
    }

    /** 1, 2, 3... for each kind ("account", "file", "position"...) on its own. */
    public synchronized String nextId(String kind) {
        long n = counters.merge(kind, 1L, Long::sum);
        return String.valueOf(n);
    }

    public synchronized Map<String, Account> accounts() {
        return accounts;
    }

    public synchronized Account account(String id) {
        return id == null ? null : accounts.get(id);
    }

    public synchronized Account byMobile(String mobile) {
        for (Account a : accounts.values()) {
            if (a.mobile != null && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (token.equals(a.token)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account byOpenid(String openid) {
        if (openid == null || openid.isEmpty()) {
            return null;
        }
        for (Account a : accounts.values()) {
            if (openid.equals(a.openid)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account createAccount(String mobile, String password, int utype) {
        Account a = new Account(nextId("account"));
        a.mobile = mobile;
        a.password = password;
        a.utype = utype;
        a.username = mobile != null && mobile.length() >= 4
                ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + a.id;
        accounts.put(a.id, a);
        return a;
    }

    /** Gives the account a new token; the old one stops working. */
    public synchronized String newToken(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        return a.token;
    }

    /** Makes and keeps a 6-digit SMS code for the mobile, replacing the one before. */
    public synchronized String newCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(mobile, code);
        return code;
    }

    /** The code last made for the mobile and not used yet, or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public synchronized boolean checkCode(String mobile, String code) {
        String kept = codes.get(mobile);
        // A code sent as a number loses its leading zeros.
        return kept != null && code != null && !code.isEmpty()
                && kept.replaceFirst("^0+", "").equals(code.replaceFirst("^0+", ""));
    }

    /** A code works once. */
    public synchronized void useCode(String mobile) {
        codes.remove(mobile);
    }

    /** A named map an area keeps its records in (insertion order), made on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Map<String, T> table(String name) {
        return (Map<String, T>) tables.computeIfAbsent(name, k -> new LinkedHashMap<String, T>());
    }

    public Path filesDir() {
        return filesDir;
    }

    /** Keeps the bytes under the files folder; answers the stored name. */
    public synchronized String saveFile(byte[] bytes, String originalName) {
        String ext = "";
        if (originalName != null) {
            int dot = originalName.lastIndexOf('.');
            if (dot >= 0 && dot < originalName.length() - 1) {
                ext = originalName.substring(dot).replaceAll("[^.A-Za-z0-9]", "");
            }
        }
        String name = nextId("file") + ext;
        try {
            Files.write(filesDir.resolve(name), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return name;
    }
}
