/*
 * Stand-in for the app maker's backend and for the app's video API: a small JSON server on the
 * loopback address, answering from backend-data.json beside it and from the state it keeps while
 * it runs (users, devices, feedback, orders). No request makes a user VIP or an order paid; only
 * the test calls setVip, markPaid and reply change that.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private static final int PAGE_SIZE = 10;
    private static final int SERIES_SIZE = 12;
    private static final int EXT_SERIES_SIZE = 6;

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> usersByKey = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, JsonObject> orders = new HashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(BackendServer.class.getResourceAsStream("backend-data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        InetSocketAddress address = http.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void setVip(String phone, String endDate) {
        JsonObject user = user(phone, null);
        user.addProperty("userType", "1");
        user.addProperty("endDate", endDate);
    }

    public synchronized void markPaid(String outTradeNo) {
        orders.get(outTradeNo).addProperty("paid", true);
    }

    /** Test-only: changes the value of a config row, as the backend's staff would. */
    public synchronized void setConfig(String keyword, String configValue) {
        data.getAsJsonObject("config").getAsJsonArray(keyword).get(0).getAsJsonObject().addProperty("configValue", configValue);
    }

    /** Test-only: the staff answers every unanswered feedback entry of this device. */
    public synchronized void reply(String deviceNo, String text) {
        for (JsonObject entry : feedback) {
            if (deviceNo.equals(entry.get("device").getAsString()) && entry.get("reply").getAsString().isEmpty()) {
                entry.addProperty("reply", text);
            }
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        JsonObject req = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
            req = body.isJsonObject() ? body.getAsJsonObject() : req;
        } else if (exchange.getRequestURI().getRawQuery() != null) {
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                req.addProperty(kv[0], kv.length > 1 ? kv[1] : "");
            }
        }
        if (path.startsWith("page/") && data.getAsJsonObject("pages").has(path.substring(5))) {
            JsonArray page = data.getAsJsonObject("pages").getAsJsonArray(path.substring(5));
            String title = page.get(0).getAsString();
            send(exchange, 200, "text/html", "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                    + title + "</h3><p>" + page.get(1).getAsString() + "</p></body></html>");
            return;
        }
        JsonObject answer = answer(path, req);
        if (answer == null) {
            send(exchange, 404, "application/json", "{\"code\":\"404\",\"msg\":\"not found\"}");
        } else {
            send(exchange, 200, "application/json", answer.toString());
        }
    }

    private JsonObject answer(String path, JsonObject req) {
        switch (path) {
            case "config":
                return ok(config(str(req, "keyword")));
            case "user/login":
                return login(req);
            case "user/info": {
                JsonObject user = usersByToken.get(str(req, "token"));
                return user == null ? result("401", "登录已失效，请重新登录") : ok(user);
            }
            case "device/add":
                devices.put(str(req, "deviceNo"), req);
                return ok(null);
            case "feedback/add":
                return addFeedback(req);
            case "feedback/list":
                return feedbackList(req);
            case "product/list":
                return ok(data.get("products"));
            case "order/create":
                return createOrder(req);
            case "order/status":
            case "order/notify":
                return orderStatus(req);
            case "order/success-list": {
                JsonObject answer = ok(null);
                answer.add("rows", data.get("succOrders"));
                return answer;
            }
            case "ad/position":
                // the ad platform of this position; its stand-in never fills
                return ok(data.get("adPosition"));
            case "ad/list":
                // success without data: there is no ad to show
                return result("0", "暂无广告");
            case "app/version": {
                JsonObject version = new JsonObject();
                version.addProperty("appCode", data.get("newestVersion").getAsString());
                return ok(version);
            }
            case "video/ext": {
                if (!str(req, "videoId").startsWith("1561") || !data.getAsJsonObject("series").has(str(req, "videoId"))) {
                    return result("1", "课程不存在");
                }
                JsonObject answer = videos(str(req, "videoId"), 1, EXT_SERIES_SIZE);
                answer.addProperty("code", "0");
                answer.addProperty("msg", "ok");
                return answer;
            }
            case "video/list": {
                return videos(str(req, "type"), Math.max(1, parseInt(str(req, "page"), 1)), PAGE_SIZE);
            }
            default:
                return null;
        }
    }

    private JsonArray config(String keyword) {
        JsonElement rows = data.getAsJsonObject("config").get(keyword);
        return rows == null ? new JsonArray() : JsonParser.parseString(rows.toString().replace("{base}", url())).getAsJsonArray();
    }

    private JsonObject login(JsonObject req) {
        boolean byPhone = !str(req, "phone").isEmpty();
        if (!byPhone && str(req, "openId").isEmpty()) {
            return result("1", "手机号不能为空");
        }
        JsonObject user = byPhone ? user(str(req, "phone"), null) : user("openid:" + str(req, "openId"), req);
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, user);
        JsonObject answer = ok(null);
        answer.addProperty("data", token);
        return answer;
    }

    private JsonObject user(String key, JsonObject profile) {
        return usersByKey.computeIfAbsent(key, k -> {
            JsonObject user = new JsonObject();
            String name = profile != null ? str(profile, "userName") : k.length() == 11 ? k.substring(0, 3) + "****" + k.substring(7) : k;
            user.addProperty("userName", name.isEmpty() ? "学员" + (usersByKey.size() + 1) : name);
            user.addProperty("avatar", profile != null ? str(profile, "avatar") : "");
            user.addProperty("userType", "0");
            user.addProperty("endDate", "");
            return user;
        });
    }

    private JsonObject addFeedback(JsonObject req) {
        if (str(req, "feed_back").trim().isEmpty() || str(req, "imei").isEmpty()) {
            return result("1", "反馈内容不能为空");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("device", str(req, "imei"));
        entry.addProperty("phone", str(req, "phone_num"));
        entry.addProperty("opinion", str(req, "feed_back"));
        entry.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entry.addProperty("reply", "");
        feedback.add(0, entry);
        return ok(null);
    }

    private JsonObject feedbackList(JsonObject req) {
        JsonArray mine = new JsonArray();
        for (JsonObject entry : feedback) {
            if (entry.get("device").getAsString().equals(str(req, "imei"))) {
                mine.add(entry);
            }
        }
        int size = Math.max(1, parseInt(str(req, "pageSize"), PAGE_SIZE));
        int from = (Math.max(1, parseInt(str(req, "pageIndex"), 1)) - 1) * size;
        JsonArray rows = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            rows.add(mine.get(i));
        }
        JsonObject answer = ok(null);
        answer.addProperty("total", String.valueOf(mine.size()));
        answer.add("rows", rows);
        return answer;
    }

    private JsonObject createOrder(JsonObject req) {
        if (!usersByToken.containsKey(str(req, "token"))) {
            return result("401", "请先登录");
        }
        for (JsonElement product : data.getAsJsonArray("products")) {
            if (str(product.getAsJsonObject(), "productId").equals(str(req, "productId"))) {
                int n = orders.size() + 1;
                JsonObject order = new JsonObject();
                order.addProperty("outTradeNo", "SF" + System.currentTimeMillis() + n);
                order.addProperty("prepayid", "PP" + n);
                order.addProperty("mwebUrl", "");
                order.addProperty("payDomain", "");
                JsonObject kept = order.deepCopy();
                kept.addProperty("productId", str(req, "productId"));
                kept.addProperty("token", str(req, "token"));
                kept.addProperty("payType", str(req, "payType"));
                kept.addProperty("paid", false);
                orders.put(str(order, "outTradeNo"), kept);
                return ok(order);
            }
        }
        return result("1", "商品不存在");
    }

    private JsonObject orderStatus(JsonObject req) {
        for (JsonObject order : orders.values()) {
            if (str(order, "outTradeNo").equals(str(req, "outTradeNo")) || str(order, "prepayid").equals(str(req, "prepayid"))) {
                JsonObject answer = ok(null);
                answer.addProperty("data", order.get("paid").getAsBoolean() ? "paid" : "unpaid");
                return answer;
            }
        }
        return result("1", "订单不存在");
    }

    private JsonObject videos(String id, int page, int size) {
        JsonObject series = data.getAsJsonObject("series");
        int total = !series.has(id) ? 0 : id.startsWith("1561") ? EXT_SERIES_SIZE : SERIES_SIZE;
        JsonArray lessons = data.getAsJsonArray(id.startsWith("1561") ? "extLessons" : "lessons");
        JsonArray rows = new JsonArray();
        for (int n = (page - 1) * size + 1; n <= Math.min(total, page * size); n++) {
            JsonObject row = new JsonObject();
            row.addProperty("title", series.get(id).getAsString() + " 第" + n + "课 " + lessons.get(n - 1).getAsString());
            row.addProperty("upVote", 100 + (Integer.parseInt(id) * 7 + n * 131) % 900);
            row.addProperty("link", url() + "media/" + id + "_" + n + ".mp4");
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", total);
        answer.add("rows", rows);
        return answer;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = result("0", "ok");
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        return s.matches("\\d+") ? Integer.parseInt(s) : fallback;
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
