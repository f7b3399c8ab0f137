/*
 * Drives a form that links the user to one home in a community. The user picks a province, city
 * and area, then a community through LocationActivity, then a building, unit and room from lists
 * fetched in turn through ApiMethods, then a role, a name and an ID number. Picking a building,
 * unit or room clears the choices below it, and picking a community clears building, unit and
 * room, so the shared fields hold one chain of picks. On submit, checkInfo must pass and a confirm
 * dialog must be accepted. A worker thread then checks the name and ID number with a remote ID
 * service, its reply reaches the main thread through handler, and only a success code leads to
 * doVerification, which posts the registration.
 */
package com.group.zhuhao.life.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.bean.BuildingBean;
import com.group.zhuhao.life.bean.BuildingResp;
import com.group.zhuhao.life.bean.IDCardInfo;
import com.group.zhuhao.life.bean.LocationBean;
import com.group.zhuhao.life.bean.RoomBean;
import com.group.zhuhao.life.bean.RoomResp;
import com.group.zhuhao.life.bean.StatusResp;
import com.group.zhuhao.life.bean.UnitBean;
import com.group.zhuhao.life.bean.UnitResp;
import com.group.zhuhao.life.http.IdCardVerification;
import com.group.zhuhao.life.http.api.ApiMethods;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.http.progress.ProgressObserver;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.HttpResponseListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.GsonUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.LoadingDialog;
import com.group.zhuhao.life.view.VerificationDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Pattern;

import me.leefeng.citypicker.CityPicker;
import me.leefeng.citypicker.CityPickerListener;

public class PropertyAddActivity extends BaseActivity {

