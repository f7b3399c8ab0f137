/*
 * Shows a centered, cancelable dialog that offers a phone number. Tapping the number text acts as
 * confirm: it calls the listener, if one is set, and dismisses. The cancel text, back press and
 * outside taps only dismiss. Views are bound in the constructor, so setTel may be called right
 * after construction.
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

public class CallDialog extends Dialog implements View.OnClickListener{

	private TextView tv_dialog_msg, tv_dialog_cancel;
	private DialogBtnClickListener listener;

	public CallDialog(Context context, DialogBtnClickListener listener) {
		super(context, R.style.style_dialog);
		this.listener = listener;
		setDisplay();
	}
	
	public void setDisplay() {
		setContentView(R.layout.dialog_call);
		tv_dialog_msg = findViewById(R.id.tv_dialog_msg);
		tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);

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
		// The message view doubles as the confirm button, so it takes clicks too.
		tv_dialog_msg.setOnClickListener(this);
	}

	/**
	 * Sets the text of the tappable number view; nothing here formats or checks it.
	 */
	public void setTel(String tel) {
		tv_dialog_msg.setText(tel);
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
			dismiss();
			break;
		// A tap on the number calls the listener first, then dismisses.
		case R.id.tv_dialog_msg:
			if (listener != null)
				listener.onConfirm();
			dismiss();
			break;
		}
	}
	
	public void setListener(DialogBtnClickListener listener) {
		this.listener = listener;
	}
}
