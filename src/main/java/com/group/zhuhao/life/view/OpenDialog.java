/*
 * Progress dialog for a door-opening attempt with two visual states. In the loading state the top
 * title uses the main colour, the loading bottom bar shows and the drawable plays as an animated
 * GIF; in the failure state the title turns red, the failure bar shows and Glide loads the same
 * drawable as a still bitmap. Construction builds the view and starts in the loading state, and
 * callers switch with setLoading and setFail. Retry forwards to the listener, and the tips link
 * closes the dialog and opens a web page.
 */
package com.group.zhuhao.life.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.activity.WebViewActivity;
import com.group.zhuhao.life.listener.DialogBtnClickListener;
import com.group.zhuhao.life.utils.glide.GlideApp;

public class OpenDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for colour lookups, Glide loading and starting the web page activity.
     */
    private Context context;

    private TextView tv_dialog_top;
    private TextView tv_dialog_notice;
    private TextView tv_dialog_retry;
    private ImageView ivGif;

    private DialogBtnClickListener listener;

    public OpenDialog(Context context, DialogBtnClickListener listener) {
        super(context, R.style.style_dialog);
        this.context = context;
        this.listener = listener;
        setDisplay();
    }

    public void setDisplay() {
        setContentView(R.layout.dialog_opendoor);

        tv_dialog_top = findViewById(R.id.tv_open_dialog_top);
        tv_dialog_retry = findViewById(R.id.tv_open_retry);
        tv_dialog_notice = findViewById(R.id.tv_open_pwd);
        ivGif = findViewById(R.id.iv_open_gif);

        setProperty();

        setCancelable(true);
        // Back can cancel, but outside taps are ignored so the result stays visible.
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });

        tv_dialog_retry.setOnClickListener(this);
        tv_dialog_notice.setOnClickListener(this);

        setLoading();
    }

    public void setLoading() {
        tv_dialog_top.setTextColor(ContextCompat.getColor(context, R.color.color_main));
        tv_dialog_top.setText("正在开门中");
        findViewById(R.id.layout_open_bottom_load).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_open_bottom_fail).setVisibility(View.GONE);
        // Loading with asGif animates the resource; setFail loads it asBitmap into the same view,
        // which replaces the animation with a static frame.
        GlideApp.with(context)
                .asGif()
                .load(R.drawable.home_open)
                .into(ivGif);
    }

    public void setFail() {
        tv_dialog_top.setTextColor(ContextCompat.getColor(context, R.color.red));
        tv_dialog_top.setText("开门失败");
        findViewById(R.id.layout_open_bottom_load).setVisibility(View.GONE);
        findViewById(R.id.layout_open_bottom_fail).setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .asBitmap()
                .load(R.drawable.home_open)
                .into(ivGif);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_pwd:
                dismiss();
                // Closes first, then opens WebViewActivity with a title and page address passed
                // under the extras webTitle and URL.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("webTitle", "门禁小贴士");
                intent.putExtra("URL", "https://www.lifeapp.example:8443/AppShare/door.html");
                context.startActivity(intent);
                break;
            case R.id.tv_open_retry:
                // Retry leaves the dialog open and in its current state; only the listener reacts,
                // and setLoading is not called here.
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public void setListener(DialogBtnClickListener listener) {
        this.listener = listener;
    }
}
