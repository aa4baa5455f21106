package com.synevex.guangchun.ui.module.setting.alarm_aiot

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.databinding.ActivityAreaSettingBinding
import com.synevex.guangchun.ui.views.PolygonDragView
import com.velleno.cmd902lib.data.xml.basic.Point
import com.velleno.cmd902lib.data.xml.polygon.PolygonConfig
import com.velleno.cmd902lib.helper.alarm.polygon.PolygonHelper
import com.velleno.cmd902lib.helper.live.LiveHelper

/**
 * 侦测区域：在实时画面上拖动多边形，保存到设备的 PolygonConfig
 */
class AreaSettingActivity : BaseConnectActivity() {
    private val binding by lazy { ActivityAreaSettingBinding.inflate(layoutInflater) }
    private val polygonHelper by lazy { PolygonHelper(this, did) }
    private val liveHelper by lazy { LiveHelper(this, did, 0, binding.monitorView) }
    private val dragView by lazy { PolygonDragView(this) }
    private var polygonConfig: PolygonConfig? = null

    override fun getLayoutView(): View = binding.root

    override fun setUpView() {
        // 区域画在画面之上；重连后 setUpView 会再次调用
        if (dragView.parent == null) {
            binding.rlMonitor.addView(dragView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        binding.tvClearArea.click { dragView.clear() }
        binding.tvSaveArea.click { save() }
    }

    override fun setUpData() {
        showLoadingDialog()
        polygonHelper.getPolygonConfig { state, config ->
            showGetConnectToast(state, config) {
                hideLoadingDialog()
                polygonConfig = it
                dragView.initPoints(it.point)
                dragView.requestLayout() // initPoints 在下一次布局时才换算坐标
                liveHelper.start { }
            }
        }
    }

    private fun save() {
        val config = polygonConfig ?: return
        // 区域自相交时 allPoint 为空，不能保存
        val points = dragView.allPoint ?: return showCenterToast(this, R.string.area_overlap)
        config.point = points.mapIndexed { i, p -> Point().apply { setID(i); posX = p.x.toInt(); posY = p.y.toInt() } }
        config.polygonLineNum = points.size
        showLoadingDialog()
        polygonHelper.saveConfig(config) { state ->
            hideLoadingDialog()
            showSettingStateToast(state) { setResult(RESULT_OK) }
        }
    }

    override fun onDestroy() {
        liveHelper.release()
        polygonHelper.release()
        super.onDestroy()
    }

    companion object {
        /** 常电与低功耗设备用同一套区域命令，isLowPower 只随调用方传入 */
        fun jump(activity: Activity, did: String, launcher: ActivityResultLauncher<Intent>, isLowPower: Boolean = false) {
            launcher.launch(Intent(activity, AreaSettingActivity::class.java).putExtra("did", did))
        }
    }
}
