/*
 * Wraps RecordHelperModel for one device id to read and save its V2 record schedule, and checks
 * the device capability for V2 and stream support. Each request stores its callback in a field and
 * then calls the view model. The LiveData observers set up in appObserver pass each posted result
 * to whichever callback is stored at that moment.
 */
package com.velleno.cmd902lib.helper.record

import androidx.appcompat.app.AppCompatActivity
import com.velleno.cmd902lib.data.xml.RecordScheduleV2
import com.velleno.cmd902lib.helper.cap.CapHelper

class RecordHelper(activity: AppCompatActivity, did: String) :
    CapHelper<RecordHelperModel>(activity, did) {
    override fun providerVMClass(): Class<RecordHelperModel> {
        return RecordHelperModel::class.java
    }

    private var recordTypeCallback: ((Int, RecordScheduleV2?) -> Unit)? = null


    private var saveRecordTypeCallback: (Int) -> Unit = { }


    override fun appObserver() {
        super.appObserver()
        viewModel.recordTypeV2State.observe(context) {
            recordTypeCallback?.invoke(it.result, it.data)
        }

        viewModel.saveRecordTypeV2State.observe(context) {
            saveRecordTypeCallback(it)
        }
    }


    fun getRecordScheduleV2(callback: (Int, RecordScheduleV2?) -> Unit) {
        // Only one callback is kept, so a second request made before the first result arrives
        // replaces this one, and both results then go to the newer caller.
        recordTypeCallback = callback
        viewModel.getRecordTypeV2(did)
    }

    fun isSupportV2(callback: (Boolean) -> Unit) {
        getDeviceCap {
            val v2 = it?.functionList?.recordPlanV2?.support == true
            callback(v2)
        }
    }

    fun isSupportStream(callback: (Boolean) -> Unit) {
        getDeviceCap {
            // Both the main and sub flags must be true; a null capability or a missing flag gives
            // false.
            val stream =
                it?.functionList?.recordPlanV2?.main == true && it.functionList?.recordPlanV2?.sub == true
            callback(stream)
        }
    }

    fun saveRecordScheduleV2(bean: RecordScheduleV2, callback: (Int) -> Unit) {
        saveRecordTypeCallback = callback
        viewModel.saveRecordTypeV2(did, bean)
    }

}
