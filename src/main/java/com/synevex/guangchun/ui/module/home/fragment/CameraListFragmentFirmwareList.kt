/*
 * Stores a firmware upgrade reply in CameraManager for the fixed did; a null reply calls nothing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import com.synevex.guangchun.config.CameraManager
import com.velleno.cmd902lib.data.xml.firmware.Firmware

class CameraListFragmentFirmwareList(private val did:String):(Firmware?)->Unit{
    override fun invoke(firmware: Firmware?) {
        firmware?.run {
            CameraManager.setUpgradeFirmware(did,this)
        }
    }
}
