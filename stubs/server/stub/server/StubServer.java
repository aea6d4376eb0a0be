// Stand-in for the app's API server and its SatelLink ad service, for tests and local runs.
package stub.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * An in-memory HTTP server speaking the app's API (see MartinApis.kt): replies are
 * {"code":0,"msg":"ok","data":...}, errors a non-zero code and msg without data.
 * All state starts from stub-server-data.json at each {@link #start()}.
 */
public final class StubServer {
    private static final String DATA_RESOURCE = "stub-server-data.json";
    private static final Path DATA_FILE = Path.of("stubs/data/stub-server-data.json");
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final List<JsonElement> messages = new ArrayList<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();       // by mobile
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> pendingCodes = new HashMap<>(); // mobile -> code not yet used
    private final Map<String, String> lastCodes = new HashMap<>();    // mobile -> last code issued
    private final List<int[]> adReports = new ArrayList<>();
    private int nextUserId = 1;
    private int nextAccountId = 1;

    private StubServer() throws IOException {
        String raw = readData();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        data = JsonParser.parseString(raw.replace("{base}", base)).getAsJsonObject();
        completeData();
        data.getAsJsonArray("messages").forEach(messages::add); // newest first
        messages.sort(Comparator.comparing((JsonElement m) -> str(m, "created_at")).thenComparing(StubServer::id).reversed());
        registerRoutes();
        registerInspectionRoutes();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Binds 127.0.0.1 on a free port and returns the running server. */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer();
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:&lt;port&gt;/" */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to that mobile, or null. */
    public synchronized String smsCodeFor(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The (ad_id, event) pairs reported so far, in order. */
    public synchronized List<int[]> adReports() {
        List<int[]> copy = new ArrayList<>();
        for (int[] r : adReports) copy.add(r.clone());
        return copy;
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- data ----

    private static String readData() throws IOException {
        try (InputStream in = StubServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE)) {
            if (in != null) return new String(in.readAllBytes(), UTF_8);
        }
        if (Files.isReadable(DATA_FILE)) return Files.readString(DATA_FILE, UTF_8);
        throw new IOException("stub data not found: classpath " + DATA_RESOURCE + " or " + DATA_FILE);
    }

    /** Fills the fields the data file leaves out of ads and services (see its _readme). */
    private void completeData() {
        JsonObject adDefaults = data.getAsJsonObject("ad_defaults");
        for (Map.Entry<String, JsonElement> group : data.getAsJsonObject("ads").entrySet()) {
            for (JsonElement ad : group.getValue().getAsJsonArray()) {
                for (Map.Entry<String, JsonElement> d : adDefaults.entrySet()) {
                    if (!ad.getAsJsonObject().has(d.getKey())) ad.getAsJsonObject().add(d.getKey(), d.getValue().deepCopy());
                }
            }
        }
        JsonObject home = data.getAsJsonObject("home"), mine = data.getAsJsonObject("mine");
        List<JsonElement> services = new ArrayList<>(List.of(home.get("banner"), mine.get("hot_service")));
        home.getAsJsonArray("hot_icons").forEach(services::add);
        mine.getAsJsonArray("my_services").forEach(services::add);
        String[][] mirrors = {{"icon", "icon_url"}, {"service_title", "title"}, {"jump_url", "target"}, {"url", "target"}};
        for (JsonElement e : services) {
            JsonObject s = e.getAsJsonObject();
            for (String[] m : mirrors) if (!s.has(m[0])) s.add(m[0], s.get(m[1]));
            if (!s.has("comment")) s.add("comment", s.get("title"));
            if (!s.has("limit_user_type")) s.addProperty("limit_user_type", 1);
        }
    }

    private static int id(JsonElement o) {
        return o.getAsJsonObject().get("id").getAsInt();
    }

    private static String str(JsonElement o, String key) {
        JsonElement v = o.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static JsonArray page(List<JsonElement> all, int page, int size) {
        JsonArray out = new JsonArray();
        long from = (long) (Math.max(page, 1) - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get((int) i));
        return out;
    }

    private JsonObject category(int id) {
        for (JsonElement c : data.getAsJsonArray("categories")) if (id(c) == id) return c.getAsJsonObject();
        return null;
    }

    /** Expands the index-th article summary of a category into an Article. */
    private JsonObject article(JsonObject category, int index) {
        int cid = id(category);
        JsonObject a = new JsonObject();
        a.addProperty("create_time", LocalDateTime.of(2025, 6, 20, 9, 0).minusHours(index * 5L).format(TIME));
        a.addProperty("display_count", 300 + (index * 7919 + cid * 131) % 20000);
        JsonArray images = new JsonArray();
        for (int k = 1; k <= index % 4; k++) {
            JsonObject img = new JsonObject();
            img.addProperty("image_url", base + "img/news/" + cid + "-" + (index + 1) + "-" + k + ".jpg");
            images.add(img);
        }
        a.add("images", images);
        a.addProperty("out_url", base + "h5/news/" + cid + "/" + (index + 1));
        JsonObject theme = new JsonObject();
        theme.addProperty("theme", str(category, "theme"));
        a.add("primary_theme", theme);
        a.addProperty("summary", category.getAsJsonArray("articles").get(index).getAsString());
        return a;
    }

    // ---- users ----

    private final class User {
        final int id;
        final String mobile;
        final Set<Integer> read = new HashSet<>();
        final JsonObject wallet = data.getAsJsonObject("wallet_template").deepCopy();

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            o.addProperty("head_img", base + "img/avatar/default.png");
            o.addProperty("mobile", mobile);
            return o;
        }

        int unread() {
            return (int) messages.stream().filter(m -> !read.contains(id(m))).count();
        }

        JsonElement account() {
            return wallet.get("account");
        }
    }

    private User user(Req r) {
        User u = r.token == null ? null : tokens.get(r.token);
        if (u == null) throw new ApiError(401, "请先登录");
        return u;
    }

    private JsonObject login(String mobile) {
        User u = users.computeIfAbsent(mobile, m -> new User(nextUserId++, m));
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("expires_in", 7200);
        o.add("user_info", u.info());
        return o;
    }

    private JsonObject codeLogin(String mobile, String code) {
        if (code.isEmpty() || !code.equals(pendingCodes.get(mobile))) throw new ApiError(1002, "验证码错误");
        pendingCodes.remove(mobile);
        return login(mobile);
    }

    // ---- routes ----

    private void registerRoutes() {
        routes.put("POST api/sms/captcha", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError(1001, "手机号格式错误");
            String code = String.format("%06d", random.nextInt(1_000_000));
            pendingCodes.put(mobile, code);
            lastCodes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": " + code);
            return null;
        });
        routes.put("POST api/login/phone", r -> codeLogin(r.s("mobile"), r.s("code")));
        routes.put("POST api/login/wechat", r -> {
            if (r.s("wx_code").isEmpty()) throw new ApiError(1003, "微信授权失败");
            return codeLogin(r.s("mobile"), r.s("code"));
        });
        routes.put("POST api/login/shanyan", r -> {
            JsonElement mobile = data.getAsJsonObject("carrier_tokens").get(r.s("token"));
            if (mobile == null) throw new ApiError(1004, "一键登录失败");
            return login(mobile.getAsString());
        });
        routes.put("POST api/account/unregister", r -> {
            User u = user(r);
            users.remove(u.mobile);
            tokens.values().removeIf(t -> t == u);
            return null;
        });
        routes.put("GET api/user/info", r -> user(r).info());
        routes.put("GET api/messages", r -> {
            User u = user(r);
            int page = r.i("page", 1);
            JsonObject o = new JsonObject();
            o.addProperty("unreadNo", u.unread());
            o.add("messages", page(messages, page, PAGE_SIZE));
            if (page <= 1) messages.forEach(m -> u.read.add(id(m)));
            return o;
        });
        routes.put("GET api/messages/num", r -> user(r).unread());
        routes.put("GET api/mine/config", r -> {
            User u = r.token == null ? null : tokens.get(r.token);
            JsonObject o = data.getAsJsonObject("mine").deepCopy();
            o.add("user_info", u == null ? JsonNull.INSTANCE : u.info());
            o.addProperty("unread_msg", u == null ? 0 : u.unread());
            return o;
        });
        routes.put("GET api/wallet/info", r -> {
            JsonObject w = user(r).wallet, o = new JsonObject();
            for (String k : new String[]{"balance", "total_income", "account"}) o.add(k, w.get(k));
            return o;
        });
        routes.put("GET api/wallet/receipts", r -> {
            JsonObject o = new JsonObject();
            o.add("rclist", page(user(r).wallet.getAsJsonArray("receipts").asList(), r.i("page", 1), PAGE_SIZE));
            return o;
        });
        routes.put("GET api/wallet/withdrawals", r -> {
            JsonObject o = new JsonObject();
            o.add("wdlist", page(user(r).wallet.getAsJsonArray("withdrawals").asList(), r.i("page", 1), PAGE_SIZE));
            return o;
        });
        routes.put("POST api/wallet/account/bind", r -> {
            User u = user(r);
            requireAccountFields(r);
            if (!u.account().isJsonNull()) throw new ApiError(1006, "已绑定提现账户");
            JsonObject a = new JsonObject();
            a.addProperty("id", nextAccountId++);
            a.addProperty("name", r.s("name"));
            a.addProperty("account_number", r.s("account_number"));
            u.wallet.add("account", a);
            return a;
        });
        routes.put("POST api/wallet/account/update", r -> {
            User u = user(r);
            if (u.account().isJsonNull()) throw new ApiError(1007, "尚未绑定提现账户");
            requireAccountFields(r);
            JsonObject a = u.account().getAsJsonObject();
            a.addProperty("name", r.s("name"));
            a.addProperty("account_number", r.s("account_number"));
            return a;
        });
        routes.put("POST api/wallet/withdraw", r -> {
            User u = user(r);
            JsonElement account = u.account();
            if (account.isJsonNull() || id(account) != r.i("account_id", -1)) throw new ApiError(1008, "提现账户不存在");
            BigDecimal amount, balance = u.wallet.get("balance").getAsBigDecimal();
            try {
                amount = new BigDecimal(r.s("amount").trim()).setScale(2, RoundingMode.HALF_UP);
            } catch (NumberFormatException e) {
                throw new ApiError(1009, "提现金额无效");
            }
            if (amount.signum() <= 0) throw new ApiError(1009, "提现金额无效");
            if (amount.compareTo(balance) > 0) throw new ApiError(1009, "余额不足");
            u.wallet.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP));
            JsonObject rec = new JsonObject();
            rec.addProperty("amount", amount);
            rec.addProperty("amount_str", "-" + amount.toPlainString());
            rec.addProperty("status", "审核中");
            rec.addProperty("created_at", LocalDateTime.now().format(TIME));
            u.wallet.getAsJsonArray("withdrawals").asList().add(0, rec);
            return null;
        });
        routes.put("GET api/config/tabs", r -> data.get("app_config"));
        routes.put("GET api/config/token", r -> {
            JsonObject o = new JsonObject();
            JsonElement info = data.getAsJsonObject("popup_tokens").get(r.s("token"));
            o.add("popup_info", info == null ? JsonNull.INSTANCE : info);
            return o;
        });
        routes.put("GET api/config/search", r -> {
            String keyWord = r.s("key_word");
            for (JsonElement e : data.getAsJsonArray("search")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("type").getAsInt() == r.i("type", 0) && keyWord.contains(str(s, "keyword"))) return s.get("result");
            }
            throw new ApiError(1010, "未找到相关内容");
        });
        routes.put("GET api/home/info", r -> {
            JsonObject o = data.getAsJsonObject("home").deepCopy();
            JsonArray classify = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("categories")) {
                JsonObject copy = c.getAsJsonObject().deepCopy();
                copy.remove("articles");
                classify.add(copy);
            }
            o.add("we_article_news_classify", classify);
            return o;
        });
        routes.put("GET api/home/articles", r -> {
            JsonObject c = category(r.i("id", -1));
            int page = Math.max(r.i("page", 1), 1), size = r.i("size", PAGE_SIZE) > 0 ? r.i("size", PAGE_SIZE) : PAGE_SIZE;
            List<JsonElement> all = new ArrayList<>();
            if (c != null) for (int i = 0; i < c.getAsJsonArray("articles").size(); i++) all.add(article(c, i));
            JsonObject o = new JsonObject();
            o.add("articles", page(all, page, size));
            o.add("home_icons", new JsonArray());
            o.add("hot_cars", c != null && page == 1 ? data.get("hot_cars") : new JsonArray());
            return o;
        });
        routes.put("GET api/ad/list", r -> {
            JsonElement group = data.getAsJsonObject("ads").get(r.s("position"));
            return group == null ? new JsonArray() : group;
        });
        routes.put("POST api/ad/report", r -> {
            int adId = r.i("ad_id", Integer.MIN_VALUE), event = r.i("event", Integer.MIN_VALUE);
            if (adId == Integer.MIN_VALUE || event == Integer.MIN_VALUE) throw new ApiError(1000, "参数错误");
            adReports.add(new int[]{adId, event});
            return null;
        });
    }

    /** What a real server would send elsewhere, for the app's tests: the SMS inbox and the ad reports. */
    private void registerInspectionRoutes() {
        routes.put("GET stub/sms", r -> lastCodes.get(r.s("mobile")));
        routes.put("GET stub/ad-reports", r -> adReports);
    }

    private static void requireAccountFields(Req r) {
        if (r.s("name").isBlank() || r.s("account_number").isBlank()) throw new ApiError(1005, "请填写姓名和账号");
    }

    // ---- HTTP ----

    private interface Route {
        Object handle(Req r);
    }

    private record Req(Map<String, String> params, String token) {
        String s(String key) {
            return params.getOrDefault(key, "");
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (method.equals("GET") && path.startsWith("h5/")) {
                String title = path.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
                return;
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", "{\"code\":404,\"msg\":\"not found\"}");
                return;
            }
            Map<String, String> params = parseForm(ex.getRequestURI().getRawQuery());
            if (method.equals("POST")) params.putAll(parseForm(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : null;
            JsonObject reply = new JsonObject();
            synchronized (this) {
                try {
                    JsonElement result = gson.toJsonTree(route.handle(new Req(params, token)));
                    reply.addProperty("code", 0);
                    reply.addProperty("msg", "ok");
                    reply.add("data", result);
                } catch (ApiError e) {
                    reply.addProperty("code", e.code);
                    reply.addProperty("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, UTF_8), URLDecoder.decode(value, UTF_8));
        }
        return out;
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
