/*
 * Wraps an ArrayList of NoticeBean in its single public list field.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class NoticeResp {

    public ArrayList<NoticeBean> list;

}
