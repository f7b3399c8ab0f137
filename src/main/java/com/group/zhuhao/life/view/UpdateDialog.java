/*
 * Version update prompt built from a GetVersionResp, which must be non-null because setDisplay
 * reads it during construction. It shows the server version prefixed with v and the update notes,
 * and the update button opens downloadUrl through an ACTION_VIEW intent. updateType 0 makes the
 * update optional: a close button shows, back cancels and tapping update closes the dialog. Any
 * other value forces the update by hiding close, blocking back and leaving the dialog up after the
 * link opens.
 */
package com.group.zhuhao.life.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.bean.response.GetVersionResp;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    Context context;

    TextView tv_service_version;
    TextView tv_dialog_upinfo;
    TextView tv_dialog_update;
    ImageView iv_dialog_close;

    private GetVersionResp resp;

    public UpdateDialog(Context context, GetVersionResp resp) {
        super(context, R.style.style_dialog);

        this.context = context;
        this.resp = resp;
        setDisplay();
    }

    private void setDisplay() {
        setContentView(R.layout.dialog_update);
        setProperty();

        // Outside taps never close it, in either update mode.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        tv_service_version = findViewById(R.id.tv_service_version);
        tv_dialog_upinfo = findViewById(R.id.tv_dialog_upinfo);
        tv_dialog_update = findViewById(R.id.tv_dialog_update);
        iv_dialog_close = findViewById(R.id.iv_dialog_close);

        // For example, updateType 1 hides close and makes the dialog non-cancelable, so the only
        // way forward is the update button.
        if(resp.updateType!=0){
            iv_dialog_close.setVisibility(View.GONE);
            setCancelable(false);
        }else{
            iv_dialog_close.setVisibility(View.VISIBLE);
            setCancelable(true);
        }

        tv_service_version.setText("v" + resp.versionName);
        tv_dialog_upinfo.setText(resp.updateContent);

        tv_dialog_update.setOnClickListener(this);
        iv_dialog_close.setOnClickListener(this);
    }

    private void setProperty() {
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
            case R.id.iv_dialog_close:
                dismiss();
                break;
            case R.id.tv_dialog_update:
                if(resp.updateType==0){
                    dismiss();
                }
                // A null address or no app able to view it throws here; the exception is only
                // printed, so nothing visible happens beyond any earlier dismiss.
                try {
                    Uri uri = Uri.parse(resp.downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
