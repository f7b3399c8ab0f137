// Stand-in for BluetoothKit (com.inuker.bluetooth.library), which no registry serves: holds the app context.
package com.inuker.bluetooth.library;

import android.content.Context;

public class BluetoothContext {

    private static Context context;

    public static void set(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context get() {
        return context;
    }
}
