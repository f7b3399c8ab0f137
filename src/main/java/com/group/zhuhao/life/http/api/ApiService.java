/*
 * Declares the backend's HTTP contract as a Retrofit interface. Every method is a POST whose
 * relative path is joined to the base URL of the Retrofit instance that implements the interface.
 * Every method returns an Observable<BaseResponse> that sends nothing until it is subscribed, as
 * ApiMethods.ApiSubscribe does. Most methods send one typed request bean as the body; the later
 * group sends a Map built by ApiMethods.body, and upload sends multipart parts. That Retrofit
 * instance's converter turns each body into bytes and each response into BaseResponse.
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * ApiMethods calls each method here through ApiStrategy.getApiService(), so adding an endpoint
 * means declaring it here and adding a wrapper there.
 */
public interface ApiService {
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. A leading
     * slash would instead drop any path segment of the base URL.
     */
    @POST("app/appBase/sendMsg")
    Observable<BaseResponse> sendMsg(@Body SendMsgReq req);

    @POST("app/appBase/login")
    Observable<BaseResponse> login(@Body LoginReq req);

    /**
     * The Java name differs from the route: getUserInfo posts to selectMyHouse.
     */
    @POST("app/app/selectMyHouse")
    Observable<BaseResponse> getUserInfo(@Body GetUserInfoReq req);

    @POST("app/appBase/update")
    Observable<BaseResponse> updateInfo(@Body UpdateInfoReq req);

    @POST("app/appBase/updatePhone")
    Observable<BaseResponse> modifyPhone(@Body ModifyPhoneReq req);

    @POST("app/appFeedback/save")
    Observable<BaseResponse> feedback(@Body FeedbackReq req);

    /**
     * Point history by typed PointReq. getPointsHistory near the end uses a different route,
     * selectHistory.
     */
    @POST("app/appIntegral/selectAll")
    Observable<BaseResponse> getPointHistory(@Body PointReq req);

    @POST("app/app/selectShuffling")
    Observable<BaseResponse> getBanner(@Body BannerReq req);

    @POST("app/appCouponRecord/selectByUserId")
    Observable<BaseResponse> getTicketAll(@Body BaseReq req);

    @POST("app/appCouponRecord/selectExpiringSoon")
    Observable<BaseResponse> getTicketExpire(@Body BaseReq req);

    @POST("app/appCouponRecord/convertCoupon")
    Observable<BaseResponse> useTicket(@Body UseTicketReq req);

    /**
     * Same path as useTicket; only the body type, DelTicketReq, differs.
     */
    @POST("app/appCouponRecord/convertCoupon")
    Observable<BaseResponse> delTicket(@Body DelTicketReq req);

    @POST("app/refuseClassification/selectRefuseClassification")
    Observable<BaseResponse> searchRubbish(@Body RubbishReq req);

    @POST("app/app/selectCommunityName")
    Observable<BaseResponse> getCommunity(@Body CommunityReq req);

    /**
     * Typed building lookup (selectBuildingNum). The map-based getBuildingList below uses
     * selectBuildingList.
     */
    @POST("app/app/selectBuildingNum")
    Observable<BaseResponse> getBuilding(@Body BuildingReq req);

    @POST("app/app/selectHouseByCommunityId")
    Observable<BaseResponse> getRoom(@Body RoomReq req);

    /**
     * bindHouse and unbindHouse map to insertBaseIdentity and deleteBaseIdentity respectively.
     */
    @POST("app/app/insertBaseIdentity")
    Observable<BaseResponse> bindHouse(@Body BindHouseReq req);

    @POST("app/app/deleteBaseIdentity")
    Observable<BaseResponse> unbindHouse(@Body UnbindHouseReq req);

    @POST("app/appComplaint/save")
    Observable<BaseResponse> sendComplaint(@Body SendCompReq req);

    @POST("app/app/selectOwnerAndTenant")
    Observable<BaseResponse> getFamily(@Body GetFamilyReq req);

    @POST("app/app/deleteOwnerAndTenant")
    Observable<BaseResponse> delFamily(@Body DelFamilyReq req);

    @POST("app/app/updateOwnerAndTenant")
    Observable<BaseResponse> setFamily(@Body SetFamilyReq req);

    @POST("app/app/insertAll")
    Observable<BaseResponse> addRecord(@Body AddRecordReq req);

    /**
     * Takes only a BaseReq and reads from selectPropertyVisitor. addRecord above writes through
     * insertAll.
     */
    @POST("app/app/selectPropertyVisitor")
    Observable<BaseResponse> getRecord(@Body BaseReq req);

    @POST("app/appRepair/save")
    Observable<BaseResponse> addRepair(@Body AddRepairReq req);

    @POST("app/appRepair/selectAll")
    Observable<BaseResponse> getRepair(@Body RepairReq req);

    @POST("app/appRepair/commitEvaluation")
    Observable<BaseResponse> commitRepair(@Body CommitReq req);

    /**
     * getRepairService posts to a dictionary-type lookup route.
     */
    @POST("app/appDict/selectByDictType")
    Observable<BaseResponse> getRepairService(@Body GetRepairServiceReq req);

    @POST("app/appPushMessage/countSumNum")
    Observable<BaseResponse> getMsgCount(@Body MsgCountReq req);

    @POST("app/appPushMessage/countNum")
    Observable<BaseResponse> getMsgGroup(@Body MsgCountReq req);

    @POST("app/appPushMessage/selectAll")
    Observable<BaseResponse> getAllMsg(@Body MsgAllReq req);

