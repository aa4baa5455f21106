/*
 * Wraps device commands for the IR-cut filter mode, the basic image settings and the pilot lamp in
 * tasks handed to the inherited execXmlTask and execStateTask helpers. Each getter sends a request
 * for a device id and gives a step that parses the returned XML into a bean, with the result
 * posted to a LiveData of BaseDidResult. Each setter turns a bean into request data with
 * generateData and posts to an Int LiveData. All LiveData fields are created lazily, on first
 * access.
 */
package com.velleno.cmd902lib.helper.ircut

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.XmlDataParse.generateData
import com.velleno.cmd902lib.cmd.cmd_902.images.CmdIrCutFilter
import com.velleno.cmd902lib.cmd.cmd_902.system.CmdPilotLamp
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.IrCutFillter
import com.velleno.cmd902lib.data.xml.IrcutBasic
import com.velleno.cmd902lib.data.xml.PilotLampBean
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class IrcutHelperModel : CapHelperModel() {
    /**
     * Built once, on first use, from the inherited mCmdManager and mCmdHandler; only the IR-cut
     * mode get and save calls reuse it.
     */
    val cmd: CmdIrCutFilter by lazy {
        CmdIrCutFilter(mCmdManager, mCmdHandler)
    }

    val ircutModeState by lazy { MutableLiveData<BaseDidResult<IrCutFillter>>() }

    /**
     * Passes 1 as the second argument to getIrCutFilter. parseXml gets no explicit type argument
     * here, so its bean type comes from Kotlin inference within the call.
     */
    fun getIrcutMode(did: String) {
        this.execXmlTask(
            did = did,
            liveData = ircutModeState,
            cmdRun = {
                cmd.getIrCutFilter(did, 1)
            },
            parseRun = {
                XmlDataParse.parseXml(xmlData = it)
            }
        )
    }

    val setIrcutModeState by lazy { MutableLiveData<Int>() }
    /**
     * The !! throws NullPointerException inside cmdRun if generateData returns null, so no command
     * is sent in that case.
     */
    fun setIrcutMode(did: String, bean: IrCutFillter) {
        this.execStateTask(
            liveData = setIrcutModeState,
            cmdRun = {
                cmd.saveIrCutFilter(did = did, irCutFilter = bean.generateData()!!)
            }
        )
    }

    val ircutBasicState by lazy { MutableLiveData<BaseDidResult<IrcutBasic>>() }

    /**
     * Uses the same resource path as setIrcutBasic; change both together so reads and writes hit
     * one resource.
     */
    fun getIrcutBasic(did: String) {
        this.execXmlTask(
            did = did,
            liveData = ircutBasicState,
            cmdRun = {
                CmdIrCutFilter(mCmdManager, mCmdHandler)
                    .cmd902Get(
                        did = did,
                        cmd = "/Images/1/Basic",
                        handler = mCmdHandler
                    )
            },
            parseRun = {
                XmlDataParse.parseXml(xmlData = it)
            }
        )
    }

    val setIrcutBasicState by lazy { MutableLiveData<Int>() }
    /**
     * Sends the same path as getIrcutBasic with the bean's generated data as the body; !! fails
     * the same way as in setIrcutMode.
     */
    fun setIrcutBasic(did: String, bean: IrcutBasic) {
        this.execStateTask(
            liveData = setIrcutBasicState,
            cmdRun = {
                CmdIrCutFilter(mCmdManager, mCmdHandler)
                    .cmd902Put(
                        did = did,
                        cmd = "/Images/1/Basic",
                        params = bean.generateData()!!,
                        handler = mCmdHandler
                    )
            }
        )
    }


    val pilotLampState by lazy { MutableLiveData<BaseDidResult<PilotLampBean>>() }

    /**
     * The handler goes to cmd902Get here, not to the CmdPilotLamp constructor. The raw XML is
     * logged under the tag "icrut" before it is parsed as PilotLampBean.
     */
    fun getPilotLamp(did: String) {
        this.execXmlTask(
            did = did,
            liveData = pilotLampState,
            cmdRun = {
                CmdPilotLamp(mCmdManager)
                    .cmd902Get(
                        did = did,
                        cmd = "/System/1/AssistantInterfaceControl",
                        handler = mCmdHandler
                    )
            },
            parseRun = {
                CmdLog.log("icrut", it)
                XmlDataParse.parseXml<PilotLampBean>(xmlData = it)
            }
        )
    }

    val setIrcutPilotLampState by lazy { MutableLiveData<Int>() }
    /**
     * Writes to the same path that getPilotLamp reads; the outcome is posted to
     * setIrcutPilotLampState.
     */
    fun putPilotLamp(did: String, bean: PilotLampBean) {
        this.execStateTask(
            liveData = setIrcutPilotLampState,
            cmdRun = {
                CmdPilotLamp(mCmdManager)
                    .cmd902Put(
                        did = did,
                        cmd = "/System/1/AssistantInterfaceControl",
                        params = bean.generateData()!!,
                        handler = mCmdHandler
                    )
            }
        )
    }

}
