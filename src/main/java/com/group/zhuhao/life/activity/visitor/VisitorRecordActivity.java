/*
 * Screen that lists the current user's visitor records. onCreate sets the layout, binds views with
 * ButterKnife, then runs initView to set the title and initData, which starts the request.
 * getRecord sends the user id through ApiMethods wrapped in a ProgressObserver. In onNext the
 * response data is parsed into a RecordBean list, and the list view gets an adapter only when that
 * list has items. Tapping the title bar's left layout closes the screen.
 */
package com.group.zhuhao.life.activity.visitor;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.VisitorRecodeAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.RecordBean;
import com.group.zhuhao.life.bean.request.BaseReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

//访客记录
public class VisitorRecordActivity extends BaseActivity {


    /**
     * Created only after records arrive, and stays null when the response list is null or empty.
     */
    private VisitorRecodeAdapter adapter;
    private ArrayList<RecordBean> myData;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_recode)
    ListView lvRecode;


    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_recode);
        // Binding must come before initView, because tvTitle is still null until ButterKnife has
        // filled it.
        ButterKnife.bind(this);
        initStatusBarWhite();

        initView();
        initData();
    }


    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.visitor_lable13));
    }

    @Override
    public void initData() {


        //模拟数据
        ArrayList<String> visitorsBeans = new ArrayList<>();

        visitorsBeans.add("");
        visitorsBeans.add("");
        visitorsBeans.add("");
        visitorsBeans.add("");


        // Rows are only set up in this request's callback, so the list stays empty until the
        // response arrives.
        getRecord();


    }


    @OnClick(R.id.layout_title_left)
    public void onViewClicked() {
        finish();
    }


    //访客记录
    private void getRecord() {
        BaseReq baseReq = new BaseReq(application.getCurrentUserId());
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // 使用Gson解析数组
                Type type = new TypeToken<ArrayList<RecordBean>>() {}.getType();
                // baseResponse.data has no element type here, so it is written back to JSON and
                // read again with the TypeToken to get a typed ArrayList<RecordBean>.
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                myData = GsonUtils.getGson().fromJson(data, type);
                // A null or empty result leaves the list view's adapter as it was.
                if(myData!=null&&myData.size()>0){
                    adapter = new VisitorRecodeAdapter(context,myData,R.layout.item_visitor_his);
                    lvRecode.setAdapter(adapter);
                }
            }
            @Override
            public void onNetError() {

            }
        };
        // The label text goes to ProgressObserver together with the listener that handles the
        // response.
        ApiMethods.getRecord(new ProgressObserver<BaseResponse>(context, listener, "获取访客记录"), baseReq);
    }


}
