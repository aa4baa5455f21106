// Stand-in for com.inuker.bluetooth (BluetoothKit): connection options (kept, the stand-in connects at once).
package com.inuker.bluetooth.library.connect.options;

public class BleConnectOptions {
    public static class Builder {
        /**
         * Each setter ignores its value, where BluetoothKit uses these for connect retries and
         * timeouts.
         */
        public Builder setConnectRetry(int retry) { return this; }
        public Builder setConnectTimeout(int timeout) { return this; }
        public Builder setServiceDiscoverRetry(int retry) { return this; }
        public Builder setServiceDiscoverTimeout(int timeout) { return this; }
        public BleConnectOptions build() { return new BleConnectOptions(); }
    }
}
