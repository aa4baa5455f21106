/*
 * Hosts the cloud-storage purchase web pages for one device (did) in a WebView, after first
 * working out the identifiers those pages need. Start-up runs initWeb and then getAndRegDeviceId.
 * That method resolves a deviceId from the CloudStorageManager cache, a server lookup, or a
 * registration that needs a MAC and a channel number, taken from caches, the attribute-5 view
 * model or the device itself; the LiveData observers in appObserver continue each asynchronous
 * step. Once a deviceId exists, it is pushed to the device by issuedDevice and issuedWork, and
 * selectedObsPage builds the page URL. Payment links go to external apps, and onResume uses
 * payOrderID, oldUrl and isWechatAutoRenewal to load a result page when the user returns.
 */
package com.synevex.guangchun.ui.module.obs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.base.BaseConnViewModelActivity
import com.synevex.guangchun.config.AppManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.CloudStorageManager
import com.synevex.guangchun.databinding.ActivityObsWebBinding
import com.synevex.guangchun.net.data.ObsPayBean
import com.synevex.guangchun.ui.viewmodel.Attr5ViewModel
import com.synevex.guangchun.ui.viewmodel.ObsViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.RegexUtil
import com.velleno.cmd902lib.cmd.CmdConstant
import com.velleno.cmd902lib.data.DeviceInfoP2PBean
import com.velleno.cmd902lib.data.xml.info.DeviceInfo902
import com.velleno.cmd902lib.helper.net.NetHelper
import com.velleno.cmd902lib.helper.obs.ObsHelper
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import com.velleno.httplib.http.ReposType

