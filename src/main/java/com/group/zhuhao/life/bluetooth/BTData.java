/*
 * Encrypts the view id followed by the timestamp as 16 hex digits, using RC4Utils under the given
 * key, and stores the result in BTData. The key is kept beside it in a transient field.
 */
package com.group.zhuhao.life.bluetooth;

import com.group.zhuhao.life.utils.LogUtils;

import java.io.UnsupportedEncodingException;

public class BTData {

    public String BTData;
    public transient String Rkey;

    public BTData(String viewId,String Rkey,String timeStamp){

        String time16 = longTo16(Long.parseLong(timeStamp));
        LogUtils.e("加密前："+time16);

        this.Rkey = Rkey;
        String data = null;
        try {
            data = RC4Utils.encryRC4String(viewId+time16, Rkey, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        this.BTData = data;

    }

    /**
     * Left-pads Long.toHexString output to 16 digits, and negative values already give 16. For
     * example, 255 becomes 00000000000000ff.
     */
    public String longTo16(Long l){
        // 转化成16进制
        String hexString = Long.toHexString(l);
        if (hexString.length() < 16) {
            int count = 16 - hexString.length();
            String zeros = "";
            for (int i = 0; i < count; i++) {
                zeros += "0";
            }
            hexString = zeros + hexString;
        }
        return hexString;
    }

}
