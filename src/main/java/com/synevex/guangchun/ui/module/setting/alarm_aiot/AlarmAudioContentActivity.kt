/*
 * Shows a one-column list of alarm voice prompts for a device and saves the one the user picks.
 * The list holds the labels from getAlarmAudioMap, and the "default_audio" extra sets the first
 * selection. A tap maps the label back to its type key and passes it to saveAudio. Custom types
 * open a recording dialog. Other types move the adapter's selection and write the type into the
 * device's AudioAlarm config, which is fetched once and then cached.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.getAlarmAudioMap
import com.synevex.guangchun.databinding.ActivityAlarmAudioContentBinding
import com.synevex.guangchun.ui.adapter.ChangeListAdapter
import com.synevex.guangchun.ui.module.setting.alarm_aiot.record_sound.AudioCustomFragmentDialog
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarm
import com.velleno.cmd902lib.helper.alarm.sound.AudioLightHelper

//语音提示设置
class AlarmAudioContentActivity : BaseConnectActivity() {

    //======ui======
    val binding by lazy { ActivityAlarmAudioContentBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View = binding.root

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
    }

    //default
    private val default by lazy { intent.getStringExtra("default_audio")!! }

    /**
     * Keys are audio types and values are the shown labels; the !! throws if the device has no
     * camera capability.
     */
    private val map by lazy { getAlarmAudioMap(this, CapManager.getCameraCap(did)!!) }
    /**
     * List order follows the map's value order, so an index into list is the adapter position.
     */
    private val list by lazy { map.values.toMutableList() }


    val helper by lazy { AudioLightHelper(this, did) }

    override fun setUpData() {
        binding.rv.layoutManager = GridLayoutManager(this, 1)
        binding.rv.adapter = adapter
    }

    // guards against opening the custom audio dialog twice
    private var isShow = false
    val adapter by lazy {
        // indexOf returns -1 when the default label is not in the list, so nothing starts
        // selected.
        ChangeListAdapter(list, list.indexOf(default)) { pos ->
            val get = list[pos]
            // This is a reverse lookup from label to key; if two keys share a label, the first one
            // is used.
            val m = map.filter { it.value == get }
            val key = m.keys.first()

            saveAudio(key)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        helper.release()
    }

    // cached alarm audio config, fetched from the device on first use
    private var alarmAudio: AudioAlarm? = null
    /**
     * Only the first call fetches from the device, behind a loading dialog; later calls reuse the
     * cached config.
     */
    private fun getAlarmAudio(callback: (AudioAlarm) -> Unit) {
        if (alarmAudio != null) {
            callback(alarmAudio!!)
        } else {
            showLoadingDialog()
            helper.getAudioAlarm { code, alarm ->
                showGetConnectToast(code, alarm) {
                    hideLoadingDialog()
                    alarmAudio = it
                    callback(alarmAudio!!)
                }
            }
        }
    }


    // custom types open the recording dialog; other types are saved directly
    internal fun saveAudio(type: String) {
        if (type == "custom" || type == "CarCustom") {
            // isShow stays true until the dialog's callback runs, which blocks a second dialog.
            if (isShow) return
            isShow = true
            AudioCustomFragmentDialog(this, did) {
                isShow = false
                if (it) {
                    // When recording succeeds, the selection moves to index 0.
                    adapter.default = 0
                    adapter.notifyDataSetChanged()
                }
            }.show(supportFragmentManager, "AudioCustomActivity")
        } else {
            // For example, a type whose label is list[2] gives position 2; reselecting the current
            // item skips the save.
            val position = list.indexOf(map[type])
            if (adapter.default != position) {
                adapter.default = position
                adapter.notifyDataSetChanged()

                saveAlarmAudio(type)
            }
        }
    }

    private fun saveAlarmAudio(type: String) {
        getAlarmAudio { alarmAudio ->
            alarmAudio.type = type

            // hideLoadingDialog closes the dialog opened by a first fetch in getAlarmAudio.
            helper.saveAudioAlarm(alarmAudio) { code ->
                hideLoadingDialog()
                showSettingStateToast(code)
            }
        }
    }

    companion object {
        fun jump(
            activity: BaseKtActivity,
            did: String,
            default: String,
            audioLauncher: ActivityResultLauncher<Intent>
        ) {
            // The "default_audio" extra must be set, because default reads it with !!.
            val intent = Intent(activity, AlarmAudioContentActivity::class.java)
                .putExtra("did", did)
                .putExtra("default_audio", default)
            audioLauncher.launch(intent)
        }
    }
}
