// Stand-in for BluetoothKit (com.inuker.bluetooth.library): write callback.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {

    void onResponse(int code);
}
