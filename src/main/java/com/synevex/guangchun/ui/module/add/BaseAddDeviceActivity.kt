/*
 * Runs the add-device flow for a subclass screen and routes the user by each result the view model
 * reports. An add starts in addDevice or addDeviceByManual, which record did (and iccId), build a
 * fresh AddDeviceHelper and hand it to the view model. The observers registered in appObserver
 * then react to LiveData states: a successful add updates local caches and calls addDeviceSuccess,
 * and each failure leads to a failure, manual-entry, host or Bluetooth config screen. For an
 * offline device with a known ICCID, a chain runs: card info, then card flow detail, then
 * bind-card check, then external-card check, and it ends on the failure screen or the web page.
 * Every observer reads the shared did and iccId fields, so these must be set before the view model
 * reports.
 */
package com.synevex.guangchun.ui.module.add

import androidx.lifecycle.Observer
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.BaseViewModelActivity
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.net.data.BindSimBean
import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.IdResult
import com.synevex.guangchun.net.data.SimExternalBean
import com.synevex.guangchun.net.data.SwCardFlowBean
import com.synevex.guangchun.permissions.BluetoothPermission
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.ui.module.add.config.NetConfigBluetoothSearchActivity
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import com.synevex.guangchun.ui.viewmodel.AddDeviceViewModel
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.helper.add_device.AddDeviceHelper
import com.velleno.cmd902lib.util.TimeUtils
import com.velleno.httplib.http.ReposType

/**
 * Subclasses implement addDeviceSuccess, which runs only after the new device has replaced any
 * cached data for the same did.
 */
abstract class BaseAddDeviceActivity : BaseViewModelActivity<AddDeviceViewModel>() {
    /**
     * Released and replaced on every add call, and released again in onDestroy, so only one helper
     * is alive at a time.
     */
    var helper: AddDeviceHelper? = null
    var did = ""
    /**
     * Set only by addDevice; null or empty makes an offline result take the device-type branch
     * instead of the card-flow query.
     */
    private var iccId: String? = null

    override fun providerVMClass(): Class<AddDeviceViewModel> = AddDeviceViewModel::class.java

