/*
 * Static helpers that read device and network state from Android system services: connection type,
 * Wi-Fi IP, BSSID and SSID, the first non-loopback IPv4 address, a MAC address and the navigation
 * bar height. getSSID depends on getNetConnType, getMacAddress falls back to loadFileAsString,
 * which delegates to loadReaderAsString, and getNavigationBarHeight asks
 * checkDeviceHasNavigationBar. The class keeps no state, and most failures are caught and logged,
 * leaving an empty string, null or zero.
 */
package com.group.zhuhao.life.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.List;

/**
 * APP设备信息工具类.
 */
public class DeviceUtils {

    /**
     * 当前手机连接的网络类型
     *
     * @return 0 无网络, 1 WIFI, 2 移动网络
     */
    public static int getNetConnType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo, wifiNetInfo;
        if (connectivityManager != null) {
            mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Both infos null means the manager knows neither network type, which counts as no
            // network.
            if (mobNetInfo == null && wifiNetInfo == null) {
                return 0;
            } else if (mobNetInfo != null &&
                    (mobNetInfo.getState() == NetworkInfo.State.CONNECTED || mobNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                // Mobile is tested before Wi-Fi, so with both connected the result is 2;
                // CONNECTING counts the same as CONNECTED.
                return 2;
            } else if (wifiNetInfo != null
                    && (wifiNetInfo.getState() == NetworkInfo.State.CONNECTED || wifiNetInfo.getState() == NetworkInfo.State.CONNECTING)) {
                return 1;
            }
        }
        // Reached when the manager is null or neither network is up, e.g. mobile null and Wi-Fi
        // DISCONNECTED.
        return 0;
    }

