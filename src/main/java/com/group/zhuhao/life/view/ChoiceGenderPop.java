/*
 * Full-width popup with three gender options that reports the picked option as an index. The
 * constructor sizes the height, inflates the layout and wires each option to onClick. onClick
 * dismisses the popup, then passes 0 for women, 1 for man or 2 for other to the listener.
 */
package com.group.zhuhao.life.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DensityUtils;

/**
 *类描述：选择性别弹窗
 */

public class ChoiceGenderPop extends PopupWindow implements View.OnClickListener{

	private int hight;
	private OnOptionSelectListener listener;

	public ChoiceGenderPop(Context context, OnOptionSelectListener listener){
		super(context);
		// Fixed height from DensityUtils.dp2px of 227; it does not depend on the inflated content.
		hight = DensityUtils.dp2px(context, 227);
		this.listener = listener;
		initView(context);
	}

	private void initView(Context context){
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choice_gender, null);
		setContentView(contentView);
		contentView.findViewById(R.id.tv_pop_women).setOnClickListener(this);
		contentView.findViewById(R.id.tv_pop_man).setOnClickListener(this);
		contentView.findViewById(R.id.tv_pop_other).setOnClickListener(this);
		setDisplay();
	}

	private void setDisplay() {
		// Focusable and outside-touchable, so a tap outside closes it. The transparent drawable
		// lets the layout's own background show through.
		setOutsideTouchable(true);
		setFocusable(true);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(hight);
		setAnimationStyle(R.style.pop_bottom_show);
		//设置弹出窗体的透明背景
		ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.tv_pop_women:
				// Dismiss comes first, so the listener runs with the popup already closed; a null
				// listener just closes it.
				dismiss();
				if (listener != null)
					listener.onSelect(0);
				break;
			case R.id.tv_pop_man:
				dismiss();
				if (listener != null)
					listener.onSelect(1);
				break;
			case R.id.tv_pop_other:
				dismiss();
				if (listener != null)
					listener.onSelect(2);
				break;
		}
	}
}
