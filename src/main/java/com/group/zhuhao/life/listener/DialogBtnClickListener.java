/*
 * Callback pair for a dialog's buttons; implementers must supply only onConfirm.
 */
package com.group.zhuhao.life.listener;

/**
 * 弹窗按钮点击回调。onCancel 默认为空，只需要时再覆盖。
 */
public interface DialogBtnClickListener {

    void onConfirm();

    default void onCancel() {
    }
}
