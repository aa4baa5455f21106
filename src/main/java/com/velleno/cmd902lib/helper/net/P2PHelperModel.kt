/*
 * Runs the P2P commands for a device on the shared command manager and handler, and publishes the
 * results into LiveData that P2PHelper observes.
 */
package com.velleno.cmd902lib.helper.net

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.net.CmdP2P
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.p2plist.P2PList
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class P2PHelperModel: CapHelperModel() {

    val p2pState by lazy { MutableLiveData<BaseDidResult<P2PList>>() }
    val pushNotifyState by lazy { MutableLiveData<Int>() }
    fun getP2PList(did: String) {
        // Turns the raw XML reply into a P2PList. execXmlTask gets this parser along with the
        // command to run.
        val parseData =
            { xmlStr: String -> XmlDataParse.xml2Object<P2PList>(xmlStr, P2PList::class.java) }
        execXmlTask(did, p2pState, { CmdP2P(mCmdManager, mCmdHandler).getP2P(did) }, parseData)
    }

    fun pushNotify(did: String) {
        execStateTask(pushNotifyState) { CmdP2P(mCmdManager, mCmdHandler).pushNotify(did) }
    }

}
