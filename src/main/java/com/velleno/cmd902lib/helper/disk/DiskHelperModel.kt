/*
 * Sends disk-related commands for a device and publishes their outcomes in LiveData that
 * DiskHelper observes: diskState carries a result code with a parsed DiskBean, and
 * formatSdCardState carries an Int state.
 */
package com.velleno.cmd902lib.helper.disk

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdDisk
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdRecord
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.disk.DiskBean
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class DiskHelperModel : CapHelperModel() {

    val diskState by lazy { MutableLiveData<BaseDidResult<DiskBean>>() }
    val formatSdCardState by lazy { MutableLiveData<Int>() }

    fun getDisk(did: String) {
        // The second lambda parses its input as XML into a DiskBean for diskState.
        execXmlTask(did, diskState, { CmdDisk(mCmdManager, mCmdHandler).getCmdDisk(did) }, {
            XmlDataParse.parseXml<DiskBean>(it)
        })
    }

    fun formatSdCard(did: String) {
        execStateTask(formatSdCardState, { CmdRecord(mCmdManager, mCmdHandler).cmd902Put(did, "/Record/Format/Call", mCmdHandler) })
    }
}