    @BindView(R.id.layout_title_left)
    RelativeLayout layoutTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_caidan)
    ImageView imgCaidan;
    @BindView(R.id.tv_xiaoqumingzil)
    TextView tvXiaoqumingzil;
    @BindView(R.id.lin_xuanzexiaoqu)
    LinearLayout linXuanzexiaoqu;
    @BindView(R.id.lin_xunanzexiaoqu)
    RelativeLayout linXunanzexiaoqu;
    @BindView(R.id.tv_xianshissq)
    TextView tvXianshissq;
    @BindView(R.id.tv_loufnagh)
    TextView tvLoufnagh;
    @BindView(R.id.img_louhao)
    LinearLayout imgLouhao;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.img_menpaih)
    LinearLayout imgMenpaih;
    @BindView(R.id.tv_danyuanh)
    TextView tvDanyuanh;
    @BindView(R.id.img_danyuan)
    LinearLayout imgDanyuan;
    @BindView(R.id.tv_shenfen)
    TextView tvShenfen;
    @BindView(R.id.ed_yezhuname)
    EditText edYezhuname;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ed_shenfencard)
    EditText edShenfencard;
    @BindView(R.id.btn_xinzenglxiaux)
    Button btnXinzenglxiaux;
    @BindView(R.id.tv_menpaih)
    TextView tvMenpaih;

    /**
     * Created in initView; its callback is the only place that fills address.
     */
    private CityPicker cityPicker;
    /**
     * Holds "city,area" from the picker text; while empty, the community chooser and checkInfo
     * both refuse to go on.
     */
    private String address;
    private String communityName;
    /**
     * -1 means no community is chosen yet; it is replaced by the id returned from
     * LocationActivity.
     */
    private int locationId = -1;
    /**
     * Request code that onActivityResult uses to recognise the community pick from
     * LocationActivity.
     */
    private static int REQUEST = 0x548;
    /**
     * Last building list received; set to null after an empty reply or a network error.
     */
    private ArrayList<BuildingBean> buildingBeans;
    private LoadingDialog loadingDialog;
    /**
     * The selected building, unit and room; an empty string means "not chosen yet", and each is
     * cleared when a level above it changes.
     */
    private String buidingNum = "";
    private String unitNum = "";
    /**
     * Holds the houseId of the picked room, not the house number shown in tvMenpaih.
     */
    private String room = "";
    /**
     * "1", "2" or "3" for owner, family member or tenant, set from the picker index in choiceRole.
     */
    private String role = "";
    private final int REQUEST_VERFICATION = 0x6a7;
    private ArrayList<UnitBean> unitNumList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addpreperty);
        // Binding must come before initView, which writes to the bound tvTitle.
        ButterKnife.bind(this);
        initStatusBarBlue();
        initView();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.mine_lable29));

        cityPicker = new CityPicker(this, new CityPickerListener() {
            @Override
            public void getCity(String s) {
                tvXianshissq.setText(s);
                // Splits the picker text on single spaces and expects at least three parts,
                // province then city then area; for "P C A" address becomes "C,A".
                Pattern pattern = Pattern.compile("\\ ");
                String[] sourceStrArray = pattern.split(s);
                String proviceStr = sourceStrArray[0];
                String cityStr = sourceStrArray[1];
                String areaStr = sourceStrArray[2];
                address = cityStr + "," + areaStr;
            }
        });
    }

    /**
     * Each chooser first checks the level just above it; checking only that level is enough,
     * because a level can only be set after the one above it, and a new community clears all lower
     * levels.
     */
    @OnClick({R.id.layout_title_left, R.id.lin_xuanzexiaoqu, R.id.lin_xunanzexiaoqu, R.id.img_louhao, R.id.img_menpaih, R.id.img_danyuan, R.id.layout_shenfen, R.id.btn_xinzenglxiaux})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.lin_xuanzexiaoqu:
                // LocationActivity receives the "cityAndArea" string, so a city must be chosen
                // before communities can be listed.
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("请您先选择小区所在地");
                    return;
                }
                Intent intent = new Intent(context, LocationActivity.class);
                intent.putExtra("cityAndArea", address);
                startActivityForResult(intent, REQUEST);
                break;
            case R.id.lin_xunanzexiaoqu:
                cityPicker.show();
                break;
            case R.id.img_louhao:
                if (locationId == -1) {
                    ToastUtils.showToast("请选择小区");
                    return;
                }
                getBuilding(locationId);
                break;
            case R.id.img_menpaih:
                // A room list needs community, building and unit; unitNum can only be set after a
                // building, so one check covers both.
                if (TextUtils.isEmpty(unitNum)) {
                    ToastUtils.showToast("请选择楼房单元号");
                    return;
                }
                getRooms(locationId + "", buidingNum, unitNum);
                break;
            case R.id.img_danyuan:
                if (TextUtils.isEmpty(buidingNum)) {
                    ToastUtils.showToast("请选择小区楼房号");
                    return;
                }
                getUnit(locationId + "", buidingNum);
                break;
            case R.id.layout_shenfen:
                // The role picker opens only once a room is chosen, because the owner choice sends
                // room to isAccreditation.
                if (TextUtils.isEmpty(room)) {
                    ToastUtils.showToast(getString(R.string.menpai));
                    return;
                }
                choiceRole();
                break;
            case R.id.btn_xinzenglxiaux:
                if (checkInfo()) {
                    // The edit texts are read when the dialog is confirmed, so the values checked
                    // remotely are those present at that moment.
                    VerificationDialog verificationDialog = new VerificationDialog(context, new DialogBtnClickListener() {
                        @Override
                        public void onConfirm() {
                            verification(edShenfencard.getText().toString(), edYezhuname.getText().toString());
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    // The summary joins building, unit and room labels with no separator; tv1
                    // supplies the role-specific name label.
                    verificationDialog.setMsg("小区名称: " + tvXiaoqumingzil.getText().toString() + "\n" +
                            "小区地址: " + tvXianshissq.getText().toString() + "\n" +
                            "认证房号: " + tvLoufnagh.getText().toString() + tvDanyuanh.getText().toString() + tvMenpaih.getText().toString() + "\n" +
                            "认证身份: " + tvShenfen.getText().toString() + "\n" +
                            tv1.getText().toString() + edYezhuname.getText().toString() + "\n" +
                            "身份证号: " + edShenfencard.getText().toString() + "\n"
                    );
                    verificationDialog.show();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked community replaces locationId and clears building, unit and room along with
        // their labels; role and its label are left as they are.
        if (requestCode == REQUEST) {
            if (data != null) {
                LocationBean location = (LocationBean) data.getSerializableExtra("location");
                tvXiaoqumingzil.setText(location.name);
                locationId = location.id;
                buidingNum = "";
                unitNum = "";
                room = "";
                tvLoufnagh.setText("请选择楼房号");
                tvDanyuanh.setText("请选择单元号");
                tvMenpaih.setText(getString(R.string.menpai));
            }
        } else if (requestCode == REQUEST_VERFICATION) {
            if (data != null) {
                // When the returned intent carries ok=true, this screen hands the community id (as
                // an int) and name back to its caller and closes.
                boolean ok = data.getBooleanExtra("ok", false);
                if (ok) {
                    Intent intent = new Intent();
                    intent.putExtra("communityId", locationId);
                    intent.putExtra("communityName", tvXiaoqumingzil.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
            }
        }
    }


    /**
     * 得到所有楼号
     *
     * @param communityId
     */
    private void getBuilding(int communityId) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // baseResponse.data is written back to JSON and parsed again to turn it into a
                // typed BuildingResp.
                Type type = new TypeToken<BuildingResp>() {
                }.getType();
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                BuildingResp buildingResp = GsonUtils.getGson().fromJson(data, type);
                buildingBeans = buildingResp.BuildingList;
                // An empty or missing building list shows a message and opens no picker.
                if (buildingBeans != null && buildingBeans.size() > 0) {
                    choiceBuilding(buildingBeans);
                } else {
                    ToastUtils.showToast("所选小区没有楼房信息");
                    buildingBeans = null;
                }
            }

            @Override
            public void onNetError() {
                buildingBeans = null;
            }
        };
        // ProgressObserver wraps the listener; the community id is sent as a string.
        ApiMethods.getBuilding(new ProgressObserver(context, listener), communityId + "");
    }

    /**
     * 得到楼房所有门牌号
     *
     * @param communityId
     * @param buildingNum
     * @param unitNum
     */
    private void getRooms(String communityId, String buildingNum, String unitNum) {


        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<RoomResp>() {
                }.getType();
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                RoomResp roomResp = GsonUtils.getGson().fromJson(data, type);

                // The picker opens only when at least one room came back.
                if (roomResp.BuildingList != null && roomResp.BuildingList.size() > 0) {
                    choiceRoom(roomResp.BuildingList);
                } else {
                    ToastUtils.showToast("所选单元没有门牌号信息");
                }
            }

            @Override
            public void onNetError() {
                buildingBeans = null;
            }
        };
        // All three keys are sent as strings; communityId comes from locationId + "".
        ApiMethods.getRooms(new ProgressObserver(context, listener), communityId, buildingNum, unitNum);

    }


    /**
     * 得到楼的单元信息
     *
     * @param communityId
     * @param buildingNum
     */
    private void getUnit(String communityId, String buildingNum) {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<UnitResp>() {
                }.getType();
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                UnitResp unitResp = GsonUtils.getGson().fromJson(data, type);
                // The unit picker opens only when at least one unit came back.
                if (unitResp.BuildingList != null && unitResp.BuildingList.size() > 0) {
                    choiceUnit(unitResp.BuildingList);
                } else {
                    ToastUtils.showToast("所选楼房号没有单元信息");
                }
            }

            @Override
            public void onNetError() {
                buildingBeans = null;
            }
        };
        ApiMethods.getUnit(new ProgressObserver(context, listener), communityId, buildingNum);

    }


    /**
     * 选择楼房单元
     *
     * @param unitNumList
     */
    private void choiceUnit(ArrayList<UnitBean> unitNumList) {
        // Only the unitNum texts go to the picker, so the selected index maps straight back into
        // strings.
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < unitNumList.size(); i++) {
            strings.add(unitNumList.get(i).unitNum);
        }
        showPicker(strings, new OnOptionSelectListener() {
            @Override
            public void onSelect(int options1) {
                // A new unit voids the room and role, so both are cleared and their labels reset
                // before the new unit is stored.
                room = "";
                role = "";
                tvShenfen.setText("请选择身份");
                tvMenpaih.setText(getString(R.string.menpai));
                // The label adds a suffix to the unit text, while unitNum keeps the bare value
                // sent to getRooms.
                tvDanyuanh.setText(strings.get(options1) + "单元");
                unitNum = strings.get(options1);
            }
        });
    }


    /**
     * 选择楼房
     */
    private void choiceBuilding(ArrayList<BuildingBean> buildingBeans) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < buildingBeans.size(); i++) {
            strings.add(buildingBeans.get(i).buildingNum);
        }

        // Choosing a building clears unit, room and role, so a later getUnit or getRooms never
        // mixes a new building with an old unit.
        showPicker(strings, new OnOptionSelectListener() {
            @Override
            public void onSelect(int options1) {
                unitNum = "";
                room = "";
                tvDanyuanh.setText("请选择单元号");
                tvMenpaih.setText(getString(R.string.menpai));
                role = "";
                tvShenfen.setText("请选择身份");
                tvLoufnagh.setText(strings.get(options1));
                buidingNum = strings.get(options1);
            }
        });
    }

    private void choiceRoom(ArrayList<RoomBean> rooms) {
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < rooms.size(); i++) {
            strings.add(rooms.get(i).houseNum);
        }
        // strings and rooms share indices, so the label shows houseNum while room takes houseId
        // from the same entry.
        showPicker(strings, new OnOptionSelectListener() {
            @Override
            public void onSelect(int options1) {
                tvMenpaih.setText(strings.get(options1));
                room = rooms.get(options1).houseId;
                // A new room voids any earlier role choice and its owner check.
                role = "";
                tvShenfen.setText("请选择身份");
            }
        });
    }

    private void choiceRole() {
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("业主");
        stringArrayList.add("家庭成员");
        stringArrayList.add("租客");
        showPicker(stringArrayList, new OnOptionSelectListener() {
            @Override
            public void onSelect(int i) {
                tvShenfen.setText(stringArrayList.get(i));
                // Picker index 0, 1, 2 becomes role "1", "2", "3"; for example choosing the tenant
                // entry at index 2 stores "3".
                role = (i + 1) + "";
                switch (i) {
                    case 0:
                        tv1.setText("业主姓名: ");
                        edYezhuname.setHint("请输入业主姓名");
                        // Only the owner choice triggers a remote check of whether the room
                        // already has an owner.
                        isAccreditation();
                        break;
                    case 1:
                        tv1.setText("家人姓名: ");
                        edYezhuname.setHint("请输入家人姓名");
                        break;
                    case 2:
                        tv1.setText("租客姓名: ");
                        edYezhuname.setHint("请输入租客姓名");
                        break;
                }

            }
        });
    }

    private void verification(String certno, String name) {
        showLoading();
        // The remote check runs on a new thread; its listener only packs the code and body into a
        // Message so that all UI work happens in handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    IdCardVerification idCard = new IdCardVerification(new HttpResponseListener() {
                        @Override
                        public void getResponse(int code, String data) {
                            Message message = handler.obtainMessage();
                            message.what = code;
                            message.obj = data;
                            handler.sendMessage(message);
                        }
                    });
                    String host = "http://idenauthen.market.alicloudapi.com/idenAuthentication";
                    String apiKey = "YOUR_API_KEY";
                    // The host and key are passed with the ID number and name; the reply arrives
                    // through getResponse above.
                    idCard.verification(host, apiKey, certno, name);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e("请求身份验证错误：" + e.toString());
                    dissLoading();
                }
            }
        }).start();
    }

    /**
     * Built with the no-argument Handler constructor during activity creation, so it runs on the
     * main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Code 0 carries a JSON body parsed as IDCardInfo; respCode "0000" counts as a pass
            // and leads to doVerification, while any other respCode shows respMessage. Code 1
            // shows a fixed failure message. Other codes are ignored and the loading dialog stays
            // up.
            switch (msg.what) {
                case 0:
                    dissLoading();
                    String data = (String) msg.obj;
                    IDCardInfo idCardInfo = new Gson().fromJson(data, IDCardInfo.class);
                    if ("0000".equals(idCardInfo.respCode)) {
                        doVerification();
                    } else {
                        ToastUtils.showToast(idCardInfo.respMessage);
                    }
                    break;
                case 1:
                    dissLoading();
                    ToastUtils.showToast("身份证信息验证失败");
                    break;
            }
        }
    };


    private void showLoading() {
        // A new dialog is made on each call, and loadingDialog keeps only the latest one.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setMsg("验证身份信息...");
        loadingDialog.show();

    }

    private void dissLoading() {
        // Safe to call when nothing was shown: it does nothing unless a dialog exists and is
        // showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Runs the checks in the same order as the form, shows a message for the first one that fails
     * and returns false; it returns true only when every choice is made and the name and ID number
     * pass the PatternUtils checks.
     */
    private boolean checkInfo() {

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showToast("请您先选择小区所在地");
            return false;
        }

        if (locationId == -1) {
            ToastUtils.showToast("请选择小区");
            return false;
        }
        if (TextUtils.isEmpty(buidingNum)) {
            ToastUtils.showToast("请选择小区楼房号");
            return false;
        }
        if (TextUtils.isEmpty(unitNum)) {
            ToastUtils.showToast("请选择楼房单元号");
            return false;
        }
        if (TextUtils.isEmpty(room)) {
            ToastUtils.showToast(getString(R.string.menpai));
            return false;
        }
        if (TextUtils.isEmpty(role)) {
            ToastUtils.showToast("请选择身份");
            return false;
        }
        if (TextUtils.isEmpty(edYezhuname.getText().toString())) {
            ToastUtils.showToast("请输入业主姓名");
            return false;
        }
        if (!PatternUtils.isRealName(edYezhuname.getText().toString()) ){
            ToastUtils.showToast("姓名格式不正确");
            return false;
        }

        if (TextUtils.isEmpty(edShenfencard.getText().toString())) {
            ToastUtils.showToast("请输入业主身份证号");
            return false;
        }
        if (!PatternUtils.isCardno(edShenfencard.getText().toString())) {
            ToastUtils.showToast("身份证号格式不正确");
            return false;
        }
        return true;
    }

    private void doVerification() {
        // userId and phone come from SPUtils and fall back to an empty string when nothing is
        // stored.
        String userId = (String) SPUtils.get("userId", "");
        String phone = (String) SPUtils.get("phone", "");
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {


                // Role "1" (owner) shows a "waiting for property review" message; family members
                // and tenants show a "waiting for owner review" message.
                if ("1".equals(role)) {
                    ToastUtils.showToast("提交成功，等待物业审核");
                } else {
                    ToastUtils.showToast("提交成功，等待业主审核");
                }

                Intent mainIntent = new Intent(context, MainActivity.class);
                // Here the community id goes to MainActivity as a String, while the result path in
                // onActivityResult puts an int.
                mainIntent.putExtra("communityId", locationId + "");
                mainIntent.putExtra("communityName", tvXiaoqumingzil.getText().toString());
                startActivity(mainIntent);
                finish();
            }

            @Override
            public void onNetError() {

            }
        };
        // Sends the room's houseId, role, stored user data, ID number, name and community id as
        // strings.
        ApiMethods.doVerification(new ProgressObserver(context, listener), room, role, userId, phone, edShenfencard.getText().toString(), edYezhuname.getText().toString(), locationId + "");
    }


    /**
     * 判断业主是否已经存在
     */
    private void isAccreditation() {
        ObserverOnNextListener listener = new ObserverOnNextListener<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                Type type = new TypeToken<StatusResp>() {
                }.getType();
                String data = GsonUtils.getGson().toJson(baseResponse.data);
                StatusResp resp = GsonUtils.getGson().fromJson(data, type);
                // A nonzero status means the owner role can't be used for this room, so role and
                // its label are reset and the user must choose again.
                if (resp.data != 0) {
                    ToastUtils.showToast(getString(R.string.failed));
                    role = "";
                    tvShenfen.setText("请选择身份");
                }

            }

            @Override
            public void onNetError() {

            }
        };
        // Uses the room and community selected at the moment the owner role was picked.
        ApiMethods.isAccreditation(new ProgressObserver(context, listener), room, locationId + "");
    }

}
