// Stand-in device for BluetoothKit: a simulated BLE door lock, the only device the stand-in BluetoothClient reaches.
package com.inuker.bluetooth.library;

import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.UUID;

/**
 * Settings: install(name, mac, secretKey) puts a lock in range, remove() takes it away. The lock
 * answers CmdCode 1 with a fresh Random and CmdCode 2 by RC4-decrypting BTData (hex) with its key:
 * CmdStatus 1 and openCount++ when the text starts with the Random it issued last.
 */
public class SimulatedLock {

    public static final String DEFAULT_NAME = "C6U123";
    public static final String DEFAULT_MAC = "D4:36:39:C6:12:30";
    public static final String DEFAULT_SECRET_KEY = "A1B2C3D4E5F60718";
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTER = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final int PACKET = 20;

    public static boolean present;
    public static String name;
    public static String mac;
    public static String secretKey;
    /** Times the door has been opened. */
    public static int openCount;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final SecureRandom random = new SecureRandom();
    private static String connectedMac;
    private static BleNotifyResponse notifyResponse;
    private static final StringBuilder inbox = new StringBuilder();
    private static String issuedRandom;

    static {
        install(DEFAULT_NAME, DEFAULT_MAC, DEFAULT_SECRET_KEY);
    }

    public static void install(String lockName, String lockMac, String lockKey) {
        name = lockName;
        mac = lockMac;
        secretKey = lockKey;
        present = true;
        openCount = 0;
        disconnect(connectedMac);
    }

    public static void remove() {
        present = false;
        disconnect(connectedMac);
    }

    static boolean connect(String address) {
        if (!present || address == null || !address.equalsIgnoreCase(mac)) return false;
        disconnect(connectedMac);
        connectedMac = address;
        return true;
    }

    static void disconnect(String address) {
        if (connectedMac == null || !connectedMac.equalsIgnoreCase(address)) return;
        connectedMac = null;
        notifyResponse = null;
        inbox.setLength(0);
        issuedRandom = null;
    }

    static BleGattProfile profile() {
        return new BleGattProfile(Collections.singletonList(
                new BleGattService(SERVICE, Collections.singletonList(new BleGattCharacter(CHARACTER)))));
    }

    static boolean setNotify(String address, UUID service, UUID character, BleNotifyResponse response) {
        if (!reaches(address, service, character)) return false;
        notifyResponse = response;
        return true;
    }

    static boolean receive(String address, UUID service, UUID character, byte[] value) {
        if (!reaches(address, service, character)) return false;
        inbox.append(new String(value, StandardCharsets.UTF_8));
        if (isComplete(inbox)) {
            String command = inbox.toString();
            inbox.setLength(0);
            send(answer(command));
        }
        return true;
    }

    private static boolean reaches(String address, UUID service, UUID character) {
        return connectedMac != null && connectedMac.equalsIgnoreCase(address)
                && SERVICE.equals(service) && CHARACTER.equals(character);
    }

    private static boolean isComplete(CharSequence s) {
        int depth = 0;
        boolean inString = false;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') i++;
                else if (c == '"') inString = false;
            } else if (c == '"') inString = true;
            else if (c == '{' || c == '[') depth++;
            else if (c == '}' || c == ']') depth--;
        }
        return depth == 0 && s.length() > 0 && s.charAt(s.length() - 1) == '}';
    }

    private static String answer(String command) {
        int code = 0;
        String head = "{\"ViewId\":\"\"";
        boolean ok = false;
        try {
            JSONObject req = new JSONObject(command);
            code = req.optInt("CmdCode");
            head = "{\"ViewId\":" + JSONObject.quote(req.optString("ViewId"));
            if (code == 1) {
                issuedRandom = String.format("%08X", random.nextInt());
                return head + ",\"CmdCode\":1,\"CmdStatus\":1,\"CmdParams\":[{\"Random\":\"" + issuedRandom + "\"}]}";
            }
            if (code == 2 && issuedRandom != null) {
                String btData = req.getJSONArray("CmdParams").getJSONObject(0).getString("BTData");
                ok = decrypt(btData).startsWith(issuedRandom);
            }
        } catch (JSONException | IllegalArgumentException e) {
            ok = false;
        }
        if (code == 2) issuedRandom = null;
        if (ok) openCount++;
        return head + ",\"CmdCode\":" + code + ",\"CmdStatus\":" + (ok ? 1 : 0) + ",\"CmdParams\":\"\"}";
    }

    /** Sends a reply as notifications of at most 20 characters; the last one is kept at least 3 long. */
    private static void send(String reply) {
        final BleNotifyResponse target = notifyResponse;
        if (target == null) return;
        int start = 0;
        while (start < reply.length()) {
            int end = Math.min(start + PACKET, reply.length());
            if (end < reply.length() && reply.length() - end < 3) end = reply.length() - 3;
            final byte[] packet = reply.substring(start, end).getBytes(StandardCharsets.UTF_8);
            handler.post(() -> {
                if (notifyResponse == target) target.onNotify(SERVICE, CHARACTER, packet);
            });
            start = end;
        }
    }

    private static String decrypt(String hex) {
        if (hex.length() % 2 != 0) throw new IllegalArgumentException(hex);
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException(hex);
            data[i] = (byte) (hi << 4 | lo);
        }
        return new String(rc4(secretKey.getBytes(StandardCharsets.UTF_8), data), StandardCharsets.UTF_8);
    }

    private static byte[] rc4(byte[] key, byte[] data) {
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) s[i] = i;
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i]; s[i] = s[j]; s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
