/*
 * ApiStub: a stand-in for the app's API server (hosts api.example and api.service.example), which
 * cannot be had. Plain Java on com.sun.net.httpserver.HttpServer and Gson, bound to 127.0.0.1.
 *
 * Data: stub-data.json (stubs/data, read from the class path, else from stubs/data/stub-data.json
 * under the working directory). Every answer is computed from that data, the state kept here
 * (registrations, purchases, reactions, applications) and the request.
 *
 * Requests: query parameters are read from the URL query for GET and POST alike (the app sends its
 * fields there); a POST body is recorded but not read. Every request is recorded; see requests().
 *
 * Replies: ApiResponse JSON {"code", "msg", "data"}. A good request gets HTTP 200 with code 200 and
 * msg "ok". Rule for bad requests: a missing or malformed field, an unknown id or product is
 * refused with HTTP 400, an unknown method or path with HTTP 404; "code" then holds the same
 * number, "msg" says why and "data" is null.
 *
 * Endpoints:
 *   GET  /api/globetrotter/wanderer      config (default_language, is_show_community, is_check, comment_url)
 *   POST /api/globetrotter/trekking      device_id -> token, invite_code, balance (same again for the same id)
 *   GET  /api/adventure/journey          banners
 *   GET  /api/excursion/backpack         products with list (contacts) and question_list
 *   GET  /api/voyage/roadtrip            tips; optional tip_type keeps only that type
 *   POST /api/excursion/passport         product_id -> the recorded purchase
 *   GET  /api/explore/destination        page, count -> list, total_count, total_page (empty list past the end)
 *   POST /api/explore/itinerary          id, action_target (1 star, 2 clap, 3 hot, 4 like, 5 smile),
 *                                        action_type (1 takes the reaction, 2 takes it back) -> the updated item
 *   POST /api/globetrotter/accommodation name, email, country, age, daily_salary, working_hours, job
 *                                        -> the stored application's application_id
 *
 * Flags: -Dstub.check=true|false and -Dstub.community=true|false override config.is_check and
 * config.is_show_community of the data file (read on each request).
 *
 * Run alone: java -cp <gson jar>:<classes> stub.ApiStub [port]   (port 0 or none = a free port)
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiStub {

    /** One request as the stub received it. */
    public static final class Recorded {
        public final String method;
        public final String path;
        /** The query as sent, still percent-encoded (null when there was none). */
        public final String rawQuery;
        /** The decoded query parameters in their order. */
        public final Map<String, String> query;
        public final Headers headers;
        public final String body;

        Recorded(String method, String path, String rawQuery, Map<String, String> query, Headers headers, String body) {
            this.method = method;
            this.path = path;
            this.rawQuery = rawQuery;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + query + (body.isEmpty() ? "" : " body=" + body);
        }
    }

    /** A refused request: its HTTP status (also the reply's code) and why. */
    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private static final String[] REACTIONS = {null, "star", "clap", "hot", "like", "smile"};
    private static final String[] FORM_FIELDS = {"name", "email", "country", "age", "daily_salary", "working_hours", "job"};

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final JsonObject data;
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> registrations = new HashMap<>();
    private final List<JsonObject> purchases = new ArrayList<>();
    private final List<JsonObject> applications = new ArrayList<>();

    private ApiStub(int port) throws IOException {
        data = loadData();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiStub start(int port) throws IOException {
        ApiStub stub = new ApiStub(port);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Every request received so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiStub serving api.example and api.service.example at http://127.0.0.1:" + stub.port() + "/");
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = ApiStub.class.getResourceAsStream("/stub-data.json");
        try (Reader reader = in != null
                ? new InputStreamReader(in, StandardCharsets.UTF_8)
                : Files.newBufferedReader(Paths.get("stubs/data/stub-data.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = parseQuery(rawQuery);
        Headers headers = new Headers();
        headers.putAll(exchange.getRequestHeaders());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(new Recorded(method, path, rawQuery, query, headers, body));

        int status = 200;
        String msg = "ok";
        JsonElement result = null;
        try {
            result = route(method + " " + path, query);
        } catch (Refused refused) {
            status = refused.status;
            msg = refused.getMessage();
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", status);
        reply.addProperty("msg", msg);
        reply.add("data", result);
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonElement route(String endpoint, Map<String, String> q) throws Refused {
        switch (endpoint) {
            case "GET /api/globetrotter/wanderer":
                return config();
            case "POST /api/globetrotter/trekking":
                return register(required(q, "device_id"));
            case "GET /api/adventure/journey":
                return data.get("banners");
            case "GET /api/excursion/backpack":
                return data.get("products");
            case "GET /api/voyage/roadtrip":
                return tips(q.containsKey("tip_type") ? number(q, "tip_type") : null);
            case "POST /api/excursion/passport":
                return purchase(number(q, "product_id"));
            case "GET /api/explore/destination":
                return feedPage(number(q, "page"), number(q, "count"));
            case "POST /api/explore/itinerary":
                return react(number(q, "id"), number(q, "action_target"), number(q, "action_type"));
            case "POST /api/globetrotter/accommodation":
                return apply(q);
            default:
                throw new Refused(404, "no such endpoint: " + endpoint);
        }
    }

    private JsonObject config() {
        JsonObject config = data.getAsJsonObject("config").deepCopy();
        String check = System.getProperty("stub.check");
        String community = System.getProperty("stub.community");
        if (check != null) config.addProperty("is_check", Boolean.parseBoolean(check));
        if (community != null) config.addProperty("is_show_community", Boolean.parseBoolean(community));
        return config;
    }

    private JsonObject register(String deviceId) {
        return registrations.computeIfAbsent(deviceId, id -> {
            JsonObject account = new JsonObject();
            account.addProperty("token", UUID.randomUUID().toString());
            account.addProperty("invite_code", String.format("INV%04d", registrations.size() + 1));
            account.addProperty("balance", data.get("register_balance").getAsString());
            return account;
        });
    }

    private JsonArray tips(Integer tipType) {
        JsonArray tips = new JsonArray();
        for (JsonElement tip : data.getAsJsonArray("tips")) {
            if (tipType == null || tip.getAsJsonObject().get("tip_type").getAsInt() == tipType) tips.add(tip);
        }
        return tips;
    }

    private JsonObject purchase(int productId) throws Refused {
        JsonObject product = byId(data.getAsJsonArray("products"), productId);
        if (product == null) throw new Refused(400, "unknown product_id " + productId);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", purchases.size() + 1);
        order.addProperty("product_id", productId);
        order.addProperty("name", product.get("name").getAsString());
        order.addProperty("amount", product.get("stimulate_amount").getAsString());
        purchases.add(order);
        return order;
    }

    private JsonObject feedPage(int page, int count) throws Refused {
        if (page < 1 || count < 1) throw new Refused(400, "page and count must be at least 1");
        JsonArray feed = data.getAsJsonArray("feed");
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(feed.size(), page * count); i++) list.add(feed.get(i));
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("total_count", feed.size());
        result.addProperty("total_page", (feed.size() + count - 1) / count);
        return result;
    }

    private JsonObject react(int id, int target, int type) throws Refused {
        JsonObject item = byId(data.getAsJsonArray("feed"), id);
        if (item == null) throw new Refused(400, "unknown id " + id);
        if (target < 1 || target >= REACTIONS.length) throw new Refused(400, "unknown action_target " + target);
        if (type != 1 && type != 2) throw new Refused(400, "unknown action_type " + type);
        String flag = "is_" + REACTIONS[target];
        String total = "total_" + REACTIONS[target];
        boolean taken = item.get(flag).getAsBoolean();
        if (taken != (type == 1)) {
            item.addProperty(flag, type == 1);
            item.addProperty(total, item.get(total).getAsInt() + (type == 1 ? 1 : -1));
        }
        return item;
    }

    private JsonObject apply(Map<String, String> q) throws Refused {
        JsonObject application = new JsonObject();
        application.addProperty("application_id", applications.size() + 1);
        for (String field : FORM_FIELDS) application.addProperty(field, required(q, field));
        applications.add(application);
        JsonObject result = new JsonObject();
        result.add("application_id", application.get("application_id"));
        return result;
    }

    private static JsonObject byId(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return item.getAsJsonObject();
        }
        return null;
    }

    private static String required(Map<String, String> q, String name) throws Refused {
        String value = q.get(name);
        if (value == null || value.trim().isEmpty()) throw new Refused(400, "missing " + name);
        return value;
    }

    private static int number(Map<String, String> q, String name) throws Refused {
        String value = required(q, name);
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Refused(400, "not a number: " + name);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return query;
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
