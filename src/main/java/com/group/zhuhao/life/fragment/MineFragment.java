/*
 * Shows the signed-in user's header from the UserInfo held by MyApplication and edits it. The
 * avatar goes through ChoicePicPop to the album or camera, comes back in onActivityResult, is sent
 * by upload, and the returned address goes through updateInfo; gender goes straight to updateInfo.
 * Nickname and phone are edited in their own activities, and their results are written into the
 * shared UserInfo. After every change, and whenever the tab is shown again, showUser redraws from
 * that shared object.
 */
package com.group.zhuhao.life.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.AccountSetActivity;
import com.group.zhuhao.life.activity.FeedbackActivity;
import com.group.zhuhao.life.activity.shop.OrderActivity;
import com.group.zhuhao.life.activity.shop.TicketActivity;
import com.group.zhuhao.life.activity.usercenter.AddressActivity;
import com.group.zhuhao.life.activity.usercenter.FaceActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.NicknameActivity;
import com.group.zhuhao.life.activity.usercenter.PhoneActivity;
import com.group.zhuhao.life.activity.usercenter.PointActivity;
import com.group.zhuhao.life.base.BaseFragment;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.SelectImg;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.UpdateInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.GlideUtils;
import com.group.zhuhao.life.utils.matisse.MatisseUtils;
import com.group.zhuhao.life.view.CallDialog;
import com.group.zhuhao.life.view.ChoiceGenderPop;
import com.group.zhuhao.life.view.ChoicePicPop;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhihu.matisse.Matisse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 个人中心（首页第三个 tab）：头像、昵称、手机号、性别，以及房屋、人脸、积分、订单、优惠券、地址、物业电话、反馈、设置各入口。
 */
