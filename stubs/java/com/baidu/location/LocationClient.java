// Stand-in for the Baidu location SDK (com.baidu.location): the positioning device; start() delivers one fix.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    /** Settings: where the simulated device is (bd09ll) and how accurate the fix is, in metres. */
    public static double latitude = 39.915119;
    public static double longitude = 116.403963;
    public static float radius = 30f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Posts a single GPS-type fix at the static coordinates. The SDK's client locates the device
     * instead and, with a scan span set, repeats fixes.
     */
    public void start() {
        final BDLocation fix = new BDLocation();
        fix.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        fix.locType = BDLocation.TypeGpsLocation;
        fix.latitude = latitude;
        fix.longitude = longitude;
        fix.radius = radius;
        handler.post(() -> {
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                l.onReceiveLocation(fix);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
