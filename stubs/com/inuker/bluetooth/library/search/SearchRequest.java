// Stand-in for com.inuker.bluetooth (BluetoothKit): a BLE search of the given length.
package com.inuker.bluetooth.library.search;

public class SearchRequest {
    public static class Builder {
        /**
         * The duration is ignored, where BluetoothKit adds a timed BLE scan.
         */
        public Builder searchBluetoothLeDevice(int duration) { return this; }
        public SearchRequest build() { return new SearchRequest(); }
    }
}
