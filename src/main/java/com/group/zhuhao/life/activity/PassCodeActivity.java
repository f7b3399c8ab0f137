/*
 * Builds a visitor pass screen. initData reads the saved community and phone, looks up that
 * community's lock data and shows the visit details passed in the intent. It then draws an
 * encrypted QR code valid for a whole day, today or tomorrow. getQrCodeContent joins the pass
 * fields into a bracketed list, encrypts it with RC4 under the community's secret key and prefixes
 * a header. The visitor button shares a snapshot of the share layout through Umeng only when lock
 * data was found, so the clockInfo set in initData drives both paths.
 */
package com.group.zhuhao.life.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.ResidentialBean;
import com.group.zhuhao.life.bluetooth.RC4Utils;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.DateUtils;
import com.group.zhuhao.life.utils.DensityUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.ZXingUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.UnsupportedEncodingException;
import java.util.Date;

public class PassCodeActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pass_address)
    TextView tvPassAddress;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mudi)
    TextView tvMudi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;

    /**
     * Visit details copied from the intent: type, time, count and address are shown as text, and
     * timeType picks the pass day.
     */
    String type;
    String time;
    int timeType;
    String count;
    String address;
    /**
     * Lock data for the saved community from DataUtils. It is null when none is found, which
     * switches the QR code to fallback values and blocks sharing.
     */
    private ResidentialBean clockInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passcode);
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.visitor));
    }

    @Override
    public void initData() {
        String vilageName = (String) SPUtils.get("communityName", "");
        String vilageId = (String) SPUtils.get("communityId", "");
        // Looked up before the rest because both the QR content and the share button depend on it.
        clockInfo = DataUtils.getClockInfo(vilageId);
        tvPassAddress.setText(vilageName + "小区通行码");

        type = getIntent().getStringExtra("type");
        time = getIntent().getStringExtra("time");
        timeType = getIntent().getIntExtra("timeType", 0);
        count = getIntent().getStringExtra("count");
        address = getIntent().getStringExtra("address");

        tvDate.setText(time);
        tvMudi.setText(type);
        tvCount.setText(count);
        tvAddress.setText(address);
        // 300 goes through DensityUtils.dp2px, and the result is used as both width and height of
        // the QR bitmap.
        int qrcodewidth = DensityUtils.dp2px(context, 300);

        String timeStr = "";
        // timeType 0, which is also the default when the extra is missing, means today; any other
        // value means tomorrow, both formatted as yyyyMMdd.
        if (timeType == 0) {
            timeStr = DateUtils.formatData(new Date(), "yyyyMMdd");
        } else {
            timeStr = DateUtils.formatData(DateUtils.getTomorrow(), "yyyyMMdd");
        }
        // Appending 000000 and 235959 gives a 14-digit window from the first to the last second of
        // that day: the yyyyMMdd string plus 000000 through the same string plus 235959.
        String beginTime = timeStr + "000000";
        String endTime = timeStr + "235959";
        String phone = (String) SPUtils.get("phone", "");
        // Without lock data the literal All_ViewId stands in the community id position.
        String viewId = clockInfo == null ? "All_ViewId" : clockInfo.regionId;

        // The last three arguments are fixed values for the code ID, type and status.
        String content = getQrCodeContent(phone, viewId, beginTime, endTime, "123", "100", "0");
        Bitmap bitmapqrcode = ZXingUtils.createQRImage(content, qrcodewidth, qrcodewidth);
        ivQrcode.setImageBitmap(bitmapqrcode);

    }

    @OnClick({R.id.layout_title_left, R.id.btn_visitor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_visitor:

                // Sharing needs lock data; without it a clock_alert toast is shown and nothing is
                // shared.
                if (clockInfo == null) {
                    ToastUtils.showToast(getString(R.string.clock_alert));
                    return;
                }
                doShare();
                break;
        }
    }

    /**
     * Turns on the drawing cache so getDrawingCache returns a bitmap of the share layout as
     * currently drawn, then sends it with the share_title text to the WEIXIN platform; each
     * callback only logs the event.
     */
    private void doShare() {
        layoutShare.setDrawingCacheEnabled(true);
        Bitmap shareBitmap = layoutShare.getDrawingCache();
        UMImage image = new UMImage(context, shareBitmap);
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(getString(R.string.share_title)).withMedia(image)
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

    }


    /**
     * 生成二维码内容
     *
     * @param jid          手机号
     * @param viewid       小区ID
     * @param bgtime       开始时间
     * @param endtime      结束时间
     * @param qrCodeID     二维码ID
     * @param qrCodeType   通行码类型
     * @param qrCodeStatus 二维码状态
     * @return 二维码内容
     */
    private String getQrCodeContent(String jid, String viewid, String bgtime, String endtime, String qrCodeID, String qrCodeType,
                                    String qrCodeStatus) {
        // Fields are joined by commas inside square brackets, so the plain text reads
        // [phone,viewId,begin,end,123,100,0]; with clockInfo null the RC4 key is a fixed fallback
        // string instead of secretKey.
        StringBuffer keyStringBuff = new StringBuffer();
        keyStringBuff.append("[");
        keyStringBuff.append(jid);
        keyStringBuff.append(",");
        keyStringBuff.append(viewid);
        keyStringBuff.append(",");
        keyStringBuff.append(bgtime);
        keyStringBuff.append(",");
        keyStringBuff.append(endtime);
        keyStringBuff.append(",");
        keyStringBuff.append(qrCodeID);
        keyStringBuff.append(",");
        keyStringBuff.append(qrCodeType);
        keyStringBuff.append(",");
        keyStringBuff.append(qrCodeStatus);
        keyStringBuff.append("]");
        String qrCodeContent = null;
        try {
            qrCodeContent = RC4Utils.encryRC4String(keyStringBuff.toString(), clockInfo == null ? "DEFAULT_RC4_KEY" : clockInfo.secretKey, "utf-8");
            // RC4 ciphertext is prefixed with the code header
            qrCodeContent = "CB01" + qrCodeContent;
        } catch (UnsupportedEncodingException e) {
            // On an unsupported encoding the stack trace is printed, qrCodeContent stays null and
            // null is returned.
            e.printStackTrace();
        }
        return qrCodeContent;
    }

}
