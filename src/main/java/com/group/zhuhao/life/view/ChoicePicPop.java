/*
 * Full-width popup offering two picture sources and a cancel entry. The constructor fixes the
 * height, inflates the layout and routes the three entries to onClick, which dismisses first. The
 * picture entry then passes 0 and the camera entry passes 1 to the listener, while cancel reports
 * nothing.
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
 *类描述：选择图片弹窗
 */

public class ChoicePicPop extends PopupWindow implements View.OnClickListener{

	private int hight;
	private OnOptionSelectListener listener;

	public ChoicePicPop(Context context, OnOptionSelectListener listener){
		super(context);
		// Height from DensityUtils.dp2px of 170, independent of the inflated content.
		hight = DensityUtils.dp2px(context, 170);
		this.listener = listener;
		initView(context);
	}

	private void initView(Context context){
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choice_head, null);
		setContentView(contentView);
		contentView.findViewById(R.id.tv_pop_pic).setOnClickListener(this);
		contentView.findViewById(R.id.tv_pop_camera).setOnClickListener(this);
		contentView.findViewById(R.id.tv_pop_cancel).setOnClickListener(this);
		setDisplay();
	}

	private void setDisplay() {
		// Outside taps close the popup without any callback, the same as the cancel entry.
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
			case R.id.tv_pop_pic:
				dismiss();
				if (listener != null)
					listener.onSelect(0);
				break;
			case R.id.tv_pop_camera:
				dismiss();
				if (listener != null)
					listener.onSelect(1);
				break;
			case R.id.tv_pop_cancel:
				dismiss();
				break;
		}
	}
}
