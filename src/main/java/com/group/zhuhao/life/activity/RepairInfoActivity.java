/*
 * Shows the details of one repair request whose id comes from the launching intent. initData reads
 * the id and calls ApiMethods.getRepairInfo through a ProgressObserver. onNext converts the
 * response data into a RepairInfoBean and fills the text views with it. The views are bound during
 * onCreate, before initView and the network callback use them.
 */
package com.group.zhuhao.life.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.RepairInfoBean;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;

import java.lang.reflect.Type;

public class RepairInfoActivity extends BaseActivity {

    TextView tvTitle;
    RelativeLayout layoutTitleLeft;
    TextView tvWuyeyuanyin;
    TextView tvTimea;
    TextView tvJijiue;
    TextView tvDuitime;
    TextView tvShitime;
    LinearLayout linWubaoji;
    TextView tvRepairContent;

    /**
     * The request id sent to the server. It stays 0 when the intent has no id extra, because the
     * default passed is the field's own initial value.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairinfo);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable19));
    }

    @Override
    public void initData() {
        id = getIntent().getIntExtra("id", id);

        getRepairInfo(id);
    }


    /**
     * Called by the binding when the back area in the title bar is tapped.
     */
    public void onViewClicked() {
        finish();
    }


    private void getRepairInfo(int id) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<RepairInfoBean>() {}.getType();
                // The data is written back to JSON and parsed again with a TypeToken, which turns
                // whatever form Gson first gave it into a RepairInfoBean.
                String json = GsonUtils.getGson().toJson(response.data);
                RepairInfoBean bean = GsonUtils.getGson().fromJson(json, type);
                tvWuyeyuanyin.setText(bean.title);
                tvTimea.setText(bean.submitTime);
                // Status 0 shows "未解决" (unsolved), and any other value, such as 1 or 2, shows
                // "已解决" (solved).
                tvJijiue.setText(bean.completeStatus == 0 ? "未解决" : "已解决");
                // A null or empty time shows "未知" (unknown) instead of a blank field. The actual
                // time goes to tvDuitime and the expected time to tvShitime.
                tvDuitime.setText(TextUtils.isEmpty(bean.actualTime)?"未知":bean.actualTime);
                tvShitime.setText(!TextUtils.isEmpty(bean.expectedTime)?bean.expectedTime:"未知");
                tvRepairContent.setText(bean.descrip);


            }

            @Override
            public void onNetError() {

            }
        };
        ApiMethods.getRepairInfo(new ProgressObserver<BaseResponse>(context, listener), id);

    }


}
