/*
 * Holds shared state for adding a device: the Bluetooth devices found so far, the one that was
 * chosen, and the V3 data. It also holds a single listener that is told after each device is
 * added.
 */
package com.synevex.guangchun.config

import android.bluetooth.BluetoothDevice

/**
 * 添加设备流程的共享数据：蓝牙搜索结果、选中的蓝牙设备、V3 二维码信息
 */
object AddDeviceManager {
    var selectBle: BluetoothDevice? = null

    val bleList = mutableListOf<BluetoothDevice>()

    private var addCallback: (() -> Unit)? = null

    var v3Bean: V3Bean? = null

    @JvmName("putSelectBle")
    fun setSelectBle(device: BluetoothDevice?) {
        selectBle = device
    }

    @JvmName("putV3Bean")
    fun setV3Bean(bean: V3Bean?) {
        v3Bean = bean
    }

    @JvmName("bleList")
    fun getBleList(): List<BluetoothDevice> = bleList

    fun isEmpty() = bleList.isEmpty()

    /**
     * Also forgets the chosen device, but keeps v3Bean and the listener.
     */
    fun clearBleList() {
        bleList.clear()
        selectBle = null
    }

    /**
     * 加入搜索到的设备并通知结果页刷新
     */
    fun addBleList(device: BluetoothDevice) {
        // There is no duplicate check, so a device added twice appears twice in the list.
        bleList.add(device)
        addCallback?.invoke()
    }

    /**
     * Only one listener is kept, and a new one replaces the previous one.
     */
    fun setAddCallback(callback: () -> Unit) {
        addCallback = callback
    }

    /**
     * V3 二维码：networkType 按位，2 表示支持蓝牙配网
     */
    data class V3Bean(val qrCode: String?, val did: String, val deviceType: String?, val networkType: Int)
}
