// Stand-in for the GoOrder server (stubs/server), written from the app's calls; it is not the company's server.
package goorder.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the app's calls (AuthApi, GoOrderApi, TokenApi, VersionApi) on 127.0.0.1 from the data of a seed file.
 * Tests start it in-process: {@code StubServer.start(0, Paths.get("stubs/server/seed.json"))}.
 */
public final class StubServer {

    private static final Set<String> FINAL_STATUSES = Set.of("CLOSED", "REJECTED", "CANCELED");
    private static final Set<String> TRACKING = Set.of("NEW", "PREPARATION", "READY", "DELIVERY", "RECEIVED");
    private static final Map<String, String> ORDER_CALLS = Map.of("receive", "POST", "pay", "POST", "accept", "PUT",
            "start_delivery", "POST", "reject", "PUT", "ready", "POST", "tracking_status", "PUT", "driver", "POST");
    private static final Set<String> NOT_IN_ORGANIZATION_JSON = Set.of("settings", "stores", "payment_methods", "drivers", "orders");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().setPrettyPrinting().create();
    private final Seed seed;
    private final Tokens tokens;
    private final HttpServer http;
    private final List<JsonObject> calls = new ArrayList<>();
    private final List<JsonObject> coordinates = new ArrayList<>();
    private boolean log;

    private StubServer(int port, Path seedFile) throws IOException {
        seed = new Seed(seedFile);
        tokens = new Tokens(seed.root.get("access_token_ttl_seconds").getAsLong());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts it on 127.0.0.1:{@code port} (0 = a free port) with the data of {@code seedFile}. */
    public static StubServer start(int port, Path seedFile) throws IOException {
        StubServer server = new StubServer(port, seedFile);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Phone numbers recorded with calls/record, oldest first. */
    public synchronized List<String> calls(long organizationId) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject call : ofOrganization(calls, organizationId)) {
            numbers.add(Seed.text(call, "phone_number"));
        }
        return numbers;
    }

