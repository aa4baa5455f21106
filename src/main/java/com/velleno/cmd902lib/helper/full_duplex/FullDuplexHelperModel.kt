/*
 * Reads and writes a device's intercom mode for the UI. A read parses the device's XML reply into
 * DeviceIntercomMode and posts it to fullDuplexState. A write turns a mode into XML and posts an
 * integer result to setModeState.
 */
package com.velleno.cmd902lib.helper.full_duplex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdIntercom
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.DeviceIntercomMode
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class FullDuplexHelperModel : CapHelperModel() {

    /**
     * 全双工模式及全时对讲功能配置
     */
    val fullDuplexState: MutableLiveData<BaseDidResult<DeviceIntercomMode>> by lazy { MutableLiveData() }

    /**
     * 全双工模式设置结果
     */
    val setModeState: MutableLiveData<Int> by lazy { MutableLiveData() }


    /** 设置对讲模式 */
    fun setIntercomMode(did: String, mode: DeviceIntercomMode) {
        // viewModelScope cancels the state task when the model is cleared.
        viewModelScope.launch {
            execStateTask(setModeState, {
                // The !! below throws a NullPointerException if the mode cannot be turned into
                // XML.
                CmdIntercom(mCmdManager, mCmdHandler)
                    .setIntercom(did, XmlDataParse.generateData(mode)!!)
            })
        }
    }

    /** 获取对讲模式 */
    fun getIntercomMode(did: String) {
        execXmlTask(did, fullDuplexState, {
            CmdIntercom(mCmdManager, mCmdHandler)
                .getIntercom(did)
        }, {
            // Turns the raw XML reply into the DeviceIntercomMode that is posted to
            // fullDuplexState.
            XmlDataParse.parseXml<DeviceIntercomMode>(it)
        })
    }

}
