// Stand-in for com.inuker.bluetooth (BluetoothKit): a result code (0 = success) with data.
package com.inuker.bluetooth.library.connect.response;

public interface BleResponse<T> {
    void onResponse(int code, T data);
}
