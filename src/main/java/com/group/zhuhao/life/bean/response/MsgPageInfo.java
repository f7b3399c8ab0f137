/*
 * Wraps a MsgGroupBean list that is null until assigned.
 */
package com.group.zhuhao.life.bean.response;

import com.group.zhuhao.life.bean.MsgGroupBean;

import java.util.ArrayList;

public class MsgPageInfo {
    public ArrayList<MsgGroupBean> list;
}
