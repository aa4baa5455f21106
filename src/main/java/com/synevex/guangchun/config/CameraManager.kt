/*
 * Keeps the app's in-memory camera state in one singleton, keyed by did: the device list,
 * connection and server states, P2P and 902 info, sessions, upgrade firmware, push UUIDs and
 * boolean cache flags. Screens register callbacks under a string key and are told of changes
 * through three channels: list changes, state changes that carry a change flag, and server-state
 * or session updates. Each setter updates its map before it notifies, so callbacks read the new
 * value through the getters. Nothing here is synchronized, so callbacks run on the thread that
 * called the setter.
 */
package com.synevex.guangchun.config

import com.p2p.pppp_api.st_PPCS_Session
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.velleno.cmd902lib.data.UUIDBean
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.data.xml.firmware.Firmware
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902

object CameraManager {
    private val cameraList = mutableListOf<DeviceInfoBean>()
    /**
     * Callbacks are keyed by caller-chosen strings, so registering again with the same key
     * replaces the earlier callback.
     */
    private val cameraChangeObserver = mutableMapOf<String, () -> Unit>()
    private val cameraStateList = mutableMapOf<String, ConnectBean>()
    private val cameraServerStateList = mutableMapOf<String, DeviceStateBean>()
    private val cameraServerStateObserver = mutableMapOf<String, (did: String) -> Unit>()
    private val cameraStateObserver = mutableMapOf<String, (did: String, change: Boolean) -> Unit>()
    private val cameraInfoP2PList = mutableMapOf<String, DeviceInfoP2PBean>()
    private val cameraInfo902List = mutableMapOf<String, DeviceInfo902>()
    private val sessionMap = mutableMapOf<String, st_PPCS_Session>()
    private val cacheList = mutableMapOf<String, UUIDBean>()
    private val upgradeList = mutableMapOf<String, Firmware>()
    /**
     * Keys are arbitrary names rather than only dids; removeP2PInfo, for example, uses a did with
     * a suffix.
     */
    private val deviceCacheMap = mutableMapOf<String, Boolean>()
    private val cameraImageMap = mutableMapOf<String, Boolean>()

    /**
     * Uses the first entry whose did matches; when one is found it is removed, observers are told
     * and it is returned at once, so the four maps below are cleared only when no entry matches
     * and null is returned.
     */
    fun removeDeviceInfo(did: String): DeviceInfoBean? {
        cameraList.find { it.did == did }?.let {
            cameraList.remove(it)
            notifyCameraChangeObserver()
            return it
        }
        deviceCacheMap.remove(did)
        cameraInfoP2PList.remove(did)
        cameraInfo902List.remove(did)
        cacheList.remove(did)
        return null
    }

    fun setUpgradeFirmware(did: String, value: Firmware) {
        upgradeList[did] = value
    }

    fun getUpgradeFirmware(did: String): Firmware? {
        return upgradeList[did]
    }

    fun getCameraAllDid(): MutableList<String> {
        // A fresh list of dids in cameraList order, so the newest camera added by addCamera comes
        // first.
        return cameraList.map { it.did }.toMutableList()
    }

    fun havDevice(did: String): Boolean {
        return cameraList.map { it.did }.contains(did)
    }

    fun getUUIDPush(did: String): UUIDBean? {
        return cacheList[did]
    }

    fun isNotEmpty(): Boolean {
        return cameraList.isNotEmpty()
    }

    fun isEmpty(): Boolean {
        return cameraList.isEmpty()
    }

    fun addCamera(deviceInfoBean: DeviceInfoBean) {
        // Inserting at index 0 keeps the latest camera at the head of the list.
        cameraList.add(0, deviceInfoBean)
        notifyCameraChangeObserver()
    }

    fun setCameraList(list: MutableList<DeviceInfoBean>) {
        AppLog.log("notifyJump", "首页设置列表")
        // Replaces the whole list, then notifies once rather than once per item.
        cameraList.clear()
        cameraList.addAll(list)
        notifyCameraChangeObserver()
    }

