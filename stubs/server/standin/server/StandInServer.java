// Stand-in backend for the app's server (the real one can't be had): every request is a POST to a path
// under the root with a JSON body (multipart/form-data for upload); replies are
// {"flag":true,"code":200,"message":"","data":...} or, when a handler refuses, flag false / code 500.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Function<JsonObject, Object>> routes = new HashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(url());
        AccountRoutes.register(routes, store);
        CommunityRoutes.register(routes, store);
        HouseRoutes.register(routes, store);
        ServiceRoutes.register(routes, store);
        PayRoutes.register(routes, store);
        AccessRoutes.register(routes, store);
        ShopRoutes.register(routes, store);
        MsgRoutes.register(routes, store);
        RongRoutes.register(routes);
        OldRoutes.register(routes, store);
        FaceRoutes.register(http, store);
        http.createContext("/", this::handle);
        IdCheckRoutes.register(http);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stand-in server on " + server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        boolean multipart = type != null && type.startsWith("multipart/form-data");
        System.out.println(ex.getRequestMethod() + " /" + path
                + (multipart ? " (multipart, " + body.length + " bytes)" : " " + new String(body, StandardCharsets.UTF_8)));
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                byte[] file;
                synchronized (store) {
                    file = store.files.get(path.substring("files/".length()));
                }
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
                return;
            }
            Function<JsonObject, Object> route = routes.get(path);
            if (route == null || !ex.getRequestMethod().equals("POST")) {
                send(ex, 404, "{\"flag\":false,\"code\":404,\"message\":\"not found\",\"data\":null}");
                return;
            }
            JsonObject req = multipart ? parts(body, type) : parse(body);
            Map<String, Object> reply = new java.util.LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    data = route.apply(req);
                }
                reply.put("flag", true);
                reply.put("code", 200);
                reply.put("message", "");
                reply.put("data", data);
            } catch (Refused r) {
                reply.put("flag", false);
                reply.put("code", 500);
                reply.put("message", r.getMessage());
                reply.put("data", null);
            }
            String json = GSON.toJson(reply);
            System.out.println("  -> " + (json.length() > 300 ? json.substring(0, 300) + "..." : json));
            send(ex, 200, json);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "{\"flag\":false,\"code\":500,\"message\":\"" + e.getClass().getSimpleName() + "\",\"data\":null}");
        }
    }

    private static JsonObject parse(byte[] body) {
        String s = new String(body, StandardCharsets.UTF_8).trim();
        if (s.isEmpty())
            return new JsonObject();
        JsonElement e = JsonParser.parseString(s);
        if (!e.isJsonObject())
            throw new Refused("请求格式错误");
        return e.getAsJsonObject();
    }

    /** multipart/form-data as {"parts":[{name, filename, contentType, data (base64)}]}. */
    private static JsonObject parts(byte[] body, String contentType) {
        String boundary = contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        JsonArray list = new JsonArray();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-')
                break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0)
                break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            JsonObject part = new JsonObject();
            part.addProperty("name", head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1"));
            part.addProperty("filename", head.contains("filename=\"")
                    ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null);
            part.addProperty("contentType", head.matches("(?is).*content-type:.*")
                    ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : null);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            part.addProperty("data", Base64.getEncoder().encodeToString(data));
            list.add(part);
            at = next;
        }
        JsonObject req = new JsonObject();
        req.add("parts", list);
        return req;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++)
                if (hay[i + j] != needle[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
