/*
 * Stand-in for the app's two servers, which cannot be had here: the doctor API (the app's base URL,
 * relative "rest/..." paths) and the member API ("/member/rest/member/..." on www.member-host.example,
 * pointed at this machine by stubs/hosts). One in-memory store loaded from seed.json does the real
 * work; DoctorApi and MemberApi register the endpoints.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int PORT = Integer.getInteger("standin.port", 80);
    /** Where uploaded files are served back from. */
    public static final String FILES_URL = "http://localhost/files/";

    /** One endpoint: takes the request and returns the answer's jsondata. */
    public interface Endpoint {
        JsonElement handle(Request request) throws ApiError;
    }

    /** A refusal: answered with HTTP 200, this code and message, or with an HTTP status of its own. */
    public static final class ApiError extends Exception {
        final String code;
        final int status;

        public ApiError(String code, String message) {
            this(code, message, 200);
        }

        public ApiError(String code, String message, int status) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    /** A request's query and form values, and the file parts of a multipart body in the order sent. */
    public static final class Request {
        public final Map<String, String> params = new HashMap<>();
        /** Per file part: its field (a field may repeat, as contact-admin's "files" does), file name and bytes. */
        public final List<String> uploadFields = new ArrayList<>();
        public final List<String> uploadNames = new ArrayList<>();
        public final List<byte[]> uploads = new ArrayList<>();
        /** Extra top-level fields of the answer beside code, message and jsondata. */
        public final JsonObject extra = new JsonObject();

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public String require(String name) throws ApiError {
            String value = get(name).trim();
            if (value.isEmpty()) {
                throw new ApiError("1", "缺少参数 " + name);
            }
            return value;
        }
    }

    public static final Gson GSON = new Gson();
    public static JsonObject store;
    static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, Endpoint> DOCTOR = new HashMap<>();
    private static final Map<String, Endpoint> MEMBER = new HashMap<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("stand-in server on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts the server once per process, with the store loaded anew from seed.json. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        reset();
        DoctorApi.register(DOCTOR);
        MemberApi.register(MEMBER);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", StandInServer::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Loads the store from seed.json, dropping whatever was changed. */
    public static synchronized void reset() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/seed.json")) {
            store = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        FILES.clear();
    }

    /** The sign the app's Util computes: MD5 of appkey, timestamp and that key's secret, in hex. */
    public static String sign(String appkey, String timestamp) {
        String secret = "200002".equals(appkey) ? "doctor-side-secret" : "member-side-secret";
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((appkey + timestamp + secret).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").trim();
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("/files/")) {
            String name = path.substring("/files/".length());
            byte[] file = FILES.get(name);
            if (file == null) {
                synchronized (StandInServer.class) {
                    file = DoctorApi.file(name);
                }
            }
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file,
                    name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png");
            return;
        }
        JsonObject answer;
        int status = 200;
        try {
            Map<String, Endpoint> api;
            String appkey;
            String name;
            if (path.startsWith("/member/rest/member/")) {
                api = MEMBER;
                appkey = "200001";
                name = path.substring("/member/rest/member/".length());
            } else if (path.startsWith("/rest/")) {
                api = DOCTOR;
                appkey = "200002";
                name = path.substring("/rest/".length());
            } else {
                throw new ApiError("404", "没有这个接口", 404);
            }
            Request request = new Request();
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            }
            if (!appkey.equals(request.get("appkey"))) {
                throw new ApiError("401", "appkey 不正确");
            }
            if (!sign(appkey, request.get("timestamp")).equals(request.get("sign"))) {
                throw new ApiError("402", "签名不正确");
            }
            Endpoint endpoint = api.get(name);
            if (endpoint == null) {
                throw new ApiError("404", "没有这个接口", 404);
            }
            JsonElement data;
            synchronized (StandInServer.class) {
                data = endpoint.handle(request);
            }
            answer = request.extra;
            answer.addProperty("code", "0");
            if (!answer.has("message")) {
                answer.addProperty("message", "成功");
            }
            answer.add("jsondata", data);
        } catch (ApiError e) {
            status = e.status;
            answer = new JsonObject();
            answer.addProperty("code", e.code);
            answer.addProperty("message", e.getMessage());
            if (status == 413) {
                exchange.sendResponseHeaders(413, -1);
                exchange.close();
                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer = new JsonObject();
            answer.addProperty("code", "500");
            answer.addProperty("message", "服务器错误: " + e);
        }
        send(exchange, status, GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    /** Stores an uploaded file and returns the absolute URL it is served at. */
    public static String saveFile(String name, byte[] data) {
        String key = System.nanoTime() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        FILES.put(key, data);
        return FILES_URL + key;
    }

    /** The store's list under the key (made empty if missing). */
    static JsonArray list(String key) {
        if (!store.has(key)) {
            store.add(key, new JsonArray());
        }
        return store.getAsJsonArray(key);
    }

    /** The items of the store's list whose fields have the values given as field, value, field, value... */
    static List<JsonObject> where(String key, String... match) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : list(key)) {
            JsonObject item = element.getAsJsonObject();
            boolean all = true;
            for (int i = 0; i < match.length; i += 2) {
                all &= str(item, match[i]).equals(match[i + 1]);
            }
            if (all) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first item that matches, or null. */
    public static JsonObject find(String key, String... match) {
        List<JsonObject> found = where(key, match);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The first item that matches, or a refusal with the message. */
    static JsonObject one(String message, String key, String... match) throws ApiError {
        JsonObject item = find(key, match);
        if (item == null) {
            throw new ApiError("1", message);
        }
        return item;
    }

    /** A field as text, "" when missing. */
    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Full years from a "yyyy-MM-dd" birthday to today. */
    static int age(String birthday) {
        return Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears();
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4, Math.max(split + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                request.uploadFields.add(name);
                request.uploadNames.add(fileName);
                request.uploads.add(content);
            } else {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
