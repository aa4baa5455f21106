/*
 * Runs a LAN device search in a full-screen dialog and lists each newly found device for the user
 * to pick. Opening the dialog hands a main-thread Handler and a multicast lock to ShakeManager and
 * starts a scan. ShakeManager replies through that Handler, which also drives a ten-second
 * countdown shown on the search button. Found DIDs are filtered, checked against a set for repeats
 * and appended to the adapter's list. A tapped row passes its DID to the run callback and closes
 * the dialog.
 */
package com.synevex.guangchun.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager

import com.welteren.gcd10000.core.shake.ShakeManager
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.DialogSearchBinding
import com.synevex.guangchun.net.data.SearchBean
import com.synevex.guangchun.ui.adapter.SearchLanAdapter
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DIDUtils

import org.json.JSONObject

import kotlin.properties.Delegates

class SearchDialog(private val ctx: Activity, private val run: (String) -> Unit) : Dialog(ctx, R.style.FullDialogStyleNoAnim) {
    companion object {
        /**
         * These are the codes the handler sends to itself, kept apart from the codes 17 and 18
         * handled below.
         */
        private const val SEARCH_PREPARE = 100
        private const val SEARCH_COUNT_DOWN = 101
        private const val FIRM_VERSION = "firmVersion"
        private const val ARG_DID = "DID"
    }

    val binding by lazy { DialogSearchBinding.inflate(layoutInflater) }
    /**
     * Set by the button toggle and by SEARCH_PREPARE, cleared when the countdown reaches zero; it
     * gates re-searching on code 17 and the button text.
     */
    private var isSearching = false


    /**
     * resultList backs the adapter and didSets holds every DID accepted so far, so both grow
     * together and their sizes match until a new DID arrives.
     */
    private val resultList = ArrayList<SearchBean>()
    private val didSets = HashSet<String>()

    private val manager by lazy { ctx.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    private val lock by lazy { manager.createMulticastLock("localWifi") }

    private val adapter by lazy {
        SearchLanAdapter(resultList) {
            run.invoke(it.did)
            dismiss()
        }
    }
    /**
     * Every assignment refreshes the button: a nonzero value while searching shows e.g. "(7s)..."
     * after the searching label, and zero or a stopped search shows the search-again label, so
     * isSearching must be set before this value for the searching text to appear.
     */
    private var mTimeCountDown by Delegates.observable(10) { prop, old, new ->
        if (new != 0 && isSearching) {
            binding.tvSearch.text = ctx.getString(R.string.lan_searching) + "(${new}s)..."
        } else {
            binding.tvSearch.setText(R.string.searched_again)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(ctx, this)
            .statusBarColor(R.color.theme40)
            .init()
        setContentView(binding.root)
        binding.ivClose.click { dismiss() }
        binding.rv.layoutManager = GridLayoutManager(ctx, 1)
        binding.rv.adapter = adapter
        binding.tvSearch.setText(R.string.lan_searching)
        binding.tvSearch.click {
            // The flag flips first so the countdown setter below already sees the new state, and
            // pending countdown ticks are dropped in both directions.
            isSearching = !isSearching
            handler.removeCallbacksAndMessages(null)
            if (isSearching) {
                mTimeCountDown = 10
                startScan()
            } else {
                stopScan()
            }
        }
        openSearch()
    }

    private fun openSearch() {
        // ShakeManager posts its results to this handler. stopScan sets the handler to null, and
        // startScan sets it again when a search is restarted from the button.
        ShakeManager.getInstance().setHandler(handler)
        ShakeManager.getInstance().setSearchTime(15000)//设置搜索时长
        ShakeManager.getInstance().setLock(lock)//设置组播锁
        startScan()
    }

    private fun startScan() {
        if (!manager.isWifiEnabled) {
            ctx.showCenterToast(R.string.open_wifi)
            dismiss()
            return
        }
        ShakeManager.getInstance().setHandler(handler)
        ShakeManager.getInstance().shaking()
        handler.sendEmptyMessage(SEARCH_PREPARE)
    }

    private fun stopScan() {
        try {
            handler.removeCallbacksAndMessages(null)
            // With the handler detached, later ShakeManager results no longer reach this dialog.
            ShakeManager.getInstance().setHandler(null)
            ShakeManager.getInstance().stopShaking()
            binding.tvSearch.setText(R.string.searched_again)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // a search round ended: search again while the countdown runs
                17 -> {
                    if (isSearching) {
                        if (mTimeCountDown > 0) {
                            ShakeManager.getInstance().shaking()
                        }
                    }
                }

                // a device answered; msg.obj holds its JSON description
                18 -> {
                    val obj = msg.obj.toString()
                    if (!obj.isNullOrEmpty()) {
                        try {
                            val jsonObject = JSONObject(obj)
                            AppLog.log("landSearch", jsonObject.toString())
                            // getString throws when DID is absent, which is only logged in the
                            // catch; optString gives an empty string for a missing version, so
                            // that message is dropped.
                            val did = jsonObject.getString(ARG_DID)
                            val version = jsonObject.optString(FIRM_VERSION)
                            if (TextUtils.isEmpty(did) || TextUtils.isEmpty(version)) {
                                return
                            }
                            if (!DIDUtils.isDid(did)) {
                                AppLog.log("landSearch", "非法did")
                                return
                            }
                            if (CameraManager.havDevice(did)) {
                                AppLog.log("landSearch", "已有did")
                                return
                            }
                            // Adding a DID already in the set leaves its size equal to
                            // resultList's, so the repeat is skipped; a new DID makes the set one
                            // larger and the device is appended.
                            didSets.add(did)
                            if (didSets.size == resultList.size) {
                                AppLog.log("landSearch", "长度相同")
                                return
                            } else {
                                resultList.add(SearchBean(did, version))
                                AppLog.log("landSearch", "新增设备")
                                adapter.notifyDataSetChanged()
                            }
                        } catch (e: Exception) {
                            AppLog.log("landSearch", "msg:${e.message}")
                        }
                    }
                }

                SEARCH_PREPARE -> {
                    // Clearing any queued tick first keeps a restart from running two countdowns
                    // at once.
                    removeMessages(SEARCH_COUNT_DOWN)
                    sendEmptyMessageDelayed(SEARCH_COUNT_DOWN, 1000)
                    isSearching = true
                    mTimeCountDown = 10
                }

                SEARCH_COUNT_DOWN -> {
                    // Starting from 10, ten ticks one second apart bring the value to 0, which
                    // ends the search; each decrement also updates the button text through the
                    // observer.
                    mTimeCountDown--;
                    if (mTimeCountDown == 0) {
                        isSearching = false
                    } else {
                        sendEmptyMessageDelayed(SEARCH_COUNT_DOWN, 1000)
                    }
                }
            }
        }
    }
}
