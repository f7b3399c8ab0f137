/*
 * Drives a Bluetooth Low Energy door-open flow. Once location and storage permissions are granted,
 * it makes sure Bluetooth is on, then connects to the address saved under blueToothMac or scans
 * for a device by name. On the connected device it picks the first characteristic whose UUID
 * contains a fixed marker. Over that characteristic it writes a JSON request for a random code in
 * 20-character chunks, gathers the notified reply, then writes a second JSON command carrying that
 * code and the stored phone number. blueOptionType and blueResponse tell the notification callback
 * which reply is being built, and a delayed handler message turns 20 s of silence into the failure
 * screen.
 */
package com.group.zhuhao.life.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.Community;
import com.group.zhuhao.life.bluetooth.BTData;
import com.group.zhuhao.life.bluetooth.DetailItem;
import com.group.zhuhao.life.bluetooth.GetRandomBean;
import com.group.zhuhao.life.bluetooth.GetRandomResp;
import com.group.zhuhao.life.bluetooth.OpenDoor;
import com.group.zhuhao.life.bluetooth.SendCommResp;
import com.group.zhuhao.life.db.DBUtils;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.glide.GlideApp;
import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.Constants;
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

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OpenDoorActivity extends BaseActivity {
    /**
     * Request code passed when opening the app's permission settings page.
     */
    private final static int REQ_CODE_PERMISSION = 1402;
    /**
     * Timeout in milliseconds: 20 * 1000 = 20000, so 20 s without any notification counts as
     * failure.
     */
    private final static int REQUEST_TIME = 20*1000;
    private final static int REQUEST_WHAT = 1600;

    RelativeLayout layoutClose;
    ImageView ivOpenGif;
    ImageView ivClose;
    TextView tvOpenTitle;
    TextView tvOpenTitleRight;
    RelativeLayout layoutOpenTitle;
    LinearLayout layoutBottom;
    RelativeLayout layoutOpenGif;
    TextView tvOpenPwd;
    TextView tvOpenRetry;
    RelativeLayout layoutOpenFail;

    private BluetoothClient bluetoothClient;
    /**
     * Set once a matching device is found in the current scan; onSearchStopped reads it to decide
     * whether to toast.
     */
    private boolean isScanBlueToothResult = false;
    /**
     * Set by the retry button, which has already shown the opening state, so checkBlueTooth skips
     * redrawing it; cleared after every check that gets past the community lookup.
     */
    private boolean isRetry = false;
    /**
     * Only checkBlueTooth sets this, and the state listener clears it the first time the adapter
     * turns on. Bluetooth switched on for any other reason therefore does not start an open.
     */
    private boolean isOpenBlueTooth = false; //已请求打开蓝牙，打开后继续开门
    private String blueToothMAC;
    private BluetoothStateListener listener;
    /**
     * 1 while waiting for the random-code reply, 3 while waiting for the open-command reply;
     * onNotify parses only the type that matches.
     */
    private int blueOptionType; //记录当前指令
    /**
     * Replaced with an empty buffer before each request; every notified chunk is appended until
     * the end marker for the current type arrives.
     */
    private StringBuffer blueResponse; //蓝牙反馈信息
    /**
     * Loaded in checkBlueTooth; a null result stops the flow before any Bluetooth work.
     */
    private Community community;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opendoor);
        // Binding must come before initView, because showOpening writes to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        showOpening();
    }

    @Override
    public void initData() {
        // The client and the state listener are set up before the permission request, because the
        // permission callback can reach checkBlueTooth, which uses the client.
        bluetoothClient = new BluetoothClient(context);
        listener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                if (openOrClosed) {
                    LogUtils.e("蓝牙打开");
                    if (isOpenBlueTooth) {
                        isOpenBlueTooth = false;
                        checkBlueTooth();
                    }
                } else {
                    LogUtils.e("蓝牙关闭");
                }
            }
        };
        bluetoothClient.registerBluetoothStateListener(listener);

        GlideApp.with(context).asGif().load(R.drawable.home_open).into(ivOpenGif);
        // The whole flow starts here: a grant leads to checkBlueTooth.
        andPermission();
    }

    //开门中
    private void showOpening() {
        // Opening state: black close icon, white title bar, animation shown, failure panel hidden;
        // showOpenFail sets the opposite.
        ivClose.setBackgroundResource(R.mipmap.login_icon_close_black);
        layoutOpenTitle.setBackgroundColor(getColorForRes(R.color.white));
        layoutOpenGif.setVisibility(View.VISIBLE);
        layoutOpenFail.setVisibility(View.GONE);
        initStatusBarWhite();
    }

    //开门失败
    private void showOpenFail() {
        // Failure state, also reached from the connect, scan, reply and timeout paths.
        ivClose.setBackgroundResource(R.mipmap.home_open_icon_close);
        layoutOpenTitle.setBackgroundColor(getColorForRes(R.color.red));
        layoutOpenGif.setVisibility(View.GONE);
        layoutOpenFail.setVisibility(View.VISIBLE);
        initStatusBarRed();
    }

    /**
     * Called by the view binding for the close, password and retry views; the password view falls
     * to default and does nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_close:
                finish();
                break;
            case R.id.tv_open_retry://重新开门
                // Retry runs the permission check again, which leads back into checkBlueTooth on a
                // grant.
                isRetry = true;
                andPermission();
                showOpening();
                break;
            default:
                break;
        }
    }

    //权限检查
    private void andPermission() {
        // 自动检查所有所需权限，提示用户授权并返回结果。
        AndPermission.with(context)
                .runtime()
                .permission(Permission.Group.LOCATION, Permission.Group.STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("有权限");
                        // Granted permissions continue straight into the Bluetooth check.
                        checkBlueTooth();
                    }
                })
                .rationale(new Rationale<List<String>>() {
                    @Override
                    public void showRationale(Context context, List<String> permissions,
                                              final RequestExecutor executor) {
                        // Confirming opens the app's permission settings page; the executor is not
                        // resumed here.
                        showAlertDialog("系统需要获取定位和文件管理权限，前往设置？", new DialogBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                AndPermission.with(OpenDoorActivity.this).runtime().setting().start(REQ_CODE_PERMISSION);
                            }
                        });
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        LogUtils.e("没有权限");
                        // Denial shows the same prompt to open the settings page, and the door
                        // flow stops.
                        showAlertDialog("系统需要获取定位和文件管理权限，前往设置？", new DialogBtnClickListener() {
                            @Override
                            public void onConfirm() {
                                AndPermission.with(OpenDoorActivity.this).runtime().setting().start(REQ_CODE_PERMISSION);
                            }
                        });
                    }
                })
                .start();
    }

    /**
     * 检查蓝牙
     */
    private void checkBlueTooth() {
        // If the adapter is off, ask to turn it on and return; the state listener calls this
        // method again once it reports on.
        if (!bluetoothClient.isBluetoothOpened()) {//是否打开蓝牙
            isOpenBlueTooth = true;
            bluetoothClient.openBluetooth();
            return;
        }
        // A missing community for the current id shows a toast and stops, without showing the
        // failure screen.
        community = new DBUtils(context).getCommById(application.getCommunityId());
        if(community==null){
            ToastUtils.showToast(getString(R.string.clock_alert));
            return;
        }

        if(!isRetry) {
            ivClose.setBackgroundResource(R.mipmap.login_icon_close_black);
            layoutOpenTitle.setBackgroundColor(getColorForRes(R.color.white));
            layoutOpenGif.setVisibility(View.VISIBLE);
            layoutOpenFail.setVisibility(View.GONE);
            initStatusBarWhite();
        }
        isRetry = false;

        // A saved address skips scanning; an empty value falls back to a search.
        blueToothMAC = (String)SPUtils.get("blueToothMac","");
        if (!TextUtils.isEmpty(blueToothMAC)) {
            connect(blueToothMAC);
        }else{
            searchBlueTooth();
        }
    }

    //连接蓝牙
    private void connect(final String mac) {
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(2)   // 连接如果失败重试2次
                .setConnectTimeout(5000)   // 连接超时5s
                .setServiceDiscoverRetry(2)  // 发现服务如果失败重试2次
                .setServiceDiscoverTimeout(5000)  // 发现服务超时5s
                .build();
        // The connect result is delivered asynchronously; only REQUEST_SUCCESS moves on to picking
        // the characteristic.
        bluetoothClient.connect(mac, options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                if (code == Constants.REQUEST_SUCCESS) {
                    LogUtils.e("连接蓝牙成功");
                    setGattProfile(data, mac);
                } else {
                    // On failure, records an analytics event, shows the failure screen and drops
                    // the connection.
                    MobclickAgent.onEvent(context, "open_fail");
                    showOpenFail();
                    LogUtils.e("蓝牙连接失败，请重试");
                    bluetoothClient.disconnect(mac);
                    SPUtils.remove("blueToothMac"); //地址失效，重试时重新搜索
                }

            }
        });
    }

    //开始搜索蓝牙
    private void searchBlueTooth() {
        // Reset so that this scan's onSearchStopped reports only what this scan found.
        isScanBlueToothResult = false;
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 2).build();//低功耗蓝牙搜索3s，重复2次

        bluetoothClient.search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {

            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                LogUtils.e("搜索到蓝牙："+device.getName());
                // Both exact names also begin with "C6", so the null-guarded prefix test alone
                // decides the match.
                if ("C6U123".equals(device.getName()) || "C68".equals(device.getName())
                        || (device.getName() != null && device.getName().startsWith("C6"))) {
                    //保存蓝牙MAC地址
                    blueToothMAC = device.getAddress();
                    SPUtils.put("blueToothMac",blueToothMAC);
                    isScanBlueToothResult = true;
                    // Scanning stops at the first match, so only one device is connected.
                    bluetoothClient.stopSearch();
                    if (!TextUtils.isEmpty(blueToothMAC)){
                        LogUtils.e("连接蓝牙" + device.getName());
                        connect(blueToothMAC);
                    }else{
                        showOpenFail();
                        LogUtils.e("没有找到蓝牙设备");
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // Records a failure event and shows a toast only when no device matched; otherwise
                // the flag is just reset.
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
     * Flattens the profile into items: type 0 for each service, type 1 for each characteristic,
     * tagged with its parent service UUID. The first type-1 item whose UUID text contains the
     * marker supplies both UUIDs. If none matches, both stay null and are passed on as they are.
     */
    public void setGattProfile(BleGattProfile profile, String mac){
        List<DetailItem> items = new ArrayList<>();
        for (BleGattService service : profile.getServices()) {
            items.add(new DetailItem(0, service.getUUID(), service.getUUID()));
            for (BleGattCharacter character : service.getCharacters()) {
                items.add(new DetailItem(1, character.getUuid(), service.getUUID()));
            }
        }
        UUID ser=null;
        UUID chara = null;
        for (int j = 0; j < items.size(); j++) {
            if(items.get(j).type==1&&items.get(j).uuid.toString().contains("ffe1")){
                ser = items.get(j).service;
                chara = items.get(j).uuid;
                break;
            }
        }
        LogUtils.e("发送的UUID："+ser+"/"+chara);
        getRandom(mac, ser, chara);//获取随机码进行登录
    }

    //获取随机码
    public void getRandom(final String mac, final UUID service, final UUID character) {
        // Sets the state to type 1 and empties the buffer before writing, so every notification
        // that follows is read as the random-code reply.
        LogUtils.e("获取随机数*******");
        blueOptionType = 1;
        blueResponse = new StringBuffer();
        GetRandomBean getRandomBean = new GetRandomBean("Jinyu|");
        String json = new Gson().toJson(getRandomBean);
        int len = 0;
        // Chunk count is the ceiling of length / 20. For example, 45 characters give 45 % 20 = 5 >
        // 0, so 3 chunks: [0,20), [20,40), [40,45).
        if (json.length() % 20 > 0) {
            len = json.length() / 20 + 1;
        } else {
            len = json.length() / 20;
        }
        //连接蓝牙成功后，注册通知
        onNotify(mac, service, character);
        for (int i = 0; i < len; i++) {
            if (i == len - 1) {
                String temp = json.substring(i * 20, json.length());
                LogUtils.e("第" + i + "包:" + temp);
                write(mac, service, character, temp.getBytes());
            } else {
                String temp = json.substring(i * 20, (i + 1) * 20);
                LogUtils.e("第" + i + "包:" + temp);
                write(mac, service, character,temp.getBytes());
            }
        }
        // Posted after all writes are queued; any notification removes it.
        noResponseHandler.sendEmptyMessageDelayed(REQUEST_WHAT, REQUEST_TIME); //超时无响应则判定失败
    }

    // 收到通知事件
    public void onNotify(final String mac, final UUID service, final UUID character) {
        // Every chunk the device notifies arrives here; the state field chooses how the collected
        // text is parsed.
        bluetoothClient.notify(mac, service, character, new BleNotifyResponse() {
            @Override
            public void onResponse(int code) {
                LogUtils.e("onResponse："+code);
            }

            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                // Any incoming chunk cancels the pending timeout.
                noResponseHandler.removeMessages(REQUEST_WHAT);
                // Decodes with the platform default charset and appends to the shared buffer.
                String temp = new String(value);
                LogUtils.e("onNotify：" + temp);
                blueResponse.append(temp);
                // The random-code reply counts as complete when a chunk ends with "]}" in state 1.
                // It is parsed as GetRandomResp: CmdStatus 1 takes Random from the first parameter
                // and sends the open command, and any other status fails and disconnects.
                if (temp.endsWith("]}") && blueOptionType == 1) {
                    LogUtils.e("接收蓝牙返回完毕");
                    GetRandomResp getRandomResp = new Gson().fromJson(blueResponse.toString(), GetRandomResp.class);
                    if (getRandomResp.CmdStatus == 1) {
                        String randomCode = getRandomResp.CmdParams.get(0).Random;
                        LogUtils.e("获取随机码成功：" + randomCode);
                        sendRandomCode(mac, service, character, randomCode);
                    } else {
                        LogUtils.e("获取随机码失败");
                        MobclickAgent.onEvent(context, "open_fail");
                        ToastUtils.showToast("开门失败，请重试");
                        showOpenFail();
                        bluetoothClient.disconnect(mac);
                    }

                }
                // In state 3 the reply ends with a chunk ending in two quotes and a brace.
                // CmdStatus 1 finishes the activity; otherwise the failure screen is shown, and
                // both outcomes disconnect.
                if (blueOptionType == 3) {
                    if(temp.endsWith("\"\"}")){
                        SendCommResp sendCommResp = new Gson().fromJson(blueResponse.toString(), SendCommResp.class);
                        if(sendCommResp.CmdStatus==1){
                            MobclickAgent.onEvent(context, "open_ok");
                            ToastUtils.showToast("开门成功");
                            finish();
                        }else{
                            MobclickAgent.onEvent(context, "open_fail");
                            showOpenFail();
                            LogUtils.e("开门失败");
                        }
                        bluetoothClient.disconnect(mac);
                    }
                }
            }
        });
    }


    //发送随机码
    private void sendRandomCode(String mac, UUID service, UUID character, String randomCode) {
        // Switches to state 3 with an empty buffer before writing, so the next notifications are
        // parsed as the open reply.
        blueOptionType = 3;
        blueResponse = new StringBuffer();
        OpenDoor openDoor = new OpenDoor();
        openDoor.ViewId="Jinyu|";
        // Phone number from preferences, empty if none was saved.
        String phoneNum = (String)SPUtils.get("phone","");
        // The parameters carry the random code, a fixed key string and the phone number.
        BTData btData = new BTData(randomCode, "DOOR_SECRET_KEY", phoneNum);
        openDoor.CmdParams.add(btData);
        String json = new Gson().toJson(openDoor);
        int len = 0;
        if (json.length() % 20 > 0) {
            len = json.length() / 20 + 1;
        } else {
            len = json.length() / 20;
        }
        // Same 20-character chunking as getRandom, over the same characteristic.
        for (int i = 0; i < len; i++) {
            if (i == len - 1) {
                String temp = json.substring(i * 20, json.length());
                LogUtils.e("第" + i + "包:" + temp);
                write(mac, service, character, temp.getBytes());
            } else {
                String temp = json.substring(i * 20, (i + 1) * 20);
                LogUtils.e("第" + i + "包:" + temp);
                write(mac, service, character, temp.getBytes());
            }
        }
        // Arms a new 20 s timeout for the open reply.
        noResponseHandler.sendEmptyMessageDelayed(REQUEST_WHAT, REQUEST_TIME); //超时无响应则判定失败

    }

    /**
     * Only success is logged; a non-success code is ignored, so a lost chunk shows up only through
     * the timeout.
     */
    private void write(final String mac, UUID service, UUID character, byte[] bytes) {
        bluetoothClient.write(mac, service, character, bytes, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                if (code == Constants.REQUEST_SUCCESS) {
                    LogUtils.e("指令发送成功*******");
                }
            }
        });
    }

    /**
     * Created during construction, so messages are handled on the thread that built the activity,
     * where the views can be changed.
     */
    private Handler noResponseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Timeout: shows the failure screen and disconnects when an address is known.
            if (msg.what == REQUEST_WHAT) {
                showOpenFail();
                if (!TextUtils.isEmpty(blueToothMAC) && bluetoothClient != null) {
                    bluetoothClient.disconnect(blueToothMAC);
                }
                LogUtils.e("蓝牙设备无响应");
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Unregisters the listener and removes the pending timeout, so no late callback touches
        // this screen.
        super.onDestroy();
        bluetoothClient.unregisterBluetoothStateListener(listener);
        noResponseHandler.removeMessages(REQUEST_WHAT);
        if (!TextUtils.isEmpty(blueToothMAC)) {
            bluetoothClient.disconnect(blueToothMAC);
        }
        // The saved address is cleared, so the next time this screen opens it scans again.
        SPUtils.remove("blueToothMac");
    }
}
