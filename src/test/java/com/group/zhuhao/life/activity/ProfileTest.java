/*
 * Drives the profile screens against the server and checks each change on both sides: in the
 * server's store and, where the app keeps one, in its local copy. The first test edits nickname
 * and gender in UserInfoActivity and then has MineActivity reload and show them. The others save a
 * nickname through NicknameActivity and change the phone through PhoneActivity, using the code the
 * server stored instead of a received SMS. The last test checks that a same number, an empty code
 * and a wrong code all leave the phone unchanged.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.NicknameActivity;
import com.group.zhuhao.life.activity.usercenter.PhoneActivity;
import com.group.zhuhao.life.base.MyApplication;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile: UserInfoActivity from the personal centre, the nickname and phone screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aProfileSaveChangesTheUserAndTheCentreShowsIt() {
        MineActivity mine = MineTest.openCentre(server, "13990000031");
        mine.findViewById(R.id.layout_me_title).performClick();
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        // The starting nickname is 用户 followed by the last four digits of the phone, here 0031.
        assertEquals("用户0031", text(info, R.id.ed_nicheng));
        assertEquals("13990000031", text(info, R.id.ed_phonew));
        ((EditText) info.findViewById(R.id.ed_nicheng)).setText("老王");
        // Picking lin_nv is stored as gender "0", as the assertion below on the user's gender
        // shows.
        info.findViewById(R.id.lin_nv).performClick();
        TestServer.waitFor(() -> true);
        info.findViewById(R.id.btn_uslostuux).performClick();
        // Success is only visible as a toast, so the test waits for it before reading the store.
        TestServer.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.User u = server.store().userByPhone("13990000031");
        assertEquals("老王", u.nickName);
        assertEquals("0", u.gender);

        // The centre is not moved through its lifecycle by the test, so onResume is called by hand
        // to make it reload the user.
        mine.onResume();
        TestServer.waitFor(() -> "老王".equals(text(mine, R.id.tv_nicheng)));
        assertEquals("老王", ((MyApplication) mine.getApplication()).getUserInfo().nickName);
        assertFalse(((MyApplication) mine.getApplication()).isModify); // the next return refreshes nothing
    }

    @Test
    public void aNicknameScreenSaveReturnsTheNickname() {
        StartTest.logIn(server, "13990000032");
        ActivityController<NicknameActivity> c = Robolectric.buildActivity(NicknameActivity.class).setup();
        NicknameActivity nick = c.get();
        assertEquals("用户0032", text(nick, R.id.et_nikeName));
        ((EditText) nick.findViewById(R.id.et_nikeName)).setText("小李");
        nick.findViewById(R.id.tv_nick).performClick();
        // The screen finishes itself after a successful save; only then are the result code and
        // the nickname extra set.
        TestServer.waitFor(nick::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());
        assertEquals("小李", shadowOf(nick).getResultIntent().getStringExtra("nickname"));
        assertEquals("小李", server.store().userByPhone("13990000032").nickName);
    }

    @Test
    public void aPhoneChangeShowsInTheProfile() {
        StartTest.logIn(server, "13990000033");
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        ((EditText) phone.findViewById(R.id.et_phone)).setText("13990000034");
        phone.findViewById(R.id.tv_getCode).performClick();
        // The server stores the code it sends, so the test waits for it to appear and types it in.
        TestServer.waitFor(() -> server.store().lastCode("13990000034") != null);
        ((EditText) phone.findViewById(R.id.et_info_code)).setText(server.store().lastCode("13990000034"));
        phone.findViewById(R.id.btn_phone).performClick();
        TestServer.waitFor(phone::isFinishing);
        assertEquals("13990000034", shadowOf(phone).getResultIntent().getStringExtra("phone"));
        // Besides the result extra, the new number is written to SPUtils under "phone".
        assertEquals("13990000034", SPUtils.get("phone", ""));

        // MineActivity is built with a communityId in SPUtils. Its refresh rewrites "userInfo",
        // which UserInfoActivity reads, so the test waits for that entry to hold the new number
        // before opening the profile.
        SPUtils.put("communityId", "1001");
        Robolectric.buildActivity(MineActivity.class).setup();
        TestServer.waitFor(() -> ((String) SPUtils.get("userInfo", "")).contains("13990000034"));
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("13990000034", text(info, R.id.ed_phonew));
    }

    @Test
    public void thePhoneScreenRefusesTheSameNumberAnEmptyCodeAndAWrongCode() {
        StartTest.logIn(server, "13990000035");
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        EditText number = phone.findViewById(R.id.et_phone);
        EditText code = phone.findViewById(R.id.et_info_code);
        number.setText("13990000035");
        phone.findViewById(R.id.tv_getCode).performClick();
        // No wait is needed here: the same number is refused on the spot, before any code is
        // requested.
        assertEquals("该手机号与当前绑定的手机号相同", ShadowToast.getTextOfLatestToast());

        number.setText("13990000036");
        TestServer.waitFor(() -> true);
        phone.findViewById(R.id.btn_phone).performClick();
        // An empty code is refused locally with the login_alert3 string.
        assertEquals(phone.getString(R.string.login_alert3), ShadowToast.getTextOfLatestToast());

        code.setText("12345x");
        TestServer.waitFor(() -> true);
        phone.findViewById(R.id.btn_phone).performClick();
        // A malformed code does get sent, and the server's reply is what the toast shows.
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        // After all three refusals, neither the server's record nor the saved phone has moved.
        assertEquals("13990000035", server.store().userByPhone("13990000035").phone);
        assertEquals("13990000035", SPUtils.get("phone", ""));
    }
}
