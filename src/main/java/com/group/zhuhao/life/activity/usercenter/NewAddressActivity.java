/*
 * Shows the new-address form: it sets the title, binds the form fields, and closes the screen when
 * the title-bar back area is tapped.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;

public class NewAddressActivity extends BaseActivity {


    TextView tvTitle;
    EditText etAddsName;
    EditText etAddsPhone;
    TextView etAddsContent;
    EditText etAddsContent2;
    ImageView ivAddsDefault;
    TextView tvNick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_addr);
        // Binding has to follow setContentView, because the views are looked up in the window that
        // the layout fills.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.adds_lable1));
    }

    @Override
    public void initData() {

    }

    /**
     * Takes no view argument; the binding calls it only for the title-left area.
     */
    public void onViewClicked() {
        finish();
    }
}
