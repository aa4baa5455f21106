/*
 * Keeps general, AI and PTZ capability objects in three maps keyed by the same device id. Setters
 * overwrite any earlier entry for that id, getters return null until one is set, and both clear
 * calls act on all three maps together.
 */
package com.velleno.cmd902lib

import com.velleno.cmd902lib.data.xml.aicap.AiCap
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.data.xml.ptz.cap.PtzCap

object CapManager {
    private val cameraCapList = LinkedHashMap<String, Device>()
    private val cameraAiCapList = LinkedHashMap<String, AiCap>()
    private val cameraPtzCapList = LinkedHashMap<String, PtzCap>()

    fun setCameraCap(did: String, cap: Device) {
        cameraCapList[did] = cap
    }

    fun setCameraAiCap(did: String, cap: AiCap) {
        cameraAiCapList[did] = cap
    }

    fun setCameraPtzCap(did: String, cap: PtzCap) {
        cameraPtzCapList[did] = cap
    }

    fun getCameraCap(did: String): Device? {
        return cameraCapList[did]
    }

    fun getCameraAiCap(did: String): AiCap? {
        return cameraAiCapList[did]
    }

    fun getCameraPtzCap(did: String): PtzCap? {
        return cameraPtzCapList[did]
    }

    /**
     * Removing an id that a map lacks does nothing, so this can run before any capability is
     * stored.
     */
    fun clearCap(did: String) {
        cameraCapList.remove(did)
        cameraAiCapList.remove(did)
        cameraPtzCapList.remove(did)
    }

    fun clear() {
        cameraCapList.clear()
        cameraAiCapList.clear()
        cameraPtzCapList.clear()
    }
}
