/*
 * ButterKnife view binding for UserInfoActivity, created by ButterKnife.bind in onCreate. The
 * constructor looks up every view under the source view and assigns it to the activity's
 * package-private fields. It sends taps on the back area, the avatar, the two gender rows and the
 * save button to the activity's onViewClicked, where the view id selects the action. unbind runs
 * once. It clears every field and detaches the listeners through the view references kept here, so
 * the views no longer hold the activity through the anonymous listeners.
 */
package com.group.zhuhao.life.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.group.zhuhao.life.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * One reference is kept for each view given a click listener, so unbind can detach that
     * listener later.
     */
    private View layoutTitleLeftView;
    private View imgMetouxiangView;
    private View linNanView;
    private View linNvView;
    private View btnUslostuuxView;

    /**
     * Defaults to the window's decor view, which is filled only after setContentView, so binding
     * must follow it.
     */
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. The quoted text names the field in the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
        target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        // The back area is looked up once and used both as a field and as a click source.
        View view = Utils.findRequiredView(source, R.id.layout_title_left, "field 'layoutTitleLeft' and method 'onViewClicked'");
        target.layoutTitleLeft = Utils.castView(view, R.id.layout_title_left, "field 'layoutTitleLeft'", RelativeLayout.class);
        layoutTitleLeftView = view;
        // The debouncing listener drops back-to-back repeat clicks. In onViewClicked this id leads
        // to finish().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The right side of the title bar is bound as plain fields and gets no click listener.
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.layoutTitleRight = Utils.findRequiredViewAsType(source, R.id.layout_title_right, "field 'layoutTitleRight'", RelativeLayout.class);
        // The avatar gets a click listener, but onViewClicked has no case for this id, so a tap on
        // it changes nothing.
        view = Utils.findRequiredView(source, R.id.img_metouxiang, "field 'imgMetouxiang' and method 'onViewClicked'");
        target.imgMetouxiang = Utils.castView(view, R.id.img_metouxiang, "field 'imgMetouxiang'", RoundedImageView.class);
        imgMetouxiangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgNan = Utils.findRequiredViewAsType(source, R.id.img_nan, "field 'imgNan'", ImageView.class);
        target.tvNan = Utils.findRequiredViewAsType(source, R.id.tv_nan, "field 'tvNan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_nan, "field 'linNan' and method 'onViewClicked'");
        target.linNan = Utils.castView(view, R.id.lin_nan, "field 'linNan'", LinearLayout.class);
        linNanView = view;
        // A tap on this row reaches onViewClicked and calls setGender(1), which sets gender and
        // updates both option icons and text colours.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgNv = Utils.findRequiredViewAsType(source, R.id.img_nv, "field 'imgNv'", ImageView.class);
        target.tvNv = Utils.findRequiredViewAsType(source, R.id.tv_nv, "field 'tvNv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_nv, "field 'linNv' and method 'onViewClicked'");
        target.linNv = Utils.castView(view, R.id.lin_nv, "field 'linNv'", LinearLayout.class);
        linNvView = view;
        // A tap on this row reaches onViewClicked and calls setGender(0).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edNicheng = Utils.findRequiredViewAsType(source, R.id.ed_nicheng, "field 'edNicheng'", EditText.class);
        // Declared as a TextView, while the two fields around it are EditTexts; the activity only
        // writes the phone into it and never reads it back.
        target.edPhonew = Utils.findRequiredViewAsType(source, R.id.ed_phonew, "field 'edPhonew'", TextView.class);
        // The activity disables this field in initView, so the age is shown but can't be edited.
        target.edNianling = Utils.findRequiredViewAsType(source, R.id.ed_nianling, "field 'edNianling'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_uslostuux, "field 'btnUslostuux' and method 'onViewClicked'");
        target.btnUslostuux = Utils.castView(view, R.id.btn_uslostuux, "field 'btnUslostuux'", Button.class);
        btnUslostuuxView = view;
        // A save tap runs checkInfo, and doSave follows only if gender and nickname are both
        // present.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer keeps references to the views.
        target.tvTitle = null;
        target.ivTitleBack = null;
        target.tvTitleLeft = null;
        target.layoutTitleLeft = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.layoutTitleRight = null;
        target.imgMetouxiang = null;
        target.imgNan = null;
        target.tvNan = null;
        target.linNan = null;
        target.imgNv = null;
        target.tvNv = null;
        target.linNv = null;
        target.edNicheng = null;
        target.edPhonew = null;
        target.edNianling = null;
        target.btnUslostuux = null;

        // Only the five views given listeners in the constructor are detached here; the other
        // views never had a listener.
        layoutTitleLeftView.setOnClickListener(null);
        layoutTitleLeftView = null;
        imgMetouxiangView.setOnClickListener(null);
        imgMetouxiangView = null;
        linNanView.setOnClickListener(null);
        linNanView = null;
        linNvView.setOnClickListener(null);
        linNvView = null;
        btnUslostuuxView.setOnClickListener(null);
        btnUslostuuxView = null;
    }
}
