/*
 * Shows and edits a connected device's person-tracking settings: the tracking switch, a stay time
 * of 1 to 10 minutes, and a watch-care preset position. It can also start a PTZ position
 * correction. setUpView shows a loading dialog and starts three independent fetches; only the
 * tracking fetch hides that dialog. Each fetched bean is kept in its callback, changed in place
 * and saved back through the same helper. The stay-time and preset rows stay hidden unless their
 * fetch returns a bean. onDestroy unregisters the result launcher and releases both helpers.
 */
package com.synevex.guangchun.ui.module.setting.track

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityPeopleTrackSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.dialog.ToastMsgDialog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.xml.people.PeopleDetectStayTime
import com.velleno.cmd902lib.helper.alarm.people.PeopleHelper
import com.velleno.cmd902lib.helper.ptz.PtzWatchHelper

class PeopleTrackSettingActivity:BaseConnectActivity() {

    val binding by lazy {ActivityPeopleTrackSettingBinding.inflate(layoutInflater)}
    override fun getLayoutView() = binding.root

    private val peopleHelper by lazy { PeopleHelper(this,did) }
    private val ptzWatchHelper by lazy { PtzWatchHelper(this,did) }
    override fun onDestroy() {
        watchCareLauncher.unregister()
        ptzWatchHelper.release()
        peopleHelper.release()
        super.onDestroy()
    }

    override fun setUpView() {
        showLoadingDialog()
        initPeopleDetect()
        initPeopleDetectStayTime()
        initWatchCarePreset()
    }

    private fun initPeopleDetect(){
        peopleHelper.getPeopleDetect{ ret, detect ->
            showGetConnectToast(ret,detect) { bean ->
                hideLoadingDialog()
                // The flag is nullable, so a null track counts as off. The switch is set before
                // its listener is attached, so the initial value does not go through the save
                // path.
                binding.scTrack.isChecked = bean.track == true
                UIUtil.setVisibility(binding.llTrack,bean.track == true)
                binding.scTrack.checkedChange {isChecked ->
                    UIUtil.setVisibility(binding.llTrack,isChecked)
                    showLoadingDialog()
                    // The whole fetched bean is saved with only its track flag changed, so its
                    // other fields go back to the device as they were read.
                    bean.track = isChecked
                    peopleHelper.savePeople(bean){ret->
                        hideLoadingDialog()
                        showSettingStateToast(ret)
                    }
                }
            }
        }
    }
    private fun initPeopleDetectStayTime(){
        peopleHelper.getPeopleDetectStayTime{ ret, bean ->
            if(bean != null) {
                UIUtil.setVisibility(binding.rlPeriod,true)
                binding.tvPeriod.text = getStayTime(bean)
                binding.rlPeriod.click { showPeriodDialog(bean) }
            }
        }
    }
    private fun initWatchCarePreset(){
        ptzWatchHelper.getWatchCarePreset { bean ->
            if(bean != null){
                UIUtil.setVisibility(binding.rlPosition,true)
                // Values above 5 are capped at 5 and shown one-based: preset 2 shows scene 3, and
                // preset 9 shows scene 6. A negative preset leaves the label blank.
                val preset: Int = if(bean.preset>5) 5 else bean.preset
                if(preset >= 0) binding.tvPosition.text = getString(R.string.item_scene) + (preset + 1)
                else binding.tvPosition.text = ""
                binding.rlPosition.jumpClick {
                    // When the launched screen returns, watchCareLauncher reloads the preset, so
                    // the label shows the new choice.
                    PeopleTrackWatchCareActivity.jump(this,did, watchCareLauncher)
                }
            }
        }
    }
    private val watchCareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        initWatchCarePreset()
    }
    private fun showPeriodDialog(bean: PeopleDetectStayTime){
        val selectList = (1..10).map { it.toString() + getString(R.string.minutes) }.toMutableList()
        // The current index comes from matching the shown text, which getStayTime builds in the
        // same number-plus-minutes form, so a label such as "3" plus minutes gives index 2.
        val selectIndex = selectList.indexOf(binding.tvPeriod.text.toString())
        ChangeListDialog(this,selectList,getString(R.string.retention_period),selectIndex){
            // Picking the entry that is already selected sends nothing to the device.
            if(selectIndex != it){
                showLoadingDialog()
                binding.tvPeriod.text = selectList[it]
                // The list index maps back to seconds: index 0 gives 60 and index 4 gives 300.
                bean.stayTime = (it+1)*60
                peopleHelper.savePeopleDetectStayTime(bean){
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }
            }
        }.show()
    }
    // Stay time is kept in seconds and shown as whole minutes between 1 and 10
    private fun getStayTime(bean: PeopleDetectStayTime):String{
        // Integer division drops part-minutes, so 150 seconds shows as 2. Zero or negative values
        // show as 1, and 900 seconds is capped to 10.
        var stayTime = bean.stayTime / 60
        if(stayTime<=0) stayTime = 1
        else if(stayTime>10) stayTime = 10
        val sTe = stayTime.toString()
        val minutes = getString(R.string.minutes)
        return "$sTe$minutes"
    }
    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.tvPositionCorrection.click {
            TipsCenterTwoDialog(this, getString(R.string.ptz_relocation_dialog_title_text)){
                ptzWatchHelper.ptzCalibration {
                    if(it == CmdConstant.Result.SUCCESS){
                        val dialog = ToastMsgDialog(this)
                        val position_correction_success = getString(R.string.format_position_correction_success)
                        // The message is first filled with 30, and then each timer tick refills it
                        // with the remaining count.
                        dialog.setMsg(String.format(position_correction_success,30))
                        dialog.show()
                        ptzWatchHelper.startCalibrationTimer {
                            // A count of zero or below ends the countdown by dismissing the dialog
                            // and showing the success toast.
                            if(it > 0){
                                dialog.setMsg(String.format(position_correction_success,it))
                            }else{
                                dialog.dismiss()
                                showCenterToast(R.string.position_correction_success)
                            }
                        }
                    }else{
                        showCenterToast(R.string.position_correction_lose)
                    }
                }
            }.show()
        }
    }

    companion object{
        fun jump(activity: Activity,did:String){
            val intent = Intent(activity, PeopleTrackSettingActivity::class.java)
            // The device id is passed under the key "did".
            intent.putExtra("did",did)
            activity.startActivity(intent)
        }
    }

}
