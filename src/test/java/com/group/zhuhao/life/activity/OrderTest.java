/*
 * Tests OrderActivity's tabbed order lists against orders added straight to the server store for
 * the logged-in phone. A tab is reached by clicking its header view and waiting for the matching
 * ViewPager fragment to have a view; row text is read by asking the adapter to build each row. The
 * tests cover filtering by status, the empty view, load-more that meets an empty page, refresh
 * after the store is cleared, and recovery from a network error by changing the server.url system
 * property.
 */
package com.group.zhuhao.life.activity;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.shop.OrderActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;

/**
 * My shop orders, one tab per status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Adds one order with a fresh id. tId and skuName are derived from that id so each order
     * differs, and num is fixed at "2", which the row shows as x2.
     */
    private void order(String phone, String name, String payment, String status, String statusStr) {
        Store.Order o = new Store.Order();
        o.id = server.store().newId();
        o.tId = "T" + o.id;
        o.phone = phone;
        o.name = name;
        o.skuName = "规格" + o.id;
        o.num = "2";
        o.payment = payment;
        o.status = status;
        o.statusStr = statusStr;
        o.createTime = "2025-05-01 10:00:00";
        server.store().orders.add(o);
    }

    /** The page of the tab, once the tab has been tapped. */
    private static View tab(OrderActivity activity, int position) {
        // The tab strip's first child holds one view per tab, so the child at position is the tab
        // with that index.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tab_order)).getChildAt(0);
        tabs.getChildAt(position).performClick();
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // The fragment has a view only after the pager has created its page, so the wait covers
        // that before anything inside the page is looked up.
        TestServer.waitFor(() -> ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView() != null);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static String text(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row, so any position can be read
        // whether or not it is on screen.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void ordersShowByStatusWithNameAndPrice() {
        String phone = "13970000041";
        order(phone, "苹果", "12.50", "WAIT_BUYER_PAY", "待付款");
        order(phone, "牛奶", "30.00", "WAIT_SELLER_SEND_GOODS", "待发货");
        order(phone, "大米", "45.00", "TRADE_SUCCESS", "交易成功");
        StartTest.logIn(server, phone);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();

        // Tab 0 lists all three orders. Row 0 is the order added last; every order has num 2, so
        // row 2 also shows x2.
        ListView all = tab(activity, 0).findViewById(R.id.lv_order);
        TestServer.waitFor(() -> all.getAdapter().getCount() == 3);
        assertEquals("大米", text(all, 0, R.id.tv_item_order_name));
        assertEquals("￥45.00", text(all, 0, R.id.tv_item_order_price));
        assertEquals("交易成功", text(all, 0, R.id.tv_item_order_status));
        assertEquals("x2", text(all, 2, R.id.tv_item_order_num));

        // Tabs 1 and 2 each list only the one order whose status matches, WAIT_BUYER_PAY and
        // WAIT_SELLER_SEND_GOODS in that order.
        ListView unpaid = tab(activity, 1).findViewById(R.id.lv_order);
        TestServer.waitFor(() -> unpaid.getAdapter().getCount() == 1);
        assertEquals("苹果", text(unpaid, 0, R.id.tv_item_order_name));
        assertEquals("￥12.50", text(unpaid, 0, R.id.tv_item_order_price));

        ListView toSend = tab(activity, 2).findViewById(R.id.lv_order);
        TestServer.waitFor(() -> toSend.getAdapter().getCount() == 1);
        assertEquals("牛奶", text(toSend, 0, R.id.tv_item_order_name));
    }

    @Test
    public void aTabWithoutOrdersShowsTheEmptyView() {
        StartTest.logIn(server, "13970000042");
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
        // A new user has no finished orders, so tab 3 shows its empty layout and its adapter holds
        // no rows.
        View done = tab(activity, 3);
        TestServer.waitFor(() -> done.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ListView) done.findViewById(R.id.lv_order)).getAdapter().getCount());
    }

    @Test
    public void anEmptyLastPageKeepsTheOrdersAndAnEmptyRefreshClearsThem() {
        String phone = "13970000043";
        // Ten orders make up the first page, so the following load-more asks for page 2, which
        // comes back empty.
        for (int i = 0; i < 10; i++)
            order(phone, "苹果" + i, "1.00", "TRADE_SUCCESS", "交易成功");
        StartTest.logIn(server, phone);
        View all = tab(Robolectric.buildActivity(OrderActivity.class).setup().get(), 0);
        ListView list = all.findViewById(R.id.lv_order);
        SmartRefreshLayout refresh = all.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        // The method reference is polled until autoLoadMore returns true, which means a load
        // actually started. The second call goes through once page 2 has been handled.
        TestServer.waitFor(refresh::autoLoadMore);
        TestServer.waitFor(refresh::autoLoadMore);   // again once the empty page 2 is in
        // An empty follow-up page must neither show the empty view nor drop the ten rows already
        // listed.
        assertEquals(View.GONE, all.findViewById(R.id.layout_none).getVisibility());
        assertEquals(10, list.getAdapter().getCount());

        // After the store is cleared, a refresh replaces the list rather than appending to it, so
        // the count falls to 0 and the empty view shows.
        server.store().orders.clear();
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.layout_none).getVisibility());
    }

    @Test
    public void aRefreshAfterANetworkErrorLoadsMoreAgain() {
        StartTest.logIn(server, "13970000044");
        View all = tab(Robolectric.buildActivity(OrderActivity.class).setup().get(), 0);
        SmartRefreshLayout refresh = all.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> all.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        // Port 1 on localhost refuses connections, so the refresh fails and the empty view's text
        // changes to the network error message.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> "网络错误".equals(((TextView) all.findViewById(R.id.tv_nodata)).getText().toString()));
        // Restores the real URL. The final wait passes only if load-more can start again after the
        // failed refresh has been followed by a good one.
        System.setProperty("server.url", server.url());
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(refresh::autoLoadMore);
    }
}
