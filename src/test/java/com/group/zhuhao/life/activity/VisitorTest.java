/*
 * Tests the visitor-pass flow under Robolectric, with residents set up through Resident.moveIn and
 * the server's store. passFor taps VisitorActivity's type grid, day grid and button, then builds
 * VisitorCodeActivity from the Intent that was started. The first test decodes that screen's QR
 * bitmap with ZXing, decrypts the payload with RC4 and checks it, then shares the pass and checks
 * the visit the server stored. The other tests check that a user whose only house is under review
 * gets a toast instead of a pass, and that the history screen lists a pass just made.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.visitor.VisitorActivity;
import com.group.zhuhao.life.activity.visitor.VisitorCodeActivity;
import com.group.zhuhao.life.activity.visitor.VisitorRecordActivity;
import com.group.zhuhao.life.utils.SPUtils;
import com.umeng.socialize.WeChatStandIn;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Visitor passes: VisitorActivity (house, type, day) -> VisitorCodeActivity (QR, record, share) and
 * the history (VisitorRecordActivity), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorTest {
    /**
     * Milliseconds in a day: 24 × 3600 × 1000 = 86,400,000, added to the clock to get tomorrow's
     * date.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Cleared so that the share count checked later counts only this test's share.
        WeChatStandIn.clear();
    }

    /** VisitorActivity with type and day chosen; returns the VisitorCodeActivity it starts. */
    private static VisitorCodeActivity passFor(int type, int day) {
        // Resident.tap picks the given index in each grid through its tv_item_visitor view. The
        // button is expected to start VisitorCodeActivity, and the Intent that Robolectric
        // recorded is used to build that activity.
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        Resident.tap(visitor.findViewById(R.id.gv_visitor_type), type, R.id.tv_item_visitor);
        Resident.tap(visitor.findViewById(R.id.gv_visitor_time), day, R.id.tv_item_visitor);
        visitor.findViewById(R.id.btn_visitor).performClick();
        Intent intent = shadowOf(visitor).getNextStartedActivity();
        return Robolectric.buildActivity(VisitorCodeActivity.class, intent).setup().get();
    }

    private List<Store.Visit> visitsOf(Store.User user) {
        // Copies the matching visits while holding the store's lock, so the stream does not run
        // while other code holding the same lock changes the list.
        synchronized (server.store()) {
            return server.store().visits.stream().filter(v -> v.baseId.equals(user.id)).collect(Collectors.toList());
        }
    }

    @Test
    public void aPassShowsTheEncryptedQrAndIsRecordedAndSharedToWeChat() throws Exception {
        Store.User user = Resident.moveIn(server, "13960000011", "赵六", "1001-2-1-201", 0, 0);
        // Type index 2 and day index 1 are chosen. The checks below expect visitor type 3 and a
        // valid day of tomorrow.
        VisitorCodeActivity code = passFor(2, 1);// 朋友来访, 明天
        Bitmap qr = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.iv_qrcode)).getDrawable()).getBitmap();
        // getPixels fills the array with ARGB ints row by row, using the width as stride, which is
        // the layout RGBLuminanceSource reads.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white, and QRCodeReader returns the text
        // the code holds.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The text must begin with the four characters CB01. The rest is read below as hex of the
        // cipher bytes.
        assertTrue(text, text.startsWith("CB01"));
        // ARCFOUR is the JCE name for RC4. The key is the UTF-8 bytes of the given literal.
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.DECRYPT_MODE, new SecretKeySpec("A11A8242A972E442".getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
        String hex = text.substring(4);
        // Every two hex digits become one byte, so "1F" gives 31 and "FF" gives 255, which the
        // cast turns into -1. A 40-digit payload gives 20 bytes.
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        // Tomorrow as yyyyMMdd. The pass is expected to run from 000000 to 235959 of that day.
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + DAY));
        // The decrypted text must be this exact bracketed, comma-separated list: the phone, fixed
        // fields as written, tomorrow's start and end times, and three numbers.
        assertEquals("[13960000011,Jinyu|," + day + "000000," + day + "235959,123,100,0]",
                new String(rc4.doFinal(data), StandardCharsets.UTF_8));

        code.findViewById(R.id.btn_visitor).performClick();
        // The share arrives asynchronously, so the test waits for exactly one recorded share
        // before reading it.
        TestServer.waitFor(() -> WeChatStandIn.getShares().size() == 1);
        WeChatStandIn.Share share = WeChatStandIn.getShares().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        assertNotNull(share.image);
        // get(0) is this test's visit, because the user was created in this test.
        Store.Visit visit = visitsOf(user).get(0);
        // The store holds type 3 for grid index 2 and releaseType "2". validTime is tomorrow as
        // yyyy-MM-dd, not the QR's yyyyMMdd.
        assertEquals(3, visit.propertyVisitorType);
        assertEquals("2", visit.releaseType);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + DAY)), visit.validTime);
        assertEquals("1001-2-1-201", visit.houseId);
        assertEquals(1, visit.validNumber);
    }

    @Test
    public void withNoApprovedHouseThePassButtonAsksForOne() {
        Store.User user = server.store().newUser("13960000013");
        // The house is bound with both flags set to 1, not the 0, 0 given to moveIn in the other
        // tests, and the test expects such a house not to count.
        server.store().bind(user.id, "1001-2-2-201", 1, 1);// 审核中
        StartTest.logIn(server, "13960000013");
        // Sets communityId to "1001", the same value that the bound house id begins with.
        SPUtils.put("communityId", "1001");
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        visitor.findViewById(R.id.btn_visitor).performClick();
        // The toast is read right after the click, with no wait, together with the check that no
        // activity was started.
        assertNull(shadowOf(visitor).getNextStartedActivity());
        assertEquals(visitor.getString(R.string.null_house), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryListsTheUsersPasses() {
        Store.User user = Resident.moveIn(server, "13960000012", "孙七", "1001-2-1-202", 0, 0);
        // Type index 5 and day index 0 are chosen, and the code screen's button is clicked. The
        // test waits for the visit to reach the store before it opens the history.
        passFor(5, 0).findViewById(R.id.btn_visitor).performClick();// 送货上门, 今天
        TestServer.waitFor(() -> visitsOf(user).size() == 1);
        VisitorActivity visitor = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        // The title bar's right control opens the history, and its Intent is used to build
        // VisitorRecordActivity.
        visitor.findViewById(R.id.tv_title_right).performClick();
        Intent intent = shadowOf(visitor).getNextStartedActivity();
        VisitorRecordActivity record = Robolectric.buildActivity(VisitorRecordActivity.class, intent).setup().get();
        ListView list = record.findViewById(R.id.lv_recode);
        // The adapter may be set only after loading, so the wait checks for null before it reads
        // the count.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("送货上门", ((TextView) row.findViewById(R.id.tv_visitor_his_type)).getText().toString());
        // The row's number and time must equal the stored visit's serialNum and createTime
        // exactly, as strings.
        assertEquals(visitsOf(user).get(0).serialNum, ((TextView) row.findViewById(R.id.tv_visitor_his_num)).getText().toString());
        assertEquals(visitsOf(user).get(0).createTime, ((TextView) row.findViewById(R.id.tv_visitor_his_time)).getText().toString());
    }
}