    @POST("app/appOrder/selectOrderByPhone")
    Observable<BaseResponse> getOrderes(@Body OrderReq req);

    @POST("app/appBase/selectBillManager")
    Observable<BaseResponse> getBill(@Body GetBillReq req);

    @POST("base/base/rongToken")
    Observable<BaseResponse> getRongKey(@Body GetRongKeyReq req);

    @POST("base/base/rongGetGroup")
    Observable<BaseResponse> getChatGroup(@Body GroupReq req);

    @POST("app/appBase/selectGroupMembers")
    Observable<BaseResponse> getChatGroupMember(@Body MemberReq req);

    @POST("app/appBase/selectProduct")
    Observable<BaseResponse> getGoods(@Body GoodsReq req);

    @POST("app/appBase/getChargeByCommunityId")
    Observable<BaseResponse> getCharges(@Body ChargeReq req);

    @POST("app/appBase/getChargeInfo")
    Observable<BaseResponse> getChargePort(@Body ChargePortReq req);

    @POST("app/appBase/createmMrOrderId")
    Observable<BaseResponse> creataOrder(@Body CreateOrderReq req);

    /**
     * getOrderStatus posts to selectBillManagerId, next to getBill's selectBillManager.
     */
    @POST("app/appBase/selectBillManagerId")
    Observable<BaseResponse> getOrderStatus(@Body GetOrderStatus req);

    @POST("app/appBase/startCharge")
    Observable<BaseResponse> startCharge(@Body StartChargeReq req);

    @Multipart
    @POST("app/appBase/from")
    Observable<BaseResponse> upload(@Part List<MultipartBody.Part> request);

    /**
     * Backs ApiMethods.update.
     */
    @POST("app/appBase/selectVersion")
    Observable<BaseResponse> update(@Body UpdateReq req);

    /*
     * Calls of the older screens: their arguments are sent as a JSON object keyed by the
     * parameter names (see ApiMethods).
     */
    @POST("app/appBase/register")
    Observable<BaseResponse> doRegister(@Body Map<String, Object> req);

    /**
     * forgetPwd is followed on the server side by resetPwd, which ApiMethods reaches from the
     * two-string changePwd overload.
     */
    @POST("app/appBase/forgetPwd")
    Observable<BaseResponse> forgetPwd(@Body Map<String, Object> req);

    @POST("app/appBase/resetPwd")
    Observable<BaseResponse> resetPwd(@Body Map<String, Object> req);

    /**
     * The three-string changePwd overload in ApiMethods lands here, sending userId, newPwd and
     * oldPwd.
     */
    @POST("app/appBase/changePwd")
    Observable<BaseResponse> changePwd(@Body Map<String, Object> req);

    /**
     * ApiMethods passes an empty map here, so the body carries no fields.
     */
    @POST("app/app/selectCommunityList")
    Observable<BaseResponse> getResidential(@Body Map<String, Object> req);

    @POST("app/app/selectHouseAudit")
    Observable<BaseResponse> getVerification(@Body Map<String, Object> req);

    @POST("app/app/selectBuildingList")
    Observable<BaseResponse> getBuildingList(@Body Map<String, Object> req);

    /**
     * Unit and room lists take the community, building and (for rooms) unit keys that earlier
     * selections produced.
     */
    @POST("app/app/selectUnitList")
    Observable<BaseResponse> getUnit(@Body Map<String, Object> req);

    @POST("app/app/selectRoomList")
    Observable<BaseResponse> getRooms(@Body Map<String, Object> req);

    /**
     * isAccreditation posts houseId and communityId to selectOwnerExists.
     */
    @POST("app/app/selectOwnerExists")
    Observable<BaseResponse> isAccreditation(@Body Map<String, Object> req);

    /**
     * doVerification writes an audit entry, and doExamine's updateMemberAudit sets its result
     * through examineFlag.
     */
    @POST("app/app/insertHouseAudit")
    Observable<BaseResponse> doVerification(@Body Map<String, Object> req);

    @POST("app/app/selectFamilyMembers")
    Observable<BaseResponse> getMembers(@Body Map<String, Object> req);

    @POST("app/app/selectTenants")
    Observable<BaseResponse> getRents(@Body Map<String, Object> req);

    @POST("app/app/deleteMember")
    Observable<BaseResponse> delMember(@Body Map<String, Object> req);

    @POST("app/app/updateMemberAudit")
    Observable<BaseResponse> doExamine(@Body Map<String, Object> req);

    /**
     * Paged list: pageNum and pageSize arrive as numbers in the map. getRepair above reads
     * selectAll with a typed RepairReq.
     */
    @POST("app/appRepair/selectList")
    Observable<BaseResponse> getRepairList(@Body Map<String, Object> req);

    /**
     * The id here is numeric, while getNoticeInfo below carries a string id.
     */
    @POST("app/appRepair/selectById")
    Observable<BaseResponse> getRepairInfo(@Body Map<String, Object> req);

    /**
     * Map-based repair submission to appRepair/add, separate from addRepair's appRepair/save.
     */
    @POST("app/appRepair/add")
    Observable<BaseResponse> senRepair(@Body Map<String, Object> req);

    @POST("app/appIntegral/selectSum")
    Observable<BaseResponse> getPoints(@Body Map<String, Object> req);

    /**
     * Distinct from getPointHistory's appIntegral/selectAll route near the top.
     */
    @POST("app/appIntegral/selectHistory")
    Observable<BaseResponse> getPointsHistory(@Body Map<String, Object> req);

    @POST("app/appNotice/selectById")
    Observable<BaseResponse> getNoticeInfo(@Body Map<String, Object> req);
}
