/*
 * Shows an address list through AddressAdapter with a back action and an add-address button.
 * onViewClicked tells the two apart by view id; the add button opens NewAddressActivity with a
 * plain startActivity, so no result comes back here to change the list.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.AddressAdapter;
import com.group.zhuhao.life.base.BaseActivity;

import java.util.ArrayList;

/**
 * 我的地址：地址列表（AddressAdapter，暂无数据来源）和新增地址按钮。
 */
public class AddressActivity extends BaseActivity {

    TextView tvTitle;
    ListView lvAddress;

    /**
     * Given to the adapter in initData; rows appear only once this list is filled and the adapter
     * is notified.
     */
    private ArrayList<String> myData = new ArrayList<>();
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.address_title));
    }

    @Override
    public void initData() {
        adapter = new AddressAdapter(context, myData, R.layout.item_address);
        lvAddress.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_addr:
                // No request code, so returning from the new-address screen does not reach
                // onActivityResult here.
                startActivity(new Intent(context, NewAddressActivity.class));
                break;
        }
    }
}
