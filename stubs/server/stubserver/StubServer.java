// Stand-in for the app's server: the HTTP core, routing, uploads and data files.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.stream.Stream;

public final class StubServer {

    /** Each area adds its routes here; a new area adds one line. */
    private static final List<Consumer<StubServer>> AREAS = List.of(
            AccountApi::install,
            CompanyApi::install,
            ResumeApi::install,
            PositionApi::install,
            HunterHomeApi::install,
            ChatApi::install,
            MineApi::install,
            SafetyApi::install,
            WalletApi::install,
            JobApi::install,
            VipApi::install,
            InterviewApi::install,
            CompanyHomeApi::install,
            NewsApi::install,
            CompanyMineApi::install,
            UserMineApi::install,
            SearchApi::install
    );

    public interface Handler {
        Answer handle(Request req) throws Exception;
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private StubServer() {
        route("api/upload/img", this::upload);
        for (Consumer<StubServer> area : AREAS) {
            area.accept(this);
        }
    }

    /** Starts a server with every area on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        String host = System.getProperty("stubserver.host", "127.0.0.1");
        s.http = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::exchange);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("[stubserver] listening at " + s.address());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's base address setting. */
    public String address() {
        return "http://" + http.getAddress().getHostString() + ":" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        try (Stream<Path> files = Files.walk(store.filesDir())) {
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** Adds (or replaces) the handler of a path such as "api/user/login". */
    public void route(String path, Handler handler) {
        routes.put(trim(path), handler);
    }

    /** The handler of a path, as {@link #route} set it. */
    public Handler handler(String path) {
        return routes.get(trim(path));
    }

    /** The full URL of a file kept by {@link Store#saveFile}. */
    public static String fileUrl(Request req, String storedName) {
        return req.baseUrl() + "files/" + storedName;
    }

    /** The folder of the server's own lists, {@code stubs/server/data} from the working directory. */
    public static Path dataDir() {
        return Path.of(System.getProperty("stubserver.data", "stubs/server/data"));
    }

    public static String dataText(String name) {
        try {
            return Files.readString(dataDir().resolve(name), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            throw Answer.fail(500, "数据文件缺失: " + name);
        }
    }

    /** A data file's JSON (an object or an array). */
    public static Object dataJson(String name) {
        return JSON.parse(dataText(name));
    }

    private Answer upload(Request req) {
        if (req.file == null) {
            throw Answer.fail("请选择文件");
        }
        String name = store.saveFile(req.file, req.fileName);
        JSONObject data = new JSONObject(true);
        data.put("id", name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
        data.put("path", fileUrl(req, name));
        return Answer.ok(List.of(data), "上传成功");
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = trim(ex.getRequestURI().getPath());
            if (path.startsWith("files/") && "GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path.substring("files/".length()));
                return;
            }
            Handler handler = routes.get(path);
            Answer answer;
            String shown = "";
            if (handler == null) {
                answer = Answer.error(404, "接口不存在: " + path);
            } else {
                try {
                    Request req = parse(ex, path);
                    shown = JSON.toJSONString(req.params) + (req.file == null ? "" : " +file " + req.file.length + "B");
                    synchronized (store) {
                        answer = handler.handle(req);
                    }
                } catch (Answer.Fail f) {
                    answer = f.answer;
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = Answer.error(500, "服务器错误: " + e);
                }
            }
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", answer.code);
            body.put("msg", answer.msg);
            body.put("data", answer.data);
            String text = JSON.toJSONString(body, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            System.out.println("[stubserver] " + ex.getRequestMethod() + " " + path + " " + shown
                    + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
            send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8",
                    text.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        Path file = store.filesDir().resolve(name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !Files.isRegularFile(file)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Request parse(HttpExchange ex, String path) throws IOException {
        JSONObject params = new JSONObject(true);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            putForm(params, query);
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        byte[] file = null;
        String fileName = null;
        if (type.startsWith("multipart/form-data")) {
            for (Part part : multipart(body, boundary(ex.getRequestHeaders().getFirst("Content-Type")))) {
                if ("file".equals(part.name)) {
                    file = part.bytes;
                    fileName = part.fileName;
                } else if (part.fileName == null) {
                    params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                }
            }
        } else if (type.startsWith("application/x-www-form-urlencoded") && body.length > 0 && body[0] != '{') {
            putForm(params, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    params.putAll(JSON.parseObject(text));
                } catch (RuntimeException e) {
                    throw Answer.fail("请求体不是 JSON 对象");
                }
            }
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
        return new Request(this, ex.getRequestMethod(), path, params,
                ex.getRequestHeaders().getFirst("token"), file, fileName, base);
    }

    private static void putForm(JSONObject params, String form) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final class Part {
        String name;
        String fileName;
        byte[] bytes;
    }

    private static String boundary(String contentType) {
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") ? b.substring(1, b.length() - 1) : b;
            }
        }
        throw Answer.fail("multipart 缺少 boundary");
    }

    private static List<Part> multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            Part part = new Part();
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-disposition")) {
                    part.name = attr(line, "name");
                    part.fileName = attr(line, "filename");
                }
            }
            int end = next - 2;
            part.bytes = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            if (part.name != null) {
                parts.add(part);
            }
            at = next;
        }
        return parts;
    }

    private static String attr(String line, String key) {
        for (String p : line.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String trim(String path) {
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }
}
