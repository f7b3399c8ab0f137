/*
 * Drives the register and password-recovery screens through the phone-and-code step, then
 * SetPwdActivity, and checks the results in the server store. phoneAndCode enters the phone,
 * requests a code, reads it back from the store, submits, and returns the intent the screen
 * starts. setPassword builds SetPwdActivity from that intent and submits two password entries. The
 * last test builds the intent by hand to check the two refusals, all-digit and mismatch, and that
 * no user is created.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.group.zhuhao.life.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static com.group.zhuhao.life.R.id.btn_next;
import static com.group.zhuhao.life.R.id.check_xieyi;
import static com.group.zhuhao.life.R.id.ed_phone;
import static com.group.zhuhao.life.R.id.ed_yanzheng;
import static com.group.zhuhao.life.R.id.tv_yanzheng;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-up with a password and password recovery: RegisterActivity / RetrievePwdActivity then
 * SetPwdActivity, ending at LoginActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordAccountTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    private Intent phoneAndCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(ed_phone)).setText(phone);
        screen.findViewById(tv_yanzheng).performClick();
        // Both conditions are needed: the code must exist in the store before it can be typed in,
        // and the toast shows the screen has handled the response.
        TestServer.waitFor(() -> server.store().lastCode(phone) != null && ShadowToast.showedToast("验证码已发送"));
        ((EditText) screen.findViewById(ed_yanzheng)).setText(server.store().lastCode(phone));
        // The agreement checkbox is ticked only where the screen has one, so the same helper
        // serves both screens.
        if (screen.findViewById(check_xieyi) != null) {
            ((CheckBox) screen.findViewById(check_xieyi)).setChecked(true);
        }
        screen.findViewById(btn_next).performClick();
        // A one-element array lets the lambda hand back the intent it polled, because a lambda can
        // only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so it is saved on the first
        // non-null poll rather than fetched a second time.
        TestServer.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        return next[0];
    }

    private Activity setPassword(Intent intent, String first, String second) {
        // SetPwdActivity uses the ed_phone and ed_yanzheng ids for the password and its
        // confirmation, which is why those fields receive passwords here.
        Activity setPwd = Robolectric.buildActivity(SetPwdActivity.class, intent).setup().get();
        ((EditText) setPwd.findViewById(ed_phone)).setText(first);
        ((EditText) setPwd.findViewById(ed_yanzheng)).setText(second);
        setPwd.findViewById(btn_next).performClick();
        return setPwd;
    }

    @Test
    public void signUpStoresThePasswordAndTheUserCanLogInByCode() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        Intent toSetPwd = phoneAndCode(register, "13911000001");
        assertEquals(SetPwdActivity.class.getName(), toSetPwd.getComponent().getClassName());

        Activity setPwd = setPassword(toSetPwd, "abc123", "abc123");
        // peek leaves the intent queued, so the next line can take it and check its target.
        TestServer.waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        String id = server.store().userByPhone("13911000001").id;
        // The store's passwords map, keyed by the new user's id, holds exactly what was entered.
        assertEquals("abc123", server.store().passwords.get(id));

        // Logging in by code afterwards must land on the same user id that sign-up created.
        StartTest.logIn(server, "13911000001");
        assertEquals(id, com.group.zhuhao.life.utils.SPUtils.get("userId", ""));
    }

    @Test
    public void recoveryResetsThePassword() {
        StartTest.logIn(server, "13911000002");
        Activity retrieve = Robolectric.buildActivity(RetrievePwdActivity.class).setup().get();
        Intent toSetPwd = phoneAndCode(retrieve, "13911000002");
        // Recovery passes isFromRetrieve as true in the intent to SetPwdActivity.
        assertEquals(true, toSetPwd.getBooleanExtra("isFromRetrieve", false));

        Activity setPwd = setPassword(toSetPwd, "new456x", "new456x");
        TestServer.waitFor(() -> shadowOf(setPwd).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(setPwd).getNextStartedActivity().getComponent().getClassName());
        assertEquals("new456x", server.store().passwords.get(server.store().userByPhone("13911000002").id));
    }

    @Test
    public void anAllDigitOrMismatchedPasswordIsRefused() {
        // A hand-built intent with phone and code extras takes the place of the earlier step. Both
        // refusals happen on submit, and neither starts another screen.
        Intent intent = new Intent().putExtra("phone", "13911000003").putExtra("code", "123456");
        Activity digits = setPassword(intent, "123456", "123456");
        assertEquals("密码不能为纯数字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(digits).getNextStartedActivity());

        Activity mismatch = setPassword(intent, "abc123", "abc124");
        assertEquals(mismatch.getString(com.group.zhuhao.life.R.string.register_lable3), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(mismatch).getNextStartedActivity());
        // Neither attempt creates a user for that phone.
        assertNull(server.store().userByPhone("13911000003"));
    }
}
