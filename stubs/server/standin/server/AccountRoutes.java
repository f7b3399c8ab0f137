// Stand-in backend: SMS gateway, login, the user and his houses, profile, points, app version.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

class AccountRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // SendMsgReq{phone}
        routes.put("app/appBase/sendMsg", req -> {
            String phone = Json.need(req, "phone");
            if (!phone.matches("1\\d{10}"))
                throw new Refused("手机号格式错误");
            store.sendCode(phone);
            return null;
        });

        // LoginReq{phone, code, type, appKey} -> UserInfo; a new phone makes a new user
        routes.put("app/appBase/login", req -> {
            String phone = Json.need(req, "phone");
            store.useCode(phone, Json.str(req, "code"));
            Store.User u = store.userByPhone(phone);
            if (u == null)
                u = store.newUser(phone);
            u.appKey = Json.str(req, "appKey");
            u.token = UUID.randomUUID().toString().replace("-", "");
            return userInfo(store, u, null);
        });

        // GetUserInfoReq{baseId, communityId} -> UserInfo with all his houses
        routes.put("app/app/selectMyHouse", req ->
                userInfo(store, store.needUser(Json.str(req, "baseId")), Json.str(req, "communityId")));

        // UpdateInfoReq{baseId, gender, nickName, headProtrait, gid}: null = unchanged
        routes.put("app/appBase/update", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            if (Json.str(req, "nickName") != null) {
                if (Json.str(req, "nickName").trim().isEmpty())
                    throw new Refused("昵称不能为空");
                u.nickName = Json.str(req, "nickName");
            }
            if (Json.str(req, "gender") != null)
                u.gender = Json.str(req, "gender");
            if (Json.str(req, "headProtrait") != null)
                u.headProtrait = Json.str(req, "headProtrait");
            if (Json.str(req, "gid") != null)
                u.gid = Json.str(req, "gid");
            return null;
        });

        // ModifyPhoneReq{baseId, code, phone}: the code was sent to the new phone
        routes.put("app/appBase/updatePhone", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            String phone = Json.need(req, "phone");
            Store.User other = store.userByPhone(phone);
            if (other != null && other != u)
                throw new Refused("该手机号已被使用");
            store.useCode(phone, Json.str(req, "code"));
            u.phone = phone;
            return null;
        });

        // PointReq{baseId, pageNum, pageSize} -> {integralResDto, pageInfo}
        routes.put("app/appIntegral/selectAll", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            List<Store.Point> mine = new ArrayList<>();
            for (Store.Point p : store.points)
                if (String.valueOf(p.userId).equals(u.id))
                    mine.add(0, p);
            return Json.map("integralResDto", Json.map("id", Long.parseLong(u.id), "integralNum", u.integralNum,
                    "nickName", u.nickName, "phone", u.phone, "headProtrait", u.headProtrait, "type", u.type,
                    "gender", u.gender), "pageInfo", Json.page(mine, req));
        });

        // UpdateReq{type} -> the version of that app type
        routes.put("app/appBase/selectVersion", req -> {
            String type = Json.str(req, "type");
            for (Store.Version v : store.versions)
                if (String.valueOf(v.type).equals(type))
                    return v;
            throw new Refused("没有版本信息");
        });
    }

    /** The app's UserInfo: the user, his points and coupons, the property phone of communityId, all his houses. */
    static Map<String, Object> userInfo(Store store, Store.User u, String communityId) {
        List<Object> houses = new ArrayList<>();
        for (Store.Binding b : store.bindingsOf(u.id))
            houses.add(userHouse(store, b));
        int coupons = 0;
        for (Store.Ticket t : store.tickets)
            if (t.userId.equals(u.id) && t.status == 0)
                coupons++;
        Store.Community c = communityId == null ? null : store.community(communityId);
        return Json.map("id", u.id, "baseId", u.id, "phone", u.phone, "nickName", u.nickName,
                "gender", u.gender, "headProtrait", u.headProtrait, "realName", u.realName,
                "idCardNum", u.idCardNum, "gid", u.gid, "token", u.token, "appKey", u.appKey, "type", u.type,
                "integralNum", String.valueOf(u.integralNum), "couponRecordCount", String.valueOf(coupons),
                "propertyPhone", c == null ? null : c.communityPhone, "firstRegister", u.createTime,
                "list", houses);
    }

    /** The app's UserHouse for a binding. */
    static Map<String, Object> userHouse(Store store, Store.Binding b) {
        Store.House h = store.house(b.houseId);
        Store.Community c = store.community(h.communityId);
        return Json.map("houseId", h.houseId, "communityId", c.communityId, "communityName", c.communityName,
                "city", c.city, "buildingNum", h.buildingNum, "unitNum", h.unitNum, "houseNum", h.houseNum,
                "serialNum", h.serialNum, "baseIdentity", b.baseIdentity, "houseType", b.houseType);
    }
}
