/*
 * Classifies devices by the board type codes for X26N, X27N and W22C. The Int-based checks take a
 * board type directly. The DID-based checks fetch the device's info from CameraManager and return
 * false when the info or its boardType is null. isSingleLowPower combines a P2P channel of "1"
 * with the X26N and X27N board checks.
 */
package com.synevex.guangchun.utils

import com.synevex.guangchun.config.CameraManager

object DeviceBroadUtil {
    // 8229:X26N；8231:X27N；20768:W22C
    private const val TYPE_X26N = 8229
    private const val TYPE_X27N = 8231
    private const val TYPE_W22C = 20768

    /**
     * Private overload taking the board type itself; the public isX26N takes a DID instead.
     */
    private fun isX26N(boardType: Int?): Boolean {
        return boardType != null && boardType == TYPE_X26N
    }

    private fun isX27N(boardType: Int?): Boolean {
        return boardType != null && boardType == TYPE_X27N
    }
    
    fun isX26NOrX27N(boardType: Int?): Boolean {
        return isX26N(boardType) || isX27N(boardType)
    }
    
    fun isX26N(did: String): Boolean{
        val cameraInfo902 = CameraManager.getCameraInfo902(did) ?: return false
        val boardType = cameraInfo902.boardType
        return boardType?.let { it == TYPE_X26N } ?: false
    }

    fun isX27N(did: String): Boolean {
        val cameraInfo902 = CameraManager.getCameraInfo902(did) ?: return false
        val boardType = cameraInfo902.boardType
        return boardType?.let { it == TYPE_X27N } ?: false
    }

    /**
     * 单独的低功耗设备
     * 1、channel =1
     * 2、boardType X26N X27N
     */
    fun isSingleLowPower(did: String):Boolean{
        val cameraInfo = CameraManager.getCameraInfoP2P(did)
        // Channel is compared as a string; missing P2P info only fails that check, and the X26N
        // and X27N checks each fetch the 902 info again.
        return (cameraInfo?.channel == "1") || isX26N(did) || isX27N(did)
    }
    

    fun isW22C(did: String):Boolean{
        val cameraInfo902 = CameraManager.getCameraInfo902(did) ?: return false
        val boardType = cameraInfo902.boardType
        return boardType?.let { it == TYPE_W22C } ?: false
    }
}
