// Stand-in backend: the ID-check service the app's IdCardVerification asks (GET /idcheck?idNo=&name=), answering
// as the app's IDCardInfo: respCode "0000" when the name is given and idNo is 18 digits whose last one is the
// ISO 7064 MOD 11-2 check digit, else "0001".
package standin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class IdCheckRoutes {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        String idNo = q.getOrDefault("idNo", "");
        String name = q.getOrDefault("name", "");
        boolean ok = !name.isEmpty() && valid(idNo);
        System.out.println("GET /idcheck " + idNo + " " + name + " -> " + ok);
        byte[] body = new Gson().toJson(Json.map("name", name, "idNo", idNo, "respCode", ok ? "0000" : "0001",
                "respMessage", ok ? "身份证信息匹配" : "身份证信息不匹配")).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static boolean valid(String idNo) {
        if (!idNo.matches("\\d{17}[0-9Xx]"))
            return false;
        int sum = 0;
        for (int i = 0; i < 17; i++)
            sum += (idNo.charAt(i) - '0') * WEIGHT[i];
        return Character.toUpperCase(idNo.charAt(17)) == CHECK.charAt(sum % 11);
    }
}
