/*
 * Runs the dual-camera screen of DualActivity. It switches between portrait and landscape, lays
 * out the large and small monitor views, and swaps which device channel each monitor plays. The
 * live or playback pair of views is picked on each call from activity.isLive(). init wires the
 * buttons that change orientation, while setLandscapeStyle and setPortraitStyle rearrange the
 * views. The changeMonitor flag records a swap: switchMonitorData toggles it, and resetMonitorData
 * undoes the swap when returning to portrait. A channel change first unregisters the monitor's AV
 * listener on the old channel, then registers it on the new one, so a monitor is never bound to
 * two channels.
 */
package com.synevex.guangchun.ui.module.live.dual_func

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.global.DevicesManage
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.ScreenUtils

/**
 * 双屏控制
 */
@SuppressLint("ClickableViewAccessibility")
class DualScreenFuc(
    val activity: DualActivity,
    val binding: ActivityDualBinding
) {

    /**
     * False means monitor 1 plays channel 0 and monitor 2 plays channel 1; true means the two
     * channels are swapped.
     */
    private var changeMonitor = false

    /**
     * Receives events only from the small monitor's touch listener, which landMonitorView installs
     * in landscape.
     */
    private val mGestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // A tap swaps the two pictures only while the PTZ panel is closed, so taps on the small
        // view cannot change channels during PTZ control.
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 云台未打开时，单击切换两个画面
            if (!activity.isShowPtz()) {
                activity.resetDigit()
                switchMonitorData()
            }
            return true
        }

        // Each scroll event is turned into a drag of the small monitor; the snap back into the
        // screen happens separately on ACTION_UP.
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            moveSmall(e1, e2)
            return super.onScroll(e1, e2, distanceX, distanceY)
        }

    })

    /**
     * Must run once before use. The back buttons of the live and playback landscape overlays both
     * lead to portrait().
     */
    fun init() {
        binding.ivLandscape.click { land() }
        binding.ivLandBackLive.click { portrait() }
        binding.ivLandBackPlayback.click { portrait() }
    }

    /**
     * Only leaves full screen and forces portrait; setPortraitStyle does the view changes.
     */
    fun portrait() {
        MyApp.instance.showOrHideFullScreen(activity, false)
        ImmersionBar.with(activity)
            .fullScreen(false)
            .init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    private fun land() {
        MyApp.instance.showOrHideFullScreen(activity, true)
        ImmersionBar.with(activity)
            .fullScreen(true)
            .init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Hides the portrait chrome and the PTZ panel, shows the landscape overlay for the current
     * mode, then lays out the monitors.
     */
    fun setLandscapeStyle() {
        binding.clPro.visibility = View.GONE
        binding.llTab.visibility = View.GONE
        binding.rlTitle.visibility = View.GONE
        binding.layoutLivePtz.rootPtz.visibility = View.GONE

        // The landscape label names the tracking camera, which matches the unswapped state that
        // resetMonitorData leaves in portrait.
        binding.monitorNameLand.setText(R.string.tracking_ball_machine)
        if (activity.isLive()) {
            binding.liveMonitor1.hideName()
            binding.liveMonitor2.setName(R.string.panoramic_gun_machine)
            binding.clLandLive.visibility = View.VISIBLE
        } else {
            binding.clLandPlayback.visibility = View.VISIBLE
            binding.playbackMonitor1.hideName()
            binding.playbackMonitor2.hideName()
        }

        landMonitorView()
    }

    /**
     * Restores the portrait chrome and labels, hides both landscape overlays, re-anchors the
     * monitors and undoes any swap.
     */
    fun setPortraitStyle() {
        binding.clPro.visibility = View.VISIBLE
        binding.llTab.visibility = View.VISIBLE
        binding.rlTitle.visibility = View.VISIBLE

        binding.liveMonitor1.setName(R.string.tracking_ball_machine)
        binding.liveMonitor2.setName(R.string.panoramic_gun_machine)
        binding.playbackMonitor1.hideName()
        binding.playbackMonitor2.hideName()
        binding.layoutLivePtz.rootPtz.visibility = View.VISIBLE

        binding.clLandLive.visibility = View.GONE
        binding.clLandPlayback.visibility = View.GONE

        portraitMonitorView()
        // Runs after the layout so that the drag offsets and channels return to their default
        // state.
        resetMonitorData()
    }

    /**
     * 切换摄像机
     */
    private fun changeMonitor(channel: Int, monitor: Monitor) {
        // 先解绑通道
        DevicesManage.getInstance().unregAVListener(monitor.getDID(), monitor.mchannel, monitor)
        // 切换通道
        monitor.mchannel = channel
        // 再绑定新通道
        DevicesManage.getInstance().regAVListener(monitor.getDID(), channel, monitor)
    }

    /**
     * 重置位置及数据
     */
    private fun resetMonitorData() {
        // Touch is re-enabled on liveMonitor1 even in playback, because switchMonitorData disabled
        // it while swapped.
        binding.liveMonitor1.monitor.setTouchAble(true)
        val monitorView1 = if (activity.isLive()) {
            binding.liveMonitor1
        } else {
            binding.playbackMonitor1
        }
        val monitorView2 = if (activity.isLive()) {
            binding.liveMonitor2
        } else {
            binding.playbackMonitor2
        }
        // The flag is cleared first, then monitor 1 goes back to channel 0 and monitor 2 to
        // channel 1.
        if (changeMonitor) {
            changeMonitor = false
            changeMonitor(0, monitorView1.monitor)
            changeMonitor(1, monitorView2.monitor)
        }
        //复位
        monitorView2.translationX = 0f
        monitorView2.translationY = 0f
        // Replaces the drag listener with one that consumes nothing, so the small view no longer
        // drags in portrait.
        monitorView2.setOnTouchListener { _, _ -> false }
    }

    /**
     * 竖屏模式视频显示
     */
    private fun portraitMonitorView() {

        // Gives a 16:9 height from the screen width. For example, width 1080 gives 607.5, which
        // truncates to 607.
        val height = ScreenUtils.getScreenWidth(activity) / 16f * 9
        val heightInt = height.toInt()

        // The monitors are anchored on all four sides to these placeholder views, so these heights
        // set the monitor sizes.
        binding.viewLocal1.layoutParams.height = heightInt
        binding.viewLocal2.layoutParams.height = heightInt

        // 大监视器
        val layoutParams1 = binding.liveMonitor1.layoutParams as ConstraintLayout.LayoutParams
        // --- 关联锚点
        layoutParams1.bottomToBottom = R.id.view_local1
        layoutParams1.topToTop = R.id.view_local1
        layoutParams1.leftToLeft = R.id.view_local1
        layoutParams1.rightToRight = R.id.view_local1
        binding.liveMonitor1.layoutParams = layoutParams1

        // 小监视器
        val layoutParams2 = binding.liveMonitor2.layoutParams as ConstraintLayout.LayoutParams
        // --- 设置宽高
        layoutParams2.width = 0
        layoutParams2.height = 0
        // --- 关联锚点
        layoutParams2.bottomToBottom = R.id.view_local2
        layoutParams2.topToTop = R.id.view_local2
        layoutParams2.leftToLeft = R.id.view_local2
        layoutParams2.rightToRight = R.id.view_local2
        binding.liveMonitor2.layoutParams = layoutParams2

        // 大监视器
        val layoutParams3 = binding.playbackMonitor1.layoutParams as ConstraintLayout.LayoutParams
        // --- 关联锚点
        layoutParams3.bottomToBottom = R.id.view_local1
        layoutParams3.topToTop = R.id.view_local1
        layoutParams3.leftToLeft = R.id.view_local1
        layoutParams3.rightToRight = R.id.view_local1
        // Only the height becomes match-constraint here; the width keeps whatever it had.
        layoutParams3.height = 0
        binding.playbackMonitor1.layoutParams = layoutParams3

        // 小监视器
        val layoutParams4 = binding.playbackMonitor2.layoutParams as ConstraintLayout.LayoutParams
        // --- 设置宽高
        layoutParams4.width = 0
        layoutParams4.height = 0
        // --- 关联锚点
        layoutParams4.bottomToBottom = R.id.view_local2
        layoutParams4.topToTop = R.id.view_local2
        layoutParams4.leftToLeft = R.id.view_local2
        layoutParams4.rightToRight = R.id.view_local2
        binding.playbackMonitor2.layoutParams = layoutParams4

    }

    /**
     * 横屏模式画面显示
     */
    private fun landMonitorView() {

        val monitorView1 = if (activity.isLive()) {
            binding.liveMonitor1
        } else {
            binding.playbackMonitor1
        }
        val monitorView2 = if (activity.isLive()) {
            binding.liveMonitor2
        } else {
            binding.playbackMonitor2
        }

        // Playback with ivObs selected shows only monitor 1, filling the parent. Monitor 2 gets no
        // layout change or drag listener in this branch.
        if (activity.isPlayback() && binding.ivObs.isSelected) {
            // 大监视器
            val layoutParams1 = monitorView1.layoutParams as ConstraintLayout.LayoutParams
            // --- 关联锚点
            layoutParams1.leftToLeft = ConstraintSet.PARENT_ID
            layoutParams1.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParams1.topToTop = ConstraintSet.PARENT_ID
            layoutParams1.rightToRight = ConstraintSet.PARENT_ID
            // --- 设置宽高
            layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT
            monitorView1.layoutParams = layoutParams1
        } else {
            // 大监视器
            val layoutParams1 = monitorView1.layoutParams as ConstraintLayout.LayoutParams
            // --- 关联锚点
            layoutParams1.leftToLeft = ConstraintSet.PARENT_ID
            layoutParams1.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParams1.topToTop = ConstraintSet.PARENT_ID
            layoutParams1.rightToRight = ConstraintSet.PARENT_ID
            // --- 设置宽高
            layoutParams1.height = 0
            monitorView1.layoutParams = layoutParams1

            // 小监视器
            val layoutParams2 = monitorView2.layoutParams as ConstraintLayout.LayoutParams
            // --- 关联锚点
            layoutParams2.leftToLeft = ConstraintSet.UNSET
            layoutParams2.bottomToBottom = ConstraintSet.UNSET
            layoutParams2.rightToRight = ConstraintSet.PARENT_ID
            layoutParams2.topToTop = ConstraintSet.PARENT_ID
            // --- 设置宽高
            layoutParams2.width = dp2px(activity, 280f)
            layoutParams2.height = dp2px(activity, 157f)
            monitorView2.layoutParams = layoutParams2

            // Zoom and the inner monitor's touch are turned off so the outer view's listener gets
            // the whole gesture.
            monitorView2.monitor.support_zoom = false
            monitorView2.monitor.setOnTouchListener { _, _ -> false }
            // Returns true to consume every event; the snap-back runs when the finger lifts.
            monitorView2.setOnTouchListener { _, event ->
                mGestureDetector.onTouchEvent(event)
                if (event.action == MotionEvent.ACTION_UP) {
                    postMonitorScreen()
                }
                true
            }
            binding.layoutLandFunc.ivChange.click { switchMonitorData() }
        }

    }

    /**
     * e1 is the down event, and both points are in the view's own coordinates. If the finger goes
     * down at x=100 and moves to x=110, moveX is -10 and translationX grows by 10. The grabbed
     * point then sits under the finger again. A missing e1 is treated as 0.
     */
    private fun moveSmall(e1: MotionEvent?, e2: MotionEvent) {
        val monitorView2 = if (activity.isLive()) {
            binding.liveMonitor2
        } else {
            binding.playbackMonitor2
        }
        val moveX = (e1?.x ?: 0f) - e2.x
        val moveY = (e1?.y ?: 0f) - e2.y
        monitorView2.translationX -= moveX
        monitorView2.translationY -= moveY
    }

    /**
     * Animates the small monitor back inside the root bounds, with each axis handled on its own;
     * nothing moves if it is already inside.
     */
    private fun postMonitorScreen() {

        val monitorView2 = if (activity.isLive()) {
            binding.liveMonitor2
        } else {
            binding.playbackMonitor2
        }

        val translationX = monitorView2.translationX
        val translationY = monitorView2.translationY

        var translationXAnim: ObjectAnimator? = null
        var translationYAnim: ObjectAnimator? = null

        if (translationY < 0) { // 如果位置超出最上面，则回到0
            translationYAnim = ObjectAnimator.ofFloat(monitorView2, "translationY", translationY, 0f)
                .setDuration(200)
        } else if (translationY + monitorView2.height > binding.root.height) { // 如果位置超出最下面，则回到最下面
            translationYAnim = ObjectAnimator.ofFloat(monitorView2, "translationY", translationY, binding.root.height - monitorView2.height.toFloat())
                .setDuration(200)
        }

        // Positive X means the view has moved past the right edge, since it is anchored at the
        // right.
        if (translationX > 0f) {
            translationXAnim = ObjectAnimator.ofFloat(monitorView2, "translationX", translationX, 0f)
                .setDuration(200)
        } else if (translationX - monitorView2.width < -binding.root.width) {
            // Puts the left edge at 0. For example, root width 1920 and view width 770 give a
            // target of -1150. This animator has a single value, so it starts from the current
            // translationX.
            translationXAnim = ObjectAnimator.ofFloat(monitorView2, "translationX", -binding.root.width + monitorView2.width.toFloat())
        }

        translationXAnim?.start()
        translationYAnim?.start()
    }


    /**
     * Returns the new swap state. Channels are assigned from the old flag before it is flipped.
     */
    fun switchMonitorData(): Boolean {
        val monitorView1 = if (activity.isLive()) {
            binding.liveMonitor1
        } else {
            binding.playbackMonitor1
        }
        val monitorView2 = if (activity.isLive()) {
            binding.liveMonitor2
        } else {
            binding.playbackMonitor2
        }
        // Unswapped (false) sends monitor 1 to channel 1 and monitor 2 to channel 0; swapped sends
        // them back to 0 and 1.
        changeMonitor(if (changeMonitor) 0 else 1, monitorView1.monitor)
        changeMonitor(if (changeMonitor) 1 else 0, monitorView2.monitor)
        changeMonitor = !changeMonitor
        // While swapped, touch is disabled on liveMonitor1 and the labels swap. The playback views
        // stay unnamed in both states.
        if (changeMonitor) {
            binding.liveMonitor1.monitor.setTouchAble(false)
            binding.monitorNameLand.setText(R.string.panoramic_gun_machine)
            binding.liveMonitor2.setName(R.string.tracking_ball_machine)
            binding.playbackMonitor1.hideName()
            binding.playbackMonitor2.hideName()
        } else {
            binding.liveMonitor1.monitor.setTouchAble(true)
            binding.monitorNameLand.setText(R.string.tracking_ball_machine)
            binding.liveMonitor2.setName(R.string.panoramic_gun_machine)
            binding.playbackMonitor1.hideName()
            binding.playbackMonitor2.hideName()
        }
        return changeMonitor
    }

}
