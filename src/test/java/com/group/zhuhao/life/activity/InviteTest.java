/*
 * Tests InviteWxActivity, reached from the property grid of ServiceActivity, against the shared
 * test server and WeChatStandIn, whose recorded shares are cleared before each test. An owner
 * picks an invite type and a house. The invite button then shares a link whose query carries
 * community, identity, house and user id. With no bound house it only toasts. The house popup
 * switches the shown house, and its add row starts HomeSelectActivity for community 1001.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.TestServer;
import com.group.zhuhao.life.activity.invite.InviteWxActivity;
import com.group.zhuhao.life.activity.service.ServiceActivity;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.bean.ServiceBean;
import com.group.zhuhao.life.utils.SPUtils;
import com.umeng.socialize.WeChatStandIn;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting family, a nanny or a tenant to a house by a WeChat link (InviteWxActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.get();
        // Shares from earlier tests would otherwise break the size checks.
        WeChatStandIn.clear();
    }

    /** Lets ButterKnife take clicks again (its click guard is static and is reset on the main looper). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An approved owner of the houses logs in; the invite screen is opened from the service list. */
    private InviteWxActivity openInvite(String phone, String... houseIds) {
        Store.User owner = server.store().newUser(phone);
        // Each given house is bound with (1, 2). With no house ids the owner has none.
        for (String houseId : houseIds)
            server.store().bind(owner.id, houseId, 1, 2);
        StartTest.logIn(server, phone);
        SPUtils.put("communityId", "1001");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class).setup().get();
        GridView grid = service.findViewById(R.id.gv_service_property);
        // Clicks the service item whose type is 3. The started intent must then be
        // InviteWxActivity.
        for (int i = 0; i < grid.getAdapter().getCount(); i++)
            if (((ServiceBean) grid.getAdapter().getItem(i)).type == 3)
                grid.performItemClick(null, i, i);
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(InviteWxActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InviteWxActivity.class, next).setup().get();
    }

    @Test
    public void theOwnerSharesATenantInviteLinkToWeChat() {
        InviteWxActivity invite = openInvite("13930000010", "1001-1-2-201");
        assertEquals("1栋2单元201室", ((TextView) invite.findViewById(R.id.tv_invite_home_wx)).getText().toString());
        GridView types = invite.findViewById(R.id.gv_invite_wx);
        // Cell 2 of the type grid gives the link baseIdentity=3.
        types.getAdapter().getView(2, null, types).findViewById(R.id.tv_item_visitor).performClick();
        invite.findViewById(R.id.btn_invite_wx).performClick();
        // Sharing is asynchronous, so the test waits for exactly one recorded share.
        TestServer.waitFor(() -> WeChatStandIn.getShares().size() == 1);
        WeChatStandIn.Share share = WeChatStandIn.getShares().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, share.platform);
        // communityId comes from SPUtils and houseId from the bound house. userId is the owner's
        // id on the server.
        assertEquals("http://www.neighborhood.example:8088/invite?communityId=1001&baseIdentity=3&houseId=1001-1-2-201&userId="
                + server.store().userByPhone("13930000010").id, share.url);
    }

    @Test
    public void withNoApprovedHouseTheInviteButtonAsksForOne() {
        InviteWxActivity invite = openInvite("13930000012");
        // With no bound house the button only toasts null_house, and no share is recorded.
        invite.findViewById(R.id.btn_invite_wx).performClick();
        assertEquals(invite.getString(R.string.null_house), ShadowToast.getTextOfLatestToast());
        assertEquals(0, WeChatStandIn.getShares().size());
    }

    @Test
    public void theHouseChooserSwitchesTheHouseAndItsAddRowOpensTheBuildingChoice() {
        InviteWxActivity invite = openInvite("13930000011", "1001-1-2-202", "1001-2-1-201");
        invite.findViewById(R.id.layout_select_home).performClick();
        PopupWindow pop = shadowOf(invite.getApplication()).getLatestPopupWindow();
        // Item 1 of the popup is the second bound house, 1001-2-1-201, shown as building 2, unit
        // 1, room 201.
        shadowOf((android.widget.ListView) pop.getContentView().findViewById(R.id.lv_pop)).performItemClick(1);
        assertEquals("2栋1单元201室", ((TextView) invite.findViewById(R.id.tv_invite_home_wx)).getText().toString());

        invite.findViewById(R.id.layout_select_home).performClick();
        // The popup's add row starts HomeSelectActivity for result with the current community id.
        shadowOf(invite.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_add).performClick();
        Intent next = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertEquals(HomeSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("communityId"));
    }
}
