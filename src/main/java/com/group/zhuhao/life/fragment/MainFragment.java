/*
 * Runs the home screen: a banner of server images, the current community name, a map centred on
 * the first location fix, an unread-message dot, shortcut tiles and a one-tap Bluetooth door
 * opener. onCreateView binds the views and then runs initView, initMap and initData in that order;
 * initData fires four network requests, starts repeating location updates and registers a
 * Bluetooth state listener. Tiles that need a bound house pass through checkRoom, which either
 * prompts the user to bind or manage a house, or opens the target. The door path runs
 * checkBlueTooth, then connect with a cached address or searchBlueTooth, then setGattProfile,
 * getRandom, onNotify, sendRandomCode and onNotify again. blueOptionType and blueResponse carry
 * state between these steps, and noResponseHandler fails the attempt if no reply chunk arrives
 * within REQUEST_TIME.
 */
package com.group.zhuhao.life.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.OpenDoorActivity;
import com.group.zhuhao.life.activity.SelectCommActivity;
import com.group.zhuhao.life.activity.WebViewActivity;
import com.group.zhuhao.life.activity.msg.MsgCenterActivity;
import com.group.zhuhao.life.activity.pay.PayActivity;
import com.group.zhuhao.life.activity.report.ReportAddActivity;
import com.group.zhuhao.life.activity.service.ChargeActivity;
import com.group.zhuhao.life.activity.service.ServiceActivity;
import com.group.zhuhao.life.activity.usercenter.HomeActivity;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.activity.visitor.VisitorActivity;
import com.group.zhuhao.life.base.BaseFragment;
import com.group.zhuhao.life.bean.BannerBean;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bean.ServiceBean;
import com.group.zhuhao.life.bean.UserInfo;
import com.group.zhuhao.life.bean.request.BannerReq;
import com.group.zhuhao.life.bean.request.GetUserInfoReq;
import com.group.zhuhao.life.bean.request.MsgCountReq;
import com.group.zhuhao.life.bean.request.UpdateReq;
import com.group.zhuhao.life.bean.response.GetVersionResp;
import com.group.zhuhao.life.bluetooth.BTData;
import com.group.zhuhao.life.bluetooth.DetailItem;
import com.group.zhuhao.life.bluetooth.GetRandomBean;
import com.group.zhuhao.life.bluetooth.GetRandomResp;
import com.group.zhuhao.life.bluetooth.OpenDoor;
import com.group.zhuhao.life.bluetooth.SendCommResp;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.utils.AppUtils;
import com.group.zhuhao.life.utils.ClickUtils;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.GlideApp;
import com.group.zhuhao.life.view.AlertDialog;
import com.group.zhuhao.life.view.OpenDialog;
import com.group.zhuhao.life.view.UpdateDialog;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.runtime.Permission;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

