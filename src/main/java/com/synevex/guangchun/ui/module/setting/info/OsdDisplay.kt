/*
 * Keeps two draggable OSD labels, one for the name and one for the time, inside rlOsd in step with
 * the monitor's shape. When the monitor size reported to the listener gives a new width-to-height
 * ratio, rlOsd is resized on the UI thread to that ratio. The labels then get their drag limits
 * and their positions from osd or multiOsd, and updateOSD shows or hides each label from its
 * switch. Positions map between a 703 by 575 monitor grid and the area's pixels. The touch and
 * move callbacks only set flags that callers read later.
 */
package com.synevex.guangchun.ui.module.setting.info

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import com.synevex.guangchun.ui.listener.IAVListenerWrapper
import com.synevex.guangchun.ui.views.MoveTextView
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.data.xml.osd.MultiLineOSD
import com.velleno.cmd902lib.data.xml.osd.OSD

class OsdDisplay(
    private val activity: Activity,
    private val rlOsd: RelativeLayout,
    private val osdNameText: MoveTextView,
    private val osdTimeText: MoveTextView,
    private val scName: SwitchCompat,
    private val scTime: SwitchCompat
) {

    /**
     * Starts at 0, so the first nonzero ratio always differs and triggers initOsd.
     */
    private var liveXYRatio: Float = 0f
    var osd: OSD? = null
    var multiOsd: MultiLineOSD? = null
    //判断是否在 MoveTextView 上面触摸
    var isTextTouch = false
    //判断名称 osd 位置是否有改变。
    var isOSDNamePositionChanged = false
    //判断时间 osd 位置是否有改变。
    var isOSDTimePositionChanged = false

    init {
        osdNameText.setOnTouchCallback { isMove ->
            isTextTouch = isMove
        }
        osdTimeText.setOnTouchCallback { isMove ->
            isTextTouch = isMove
        }
        osdNameText.setOnMoveCallback { isOSDNamePositionChanged = it }
        osdTimeText.setOnMoveCallback { isOSDTimePositionChanged = it }
    }

    private val listener = object : IAVListenerWrapper() {

        override fun updateMonitorSize(w: Int, h: Int) {
            // For example, 1280 by 720 gives a ratio of about 1.778.
            setLiveXYRatio(w.toFloat() / h)
        }
    }

    fun getListener(): IAVListenerWrapper {
        return listener
    }

    private fun setLiveXYRatio(liveXYRatio: Float) {
        // A repeated ratio returns early, so the layout is not rebuilt for the same shape.
        if (this@OsdDisplay.liveXYRatio == liveXYRatio) return
        this@OsdDisplay.liveXYRatio = liveXYRatio

        // Posting here keeps the view changes on the UI thread, whatever thread reports the size.
        activity.runOnUiThread {
            initOsd()
        }
    }

    /**
     * 初始化OSD名称控件并填充数据
     */
    private fun initOsd() {
        rlOsd.layoutParams = rlOsd.layoutParams.apply {
            height = (rlOsd.width / liveXYRatio).toInt()
        }
        val layoutParams = rlOsd.layoutParams as LinearLayout.LayoutParams
        // Sets the same height again through a cast, which needs rlOsd's parent to be a
        // LinearLayout. For example, width 1080 and ratio 1.778 give 607.
        layoutParams.height = (rlOsd.width / liveXYRatio).toInt()
        rlOsd.layoutParams = layoutParams

        osdNameText.rightLimit = rlOsd.width
        // Uses the new height from the layout params, because rlOsd.height keeps its old value
        // until the next layout pass.
        osdNameText.bottomLimit = layoutParams.height
        osdTimeText.rightLimit = rlOsd.width
        osdTimeText.bottomLimit = layoutParams.height
        osdNameText.bringToFront()
        osdTimeText.bringToFront()
        if (osd != null) {
            osdNameText.setText(osd!!.displayName.name)
            osdTimeText.initLocation(
                osd!!.displayTime.posX,
                osd!!.displayTime.posY
            )
            osdNameText.initLocation(
                osd!!.displayName.posX,
                osd!!.displayName.posY
            )
        }
        // If both osd and multiOsd are set, these positions are applied last and win. The name
        // label moves only when the list has a first entry.
        if (multiOsd != null) {
            if (multiOsd!!.osd.isNotEmpty()) {
                osdNameText.initLocation(
                    multiOsd!!.osd[0].x,
                    multiOsd!!.osd[0].y
                )
            }
            osdTimeText.initLocation(
                multiOsd!!.displayTime.posX,
                multiOsd!!.displayTime.posY
            )
        }
        updateOSD()
    }

    /**
     * 两个OSD有重叠 return true 否则 return false
     */
    fun isAreaOverlap(): Boolean {
        return isOverlap(osdNameText, osdTimeText)
    }

    private fun isOverlap(v1: View, v2: View): Boolean {
        // The comparisons are inclusive, so labels whose edges just touch count as overlapping,
        // and a hidden label never overlaps.
        return if (v1.visibility == View.VISIBLE && v2.visibility == View.VISIBLE && (((v1.right >= v2.left) && (v1.bottom >= v2.top) && (v1.left <= v2.right) && (v1.top <= v2.bottom)))) {
            true
        } else false
    }

    fun updateOSD() {
        activity.runOnUiThread {
            UIUtil.setVisibility(osdNameText, scName.isChecked)
            UIUtil.setVisibility(osdTimeText, scTime.isChecked)
            osdNameText.updateLocation()
            osdTimeText.updateLocation()
        }
    }

    private fun getXValueOnScreen(xOnMonitor: Int): Int {
        // For example, a monitor x of 351 on a 1406-pixel-wide area maps to pixel 702.
        return (xOnMonitor * rlOsd.width.toFloat() / 703).toInt()
    }

    private fun getYValueOnScreen(xOnMonitor: Int): Int {
        return (xOnMonitor * rlOsd.height.toFloat() / 575).toInt()
    }

    private fun getXValueOnMonitor(xOnScreen: Int): Int {
        return (xOnScreen * 703f / rlOsd.width).toInt()
    }

    private fun getYValueOnMonitor(xOnScreen: Int): Int {
        return (xOnScreen * 575f / rlOsd.height).toInt()
    }

    fun getMonitorX(moveTextView: MoveTextView): Int {
        // A label within 2 pixels of the right edge snaps to the grid maximum of 703. Otherwise
        // moveTextView.l is scaled back to the grid.
        return if (rlOsd.width - moveTextView.right < 2) 703 else getXValueOnMonitor(
            moveTextView.l
        )
    }

    fun getMonitorY(moveTextView: MoveTextView): Int {
        // Within 2 pixels of the bottom edge this snaps to 575, in the same way as the x value.
        return if (rlOsd.height - moveTextView.bottom < 2) 575 else getYValueOnMonitor(
            moveTextView.t
        )
    }
}
