/*
 * Checks the app's start: SMS-code login, choosing a community and the home screen, against the
 * server from TestServer.get(). logIn is also used by ReportTest and Resident. It types the phone
 * number, asks the server for a code, waits until the store records one, and submits it. It
 * returns the intent LoginActivity started as it finished. Results are read back from SPUtils,
 * DBUtils, the server's store and Robolectric's toast, dialog and log shadows.
 */
package com.group.zhuhao.life.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.UpdateDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: SMS-code login, the community choice and the home screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * Logs in through LoginActivity with the code the stand-in SMS gateway sent; returns the
     * activity it started.
     */
    static Intent logIn(StandInServer server, String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        login.findViewById(R.id.tv_login_getcode).performClick();
        // The code is read straight from the server's store, so the test never needs an SMS.
        TestServer.waitFor(() -> server.store().lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_login_code)).setText(server.store().lastCode(phone));
        login.findViewById(R.id.btn_login).performClick();
        // Waiting for the login screen to finish ensures the started intent and the stored user
        // data are in place before returning.
        TestServer.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void loginWithTheSentCodeStoresTheUserAndOpensTheCommunityChoice() {
        Intent next = logIn(server, "13911110001");
        assertEquals(SelectCommActivity.class.getName(), next.getComponent().getClassName());
        // userId, phone, userInfo and UTOKEN are the SPUtils keys the login writes, and all four
        // are checked.
        String userId = (String) SPUtils.get("userId", "");
        assertEquals(server.store().userByPhone("13911110001").id, userId);
        assertEquals("13911110001", SPUtils.get("phone", ""));
        assertTrue(((String) SPUtils.get("userInfo", "")).contains("13911110001"));
        assertTrue(((String) SPUtils.get("UTOKEN", "")).length() > 0);
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText("13911110002");
        login.findViewById(R.id.tv_login_getcode).performClick();
        TestServer.waitFor(() -> server.store().lastCode("13911110002") != null);
        // The wrong code is chosen to differ from the one sent: "111111" if the real code is
        // "000000", and "000000" otherwise.
        String wrong = server.store().lastCode("13911110002").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.et_login_code)).setText(wrong);
        login.findViewById(R.id.btn_login).performClick();
        TestServer.waitFor(() -> ShadowToast.showedToast("验证码错误"));
        assertNull(shadowOf(login).getNextStartedActivity());
        // The empty default coming back shows that no user id was stored.
        assertEquals("", SPUtils.get("userId", ""));
    }

    @Test
    public void choosingACommunityStoresItAndOpensTheHomeScreen() {
        SelectCommActivity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
        // Position 0 is the community with id 1001, and choosing it also saves it in the local
        // database checked below.
        shadowOf(communities).performItemClick(0);
        assertEquals("1001", SPUtils.get("communityId", ""));
        assertEquals("金域华府", SPUtils.get("communityName", ""));
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(new DBUtils(context).getCommById("1001"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(select).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHomeScreenShowsTheCommunityBannersAndUnreadDotAndOffersOnlyANewerVersion() {
        logIn(server, "13800000000");
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("金域华府", ((TextView) main.findViewById(R.id.tv_main_comm)).getText().toString());
        Banner banner = main.findViewById(R.id.banner);
        // Banners load asynchronously, so the banner is awaited until it has child views.
        TestServer.waitFor(() -> banner.getChildCount() > 0);
        ImageView dot = main.findViewById(R.id.iv_main_msg);
        TestServer.waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // The log message on tag zhuhao_life is how the version check reports that there is no
        // newer version.
        TestServer.waitFor(() -> ShadowLog.getLogsForTag("zhuhao_life").stream().anyMatch(l -> l.msg.equals("已是最新")));
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));

        // Raising the version in the server's first version record to 1.1 makes a newly built home
        // screen offer the update dialog, labelled "v1.1".
        server.store().versions.get(0).versionName = "1.1";
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof UpdateDialog));
        Dialog update = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof UpdateDialog).findFirst().get();
        assertEquals("v1.1", ((TextView) update.findViewById(R.id.tv_service_version)).getText().toString());
    }
}
