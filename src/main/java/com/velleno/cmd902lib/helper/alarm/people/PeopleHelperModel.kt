/*
 * Reads and writes a device's people-detection settings, with the device chosen by did. Each
 * method builds a CmdPeopleDetect command and passes it to the inherited execXmlTask or
 * execStateTask helper. Reads parse the returned XML into a bean with XmlDataParse and publish it
 * to a lazily created LiveData. Writes serialize a bean back to XML and publish an Int to a
 * separate LiveData. Each setting (V1 detection, generic detection and stay time) has its own read
 * and write LiveData, so observers of one never receive another's results.
 */
package com.velleno.cmd902lib.helper.alarm.people

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.pictures.CmdPeopleDetect
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.people.PeopleDetectStayTime
import com.velleno.cmd902lib.data.xml.people.PeopleDetectV1
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class PeopleHelperModel : CapHelperModel() {
    //人形检测1.0
    val peopleV1State by lazy { MutableLiveData<BaseDidResult<PeopleDetectV1>>() }
    val savePeopleV1State by lazy { MutableLiveData<Int>() }
    fun getPeopleV1(did: String) {
        execXmlTask(
            did,
            peopleV1State,
            { CmdPeopleDetect(mCmdManager,mCmdHandler).getPeopleDetect(did,true) },
            {
                XmlDataParse.parseXml<PeopleDetectV1>(it)
            },
        )
    }
    /**
     * Always sends with the V1 flag set to true, matching the request that getPeopleV1 makes.
     */
    fun savePeopleV1(did: String, people: PeopleDetectV1) {
        execStateTask(
            savePeopleV1State,
            {
                CmdPeopleDetect(mCmdManager,mCmdHandler).setPeopleDetect(
                    did, XmlDataParse.generateData(people)!!,true)
            }

        )
    }

    //人形检测
    val peopleState by lazy { MutableLiveData<BaseDidResult<PeopleDetect>>() }
    val savePeopleState by lazy { MutableLiveData<Int>() }

    /**
     * When isV1 is set, the V1 payload is requested and its fields are copied into a PeopleDetect.
     * This way observers of peopleState receive one type whatever the device version.
     */
    fun getPeople(did: String,isV1:Boolean = false) {
        execXmlTask(
            did,
            peopleState,
            { CmdPeopleDetect(mCmdManager,mCmdHandler).getPeopleDetect(did,isV1) },
            {
                if (isV1){
                    val v = XmlDataParse.parseXml<PeopleDetectV1>(it)
                    // If parsing returns null, the v?. reads leave every copied field null, but an
                    // empty PeopleDetect that is not null is still returned.
                    PeopleDetect().apply {
                        this.aiFace = v?.aiFace
                        this.enable = v?.enable
                        this.track = v?.track
                        this.isPushPeopleImage = v?.isPushPeopleImage
                        this.senstiveV1 = v?.senstiveV1
                        this.aiH265Plus = v?.aiH265Plus
                        this.mainStreamOverlay = v?.mainStreamOverlay
                        this.peopleDetectRegionList = v?.peopleDetectRegionList
                        this.schedule = v?.schedule
                        this.senstive = v?.senstive
                        this.subStreamOverlay = v?.subStreamOverlay
                        this.trackZoom = v?.trackZoom
                        this.trigger = v?.trigger
                    }
                }else{
                    XmlDataParse.parseXml<PeopleDetect>(it)
                }

            },
        )

    }

    fun savePeople(did: String, bean: PeopleDetect,isV1:Boolean = false) {
        // Unlike the other write methods, this call is wrapped in a viewModelScope coroutine, so
        // the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            execStateTask(
                savePeopleState,
                {
                    var s = XmlDataParse.generateData(bean)
                    // A PeopleDetect serializes under a PeopleDetect root element. For V1 devices
                    // only the opening and closing root tags are renamed to PeopleDetectV1, which
                    // matches the payload that getPeople parses as PeopleDetectV1.
                    if (s != null&&isV1){
                        s = s.replace("<PeopleDetect>","<PeopleDetectV1>")
                            .replace("</PeopleDetect>","</PeopleDetectV1>")
                    }
                    CmdPeopleDetect(mCmdManager,mCmdHandler).setPeopleDetect(
                        did, s!!,isV1)
                }
            )
        }
    }


    //设备无人停留检测时间配置查询
    val peopleDetectStayTimeState by lazy { MutableLiveData<BaseDidResult<PeopleDetectStayTime>>() }
    /**
     * Uses the generic cmd902Get with a fixed resource path instead of a dedicated getter, so the
     * did alone selects what is read.
     */
    fun getPeopleDetectStayTime(did: String) {
        execXmlTask(
            did,
            peopleDetectStayTimeState,
            { CmdPeopleDetect(mCmdManager,mCmdHandler).cmd902Get(did,"/Pictures/1/PeopleDetectStayTime",mCmdHandler) },
            {   XmlDataParse.parseXml<PeopleDetectStayTime>(it) },
        )
    }

    //人体识别-无人停留检测时间
    val setPeopleDetectStayTimeState by lazy { MutableLiveData<Int>() }
    /**
     * Writes to the same path that getPeopleDetectStayTime reads, so a bean fetched there can be
     * edited and sent back.
     */
    fun setPeopleDetectStayTime(did: String,bean: PeopleDetectStayTime) {
        execStateTask(
            setPeopleDetectStayTimeState,
            {  CmdPeopleDetect(mCmdManager,mCmdHandler).cmd902Put(did, "/Pictures/1/PeopleDetectStayTime",XmlDataParse.generateData(bean)!!,mCmdHandler) }

        )
    }
}