public class MineFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so the header
     * views may be touched only while the view exists.
     */
    @BindView(R.id.iv_mine_head)
    ImageView ivMineHead;
    @BindView(R.id.tv_mine_nick)
    TextView tvMineNick;
    @BindView(R.id.tv_mine_phone)
    TextView tvMinePhone;
    @BindView(R.id.tv_mine_gender)
    TextView tvMineGender;

    /**
     * 相册选图（100）、拍照（101）的结果由 MainActivity 转来；昵称、手机号页的结果直接回到本页
     */
    private static final int REQUEST_CHOOSE = 100;
    private static final int REQUEST_CAMERA = 101;
    /**
     * Launched by this fragment's own startActivityForResult, so these two codes come back to this
     * fragment's onActivityResult.
     */
    private static final int REQUEST_NICK = 1201;
    private static final int REQUEST_PHONE = 1202;

    /**
     * 性别的值即 ChoiceGenderPop 的选项：0 女、1 男、2 保密
     */
    private static final List<String> GENDERS = Arrays.asList("0", "1", "2");
    /**
     * Indexed in step with GENDERS: gender "1" is at index 1, so it shows 男.
     */
    private static final String[] GENDER_NAMES = {"女", "男", "保密"};

    /**
     * Root view; also the anchor the bottom popups are shown against.
     */
    private View myView;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, myView);
        // Fills the header at once from whatever user the application already holds.
        showUser();
        return myView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs hides this fragment without rebuilding its view, so the user is re-read
        // each time it is shown, picking up changes made while it was hidden.
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void showUser() {
        UserInfo userInfo = application.getUserInfo();
        // With no user, the views keep their layout defaults.
        if (userInfo == null) {
            return;
        }
        tvMineNick.setText(userInfo.nickName);
        tvMinePhone.setText(userInfo.phone);
        // An unknown or null gender gives -1, shown as an empty label.
        int gender = GENDERS.indexOf(userInfo.gender);
        tvMineGender.setText(gender < 0 ? "" : GENDER_NAMES[gender]);
        // An empty address keeps whatever head image is already showing.
        if (!TextUtils.isEmpty(userInfo.headProtrait)) {
            GlideUtils.loadImageViewCornersByPath(context, userInfo.headProtrait, ivMineHead);
        }
    }

    @OnClick({R.id.iv_mine_head, R.id.tv_mine_nick, R.id.tv_mine_phone, R.id.tv_mine_gender, R.id.tv_mine_home,
            R.id.tv_mine_face, R.id.tv_mine_point, R.id.tv_mine_order, R.id.tv_mine_ticket, R.id.tv_mine_address,
            R.id.tv_mine_wuye, R.id.tv_mine_feedback, R.id.tv_mine_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head:
                new ChoicePicPop(context, new OnOptionSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Option 0 is the album; every other option takes a photo.
                        if (position == 0) {
                            MatisseUtils.chooseImage(getActivity());
                        } else {
                            takePhoto();
                        }
                    }
                }).showAtLocation(myView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_mine_gender:
                new ChoiceGenderPop(context, new OnOptionSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Only gender is set, so updateInfo copies only the gender back; position
                        // 0, 1 or 2 becomes "0", "1" or "2", the values GENDERS knows.
                        UpdateInfoReq req = new UpdateInfoReq(application.getCurrentUserId());
                        req.gender = String.valueOf(position);
                        updateInfo(req);
                    }
                }).showAtLocation(myView, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_mine_nick:
                // Started from the fragment, not the activity, so the result returns to
                // REQUEST_NICK here.
                startActivityForResult(new Intent(context, NicknameActivity.class), REQUEST_NICK);
                break;
            case R.id.tv_mine_phone:
                startActivityForResult(new Intent(context, PhoneActivity.class), REQUEST_PHONE);
                break;
            case R.id.tv_mine_home:
                startActivity(new Intent(context, HomeActivity.class));
                break;
            case R.id.tv_mine_face:
                startActivity(new Intent(context, FaceActivity.class));
                break;
            case R.id.tv_mine_point:
                startActivity(new Intent(context, PointActivity.class));
                break;
            case R.id.tv_mine_order:
                startActivity(new Intent(context, OrderActivity.class));
                break;
            case R.id.tv_mine_ticket:
                startActivity(new Intent(context, TicketActivity.class));
                break;
            case R.id.tv_mine_address:
                startActivity(new Intent(context, AddressActivity.class));
                break;
            case R.id.tv_mine_wuye:
                callProperty();
                break;
            case R.id.tv_mine_feedback:
                Intent feedback = new Intent(context, FeedbackActivity.class);
                feedback.putExtra("isFromMine", true);
                startActivity(feedback);
                break;
            case R.id.tv_mine_set:
                startActivity(new Intent(context, AccountSetActivity.class));
                break;
        }
    }

    /**
     * 拍照要相机权限，授予后由 MatisseUtils 打开相机
     */
    private void takePhoto() {
        // No denial handler is registered, so if the camera permission is refused the tap has no
        // further effect.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.CAMERA)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MatisseUtils.takePhoto(getActivity());
                    }
                })
                .start();
    }

    /**
     * 当前小区的物业电话：没有时只提示，有时确认后打开拨号页
     */
    private void callProperty() {
        // The phone number is looked up for the current community id.
        final String phone = DataUtils.getCommPhone(application.getCommunityId());
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("暂无物业电话");
            return;
        }
        CallDialog callDialog = new CallDialog(context, new DialogBtnClickListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        callDialog.setTel(phone);
        callDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored for all four request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The shared object is changed in place, so showUser and every other reader see the new
        // values.
        UserInfo userInfo = application.getUserInfo();
        switch (requestCode) {
            case REQUEST_CHOOSE:
                // Only the first picked image is uploaded; an empty pick does nothing.
                List<String> paths = Matisse.obtainPathResult(data);
                if (paths.size() > 0) {
                    upload(paths.get(0));
                }
                break;
            case REQUEST_CAMERA:
                // The camera result path comes from MatisseUtils, not from data.
                upload(MatisseUtils.getPhotoPath());
                break;
            case REQUEST_NICK:
                // The extra keys "nickname" and "phone" must match what NicknameActivity and
                // PhoneActivity put into their result intents.
                userInfo.nickName = data.getStringExtra("nickname");
                showUser();
                break;
            case REQUEST_PHONE:
                userInfo.phone = data.getStringExtra("phone");
                showUser();
                break;
        }
    }

    /**
     * 上传头像，返回的地址再写入用户资料
     */
    private void upload(String path) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A fresh request with only headProtrait set, so updateInfo leaves the gender
                // alone.
                UpdateInfoReq req = new UpdateInfoReq(application.getCurrentUserId());
                // The upload response's data is cast to String as the image address; any other
                // type throws ClassCastException.
                req.headProtrait = (String) baseResponse.data;
                updateInfo(req);
            }

            @Override
            public void onNetError() {
            }
        };
        // The single image is wrapped as a one-element list with index 0 and turned into the
        // request part by DataUtils.getPart.
        ApiMethods.upload(new ProgressObserver<BaseResponse>(context, listener, "上传头像"),
                DataUtils.getPart(Collections.singletonList(new SelectImg(0, path))));
    }

    /**
     * 修改头像或性别；成功后同步到 application 中的用户并刷新头部
     */
    private void updateInfo(final UpdateInfoReq req) {
        ObserverOnNextListener<BaseResponse> listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                UserInfo userInfo = application.getUserInfo();
                // Only the fields set on the request are non-null, so just those are copied; the
                // local user changes only after the server accepts the update.
                if (req.headProtrait != null) {
                    userInfo.headProtrait = req.headProtrait;
                }
                if (req.gender != null) {
                    userInfo.gender = req.gender;
                }
                showUser();
            }

            @Override
            public void onNetError() {
            }
        };
        ApiMethods.updateInfo(new ProgressObserver<BaseResponse>(context, listener, "修改用户信息"), req);
    }
}
