/*
 * Standalone main that builds the same payload as BTData from fixed inputs and prints what
 * RC4Utils returns. Two helpers turn strings and longs into hex text.
 */
package com.group.zhuhao.life.bluetooth;

import java.io.UnsupportedEncodingException;

public class RC4Test {

    /**
     * Appends each char's hex code without padding or separators, so 'A' gives 41 and a char below
     * 16 gives a single digit.
     */
    public static String strTo16(String s) {
        String str = "";
        for (int i = 0; i < s.length(); i++) {
            int ch = s.charAt(i);
            String hex = Integer.toHexString(ch);
            str = str + hex;
        }
        return str;
    }

    public static String longTo16(Long l){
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

    /**
     * The time 10000000000 pads to 00000002540be400 before it is appended to the fixed id and
     * encrypted with the key.
     */
    public static void main(String[] args) {
        String rkey = "RKEY_PLACEHOLDER";
        String time = "10000000000";
        /**
         * 时间转为16进制
         */
        String time16 = longTo16(Long.parseLong(time));
        String data = null;
        try {
            data = RC4Utils.encryRC4String("A721DE29"+time16, rkey, "utf-8");
            System.out.println("加密后："+data);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


}
