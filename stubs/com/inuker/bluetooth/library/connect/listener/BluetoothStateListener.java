// Stand-in for com.inuker.bluetooth (BluetoothKit): Bluetooth switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
