/*
 * Lists the 4G cards reported by SimManager in two RecyclerViews, one for cards that can be
 * recharged and one for cards that cannot, and opens a top-up web page when an entry is tapped.
 * setUpData looks up each card's camera alias, ICCID and flow record, then sorts the card into one
 * of the two lists. It then shows or hides the headers, lists and empty-state layout to match
 * which lists have entries. Both adapters share one click handler that checks SIM support and
 * camera binding before opening the page.
 */
package com.synevex.guangchun.ui.module.user

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.databinding.ActivityRecharge4gBinding
import com.synevex.guangchun.net.data.RechargeFlowBean
import com.synevex.guangchun.ui.adapter.NoRechargeListAdapter
import com.synevex.guangchun.ui.adapter.RechargeListAdapter
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import com.velleno.cmd902lib.util.TimeUtils

/**
 * 4G流量充值列表
 *
 */
class Recharge4gActivity : BaseKtActivity() {

    companion object{
        fun jump(activity: Activity?){
            activity?.run {
                startActivity(Intent(this, Recharge4gActivity::class.java))
            }
        }
    }
    private val binding by lazy { ActivityRecharge4gBinding.inflate(layoutInflater) }

    /**
     * Opens the top-up page only when card info exists, its supplierSign is in
     * SimManager.SUPPORT_SIM, and the camera cache is bound and not unbound. Every other case,
     * including missing card info, shows a toast instead.
     */
    private val adapterClick = { it: RechargeFlowBean ->
        val cardInfo = SimManager.getCardInfo(it.iccId)
        val cameraCache = SimManager.getCameraCache(it.did)
        if (cardInfo != null && SimManager.SUPPORT_SIM.contains(cardInfo.supplierSign)
            && cameraCache.bindResult && !cameraCache.unBind) {
            //上闻4G卡充值
            WebViewShangWenActivity.jump(this, it.did, it.iccId)
        } else showCenterToast(this, R.string.sim_not_support)
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
    }

    override fun setUpData() {
        // With no cards at all, only the empty-state layout is shown and the method returns before
        // any layout manager or adapter is attached.
        val cards = SimManager.getAll4gCard()
        if (cards.isEmpty()) {
            binding.llNoData.visibility = View.VISIBLE
            binding.tvNoRecharge.visibility = View.GONE
            binding.tvRecharge.visibility = View.GONE
            return
        }

        val rechargeList = mutableListOf<RechargeFlowBean>()
        val noRechargeList = mutableListOf<RechargeFlowBean>()

        cards.forEach {
            // A missing camera gives an empty name, and a missing ICCID gives an empty string that
            // is still used for the flow lookup.
            val cameraInfo = CameraManager.getCameraInfo(it)
            val cameraName = cameraInfo?.alias  ?: ""
            //卡信息
            val iccId = SimManager.getIccId(it) ?: ""
            //流量信息
            val cardFlow = SimManager.getCardFlow(iccId)
            // Cards without a flow record are left out of both lists.
            if (cardFlow != null) {
                var residue = 0.0
                try {
                    // A null or unparsable residualFlow leaves residue at 0.0. An unexpired card
                    // that is not unlimited then falls into the no-recharge list.
                    residue = cardFlow.residualFlow?.toDouble() ?: 0.0
                } catch (e: Exception) {
                }

                try {
                    val rechargeFlowBean = RechargeFlowBean(
                        it,
                        iccId,
                        cameraName!!,
                        residue,
                        cardFlow.isInfinite == 1
                    )

                    val expiredTime = TimeUtils.string2long(cardFlow.expiredTime)
                    // Expiry is checked first: an expired card goes to the no-recharge list even
                    // with flow left or the unlimited flag set. For example, residue 500.0 but
                    // expired still lands in noRechargeList.
                    if (System.currentTimeMillis() > expiredTime) {
                        noRechargeList.add(rechargeFlowBean)
                    } else {
                        //判断是否无限流量卡
                        if (cardFlow.isInfinite == 1) {
                            rechargeList.add(rechargeFlowBean)
                        } else {
                            //大于0M才算可以充值
                            if (residue > 0) {
                                rechargeList.add(rechargeFlowBean)
                            } else {
                                noRechargeList.add(rechargeFlowBean)
                            }
                        }
                    }
                } catch (e: Exception) {
                    // If building the bean or parsing the expiry time throws, that card is dropped
                    // from both lists.
                    e.printStackTrace()
                }
            }
        }

        when {
            // This case can still occur when cards is non-empty, if every card lacked a flow
            // record or failed parsing.
            rechargeList.isEmpty() && noRechargeList.isEmpty() -> {
                binding.llNoData.visibility = View.VISIBLE
                binding.tvNoRecharge.visibility = View.GONE
                binding.tvRecharge.visibility = View.GONE
            }
            rechargeList.isEmpty() -> {
                binding.llNoData.visibility = View.GONE
                binding.rvRecharge.visibility = View.GONE
                binding.tvRecharge.visibility = View.GONE

                binding.tvNoRecharge.visibility = View.VISIBLE
                binding.rvNoRecharge.visibility = View.VISIBLE
            }
            noRechargeList.isEmpty() -> {
                binding.llNoData.visibility = View.GONE
                binding.tvNoRecharge.visibility = View.GONE
                binding.rvNoRecharge.visibility = View.GONE

                binding.rvRecharge.visibility = View.VISIBLE
                binding.tvRecharge.visibility = View.VISIBLE
            }
            else -> {
                binding.llNoData.visibility = View.GONE
                binding.tvNoRecharge.visibility = View.VISIBLE
                binding.rvNoRecharge.visibility = View.VISIBLE
                binding.rvRecharge.visibility = View.VISIBLE
                binding.tvRecharge.visibility = View.VISIBLE
            }
        }

        // A one-column grid lays the entries out as a plain vertical list.
        binding.rvRecharge.layoutManager = GridLayoutManager(this, 1)
        binding.rvNoRecharge.layoutManager = GridLayoutManager(this, 1)

        // Adapters are attached even when a list is empty, since its view is hidden by the
        // visibility block above.
        binding.rvRecharge.adapter = RechargeListAdapter(rechargeList, adapterClick)
        binding.rvNoRecharge.adapter = NoRechargeListAdapter(noRechargeList, adapterClick)
    }
}
