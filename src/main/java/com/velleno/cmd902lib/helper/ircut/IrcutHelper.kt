/*
 * Gets and saves a single device's IR-cut settings, face anti-overexposure flag, anti-flicker
 * frequency and pilot lamp through IrcutHelperModel. Each request method stores the caller's
 * callback in a field and then calls the view model. appObserver subscribes to the view model's
 * LiveData and hands each result to whichever callback is stored at that moment. The save methods
 * edit the data object last fetched into view-model state, so a read must succeed before a write
 * can go through. Three observable properties run their callbacks on every assignment.
 */
package com.velleno.cmd902lib.helper.ircut

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.IrCutFillter
import com.velleno.cmd902lib.data.xml.IrcutBasic
import com.velleno.cmd902lib.data.xml.PilotLampBean
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelper
import kotlin.properties.Delegates

class IrcutHelper(context: AppCompatActivity, did: String) : CapHelper<IrcutHelperModel>(context, did) {
    private var isDoubleCallback: (isDouble:Boolean)->Unit = {}
    /**
     * The delegate fires on every assignment, even when the value is unchanged, so register the
     * callback before the mode result arrives or the no-op default receives it.
     */
    var isDoubleMode: Boolean by Delegates.observable(false) { _, _, newValue ->
        isDoubleCallback(newValue)
    }

    private var ircutModeCallback: (ircutMode:String?)->Unit = {}
    var ircutMode:String? by Delegates.observable<String?>(null) { _, _, newValue ->
        ircutModeCallback(newValue)
    }

    private var switchFaceFaceCallback: (switchFace:Boolean) -> Unit = {}
    private var switchFace:Boolean by Delegates.observable(false) { _, _, newValue ->
        switchFaceFaceCallback(newValue)
    }

    private var setIrcutCallback:(resault: Int)->Unit={}
    private var flickerCallback:(hz: String?)->Unit={}
    private var setFlickerCallback:(resault: Int)->Unit={}
    private var ircutPilotLampCallback:((data: PilotLampBean?)->Unit)? = null
    private var setPilotLampCallback:(resault: Int)->Unit={}

    /**
     * 是否双光镜，该回调设置后需要先调用 initIrcutMode()
     */
    fun setDoubleCallback(doubleCallback:(isDouble:Boolean)->Unit) {
        isDoubleCallback=doubleCallback
    }

    /**
     * 是否开启人脸防过曝
     */
    fun setSwitchFaceCallback(supportFaceCallback:(support:Boolean)->Unit) {
        switchFaceFaceCallback = supportFaceCallback
    }

    /**
    *Ircut设置监听
     */
    fun setIrcutModeCallback(ircutModeCallback: (ircutMode: String?) -> Unit) {
        this.ircutModeCallback=ircutModeCallback
    }

    override fun appObserver() {
        super.appObserver()

        // Each observer casts context to LifecycleOwner, so results are delivered only while the
        // activity's lifecycle is active.
        viewModel.setIrcutModeState.observe(context as LifecycleOwner) {result->
            setIrcutCallback.invoke(result)
        }
        viewModel.setIrcutBasicState.observe(context as LifecycleOwner){ result ->
            setFlickerCallback.invoke(result)
        }
        viewModel.ircutBasicState.observe(context as LifecycleOwner){ result :BaseDidResult<IrcutBasic> ->
            val ircutResult=result.data
            flickerCallback.invoke(ircutResult?.powerLineFrequencyMode)
        }
        viewModel.ircutModeState.observe(context as LifecycleOwner){ result: BaseDidResult<IrCutFillter> ->
            getDeviceCap {
                // This is true only for the exact string "facenoexposure"; any other imageMode, or
                // null data, gives false.
                switchFace=result.data?.imageMode=="facenoexposure"
                val channel=it?.functionListAboutChannel?.channelList?.channel
                // Both capability flags must be true; a null capability or channel gives false.
                this.isDoubleMode= channel?.intelligentNight==true&&channel.colorNight==true
                this.ircutMode=result.data?.mode
            }
        }

        viewModel.pilotLampState.observe(context as LifecycleOwner) {
            CmdLog.log("ircut", "pilotLampState : ${it.data}")
            // The callback is nullable, so a result that arrives before getIrcutPilotLamp is
            // called is logged and dropped.
            ircutPilotLampCallback?.invoke(it.data)
        }
        viewModel.setIrcutPilotLampState.observe(context as LifecycleOwner) {
            setPilotLampCallback.invoke(it)
        }
    }

