// Stand-in backend: market goods, the community group chat, shop orders, coupons.
package standin.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

class ShopRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // GoodsReq{communityId, baseId, pageNum, pageSize} -> {pageInfo:{list:[GoodsBean]}}
        routes.put("app/appBase/selectProduct", req -> {
            List<Store.Goods> list = new ArrayList<>();
            for (Store.Goods g : store.goods)
                if (g.communityId.equals(Json.str(req, "communityId")))
                    list.add(g);
            return Json.map("pageInfo", Json.page(list, req));
        });

        // GetRongKeyReq{baseId, nickName, headProtrait} -> {token, userId} from the IM service
        routes.put("base/base/rongToken", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            return Json.map("token", RongRoutes.issueToken(u.id), "userId", u.id);
        });

        // GroupReq{baseId, communityId} -> the community's group, which the approved resident joins
        routes.put("base/base/rongGetGroup", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            Store.Group g = group(store, Json.str(req, "communityId"));
            Set<String> members = members(store, g.communityId);
            if (!members.contains(u.id))
                throw new Refused("请先认证房屋");
            RongRoutes.joinGroup(g.groupId, u.id);
            return Json.map("id", g.id, "groupId", g.groupId, "name", g.name, "num", String.valueOf(members.size()),
                    "protrait", g.protrait, "communityId", g.communityId);
        });

        // MemberReq{groupId, name (the group's name, as GroupMemberActivity sends it), baseId} -> [{id, nickName, headProtrait}]
        routes.put("app/appBase/selectGroupMembers", req -> {
            Store.Group g = null;
            for (Store.Group x : store.groups)
                if (x.groupId.equals(Json.str(req, "groupId")))
                    g = x;
            if (g == null)
                throw new Refused("群组不存在");
            List<Object> list = new ArrayList<>();
            for (String id : members(store, g.communityId)) {
                Store.User u = store.user(id);
                list.add(Json.map("id", u.id, "nickName", u.nickName, "headProtrait", u.headProtrait));
            }
            return list;
        });

        // OrderReq{phone, status ("" = all), pageNum, pageSize} -> {pageInfo:{list:[OrderBean]}}, newest first
        routes.put("app/appOrder/selectOrderByPhone", req -> {
            String status = Json.str(req, "status");
            List<Store.Order> list = new ArrayList<>();
            for (Store.Order o : store.orders)
                if (o.phone.equals(Json.str(req, "phone")) && (Json.empty(status) || status.equals(o.status)))
                    list.add(0, o);
            return Json.map("pageInfo", Json.page(list, req));
        });

        // BaseReq{baseId} -> [TicketBean] unused (the count TicketActivity shows and lowers on use)
        routes.put("app/appCouponRecord/selectByUserId", req -> tickets(store, req, false));

        // BaseReq{baseId} -> [TicketBean] unused and ending within 7 days
        routes.put("app/appCouponRecord/selectExpiringSoon", req -> tickets(store, req, true));

        // UseTicketReq{couponId, baseId} uses a coupon; DelTicketReq{baseId, id} deletes one
        routes.put("app/appCouponRecord/convertCoupon", req -> {
            String userId = Json.need(req, "baseId");
            String couponId = Json.str(req, "couponId");
            String id = Json.str(req, "id");
            for (Store.Ticket t : store.tickets) {
                if (!t.userId.equals(userId) || t.status == 2)
                    continue;
                if (!Json.empty(couponId) && couponId.equals(String.valueOf(t.couponId)) && t.status == 0) {
                    if (t.endTime.compareTo(Json.today(0)) < 0)
                        throw new Refused("优惠券已过期");
                    t.status = 1;
                    return null;
                }
                if (Json.empty(couponId) && !Json.empty(id) && id.equals(t.id)) {
                    t.status = 2;
                    return null;
                }
            }
            throw new Refused("优惠券不存在");
        });
    }

    private static List<Store.Ticket> tickets(Store store, JsonObject req, boolean expiring) {
        String userId = Json.need(req, "baseId");
        String today = Json.today(0);
        List<Store.Ticket> list = new ArrayList<>();
        for (Store.Ticket t : store.tickets) {
            if (!t.userId.equals(userId) || t.status != 0)
                continue;
            t.ifOverdue = t.endTime.compareTo(today) < 0 ? 1 : 0;
            if (!expiring || (t.ifOverdue == 0 && t.endTime.compareTo(Json.today(7)) <= 0))
                list.add(t);
        }
        return list;
    }

    private static Store.Group group(Store store, String communityId) {
        for (Store.Group g : store.groups)
            if (g.communityId.equals(communityId))
                return g;
        throw new Refused("群组不存在");
    }

    /** Users with an approved house in the community. */
    private static Set<String> members(Store store, String communityId) {
        Set<String> ids = new LinkedHashSet<>();
        for (Store.Binding b : store.bindings)
            if (b.houseType == 2 && store.house(b.houseId).communityId.equals(communityId))
                ids.add(b.userId);
        return ids;
    }
}
