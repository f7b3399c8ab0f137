/*
 * Runs the property certification flow: the house list, the add form with its pickers, community
 * search and confirm dialog, and the SMS verification screen. It then checks what lands in the
 * server's store and what the list shows. choose and pickHouse carry a fresh user from the list
 * screen to a fully picked form. submit then fills name and ID and presses submit, leaving each
 * test to drive the confirm dialog or check the refusal. Each test logs in its own phone number so
 * its bindings do not mix with the others'.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Property certification from the personal centre: PropertyActivity -> PropertyAddActivity (city picker,
 * LocationActivity, building/unit/room/role pickers, confirm dialog, ID check) -> MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Clicks the view and picks the item from the list dialog it opens (after the server's reply if any). */
    static void choose(View view, String item) {
        // Remembering the current dialog lets the wait below tell a new one apart. Some pickers
        // open only after the server answers, so the new dialog can appear late.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        view.performClick();
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The item is clicked by its position, found by matching its text among the dialog's
        // items.
        shadowOf(dialog).clickOnItem(Arrays.asList(shadowOf(dialog).getItems()).indexOf(item));
        TestServer.waitFor(() -> true);
    }

    /** Opens the add screen from PropertyActivity and picks area, community, building, unit, room and role. */
    private PropertyAddActivity pickHouse(String area, String community, String building, String unit,
                                          String room, String role) {
        PropertyActivity list = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        list.findViewById(R.id.layout_title_right).performClick();
        PropertyAddActivity add = Robolectric.buildActivity(PropertyAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // lin_xunanzexiaoqu opens the area list dialog; the next view, lin_xuanzexiaoqu, starts
        // LocationActivity for the community.
        choose(add.findViewById(R.id.lin_xunanzexiaoqu), area);
        add.findViewById(R.id.lin_xuanzexiaoqu).performClick();
        Intent pickCommunity = shadowOf(add).getNextStartedActivity();
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pickCommunity).setup().get();
        ListView communities = location.findViewById(R.id.lv_location);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        int at = 0;
        // Walks the loaded communities until a LocationBean name matches the wanted community.
        while (!community.equals(((com.group.zhuhao.life.bean.LocationBean) communities.getAdapter().getItem(at)).name))
            at++;
        shadowOf(communities).performItemClick(at);
        // Robolectric does not route results between separately built activities, so
        // LocationActivity's result is handed to the form by hand.
        shadowOf(add).receiveResult(pickCommunity, Activity.RESULT_OK, shadowOf(location).getResultIntent());
        TestServer.waitFor(() -> true);
        choose(add.findViewById(R.id.img_louhao), building);
        choose(add.findViewById(R.id.img_danyuan), unit);
        choose(add.findViewById(R.id.img_menpaih), room);
        choose(add.findViewById(R.id.layout_shenfen), role);
        // The role pick may set off a server check that shows a dialog. Returning only after the
        // latest dialog has closed makes sure that check has finished.
        TestServer.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return add;
    }

    private static void submit(PropertyAddActivity add, String name, String idNo) {
        ((EditText) add.findViewById(R.id.ed_yezhuname)).setText(name);
        ((EditText) add.findViewById(R.id.ed_shenfencard)).setText(idNo);
        add.findViewById(R.id.btn_xinzenglxiaux).performClick();
    }

    @Test
    public void aCertificationWithAValidIdLandsAndShowsPendingInTheList() {
        StartTest.logIn(server, "13910000001");
        PropertyAddActivity add = pickHouse("浙江省 宁波市 鄞州区", "银湖花园", "A", "1", "102", "家庭成员");
        assertEquals("浙江省 宁波市 鄞州区", ((TextView) add.findViewById(R.id.tv_xianshissq)).getText().toString());
        // This ID number passes the local format check, so submitting opens the confirm dialog.
        submit(add, "张三", "330212199001011232");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm message includes the picked community's name.
        assertTrue(((TextView) confirm.findViewById(R.id.tv_dialog_msg)).getText().toString().contains("银湖花园"));
        confirm.findViewById(R.id.tv_dialog_confirm).performClick();
        TestServer.waitFor(add::isFinishing);

        assertEquals("提交成功，等待业主审核", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(add).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Room ids read community-building-unit-room. Here community 1003 is 银湖花园 and the picked
        // house is 1003-A-1-102, the key used to look up the binding.
        assertEquals("1003", main.getStringExtra("communityId"));
        assertEquals("银湖花园", main.getStringExtra("communityName"));
        Store.User user = server.store().userByPhone("13910000001");
        // A fresh certification is stored with houseType 1, which the list row shows as 待审核.
        assertEquals(1, server.store().binding(user.id, "1003-A-1-102").houseType);
        assertEquals("张三", user.realName);

        PropertyActivity list = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        ListView houses = list.findViewById(R.id.lv_property);
        TestServer.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        View row = houses.getAdapter().getView(0, null, houses);
        assertEquals("银湖花园", ((TextView) row.findViewById(R.id.tv_property_name)).getText().toString());
        assertEquals("待审核", ((TextView) row.findViewById(R.id.tv_property_status)).getText().toString());
    }

    @Test
    public void aHouseRowShowsItsBuildingUnitAndRoom() {
        // The binding is made in the store before login, so the list gets it from its first load.
        server.store().bind(server.store().newUser("13910000006").id, "1001-2-1-102", 1, 1);
        StartTest.logIn(server, "13910000006");
        PropertyActivity list = Robolectric.buildActivity(PropertyActivity.class).setup().get();
        ListView houses = list.findViewById(R.id.lv_property);
        TestServer.waitFor(() -> houses.getAdapter() != null && houses.getAdapter().getCount() == 1);
        View row = houses.getAdapter().getView(0, null, houses);
        // The row text comes from the room id 1001-2-1-102: building 2, unit 1, room 102.
        assertEquals("2幢1单元102", ((TextView) row.findViewById(R.id.tv_property_no)).getText().toString());
    }

    @Test
    public void aBadIdNumberIsStoppedBeforeTheConfirmDialog() {
        StartTest.logIn(server, "13910000002");
        PropertyAddActivity add = pickHouse("浙江省 宁波市 鄞州区", "银湖花园", "A", "1", "101", "租客");
        Dialog before = ShadowDialog.getLatestDialog();
        // This number differs from the accepted one only in its last character, and the local
        // check refuses it.
        submit(add, "李四", "330212199001011231");
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // The latest dialog is the same object as before, so no confirm dialog was opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertNull(server.store().binding(server.store().userByPhone("13910000002").id, "1003-A-1-101"));
    }

    @Test
    public void anIdTheCheckServiceRejectsShowsItsMessageAndNothingLands() {
        StartTest.logIn(server, "13910000005");
        PropertyAddActivity add = pickHouse("浙江省 杭州市 拱墅区", "翠苑小区", "3", "1", "102", "租客");
        // This 15-character number gets past the local check to the confirm dialog; the refusal
        // comes from the server's reply.
        submit(add, "钱七", "330106850715002");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        TestServer.waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertNull(server.store().binding(server.store().userByPhone("13910000005").id, "1002-3-1-102"));
    }

    @Test
    public void theOwnerRoleIsRefusedForAHouseThatHasAnOwner() {
        StartTest.logIn(server, "13910000003");
        PropertyAddActivity add = pickHouse("浙江省 杭州市 西湖区", "金域华府", "1", "1", "101", "业主");
        // Picking 业主 for this house gets the failed toast, and the role label falls back to its
        // 请选择身份 prompt.
        assertEquals(add.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals("请选择身份", ((TextView) add.findViewById(R.id.tv_shenfen)).getText().toString());
        submit(add, "王五", "330106198507150021");
        // With no role chosen, submit stops at a toast and the form stays open.
        assertEquals("请选择身份", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void theSmsVerificationScreenSubmitsTheCertificationAndReportsOk() {
        StartTest.logIn(server, "13910000004");
        // VerificationActivity is opened directly, with the extras needed for room, community, ID,
        // name and role, instead of being reached through the form.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VerificationActivity.class)
                .putExtra("roomId", "1002-3-1-201").putExtra("communityId", "1002").putExtra("communityName", "翠苑小区")
                .putExtra("card", "330106198507150021").putExtra("name", "赵六").putExtra("role", "3");
        VerificationActivity verify = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        // The phone field is filled in from the logged-in user.
        assertEquals("13910000004", ((EditText) verify.findViewById(R.id.ed_phone)).getText().toString());
        verify.findViewById(R.id.tv_yanzheng).performClick();
        TestServer.waitFor(() -> server.store().lastCode("13910000004") != null);
        ((EditText) verify.findViewById(R.id.ed_yanzheng)).setText(server.store().lastCode("13910000004"));
        verify.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(verify::isFinishing);
        assertTrue(shadowOf(verify).getResultIntent().getBooleanExtra("ok", false));
        Store.User user = server.store().userByPhone("13910000004");
        // The role extra "3" is stored as the binding's baseIdentity.
        assertEquals(3, server.store().binding(user.id, "1002-3-1-201").baseIdentity);
    }
}
