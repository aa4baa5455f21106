// Stand-in for com.inuker.bluetooth (BluetoothKit): notifications of a characteristic.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleGeneralResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
