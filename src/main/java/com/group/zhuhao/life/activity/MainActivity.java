/*
 * Hosts the three tab fragments in one container and switches between them by hiding and showing,
 * so no fragment is replaced when another is shown. onCreate binds the views and creates and adds
 * the fragments. It then copies any community handed over by the launching intent into both
 * SPUtils and the application object. Tab clicks go through showTab, which also recolours the
 * three tab labels, and activity results are passed on to the personal-centre fragment.
 */
package com.group.zhuhao.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.base.BaseActivity;
import com.group.zhuhao.life.fragment.MainFragment;
import com.group.zhuhao.life.fragment.MineFragment;
import com.group.zhuhao.life.fragment.ShopFragment;
import com.group.zhuhao.life.utils.SPUtils;

/**
 * Home screen: the home, market and personal-centre tabs are shown and hidden in place.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tv_tab_home)
    TextView tvTabHome;
    @BindView(R.id.tv_tab_shop)
    TextView tvTabShop;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;

    /**
     * Created once in initView and compared by reference in showTab to decide which label is
     * highlighted.
     */
    private MainFragment mainFragment;
    private ShopFragment shopFragment;
    private MineFragment mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initStatusBarWhite();
        initView();
        initData();
    }

    @Override
    public void initView() {
        mainFragment = new MainFragment();
        shopFragment = new ShopFragment();
        mineFragment = new MineFragment();
        // All three fragments are added in one transaction and two are hidden in it, so the home
        // tab is the first one visible; later switches in showTab only hide and show.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_main_content, mainFragment)
                .add(R.id.layout_main_content, shopFragment)
                .add(R.id.layout_main_content, mineFragment)
                .hide(shopFragment)
                .hide(mineFragment)
                .commit();
    }

    /**
     * PropertyAddActivity hands over the community it certified.
     */
    @Override
    public void initData() {
        String communityId = getIntent().getStringExtra("communityId");
        // A missing or empty id leaves the stored community untouched; the name is written only
        // together with a non-empty id.
        if (!TextUtils.isEmpty(communityId)) {
            String communityName = getIntent().getStringExtra("communityName");
            // Both stores get the same pair, so readers of either see the same community.
            SPUtils.put("communityId", communityId);
            SPUtils.put("communityName", communityName);
            application.setCommunityId(communityId);
            application.setCommunityName(communityName);
        }
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_shop, R.id.tv_tab_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tab_home:
                showTab(mainFragment);
                break;
            case R.id.tv_tab_shop:
                showTab(shopFragment);
                break;
            case R.id.tv_tab_mine:
                showTab(mineFragment);
                break;
        }
    }

    /**
     * Hides all three fragments before showing the chosen one, so exactly one tab is visible
     * whatever was shown before. For example, a click on the market tab hides home, market and
     * mine, shows market, and colours only the market label with color_main.
     */
    private void showTab(Fragment show) {
        getSupportFragmentManager().beginTransaction()
                .hide(mainFragment).hide(shopFragment).hide(mineFragment).show(show).commit();
        tvTabHome.setTextColor(getColorForRes(show == mainFragment ? R.color.color_main : R.color.text_content));
        tvTabShop.setTextColor(getColorForRes(show == shopFragment ? R.color.color_main : R.color.text_content));
        tvTabMine.setTextColor(getColorForRes(show == mineFragment ? R.color.color_main : R.color.text_content));
    }

    /**
     * The centre picks its avatar through MatisseUtils, which starts the album (100) and camera
     * (101) from this activity: their results go on to the centre.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded by hand because the result is delivered to this activity, not to the fragment.
        mineFragment.onActivityResult(requestCode, resultCode, data);
    }
}
