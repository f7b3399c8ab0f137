/*
 * Shows a centered, cancelable dialog with a title and a message area but no buttons, so it closes
 * only by back press or an outside tap.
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

public class CommentDialog extends Dialog {

	private TextView tv_title, tv_content;

	public CommentDialog(Context context) {
		super(context, R.style.style_dialog);
		setDisplay();
	}
	
	public void setDisplay() {
		setContentView(R.layout.dialog_comment);
		tv_title = findViewById(R.id.tv_paytitle);
		tv_content = findViewById(R.id.tv_dialog_msg);

		setProperty();
		this.setCancelable(true);
		this.setCanceledOnTouchOutside(true);
		this.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * A String argument selects this overload over Dialog's setTitle(CharSequence), so the window
	 * title is left unset. The call also clears the message text, so each new title starts with an
	 * empty body.
	 */
	public void setTitle(String title){
		tv_title.setText(title);
		tv_content.setText("");
	}

	/**
	 * Keeps the window centered, unshifted and fully opaque.
	 */
	public void setProperty() {
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		lp.alpha = 1.0f;
		lp.gravity = Gravity.CENTER;
		dialogWindow.setAttributes(lp);
	}
}
