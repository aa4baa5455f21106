/*
 * Lets the user pick one alarm sound from the device's list and saves it to the device. jump
 * starts the screen for a result, passing the device id and the currently chosen label. The
 * adapter highlights that label. On a tap, saveAudio moves the highlight and calls saveAlarmAudio.
 * That method gets the device's audio settings through getAlarmAudio, sets the new voice type,
 * saves the settings through the helper, and passes finish to the result toast as its callback.
 */
package com.synevex.guangchun.ui.module.setting.alarm_low_power

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.getAlarmAudioMap
import com.synevex.guangchun.databinding.ActivityLowPowerAlarmSoundBinding
import com.synevex.guangchun.ui.adapter.ChangeListAdapter
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.AudioStreamBean
import com.velleno.cmd902lib.helper.volume.VolumeHelper

class LowPowerAlarmSoundActivity : BaseConnectActivity() {

    companion object {
        fun jump(activity: BaseKtActivity, did: String, default: String, audioLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(activity, LowPowerAlarmSoundActivity::class.java)
            audioLauncher.launch(intent.putExtra("did", did).putExtra("default_audio", default))
        }
    }

    val binding: ActivityLowPowerAlarmSoundBinding by lazy {
        ActivityLowPowerAlarmSoundBinding.inflate(layoutInflater)
    }

    /**
     * The !! throws if the screen is opened without this extra; jump always supplies it.
     */
    private val defaultAudio by lazy { intent.getStringExtra("default_audio")!! }

    private val map by lazy { getAlarmAudioMap(this, CapManager.getCameraCap(did)!!) }

    private val list by lazy { map.values.toMutableList() }

    private var alarmAudio: AudioStreamBean? = null

    val helper by lazy { VolumeHelper(this, did) }

    val adapter by lazy {
        // indexOf gives -1 when the passed default is not one of the listed labels.
        val default = list.indexOf(defaultAudio)
        // The click lambda receives the tapped row position, which indexes list.
        ChangeListAdapter(list, default) {
            val value = list[it]
            // find the audio type whose label was picked
            val key = map.filterValues { value == it }.keys.first()
            saveAudio(key)
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click {
            finish()
        }
    }

    override fun setUpData() {
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.adapter = adapter
    }

    private fun saveAudio(type: String) {
        val index = list.indexOf(map[type])
        // Tapping the row that is already selected does nothing, so no save request is sent.
        if (adapter.default != index) {
            adapter.default = index
            adapter.notifyDataSetChanged()
            saveAlarmAudio(type)
        }
    }

    private fun saveAlarmAudio(type: String) {
        getAlarmAudio {
            it.voiceType = type
            helper.saveAudio(it) {
                hideLoadingDialog()
                showSettingStateToast(it) {
                    finish()
                }
            }
        }
    }

    private fun getAlarmAudio(callback: (AudioStreamBean) -> Unit) {
        // Once fetched, the bean is reused, so later saves skip the fetch and the loading dialog.
        if (alarmAudio != null) {
            callback(alarmAudio!!)
            return
        }
        showLoadingDialog()
        // alarmAudio is filled only when showGetConnectToast hands data to its callback.
        helper.getAudio { i, bean ->
            showGetConnectToast(i, bean) { data ->
                hideLoadingDialog()
                alarmAudio = data
                callback(data)
            }
        }
    }

}
