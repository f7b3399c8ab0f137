/*
 * Shows a centered, cancelable confirmation dialog with a message and two buttons. The constructor
 * inflates the layout and wires the clicks at once, so the text and color setters work right after
 * construction. Confirm calls the listener, if one is set, and then dismisses. Cancel, back press
 * and outside taps only dismiss.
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

public class AlertDialog extends Dialog implements View.OnClickListener{

	private TextView tv_dialog_msg, tv_dialog_cancel, tv_dialog_confirm;
	private DialogBtnClickListener listener;

	/**
	 * The listener may be null; confirm then only dismisses.
	 */
	public AlertDialog(Context context, DialogBtnClickListener listener) {
		super(context, R.style.style_dialog);
		this.listener = listener;
		setDisplay();
	}
	
	public void setDisplay() {
		setContentView(R.layout.dialog_alert);
		tv_dialog_msg = findViewById(R.id.tv_dialog_msg);
		tv_dialog_cancel = findViewById(R.id.tv_dialog_cancel);
		tv_dialog_confirm = findViewById(R.id.tv_dialog_confirm);

		// Centers the window with zero offset and full opacity before the cancel rules are set.
		setProperty();
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		// Back press and outside taps cancel the dialog, and this handler dismisses it without
		// calling the listener.
		this.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});
		tv_dialog_cancel.setOnClickListener(this);
		tv_dialog_confirm.setOnClickListener(this);
	}

	/**
	 * Relies on the views bound in setDisplay, which the constructor has already run.
	 */
	public void setCancleText(String text){
		tv_dialog_cancel.setText(text);
	}

	public void setConfirmText(String text){
		tv_dialog_confirm.setText(text);
	}

	public void setMsg(String msg) {
		tv_dialog_msg.setText(msg);
	}
	
	public void setMsgColor(int color) {
		tv_dialog_msg.setTextColor(color);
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
		case R.id.tv_dialog_confirm:
			// The listener runs before dismiss, so it sees the dialog still showing.
			if (listener != null)
				listener.onConfirm();
			dismiss();
			break;
		}
	}
	
	/**
	 * Replaces the listener used on the next confirm tap; null turns the callback off.
	 */
	public void setListener(DialogBtnClickListener listener) {
		this.listener = listener;
	}
}
