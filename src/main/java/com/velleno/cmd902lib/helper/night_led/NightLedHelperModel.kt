/*
 * Sends night-LED commands for a device and publishes the outcomes to LiveData that NightLedHelper
 * observes. Reads give execXmlTask a command and an XML parser into NightLedInfo. Writes turn the
 * bean into data and run through execStateTask into an Int state.
 */
package com.velleno.cmd902lib.helper.night_led

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdNightLed
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.NightLedInfo
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class NightLedHelperModel: CapHelperModel() {
    /**
     * Built on first use from the base model's mCmdManager and mCmdHandler.
     */
    val cmd: CmdNightLed by lazy { CmdNightLed(mCmdManager, mCmdHandler) }
    val nightLedState by lazy { MutableLiveData<BaseDidResult<NightLedInfo>>() }
    val setNightLedState by lazy { MutableLiveData<Int>() }

    fun getNightLed(did: String) {
        execXmlTask(did, nightLedState, {
            cmd.getNightLed(did)
        }, {
            XmlDataParse.parseXml<NightLedInfo>(it)
        })
    }

    fun setNightLed(did: String, bean: NightLedInfo) {
        execStateTask(setNightLedState) {
            cmd.setNightLed(
                did,
                XmlDataParse.generateData(bean)!!
            )
        }
    }

}
