/*
 * Shows a full-screen, transparent dialog with two tabbed pages, one for recording a sound and one
 * for turning text into sound. Both pages pass their bytes to the shared `update` lambda. It
 * uploads them through AudioLightHelper, reads the device's AudioAlarm (cached after the first
 * read), sets its type to "custom" and saves it. When the save toast's callback runs, isHavResult
 * is set and the dialog closes. onDismiss hands isHavResult to `run`.
 */
package com.synevex.guangchun.ui.module.setting.alarm_aiot.record_sound

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.BaseTitleCompatFragment
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ActivityAudioCustomBinding
import com.velleno.cmd902lib.data.xml.alarm.AudioAlarm
import com.velleno.cmd902lib.helper.alarm.sound.AudioLightHelper

class AudioCustomFragmentDialog(
    private val ctx: BaseConnectActivity? = null,
    private val did: String = "",
    private val run: (Boolean) -> Unit = {}
) : DialogFragment() {

    var isUpdate = false
    // Stays false unless the save flow finishes, so closing the dialog any other way reports false
    // to `run`.
    var isHavResult=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the fragment manager after a rotation or a process restore, the dialog has
        // no screen, did or callback, so it closes; the list opens it again.
        if (ctx == null) dismissAllowingStateLoss()
    }

    val binding by lazy {
        ActivityAudioCustomBinding.inflate(layoutInflater)
    }


    // Created on first use and needs a non-null ctx to cast.
    private val audioAlarmHelper by lazy {
        AudioLightHelper(ctx as AppCompatActivity, did)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // No dim, a transparent background and a full-screen size let the bound layout cover
            // the whole window.
            setDimAmount(0f)
            setBackgroundDrawableResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        ImmersionBar.with(this).statusBarColor(R.color.theme40).init()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpListeners()
        setUpData()
    }

    // Whatever state the upload reports, the next step is saveAudioCustomAlarm. The loading dialog
    // shown here stays up until the save returns.
    val update: (ByteArray) -> Unit = {
        ctx!!.showLoadingDialog()
        audioAlarmHelper.updateTextToSound(it) { state ->
            saveAudioCustomAlarm()
        }
    }

    fun setUpData() {
        // Page 0 is recording and page 1 is text to sound. The trailing lambda of each page closes
        // the dialog.
        val list = arrayListOf<BaseTitleCompatFragment<*>>(
            RecordSoundFragment(did, update) {
                dismiss()
            },
            TextToSoundFragment(update){
                dismiss()
            }
        )

        // The adapter uses this dialog's childFragmentManager, so the pages live inside the
        // dialog.
        val adapter = DialogViewPagerListAdapter(this, list)
        binding.vp.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.vp)
    }

    override fun dismiss() {
        audioAlarmHelper.release()
        super.dismiss()
    }

    fun setUpListeners() {
        // Swallow clicks on the root so they do not reach what lies beneath
        binding.root.click { }
    }

    private var alarmAudio: AudioAlarm? = null
    // After one successful read, later calls reuse the cached alarm at once, with no loading
    // dialog and no device request.
    private fun getAudioAlarmBean(callback: (AudioAlarm) -> Unit) {
        if (alarmAudio != null) {
            callback(alarmAudio!!)
            return
        }
        ctx!!.showLoadingDialog()
        audioAlarmHelper.getAudioAlarm { state, data ->
            ctx.showGetConnectToast(state, data) {
                ctx.hideLoadingDialog()
                alarmAudio = it
                callback.invoke(it)
            }
        }
    }


    private fun saveAudioCustomAlarm() {
        getAudioAlarmBean {
            // The cached alarm object itself is changed, so the next save sends it with type
            // "custom" as well.
            alarmAudio!!.type = "custom"
            audioAlarmHelper.saveAudioAlarm(alarmAudio!!) { state ->
                isUpdate = true
                ctx!!.hideLoadingDialog()
                ctx.showSettingStateToast(state) {
                    isHavResult=true
                    dismiss()
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether or not a result was saved.
        run.invoke(isHavResult)
    }

    // Titles come from each page's getTitle resource. Only the visible page is resumed.
    class DialogViewPagerListAdapter(
        private val ctx: DialogFragment,
        private val list: List<BaseTitleCompatFragment<*>>
    ) :
        FragmentPagerAdapter(ctx.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int = list.size

        override fun getPageTitle(position: Int): CharSequence = ctx.getString(list[position].getTitle())

        override fun getItem(position: Int): Fragment = list[position]
    }
}
