/*
 * Shows and edits the signed-in user's profile, read from the "userInfo" JSON cached in SPUtils,
 * and saves it through ApiMethods.updateInfo. The chosen gender is kept in the gender field, and
 * setGender shows it in the icons and text colours. checkInfo must pass before doSave sends the
 * nickname and gender with the cached user id. onActivityResult handles an avatar chain in which a
 * camera or gallery result goes to cropPhoto, whose output is then loaded into the avatar view. A
 * runtime permission check for storage and camera sets hasPermission.
 */
package com.group.zhuhao.life.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.UpdateInfoReq;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.GlideApp;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserInfoActivity extends BaseActivity {
    /**
     * Request codes that tell the results apart in onActivityResult and
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;
    private static final int REQUEST_CROP = 1;
    private static final int SCAN_OPEN_PHONE = 2;
    private static final int REQUEST_PERMISSION = 100;

    TextView tvTitle;
    ImageView ivTitleBack;
    TextView tvTitleLeft;
    RelativeLayout layoutTitleLeft;
    ImageView ivTitleRight;
    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;
    RoundedImageView imgMetouxiang;
    ImageView imgNan;
    TextView tvNan;
    LinearLayout linNan;
    ImageView imgNv;
    TextView tvNv;
    LinearLayout linNv;
    EditText edNicheng;
    TextView edPhonew;
    EditText edNianling;
    Button btnUslostuux;

    private boolean hasPermission = false;//是否获取读取文件、拍照权限
    private Uri imgUri;//原图
    /**
     * Output of the crop. cropPhoto sets it, and the REQUEST_CROP branch reads it.
     */
    private Uri mCutUri;//裁剪后的图
    private File imgFile;//原图
    private File tuimg;//裁剪后的图
    /**
     * -1 means no gender is chosen yet; setGender sets it to 1 or 0, and checkInfo rejects -1.
     */
    private int gender = -1;

    /**
     * Parsed from the cache in initData; doSave takes the id for the update request from it.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        // Binding must come before initView and initData, which write to the bound views.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable6));
        // Age is shown read-only and is not sent on save.
        edNianling.setEnabled(false);
    }

    @Override
    public void initData() {
        // With nothing cached the default is an empty string, and the fields are filled only if
        // parsing yields an object.
        String json = (String) SPUtils.get("userInfo", "");
        userInfo = GsonUtils.getGson().fromJson(json, UserInfo.class);
        if(userInfo != null){
            edNicheng.setText(userInfo.nickName);
            edPhonew.setText(userInfo.phone);
            // A missing or empty age is shown as "0".
            edNianling.setText(TextUtils.isEmpty(userInfo.age)?"0":userInfo.age);
            String sex = userInfo.gender;
            // Only "1" or "0" preselects a gender; any other value leaves gender at -1, so saving
            // asks for a choice.
            if (!TextUtils.isEmpty(sex)){
                if(sex.equals("1"))//男
                    setGender(1);
                else if(sex.equals("0"))//女
                    setGender(0);
            }
        }
    }

    /**
     * Type 1 selects male, and any other value selects female, so setGender(5) sets gender to 0.
     * The chosen option is highlighted and the other is greyed.
     */
    private void setGender(int type){
        if(type == 1){//男
            gender = 1;
            imgNv.setImageResource(R.mipmap.woman);
            imgNan.setImageResource(R.mipmap.manc);
            tvNv.setTextColor(getResources().getColor(R.color.text_lable));
            tvNan.setTextColor(getResources().getColor(R.color.lanse));
        }else{//女
            gender = 0;
            imgNv.setImageResource(R.mipmap.womanc);
            imgNan.setImageResource(R.mipmap.man);
            tvNv.setTextColor(getResources().getColor(R.color.fense));
            tvNan.setTextColor(getResources().getColor(R.color.text_lable));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://返回
                finish();
                break;
            case R.id.lin_nan://男
                setGender(1);
                break;
            case R.id.lin_nv://女
                setGender(0);
                break;
            case R.id.btn_uslostuux://保存
                if(checkInfo()){
                    doSave();
                }
                break;
        }
    }

    /**
     * 检查参数
     */
    private boolean checkInfo() {
        // Checks run in order, gender first and then nickname; the first failure shows a toast and
        // stops. A nickname of only spaces is not empty, so it passes.
        if(gender == -1) {
            ToastUtils.showToast("请选择性别");
            return false;
        }
        if(TextUtils.isEmpty(edNicheng.getText().toString())){
            ToastUtils.showToast("请输入昵称");
            return false;
        }
        return true;
    }

    /**
     * 本地相册选择图片
     */
    private void openGallery() {
        // The picked image comes back under SCAN_OPEN_PHONE, with its Uri in data.getData().
        Intent intentToPickPic = new Intent(Intent.ACTION_PICK);
        intentToPickPic.setType("image/*");
        startActivityForResult(intentToPickPic, SCAN_OPEN_PHONE);
    }

    private void getUserInfo() {
    }

    /**
     * 保存
     */
    private void doSave() {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                ToastUtils.showToast("修改成功");
                // Sets the shared application's modified flag after a successful save.
                application.isModify = true;
            }

            @Override
            public void onNetError() {
                // On failure only a log line is written; the form keeps the user's edits.
                LogUtils.e("失败");
            }
        };
        // gender is sent as "1" or "0"; checkInfo has already ruled out -1. The phone can't be
        // edited here, so it is not sent.
        UpdateInfoReq req = new UpdateInfoReq(userInfo.id);
        // The nickname is sent exactly as typed, with no trimming.
        req.nickName = edNicheng.getText().toString();
        req.gender = ""+gender;
        ApiMethods.updateInfo(new ProgressObserver(context, listener), req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled crop leaves the previous
        // avatar in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PHOTO:
                    // A camera shot is cropped with fromCamera true, so the crop is written back to
                    // imgFile.
                    cropPhoto(imgUri, true);
                    break;
                case REQUEST_CROP:
                    // Loads the cropped file into the avatar view.
                    GlideApp.with(context).load(mCutUri).into(imgMetouxiang);
                    try {
                        // mCutUri always comes from Uri.fromFile, so it converts back to a File.
                        // On a syntax error the trace is printed and tuimg keeps its old value.
                        tuimg = new File(new URI(mCutUri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                    Log.e("Constraints", "onActivityResult: imgUri:REQUEST_CROP:" + mCutUri.toString());
                    break;

                case SCAN_OPEN_PHONE:
                    Log.e("Constraints", "onActivityResult: SCAN_OPEN_PHONE:" + data.getData().toString());
                    // A gallery pick is cropped into a new file rather than over its source.
                    cropPhoto(data.getData(), false);
                    break;
            }
        }
    }

    /**
     * 裁剪图片方法实现
     */
    private void cropPhoto(Uri uri, boolean fromCamera) {
        // Crop request with a 1:1 ratio and a 230 by 230 output. With return-data false, the
        // result is written to the EXTRA_OUTPUT Uri instead of coming back inside the intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The read and write grants let the crop activity read the source Uri and write the
        // output.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("scale", true);
        //aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 230);//剪裁图片的宽
        intent.putExtra("outputY", 230);//剪裁图片的高
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("return-data", false);

        // A camera crop overwrites imgFile. A gallery crop goes to a new file named photo_ plus
        // the yyyyMMddHHmmss time and .jpeg, under take_photo on external storage.
        if (fromCamera) {
            mCutUri = Uri.fromFile(imgFile);
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String date = format.format(new Date());
            String filename = "photo_" + date;

            final File file = new File(Environment.getExternalStorageDirectory() + "/take_photo/", filename + ".jpeg");

            // The take_photo folder is created if it is missing, so the crop has somewhere to
            // write.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            mCutUri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCutUri);
        // The source image is broadcast to the media scanner before cropping starts.
        Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scannerIntent.setData(uri);
        sendBroadcast(scannerIntent);
        // The crop result comes back under REQUEST_CROP.
        startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * 申请权限
     */
    private void checkPermissions() {
        // Before Android M neither branch runs, and hasPermission keeps its current value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together when either one is missing.
                requestPermissions(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                REQUEST_PERMISSION);
            } else {
                hasPermission = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result, for storage, decides hasPermission.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
            } else {
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }
        }
    }

}
