/*
 * Issues the 902 get and put commands for the /AI/CryScreamDetect path and publishes results to
 * lazily created LiveData that CryHelper observes.
 */
package com.velleno.cmd902lib.helper.alarm.cry

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.ai.CmdCryDetect
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.CryScreamDetect
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class CryHelperModel : CapHelperModel() {
    val cryDetectState by lazy { MutableLiveData<BaseDidResult<CryScreamDetect>>() }
    val saveCryDetectState by lazy { MutableLiveData<Int>() }

    fun getCryDetect(did: String) {
        // Passes one lambda that sends the request and one that parses the raw XML into
        // CryScreamDetect.
        execXmlTask(did, cryDetectState,
            { CmdCryDetect(mCmdManager).cmd902Get(did, "/AI/CryScreamDetect", mCmdHandler) },
            { XmlDataParse.parseXml(it, CryScreamDetect::class.java) })
    }

    fun saveCryDetect(did: String, bean: CryScreamDetect) {
        execStateTask(saveCryDetectState)
        {
            // The !! throws if the bean cannot be serialized.
            CmdCryDetect(mCmdManager).cmd902Put(did, "/AI/CryScreamDetect", XmlDataParse.generateData(bean)!!, mCmdHandler)
        }
    }
}
