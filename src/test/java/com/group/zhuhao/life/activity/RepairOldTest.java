/*
 * Runs the older repair flow against the server. RepairActivity's add button opens
 * UserHouseListActivity with memberType 3, and picking a house opens RepairAddActivity. A filed
 * repair is then listed and opened in RepairInfoActivity. openForm seeds a user bound to one house
 * and walks these screens. It fills the caller's arrays with the activities and intents it
 * created, so a test can pass results back up the chain. The houseType given to the binding
 * decides whether the server accepts the repair: 2 is accepted, and 1 is refused as unapproved.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older repair flow: RepairActivity -> UserHouseListActivity (memberType 3) -> RepairAddActivity, and
 * RepairInfoActivity from the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairOldTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs in a user tied to the house, opens RepairActivity, its add button and the house row. */
    private RepairAddActivity openForm(String phone, String houseId, int houseType, RepairActivity[] repairs,
                                       UserHouseListActivity[] houses, Intent[] started) {
        // The user is created and bound before login, so the house list has exactly one row to
        // pick.
        Store.User user = server.store().newUser(phone);
        server.store().bind(user.id, houseId, 1, houseType);
        StartTest.logIn(server, phone);
        // RepairActivity and the form read the community from SPUtils, so it is set before either
        // is built.
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        repairs[0] = Robolectric.buildActivity(RepairActivity.class).setup().get();
        // Waiting for the empty-state layout shows that the first, empty load has finished before
        // add is pressed.
        TestServer.waitFor(() -> repairs[0].findViewById(R.id.layout_nodata).getVisibility() == View.VISIBLE);
        repairs[0].findViewById(R.id.btn_add).performClick();
        // started[0] is the intent to the house list and started[1] the intent to the form; both
        // are needed later to return results.
        started[0] = shadowOf(repairs[0]).getNextStartedActivity();
        assertEquals(3, started[0].getIntExtra("memberType", -1));
        houses[0] = Robolectric.buildActivity(UserHouseListActivity.class, started[0]).setup().get();
        ListView lv = houses[0].findViewById(R.id.lv_location);
        TestServer.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        shadowOf(lv).performItemClick(0);
        started[1] = shadowOf(houses[0]).getNextStartedActivity();
        assertEquals(houseId, started[1].getStringExtra("houseId"));
        return Robolectric.buildActivity(RepairAddActivity.class, started[1]).setup().get();
    }

    private static void fill(RepairAddActivity add, String title, String descrip) {
        ((EditText) add.findViewById(R.id.ed_shubiaoti)).setText(title);
        ((EditText) add.findViewById(R.id.ed_miaoshus)).setText(descrip);
        add.findViewById(R.id.btn_baotiux).performClick();
    }

    @Test
    public void aRepairIsFiledListedAndItsDetailOpens() {
        RepairActivity[] repairs = new RepairActivity[1];
        UserHouseListActivity[] houses = new UserHouseListActivity[1];
        Intent[] started = new Intent[2];
        RepairAddActivity add = openForm("13910000041", "1001-1-2-102", 2, repairs, houses, started);
        fill(add, "阳台漏水", "下雨时阳台渗水");
        TestServer.waitFor(add::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // Results are passed back by hand in reverse order: form to house list, then house list to
        // RepairActivity. The last hand-off makes RepairActivity reload its list.
        shadowOf(houses[0]).receiveResult(started[1], Activity.RESULT_OK, shadowOf(add).getResultIntent());
        shadowOf(repairs[0]).receiveResult(started[0], Activity.RESULT_OK, shadowOf(houses[0]).getResultIntent());
        ListView lv = repairs[0].findViewById(R.id.lv_repair);
        TestServer.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertEquals("下雨时阳台渗水", ((TextView) lv.getAdapter().getView(0, null, lv)
                .findViewById(R.id.tv_repair_desc)).getText().toString());

        shadowOf(lv).performItemClick(0);
        RepairInfoActivity info = Robolectric.buildActivity(RepairInfoActivity.class,
                shadowOf(repairs[0]).getNextStartedActivity()).setup().get();
        TextView title = info.findViewById(R.id.tv_wuyeyuanyin);
        TestServer.waitFor(() -> "阳台漏水".equals(title.getText().toString()));
        assertEquals("下雨时阳台渗水", ((TextView) info.findViewById(R.id.tv_repair_content)).getText().toString());
        // A newly filed repair shows as 未解决.
        assertEquals("未解决", ((TextView) info.findViewById(R.id.tv_jijiue)).getText().toString());
    }

    @Test
    public void anEmptyTitleAndAnUnapprovedHouseAreRefused() {
        RepairActivity[] repairs = new RepairActivity[1];
        UserHouseListActivity[] houses = new UserHouseListActivity[1];
        Intent[] started = new Intent[2];
        RepairAddActivity add = openForm("13910000042", "1001-1-2-201", 1, repairs, houses, started);
        // An empty title is caught locally, so its toast can be checked without waiting.
        fill(add, "", "门锁坏了");
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> true);
        fill(add, "门锁", "门锁坏了");
        // This house was bound with houseType 1, and the server refuses it with 房屋未认证, so the form
        // stays open.
        TestServer.waitFor(() -> "房屋未认证".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
