/*
 * Holds one guid string.
 */
package com.group.zhuhao.life.bean.response;

public class FaceUid {
    public String guid;
}
