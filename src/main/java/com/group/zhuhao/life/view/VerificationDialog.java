package com.group.zhuhao.life.view;

import android.content.Context;
import android.view.View;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.listener.DialogBtnClickListener;

/**
 * Asks the user to check the house details before the identity check: the AlertDialog whose
 * cancel also notifies the listener before it closes.
 */
public class VerificationDialog extends AlertDialog {

    private DialogBtnClickListener listener;

    public VerificationDialog(Context context, DialogBtnClickListener listener) {
        super(context, listener);
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel && listener != null) {
            listener.onCancel();
        }
        super.onClick(v);
    }
}
