/*
 * Backend stand-in, not the app's real server (which can't be had): a small local HTTP server (JDK
 * HttpServer + Gson) written from the app's Retrofit calls, with in-memory state seeded from
 * /backend/seed.json. Each area's endpoints live in one XxxRoutes class; state lives in Store.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    // The envelope that base.bean.BaseBean / base.rx.RxResult / fitment.api.RxInterceptor read.
    static final String CODE = "code", MSG = "message", DATA = "data";
    static final int OK = 200, FAIL = 400, SESSION_ENDED = 101, REAL_NAME = 501, ERROR = 500;

    /** A route answers the data of a successful envelope, or throws Fail. */
    interface Route {
        Object handle(Req r);
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    final Store store;
    final Gson gson = new Gson();
    private final Map<String, Route> routes = new HashMap<>(), pages = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService pool;
    private byte[] placeholder;

    BackendServer(Store store) {
        this.store = store;
        LoginRoutes.add(this);
        HomeRoutes.add(this);
        ShopRoutes.add(this);
        OrderRoutes.add(this);
        ProjectRoutes.add(this);
        RoleRoutes.add(this);
        MeRoutes.add(this);
    }

    /** The seed: seed.json, then each area's seed-AREA.json, their top-level keys merged. */
    static final String[] SEEDS = {"seed", "seed-home", "seed-shop", "seed-order", "seed-project", "seed-role", "seed-me"};

    /** Paths are matched without case (the app writes both /api/Order/... and /api/order/...). */
    void on(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    /** A GET page: the route answers an HTML String or the bytes of a download. */
    void page(String path, Route route) {
        pages.put(path.toLowerCase(), route);
    }

    /** The route an earlier area put on a path, or null (a later area may answer its own cases first). */
    Route route(String path) {
        return routes.get(path.toLowerCase());
    }

    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            JsonObject seed = new JsonObject();
            for (String name : SEEDS) {
                try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("/backend/" + name + ".json"), StandardCharsets.UTF_8)) {
                    new Gson().fromJson(in, JsonObject.class).entrySet().forEach(e -> seed.add(e.getKey(), e.getValue()));
                }
            }
            BackendServer s = new BackendServer(new Store(seed));
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.http.createContext("/", s::serve);
            s.pool = Executors.newFixedThreadPool(4);
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public String captchaFor(String sign) {
        synchronized (store) {
            return store.captchas.get(sign);
        }
    }

    public String smsCodeFor(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        s.store.out = System.out;
        System.out.println("后端替身已启动: " + s.url() + "  (短信验证码在此打印)");
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.equalsIgnoreCase("/api/util/get_verify_img")) {
                    String code = captchaCode();
                    synchronized (store) {
                        store.captchas.put(new Req(this, ex).p("sign"), code);
                    }
                    send(ex, 200, "image/png", png(captcha(code)));
                } else if (path.matches("(?i).*\\.(png|jpe?g|gif|webp)$") || path.startsWith("/uploads/")) {
                    if (placeholder == null) placeholder = png(placeholderImage());
                    send(ex, 200, "image/png", placeholder);
                } else if (pages.containsKey(path.toLowerCase())) {
                    Object o;
                    synchronized (store) {
                        o = pages.get(path.toLowerCase()).handle(new Req(this, ex));
                    }
                    if (o instanceof byte[]) send(ex, 200, "application/octet-stream", (byte[]) o);
                    else send(ex, 200, "text/html; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            Route route = routes.get(path.toLowerCase());
            JsonObject env = new JsonObject();
            if (route == null) {
                env.addProperty(CODE, 404);
                env.addProperty(MSG, "接口不存在: " + path);
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = route.handle(new Req(this, ex));
                    }
                    env.addProperty(CODE, OK);
                    env.addProperty(MSG, "操作成功");
                    // Never a null data: the app's Rx chain can't pass a null on.
                    env.add(DATA, data == null ? new JsonObject() : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
                } catch (Fail f) {
                    env.addProperty(CODE, f.code);
                    env.addProperty(MSG, f.getMessage());
                    env.add(DATA, new JsonObject());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty(CODE, ERROR);
            env.addProperty(MSG, "服务器错误: " + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private String captchaCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private BufferedImage captcha(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(random.nextInt(0xFFFFFF)).brighter());
            g.drawLine(random.nextInt(100), random.nextInt(40), random.nextInt(100), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 8 + i * 23, 30 + random.nextInt(5) - 2);
        }
        g.dispose();
        return img;
    }

    private static BufferedImage placeholderImage() {
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xCCCCCC));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        return img;
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", o);
        return o.toByteArray();
    }

    /** One request: query, form and multipart fields in one map, uploaded files apart. */
    static class Req {
        final BackendServer server;
        final HttpExchange ex;
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.ex = ex;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            byte[] body = ex.getRequestBody().readAllBytes();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            }
        }

        private void parseForm(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                params.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        // The body is read as ISO-8859-1, one char per byte, so file bytes survive the split.
        private void parseMultipart(String body, String boundary) {
            for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                byte[] bytes = value.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(name, bytes);
                else params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** A field's value, "" when absent. */
        String p(String name) {
            return params.getOrDefault(name, "");
        }

        /** The session's member: the token comes in a "token" header or a "token" field. */
        Store.Member member() {
            String token = ex.getRequestHeaders().getFirst("token");
            if (token == null || token.isEmpty()) token = p("token");
            Store.Member m = server.store.byToken.get(token);
            if (m == null) throw new Fail(SESSION_ENDED, "登录已失效，请重新登录");
            return m;
        }

        /** The session's member, who must have passed real-name verification (else code 501). */
        Store.Member verifiedMember() {
            Store.Member m = member();
            if (!m.verified) throw new Fail(REAL_NAME, "请先完成实名认证");
            return m;
        }

        /** An absolute URL on this server for a stored image path ("" stays ""). */
        String img(String path) {
            if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
            return "http://" + ex.getRequestHeaders().getFirst("Host") + path;
        }
    }
}
