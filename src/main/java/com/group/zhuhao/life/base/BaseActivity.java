/*
 * Base for activities: onCreate sets context and application for subclasses, and the class offers
 * shared helpers for status bar colour, input checks, dialogs, a list picker, dimming the window
 * behind a popup, logging out and swapping fragments. Subclasses must call super.onCreate before
 * touching context or application, since both are null until then. Each check helper shows its own
 * toast and returns false on failure, so a caller only has to stop when it gets false.
 */
package com.group.zhuhao.life.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.LoginActivity;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.PatternUtils;
import com.group.zhuhao.life.utils.SPUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.utils.statusbar.StatusBarUtil;
import com.group.zhuhao.life.view.AlertDialog;

import java.util.ArrayList;

/**
 * Activity 基类。子类在 onCreate 中自己调用 setContentView、ButterKnife.bind、initView、initData。
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Same object as this, set in onCreate; anonymous listeners in subclasses use it as their
     * Context.
     */
    protected Context context;
    /**
     * The cast requires the app's Application class to be MyApplication; otherwise onCreate
     * throws.
     */
    protected MyApplication application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        application = (MyApplication) getApplication();
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * 白色状态栏，深色图标
     */
    public void initStatusBarWhite() {
        StatusBarUtil.setStatusBarColor(this, getColorForRes(R.color.white));
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    /**
     * 蓝色状态栏，浅色图标
     */
    public void initStatusBarBlue() {
        StatusBarUtil.setStatusBarColor(this, getColorForRes(R.color.lanse));
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    /**
     * 红色状态栏，浅色图标
     */
    public void initStatusBarRed() {
        StatusBarUtil.setStatusBarColor(this, getColorForRes(R.color.red));
        StatusBarUtil.setStatusBarDarkTheme(this, false);
    }

    /**
     * Turns a colour resource id into its colour int for the current theme.
     */
    public int getColorForRes(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    /**
     * 手机号校验：不能为空、格式正确；不通过时提示
     */
    public boolean checkMobile(EditText editText) {
        // TextUtils.isEmpty counts both null and zero-length text as empty.
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showToast(getString(R.string.login_alert1));
            return false;
        }
        // Format is only checked once the field is non-empty, so the user sees one toast at a
        // time.
        if (!PatternUtils.isMobileno(editText.getText().toString())) {
            ToastUtils.showToast(getString(R.string.login_alert2));
            return false;
        }
        return true;
    }

    /**
     * 验证码校验：不能为空、至少 6 位；不通过时提示
     */
    public boolean checkCode(EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showToast(getString(R.string.login_alert3));
            return false;
        }
        // Only a minimum: with six or more characters the code passes, so seven is accepted and
        // five gets the length toast.
        if (editText.getText().toString().length() < 6) {
            ToastUtils.showToast(getString(R.string.login_alert4));
            return false;
        }
        return true;
    }

    /**
     * 输入不能为空，为空时提示 msg
     */
    public boolean checkInput(EditText editText, String msg) {
        if (TextUtils.isEmpty(editText.getText())) {
            ToastUtils.showToast(msg);
            return false;
        }
        return true;
    }

    public void showAlertDialog(String msg, DialogBtnClickListener listener) {
        // A new dialog on each call; nothing here keeps it, so taps reach the caller only through
        // listener.
        AlertDialog alertDialog = new AlertDialog(context, listener);
        alertDialog.setMsg(msg);
        alertDialog.show();
    }

    /**
     * 列表选择框，选中后回调选中项的下标
     */
    public void showPicker(ArrayList<String> items, final OnOptionSelectListener listener) {
        // Items appear in list order, so which is the index into items.
        new android.app.AlertDialog.Builder(context)
                .setItems(items.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which);
                    }
                })
                .show();
    }

    /**
     * 弹出 PopupWindow 时屏幕变暗
     */
    public void setScreenBgDarken() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Half transparency makes the whole window look darker behind a popup; the value stays on
        // the window until setScreenBgLight puts back 1.0.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
    }

    /**
     * PopupWindow 关闭时恢复屏幕亮度
     */
    public void setScreenBgLight() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1.0f;
        getWindow().setAttributes(lp);
    }

    /**
     * 清除登录信息后回到登录页，并关闭其他页面
     */
    public void goLoginActivity() {
        // Removes the stored login keys and then the application's in-memory copies, so neither
        // survives into the login screen.
        SPUtils.remove("userId");
        SPUtils.remove("phone");
        SPUtils.remove("userInfo");
        SPUtils.remove("UTOKEN");
        SPUtils.remove("communityId");
        SPUtils.remove("communityName");
        application.setUserId(null);
        application.setUserInfo(null);
        application.setCommunityId(null);
        application.setCommunityName(null);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK starts LoginActivity in a fresh task and removes every activity
        // of the old one, so back cannot return to a signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 在 containerId 容器中显示 fragment
     */
    public void setContentPage(int containerId, Fragment fragment) {
        // replace removes any fragment already in the container; commit runs later, not before
        // this returns, and throws if called after the activity has saved its state.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
