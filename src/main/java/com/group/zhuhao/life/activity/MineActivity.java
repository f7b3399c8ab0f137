/*
 * Runs the profile ("mine") screen: initData fills the nickname, community name and property phone
 * from values cached in SPUtils, then getUserInfo asks the server for a fresh user record. The
 * reply overwrites the cached "userInfo" JSON, the application's copy and the nickname label.
 * onResume repeats that request only when the application's isModify flag is set.
 * MineActivity_ViewBinding routes every row tap to onViewClicked, which opens another screen,
 * shares a web link to WeChat or opens the dialer. ButterKnife.bind must run before initView and
 * initData, because both write to view fields that stay null until binding.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.reflect.Type;

public class MineActivity extends BaseActivity {
    /**
     * View fields are assigned by MineActivity_ViewBinding during ButterKnife.bind, and set back
     * to null by its unbind.
     */
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    TextView tvTitle;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    RoundedImageView imgWodetouxiang;
    TextView tvNicheng;
    TextView tvXiaoqunamee;
    LinearLayout linWodemess;
    ImageView ivMyRenzheng;
    RelativeLayout layoutMyRenzheng;
    ImageView ivMyMember;
    RelativeLayout layoutMyMember;
    ImageView ivMyScore;
    RelativeLayout layoutMyScore;
    ImageView ivMySet;
    RelativeLayout layoutMySet;
    RelativeLayout layoutMyShare;
    TextView tvWuye;
    /**
     * Holds the last parsed user record: first from the cached JSON in initData, then from each
     * server reply in getUserInfo.
     */
    private UserInfo userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my);
        // Binding comes before initView, which writes tvTitle; reversing the two calls would throw
        // on a null field.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine));
    }

    @Override
    public void initData() {
        String userInfoJson = (String) SPUtils.get("userInfo", "");
        userInfo = GsonUtils.getGson().fromJson(userInfoJson, UserInfo.class);

        String communityName = (String) SPUtils.get("communityName", "");
        String communityId = (String) SPUtils.get("communityId", "");
        String userId = (String) SPUtils.get("userId", "");

        // Nothing cached yet parses to null; the server reply then fills the nickname.
        if (userInfo != null) {
            tvNicheng.setText(userInfo.nickName);
        }
        tvXiaoqunamee.setText(communityName);
        String commPhone = DataUtils.getCommPhone(communityId);
        // The placeholder shown when no phone is known is the same literal that onViewClicked
        // compares against to choose between a toast and the dialer, so both strings must be
        // changed together.
        tvWuye.setText(TextUtils.isEmpty(commPhone) ? "未知" : commPhone);

        // The server refresh runs on every creation, whether or not a cached record was found.
        getUserInfo(userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one modification triggers exactly one
        // refresh. This path takes the id from application.getCurrentUserId(), not from preferences.
        if (application.isModify) {
            application.isModify = false;
            getUserInfo(application.getCurrentUserId());
        }
    }

    /**
     * Dispatches taps by view id; the listeners that call it are installed in
     * MineActivity_ViewBinding, so a row id listed here but not bound there never reaches it, and
     * an id not listed does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_my_renzheng:
                startActivity(new Intent(context, PropertyActivity.class));
                break;
            case R.id.layout_my_member:
                Intent memberIntent = new Intent(context, UserHouseListActivity.class);
                // The member row and the rent row open the same UserHouseListActivity; only the
                // memberType extra differs, 1 here and 2 below.
                memberIntent.putExtra("memberType", 1);
                startActivity(memberIntent);
                break;
            case R.id.layout_my_rent:
                Intent rentIntent = new Intent(context, UserHouseListActivity.class);
                rentIntent.putExtra("memberType", 2);
                startActivity(rentIntent);
                break;
            case R.id.layout_my_score:
                startActivity(new Intent(context, PointActivity.class));
                break;
            case R.id.layout_my_set:
                startActivity(new Intent(context, AccountSetActivity.class));
                break;
            case R.id.layout_me_title:
                startActivity(new Intent(context, UserInfoActivity.class));
                break;
            case R.id.layout_my_share:
                // Builds a web link carrying a thumbnail, title and description from resources and
                // sends it to WeChat. The callback only logs each outcome, so start, success,
                // error and cancel look the same to the user.
                UMImage thumb = new UMImage(context, R.mipmap.zhs);
                UMWeb web = new UMWeb("http://203.0.113.10:8088/AppShare/index.html");
                web.setTitle(getString(R.string.share_title));//标题
                web.setDescription(getString(R.string.share_desc));//描述
                web.setThumb(thumb);  //缩略图
                //分享
                new ShareAction(MineActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(getString(R.string.share_title))
                        .withMedia(web)
                        .setCallback(new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                                LogUtils.e("share onStart");
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                LogUtils.e("share onResult");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                LogUtils.e("share onError");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                LogUtils.e("share onCancel");
                            }
                        }).share();
                break;
            case R.id.layout_my_fb:
                Intent feedbackIntent = new Intent(context, FeedbackActivity.class);
                // Feedback is opened with isFromMine set to true so that screen can tell it was
                // entered from here.
                feedbackIntent.putExtra("isFromMine", true);
                startActivity(feedbackIntent);
                break;
            case R.id.layout_my_wuye:
                // Compares with the label text instead of calling DataUtils again, so the decision
                // follows what initData displayed.
                if ("未知".equals(tvWuye.getText().toString())) {
                    ToastUtils.showToast("暂无物业电话");
                } else {
                    //跳转到通话页面并传递电话号码
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user; the number is the label text, for example "tel:" +
                    // "12345".
                    dialIntent.setData(Uri.parse("tel:" + tvWuye.getText().toString()));
                    startActivity(dialIntent);
                }
                break;
        }
    }

    /**
     * Fetches the user record and caches it under "userInfo", the key initData reads on the next
     * launch, and in the application, as the current screens do.
     */
    private void getUserInfo(String userId) {
        // onNext does the work; onNetError is empty, so a failed request leaves the cached
        // nickname and userInfo as they were.
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Serialising data back to JSON and reparsing it with a TypeToken turns the
                // untyped payload into a UserInfo.
                String response = GsonUtils.getGson().toJson(baseResponse.data);
                SPUtils.put("userInfo", response);
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                userInfo = GsonUtils.getGson().fromJson(response, type);
                // The application gets the same instance as this screen, so other screens reading
                // it see the refreshed record.
                application.setUserInfo(userInfo);
                LogUtils.e("--------");
                tvNicheng.setText(userInfo.nickName);
            }

            @Override
            public void onNetError() {

            }
        };
        // The community id is read from preferences at call time, so it reflects whatever value is
        // stored when the request is made.
        ApiMethods.getUserInfo(new ProgressObserver<BaseResponse>(context, listener, false),
                new GetUserInfoReq(userId, (String) SPUtils.get("communityId", "")));
    }
}