    private fun notifyCameraChangeObserver() {
        // The try wraps the whole loop, so an exception thrown by one callback skips the callbacks
        // after it for this notification; it is printed and not rethrown.
        try {
            cameraChangeObserver.forEach {
                it.value.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unRegisterCameraChangeObserver(key: String) {
        cameraChangeObserver.remove(key)
    }

    fun registerCameraChangeObserver(key: String, run: () -> Unit) {
        cameraChangeObserver[key] = run
    }

    fun getAllCameraInfo(): MutableList<DeviceInfoBean> {
        // Returns the backing list itself, so edits made through it reach observers only if
        // changeState is called.
        return cameraList
    }

    fun getCameraInfo(did: String): DeviceInfoBean? {
        return cameraList.find { it.did == did }
    }

    fun removeP2PInfo(did: String) {
        // The cache key is the did plus a suffix, for example "A1" becomes "A1p2pInfo", while the
        // P2P map uses the bare did.
        deviceCacheMap.remove(did + "p2pInfo")
        cameraInfoP2PList.remove(did)
    }

    fun getCameraState(did: String): ConnectBean? {
        return cameraStateList[did]
    }

    fun setCameraName(did: String, value: String) {
        cameraList.find { it.did == did }?.let {
            it.alias = value
        }
        // State observers get change=true even when no camera matched the did.
        notifyCameraStateObserver(did, true)
    }

    fun setCameraState(state: ConnectBean) {
        // old is the previous online value, or null if no state was stored. The new state is
        // stored before observers run. change is true when online flipped or when it disagrees
        // with the server state being 1. Example: old null, new true, server 1 gives true; a
        // repeat with old true, new true, server 1 gives false.
        cameraStateList[state.did]?.online.let { old ->
            cameraStateList[state.did] = state
            cameraServerStateList[state.did]?.state.let { server ->
                AppLog.log("checkDevice", "${state.did}  旧${old} 新${state.online} 服务器${server}")
                notifyCameraStateObserver(
                    state.did, old != state.online ||
                            state.online != (server != null && server == 1)
                )
            }
        }
    }

    fun setCameraServiceState(state: DeviceStateBean) {
        cameraServerStateList[state.did] = state
        // Observers receive only the did and read the stored state back with
        // getCameraServiceState.
        notifyCameraServerStateObserver(state.did)
    }

    fun getCameraServiceState(did: String): DeviceStateBean? {
        return cameraServerStateList[did]
    }

    private fun notifyCameraServerStateObserver(did: String) {
        cameraServerStateObserver.forEach {
            it.value.invoke(did)
        }
    }

    private fun notifyCameraStateObserver(
        did: String,
        change: Boolean
    ) {
        cameraStateObserver.forEach {
            it.value.invoke(did, change)
        }
    }

    fun registerCameraServerStateObserver(key: String, run: (did: String) -> Unit) {
        cameraServerStateObserver[key] = run
    }

    fun registerCameraStateObserver(key: String, run: (did: String, change: Boolean) -> Unit) {
        cameraStateObserver[key] = run
    }

    fun unRegisterCameraStateObserver(key: String) {
        // One key removes both the state and server-state callbacks, so a screen that registered
        // both under one key unregisters once.
        cameraStateObserver.remove(key)
        cameraServerStateObserver.remove(key)
    }


    fun getCameraInfoP2P(did: String): DeviceInfoP2PBean? {
        return cameraInfoP2PList[did]
    }


    fun setCameraInfoP2P(did: String, state: DeviceInfoP2PBean) {
        AppLog.log(msg = "did:$did 上传 $state")
        cameraInfoP2PList[did] = state
    }

    fun getCameraInfo902(did: String): DeviceInfo902? {
        return cameraInfo902List[did]
    }

    fun setCameraInfo902(did: String, state: DeviceInfo902) {
        AppLog.log(msg = "did:$did 上传 $state")
        cameraInfo902List[did] = state
    }

    /**
     * Sessions, push UUIDs, upgrade firmware, image flags and both state observer maps are left as
     * they are.
     */
    fun clear() {
        deviceCacheMap.clear()
        cameraChangeObserver.clear()
        cameraList.clear()
        cameraServerStateList.clear()
        cameraStateList.clear()
        cameraChangeObserver.clear()
        cameraInfoP2PList.clear()
        cameraInfo902List.clear()
    }

    fun setCameraSession(did: String, data: st_PPCS_Session) {
        sessionMap[did] = data
        // Session updates share the server-state channel, so those callbacks fire for both kinds
        // of event.
        notifyCameraServerStateObserver(did)
    }

    fun getCameraSession(did: String): st_PPCS_Session? {
        return sessionMap[did]
    }

    /**
     * Lets callers that changed items in place, for example through getAllCameraInfo, notify list
     * observers.
     */
    fun changeState() {
        notifyCameraChangeObserver()
    }

    fun getDeviceInfoCache(name: String): Boolean? {
        return deviceCacheMap[name]
    }

    /**
     * With no state given, the name is marked true.
     */
    fun putDeviceInfoCache(name: String, state: Boolean = true) {
        deviceCacheMap[name] = state
    }

    fun getCameraImage(did: String): Boolean {
        // True when no flag is stored or the flag is true; it reads false only after
        // finishCameraImage, until the did is removed or the map is cleared.
        return cameraImageMap[did] != false
    }

    fun clearCameraImage() {
        cameraImageMap.clear()
    }

    fun removeCameraImage(did: String) {
        cameraImageMap.remove(did)
    }

    fun finishCameraImage(did: String) {
        cameraImageMap[did] = false
    }


}
