/*
 * Drives the account-settings screens against the test server. Each test logs a user in, opens
 * AccountSetActivity or the screen one of its rows starts, types into fields and clicks. It then
 * checks toasts, the next started activity, preferences and the server's store. openFromSettings
 * follows the real navigation by clicking the row and replaying the recorded intent, so the screen
 * under test gets the extras the settings screen adds. Steps that depend on a server reply are
 * gated by TestServer.waitFor, while checks the screen makes on its own are asserted straight
 * after the click.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.widget.EditText;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Account settings from the personal centre: its rows, log-out, password and phone change.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSetTest {
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test gets the server here; logIn and the store checks in every test go through this
        // reference.
        server = TestServer.get();
    }

    /** Logs in and opens the settings row's screen with the intent the settings screen builds. */
    private <T extends android.app.Activity> T openFromSettings(String phone, int row, Class<T> screen) {
        StartTest.logIn(server, phone);
        AccountSetActivity set = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        // The row click only records the start request in Robolectric; nothing is launched until
        // the intent is rebuilt below.
        set.findViewById(row).performClick();
        // getNextStartedActivity takes the intent the click recorded; it is null if the row
        // started nothing.
        Intent intent = shadowOf(set).getNextStartedActivity();
        // Checking the target class first makes a row that opens the wrong screen fail here rather
        // than in a later step.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent, not a bare one, keeps any extras the settings screen
        // put on it.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The cast fails with ClassCastException if the id is not an EditText in that screen.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void logOutClearsTheLoginStateAndOpensLogin() {
        StartTest.logIn(server, "13990000011");
        // A community id is stored first so the test can show log-out clears it as well as the
        // login keys.
        SPUtils.put("communityId", "1001");
        AccountSetActivity set = Robolectric.buildActivity(AccountSetActivity.class).setup().get();
        set.findViewById(R.id.btn_exit).performClick();
        // Log-out asks for confirmation; the latest dialog is the one the exit button opened, and
        // its confirm button does the clearing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        Intent next = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The "" default passes whether the key was removed or set to an empty string.
        assertEquals("", SPUtils.get("userId", ""));
        assertEquals("", SPUtils.get("userInfo", ""));
        assertEquals("", SPUtils.get("communityId", ""));
        assertEquals(true, set.isFinishing());
    }

    @Test
    public void aPasswordChangeNeedsTheRightOldPassword() {
        ModifyPwdActivity pwd = openFromSettings("13990000012", R.id.layout_set_pwd, ModifyPwdActivity.class);
        // The stored password is set after the screen opens but before any submit; the
        // old-password check is made against this value when the form is sent.
        String id = server.store().userByPhone("13990000012").id;
        server.store().passwords.put(id, "old123");

        type(pwd, R.id.ed_old, "wrong1");
        type(pwd, R.id.et_new, "new456");
        type(pwd, R.id.et_new_sencond, "new456");
        pwd.findViewById(R.id.btn_next).performClick();
        // The wrong-password outcome comes back in a reply, so the toast is awaited; then no
        // screen is started and the stored password is unchanged.
        TestServer.waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertEquals("old123", server.store().passwords.get(id));

        // Only the old-password field is retyped; both new fields still hold new456 from the first
        // try.
        type(pwd, R.id.ed_old, "old123");
        pwd.findViewById(R.id.btn_next).performClick();
        // Success finishes the screen, stores new456 and sends the user to the login screen.
        TestServer.waitFor(pwd::isFinishing);
        assertEquals("new456", server.store().passwords.get(id));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(pwd).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewPasswordMustBeTypedTheSameTwice() {
        ModifyPwdActivity pwd = openFromSettings("13990000013", R.id.layout_set_pwd, ModifyPwdActivity.class);
        type(pwd, R.id.ed_old, "old123");
        type(pwd, R.id.et_new, "new456");
        type(pwd, R.id.et_new_sencond, "new457");
        pwd.findViewById(R.id.btn_next).performClick();
        // The mismatch is caught on the device: the toast is read right after the click without
        // waiting, and its text comes from a string resource.
        assertEquals(pwd.getString(R.string.register_lable3), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhoneChangeTakesTheCodeSentToTheNewNumberAndLoginThenTakesIt() {
        ModifyPhoneActivity phone = openFromSettings("13990000014", R.id.layout_set_phone, ModifyPhoneActivity.class);
        String id = server.store().userByPhone("13990000014").id;
        type(phone, R.id.ed_phone, "13990000015");
        phone.findViewById(R.id.tv_yanzheng).performClick();
        // The code goes to the new number, not the old one; the store keeps the last code per
        // phone, which is read back to fill the field.
        TestServer.waitFor(() -> server.store().lastCode("13990000015") != null);
        type(phone, R.id.ed_yanzheng, server.store().lastCode("13990000015"));
        phone.findViewById(R.id.btn_next).performClick();
        TestServer.waitFor(phone::isFinishing);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(phone).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new number gives the same user id, so the phone was changed on the
        // existing account rather than a new one being made.
        StartTest.logIn(server, "13990000015");
        assertEquals(id, SPUtils.get("userId", ""));
    }
}