    override fun appObserver() {
        // Step one of the offline card chain: on success the card is cached under its iccid and
        // its flow detail is requested with that iccid and supplierSign; any other state ends on
        // the failure screen.
        viewModel.cardInfoState.observe(this, Observer<ReposType> {

            if (it == ReposType.ReposSuccess) {
                val cardInfo = viewModel.cardInfoData.value as CardInfoBean
                AppLog.log("addDevice4G", "查询成功卡信息 $cardInfo")
                SimManager.putCardInfo(cardInfo.iccid, cardInfo)
                viewModel.getCardDetailInfo(cardInfo.iccid, cardInfo.supplierSign)
            } else {
                hideLoadingDialog()
                AppLog.log("addDevice4G", "查询失败卡信息")
                AddDeviceFailedActivity.jump(this)
            }
        })

        // Step two: if the card still has usable data, the flow goes to the failure screen; only a
        // card without data, from a supplier in SUPPORT_SIM, moves on to the bind-card check.
        viewModel.cardDetailState.observe(this, Observer<ReposType> {
            if (it == ReposType.ReposSuccess) {
                val bean = viewModel.cardDetailData.value as IdResult<SwCardFlowBean>?
                var hasFlow = true
                // When both residualFlow and expiredTime are null, the check is skipped and
                // hasFlow stays true.
                if (bean?.data?.residualFlow != null || bean?.data?.expiredTime != null) {
                    val residualFlow = try {
                        // A flow value that cannot be parsed counts as 0.0, the same as no data
                        // left.
                        bean?.data?.residualFlow?.toDouble() ?: 0.0
                    } catch (e: Exception) {
                        0.0
                    }
                    AppLog.log("addDevice4G", "流量 ${bean?.data} ")
                    //是否到期
                    val timeOut = try {
                        // An expiry that cannot be parsed becomes 0L, so the current time is
                        // always past it and the card is treated as expired.
                        TimeUtils.string2long(bean?.data?.expiredTime)
                    } catch (_: Exception) {
                        0L
                    }

                    val isInfinite = bean?.data?.isInfinite ?: 0

                    // Example: expiry in the future, residualFlow "0", isInfinite 0 gives 0 > 0
                    // false, so hasFlow becomes false. With isInfinite 1 the flow amount is
                    // ignored and only expiry counts.
                    if (System.currentTimeMillis() > timeOut || (isInfinite != 1 && !(residualFlow > 0))) {
                        //到期了 或者没有流量
                        hasFlow = false

                    }
                }

                if (hasFlow) {
                    AppLog.log("addDevice4G", "查询流量成功 有流量 失败 ")
                    hideLoadingDialog()
                    AddDeviceFailedActivity.jump(this)
                } else {

                    val cardInfo = viewModel.cardInfoData.value as CardInfoBean
                    //是支持的卡
                    if (SimManager.SUPPORT_SIM.contains(cardInfo.supplierSign)) {
                        AppLog.log("addDevice4G", "查询流量成功 没流量 青禾卡 查询能否绑卡信息 1111 ")
                        viewModel.bindCard(cardInfo.iccid, did)
                    } else {
                        // 不支持的卡
                        AppLog.log("addDevice4G", "查询流量成功 没流量 非青禾卡")
                        hideLoadingDialog()
                        // 提示更换流量卡
                        AddDeviceFailedActivity.jump(this)
                    }


                }

            } else {
                // 查询流量失败 更换流量卡
                hideLoadingDialog()
                AddDeviceFailedActivity.jump(this)
            }
        })

        // Step three: the chain stops only when the bind succeeded with data whose errorCode is
        // 1111. Any other outcome, including a failed request, falls through and continues.
        viewModel.bindCardState.observe(this, Observer<ReposType> {
            if (it == ReposType.ReposSuccess) {
                val bean = viewModel.bindCardData.value as IdResult<BindSimBean>?
                val bindSimBean = bean?.data
                // 1111 表示不允许绑卡
                val needBind = (bean != null
                        && bindSimBean != null
                        && bindSimBean.errorCode == 1111)
                if (needBind) {
                    AppLog.log("addDevice4G", "1111 不允许绑卡")
                    hideLoadingDialog()
                    AddDeviceFailedActivity.jump(this)
                    return@Observer
                }
            }

            // 绑卡成功 or 不需要绑卡
            if (AppManager.isFlowSim(did)) {
                AppLog.log("addDevice4G", "低功耗定向流量，判断是否能插入外部卡")
                viewModel.isExternal(did)
            } else {
                AppLog.log("addDevice4G", "非低功耗4g")
                hideLoadingDialog()
                // iccId!! relies on this chain being started only from the offline branch, where
                // iccId is non-empty.
                WebViewShangWenActivity.jump(this, did, iccId!!, true)
            }
        })
        // Step four: a JR4G value of 2 opens the web page and any other value opens the failure
        // screen; if the request itself fails, the web page opens anyway.
        viewModel.externalState.observe(this, Observer<ReposType> {
            // 是否需要绑外部卡
            hideLoadingDialog()
            var isBind = false
            if (it == ReposType.ReposSuccess) {
                val bean = viewModel.externalData.value as IdResult<SimExternalBean>?
                isBind = bean?.data?.flow?.JR4G == 2
                if (isBind) {
                    AppLog.log("addDevice4G", "允许绑卡 jr4g == 2")
                    WebViewShangWenActivity.jump(this, did, iccId!!, true)
                } else {
                    AppLog.log("addDevice4G", "允许绑卡 jr4g != 2")
                    AddDeviceFailedActivity.jump(this)
                }
            } else {
                AppLog.log("addDevice4G", "允许绑卡 拿不到接口 $did $iccId")
                WebViewShangWenActivity.jump(this, did, iccId!!, true)

            }
        })

        viewModel.addDeviceState.observe(this, Observer<AddDeviceViewModel.AddDeviceStateEnum> {
            when (it) {
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_SUCCESS -> {
                    hideLoadingDialog()
                    val device = viewModel.addDeviceInfo.value as DeviceInfoBean
                    log("添加成功 移除本地以前数据$device")
                    // Runs on its own thread and is not awaited, so the cache updates and
                    // addDeviceSuccess below do not wait for the delete.
                    Thread { Attr5Data(this).delDeviceAttr5(did) }.start()
                    // Old camera and sub entries for this did are removed before the new device is
                    // added, so no stale copy is kept.
                    CameraManager.removeDeviceInfo(did)
                    SubManager.removeSubBean(did)
                    CameraManager.addCamera(device)
                    addDeviceSuccess(device.did)
                }

                // For a V3-code device the failure screen is shown with the flag set; otherwise
                // the user is told the Wi-Fi password is wrong and sent to manual entry for the
                // same did.
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_V2_PWD,
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_V1 -> {
                    hideLoadingDialog()
                    if (queryV3Code()) {
                        AddDeviceFailedActivity.jump(this, true)
                    } else {
                        showCenterToast(this, R.string.tips_wifi_pwd_error)
                        ManualAddDeviceActivity.jump(this, did)
                    }

                }

                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_HAV_HOST -> {
                    hideLoadingDialog()
                    val host = viewModel.havHostState.value
                    log("主人: $host")
                    AddDeviceHavHostActivity.jump(this, host)
                }

                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_FAILED_OFFLINE -> {
                    // Without an ICCID, only A7/A8 devices (either case) are offered Bluetooth
                    // network config; with an ICCID, the card-flow chain above starts.
                    if (iccId.isNullOrEmpty()) {
                        //查看设备类型
                        if (arrayOf(
                                "A7",
                                "A8",
                                "a7",
                                "a8"
                            ).contains(AddDeviceManager.v3Bean?.deviceType)
                        ) {
                            // The cast assumes the subclass is also a BaseKtActivity; otherwise it
                            // throws at run time.
                            BluetoothPermission(this as BaseKtActivity)
                                .requestBluetooth {
                                    // If permission is granted, the Bluetooth search opens and
                                    // this screen finishes; if it is refused, the failure screen
                                    // opens.
                                    if (it) {
                                        NetConfigBluetoothSearchActivity.jump(this)
                                        finish()
                                    } else {
                                        AddDeviceFailedActivity.jump(this, queryV3Code())
                                    }
                                }
                        } else {
                            log("请求失败 $it")
                            hideLoadingDialog()
                            AddDeviceFailedActivity.jump(this, queryV3Code())
                        }
                    } else {
                        // 设备离线 通过接口查询卡流量
                        AppLog.log("addDevice", "V2码离线查流量")
                        viewModel.getCardInfo(iccId!!)
                    }

                }

                else -> {
                    hideLoadingDialog()
                    AddDeviceFailedActivity.jump(this, queryV3Code())
                }
            }
        })
    }

