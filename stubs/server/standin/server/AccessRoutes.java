// Stand-in backend: visitor passes.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class AccessRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // AddRecordReq{type "1".."6", baseId, communityId, houseId, validTime yyyy-MM-dd, validNumber, releaseType}
        routes.put("app/app/insertAll", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            HouseRoutes.approved(store, u.id, Json.str(req, "houseId"));
            int type = Json.num(req, "type", 0);
            if (type < 1 || type > 6)
                throw new Refused("请选择来访类型");
            String validTime = Json.need(req, "validTime");
            if (!validTime.matches("\\d{4}-\\d{2}-\\d{2}"))
                throw new Refused("日期格式错误");
            Store.Visit v = new Store.Visit();
            v.id = store.newId();
            v.baseId = u.id;
            v.communityId = Json.str(req, "communityId");
            v.houseId = Json.str(req, "houseId");
            v.propertyVisitorType = type;
            v.releaseType = Json.str(req, "releaseType");
            v.validTime = validTime;
            v.validNumber = Json.num(req, "validNumber", 1);
            v.serialNum = "FK" + v.id;
            v.createTime = Json.now();
            store.visits.add(v);
            return null;
        });

        // BaseReq{baseId} -> the user's passes, newest first: [{createTime, propertyVisitorType, serialNum}]
        routes.put("app/app/selectPropertyVisitor", req -> {
            String userId = Json.need(req, "baseId");
            List<Object> list = new ArrayList<>();
            for (Store.Visit v : store.visits)
                if (v.baseId.equals(userId))
                    list.add(0, Json.map("createTime", v.createTime, "propertyVisitorType", v.propertyVisitorType,
                            "serialNum", v.serialNum, "validTime", v.validTime, "houseId", v.houseId));
            return list;
        });
    }
}
