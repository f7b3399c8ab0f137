/*
 * Starts MineActivity directly after logging in and selecting a community, then checks what its
 * header shows and where each row leads. click runs pending work before clicking and returns the
 * next started intent, so a row that starts nothing yields null. openCentre is static and
 * package-visible, so other test classes in the package can call it. The remaining tests cover a
 * user missing from preferences and a community without a property phone.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;
import com.umeng.socialize.WeChatStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older version's personal centre, activity/MineActivity: nothing in the app opens it now (the
 * home screen's "我的" tab is MineFragment), so it is started directly.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs in, picks the first community and starts the older centre. */
    static MineActivity openCentre(StandInServer server, String phone) {
        StartTest.logIn(server, phone);
        SelectCommActivity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        // The item click records the chosen community; MineActivity is then built without an
        // intent, and its header shows that community's name.
        shadowOf(communities).performItemClick(0);
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    private static Intent click(MineActivity mine, int id) {
        // Running pending work first lets an earlier click or request settle before the next
        // click.
        TestServer.waitFor(() -> true);
        mine.findViewById(id).performClick();
        // Returns null when the click starts no activity.
        return shadowOf(mine).getNextStartedActivity();
    }

    @Test
    public void theCentreShowsUserCommunityAndPhoneAndOpensEachRow() {
        MineActivity mine = openCentre(server, "13990000001");
        assertEquals("用户0001", ((TextView) mine.findViewById(R.id.tv_nicheng)).getText().toString());
        assertEquals("金域华府", ((TextView) mine.findViewById(R.id.tv_xiaoqunamee)).getText().toString());
        // The property phone shown comes with the selected community's data.
        assertEquals("0571-88880001", ((TextView) mine.findViewById(R.id.tv_wuye)).getText().toString());

        // Parallel arrays: rows[i] must start screens[i].
        int[] rows = {R.id.layout_my_renzheng, R.id.layout_my_score, R.id.layout_my_set, R.id.layout_me_title};
        Class<?>[] screens = {PropertyActivity.class, PointActivity.class, AccountSetActivity.class,
                UserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            Intent opened = click(mine, rows[i]);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), opened).setup();
        }
        Intent members = click(mine, R.id.layout_my_member);
        assertEquals(UserHouseListActivity.class.getName(), members.getComponent().getClassName());
        // Members and tenants both open UserHouseListActivity; only memberType differs, 1 from the
        // member row and 2 from the rent row.
        assertEquals(1, members.getIntExtra("memberType", 0));
        Robolectric.buildActivity(UserHouseListActivity.class, members).setup();
        Intent rents = click(mine, R.id.layout_my_rent);
        assertEquals(2, rents.getIntExtra("memberType", 0));
        Robolectric.buildActivity(UserHouseListActivity.class, rents).setup();
        Intent feedback = click(mine, R.id.layout_my_fb);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertTrue(feedback.getBooleanExtra("isFromMine", false));

        // This row dials directly, with no confirming dialog in between.
        Intent dial = click(mine, R.id.layout_my_wuye);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // Clearing recorded shares makes index 0 the share from this click.
        WeChatStandIn.clear();
        click(mine, R.id.layout_my_share);
        WeChatStandIn.Share share = WeChatStandIn.getShares().get(0);
        assertEquals("http://203.0.113.10:8088/AppShare/index.html", share.url);
        // The share title is the app's share_title string resource.
        assertEquals(mine.getString(R.string.share_title), share.title);
    }

    @Test
    public void withNoUserCachedTheCentreShowsTheServersNickname() {
        StartTest.logIn(server, "13990000004");
        // Removing the cached userInfo after login makes the centre fetch the user from the
        // server, so the nickname appears only once that request returns, hence the wait.
        SPUtils.remove("userInfo");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        TextView nick = mine.findViewById(R.id.tv_nicheng);
        TestServer.waitFor(() -> "用户0004".equals(nick.getText().toString()));
    }

    @Test
    public void withoutAPropertyPhoneATapOnlyTellsSo() {
        StartTest.logIn(server, "13990000003");
        // Community 1009 has no property phone, so the header shows 未知 and the row only shows a
        // toast.
        SPUtils.put("communityId", "1009");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("未知", ((TextView) mine.findViewById(R.id.tv_wuye)).getText().toString());
        // No activity is started, so no dial intent.
        assertNull(click(mine, R.id.layout_my_wuye));
        assertEquals("暂无物业电话", ShadowToast.getTextOfLatestToast());
    }
}
