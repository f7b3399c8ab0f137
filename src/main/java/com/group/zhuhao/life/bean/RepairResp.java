/*
 * Wraps an ArrayList of RepairBean in its single public list field.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class RepairResp {

    public ArrayList<RepairBean> list;

}
