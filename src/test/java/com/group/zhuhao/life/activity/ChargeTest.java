/*
 * Exercises ChargeActivity for community 1001, which shows the community's chargers in one grid,
 * the chosen charger's ports in another and a menu of amounts in a third. openCharge logs in,
 * stores the community and waits until the first charger's ten ports are in the adapter and laid
 * out as child views, because the tests click child views directly. Port state is read from the
 * store's Charger.portstatur, one character per port, where '0' marks a free port and '1' appears
 * once charging starts. The last test follows a charge through PayMoneyActivity and back into
 * ChargeActivity's result handling.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.pay.PayMoneyActivity;
import com.group.zhuhao.life.activity.service.ChargeActivity;
import com.group.zhuhao.life.bean.ChargePort;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Charging an e-bike: the community's chargers, their ports, payment and the start of the charge.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** ChargeActivity as the home screen's item 4 starts it, once the first charger's ports are shown. */
    private ChargeActivity openCharge(String phone) {
        StartTest.logIn(server, phone);
        // ChargeActivity reads the community from preferences; the stored name is the one
        // EveryActivityTest expects as this screen's title.
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        GridView ports = charge.findViewById(R.id.gv_visitor_int);
        // Both counts are awaited: the adapter count follows the reply, but child views exist only
        // after the GridView lays out, and getChildAt below needs them.
        TestServer.waitFor(() -> ports.getAdapter().getCount() == 10 && ports.getChildCount() == 10);
        return charge;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theChargersShowWithTheFirstChosenAndItsPorts() {
        ChargeActivity charge = openCharge("13950000011");
        // Two chargers and ten ports on the first come from the store's data for community 1001.
        assertEquals("电桩数：2", text(charge, R.id.tv_dzs));
        assertEquals("插口数：10", text(charge, R.id.tv_cks));
        GridView ports = charge.findViewById(R.id.gv_visitor_int);
        // Position 4 is a busy port in the store's data, so its label shows the occupied marker.
        TextView fifth = ports.getChildAt(4).findViewById(R.id.tv_item_tubbish);
        assertEquals("(占用)", fifth.getText().toString());
        TextView first = ((GridView) charge.findViewById(R.id.gv_visitor_machine)).getChildAt(0)
                .findViewById(R.id.tv_item_visitor);
        assertEquals("1号充电桩", first.getText().toString());
    }

    @Test
    public void aBusyPortCannotBeChosenAndAnotherChargerShowsItsOwnPorts() {
        ChargeActivity charge = openCharge("13950000013");
        GridView ports = charge.findViewById(R.id.gv_visitor_int);
        ports.getChildAt(4).findViewById(R.id.layout_item_charge).performClick();
        // Clicking a busy port leaves its adapter item's isCheck false.
        assertFalse(((ChargePort) ports.getAdapter().getItem(4)).isCheck);

        GridView chargers = charge.findViewById(R.id.gv_visitor_machine);
        // Choosing the second charger reloads the port grid; the count text is awaited because it
        // changes only after the reply.
        chargers.getChildAt(1).findViewById(R.id.tv_item_visitor).performClick();
        TestServer.waitFor(() -> "插口数：4".equals(text(charge, R.id.tv_cks)));
        assertEquals(4, ports.getAdapter().getCount());
    }

    @Test
    public void payingAsksForAPortFirstAndAgainAfterAnotherChargerIsChosen() {
        ChargeActivity charge = openCharge("13950000014");
        // With no port checked, paying is refused with a toast and nothing is started.
        charge.findViewById(R.id.btn_home_select).performClick();
        assertEquals("请选择充电插口", ShadowToast.getTextOfLatestToast());
        GridView ports = charge.findViewById(R.id.gv_visitor_int);
        // Port 0 is checked on the first charger, then the second charger is chosen; the check
        // does not carry over, so paying is refused again.
        ports.getChildAt(0).findViewById(R.id.layout_item_charge).performClick();
        ((GridView) charge.findViewById(R.id.gv_visitor_machine)).getChildAt(1)
                .findViewById(R.id.tv_item_visitor).performClick();
        TestServer.waitFor(() -> "插口数：4".equals(text(charge, R.id.tv_cks)));
        // reset drops the earlier toast so the next assertion sees only the one from this second
        // click.
        ShadowToast.reset();
        charge.findViewById(R.id.btn_home_select).performClick();
        assertEquals("请选择充电插口", ShadowToast.getTextOfLatestToast());
        // Neither pay click started the payment screen.
        assertNull(shadowOf(charge).getNextStartedActivity());
    }

    @Test
    public void aPaidChargeStartsOnTheChosenPortOfTheFirstCharger() {
        ChargeActivity charge = openCharge("13950000012");
        Store.Charger charger = server.store().charger("00010001");
        GridView ports = charge.findViewById(R.id.gv_visitor_int);
        // The first free port is found from the store rather than fixed, so the test follows
        // whatever the store's data holds.
        int free = charger.portstatur.indexOf('0');
        ports.getChildAt(free).findViewById(R.id.layout_item_charge).performClick();
        assertTrue(((ChargePort) ports.getAdapter().getItem(free)).isCheck);
        ((GridView) charge.findViewById(R.id.gv_charge_menu)).getChildAt(2).findViewById(R.id.layout_item_charge).performClick();
        // Menu entry 2 is the amount that reaches the pay screen as the money extra "3".
        charge.findViewById(R.id.btn_home_select).performClick();

        Intent payIntent = shadowOf(charge).getNextStartedActivity();
        // The amount travels as "3", and the server's order below holds "3.00", the same amount
        // with two decimals.
        assertEquals("3", payIntent.getStringExtra("money"));
        assertTrue(payIntent.getBooleanExtra("isFromCharge", false));
        PayMoneyActivity money = Robolectric.buildActivity(PayMoneyActivity.class, payIntent).setup().get();
        money.findViewById(R.id.btn_pay).performClick();
        // The first pay attempt finds the order unpaid and shows the not-completed toast; the port
        // stays free.
        TestServer.waitFor(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals('0', charger.portstatur.charAt(free));
        // The loop keeps the last order whose baseId is this user's id; if none matches, order
        // stays null and the amount check throws.
        Store.PayOrder order = null;
        for (Store.PayOrder o : server.store().payOrders.values())
            if (o.baseId.equals(server.store().userByPhone("13950000012").id))
                order = o;
        assertEquals("3.00", order.amount);
        order.paid = true; // the payment provider reports it paid

        money.findViewById(R.id.btn_pay).performClick();
        TestServer.waitFor(money::isFinishing);
        // The two activities were built separately, so the pay screen's result code and intent are
        // handed to ChargeActivity by hand, under the intent that started it.
        shadowOf(charge).receiveResult(payIntent, shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
        TestServer.waitFor(charge::isFinishing);
        assertEquals("开始充电", ShadowToast.getTextOfLatestToast());
        // Once charging starts the port is marked '1' and the charger's money is 300, which is the
        // 3.00 paid times 100.
        assertEquals('1', charger.portstatur.charAt(free));
        assertEquals("300", charger.money);
    }
}
