/*
 * Tests one-tap door opening from MainActivity against SimulatedLock, a Bluetooth lock whose name,
 * MAC and secret key are set by install and whose successful opens are counted in openCount. setUp
 * installs the default lock and enables the adapter before every test. Tests then remove the lock,
 * turn Bluetooth off or reinstall it with another key or address to reach each failure path.
 * tapOpenDoor makes a resident of 1001, taps the home button and runs the main looper so the scan
 * can start. The opened lock's MAC is kept under blueToothMac in preferences, which a later tap or
 * retry uses to go straight to that lock.
 */
package com.group.zhuhao.life.activity;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.os.Looper;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.OpenDialog;
import com.inuker.bluetooth.library.SimulatedLock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * One-tap door opening from the home screen (MainFragment layout_opendoor) over Bluetooth to the
 * simulated lock, which holds community 1001's key.
 */
@RunWith(RobolectricTestRunner.class)
public class DoorTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        SimulatedLock.install(SimulatedLock.DEFAULT_NAME, SimulatedLock.DEFAULT_MAC, SimulatedLock.DEFAULT_SECRET_KEY);
        // Bluetooth starts enabled; the test for the off case switches it off explicitly after
        // this.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Taps 一键开门 on the home screen of a resident of 1001 and lets the lock advertise. */
    private ActivityController<MainActivity> tapOpenDoor(String phone) {
        // The user lives in community 1001, whose key the default lock holds.
        Resident.moveIn(server, phone, "王五", "1001-2-2-101", 0, 0);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.layout_opendoor).performClick();
        // 200 ms of looper time lets the scan see the lock's advertisement before the method
        // returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return controller;
    }

    /** Taps 重试 on the fail dialog; the retry asks for location and storage, which are granted. */
    private static void tapRetry() {
        // Permissions are granted before the click because the retry requests them and would
        // otherwise stop at the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_open_retry).performClick();
    }

    /**
     * Keeps the last OpenDialog among all shown dialogs, so other dialogs shown later do not hide
     * it; if none was shown, the cast line throws NullPointerException.
     */
    private static String dialogTitle() {
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof OpenDialog) {
                dialog = shown;
            }
        }
        return ((TextView) dialog.findViewById(R.id.tv_open_dialog_top)).getText().toString();
    }

    @Test
    public void theDoorOpensWithTheCommunityKeyAndTheLockIsRemembered() {
        ActivityController<MainActivity> home = tapOpenDoor("13960000001");
        TestServer.waitFor(() -> SimulatedLock.openCount == 1);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A successful open remembers the lock's MAC, and destroying the home screen clears it
        // again.
        assertEquals(SimulatedLock.DEFAULT_MAC, SPUtils.get("blueToothMac", ""));
        home.destroy(); // the home screen goes: the lock is forgotten, so the next tap searches again
        assertEquals("", SPUtils.get("blueToothMac", ""));
    }

    @Test
    public void withNoLockInRangeTheAppSaysSoAndTheFailDialogShows() {
        SimulatedLock.remove();
        tapOpenDoor("13960000003");
        // Six seconds of looper time is long enough for the scan to give up with nothing found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("没有找到蓝牙设备，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("开门失败", dialogTitle());
        // A failed scan leaves no MAC remembered.
        assertEquals("", SPUtils.get("blueToothMac", ""));
    }

    @Test
    public void withBluetoothOffTheTapOnlyTurnsItOn() {
        // Turned off here after setUp enabled it.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapOpenDoor("13960000004");
        // The tap only turns Bluetooth on: no OpenDialog is shown and the lock is never reached.
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertFalse(ShadowDialog.getLatestDialog() instanceof OpenDialog);
        assertEquals(0, SimulatedLock.openCount);
    }

    @Test
    public void retryAfterAFailOpensTheRememberedLock() {
        // Same name and MAC but a different key, so the lock is found and remembered while the
        // open itself fails.
        SimulatedLock.install(SimulatedLock.DEFAULT_NAME, SimulatedLock.DEFAULT_MAC, "0F1E2D3C4B5A6978");
        tapOpenDoor("13960000005");
        TestServer.waitFor(() -> "开门失败".equals(dialogTitle()));
        assertEquals(0, SimulatedLock.openCount);
        // Restoring the default key before retrying lets the remembered MAC open the door.
        SimulatedLock.install(SimulatedLock.DEFAULT_NAME, SimulatedLock.DEFAULT_MAC, SimulatedLock.DEFAULT_SECRET_KEY);
        tapRetry();
        TestServer.waitFor(() -> SimulatedLock.openCount == 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void whenTheRememberedLockIsReplacedTheRetryFindsTheNewOne() {
        ActivityController<MainActivity> home = tapOpenDoor("13960000006");
        TestServer.waitFor(() -> SimulatedLock.openCount == 1);
        SimulatedLock.install(SimulatedLock.DEFAULT_NAME, "D4:36:39:C6:12:31", SimulatedLock.DEFAULT_SECRET_KEY);
        // The wait is on the wall clock, which idling the looper does not advance.
        long later = System.currentTimeMillis() + 600; // past the repeat-tap guard
        TestServer.waitFor(() -> System.currentTimeMillis() > later);
        // This tap goes to the remembered old MAC, where no lock answers any more.
        home.get().findViewById(R.id.layout_opendoor).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the old address times out
        assertEquals("开门失败", dialogTitle());
        tapRetry();
        TestServer.waitFor(() -> SimulatedLock.openCount == 1);
        // The retry scans afresh, and the new lock's MAC replaces the remembered one.
        assertEquals("D4:36:39:C6:12:31", SPUtils.get("blueToothMac", ""));
    }
}