    /**
     * 初始化ircut类型，双光镜/单光镜，不调用
     * 则不知道是否为双光镜
     */
    fun initIrcutMode() {
        // The mode request is sent only after the capability is available, and its reply is
        // handled by the ircutModeState observer.
        getDeviceCap {
            viewModel.getIrcutMode(did)
        }
    }

    /**
    *保存Ircut模式，同时设置是否开启人脸防过曝
     */
    fun saveIrcut(checked:Boolean,ircutMode:String?,callback:(resault: Int)->Unit){
        setIrcutCallback=callback
        val irCutFillter=viewModel.ircutModeState.value?.data
        // With nothing cached, it requests ircut basic data and reports 30007 at once; a save can
        // only reach the device after initIrcutMode has filled ircutModeState.
        if(irCutFillter==null){
            viewModel.getIrcutBasic(did)
            setIrcutCallback.invoke(30007)
            return
        }
        // The cached object itself is edited, so ircutModeState holds the new values before the
        // device answers.
        irCutFillter.run {
            // Any switchTime outside 3..600 is reset to 3; for example 0 and 700 both become 3,
            // while 600 is kept.
            if (switchTime < 3 || switchTime > 600) switchTime = 3
            mode=ircutMode
            imageMode=if(checked) "facenoexposure" else "normal"
            viewModel.setIrcutMode(did, this)
        }

    }


    /**
    *保存Ircut模式
     */
    fun saveIrcut(ircutMode:String?,callback:(resault: Int)->Unit){
        setIrcutCallback=callback
        val irCutFillter =viewModel.ircutModeState.value?.data
        if(irCutFillter==null){
            viewModel.getIrcutBasic(did)
            setIrcutCallback.invoke(30007)
            return
        }
        irCutFillter.run {
            // Unlike the other overload, this one leaves imageMode as it was fetched.
            if (switchTime < 3 || switchTime > 600) switchTime = 3
            mode=ircutMode
            viewModel.setIrcutMode(did, this)
        }
    }

    //是否支持防闪烁
    fun isSupportAntiFlickerMode(callback: (isSupport:Boolean)->Unit){
        getDeviceCap {
            // This reports false if the capability or any link in the chain is null.
            callback(it?.functionList?.antiFlickerMode?.support==true)
        }
    }

    /**
     * 获取防闪烁（频率）
     */
    fun getFlicker(callback: (hz:String?) ->Unit){
        // The stored callback is replaced, so only the latest caller receives the frequency.
        flickerCallback=callback
        viewModel.getIrcutBasic(did)
    }

    /**
     * 设置防闪烁（频率）
     */
    fun setFlicker(flicker:String,callback:(resault:Int) ->Unit){
        setFlickerCallback=callback
        val ircutBasic= viewModel.ircutBasicState.value?.data
        if(ircutBasic==null){
            viewModel.getIrcutBasic(did)
            // This follows the same 30007 path as saveIrcut, and it needs a prior getFlicker to
            // have cached the basic data.
            setFlickerCallback.invoke(30007)
            return
        }
        ircutBasic.run {
            powerLineFrequencyMode=flicker
            viewModel.setIrcutBasic(did, this)
        }
    }

    fun getIrcutPilotLamp(callback: (data: PilotLampBean?) -> Unit) {
        ircutPilotLampCallback = callback
        viewModel.getPilotLamp(did)
    }

    fun setPilotLamp(list:PilotLampBean, check:Boolean, callback:(resault:Int) ->Unit) {
        setPilotLampCallback = callback
        // Only entries whose type is "PilotLight" are changed; the list is edited in place and
        // sent whole, so the other entries go out unchanged.
        list.assistantInterface.forEach {
            if (it.assistantInterfaceType == "PilotLight") {
                it.status = if (check) "Enable" else "Disable"
            }
        }
        viewModel.putPilotLamp(did, list)
    }

    override val tag: String get() {
        return "IrcutHelper"
    }

    override fun providerVMClass(): Class<IrcutHelperModel> {
        return IrcutHelperModel::class.java
    }

}
