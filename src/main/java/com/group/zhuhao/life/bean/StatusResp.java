/*
 * Carries a single int value in its public data field.
 */
package com.group.zhuhao.life.bean;

public class StatusResp {
    public int data;
}