    /** Coordinates sent for a driver, oldest first: {"latitude", "longitude", "recorded_at"}. */
    public synchronized List<JsonObject> coordinates(long organizationId, long driverId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject point : ofOrganization(coordinates, organizationId)) {
            if (point.get("driver_id").getAsLong() == driverId) {
                found.add(point.deepCopy());
            }
        }
        return found;
    }

    /** Copies of the organization's orders as the server holds them now. */
    public synchronized List<JsonObject> orders(long organizationId) {
        List<JsonObject> copies = new ArrayList<>();
        organizationData(organizationId).getAsJsonArray("orders").forEach(order -> copies.add(order.getAsJsonObject().deepCopy()));
        return copies;
    }

    /**
     * Adds an order, or replaces the one with the same id; an absent id gets the next free number, an absent created_at
     * now, and updated_at is set to now (relative dates such as "now-5m" are read as in the seed). Answers the stored copy.
     */
    public synchronized JsonObject addOrder(long organizationId, JsonObject order) {
        JsonObject stored = Seed.resolveDates(order.deepCopy()).getAsJsonObject();
        JsonArray orders = organizationData(organizationId).getAsJsonArray("orders");
        if (Seed.text(stored, "id") == null) {
            long max = 0;
            for (JsonElement organization : seed.array("organizations")) {
                for (JsonElement other : seed.array(organization.getAsJsonObject(), "orders")) {
                    max = Math.max(max, Long.parseLong(Seed.text(other.getAsJsonObject(), "id")));
                }
            }
            stored.addProperty("id", String.valueOf(max + 1));
        }
        if (Seed.text(stored, "created_at") == null) {
            stored.addProperty("created_at", Seed.now());
        }
        stored.addProperty("updated_at", Seed.now());
        JsonObject existing = Seed.find(orders, "id", Seed.text(stored, "id"));
        if (existing != null) {
            orders.remove(existing);
        }
        orders.add(stored);
        return stored.deepCopy();
    }

    /** Makes every access token issued so far expired (their refresh tokens stay usable). */
    public synchronized void expireAccessTokens() {
        tokens.expireAll();
    }

    /** Arguments: [port, default 8080] [seed file, default stubs/server/seed.json]. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path seedFile = Paths.get(args.length > 1 ? args[1] : "stubs/server/seed.json");
        StubServer server = start(port, seedFile);
        server.log = true;
        System.out.println("GoOrder server stand-in on http://127.0.0.1:" + server.port() + " (seed " + seedFile + "); Ctrl+C stops it");
        Thread.currentThread().join();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            reply = route(exchange);
        } catch (Fail fail) {
            status = fail.status;
            reply = fail.body;
        } catch (NumberFormatException e) {
            status = 400;
            reply = Fail.api(400, "invalid_request", "A number is needed: " + e.getMessage(), null).body;
        } catch (RuntimeException e) {
            status = 500;
            reply = Fail.api(500, "server_error", String.valueOf(e), null).body;
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        if (status == 401) {
            exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
        if (log) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " -> " + status);
        }
    }

    private JsonElement route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        if (path.endsWith("/oauth/token")) {
            expect(method, "POST");
            // as OAuth 2.0 has it, the token request's parameters come in its form body, not in its address
            return token(query(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.endsWith("/api/app/version")) {
            expect(method, "GET");
            return versions(exchange, query);
        }
        if (path.equals("/api/me")) {
            expect(method, "GET");
            return me(query);
        }
        String[] parts = path.substring(1).split("/");
        if (parts.length < 3 || !parts[0].equals("api")) {
            throw Fail.api(404, "not_found", "No such endpoint: " + path, null);
        }
        JsonObject role = role(exchange, parts[1]);
        JsonObject organization = organizationData(Long.parseLong(parts[1]));
        String call = method + " " + String.join("/", Arrays.copyOfRange(parts, 2, parts.length));
        switch (call) {
            case "GET stores": return wrap(page(stores(organization), query));
            case "GET settings": return wrap(seed.array(organization, "settings"));
            case "GET me": return wrap(organizationRole(organization, role));
            case "GET payment_methods": return wrap(page(seed.array(organization, "payment_methods"), query));
            case "GET orders/today": return wrap(page(todayOrders(organization, query), query));
            case "GET drivers": return wrap(page(seed.array(organization, "drivers"), query));
            case "POST calls/record": return wrap(recordCall(organization, role, query));
            case "GET calls/record": return wrap(list(ofOrganization(calls, organization.get("id").getAsLong())));
            default: break;
        }
        if (parts.length == 5 && parts[2].equals("orders")) {
            return wrap(changeOrder(method, organization, parts[3], parts[4], query, exchange));
        }
        if (parts.length == 5 && parts[2].equals("drivers") && parts[4].equals("coordinates")) {
            return wrap(driverCoordinates(method, organization, parts[3], exchange));
        }
        throw Fail.api(404, "not_found", "No such endpoint: " + method + " " + path, null);
    }

    private JsonObject token(Map<String, List<String>> query) {
        String grantType = param(query, "grant_type");
        String clientId = param(query, "client_id");
        JsonObject client = Seed.find(seed.array("clients"), "client_id", clientId);
        if (client == null || !Seed.text(client, "client_secret").equals(param(query, "client_secret"))) {
            throw Fail.oauth(401, "invalid_client", "Bad client credentials");
        }
        if (grantType == null || !client.getAsJsonArray("grants").contains(new JsonPrimitive(grantType))) {
            throw Fail.oauth(400, "unsupported_grant_type", "Grant type not allowed for this client: " + grantType);
        }
        switch (grantType) {
            case "password":
                JsonObject user = Seed.find(seed.array("users"), "login", param(query, "username"));
                if (user == null || !Seed.text(user, "password").equals(param(query, "password"))
                        || "false".equals(Seed.text(user, "enable"))) {
                    throw Fail.oauth(400, "invalid_grant", "Bad User Credentials");
                }
                return tokens.issue(user.get("id").getAsLong(), clientId);
            case "refresh_token":
                return tokens.refresh(param(query, "refresh_token"), clientId);
            default:
                return tokens.issue(null, clientId);
        }
    }

    private JsonObject me(Map<String, List<String>> query) {
        Tokens.Grant grant = tokens.check(param(query, "access_token"));
        if (grant == null || grant.userId == null) {
            throw Fail.oauth(401, "invalid_token", "Invalid access token: " + param(query, "access_token"));
        }
        JsonObject user = Seed.find(seed.array("users"), "id", String.valueOf(grant.userId));
        JsonObject me = new JsonObject();
        for (String key : new String[] {"id", "email", "name", "enable"}) {
            me.add(key, user.get(key));
        }
        if (query.getOrDefault("include", List.of()).contains("organizations")) {
            JsonArray organizations = new JsonArray();
            for (JsonElement membership : user.getAsJsonArray("organizations")) {
                JsonObject organization = organizationData(membership.getAsJsonObject().get("id").getAsLong()).deepCopy();
                NOT_IN_ORGANIZATION_JSON.forEach(organization::remove);
                organizations.add(organization);
            }
            me.add("organizations", organizations);
        }
        return me;
    }

    private JsonArray versions(HttpExchange exchange, Map<String, List<String>> query) {
        Tokens.Grant grant = tokens.check(bearer(exchange));
        if (grant == null || grant.userId != null) {
            throw Fail.oauth(401, "invalid_token", "A live client_credentials access token is needed");
        }
        String appType = param(query, "appType");
        List<String> statuses = query.getOrDefault("statuses", List.of());
        JsonArray found = new JsonArray();
        for (JsonElement version : seed.array("app_versions")) {
            JsonObject object = version.getAsJsonObject();
            if ((appType == null || appType.equals(Seed.text(object, "app_type")))
                    && (statuses.isEmpty() || statuses.contains(Seed.text(object, "status")))) {
                found.add(object);
            }
        }
        return found;
    }

    /** The user's membership ({"id", "role_name", "permissions"}) in the organization, after the bearer token is checked. */
    private JsonObject role(HttpExchange exchange, String organizationId) {
        Tokens.Grant grant = tokens.check(bearer(exchange));
        if (grant == null) {
            throw Fail.api(401, "invalid_token", "Invalid or expired access token", null);
        }
        JsonObject user = grant.userId == null ? null : Seed.find(seed.array("users"), "id", String.valueOf(grant.userId));
        JsonObject role = user == null ? null : Seed.find(user.getAsJsonArray("organizations"), "id", organizationId);
        if (role == null) {
            throw Fail.api(403, "forbidden", "No access to organization " + organizationId, null);
        }
        role = role.deepCopy();
        role.addProperty("user_id", grant.userId);
        return role;
    }

    private JsonObject organizationRole(JsonObject organization, JsonObject role) {
        JsonObject user = Seed.find(seed.array("users"), "id", Seed.text(role, "user_id"));
        JsonObject json = new JsonObject();
        json.add("id", organization.get("id"));
        json.add("name", organization.get("name"));
        json.add("alias", organization.get("alias"));
        json.add("role_name", role.get("role_name"));
        json.add("permissions", role.get("permissions"));
        json.add("intercom_id", user.get("intercom_id"));
        return json;
    }

    private JsonArray stores(JsonObject organization) {
        JsonArray stores = new JsonArray();
        for (JsonElement element : seed.array(organization, "stores")) {
            JsonObject store = element.getAsJsonObject().deepCopy();
            JsonArray containers = new JsonArray();
            for (JsonElement id : store.getAsJsonArray("payment_method_ids")) {
                JsonObject container = new JsonObject();
                container.addProperty("id", store.get("id").getAsLong() * 1000 + id.getAsLong());
                container.add("payment_method", paymentMethod(organization, id.getAsString(), "payment_method_ids"));
                container.add("updated_at", store.get("updated_at"));
                containers.add(container);
            }
            store.remove("payment_method_ids");
            store.add("payment_methods", containers);
            stores.add(store);
        }
        return stores;
    }

    private JsonObject paymentMethod(JsonObject organization, String id, String field) {
        JsonObject method = Seed.find(seed.array(organization, "payment_methods"), "id", id);
        if (method == null) {
            throw Fail.api(400, "not_found", "No payment method " + id, field);
        }
        return method;
    }

    private JsonArray todayOrders(JsonObject organization, Map<String, List<String>> query) {
        String fromDate = param(query, "fromDate");
        Date from = fromDate == null
                ? Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant())
                : Seed.parse(Seed.QUERY_DATE, fromDate, true);
        if (from == null) {
            throw Fail.api(400, "invalid_date", "Expected yyyy-MM-dd HH:mm:ss (UTC)", "fromDate");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : seed.array(organization, "orders")) {
            JsonObject order = element.getAsJsonObject();
            Date created = Seed.parse(Seed.JSON_DATE, Seed.text(order, "created_at"), false);
            Date updated = Seed.parse(Seed.JSON_DATE, Seed.text(order, "updated_at"), false);
            if (created != null && !created.before(from) || updated != null && !updated.before(from)) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingLong(order -> Long.parseLong(Seed.text(order, "id"))));
        return list(found);
    }

    private JsonObject changeOrder(String method, JsonObject organization, String orderId, String call,
                                   Map<String, List<String>> query, HttpExchange exchange) throws IOException {
        if (!ORDER_CALLS.containsKey(call)) {
            throw Fail.api(404, "not_found", "No such order call: " + call, null);
        }
        expect(method, ORDER_CALLS.get(call));
        JsonObject order = Seed.find(seed.array(organization, "orders"), "id", orderId);
        if (order == null) {
            throw Fail.api(404, "not_found", "Order " + orderId + " not found", null);
        }
        if (FINAL_STATUSES.contains(Seed.text(order, "status"))) {
            throw Fail.api(400, "order_closed", "Order " + orderId + " is closed (" + Seed.text(order, "status") + ")", null);
        }
        switch (call) {
            case "accept":
                Date at = Seed.parse(Seed.QUERY_DATE, param(query, "estimated_preparation_at"), false);
                if (at == null) {
                    throw Fail.api(400, "invalid_date", "Expected yyyy-MM-dd HH:mm:ss", "estimated_preparation_at");
                }
                order.addProperty("status", "ACCEPTED");
                order.addProperty("accepted_at", Seed.now());
                order.addProperty("estimated_preparation_at", Seed.format(at));
                order.addProperty("tracking_status", "PREPARATION");
                break;
            case "reject":
                order.addProperty("status", "REJECTED");
                order.addProperty("reason", param(query, "reason"));
                break;
            case "tracking_status":
                String tracking = param(query, "tracking_status");
                if (!TRACKING.contains(String.valueOf(tracking))) {
                    throw Fail.api(400, "invalid_value", "Expected one of " + TRACKING, "tracking_status");
                }
                order.addProperty("tracking_status", tracking);
                break;
            case "driver":
                order.add("driver", driver(organization, body(exchange)));
                break;
            case "start_delivery":
                order.add("driver", driver(organization, body(exchange)));
                order.addProperty("tracking_status", "DELIVERY");
                break;
            case "pay":
                JsonObject paymentMethod = paymentMethod(organization, Seed.text(body(exchange), "payment_method_id"), "payment_method_id");
                order.add("payment_method_id", paymentMethod.get("id"));
                order.add("payment_method_name", paymentMethod.get("name"));
                order.addProperty("payment_status", "PAID");
                break;
            case "ready":
                order.addProperty("tracking_status", "READY");
                break;
            default: // receive
                order.addProperty("tracking_status", "RECEIVED");
                order.addProperty("status", "CLOSED");
        }
        order.addProperty("updated_at", Seed.now());
        return order;
    }

    /** The order's driver ({"id", "name"}) named by {"driver_id": "<id>"}; JSON null when the id is absent or null. */
    private JsonElement driver(JsonObject organization, JsonObject body) {
        String driverId = Seed.text(body, "driver_id");
        if (driverId == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject driver = Seed.find(seed.array(organization, "drivers"), "id", driverId);
        if (driver == null) {
            throw Fail.api(400, "not_found", "No driver " + driverId, "driver_id");
        }
        JsonObject json = new JsonObject();
        json.add("id", driver.get("id"));
        json.add("name", driver.get("name"));
        return json;
    }

    private JsonObject recordCall(JsonObject organization, JsonObject role, Map<String, List<String>> query) {
        String phoneNumber = param(query, "phone_number");
        if (phoneNumber == null || phoneNumber.isBlank()) {
            throw Fail.api(400, "required", "A phone number is needed", "phone_number");
        }
        JsonObject call = new JsonObject();
        call.add("organization_id", organization.get("id"));
        call.addProperty("phone_number", phoneNumber);
        call.add("user_id", role.get("user_id"));
        call.addProperty("recorded_at", Seed.now());
        calls.add(call);
        return call;
    }

    private JsonElement driverCoordinates(String method, JsonObject organization, String driverId, HttpExchange exchange) throws IOException {
        if (Seed.find(seed.array(organization, "drivers"), "id", driverId) == null) {
            throw Fail.api(404, "not_found", "No driver " + driverId, null);
        }
        if (method.equals("GET")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject point : ofOrganization(coordinates, organization.get("id").getAsLong())) {
                if (Seed.text(point, "driver_id").equals(driverId)) {
                    found.add(point);
                }
            }
            return list(found);
        }
        expect(method, "POST");
        JsonObject body = body(exchange);
        JsonObject point = new JsonObject();
        point.add("organization_id", organization.get("id"));
        point.addProperty("driver_id", Long.parseLong(driverId));
        for (String key : new String[] {"latitude", "longitude"}) {
            JsonElement value = body.get(key);
            if (value == null || !value.isJsonPrimitive() || !value.getAsJsonPrimitive().isNumber()) {
                throw Fail.api(400, "required", "A number is needed", key);
            }
            point.add(key, value);
        }
        point.addProperty("recorded_at", Seed.now());
        coordinates.add(point);
        return point;
    }

    private JsonObject organizationData(long organizationId) {
        JsonObject organization = Seed.find(seed.array("organizations"), "id", String.valueOf(organizationId));
        if (organization == null) {
            throw Fail.api(404, "not_found", "No organization " + organizationId, null);
        }
        return organization;
    }

    private static List<JsonObject> ofOrganization(List<JsonObject> records, long organizationId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : records) {
            if (record.get("organization_id").getAsLong() == organizationId) {
                found.add(record);
            }
        }
        return found;
    }

    /** Page {@code page} (0-based) of {@code size} items; without a size, page 0 holds everything. */
    private static JsonArray page(JsonArray all, Map<String, List<String>> query) {
        int page = Integer.parseInt(query.getOrDefault("page", List.of("0")).get(0));
        String size = param(query, "size");
        int length = size == null ? Integer.MAX_VALUE : Integer.parseInt(size);
        JsonArray slice = new JsonArray();
        for (long i = (long) page * length; i < Math.min(all.size(), (long) page * length + length); i++) {
            slice.add(all.get((int) i));
        }
        return slice;
    }

    private static JsonArray list(List<JsonObject> objects) {
        JsonArray array = new JsonArray();
        objects.forEach(array::add);
        return array;
    }

    private static JsonObject wrap(JsonElement data) {
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("errors", new JsonArray());
        return response;
    }

    private static void expect(String method, String expected) {
        if (!method.equals(expected)) {
            throw Fail.api(405, "method_not_allowed", "Expected " + expected, null);
        }
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.regionMatches(true, 0, "Bearer ", 0, 7) ? header.substring(7).trim() : null;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Fail.api(400, "invalid_request", "A JSON object is needed as the body", null);
        }
    }

    private static String param(Map<String, List<String>> query, String name) {
        List<String> values = query.get(name);
        return values == null ? null : values.get(0);
    }

    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                query.computeIfAbsent(name, key -> new ArrayList<>()).add(value);
            }
        }
        return query;
    }
}
