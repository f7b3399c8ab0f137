/*
 * Wraps an ArrayList of PointHistory entries in its single public list field.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class PointHistoryResp {

    public ArrayList<PointHistory> list;

}
