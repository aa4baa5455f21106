/*
 * Shows one device's cloud storage (OBS) screen. The subscription status comes from the order
 * cached in CloudStorageManager, or from the view model when the cache has no entry for this did,
 * and it switches between the subscribed and not-subscribed layouts. Once the device is connected,
 * the recording switch and record plan are read through ObsHelper, which is released in onDestroy.
 * Coming back from the time-setting screen reads the plan again. Working out the status text also
 * records due, expiring and unbought devices in CloudStorageManager.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.base.checkedChange
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.databinding.ActivityObsServerBinding
import com.synevex.guangchun.net.data.DateBuy
import com.synevex.guangchun.ui.dialog.ObsServerDialog
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.UIUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.helper.obs.ObsHelper
import com.velleno.httplib.http.ReposType

class ObsServerActivity : BaseConnViewModelActivity<ObsViewModel>() {
    private val binding: ActivityObsServerBinding by lazy { ActivityObsServerBinding.inflate(layoutInflater) }

    /**
     * Built lazily on first use, so did must be set by then or the !! throws.
     */
    private val helper by lazy { ObsHelper(this, did!!) }

    /**
     * Registered as a field, before the activity starts. Any result, whatever its result code,
     * refreshes the plan text.
     */
    private val timeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        initObsRecordPlan()
    }

    override fun providerVMClass(): Class<ObsViewModel> = ObsViewModel::class.java
    override fun getLayoutView(): View = binding.root

    override fun onDestroy() {
        timeLauncher.unregister()
        // Because helper is lazy, this access creates the helper if nothing used it earlier.
        helper.release()
        super.onDestroy()
    }

    override fun initListener() {
        binding.ivBack.click {
            finish()
        }

        binding.rlObsOff.jumpClick {
            ObsWebActivity.jump(this, did!!)
        }

        binding.rlObsState.jumpClick {
            ObsWebActivity.jump(this, did!!, 3)
        }

        binding.rlObsOrder.jumpClick {
            ObsWebActivity.jump(this, did!!, 2)
        }

        binding.tvRenew.jumpClick {
            ObsWebActivity.jump(this, did!!)
        }

        binding.rlObsRecordTime.jumpClick {
            ObsTimeSettingActivity.jump(this, did!!, timeLauncher)
        }

        binding.tvServer.jumpClick {
            ObsServerDialog(this).show()
        }
    }

    override fun initData() {
        // Device reads run only inside the connect callback. The order lookup below runs at once
        // and does not wait for the connection.
        connectDevice(false, true) {
            initObsEnable()
            initObsRecordPlan()
        }

        val order = CloudStorageManager.getCloudStorageOrder()
        if (order != null) {
            // find records whether did appears in any of the three lists. Only when none matched
            // is the order fetched over the network. A did present in several lists gets the
            // visibility set by the last matching loop.
            var find = false
            for (dateBuy in order.dateBuy) {
                if (dateBuy.did == did) {
                    binding.tvObsValue.text = getObsStatus(dateBuy)

                    binding.llObsOn.visibility = View.VISIBLE
                    binding.rlObsOff.visibility = View.GONE
                    binding.tvRenew.visibility = View.VISIBLE
                    find = true
                }
            }
            for (dateBuy in order.dateNotBuy) {
                if (dateBuy.did == did) {
                    CloudStorageManager.addNotBuy(did!!)

                    binding.llObsOn.visibility = View.GONE
                    binding.rlObsOff.visibility = View.VISIBLE
                    find = true
                }
            }
            // Devices listed as not powered are recorded with addNotBuy and shown as not
            // subscribed, the same as unbought ones.
            for (dateBuy in order.dateNotPower) {
                if (dateBuy.did == did) {
                    CloudStorageManager.addNotBuy(did!!)

                    binding.llObsOn.visibility = View.GONE
                    binding.rlObsOff.visibility = View.VISIBLE
                    find = true
                }
            }

            if (!find) {
                viewModel.getObsOrder(did!!)
            }
        } else {
            viewModel.getObsOrder(did!!)
        }
    }

    private fun initObsRecordPlan() {
        helper.getObsRecordPlan { state, plan ->
            AppLog.log("obs", "state:$state data:$plan")
            val list = plan?.timeBlockList
            binding.tvObsRecordTime.setText(
                when {
                    list == null -> R.string.record_all_day_tip_01
                    CmdConstant.TimeSchedule.checkDayAllMode(list) -> R.string.record_all_day_tip_01
                    CmdConstant.TimeSchedule.checkDayMode(list) -> R.string.record_day_tip_01
                    CmdConstant.TimeSchedule.checkNightMode(list) -> R.string.record_night_tip_01
                    else -> R.string.record_custom_tip_01
                }
            )
        }
    }

    private fun initObsEnable() {
        helper.isObsEnable { state, config ->
            val status = config?.enableStatus ?: false
            binding.scObsRecord.isChecked = status
            UIUtil.setVisibility(binding.llObs, status)

            binding.scObsRecord.checkedChange { isChecked ->
                UIUtil.setVisibility(binding.llObs, isChecked)
                helper.setObsEnable(isChecked) {
                    showSettingStateToast(it)
                }
            }
        }
    }

    override fun appObserver() {
        viewModel.getObsOrderState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                // Reached only on success, and the !! expects the data to be posted before the
                // state. The first bought entry is used without matching it against did.
                val get = viewModel.getObsOrderData.value!!
                if (get.dateBuy.isNotEmpty()) {
                    val order = get.dateBuy[0]
                    binding.tvObsValue.text = getObsStatus(order)

                    binding.llObsOn.visibility = View.VISIBLE
                    binding.rlObsOff.visibility = View.GONE
                    binding.tvRenew.visibility = View.VISIBLE
                } else {
                    // An empty dateBuy list is treated as not bought.
                    CloudStorageManager.addNotBuy(did!!)

                    binding.llObsOn.visibility = View.GONE
                    binding.rlObsOff.visibility = View.VISIBLE
                }
            } else {
                showCenterToast(R.string.get_obs_state_failed)
            }
        }
    }

    private fun getObsStatus(order: DateBuy): String {
        // Auto-renewal takes precedence, so an auto-renewing order never shows as expired. Only
        // due == true counts as expired, so a null due falls through to the remaining-days checks.
        // With 7 days remaining the text is due soon, and with 8 it is the remain format filled
        // with 8.
        return if (order.signStatus == 1 && order.payWay == 1) { //已开启自动续费 显示 自动续费已开启
            getString(R.string.auto_renewal_opened)
        } else {
            if (order.due == true) { //已到期
                CloudStorageManager.addDue(did!!)
                getString(R.string.expired)
            } else {
                if (order.getRemainInt() <= 7) {//一周以内，不开启自动续费，显示最近到期
                    CloudStorageManager.addOrderRemain(did!!, order.getRemainInt())
                    getString(R.string.due_soon)
                } else {
                    String.format(getString(R.string.format_remain), order.getRemainInt())
                }
            }
        }
    }

    companion object {
        fun jump(activity: Activity?, did: String) {
            // A null activity does nothing. The device id travels in the "did" extra.
            activity?.startActivity(Intent(activity, ObsServerActivity::class.java).putExtra("did", did))
        }
    }

}
