/*
 * Shows a group's name, member count and the current user's nickname, along with a toggle that
 * decides whether the group's messages raise notifications. The toggle state is a per-group
 * preference: initView reads it, a click flips and saves it and then pushes it to the RongIM SDK,
 * and if the SDK call fails, the flag, the icon and the preference are set back. The member row
 * opens GroupMemberActivity with the same group. Both lifecycle methods read the "group" extra, so
 * the activity cannot start without it.
 */
package com.group.zhuhao.life.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.statusbar.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 群信息
 */
public class GroupInfoActivity extends BaseActivity {

    RelativeLayout layoutBack;
    TextView tvChatGname;
    ImageView ivChat1;
    TextView tvChatChartcount;
    ImageView ivChat2;
    TextView tvCharNickname;
    TextView tvChat1;
    TextView tvCharNotice;
    ImageView ivChat3;
    ImageView ivShopClose;
    /**
     * Mirrors both the saved preference and the icon: true shows me_add_green, false shows
     * me_add_nor.
     */
    private boolean isReceiver;
    private GroupBean group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_chat);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The receive flag sits under a preference key of the group's own and defaults to true.
        // The icon is set from it before any click.
        isReceiver = (boolean) SPUtils.get("isReceiverMsg" + ((GroupBean) getIntent().getSerializableExtra("group")).groupId, true);
        if (isReceiver) {
            ivShopClose.setImageResource(R.mipmap.me_add_green);
        } else {
            ivShopClose.setImageResource(R.mipmap.me_add_nor);
        }
    }

    @Override
    public void initData() {
        // The caller must pass "group"; without it initView already throws on its groupId.
        group = (GroupBean) getIntent().getSerializableExtra("group");
        // For example, name "A" with num 12 shows "A(12人)".
        tvChatGname.setText(group.name + "(" + group.num + "人)");
        // The nickname comes from the user info held by the application.
        tvCharNickname.setText(application.getUserInfo().nickName);
        tvChatChartcount.setText(group.num + "人");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_close:
                // The flag and icon change first, then the preference is saved, then the SDK call
                // goes out, and onError undoes all three if the call fails.
                if (isReceiver) {
                    isReceiver = false;
                    ivShopClose.setImageResource(R.mipmap.me_add_nor);
                } else {
                    isReceiver = true;
                    ivShopClose.setImageResource(R.mipmap.me_add_green);
                }
                SPUtils.put("isReceiverMsg" + group.groupId, isReceiver);
                setUnReceiver(isReceiver);
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_member:
                // Passes on the same GroupBean that this screen received.
                Intent intent = new Intent(context, GroupMemberActivity.class);
                intent.putExtra("group", group);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置系统通知
     **/
    private void setUnReceiver(boolean isRece) {
        //Conversation.ConversationNotificationStatus.DO_NOT_DISTURB  免打扰，屏蔽 Push
        //Conversation.ConversationNotificationStatus.NOTIFY. 接收 Push
        int readStatus = 0;
        // true becomes 1 and false becomes 0, and that number picks the status through setValue.
        if (isRece) {
            readStatus = 1;
        }
        Conversation.ConversationNotificationStatus conversationNotificationStatus = Conversation.ConversationNotificationStatus.setValue(readStatus);
        // Goes through the SDK asynchronously; a toast reports the result, and a failure turns the
        // flag, the icon and the saved preference back.
        RongIM.getInstance().setConversationNotificationStatus(Conversation.ConversationType.GROUP, group.groupId, conversationNotificationStatus, new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                ToastUtils.showToast("设置成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtils.showToast("设置失败");
                // isRece is the value just requested, so negating it restores the value from
                // before the click. For example, a switch from true to false that fails returns to
                // true, the green icon and a saved true.
                isReceiver = !isRece;
                ivShopClose.setImageResource(isReceiver ? R.mipmap.me_add_green : R.mipmap.me_add_nor);
                SPUtils.put("isReceiverMsg" + group.groupId, isReceiver);
            }
        });
    }
}
