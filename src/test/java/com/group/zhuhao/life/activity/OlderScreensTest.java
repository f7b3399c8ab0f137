/*
 * Drives ResidentialActivity, the visitor form and QR pass, and OpenDoorActivity against a
 * SimulatedLock, plus the link from the address list to the new-address screen. pickFirstCommunity
 * and SelectCommActivityPicker wait for their list to fill and then tap row 0. readyToOpen sets up
 * the Bluetooth state, permissions, login and community pick that the door tests need first. The
 * QR test decodes the pass image with ZXing and decrypts it with RC4 under community 1001's secret
 * key, so it relies on the pick having stored that community.
 */
package com.group.zhuhao.life.activity;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.usercenter.AddressActivity;
import com.group.zhuhao.life.activity.usercenter.NewAddressActivity;
import com.group.zhuhao.life.bean.ResidentialBean;
import com.group.zhuhao.life.utils.SPUtils;
import com.inuker.bluetooth.library.SimulatedLock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older screens nothing in the current navigation starts: the community picker, the visitor
 * pass and the full-screen door opener.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * With isFromLogin true the picker saves the choice and starts MainActivity; with false it
     * returns the choice as a result. The wait makes sure the list has rows before row 0 is
     * clicked.
     */
    private Activity pickFirstCommunity(boolean fromLogin) {
        Intent intent = new Intent().putExtra("isFromLogin", fromLogin);
        Activity picker = Robolectric.buildActivity(ResidentialActivity.class, intent).setup().get();
        ListView list = picker.findViewById(R.id.lv_location);
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).performItemClick(0);
        return picker;
    }

    @Test
    public void thePickerStoresThePickFromLoginAndReturnsItOtherwise() {
        Activity fromLogin = pickFirstCommunity(true);
        assertEquals("1001", SPUtils.get("communityId", ""));
        assertEquals("金域华府", SPUtils.get("communityName", ""));
        assertEquals(MainActivity.class.getName(), shadowOf(fromLogin).getNextStartedActivity().getComponent().getClassName());

        // The same helper with false: the pick now comes back through the result intent, as a
        // ResidentialBean under the residential extra.
        Activity picker = pickFirstCommunity(false);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        ResidentialBean picked = (ResidentialBean) shadowOf(picker).getResultIntent().getSerializableExtra("residential");
        assertEquals("1001", picked.id);
    }

    @Test
    public void thePassQrCodeDecodesToTheEncryptedPass() throws Exception {
        // The pass needs a logged-in user and a stored community, which these two calls provide
        // before the visitor form opens.
        StartTest.logIn(server, "13911000011");
        pickFirstCommunity(true);
        Activity form = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // The intent that submitting the form queues is reused to build PassCodeActivity, so its
        // extras carry over.
        form.findViewById(R.id.btn_visitor).performClick();
        Intent intent = shadowOf(form).getNextStartedActivity();
        Activity pass = Robolectric.buildActivity(PassCodeActivity.class, intent).setup().get();

        Bitmap qr = ((BitmapDrawable) ((ImageView) pass.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // Copies the ARGB pixels row by row, with stride equal to the width, into the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text is a fixed four-character prefix followed by hexadecimal ciphertext.
        assertTrue(text.startsWith("CB01"));

        String hex = text.substring(4);
        // Every two hex characters make one byte: for example "7f" parses to 127, and "a0" parses
        // to 160, which the byte cast turns into -96.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        // The RC4 key is the UTF-8 bytes of community 1001's secretKey in the server store, the
        // same community the pick saved.
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec(server.store().community("1001").secretKey.getBytes("utf-8"), "ARCFOUR"));
        // The expected plaintext runs from 000000 to 235959 of the current day, so it is built
        // from today's date rather than written as a fixed value.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals("[13911000011,Jinyu|," + today + "000000," + today + "235959,123,100,0]",
                new String(rc4.doFinal(data), "utf-8"));
    }

    private Activity openDoor(String lockKey) {
        // The simulated lock gets the default name and MAC and is configured with lockKey. The
        // door screen begins opening as soon as setup runs.
        SimulatedLock.install(SimulatedLock.DEFAULT_NAME, SimulatedLock.DEFAULT_MAC, lockKey);
        return Robolectric.buildActivity(OpenDoorActivity.class).setup().get();
    }

    /** Bluetooth on or off, location and storage granted, logged in with the first community picked. */
    private void readyToOpen(String phone, boolean bluetoothOn) {
        // Bluetooth is set on the shadow adapter, so the screen's own path for turning it on can
        // run when it starts off.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartTest.logIn(server, phone);
        // Picks through SelectCommActivity, which per its helper also stores the community's keys
        // locally before the door screen runs.
        new SelectCommActivityPicker().pick();
    }

    @Test
    public void theDoorScreenOpensTheLockWithItsKeyAndFailsOnAnother() {
        readyToOpen("13911000012", true);
        // With DOOR_SECRET_KEY the open succeeds: the screen finishes, shows the success toast and
        // counts exactly one open.
        Activity door = openDoor("DOOR_SECRET_KEY");
        TestServer.waitFor(door::isFinishing);
        assertEquals("开门成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, SimulatedLock.openCount);

        // After reinstalling with a different key, openCount reads 0 again. The screen shows its
        // failure layout instead of finishing.
        Activity failed = openDoor(SimulatedLock.DEFAULT_SECRET_KEY);
        TestServer.waitFor(() -> failed.findViewById(R.id.layout_open_fail).getVisibility() == View.VISIBLE);
        assertEquals(0, SimulatedLock.openCount);
    }

    @Test
    public void withBluetoothOffTheDoorScreenTurnsItOnAndOpens() {
        readyToOpen("13911000013", false);
        // Bluetooth starts off here, so the screen has to enable it before it can open; finishing
        // with one open shows that it did.
        Activity door = openDoor("DOOR_SECRET_KEY");
        TestServer.waitFor(door::isFinishing);
        assertEquals(1, SimulatedLock.openCount);
    }

    @Test
    public void aSavedLockThatFailsIsForgottenSoTheRetrySearches() {
        readyToOpen("13911000014", true);
        // The first attempt with this saved MAC ends on the failure layout. The retry then
        // succeeding shows that the saved entry no longer blocks finding the lock.
        SPUtils.put("blueToothMac", "D4:36:39:C6:12:31"); // a lock saved earlier, since replaced
        Activity door = openDoor("DOOR_SECRET_KEY");
        TestServer.waitFor(() -> door.findViewById(R.id.layout_open_fail).getVisibility() == View.VISIBLE);
        door.findViewById(R.id.tv_open_retry).performClick();
        TestServer.waitFor(door::isFinishing);
        assertEquals(1, SimulatedLock.openCount);
    }

    @Test
    public void theAddressListOpensTheNewAddressScreenAndItsArrowClosesIt() {
        // Only navigation is checked: the add button starts NewAddressActivity, whose title is the
        // adds_lable1 string, and its title bar's left area finishes it.
        Activity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        addresses.findViewById(R.id.btn_addr).performClick();
        Intent next = shadowOf(addresses).getNextStartedActivity();
        assertEquals(NewAddressActivity.class.getName(), next.getComponent().getClassName());
        Activity newAddress = Robolectric.buildActivity(NewAddressActivity.class, next).setup().get();
        assertEquals(newAddress.getString(R.string.adds_lable1),
                ((android.widget.TextView) newAddress.findViewById(R.id.tv_title)).getText().toString());
        newAddress.findViewById(R.id.layout_title_left).performClick();
        assertTrue(newAddress.isFinishing());
    }

    /**
     * The current community choice, as after login: it also keeps the community's keys locally.
     */
    private static class SelectCommActivityPicker {
        /**
         * Waits until the community list has rows, then taps row 0, leaving the choice in local
         * storage for later screens.
         */
        void pick() {
            Activity select = Robolectric.buildActivity(SelectCommActivity.class).setup().get();
            ListView communities = select.findViewById(R.id.lv_community);
            TestServer.waitFor(() -> communities.getAdapter().getCount() > 0);
            shadowOf(communities).performItemClick(0);
        }
    }
}
