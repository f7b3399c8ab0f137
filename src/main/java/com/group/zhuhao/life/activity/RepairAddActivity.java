/*
 * Screen for submitting a new repair request with a title, a description and up to nine photos.
 * ButterKnife binds the views in onCreate, then initView sets the title and initData reads the
 * house id from the launching intent. A submit click validates both text fields and posts them
 * through ApiMethods.senRepair, together with the user and community ids from stored preferences
 * and the house id. On success it returns RESULT_OK with an isAdd flag and finishes. Photo picking
 * runs through a permission request, the Matisse picker and onActivityResult, which rebuilds the
 * grid adapter from the chosen URIs.
 */
package com.group.zhuhao.life.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.MyPhotoAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.MyGlideEngine;
import com.group.zhuhao.life.view.MyGridView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;

public class RepairAddActivity extends BaseActivity {


    /**
     * These views are set by the generated RepairAddActivity_ViewBinding in the same package,
     * which is why they are package-private and not final.
     */
    ImageView ivTitleRight;

    TextView tvTitle;
    RelativeLayout layoutTitleLeft;
    EditText edShubiaoti;
    TextView tvZishu;
    EditText edMiaoshus;
    TextView tvMiaoshus;
    Button btnBaotiux;
    MyGridView gvPhoto;


    TextView tvTitleRight;
    RelativeLayout layoutTitleRight;

    /**
     * Becomes true once both storage and camera access are granted, either already at check time
     * or in the permission callback.
     */
    private boolean hasPermission = false;
    /**
     * Request codes that match the permission callback and the picker result back to these calls;
     * 0x64 is 100.
     */
    private static int REQUEST_PERMISSION = 0x64;
    private static int REQUEST_CODE_CHOOSE = 1728;
    /**
     * Picked photo URIs shown in the grid, possibly followed by one extra entry parsed from "add".
     */
    private ArrayList<Uri> selectedPhotos = new ArrayList<>();
    private MyPhotoAdapter photoAdapter;
    /**
     * Null when the launching intent carries no houseId extra; the value is sent on as it is.
     */
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_add);
        // Must run before initView, because tvTitle is null until it is bound.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initView() {

        tvTitle.setText(getString(R.string.mine_lable20));

    }

    @Override
    public void initData() {
        houseId = getIntent().getStringExtra("houseId");
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_baotiux:
                // If checkInput rejects the title, the method returns before the description is
                // checked, and nothing is sent.
                if (!this.checkInput(edShubiaoti, "请填写标题")) {
                    return;
                }
                if (!this.checkInput(edMiaoshus, "请填写描述")) {
                    return;
                }
                sendRepair(edShubiaoti.getText().toString(), edMiaoshus.getText().toString());
                break;
            case R.id.layout_title_left:
                finish();
                break;
        }
    }


    public void textChanged(Editable editable) {
        // Shows the current length against 25; for example, seven characters give "(7/25)".
        tvZishu.setText("(" + editable.length() + "/25)");
    }

    public void descriptionChanged(Editable editable) {
        // The same kind of counter for the description against 300; a 120-character text shows
        // "(120/300)".
        tvMiaoshus.setText("(" + editable.length() + "/300)");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current selection and the grid as
        // they are.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {

            ArrayList<Uri> selected = (ArrayList<Uri>) Matisse.obtainResult(data);
            if (selectedPhotos != null) {
                // A new pick replaces the previous selection instead of adding to it.
                selectedPhotos.clear();
            }
            selectedPhotos.addAll(selected);
            // With fewer than nine photos an extra "add" entry is appended. For example, 3 picks
            // give 4 entries, while 9 picks give 9 entries and no extra one.
            if (selectedPhotos.size() < 9) {
                selectedPhotos.add(Uri.parse("add"));
            }
            for (Uri uri : selectedPhotos) {
                LogUtils.e(uri.getPath());
            }
            // A fresh adapter is built on every result instead of updating the old one.
            photoAdapter = new MyPhotoAdapter(context, selectedPhotos, R.layout.item_photo);
            gvPhoto.setAdapter(photoAdapter);

        }
    }

    void ItemClick(int position) {


    }

    private void checkPermissions() {
        // Below Android 6.0 runtime permissions do not apply, and hasPermission is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together if either one is missing, and the answer
                // arrives in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            } else {
                hasPermission = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Success is judged by the first entry alone, which is the storage permission in the
            // order requested above.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                hasPermission = true;
                // On a grant the picker opens straight away.
                openPhoto();
            } else {
                Toast.makeText(this, "权限授予失败！", Toast.LENGTH_SHORT).show();
                hasPermission = false;
            }

        }
    }


    private void openPhoto() {
        // Configures the picker for images only, with a camera entry, at most nine numbered picks,
        // portrait orientation and thumbnails at 0.8 scale. The result comes back to
        // onActivityResult with REQUEST_CODE_CHOOSE.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true) //选择一种类型后，另一种类型不显示
                .capture(true)      //是否提供拍照功能
                .captureStrategy(new CaptureStrategy(true, "PhotoPicker"))
                .countable(true)
                .maxSelectable(9)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.8f)
                .theme(R.style.Matisse_Zhihu)
                .imageEngine(new MyGlideEngine())
                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * 接口
     */
    private void sendRepair(String title,String descrip) {

        // Each id falls back to the given default when nothing is stored under its key.
        final String userId = (String) SPUtils.get("userId","");
        final String communityId = (String) SPUtils.get("communityId","");
        ObserverOnNextListener<BaseResponse> observer = new ObserverOnNextListener<BaseResponse>() {

            @Override
            public void onNext(BaseResponse response) {
                ToastUtils.showToast("提交成功");
                // The fields are cleared before leaving. The new entry is reported in two places:
                // the isAdd extra on the result intent and application.isAdd.
                edMiaoshus.setText("");
                edShubiaoti.setText("");
                Intent intent=new Intent();
                intent.putExtra("isAdd",true);
                application.isAdd=true;
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onNetError() {

            }

        };
        // Arguments go in this order: title, description, user, community, house.
        ApiMethods.senRepair(new ProgressObserver<BaseResponse>(context, observer),title,descrip,userId,communityId,houseId);

    }

}
