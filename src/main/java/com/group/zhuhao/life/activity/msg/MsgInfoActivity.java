/*
 * Shows one message. initView sets the screen title, and initData reads the serialized
 * MsgGroupBean from the intent into the title, time and content views. The back control finishes
 * the screen.
 */
package com.group.zhuhao.life.activity.msg;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.MsgGroupBean;

/**
 * 消息详情：标题、时间和 HTML 内容，来自 MsgAdapter 传入的 "msgInfo"。
 */
public class MsgInfoActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg_info_title)
    TextView tvMsgInfoTitle;
    @BindView(R.id.tv_msg_info_time)
    TextView tvMsgInfoTime;
    @BindView(R.id.tv_msg_info_content)
    TextView tvMsgInfoContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.msg_info_title));
    }

    @Override
    public void initData() {
        // Without the extra, msg is null and the three text views keep their layout defaults.
        MsgGroupBean msg = (MsgGroupBean) getIntent().getSerializableExtra("msgInfo");
        if (msg != null) {
            tvMsgInfoTitle.setText(msg.name);
            // createTime is shown as received, without reformatting.
            tvMsgInfoTime.setText(msg.createTime);
            // Rendered as HTML, like the list row in MsgAdapter.
            tvMsgInfoContent.setText(Html.fromHtml(msg.content));
        }
    }

    @OnClick(R.id.layout_title_left)
    public void onViewClicked(View view) {
        // Only closes this screen; nothing is returned to the caller.
        finish();
    }
}
