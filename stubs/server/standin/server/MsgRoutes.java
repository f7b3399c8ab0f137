// Stand-in backend: push messages of a community, their unread counts and reading them.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class MsgRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // MsgCountReq{baseId, communityId} -> number of unread messages
        routes.put("app/appPushMessage/countSumNum", req -> {
            int n = 0;
            for (Store.Message m : visible(store, req))
                if (!store.readMessages.contains(Json.str(req, "baseId") + ":" + m.id))
                    n++;
            return n;
        });

        // MsgCountReq{baseId, communityId} -> [{dictType, dictCode, dictValue, num}] unread per group
        routes.put("app/appPushMessage/countNum", req -> {
            List<Store.Message> mine = visible(store, req);
            List<Object> list = new ArrayList<>();
            for (Store.Dict d : store.dicts) {
                if (!d.dictType.equals("push_message"))
                    continue;
                int n = 0;
                Store.Message last = null;
                for (Store.Message m : mine)
                    if (m.dictCode.equals(d.dictCode)) {
                        last = m;
                        if (!store.readMessages.contains(Json.str(req, "baseId") + ":" + m.id))
                            n++;
                    }
                list.add(Json.map("dictType", d.dictType, "dictCode", d.dictCode, "dictValue", d.dictValue, "num", n,
                        "name", last == null ? null : last.name, "createTime", last == null ? null : last.createTime));
            }
            return list;
        });

        // MsgAllReq{baseId, communityId, dictType, dictCode ("" = all), pageNum, pageSize}
        // -> {pageInfo:{list:[MsgGroupBean]}}, newest first; the listed messages become read
        routes.put("app/appPushMessage/selectAll", req -> {
            String userId = Json.need(req, "baseId");
            String dictCode = Json.str(req, "dictCode");
            List<Object> all = new ArrayList<>();
            List<Store.Message> shown = new ArrayList<>();
            for (Store.Message m : visible(store, req))
                if (Json.empty(dictCode) || dictCode.equals(m.dictCode))
                    shown.add(0, m);
            for (Store.Message m : shown)
                all.add(Json.map("id", m.id, "name", m.name, "content", m.content, "createTime", m.createTime,
                        "ifUrgent", m.ifUrgent, "type", m.type, "houseId", m.houseId, "communityId", m.communityId,
                        "baseId", m.baseId, "dictType", "push_message", "dictCode", m.dictCode, "dictValue", m.dictValue,
                        "ifRead", store.readMessages.contains(userId + ":" + m.id) ? "1" : "0"));
            Map<String, Object> page = Json.page(all, req);
            for (Object o : (List<?>) page.get("list"))
                store.readMessages.add(userId + ":" + ((Map<?, ?>) o).get("id"));
            return Json.map("pageInfo", page);
        });
    }

    /** Messages of the community for everyone or for this user, in the order sent. */
    private static List<Store.Message> visible(Store store, JsonObject req) {
        String userId = Json.need(req, "baseId");
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.messages)
            if (m.communityId.equals(Json.str(req, "communityId")) && (m.baseId == null || m.baseId.equals(userId)))
                list.add(m);
        return list;
    }
}
