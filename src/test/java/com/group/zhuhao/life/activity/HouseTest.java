/*
 * Tests house binding and the my-houses list against the shared test server. Binding runs from
 * MainActivity's confirm dialog to HomeSelectActivity, with grids for building and room. From
 * there it moves to HomeBindActivity for role, name, ID number and SMS code. Results go back up
 * with receiveResult until the app's user info reflects the house. Other tests cover a building
 * whose rooms vanish, refused IDs and codes, and HomeActivity's rows with identity, state and
 * owner-only delete.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.HomeBindActivity;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.bean.RoomBean;
import com.group.zhuhao.life.utils.DataUtils;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a house (HomeSelectActivity -> HomeBindActivity) and the list of my houses (HomeActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class HouseTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Lets ButterKnife take clicks again (its click guard is static and is reset on the main looper). */
    @After
    public void tearDown() {
        // Without this idle, the next test's first click could be swallowed by the guard still set
        // from this test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Store.User logIn(String phone) {
        // Sets community 1001 after login and returns the server's record of the user, so tests
        // can inspect its bindings and real name.
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        return server.store().userByPhone(phone);
    }

    /** Clicks the text of a grid cell as the user taps it. */
    private static void tapCell(GridView grid, int position) {
        // Builds the cell through the adapter and clicks its inner text view. The click reaches
        // that view's own listener rather than the grid's item click.
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_item_visitor).performClick();
    }

    /** Opens HomeSelectActivity as the app does, picks building 2, room 1-102 and returns the started HomeBindActivity. */
    private HomeBindActivity pickRoom(HomeSelectActivity select) {
        GridView buildings = select.findViewById(R.id.gv_visitor_type);
        GridView rooms = select.findViewById(R.id.gv_visitor_time);
        // Rooms appear only after the server answers for the initially shown building.
        TestServer.waitFor(() -> rooms.getAdapter().getCount() > 0);
        // Position 1 is building 2. The wait below confirms the first room now belongs to building
        // 2 before a room is picked.
        tapCell(buildings, 1);
        TestServer.waitFor(() -> ((RoomBean) rooms.getAdapter().getItem(0)).buildingNum.equals("2"));
        // Room position 1 in building 2 is unit 1 room 102, which yields houseId 1001-2-1-102.
        tapCell(rooms, 1);
        select.findViewById(R.id.btn_home_select).performClick();
        // The bind screen is started for result, so its result can later be handed back with
        // receiveResult.
        Intent next = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals("1001-2-1-102", next.getStringExtra("houseId"));
        assertEquals("2", next.getStringExtra("buildNum"));
        HomeBindActivity bind = Robolectric.buildActivity(HomeBindActivity.class, next).setup().get();
        // houseId 1001-2-1-102 is shown as building 2, unit 1, room 102.
        assertEquals("2幢1单元102", ((TextView) bind.findViewById(R.id.tv_bind_info)).getText().toString());
        return bind;
    }

    /**
     * Fills name, ID number and code, then taps bind. One test calls it several times on the same
     * screen with different inputs.
     */
    private void fill(HomeBindActivity bind, String name, String card, String code) {
        ((EditText) bind.findViewById(R.id.et_bind_name)).setText(name);
        ((EditText) bind.findViewById(R.id.et_bind_card)).setText(card);
        ((EditText) bind.findViewById(R.id.et_bind)).setText(code);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click again once the looper ran
        bind.findViewById(R.id.btn_bind_home).performClick();
    }

    private String sendCode(HomeBindActivity bind, String phone) {
        // Waits for two things: the server must hold a code for this phone, and the button must
        // show its countdown. It then returns the issued code so the test can type it.
        bind.findViewById(R.id.tv_bind_getCode).performClick();
        TestServer.waitFor(() -> server.store().lastCode(phone) != null
                && ((TextView) bind.findViewById(R.id.tv_bind_getCode)).getText().toString().endsWith("秒后重新获取"));
        return server.store().lastCode(phone);
    }

    @Test
    public void aUserWithoutAHouseBindsOneFromTheHomeScreenAndItShowsPending() {
        Store.User user = logIn("13930000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A user with no house gets a confirm dialog from this item. Confirming starts
        // HomeSelectActivity for result.
        main.findViewById(R.id.layout_main_item5).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        Intent toSelect = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HomeSelectActivity.class.getName(), toSelect.getComponent().getClassName());
        HomeSelectActivity select = Robolectric.buildActivity(HomeSelectActivity.class, toSelect).setup().get();
        HomeBindActivity bind = pickRoom(select);

        // Role cell 1 yields the stored baseIdentity of 2 checked below.
        tapCell(bind.findViewById(R.id.gv_bind_role), 1);
        // The ID number has a valid check digit, and the code is the one the server really sent.
        fill(bind, "张三", "330106199003071236", sendCode(bind, "13930000001"));
        TestServer.waitFor(bind::isFinishing);
        // The screen finishing marks the server's reply as handled, and the toast confirms a
        // pending binding.
        assertEquals("绑定成功，请等待业主审核", ShadowToast.getTextOfLatestToast());
        Store.Binding b = server.store().binding(user.id, "1001-2-1-102");
        assertEquals(2, b.baseIdentity);
        assertEquals(1, b.houseType);
        assertEquals("张三", user.realName);

        // Hands the bind result to the select screen, which must finish with RESULT_OK. Its result
        // is then passed to MainActivity, which reloads user info until getCommHouse for 1001
        // returns 2.
        shadowOf(select).receiveResult(bind.getIntent(), shadowOf(bind).getResultCode(),
                shadowOf(bind).getResultIntent());
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        shadowOf(main).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        MyApplication app = (MyApplication) main.getApplication();
        TestServer.waitFor(() -> DataUtils.getCommHouse(app.getUserInfo(), "1001") == 2);
    }

    @Test
    public void aBuildingWithoutRoomsLeavesNoRoomOfTheLastBuildingSelected() {
        logIn("13930000004");
        Intent intent = new Intent().putExtra("communityId", "1001");
        intent.setClassName("com.group.zhuhao.life", HomeSelectActivity.class.getName());
        HomeSelectActivity select = Robolectric.buildActivity(HomeSelectActivity.class, intent).setup().get();
        GridView rooms = select.findViewById(R.id.gv_visitor_time);
        TestServer.waitFor(() -> rooms.getAdapter().getCount() > 0);
        // Synchronises on the store while editing its houses list from the test thread.
        synchronized (server.store()) { // building 2's rooms are taken off the register meanwhile
            server.store().houses.removeIf(h -> h.communityId.equals("1001") && h.buildingNum.equals("2"));
        }
        tapCell(select.findViewById(R.id.gv_visitor_type), 1);
        // Building 2 now lists no rooms. Confirming must send no houseId, so no room from the
        // first building is carried into the result.
        TestServer.waitFor(() -> rooms.getAdapter().getCount() == 0);
        select.findViewById(R.id.btn_home_select).performClick();
        assertNull(shadowOf(select).getNextStartedActivityForResult().intent.getStringExtra("houseId"));
    }

    @Test
    public void aBadIdOrAWrongCodeBindsNothing() {
        Store.User user = logIn("13930000002");
        Intent intent = new Intent().putExtra("communityId", "1001");
        intent.setClassName("com.group.zhuhao.life", HomeSelectActivity.class.getName());
        HomeBindActivity bind = pickRoom(Robolectric.buildActivity(HomeSelectActivity.class, intent).setup().get());
        String code = sendCode(bind, "13930000002");

        // a wrong check digit is refused on the screen
        fill(bind, "李四", "330106199003071237", code);
        // Refused before any request, so the toast is already showing right after the click.
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        // a 15-digit number passes the screen, and the ID check does not match it
        fill(bind, "李四", "330106900307123", code);
        TestServer.waitFor(() -> "身份证号格式错误".equals(ShadowToast.getTextOfLatestToast()));
        // a good ID with a wrong code is refused by the server
        fill(bind, "李四", "330106198511200044", code.equals("000000") ? "111111" : "000000");
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three attempts may create a binding, and the screen stays open.
        assertNull(server.store().binding(user.id, "1001-2-1-102"));
        assertTrue(!bind.isFinishing());
    }

    @Test
    public void myHousesShowIdentityAndStateAndTheOwnerDeletesOne() {
        Store.User user = logIn("13930000003");
        // Two bindings with swapped arguments. (1, 2) shows as owner and approved, and (2, 1) as
        // family member and pending. The rows are expected in this order.
        server.store().bind(user.id, "1001-2-2-201", 1, 2);
        server.store().bind(user.id, "1001-2-2-202", 2, 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_home);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Rows are built straight from the adapter, so they reflect its data whether or not the
        // list is laid out.
        View owner = list.getAdapter().getView(0, null, list);
        View family = list.getAdapter().getView(1, null, list);
        assertEquals("身份：业主", ((TextView) owner.findViewById(R.id.tv_item_home_role)).getText().toString());
        assertEquals("审核通过", ((TextView) owner.findViewById(R.id.tv_item_home_status)).getText().toString());
        // houseId 1001-2-2-201 is shown as building 2, unit 2, room 201.
        assertEquals("2栋2单元201室", ((TextView) owner.findViewById(R.id.tv_item_home_num)).getText().toString());
        assertEquals("身份：家庭成员", ((TextView) family.findViewById(R.id.tv_item_home_role)).getText().toString());
        assertEquals("待审核", ((TextView) family.findViewById(R.id.tv_item_home_status)).getText().toString());
        // Only the owner row offers delete. The family row's delete view is GONE.
        assertEquals(View.GONE, family.findViewById(R.id.tv_item_home_del).getVisibility());

        owner.findViewById(R.id.tv_item_home_del).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        // After the confirmed delete the list reloads to one row, and the remaining row is the
        // family binding.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        assertNull(server.store().binding(user.id, "1001-2-2-201"));
        assertEquals("身份：家庭成员", ((TextView) list.getAdapter().getView(0, null, list)
                .findViewById(R.id.tv_item_home_role)).getText().toString());
    }

    @Test
    public void unbindingTheLastHouseLeavesNoHouseInTheKeptUser() {
        Store.User user = logIn("13930000005");
        server.store().bind(user.id, "1001-2-2-201", 1, 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ListView list = home.findViewById(R.id.lv_home);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_home_del).performClick();
        ((Dialog) ShadowDialog.getLatestDialog()).findViewById(R.id.tv_dialog_confirm).performClick();
        // With no house left the empty layout shows. getCommHouse then returns 0.
        TestServer.waitFor(() -> home.findViewById(R.id.layout_none).getVisibility() == View.VISIBLE);
        assertEquals(0, DataUtils.getCommHouse(((MyApplication) home.getApplication()).getUserInfo(), "1001"));
        // The userInfo string saved in SPUtils must also drop the house id, so the stored copy is
        // rewritten along with the in-memory user.
        assertTrue(!((String) SPUtils.get("userInfo", "")).contains("1001-2-2-201"));
    }
}
