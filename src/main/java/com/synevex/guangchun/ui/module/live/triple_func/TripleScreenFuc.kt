/*
 * Switches a three-camera screen between portrait and landscape presentation. init wires the
 * orientation buttons to land and portrait, which toggle full screen and request the orientation;
 * setLandscapeStyle and setPortraitStyle then rearrange the views, each time choosing the live or
 * the playback set of three MonitorViews from activity.isLive. In landscape the first monitor
 * fills the screen, and the LinearLayout beside it becomes a 280 x 157 dp draggable window at the
 * top right. switchMonitor swaps their layout params so the first monitor becomes the small window
 * instead, and changeMonitor tracks that swap. Drags flow through mGestureDetector to moveSmall,
 * and on release postMonitorScreen animates the small window back inside the root view.
 */
package com.synevex.guangchun.ui.module.live.triple_func

import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.ScreenUtils

// 横竖屏样式处理
class TripleScreenFuc(val activity: TripleActivity, val binding: ActivityTripleBinding) {
    /**
     * Both landscape back buttons lead to the same portrait() call.
     */
    fun init() {
        binding.ivLandscape.click { land() }
        binding.ivLandBackLive.click { portrait() }
        binding.ivLandBackPlayback.click { portrait() }
    }

    fun portrait() {
        // Only toggles full screen and requests the orientation; the views are rearranged in
        // setPortraitStyle, which this class never calls itself.
        MyApp.instance.showOrHideFullScreen(activity, false)
        ImmersionBar.with(activity).fullScreen(false).init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun land() {
        // Mirror of portrait(); setLandscapeStyle is likewise not called from here.
        MyApp.instance.showOrHideFullScreen(activity, true)
        ImmersionBar.with(activity).fullScreen(true).init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    // 切换为横屏样式
    fun setLandscapeStyle() {
        // Hides the portrait-only chrome and the layoutLivePtz panel; viewCenter is left as it is
        // here, but setPortraitStyle shows it again.
        binding.clPro.visibility = View.GONE
        binding.llTab.visibility = View.GONE
        binding.rlTitle.visibility = View.GONE
        binding.layoutLivePtz.rootPtz.visibility = View.GONE
        // Live mode: the first monitor's own name is hidden because the monitorNameLand label
        // carries it while that monitor fills the screen.
        if (activity.isLive()) {
            binding.monitorNameLand.visibility = View.VISIBLE
            binding.monitorNameLand.setText(R.string.tracking_ball_machine)
            binding.clLandLive.visibility = View.VISIBLE
            binding.liveMonitor1.hideName()
            binding.liveMonitor2.setName(R.string.panoramic_gun_machine)
            binding.liveMonitor3.setName(R.string.panoramic_gun_machine)
        } else {
            // Playback mode shows no names at all, including the landscape label.
            binding.monitorNameLandPlayback.visibility = View.GONE
            binding.clLandPlayback.visibility = View.VISIBLE
            binding.playbackMonitor1.hideName()
            binding.playbackMonitor2.hideName()
            binding.playbackMonitor3.hideName()
        }
        // Must run last: it sizes the monitors and, for most cases, installs the drag and switch
        // handling.
        landMonitorView()
    }

    // 切换到竖屏样式
    fun setPortraitStyle() {
        binding.clPro.visibility = View.VISIBLE
        binding.llTab.visibility = View.VISIBLE
        binding.rlTitle.visibility = View.VISIBLE
        binding.monitorNameLand.visibility = View.GONE
        binding.monitorNameLandPlayback.visibility = View.GONE
        // Names are reset for both sets regardless of mode, which undoes the name changes made by
        // switchMonitor.
        binding.liveMonitor1.setName(R.string.tracking_ball_machine)
        binding.liveMonitor2.setName(R.string.panoramic_gun_machine)
        binding.liveMonitor3.setName(R.string.panoramic_gun_machine)
        binding.playbackMonitor1.hideName()
        binding.playbackMonitor2.hideName()
        binding.playbackMonitor3.hideName()
        binding.viewCenter.visibility = View.VISIBLE
        binding.layoutLivePtz.rootPtz.visibility = View.VISIBLE
        binding.clLandLive.visibility = View.GONE
        binding.clLandPlayback.visibility = View.GONE
        // Raised again because landscape handling brings other views to the front.
        binding.ivCap.bringToFront()
        // portraitMonitorView re-anchors the first monitor to view_local1 and the LinearLayout to
        // view_local2, which also undoes a layout-param swap; resetMonitor then clears the swap
        // flag, the drag offsets and the touch handling.
        portraitMonitorView()
        resetMonitor()
    }

    private fun resetMonitor() {
        // Always the live set's first monitor, even in playback, matching what switchMonitor
        // disables.
        binding.liveMonitor1.monitor.setTouchAble(true)
        val liveMonitor1: MonitorView
        val liveMonitor2: MonitorView
        val liveMonitor3: MonitorView
        val llLiveMonitor: LinearLayout
        if (activity.isLive()) {
            liveMonitor1 = binding.liveMonitor1
            liveMonitor2 = binding.liveMonitor2
            liveMonitor3 = binding.liveMonitor3
            llLiveMonitor = binding.llLiveMonitor
        } else {
            liveMonitor1 = binding.playbackMonitor1
            liveMonitor2 = binding.playbackMonitor2
            liveMonitor3 = binding.playbackMonitor3
            llLiveMonitor = binding.llPlaybackMonitor
        }
        // Cleared together with the re-anchoring so the next switchMonitor starts from the
        // unswapped state.
        changeMonitor = false
        // Listeners that return false leave touches unconsumed, which detaches the gesture
        // handling installed in landscape.
        liveMonitor1.setOnTouchListener { v, event -> false }
        liveMonitor1.monitor.setOnTouchListener { v, event -> false }
        liveMonitor2.setOnTouchListener { v, event -> false }
        liveMonitor2.monitor.setOnTouchListener { v, event -> false }
        liveMonitor3.setOnTouchListener { v, event -> false }
        liveMonitor3.monitor.setOnTouchListener { v, event -> false }
        liveMonitor1.translationX = 0f
        liveMonitor1.translationY = 0f
        llLiveMonitor.translationX = 0f
        llLiveMonitor.translationY = 0f
        llLiveMonitor.setOnTouchListener { v, event -> false }

        // Restores the default order: surfaces in the small window get the media-overlay flag so
        // they draw above the first monitor.
        liveMonitor1.monitor.setZOrderMediaOverlay(false)
        liveMonitor2.monitor.setZOrderMediaOverlay(true)
        liveMonitor3.monitor.setZOrderMediaOverlay(true)
    }

    // 设置监控画面布局   竖屏样式
    private fun portraitMonitorView() {
        // Example: a 1080 px wide screen gives 1080 / 16 * 9 = 607.5, truncated to 607 px, so both
        // placeholders are 16:9.
        val screenWidth = ScreenUtils.getScreenWidth(activity)
        val height = (screenWidth / 16f * 9).toInt()
        binding.viewLocal1.layoutParams.height = height
        binding.viewLocal2.layoutParams.height = height

        // Pinning all four edges with MATCH_CONSTRAINT makes the view exactly cover its
        // placeholder; reassigning the params makes the new layout take effect.
        binding.liveMonitor1.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomToBottom = R.id.view_local1
            it.topToTop = R.id.view_local1
            it.leftToLeft = R.id.view_local1
            it.rightToRight = R.id.view_local1
            it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.liveMonitor1.layoutParams = it
        }

        binding.llLiveMonitor.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomToBottom = R.id.view_local2
            it.topToTop = R.id.view_local2
            it.leftToLeft = R.id.view_local2
            it.rightToRight = R.id.view_local2
            it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.llLiveMonitor.layoutParams = it
        }

        // The playback views get the same anchors as the live ones, so both sets are laid out
        // whichever mode is active.
        binding.playbackMonitor1.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomToBottom = R.id.view_local1
            it.topToTop = R.id.view_local1
            it.leftToLeft = R.id.view_local1
            it.rightToRight = R.id.view_local1
            it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.playbackMonitor1.layoutParams = it
        }
        binding.llPlaybackMonitor.layoutParams.let {
            it as ConstraintLayout.LayoutParams
            it.bottomToBottom = R.id.view_local2
            it.topToTop = R.id.view_local2
            it.leftToLeft = R.id.view_local2
            it.rightToRight = R.id.view_local2
            it.width = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
            binding.llPlaybackMonitor.layoutParams = it
        }
    }

    // 设置监控画面布局   横屏样式
    private fun landMonitorView() {
        val liveMonitor1: MonitorView
        val llLiveMonitor: LinearLayout
        if (activity.isLive()) {
            liveMonitor1 = binding.liveMonitor1
            llLiveMonitor = binding.llLiveMonitor
        } else {
            liveMonitor1 = binding.playbackMonitor1
            llLiveMonitor = binding.llPlaybackMonitor
        }
        // Playback with ivObs selected: only the first monitor is laid out, filling the parent
        // with MATCH_PARENT height, and no small window, touch listeners or switch button are set
        // up.
        if (activity.isPlayback() && binding.ivObs.isSelected) {
            (liveMonitor1.layoutParams as ConstraintLayout.LayoutParams).let {
                it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                it.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                liveMonitor1.layoutParams = it
            }
        } else {
            (liveMonitor1.layoutParams as ConstraintLayout.LayoutParams).let {
                it.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
                it.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                // Otherwise the first monitor fills the parent, and the LinearLayout becomes a
                // window pinned top right, with its left and bottom anchors cleared through UNSET.
                it.height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
                liveMonitor1.layoutParams = it
            }

            (llLiveMonitor.layoutParams as ConstraintLayout.LayoutParams).let {
                it.leftToLeft = ConstraintLayout.LayoutParams.UNSET
                it.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                it.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
                it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                it.width = dp2px(activity, 280f)
                it.height = dp2px(activity, 157f)
                llLiveMonitor.layoutParams = it
            }
            // Makes the small window draggable; the ivChange click handler is replaced on each
            // call.
            setTouchListener()
            binding.layoutLandFunc.ivChange.click {
                switchMonitor()
            }
        }
    }

    private fun moveSmall(e1: MotionEvent?, e2: MotionEvent) {
        val llLiveMonitor: LinearLayout = if (activity.isLive()) {
            binding.llLiveMonitor
        } else {
            binding.llPlaybackMonitor
        }
        val liveMonitor1: MonitorView = if (activity.isLive()) {
            binding.liveMonitor1
        } else {
            binding.playbackMonitor1
        }
        // The dragged view is whichever is currently small: the first monitor after a swap,
        // otherwise the LinearLayout.
        val view: View = if (changeMonitor) {
            liveMonitor1
        } else {
            llLiveMonitor
        }
        // e1 is the gesture's down event and e2 the latest move, both in the touched view's
        // coordinates; without e1 the offset is measured from 0,0.
        val x1: Float = e1?.x ?: 0f
        val y1: Float = e1?.y ?: 0f
        val x2: Float = e2.x
        val y2: Float = e2.y
        val offX: Float = x1 - x2
        val offY: Float = y1 - y2
        // Adds e2 minus e1 to the translation. Example: down at x 50, the finger moves 10 px, e2.x
        // is 60, so translationX grows by 10; when the touched view moves with the dragged one,
        // its next event reads near 50 again, so only new movement is added.
        view.translationX = view.translationX - offX
        view.translationY = view.translationY - offY
    }

    /**
     * 画面回到监控界面
     */
    private fun postMonitorScreen(view: View) {
        val translationX: Float = view.translationX
        val translationY: Float = view.translationY
        var xAnim: ObjectAnimator? = null
        var anim: ObjectAnimator? = null
        // The bounds assume the view is laid out at the top right of the root: translationY may
        // range from 0 to root height minus view height, and translationX from 0 down to view
        // width minus root width.
        if (translationY < 0) {
            val animation = ObjectAnimator.ofFloat(
                view, "translationY",
                translationY, 0f
            ).setDuration(200)
            anim = animation
        } else if (view.height + translationY > binding.root.height) {
            val animation = ObjectAnimator.ofFloat(
                view, "translationY",
                translationY, binding.root.height.toFloat() - view.height
            ).setDuration(200)
            anim = animation
        }

        if (translationX > 0) {
            val animation = ObjectAnimator.ofFloat(
                view, "translationX",
                translationX, 0f
            ).setDuration(200)
            xAnim = animation
        } else if ((translationX - view.width) < -binding.root.width) {
            val animation = ObjectAnimator.ofFloat(
                view, "translationX",
                -binding.root.width.toFloat() + view.width
            )
            xAnim = animation
        }

        // The axes animate independently; either animator stays null when that axis is already in
        // bounds.
        xAnim?.start()
        anim?.start()
    }

    /**
     * True while the first monitor sits in the small window; only switchMonitor flips it and
     * resetMonitor clears it.
     */
    private var changeMonitor = false

    /**
     * 切换监控（主显示切换）
     */
    fun switchMonitor(): Boolean {
        val llLiveMonitor: LinearLayout = if (activity.isLive()) binding.llLiveMonitor else binding.llPlaybackMonitor
        val liveMonitor1: MonitorView
        val liveMonitor2: MonitorView
        val liveMonitor3: MonitorView
        val monitorName: TextView = if (activity.isLive()) {
            liveMonitor1 = binding.liveMonitor1
            liveMonitor2 = binding.liveMonitor2
            liveMonitor3 = binding.liveMonitor3
            binding.monitorNameLand
        } else {
            liveMonitor1 = binding.playbackMonitor1
            liveMonitor2 = binding.playbackMonitor2
            liveMonitor3 = binding.playbackMonitor3
            binding.monitorNameLandPlayback
        }

        // 切换布局
        val layoutParams = liveMonitor1.layoutParams
        // Exchanges the LayoutParams objects, so each view takes the other's anchors and size.
        liveMonitor1.layoutParams = llLiveMonitor.layoutParams
        llLiveMonitor.layoutParams = layoutParams

        changeMonitor = !changeMonitor
        if (changeMonitor) {
            // Swapped: touch is disabled on the live set's first monitor even in playback mode,
            // and the landscape label changes to panoramic_gun_machine.
            binding.liveMonitor1.monitor.setTouchAble(false)
            monitorName.setText(R.string.panoramic_gun_machine)
            liveMonitor1.showName()
            liveMonitor2.hideName()
            liveMonitor3.showName()

            // The drag offset moves from the LinearLayout to the first monitor, so the small
            // window keeps its position across the swap.
            liveMonitor1.translationX = llLiveMonitor.translationX
            liveMonitor1.translationY = llLiveMonitor.translationY
            llLiveMonitor.translationX = 0f
            llLiveMonitor.translationY = 0f

            // The overlay flag follows the small window, now the first monitor.
            liveMonitor1.monitor.setZOrderMediaOverlay(true)
            liveMonitor2.monitor.setZOrderMediaOverlay(false)
            liveMonitor3.monitor.setZOrderMediaOverlay(false)
            // Touch and drag handling move to the first monitor.
            setChangeTouchListener()
        } else {
            binding.liveMonitor1.monitor.setTouchAble(true)
            monitorName.setText(R.string.tracking_ball_machine)
            liveMonitor1.hideName()
            liveMonitor2.showName()
            liveMonitor3.showName()

            llLiveMonitor.translationX = liveMonitor1.translationX
            llLiveMonitor.translationY = liveMonitor1.translationY
            liveMonitor1.translationX = 0f
            liveMonitor1.translationY = 0f

            liveMonitor1.monitor.setZOrderMediaOverlay(false)
            liveMonitor2.monitor.setZOrderMediaOverlay(true)
            liveMonitor3.monitor.setZOrderMediaOverlay(true)
            setTouchListener()
        }

        // Returns the new state: true when the first monitor is now the small window.
        return changeMonitor
    }

    /**
     * Receives events only from the listeners installed by setTouchListener or
     * setChangeTouchListener.
     */
    private val mGestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // 云台模块未显示时才处理单击
            if (activity.isShowPtz().not()) {
                activity.resetDigit()
                // 切换监控
                switchMonitor()
            }
            // Returning true marks the tap as handled even when the PTZ panel is showing and
            // nothing switched.
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // The distance arguments are unused because moveSmall measures from the down event.
            moveSmall(e1, e2)
            return super.onScroll(e1, e2, distanceX, distanceY)
        }
    })

    fun setTouchListener() {
        val liveMonitor1: MonitorView
        val liveMonitor2: MonitorView
        val liveMonitor3: MonitorView
        val llLiveMonitor: LinearLayout
        if (activity.isLive()) {
            liveMonitor1 = binding.liveMonitor1
            liveMonitor2 = binding.liveMonitor2
            liveMonitor3 = binding.liveMonitor3
            llLiveMonitor = binding.llLiveMonitor
        } else {
            liveMonitor1 = binding.playbackMonitor1
            liveMonitor2 = binding.playbackMonitor2
            liveMonitor3 = binding.playbackMonitor3
            llLiveMonitor = binding.llPlaybackMonitor
        }
        // support_zoom is cleared on all three monitors before touch handling is reassigned.
        liveMonitor1.monitor.support_zoom = false
        liveMonitor2.monitor.support_zoom = false
        liveMonitor3.monitor.support_zoom = false
        // The full-screen first monitor stops consuming touches.
        liveMonitor1.setOnTouchListener { v, event -> false }
        liveMonitor1.monitor.setOnTouchListener { v, event -> false }
        // The small window is raised first and llRecord after it, so llRecord stays above the
        // small window.
        llLiveMonitor.bringToFront()
        binding.llRecord.bringToFront()
        // Returning true consumes every event, so the detector sees the whole down-move-up
        // sequence; on ACTION_UP the LinearLayout snaps back inside the root.
        liveMonitor2.setOnTouchListener { v, event ->
            mGestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                postMonitorScreen(llLiveMonitor)
            }
            true
        }

        liveMonitor3.setOnTouchListener { v, event ->
            mGestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                postMonitorScreen(llLiveMonitor)
            }
            true
        }
    }

    fun setChangeTouchListener() {
        val liveMonitor1: MonitorView
        val liveMonitor2: MonitorView
        val liveMonitor3: MonitorView
        if (activity.isLive()) {
            liveMonitor1 = binding.liveMonitor1
            liveMonitor2 = binding.liveMonitor2
            liveMonitor3 = binding.liveMonitor3
        } else {
            liveMonitor1 = binding.playbackMonitor1
            liveMonitor2 = binding.playbackMonitor2
            liveMonitor3 = binding.playbackMonitor3
        }

        liveMonitor1.monitor.support_zoom = false
        liveMonitor2.monitor.support_zoom = false
        liveMonitor3.monitor.support_zoom = false
        // Mirror of setTouchListener for the swapped state: the second and third monitors stop
        // consuming touches.
        liveMonitor2.setOnTouchListener { v, event -> false }
        liveMonitor2.monitor.setOnTouchListener { v, event -> false }
        liveMonitor3.setOnTouchListener { v, event -> false }
        liveMonitor3.monitor.setOnTouchListener { v, event -> false }
        // The first monitor, now small, is raised, then llRecord above it.
        liveMonitor1.bringToFront()
        binding.llRecord.bringToFront()
        // Drags and taps on the first monitor now move it or switch back, and on release it snaps
        // inside the root.
        liveMonitor1.setOnTouchListener { v, event ->
            mGestureDetector.onTouchEvent(event)
            if (event.action == MotionEvent.ACTION_UP) {
                postMonitorScreen(liveMonitor1)
            }
            true
        }
    }
}