    /**
     * True only when the cached v3Bean belongs to this did and either its deviceType is A4, A7 or
     * A8 in either case, or bit 2 of networkType is set. Example: networkType 3 gives 3 and 2 = 2,
     * so true; networkType 1 gives false.
     */
    fun queryV3Code(): Boolean {
        var v3 = false
        if (AddDeviceManager.v3Bean != null && AddDeviceManager.v3Bean!!.did == did) {
            v3 =
                (arrayOf("A4", "a4", "A7", "a7", "A8", "a8").contains(AddDeviceManager.v3Bean!!.deviceType)
                        || (AddDeviceManager.v3Bean!!.networkType and 2) == 2)
        }
        return v3
    }

    /**
     * Passes the user's name, admin and password to the view model; iccId is not reset, so any
     * value from an earlier addDevice call stays in effect for the offline branch.
     */
    protected fun addDeviceByManual(did: String, name: String, admin: String, pwd: String) {
        this.did = did
        helper?.release()
        helper = AddDeviceHelper(this, did)
        val message = getString(R.string.adding_device)
        showTextLoadingDialog(message)
        viewModel.addDevice(helper!!, name, admin, pwd)
    }

    /**
     * The loading dialog stays up until an observer hides it; in the offline card chain, only the
     * last step hides it.
     */
    protected fun addDevice(did: String, iccId: String?) {
        this.iccId = iccId
        this.did = did
        log("iccId:$iccId did:$did")
        helper?.release()
        helper = AddDeviceHelper(this, did)
        val message = getString(R.string.adding_device)
        showTextLoadingDialog(message)
        viewModel.addDevice(helper!!)
    }

    abstract fun addDeviceSuccess(did: String)
    override fun onDestroy() {
        // Released before super.onDestroy so the helper does not outlive the activity.
        helper?.release()
        super.onDestroy()
    }
}
