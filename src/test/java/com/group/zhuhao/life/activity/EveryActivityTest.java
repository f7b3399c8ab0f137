/*
 * Opens every activity the app's manifest declares. The test logs in and picks the first community
 * through SelectCommActivity, then builds each declared activity with one shared kind of intent
 * that carries every extra any screen reads. It lets pending replies run, and for screens listed
 * in TITLES compares the text of tv_title. TITLES is a flat array of name and title pairs, with
 * names relative to the activity package, and unlisted screens are only opened. A crash in setup
 * or in reply handling, or a wrong title, fails the single test, and for a title the message names
 * the screen.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.bean.BillBean;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.bean.RepairBean;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every activity the manifest declares opens, for a logged-in owner, with the extras its code
 * reads, binds its views, takes its first replies without crashing and shows the title it sets.
 */
@RunWith(RobolectricTestRunner.class)
public class EveryActivityTest {

    /** The title each screen's code sets, with the extras below, by its name under activity; the others only open. */
    private static final String[] TITLES = {
            "SelectCommActivity", "选择小区", "WebViewActivity", "Web", "AccountSetActivity", "账号设置",
            "FeedbackActivity", "意见反馈", "ComplaintActivity", "我要投诉", "LocationActivity", "选择小区",
            "MembersActivity", "家庭成员", "MembersRentActivity", "租客管理", "MineActivity", "我的",
            "ModifyPhoneActivity", "更换手机号", "ModifyPwdActivity", "修改密码", "NoticeInfoActivity", "公告详情",
            "PassCodeActivity", "访客通行", "PointActivity", "我的积分", "PointHistoryActivity", "积分记录",
            "PropertyActivity", "我的物业", "PropertyAddActivity", "业主认证", "RegisterActivity", "注册",
            "RepairActivity", "报修记录", "RepairAddActivity", "我要报修", "RepairInfoActivity", "报修详情",
            "ResidentialActivity", "选择小区", "RetrievePwdActivity", "找回密码", "SetPwdActivity", "设置密码",
            "UserHouseListActivity", "家庭成员", "UserInfoActivity", "个人资料", "VerificationActivity", "业主认证",
            "VisitorActivity", "访客通行", "invite.InviteWxActivity", "邀请家人", "msg.MsgCenterActivity", "消息中心",
            "msg.MsgCenter2Activity", "消息", "msg.MsgInfoActivity", "消息详情", "pay.PayActivity", "生活缴费",
            "pay.PayHistoryActivity", "缴费记录", "pay.PayHomeActivity", "物业缴费", "pay.PayInfoActivity", "物业缴费",
            "pay.PayMoneyActivity", "确认支付", "pay.PayPropActivity", "物业缴费", "report.ReportAddActivity", "报事",
            "report.ReportCommActivity", "评价", "report.ReportInfoActivity", "报事详情",
            "report.ReportListActivity", "我的报事", "service.ChargeActivity", "金域华府",
            "service.ServiceActivity", "全部服务", "shop.OrderActivity", "我的订单", "shop.TicketActivity", "我的券",
            "usercenter.AddressActivity", "我的地址", "usercenter.FaceActivity", "人脸录入",
            "usercenter.FamilyActivity", "家庭成员", "usercenter.HomeActivity", "我的房屋",
            "usercenter.HomeBindActivity", "绑定房屋", "usercenter.HomeSelectActivity", "选择房屋",
            "usercenter.NewAddressActivity", "新增地址", "usercenter.NicknameActivity", "修改昵称",
            "usercenter.PhoneActivity", "修改手机号", "usercenter.PointActivity", "我的积分",
            "visitor.VisitorActivity", "访客通行", "visitor.VisitorCodeActivity", "访客通行",
            "visitor.VisitorRecordActivity", "访客记录"
    };

    /**
     * A new intent is built for each activity, so changes one screen makes to its extras never
     * reach the next. It is an ACTION_VIEW with a group-conversation URI for screens that read
     * their data from the URI, plus string, int and bean extras under the keys the screens look
     * up.
     */
    private static Intent extras() {
        // Each bean sets only the fields these screens need, for example a bill of 300.00 on the
        // same house the houseId extra names.
        BillBean bill = new BillBean();
        bill.id = "1";
        bill.houseId = "1001-1-1-101";
        bill.payableMoney = "300.00";
        GroupBean group = new GroupBean();
        group.groupId = "group-1001";
        group.name = "金域华府业主群";
        group.num = "2";
        MsgGroupBean msg = new MsgGroupBean();
        msg.id = "1";
        msg.type = "3";
        msg.name = "通知";
        msg.content = "<p>通知</p>";
        RepairBean repair = new RepairBean();
        repair.id = "1";
        UserHouse house = new UserHouse();
        house.houseId = "1001-1-1-101";
        house.communityId = "1001";
        return new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.group.zhuhao.life/conversation/group?targetId=group-1001&title=Group"))
                .putExtra("communityId", "1001").putExtra("communityName", "金域华府")
                .putExtra("houseId", "1001-1-1-101").putExtra("buildNum", "1").putExtra("unitNum", "1")
                .putExtra("houseNum", "101").putExtra("baseIdentity", "1").putExtra("identityProperties", "1")
                .putExtra("roomId", "1001-1-1-101").putExtra("card", "110101199003074477").putExtra("name", "张三")
                .putExtra("role", "1").putExtra("phone", "13800000000").putExtra("code", "123456")
                .putExtra("webTitle", "Web").putExtra("URL", "about:blank").putExtra("noticeId", "1")
                .putExtra("cityAndArea", "杭州市,西湖区").putExtra("money", "300.00").putExtra("id", "1")
                .putExtra("devId", "1").putExtra("type", "朋友来访").putExtra("time", "今天").putExtra("count", "1")
                .putExtra("address", "金域华府").putExtra("msgType", 1).putExtra("memberType", 1)
                .putExtra("billBean", bill).putExtra("group", group).putExtra("msgInfo", msg)
                .putExtra("repair", repair).putExtra("house", house);
    }

    @Test
    public void everyActivityOpens() throws Exception {
        StandInServer server = TestServer.get();
        StartTest.logIn(server, "13800000000");
        // The community is chosen the way a user would choose it, so every later screen finds
        // communityId 1001 in preferences.
        Activity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        // The community list fills from a reply, so a first row is awaited before it is clicked.
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        shadowOf(communities).performItemClick(0);
        assertEquals("1001", SPUtils.get("communityId", ""));

        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_ACTIVITIES fills activities with those the manifest declares for the app package.
        ActivityInfo[] declared = pm.getPackageInfo("com.group.zhuhao.life", PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : declared) {
            // asSubclass throws ClassCastException if a declared name is not an Activity.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, extras()).setup().get();
            // The sleep gives replies handled on other threads time to post back, and idle then
            // runs them on the main looper, so crashes in reply handling surface inside this loop.
            Thread.sleep(200);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Cutting the package prefix gives names such as pay.PayActivity, the form TITLES
            // uses.
            String name = info.name.substring("com.group.zhuhao.life.activity.".length());
            // Pairs are read two at a time: TITLES[i] is the name, TITLES[i + 1] the expected
            // title, and the name is used as the assertion message.
            for (int i = 0; i < TITLES.length; i += 2) {
                if (TITLES[i].equals(name)) {
                    assertEquals(name, TITLES[i + 1], ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
                }
            }
        }
    }
}
