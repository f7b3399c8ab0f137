/*
 * Enrols the user's face. On creation it fetches a token and then a uid from the face service on
 * background threads, and sets up the camera, detection pipeline, screen brightness and tracker.
 * Once the uid is known, the button asks for camera and storage permission and, about 500 ms
 * later, starts detection over the whole screen. The first tracked face that meets the criteria
 * stops detection and is cropped, saved as a JPEG and uploaded. A successful upload leads to
 * binding the face to the community's devices, and then to storing the uid as the user's gid on
 * the server. Each network step returns its state and body through its own Handler, which parses
 * the JSON on the main thread and starts the next step.
 */
package com.group.zhuhao.life.activity.usercenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.face.CameraImageSource;
import com.baidu.aip.face.DetectRegionProcessor;
import com.baidu.aip.face.FaceDetectManager;
import com.baidu.aip.face.FaceFilter;
import com.baidu.aip.face.PreviewView;
import com.baidu.aip.face.TexturePreviewView;
import com.baidu.aip.face.camera.PermissionCallback;
import com.baidu.idl.facesdk.FaceSDK;
import com.baidu.idl.facesdk.FaceTracker;
import com.google.gson.Gson;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.request.UpdateInfoReq;
import com.group.zhuhao.life.bean.response.FaceTokenResp;
import com.group.zhuhao.life.bean.response.FaceUidResp;
import com.group.zhuhao.life.bean.response.SendFaceResp;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.facesdk.BrightnessTools;
import com.group.zhuhao.life.facesdk.ImageSaveUtil;
import com.group.zhuhao.life.http.MyHttpService;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.HttpResponseListener;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

