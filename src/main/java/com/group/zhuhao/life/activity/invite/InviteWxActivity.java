/*
 * Lets the user pick one of their approved houses in the current community and a relation option,
 * then shares an invitation web link to WeChat. initData loads the approved houses, selects the
 * first one and builds a three-option grid whose selection rewrites baseIdentity. The house popup
 * either switches the selected house or opens HomeSelectActivity. The invite button shares only
 * once a house is set. invite() reads the shared state written by the grid and the popup, house
 * and baseIdentity, together with the current user id, to build the shared link.
 */
package com.group.zhuhao.life.activity.invite;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.usercenter.HomeSelectActivity;
import com.group.zhuhao.life.adapter.InviteTypeAdapter;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.bean.InviteType;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DataUtils;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.ChoiceHomePop;
import com.group.zhuhao.life.view.MyGridView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;

public class InviteWxActivity extends BaseActivity {
    /**
     * Request code passed to startActivityForResult when the house popup asks for
     * HomeSelectActivity.
     */
    private static final int REQUEST_CODE = 1608;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_invite_wx)
    MyGridView gvInviteWx;
    @BindView(R.id.tv_invite_home_wx)
    TextView tvHouse;

    private InviteTypeAdapter adapter;
    private ArrayList<InviteType> myData;
    private ArrayList<UserHouse> userHouses;
    /**
     * Currently selected house, written only by showUserHouse. It stays null while the approved
     * list is null or empty, and the invite button refuses to share in that state.
     */
    private UserHouse house;

    /**
     * Relation code placed in the invite link. It keeps this value until the grid reports another
     * position, which matches the first option being created preselected in initData.
     */
    private String baseIdentity = "2";//默认家人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_wx);
        // Binding must happen before initView and initData, because both touch the bound views.
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle.setText(getString(R.string.invit));
    }

    @Override
    public void initData() {
        // Only approved houses for the current community are offered. When there are none, no
        // house is selected and the label keeps its layout text.
        userHouses = DataUtils.getHouseApproved(application.getUserInfo(), application.getCommunityId());
        if(userHouses!=null && userHouses.size()>0){
            showUserHouse(0);
        }
        myData = new ArrayList<>();
        // The preselected flag is true only for position 0, so the visible selection agrees with
        // the default code "2".
        myData.add(new InviteType("家人", true));
        myData.add(new InviteType("保姆", false));
        myData.add(new InviteType("租客", false));
        adapter = new InviteTypeAdapter(context, myData, R.layout.item_visitor, new OnOptionSelectListener() {
            @Override
            public void onSelect(int position) {
                // Maps the grid position to a code that does not follow list order: 0 gives "2", 1
                // gives "4", 2 gives "3". Any other position falls to default and leaves the
                // previous code unchanged.
                switch (position) {
                    default:
                        break;
                    case 0:
                        baseIdentity = "2";
                        break;
                    case 1:
                        baseIdentity = "4";
                        break;
                    case 2:
                        baseIdentity = "3";
                        break;
                }
            }
        });
        gvInviteWx.setAdapter(adapter);
    }

    @OnClick({R.id.layout_title_left, R.id.layout_select_home, R.id.btn_invite_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.layout_title_left:
                finish();
                break;
            case R.id.layout_select_home:
                // A new popup is built on every click from the current userHouses list.
                final ChoiceHomePop pop = new ChoiceHomePop(context, userHouses);
                // Dismissing the popup undoes the background dimming applied right after it is
                // shown.
                pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        setScreenBgLight();
                    }
                });
                pop.setListener(new OnOptionSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Position -1 from the popup means choose another house:
                        // HomeSelectActivity opens with the community id. Any other position
                        // indexes directly into userHouses.
                        if (position == -1) {
                            Intent intent = new Intent(context, HomeSelectActivity.class);
                            intent.putExtra("communityId", application.getCommunityId());
                            startActivityForResult(intent, REQUEST_CODE);
                        } else {
                            showUserHouse(position);
                        }
                    }
                });
                // The popup is anchored to the bottom of the activity's content root, and the
                // background is dimmed only after it is shown.
                pop.showAtLocation((View) findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
                setScreenBgDarken();
                break;
            case R.id.btn_invite_wx:
                // Without a selected house the link cannot be built, because invite() dereferences
                // house directly.
                if (house == null) {
                    ToastUtils.showToast(getString(R.string.null_house));
                    return;
                }
                invite();
                break;
        }
    }

    private void showUserHouse(int position) {
        // Only emptiness is checked, so the caller must pass a valid index. The label is filled
        // from building, unit and house numbers through the house_info format.
        if (userHouses != null && userHouses.size() > 0) {
            house = userHouses.get(position);
            tvHouse.setText(String.format(getString(R.string.house_info), house.buildingNum, house.unitNum, house.houseNum));
        }
    }

    /**
     * 邀请
     */
    private void invite() {
        UMImage thumb = new UMImage(context, R.mipmap.zhs);
        // The invitepath format receives five arguments in this order: the base address, community
        // id, baseIdentity, house id and current user id.
        String url = String.format(getString(R.string.invitepath),"www.neighborhood.example:8088/invite",house.communityId,baseIdentity,house.houseId,application.getCurrentUserId());
        LogUtils.e("分享地址：" + url);
        UMWeb web = new UMWeb(url);
        web.setTitle(getString(R.string.share_title));//标题
        web.setDescription(getString(R.string.share_desc));//描述
        web.setThumb(thumb);  //缩略图
        // Shares to WeChat with the title as text and the web card as media. Each callback only
        // logs its outcome, so success, error and cancel leave the screen unchanged.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withText(getString(R.string.share_title)).withMedia(web).setCallback(new UMShareListener() {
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
}