    /**
     * 获取手机IMEI码
     *
     * @param context 上下文
     * @return 始终为 null
     */
    public static String getIMEI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return null;
    }

    /**
     * 获取手机IMSI码
     *
     * @param context 上下文
     * @return 始终为 null
     */
    public static String getIMSI(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        return null;
    }

    /**
     * 获取wifi的ip地址
     */
    public static String getIpAddressForWiFi(Context context) {
        // Stays empty only when the service or connection info is missing; an address int of 0
        // formats as 0.0.0.0.
        String ip = "";
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifi_service != null) {
            WifiInfo wifiinfo = wifi_service.getConnectionInfo();
            if (wifiinfo != null) {
                int ipAddress = wifiinfo.getIpAddress();

                ip = String.format("%d.%d.%d.%d",
                        (ipAddress & 0xff),
                        (ipAddress >> 8 & 0xff),
                        (ipAddress >> 16 & 0xff),
                        (ipAddress >> 24 & 0xff));
            }
        }
        return ip;
    }

    /**
     * 得到当前手机本地IP地址
     */
    public static String getLocalIpAddress() {
        try {
            // Interfaces are walked in enumeration order and the first match is returned, so the
            // result depends on that order when several interfaces are up.
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                // Skipping usbnet0 keeps its addresses out of the result even if it is listed
                // first.
                if (intf.getName().equals("usbnet0")) {
                    continue;
                }
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // 如果不是回环地址
                    if (!inetAddress.isLoopbackAddress()) {
                        // IPv6 addresses are passed over; an Inet4Address is returned as dotted
                        // text from getHostAddress.
                        if (inetAddress instanceof Inet4Address) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.e("TAG", e.toString());
        }
        // null when no interface has a non-loopback IPv4 address or enumeration throws
        // SocketException.
        return null;
    }

    /**
     * 获取当前WIFI网络BSSID
     */
    public static String getBSSID(Context context) {
        // Stays null when the service or connection info is missing; otherwise the BSSID is passed
        // through unchanged.
        String strBSSID = null;
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        if (wifi_service != null) {
            WifiInfo wifiInfo = wifi_service.getConnectionInfo();
            if (wifiInfo != null) {
                strBSSID = wifiInfo.getBSSID();
            }
        }
        return strBSSID;
    }

    /**
     * 获取当前WIFI网络SSID 明文ssid
     */
    public static String getSSID(Context context) {
        // Wi-Fi is queried only when getNetConnType returns 1; because mobile wins there, a device
        // on both networks gets an empty string.
        if (getNetConnType(context) == 1) {
            WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifi_service != null) {
                WifiInfo wifiInfo = wifi_service.getConnectionInfo();

                if (wifiInfo != null) {
                    String strSsid = wifiInfo.getSSID();
                    // A leading quote is taken as wrapping, so the first and last characters are
                    // dropped: "Home" becomes Home.
                    if (strSsid != null && (strSsid.indexOf("\"") == 0)) {
                        strSsid = strSsid.substring(1, strSsid.length() - 1);
                    }
                    return strSsid;
                }
            }
        }
        // Empty string when not on Wi-Fi or when the service or connection info is unavailable.
        return "";

    }

    /**
     * 获取当前WiFi 明文ssid
     */
    public static String getConfiguredSSID(Context context) {
        String ssid = "";
        WifiManager wifi_service = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (wifi_service == null) {
            return ssid;
        }
        WifiInfo wifi = wifi_service.getConnectionInfo();
        // The current connection's network id is matched against the saved configurations; if
        // several match the last wins, and no match leaves the empty string.
        int netId = wifi.getNetworkId();
        List<WifiConfiguration> configuredNetworks = wifi_service.getConfiguredNetworks();
        for (WifiConfiguration wifiConfiguration : configuredNetworks) {
            if (wifiConfiguration.networkId == netId) {
                ssid = wifiConfiguration.SSID;
            }
        }

        // Every double quote is removed, not only a surrounding pair.
        if (!TextUtils.isEmpty(ssid)) {
            if (ssid.contains("\"")) {
                return ssid.replace("\"", "");
            } else {
                return ssid;
            }
        }
        return ssid;
    }

    /**
     * 获取Mac地址
     */
    public static String getMacAddress(Context context) {
        // 获取mac地址：
        String macAddress = "";

        InputStreamReader in = null;

        try {
            // Runs cat as a separate process to read the wlan0 address from sysfs.
            Process exec = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address ");
            in = new InputStreamReader(exec.getInputStream());
            LineNumberReader contents = new LineNumberReader(in);

            String text = "";
            // Stops on the first non-null line or at end of stream, so at most one trimmed line is
            // kept; this value keeps its original case.
            while (text != null) {
                text = contents.readLine();

                if (text != null) {
                    macAddress = text.trim();
                    break;
                }
            }
            contents.close();
            exec.destroy();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when wlan0 gave nothing: read the eth0 file, upper-case it and keep 17
        // characters, the length of six hex pairs with colons, e.g. 00:11:22:33:44:55; a shorter
        // file throws, is printed, and the value stays empty.
        if (macAddress == null || "".equals(macAddress)) {
            try {
                macAddress = loadFileAsString("/sys/class/net/eth0/address").toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Empty string when both sources fail.
        return macAddress;
    }

    /**
     * FileReader decodes with the platform default charset; exceptions propagate to the caller.
     */
    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    /**
     * Appends 4096-char chunks until read returns -1; the reader is not closed here, so the caller
     * owns it.
     */
    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }


    /**
     * 获取系统虚拟按键高度
     */
    public static int getNavigationBarHeight(Context context) {
        // Stays 0 unless the framework dimen exists and a bar is reported; the height is in pixels
        // from getDimensionPixelSize.
        int result = 0;
        Resources res = context.getResources();
        // getIdentifier returns 0 for an unknown name, hence the > 0 test.
        int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0 && checkDeviceHasNavigationBar(context)) {
            //获取NavigationBar的高度
            result = res.getDimensionPixelSize(resourceId);
            LogUtils.e("AppInfo", "navigation_bar_height" + result);
        }
        return result;
    }

    //判断是否存在NavigationBar
    private static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework config_showNavigationBar flag, then lets the qemu.hw.mainkeys
        // system property override it.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            // SystemProperties is a hidden class, so it is reached by reflection; get is static,
            // so the Class passed to invoke as receiver is ignored.
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // Property value 1 forces no bar and 0 forces a bar; any other value keeps the
            // resource flag.
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            // On any reflection failure the resource flag is returned as is.
            e.printStackTrace();
        }
        return hasNavigationBar;

    }

}
