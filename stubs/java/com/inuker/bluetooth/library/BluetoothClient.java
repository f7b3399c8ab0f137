// Stand-in for BluetoothKit's BluetoothClient (com.inuker.bluetooth.library): the radio reaches only SimulatedLock.
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static com.inuker.bluetooth.library.Constants.REQUEST_FAILED;
import static com.inuker.bluetooth.library.Constants.REQUEST_SUCCESS;

public class BluetoothClient {

    /** Bluetooth state used only where the platform has no adapter. */
    private static boolean bluetoothOpened;
    private static final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private static final long ADVERTISE_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchResponse searchResponse;
    private Runnable searchStop;

    public BluetoothClient(Context context) {
    }

    public boolean isBluetoothOpened() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter this stub answers from a static flag, where the library would report
        // Bluetooth as off.
        return adapter != null ? adapter.isEnabled() : bluetoothOpened;
    }

    public boolean openBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        boolean ok = adapter != null ? adapter.enable() : (bluetoothOpened = true);
        final boolean opened = isBluetoothOpened();
        // Listeners are told at once with the state read after enable(), whereas the library
        // relays the system's state-change broadcast.
        handler.post(() -> {
            for (BluetoothStateListener l : new ArrayList<>(stateListeners)) {
                l.onBluetoothStateChanged(opened);
            }
        });
        return ok;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public void search(SearchRequest request, final SearchResponse response) {
        searchResponse = response;
        handler.post(response::onSearchStarted);
        // The search can find only the simulated lock, reported once after 100 ms, instead of
        // scanning real devices.
        if (isBluetoothOpened() && SimulatedLock.present) {
            final SearchResult result = new SearchResult(SimulatedLock.name, SimulatedLock.mac);
            handler.postDelayed(() -> {
                if (searchResponse == response) response.onDeviceFounded(result);
            }, ADVERTISE_INTERVAL);
        }
        searchStop = () -> {
            searchResponse = null;
            response.onSearchStopped();
        };
        handler.postDelayed(searchStop, request.getDuration());
    }

    public void stopSearch() {
        final SearchResponse response = searchResponse;
        if (response == null) return;
        searchResponse = null;
        handler.removeCallbacks(searchStop);
        handler.post(response::onSearchCanceled);
    }

    public void connect(String mac, BleConnectOptions options, final BleConnectResponse response) {
        if (isBluetoothOpened() && SimulatedLock.connect(mac)) {
            handler.post(() -> response.onResponse(REQUEST_SUCCESS, SimulatedLock.profile()));
        } else {
            handler.postDelayed(() -> response.onResponse(REQUEST_FAILED, null), options.getConnectTimeout());
        }
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        final int code = SimulatedLock.setNotify(mac, service, character, response) ? REQUEST_SUCCESS : REQUEST_FAILED;
        handler.post(() -> response.onResponse(code));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        final byte[] data = value.clone();
        handler.post(() -> response.onResponse(
                SimulatedLock.receive(mac, service, character, data) ? REQUEST_SUCCESS : REQUEST_FAILED));
    }

    public void disconnect(String mac) {
        SimulatedLock.disconnect(mac);
    }
}
