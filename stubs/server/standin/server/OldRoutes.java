// Stand-in backend: the calls of the app's older screens (register and passwords, community list, property
// certification, members and tenants, the older repair form, points, notice detail). Their arguments arrive as
// one JSON object keyed by the ApiMethods parameter names; they read and change the same Store as the current
// routes.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class OldRoutes {

    private static final Gson GSON = new Gson();

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // {phone, pwd, code}: a new user with a password; he can log in by SMS code like any other
        routes.put("app/appBase/register", req -> {
            String phone = Json.need(req, "phone");
            String pwd = Json.need(req, "pwd");
            if (store.userByPhone(phone) != null)
                throw new Refused("该手机号已注册");
            store.useCode(phone, Json.str(req, "code"));
            store.passwords.put(store.newUser(phone).id, pwd);
            return null;
        });

        // {phone, code}: checks the SMS code; the phone may then set a new password once (resetPwd)
        routes.put("app/appBase/forgetPwd", req -> {
            String phone = Json.need(req, "phone");
            if (store.userByPhone(phone) == null)
                throw new Refused("该手机号未注册");
            store.useCode(phone, Json.str(req, "code"));
            store.resetPhones.add(phone);
            return null;
        });

        // {phone, pwd}: the new password after forgetPwd
        routes.put("app/appBase/resetPwd", req -> {
            String phone = Json.need(req, "phone");
            String pwd = Json.need(req, "pwd");
            if (!store.resetPhones.remove(phone))
                throw new Refused("请先验证手机号");
            store.passwords.put(store.userByPhone(phone).id, pwd);
            return null;
        });

        // {userId, newPwd, oldPwd} -> ChangePwdResp{status 1 ok / 0, msg}
        routes.put("app/appBase/changePwd", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            String newPwd = Json.need(req, "newPwd");
            String old = store.passwords.get(u.id);
            if (old == null || !old.equals(Json.str(req, "oldPwd")))
                return Json.map("status", 0, "msg", "原密码错误");
            store.passwords.put(u.id, newPwd);
            return Json.map("status", 1, "msg", "密码修改成功");
        });

        // {} -> ResidentialResp{list:[ResidentialBean]}
        routes.put("app/app/selectCommunityList", req -> {
            List<Object> list = new ArrayList<>();
            for (Store.Community c : store.communities)
                list.add(Json.map("province", c.province, "city", c.city, "area", c.area, "id", c.communityId,
                        "name", c.communityName, "communityPhone", c.communityPhone, "regionId", c.regionId,
                        "secretKey", c.secretKey, "propertyId", null));
            return Json.map("list", list);
        });

        // {userId} -> VerificationResp{houseAuditData:[HouseAuditBean]}: all his houses, auditStatus = houseType
        routes.put("app/app/selectHouseAudit", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            List<Object> list = new ArrayList<>();
            for (Store.Binding b : store.bindingsOf(u.id)) {
                Store.House h = store.house(b.houseId);
                Store.Community c = store.community(h.communityId);
                list.add(Json.map("buildingNUm", h.buildingNum, "unit_num", h.unitNum, "house_num", h.houseNum,
                        "id", Integer.parseInt(b.id), "auditStatus", b.houseType, "province", c.province,
                        "city", c.city, "area", c.area, "addr", c.province + c.city + c.area,
                        "communityName", c.communityName, "communityId", c.communityId));
            }
            return Json.map("houseAuditData", list);
        });

        // {communityId} -> BuildingResp{BuildingList:[BuildingBean]}
        routes.put("app/app/selectBuildingList", req -> {
            Store.Community c = CommunityRoutes.need(store, Json.str(req, "communityId"));
            Map<String, Object> byNum = new LinkedHashMap<>();
            for (Store.House h : store.houses)
                if (h.communityId.equals(c.communityId) && !byNum.containsKey(h.buildingNum))
                    byNum.put(h.buildingNum, Json.map("buildingNum", h.buildingNum, "communityId", c.communityId,
                            "communityName", c.communityName, "houseId", null, "serialNum", c.communityId + "-" + h.buildingNum));
            return Json.map("BuildingList", new ArrayList<>(byNum.values()));
        });

        // {communityId, buildingNum} -> UnitResp{BuildingList:[UnitBean{unitNum, communityId, list:[RoomBean]}]}
        routes.put("app/app/selectUnitList", req -> {
            Store.Community c = CommunityRoutes.need(store, Json.str(req, "communityId"));
            String building = Json.need(req, "buildingNum");
            Map<String, List<Object>> byUnit = new LinkedHashMap<>();
            for (Store.House h : store.houses)
                if (h.communityId.equals(c.communityId) && h.buildingNum.equals(building))
                    byUnit.computeIfAbsent(h.unitNum, k -> new ArrayList<>()).add(room(h));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byUnit.entrySet())
                list.add(Json.map("unitNum", e.getKey(), "communityId", c.communityId, "list", e.getValue()));
            return Json.map("BuildingList", list);
        });

        // {communityId, buildingNum, unitNum} -> RoomResp{BuildingList:[RoomBean]}
        routes.put("app/app/selectRoomList", req -> {
            Store.Community c = CommunityRoutes.need(store, Json.str(req, "communityId"));
            String building = Json.need(req, "buildingNum");
            String unit = Json.need(req, "unitNum");
            List<Object> list = new ArrayList<>();
            for (Store.House h : store.houses)
                if (h.communityId.equals(c.communityId) && h.buildingNum.equals(building) && h.unitNum.equals(unit))
                    list.add(room(h));
            return Json.map("BuildingList", list);
        });

        // {houseId, communityId} -> StatusResp{data: 1 when the house has an approved owner, else 0}
        routes.put("app/app/selectOwnerExists", req -> {
            Store.House h = store.house(Json.need(req, "houseId"));
            if (h == null)
                throw new Refused("房屋不存在");
            return Json.map("data", approvedOwner(store, h.houseId) == null ? 0 : 1);
        });

        // {houseId, role 1 owner/2 family/3 tenant, userId, phone, idCardNo, realName, communityId}:
        // the house is added pending (houseType 1), as with the current binding
        routes.put("app/app/insertHouseAudit", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            Store.House h = store.house(Json.need(req, "houseId"));
            if (h == null || !h.communityId.equals(Json.str(req, "communityId")))
                throw new Refused("房屋不存在");
            int identity = Json.num(req, "role", 0);
            if (identity < 1 || identity > 4)
                throw new Refused("请选择身份");
            if (store.binding(u.id, h.houseId) != null)
                throw new Refused("已绑定该房屋");
            Store.Binding owner = approvedOwner(store, h.houseId);
            if (identity == 1 && owner != null)
                throw new Refused("该房屋已有业主");
            if (Json.str(req, "realName") != null)
                u.realName = Json.str(req, "realName");
            if (Json.str(req, "idCardNo") != null)
                u.idCardNum = Json.str(req, "idCardNo");
            store.bind(u.id, h.houseId, identity, 1);
            if (identity != 1 && owner != null)
                store.message(h.communityId, owner.userId, "1", "1", "房屋绑定申请",
                        "<p>" + u.phone + " 申请绑定您的房屋 " + h.buildingNum + "幢" + h.unitNum + "单元"
                                + h.houseNum + "，请审核。</p>", h.houseId);
            return null;
        });

        // {userId, houseId, communityId} -> MemberResp{list:[MemberBean]}: family members and nannies of the house
        routes.put("app/app/selectFamilyMembers", req -> members(store, req, 2, 4));

        // {userId, houseId, communityId} -> MemberResp{list:[MemberBean]}: tenants of the house
        routes.put("app/app/selectTenants", req -> members(store, req, 3));

        // {userId, houseId}: the member's tie to the house is removed
        routes.put("app/app/deleteMember", req -> {
            Store.Binding b = store.binding(Json.need(req, "userId"), Json.need(req, "houseId"));
            if (b == null)
                throw new Refused("成员不存在");
            store.bindings.remove(b);
            return null;
        });

        // {id, userId, examineFlag 2 approve/3 reject}: sets the member's houseType
        routes.put("app/app/updateMemberAudit", req -> {
            Store.Binding member = null;
            for (Store.Binding b : store.bindings)
                if (b.id.equals(Json.str(req, "id")) && b.userId.equals(Json.str(req, "userId")))
                    member = b;
            if (member == null)
                throw new Refused("成员不存在");
            int flag = Json.num(req, "examineFlag", 0);
            if (flag != 2 && flag != 3)
                throw new Refused("审核状态错误");
            member.houseType = flag;
            Store.House h = store.house(member.houseId);
            store.message(h.communityId, member.userId, "1", "1", "房屋审核结果",
                    "<p>您绑定房屋 " + h.buildingNum + "幢" + h.unitNum + "单元" + h.houseNum
                            + (flag == 2 ? " 已通过业主审核。" : " 未通过业主审核。") + "</p>", h.houseId);
            return null;
        });

        // {pageNum, communityId, userId, pageSize, status ("" = all)} -> RepairResp{list:[RepairBean]}, newest first
        routes.put("app/appRepair/selectList", req -> {
            String userId = Json.need(req, "userId");
            String communityId = Json.str(req, "communityId");
            String status = Json.str(req, "status");
            List<Object> mine = new ArrayList<>();
            for (Store.Repair r : store.repairs)
                if (r.userId.equals(userId) && (Json.empty(communityId) || communityId.equals(r.communityId))
                        && (Json.empty(status) || status.equals(String.valueOf(r.status)))) {
                    JsonObject bean = GSON.toJsonTree(r).getAsJsonObject();
                    bean.addProperty("title", store.repairTitles.get(r.id));
                    mine.add(0, bean);
                }
            return Json.page(mine, req);
        });

        // {id} -> RepairInfoBean; completeStatus 1 once solved (status 1, or 3 when rated)
        routes.put("app/appRepair/selectById", req -> {
            String id = String.valueOf(Json.num(req, "id", 0));
            for (Store.Repair r : store.repairs)
                if (r.id.equals(id))
                    return Json.map("id", Integer.parseInt(r.id), "title", store.repairTitles.get(r.id),
                            "submitTime", r.repairTime, "completeStatus", r.status == 1 || r.status == 3 ? 1 : 0,
                            "descrip", r.descrip, "userId", r.userId, "expectedTime", null, "actualTime", r.actualTime,
                            "evaluation", r.evaluation, "score", r.status == 3 ? String.valueOf(r.score) : null);
            throw new Refused("报修不存在");
        });

        // {title, descrip, userId, communityId, houseId}: a new repair of service type "其他" (code 4) on an approved house
        routes.put("app/appRepair/add", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            String houseId = Json.str(req, "houseId");
            HouseRoutes.approved(store, u.id, houseId);
            String title = Json.str(req, "title");
            String descrip = Json.str(req, "descrip");
            if (Json.empty(title))
                throw new Refused("请输入标题");
            if (Json.empty(descrip))
                throw new Refused("请输入问题描述");
            Store.Repair r = store.repair(u, houseId, "4", descrip, 0);
            r.phone = u.phone;
            store.repairTitles.put(r.id, title);
            return null;
        });

        // {userId} -> PointResp: xwIntegral = his points balance
        routes.put("app/appIntegral/selectSum", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            return Json.map("xwIntegral", String.valueOf(u.integralNum));
        });

        // {userId} -> PointHistoryResp{list:[PointHistory]}, newest first; spending counts negative
        routes.put("app/appIntegral/selectHistory", req -> {
            Store.User u = store.needUser(Json.str(req, "userId"));
            List<Object> list = new ArrayList<>();
            for (Store.Point p : store.points)
                if (String.valueOf(p.userId).equals(u.id))
                    list.add(0, Json.map("fromType", p.fromType, "createTime", p.createTime, "fromName", p.name,
                            "integralNum", p.incomeOrSpending == 2 ? -p.integralNum : p.integralNum));
            return Json.map("list", list);
        });

        // {id} -> NoticeInfoBean of that message
        routes.put("app/appNotice/selectById", req -> {
            String id = Json.need(req, "id");
            for (Store.Message m : store.messages)
                if (m.id.equals(id)) {
                    Store.Community c = store.community(m.communityId);
                    return Json.map("id", Integer.parseInt(m.id), "title", m.name, "descrip", m.content,
                            "sendTime", m.createTime, "isVisible", c == null ? 0 : 1,
                            "realname", c == null ? "物业服务中心" : c.communityName + "物业", "avatar", null);
                }
            throw new Refused("公告不存在");
        });
    }

    /** The app's RoomBean of a house. */
    private static Map<String, Object> room(Store.House h) {
        return Json.map("communityId", h.communityId, "buildingNum", h.buildingNum, "unitNum", h.unitNum,
                "houseNum", h.houseNum, "houseId", h.houseId);
    }

    /** The approved owner's binding to the house, or null. */
    private static Store.Binding approvedOwner(Store store, String houseId) {
        for (Store.Binding b : store.bindings)
            if (b.houseId.equals(houseId) && b.baseIdentity == 1 && b.houseType == 2)
                return b;
        return null;
    }

    /** {list:[MemberBean]}: the others tied to the house with one of these baseIdentity values; the asker must be tied to it. */
    private static Map<String, Object> members(Store store, JsonObject req, int... identities) {
        String userId = Json.need(req, "userId");
        Store.House h = store.house(Json.need(req, "houseId"));
        if (h == null || store.binding(userId, h.houseId) == null)
            throw new Refused("未绑定该房屋");
        List<Object> list = new ArrayList<>();
        for (Store.Binding b : store.bindings)
            if (b.houseId.equals(h.houseId) && !b.userId.equals(userId) && has(identities, b.baseIdentity)) {
                Store.User u = store.user(b.userId);
                list.add(Json.map("id", b.id, "userId", u.id, "auditStatus", String.valueOf(b.houseType),
                        "realName", Json.empty(u.realName) ? u.nickName : u.realName, "phone", u.phone,
                        "nickName", u.nickName, "headProtrait", u.headProtrait));
            }
        return Json.map("list", list);
    }

    private static boolean has(int[] values, int v) {
        for (int x : values)
            if (x == v)
                return true;
        return false;
    }
}
