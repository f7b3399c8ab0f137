/*
 * Checks the personal centre shown by MainActivity's mine tab through Robolectric against the test
 * server. openCentre logs in, selects the first community so MainActivity is built from
 * SelectCommActivity's own intent, and clicks the tab before any assertion. The first test walks
 * each row to the screen it starts and the property phone dialog, with and without a phone on
 * record. The second edits avatar, gender, nickname and phone in turn and checks each change in
 * the header, in the UserInfo held by MyApplication and in the user record of the server's Store.
 * Child screens are built from the intents the centre started, and their results are handed back
 * with receiveResult.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.shop.OrderActivity;
import com.group.zhuhao.life.activity.shop.TicketActivity;
import com.group.zhuhao.life.activity.usercenter.AddressActivity;
import com.group.zhuhao.life.activity.usercenter.FaceActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.NicknameActivity;
import com.group.zhuhao.life.activity.usercenter.PhoneActivity;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre, the home screen's "我的" tab (fragment/MineFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs in, picks the first community (金域华府) and taps the home screen's "我的" tab. */
    private MainActivity openCentre(String phone) {
        StartTest.logIn(server, phone);
        // Going through SelectCommActivity rather than writing SPUtils keeps whatever its item
        // click sets up; the home intent it starts is what MainActivity is built from.
        SelectCommActivity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        shadowOf(communities).performItemClick(0);
        Intent home = shadowOf(select).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.findViewById(R.id.tv_tab_mine).performClick();
        // The tab's content appears asynchronously; isShown turns true only once the nickname view
        // and all its parents are visible.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_mine_nick).isShown());
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static UserInfo user(Activity activity) {
        // Reads the user the app holds in memory, as opposed to the server's record, which tests
        // read from the Store.
        return ((MyApplication) activity.getApplication()).getUserInfo();
    }

    /** Taps a view of the centre and returns the screen it started, built from that intent. */
    private static Intent open(MainActivity main, int id, Class<? extends Activity> screen) {
        // Each call consumes the next started activity, so a click that starts nothing leaves
        // intent null and fails on getComponent.
        main.findViewById(id).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building the screen from the started intent checks that it can set itself up with the
        // extras the centre passed; the built activity is not kept.
        Robolectric.buildActivity(screen, intent).setup();
        return intent;
    }

    @Test
    public void theCentreShowsTheUserAndOpensEachRow() {
        Store.User u = server.store().newUser("13990000101");
        // Set before login, so the centre shows gender "0" as 女.
        u.gender = "0";
        MainActivity main = openCentre("13990000101");
        // The nickname is the Store's default for a new user, built from the last four digits of
        // the phone.
        assertEquals("用户0101", text(main, R.id.tv_mine_nick));
        assertEquals("13990000101", text(main, R.id.tv_mine_phone));
        assertEquals("女", text(main, R.id.tv_mine_gender));
        // The community name in the title bar is hidden while the mine tab is selected.
        assertFalse(main.findViewById(R.id.tv_main_comm).isShown());

        // rows and screens are parallel arrays: rows[i] must start screens[i], so an entry added
        // to one needs its match in the other.
        int[] rows = {R.id.tv_mine_home, R.id.tv_mine_face, R.id.tv_mine_point, R.id.tv_mine_order,
                R.id.tv_mine_ticket, R.id.tv_mine_address, R.id.tv_mine_set, R.id.tv_mine_nick, R.id.tv_mine_phone};
        // PointActivity is written fully qualified because this package has its own PointActivity,
        // the one MineTest expects.
        Class<?>[] screens = {HomeActivity.class, FaceActivity.class,
                com.group.zhuhao.life.activity.usercenter.PointActivity.class, OrderActivity.class,
                TicketActivity.class, AddressActivity.class, AccountSetActivity.class, NicknameActivity.class,
                PhoneActivity.class};
        for (int i = 0; i < rows.length; i++) {
            open(main, rows[i], screens[i].asSubclass(Activity.class));
        }
        // Feedback is checked apart from the loop because it must also carry isFromMine set to
        // true.
        assertTrue(open(main, R.id.tv_mine_feedback, FeedbackActivity.class).getBooleanExtra("isFromMine", false));

        // The property phone row opens a dialog showing the number; clicking the number starts
        // ACTION_DIAL with a tel: URI, which opens the dialer without placing the call.
        main.findViewById(R.id.tv_mine_wuye).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        TextView tel = call.findViewById(R.id.tv_dialog_msg);
        assertEquals("0571-88880001", tel.getText().toString());
        tel.performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getDataString());

        // a community without a property phone
        ((MyApplication) main.getApplication()).setCommunityId("1009");
        // Clears the earlier dialog so the null check below proves no new one opened.
        ShadowDialog.reset();
        TestServer.waitFor(() -> true); // lets the tab take clicks again
        main.findViewById(R.id.tv_mine_wuye).performClick();
        assertEquals("暂无物业电话", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing is started either, so no dial intent goes out for the missing phone.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anAvatarFromTheAlbumAGenderANicknameAndAPhoneShowInTheHeader() throws IOException {
        Store.User u = server.store().newUser("13990000102");
        MainActivity main = openCentre("13990000102");

        main.findViewById(R.id.iv_mine_head).performClick();
        // tv_pop_pic is the popup's album choice; it starts an ACTION_GET_CONTENT pick for a
        // result.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_pic).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // ReportTest.photo supplies the image file; its upload is later expected in the Store as
        // the bytes of the text "jpeg of head.jpg".
        File photo = ReportTest.photo(main, "head.jpg");
        Intent picked = new Intent();
        // The result carries the image only as ClipData, with no data URI set, so the centre has
        // to read it from the clip.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(photo)));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, picked);
        // The upload completes asynchronously; UserInfo's avatar path is set once the server
        // answers and must equal the path the Store saved for the user.
        TestServer.waitFor(() -> user(main).headProtrait != null);
        assertEquals(u.headProtrait, user(main).headProtrait);
        // The Store keys uploaded files by the last path segment of that avatar path.
        assertArrayEquals("jpeg of head.jpg".getBytes(StandardCharsets.UTF_8),
                server.store().files.get(u.headProtrait.substring(u.headProtrait.lastIndexOf('/') + 1)));
        assertNotNull(main.findViewById(R.id.iv_mine_head).getTag()); // Glide's request for the new avatar

        main.findViewById(R.id.tv_mine_gender).performClick();
        // tv_pop_other is stored as gender "2" on the server and in UserInfo and shown as 保密.
        shadowOf(main.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_other).performClick();
        TestServer.waitFor(() -> "保密".equals(text(main, R.id.tv_mine_gender)));
        assertEquals("2", u.gender);
        assertEquals("2", user(main).gender);

        main.findViewById(R.id.tv_mine_nick).performClick();
        // The nickname screen is started for a result; the test saves on it, waits until it
        // finishes, then passes its result code and intent back to the centre by hand, because
        // Robolectric does not carry results between separately built activities.
        Intent toNick = shadowOf(main).getNextStartedActivityForResult().intent;
        NicknameActivity nick = Robolectric.buildActivity(NicknameActivity.class, toNick).setup().get();
        ((EditText) nick.findViewById(R.id.et_nikeName)).setText("老王");
        nick.findViewById(R.id.tv_nick).performClick();
        TestServer.waitFor(nick::isFinishing);
        shadowOf(main).receiveResult(toNick, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("老王", text(main, R.id.tv_mine_nick));
        assertEquals("老王", user(main).nickName);
        assertEquals("老王", u.nickName);

        main.findViewById(R.id.tv_mine_phone).performClick();
        Intent toPhone = shadowOf(main).getNextStartedActivityForResult().intent;
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, toPhone).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13990000103");
        // Asking for a code makes the Store record one for the new number; the test reads it back
        // and types it in before confirming.
        phone.findViewById(R.id.tv_getCode).performClick();
        TestServer.waitFor(() -> server.store().lastCode("13990000103") != null);
        ((EditText) phone.findViewById(R.id.et_info_code)).setText(server.store().lastCode("13990000103"));
        phone.findViewById(R.id.btn_phone).performClick();
        TestServer.waitFor(phone::isFinishing);
        // Once the result is handed back, the new phone must appear in the header, in UserInfo and
        // in the Store user.
        shadowOf(main).receiveResult(toPhone, shadowOf(phone).getResultCode(), shadowOf(phone).getResultIntent());
        assertEquals("13990000103", text(main, R.id.tv_mine_phone));
        assertEquals("13990000103", user(main).phone);
        assertEquals("13990000103", u.phone);
    }
}
