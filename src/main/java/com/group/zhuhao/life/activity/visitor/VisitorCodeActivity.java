/*
 * Shows a visitor pass for the house and day chosen in VisitorActivity. It reads the extras, fills
 * the labels, and draws a QR code whose payload is a bracketed, comma-separated record encrypted
 * with RC4Utils under the community's secretKey and prefixed with CB01. The pass button sends an
 * AddRecordReq, and both the success and the network-error callbacks then share a snapshot of
 * layoutShare through ShareAction. validTime is set in initData and read by addRecord, so initData
 * must run first.
 */
package com.group.zhuhao.life.activity.visitor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.bean.request.AddRecordReq;
import com.group.zhuhao.life.bluetooth.RC4Utils;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.DateUtils;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class VisitorCodeActivity extends BaseActivity {
    TextView tvTitle;
    ImageView ivQrcode;
    TextView tvAddress;
    TextView tvMudi;
    TextView tvDate;
    TextView tvCount;
    LinearLayout layoutShare;
    TextView tvCommname;
    private String type;
    private String time;
    private String count;
    private int timeType;
    /**
     * House from the "house" extra. initData and addRecord both read its fields.
     */
    private UserHouse userHouse;//要显示的房子
    private Community community;
    /**
     * Pass day as yyyy-MM-dd, set in initData and sent as validTime in addRecord.
     */
    private String validTime;//生效时间
    /**
     * One-based purpose sent by VisitorActivity; it defaults to 1 when the extra is absent.
     */
    private int visitorType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_code);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.visitor));
    }

    @Override
    public void initData() {
        // Community loaded from the local database by the current community id; its regionId and
        // secretKey feed the QR payload.
        community = new DBUtils(context).getCommById(application.getCommunityId());
        userHouse = (UserHouse) getIntent().getSerializableExtra("house");
        if (userHouse != null) {
            tvCommname.setText(userHouse.city + userHouse.communityName + "通行码");
        }
        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        // A missing extra defaults to 0, which is treated as today.
        timeType = getIntent().getIntExtra("timeType",0);
        visitorType = getIntent().getIntExtra("visitorType",1);
        count = getIntent().getStringExtra("count");
        tvDate.setText(time);
        tvMudi.setText(type);
        tvCount.setText(count);
        String format = getString(R.string.house_info);
        tvAddress.setText(String.format(format, userHouse.communityName+userHouse.buildingNum, userHouse.unitNum, userHouse.houseNum));

        //生成二维码
        int w = DensityUtils.dp2px(context, 150f);
        // The pass spans the whole day: the yyyyMMdd date gets 000000 appended as the start and
        // 235959 as the end, so a day D runs from D000000 to D235959.
        String startTime,endTime;
        String formatData;
        // 0 means today; any other value falls through to tomorrow.
        if (timeType == 0) {//今天
            validTime = DateUtils.formatData(new Date(), "yyyy-MM-dd");
            formatData = DateUtils.formatData(new Date(), "yyyyMMdd");

        } else {//明天
            validTime = DateUtils.formatData(DateUtils.getTomorrow(), "yyyy-MM-dd");
            formatData = DateUtils.formatData(DateUtils.getTomorrow(), "yyyyMMdd");
        }
        startTime = formatData+"000000";
        endTime = formatData+"235959";
        // Owner phone read from SPUtils, or an empty string if none is stored.
        String phone = (String) SPUtils.get("phone","");
        // The arguments follow the parameter order of getQrCodeContent; the last three fill the
        // visitor phone, registration type and flag fields.
        String content = getQrCodeContent(phone,community.regionId,startTime,endTime,"123","100","0");
        // The bitmap is w pixels square, where w is 150dp converted to pixels.
        Bitmap qrImage = ZXingUtils.createQRImage(content, w, w);
        ivQrcode.setImageBitmap(qrImage);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_visitor:
                addRecord();
                break;
        }
    }

    /**
     * Turns on the drawing cache of layoutShare and wraps the cached bitmap as the share image,
     * then sends it with the share_title text to SHARE_MEDIA.WEIXIN. Every callback only logs.
     */
    private void doShare() {
        layoutShare.setDrawingCacheEnabled(true);
        Bitmap bitmap = layoutShare.getDrawingCache();
        UMImage image = new UMImage(context, bitmap);


        ShareAction shareAction = new ShareAction(this);
        shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(getString(R.string.share_title))
                .withMedia(image)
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
                })
        .share();

    }

    /**
     * 手机号[业主手机号],小区ID[regionId],开始时间[yyyyMMdd000000]，失效时间[yyyyMMdd235959]，来访人手机号，登记方式[100 visitorType]，状态[flag]，RC4加密后加前缀CB01
     */
    private String getQrCodeContent(String phone,String communityId,String startTime,String endTime,String visitorPhone,String vistorType,String flag) {
        // Fields are joined in the documented order without escaping, giving
        // [phone,communityId,start,end,visitorPhone,type,flag].
        StringBuffer buffer = new StringBuffer();

        buffer.append("[").append(phone)
                .append(",").append(communityId)
                .append(",").append(startTime)
                .append(",").append(endTime)
                .append(",").append(visitorPhone)
                .append(",").append(vistorType)
                .append(",").append(flag).append("]");
        String content = null;
        try {
            // Uses the community's secretKey when a community was loaded, otherwise the fixed
            // literal.
            String key = community != null ? community.secretKey  : "RC4_KEY_PLACEHOLDER";
            content = RC4Utils.encryRC4String(buffer.toString(), key, "utf-8");
            // The prefix is added after encryption, so it stays in front of the ciphertext. If the
            // encoding is unsupported, the trace is printed and null is returned.
            content = "CB01"+content;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return content;
    }

    //添加访客通行记录
    private void addRecord() {
        // Both callbacks share the pass, so sharing happens whether or not the record reached the
        // server.
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                doShare();
            }

            @Override
            public void onNetError() {
                doShare();
            }
        };
        AddRecordReq req = new AddRecordReq();
        req.baseId = application.getCurrentUserId();
        req.communityId = userHouse.communityId;
        req.houseId = userHouse.houseId;
        // Sends the one-based purpose as text. releaseType is timeType plus one, so today is sent
        // as 1 and tomorrow as 2.
        req.type = visitorType + "";
        req.releaseType = (timeType+1) + "";
        req.validTime = validTime;
        ApiMethods.addRecord(new ProgressObserver<>(context,listener,"添加访客通行记录"),req);
    }
}
