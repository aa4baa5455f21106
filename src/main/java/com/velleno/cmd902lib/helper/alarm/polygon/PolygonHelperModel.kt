/*
 * Reads and writes a device's polygon alarm configuration and its detection schedule, each time
 * through a new CmdPolygonConfig built from the inherited command manager and handler. Reads go
 * through execXmlTask, which gets the command and an XML-to-bean parser and targets a lazily
 * created LiveData of BaseDidResult. Writes serialize the bean with XmlDataParse.generateData and
 * go through execStateTask, which targets an Int LiveData.
 */
package com.velleno.cmd902lib.helper.alarm.polygon

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.alarm.CmdPolygonConfig
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.polygon.PolygonConfig
import com.velleno.cmd902lib.data.xml.polygon.PolygonDetectPlan
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class PolygonHelperModel : CapHelperModel() {
    /**
     * 报警多边形配置数据
     */
    val polygonConfigState: MutableLiveData<BaseDidResult<PolygonConfig>> by lazy {
        MutableLiveData()
    }

    fun getPolygonConfig(did: String) {
        execXmlTask(did, polygonConfigState, {
            // Passes 1 as the second argument, just as the schedule calls below put /Alarm/1/ in
            // their path.
            CmdPolygonConfig(mCmdManager, mCmdHandler).getPolygonConfig(did, 1)
        }) {
            XmlDataParse.parseXml<PolygonConfig>(it)
        }
    }

    /**
     * 多边形报警配置
     */
    val savePolygonConfigState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    fun savePolygonConfig(did: String, bean: PolygonConfig) {
        execStateTask(savePolygonConfigState, {
            // The !! turns a null from generateData into a NullPointerException instead of sending
            // a command.
            CmdPolygonConfig(mCmdManager, mCmdHandler).setPolygonConfig(did, 1, XmlDataParse.generateData(bean)!!)
        })
    }

    /**
     * 多边形计划数据
     */
    val polygonScheduleState: MutableLiveData<BaseDidResult<PolygonDetectPlan>> by lazy {
        MutableLiveData()
    }

    fun getPolygonSchedule(did: String) {
        execXmlTask(did, polygonScheduleState, {
            // The schedule has no dedicated method here, so it uses the generic GET with an
            // explicit resource path.
            CmdPolygonConfig(mCmdManager, mCmdHandler).cmd902Get(did, "/Alarm/1/PolygonSchedule", mCmdHandler)
        }){
            XmlDataParse.parseXml<PolygonDetectPlan>(it)
        }
    }

    /**
     * 多边形计划设置
     */
    val savePolygonScheduleState: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }

    fun savePolygonSchedule(did: String, schedule: PolygonDetectPlan) {
        execStateTask(savePolygonScheduleState, {
            // Uses the same path as getPolygonSchedule, so the read requests the schedule this
            // call writes.
            CmdPolygonConfig(mCmdManager, mCmdHandler).cmd902Put(did, "/Alarm/1/PolygonSchedule", XmlDataParse.generateData(schedule)!!, mCmdHandler)
        })
    }
}
