/*
 * Callbacks from a member list row, for deleting or reviewing the entry at position.
 */
package com.group.zhuhao.life.listener;

/**
 * 成员列表操作回调：删除，或审核（examineFlag "2" 通过，"3" 拒绝）。
 */
public interface OnDelListener {

    void doDel(int position);

    void doExamine(int position, String examineFlag);
}
