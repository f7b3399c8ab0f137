// Stand-in backend: binding a house, unbinding it, and the owner's review of the other members of a house.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class HouseRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // BindHouseReq{baseId, houseId, communityId, code, phone, baseIdentity, realName, idCardNum}:
        // the code was sent to phone; the house is added pending (houseType 1)
        routes.put("app/app/insertBaseIdentity", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            Store.House h = store.house(Json.need(req, "houseId"));
            if (h == null || !h.communityId.equals(Json.str(req, "communityId")))
                throw new Refused("房屋不存在");
            int identity = Json.num(req, "baseIdentity", 0);
            if (identity < 1 || identity > 4)
                throw new Refused("请选择身份");
            if (store.binding(u.id, h.houseId) != null)
                throw new Refused("已绑定该房屋");
            if (identity == 1)
                for (Store.Binding b : store.bindings)
                    if (b.houseId.equals(h.houseId) && b.baseIdentity == 1 && b.houseType == 2)
                        throw new Refused("该房屋已有业主");
            store.useCode(Json.need(req, "phone"), Json.str(req, "code"));
            if (Json.str(req, "realName") != null)
                u.realName = Json.str(req, "realName");
            if (Json.str(req, "idCardNum") != null)
                u.idCardNum = Json.str(req, "idCardNum");
            store.bind(u.id, h.houseId, identity, 1);
            if (identity != 1)
                for (Store.Binding b : store.bindings)
                    if (b.houseId.equals(h.houseId) && b.baseIdentity == 1 && b.houseType == 2)
                        store.message(h.communityId, b.userId, "1", "1", "房屋绑定申请",
                                "<p>" + u.phone + " 申请绑定您的房屋 " + h.buildingNum + "幢" + h.unitNum + "单元"
                                        + h.houseNum + "，请审核。</p>", h.houseId);
            return null;
        });

        // UnbindHouseReq{baseId, communityId, houseId, baseIdentity}
        routes.put("app/app/deleteBaseIdentity", req -> {
            Store.Binding b = store.binding(Json.need(req, "baseId"), Json.need(req, "houseId"));
            if (b == null)
                throw new Refused("未绑定该房屋");
            store.bindings.remove(b);
            return null;
        });

        // GetFamilyReq{houseId, baseId, communityId, baseIdentity} -> {list:[FamilyBean]}: the others bound to the house
        routes.put("app/app/selectOwnerAndTenant", req -> {
            String userId = Json.need(req, "baseId");
            Store.House h = store.house(Json.need(req, "houseId"));
            if (h == null || store.binding(userId, h.houseId) == null)
                throw new Refused("未绑定该房屋");
            Store.Community c = store.community(h.communityId);
            List<Object> list = new ArrayList<>();
            for (Store.Binding b : store.bindings)
                if (b.houseId.equals(h.houseId) && !b.userId.equals(userId))
                    list.add(Json.map("id", b.id, "baseId", b.userId, "phone", store.user(b.userId).phone,
                            "baseIdentity", b.baseIdentity, "houseType", b.houseType, "buildingNum", h.buildingNum,
                            "unitNum", h.unitNum, "houseNum", h.houseNum, "city", c.city,
                            "communityName", c.communityName, "communityId", c.communityId, "houseId", h.houseId));
            return Json.map("list", list);
        });

        // SetFamilyReq{id, houseType 2|3, baseId}: the approved owner approves or rejects a member
        routes.put("app/app/updateOwnerAndTenant", req -> {
            Store.Binding member = memberOwnedBy(store, Json.need(req, "id"), Json.need(req, "baseId"));
            int houseType = Json.num(req, "houseType", 0);
            if (houseType != 2 && houseType != 3)
                throw new Refused("审核状态错误");
            member.houseType = houseType;
            Store.House h = store.house(member.houseId);
            store.message(h.communityId, member.userId, "1", "1", "房屋审核结果",
                    "<p>您绑定房屋 " + h.buildingNum + "幢" + h.unitNum + "单元" + h.houseNum
                            + (houseType == 2 ? " 已通过业主审核。" : " 未通过业主审核。") + "</p>", h.houseId);
            return null;
        });

        // DelFamilyReq{id, baseId}: the approved owner removes a member
        routes.put("app/app/deleteOwnerAndTenant", req -> {
            store.bindings.remove(memberOwnedBy(store, Json.need(req, "id"), Json.need(req, "baseId")));
            return null;
        });
    }

    /** The binding with that id, when ownerId is the approved owner of its house. */
    private static Store.Binding memberOwnedBy(Store store, String bindingId, String ownerId) {
        Store.Binding member = null;
        for (Store.Binding b : store.bindings)
            if (b.id.equals(bindingId))
                member = b;
        if (member == null)
            throw new Refused("成员不存在");
        Store.Binding owner = store.binding(ownerId, member.houseId);
        if (owner == null || owner.baseIdentity != 1 || owner.houseType != 2 || owner == member)
            throw new Refused("只有业主可以操作");
        return member;
    }

    /** The user's approved binding to the house, else Refused. */
    static Store.Binding approved(Store store, String userId, String houseId) {
        Store.Binding b = userId == null || houseId == null ? null : store.binding(userId, houseId);
        if (b == null || b.houseType != 2)
            throw new Refused("房屋未认证");
        return b;
    }
}
