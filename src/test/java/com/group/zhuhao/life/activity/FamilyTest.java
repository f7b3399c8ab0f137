/*
 * Tests FamilyActivity for a house in community 1001. Each test first creates users and bindings
 * directly in the store. openFamily then logs one of them in, reaches FamilyActivity through
 * HomeActivity's single house row, and waits for the expected number of rows, which leave out the
 * viewer. Rows are built by calling the adapter's getView with no recycled view, so they can be
 * read and clicked without layout. Store.bind takes a user id, a house id and two numbers: the
 * third shows as the role (1 owner, 2 member, 3 tenant in the labels) and the fourth is houseType,
 * 1 before approval and 2 after.
 */
package com.group.zhuhao.life.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.FamilyActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;

/**
 * The members of a house (FamilyActivity, opened from the house's row in my houses): the owner
 * approves and removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Lets ButterKnife take clicks again (its click guard is static and is reset on the main looper). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs the phone in, taps its only house in HomeActivity and opens FamilyActivity for that house
     * as that user; waits for rows.
     */
    private ListView openFamily(String phone, String houseId, String baseIdentity, int rows) {
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView houses = home.findViewById(R.id.lv_home);
        // The adapter may be null until the reply arrives, so it is checked before its count.
        TestServer.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        shadowOf(houses).performItemClick(0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The row's intent carries the house and the viewer's baseIdentity, "1" for the owner and
        // "2" for a member, and FamilyActivity uses it to decide what the viewer may do.
        assertEquals(houseId, intent.getStringExtra("houseId"));
        assertEquals(baseIdentity, intent.getStringExtra("baseIdentity"));
        FamilyActivity family = Robolectric.buildActivity(FamilyActivity.class, intent).setup().get();
        ListView list = family.findViewById(R.id.lv_family);
        // rows counts the other people only: the owner in the first test sees 2 rows for a house
        // with three bindings.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnerApprovesAPendingMemberAndRemovesATenant() {
        Store store = server.store();
        Store.User owner = store.newUser("13930000004");
        Store.Binding member = store.bind(store.newUser("13930000005").id, "1001-1-2-101", 2, 1);
        Store.Binding tenant = store.bind(store.newUser("13930000006").id, "1001-1-2-101", 3, 2);
        // The owner is bound last with houseType 2, already approved; the member then shows at row
        // 0 and the tenant at row 1.
        store.bind(owner.id, "1001-1-2-101", 1, 2);
        ListView list = openFamily("13930000004", "1001-1-2-101", "1", 2);

        View row = list.getAdapter().getView(0, null, list);
        // The phone is masked, keeping the first three and last four digits.
        assertEquals("139****0005", text(row, R.id.tv_item_family_phone));
        assertEquals("身份：家庭成员", text(row, R.id.tv_item_family_role));
        row.findViewById(R.id.tv_item_family_pass).performClick();
        // Row 0 is built again after the reply to read its new status.
        TestServer.waitFor(() -> "审核通过".equals(text(list.getAdapter().getView(0, null, list), R.id.tv_status)));
        // Approval moves the member's houseType from 1 to 2 in the store.
        assertEquals(2, member.houseType);

        row = list.getAdapter().getView(1, null, list);
        assertEquals("身份：租客", text(row, R.id.tv_item_family_role));
        // Removing asks for confirmation first, and the dialog's confirm button sends the request.
        row.findViewById(R.id.tv_item_family_del).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // The tenant's binding is gone from the store, not only from the list.
        assertEquals(-1, store.bindings.indexOf(tenant));
    }

    @Test
    public void aMemberSeesStatesOnlyAndAnOwnerNotYetApprovedIsRefused() {
        Store store = server.store();
        // Here the owner's binding keeps houseType 1, so it is not approved, while the member's is
        // 2.
        store.bind(store.newUser("13930000008").id, "1001-1-2-102", 1, 1);
        Store.Binding member = store.bind(store.newUser("13930000009").id, "1001-1-2-102", 2, 2);
        ListView list = openFamily("13930000009", "1001-1-2-102", "2", 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("身份：业主", text(row, R.id.tv_item_family_role));
        // A member sees roles only: approve, delete and status are all hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_family_pass).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_item_family_del).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_status).getVisibility());

        ((MyApplication) list.getContext().getApplicationContext()).setUserId(""); // log out
        SPUtils.remove("userId");
        list = openFamily("13930000008", "1001-1-2-102", "1", 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_family_del).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        // The server refuses because this owner is not approved, so the member row stays and its
        // houseType is unchanged.
        TestServer.waitFor(() -> "只有业主可以操作".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(2, member.houseType);
    }
}
