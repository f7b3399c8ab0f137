/*
 * Shows the user's points balance and the points history list. On creation it asks the server for
 * page 1 with 10 entries per page. The response is converted to PointResp, the balance is written
 * to two text views, and any history entries are appended to the list backing the adapter. The
 * right title action opens the points rules in a web view. Both the back area and the system back
 * button finish with RESULT_OK.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.WebViewActivity;
import com.group.zhuhao.life.adapter.ScoreAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.PointBean;
import com.group.zhuhao.life.bean.request.PointReq;
import com.group.zhuhao.life.bean.response.PointResp;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class PointActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvScore;
    TextView tvTitleRight;
    TextView tvScoreNum;
    ListView lvScore;

    /**
     * The adapter is built over myData itself, so appending to myData and notifying the adapter is
     * how new rows appear.
     */
    ScoreAdapter adapter;
    private ArrayList<PointBean> myData = new ArrayList<>();
    /**
     * pageNum and pageSize never change in this file, so only the first 10 records are requested.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();

    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.score);
        tvTitleRight.setText(R.string.score_lable1);
    }

    @Override
    public void initData() {
        // The adapter is attached before the request starts, so the list shows empty until the
        // response arrives.
        adapter = new ScoreAdapter(context, myData, R.layout.item_score);
        lvScore.setAdapter(adapter);
        getPoint();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                // Goes through onBackPressed so that the title-bar back also sets RESULT_OK.
                onBackPressed();
                break;
            case R.id.layout_title_right:
                //积分规则跳转web
                Intent intent = new Intent(context, WebViewActivity.class);
                // The page title and address are passed under the keys "webTitle" and "URL".
                intent.putExtra("webTitle", "积分规则");
                intent.putExtra("URL", "https://www.app-vendor.example:8443/integralRule.html");
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 获取积分历史记录
     */
    private void getPoint() {
        ObserverOnNextListener observer = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<PointResp>() {
                }.getType();
                // response.data is serialized back to JSON and then parsed as PointResp, which
                // turns whatever object data holds into the typed response.
                String json = GsonUtils.getGson().toJson(response.data);
                PointResp pointResp = GsonUtils.getGson().fromJson(json, type);
                if (null != pointResp) {
                    // Concatenating with "" makes the value a string, so setText receives text;
                    // for an int, setText would instead treat it as a resource id.
                    tvScore.setText(pointResp.integralResDto.integralNum + "");
                    tvScoreNum.setText(pointResp.integralResDto.integralNum + "");

                    // A null or empty list leaves the rows as they were, while the balance above
                    // is still updated.
                    if (null != pointResp.pageInfo.list && pointResp.pageInfo.list.size() > 0) {
                        // Entries are appended, not replaced, so calling getPoint again would add
                        // the same page a second time.
                        myData.addAll(pointResp.pageInfo.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // The request is keyed by the current user id, with the fixed page number and page size.
        PointReq req = new PointReq(application.getCurrentUserId(), pageNum, pageSize);
        ApiMethods.getHistory(new ProgressObserver<>(context, observer, "获取积分记录"), req);
    }

    @Override
    public void onBackPressed() {
        // The result intent carries no extras; RESULT_OK only tells the caller that the screen was
        // closed.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
