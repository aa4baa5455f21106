/*
 * Wraps a touch-disabled TouchMonitor in an inflated layout and lays status widgets over it: a
 * loading indicator, a code-rate label, a refresh panel with tip text, a no-record label, a text
 * OSD and a name label. Callers drive it through show and hide methods that either toggle
 * visibility through UIUtil.setVisibility or set text. The refresh panel starts hidden and passes
 * taps to refreshClick, which is read at tap time, so it can be assigned after construction.
 * Instances compare by monitor channel, then by DID hash, so lists of them can be sorted.
 */
package com.synevex.guangchun.ui.views.monitor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.ViewMonitorBinding
import com.synevex.guangchun.utils.UIUtil

class MonitorView(private val mContext: Context, attrs: AttributeSet?) : RelativeLayout(mContext, attrs),
    Comparable<MonitorView> {
    /**
     * Inflated on first access and attached to this layout; initView reading monitor is what
     * triggers inflation during init.
     */
    val binding by lazy {
        ViewMonitorBinding.inflate(LayoutInflater.from(mContext), this, true)
    }
    var refreshClick: (() -> Unit)? = null

    /**
     * Runs for both constructors, since the one-argument constructor delegates with null attrs.
     */
    init {
        initView()
        initData()
    }

    constructor(mContext: Context) : this(mContext, null)

    private fun initView() {
        // With touch disabled, TouchMonitor treats every touch event it receives as a click for
        // clickRun instead of handling gestures.
        monitor.setTouchAble(false)
    }
    
    val monitor: TouchMonitor
        get() {
            return binding.monitor
        }

    private fun initData() {
        UIUtil.setVisibility(binding.llRefresh, false)
        // refreshClick is looked up on each tap, so while it is null a tap does nothing.
        binding.llRefresh.click {
            refreshClick?.invoke()
        }
    }

    fun showLoadingProgressBar(isShow: Boolean) {
        UIUtil.setVisibility(binding.avi, isShow)
    }

    fun showCodeRate(isShow: Boolean) {
        UIUtil.setVisibility(binding.tvCodeRate, isShow)
    }

    fun isCodeRateVisible(): Boolean {
        return binding.tvCodeRate.visibility == View.VISIBLE
    }

    fun setCodeRate(text: String?) {
        binding.tvCodeRate.text = text
    }

    fun showRefresh(isShow: Boolean) {
        UIUtil.setVisibility(binding.llRefresh, isShow)
    }

    /**
     * showTooManyOnline, showDisconnect and showConnect share one panel and one tip view, so the
     * text from the latest call is what shows.
     */
    fun showTooManyOnline() {
        showRefresh(true)
        binding.tvRefreshTips.setText(R.string.online_preview_is_full)
    }

    fun showDisconnect() {
        showRefresh(true)
        binding.tvRefreshTips.setText(R.string.network_error_please_connect)
    }

    fun showNoRecord(msg: String?) {
        UIUtil.setVisibility(binding.tvNoReocrd, true)
        binding.tvNoReocrd.text = msg
    }

    /**
     * msg is a string resource id, unlike the String overload.
     */
    fun showNoRecord(msg: Int) {
        UIUtil.setVisibility(binding.tvNoReocrd, true)
        binding.tvNoReocrd.setText(msg)
    }

    fun hideNoRecord() {
        UIUtil.setVisibility(binding.tvNoReocrd, false)
    }

    /**
     * Orders by channel, then by DID hash code; equal channels with different DIDs may still
     * compare as 0 when their hash codes match.
     */
    override fun compareTo(other: MonitorView): Int {
        val byChannel = monitor.mchannel.compareTo(other.monitor.mchannel)
        if (byChannel != 0) return byChannel
        return monitor.getDID().hashCode().compareTo(other.monitor.getDID().hashCode())
    }

    fun showConnect() {
        UIUtil.setVisibility(binding.llRefresh, true)
        binding.tvRefreshTips.setText(R.string.device_connecting_tips)
    }

    fun setFakerOSD(time: String) {
        binding.tvFakerOsd.text = time
    }

    /**
     * Clears the text instead of changing visibility, so the view keeps its place in the layout.
     */
    fun hideFakeOsd() {
        binding.tvFakerOsd.text = ""
    }

    fun setName(name: Int) {
        binding.monitorName.visibility = VISIBLE
        binding.monitorName.setText(name)
        // Moves the label to the end of the child order so it draws above the monitor.
        binding.monitorName.bringToFront()
    }

    fun showName() {
        binding.monitorName.visibility = VISIBLE
    }

    fun hideName() {
        binding.monitorName.visibility = GONE
    }

}
