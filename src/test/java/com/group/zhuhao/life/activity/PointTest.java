/*
 * Checks both points screens against entries the test writes straight into the server's store. The
 * usercenter PointActivity shows a balance and one page of history. The older PointActivity,
 * opened from MineActivity, shows a summed total, and PointHistoryActivity lists the entries.
 * userWithPoints must run before any screen is built, since it logs the user in and seeds what
 * each screen later fetches. rules checks the title-bar link to the rules page that both points
 * screens share.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Points: the current screen (usercenter) and the older one with its history screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PointTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs in a fresh user and gives him points: +50 first login, +5 for each of n door openings, -20 spent. */
    private void userWithPoints(String phone, int n) {
        StartTest.logIn(server, phone);
        Store.User u = server.store().userByPhone(phone);
        // Entries go in this order: the +50 (type 1), then n entries of +5 (type 4), then the -20
        // (type 2), so the spend is always the newest.
        server.store().addPoints(u, 50, "首次登录", 1);
        for (int i = 0; i < n; i++)
            server.store().addPoints(u, 5, "APP开门", 4);
        server.store().addPoints(u, -20, "兑换礼品", 2);
    }

    /**
     * Asks the adapter for a fresh row with no recycled view, so any position can be read even if
     * the ListView never laid it out.
     */
    private static String itemText(ListView list, int position, int id) {
        View item = list.getAdapter().getView(position, null, list);
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric records the intent instead of launching WebViewActivity, so the intent is
     * returned for the caller to check the URL extra it expects.
     */
    private static Intent rules(Activity a) {
        assertEquals("积分规则", ((TextView) a.findViewById(R.id.tv_title_right)).getText().toString());
        a.findViewById(R.id.layout_title_right).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("积分规则", web.getStringExtra("webTitle"));
        return web;
    }

    @Test
    public void thePointsScreenShowsTheBalanceAndTheFirstPageOfHistory() {
        // With n = 10 the balance is 50 + 10 × 5 − 20 = 80, spread over 1 + 10 + 1 = 12 entries.
        userWithPoints("13990000041", 10);
        com.group.zhuhao.life.activity.usercenter.PointActivity points = Robolectric.buildActivity(
                com.group.zhuhao.life.activity.usercenter.PointActivity.class).setup().get();
        ListView list = points.findViewById(R.id.lv_score);
        // The list fills only after the server replies, so the count is waited on before any
        // assertion reads it.
        TestServer.waitFor(() -> list.getAdapter().getCount() > 0);
        assertEquals("80", ((TextView) points.findViewById(R.id.tv_score)).getText().toString());
        // Twelve entries exist but only ten appear, so this screen loads history a page of ten at
        // a time.
        assertEquals(10, list.getAdapter().getCount());
        // Position 0 is the −20 spend, the last entry added, so the list runs newest first.
        assertEquals("兑换礼品", itemText(list, 0, R.id.iv_item_score_title));
        assertEquals("https://www.app-vendor.example:8443/integralRule.html", rules(points).getStringExtra("URL"));
    }

    @Test
    public void theOlderPointsScreenSumsTheHistoryAndTheHistoryScreenNamesTheSources() {
        // With n = 1 the total is 50 + 5 − 20 = 35 over three entries.
        userWithPoints("13990000042", 1);
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.layout_my_score).performClick();
        PointActivity points = Robolectric.buildActivity(PointActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView list = points.findViewById(R.id.lv_history);
        // This screen sets its adapter only once data arrives, so the wait is on a non-null
        // adapter rather than on a count.
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("35", ((TextView) points.findViewById(R.id.tv_xwintegral)).getText().toString());
        assertEquals("http://203.0.113.10:8088/integralRule.html", rules(points).getStringExtra("URL"));

        PointHistoryActivity history = Robolectric.buildActivity(PointHistoryActivity.class).setup().get();
        ListView items = history.findViewById(R.id.lv_history);
        TestServer.waitFor(() -> items.getAdapter() != null);
        // Position 1 is the single door opening, and position 2 is the first-login entry. That row
        // reads 首次激活 although it was stored with the text 首次登录 and type 1, so the screen does not
        // show the stored text.
        assertEquals("APP开门", itemText(items, 1, R.id.tv_item_history_title));
        assertEquals("首次激活", itemText(items, 2, R.id.tv_item_history_title));
    }
}
