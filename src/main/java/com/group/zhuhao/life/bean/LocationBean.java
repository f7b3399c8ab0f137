/*
 * Serializable pair of an int id and a name string.
 */
package com.group.zhuhao.life.bean;

import java.io.Serializable;

public class LocationBean implements Serializable {
    public int id;
    public String name;

}
