/*
 * Single callback that reports the index of the option the user picked.
 */
package com.group.zhuhao.life.listener;

/**
 * 列表/选择器选中回调，position 为选中项下标。
 */
public interface OnOptionSelectListener {

    void onSelect(int position);
}
