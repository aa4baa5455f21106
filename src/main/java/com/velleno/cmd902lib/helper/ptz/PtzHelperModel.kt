/*
 * Exposes a device's pan-tilt commands to the UI, each paired with a LiveData that is created on
 * first access. Every device call builds a new CmdPtz or CmdPreset over the inherited mCmdManager
 * and mCmdHandler. It passes that request, with its LiveData, to execStateTask or execXmlTask from
 * CapHelperModel. State calls use an Int LiveData, while the two reads also supply a parser that
 * turns the reply into PTZConfigChannel or WatchCarePreset inside BaseDidResult.
 * startCalibrationTimer is the one action that sends nothing and only counts down locally.
 */
package com.velleno.cmd902lib.helper.ptz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.XmlDataParse
import com.velleno.cmd902lib.cmd.cmd_902.ptz.CmdPreset
import com.velleno.cmd902lib.cmd.cmd_902.ptz.CmdPtz
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.WatchCarePreset
import com.velleno.cmd902lib.data.xml.ptz.config.PTZConfigChannel
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PtzHelperModel : CapHelperModel() {
    /**
     * 设置校准参数
     */
    val setCalibrationState by lazy { MutableLiveData<Int>() }
    fun setCalibration(did: String) {
        execStateTask(setCalibrationState){
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/%s/Calibration", 1,
                mCmdHandler
            )
        }
    }

    /**
     * 获取球机的设置参数
     */
    val ptzConfigState by lazy { MutableLiveData<BaseDidResult<PTZConfigChannel>>() }
    fun getPtzConfig(did: String) {
        // The first lambda issues the GET; the trailing lambda receives the reply as it and parses
        // it into PTZConfigChannel.
        execXmlTask(did,ptzConfigState,{
            CmdPtz(mCmdManager).cmd902Get(did, "/PTZ/1/Config", mCmdHandler)
        }){
            XmlDataParse.parseXml<PTZConfigChannel>(it)
        }
    }

    /**
     * 开始巡航
     */
    val startCruiseState by lazy { MutableLiveData<Int>() }
    fun startCruise(did: String){
        execStateTask(startCruiseState){
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/1/Cruise/StartCruise",
                mCmdHandler
            )
        }
    }
    /**
     * 结束巡航
     */
    val stopCruiseState by lazy { MutableLiveData<Int>() }
    fun stopCruise(did: String){
        execStateTask(stopCruiseState){
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/1/Cruise/StopCruise",
                mCmdHandler
            )
        }
    }

    /**
     * Get Watch Preset
     */
    val watchCarePresetState by lazy { MutableLiveData<BaseDidResult<WatchCarePreset>>() }
    fun getWatchCarePreset(did: String) {
        execXmlTask(did,watchCarePresetState,{
            CmdPtz(mCmdManager).cmd902Get(did, "/PTZ/1/WatchCarePreset", mCmdHandler)
        }){
            XmlDataParse.parseXml<WatchCarePreset>(it)
        }
    }

    /**
     * Holds the state reported for saveWatchCarePreset, which writes the object read through
     * getWatchCarePreset back to the same path.
     */
    val saveWatchCarePresetState by lazy { MutableLiveData<Int>() }
    /**
     * The !! throws a NullPointerException if generateData returns null for the given preset.
     */
    fun saveWatchCarePreset(did: String, watchCarePreset: WatchCarePreset) {
        execStateTask(saveWatchCarePresetState) {
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/1/WatchCarePreset",
                XmlDataParse.generateData(watchCarePreset)!!, mCmdHandler
            )
        }
    }

    /**
     * 启动定时器
     */
    val calibrationTimerState by lazy { MutableLiveData<Int>() }
    /**
     * Posts a countdown from 29 to 0 into calibrationTimerState, one value per second, inside
     * viewModelScope so it stops when the model is cleared. Calling it again while a countdown
     * runs starts a second loop that posts to the same LiveData.
     */
    fun startCalibrationTimer() {
        val second = 30
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repeat(second){
                    delay(1 * 1000)
                    // postValue is used because this runs on the IO dispatcher, not the main
                    // thread. With second = 30, the first pass (it = 0) posts 29 after one second
                    // and the last pass (it = 29) posts 0 after thirty.
                    calibrationTimerState.postValue(second - it - 1)
                }
            }
        }
    }

    /**
     * 开启watch care
     */
    val startWatchCareState by lazy { MutableLiveData<Int>() }
    fun startWatchCare(did: String) {
        execStateTask(startWatchCareState){
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/%s//Watch/StartWatch",
                getParam(), mCmdHandler
            )
        }
    }
    /**
     * 关闭watch care
     */
    val stopWatchCareState by lazy { MutableLiveData<Int>() }
    fun stopWatchCare(did: String) {
        execStateTask(stopWatchCareState){
            CmdPtz(mCmdManager).cmd902Put(
                did, "/PTZ/%s//Watch/StopWatch",
                getParam(), mCmdHandler
            )
        }
    }

    /**
     * 调用预置点至设备 - 设备调用
     * @param did 设备 ID
     * @param number 预置点位置
     */
    val callPresetState by lazy { MutableLiveData<Int>() }
    fun callPresetToDevice(did: String, number: Int) {
        // The CmdPreset is built before execStateTask and captured by the lambda, which passes the
        // fixed 1 and the caller's number through.
        val cmdPreset = CmdPreset(mCmdManager, mCmdHandler)
        execStateTask(callPresetState){
            cmdPreset.gotoPresetSet(did, 1, number)
        }
    }

    /**
     * 保存预置点至设备 - 设备调用
     * @param did 设备 ID
     * @param number 保存的预置点位置
     */
    val savePresetState by lazy { MutableLiveData<Int>() }
    fun savePresetToDevice(did: String, number: Int) {
        val cmdPreset = CmdPreset(mCmdManager, mCmdHandler)
        execStateTask(savePresetState){
            cmdPreset.putPresetSet(did,1, number)
        }
    }

    /**
     * 删除预置点位
     * @param did 设备 ID
     * @param pos 预置点位置
     */
    val delPresetState by lazy { MutableLiveData<Int>() }
    fun delPreset(did: String, pos: Int) {
        val cmdPreset = CmdPreset(mCmdManager, mCmdHandler)
        execStateTask(delPresetState){
            cmdPreset.delPresetSet(did,1, pos)
        }
    }

    /**
     * Every ptzNormal call reports into this single LiveData, so successive movement commands
     * overwrite each other's state.
     */
    val ptzState by lazy { MutableLiveData<Int>() }
    /**
     * Forwards all five arguments unchanged; action may be null and is passed on as null.
     */
    fun ptzNormal(did: String, cmd: String, speed: String, lastTime: String, action: String?) {
        execStateTask(ptzState){
            CmdPtz(mCmdManager).ptzNormal(did, cmd, speed, lastTime, action)
        }
    }

    /**
     * Supplies the fixed query body sent by both startWatchCare and stopWatchCare.
     */
    private fun getParam(): String {
        return "Param1=1"
    }

}
