/*
 * Reads and writes two device settings, intelligent tracking and people detection, for a device id
 * using helpers inherited from CapHelperModel. Each get hands execXmlTask its LiveData, a lambda
 * that sends the command through the shared mCmdManager and mCmdHandler, and a lambda that parses
 * the reply XML into the typed bean. Each set launches in viewModelScope and hands execStateTask
 * an Int LiveData and a lambda that serializes the bean to XML and sends it.
 */
package com.velleno.cmd902lib.helper.track

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.ai.CmdIntelligentTrack
import com.velleno.cmd902lib.cmd.cmd_902.pictures.CmdPeopleDetect
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.track.AIIntelligentTrack
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.launch

class HumTrackHelperModel : CapHelperModel() {

    // 智能追踪
    val intelligentTrackState: MutableLiveData<BaseDidResult<AIIntelligentTrack>> by lazy { MutableLiveData() }
    /**
     * Each LiveData is lazy, so it is created only on first access.
     */
    val setIntelligentTrackState: MutableLiveData<Int> by lazy { MutableLiveData() }
    // 人形侦测
    val peopleDetectState: MutableLiveData<BaseDidResult<PeopleDetect>> by lazy { MutableLiveData() }
    val setPeopleDetectState: MutableLiveData<Int> by lazy { MutableLiveData() }


    // 获取智能追踪设置
    fun getIntelligentTrack(did: String) {
        execXmlTask(did, intelligentTrackState, {
            // The get and the put use the same resource path.
            CmdIntelligentTrack(mCmdManager).cmd902Get(did, "/AI/IntelligentTrack", mCmdHandler)
        }, {
            XmlDataParse.parseXml<AIIntelligentTrack>(it)
        })
    }

    // 设置智能追踪
    fun setIntelligentTrack(did: String, bean: AIIntelligentTrack) {
        viewModelScope.launch {
            execStateTask(setIntelligentTrackState, {
                // The !! throws NullPointerException inside the coroutine if generateData returns
                // null, so no put is sent for that bean.
                CmdIntelligentTrack(mCmdManager).cmd902Put(did, "/AI/IntelligentTrack", XmlDataParse.generateData(bean)!!, mCmdHandler)
            })
        }
    }

    // 获取人形侦测设置
    fun getPeopleDetect(did: String) {
        execXmlTask(did, peopleDetectState, {
            // Unlike CmdIntelligentTrack, CmdPeopleDetect takes the handler in its constructor,
            // and no path is passed here.
            CmdPeopleDetect(mCmdManager, mCmdHandler).getPeopleDetect(did)
        }, {
            XmlDataParse.parseXml<PeopleDetect>(it)
        })
    }

    // 设置人形侦测
    fun setPeopleDetect(did: String, bean: PeopleDetect) {
        viewModelScope.launch {
            execStateTask(setPeopleDetectState, {
                CmdPeopleDetect(mCmdManager, mCmdHandler).setPeopleDetect(did, XmlDataParse.generateData(bean)!!)
            })
        }
    }
}
