/*
 * Exercises the community group chat against the shared test server and the Rong IM client. A
 * resident with an approved house in community 1001 opens the market tab and waits for the group
 * label with its member count. The test then taps the chat bar and follows the started intent into
 * ChatActivity, GroupInfoActivity and GroupMemberActivity. Per-group mute is checked through an
 * SPUtils key made of isReceiverMsg plus the group id, and through notifications raised by
 * messages sent via RongHttp from another member. Members are checked for pinyin order and for
 * SideBar jumps, and a user without a house gets a disabled chat bar.
 */
package com.group.zhuhao.life.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.shop.ChatActivity;
import com.group.zhuhao.life.activity.shop.GroupInfoActivity;
import com.group.zhuhao.life.activity.shop.GroupMemberActivity;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.bean.MemberBean;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.view.SideBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.rong.imlib.RongHttp;
import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community group chat from the market tab: connect, the conversation, group info and members.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
    }

    /** A new resident with an approved house in 1001 opens the market tab; returns it once the group label is shown. */
    private MainActivity openMarketAsResident(String phone) {
        // A new user is created per phone. The nickname is 住户 plus the last four digits, so
        // 13970000012 gives 住户0012, which the info screen shows later.
        Store.User resident = server.store().newUser(phone);
        resident.nickName = "住户" + phone.substring(7);
        // Binds with the same (1, 2) arguments that HouseTest's owner row shows as owner and
        // approved.
        server.store().bind(resident.id, "1001-1-1-102", 1, 2);
        StartTest.logIn(server, phone);
        // Community id and name go into SPUtils before MainActivity is built. The label awaited
        // below begins with this name.
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        TextView label = main.findViewById(R.id.iv_shop_group_name);
        // The label fills asynchronously. The regex waits for the group name followed by a
        // parenthesised member count, such as 金域华府业主群(3人).
        TestServer.waitFor(() -> label.getText().toString().matches("金域华府业主群\\(\\d+人\\)"));
        return main;
    }

    /** Taps the chat bar and starts the conversation screen the rong:// intent resolves to. */
    private ActivityController<ChatActivity> openChat(MainActivity main) {
        main.findViewById(R.id.layout_chat).performClick();
        // The started intent is resolved through the package manager to check that the manifest
        // maps it to ChatActivity. The same intent then builds that screen.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(),
                main.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return Robolectric.buildActivity(ChatActivity.class, intent).setup();
    }

    /** A message from another member of the group (the demo user 10001), sent to the IM server. */
    private static void sendFromOther(String content) throws IOException {
        JsonObject body = new JsonObject();
        // Sender 10001 differs from the logged-in resident, so the message arrives in group-1001
        // as from someone else and can raise a notification.
        body.addProperty("groupId", "group-1001");
        body.addProperty("senderId", "10001");
        body.addProperty("content", content);
        RongHttp.post("rong/send", body);
    }

    @Test
    public void aResidentOpensTheCommunityGroupsConversation() {
        MainActivity main = openMarketAsResident("13970000011");
        String title = ((TextView) main.findViewById(R.id.iv_shop_group_name)).getText().toString();
        ChatActivity chat = openChat(main).get();
        assertEquals(title, ((TextView) chat.findViewById(R.id.tv_chat_gname)).getText().toString());
    }

    @Test
    public void theConversationLinkAloneOpensTheChat() {
        MainActivity main = openMarketAsResident("13970000013");
        main.findViewById(R.id.layout_chat).performClick();
        // Only the data URI of the started intent is kept, inside a bare ACTION_VIEW intent. The
        // chat screen must therefore find its group from the link alone, with no extras.
        Intent link = new Intent(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getData());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, link).setup().get();
        assertEquals(((TextView) main.findViewById(R.id.iv_shop_group_name)).getText().toString(),
                ((TextView) chat.findViewById(R.id.tv_chat_gname)).getText().toString());
        // With only the link, tapping the settings row is expected to start no activity.
        chat.findViewById(R.id.layout_chat_set).performClick();
        assertEquals(null, shadowOf(chat).getNextStartedActivity());
    }

    /** The group's info screen and its mute icon. */
    private static GroupInfoActivity groupInfo(String groupId) {
        GroupBean bean = new GroupBean();
        // Only groupId is set, so the icon read below depends on that id alone.
        bean.groupId = groupId;
        return Robolectric.buildActivity(GroupInfoActivity.class, new Intent().putExtra("group", bean)).setup().get();
    }

    private static int muteIcon(GroupInfoActivity info) {
        // Uses the shadow to read the drawable's source resource id, so icons are compared as
        // mipmap ids.
        return shadowOf(((ImageView) info.findViewById(R.id.iv_shop_close)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void eachGroupKeepsItsOwnMuteSetting() {
        StartTest.logIn(server, "13970000014");
        groupInfo("group-1001").findViewById(R.id.iv_shop_close).performClick();
        // The toast is the sign the setting was saved. The icons are read only after it appears.
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Muting group-1001 leaves group-1002 on me_add_green, while a fresh screen for 1001 shows
        // me_add_nor.
        assertEquals(R.mipmap.me_add_green, muteIcon(groupInfo("group-1002")));
        assertEquals(R.mipmap.me_add_nor, muteIcon(groupInfo("group-1001")));
    }

    @Test
    public void muteInGroupInfoStopsTheGroupsNotifications() throws Exception {
        MainActivity main = openMarketAsResident("13970000012");
        ActivityController<ChatActivity> chat = openChat(main);
        chat.get().findViewById(R.id.layout_chat_set).performClick();
        Intent info = shadowOf(chat.get()).getNextStartedActivity();
        // The chat screen is fully destroyed before the info screen is built from the intent it
        // started.
        chat.pause().stop().destroy();
        GroupInfoActivity groupInfo = Robolectric.buildActivity(GroupInfoActivity.class, info).setup().get();
        // The nickname set by openMarketAsResident for phone 13970000012.
        assertEquals("住户0012", ((TextView) groupInfo.findViewById(R.id.tv_char_nickname)).getText().toString());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        sendFromOther("有人吗");
        TestServer.waitFor(() -> shadowOf(notifications).size() == 1);
        // Clears the one notification from the unmuted message, so later counts start from zero.
        notifications.cancelAll();

        groupInfo.findViewById(R.id.iv_shop_close).performClick();
        TestServer.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Muting stores false under the key. The default of true makes a missing key fail the
        // check.
        assertFalse((Boolean) SPUtils.get("isReceiverMsggroup-1001", true));
        sendFromOther("静音后");
        // No event marks a notification that never comes, so the test waits a fixed three seconds
        // of wall time before checking the count is still zero.
        long end = System.currentTimeMillis() + 3000;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, shadowOf(notifications).size());

        groupInfo.findViewById(R.id.iv_shop_close).performClick();
        // The key is read right after the tap with a default of false. Unmuting is therefore
        // expected to store true synchronously, with no toast wait.
        assertTrue((Boolean) SPUtils.get("isReceiverMsggroup-1001", false));
        sendFromOther("恢复后");
        TestServer.waitFor(() -> shadowOf(notifications).size() == 1);
    }

    @Test
    public void aUserWithoutAnApprovedHouseGetsNoGroupChat() {
        StartTest.logIn(server, "13970000021");
        SPUtils.put("communityId", "1001");
        SPUtils.put("communityName", "金域华府");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_shop).performClick();
        // No house means no server reply to wait on. Idling the main looper runs pending UI work
        // before the label and chat bar are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无群聊", ((TextView) main.findViewById(R.id.iv_shop_group_name)).getText().toString());
        assertFalse(main.findViewById(R.id.layout_chat).isEnabled());
        main.findViewById(R.id.layout_chat).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theMembersAreSortedByPinyinAndTheSideBarJumpsToALetter() {
        // Twelve nicknames in scrambled order. Their pinyin initials sorted run A, B, C, D, F, G,
        // H, J, K, L, M, Z, so 阿明 comes first, 陈晨 third and 周杰 last.
        String[] names = {"周杰", "李雷", "阿明", "马丽", "白雪", "陈晨", "丁一", "冯军", "高飞", "黄河", "金星", "孔亮"};
        Store store = server.store();
        // A separate community 7020 with one house and one group keeps these members out of
        // group-1001 used by the other tests.
        Store.House house = new Store.House();
        house.houseId = "7020-1-1-101";
        house.communityId = "7020";
        store.houses.add(house);
        Store.Group group = new Store.Group();
        group.id = store.newId();
        group.groupId = "group-7020";
        group.communityId = "7020";
        group.name = "测试群";
        store.groups.add(group);
        for (int i = 0; i < names.length; i++) {
            // Phones run from 13970010010 (i = 0) to 13970010021 (i = 11), one per name, each
            // bound with (1, 2) to the same house.
            Store.User u = store.newUser("139700100" + (10 + i));
            u.nickName = names[i];
            store.bind(u.id, house.houseId, 1, 2);
        }
        // The viewer is a phone outside the twelve bound members.
        StartTest.logIn(server, "13970000029");
        GroupBean bean = new GroupBean();
        bean.groupId = "group-7020";
        bean.name = "测试群";
        bean.num = "12";
        GroupInfoActivity groupInfo = Robolectric.buildActivity(GroupInfoActivity.class,
                new Intent().putExtra("group", bean)).setup().get();
        groupInfo.findViewById(R.id.layout_member).performClick();
        GroupMemberActivity members = Robolectric.buildActivity(GroupMemberActivity.class,
                shadowOf(groupInfo).getNextStartedActivity()).setup().get();
        ListView list = members.findViewById(R.id.lv_family);
        // Members load asynchronously. The wait ends only once all twelve rows are in the adapter.
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 12);
        assertEquals("阿明", ((MemberBean) list.getAdapter().getItem(0)).nickName);
        assertEquals("白雪", ((MemberBean) list.getAdapter().getItem(1)).nickName);
        assertEquals("周杰", ((MemberBean) list.getAdapter().getItem(11)).nickName);

        SideBar bar = members.findViewById(R.id.sidrbar);
        // Idling lays the side bar out, so getHeight is non-zero for the touch position below.
        shadowOf(Looper.getMainLooper()).idle();
        // The bar is split into letters.length equal bands. Going 2.5 bands down lands in the
        // middle of index 2.
        float y = bar.getHeight() * 2.5f / SideBar.letters.length;   // "C"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(list.getChildAt(0));
        // 陈晨 sits at position 2 after sorting, so the jump must scroll it to the top of the list.
        assertEquals(2, list.getFirstVisiblePosition());
    }
}
