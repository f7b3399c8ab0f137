/*
 * Tests the market tab of MainActivity, whose goods list sits under a SmartRefreshLayout. Goods
 * are seeded into the shared test server per community, then the tab is opened. The tests check
 * paging, empty pages, refresh after a network error and a community switch. Buying goes through
 * the WeChat SDK. Without a WeChat package a toast appears. With a package carrying the SDK's
 * signature and WeChatProvider registered under the SDK's authority, the tap arrives as a
 * launchWXMiniprogram query holding the goods address.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The market tab of MainActivity: paged goods and buying in the WeChat mini program.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** Logs the phone in, puts it in a community with `count` goods of its own and opens the market tab. */
    private ListView openMarket(String phone, String communityId, int count) {
        // Goods are numbered from 1, so goods 3 gets price 3.00 and represent 好物3. Its address
        // ends with the id the server assigned.
        for (int i = 1; i <= count; i++) {
            Store.Goods g = new Store.Goods();
            g.id = server.store().newId();
            g.communityId = communityId;
            g.name = "商品" + i;
            g.represent = "好物" + i;
            g.info = "说明" + i;
            g.price = i + ".00";
            g.address = "pages/goods/detail?id=" + g.id;
            g.type = 1;
            server.store().goods.add(g);
        }
        StartTest.logIn(server, phone);
        // The community goes into SPUtils before MainActivity is built, so the tab loads that
        // community's goods.
        SPUtils.put("communityId", communityId);
        SPUtils.put("communityName", "测试小区");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        return main.findViewById(R.id.lv_shop);
    }

    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theMarketShowsAPageOfGoodsAndLoadsTheNextOnPullUp() {
        ListView list = openMarket("13970000001", "7001", 12);
        // Twelve goods exist but ten arrive first. The pull-up then fetches the remaining two.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        assertEquals("好物1", ((TextView) row(list, 0).findViewById(R.id.tv_item_shop_title)).getText().toString());
        assertEquals("￥1.00", ((TextView) row(list, 0).findViewById(R.id.tv_item_shop_price)).getText().toString());
        SmartRefreshLayout refresh = ((View) list.getParent()).findViewById(R.id.layout_refresh);
        // autoLoadMore returns false when it cannot start, so waitFor retries until the layout
        // accepts it.
        TestServer.waitFor(refresh::autoLoadMore);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("说明12", ((TextView) row(list, 11).findViewById(R.id.tv_item_shop_des)).getText().toString());
    }

    @Test
    public void anEmptyLastPageKeepsTheGoodsAndAnEmptyRefreshClearsThem() {
        ListView list = openMarket("13970000005", "7005", 10);
        // The empty view and refresh layout are looked up from the list's grandparent.
        View page = (View) list.getParent().getParent();
        SmartRefreshLayout refresh = page.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 10);
        TestServer.waitFor(refresh::autoLoadMore);
        TestServer.waitFor(refresh::autoLoadMore);   // again once the empty page 2 is in
        // Exactly ten goods fill page 1, so page 2 is empty. The goods stay and the empty view
        // stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.layout_none).getVisibility());
        assertEquals(10, list.getAdapter().getCount());

        // Removing the community's goods makes the next refresh return nothing. That clears the
        // list and shows the empty view.
        server.store().goods.removeIf(g -> "7005".equals(g.communityId));
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layout_none).getVisibility());
    }

    @Test
    public void aRefreshAfterANetworkErrorLoadsMoreAgain() {
        ListView list = openMarket("13970000006", "7006", 1);
        View page = (View) list.getParent().getParent();
        SmartRefreshLayout refresh = page.findViewById(R.id.layout_refresh);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // Port 1 on localhost makes the refresh fail. Restoring server.url() afterwards lets the
        // next refresh succeed, so the client is expected to read this property per request.
        System.setProperty("server.url", "http://127.0.0.1:1/");
        TestServer.waitFor(refresh::autoRefresh);
        TestServer.waitFor(() -> "网络错误".equals(((TextView) page.findViewById(R.id.tv_nodata)).getText().toString()));
        System.setProperty("server.url", server.url());
        TestServer.waitFor(refresh::autoRefresh);
        // Load-more must be accepted again after the recovered refresh.
        TestServer.waitFor(refresh::autoLoadMore);
    }

    @Test
    public void buyingWithoutWeChatSaysSo() {
        ListView list = openMarket("13970000002", "7002", 1);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        row(list, 0).findViewById(R.id.tv_item_shop_btn).performClick();
        // No WeChat package is installed here, so buying only toasts.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterACommunitySwitchTheMarketShowsTheNewCommunitysGoodsAndGroup() {
        Store.User user = server.store().newUser("13970000004");
        // Two houses in different communities give the user two communities to switch between.
        server.store().bind(user.id, "1001-1-1-201", 1, 2);
        server.store().bind(user.id, "1002-3-1-101", 1, 2);
        StartTest.logIn(server, "13970000004");
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        ListView list = main.findViewById(R.id.lv_shop);
        TextView name = main.findViewById(R.id.tv_shop_xiaoqu_name);
        TextView group = main.findViewById(R.id.iv_shop_group_name);
        // Community 1001 shows three goods from the server's existing data, with its group label.
        TestServer.waitFor(() -> list.getAdapter().getCount() == 3 && group.getText().toString().startsWith("金域华府业主群"));

        main.findViewById(R.id.tv_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes a click again once the looper ran
        // The title's left item starts SelectCommActivity for result.
        main.findViewById(R.id.layout_main_title_left).performClick();
        Intent toSelect = shadowOf(main).getNextStartedActivityForResult().intent;
        SelectCommActivity select = Robolectric.buildActivity(SelectCommActivity.class, toSelect).setup().get();
        ListView communities = select.findViewById(R.id.lv_community);
        TestServer.waitFor(() -> communities.getAdapter().getCount() > 1);
        // Row 1 is the second community. Its result makes 翠苑小区 the main title.
        shadowOf(communities).performItemClick(1);
        shadowOf(main).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("翠苑小区", ((TextView) main.findViewById(R.id.tv_main_comm)).getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.tv_tab_shop).performClick();
        // Returning to the tab must reload the name, goods and group for the new community
        // together.
        TestServer.waitFor(() -> name.getText().toString().equals("翠苑小区") && list.getAdapter().getCount() == 1 && group.getText().toString().startsWith("翠苑小区业主群"));
        assertEquals("东北大米 10 斤", ((TextView) row(list, 0).findViewById(R.id.tv_item_shop_title)).getText().toString());
    }

    /** WeChat's side of the SDK: the mini-program launch arrives as a query to its provider. */
    public static class WeChatProvider extends ContentProvider {
        /**
         * Static so the test can read what the provider instance, created by Robolectric,
         * recorded. It is cleared before each use.
         */
        static final List<String> launches = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Joins the last path segment with the selection args. The test checks this string for
            // the command name and the goods address.
            launches.add(uri.getLastPathSegment() + " " + Arrays.toString(args));
            // Returns a cursor with a single retCode column and no rows.
            return new MatrixCursor(new String[]{"retCode"});
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void buyingWithWeChatOpensTheGoodsInTheMiniProgram() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // The signature is read by reflection from the SDK's WX_APP_SIGNATURE field. The installed
        // com.tencent.mm package then carries the value the SDK checks for.
        java.lang.reflect.Field sign = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        sign.setAccessible(true);
        weChat.signatures = new Signature[]{new Signature((String) sign.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // The provider is registered under the authority the SDK queries.
        Robolectric.setupContentProvider(WeChatProvider.class, "com.tencent.mm.sdk.comm.provider");
        WeChatProvider.launches.clear();

        ListView list = openMarket("13970000003", "7003", 1);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        // The newest goods entry is the one just seeded, so its address is what the launch must
        // carry.
        String address = server.store().goods.get(server.store().goods.size() - 1).address;
        row(list, 0).findViewById(R.id.tv_item_shop_btn).performClick();
        // The click must reach the provider exactly once, synchronously.
        assertEquals(1, WeChatProvider.launches.size());
        String launch = WeChatProvider.launches.get(0);
        assertTrue(launch, launch.startsWith("launchWXMiniprogram "));
        assertTrue(launch, launch.contains("YOUR_MINI_PROGRAM_ID") && launch.contains(address));
        assertFalse("未安装微信".equals(ShadowToast.getTextOfLatestToast()));
    }
}
