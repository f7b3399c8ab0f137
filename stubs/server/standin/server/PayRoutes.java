// Stand-in backend: property bills, pay orders (with a payment-provider stand-in) and charging piles.
package standin.server;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class PayRoutes {

    static void register(Map<String, Function<JsonObject, Object>> routes, Store store) {
        // GetBillReq{baseId, houseId, communityId} -> {list:[BillBean], sums of the unpaid bills}
        routes.put("app/appBase/selectBillManager", req -> {
            HouseRoutes.approved(store, Json.need(req, "baseId"), Json.str(req, "houseId"));
            List<Store.Bill> list = new ArrayList<>();
            double payable = 0, discount = 0, paidIn = 0;
            for (Store.Bill b : store.bills)
                if (b.houseId.equals(Json.str(req, "houseId"))) {
                    list.add(b);
                    if (b.status != 2) {
                        payable += Double.parseDouble(b.payableMoney);
                        discount += Double.parseDouble(b.discountMoney);
                        paidIn += Double.parseDouble(b.paidInMoney);
                    }
                }
            list.sort((a, b) -> (a.year + String.format("%02d", a.month)).compareTo(b.year + String.format("%02d", b.month)));
            return Json.map("list", list, "sumPayableMoney", Json.money(payable),
                    "sumDiscountMoney", Json.money(discount), "sumPaidInMoney", Json.money(paidIn));
        });

        // CreateOrderReq{baseId, id (bill id, or none for charging), msgType, payableMoney, type} -> CreateOrderResp
        routes.put("app/appBase/createmMrOrderId", req -> {
            Store.User u = store.needUser(Json.str(req, "baseId"));
            Store.PayOrder o = new Store.PayOrder();
            String billId = Json.str(req, "id");
            if (!Json.empty(billId)) {
                Store.Bill bill = store.bill(billId);
                if (bill == null)
                    throw new Refused("账单不存在");
                if (bill.status == 2)
                    throw new Refused("该账单已缴清");
                o.billId = bill.id;
                o.amount = bill.paidInMoney;
            } else {
                double amount;
                try {
                    amount = Double.parseDouble(Json.need(req, "payableMoney"));
                } catch (NumberFormatException e) {
                    amount = 0;
                }
                if (amount <= 0)
                    throw new Refused("金额错误");
                o.amount = Json.money(amount);
            }
            o.baseId = u.id;
            o.msgType = Json.str(req, "msgType");
            o.type = Json.num(req, "type", 0);
            o.createTime = Json.now();
            o.merOrderId = "3194" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.newId();
            store.payOrders.put(o.merOrderId, o);
            String fen = String.valueOf(Math.round(Double.parseDouble(o.amount) * 100));
            // The partnerid and sign are fixed strings, and the prepayid is built from the order
            // id. WeChat Pay issues the prepayid from its own order call and needs a
            // merchant-signed request, so this request cannot open a real WeChat payment.
            String payRequest = "{\"appid\":\"YOUR_WECHAT_APP_ID\",\"partnerid\":\"STANDIN\",\"prepayid\":\"wx"
                    + o.merOrderId + "\",\"package\":\"Sign=WXPay\",\"noncestr\":\"" + store.newId()
                    + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"STANDIN\"}";
            return Json.map("merOrderId", o.merOrderId, "msgType", o.msgType, "appPayRequest", payRequest,
                    "totalAmount", fen, "status", "WAIT_BUYER_PAY", "errCode", "SUCCESS", "merName", "物业服务",
                    "responseTimestamp", o.createTime, "qrCode", null);
        });

        // GetOrderStatus{id, merOrderId} -> {id, status}: 1 paid, 0 unpaid, as the payment provider says
        routes.put("app/appBase/selectBillManagerId", req -> {
            Store.PayOrder o = store.payOrders.get(Json.need(req, "merOrderId"));
            if (o == null)
                throw new Refused("订单不存在");
            Store.Bill bill = store.bill(o.billId);
            if (o.paid && bill != null) {
                bill.status = 2;
                bill.paidInMoney = o.amount;
            }
            return Json.map("id", Json.str(req, "id"), "status", o.paid ? 1 : 0);
        });

        // ChargeReq{communityId} -> [{id, appId, name, communityId, devaddress}]
        routes.put("app/appBase/getChargeByCommunityId", req -> {
            List<Object> list = new ArrayList<>();
            for (Store.Charger c : store.chargers)
                if (c.communityId.equals(Json.str(req, "communityId")))
                    list.add(Json.map("id", c.id, "appId", c.appId, "name", c.name, "communityId", c.communityId,
                            "devaddress", c.devaddress));
            return list;
        });

        // ChargePortReq{appId, devaddress} -> PortResp (portstatur: one digit per port, 0 free)
        routes.put("app/appBase/getChargeInfo", req -> {
            Store.Charger c = charger(store, req);
            return Json.map("devaddress", c.devaddress, "devtypeid", c.devtypeid, "devname", c.devname,
                    "portstatur", c.portstatur, "port", String.valueOf(c.portstatur.length()), "billingtype", "1",
                    "rate1", "1", "rate2", "2", "rate3", "3", "rate4", "4", "maxGL", "1000",
                    "maxGL1", "200", "maxGL2", "400", "maxGL3", "600", "maxGL4", "1000",
                    "yuan1", "180", "yuan2", "360", "yuan3", "540", "yuan4", "720");
        });

        // StartChargeReq{devtypeid, devaddress, port "01".., money, appId, baseId, beforemoney}: the port becomes busy, the charger keeps the money
        routes.put("app/appBase/startCharge", req -> {
            store.needUser(Json.str(req, "baseId"));
            Store.Charger c = charger(store, req);
            int port = Json.num(req, "port", 0);
            if (port < 1 || port > c.portstatur.length())
                throw new Refused("请选择充电插口");
            if (c.portstatur.charAt(port - 1) != '0')
                throw new Refused("该插口正在使用");
            c.portstatur = c.portstatur.substring(0, port - 1) + "1" + c.portstatur.substring(port);
            c.money = Json.str(req, "money");
            return null;
        });
    }

    private static Store.Charger charger(Store store, JsonObject req) {
        Store.Charger c = store.charger(Json.need(req, "devaddress"));
        if (c == null || !c.appId.equals(Json.str(req, "appId")))
            throw new Refused("充电桩不存在");
        return c;
    }
}
