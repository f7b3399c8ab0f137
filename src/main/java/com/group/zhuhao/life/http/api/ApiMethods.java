/*
 * Gives screens one static call per backend endpoint. Each method takes the request Observable
 * from the ApiService object returned by ApiStrategy.getApiService() and passes it, with the
 * caller's Observer, to ApiSubscribe. ApiSubscribe runs the request on an I/O thread and delivers
 * the result on the main thread. The first group passes typed request beans straight through. The
 * later group takes loose arguments and packs them with body() into an ordered map that becomes
 * the request body. No fields are kept, so calls share no state, and results and failures reach
 * the caller only through the Observer's callbacks.
 */
package com.group.zhuhao.life.http.api;

import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.request.AddRecordReq;
import com.group.zhuhao.life.bean.request.AddRepairReq;
import com.group.zhuhao.life.bean.request.BannerReq;
import com.group.zhuhao.life.bean.request.BaseReq;
import com.group.zhuhao.life.bean.request.BindHouseReq;
import com.group.zhuhao.life.bean.request.BuildingReq;
import com.group.zhuhao.life.bean.request.ChargePortReq;
import com.group.zhuhao.life.bean.request.ChargeReq;
import com.group.zhuhao.life.bean.request.CommitReq;
import com.group.zhuhao.life.bean.request.CommunityReq;
import com.group.zhuhao.life.bean.request.CreateOrderReq;
import com.group.zhuhao.life.bean.request.DelFamilyReq;
import com.group.zhuhao.life.bean.request.DelTicketReq;
import com.group.zhuhao.life.bean.request.FeedbackReq;
import com.group.zhuhao.life.bean.request.GetBillReq;
import com.group.zhuhao.life.bean.request.GetFamilyReq;
import com.group.zhuhao.life.bean.request.GetOrderStatus;
import com.group.zhuhao.life.bean.request.GetRepairServiceReq;
import com.group.zhuhao.life.bean.request.GetRongKeyReq;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.bean.request.GoodsReq;
import com.group.zhuhao.life.bean.request.LoginReq;
import com.group.zhuhao.life.bean.request.GroupReq;
import com.group.zhuhao.life.bean.request.MemberReq;
import com.group.zhuhao.life.bean.request.ModifyPhoneReq;
import com.group.zhuhao.life.bean.request.MsgAllReq;
import com.group.zhuhao.life.bean.request.MsgCountReq;
import com.group.zhuhao.life.bean.request.OrderReq;
import com.group.zhuhao.life.bean.request.PointReq;
import com.group.zhuhao.life.bean.request.RepairReq;
import com.group.zhuhao.life.bean.request.RoomReq;
import com.group.zhuhao.life.bean.request.RubbishReq;
import com.group.zhuhao.life.bean.request.SendCompReq;
import com.group.zhuhao.life.bean.request.SendMsgReq;
import com.group.zhuhao.life.bean.request.SetFamilyReq;
import com.group.zhuhao.life.bean.request.StartChargeReq;
import com.group.zhuhao.life.bean.request.UnbindHouseReq;
import com.group.zhuhao.life.bean.request.UpdateInfoReq;
import com.group.zhuhao.life.bean.request.UpdateReq;
import com.group.zhuhao.life.bean.request.UseTicketReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class ApiMethods {

    /**
     * Raw Observable and Observer types let every wrapper hand over its typed pair without casts,
     * at the cost of an unchecked-call warning. Nothing is returned, so the caller can cancel only
     * through the Disposable that the Observer receives in onSubscribe.
     */
    public static void ApiSubscribe(Observable o, Observer s) {
        // subscribeOn(io) makes the HTTP call on an I/O worker, and unsubscribeOn(io) runs
        // disposal there too, so disposing from the UI does not do that work on the main thread.
        // observeOn(mainThread) moves onNext, onError and onComplete to the Android main thread so
        // they may touch views. onSubscribe still runs on the caller's thread.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    public static void sendMsg(Observer<BaseResponse> s, SendMsgReq req) {
        ApiSubscribe(ApiStrategy.getApiService().sendMsg(req), s);
    }

    public static void login(Observer<BaseResponse> s, LoginReq req) {
        ApiSubscribe(ApiStrategy.getApiService().login(req), s);
    }

    public static void getUserInfo(Observer<BaseResponse> s, GetUserInfoReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getUserInfo(req), s);
    }

    public static void updateInfo(Observer<BaseResponse> s, UpdateInfoReq req) {
        ApiSubscribe(ApiStrategy.getApiService().updateInfo(req), s);
    }

    public static void modifyPhone(Observer<BaseResponse> s, ModifyPhoneReq req) {
        ApiSubscribe(ApiStrategy.getApiService().modifyPhone(req), s);
    }

    public static void feedback(Observer<BaseResponse> s, FeedbackReq req) {
        ApiSubscribe(ApiStrategy.getApiService().feedback(req), s);
    }

    /**
     * Calls getPointHistory, which posts a typed PointReq to app/appIntegral/selectAll.
     * getPointsHistory further down reaches a different path, app/appIntegral/selectHistory, with
     * only a userId.
     */
    public static void getHistory(Observer<BaseResponse> s, PointReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getPointHistory(req), s);
    }

    public static void getBanner(Observer<BaseResponse> s, BannerReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getBanner(req), s);
    }

    /**
     * Maps to getTicketAll (app/appCouponRecord/selectByUserId) and sends a plain BaseReq, the
     * same bean type that getTicketExpire and getRecord use.
     */
    public static void getTicket(Observer<BaseResponse> s, BaseReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getTicketAll(req), s);
    }

    public static void getTicketExpire(Observer<BaseResponse> s, BaseReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getTicketExpire(req), s);
    }


    /**
     * useTicket and delTicket below post to the same path, app/appCouponRecord/convertCoupon; only
     * the bean type sent differs.
     */
    public static void useTicket(Observer<BaseResponse> s, UseTicketReq req) {
        ApiSubscribe(ApiStrategy.getApiService().useTicket(req), s);
    }

    public static void delTicket(Observer<BaseResponse> s, DelTicketReq req) {
        ApiSubscribe(ApiStrategy.getApiService().delTicket(req), s);
    }

    public static void searchRubbish(Observer<BaseResponse> s, RubbishReq req) {
        ApiSubscribe(ApiStrategy.getApiService().searchRubbish(req), s);
    }

    public static void getCommunity(Observer<BaseResponse> s, CommunityReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getCommunity(req), s);
    }

    /**
     * The String overload further down posts to a different endpoint (selectBuildingList instead
     * of selectBuildingNum). A literal null as the second argument does not compile, because it
     * fits both overloads.
     */
    public static void getBuilding(Observer<BaseResponse> s, BuildingReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getBuilding(req), s);
    }

    public static void getRoom(Observer<BaseResponse> s, RoomReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getRoom(req), s);
    }

    public static void bindHouse(Observer<BaseResponse> s, BindHouseReq req) {
        ApiSubscribe(ApiStrategy.getApiService().bindHouse(req), s);
    }

    public static void unbindHouse(Observer<BaseResponse> s, UnbindHouseReq req) {
        ApiSubscribe(ApiStrategy.getApiService().unbindHouse(req), s);
    }

    /**
     * Posts the SendCompReq to the complaint endpoint.
     */
    public static void sendComplaint(Observer<BaseResponse> s, SendCompReq req) {
        ApiSubscribe(ApiStrategy.getApiService().sendComplaint(req), s);
    }

    public static void getFamily(Observer<BaseResponse> s, GetFamilyReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getFamily(req), s);
    }

    public static void delFamily(Observer<BaseResponse> s, DelFamilyReq req) {
        ApiSubscribe(ApiStrategy.getApiService().delFamily(req), s);
    }

    /**
     * The wrapper name differs from the service method: this goes to setFamily, which posts to
     * app/app/updateOwnerAndTenant.
     */
    public static void modifyFamily(Observer<BaseResponse> s, SetFamilyReq req) {
        ApiSubscribe(ApiStrategy.getApiService().setFamily(req), s);
    }

    public static void addRecord(Observer<BaseResponse> s, AddRecordReq req) {
        ApiSubscribe(ApiStrategy.getApiService().addRecord(req), s);
    }

    public static void getRecord(Observer<BaseResponse> s, BaseReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getRecord(req), s);
    }

    public static void addRepair(Observer<BaseResponse> s, AddRepairReq req) {
        ApiSubscribe(ApiStrategy.getApiService().addRepair(req), s);
    }

    public static void getRepair(Observer<BaseResponse> s, RepairReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getRepair(req), s);
    }

    public static void commitRepair(Observer<BaseResponse> s, CommitReq req) {
        ApiSubscribe(ApiStrategy.getApiService().commitRepair(req), s);
    }

    public static void getRepairService(Observer<BaseResponse> s, GetRepairServiceReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getRepairService(req), s);
    }

    /**
     * getMsgCount and getMsgGroup send the same MsgCountReq type but reach different paths:
     * countSumNum here and countNum below.
     */
    public static void getMsgCount(Observer<BaseResponse> s, MsgCountReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getMsgCount(req), s);
    }

    public static void getMsgGroup(Observer<BaseResponse> s, MsgCountReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getMsgGroup(req), s);
    }

    /**
     * Maps to the service's getAllMsg (app/appPushMessage/selectAll).
     */
    public static void getMsgAll(Observer<BaseResponse> s, MsgAllReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getAllMsg(req), s);
    }

    public static void getOrderes(Observer<BaseResponse> s, OrderReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getOrderes(req), s);
    }

    public static void getBill(Observer<BaseResponse> s, GetBillReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getBill(req), s);
    }

    /**
     * Goes to the "base/" path family, like getChatGroup. Every other call here uses "app/".
     */
    public static void getRongKey(Observer<BaseResponse> s, GetRongKeyReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getRongKey(req), s);

    }

    public static void getChatGroup(Observer<BaseResponse> s, GroupReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getChatGroup(req), s);
    }

    public static void getChatGroupMember(Observer<BaseResponse> s, MemberReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getChatGroupMember(req), s);
    }

    public static void getGoods(Observer<BaseResponse> s, GoodsReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getGoods(req), s);
    }

    /**
     * Goes to getCharges (app/appBase/getChargeByCommunityId). getChargePort below reaches
     * getChargeInfo.
     */
    public static void getCharge(Observer<BaseResponse> s, ChargeReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getCharges(req), s);
    }

    public static void getChargePort(Observer<BaseResponse> s, ChargePortReq req) {
        ApiSubscribe(ApiStrategy.getApiService().getChargePort(req), s);
    }

    public static void creataOrder(Observer<BaseResponse> s, CreateOrderReq req) {
        ApiSubscribe(ApiStrategy.getApiService().creataOrder(req), s);

    }

    /**
     * No request bean here: the list goes out as a multipart form, each MultipartBody.Part written
     * exactly as the caller built it.
     */
    public static void upload(Observer<BaseResponse> s, List<MultipartBody.Part> req) {
        ApiSubscribe(ApiStrategy.getApiService().upload(req), s);

    }

    public static void getOrderStatus(Observer<BaseResponse> s, GetOrderStatus req) {
        ApiSubscribe(ApiStrategy.getApiService().getOrderStatus(req), s);

    }

    public static void startCharge(Observer<BaseResponse> s, StartChargeReq req) {
        ApiSubscribe(ApiStrategy.getApiService().startCharge(req), s);
    }

    /**
     * Posts to app/appBase/selectVersion.
     */
    public static void update(Observer<BaseResponse> s, UpdateReq req) {

        ApiSubscribe(ApiStrategy.getApiService().update(req), s);
    }

    /*
     * Calls of the older screens. Their positional arguments go out as one JSON object whose keys
     * are the parameter names.
     */
    private static Map<String, Object> body(Object... kv) {
        // LinkedHashMap iterates in insertion order, so the entries, and thus the keys written
        // into the body, keep the order of the arguments.
        Map<String, Object> m = new LinkedHashMap<>();
        // Steps by two, with kv[i] as a key and kv[i + 1] as its value. For example, body("phone",
        // "a", "code", "b") gives {phone=a, code=b}. An odd count makes the last kv[i + 1] throw
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < kv.length; i += 2) {
            // A repeated key overwrites the earlier value but keeps the earlier position. Null
            // values are stored as given.
            m.put((String) kv[i], kv[i + 1]);
        }
        // With no arguments the loop never runs and an empty map is returned, which is what
        // getResidential sends.
        return m;
    }

    /**
     * Key names match the parameter names exactly, so renaming a key here changes the field the
     * server receives.
     */
    public static void doRegister(Observer<BaseResponse> s, String phone, String pwd, String code) {
        ApiSubscribe(ApiStrategy.getApiService().doRegister(body("phone", phone, "pwd", pwd, "code", code)), s);
    }

    /**
     * Checks the SMS code sent to the phone before a password is set anew with changePwd(phone, pwd).
     */
    public static void forgetPwd(Observer<BaseResponse> s, String phone, String code) {
        ApiSubscribe(ApiStrategy.getApiService().forgetPwd(body("phone", phone, "code", code)), s);
    }

    /**
     * This two-string overload posts to resetPwd (app/appBase/resetPwd). The three-string overload
     * below posts to changePwd instead.
     */
    public static void changePwd(Observer<BaseResponse> s, String phone, String pwd) {
        ApiSubscribe(ApiStrategy.getApiService().resetPwd(body("phone", phone, "pwd", pwd)), s);
    }

    /**
     * Arguments come in the order userId, newPwd, oldPwd. Swapping the two password strings at a
     * call site still compiles but sends them under the wrong keys.
     */
    public static void changePwd(Observer<BaseResponse> s, String userId, String newPwd, String oldPwd) {
        ApiSubscribe(ApiStrategy.getApiService().changePwd(body("userId", userId, "newPwd", newPwd, "oldPwd", oldPwd)), s);
    }

    /**
     * Sends the empty map from body(), so the request carries no fields.
     */
    public static void getResidential(Observer<BaseResponse> s) {
        ApiSubscribe(ApiStrategy.getApiService().getResidential(body()), s);
    }

    public static void getVerification(Observer<BaseResponse> s, String userId) {
        ApiSubscribe(ApiStrategy.getApiService().getVerification(body("userId", userId)), s);
    }

    public static void getBuilding(Observer<BaseResponse> s, String communityId) {
        ApiSubscribe(ApiStrategy.getApiService().getBuildingList(body("communityId", communityId)), s);
    }

    /**
     * Each level of the house picker takes the keys of the levels above it. getUnit needs
     * communityId and buildingNum, and getRooms adds unitNum.
     */
    public static void getUnit(Observer<BaseResponse> s, String communityId, String buildingNum) {
        ApiSubscribe(ApiStrategy.getApiService().getUnit(body("communityId", communityId, "buildingNum", buildingNum)), s);
    }

    public static void getRooms(Observer<BaseResponse> s, String communityId, String buildingNum, String unitNum) {
        ApiSubscribe(ApiStrategy.getApiService().getRooms(body("communityId", communityId, "buildingNum", buildingNum,
                "unitNum", unitNum)), s);
    }

    public static void isAccreditation(Observer<BaseResponse> s, String houseId, String communityId) {
        ApiSubscribe(ApiStrategy.getApiService().isAccreditation(body("houseId", houseId, "communityId", communityId)), s);
    }

    /**
     * All seven values are sent under their parameter names, in this order. Nothing is checked or
     * trimmed here.
     */
    public static void doVerification(Observer<BaseResponse> s, String houseId, String role, String userId, String phone,
                                      String idCardNo, String realName, String communityId) {
        ApiSubscribe(ApiStrategy.getApiService().doVerification(body("houseId", houseId, "role", role, "userId", userId,
                "phone", phone, "idCardNo", idCardNo, "realName", realName, "communityId", communityId)), s);
    }

    public static void getMembers(Observer<BaseResponse> s, String userId, String houseId, String communityId) {
        ApiSubscribe(ApiStrategy.getApiService().getMembers(body("userId", userId, "houseId", houseId,
                "communityId", communityId)), s);
    }

    public static void getRents(Observer<BaseResponse> s, String userId, String houseId, String communityId) {
        ApiSubscribe(ApiStrategy.getApiService().getRents(body("userId", userId, "houseId", houseId,
                "communityId", communityId)), s);
    }

    public static void delMember(Observer<BaseResponse> s, String userId, String houseId) {
        ApiSubscribe(ApiStrategy.getApiService().delMember(body("userId", userId, "houseId", houseId)), s);
    }

    /**
     * examineFlag goes out as the caller's string, unchanged.
     */
    public static void doExamine(Observer<BaseResponse> s, String id, String userId, String examineFlag) {
        ApiSubscribe(ApiStrategy.getApiService().doExamine(body("id", id, "userId", userId, "examineFlag", examineFlag)), s);
    }

    /**
     * pageNum and pageSize are ints that are autoboxed to Integer, so they go out as numbers while
     * the other fields stay strings. For example, pageNum 1 and pageSize 10 give {pageNum=1,
     * communityId=…, userId=…, pageSize=10, status=…}.
     */
    public static void getRepairList(Observer<BaseResponse> s, int pageNum, String communityId, String userId, int pageSize,
                                     String status) {
        ApiSubscribe(ApiStrategy.getApiService().getRepairList(body("pageNum", pageNum, "communityId", communityId,
                "userId", userId, "pageSize", pageSize, "status", status)), s);
    }

    /**
     * id is an int here, so it is sent as a number, whereas getNoticeInfo sends its id as a
     * string.
     */
    public static void getRepairInfo(Observer<BaseResponse> s, int id) {
        ApiSubscribe(ApiStrategy.getApiService().getRepairInfo(body("id", id)), s);
    }

    /**
     * Posts to app/appRepair/add with loose fields. addRepair above posts a typed AddRepairReq to
     * app/appRepair/save.
     */
    public static void senRepair(Observer<BaseResponse> s, String title, String descrip, String userId, String communityId,
                                 String houseId) {
        ApiSubscribe(ApiStrategy.getApiService().senRepair(body("title", title, "descrip", descrip, "userId", userId,
                "communityId", communityId, "houseId", houseId)), s);
    }

    /**
     * Reaches app/appIntegral/selectSum with just the userId.
     */
    public static void getPoints(Observer<BaseResponse> s, String userId) {
        ApiSubscribe(ApiStrategy.getApiService().getPoints(body("userId", userId)), s);
    }

    public static void getPointsHistory(Observer<BaseResponse> s, String userId) {
        ApiSubscribe(ApiStrategy.getApiService().getPointsHistory(body("userId", userId)), s);
    }

    public static void getNoticeInfo(Observer<BaseResponse> s, String id) {
        ApiSubscribe(ApiStrategy.getApiService().getNoticeInfo(body("id", id)), s);
    }
}
