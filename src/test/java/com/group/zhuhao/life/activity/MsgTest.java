/*
 * Exercises the message centre and message lists against the test server, seeding messages
 * straight into its Store. The first test follows the unread count from MainActivity's dot through
 * MsgCenterActivity's groups into MsgCenter2Activity and back. The next ones cover paging by ten,
 * an empty last page, an emptied list and recovery after a failed request, and the last checks
 * where each message type's "more" leads. Expected counts are recomputed from the Store with the
 * community and user filter the lists are expected to apply, so messages already in the Store are
 * counted too; every server-backed change is awaited with TestServer.waitFor before asserting.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.msg.MsgCenter2Activity;
import com.group.zhuhao.life.activity.msg.MsgCenterActivity;
import com.group.zhuhao.life.activity.msg.MsgInfoActivity;
import com.group.zhuhao.life.activity.pay.PayPropActivity;
import com.group.zhuhao.life.activity.report.ReportListActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.PointActivity;
import com.group.zhuhao.life.bean.MsgGroupBean;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, the message lists and where a message's "more" leads, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class MsgTest {
    private StandInServer server;
    /**
     * Shortcut to server.store(); tests add and remove messages in it directly.
     */
    private Store store;

    @Before
    public void setUp() {
        server = TestServer.get();
        store = server.store();
    }

    /** Logs in a new user of community 1001; returns his id. */
    private String newUser(String phone) {
        // Logs in first so the Store holds the user, whose id is returned for messages addressed
        // to this user alone.
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        return store.userByPhone(phone).id;
    }

    /** The unread counts of the centre's groups, added up. */
    private static int sum(ListView groups) {
        // Adds the num field of every group the adapter holds; an empty adapter gives 0.
        int sum = 0;
        for (int i = 0; i < groups.getAdapter().getCount(); i++)
            sum += ((MsgGroupBean) groups.getAdapter().getItem(i)).num;
        return sum;
    }

    @Test
    public void theCentreCountsAddUpToTheHomeDotAndReadingAllClearsIt() {
        String userId = newUser("13980000001");
        // One message for this user in group 6 with type 6, tied to a house.
        store.message("1001", userId, "6", "6", "报事已受理", "<p>您的报事已受理。</p>", "1001-1-1-101");
        // Counts every message of community 1001 whose baseId is null or this user's id, including
        // any the Store held before this test; this is the total the centre's groups must add up
        // to.
        long unread = store.messages.stream()
                .filter(m -> m.communityId.equals("1001") && (m.baseId == null || m.baseId.equals(userId))).count();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ImageView dot = main.findViewById(R.id.iv_main_msg);
        // The dot becomes visible only after the unread count comes back from the server.
        TestServer.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.layout_main_title_right).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MsgCenterActivity.class.getName(), started.intent.getComponent().getClassName());
        // Only the low 16 bits are compared, since a request code can carry extra bits in its
        // upper half when a fragment starts the activity.
        assertEquals(1011, started.requestCode & 0xffff);
        // The controller is kept so the centre can be stopped and resumed later to refetch its
        // counts.
        ActivityController<MsgCenterActivity> centreCtl =
                Robolectric.buildActivity(MsgCenterActivity.class, started.intent).setup();
        MsgCenterActivity centre = centreCtl.get();
        ListView groups = centre.findViewById(R.id.lv_msg_group);
        TestServer.waitFor(() -> groups.getAdapter().getCount() > 0);
        assertEquals(unread, sum(groups));
        // Stays -1 unless the group with dictCode 6 is found, which performItemClick below relies
        // on.
        int reports = -1;
        for (int i = 0; i < groups.getAdapter().getCount(); i++) {
            MsgGroupBean g = (MsgGroupBean) groups.getAdapter().getItem(i);
            if ("6".equals(g.dictCode)) {
                reports = i;
                View row = groups.getAdapter().getView(i, null, groups);
                assertEquals("报事进度", ((TextView) row.findViewById(R.id.tv_item_group_name)).getText().toString());
                // A count of 1 matches the single group-6 message seeded above.
                assertEquals("1", ((TextView) row.findViewById(R.id.tv_item_group_num)).getText().toString());
            }
        }

        shadowOf(groups).performItemClick(reports);
        Intent list = shadowOf(centre).getNextStartedActivity();
        assertEquals(MsgCenter2Activity.class.getName(), list.getComponent().getClassName());
        assertEquals(6, list.getIntExtra("msgType", 0));
        // msgType 6 lists every group (dictCode ""): one page holds all of this user's messages and reads them
        MsgCenter2Activity msgs = Robolectric.buildActivity(MsgCenter2Activity.class, list).setup().get();
        ListView lv = msgs.findViewById(R.id.lv_same);
        // The list page must show every unread message counted above, which holds only while they
        // all fit on its first page.
        TestServer.waitFor(() -> lv.getAdapter().getCount() == unread);
        // Running the centre through stop, restart and resume makes it fetch its counts again;
        // since the list page read them, every group's num drops to 0.
        centreCtl.pause().stop().restart().start().resume();
        TestServer.waitFor(() -> sum(groups) == 0);

        // Going back sets RESULT_OK; feeding that result to MainActivity makes it hide the dot
        // once its count refreshes.
        centre.findViewById(R.id.layout_title_left).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(centre).getResultCode());
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(centre).getResultIntent());
        TestServer.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aListPagesByTenAndStopsAtTheEnd() {
        String userId = newUser("13980000002");
        // Twelve new activity messages; total also counts any group-5 messages of community 1001
        // already in the Store for this user or for everyone.
        for (int i = 1; i <= 12; i++)
            store.message("1001", userId, "5", "5", "活动" + i, "<p>第" + i + "期活动</p>", null);
        long total = store.messages.stream().filter(m -> m.communityId.equals("1001") && m.dictCode.equals("5")
                && (m.baseId == null || m.baseId.equals(userId))).count();
        Intent intent = new Intent().putExtra("msgType", 5);
        MsgCenter2Activity msgs = Robolectric.buildActivity(MsgCenter2Activity.class, intent).setup().get();
        assertEquals("社区活动", ((TextView) msgs.findViewById(R.id.tv_title)).getText().toString());
        ListView lv = msgs.findViewById(R.id.lv_same);
        // The first page holds ten rows, newest first: 活动12 was created last.
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 10);
        assertEquals("活动12", ((MsgGroupBean) lv.getAdapter().getItem(0)).name);

        SmartRefreshLayout refresh = msgs.findViewById(R.id.layout_refresh);
        // autoLoadMore returns true when it starts a load; the second page brings the count up to
        // total.
        assertTrue(refresh.autoLoadMore());
        TestServer.waitFor(() -> lv.getAdapter().getCount() == total);
        // Advancing the main looper's clock runs the layout's delayed work from the finished load
        // before the next call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(refresh.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A further load-more still starts, but the count stays at total because the server has
        // nothing more.
        assertEquals(total, lv.getAdapter().getCount());
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            assertEquals("5", ((MsgGroupBean) lv.getAdapter().getItem(i)).dictCode);
    }

    /** The list of community 7030's activities, which holds `count` of them. */
    private MsgCenter2Activity activities(String phone, int count) {
        String userId = newUser(phone);
        // Community 7030 is set after newUser; the messages seeded here are addressed to this
        // user, so other tests' users in 7030 do not show.
        SPUtils.put("communityId", "7030");
        for (int i = 1; i <= count; i++)
            store.message("7030", userId, "5", "5", "活动" + i, "<p>第" + i + "期活动</p>", null);
        return Robolectric.buildActivity(MsgCenter2Activity.class, new Intent().putExtra("msgType", 5)).setup().get();
    }

    @Test
    public void anEmptyLastPageKeepsTheMessagesAndAnEmptyRefreshClearsThem() {
        MsgCenter2Activity msgs = activities("13980000004", 10);
        ListView lv = msgs.findViewById(R.id.lv_same);
        SmartRefreshLayout refresh = msgs.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 10);
        // Exactly ten messages fill page 1, so a load-more is still tried and page 2 comes back
        // empty.
        TestServer.waitFor(refresh::autoLoadMore);
        TestServer.waitFor(refresh::autoLoadMore);   // again once the empty page 2 is in
        // An empty later page keeps the ten rows and leaves the empty-state layout hidden.
        assertEquals(View.GONE, msgs.findViewById(R.id.layout_none).getVisibility());
        assertEquals(10, lv.getAdapter().getCount());

        // Removing every 7030 message makes the refreshed first page empty, which clears the list
        // and shows layout_none.
        store.messages.removeIf(m -> "7030".equals(m.communityId));
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, msgs.findViewById(R.id.layout_none).getVisibility());
    }

    @Test
    public void aRefreshAfterANetworkErrorLoadsMoreAgain() {
        MsgCenter2Activity msgs = activities("13980000005", 1);
        SmartRefreshLayout refresh = msgs.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> ((ListView) msgs.findViewById(R.id.lv_same)).getAdapter().getCount() == 1);
        // Pointing server.url at an unreachable address makes the refresh fail, and the list shows
        // 网络错误 in tv_nodata.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> "网络错误".equals(((TextView) msgs.findViewById(R.id.tv_nodata)).getText().toString()));
        // With the real URL back, a successful refresh must enable load-more again, which the last
        // wait needs to return true.
        System.setProperty("server.url", server.url());
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(refresh::autoLoadMore);
    }

    /** Clicks the "more" of the message's row; returns the intent it started. */
    private Intent more(MsgCenter2Activity msgs, ListView lv, String name) {
        // Matches rows by name; throws instead of returning null, because null already means a
        // click that started nothing.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (name.equals(((MsgGroupBean) lv.getAdapter().getItem(i)).name)) {
                // A fresh row view is built and its more button clicked; the started intent is
                // read from the list activity.
                lv.getAdapter().getView(i, null, lv).findViewById(R.id.layout_msg_more).performClick();
                return shadowOf(msgs).getNextStartedActivity();
            }
        throw new AssertionError("no message " + name);
    }

    @Test
    public void eachMoreTypeOpensItsScreen() {
        String userId = newUser("13980000003");
        String[] types = {"1", "2", "3", "4", "5", "6", "7"};
        // types and groups are parallel: type i is stored in groups[i], so types 3 and 4 land in
        // group 4 and types 5 and 7 in group 5.
        String[] groups = {"1", "2", "4", "4", "5", "6", "5"};
        for (int i = 0; i < types.length; i++)
            store.message("1001", userId, groups[i], types[i], "类型" + types[i], "<p>内容<b>" + types[i] + "</b></p>",
                    "1001-1-1-101");
        MsgCenter2Activity msgs = Robolectric.buildActivity(MsgCenter2Activity.class,
                new Intent().putExtra("msgType", 4)).setup().get();
        ListView lv = msgs.findViewById(R.id.lv_same);
        // msgType 4 is opened, yet at least seven rows are expected, so this list is not limited
        // to group 4.
        TestServer.waitFor(() -> lv.getAdapter().getCount() >= types.length);

        assertEquals(HomeActivity.class.getName(), more(msgs, lv, "类型1").getComponent().getClassName());
        assertEquals(PayPropActivity.class.getName(), more(msgs, lv, "类型2").getComponent().getClassName());
        // Type 4's more starts nothing.
        assertNull(more(msgs, lv, "类型4"));
        assertEquals(PointActivity.class.getName(), more(msgs, lv, "类型5").getComponent().getClassName());
        assertEquals(ReportListActivity.class.getName(), more(msgs, lv, "类型6").getComponent().getClassName());
        Intent vote = more(msgs, lv, "类型7");
        assertEquals(WebViewActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("投票", vote.getStringExtra("webTitle"));
        // The vote URL is built from the user id, the message's house id and the saved UTOKEN; the
        // next check makes sure the token is not empty, so the match proves it was included.
        assertEquals("http://www.community.example:8088/vote?userId=" + userId + "&houseId=1001-1-1-101&token="
                + SPUtils.get("UTOKEN", ""), vote.getStringExtra("URL"));
        assertTrue(((String) SPUtils.get("UTOKEN", "")).length() > 0);

        Intent info = more(msgs, lv, "类型3");
        assertEquals(MsgInfoActivity.class.getName(), info.getComponent().getClassName());
        // Type 3 passes the whole message as a Serializable extra, which MsgInfoActivity shows.
        MsgGroupBean bean = (MsgGroupBean) info.getSerializableExtra("msgInfo");
        assertEquals("类型3", bean.name);
        MsgInfoActivity page = Robolectric.buildActivity(MsgInfoActivity.class, info).setup().get();
        assertEquals("类型3", ((TextView) page.findViewById(R.id.tv_msg_info_title)).getText().toString());
        assertEquals(bean.createTime, ((TextView) page.findViewById(R.id.tv_msg_info_time)).getText().toString());
        // The HTML body is shown as text with its tags dropped, so 内容<b>3</b> reads 内容3 once
        // trimmed.
        assertEquals("内容3", ((TextView) page.findViewById(R.id.tv_msg_info_content)).getText().toString().trim());
    }
}
