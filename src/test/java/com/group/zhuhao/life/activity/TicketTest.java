/*
 * Tests the coupon screen, TicketActivity, under Robolectric. Each test registers a new user, adds
 * that user's tickets to the server's store, logs in and builds the activity. The helpers tap one
 * of the two tabs, wait until that tab's fragment has a view, and then read rows through the
 * list's adapter. Lists fill asynchronously, so every check on a list first waits with
 * TestServer.waitFor for the expected count. The first test uses one coupon and deletes another,
 * and checks that the tickets' status in the store and the count label follow; the second checks
 * that an expired coupon has no use button.
 */
package com.group.zhuhao.life.activity;

import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.shop.TicketActivity;
import com.group.zhuhao.life.bean.TicketBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * My coupons: all unused ones and those about to expire, with use, delete and the count.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Adds a coupon for the user that ends days from today and returns it, so a test can later
     * read the status the server writes back. The code is "CP" plus the new id and the money is
     * always "8.00", which a row shows as ￥8.00. LocalDate.toString gives the ISO form yyyy-MM-dd,
     * and a days value of -1 gives yesterday.
     */
    private Store.Ticket ticket(String userId, int couponId, String name, int days) {
        Store.Ticket t = new Store.Ticket();
        t.id = server.store().newId();
        t.userId = userId;
        t.couponId = couponId;
        t.name = name;
        t.couponCode = "CP" + t.id;
        t.couponMoney = "8.00";
        t.endTime = LocalDate.now().plusDays(days).toString();
        server.store().tickets.add(t);
        return t;
    }

    /** The coupon list of the tab, once the tab has been tapped. */
    private static ListView tab(TicketActivity activity, int position) {
        // The tab strip's first child holds the tabs in order: position 0 is the tab with all
        // coupons and position 1 the tab with coupons about to expire.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_order)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_ticket);
        // The page's fragment may not have built its view right after the click, so the method
        // waits for getView() to be non-null before it looks up lv_ticket.
        TestServer.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.lv_ticket);
    }

    /**
     * Each call asks the adapter for a new row, with no view to recycle, so the row's text and
     * click handlers match the adapter's data at that moment.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads the name from the adapter's TicketBean item rather than from the row's views.
     */
    private static String name(ListView list, int position) {
        return ((TicketBean) list.getAdapter().getItem(position)).name;
    }

    @Test
    public void couponsShowAndOneIsUsedAndOneDeletedAsTheCountFollows() {
        String phone = "13970000051";
        String userId = server.store().newUser(phone).id;
        // The coupons end in 3, 30 and 20 days. Only the parking coupon, at 3 days, is expected
        // under the expiring tab, and the all tab is expected in insertion order, with laundry at
        // position 1.
        Store.Ticket parking = ticket(userId, 11, "停车券", 3);
        Store.Ticket laundry = ticket(userId, 12, "洗衣券", 30);
        ticket(userId, 13, "理发券", 20);
        StartTest.logIn(server, phone);
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        TextView count = activity.findViewById(R.id.tv_ticket_count);

        ListView all = tab(activity, 0);
        TestServer.waitFor(() -> all.getAdapter().getCount() == 3);
        // The label is the number of usable coupons followed by 张, so three coupons give "3张".
        assertEquals("3张", count.getText().toString());
        assertEquals("洗衣券", name(all, 1));
        assertEquals("￥8.00", ((TextView) row(all, 1).findViewById(R.id.tv_item_ticket_money)).getText().toString());
        row(all, 1).findViewById(R.id.tv_item_ticket_use).performClick();
        // Waits for both the success toast and the smaller list, so the status and label checks
        // that follow run only after the use has been applied.
        TestServer.waitFor(() -> "使用成功".equals(ShadowToast.getTextOfLatestToast()) && all.getAdapter().getCount() == 2);
        // Status 1 in the store marks a used coupon. The deleted coupon further down gets 2.
        assertEquals(1, laundry.status);
        assertEquals("2张", count.getText().toString());

        ListView expiring = tab(activity, 1);
        TestServer.waitFor(() -> expiring.getAdapter().getCount() == 1);
        assertEquals("停车券", name(expiring, 0));
        // Delete first opens a confirmation dialog. Only the dialog's confirm button sends the
        // deletion.
        row(expiring, 0).findViewById(R.id.tv_item_ticket_del).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        TestServer.waitFor(() -> expiring.getAdapter().getCount() == 0);
        assertEquals(2, parking.status);
        // The all tab's list, read earlier, also loses the deleted coupon: 3 coupons, minus one
        // used and one deleted, leaves only the haircut coupon and a count of "1张".
        TestServer.waitFor(() -> all.getAdapter().getCount() == 1);
        assertEquals("理发券", name(all, 0));
        assertEquals("1张", count.getText().toString());
    }

    @Test
    public void anExpiredCouponCannotBeUsed() {
        String phone = "13970000052";
        String userId = server.store().newUser(phone).id;
        // A days value of -1 makes the end date yesterday, so the coupon has already expired.
        ticket(userId, 21, "过期券", -1);
        StartTest.logIn(server, phone);
        TicketActivity activity = Robolectric.buildActivity(TicketActivity.class).setup().get();
        ListView all = tab(activity, 0);
        TestServer.waitFor(() -> all.getAdapter().getCount() == 1);
        // The expired coupon is still listed, but its use control is hidden with GONE.
        assertEquals(View.GONE, row(all, 0).findViewById(R.id.tv_item_ticket_use).getVisibility());
    }
}
