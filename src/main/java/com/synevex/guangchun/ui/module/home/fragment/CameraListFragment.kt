/*
 * Drives the home screen's camera list: it shows each camera's connection, cloud-storage, SIM and
 * push-subscription state, and routes taps to live view, playback, push, 4G and delete flows.
 * Lifecycle hooks start and stop timers and register observers on CameraManager. Those observers
 * feed server-state and connection results into MultipleDeviceHelper callbacks, and the callbacks
 * update CameraManager, CloudStorageManager, SimManager and SubManager caches. View-model
 * observers write their results into the same caches, then redraw one row through notifyAdapter or
 * the whole list. Most lookups are skipped when the matching cache entry already exists, so each
 * pass over the devices asks again only for what is still missing.
 */
package com.synevex.guangchun.ui.module.home.fragment

import android.content.Intent
import android.graphics.BitmapFactory
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.torbemex.DpsService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.base.BaseCompatFragment
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.openRefresh
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.config.SimManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.FragmentCameraListBinding
import com.synevex.guangchun.helper.MultipleDeviceHelper
import com.synevex.guangchun.helper.PushTokenHelper
import com.synevex.guangchun.net.data.BindSimBean
import com.synevex.guangchun.net.data.CardInfoBean
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.net.data.IdResult
import com.synevex.guangchun.net.data.ObsDeviceIdsBean
import com.synevex.guangchun.net.data.SimExternalBean
import com.synevex.guangchun.net.data.SwCardFlowBean
import com.synevex.guangchun.permissions.NotificationPermission
import com.synevex.guangchun.room.attr5.Attr5DeviceInfoP2PData
import com.synevex.guangchun.ui.adapter.CameraAdapter
import com.synevex.guangchun.ui.dialog.MoreDialog
import com.synevex.guangchun.ui.dialog.ObsDelDialog
import com.synevex.guangchun.ui.dialog.OfflineHelpDialog
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.add.SeriesScanActivity
import com.synevex.guangchun.ui.module.home.share.ReceiverShareMessagesActivity
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.ui.module.web.WebViewShangWenActivity
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.CameraListViewModel
import com.synevex.guangchun.ui.viewmodel.MsgViewModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.ui.viewmodel.SimViewModel
import com.synevex.guangchun.ui.viewmodel.UpgradeViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.DeviceBroadUtil
import com.synevex.guangchun.utils.SystemUtils
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.cgi.ConnectBean
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType
import java.io.File

/**
 * Acts as the refresh listener of the pull-to-refresh layout itself (initListener passes this to
 * openRefresh), so pulling or calling autoRefresh ends up in onRefresh.
 */
class CameraListFragment : BaseCompatFragment<CameraListViewModel>(), OnRefreshListener {

    override fun providerVMClass(): Class<CameraListViewModel> = CameraListViewModel::class.java
    override fun getLayoutView(): View = binding.root
    override fun otherViewModel(): List<BaseAppViewModel> {
        // Hands the five extra view models to the base fragment next to the main
        // CameraListViewModel; otherObserver then wires their LiveData.
        return listOf(attr5ViewModel, simViewModel, upgradeViewModel, msgViewModel, obsViewModel)
    }

    /**
     * Time of the last full device-state check in milliseconds; getDeviceState uses it to drop
     * calls that come less than 2000 ms after the previous one.
     */
    private var checkDeviceStateTime: Long = 0L//上次检测设备状态的时间
    /**
     * Set in onResume so that the next connection callback redraws its row even when the
     * connection failed; the callback clears it again after one redraw.
     */
    private var isResumeRefresh: Boolean = false
    /**
     * Set when the refresh icon is tapped; the device-list observer compares against it to keep
     * the refresh spinner visible a little longer after a fast reply.
     */
    private var lastRefresh: Long = 0L

    /**
     * Camera most recently opened through jumpLive; onResume redraws its row when the user comes
     * back from the live screen.
     */
    private var playDid: String? = null

    val binding by lazy { FragmentCameraListBinding.inflate(layoutInflater) }
    /**
     * Built lazily from the device ids at first use; notifyAdapter assumes row positions match the
     * order of CameraManager.getCameraAllDid(), and the camera-change observer keeps them aligned
     * with setNewInstance.
     */
    private val adapter by lazy {
        CameraAdapter(CameraManager.getCameraAllDid(), CameraListFragmentAdapterAction(this))
    }

    val attr5ViewModel by lazy { Attr5ViewModel() }
    val simViewModel by lazy { SimViewModel() }
    private val upgradeViewModel by lazy { UpgradeViewModel() }
    val msgViewModel by lazy { MsgViewModel() }
    private val obsViewModel by lazy { ObsViewModel() }

