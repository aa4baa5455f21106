/*
 * Lays out a single-device live or playback screen and switches it between portrait and landscape.
 * `init` sets up the function panel and wires the rotate and back buttons to `land` and
 * `portrait`. Those two methods only change full-screen mode and the requested orientation.
 * `setLandscapeStyle` and `setPortraitStyle` do the view changes, and this class never calls them,
 * so the caller must run the matching one after rotation. Every view change picks the live or
 * playback monitor through `activity.isLive()`.
 */
package com.synevex.guangchun.ui.module.live.single_func

import android.content.pm.ActivityInfo
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.config.MyApp
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.views.monitor.MonitorView
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.ScreenUtils
import com.synevex.guangchun.utils.UIUtil

class SingleScreenFuc(val activity: SingleActivity, val did: String, val binding: ActivitySingleBinding) {
    fun init() {
        setupUI()
        click(binding.ivLandscape) { land() }
        click(binding.ivLandBackLive) { portrait() }
        click(binding.ivLandBackPlayback) { portrait() }
    }


    private fun setupUI() {
        binding.liveMonitor1.monitor.setTouchAble(true)

        // Posting defers the work until after layout, so the measured heights and widths are real;
        // read earlier, they would be 0.
        binding.tabFunc.flLayout.post {
            val paramsHeight = binding.llPanelHeight.height

            val flHeight = binding.tabFunc.flLayout.height
            val nsvHeight = binding.tabFunc.nsv.height
            AppLog.log(
                "height_tag",
                "ParamsHeight:${paramsHeight}  FlHeight:${flHeight}  nsvHeight:${nsvHeight}"
            )


            val x26N = DeviceBroadUtil.isX26N(did)
            UIUtil.setVisibility(binding.tabFunc.llCheck1,x26N)
            UIUtil.setVisibility(binding.tabFunc.llIrcut,x26N)
            UIUtil.setVisibility(binding.tabFunc.llSound,x26N)
            UIUtil.setVisibility(binding.tabFunc.llCheck2,!x26N)

            // The panel width is split across the visible items: thirds for X26N devices, halves
            // otherwise, e.g. 1080 px gives 360 or 540.
            val newWidth = binding.tabFunc.flLayout.width / if(x26N)3 else 2
            // Half the panel height is used, e.g. 600 px gives 300, which replaces the child
            // height only if it beats 130dp in pixels.
            val newHeight = paramsHeight / 2
            val dp2px = dp2px(activity, 130f)
            // Every child is resized, including those just hidden with `setVisibility`.
            for (i in 0 until binding.tabFunc.flLayout.childCount) {
                val childAt = binding.tabFunc.flLayout.getChildAt(i)

                val layoutParams = childAt.layoutParams
                layoutParams.width = newWidth
                if (newHeight > dp2px) {//only apply the height when it exceeds the 130dp minimum
                    layoutParams.height = newHeight
                }
                childAt.layoutParams = layoutParams
            }

           // All the labels are forced visible, whatever the device type, so the row visibility
           // set above alone decides what shows.
           binding.tabFunc.tvLiveCheck.visibility = View.VISIBLE
           binding.tabFunc.tvLiveCheck2.visibility = View.VISIBLE
           binding.tabFunc.tvLiveMirror.visibility = View.VISIBLE
           binding.tabFunc.tvSetting.visibility = View.VISIBLE
           binding.tabFunc.tvLiveIrcut.visibility = View.VISIBLE
           binding.tabFunc.tvLiveAlarm.visibility = View.VISIBLE
           binding.tabFunc.tvLiveSound.visibility = View.VISIBLE
        }
    }

    fun portrait() {
        // The app-level full-screen state and the immersion bar are both reset before rotating
        // back to portrait.
        MyApp.instance.showOrHideFullScreen(activity, false)
        ImmersionBar.with(activity).fullScreen(false).init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    }

    private fun land() {
        MyApp.instance.showOrHideFullScreen(activity, true)
        ImmersionBar.with(activity).fullScreen(true).init()
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }


    fun setLandscapeStyle() {
        binding.clPro.visibility = View.GONE
        binding.llTab.visibility = View.GONE
        binding.rlTitle.visibility = View.GONE
        binding.liveMonitor1.hideName()
        binding.playbackMonitor1.hideName()

        // Only one landscape overlay is shown, the live one or the playback one.
        if(activity.isLive()){
            binding.clLandLive.visibility =View.VISIBLE
        }else{
            binding.clLandPlayback.visibility =View.VISIBLE
        }
        landMonitorView()
    }

    fun setPortraitStyle() {
        binding.clPro.visibility = View.VISIBLE
        binding.llTab.visibility = View.VISIBLE
        binding.rlTitle.visibility = View.VISIBLE
        // Names stay hidden in portrait as well as in landscape.
        binding.liveMonitor1.hideName()
        binding.playbackMonitor1.hideName()

        // Both landscape overlays are hidden, so whichever one was shown disappears.
        binding.clLandLive.visibility =View.GONE
        binding.clLandPlayback.visibility =View.GONE
        portraitMonitorView()
    }

    private fun portraitMonitorView() {
        val screenWidth: Int = ScreenUtils.getScreenWidth(activity)
        // The height is 9/16 of the screen width, e.g. 1080 / 16 = 67.5, times 9 = 607.5,
        // truncated to 607.
        val w = screenWidth / 16f
        val h = 9 * w
        var monitorView: MonitorView

        monitorView = if(activity.isLive()) binding.liveMonitor1 else binding.playbackMonitor1
        // The cast works only when the monitor sits in a ConstraintLayout; any other parent
        // throws.
        val params = monitorView.layoutParams as ConstraintLayout.LayoutParams
        params.height = h.toInt()
        monitorView.layoutParams = params
    }

    private fun landMonitorView() {
        var monitorView: MonitorView
        monitorView = if(activity.isLive()) binding.liveMonitor1 else binding.playbackMonitor1
        val params = monitorView.layoutParams as ConstraintLayout.LayoutParams
        // In landscape the monitor fills its parent's height instead of a 16:9 height.
        params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
        monitorView.layoutParams = params
    }
}
