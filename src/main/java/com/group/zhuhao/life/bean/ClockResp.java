/*
 * Wraps an ArrayList of ClockInfo records in a field named success.
 */
package com.group.zhuhao.life.bean;

import java.util.ArrayList;

public class ClockResp {
    public ArrayList<ClockInfo> success;

}
