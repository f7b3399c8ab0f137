/*
 * Centred progress dialog showing a single changeable text line. setDisplay, called from the
 * constructor, inflates the layout, finds the label and positions the window, so setMsg works as
 * soon as the object exists.
 */
package com.group.zhuhao.life.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.group.zhuhao.life.R;

public class LoadingDialog extends Dialog{

    TextView tvLoading;

    public LoadingDialog(Context context) {
        super(context, R.style.style_dialog);
        setDisplay();
    }

    public void setDisplay() {
        setContentView(R.layout.dialog_loading);

        tvLoading = findViewById(R.id.tv_loading);

        setProperty();

        // Back press can dismiss it, but taps outside cannot, so a stray touch doesn't hide the
        // loading state.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Only changes the text; show must still be called separately.
     */
    public void setMsg(String msg){
        tvLoading.setText(msg);
    }

    public void setProperty() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.alpha = 1f;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }
}
