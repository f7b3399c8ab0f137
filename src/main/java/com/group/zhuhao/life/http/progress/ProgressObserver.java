/*
 * Observer for network requests that shows a loading dialog while the request runs, filters out
 * failed server replies and reports network errors. onSubscribe opens the dialog when showProgress
 * is set. onNext passes a result to the listener unless it is a BaseResponse whose flag is false,
 * in which case its message is logged and toasted. onError and onComplete both close the dialog,
 * and onError also toasts a generic network error and calls listener.onNetError.
 */
package com.group.zhuhao.life.http.progress;

import android.app.Activity;
import android.content.Context;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.bean.BaseResponse;
import com.group.zhuhao.life.http.observer.ObserverOnNextListener;
import com.group.zhuhao.life.utils.LogUtils;
import com.group.zhuhao.life.utils.ToastUtils;
import com.group.zhuhao.life.view.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求观察者：请求中显示加载框（showProgress，默认显示）；返回 flag 为 true 时把结果交给
 * listener.onNext，否则提示返回的 message；网络错误时提示并调用 listener.onNetError。
 * tag 只用于日志。
 */
public class ProgressObserver<T> implements Observer<T> {

    private Context context;
    private ObserverOnNextListener<T> listener;
    /**
     * True in the two constructors that do not take it.
     */
    private boolean showProgress;
    private String tag;
    private LoadingDialog loadingDialog;

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener) {
        this(context, listener, true, "");
    }

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener, boolean showProgress) {
        this(context, listener, showProgress, "");
    }

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener, String tag) {
        this(context, listener, true, tag);
    }

    public ProgressObserver(Context context, ObserverOnNextListener<T> listener, boolean showProgress, String tag) {
        this.context = context;
        this.listener = listener;
        this.showProgress = showProgress;
        this.tag = tag;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showProgress) {
            showDialog();
        }
    }

    @Override
    public void onNext(T t) {
        // Results that are not BaseResponse always reach the listener. A BaseResponse with flag
        // false stops here, and the dialog stays open until onComplete closes it.
        if (t instanceof BaseResponse && !((BaseResponse) t).flag) {
            LogUtils.e(tag + " 失败：" + ((BaseResponse) t).message);
            ToastUtils.showToast(((BaseResponse) t).message);
            return;
        }
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        LogUtils.e(tag + " 网络错误：" + e);
        ToastUtils.showToast(context.getString(R.string.app_neterror));
        listener.onNetError();
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    private void showDialog() {
        // 页面已关闭时不再弹出
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // The dialog is reused within one show, but dismissDialog drops the reference, so a show
        // after a dismiss builds a new dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
