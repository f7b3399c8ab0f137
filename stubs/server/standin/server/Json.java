// Stand-in backend: small helpers to read request fields and build reply shapes.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** The field as a string, or null when absent or JSON null. */
    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The field as a string that must be present and non-empty. */
    static String need(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isEmpty())
            throw new Refused("缺少参数" + key);
        return s;
    }

    static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        if (s == null || s.isEmpty())
            return def;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Refused("参数错误" + key);
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** An ordered map from alternating keys and values. */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** {pageNum, pageSize, total, list} for page pageNum (from 1) of the list. */
    static Map<String, Object> page(List<?> all, JsonObject req) {
        int pageNum = Math.max(1, num(req, "pageNum", 1));
        int pageSize = num(req, "pageSize", 10);
        if (pageSize <= 0)
            pageSize = 10;
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return map("pageNum", pageNum, "pageSize", pageSize, "total", all.size(),
                "list", new ArrayList<>(all.subList(from, to)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today(int plusDays) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + plusDays * 86400000L));
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
