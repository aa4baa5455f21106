/*
 * Reads and writes the alarm overlay settings at "/Alarm/OverlayInfo" through CmdPolygonConfig.
 * Results are published on two lazily created LiveData fields. Reads are parsed from XML into
 * AlarmOverlayInfo, and writes serialize the passed object back to XML.
 */
package com.velleno.cmd902lib.helper.alarm.overlay

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.alarm.CmdPolygonConfig
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.alarm.AlarmOverlayInfo
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class OverlayHelperModel : CapHelperModel() {
    val overlayInfoState by lazy { MutableLiveData<BaseDidResult<AlarmOverlayInfo>>() }

    fun getOverlayInfo(did: String) {
        execXmlTask(
            did,
            overlayInfoState,
            {
                // The first lambda sends the GET for the overlay path, and the second turns the
                // returned XML into AlarmOverlayInfo.
                CmdPolygonConfig(mCmdManager, mCmdHandler).cmd902Get(
                    did,
                    "/Alarm/OverlayInfo",
                    mCmdHandler
                )
            },
            { xmlData -> XmlDataParse.parseXml<AlarmOverlayInfo>(xmlData) }
        )
    }

    /**
     * Holds the Int status of each save, which OverlayHelper forwards to its change callback.
     */
    val setOverlayInfoState by lazy { MutableLiveData<Int>() }
    fun saveOverlay(
        did: String,
        overlayInfo: AlarmOverlayInfo,
        isCheck: Boolean
    ) {
        execStateTask(
            setOverlayInfoState,
            {
                // The caller's overlayInfo is changed in place before serialization, so that
                // instance keeps the new switch values.
                val cmdConfig = CmdPolygonConfig(mCmdManager, mCmdHandler)
                // The people overlay switch applies to both the main and the sub stream
                overlayInfo.mainStreamPeopleOverlay = isCheck
                overlayInfo.subStreamPeopleOverlay  = isCheck
                // The serialized XML is asserted non-null with !!, so a null result throws inside
                // the task.
                cmdConfig.cmd902Put(
                    did,
                    "/Alarm/OverlayInfo",
                    XmlDataParse.generateData(overlayInfo)!!,
                    mCmdHandler
                )
            }
        )
    }
}
