/*
 * Drives the member and tenant screens reached from the older personal centre through Robolectric
 * against the test server. Each test seeds users and house bindings straight into the server's
 * Store. It then logs one of them in through houseList, which clicks a MineActivity row and builds
 * UserHouseListActivity from the intent that click started, and clicks the first house to build
 * the members or tenants screen from the next started intent. Every server-backed step is followed
 * by TestServer.waitFor, and assertions read both the rendered rows and the Store, so a screen
 * change and its effect on the server are checked together.
 */
package com.group.zhuhao.life.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Members and tenants from the personal centre: MineActivity -> UserHouseListActivity -> MembersActivity /
 * MembersRentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    /**
     * Each test seeds its own phone numbers and house ids, so records it adds do not collide with
     * those of other tests using the same server.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs the phone in in 金域华府 and opens the house list of the given MineActivity row. */
    private ListView houseList(String phone, int row, UserHouseListActivity[] out) {
        // Login must come first; the community id and name are then written to SPUtils so the
        // centre and house list use community 1001 without going through community selection.
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        // setup() drives the activity through create, start and resume, so its views exist before
        // the row click.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(row).performClick();
        // The out array hands the built list activity back to the caller, which needs it to read
        // the intent its item click starts; the return value is already the ListView.
        out[0] = Robolectric.buildActivity(UserHouseListActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView houses = out[0].findViewById(R.id.lv_location);
        // The adapter is set or filled only after the server answers, so the wait checks both null
        // and a count above zero; an empty house list never satisfies it.
        TestServer.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() > 0);
        return houses;
    }

    private static View row(ListView list, int position) {
        // Builds a fresh row view from the adapter on each call instead of reading an on-screen
        // child, so it reflects the adapter's current data after a change.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        // A missing id gives a null view and so a NullPointerException; a view that is not a
        // TextView gives a ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnerApprovesOneMemberAndRemovesAnother() {
        Store store = server.store();
        Store.User owner = store.newUser("13910000011");
        Store.User pending = store.newUser("13910000012");
        Store.User approved = store.newUser("13910000013");
        // All three users share one house: the owner is bound with third argument 1, which the
        // opened intent carries as identityProperties "1", the others with 2; their fourth
        // argument, 1 or 2, is the value later read back as houseType.
        store.bind(owner.id, "1001-2-1-201", 1, 2);
        Store.Binding asked = store.bind(pending.id, "1001-2-1-201", 2, 1);
        store.bind(approved.id, "1001-2-1-201", 2, 2);

        UserHouseListActivity[] list = new UserHouseListActivity[1];
        // layout_my_member starts the house list for members; the owner's only house is item 0.
        ListView houses = houseList("13910000011", R.id.layout_my_member, list);
        shadowOf(houses).performItemClick(0);
        Intent open = shadowOf(list[0]).getNextStartedActivity();
        assertEquals("1001-2-1-201", open.getStringExtra("houseId"));
        assertEquals("1", open.getStringExtra("identityProperties"));
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class, open).setup().get();
        ListView lv = members.findViewById(R.id.lv_location);
        // Exactly two rows are expected for three bindings: the owner is not listed, only the two
        // members.
        TestServer.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // Row 0 is the member bound with 1 as fourth argument, which shows 待审核.
        assertEquals("13910000012", text(row(lv, 0), R.id.tv_member_xqdesc));
        assertEquals("待审核", text(row(lv, 0), R.id.tv_member_status));

        // Clicking pass sends the approval; the wait rebuilds row 0 until its status reads 审核通过,
        // and the binding returned by bind is then expected to hold houseType 2.
        row(lv, 0).findViewById(R.id.tv_member_pass).performClick();
        TestServer.waitFor(() -> "审核通过".equals(text(row(lv, 0), R.id.tv_member_status)));
        assertEquals(2, asked.houseType);

        // Deleting goes through a confirmation dialog; nothing is removed until its confirm button
        // is clicked.
        row(lv, 1).findViewById(R.id.tv_member_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The message view belongs to the dialog's own layout, so it is looked up from the dialog
        // window's decor view, not the activity.
        assertEquals("确定要删除家庭成员么？", text(confirm.getWindow().getDecorView(), R.id.tv_dialog_msg));
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        // After confirming, the list shrinks to one row and the Store no longer holds a binding
        // for that user and house, so binding() returns null.
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 1);
        assertNull(store.binding(approved.id, "1001-2-1-201"));
    }

    @Test
    public void theOwnerSeesTheTenantsAndSharesAnInvite() {
        Store store = server.store();
        Store.User owner = store.newUser("13910000021");
        Store.User tenant = store.newUser("13910000022");
        store.bind(owner.id, "1001-2-1-202", 1, 2);
        // The tenant is bound with third argument 3; its row later shows 租客 and the invite URL
        // carries identityProperties=3.
        store.bind(tenant.id, "1001-2-1-202", 3, 1);
        // Shares recorded by earlier tests would otherwise make the size() == 1 wait below fail or
        // pass on a stale share.
        WeChatStandIn.clear();

        UserHouseListActivity[] list = new UserHouseListActivity[1];
        // layout_my_rent opens the same house list for tenants; clicking its first house starts
        // MembersRentActivity.
        shadowOf(houseList("13910000021", R.id.layout_my_rent, list)).performItemClick(0);
        MembersRentActivity rents = Robolectric.buildActivity(MembersRentActivity.class,
                shadowOf(list[0]).getNextStartedActivity()).setup().get();
        ListView lv = rents.findViewById(R.id.lv_location);
        TestServer.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        assertEquals("13910000022", text(row(lv, 0), R.id.tv_member_xqdesc));
        assertEquals("租客", text(row(lv, 0), R.id.tv_member_uname));

        // The invitation share is recorded asynchronously, so the test waits for exactly one share
        // before checking that its URL ends with identity, house and community query parameters.
        rents.findViewById(R.id.btn_invitation).performClick();
        TestServer.waitFor(() -> WeChatStandIn.getShares().size() == 1);
        assertTrue(WeChatStandIn.getShares().get(0).url.endsWith(
                "identityProperties=3&houseId=1001-2-1-202&communityId=1001"));
    }

    @Test
    public void aFamilyMemberSeesTheMembersWithoutActions() {
        Store store = server.store();
        Store.User owner = store.newUser("13910000031");
        Store.User member = store.newUser("13910000032");
        Store.User other = store.newUser("13910000033");
        // Here the logged-in user is a member bound with 2 and 2, not the owner; the other member,
        // bound with 2 and 1, is pending.
        store.bind(owner.id, "1001-2-2-201", 1, 2);
        store.bind(member.id, "1001-2-2-201", 2, 2);
        store.bind(other.id, "1001-2-2-201", 2, 1);

        UserHouseListActivity[] list = new UserHouseListActivity[1];
        shadowOf(houseList("13910000032", R.id.layout_my_member, list)).performItemClick(0);
        MembersActivity members = Robolectric.buildActivity(MembersActivity.class,
                shadowOf(list[0]).getNextStartedActivity()).setup().get();
        ListView lv = members.findViewById(R.id.lv_location);
        // One row is expected: neither the owner nor the viewing member is listed, only the
        // pending member.
        TestServer.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        View row = row(lv, 0);
        assertEquals("待审核", text(row, R.id.tv_member_status));
        // A member, unlike the owner in the first test, gets no pass or delete action: both views
        // are GONE.
        assertEquals(View.GONE, row.findViewById(R.id.tv_member_pass).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_member_del).getVisibility());
    }
}
