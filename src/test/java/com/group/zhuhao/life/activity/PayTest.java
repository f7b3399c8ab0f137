/*
 * Tests the payment screens with data from the server's store: PayActivity's grid, the bill list,
 * a single bill's detail, the payment screen and the records screens. ownerOf binds a new user to
 * a house in community 1001 and stores that community locally. openBills enters the bill list from
 * grid item 0 and waits for three bills, and payBill walks from the bill of a given month to
 * PayMoneyActivity. Each next screen is built from the intent the previous one queued, and results
 * are passed back by hand with receiveResult. Completing a payment is simulated by setting a
 * stored order's paid flag.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.pay.PayActivity;
import com.group.zhuhao.life.activity.pay.PayHistoryActivity;
import com.group.zhuhao.life.activity.pay.PayHomeActivity;
import com.group.zhuhao.life.activity.pay.PayInfoActivity;
import com.group.zhuhao.life.activity.pay.PayMoneyActivity;
import com.group.zhuhao.life.activity.pay.PayPropActivity;
import com.group.zhuhao.life.bean.BillBean;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bills, payment, utility bills and payment records, from the pay screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private StandInServer server;
    private Store store;

    @Before
    public void setUp() {
        server = TestServer.get();
        store = server.store();
    }

    /**
     * Logs in a new user who is the approved owner of the house building-unit-number in community 1001.
     */
    private Store.House ownerOf(String phone, String building, String unit, String number) {
        // Scans every stored house and keeps the last one that matches community, building, unit
        // and number.
        Store.House house = null;
        for (Store.House h : store.houses)
            if (h.communityId.equals("1001") && h.buildingNum.equals(building) && h.unitNum.equals(unit)
                    && h.houseNum.equals(number))
                house = h;
        // Creates the user and binds it to the house before logging in, then sets the community
        // locally for the bill screens.
        store.bind(store.newUser(phone).id, house.houseId, 1, 2);
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        return house;
    }

    /**
     * Takes the intent that from queued, checks that it targets type, and builds type from it so
     * the extras carry over. Each call consumes one queued intent.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** PayActivity item 0 opens the bills of the user's house. */
    private PayPropActivity openBills() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        shadowOf((GridView) pay.findViewById(R.id.gv_pay)).performItemClick(0);
        PayPropActivity prop = next(pay, PayPropActivity.class);
        ListView bills = prop.findViewById(R.id.lv_pay_prop);
        // Each seeded house is expected to have three bills, and the wait also covers the list
        // loading.
        TestServer.waitFor(() -> bills.getAdapter().getCount() == 3);
        return prop;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the bill for the month and taps its pay button; returns the payment screen. */
    private PayMoneyActivity payBill(PayPropActivity prop, PayInfoActivity[] info, int month) {
        ListView bills = prop.findViewById(R.id.lv_pay_prop);
        // Looks for the first row whose month matches, so the test does not depend on the list's
        // order.
        int position = 0;
        while (((BillBean) bills.getAdapter().getItem(position)).month != month)
            position++;
        shadowOf(bills).performItemClick(position);
        info[0] = next(prop, PayInfoActivity.class);
        // The detail screen goes back through the info array, so the caller can read its intent
        // later and deliver results to it.
        info[0].findViewById(R.id.btn_pay).performClick();
        return next(info[0], PayMoneyActivity.class);
    }

    /**
     * Returns the last stored pay order for the bill, or null when there is none.
     */
    private Store.PayOrder orderOf(String billId) {
        Store.PayOrder found = null;
        for (Store.PayOrder o : store.payOrders.values())
            if (billId.equals(o.billId))
                found = o;
        return found;
    }

    @Test
    public void theBillsOfTheHouseShowWithTheirSums() {
        Store.House house = ownerOf("13950000001", "1", "2", "101");
        PayPropActivity prop = openBills();
        assertEquals("1栋2单元101室", text(prop, R.id.tv_prop_number));
        assertEquals("金域华府", text(prop, R.id.tv_prop_addr));
        // Months 2 and 3 are unpaid: 300 + 300, less 10 off month 2.
        assertEquals("￥600.00", text(prop, R.id.tv_pay_money));
        assertEquals("-￥10.00", text(prop, R.id.tv_pay_youhui));
        ListView bills = prop.findViewById(R.id.lv_pay_prop);
        // Row 1's view is built directly; its month label shows the year.
        View row = bills.getAdapter().getView(1, null, bills);
        assertEquals("2025年", ((TextView) row.findViewById(R.id.tv_item_month)).getText().toString());
        assertEquals("￥300.00", ((TextView) row.findViewById(R.id.tv_item_money)).getText().toString());
        assertEquals(house.houseId, ((BillBean) bills.getAdapter().getItem(1)).houseId);
    }

    @Test
    public void payingLeavesTheBillUnpaidWithTheAppsMessage() {
        ownerOf("13950000002", "1", "2", "102");
        PayInfoActivity[] info = new PayInfoActivity[1];
        // Paying month 2 costs 300 less the 10 discount, so 290.00 is both on screen and the order
        // amount.
        PayMoneyActivity money = payBill(openBills(), info, 2);
        assertEquals("￥290.00", text(money, R.id.tv_pay_money));
        money.findViewById(R.id.btn_pay).performClick();
        // The order is not paid yet, so the screen stays open with no result and the bill keeps
        // status 0.
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        BillBean bill = (BillBean) info[0].getIntent().getSerializableExtra("billBean");
        Store.PayOrder order = orderOf(bill.id);
        assertEquals("290.00", order.amount);
        assertFalse(money.isFinishing());
        assertNull(shadowOf(money).getResultIntent());
        assertEquals(0, store.bill(bill.id).status);

        // A second tap asks for the same order again.
        ShadowToast.reset();
        // The toast record was just cleared, so this wait needs a new toast. Getting back an equal
        // order shows the second tap reused the existing one.
        money.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(order, orderOf(bill.id));
        assertFalse(money.isFinishing());
    }

    @Test
    public void aPaidOrderMarksTheBillPaidAndTheListReloads() {
        ownerOf("13950000003", "1", "2", "201");
        PayPropActivity prop = openBills();
        PayInfoActivity[] info = new PayInfoActivity[1];
        PayMoneyActivity money = payBill(prop, info, 3);
        money.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        BillBean bill = (BillBean) info[0].getIntent().getSerializableExtra("billBean");
        orderOf(bill.id).paid = true; // the payment provider reports it paid

        // With the order paid, the same tap now finishes the screen with RESULT_OK instead of
        // toasting.
        money.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(money::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(money).getResultCode());
        // The result is delivered to the detail screen by hand. The detail screen then hides its
        // pay bar, and the bill is stored with status 2.
        shadowOf(info[0]).receiveResult(money.getIntent(), shadowOf(money).getResultCode(),
                shadowOf(money).getResultIntent());
        assertEquals(View.GONE, info[0].findViewById(R.id.layout_pay_bottom).getVisibility());
        assertEquals(2, store.bill(bill.id).status);

        // The back arrow finishes the detail screen, and its result is passed on to the list. The
        // list reloads and sums only the remaining unpaid month 2: 300.00.
        info[0].findViewById(R.id.layout_title_left).performClick();
        assertTrue(info[0].isFinishing());
        shadowOf(prop).receiveResult(info[0].getIntent(), shadowOf(info[0]).getResultCode(),
                shadowOf(info[0]).getResultIntent());
        TestServer.waitFor(() -> "￥300.00".equals(text(prop, R.id.tv_pay_money)));
        ListView bills = prop.findViewById(R.id.lv_pay_prop);
        assertEquals(2, ((BillBean) bills.getAdapter().getItem(2)).status);
    }

    @Test
    public void aPaidBillShowsPaidWithoutThePayBar() {
        ownerOf("13950000004", "1", "2", "202");
        PayPropActivity prop = openBills();
        ListView bills = prop.findViewById(R.id.lv_pay_prop);
        // Row 0 is a bill that is already paid, so its detail sets the pay bar to INVISIBLE and
        // shows its line as paid.
        shadowOf(bills).performItemClick(0);
        PayInfoActivity info = next(prop, PayInfoActivity.class);
        assertEquals(View.INVISIBLE, info.findViewById(R.id.layout_pay_bottom).getVisibility());
        ListView lines = info.findViewById(R.id.lv_payinfo);
        View line = lines.getAdapter().getView(0, null, lines);
        assertEquals("已缴", ((TextView) line.findViewById(R.id.tv_item_status)).getText().toString());
    }

    @Test
    public void withoutABillThePayBarIsHidden() {
        // Without a billBean extra the detail screen has no bill, and the pay bar stays INVISIBLE.
        PayInfoActivity info = Robolectric.buildActivity(PayInfoActivity.class).setup().get();
        assertEquals(View.INVISIBLE, info.findViewById(R.id.layout_pay_bottom).getVisibility());
    }

    @Test
    public void utilityBillsOpenAlipayWhenInstalledAndSayItIsMissingOtherwise() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        GridView grid = pay.findViewById(R.id.gv_pay);
        // Grid item 1 needs the payment app's package. While that package is absent, tapping only
        // shows a toast and starts nothing.
        shadowOf(grid).performItemClick(1);
        assertEquals("未安装支付宝", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Installing a package with that name in the shadow package manager makes the check pass.
        // Item 4 then starts a deep-link intent with FLAG_ACTIVITY_NEW_TASK.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        shadowOf(grid).performItemClick(4);
        Intent started = shadowOf(pay).getNextStartedActivity();
        assertEquals("alipays://platformapi/startapp?appId=20000193", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void paymentRecordsAndTheOtherBillScreenOpen() {
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        // The title bar's right area opens the records screen, whose five entries are there
        // without any wait. PayHomeActivity is built on its own to check its first year row.
        pay.findViewById(R.id.layout_title_right).performClick();
        PayHistoryActivity history = next(pay, PayHistoryActivity.class);
        assertEquals(5, ((ListView) history.findViewById(R.id.lv_pay_history)).getAdapter().getCount());
        PayHomeActivity home = Robolectric.buildActivity(PayHomeActivity.class).setup().get();
        ListView years = home.findViewById(R.id.lv_pay_home);
        View year = years.getAdapter().getView(0, null, years);
        assertEquals("2020年", ((TextView) year.findViewById(R.id.tv_item_year)).getText().toString());
    }
}
