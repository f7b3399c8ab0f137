/*
 * Shows the members of the group passed in the launching intent as a list sorted by pinyin, with a
 * side letter bar that jumps to sections. onCreate binds the views, then initView links the side
 * bar to its overlay text view, and initData reads the group and starts the member request. The
 * response handler turns the response data into MemberBean objects and fills each member's sort
 * key from its nick name. It then calls initListView, which sorts the list and hands it to a new
 * SortAdapter. The side bar listener does nothing until that adapter exists.
 */
package com.group.zhuhao.life.activity.shop;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.SortAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.GroupBean;
import com.group.zhuhao.life.bean.MemberBean;
import com.group.zhuhao.life.bean.request.MemberReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.pinyin.CharacterParser;
import com.group.zhuhao.life.utils.pinyin.PinYinUtils;
import com.group.zhuhao.life.utils.pinyin.PinyinComparator;
import com.group.zhuhao.life.utils.statusbar.StatusBarUtil;
import com.group.zhuhao.life.view.SideBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 成员界面
 */
public class GroupMemberActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns these fields, so they are null before that call and are
     * set back to null by unbind.
     */
    RelativeLayout layoutBack;
    ImageView ivMember;
    TextView tvChatGname;
    ListView lvFamily;
    TextView dialog;
    SideBar sidrbar;

    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;
    /**
     * initListView uses this comparator to order the members before they reach the adapter.
     */
    private PinyinComparator pinyinComparator;
    /**
     * The group comes from the "group" intent extra, and getMember reads its groupId and name, so
     * that extra must be present before initData runs.
     */
    private GroupBean group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_member);
        // Binding must come before initView, because initView calls sidrbar.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        sidrbar.setTextView(dialog);
    }

    @Override
    public void initData() {
        group = (GroupBean) getIntent().getSerializableExtra("group");
        getMember();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        //设置右侧触摸监听lvFamliy
        sidrbar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置
            if (adapter != null) {
                // adapter stays null until the first member response is handled, so touches before
                // then are ignored; -1 means the adapter found no row for that letter, and the
                // list does not move.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lvFamily.setSelection(position);
                }
            }
        });
    }

    /**
     * Builds the request from the current user id and the group's id and name, then sends it
     * through a ProgressObserver so the result comes back to the listener below.
     */
    public void getMember() {
        MemberReq req = new MemberReq();
        req.baseId = application.getCurrentUserId();
        req.groupId = group.groupId;
        req.name = group.name;
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // TypeToken keeps the generic ArrayList<MemberBean> type so Gson knows the element
                // class.
                Type type = new TypeToken<ArrayList<MemberBean>>() {
                }.getType();
                // baseResponse.data is written back to JSON and parsed again with the list type,
                // so whatever structure it holds becomes MemberBean objects.
                String json = GsonUtils.getGson().toJson(baseResponse.data);
                myData = new Gson().fromJson(json, type);
                for (int i = 0; i < myData.size(); i++) {
                    MemberBean member = myData.get(i);
                    // Each sort key is set before initListView sorts, so the comparator and the
                    // adapter's sections see every member's pinyin.
                    member.sort = PinYinUtils.getPingYin(member.nickName);
                }
                initListView();
            }
            @Override
            public void onNetError() {
                // A network error is only logged, so adapter and myData stay as they were.
                LogUtils.e("失败");
            }
        };
        ApiMethods.getChatGroupMember(new ProgressObserver<BaseResponse>(context, listener, "\u83b7\u53d6\u7fa4\u6210\u5458"), req);
    }

    private SortAdapter adapter;
    private ArrayList<MemberBean> myData;

    /**
     * Each response creates a new adapter; myData is sorted in place before setData, so the
     * adapter receives the list already sorted.
     */
    private void initListView() {
        adapter = new SortAdapter(this);
        lvFamily.setAdapter(adapter);
        Collections.sort(myData, pinyinComparator);
        adapter.setData(myData);
    }

    /**
     * The back layout's click binding calls this method.
     */
    public void onViewClicked() {
        finish();
    }
}
