// Stand-in for the face-device cloud the app reaches through MyHttpService (setting "face.url"): JSON POSTs to
// face/<method>; replies are {code, msg, data}, code 1000 on success, 1001 with the reason when refused.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

class FaceRoutes {
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_KEY = "YOUR_APP_KEY";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    static void register(HttpServer http, Store store) {
        Map<String, Function<JsonObject, Object>> routes = new HashMap<>();

        // GetFaceToken{appId, appKey, timestamp, sign = md5hex(appId + appKey + timestamp)} -> data: the token
        routes.put("face/getFaceToken", req -> {
            String ts = Json.need(req, "timestamp");
            if (!APP_ID.equals(Json.str(req, "appId")) || !APP_KEY.equals(Json.str(req, "appKey"))
                    || !md5(APP_ID + APP_KEY + ts).equals(Json.str(req, "sign")))
                throw new Refused("签名错误");
            String token = UUID.randomUUID().toString().replace("-", "");
            store.faceTokens.add(token);
            return token;
        });

        // FaceUidReq{appId, token, name} -> data: {guid} of a new person
        routes.put("face/getFaceUid", req -> {
            String token = token(store, req);
            Store.FacePerson p = new Store.FacePerson();
            p.guid = UUID.randomUUID().toString();
            p.name = Json.str(req, "name");
            if (Json.empty(p.name))
                throw new Refused("姓名不能为空");
            p.token = token;
            store.facePersons.add(p);
            return Json.map("guid", p.guid);
        });

        // SendFaceReq{appId, type, token, validLevel, img (base64 JPEG), guid}: keeps the image
        routes.put("face/sendFaceData", req -> {
            token(store, req);
            Store.FacePerson p = person(store, req);
            byte[] img;
            try {
                img = Base64.getDecoder().decode(Json.need(req, "img"));
            } catch (IllegalArgumentException e) {
                throw new Refused("图片格式错误");
            }
            if (img.length < 2 || (img[0] & 0xff) != 0xff || (img[1] & 0xff) != 0xd8)
                throw new Refused("图片格式错误");
            p.image = img;
            return null;
        });

        // BindFaceDevReq{appId, token, guid, deviceKeys}: binds a person with a face to the devices
        routes.put("face/bindFaceDev", req -> {
            token(store, req);
            Store.FacePerson p = person(store, req);
            if (p.image == null)
                throw new Refused("请先上传人脸");
            p.deviceKeys = Json.need(req, "deviceKeys");
            return null;
        });

        http.createContext("/face/", ex -> {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(ex.getRequestMethod() + " /" + path + " "
                    + (body.length() > 300 ? body.substring(0, 300) + "..." : body));
            Function<JsonObject, Object> route = routes.get(path);
            int status = 200;
            Map<String, Object> reply = new java.util.LinkedHashMap<>();
            if (route == null || !ex.getRequestMethod().equals("POST")) {
                status = 404;
                reply.put("code", 404);
                reply.put("msg", "not found");
            } else {
                try {
                    Object data;
                    synchronized (store) {
                        data = route.apply(JsonParser.parseString(body).getAsJsonObject());
                    }
                    reply.put("code", 1000);
                    reply.put("msg", "成功");
                    reply.put("data", data);
                } catch (Refused r) {
                    reply.put("code", 1001);
                    reply.put("msg", r.getMessage());
                    reply.put("data", null);
                } catch (RuntimeException e) {
                    reply.put("code", 1001);
                    reply.put("msg", "请求格式错误");
                    reply.put("data", null);
                }
            }
            String json = GSON.toJson(reply);
            System.out.println("  -> " + json);
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    /** The request's token; Refused unless the cloud issued it. */
    private static String token(Store store, JsonObject req) {
        String token = Json.str(req, "token");
        if (token == null || !store.faceTokens.contains(token))
            throw new Refused("token无效");
        return token;
    }

    private static Store.FacePerson person(Store store, JsonObject req) {
        Store.FacePerson p = store.facePerson(Json.need(req, "guid"));
        if (p == null)
            throw new Refused("人员不存在");
        return p;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
