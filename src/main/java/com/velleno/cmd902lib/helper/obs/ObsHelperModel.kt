/*
 * Exposes device queries and updates for OSD text and cloud storage settings as LiveData fields a
 * UI can observe, using the command manager, handler and task helpers inherited from
 * CapHelperModel. Each get method hands execXmlTask the device id, its own LiveData, a lambda that
 * sends the request, and a lambda that turns the reply string into a bean. Each put method
 * serializes a bean with generateData and hands the send to execStateTask, which reports into an
 * Int LiveData. Each call builds a new command object.
 */
package com.velleno.cmd902lib.helper.obs

import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.XmlDataParse.generateData
import com.velleno.cmd902lib.cmd.XmlDataParse.parseXml
import com.velleno.cmd902lib.cmd.cmd_902.net.CmdObs
import com.velleno.cmd902lib.cmd.cmd_902.pictures.CmdOsd
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.obs.BaseConfig
import com.velleno.cmd902lib.data.xml.obs.CloudStorageBean
import com.velleno.cmd902lib.data.xml.obs.CloudStorageWorkModeBean
import com.velleno.cmd902lib.data.xml.obs.RecordPlan
import com.velleno.cmd902lib.data.xml.osd.OSD
import com.velleno.cmd902lib.helper.cap.CapHelperModel

class ObsHelperModel : CapHelperModel() {

    /**
     * Built on first access by lazy; each request has its own LiveData, so observers of one query
     * never receive another's results.
     */
    val osdNameState: MutableLiveData<BaseDidResult<OSD>> by lazy {
        MutableLiveData<BaseDidResult<OSD>>();
    }

    fun getOsd(did: String) =
        execXmlTask(did, osdNameState, {
            // CmdOsd takes the handler in its constructor, while CmdObs below takes it as the last
            // argument of each call.
            CmdOsd(mCmdManager, mCmdHandler).getOsd(did, 1)
        }) {
            // Receives the reply string from the request and turns it into an OSD for
            // osdNameState.
            it.parseXml<OSD>()
        }

    //================OBS设置================
    val obsConfigState: MutableLiveData<BaseDidResult<BaseConfig>> by lazy {
        MutableLiveData<BaseDidResult<BaseConfig>>();
    }

    fun getObsConfig(did: String) =
        execXmlTask(did, obsConfigState, {
            CmdObs(mCmdManager).cmd902Get(did, "/Network/CloudStorage/BaseConfig", mCmdHandler)
        }) {
           it.parseXml<BaseConfig>()
        }

    val obsStatusState: MutableLiveData<BaseDidResult<String>> by lazy {
        MutableLiveData<BaseDidResult<String>>();
    }

    fun getObsStatus(did: String) =
        execXmlTask(did, obsStatusState, {
            CmdObs(mCmdManager).cmd902Get(did, "/Network/CloudStorage/BaseStatus", mCmdHandler)
        }) {
            // The status reply is passed on unparsed, so obsStatusState carries the raw reply
            // text.
            it
        }

    /**
     * Put results are plain Ints, not BaseDidResult, so they carry no device id to tell concurrent
     * devices apart.
     */
    val putObsConfigState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>();
    }

    fun putObsConfig(did: String, baseConfig: BaseConfig) =
        execStateTask(putObsConfigState) {
            // A null from generateData throws NullPointerException when the lambda runs, so the
            // put call is never reached.
            CmdObs(mCmdManager).cmd902Put(did, "/Network/CloudStorage/BaseConfig", baseConfig.generateData()!!, mCmdHandler)
        }

    val obsRecordPlanState: MutableLiveData<BaseDidResult<RecordPlan>> by lazy {
        MutableLiveData<BaseDidResult<RecordPlan>>();
    }

    fun getObsRecordPlan(did: String) =
        execXmlTask(did, obsRecordPlanState, {
            CmdObs(mCmdManager).cmd902Get(did, "/Network/CloudStorage/RecordPlan", mCmdHandler)
        }) {
            it.parseXml<RecordPlan>()
        }

    val putObsRecordPlanState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>();
    }

    fun putObsRecordPlan(did: String, bean: RecordPlan) =
        execStateTask(putObsRecordPlanState) {
            // Writes the same path that getObsRecordPlan reads, using the same RecordPlan type.
            CmdObs(mCmdManager).cmd902Put(did, "/Network/CloudStorage/RecordPlan", bean.generateData()!!, mCmdHandler)
        }


    //================CloudStorage================
    val getCloudStorageState: MutableLiveData<BaseDidResult<CloudStorageBean>> by lazy {
        MutableLiveData<BaseDidResult<CloudStorageBean>>();
    }

    fun getCloudStorage(did: String) =
        execXmlTask(did, getCloudStorageState, {
            // Reads the parent of the BaseConfig, RecordPlan and WorkMode paths.
            CmdObs(mCmdManager).cmd902Get(did, "/Network/CloudStorage", mCmdHandler)
        }) {
            it.parseXml<CloudStorageBean>()
        }

    val putCloudStorageState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>();
    }

    fun putCloudStorage(did: String, bean: CloudStorageBean) =
        execStateTask(putCloudStorageState) {
            // Writes the parent path, so one bean covers the settings under /Network/CloudStorage.
            CmdObs(mCmdManager).cmd902Put(did, "/Network/CloudStorage", bean.generateData()!!, mCmdHandler)
        }

    val getCloudStorageWorkState: MutableLiveData<BaseDidResult<CloudStorageWorkModeBean>> by lazy {
        MutableLiveData<BaseDidResult<CloudStorageWorkModeBean>>();
    }

    fun getCloudStorageWork(did: String) =
        execXmlTask(did, getCloudStorageWorkState, {
            CmdObs(mCmdManager).cmd902Get(did, "/Network/CloudStorage/WorkMode", mCmdHandler)
        }) {
            it.parseXml<CloudStorageWorkModeBean>()
        }

    val putCloudStorageWorkState: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>();
    }

    fun putCloudStorageWork(did: String, bean: CloudStorageWorkModeBean) =
        execStateTask(putCloudStorageWorkState) {
            // Same null rule as the other puts: an unserializable bean throws before sending.
            CmdObs(mCmdManager).cmd902Put(did, "/Network/CloudStorage/WorkMode", bean.generateData()!!, mCmdHandler)
        }

}