class ObsWebActivity : BaseConnViewModelActivity<ObsViewModel>() {
    /**
     * Built with the application-level AndroidViewModelFactory but scoped to this activity; it
     * supplies the MAC (attr5Mac) and the device info (attr5DeviceInfo902Type) that the observers
     * in appObserver react to.
     */
    private val attr5ViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(SysConfig.myApp)).get(Attr5ViewModel::class.java)
    }
    val binding by lazy { ActivityObsWebBinding.inflate(layoutInflater) }
    /**
     * Assigned only from a cache hit or a server reply; loadUrl and sendPayOrderId read it, so no
     * page may be built before one of the deviceId paths has set it, or the lateinit access
     * throws.
     */
    private lateinit var deviceId: String

    private val userId by lazy { LoginSpUtil.getUserId() }
    private val netHelper by lazy { NetHelper(this, did) }
    private val helper by lazy { ObsHelper(this, did) }
    /**
     * Page to open once the deviceId is known; it defaults to the purchase list when the launching
     * intent has no "type" extra.
     */
    private val type by lazy { intent.getIntExtra("type", TYPE_BUY_OBS) }
    /**
     * Last URL seen by shouldOverrideUrlLoading; used to drop a repeated Alipay launch and, in
     * onResume, to detect a return from an Alipay auto-renewal.
     */
    private var oldUrl = ""
    /**
     * Hash route appended to HOST_OBS_H5 by loadUrl; selectedObsPage sets it before each page
     * load.
     */
    private var currPath = "/list"
    /**
     * Set when the WeChat auto-renewal page opens and cleared in the obsLoginData observer, so
     * onResume fetches a fresh token once per return.
     */
    private var isWechatAutoRenewal = false

    override fun otherViewModel(): MutableList<BaseAppViewModel> {
        return arrayListOf(attr5ViewModel)
    }

    /**
     * The WebView and both helpers are bound to this activity, so they are released before the
     * base class tears down.
     */
    override fun onDestroy() {
        binding.obsWv.destroy()
        helper.release()
        netHelper.release()
        super.onDestroy()
    }

    override fun getLayoutView(): ConstraintLayout {
        return binding.root
    }


    /**
     * Registered as the "AndroidNative" JavaScript interface in initWeb; the page sends a numeric
     * code: 161 closes the activity, 162 and 163 reload the WebView at the order routes, 164 opens
     * ObsServerActivity for this did, and 165 records the payment order id that onResume later
     * queries. Other codes are ignored.
     */
    private val jsCallback by lazy {
        JsCallback(this) { type, data ->
            when (type) {
                161 -> {
                    finish()
                }

                162 -> {
                    selectedObsPage(TYPE_OBS_BUY_LISTS)
                }

                163 -> {
                    selectedObsPage(TYPE_OBS_PLAN_DETAILS)
                }

                164 -> {
                    val did = did
                    ObsServerActivity.jump(this, did)
                }

                165 -> {
                    AppLog.log("CloudStorage", "payordreid  $data")
                    // A null payload keeps any earlier order id rather than clearing it.
                    if (data != null) {
                        payOrderID = data
                    }
                }
            }
        }
    }
    private val webViewClient by lazy {
        object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                AppLog.log("CloudStorage", "url: $url")
                //页面重复请求处理
                if (!url.isNullOrEmpty()) {
                    // Only an Alipay app-launch URL identical to the previous one is swallowed, so
                    // a page that redirects twice does not open the Alipay app twice; a different
                    // Alipay URL goes on.
                    if (url.contains("alipays://platformapi/startApp") && oldUrl.equals(url)) {
                        return true
                    }
                }
                // Recorded before dispatching, so the check above and isAlipayAutoRenewal see it
                // even when an external app takes over.
                oldUrl = url ?: ""

                try {
                    // The WebView cannot load app schemes, so they go to whichever app handles
                    // them; CLEAR_TASK with NEW_TASK starts that app's activity in a fresh task.
                    // If no app handles the URL, startActivity throws and the catch returns false.
                    if (url!!.startsWith("weixin://") || url.startsWith("alipays://")) {
                        val url_intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        url_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(url_intent)
                        return true
                    } else if (url.startsWith("https://wx.tenpay.com")) {
                        //微信
                        val extraHeader = getExtraHeaders()
                        // WeChat pay pages are reloaded by the WebView itself, with a Referer
                        // header built from the H5 host by getExtraHeaders.
                        binding.obsWv.loadUrl(url, extraHeader)
                        return true
                    } else if (url.startsWith("https://payapp.weixin.qq.com/papay")) {
                        //微信自动续费
                        isWechatAutoRenewal = true
                        // Same Referer handling as the payment page; the flag set above makes
                        // onResume load the auto-renewal result once the user comes back.
                        val wechatHeader = getExtraHeaders()
                        binding.obsWv.loadUrl(url, wechatHeader)
                        return true
                    }
                } catch (_: Exception) {
                    return false
                }
                // Any other URL, such as a normal https page, gets the default handling.
                return super.shouldOverrideUrlLoading(webView, request)
            }

            override
            fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
                val builder = AlertDialog.Builder(this@ObsWebActivity)
                // The primary SslError code picks a readable message; any code not listed keeps
                // the generic text.
                var message = "Unknown SSL error."
                when (error.primaryError) {
                    SslError.SSL_UNTRUSTED -> message =
                        "The certificate authority is not trusted."

                    SslError.SSL_EXPIRED -> message = "The certificate has expired."
                    SslError.SSL_IDMISMATCH -> message =
                        "The certificate Hostname mismatch."

                    SslError.SSL_NOTYETVALID -> message =
                        "The certificate is not yet valid."
                }
                message += " Do you want to continue anyway?"

                builder.setTitle("SSL Certificate Error")
                builder.setMessage(message)
                builder.setPositiveButton(
                    getString(R.string.video_continue)
                ) { _, _ -> handler.cancel() }
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ -> handler.cancel() }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }


    /**
     * Channel first, then MAC, because the MAC path can end in a registration that sends
     * channelNum.
     */
    private fun getChannelAndMac() {
        AppLog.log("CloudStorage", "开始获取Mac和Channel")
        getChannel {
            AppLog.log("CloudStorage", "开始获取Mac")
            getMac()
        }
    }


    /**
     * A cached MAC goes straight back into getAndRegDeviceId; otherwise the attribute-5 request
     * answers through the attr5Mac observer in appObserver.
     */
    private fun getMac() {
        if (CloudStorageManager.getMac(did) != null) {
            mac = CloudStorageManager.getMac(did)
            //缓存中有mac 尝试获取DeviceId
            getAndRegDeviceId()
        } else {
            //无Mac缓存，查询属性5
            attr5ViewModel.getMac(this, did)
        }
    }

    //获取Mac地址
    private var mac: String? = null
    /**
     * Fallback when attribute 5 has no MAC: asks the device for its network type, renames "wired1"
     * to "wire" and "wifi" to "wireless" (other values pass unchanged), then reads that
     * interface's config. Unlike the attribute-5 path, a MAC found here is kept only in the field,
     * not in CloudStorageManager.
     */
    private fun getMacByDevice() {
        netHelper.getNetType {
            it?.let {
                var type = it
                if (type == "wired1") {
                    type = "wire"
                } else if (type == "wifi") {
                    type = "wireless"
                }
                AppLog.log("CloudStorage", "开始获取Mac $type")
                netHelper.getNetConfig(type) { p0, p1 ->
                    if (p1?.mac != null) {
                        mac = p1.mac
                        //拿到了Mac尝试获取DeviceId
                        getAndRegDeviceId()
                    } else {
                        AppLog.log("CloudStorage", "注册DeviceId")
                        viewModel.registerDeviceId(userId, did, "", channelNum)
                    }
                }
            } ?: registerDeviceId("")
        }

    }

    //注册DeviceId
    private fun registerDeviceId(mac: String) {
        // Reached only when the device reports no network type; the empty MAC and the current
        // channelNum go to the server, and the reply arrives through regDeviceIdState.
        AppLog.log("CloudStorage", "注册DeviceId")
        viewModel.registerDeviceId(userId, did, mac, channelNum)
    }

    /**
     * Runs on every resume, including the first; at start oldUrl and payOrderID are both empty, so
     * nothing happens until a payment flow has begun.
     */
    override fun onResume() {
        super.onResume()
        // Auto-renewal takes priority over a pending order id; its result page is built by the
        // obsLoginData observer after a new token arrives.
        if (this.isAlipayAutoRenewal() || isWechatAutoRenewal) {
            //如果是支付宝/微信自动续费 重新获取token后打开自动续费页面
            showLoadingDialog()
            AppLog.log("CloudStorage", "自动续费返回,打开自动续费页面")
            viewModel.getObsToken()
        } else if (payOrderID.isNotEmpty()) {
            //如果是订单支付完返回 默认会打开支付回调页面
            showLoadingDialog()
            AppLog.log("CloudStorage", "支付返回,开始查询订单")
            // The reply reaches the queryPayState observer, which calls sendPayOrderId; that
            // method clears payOrderID, so the next resume does not query again.
            viewModel.queryPayStatus(payOrderID)
        }
    }

    private fun isAlipayAutoRenewal(): Boolean {
        return oldUrl.startsWith("alipays://platformapi/startapp") && oldUrl.contains("startMultApp=YES")
    }

    // 缓存通道号
    private var channelNum = 1
    /**
     * Sets channelNum, then calls callback: from the cached P2P info when its channel is
     * non-empty, or else by asking the device through stateHelper and parsing the JSON reply. A
     * non-numeric channel such as "A1" falls back to 1, as does a reply that fails to parse.
     */
    private fun getChannel(callback: () -> Unit) {
        var haveCache = false
        //获取通道num
        val p2pBean = CameraManager.getCameraInfoP2P(did)
        p2pBean?.run {
            if (!TextUtils.isEmpty(channel)) {
                haveCache = true
            }
        }
        if (haveCache) {
            channelNum = try {
                p2pBean!!.channel.toInt()
            } catch (e: Exception) {
                1
            }
            // The callback may run here synchronously or later on the device reply, so callers
            // must not read channelNum before it fires.
            callback()
        } else {
            AppLog.log("CloudStorage", "Channel无缓存从接口中获取")
            stateHelper.getDeviceInfoP2P { _, reply ->
                AppLog.log("CloudStorage", "返回callback $reply")
                reply?.let {
                    try {
                        var deviceInfoP2P = Gson().fromJson(it, DeviceInfoP2PBean::class.java)
                        channelNum = try {
                            deviceInfoP2P.channel.toInt()
                        } catch (e: Exception) {
                            1
                        }
                        callback()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        channelNum = 1
                        callback()
                    }
                }
            }
        }
    }

    //获取和注册DeviceId
    private fun getAndRegDeviceId() {
        // The cache marker "no register" forces registration, a cached id is used directly, and a
        // missing entry asks the server first; the other branches continue through regDeviceId or
        // the getDeviceIdState observer.
        AppLog.log("CloudStorage", "开始获取DeviceId")
        val cacheDeviceId = CloudStorageManager.getDeviceId(did)
        if ("no register" == cacheDeviceId) {
            //未注册请注册
            AppLog.log("CloudStorage", "缓存未注册")
            regDeviceId()
        } else if (cacheDeviceId != null) {
            //有注册的DeviceId就打开页面
            AppLog.log("CloudStorage", "以获取到")
            deviceId = cacheDeviceId

            //发送DeviceId
            issuedDevice()
            //发送工作模式
            issuedWork()
            // The channel is resolved before the page opens because loadUrl puts channelNum into
            // the URL.
            getChannel {
                selectedObsPage(type)
            }
        } else {
            //无DeviceId从接口中获取
            AppLog.log("CloudStorage", "缓存未获取")
            // The answer from getDeviceId comes back through the getDeviceIdState observer.
            getChannel {
                viewModel.getDeviceId(userId, did)
            }
        }
    }

    private fun regDeviceId() {
        // Without a MAC, the chain getChannelAndMac then getMac gathers one and returns through
        // getAndRegDeviceId; with one, the registration result is handled by the regDeviceIdState
        // observer.
        if (mac.isNullOrEmpty()) {
            AppLog.log("CloudStorage", "mac为空，从新获取")
            //没有Mac地址就拿Mac地址
            getChannelAndMac()
        } else {
            AppLog.log("CloudStorage", "注册DeviceId")
            //有Mac就拿DeviceId
            viewModel.registerDeviceId(userId, did, mac!!, channelNum)
        }
    }

    override fun initData() {
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // The loading dialog stays up until a page URL is loaded; loadUrl, sendPayOrderId and the
        // obsLoginData observer hide it.
        showLoadingDialog()
        // The WebView is set up before the deviceId chain, because with everything cached that
        // chain reaches loadUrl synchronously.
        initWeb()
        getAndRegDeviceId()
    }

    private fun initWeb() {
        val wsSettings = binding.obsWv.settings
        // JavaScript must be on for the pages and for the AndroidNative bridge added below.
        wsSettings.javaScriptEnabled = true
        // 设置出现缩放工具
        wsSettings.builtInZoomControls = true
        wsSettings.displayZoomControls = false
        // 扩大比例的缩放
        wsSettings.useWideViewPort = true
        // 自适应屏幕
        wsSettings.loadWithOverviewMode = true
        wsSettings.setSupportZoom(true)
        wsSettings.domStorageEnabled = true
        wsSettings.databaseEnabled = true
        wsSettings.allowFileAccess = true
        wsSettings.mixedContentMode = 0
        // "AndroidNative" is the object name the page's scripts call; the codes it accepts are
        // listed on jsCallback.
        binding.obsWv.addJavascriptInterface(jsCallback, "AndroidNative")
        binding.obsWv.webViewClient = webViewClient
    }

    companion object {
        /**
         * Values passed in the "type" extra and mapped to hash routes in selectedObsPage.
         */
        const val TYPE_BUY_OBS = 1
        const val TYPE_OBS_BUY_LISTS = 2
        const val TYPE_OBS_PLAN_DETAILS = 3
        /**
         * A null activity starts nothing; type defaults to the purchase list.
         */
        fun jump(act: Activity?, did: String, type: Int = TYPE_BUY_OBS) {
            act?.startActivity(Intent(act, ObsWebActivity::class.java).putExtra("did", did).putExtra("type", type))
        }
    }

    //选择打开页面
    private fun selectedObsPage(type: Int) {
        // An unknown type keeps the previous currPath; e.g. type 2 loads "/#/orderDetails".
        when (type) {
            //购买授权页
            TYPE_BUY_OBS -> currPath = "/list"
            //订单列表
            TYPE_OBS_BUY_LISTS -> currPath = "/orderDetails"
            //订单详情
            TYPE_OBS_PLAN_DETAILS -> currPath = "/orderChange"
        }
        showObsWeb()
    }

    //打开对应页面
    private fun showObsWeb() {
        // Cached device info is used when present; otherwise the attr5DeviceInfo902Type observer
        // calls loadUrl once the info arrives.
        CameraManager.getCameraInfo902(did)?.let {
            AppLog.log("CloudStorage", "device902ForCache")
            loadUrl(it)
        } ?: let {
            attr5ViewModel.getDevice902Bean(this@ObsWebActivity, did)
        }
    }

    //打开对应页面
    private fun loadUrl(it: DeviceInfo902?) {
        //设备类型、序列号、版本拿不到时传#
        val params: MutableMap<String, String> = HashMap()
        // A HashMap gives no fixed parameter order in the URL, and getUrl appends values without
        // encoding, which is why the placeholders below are already written as "%23".
        params["did"] = did

        params["deviceId"] = deviceId
        //通道号
        params["channelNum"] = channelNum.toString()

        params["token"] = LoginSpUtil.getObsToken()

        params["autoRenewal"] = "1"
        params["wechatAutoRenewal"] = "1"

        //操作类型
        params["operateType"] = "1"

        // boardType is shown in hex, e.g. 258 becomes "0x102"; the info must carry a boardType.
        if (it != null) {
            //设备类型
            params["deviceType"] = "0x${(it.boardType!!).toString(16)}"
            //设备序列号
            params["deviceSn"] = it.serialNum
            //设备版本
            params["deviceVersion"] = it.softWareVersion
        } else {
            // With no device info, each device field gets the percent-encoded '#' placeholder.
            params["deviceType"] = "%23"
            params["deviceSn"] = "%23"
            params["deviceVersion"] = "%23"
        }

        //language=zh_CN
        params["language"] = "zh_CN"
        //country=CN
        params["country"] = "CN"
        //设备名称，无别名时取did中的一段
        params["deviceName"] = CameraManager.getCameraInfo(did)?.alias ?: did.split("-")[1]

        // Example: currPath "/list" gives HOST_OBS_H5 + "/#/list?did=...&deviceId=...". deviceName
        // falls back to the second '-'-separated part of did, e.g. "AB-1234-CD" gives "1234", so
        // did must contain a '-' when no alias is cached.
        val loadUrl = getUrl(AppManager.HOST_OBS_H5 + "/#" + currPath, params)
        AppLog.log("CloudStorage", loadUrl)
        hideLoadingDialog()
        binding.obsWv.loadUrl(loadUrl)
    }

    /**
     * Must run before the obsLoginData observer resets isWechatAutoRenewal and oldUrl; WeChat wins
     * if both flags hold, and an empty string means neither.
     */
    private fun getPayWayType(): String {
        if (isWechatAutoRenewal) {
            return "WeChatPay"
        }
        if (isAlipayAutoRenewal()) {
            return "AliPay"
        }
        return ""
    }


    override fun appObserver() {
        // Attribute-5 answer: a MAC is cached per did and the deviceId chain resumes; a missing
        // value falls back to asking the device directly.
        attr5ViewModel.attr5Mac.observe(this) {
            it.valBean?.let {
                CloudStorageManager.putMac(did, it)
                mac = it
                //拿到了Mac尝试获取DeviceId
                getAndRegDeviceId()
            } ?: getMacByDevice()
        }

        viewModel.obsLoginData.observe(this) {
            // Read first, because the next two lines clear the state it depends on; this observer
            // fires after getObsToken, and the token goes into the "/rechangeresult" URL.
            val payWayType = getPayWayType()
            isWechatAutoRenewal = false
            oldUrl = ""
            var log = "${AppManager.HOST_OBS_H5}/#/rechangeresult?payOrderId=${payOrderID}&token=${it}&payWayType=${payWayType}"
            log += "&language=zh_CN&country=CN"
            log += "&deviceName=${CameraManager.getCameraInfo(did)?.alias ?: did.split("-")[1]}"
            val softWareVersion = CameraManager.getCameraInfo902(did)?.softWareVersion
            // A channelNum below 1 is sent as 1, and deviceVersion is left out entirely when
            // unknown, whereas sendPayOrderId sends the placeholder.
            log += "${if (TextUtils.isEmpty(softWareVersion)) "" else "&deviceVersion=$softWareVersion"}&channelNum=${if (channelNum > 0) channelNum else 1}&backResult=1"
            CameraManager.getCameraInfo902(did)?.let {
                //设备类型
                log += ("&deviceType=0x" + it.boardType!!.toString(16))
            } ?: let {
                log += ("&deviceType=%23")
            }
            hideLoadingDialog()
            AppLog.log("cloudStorage", log)
            binding.obsWv.loadUrl(log)
            AppLog.log("CloudStorage", "自动续费：${log}")
            // Cleared so that the next onResume does not query the same order.
            payOrderID = ""
        }

        // Reply to queryPayStatus; the payload is read from queryPayData, not from the state
        // value.
        viewModel.queryPayState.observe(this) {
            //查询支付状态
            sendPayOrderId(viewModel.queryPayData.value)
        }

        attr5ViewModel.attr5DeviceInfo902Type.observe(this) {
            // Device info from attribute 5 is cached and loaded on the UI thread; without it, the
            // device is asked directly, and if that also returns nothing the page still loads with
            // placeholders through loadUrl(null).
            it?.deviceInfoTypeDidBean?.let { bean ->
                AppLog.log("CloudStorage", "device902ForAttr5")
                CameraManager.setCameraInfo902(did, bean)
                runOnUiThread {
                    loadUrl(bean)
                }
            } ?: let {
                stateHelper.getDeviceInfo902 { isEnumResponse, response ->
                    response?.let {bean->
                        AppLog.log("CloudStorage", "device902ForHelper")
                        CameraManager.setCameraInfo902(did, bean)
                        // The device's answer is also handed back to attr5ViewModel, in addition
                        // to the CameraManager cache.
                        attr5ViewModel.setDevice902Bean(this, did, bean)
                        loadUrl(bean)
                    } ?: let {
                        loadUrl(null)
                    }
                }
            }
        }

        // Registration result; the block runs through handleReposType, and a reply with an empty
        // deviceId leaves the page unopened.
        viewModel.regDeviceIdState.observe(this) {
            handleReposType(it, R.string.get_device_id_failed) {
                val value = viewModel.regDeviceIdData.value
                if (value != null && value.registerModel.deviceId.isNotEmpty()) {
                    deviceId = value.registerModel.deviceId
                    // Cached so that later openings take the direct branch of getAndRegDeviceId.
                    CloudStorageManager.putDeviceId(did, deviceId)
                    //发送CloudStorage
                    issuedDevice()
                    //发送工作模式
                    issuedWork()
                    selectedObsPage(type)
                }
            }
        }

        // Server lookup result: success with a non-empty id opens the page without caching the id;
        // a failure or an empty id falls back to regDeviceId, which may first gather a MAC.
        viewModel.getDeviceIdState.observe(this) {
            if (it == ReposType.ReposSuccess) {
                val value = viewModel.getDeviceIdData.value
                if (value != null && !value.deviceId.isNullOrEmpty()) {
                    deviceId = value.deviceId

                    issuedDevice()
                    issuedWork()
                    //接口获取DeviceId 尝试打开购买页面
                    AppLog.log("CloudStorage", "接口获取到DeviceId,打开页面")
                    selectedObsPage(type)
                } else {
                    //接口获取DeviceId 未获取到 尝试上传Mac进行DeviceId获取
                    AppLog.log("CloudStorage", "接口获取失败：Device空的")
                    regDeviceId()
                }
            } else {
                //接口获取DeviceId 未获取到 尝试上传Mac进行DeviceId获取
                AppLog.log("CloudStorage", "接口获取失败：$it")
                regDeviceId()
            }
        }
    }

    /**
     * 发送工作模式
     */
    private fun issuedWork() {
        // Writes the work mode only when the read succeeds and the mode is not "domestic", a null
        // object counting as not domestic; a successful write is recorded. A successful read
        // already in "domestic", or a read failure other than TIMEOUT, is recorded as issued at
        // once; a timeout records nothing.
        helper.getCloudStorageWork { p0, p1 ->
            if (p0 == CmdConstant.Result.SUCCESS && p1?.workMode != "domestic") {
                //无对象或工作模式不是domestic 需要发送
                helper.putCloudStorageWork {
                    if (it == CmdConstant.Result.SUCCESS) {
                        //成功
                        CloudStorageManager.putIssuedWorkMode(did)
                    }
                }
            } else if (p0 != CmdConstant.Result.TIMEOUT) {
                //回复30002时不记录，其余视为已下发
                CloudStorageManager.putIssuedWorkMode(did)
            }
        }
    }

    /**
     * 下发DeviceID和域名到设备
     */
    private fun issuedDevice() {
        //CloudStorage 获取域名设置
        helper.getCloudStorage { p0, p1 ->
            //1.无回复 需要发送 CloudStorage 2.回复域名和cache中不同 需要发送 CloudStorage
            if (p1 == null
                || p1.deviceID != deviceId
                || (AppManager.OBS_DEVICE_STORE_URL.isNotEmpty() && p1.domainName != AppManager.OBS_DEVICE_STORE_URL)
            ) {
                // Rewrites the id and domain when the device reply is missing, carries another
                // deviceID, or carries a different domain while OBS_DEVICE_STORE_URL is non-empty;
                // an empty configured domain never forces a write by itself. Only a SUCCESS result
                // is recorded through putIssued.
                helper.putCloudStorage(deviceId, AppManager.OBS_DEVICE_STORE_URL) {
                    if (it == CmdConstant.Result.SUCCESS) {
                        CloudStorageManager.putIssued(did)
                    }
                    AppLog.log("CloudStorage", "下发DeviceId和doMain ： $it")
                }
            } else {
                //CloudStorage 正确
                CloudStorageManager.putIssued(did)
            }
        }

    }

    /**
     * Joins params as key=value pairs after "?" and cuts the last character, which is the trailing
     * "&", or the "?" itself when params is empty; e.g. "p" with {a=1, b=2} gives "p?a=1&b=2".
     */
    private fun getUrl(path: String, params: Map<String, String>): String {
        val url = StringBuilder()
        url.append(path).append("?")
        for ((key, value) in params) {
            url.append(key).append("=").append(value).append("&")
        }
        return url.substring(0, url.length - 1)
    }

    private fun getExtraHeaders(): Map<String, String> {
        val map: MutableMap<String, String> = LinkedHashMap()
        // The Referer is the H5 host, with any port removed by getWechatReferer.
        map["Referer"] = getWechatReferer(AppManager.HOST_OBS_H5)
        return map
    }


    private fun getWechatReferer(url: String): String {
        val pattern = ".*(:\\d+)"
        var referer = url
        if (RegexUtil.matches(pattern, url)) {
            referer = RegexUtil.getValue(".*(?=(:))", url) ?: url
        }
        return referer
    }

    /**
     * 支付完成，根据查询结果打开对应页面
     * @param json 支付查询结果
     */
    private fun sendPayOrderId(json: String?) {
        AppLog.log("CloudStorage", "sendPayOrderId:${json}")
        // Cleared first, so a later onResume cannot query this order again.
        payOrderID = ""
        val obsPayBean = Gson().fromJson(json, ObsPayBean::class.java)
        var log = "${AppManager.HOST_OBS_H5}/#"

        // Gson returns null for a null json string, so a missing reply counts as unpaid; a paid
        // result opens "/orderChange" with backResult=1, and anything else opens "/payResults",
        // with the JSON placed raw in the query.
        log += if (obsPayBean != null && obsPayBean.payStatus) {
            "/orderChange?query=$json&backResult=1"
        } else {
            "/payResults?query=$json"
        }

        log += "&deviceName=${CameraManager.getCameraInfo(did)?.alias ?: did.split("-")[1]}"

        log += "&language=zh_CN&country=CN"
        CameraManager.getCameraInfo902(did)?.let {
            log += if (it.softWareVersion != null) "&deviceVersion=${it.softWareVersion}" else "&deviceVersion=%23"
        } ?: let {
            log += "&deviceVersion=%23"
        }
        // A zero or negative channel is sent as 1.
        log += "&channelNum=${if (channelNum <= 0) 1 else channelNum}"
        log += "&deviceId=${deviceId}"

        hideLoadingDialog()

        AppLog.log("CloudStorage", "支付返回：${log}")
        binding.obsWv.loadUrl(log)
        // Only a confirmed payment marks the did from the reply as bought in CloudStorageManager.
        if (obsPayBean != null && obsPayBean.payStatus) {
            CloudStorageManager.buyObs(obsPayBean.did)
        }
    }

    private var payOrderID: String = ""

    override fun initListener() {

    }

    override fun providerVMClass(): Class<ObsViewModel> {
        return ObsViewModel::class.java
    }

    /**
     * Back presses are swallowed; the only finish() call here is jsCallback's code 161.
     */
    override fun onBackPressed() {

    }
}
