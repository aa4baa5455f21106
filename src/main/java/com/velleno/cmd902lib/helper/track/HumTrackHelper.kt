/*
 * Works out which of two tracking interfaces a device uses, then reads and writes its human
 * tracking setting through the matching view model call. isSupport has to run first. It fetches
 * the device and AI capabilities, stores the chosen mode in humTrackSupport, and tells the caller
 * whether any mode exists. getHumTrackMode and changeHumTrack store the caller's callback and then
 * send the request for that mode. appObserver forwards the LiveData results to whichever callback
 * is stored.
 */
package com.velleno.cmd902lib.helper.track

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.data.xml.aicap.AiCap
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.track.AIIntelligentTrack
import com.velleno.cmd902lib.helper.cap.CapHelper

class HumTrackHelper(context: AppCompatActivity, did: String):
    CapHelper<HumTrackHelperModel>(context,did) {

    /**
     * Only the latest caller's callback is kept; each result fills either people or ai and passes
     * null for the other.
     */
    private var humTackModeCallback:((
        requestCode:Int? , people:PeopleDetect?,ai:AIIntelligentTrack?)
    ->Unit)? =null

    /**
     * Stays HUM_TRACK_NOT_SUPPORT until isSupport finishes, so get and change calls made before
     * that send no request.
     */
    private var humTrackSupport = HUM_TRACK_NOT_SUPPORT
    private var changeHumTrackCallback:(
        (requestCode:Int)->Unit
        )={}

    fun isSupport(callback:(Boolean)->Unit){
        // The AI capability is requested inside the device capability callback, so
        // initHumTrackMode receives both results together.
        getDeviceCap {
            getDeviceAiCap { aiCap->
                initHumTrackMode(it,aiCap,callback)
            }
        }
    }

    // AI capability takes precedence over the device capability
    private fun initHumTrackMode(cap:Device?,aiCap: AiCap?,callback:(Boolean)->Unit){
        humTrackSupport = when{
            isAiCapSupportTrack(aiCap)->{
                HUM_TRACK_AI_CAP
            }
            isDevCapSupportTrack(cap)->{
                HUM_TRACK_CAP
            }
            else ->{
                HUM_TRACK_NOT_SUPPORT
            }
        }
        // Example: objectTrack.support true selects 2 and reports true; only both checks failing
        // reports false.
        callback(humTrackSupport !=HUM_TRACK_NOT_SUPPORT)
    }

    private fun isAiCapSupportTrack(aiCap: AiCap?):Boolean{
        return aiCap?.smartDetect?.objectTrack?.support ==true
    }
    private fun isDevCapSupportTrack(cap:Device?):Boolean{
        // Either the channel smart event flag or the app UI flag is enough; a null anywhere in a
        // chain counts as false.
        return cap?.functionListAboutChannel?.channelList?.channel?.smartEvent?.peopleTrack==true
                || cap?.functionList?.appUI?.advancedPeopleTrack==true
    }

    override fun appObserver() {
        super.appObserver()
        viewModel.peopleDetectState.observe(context as LifecycleOwner) {
            humTackModeCallback?.invoke(it.result,it.data,null)
        }
        viewModel.setPeopleDetectState.observe(context as LifecycleOwner){
            changeHumTrackCallback.invoke(it)
        }

        viewModel.intelligentTrackState.observe(context as LifecycleOwner){
            humTackModeCallback?.invoke(it.result,null,it.data)
        }
        viewModel.setIntelligentTrackState.observe(context as LifecycleOwner){
            changeHumTrackCallback.invoke(it)
        }
    }

    fun getHumTrackMode(callback:(
        requestCode:Int? , people:PeopleDetect?,ai:AIIntelligentTrack?)->Unit){
        humTackModeCallback =callback
        if(humTrackSupport == HUM_TRACK_CAP){
            viewModel.getPeopleDetect(did)
        }else if(humTrackSupport == HUM_TRACK_AI_CAP){
            viewModel.getIntelligentTrack(did)
        }
    }

    fun changeHumTrack(people: PeopleDetect?,
                       ai: AIIntelligentTrack?,
                       callback:(requestCode:Int)->Unit){
        changeHumTrackCallback =callback
        if(humTrackSupport == HUM_TRACK_CAP){
            // In this mode people must be non-null, and ai is ignored; in AI mode the reverse
            // holds.
            viewModel.setPeopleDetect(did,people!!)
        }else if(humTrackSupport == HUM_TRACK_AI_CAP){
            viewModel.setIntelligentTrack(did,ai!!)
        }
    }

    override fun providerVMClass(): Class<HumTrackHelperModel> {
        return HumTrackHelperModel::class.java
    }

    companion object{
        const val HUM_TRACK_NOT_SUPPORT = 0
        const val HUM_TRACK_CAP =1
        const val HUM_TRACK_AI_CAP =2
    }
}
