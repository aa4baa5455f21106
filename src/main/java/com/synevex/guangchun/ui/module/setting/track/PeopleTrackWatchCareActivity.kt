/*
 * Lets the user choose which saved camera position the watch-care preset points to. Stored
 * positions come from the scene database and fill a three-column grid. The current preset is
 * loaded through the PTZ helper. Tapping a grid item copies its pos into the loaded preset, and
 * Save sends that preset back. Both helpers are bound to did and released in onDestroy. Returning
 * from the live screen reloads the position list.
 */
package com.synevex.guangchun.ui.module.setting.track

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivityPeopleTrackWatchCareBinding
import com.synevex.guangchun.helper.SceneDBHelper
import com.synevex.guangchun.room.scene.SceneBean
import com.synevex.guangchun.ui.adapter.WatchCareAdapter
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.WatchCarePreset
import com.velleno.cmd902lib.helper.ptz.PtzWatchHelper

class PeopleTrackWatchCareActivity : BaseConnectActivity() {

    val binding by lazy { ActivityPeopleTrackWatchCareBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View = binding.root

    private val ptzWatchHelper by lazy { PtzWatchHelper(this, did = did) }
    private val sceneHelper by lazy { SceneDBHelper(this, did = did) }

    private var watchCareBean: WatchCarePreset? = null
    private val posList = mutableListOf<SceneBean?>()

    val adapter by lazy {
        // Taps only change the preset once it has loaded; taps made before getWatchCarePreset
        // returns are ignored.
        WatchCareAdapter(posList) {
            if (watchCareBean != null) {
                watchCareBean?.preset = it.pos
            }
        }
    }

    /**
     * Runs on any result, whatever the result code; the loading dialog shown here is hidden by
     * initPostList's callback.
     */
    private val liveLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        showLoadingDialog()
        initPostList()
    }

    override fun onDestroy() {
        liveLauncher.unregister()
        sceneHelper.release()
        ptzWatchHelper.release()
        super.onDestroy()
    }

    override fun setUpView() {
        showLoadingDialog()
        // The scene helper is initialised before initPostList queries positions through it.
        sceneHelper.init()
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        binding.rv.adapter = adapter

        initPostList()

        // The preset and the positions load independently, and each callback calls
        // hideLoadingDialog, so whichever returns first hides the dialog.
        ptzWatchHelper.getWatchCarePreset {
            hideLoadingDialog()
            // A null preset leaves watchCareBean null, so Save does nothing.
            it?.apply {
                watchCareBean = this
                adapter.isSelected = this.preset
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun initPostList() {
        sceneHelper.getPosData {
            hideLoadingDialog()
            // The list is replaced in place because the adapter holds this same list instance.
            posList.clear()
            posList.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.tvSave.click {
            // Save is ignored until a preset has been loaded.
            if (watchCareBean != null) {
                showLoadingDialog()
                ptzWatchHelper.saveWatchCarePreset(watchCareBean!!) {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }
            }
        }

        binding.tvGoLive.jumpClick {
            // Uses the triple layout if the cached channel flag is true or the camera reports the
            // one-channel-split-in-two ability; otherwise it uses the dual layout.
            val isTripleScreen =
                CameraManager.getDeviceInfoCache("${did}Channel") == true
                        // 获取是否支持单通道1分2的能力
                        || CapManager.getCameraCap(did)?.functionList?.multiLens?.splitCh1To2 == true

            if (isTripleScreen)
                TripleActivity.jump(this, did, liveLauncher)
            else
                DualActivity.jump(this, did, liveLauncher)
        }
    }

    companion object {
        private const val ARG_DID = "did"

        /**
         * Starts this screen through the caller's launcher with did passed under ARG_DID, so the
         * caller receives a result callback when it closes.
         */
        fun jump(
            activity: Activity,
            did: String,
            watchCareLauncher: ActivityResultLauncher<Intent>
        ) {
            watchCareLauncher.launch(
                Intent(
                    activity,
                    PeopleTrackWatchCareActivity::class.java
                ).putExtra(ARG_DID, did)
            )
        }
    }
}