    /**
     * Lazy and cast to BaseKtActivity, so it needs an attached host of that type the first time it
     * is touched; initView is the first caller.
     */
    val helper by lazy { MultipleDeviceHelper(activity as BaseKtActivity) }
    private val pushTokenHelper by lazy { PushTokenHelper(activity as BaseKtActivity) }
    //分享
    private val shareLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
        viewModel.getShareInfo()
        //获取设备列表
        viewModel.getDeviceList()
    }


    /**
     * Tears down in reverse of setup: the result launcher, the helper, the camera-list observer
     * registered in initListener and both view-model timers are released before the base class
     * finishes destroying.
     */
    override fun onDestroy() {
        shareLauncher.unregister()
        helper.release()
        CameraManager.unRegisterCameraChangeObserver("CameraListFragment-Size")
        viewModel.stopDeviceShareTimer()
        viewModel.stopDeviceStateTimer()
        super.onDestroy()
    }

    /**
     * Registers the two CameraManager observers each time the fragment becomes visible; onStop
     * removes the connection observer under the same key.
     */
    override fun onStart() {
        super.onStart()
        //监听设备离线情况
        CameraManager.registerCameraServerStateObserver("CameraListFragment-State") { deviceId ->
            AppLog.log(null, "CameraListFragment-State $deviceId")
            // Branch rule, server state first: state 1 with no local state or a local offline flag
            // triggers a single-device check. Otherwise an offTime above 70 forces the device
            // offline; for example, offTime 90 marks it offline, while 40 leaves it unchanged. A
            // null serviceBean passes the first half of the else-if, but its offTime falls back to
            // 0, so nothing happens.
            val serviceBean = CameraManager.getCameraServiceState(deviceId)
            val stateBean = CameraManager.getCameraState(deviceId)
            AppLog.log("checkDevice", "服务器返回$deviceId $serviceBean $stateBean")
            //服务器状态为1且本地不在线，单独请求
            if (serviceBean?.state == 1 && (stateBean == null || !stateBean.online)) {
                AppLog.log("checkDevice", "单独请求:$deviceId")
                helper.checkDevice(deviceId)
            } else if (serviceBean?.offTime != 0 && (serviceBean?.offTime ?: 0) > 70) {//离线超过70s，置为离线
                CameraManager.setCameraState(ConnectBean(deviceId, false))
                notifyAdapter(deviceId)
            }
        }
        //监听设备连接成功失败
        AppLog.log("checkDevice", "进入前台，开始监听")
        // Redraws a row on every successful connection. A failure redraws it only while
        // isResumeRefresh is still set, and the first such callback consumes the flag, so just one
        // row gets the post-resume redraw.
        CameraManager.registerCameraStateObserver("CameraListFragment-State") { did, isSuccess ->
            AppLog.log("checkDevice", "did $did ，change $isSuccess")
            //连接成功刷新画面，或者后台切回前台刷新画面
            if (isSuccess || isResumeRefresh) {
                AppLog.log("checkDevice", "客户端返回${isResumeRefresh}  $isSuccess")
                notifyAdapter(did)
                isResumeRefresh = false
            }
        }
    }

    /**
     * Stops the periodic state timer whenever the screen leaves the foreground; onResume restarts
     * it with the current time.
     */
    override fun onPause() {
        super.onPause()
        AppLog.log("checkDevice", "进入后台")
        viewModel.stopDeviceStateTimer()
    }

    /**
     * Pairs with onStart so connection results are not delivered while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        CameraManager.unRegisterCameraStateObserver("CameraListFragment-State")
        AppLog.log("checkDevice", "进入后台,注销状态")
    }

    /**
     * Wires the main view model's LiveData; each observer runs on the main thread with this
     * fragment as lifecycle owner.
     */
    override fun appObserver() {
        //删除设备
        viewModel.deleteState.observe(this) {
            hideLoadingDialog()
            // On success, CameraListFragmentDeleteAction is run with the removed id before the
            // list is reloaded, so any local cleanup happens first.
            handleReposType(it) {
                CameraListFragmentDeleteAction(this, viewModel.deleteDidData)()
                viewModel.getDeviceList()
            }
        }
        //通知在线状态
        viewModel.deviceServerState.observe(this) {
            // Runs a server-side online check for all devices only while the host activity is a
            // foreground BaseKtActivity; in the background the emission is only logged.
            val baseActivity = activity as? BaseKtActivity
            if (baseActivity != null && !baseActivity.isBackground) {
                helper.checkAllServerDevice(CameraManager.getCameraAllDid())
                AppLog.log("homePage", "前台显示信息")
            } else {
                AppLog.log("homePage", "后台不显示信息")
            }
        }
        //设备列表
        viewModel.deviceListState.observe(this) {
            //防抖，重复刷新
            if (System.currentTimeMillis() - lastRefresh > 1000) {
                binding.srl.finishRefresh()
                hideLoadingDialog()
            } else {
                // A list reply that arrives within 1000 ms of a refresh-icon tap closes the
                // spinner 1000 ms later instead of immediately; for example, a tap at t and a
                // reply at t+300 close it at t+1300.
                binding.srl.postDelayed({
                    binding.srl.finishRefresh()
                    hideLoadingDialog()
                }, 1000)
            }
            // On a successful list load, the share polling timer stops; the list itself is applied
            // by CameraListFragmentAppObserverAction.
            handleReposType(it) {
                CameraListFragmentAppObserverAction(viewModel.deviceData)()
                viewModel.stopDeviceShareTimer()
            }
        }
        //分享消息
        viewModel.shareInfoState.observe(this) {
            // The banner shows the count of pending share entries and is hidden when there are
            // none or the data is null.
            if (it == ReposType.ReposSuccess) {
                val data = viewModel.shareInfoData.value
                binding.tvNotify.text = String.format(getString(R.string.share_messages_now), data?.entries?.size ?: 0)
                UIUtil.setVisibility(binding.tvNotify, !data?.entries.isNullOrEmpty())
            }
        }
    }

    /**
     * Each call below attaches the observers of one secondary view model; there is no order
     * dependency among them.
     */
    override fun otherObserver() {
        simObserver()
        attr5Observer()
        upgradeObserver()
        msgObserver()
        obsObserver()
    }

    private fun obsObserver() {
        // Fires after a cloud-storage deletion request. The emitted value is not inspected: the
        // device kept in obsDelDeviceData then goes through the normal delete path.
        obsViewModel.obsDelDeviceState.observe(this) {
            val bean = obsViewModel.obsDelDeviceData.value as DeviceInfoBean
            delDevice(bean)
        }
        // Successful id lookups go to saveDeviceId, which fills the CloudStorageManager cache that
        // deviceOnline later reads before issuing a device.
        obsViewModel.deviceIdsState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val data = obsViewModel.deviceIdsData.value as Map<String, ObsDeviceIdsBean>?
                AppLog.log("CloudStorage", "返回:$data")
                saveDeviceId(data)
            }
        }
        // Every returned entry is cached per device, but a row is redrawn only when its
        // bubbleStatus is true.
        obsViewModel.obsHomeActiveState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val data = obsViewModel.obsHomeActiveData.value
                AppLog.log("CloudStorage", "气泡获取成功 $data")
                data?.entries?.forEach {
                    CloudStorageManager.putActive(it.did, it)
                    if (it.bubbleStatus) {
                        //显示气泡，通知刷新
                        notifyAdapter(it.did)
                    }
                }
            } else {
                AppLog.log("CloudStorage", "气泡获取失败 $it")
            }
        }
        // Results are cached in three ways: devices that never bought a plan are marked
        // not-bought, expired ones due, and the rest store their remaining amount from
        // getRemainInt. Each marked device's row is redrawn.
        obsViewModel.getObsOrderState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val data = obsViewModel.getObsOrderData.value
                AppLog.log("CloudStorage", "获取订单成功 $data")
                CloudStorageManager.putCloudStorageOrder(data)
                data?.dateNotBuy?.forEach {
                    CloudStorageManager.addNotBuy(it.did)
                    notifyAdapter(it.did)
                }
                data?.dateBuy?.forEach {//过期和套餐到期
                    AppLog.log(
                        "CloudStorage",
                        "获取订单dateBuy ${it.signStatus} ${it.payWay} ${it.due}  ${it.getRemainInt()}"
                    )
                    // Entries with signStatus 1 and payWay 1 are left untouched. A due value of
                    // null is not true, so such entries are recorded as remaining rather than due.
                    if (it.signStatus == 1 && it.payWay == 1) {//忽略

                    } else {
                        if (it.due == true) {
                            CloudStorageManager.addDue(it.did)
                            notifyAdapter(it.did)
                        } else {//没有过期，套餐还有剩余
                            CloudStorageManager.addOrderRemain(it.did, it.getRemainInt())
                            notifyAdapter(it.did)
                        }
                    }
                }
            } else {
                AppLog.log("CloudStorage", "获取订单失败 $it")
            }
        }
    }

    /**
     * Joins all device ids with commas for one request; for example, ids a and b give "a,b," and
     * then "a,b" after the last comma is removed. With no devices the buffer stays empty and no
     * request is sent.
     */
    private fun getObsOrder() {
        val dids = StringBuffer()
        CameraManager.getCameraAllDid().forEach {
            dids.append(it).append(",")
        }
        if (dids.length > 1) {
            //去掉最后一个逗号
            dids.deleteCharAt(dids.length - 1)
            AppLog.log("CloudStorage", "获取订单的设备dids = $dids")
            obsViewModel.getObsOrder(dids.toString())
        }
    }

    /**
     * Builds five comma-separated strings in step, one entry per device in each, so position i in
     * every string describes the same device. A missing value is written as the placeholder "%23"
     * to keep the positions aligned.
     */
    private fun getObsActive() {
        val dids = StringBuffer()
        val models = StringBuffer()
        val sns = StringBuffer()
        val channels = StringBuffer()
        val versions = StringBuffer()
        CameraManager.getCameraAllDid().forEach {
            dids.append(it).append(",")
            val bean2P = CameraManager.getCameraInfoP2P(it)
            val bean902 = CameraManager.getCameraInfo902(it)
            // The board type is sent as hex with a 0x prefix; for example, boardType 26 becomes
            // "0x1a".
            if (bean902?.boardType != null) {
                val model = bean902?.boardType?.toString(16)
                models.append("0x" + model).append(",")
            } else {
                models.append("%23,")
            }
            if (bean902?.serialNum.isNullOrEmpty()) {
                sns.append("%23,")
            } else {
                sns.append(bean902?.serialNum).append(",")
            }
            // A channel is sent only if it parses as a positive integer; "0", a negative value or
            // a non-numeric string all become the placeholder, with the parse failure caught.
            if (bean2P?.channel != null) {
                try {
                    if (bean2P.channel.toInt() > 0) {
                        channels.append(bean2P.channel).append(",")
                    } else {
                        channels.append("%23,")
                    }
                } catch (e: Exception) {
                    channels.append("%23,")
                }
            } else {
                channels.append("%23,")
            }
            if (bean902?.softWareVersion.isNullOrEmpty()) {
                versions.append("%23,")
            } else {
                versions.append(bean902?.softWareVersion).append(",")
            }
        }
        // The same trailing comma is removed from all five buffers; this is valid because each
        // device added exactly one comma-terminated entry to every buffer.
        if (dids.length > 1) {
            dids.deleteCharAt(dids.length - 1)
            models.deleteCharAt(models.length - 1)
            sns.deleteCharAt(sns.length - 1)
            channels.deleteCharAt(channels.length - 1)
            versions.deleteCharAt(versions.length - 1)
            AppLog.log("CloudStorage", "首页气泡:$dids $models $sns $channels $versions")
            obsViewModel.getObsHomeActive(
                dids.toString(),
                models.toString(),
                sns.toString(),
                channels.toString(),
                versions.toString()
            )
        }
    }

    /**
     * Only two response codes write to the cache: 200 with a non-empty deviceId stores that id,
     * and 1008 stores the marker "no register". Other codes write nothing, so the device is picked
     * up again by checkDeviceId while its getDeviceId stays null.
     */
    private fun saveDeviceId(map: Map<String, ObsDeviceIdsBean>?) {
        map?.let {
            it.forEach { dv ->
                if (dv.value.code == 200 && !dv.value.deviceId.isNullOrEmpty()) {
                    //设备注册成功
                    CloudStorageManager.putDeviceId(dv.key, dv.value.deviceId!!)
                } else if (dv.value.code == 1008) {//设备未注册
                    // deviceOnline compares against this exact marker text before issuing a
                    // device, so both places must use the same literal.
                    CloudStorageManager.putDeviceId(dv.key, "no register")
                }
            }
        }
    }

    /**
     * Reads the device's cloud-storage work mode and pushes a new one when needed.
     * IssuedWorkModeResultCallback handles the result of the push.
     */
    private fun issuedWork(did: String) {
        AppLog.log("CloudStorage", "issuedWork $did")
        // A successful read whose mode is not "domestic" (including a null bean) triggers a push.
        // Any other result except a timeout marks the work mode as issued, so only a timeout leads
        // to a retry the next time the device is seen online.
        helper.getDeviceCloudStorageWorkModel(did) { code, workModeBean ->
            if (code == CmdConstant.Result.SUCCESS && workModeBean?.workMode != "domestic") {
                //单独下发下工作模式
                helper.putDeviceCloudStorageWorkMode(did, IssuedWorkModeResultCallback(did))
            } else if (code != CmdConstant.Result.TIMEOUT) {
                CloudStorageManager.putIssuedWorkMode(did)
            }
        }
    }

    /**
     * Reached from deviceOnline only when the device has a registered cloud id and has not been
     * issued yet; IssuedDeviceBeanCallback carries both ids to the result.
     */
    private fun issuedDevice(did: String, deviceId: String) {
        AppLog.log("CloudStorage", "issuedDevice $did")
        helper.getDeviceCloudStorage(did, IssuedDeviceBeanCallback(deviceId, this, did))
    }

    private fun msgObserver() {
        // Caches every subscription bean from the full list and redraws all rows, since any row
        // may have changed.
        msgViewModel.allSubBeanState.observe(this) {//缓存当前已经订阅的dps
            it.forEach { bean ->
                SubManager.setSubBean(bean)
            }
            adapter.notifyDataSetChanged()
        }
        // Answers one subscribe request: the loading dialog closes, the DPS service starts if a
        // DPS token is stored, the bean is cached and its row redrawn, and a toast reports dpsSub.
        msgViewModel.subBeanState.observe(this) {
            hideLoadingDialog()
            // The catch keeps a failing startService from crashing the observer; Android throws
            // IllegalStateException when starting a service from the background on newer versions.
            try {
                activity?.let { ctx ->
                    val dpsToken = SubSpUtil.getDpsToken()
                    if (!dpsToken.isNullOrEmpty()) {//订阅dps显示了再启动服务
                        ctx.startService(Intent(ctx, DpsService::class.java))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            it?.let { bean ->
                SubManager.setSubBean(bean)
                notifyAdapter(bean.did)
                if (bean.dpsSub) {
                    showCenterToast(this, R.string.sub_success)
                } else {
                    showCenterToast(this, R.string.sub_failed)
                }
            }
        }
    }

    private fun upgradeObserver() {
        upgradeViewModel.upgradeServer.observe(this) {
            // getUpgradeServer and getFirmwareList both read this global; firmware lists are
            // requested only after it has been set here.
            SysConfig.upgradeServer = it
        }
    }

    /**
     * Chain for 4G cards: the attr5 ICCID leads to getCardInfo, the card-info reply caches the
     * card and asks for details, and the detail reply caches data-usage figures. The bind and
     * external replies set flags that jump4G checks.
     */
    private fun simObserver() {
        simViewModel.bindCardState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val bean = simViewModel.bindCardData.value as IdResult<BindSimBean>?
                val bindBean = bean?.data
                if (bean != null && bindBean != null) {
                    // An errorCode of 1111 marks the camera's SIM cache as not bindable; jump4G
                    // then shows the not-supported toast.
                    if (bindBean.errorCode == 1111) {
                        AppLog.log("simManager", "不能绑卡设备:$bean")
                        //不支持
                        SimManager.getCameraCache(bean.id).bindResult = false
                    }
                }
            }
        }
        // A JR4G value of 2 sets unBind on the SIM cache, which also sends jump4G to the
        // not-supported toast.
        simViewModel.externalState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val bean = simViewModel.externalData.value as IdResult<SimExternalBean>?
                if (bean?.data?.flow?.JR4G == 2) {
                    SimManager.getCameraCache(bean.id).unBind = true
                }
            }
        }
        simViewModel.cardInfoState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                //获取过信息，缓存在本地
                val bean = simViewModel.cardInfoData.value as CardInfoBean
                // Card info is cached under its ICCID before the detail request, which needs the
                // same ICCID and the supplier sign.
                SimManager.putCardInfo(bean.iccid, bean)
                simViewModel.getCardDetailInfo(bean.iccid, bean.supplierSign)
            }
        }
        // The new usage figures are always cached, but the list is redrawn only when residual
        // data, expiry time or the unlimited flag differ from the previous cache, or when there
        // was no previous entry.
        simViewModel.cardDetailState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val bean = simViewModel.cardDetailData.value as IdResult<SwCardFlowBean>?
                bean?.let {
                    val flowBean = it.data
                    if (flowBean != null) {
                        val lastFlow = SimManager.getCardFlow(bean.id)
                        SimManager.putCardFlow(bean.id, bean.data)
                        if (lastFlow == null ||
                            lastFlow.residualFlow != flowBean.residualFlow ||
                            lastFlow.expiredTime != flowBean.expiredTime ||
                            lastFlow.isInfinite != flowBean.isInfinite
                        ) {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each attr5 reply either fills a local cache or confirms a capability, and most of them
     * redraw the affected row.
     */
    private fun attr5Observer() {
        attr5ViewModel.attr5Mac.observe(this) { bean ->
            //attr5中的mac缓存到本地
            bean?.valBean?.let {
                CloudStorageManager.putMac(bean.did, it)
            }
        }
        attr5ViewModel.attr5Channel.observe(this) {
            it?.let { bean ->
                if (bean.valBean == "3" || CapManager.getCameraCap(bean.did)?.functionList?.multiLens?.splitCh1To2 == true) {//返回支持双镜头
                    // A channel value of "3" or a capability with splitCh1To2 marks the device as
                    // multi-lens; jumpLive and jumpPlayback test this cache entry to choose the
                    // triple view.
                    CameraManager.putDeviceInfoCache(bean.did + "Channel")
                    notifyAdapter(bean.did)
                    AppLog.log(null, "设备attr5判断双镜头  更新")
                }
            }
        }
        // The UUID is stored only when a value is present, and the row is redrawn after it.
        attr5ViewModel.attr5UUID.observe(this) {
            it?.let { bean ->
                bean.valBean?.let { valBean ->
                    SubManager.setUUID(bean.did, valBean)
                    notifyAdapter(bean.did)
                }
            }
        }
        // Replaces the P2P device info cache; jumpLive reads its channel field to choose between
        // dual and single view.
        attr5ViewModel.attr5DeviceInfoType.observe(this) {
            it.deviceInfoTypeDidBean?.let { bean ->
                CameraManager.setCameraInfoP2P(it.did, bean)
                notifyAdapter(it.did)
            }
        }
        attr5ViewModel.attr5DeviceInfo902Type.observe(this) { bean ->
            bean?.deviceInfoTypeDidBean?.let {
                CameraManager.setCameraInfo902(bean.did, it)
            }
        }
        attr5ViewModel.attr5IccId.observe(this) {
            // A null or empty ICCID means no 4G card, and nothing happens. A value marks the
            // camera as 4G, stores the ICCID and starts the card-info chain in simObserver.
            if (it?.valBean == null || it.valBean.isNullOrEmpty()) {//没有卡或非4G卡
            } else if (!it.valBean.isNullOrEmpty()) {
                AppLog.log(null, "attr5获取iccId :${it.did} ${it.valBean}")
                SimManager.getCameraCache(it.did).is4g = true
                SimManager.putIccId(it.did, it.valBean)
                simViewModel.getCardInfo(it.valBean)
                notifyAdapter(it.did)
            }
        }
        // Only a true value is stored; a false or null reply leaves the cache unset, so
        // getDeviceAttr5 asks again on the next pass.
        attr5ViewModel.attr5CloudStorage.observe(this) {
            it?.let { bean ->
                if (bean.valBean == true) {//支持云存储
                    CloudStorageManager.putCloudStorage(bean.did, true)
                    notifyAdapter(bean.did)
                }
            }
        }
    }

    /**
     * Throttles the full-device check: for example, a call at t=0 runs, one at t=1500 is ignored
     * and one at t=2100 runs.
     */
    private fun getDeviceState() {
        //2秒内不重复检查
        if (System.currentTimeMillis() - checkDeviceStateTime < 2000) {
            return
        }
        // The timestamp is written before the check starts, so calls made while the check is still
        // running are also throttled.
        checkDeviceStateTime = System.currentTimeMillis()
        AppLog.log("checkDevice", "开始检查所有设备状态")
        helper.checkAllDevice(CameraManager.getCameraAllDid())
    }

    /**
     * For each device, asks attr5 only for entries that are still missing locally; each reply
     * lands in attr5Observer, which fills the cache and stops the next pass from asking again.
     * With no host activity nothing is requested.
     */
    private fun getDeviceAttr5() {
        CameraManager.getCameraAllDid().forEach {
            if (CameraManager.getCameraInfoP2P(it) == null) {
                activity?.let { ctx ->
                    AppLog.log(null, "attr5获取channel")
                    attr5ViewModel.getDeviceP2PBean(ctx, it)
                }
            }
            if (CameraManager.getCameraInfo902(it) == null) {
                activity?.let { ctx ->
                    AppLog.log(null, "attr5获取channel")
                    attr5ViewModel.getDevice902Bean(ctx, it)
                }
            }
            if (SimManager.getIccId(it).isNullOrEmpty()) {
                activity?.let { ctx ->
                    attr5ViewModel.getIccId(ctx, it)
                }
            }
            if (CloudStorageManager.getMac(it).isNullOrEmpty()) {
                activity?.let { ctx ->
                    attr5ViewModel.getMac(ctx, it)
                }
            }
            // Cloud-storage support is looked up only while SysConfig.isHide113 is false, matching
            // the cloud-storage block in checkDeviceOnline.
            if (!SysConfig.isHide113) {
                if (CloudStorageManager.getCloudStorage(it) == null) {
                    activity?.let { ctx ->
                        attr5ViewModel.getCloudStorage(ctx, it)
                    }
                }
            }
            if (SubManager.getUUID(it).isNullOrEmpty()) {
                activity?.let { ctx ->
                    attr5ViewModel.getUUID(ctx, it)
                }
            }
            // saveSplitCh1To2 stores false under this key for single-lens devices; false is not
            // null, so that also stops further channel queries.
            if (CameraManager.getDeviceInfoCache(it + "Channel") == null) {
                activity?.let { ctx ->
                    attr5ViewModel.getDeviceChannel(ctx, it)
                }
            }
        }
    }

    /**
     * helper.init must come before any helper call, so it runs first; the callbacks are attached
     * at the end, before onStart/onResume start the checks that report through them.
     */
    override fun initView() {
        helper.init()
        binding.rv.layoutManager = GridLayoutManager(context, 1)
        binding.rv.adapter = adapter
        viewModel.openDeviceShareTimer()
        pushTokenHelper.initPushToken()
        initHelperCallback()
    }

    /**
     * Full refresh pass, run on resume and when the camera list changes. getFirmwareList does
     * nothing while the upgrade server is unknown, so firmware lists wait for a later pass once
     * upgradeObserver has set it.
     */
    private fun checkDeviceOnline() {//重新检查在线状态
        AppLog.log("checkDevice", "开始检查所有设备在线状态 :${CameraManager.getCameraAllDid()}")
        getDeviceAttr5()
        helper.checkAllServerDevice(CameraManager.getCameraAllDid())
        getUpgradeServer()
        getDeviceSubList()
        getIccid()
        CameraManager.getCameraAllDid().forEach {
            getFirmwareList(it)
        }
        // The three cloud-storage steps run only while isHide113 is false, and the bubble and
        // order requests are skipped when there are no devices.
        if (!SysConfig.isHide113) {
            //检查设备是否注册，获取DeviceID
            checkDeviceId()
            //气泡
            getObsActive()
            //订单
            getObsOrder()
        }
    }

    /**
     * Asks for the upgrade server only once per process, until SysConfig.upgradeServer is set.
     */
    private fun getUpgradeServer() {
        if (SysConfig.upgradeServer == null) {
            upgradeViewModel.getUpgradeServer_2()
        }
    }

    /**
     * Runs after the server reports a device online. It fetches each piece of device data whose
     * cache marker is missing, takes a pending screenshot, issues cloud-storage setup if needed
     * and syncs the MAC address. If the local state says offline, the call only logs.
     */
    private fun deviceOnline(did: String) {
        val stateBean = CameraManager.getCameraState(did)
        if (stateBean != null && stateBean.online) {
            AppLog.log(null, "deviceOnline refreshState :$did ")
            //如果不存在，获取设备能力
            if (CapManager.getCameraCap(did) == null) {
                // Capability, P2P info, 902 info and UUID are each fetched at most once per cache
                // entry; the helper callbacks named after them record the result.
                getDeviceCap(did)
            }
            //如果不存在，获取设备信息2p
            if (CameraManager.getDeviceInfoCache(did + "p2pInfo") == null) {
                getDeviceP2PInfo(did)
            }
            //如果不存在，获取设备信息902
            if (CameraManager.getDeviceInfoCache(did + "902Info") == null) {
                getDevice902Info(did)
            }
            //如果不存在，获取UUID
            if (CameraManager.getDeviceInfoCache(did + "UUID") == null) {
                getUUID(did)
            }
            //截图
            if (CameraManager.getCameraImage(did)) {
                // The flag is cleared before the capture starts, so one flag produces one
                // screenshot even if the device is reported online again before the capture
                // finishes.
                CameraManager.finishCameraImage(did)
                AppLog.log("capture", "刷新截图")
                getCameraCapture(did)
            }

            //未下发过，并且结果不为空,并且不是未注册
            if (!CloudStorageManager.getIssued(did)) {
                // A device is issued only once it has a cloud id that is not the "no register"
                // marker; devices with no id yet are skipped until checkDeviceId and saveDeviceId
                // supply one.
                CloudStorageManager.getDeviceId(did)?.let {
                    if (it != "no register") {
                        issuedDevice(did, it)
                    }
                }
            }
            // The work mode is pushed only for devices whose cloud-storage flag is true and whose
            // work mode was not issued before.
            if (CloudStorageManager.getCloudStorage(did) == true) {//开启了云存储   工作模式下发
                if (!CloudStorageManager.getIssuedWorkMode(did)) {
                    issuedWork(did)
                }
            }
            if (CameraManager.getDeviceInfoCache(did + "mac") == null) {
                // A changed MAC is written both to attr5 and to the local cache; the "mac" marker
                // is set even when the MAC is unchanged, so the device is read once per cache
                // lifetime.
                helper.getMac(did) { mac ->
                    mac?.let {
                        activity?.let { ctx ->
                            if (it != CloudStorageManager.getMac(did)) {
                                //设备mac有变化
                                attr5ViewModel.setMac(ctx, did, it)
                                CloudStorageManager.putMac(did, it)
                            }
                            CameraManager.putDeviceInfoCache(did + "mac")
                        }
                    }
                }
            }
        } else {//不在线
            AppLog.log(null, "deviceOnline 被刷新的数据 :$did ")
        }
    }

    //刷新完成截图
    private fun getCameraCapture(did: String) {
        // The helper returns a temporary file path; it is decoded, old images for this device are
        // deleted, and the new image is saved under the image root before the row is redrawn.
        helper.getCapture(did) {
            //缓存
            try {
                val bm = BitmapFactory.decodeFile(it)
                bm?.let { image ->
                    val path = FileManager.getImageRoot(activity)
                    path?.let { root ->
                        FileManager.delFiles(root, did)
                        FileManager.saveImage(
                            root,
                            did,
                            image
                        )
                        notifyAdapter(did)
                    }
                }
                // The bitmap is recycled and the temporary file deleted whether or not saving
                // happened; a null decode still removes the file.
                bm?.recycle()
                File(it).delete()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //获取固件版本列表
    private fun getFirmwareList(did: String) {
        // The non-null check and the !! read the same global, so the second read assumes nothing
        // clears it in between.
        if (SysConfig.upgradeServer != null) {
            helper.getFirmwareList(did, SysConfig.upgradeServer!!, CameraListFragmentFirmwareList(did))
        }
    }

    /**
     * CameraListFragmentUuid receives this fragment so its result can call back into the list.
     */
    private fun getUUID(did: String) {
        helper.getUUID(did, CameraListFragmentUuid(did, this))
    }

    /**
     * Asks every device for its ICCID state; CameraListFragmentIccid handles each reply separately
     * per device.
     */
    private fun getIccid() {
        if (CameraManager.isEmpty()) {
            return
        }
        CameraManager.getCameraAllDid().forEach {
            helper.getIccidState(it, CameraListFragmentIccid(it, this))
        }
    }

    private fun getDeviceCap(did: String) {
        helper.getDeviceCap(did, CameraListFragmentDeviceCap(did, this))
    }

    //保存CloudStorage
    fun saveCloudStorage(bean: Device, did: String) {
        // Support counts only when the capability explicitly reports true; null or false both
        // store false, both in attr5 and in the local cache.
        activity?.let { activity ->
            val support = bean.functionList?.cloudStorage?.support
            AppLog.log("attr5", "设备能力：$did $support 上传")
            attr5ViewModel.setCloudStorage(activity, did, support == true)
            CloudStorageManager.putCloudStorage(did, support == true)
            notifyAdapter(did)
        }
    }

    //保存是否支持双镜头
    fun saveSplitCh1To2(bean: Device, did: String) {
        // Supported devices write "3" to attr5, the same value attr5Observer treats as multi-lens.
        // Unsupported ones store false locally, which stops further channel queries.
        if (true == bean.functionList?.multiLens?.splitCh1To2) {
            activity?.let { activity ->
                attr5ViewModel.setDeviceChannel(activity, did, "3")
                CameraManager.putDeviceInfoCache(did + "Channel")
                notifyAdapter(did)
                AppLog.log(null, "设备支持双镜头  更新")
            }
        } else {
            CameraManager.putDeviceInfoCache(did + "Channel", false)
            AppLog.log(null, "设备不支持双镜头")
        }
    }

    private fun getDeviceP2PInfo(did: String) {
        helper.getDeviceInfoP2P(did, CameraListFragmentDeviceP2PInfo(did, this))
    }

    private fun getDevice902Info(did: String) {
        helper.getDeviceInfo902(did, CameraListFragmentDevice902Info(did, this))
    }

    /**
     * Wires the add, refresh and share-banner taps and the camera-list change observer; the
     * observer is removed in onDestroy under the same key.
     */
    override fun initListener() {
        binding.ivAddDevice.jumpClick {
            SeriesScanActivity.jump(activity)
        }
        binding.srl.openRefresh(this)
        // Records the tap time for the spinner delay in the device-list observer before
        // autoRefresh starts onRefresh.
        binding.ivRefresh.click {
            lastRefresh = System.currentTimeMillis()
            binding.srl.autoRefresh()
        }
        // Each change to the camera list resets the adapter rows to the new order, then runs the
        // full pass, the subscription check and a throttled state check.
        CameraManager.registerCameraChangeObserver("CameraListFragment-Size") {
            AppLog.log(null, "CameraManager.registerCameraChangeObserver ")
            adapter.setNewInstance(CameraManager.getCameraAllDid())
            //检测所有state，后续设备变化重新检测
            checkDeviceOnline()
            checkDeviceSub()
            getDeviceState()
        }
        // Opens the share inbox only when entries exist; the launcher reloads share info and the
        // device list when it returns.
        binding.tvNotify.click {
            val value = viewModel.shareInfoData.value
            if (!value?.entries.isNullOrEmpty()) {
                ReceiverShareMessagesActivity.jump(this, value!!.entries!!, shareLauncher)
            }
        }
    }

    /**
     * Collects devices with no cached cloud id, including those whose last lookup returned neither
     * 200 nor 1008, and sends one batch request; an empty list sends nothing.
     */
    private fun checkDeviceId() {
        val list = mutableListOf<String>()
        CameraManager.getCameraAllDid().forEach {
            if (CloudStorageManager.getDeviceId(it) == null) {
                list.add(it)
            }
        }
        AppLog.log("CloudStorage", "所有需要获取DeviceId的设备:$list")
        if (list.isNotEmpty()) {
            obsViewModel.getDeviceIds(list)
        }
    }

    /**
     * Compares the server's DPS subscriptions with the current devices and the phone's vendor push
     * token.
     */
    private fun checkDeviceSub() {
        activity?.let {
            msgViewModel.getSubList(it, LoginSpUtil.getUsername()) { dpsList ->
                val cameraList = CameraManager.getCameraAllDid()
                var brandToken: String? = null//厂商推送的token
                dpsList?.forEach { bean ->
                    if (cameraList.contains(bean.did)) {
                        // The token is chosen by ROM check in the order EMUI, Oppo, Vivo, MIUI;
                        // other ROMs give null, which leaves that subscription untouched.
                        brandToken = when {
                            SystemUtils.isEMUI() -> {
                                SubSpUtil.getHwToken()
                            }
                            SystemUtils.isOppo() -> {
                                SubSpUtil.getOppoToken()
                            }
                            SystemUtils.isVivo() -> {
                                SubSpUtil.getVivoToken()
                            }
                            SystemUtils.isMIUI() -> {
                                SubSpUtil.getMiToken()
                            }
                            else -> {
                                null
                            }
                        }
                        // A stored vendor token that differs from the one the subscription was
                        // made with leads to an unsubscribe. The row is redrawn and
                        // CameraListFragmentUnsubscribe runs afterwards.
                        if (brandToken != null && brandToken != bean.subBrandToken) {
                            helper.unSubscribe(bean.did) {
                                notifyAdapter(bean.did)
                                CameraListFragmentUnsubscribe(bean, this)()
                            }
                        }
                    } else {//不在现在设备内
                        // Subscriptions for devices no longer in the list are cancelled with no
                        // follow-up.
                        helper.unSubscribe(bean.did) {}
                    }
                }
            }
        }
    }

    private fun getDeviceSubList() {
        msgViewModel.getAllSubBean(context)
    }

    /**
     * Clears the cached screenshot state before reloading, and the list observer finishes the
     * spinner.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        CameraManager.clearCameraImage()
        viewModel.getDeviceList()
    }

    /**
     * The state timer restarts with the current time, and the full pass runs on every return to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        AppLog.log("checkDevice", "切换前台${CameraManager.getCameraAllDid()}")
        viewModel.openDeviceStateTimer(System.currentTimeMillis())

        //进入前台，检查设备认证状态是否充足
        checkDeviceOnline()
        //刷新在线状态
        isResumeRefresh = true
        // Redraws the row of the camera last opened in live view, since its state may have changed
        // while that screen was open.
        playDid?.let {
            notifyAdapter(it)
        }
    }

    /**
     * Called when the fragment is shown or hidden within its host; only the shown case starts the
     * DPS service.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {//显示的时候
            AppLog.log("subHelper", "camera显示dps")
            // Same startService guard as in the subscription observer: a missing activity or empty
            // token skips it, and exceptions are only printed.
            try {
                if (activity != null) {
                    val dpsToken = SubSpUtil.getDpsToken()
                    if (!dpsToken.isNullOrEmpty()) {//订阅dps显示了再启动服务
                        val intent = Intent(activity, DpsService::class.java)
                        activity?.startService(intent)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Safe to call from helper or worker callbacks because the update is posted to the UI thread;
     * with no activity attached the call does nothing.
     */
    fun notifyAdapter(did: String) {
        activity?.runOnUiThread {
            AppLog.log("checkDevice", "更新视图" + did + "，当前状态" + CameraManager.getCameraState(did))
            // A device found in the current list redraws one row; an id not in the list, for
            // example one just removed, redraws all rows.
            CameraManager.getCameraAllDid().indexOf(did).let {
                if (it >= 0) {
                    adapter.notifyItemChanged(it)
                } else {
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Gate before any device action: no state shows "connecting" and offline shows the offline
     * tip. Otherwise the wrong-password, status-error and bound-by-another checks are tested in
     * that order, and run() executes only when none is true and an activity is attached.
     */
    fun adapterClick(camera: DeviceInfoBean, run: () -> Unit) {
        val state = CameraManager.getCameraState(camera.did)
        when {
            state == null -> {
                showCenterToast(this, R.string.setting_connecting)
            }
            !state.online -> {
                showCenterToast(this, R.string.device_offline_tips)
            }
            else -> {
                if (activity != null) {
                    when {
                        CameraManager.getCameraState(camera.did)?.wrongPwd == true -> {
                            showCenterToast(this, R.string.tips_wifi_pwd_error)
                        }
                        CameraManager.getCameraState(camera.did)?.sCodeError == true -> {
                            showCenterToast(this, R.string.device_status_abnormal)
                        }
                        CameraManager.getCameraState(camera.did)?.hasBind == true -> {
                            showCenterToast(this, R.string.operation_without_permission)
                        }
                        else -> run()
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the fragment has no activity.
     */
    internal fun showHelpDialog() {
        activity?.let {
            OfflineHelpDialog(it).show()
        }

    }

    /**
     * ShowMoreDialogAction gets the device, this fragment and the activity so menu choices can
     * call back into the list.
     */
    fun showMoreDialog(device: DeviceInfoBean) {
        activity?.let { ctx ->
            MoreDialog(ctx, device, ShowMoreDialogAction(device, this, ctx)).show()
        }
    }

    /**
     * The push menu item opens only for devices whose attr3/attr2 allow push, and then only after
     * the adapterClick connection checks pass.
     */
    fun jumpPush(camera: DeviceInfoBean) {
        if (DeviceUtils.havPush(camera.attr3, camera.attr2)) {
            adapterClick(camera) {
                openPush(camera)
            }
        } else {
            showCenterToast(this, R.string.share_permission_fail)
        }
    }

    /**
     * Permission is requested only when the host is a BaseKtActivity; OpenPushCallback receives
     * the camera once the request completes.
     */
    private fun openPush(camera: DeviceInfoBean) {
        (activity as? BaseKtActivity)?.let {
            NotificationPermission(it).requestNotification(OpenPushCallback(camera, this))
        }
    }

    /**
     * Same permission flow as openPush but keyed by device id, with PushOpenCallback handling the
     * result.
     */
    fun showPushDialog(did: String) {
        (activity as? BaseKtActivity)?.let { ctx ->
            NotificationPermission(ctx).requestNotification(PushOpenCallback(ctx, this, did))
        }
    }

    /**
     * The card info comes from the ICCID cached by attr5Observer and the card info cached by
     * simObserver.
     */
    fun jump4G(camera: DeviceInfoBean) {
        val iccId = SimManager.getIccId(camera.did)
        val cardInfo = SimManager.getCardInfo(iccId ?: "")
        val simBean = SimManager.getCameraCache(camera.did)
        //相机是否支持服务商，是否绑定
        if (cardInfo == null) {
            // Without cached card info the tap is ignored silently. A supplier outside
            // SUPPORT_SIM, a failed bind or the unBind flag shows the not-supported toast;
            // otherwise the card web page opens.
            return
        } else if (!SimManager.SUPPORT_SIM.contains(cardInfo.supplierSign) || simBean.bindResult == false || simBean.unBind == true) {
            showCenterToast(this, R.string.sim_not_support)
        } else {
            WebViewShangWenActivity.jump(activity, camera.did, cardInfo.iccid)
        }
    }

    /**
     * Picks the playback screen with the same rules as jumpLive and passes 2 as the extra argument
     * to each screen. Unlike jumpLive, it does not go through adapterClick.
     */
    fun jumpPlayback(device: DeviceInfoBean, ctx: FragmentActivity) {
        // Multi-lens is recognised either from the local channel marker or from the capability
        // flag, so either source alone selects the triple view.
        if (CameraManager.getDeviceInfoCache(device.did + "Channel") == true || CapManager.getCameraCap(device.did)?.functionList?.multiLens?.splitCh1To2 == true) {
            TripleActivity.jump(ctx, device.did, 2)
        } else {
            //单镜头低功耗设备
            if (DeviceBroadUtil.isSingleLowPower(device.did)) {
                // Single-lens low-power devices skip the channel lookup and go straight to the
                // single view.
                SingleActivity.jump(ctx, device.did, 2)
            } else {
                reGetDeviceInfoJump(device)
            }
        }
    }

    /**
     * Opens live view after the adapterClick checks and records the device in playDid.
     */
    fun jumpLive(camera: DeviceInfoBean) {
        adapterClick(camera) {
            activity?.let { ctx ->
                playDid = camera.did
                // Screen choice goes from multi-lens to the triple view, single low-power to the
                // single view, a P2P channel of "2" to the dual view, and anything else to the
                // single view.
                if (CameraManager.getDeviceInfoCache(camera.did + "Channel") == true || CapManager.getCameraCap(camera.did)?.functionList?.multiLens?.splitCh1To2 == true) {
                    TripleActivity.jump(ctx, camera.did)
                } else {
                    //单镜头低功耗设备
                    if (DeviceBroadUtil.isSingleLowPower(camera.did)) {
                        SingleActivity.jump(ctx, camera.did)
                    } else {
                        val p2pInfo = CameraManager.getCameraInfoP2P(camera.did)
                        if (p2pInfo != null) {
                            if (p2pInfo.channel == "2") {
                                DualActivity.jump(ctx, camera.did)
                            } else {
                                SingleActivity.jump(ctx, camera.did)
                            }
                        } else {//没有缓存，从attr5中读取
                            // With no cached P2P info, the stored attr5 data is read on a worker
                            // thread and the jump is posted back to the UI thread; a null result
                            // leads to the single view.
                            Thread {
                                val p2pBean = Attr5DeviceInfoP2PData(ctx).getDeviceP2PInfo(camera.did)
                                activity?.runOnUiThread {
                                    //获取到信息再跳
                                    if (p2pBean?.channel == "2") {
                                        DualActivity.jump(ctx, camera.did)
                                    } else {
                                        SingleActivity.jump(ctx, camera.did)
                                    }
                                }
                            }.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Playback variant of the channel lookup: it uses the cached P2P info if present, otherwise
     * reads attr5 data on a worker thread, and passes 2 to the chosen screen.
     */
    private fun reGetDeviceInfoJump(device: DeviceInfoBean) {//重新获取设备信息
        val p2pInfo = CameraManager.getCameraInfoP2P(device.did)
        if (p2pInfo != null) {
            if (p2pInfo.channel == "2") {
                DualActivity.jump(activity, device.did, 2)
            } else {
                SingleActivity.jump(activity, device.did, 2)
            }
        } else {//没有缓存，从attr5中读取
            // The activity is read again inside runOnUiThread, so the jump receives whatever
            // activity is attached at that moment.
            Thread {
                activity?.let {
                    val p2pBean = Attr5DeviceInfoP2PData(it).getDeviceP2PInfo(device.did)
                    activity?.runOnUiThread {
                        //获取到信息再跳
                        if (p2pBean?.channel == "2") {
                            DualActivity.jump(activity, device.did, 2)
                        } else {
                            SingleActivity.jump(activity, device.did, 2)
                        }
                    }
                }
            }.start()
        }
    }

    /**
     * Deletion goes ahead only after the user confirms.
     */
    fun showDelDialog(device: DeviceInfoBean) {
        //remove device confirm
        context?.let {
            TipsCenterTwoDialog(it, getString(R.string.tips_remove_camera_confirm)) {
                delDevice(device)
            }.show()
        }
    }

    /**
     * The dialog result picks the path: true deletes the cloud storage first and reaches delDevice
     * through obsDelDeviceState; false deletes the device directly.
     */
    internal fun showDelObsDialog(device: DeviceInfoBean, deviceId: String) {
        activity?.let {
            ObsDelDialog(it) { result ->
                if (result) {//删除云存储
                    showLoadingDialog()
                    obsViewModel.delCloudStorage(deviceId, device)
                } else {
                    delDevice(device)//走正常逻辑
                }
            }.show()
        }
    }

    private fun delDevice(device: DeviceInfoBean) {
        // Local screenshots are removed first, and the server deletion starts only after the
        // unsubscribe callback; deleteState then closes the loading dialog.
        showLoadingDialog()
        //删除截图资源,
        FileManager.getImageRoot(activity)?.let { root ->
            FileManager.delFiles(root, device.did)
        }
        //取消订阅后删除设备
        helper.unSubscribe(device.did) {
            viewModel.delDevice(device)
        }
    }

    /**
     * Attaches the three helper callbacks that drive the online/offline state machine. They read
     * and write the shared CameraManager state beans and call notifyAdapter, deviceOnline and
     * onlineConnect.
     */
    private fun initHelperCallback() {
        helper.setReceiverServerStateCallback { deviceId, state ->
            //服务器status
            AppLog.log("checkDevice", "返回服务器状态:$deviceId $state")
            // Each report stores a fresh server-state bean with offTime 0, replacing the previous
            // one; only state -3 redraws the row right away.
            CameraManager.setCameraServiceState(DeviceStateBean(deviceId, state, 0))
            if (-3 == state) {
                notifyAdapter(deviceId)
            }
        }
        // Offline-time reports update the existing server bean in place.
        helper.setReceiverServerOfflineCallback { deviceId, offTime ->
            val serviceBean = CameraManager.getCameraServiceState(deviceId)
            AppLog.log("checkDevice", "返回服务器离线时间:$deviceId $offTime")
            if (serviceBean != null) {
                serviceBean.apply {
                    this.offTime = offTime
                    lastTime = System.currentTimeMillis()
                }
                // An offTime from 1 to 69, or a device with no local state yet, starts a throttled
                // reconnect check. Otherwise, including offTime 0 on a device with local state,
                // the device is marked offline and its row redrawn; for example, 40 retries and 90
                // marks offline.
                if ((offTime != 0 && offTime < 70) || CameraManager.getCameraState(deviceId) == null) {//没有本地状态 || 离线不超过70S
                    AppLog.log("checkDevice", "未鉴权或者离线不超过70s，重新连接鉴权")
                    getDeviceState()
                } else {
                    CameraManager.setCameraState(ConnectBean(deviceId, false))
                    CameraManager.setCameraServiceState(serviceBean)
                    notifyAdapter(deviceId)
                }
            } else {
                AppLog.log("checkDevice", "server == null")
                // With no server bean yet, a new one is stored with state -6 and the reported
                // offTime.
                CameraManager.setCameraServiceState(DeviceStateBean(deviceId, -6, offTime))
            }
        }
        // Core connection logic per device: ignore unknown cameras, handle an online report,
        // update the miss counter, then refresh the authentication, tolerate short drops or create
        // the initial state.
        helper.setReceiverStateCallback { did, stateBean ->
            AppLog.log("checkDevice", "返回状态:$did $stateBean")
            // Reports for ids with no camera info are dropped before any state changes.
            val camera = CameraManager.getCameraInfo(did) ?: return@setReceiverStateCallback
            val cacheBean = CameraManager.getCameraState(did)
            AppLog.log("checkDevice", "当前状态:$did 在线：${cacheBean?.online}  鉴权:${cacheBean?.connect}")
            if (stateBean) {
                deviceOnline(did)
                notifyAdapter(did)
            }
            // offIndex counts consecutive offline reports and resets to 0 on any online report.
            cacheBean?.apply {
                lastTime = System.currentTimeMillis()
                offIndex = if (stateBean) {//设备在线
                    0
                } else {//设备离线
                    offIndex + 1
                }
            }
            //已鉴权并在线，鉴权超过5分钟的下次重新鉴权
            if (cacheBean?.connect != 0L && cacheBean?.online == true && stateBean) {
                // An authentication older than 5 minutes (300000 ms) is cleared to 0. For example,
                // one made 6 minutes ago resets now, so the next online report falls through to
                // the last branch and calls onlineConnect again.
                if (System.currentTimeMillis() - cacheBean.connect > 5 * 60 * 1000) {//超过5分钟
                    //将超过5分钟的置空，下一次重新鉴权
                    cacheBean.connect = 0
                    AppLog.log("checkDevice", "$did" + "超过5分钟，下次鉴权")
                }
            } else if (cacheBean?.online == true && !stateBean && (cacheBean.tooMany || cacheBean.offIndex < 2)) {//之前设备在线，超连或离线次数少于2次不更新状态
                // A device last seen online stays online while tooMany is set or fewer than two
                // misses have been counted. For example, the first miss (offIndex 1) retries the
                // connection with isServerOff 1. The second miss (offIndex 2) falls through to the
                // last branch, which only logs and waits for the server state.
                if (cacheBean.tooMany) {
                    AppLog.log("checkDevice", "$did 超连 并且返回不在线，不更新状态")
                }
                if (cacheBean.offIndex < 2) {
                    AppLog.log("checkDevice", "$did 返回不在线" + cacheBean.offIndex + "次，不更新状态,尝试鉴权")
                    onlineConnect(camera, did, cacheBean.offIndex)
                }
            } else {//刚刚初始化，或者设备离线
                // A device with no local state gets its first state from this report; an online
                // report then starts authentication through onlineConnect.
                if (cacheBean == null) {//初始化状态
                    CameraManager.setCameraState(ConnectBean(did, stateBean))
                }
                if (stateBean) {//服务器返回在线  进行鉴权操作
                    AppLog.log("checkDevice", "设备在线-重新鉴权:$did")
                    onlineConnect(camera, did)
                } else {//服务器返回不在线
                    //等服务器状态返回
                    AppLog.log("checkDevice", "设备不在线-离线:$did 等服务器状态")
                }
            }
        }
    }

    /**
     * isServerOff defaults to 0. The retry branch passes the current miss count so
     * OnlineConnectCallback can tell a retry from a fresh connection.
     */
    private fun onlineConnect(camera: DeviceInfoBean, did: String, isServerOff: Int = 0) {
        helper.connectDevice(camera, OnlineConnectCallback(did, isServerOff, camera))
    }
}
