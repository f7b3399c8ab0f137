package com.group.zhuhao.life.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.listener.DialogBtnClickListener;

/**
 * Asks the user to check the house details before the identity check. Confirm and cancel each
 * notify the listener and then close.
 */
public class VerificationDialog extends Dialog implements View.OnClickListener {

    private TextView tv_dialog_msg, tv_dialog_cancel, tv_dialog_confirm;
    private DialogBtnClickListener listener;

    public VerificationDialog(Context context, DialogBtnClickListener listener) {
        super(context, R.style.style_dialog);
        this.listener = listener;
        // The layout is inflated here, so setMsg can be used right after construction.
        setDisplay();
    }

    public void setDisplay() {
        setContentView(R.layout.dialog_alert);
        tv_dialog_msg = (TextView) findViewById(R.id.tv_dialog_msg);
        tv_dialog_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialog_confirm = (TextView) findViewById(R.id.tv_dialog_confirm);

        setProperty();
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        this.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm.setOnClickListener(this);
    }

    public void setMsg(String msg) {
        tv_dialog_msg.setText(msg);
    }

    public void setProperty() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 1.0f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                if (listener != null)
                    listener.onCancel();
                dismiss();
                break;
            case R.id.tv_dialog_confirm:
                if (listener != null)
                    listener.onConfirm();
                dismiss();
                break;
        }
    }
}
