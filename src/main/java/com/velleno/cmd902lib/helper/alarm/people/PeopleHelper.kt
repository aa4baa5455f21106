/*
 * Manages a device's people-detection settings for an activity. Each public request stores the
 * caller's callback in a field and then calls the view model, and the observers in appObserver
 * pass each LiveData result to whichever callback of that kind was stored last. Capability queries
 * go through getDeviceCap. isV1 uses getDeviceCap to choose between a numeric sensitivity field
 * and a string one. Results reach callbacks only after appObserver has registered the observers.
 */
package com.velleno.cmd902lib.helper.alarm.people

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.people.PeopleDetect
import com.velleno.cmd902lib.data.xml.people.PeopleDetectStayTime
import com.velleno.cmd902lib.data.xml.people.PeopleDetectV1
import com.velleno.cmd902lib.helper.cap.CapHelper

class PeopleHelper(activity: AppCompatActivity, did: String) : CapHelper<PeopleHelperModel>(activity, did) {
    override fun providerVMClass(): Class<PeopleHelperModel> = PeopleHelperModel::class.java
    /**
     * There is one slot per kind of request, so a newer request replaces the earlier callback. The
     * slot stays null until a get is issued, so any earlier result is dropped by the ?.invoke
     * call.
     */
    private var peopleCallback: ((Int, PeopleDetect) -> Unit)? = null
    private var peopleStayTimeCallback: ((Int, PeopleDetectStayTime?) -> Unit)? = null
    private var peopleV1Callback: ((Int, PeopleDetectV1) -> Unit)? = null
    /**
     * Save callbacks default to a no-op, so their observers can call them without a null check.
     */
    private var savePeopleCallback: (Int) -> Unit = {}
    private var saveStayTimeCallback: (Int) -> Unit = {}
    private var savePeopleV1Callback: (Int) -> Unit = {}

    override fun appObserver() {
        super.appObserver()
        // The cast throws if context is not a LifecycleOwner. The observers follow that owner's
        // lifecycle.
        viewModel.peopleState.observe(context as LifecycleOwner) { result ->
            peopleCallback?.invoke(result.result, result.data)
        }
        viewModel.savePeopleState.observe(context as LifecycleOwner) {
            savePeopleCallback.invoke(it)
        }
        viewModel.peopleDetectStayTimeState.observe(context as LifecycleOwner){ result ->
            peopleStayTimeCallback?.invoke(result.result, result.data)
        }
        viewModel.setPeopleDetectStayTimeState.observe(context as LifecycleOwner){
            saveStayTimeCallback.invoke(it)
        }
        viewModel.peopleV1State.observe(context as LifecycleOwner){
            peopleV1Callback?.invoke(it.result, it.data)
        }
        viewModel.savePeopleV1State.observe(context as LifecycleOwner){
            savePeopleV1Callback.invoke(it)
        }
    }

    fun isSupportAIOverlayHuman(callback: (Boolean) -> Unit){
        getDeviceCap{
            // A null capability or any missing node gives false, because of the safe calls and the
            // == true check.
            callback(it?.functionList?.aiOverlay?.human == true)
        }
    }
    fun isSupportTrack(callback: (Boolean) -> Unit){
        getDeviceCap {
            // The result is true when either the channel smart-event people-track flag or the app
            // UI advanced-track flag is set.
            callback((it?.functionListAboutChannel?.channelList?.channel?.smartEvent?.peopleTrack == true)  || it?.functionList?.appUI?.advancedPeopleTrack == true)
        }
    }

    fun savePeople(p: PeopleDetect, callback: (Int) -> Unit = {}) {
        savePeopleCallback = callback
        // The V1 flag is read from capabilities first and passed to viewModel.savePeople along
        // with the bean.
        isV1 {
            viewModel.savePeople(did, p, it)
        }
    }

    // True when the device reports human sensitivity support, i.e. uses the numeric V1 sensitivity
    private fun isV1(callback: (Boolean) -> Unit) {
        getDeviceCap{
            callback(it?.functionListAboutChannel?.channelList?.channel?.humanSensitivity?.support == true)
        }
    }

    /**
     * The bean is changed inside the capability callback, so the change lands only when
     * getDeviceCap answers. In V1 mode the first label maps to 100, the second to 50, and any
     * other string to 20.
     */
    fun setPeopleSensitive(people: PeopleDetect, sensitivity: String) {
        isV1 {
            if (it) {
                people.senstiveV1 = when (sensitivity) {
                    CmdConstant.Sensitivity.SENSITIVE_ARR[0] -> 100
                    CmdConstant.Sensitivity.SENSITIVE_ARR[1] -> 50
                    else -> 20
                }
            } else {
                people.senstive = sensitivity
            }
        }
    }

    fun getPeopleSensitive(people: PeopleDetect?, callback: (sensitivity: String?) -> Unit) {
        isV1 {
            if (it) {
                // Thresholds reverse the mapping. A value of 100 or more gives the first label,
                // and 50 to 99 gives the second. Anything lower, or a null bean, gives the third.
                // For example, 75 gives the second label.
                callback(
                    when {
                        (people?.senstiveV1 ?: 0) >= 100 -> CmdConstant.Sensitivity.SENSITIVE_ARR[0]
                        (people?.senstiveV1 ?: 0) >= 50 -> CmdConstant.Sensitivity.SENSITIVE_ARR[1]
                        else -> CmdConstant.Sensitivity.SENSITIVE_ARR[2]
                    }
                )
            } else {
                callback(people?.senstive)
            }
        }
    }

    fun getPeopleDetectStayTime(callback: (Int, PeopleDetectStayTime?) -> Unit){
        peopleStayTimeCallback = callback
        viewModel.getPeopleDetectStayTime(did)
    }

    fun savePeopleDetectStayTime(bean: PeopleDetectStayTime, callback: (Int) -> Unit){
        saveStayTimeCallback = callback
        viewModel.setPeopleDetectStayTime(did, bean)
    }

    /**
     * This shares peopleCallback with getPeopleDetect, so whichever of the two is called last
     * receives the result.
     */
    fun getPeopleDetectByV1(callback: (Int, PeopleDetect) -> Unit){
        peopleCallback = callback
        isV1 { viewModel.getPeople(did,it) }
    }

    fun getPeopleDetect(callback: (Int, PeopleDetect) -> Unit){
        peopleCallback = callback
        viewModel.getPeople(did)
    }

    /**
     * This uses its own callback and LiveData, and it does not consult isV1.
     */
    fun getPeopleDetectV1(callback: (Int, PeopleDetectV1) -> Unit){
        peopleV1Callback = callback
        viewModel.getPeopleV1(did)
    }

    fun savePeopleDetectV1(bean: PeopleDetectV1, callback: (Int) -> Unit){
        savePeopleV1Callback = callback
        viewModel.savePeopleV1(did, bean)
    }
}
