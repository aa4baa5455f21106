/*
 * Drives the live-view preset panel for one device ID: it checks whether the camera supports
 * presets, shows a three-column grid of saved slots, and lets the user save, call or delete
 * presets. Saving and deleting act on both the camera, through PtzHelper, and the local store,
 * through SceneDBHelper. posList is shared with PtzSceneAdapter and indexed by preset pos, so
 * every update writes the slot for that pos. support() must run first, since only a positive
 * answer wires up the panel.
 */
package com.synevex.guangchun.ui.module.live.ptz_func

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.LayoutLivePtzBinding
import com.synevex.guangchun.helper.SceneDBHelper
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.ui.adapter.PtzSceneAdapter
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.ptz.PtzHelper
import kotlin.properties.Delegates

//云台预置点，使用pos号
class SceneFunc(private val activity: BaseKtActivity, private val did: String, val binding: LayoutLivePtzBinding, val liveMonitor1: MonitorView, private val ptzHelper: PtzHelper) {
    /**
     * Any assignment updates clScene visibility right away, so hide() and show() just flip this
     * flag.
     */
    private var isShowScene: Boolean by Delegates.observable(false) { _, _, newValue ->
        UIUtil.setVisibility(binding.clScene, newValue)
    }
    fun hide(){
        isShowScene = false
    }
    fun show(){
        isShowScene = true
    }
    private val sceneDBHelper: SceneDBHelper by lazy { SceneDBHelper(activity, did) }
    /**
     * Slot i holds the preset whose pos is i, or null when the slot is empty. Writes by pos assume
     * getPosData has already filled the list up to that index.
     */
    val posList = mutableListOf<SceneBean?>()
    lateinit var adapter: PtzSceneAdapter

    /**
     * Runs only from support() when presets are supported. The store is initialised before the
     * adapter loads data from it.
     */
    private fun initScene() {
        sceneDBHelper.init()
        initSceneAdapter()

        binding.ivEdit.click {
            openPtzPresetEdit()
        }

        binding.tvCancel.click {
            closePtzPresetEdit()
        }

        binding.tvAll.click {
            adapter.selectAll()
        }

        // In edit mode this button reads "delete" and removes the selection; otherwise it closes
        // the panel.
        binding.tvQuitScene.click {
            if (adapter.edit) {
                delPos()
            } else {
                isShowScene = false
            }
        }
    }

    private fun initSceneAdapter() {
        adapter = PtzSceneAdapter(posList, add, use)
        val gridLayoutManager = GridLayoutManager(activity, 3)
        binding.sceneRv.layoutManager = gridLayoutManager
        binding.sceneRv.adapter = adapter
        // Loads asynchronously, so the grid starts empty and refreshes once the callback adds the
        // stored slots.
        sceneDBHelper.getPosData {
            posList.addAll(it)
            adapter.notifyDataSetChanged()
        }

    }


    /**
     * Steps run in order: the camera stores its position, then a snapshot of liveMonitor1 is
     * taken, then the slot is saved locally. If any step fails, the loading dialog closes and a
     * save-failed toast is shown.
     */
    private val add: (Int) -> Unit = { pos ->
        activity.showLoadingDialog()
        ptzHelper.saveScene(pos) { suc ->
            when (suc) {
                CmdConstant.Result.SUCCESS -> {
                    sceneDBHelper.saveBitmap(liveMonitor1) { it ->
                        if (it != null) {
                            sceneDBHelper.savePos(it, pos) {
                                if (it != null) {
                                    activity.hideLoadingDialog()
                                    activity.showCenterToast(R.string.save_ok)
                                    // Replaces the slot in place, so for pos 2 only posList[2]
                                    // changes and the other indices stay aligned.
                                    posList[pos] = it//修改里面的数据
                                    adapter.notifyDataSetChanged()
                                } else {
                                    saveFailed()
                                }
                            }
                        } else {
                            saveFailed()
                        }
                    }
                }

                // The device reports this code for low battery, so a battery warning is shown
                // instead of the generic failure.
                30008 -> {
                    activity.hideLoadingDialog()
                    activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                }
                else -> saveFailed()
            }
        }
    }

    /**
     * Moves the camera to preset.pos. The dialog closes on every result code before the matching
     * toast is shown.
     */
    private val use: (SceneBean) -> Unit = { preset: SceneBean->
        activity.showLoadingDialog()
        ptzHelper.callScene(preset.pos) {
            activity.hideLoadingDialog()
            when (it) {
                CmdConstant.Result.SUCCESS -> activity.showCenterToast(R.string.ptz_call_success)
                30008 -> activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                else -> activity.showCenterToast(R.string.ptz_call_failed)
            }
        }
    }

    /**
     * The local records are deleted first. Camera-side deletes are sent only after that succeeds.
     */
    private fun delPos() {
        val selItem = adapter.getSelItem()
        if (selItem.isNotEmpty()) {
            activity.showLoadingDialog()
            sceneDBHelper.delPreset(selItem) { result ->
                if (result) {
                    //删除摄像机端预置点
                    for (preset in selItem) {
                        ptzHelper.delScene(preset.pos) {
                            when (it) {
                                30008->{
                                    activity.hideLoadingDialog()
                                    activity.showCenterToast(R.string.device_battery_level_is_too_low_ptz)
                                }
                            }
                        }
                    }
                    // Runs right after the delete requests are sent, without waiting for their
                    // callbacks.
                    activity.hideLoadingDialog()
                    activity.showCenterToast(R.string.delete_success)
                    for (i in selItem.indices.reversed()) {
                        // Slots are set to null instead of being removed, so the list keeps one
                        // entry per pos.
                        posList[selItem[i].pos] = null
                    }
                    closePtzPresetEdit()
                } else {
                    delFailed()
                }
            }
        }
    }

    private fun closePtzPresetEdit() {
        binding.sceneTitle.visibility = View.VISIBLE
        binding.rlEdit.visibility = View.GONE
        binding.tvQuitScene.setText(R.string.quit)
        adapter.edit = false
    }

    private fun openPtzPresetEdit() {
        // INVISIBLE keeps the title's space, so the layout does not shift when entering edit mode.
        binding.sceneTitle.visibility = View.INVISIBLE
        binding.rlEdit.visibility = View.VISIBLE
        binding.tvQuitScene.setText(R.string.delete)
        adapter.edit = true
    }

    fun release(){
        sceneDBHelper.release()
    }
    /**
     * Shows the entry button only when the camera reports preset support, and sets up the panel
     * only in that case.
     */
    fun support(){
        ptzHelper.isSupportPreset {
            UIUtil.setVisibility(binding.tvShowScene,it)
            if (it){
                initScene()
            }
        }
    }
    private fun saveFailed() {
        activity.hideLoadingDialog()
        activity.showCenterToast(R.string.save_failed)
    }

    private fun delFailed() {
        activity.hideLoadingDialog()
        activity.showCenterToast(R.string.delete_failed)
    }
}
