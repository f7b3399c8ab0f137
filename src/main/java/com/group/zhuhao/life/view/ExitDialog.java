/*
 * Confirmation dialog with a message and two text buttons, centred on screen with the shared
 * dialog style. The constructor inflates the layout and wires everything at once, so the text and
 * colour setters can be called right after construction. The confirm button reports to the
 * DialogBtnClickListener before closing, while the cancel button, back press and outside taps just
 * close it.
 */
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

public class ExitDialog extends Dialog implements View.OnClickListener {

    private TextView tv_dialog_msg;
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_confirm;

    /**
     * May be null, in which case confirm only dismisses; it can be replaced later through
     * setListener.
     */
    private DialogBtnClickListener listener;

    public ExitDialog(Context context, DialogBtnClickListener listener) {
        super(context, R.style.style_dialog);
        this.listener = listener;
        setDisplay();
    }

    public void setDisplay() {
        setContentView(R.layout.dialog_exit);

        tv_dialog_msg = findViewById(R.id.tv_dialog_msg);
        tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
        tv_dialog_confirm = findViewById(R.id.tv_dialog_confirm);

        setProperty();

        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        tv_dialog_cancel.setOnClickListener(this);
        tv_dialog_confirm.setOnClickListener(this);
    }

    public void setCancleText(String text) {
        tv_dialog_cancel.setText(text);
    }

    public void setConfirmText(String text) {
        tv_dialog_confirm.setText(text);
    }

    public void setMsg(String msg) {
        tv_dialog_msg.setText(msg);
    }

    public void setMsgColor(int color) {
        tv_dialog_msg.setTextColor(color);
    }

    /**
     * Must run after setContentView has given the window its content; it clears any offset and
     * transparency so the window sits fully opaque in the centre.
     */
    public void setProperty() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            // The listener is called first, and the dialog closes whether or not a listener is
            // set.
            case R.id.tv_dialog_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
        }
    }

    public void setListener(DialogBtnClickListener listener) {
        this.listener = listener;
    }
}
