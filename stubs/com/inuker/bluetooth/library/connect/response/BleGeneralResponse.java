// Stand-in for com.inuker.bluetooth (BluetoothKit): a result code only (0 = success).
package com.inuker.bluetooth.library.connect.response;

public interface BleGeneralResponse {
    void onResponse(int code);
}
