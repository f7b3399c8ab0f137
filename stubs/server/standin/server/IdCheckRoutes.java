// Stand-in for the outside ID-check service (GET /idcheck?idNo=..&name=.., header "Authorization: APPCODE .."):
// replies the app's IDCardInfo JSON; respCode "0000" when the number is a valid 18-digit ID (date and
// ISO 7064 MOD 11-2 check digit) and a name is given, else a non-matching code.
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

class IdCheckRoutes {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    static void register(HttpServer http) {
        http.createContext("/idcheck", IdCheckRoutes::handle);
    }

    private static void handle(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        // The Authorization header is only printed, never checked, so a request with a missing or
        // wrong app code still gets a normal reply.
        System.out.println("GET /idcheck " + query + " " + ex.getRequestHeaders().getFirst("Authorization"));
        Map<String, Object> reply = check(query.get("idNo"), query.get("name"));
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        System.out.println("  -> " + new String(bytes, StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, Object> check(String idNo, String name) {
        if (name == null || name.trim().isEmpty())
            return Json.map("respCode", "0003", "respMessage", "姓名不能为空");
        if (idNo == null || !idNo.matches("[1-9]\\d{16}[0-9Xx]") || !isDate(idNo.substring(6, 14)))
            return Json.map("respCode", "0004", "respMessage", "身份证号格式错误");
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (idNo.charAt(i) - '0') * WEIGHT[i];
        // The name is never compared with the number, so any non-empty name passes. Code 0008 here
        // only means the check digit is wrong.
        if (Character.toUpperCase(idNo.charAt(17)) != CHECK.charAt(sum % 11))
            return Json.map("respCode", "0008", "respMessage", "身份证号与姓名不一致");
        String birthday = idNo.substring(6, 14);
        return Json.map("respCode", "0000", "respMessage", "身份证信息匹配", "name", name, "idNo", idNo,
                "sex", (idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女", "birthday", birthday,
                "age", String.valueOf(Integer.parseInt(Json.today(0).substring(0, 4)) - Integer.parseInt(birthday.substring(0, 4))));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setLenient(false);
        try {
            f.parse(yyyyMMdd);
            return yyyyMMdd.compareTo("1900") > 0;
        } catch (ParseException e) {
            return false;
        }
    }
}
