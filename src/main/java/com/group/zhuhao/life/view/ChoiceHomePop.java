/*
 * Bottom popup that lists the user's houses plus an add entry and reports the choice as an index
 * to a listener set through setListener. The constructor derives the height from the list size,
 * builds the adapter over the given list, then inflates the layout. An item tap passes its list
 * position, and the add text passes -1. Until a listener is set, item taps do nothing and the add
 * text only dismisses.
 */
package com.group.zhuhao.life.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.group.zhuhao.life.R;
import com.group.zhuhao.life.adapter.PopHomeAdapter;
import com.group.zhuhao.life.bean.UserHouse;
import com.group.zhuhao.life.listener.OnOptionSelectListener;
import com.group.zhuhao.life.utils.DensityUtils;

import java.util.ArrayList;

/**
 *类描述：选择房子弹窗
 */

public class ChoiceHomePop extends PopupWindow implements View.OnClickListener{

	private int hight;
	private OnOptionSelectListener listener;
	private ArrayList<UserHouse> myData;
	private PopHomeAdapter adapter;

	public void setListener(OnOptionSelectListener listener) {
		this.listener = listener;
	}

	public ChoiceHomePop(Context context, ArrayList<UserHouse> myData){
		super(context);
		this.myData = myData;
		// Allows one extra 56-unit row beyond the items. For example, 3 houses give dp2px of 224,
		// while 7 houses give 448, above the 336 cap.
		hight = DensityUtils.dp2px(context, (myData.size() + 1) * 56);
		int maxHeight = DensityUtils.dp2px(context, 336);
		// Values above the cap, or within 10 below it, snap to the cap. For example, 5 houses give
		// 336, equal to the cap, so the height stays at the cap.
		if (hight >= maxHeight-10) hight = maxHeight;
		adapter = new PopHomeAdapter(context, myData, R.layout.item_report_home);
		initView(context);
	}

	private void initView(Context context){
		View contentView = LayoutInflater.from(context).inflate(R.layout.pop_choice_home, null);

		setContentView(contentView);
		TextView tv_add = contentView.findViewById(R.id.tv_pop_add);
		MyListView listView = contentView.findViewById(R.id.lv_pop);
		tv_add.setOnClickListener(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// With no listener set, an item tap leaves the popup open.
				if (listener != null) {
					dismiss();
					listener.onSelect(position);
				}
			}
		});
		setDisplay();
	}

	private void setDisplay() {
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
			case R.id.tv_pop_add:
				dismiss();
				if (listener != null)
					listener.onSelect(-1);
				break;
		}
	}
}
