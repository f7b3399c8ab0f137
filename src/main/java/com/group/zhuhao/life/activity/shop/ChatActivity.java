/*
 * Hosts a group chat screen. A ConversationFragment is placed into the container through
 * setContentPage, the title comes from the "title" query parameter of the URI that opened the
 * activity, and an optional "group" extra lets the settings button open GroupInfoActivity for that
 * group. While the screen is alive, a global RongIM receive listener logs each incoming message
 * and returns false, so the SDK still handles it. onDestroy clears that listener.
 */
package com.group.zhuhao.life.activity.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.statusbar.StatusBarUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * 群聊
 */
public class ChatActivity extends BaseActivity {

    RelativeLayout layoutBack;
    TextView tvChatGname;
    FrameLayout container;
    /**
     * Stays null when the opener passes no "group" extra; onViewClicked checks for that before
     * using it.
     */
    private GroupBean group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        setContentPage(R.id.container, new ConversationFragment());
    }

    @Override
    public void initData() {
        // The chat is opened through a URI: the title comes from its "title" query parameter. The
        // group comes from the extras, which a bare conversation link does not carry.
        Uri uri = getIntent().getData();
        String title = uri.getQueryParameter("title");//获得聊天界面的名字
        group = (GroupBean) getIntent().getSerializableExtra("group");
        if (group != null) {
            LogUtils.e("----" + group.name);
        }

        // If the URI has no title parameter, title is null and the TextView shows empty text.
        tvChatGname.setText(title);

        // RongIM holds a single process-wide receive listener, so this one replaces whatever was
        // set before and stays active until onDestroy.
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {

            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                //return true说明app拦截此消息，融云sdk不再弹出通知且不做其他处理。false，融云sdk对消息弹出通知并做其它必要处理。
                LogUtils.e("收到消息" + message.getContent().toString());

                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The anonymous listener implicitly holds this activity, so clearing it stops RongIM from
        // keeping the finished activity reachable.
        RongIM.setOnReceiveMessageListener(null);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.layout_chat_set:
                // Without a group extra, tapping the settings area does nothing.
                if (group != null) {
                    Intent intent = new Intent(context, GroupInfoActivity.class);
                    intent.putExtra("group", group);
                    startActivity(intent);
                }
                break;
        }
    }
}
