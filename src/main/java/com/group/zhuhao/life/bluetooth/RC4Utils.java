package com.group.zhuhao.life.bluetooth;

import java.io.UnsupportedEncodingException;

/**
 * RC4 stream cipher for the door and visitor codes.
 */
public class RC4Utils {

    /**
     * Encrypts data under key (both taken as bytes in the given charset) and returns the result as
     * lower-case hex, two digits per byte.
     */
    public static String encryRC4String(String data, String key, String charset) throws UnsupportedEncodingException {
        byte[] result = rc4(data.getBytes(charset), key.getBytes(charset));
        StringBuilder sb = new StringBuilder();
        for (byte b : result) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] rc4(byte[] input, byte[] key) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        // Key scheduling.
        int j = 0;
        for (int i = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        // Keystream XOR.
        byte[] output = new byte[input.length];
        int i = 0;
        j = 0;
        for (int k = 0; k < input.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            output[k] = (byte) (input[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return output;
    }
}
