/*
 * Wraps one key string; SetRKey carries a list of these.
 */
package com.group.zhuhao.life.bluetooth;

public class RKEY {

    public String RKEY;

    public RKEY(String rkey) {
        this.RKEY = rkey;
    }
}
