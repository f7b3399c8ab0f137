/*
 * Drives the repair-report screens under Robolectric against the server from TestServer.get().
 * Each test logs in an owner through StartTest.logIn. It then builds ReportAddActivity,
 * ReportListActivity, ReportInfoActivity or ReportCommActivity from the intent the previous screen
 * started, and checks both the views and the records in server.store(). Server replies are awaited
 * with TestServer.waitFor rather than asserted at once, and timed UI work is advanced by idling
 * the main looper. States the UI cannot reach, such as a solved report, are set up by creating and
 * editing Store.Repair records directly.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.report.ReportAddActivity;
import com.group.zhuhao.life.activity.report.ReportCommActivity;
import com.group.zhuhao.life.activity.report.ReportInfoActivity;
import com.group.zhuhao.life.activity.report.ReportListActivity;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.AirRatingBar;
import com.group.zhuhao.life.view.CommentDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Property repairs: report one with photos, follow the reports and rate a solved one.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    /**
     * Every test logs in with its own phone number, which keeps each test's user and repairs apart
     * from those of the other tests.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /**
     * A new user, approved owner of the given houses of 金域华府, logged in with that community chosen.
     */
    static Store.User logInOwner(StandInServer server, String phone, String... houseIds) {
        Store.User u = server.store().newUser(phone);
        // With no houseIds the loop binds nothing, which gives a logged-in user without a house;
        // submittingWithNoApprovedHouseAsksForOneAndSendsNothing relies on this.
        for (String houseId : houseIds) {
            server.store().bind(u.id, houseId, 1, 2);
        }
        StartTest.logIn(server, phone);
        // These are the same two keys and values that StartTest shows the community screen storing
        // when its first community is chosen, so that screen is skipped with the same result.
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        return u;
    }

    /** Taps the add cell of a picture grid and answers the picker with the given files. */
    static void pickPhotos(Activity activity, int gridId, File... files) {
        GridView grid = activity.findViewById(gridId);
        // Position 0 is the add cell, and tapping it is expected to start a picker for a result
        // rather than open a photo.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The first file creates the clip with an empty label and each further file is added as an
        // item, so two files give a clip of two items; at least one file is required, since
        // files[0] is read unconditionally.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is delivered against the same request intent, so the activity's
        // onActivityResult sees it as the picker's OK answer.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, result);
    }

    /**
     * The content is not an image; it is the UTF-8 bytes of "jpeg of " plus the name, for example
     * "jpeg of a.jpg", so the tests can compare uploaded bytes with exactly this text.
     */
    static File photo(Activity activity, String name) throws IOException {
        File f = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("jpeg of " + name).getBytes(StandardCharsets.UTF_8));
        }
        return f;
    }

    private static byte[] fileAt(Store store, String url) {
        // The key is the text after the last '/', so a url ending in "/x.jpg" reads
        // files["x.jpg"]; a url with no '/' gives index -1 + 1 = 0 and uses the whole url as the
        // key.
        return store.files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    @Test
    public void aReportWithTwoPhotosLandsWithTheirUrlsAndShowsInTheList() throws IOException {
        Store.User u = logInOwner(server, "13940000001", "1001-2-1-101", "1001-2-2-101");
        ReportAddActivity add = Robolectric.buildActivity(ReportAddActivity.class).setup().get();
        TextView house = add.findViewById(R.id.tv_report_house);
        // The first bound house is preselected before any choice is made.
        assertEquals("2栋1单元101室", house.getText().toString());
        add.findViewById(R.id.layout_select_home).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView houses = pop.getContentView().findViewById(R.id.lv_pop);
        // Item 1 of the popup list is the second bound house, which the next assertion and the
        // stored houseId both confirm.
        houses.performItemClick(houses.getAdapter().getView(1, null, houses), 1, 1);
        assertEquals("2栋2单元101室", house.getText().toString());
        GridView types = add.findViewById(R.id.gv_report);
        // The service types come from the server, so the grid has no adapter, or an empty one,
        // until they arrive.
        TestServer.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 4);
        // the second service type
        types.getAdapter().getView(1, null, types).findViewById(R.id.tv_item_city).performClick();

        pickPhotos(add, R.id.gv_report_add, photo(add, "a.jpg"), photo(add, "b.jpg"));
        // Two picked photos plus the add cell give three cells.
        assertEquals(3, ((GridView) add.findViewById(R.id.gv_report_add)).getAdapter().getCount());
        ((EditText) add.findViewById(R.id.et_repair)).setText("卫生间门关不上");
        add.findViewById(R.id.btn_report).performClick();
        TestServer.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));

        // The new report is taken as the last entry of store.repairs.
        Store.Repair r = server.store().repairs.get(server.store().repairs.size() - 1);
        assertEquals(u.id, r.userId);
        assertEquals("1001-2-2-101", r.houseId);
        assertEquals("门窗维修", r.dictValue);
        assertEquals("卫生间门关不上", r.descrip);
        // picUrl holds one url per photo, joined by commas in the order they were picked, which is
        // why urls[0] matches a.jpg and urls[1] matches b.jpg.
        String[] urls = r.picUrl.split(",");
        assertEquals(2, urls.length);
        assertArrayEquals("jpeg of a.jpg".getBytes(StandardCharsets.UTF_8), fileAt(server.store(), urls[0]));
        assertArrayEquals("jpeg of b.jpg".getBytes(StandardCharsets.UTF_8), fileAt(server.store(), urls[1]));
        // After a successful submit the picture grid is back to just the add cell.
        assertEquals(1, ((GridView) add.findViewById(R.id.gv_report_add)).getAdapter().getCount());

        add.findViewById(R.id.tv_title_right).performClick();
        Intent toList = shadowOf(add).getNextStartedActivity();
        // The list is built from the intent the add screen started, so it receives whatever extras
        // that screen put in it.
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class, toList).setup().get();
        ListView lv = list.findViewById(R.id.lv_same);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("卫生间门关不上", ((TextView) row.findViewById(R.id.tv_repair_desc)).getText().toString());
        // The row title shows the serial number the server assigned to the stored repair.
        assertEquals(r.serialNum, ((TextView) row.findViewById(R.id.tv_item_report_title)).getText().toString());

        // the detail of a report not handled yet shows neither rating nor result
        row.findViewById(R.id.layout_item_pl).performClick();
        ReportInfoActivity info = Robolectric.buildActivity(ReportInfoActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("未处理", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.layout_comment).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.layout_result).getVisibility());
    }

    @Test
    public void submittingWithNoApprovedHouseAsksForOneAndSendsNothing() {
        logInOwner(server, "13940000005");
        // The count is taken before the screen exists, so any report sent by the click would raise
        // it.
        int before = server.store().repairs.size();
        ReportAddActivity add = Robolectric.buildActivity(ReportAddActivity.class).setup().get();
        GridView types = add.findViewById(R.id.gv_report);
        TestServer.waitFor(() -> types.getAdapter() != null);
        ((EditText) add.findViewById(R.id.et_repair)).setText("楼道灯不亮");
        add.findViewById(R.id.btn_report).performClick();
        assertEquals("暂无房屋，快去绑定吧", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows the refusal happened before anything reached the server.
        assertEquals(before, server.store().repairs.size());
    }

    @Test
    public void submittingBeforeTheServiceTypesArriveKeepsTheScreenAndSendsNoReport() {
        logInOwner(server, "13940000006", "1001-2-1-101");
        int before = server.store().repairs.size();
        ReportAddActivity add;
        // while the server is busy, the service types cannot arrive
        synchronized (server.store()) {
            // Building and clicking inside the lock means the submit runs before any service type
            // can load.
            add = Robolectric.buildActivity(ReportAddActivity.class).setup().get();
            ((EditText) add.findViewById(R.id.et_repair)).setText("楼道灯不亮");
            add.findViewById(R.id.btn_report).performClick();
        }
        // Only the appearance of some toast is awaited, not its text; what matters is that the
        // screen stays open and no repair is stored.
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(add.isFinishing());
        assertEquals(before, server.store().repairs.size());
    }

    private static void rate(AirRatingBar bar, int stars) {
        // Children of the bar are the stars in order, so a rating of n clicks child n - 1; for
        // example, 5 clicks index 4.
        bar.getChildAt(stars - 1).performClick();
    }

    @Test
    public void ratingASolvedReportMovesItToRatedInTheList() {
        Store.User u = logInOwner(server, "13940000002", "1001-2-1-102");
        // The last argument is the status the detail screen then shows as 已解决/待评价; rating later
        // changes it to 3, and a refused rating leaves it at 1.
        Store.Repair solved = server.store().repair(u, "1001-2-1-102", "1", "水管漏水", 1);
        solved.results = "已修好";
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_same);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 1);
        View row = lv.getAdapter().getView(0, null, lv);
        // Before a rating the row's rated marker is invisible; it is not gone, so the row layout
        // does not shift.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.item_reting).getVisibility());

        // the row opens the detail, the comment area of a solved report the rating
        row.findViewById(R.id.layout_item_pl).performClick();
        Intent toInfo = shadowOf(list).getNextStartedActivity();
        ReportInfoActivity info = Robolectric.buildActivity(ReportInfoActivity.class, toInfo).setup().get();
        assertEquals("已解决/待评价", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.GONE, info.findViewById(R.id.layout_comment).getVisibility());
        // On a solved report the comment area opens ReportCommActivity for a result, not the
        // detail screen.
        row.findViewById(R.id.layout_report_pl).performClick();
        Intent toComm = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(ReportCommActivity.class.getName(), toComm.getComponent().getClassName());

        ReportCommActivity comm = Robolectric.buildActivity(ReportCommActivity.class, toComm).setup().get();
        rate(comm.findViewById(R.id.rating1), 5);
        rate(comm.findViewById(R.id.rating2), 4);
        rate(comm.findViewById(R.id.rating3), 5);
        rate(comm.findViewById(R.id.rating4), 4);
        ((EditText) comm.findViewById(R.id.et_repair)).setText("师傅很及时");
        comm.findViewById(R.id.btn_comment).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommentDialog);
        // Status 3 is already stored when the dialog appears, before the screen finishes.
        assertEquals(3, solved.status);
        // The screen finishes only after a delay, so two seconds of looper time are run before
        // checking isFinishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(comm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(comm).getResultCode());
        // The four bars map in order to feelScore, relevantScore, serveScore and resultScore.
        assertEquals(Arrays.asList(5, 4, 5, 4),
                Arrays.asList(solved.feelScore, solved.relevantScore, solved.serveScore, solved.resultScore));
        assertEquals("师傅很及时", solved.evaluation);

        // Handing the rating screen's result back to the list makes it reload, after which row 0
        // shows the rated marker.
        shadowOf(list).receiveResult(toComm, Activity.RESULT_OK, shadowOf(comm).getResultIntent());
        TestServer.waitFor(() -> lv.getAdapter().getView(0, null, lv).findViewById(R.id.item_reting)
                .getVisibility() == View.VISIBLE);
        // Once rated, the comment area opens the detail screen directly instead of the rating
        // screen.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.layout_report_pl).performClick();
        Intent rated = shadowOf(list).getNextStartedActivity();
        info = Robolectric.buildActivity(ReportInfoActivity.class, rated).setup().get();
        assertEquals("已评价", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("师傅很及时", ((TextView) info.findViewById(R.id.tv_pl)).getText().toString());
    }

    @Test
    public void aRatingWithAScoreLeftUnsetIsRefused() {
        Store.User u = logInOwner(server, "13940000003", "1001-2-1-201");
        Store.Repair solved = server.store().repair(u, "1001-2-1-201", "2", "窗户漏风", 1);
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_same);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 1);
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.layout_report_pl).performClick();
        Intent toComm = shadowOf(list).getNextStartedActivityForResult().intent;
        ReportCommActivity comm = Robolectric.buildActivity(ReportCommActivity.class, toComm).setup().get();
        rate(comm.findViewById(R.id.rating1), 3);
        rate(comm.findViewById(R.id.rating2), 3);
        // rating3 is deliberately left unset, so one of the four scores is missing.
        rate(comm.findViewById(R.id.rating4), 3);
        comm.findViewById(R.id.btn_comment).performClick();
        // Three seconds of looper time give any delayed finish the chance to run before checking
        // that none happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("请为本次报事报修服务打分", ShadowToast.getTextOfLatestToast());
        assertFalse(comm.isFinishing());
        // Status 1 and a null evaluation show that the refused rating never reached the server.
        assertEquals(1, solved.status);
        assertNull(solved.evaluation);
    }

    @Test
    public void loadingMorePastAFullLastPageKeepsTheListAndShowsNoEmptyState() {
        Store.User u = logInOwner(server, "13940000004", "1001-2-1-202");
        for (int i = 1; i <= 10; i++) {
            // Ten reports fill exactly one page, as the wait for a count of 10 shows.
            server.store().repair(u, "1001-2-1-202", "4", "第" + i + "件事", 0);
        }
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_same);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 10);
        View row = lv.getAdapter().getView(0, null, lv);
        // Row 0 is the report created last, so the list is newest first.
        assertEquals("第10件事", ((TextView) row.findViewById(R.id.tv_repair_desc)).getText().toString());

        SmartRefreshLayout refresh = list.findViewById(R.id.layout_refresh);
        // Loading more after a full page asks for a second page, which is empty here; the footer
        // then shows its no-more text.
        refresh.autoLoadMore();
        TextView footer = (TextView) ((ViewGroup) refresh.getRefreshFooter().getView()).getChildAt(0);
        TestServer.waitFor(() -> "没有更多数据了".equals(footer.getText().toString()));
        assertEquals(10, lv.getAdapter().getCount());
        // The empty-state layout stays hidden because the list still has its first page.
        assertEquals(View.GONE, list.findViewById(R.id.layout_none).getVisibility());
    }

    @Test
    public void aRatingReturnedFromTheSecondPageReloadsTheFirst() {
        Store.User u = logInOwner(server, "13940000007", "1001-2-1-202");
        // The oldest report is the only solved one, so with newest first it lands on the second
        // page as row 10.
        server.store().repair(u, "1001-2-1-202", "4", "第1件事", 1);
        for (int i = 2; i <= 11; i++) {
            server.store().repair(u, "1001-2-1-202", "4", "第" + i + "件事", 0);
        }
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv_same);
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 10);
        SmartRefreshLayout refresh = list.findViewById(R.id.layout_refresh);
        refresh.autoLoadMore();
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 11);
        lv.getAdapter().getView(10, null, lv).findViewById(R.id.layout_report_pl).performClick();
        Intent toComm = shadowOf(list).getNextStartedActivityForResult().intent;
        // An OK result with an empty intent is enough to make the list reload.
        shadowOf(list).receiveResult(toComm, Activity.RESULT_OK, new Intent());
        TestServer.waitFor(() -> lv.getAdapter().getCount() != 11);
        // The reload fetches only the first page, so the row from the second page drops out.
        assertEquals(10, lv.getAdapter().getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Loading more again brings row 11 back, which shows paging restarted from page 1 rather
        // than continuing past page 2.
        refresh.autoLoadMore();
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 11);
    }

    @Test
    public void aRefreshAfterANetworkErrorDropsTheErrorAndLoadsMoreAgain() {
        Store.User u = logInOwner(server, "13940000008", "1001-2-1-202");
        // nothing listens on port 1
        System.setProperty("server.url", "http://127.0.0.1:1/");
        ReportListActivity list = Robolectric.buildActivity(ReportListActivity.class).setup().get();
        TextView none = list.findViewById(R.id.tv_nodata);
        // With no server reachable, the empty-state text shows the network-error message.
        TestServer.waitFor(() -> "网络错误".equals(none.getText().toString()));
        // The property is restored to the real server, so later requests in this test succeed.
        System.setProperty("server.url", server.url());
        SmartRefreshLayout refresh = list.findViewById(R.id.layout_refresh);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        // The refresh replaces the error text with the no-records text, because this user has no
        // reports yet.
        TestServer.waitFor(() -> "暂无报事记录".equals(none.getText().toString()));

        // Eleven reports are one more than a page, so after the refresh a load-more has a second
        // page to fetch.
        for (int i = 1; i <= 11; i++) {
            server.store().repair(u, "1001-2-1-202", "4", "第" + i + "件事", 0);
        }
        ListView lv = list.findViewById(R.id.lv_same);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        refresh.autoRefresh();
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.layout_none).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoLoadMore returns true here, which shows the earlier error left no finished state
        // that would block loading more.
        assertTrue(refresh.autoLoadMore());
        TestServer.waitFor(() -> lv.getAdapter().getCount() == 11);
    }
}