public class MainFragment extends BaseFragment {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_main_comm)
    TextView tvMainComm;
    @BindView(R.id.iv_main_msg)
    ImageView ivMainMsg;
    @BindView(R.id.bd_mapview)
    MapView bdMapview;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, so the bound
     * views must not be touched after that.
     */
    Unbinder unbinder;
    private View myView;
    private DBUtils dbUtils;
    private BaiduMap mBaiduMap;
    private LocationClient mLocationClient;
    private MyLocationListener myLocationListener;
    /**
     * Only the first location fix centres and zooms the map; later fixes only update lat and lon.
     */
    private boolean isFirstLocation = true;
    private double lat, lon;
    /**
     * Starts empty, so the banner first runs with no pages. getBanner replaces this list instead
     * of changing it, and the click handler reads whichever list is current, by position.
     */
    private List<BannerBean> bannerBeans = new ArrayList<>();
    private BluetoothClient bluetoothClient;
    private OpenDialog openDialog;
    /**
     * Request code for the house-binding screen; its result triggers a user-info refresh. The
     * community picker uses the literal 924 instead of a constant.
     */
    private static final int REQUEST_CODE = 1435;
    private static int REQUEST_MSG = 1011;
    private static int REQ_CODE_PERMISSION = 1402;
    /**
     * Address of the door device, read from the "blueToothMac" preference or taken from a scan;
     * showOpenFail uses it to drop the connection.
     */
    private String blueToothMAC;
    /**
     * Collects the notification chunks of one reply until its closing text arrives; getRandom and
     * sendRandomCode each start a new buffer.
     */
    private StringBuffer blueResponse;
    /**
     * 20000 ms, so about 20 s may pass after a batch of writes before the attempt is marked
     * failed, unless a reply chunk arrives first.
     */
    private static int REQUEST_TIME = 20000;// 接收成功超时
    private static int REQUEST_WHAT = 1600;// 接收成功失败的回调
    /**
     * Set to 1 while waiting for the random-number reply and to 3 while waiting for the open-door
     * reply; onNotify uses it to choose which reply format to parse.
     */
    private int blueOptionType;// 当前操作蓝牙类型
    /**
     * Set when a matching device is found, so that onSearchStopped skips the not-found toast and
     * the analytics event.
     */
    private boolean isScanBlueToothResult = false;// 是否接到搜索结果
    /**
     * Loaded from the local database in checkBlueTooth; sendRandomCode reads its regionId and
     * secretKey, so it must be loaded before that step.
     */
    private Community community;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment. It only acts on REQUEST_WHAT, which getRandom and sendRandomCode post
     * with a delay and onNotify removes.
     */
    @SuppressLint("HandlerLeak")
    private Handler noResponseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_WHAT) {
                showOpenFail();
                LogUtils.e("蓝牙设备无响应");
            }
        }
    };
    /**
     * Set by the retry button, so the next checkBlueTooth run reuses the open dialog in its
     * loading state instead of showing a second dialog.
     */
    private boolean isRetry = false;
    /**
     * Kept as a field so that onDestroy can unregister the same instance.
     */
    private BluetoothStateListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        myView = inflater.inflate(R.layout.fragment_main, null);
        unbinder = ButterKnife.bind(this, myView);
        // initMap must run before initData, because initData enables the location layer on
        // mBaiduMap and its network callbacks write to the bound views.
        initView();
        initMap();
        initData();
        return myView;
    }

    private void initView() {
        banner.setBannerAnimation(Transformer.Default);
        // Each banner page stays 3000 ms before it advances.
        banner.setDelayTime(3000);
        banner.setImages(bannerBeans);
        banner.setImageLoader(new MyImageLoader());
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes the current bannerBeans. A null or empty name becomes an empty
                // title, and address is passed to the web screen as its URL.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webTitle", TextUtils.isEmpty(bannerBeans.get(position).name) ? "" : bannerBeans.get(position).name);
                intent.putExtra("URL", bannerBeans.get(position).address);
                startActivity(intent);
            }
        });
    }

    private void initMap() {
        tvMainComm.setText(application.getCommunityName());
        mBaiduMap = bdMapview.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Hides the map's built-in zoom buttons; the first fix sets the zoom itself.
        bdMapview.showZoomControls(false);
    }

    private void initData() {
        // This instance records tile use for the service history; checkBlueTooth opens its own
        // DBUtils.
        dbUtils = new DBUtils(context);
        // The four requests run independently, each wrapped in a ProgressObserver with its own
        // label; their callbacks may arrive in any order.
        getBanner();
        getUserInfo();
        getMsgCount();
        update();
        // The location layer must be on before setMyLocationData is called, otherwise the fix
        // pushed by setPosition2Center is not drawn.
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);
        // Options must be applied before start so that the first request already uses the 2-second
        // interval and GPS.
        initLocation();
        mLocationClient.start();
        bluetoothClient = new BluetoothClient(context);
        listener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (openOrClosed) {
                    LogUtils.e("蓝牙打开");
                } else {
                    LogUtils.e("蓝牙关闭");
                }
            }
        };
        // The listener only logs on/off changes; the door flow checks the Bluetooth state itself
        // in checkBlueTooth.
        bluetoothClient.registerBluetoothStateListener(listener);
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，默认高精度，设置定位模式，高精度，低功耗，设备传感器
        option.setCoorType("bd09ll");// 可选，默认gcj02，设置返回的定位结果坐标系
        // With 2000 ms the listener gets a new fix about every two seconds until onDestroy stops
        // the client, not just one fix.
        option.setScanSpan(2000);// 可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);// 可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);// 可选，默认false,设置是否使用gps
        option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);// 可选，默认false，设置是否需要位置语义化结果，可以在BDLocation
        option.setIsNeedLocationPoiList(true);// 可选，默认false，设置是否需要POI结果，可以在BDLocation
        option.setIgnoreKillProcess(false);// 可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);// 可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);// 可选，默认false，设置是否需要过滤gps仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    @OnClick({R.id.layout_opendoor, R.id.iv_main_msg, R.id.layout_main_title_left, R.id.layout_main_title_right,
            R.id.layout_main_item1, R.id.layout_main_item2, R.id.layout_main_item3, R.id.layout_main_item4,
            R.id.layout_main_item5})
    public void onViewClicked(View view) {
        // isFastClick is keyed by view id, so a quick repeat tap on the same tile is dropped
        // before any dialog or screen opens.
        if (ClickUtils.isFastClick(view.getId())) return;

        switch (view.getId()) {
            case R.id.layout_opendoor:// 一键开门
                // checkRoom matches the class's simple name against "OpenDoor", so this tile
                // starts the Bluetooth flow and never starts OpenDoorActivity.
                checkRoom(OpenDoorActivity.class);
                break;
            case R.id.layout_main_title_left:// 切换小区
                Intent intent = new Intent(context, SelectCommActivity.class);
                intent.putExtra("fromMain", true);
                // onActivityResult handles request code 924 by refreshing the community name and
                // the banner, but only when the picker returns result data.
                startActivityForResult(intent, 924);
                break;
            case R.id.layout_main_title_right:
                startActivityForResult(new Intent(context, MsgCenterActivity.class), REQUEST_MSG);
                break;
            case R.id.layout_main_item1:// 物业报事
                ServiceBean repairService = new ServiceBean(5, "物业报事", R.mipmap.all_iocn_repair);
                // Written before checkRoom, so the history entry is saved even when the house
                // check then stops with a dialog.
                dbUtils.addServiceHis(repairService);
                checkRoom(ReportAddActivity.class);
                break;
            case R.id.layout_main_item2:// 缴费
                ServiceBean payService = new ServiceBean(2, "我要缴费", R.mipmap.all_iocn_money);
                dbUtils.addServiceHis(payService);
                checkRoom(PayActivity.class);
                break;
            case R.id.layout_main_item3:// 访客
                ServiceBean visitorService = new ServiceBean(4, "访客通行", R.mipmap.all_iocn_pass);
                dbUtils.addServiceHis(visitorService);
                checkRoom(VisitorActivity.class);
                break;
            case R.id.layout_main_item4:// 扫码充电
                // The charge tile opens directly, with no house check and no history entry.
                startActivity(new Intent(context, ChargeActivity.class));
                break;
            case R.id.layout_main_item5:// 更多服务
                // More services is house-checked but not added to the service history.
                checkRoom(ServiceActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // MapView needs the fragment's pause and resume events forwarded to it.
        bdMapview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bdMapview.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Teardown order: turn off the location layer, stop location updates, destroy the map,
        // unregister the Bluetooth listener, then clear the cached device address.
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
        }
        // initData always creates mLocationClient during onCreateView, so no null check is made
        // here.
        mLocationClient.unRegisterLocationListener(myLocationListener);
        mLocationClient.stop();
        if (bdMapview != null) {
            bdMapview.onDestroy();
            // Setting the field to null makes MyLocationListener ignore any fix that arrives after
            // the map is destroyed.
            bdMapview = null;
        }
        bluetoothClient.unregisterBluetoothStateListener(listener);
        // Removing the cached address makes the next fragment instance scan for the door device
        // again.
        SPUtils.remove("blueToothMac");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Always pushes the fix as the my-location marker data; only when isAnimated is true does it
     * also centre the camera on the fix at zoom 19.
     */
    public void setPosition2Center(BaiduMap map, BDLocation bdLocation, Boolean isAnimated) {
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(bdLocation.getRadius())
                .direction(bdLocation.getDirection())
                .latitude(bdLocation.getLatitude())
                .longitude(bdLocation.getLongitude())
                .build();
        map.setMyLocationData(locData);
        if (isAnimated) {
            LatLng ll = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(19.0f);
            map.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    /**
     * The banner hands each element of the list given to setImages or update as path, so the cast
     * requires those elements to be BannerBean.
     */
    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerBean bannerBean = (BannerBean) path;
            // The placeholder image shows while loading and also when loading fails.
            GlideApp.with(context)
                    .load(String.valueOf(bannerBean.picUrl))
                    .placeholder(R.mipmap.ic_zhanwei)
                    .error(R.mipmap.ic_zhanwei)
                    .into(imageView);
        }
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // bdMapview is set to null in onDestroy, so this check drops callbacks that arrive
            // after teardown.
            if (null != location && bdMapview != null) {
                location.getTime();
                location.getLocationID();
                location.getLocType();
                location.getLatitude();
                location.getLongitude();
                location.getRadius();
                location.getAddrStr();
                location.getCountry();
                location.getCountryCode();
                location.getCity();
                location.getCityCode();
                location.getDistrict();
                location.getStreet();
                location.getStreetNumber();
                location.getLocationDescribe();
                location.getPoiList();
                location.getBuildingID();
                location.getBuildingName();
                location.getFloor();

                lat = location.getLatitude();
                lon = location.getLongitude();
                // The flag is cleared before centring, so only the first non-null fix moves the
                // camera.
                if (isFirstLocation) {
                    isFirstLocation = false;
                    setPosition2Center(mBaiduMap, location, true);
                }
            }
        }
    }

    private void showOpenDialog() {
        // A new dialog is built on each first attempt. Its confirm button means retry: it sets
        // isRetry and goes through the permission request, which leads back to checkBlueTooth once
        // permissions are granted.
        openDialog = new OpenDialog(context, new DialogBtnClickListener() {
            @Override
            public void onConfirm() {// 重试
                isRetry = true;
                andPermission();

            }
        });
        openDialog.show();
    }

    private void showOpenFail() {
        // 开门失败显示按钮
        if (openDialog != null && openDialog.isShowing()) {
            // setFail runs only while the dialog is showing; the disconnect below runs whenever an
            // address is known.
            openDialog.setFail();
        }
        if (!TextUtils.isEmpty(blueToothMAC) && bluetoothClient != null) {
            bluetoothClient.disconnect(blueToothMAC);
        }
    }

    /**
     * Fetches the server's current version and, if AppUtils reports that the installed app needs
     * an update, shows the update dialog.
     */
    private void update() {
        UpdateReq updateReq = new UpdateReq();
        ObserverOnNextListener<BaseResponse> onNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<GetVersionResp>() {
                }.getType();
                // response.data has no fixed type, so it is serialised back to JSON and parsed as
                // GetVersionResp.
                GetVersionResp resp = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(response.data), type);
                if (resp != null) {
                    boolean isNeed = AppUtils.isNeedUpdate(context, resp.versionName);
                    if (isNeed) {
                        showUpdateDialog(resp);
                    } else {
                        LogUtils.e("已是最新");
                    }
                }
            }

            @Override
            public void onNetError() {

            }
        };
        ApiMethods.update(new ProgressObserver<>(context, onNextListener, "获取版本号"), updateReq);
    }

    private void showUpdateDialog(GetVersionResp resp) {
        UpdateDialog dialog = new UpdateDialog(context, resp);
        dialog.show();
    }

    private void getBanner() {
        // The banner is fetched for the current community; onActivityResult calls this again after
        // the community changes.
        BannerReq bannerReq = new BannerReq(application.getCommunityId());
        ObserverOnNextListener<BaseResponse> onNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<ArrayList<BannerBean>>() {
                }.getType();
                // A null or empty result still replaces bannerBeans, but it leaves the banner
                // pages unchanged because of the size check below.
                bannerBeans = new Gson().fromJson(GsonUtils.getGson().toJson(response.data), type);
                if (bannerBeans != null && bannerBeans.size() > 0) {
                    banner.update(bannerBeans);
                    banner.start();
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        ApiMethods.getBanner(new ProgressObserver<>(context, onNextListener, "获取轮播图"), bannerReq);
    }

    private void getUserInfo() {
        ObserverOnNextListener<BaseResponse> onNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                Type type = new TypeToken<UserInfo>() {
                }.getType();
                // The raw JSON is kept so it can be stored as is under "userInfo", while the
                // parsed object goes to the application for checkRoom.
                String json = GsonUtils.getGson().toJson(response.data);
                UserInfo userInfo = GsonUtils.getGson().fromJson(json, type);
                if (userInfo != null) {
                    application.setUserInfo(userInfo);
                    SPUtils.put("userInfo", json);
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        // The request is keyed by the current user and community, so a change of house or
        // community needs a fresh call to take effect.
        GetUserInfoReq getUserInfoReq = new GetUserInfoReq(application.getCurrentUserId(), application.getCommunityId());
        ApiMethods.getUserInfo(new ProgressObserver<>(context, onNextListener, "获取用户信息"), getUserInfoReq);
    }

    private void getMsgCount() {
        LogUtils.e("获取未读消息数量");
        ObserverOnNextListener<BaseResponse> onNextListener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // The cast requires data to arrive as a Double, as Gson gives for untyped JSON
                // numbers; for example 3.0 becomes 3 and shows the dot, while 0.0 hides it.
                double msgCount = (double) response.data;
                int count = (int) msgCount;
                if (count > 0) {
                    ivMainMsg.setVisibility(View.VISIBLE);
                    // The flag is stored on the application so that onHiddenChanged can restore
                    // the dot without a new request.
                    application.isShowDot = true;
                } else {
                    ivMainMsg.setVisibility(View.GONE);
                    application.isShowDot = false;
                }
            }

            @Override
            public void onNetError() {
                LogUtils.e("失败");
            }
        };
        MsgCountReq msgCountReq = new MsgCountReq();
        msgCountReq.baseId = application.getCurrentUserId();
        msgCountReq.communityId = application.getCommunityId();
        ApiMethods.getMsgCount(new ProgressObserver<>(context, onNextListener, "获取未读消息数量"), msgCountReq);
    }

    private void checkRoom(Class<?> activityClass) {
        String communityId = application.getCommunityId();
        UserInfo userInfo = application.getUserInfo();
        // getCommHouse gives the house status for this community: 0 shows the bind prompt, 2 shows
        // the house-management prompt and 1 proceeds. Any other value does nothing.
        int is_auth = DataUtils.getCommHouse(userInfo, communityId);
        if (is_auth == 0) {
            showAlertDialog(getString(R.string.main_lable7), getString(R.string.gobind), 0);// 到绑定房屋
        } else if (is_auth == 2) {
            showAlertDialog(getString(R.string.main_lable8), getString(R.string.see), 2);// 到房屋管理
        } else if (is_auth == 1) {
            // The door target is recognised by name and starts the Bluetooth flow directly,
            // without the permission request that the retry path uses.
            if (activityClass.getSimpleName().contains("OpenDoor")) {
                checkBlueTooth();
            } else {
                startActivity(new Intent(context, activityClass));
            }
        }
    }

    /**
     * type 0 去绑定房屋  2 去房屋管理
     */
    private void showAlertDialog(String msg, String confirmText, int type) {
        alertDialog = new AlertDialog(context, new DialogBtnClickListener() {
            @Override
            public void onConfirm() {
                // For type 0 the binding screen is started for a result, so its return refreshes
                // the user info and the next checkRoom sees the new house. For type 2 no result is
                // awaited.
                if (type == 0) {
                    Intent intent = new Intent(context, HomeSelectActivity.class);
                    intent.putExtra("communityId", application.getCommunityId());
                    startActivityForResult(intent, REQUEST_CODE);
                } else if (type == 2) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    startActivity(intent);
                }
            }
        });
        alertDialog.setMsg(msg);
        alertDialog.setConfirmText(confirmText);
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // resultCode is not checked. Each refresh needs a non-null result intent, so a child
        // screen that closes without result data causes no refresh.
        if (requestCode == REQUEST_CODE && intent != null) {
            getUserInfo();
        }
        if (requestCode == 924 && intent != null) {
            tvMainComm.setText(application.getCommunityName());
            getBanner();
        }
        if (requestCode == REQUEST_MSG && intent != null) {
            getMsgCount();
        }
    }

    /**
     * Reached only from the open dialog's retry button. It asks for the location and storage
     * groups and continues to checkBlueTooth only when both are granted.
     */
    private void andPermission() {
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("有权限");
                        checkBlueTooth();
                    }
                })
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                        // The rationale and denial paths both offer the app settings screen under
                        // REQ_CODE_PERMISSION. No branch of onActivityResult matches that code, so
                        // returning from settings does not restart the door flow.
                        showAlertDialog("系统需要获取定位和文件管理权限，前往设置？", new DialogBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                AndPermission.with(getActivity())
                                        .runtime()
                                        .setting()
                                        .start(REQ_CODE_PERMISSION);
                            }
                        });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("没有权限");
                        showAlertDialog("系统需要获取定位和文件管理权限，前往设置？", new DialogBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                AndPermission.with(getActivity())
                                        .runtime()
                                        .setting()
                                        .start(REQ_CODE_PERMISSION);
                            }
                        });
                    }
                })
                .start();
    }

    private void checkBlueTooth() {
        // When Bluetooth is off this only asks the system to turn it on and returns, so the user
        // has to start the door action again.
        if (!bluetoothClient.isBluetoothOpened()) {
            bluetoothClient.openBluetooth();
        } else {
            // 获取KEY
            DBUtils dbUtils = new DBUtils(context);
            // The community record must exist in the local database, because sendRandomCode needs
            // its regionId and secretKey; if it is missing, the flow stops with a toast.
            community = dbUtils.getCommById(application.getCommunityId());
            if (community == null) {
                ToastUtils.showToast(getString(R.string.clock_alert));
                return;
            }
            if (!isRetry) {
                showOpenDialog();
            } else {
                // 重试
                if (openDialog != null && openDialog.isShowing()) {
                    openDialog.setLoading();
                }
            }
            // Cleared on every run, so the next tile tap shows a new dialog instead of reusing
            // one.
            isRetry = false;
            // A cached address skips the scan; connect removes the cache on failure, so a retry
            // after a failed connect scans again.
            blueToothMAC = (String) SPUtils.get("blueToothMac", "");
            if (!TextUtils.isEmpty(blueToothMAC)) {
                connect(blueToothMAC);
            } else {
                searchBlueTooth();
            }
        }
    }

    private void connect(String mac) {
        // Two retries with 5000 ms timeouts each for connecting and for service discovery.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(2)// 连接重试
                .setConnectTimeout(5000)// 连接超时
                .setServiceDiscoverRetry(2)// 发现服务重试
                .setServiceDiscoverTimeout(5000)// 发现服务超时
                .build();
        bluetoothClient.connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                if (code == REQUEST_SUCCESS) {
                    LogUtils.e("连接蓝牙成功");
                    // Only a successful connection carries a profile to search for the write and
                    // notify characteristic.
                    setGattProfile(profile, mac);
                } else {
                    MobclickAgent.onEvent(context, "open_fail");
                    showOpenFail();
                    LogUtils.e("蓝牙连接失败，请重试");
                    bluetoothClient.disconnect(mac);
                    // With the address removed, the next checkBlueTooth run scans instead of
                    // reconnecting to a device that did not answer.
                    SPUtils.remove("blueToothMac");// 地址失效，重试时重新搜索
                }
            }
        });
    }

    private void searchBlueTooth() {
        isScanBlueToothResult = false;
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 2).build();
        bluetoothClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                LogUtils.e("搜索到蓝牙：" + device.getName());
                // Any device whose name starts with "C6" is accepted, and the first such device
                // stops the scan.
                if ("C6U123".equals(device.getName()) || "C68".equals(device.getName())
                        || (device.getName() != null && device.getName().startsWith("C6"))) {
                    blueToothMAC = device.getAddress();
                    // Caching the address lets later attempts connect without scanning, until a
                    // failed connect or onDestroy removes it.
                    SPUtils.put("blueToothMac", blueToothMAC);
                    // The flag is set before stopSearch so that onSearchStopped, if it runs, skips
                    // the not-found message.
                    isScanBlueToothResult = true;
                    bluetoothClient.stopSearch();
                    if (!TextUtils.isEmpty(blueToothMAC)) {
                        LogUtils.e("连接蓝牙" + device.getName());
                        connect(blueToothMAC);
                    } else {
                        showOpenFail();
                        LogUtils.e("没有找到蓝牙设备");
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // Only a scan with no match counts as a failure for analytics and the toast;
                // showOpenFail runs in both cases and the flag is reset for the next scan.
                if (!isScanBlueToothResult) {
                    MobclickAgent.onEvent(context, "open_fail");
                    ToastUtils.showToast("没有找到蓝牙设备，请重试");
                } else {
                    isScanBlueToothResult = false;
                }
                showOpenFail();
                LogUtils.e("没有找到蓝牙设备");
            }

            @Override
            public void onSearchCanceled() {
            }
        });
    }

    /**
     * Flattens the profile into DetailItems, type 0 for services and type 1 for characteristics,
     * each tagged with its service UUID. It then takes the first characteristic whose UUID text
     * contains "ffe1", together with its service. If none matches, both values stay null and are
     * passed on.
     */
    public void setGattProfile(BleGattProfile profile, String mac) {
        List<DetailItem> items = new ArrayList<>();
        for (BleGattService service : profile.getServices()) {
            items.add(new DetailItem(0, service.getUUID(), service.getUUID()));
            for (BleGattCharacter character : service.getCharacters()) {
                items.add(new DetailItem(1, character.getUuid(), service.getUUID()));
            }
        }
        UUID serviceUuid = null;
        UUID characterUuid = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == 1 && items.get(i).uuid.toString().contains("ffe1")) {
                serviceUuid = items.get(i).service;
                characterUuid = items.get(i).uuid;
                break;
            }
        }
        LogUtils.e("发送的UUID：" + serviceUuid + "/" + characterUuid);
        getRandom(mac, serviceUuid, characterUuid);
    }

    public void getRandom(String mac, UUID serviceUuid, UUID characterUuid) {
        LogUtils.e("获取随机数*******");
        // The state is set and the buffer is reset before any write, so reply chunks are parsed as
        // the random-number reply.
        blueOptionType = 1;
        blueResponse = new StringBuffer();
        GetRandomBean getRandomBean = new GetRandomBean("Jinyu|");
        Gson gson = new Gson();
        String json = gson.toJson(getRandomBean);
        // 按每包20字节分包发送
        int globalCount;
        // The packet count is the JSON length divided by 20, rounded up. For example, 45
        // characters gives 2 with remainder 5, so 3 packets: characters 0–19, 20–39 and 40–44;
        // exactly 40 gives 2 packets.
        if (json.length() % 20 > 0) {
            globalCount = json.length() / 20 + 1;
        } else {
            globalCount = json.length() / 20;
        }
        // The notify subscription is requested before the writes, so the device's reply has a
        // listener; the same subscription also receives the later open-door reply.
        onNotify(mac, serviceUuid, characterUuid); // 接收数据
        for (int i = 0; i < globalCount; i++) {
            if (i == globalCount - 1) {
                // The last packet takes whatever remains, which is between 1 and 20 characters.
                String item = json.substring(i * 20, json.length());
                LogUtils.e("第" + i + "包:" + item);
                // Packets are cut by character count and then encoded with the platform charset;
                // for ASCII JSON each full packet is 20 bytes.
                write(mac, serviceUuid, characterUuid, item.getBytes());
            } else {
                String item = json.substring(i * 20, (i + 1) * 20);
                LogUtils.e("第" + i + "包:" + item);
                write(mac, serviceUuid, characterUuid, item.getBytes());
            }
        }
        // The timeout is posted after the writes are queued; the first reply chunk cancels it.
        noResponseHandler.sendEmptyMessageDelayed(REQUEST_WHAT, REQUEST_TIME);
    }

    /**
     * 接收数据
     */
    public void onNotify(String mac, UUID serviceUUID, UUID characterUUID) {
        // One callback serves both commands; blueOptionType decides which reply format a finished
        // buffer is parsed as.
        bluetoothClient.notify(mac, serviceUUID, characterUUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Any chunk counts as a response and cancels the pending timeout, even if the
                // reply is not yet complete.
                noResponseHandler.removeMessages(REQUEST_WHAT);
                final String resp = new String(value);
                LogUtils.e("onNotify：" + resp);
                blueResponse.append(resp);
                // The random-number reply is complete when a chunk ends with "]}". On status 1,
                // the first parameter's Random goes to sendRandomCode on the same service and
                // characteristic; on any other status the attempt fails and the connection is
                // dropped.
                if (resp.endsWith("]}") && blueOptionType == 1) {// 获取随机数返回完毕
                    LogUtils.e("接收蓝牙返回完毕");
                    GetRandomResp getRandomResp = new Gson().fromJson(blueResponse.toString(), GetRandomResp.class);
                    if (getRandomResp.CmdStatus == 1) {
                        String ran = getRandomResp.CmdParams.get(0).Random;
                        LogUtils.e("获取随机码成功：" + ran);
                        sendRandomCode(mac, service, character, ran);
                    } else {
                        LogUtils.e("获取随机码失败");
                        MobclickAgent.onEvent(context, "open_fail");
                        ToastUtils.showToast("开门失败，请重试");
                        showOpenFail();
                        bluetoothClient.disconnect(mac);
                    }
                }
                // The open-door reply is complete when a chunk ends with two quotes and a brace.
                // Status 1 means success and closes the dialog; the connection is dropped whatever
                // the status.
                if (blueOptionType == 3 && resp.endsWith("\"\"}")) {// 开门返回完毕
                    SendCommResp sendCommResp = new Gson().fromJson(blueResponse.toString(), SendCommResp.class);
                    if (sendCommResp.CmdStatus == 1) {
                        MobclickAgent.onEvent(context, "open_ok");
                        ToastUtils.showToast("开门成功");
                        if (openDialog != null && openDialog.isShowing()) {
                            openDialog.dismiss();
                        }
                    } else {
                        MobclickAgent.onEvent(context, "open_fail");
                        showOpenFail();
                        LogUtils.e("开门失败");
                    }
                    bluetoothClient.disconnect(mac);
                }
            }

            @Override
            public void onResponse(int code) {
                LogUtils.e("onResponse：" + code);
            }
        });
    }

    private void sendRandomCode(String mac, UUID service, UUID character, String ran) {
        // Switching to state 3 and starting a new buffer makes onNotify treat the following chunks
        // as the open-door reply.
        blueOptionType = 3;
        blueResponse = new StringBuffer();
        OpenDoor openDoor = new OpenDoor();
        openDoor.ViewId = community.regionId;
        String phone = (String) SPUtils.get("phone", "");
        // The single parameter entry combines the random value from the device, the community's
        // key and the phone saved under "phone", which is empty if not saved.
        openDoor.CmdParams.add(new BTData(ran, community.secretKey, phone));
        Gson gson = new Gson();
        String json = gson.toJson(openDoor);
        // Uses the same 20-character split as getRandom, but does not subscribe to notifications
        // again; it relies on the subscription made there.
        int globalCount;
        if (json.length() % 20 > 0) {
            globalCount = json.length() / 20 + 1;
        } else {
            globalCount = json.length() / 20;
        }
        for (int i = 0; i < globalCount; i++) {
            if (i == globalCount - 1) {
                String item = json.substring(i * 20, json.length());
                LogUtils.e("第" + i + "包");
                write(mac, service, character, item.getBytes());
            } else {
                String item = json.substring(i * 20, (i + 1) * 20);
                LogUtils.e("第" + i + "包");
                write(mac, service, character, item.getBytes());
            }
        }
        // The timeout is posted again, so a silent device fails the attempt after REQUEST_TIME.
        noResponseHandler.sendEmptyMessageDelayed(REQUEST_WHAT, REQUEST_TIME);
    }

    private void write(String mac, UUID service, UUID character, byte[] value) {
        bluetoothClient.write(mac, service, character, value, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                // Only success is logged. A failed write has no handler here and shows up only as
                // the reply timeout.
                if (code == REQUEST_SUCCESS) {
                    LogUtils.e("指令发送成功*******");
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again, the dot follows application.isShowDot as other screens
        // left it; no new count request is made.
        if (!hidden) {// 可见
            if (application.isShowDot) {
                ivMainMsg.setVisibility(View.VISIBLE);
            } else {
                ivMainMsg.setVisibility(View.GONE);
            }
        }
    }

}
