/*
 * Runs the device commands for the V2 record schedule and publishes their outcomes through
 * LiveData. A read fetches the schedule resource and parses its XML; a save serialises the bean
 * and puts it to the same resource path.
 */
package com.velleno.cmd902lib.helper.record

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdRecord
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class RecordHelperModel : CapHelperModel() {

    /**
     * Carries a result code together with the parsed schedule, which RecordHelper's observer
     * unpacks for its callback.
     */
    val recordTypeV2State by lazy { MutableLiveData<BaseDidResult<RecordScheduleV2>>() }

    fun getRecordTypeV2(did: String) {
        execXmlTask(did, recordTypeV2State, {
            CmdRecord(mCmdManager, mCmdHandler).cmd902Get(
                did,
                "/Record/1/RecordScheduleV2",
                mCmdHandler
            )
        }, {
            XmlDataParse.parseXml(it, RecordScheduleV2::class.java)
        })
    }

    /**
     * Holds only an integer status for a save; no schedule data comes back.
     */
    val saveRecordTypeV2State by lazy { MutableLiveData<Int>() }


    fun saveRecordTypeV2(did: String, bean: RecordScheduleV2) {
        execStateTask(saveRecordTypeV2State, {
            val data = XmlDataParse.generateData(bean)
            CmdRecord(mCmdManager, mCmdHandler).cmd902Put(
                did, "/Record/1/RecordScheduleV2", data!!, mCmdHandler
            )
        })
    }

}
