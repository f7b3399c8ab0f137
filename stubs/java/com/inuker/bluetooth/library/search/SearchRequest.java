// Stand-in for BluetoothKit (com.inuker.bluetooth.library): a scan made of timed BLE search tasks.
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private int duration;

    public int getDuration() {
        return duration;
    }

    public static class Builder {

        private final SearchRequest request = new SearchRequest();

        public Builder searchBluetoothLeDevice(int duration, int times) {
            request.duration += duration * times;
            return this;
        }

        public SearchRequest build() {
            return request;
        }
    }
}
