/*
 * Gives every fragment the host activity as context and the app's MyApplication, both set in
 * onAttach, plus a helper that shows a confirm dialog.
 */
package com.group.zhuhao.life.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.view.AlertDialog;

/**
 * Fragment 基类：context 和 application 在 onAttach 时赋值，onCreateView 中即可使用。
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected MyApplication application;
    protected AlertDialog alertDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stores the host activity rather than the argument, so subclasses pass an activity to
        // their dialogs, popups and intents.
        this.context = getActivity();
        // The cast assumes the application class is MyApplication; any other class throws
        // ClassCastException here.
        this.application = (MyApplication) getActivity().getApplication();
    }

    public void showAlertDialog(String msg, DialogBtnClickListener listener) {
        // Each call builds a new dialog and overwrites the field, so alertDialog holds only the
        // latest one.
        alertDialog = new AlertDialog(context, listener);
        alertDialog.setMsg(msg);
        alertDialog.show();
    }
}