public class FaceActivity extends BaseActivity{


    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_title_right)
    RelativeLayout layoutTitleRight;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.iv_face_headimg)
    ImageView ivFaceHeadimg;

    @BindView(R.id.preview_view)
    TexturePreviewView previewView;
    @BindView(R.id.btn_face)
    TextView btnFace;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;

    private FaceDetectManager faceDetectManager;
    /**
     * Set by onStop to whether detection was running at that moment; onResume reads it and clears
     * it.
     */
    private boolean mDetectStoped = false;
    /**
     * True from start until showFrame gets a qualifying face. onStop does not clear it; it only
     * copies it into mDetectStoped.
     */
    private boolean mDetecting = false;
    /**
     * Its detection rectangle is set to the full screen by start each time detection begins.
     */
    private DetectRegionProcessor cropProcessor = new DetectRegionProcessor();
    private int mScreenW;
    private int mScreenH;
    private Handler mHandler;
    private int mRound = 2;
    private boolean mIsPortrait = true;
    private Paint paint = new Paint();
    private FaceTracker mTracker;

    private static final int MSG_INITVIEW = 1001;
    private static final int CODE_SAVE_PIC = 1314;

    /**
     * A value of -1 lets saveFile store a capture. saveFile raises it to 0, which blocks further
     * saves until the CODE_SAVE_PIC message sets it back to -1 3 s later.
     */
    private int count = -1;
    private static final int REQ_CODE_PERMISSION = 1516;
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        // Must follow setContentView and come before initView and initData, which use the bound
        // views.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText("人脸录入");

        // An empty gid on the stored user means no face is enrolled yet, so the button is live.
        // Any gid shows the button as done and disabled, the same state bindDevHandler leaves
        // after a successful bind.
        if (TextUtils.isEmpty(application.getUserInfo().gid)){
            btnFace.setEnabled(true);
            btnFace.setText("开始刷脸");
        }else {
            btnFace.setEnabled(false);
            btnFace.setText("人脸已录入");
        }
    }

    @Override
    public void initData() {
        // Starts the token → uid chain on background threads. faceToken and faceUid stay null
        // until both responses arrive, and the button starts nothing until faceUid is set.
        getFaceToken();
        // Created before initCamera, which attaches the camera source, the track listener and the
        // crop pre-processor to it.
        faceDetectManager = new FaceDetectManager(FaceActivity.this);
        initCamera();
        initBrightness();
        initScreen();
        initPaint();
        initTracker();

    }

    @OnClick({R.id.layout_title_left, R.id.btn_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.btn_face:
                // Enrolment needs the face uid (and so the token) that initData fetches.
                if (TextUtils.isEmpty(faceUid)) {
                    ToastUtils.showToast("未获取到人脸信息");
                    break;
                }
                addPermission();
                break;
        }
    }

    /**
     * Reached only once permission is granted. Each call makes a new InnerHandler and posts
     * MSG_INITVIEW, so start runs about 500 ms later on the main thread if the activity still
     * exists.
     */
    private void startFace() {
        mHandler = new InnerHandler(this);
        mHandler.sendEmptyMessageDelayed(MSG_INITVIEW, 500);
    }

    /**
     * Written only by handler case 0; read by getFaceUid, sendFaceData and bindFaceDev.
     */
    private String faceToken;
    /**
     * Declared without a Looper, so it binds to the main looper the activity is built on, and its
     * toasts and calls run there. State 0 carries the JSON body, whose data becomes faceToken; the
     * uid request then starts at once, because getFaceUid sends that token. CODE_SAVE_PIC is the
     * delayed message from saveFile that reopens saving.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    String data = (String) msg.obj;
                    Gson gson = new Gson();
                    FaceTokenResp resp = gson.fromJson(data, FaceTokenResp.class);

                    faceToken = resp.data;
                    getFaceUid();
                    break;
                case 1:
                    ToastUtils.showToast(getString(R.string.app_neterror));
                    break;
                case CODE_SAVE_PIC:
                    count = -1;
                    break;
            }
        }
    };

    /**
     * Shows the loading dialog, then runs the request on a new thread. The listener hides the
     * dialog and forwards state and body to handler. If building the service or making the call
     * throws, the dialog is hidden and nothing is posted, so faceToken and faceUid stay unset.
     */
    private void getFaceToken() {
        showLoading();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MyHttpService httpService = new MyHttpService(new HttpResponseListener() {
                        @Override
                        public void getResponse(int state, String response) {
                            dissLoading();
                            Message msg = handler.obtainMessage();
                            msg.what = state;
                            msg.obj = response;
                            handler.sendMessage(msg);
                        }
                    });
                    httpService.getFaceToken();
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("获取人脸设备token：" + e.toString());
                    dissLoading();
                }
            }
        }).start();
    }

    /**
     * Connects the camera source to the preview and to faceDetectManager. Every tracked result is
     * handed to showFrame through runOnUiThread, so the crop and save start on the UI thread.
     */
    private void initCamera() {
        CameraImageSource cameraImageSource = new CameraImageSource(this);
        cameraImageSource.setPreviewView(previewView);

        faceDetectManager.setImageSource(cameraImageSource);

        faceDetectManager.setOnTrackListener(new FaceFilter.OnTrackListener() {
            @Override
            public void onTrack(final FaceFilter.TrackedModel trackedModel) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFrame(trackedModel);
                    }
                });
            }
        });
        // When the camera control asks for permission, this requests the camera permission
        // directly with request code 100 and returns true. This is separate from the AndPermission
        // request that the button makes.
        cameraImageSource.getCameraControl().setPermissionCallback(new PermissionCallback() {
            @Override
            public boolean onRequestPermission() {
                ActivityCompat.requestPermissions(
                        FaceActivity.this,
                        new String[]{Manifest.permission.CAMERA},
                        100);
                return true;
            }
        });
        cameraImageSource.getCameraControl().setPreviewView(previewView);
        faceDetectManager.addPreProcessor(cropProcessor);

        // In portrait the preview fits the width; otherwise it fits the height.
        int orientation = getResources().getConfiguration().orientation;
        mIsPortrait = (orientation == Configuration.ORIENTATION_PORTRAIT);

        Log.d("face_dev", "mScreenW is:" + mScreenW);

        if (mIsPortrait) {
            previewView.setScaleType(PreviewView.ScaleType.FIT_WIDTH);
        } else {
            previewView.setScaleType(PreviewView.ScaleType.FIT_HEIGHT);
        }

        // The display rotation goes to the camera control so the preview orientation follows the
        // screen.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();
        cameraImageSource.getCameraControl().setDisplayOrientation(rotation);
        setCameraType(cameraImageSource);
    }

    private void initBrightness() {
        int brightness = BrightnessTools.getScreenBrightness(this);
        // Only raises brightness: a reading of 150 is set to 200, while 230 is left as it is.
        if (brightness < 200) {
            BrightnessTools.setBrightness(this, 200);
        }
    }

    private void setCameraType(CameraImageSource cameraImageSource) {
        // front camera
        cameraImageSource.getCameraControl().setCameraFacing(1);
    }

    /**
     * The region covers the whole screen in pixels, so a 1080 x 1920 display gives RectF(0, 0,
     * 1080, 1920). mScreenW and mScreenH come from initScreen, which initData runs before the
     * button can lead here.
     */
    private void start() {
        RectF rectF = new RectF(0, 0, mScreenW, mScreenH);
        cropProcessor.setDetectedRect(rectF);
        faceDetectManager.start();
        mDetecting = true;
    }

    private void showFrame(FaceFilter.TrackedModel model) {
        if (model != null) {
            //模型加上一个标志当前关联Bitmap的流程
            model.getImageFrame().retain();
            if (model.meetCriteria()) {
                // Detection stops on the first qualifying face so no more frames reach saveFile.
                // mDetecting is cleared here, so onResume does not restart it. Pressing the
                // button again goes through start and does.
                faceDetectManager.stop();
                mDetecting = false;

                Bitmap bitmap = model.cropFace();

                //保存图片
                saveFile(bitmap);
            }
        }
    }

    private String filePath;
    /**
     * Synchronized and gated on count, so one capture is saved per window. The first call moves
     * count from -1 to 0, saves the bitmap under a random UUID file name, and schedules
     * CODE_SAVE_PIC in 3000 ms to set count back to -1; calls in between return without saving. An
     * empty path skips the upload but still waits out the 3 s.
     */
    private synchronized void saveFile(Bitmap bitmap) {
        if (count == -1) {
            count++;

            String fileName = UUID.randomUUID().toString() + ".jpg";
            // Kept in a field because sendFaceData's background thread reads it.
            filePath = ImageSaveUtil.saveCameraBitmap(context, bitmap, fileName);
            LogUtils.e("保存图片路径：" + filePath);
            handler.sendEmptyMessageDelayed(CODE_SAVE_PIC, 3000);

            if (!TextUtils.isEmpty(filePath)){
                sendFaceData();
            }
        }
    }

    /**
     * Handles the upload result on the main looper. A JSON code of 1000 counts as success and goes
     * on to bindFaceDev. Any other code shows the server's msg, and state 1 shows the network
     * error; a retry needs a new capture through the button.
     */
    private Handler sendFaceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    String data = (String) msg.obj;
                    Gson gson = new Gson();
                    SendFaceResp resp = gson.fromJson(data, SendFaceResp.class);
                    if (resp.code == 1000){
                        LogUtils.e("上传成功");

                        bindFaceDev();
                    }else {
                        ToastUtils.showToast(resp.msg);
                    }
                    break;
                case 1:
                    ToastUtils.showToast(getString(R.string.app_neterror));
                    break;
            }
        }
    };

    /**
     * Follows the same thread-and-handler pattern as getFaceToken, but posts to sendFaceHandler.
     */
    private void sendFaceData() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    MyHttpService httpService = new MyHttpService(new HttpResponseListener() {
                        @Override
                        public void getResponse(int state, String response) {
                            dissLoading();
                            Message msg = sendFaceHandler.obtainMessage();
                            msg.what = state;
                            msg.obj = response;
                            sendFaceHandler.sendMessage(msg);
                        }
                    });
                    // Sends the faceUid and faceToken fields, both set before the button could start
                    // detection.
                    httpService.sendFaceData(faceUid, faceToken, filePath);
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("发送人脸设备：" + e.toString());
                    dissLoading();
                }
            }
        }).start();
    }

    /**
     * Written only by idHandler on success. It gates the button and is sent with the upload, the
     * bind and doModify.
     */
    private String faceUid;
    /**
     * Stores the returned guid as faceUid only when code is 1000. Otherwise the server message is
     * shown and faceUid stays empty, so the button keeps refusing to start detection.
     */
    private Handler idHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    String data = (String) msg.obj;
                    Gson gson = new Gson();
                    FaceUidResp resp = gson.fromJson(data, FaceUidResp.class);
                    if (resp.code == 1000){
                        faceUid = resp.data.guid;
                        LogUtils.e("GUID:" + faceUid);
                    }else {
                        ToastUtils.showToast(resp.msg);
                    }
                    break;
                case 1:
                    ToastUtils.showToast(getString(R.string.app_neterror));
                    break;
            }
        }
    };

    /**
     * Called from handler right after faceToken is set. It sends the user's real name with the
     * token and posts the outcome to idHandler.
     */
    private void getFaceUid() {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    MyHttpService httpService = new MyHttpService(new HttpResponseListener() {
                        @Override
                        public void getResponse(int state, String response) {
                            dissLoading();
                            Message msg = idHandler.obtainMessage();
                            msg.what = state;
                            msg.obj = response;
                            idHandler.sendMessage(msg);
                        }
                    });
                    httpService.getFaceUid(application.getUserInfo().realName, faceToken);
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("获取UID：" + e.toString());
                    dissLoading();
                }
            }
        }).start();
    }

    /**
     * On code 1000 the button is locked as enrolled, matching what initView shows when gid is set,
     * and doModify records the uid on the user profile. Other codes and network errors leave the
     * button as it was.
     */
    private Handler bindDevHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    String data = (String) msg.obj;
                    Gson gson = new Gson();
                    SendFaceResp resp = gson.fromJson(data, SendFaceResp.class);
                    if (resp.code == 1000){
                        LogUtils.e("绑定成功");

                        btnFace.setEnabled(false);
                        btnFace.setText("人脸已录入");
                        ToastUtils.showToast("人脸录入成功");

                        doModify();
                    }else {
                        ToastUtils.showToast(resp.msg);
                    }
                    break;
                case 1:
                    ToastUtils.showToast(getString(R.string.app_neterror));
                    break;
            }
        }
    };

    /**
     * Looks up the current community in the local database. If it has no device keys, the method
     * stops before any request and the uploaded face stays unbound. Otherwise the token, uid and
     * keys go to the bind request on a new thread, and the answer comes back through
     * bindDevHandler.
     */
    private void bindFaceDev() {
        DBUtils dbUtils = new DBUtils(context);
        Community community = dbUtils.getCommById(application.getCommunityId());

        if (TextUtils.isEmpty(community.deviceKeys)) {
            ToastUtils.showToast("小区没有人脸设备");
            return;
        }

        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    MyHttpService httpService = new MyHttpService(new HttpResponseListener() {
                        @Override
                        public void getResponse(int state, String response) {
                            dissLoading();
                            Message msg = bindDevHandler.obtainMessage();
                            msg.what = state;
                            msg.obj = response;
                            bindDevHandler.sendMessage(msg);
                        }
                    });
                    httpService.bindFaceDev(faceToken, faceUid, community.deviceKeys);
                }catch (Exception e){
                    e.printStackTrace();
                    LogUtils.e("绑定人脸设备：" + e.toString());
                    dissLoading();
                }
            }
        }).start();
    }

    /**
     * Stores the display size in pixels for start's detection rectangle, and reads the round
     * dimension into mRound.
     */
    private void initScreen() {
        final WindowManager wm = getWindowManager();
        final DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mScreenW = outMetrics.widthPixels;
        mScreenH = outMetrics.heightPixels;
        mRound = getResources().getDimensionPixelSize(R.dimen.round);
    }

    private void initPaint() {
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * 人脸识别部分，用户可以根据自己的需求更改参数
     */
    private void initTracker() {
        // Configures the tracker returned by FaceSDKManager before any detection starts; the
        // numbers are passed to the SDK as they stand. FaceSDK.setNumberOfThreads is a static
        // call, so it is not limited to this tracker instance.
        mTracker = FaceSDKManager.getInstance().getFaceTracker(this);
        mTracker.set_isFineAlign(false);
        mTracker.set_isVerifyLive(false);
        mTracker.set_DetectMethodType(1);

        mTracker.set_isCheckQuality(false);
        mTracker.set_notFace_thr((float) 0.6);
        mTracker.set_min_face_size(400);
        mTracker.set_cropFaceSize(680);
        mTracker.set_illum_thr((float) 40);
        mTracker.set_blur_thr((float) 0.7);
        mTracker.set_occlu_thr((float) 0.5);
        mTracker.set_max_reg_img_num(1);
        mTracker.set_eulur_angle_thr(10, 10, 10);
        mTracker.set_track_by_detection_interval(80);
        FaceSDK.setNumberOfThreads(4);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the stop so onResume restarts detection only if onStop stopped it while running.
        faceDetectManager.stop();
        mDetectStoped = mDetecting;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts only after an onStop of running detection. Before the button or after a stop
        // from showFrame the flag stays false.
        if (mDetectStoped) {
            faceDetectManager.start();
            mDetectStoped = false;
        }
    }

    /**
     * Static, and holds the activity only weakly, so a pending MSG_INITVIEW does not keep a
     * finished activity alive. If the activity has been collected, the message is dropped and
     * detection does not start.
     */
    private static class InnerHandler extends Handler {

        private WeakReference<FaceActivity> mWeakReference;

        public InnerHandler(FaceActivity faceActivity) {
            mWeakReference = new WeakReference<FaceActivity>(faceActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mWeakReference == null || mWeakReference.get() == null) {
                return;
            }
            FaceActivity faceActivity = mWeakReference.get();
            if (faceActivity == null) {
                return;
            }
            if (msg == null) {
                return;
            }
            // Any other message code is ignored.
            if (msg.what == MSG_INITVIEW) {
                faceActivity.start();
            }
        }
    }

    /**
     * 显示等待对话框
     * Show loading dialog.
     */
    private void showLoading() {
        // Each call builds a new dialog and replaces loadingDialog, so dissLoading dismisses only
        // the most recently shown one.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMsg("正在请求...");
        loadingDialog.show();
    }

    /**
     * 取消等待对话框
     * Dismiss loading dialog.
     */
    private void dissLoading() {
        // The null check covers a dismiss before any dialog exists. The isShowing check makes a
        // second call, from the listener and then the catch block, do nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void doModify(){
        // ProgressObserver shows a refusal or network error; the gid update is not retried. A saved
        // gid also goes to the application's user, which initView checks on the next visit.
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                application.getUserInfo().gid = faceUid;
            }

            @Override
            public void onNetError() {

            }
        };

        // The request carries only the current user id and the new gid.
        UpdateInfoReq req = new UpdateInfoReq(application.getCurrentUserId());
        req.gid = faceUid;

        ProgressObserver<BaseResponse> observer = new ProgressObserver<BaseResponse>(context, listener, "修改用户昵称");
        ApiMethods.updateInfo(observer, req);
    }

    /**
     * Asks for the camera and storage groups together. Granting both starts the delayed detection.
     * A rationale request and a denial both open the settings prompt instead of asking again at
     * runtime.
     */
    private void addPermission(){
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("有权限");
                        startFace();
                    }
                })
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                        LogUtils.e("用户拒绝");
                        showPermissionDialog();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("没有权限");
                        showPermissionDialog();
                    }
                })
                .start();
    }

    /**
     * Confirming opens the app's permission settings with REQ_CODE_PERMISSION, so the return from
     * settings reaches onActivityResult.
     */
    private void showPermissionDialog(){
        showAlertDialog("系统需要获取拍照和文件管理权限，前往设置？", new DialogBtnClickListener() {
            @Override
            public void onConfirm() {
                AndPermission.with(FaceActivity.this)
                        .runtime()
                        .setting()
                        .start(REQ_CODE_PERMISSION);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // On return from settings, checks both groups again. If both are granted, detection
        // starts; otherwise the prompt is shown again.
        if (requestCode == REQ_CODE_PERMISSION) {
            boolean hasPermission = AndPermission.hasPermissions(this, Permission.Group.CAMERA, Permission.Group.STORAGE);
            if (hasPermission) {
                startFace();
            }else {
                showPermissionDialog();
            }
        }
    }
}
