// Stand-in for BluetoothKit (com.inuker.bluetooth.library): connect options; the stand-in client neither retries
// nor discovers services, so it keeps only the connect timeout.
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {

    private int connectTimeout = 10000;

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public static class Builder {

        private final BleConnectOptions options = new BleConnectOptions();

        public Builder setConnectRetry(int retry) {
            return this;
        }

        public Builder setConnectTimeout(int timeout) {
            options.connectTimeout = timeout;
            return this;
        }

        public Builder setServiceDiscoverRetry(int retry) {
            return this;
        }

        public Builder setServiceDiscoverTimeout(int timeout) {
            return this;
        }

        public BleConnectOptions build() {
            return options;
        }
    }
}
