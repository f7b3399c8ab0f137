/*
 * Process-wide application object that, on creation, publishes itself and its application context
 * through static fields, then starts the Bluetooth, analytics and push, map, chat and
 * face-tracking libraries in a fixed order. It also caches the current user's id, community id and
 * name, and parsed profile, each read lazily from SPUtils storage when the in-memory value is
 * empty. The setters change only the in-memory copy, so writing a value to SPUtils is left to the
 * caller. A static block installs the default pull-to-refresh header when the class is loaded,
 * before onCreate runs.
 */
package com.group.zhuhao.life.base;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.aip.FaceSDKManager;
import com.baidu.idl.facesdk.FaceTracker;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.google.gson.Gson;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.facesdk.Config;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.inuker.bluetooth.library.BluetoothContext;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.RongIM;

public class MyApplication extends Application {

    /**
     * Assigned in onCreate, so getContext returns null if called before the application has been
     * created.
     */
    public  static Context context;
    private static MyApplication instance;
    private String userId;
    private String communityName;
    private String communityId;
    public static Context getContext() {
        return context;
    }
    /**
     * Declared as Application, so callers must cast to MyApplication to reach the user and
     * community getters.
     */
    public static Application getInstance() {
        return instance;
    }
    /**
     * Filled asynchronously by the push registration callback, so it stays null until registration
     * succeeds; the same token is also stored under the key "UMKEY".
     */
    public String UmengToken;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // Runs for every refresh layout that asks for a header, colouring each one before
                // the header is created.
                layout.setPrimaryColorsId(R.color.bg_refresh_head, R.color.text_refresh);

                return new ClassicsHeader(context);
            }
        });
    }

    /**
     * An empty string counts as missing: the stored "userId" is re-read on every call until a
     * non-empty value is cached, with "" passed as the default.
     */
    public String getCurrentUserId() {
        if (TextUtils.isEmpty(userId)) {
            userId= (String) SPUtils.get("userId","");
        }
        return userId;
    }

    public   boolean isShowDot=false;
    /** Set by UserInfoActivity after a save, cleared by MineActivity when it refreshes. */
    public boolean isModify;
    /** Set by RepairAddActivity after a repair was reported. */
    public boolean isAdd;

    /**
     * Same lazy pattern as getCurrentUserId, using the key "communityId".
     */
    public String getCommunityId() {
        if (TextUtils.isEmpty(communityId)) {
            communityId= (String) SPUtils.get("communityId","");
        }
        return communityId;
    }
    public String getCommunityName() {
        if (TextUtils.isEmpty(communityName)) {
            communityName= (String) SPUtils.get("communityName","");
        }
        return communityName;
    }

    /**
     * Updates only the cache; setting it to null or empty makes the next getCommunityId fall back
     * to the stored value.
     */
    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any library is initialised, so code run during the steps below can already
        // use getContext and getInstance.
        context=getApplicationContext();
        instance=this;
        BluetoothContext.set(this);
        initUmeng();
        SDKInitializer.initialize(this);
        // Map coordinates are handled as BD09LL latitude and longitude from here on.
        SDKInitializer.setCoordType(CoordType.BD09LL);
        RongIM.init(this, "YOUR_RONG_APP_KEY");
        FaceSDKManager.getInstance().init(this,Config.licenseID,Config.licenseFileName);
        // Must follow FaceSDKManager init, because setFaceConfig fetches its tracker from that
        // manager.
        setFaceConfig();
    }

    /**
     * Initialises analytics and push, registers for a device token, sets up the WeChat platform
     * config and API registration, and installs a message handler that logs each incoming message
     * as JSON before building the default notification.
     */
    private void initUmeng() {
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_MESSAGE_SECRET");
        //友盟配置
        PushAgent mPushAgent = PushAgent.getInstance(this);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(final String deviceToken) {
                //注册成功会返回device token
                LogUtils.e("u push注册成功,token:"+deviceToken);
                // Keeps the token both in memory and in SPUtils, so it survives a restart even
                // though UmengToken starts empty again.
                UmengToken=deviceToken;
                SPUtils.put("UMKEY",deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("u push注册失败,s:"+s+"/s1"+s1);
            }
        });
        //微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // Page views are not collected automatically in this mode; screens have to report them
        // themselves.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mPushAgent.setMessageHandler(new UmengMessageHandler() {

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                LogUtils.e("收到消息："+new Gson().toJson(uMessage));
                return super.getNotification(context, uMessage);
            }
        });

    }
    /**
     * Tunes the shared tracker held by FaceSDKManager; the values apply to every later use of that
     * tracker.
     */
    private void setFaceConfig() {
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        tracker.set_blur_thr(0.5f);
        tracker.set_illum_thr(40);
        tracker.set_cropFaceSize(400);
        tracker.set_eulur_angle_thr(10,10,10);
        tracker.set_min_face_size(200);
        tracker.set_notFace_thr(0.6f);
        tracker.set_occlu_thr(0.5f);
        tracker.set_isCheckQuality(true);
        tracker.set_isVerifyLive(true);
    }

    private UserInfo userInfo;
    /**
     * Parses the JSON stored under "userInfo" only while the cached object is null, and returns
     * null when nothing is stored. Once parsed, the object is reused, so later writes to storage
     * are not seen unless setUserInfo(null) clears the cache first.
     */
    public  UserInfo getUserInfo(){
        if (null==userInfo) {
            String userInfoJson = (String) SPUtils.get("userInfo", "");
            if (!TextUtils.isEmpty(userInfoJson)) {
                userInfo=new Gson().fromJson(userInfoJson,UserInfo.class);
            }
        }
        return userInfo;
    }

    /**
     * Replaces only the cached object; nothing is written to storage, so after a restart
     * getUserInfo returns whatever JSON was last saved there.
     */
    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
