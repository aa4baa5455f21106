/*
 * Runs the push subscription for one device as a chain of async steps, each reporting an Int
 * status code to the caller's callback. startSub gets a DPS token, from preferences or from the
 * view model's token LiveData. It then asks the device over P2P to enable push, makes sure a UUID
 * with "#" and a subKey are known, and subscribes through SubViewModel, with results arriving on
 * dpsHandler. After a DPS success on EMUI, MIUI, OPPO or vivo, a second vendor subscription runs
 * through brandHandler. The steps share subscribeCallback, dpsTokenCallback, subBrandBean and the
 * static AiPNSDK fields, so one helper should run one subscription at a time.
 */
package com.synevex.guangchun.helper

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.heytap.msp.push.HeytapPushManager
import com.velleno.cmd902lib.cmd.CmdConstant
import com.vivo.push.PushClient
import com.vivo.push.listener.IPushQueryActionListener
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.ui.viewmodel.SubViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.SystemUtils
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.cmd902lib.helper.net.P2PHelper
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.httplib.LoginSpUtil
import com.velleno.pushcore.aipn.AiPNSDK
import com.velleno.pushcore.aipn.PushMsgModel
import com.velleno.utils.PushLog

/**
 * Bound to one activity and one device id; the activity's lifecycle owns the view model observer
 * and the LiveData observers registered in init, so release should be called when the helper is
 * done.
 */
class SubHelper(val activity: AppCompatActivity, val did: String) {

    /**
     * Status codes passed to the subscription callback; besides these, a numeric DPS error code
     * can be forwarded as is. SUB_TIME_OUT is also used as the Message.what of the timeout
     * message, and the handlers map that message to the same code.
     */
    companion object {
        const val SUB_UUID_ERROR = 101
        const val SUB_SUB_KEY_ERROR = 102
        const val SUB_NOTIFY_MSG_ERROR = 103
        const val SUB_SUB_KEY_SET_ERROR = 104

        const val SUB_TOKEN_ERROR = 201

        const val SUB_TOKEN_INVALID = 302
        const val SUB_BROAD_ERROR = 303
        const val SIB_DPS_ERROR = 301
        const val SUB_BROAD_SUCCESS = 700
        const val SUB_DPS_SUCCESS = 800

        const val SUB_NO_CAMERA = 804
        const val SUB_SUB_OBJ = 806
        const val SUB_TYPE_BOT_SPS = 202
        const val SUB_TIME_OUT = 8000
    }

    /**
     * Vendor subscription record. startSub clears it, brandSubscribe sets it once a vendor token
     * is known, and brandSubSuccess reads it when the vendor result arrives.
     */
    private var subBrandBean: SubBean? = null
    /**
     * Built straight from the application factory rather than through a ViewModelStore, so the
     * lazy delegate keeps one instance for this helper only.
     */
    val viewModel: SubViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            .create(SubViewModel::class.java)
    }

    private val p2pHelper: P2PHelper by lazy {
        P2PHelper(activity, did)
    }

    /**
     * Holds the caller's callback while a handler result is pending. dpsSubscribe and
     * brandSubscribe replace it, and every handler branch and tokenInvalidRemove report through
     * whatever it holds at that moment.
     */
    private var subscribeCallback: ((Int) -> Unit) = {}
    /**
     * Connects the dspTokenState LiveData to the most recent getDpsToken request; it does nothing
     * until a request is made.
     */
    private var dpsTokenCallback: ((String?) -> Unit) = { }

    /**
     * Registering the observers here means token results can be delivered before startSub asks for
     * them. The AiPNSDK fields are static, so these DPS defaults are shared process-wide, and
     * broadSub later overwrites AG_Name and sub_token for the vendor channel.
     */
    init {
        activity.lifecycle.addObserver(viewModel)
        appObserver()

        AiPNSDK.AG_Name = "DPS"
        AiPNSDK.g_APPName = "guangchunwulian";
        //推送语言
        AiPNSDK.LANG = "zh-Hans";
        PushLog.selLevel(1);

    }

    fun release() {
        p2pHelper.release()
        activity.lifecycle.removeObserver(viewModel)
    }

    /**
     * 开始订阅流程
     */
    fun startSub(callback: (Int) -> Unit) {
        AppLog.log("subHelper", "开始订阅", AppLog.Leve.V)
        // Clears any vendor record left from an earlier run, so brandSubscribe and brandSubSuccess
        // only see this run's data.
        subBrandBean = null

        getDpsToken { subToken ->
            if (subToken == null) {
                callback(SUB_TOKEN_ERROR)
            } else {
                // The token is put into the SDK and saved to preferences, so the next getDpsToken
                // call returns it at once without asking the view model.
                AiPNSDK.sub_token = subToken
                SubSpUtil.saveDpsToken(subToken)
                pushNotify(callback)
            }
        }
    }

    /**
     * Only a SUCCESS result from the P2P push-enable command moves the chain on; TIMEOUT and any
     * other status end it with a code.
     */
    private fun pushNotify(callback: (Int) -> Unit) {
        AppLog.log("subHelper", "pushNotify", AppLog.Leve.V)
        //接收PUSH推送通知
        p2pHelper.pushNotify { status ->
            when (status) {
                // 成功
                CmdConstant.Result.SUCCESS -> {
                    AppLog.log("subHelper", "pushNotify SUCCESS", AppLog.Leve.V)
                    getUUID(callback)
                }

                // 超时
                CmdConstant.Result.TIMEOUT -> {
                    AppLog.log("subHelper", "pushNotify TIMEOUT", AppLog.Leve.V)
                    callback(SUB_TIME_OUT)
                }

                else -> {
                    AppLog.log("subHelper", "pushNotify SUB_NOTIFY_MSG_ERROR", AppLog.Leve.V)
                    callback(SUB_NOTIFY_MSG_ERROR)
                }
            }
        }
    }

    /**
     * Fast path: a cached subKey plus a cached UUID containing "#" skips the P2P query. If either
     * is missing, the device list is fetched, and whatever UUID and subKey it returns are cached
     * before deciding.
     */
    private fun getUUID(callback: (Int) -> Unit) {
        val subKey = SubManager.getSubKey(did)
        if (subKey != null && SubManager.getUUID(did)?.contains("#") == true) {
            AppLog.log("subHelper", "SubManager的subKey:$subKey", AppLog.Leve.V)
            dpsSubscribe(subKey, callback)
        } else {
            AppLog.log("subHelper", "获取SubKey", AppLog.Leve.V)
            p2pHelper.getP2pList { uuidBean ->
                if (uuidBean.uuid != null) {
                    AppLog.log("subHelper", "存储UUID:" + uuidBean.uuid, AppLog.Leve.V)
                    // Stored even when it lacks "#", so the cache reflects the device's latest
                    // answer and the fast path stays off until a usable UUID arrives.
                    SubManager.setUUID(did, uuidBean.uuid!!)
                }
                if (uuidBean.subKey != null) {
                    AppLog.log("subHelper", "存储subKey", AppLog.Leve.V)
                    SubManager.setSubKey(did, uuidBean.subKey!!)
                }
                // A UUID without "#" reports SUB_UUID_ERROR even when a subKey came back, because
                // the "#" check comes first.
                if (uuidBean.uuid?.contains("#") == true) {
                    AppLog.log("subHelper", "可以订阅 #", AppLog.Leve.V)
                    if (uuidBean.subKey != null) {
                        AppLog.log("subHelper", "新获取的subKey:" + uuidBean.subKey, AppLog.Leve.V)
                        dpsSubscribe(uuidBean.subKey!!, callback)
                    } else {
                        callback(SUB_SUB_KEY_ERROR)
                    }
                } else {
                    callback(SUB_UUID_ERROR)
                }
            }
        }
    }


    /**
     * DPS订阅
     */
    private fun dpsSubscribe(subKey: String, callback: (Int) -> Unit) {
        AppLog.log("subHelper", "开始订阅dps", AppLog.Leve.V)
        // With no camera record the chain stops with SUB_NO_CAMERA before any timeout is armed, so
        // no handler message follows.
        val cameraInfo = CameraManager.getCameraInfo(did)
        if (cameraInfo == null) {
            callback(SUB_NO_CAMERA)
        } else {
            // The callback is stored before the timeout is armed and the request is sent, so any
            // dpsHandler message finds the right target.
            subscribeCallback = callback
            checkTimeOut(dpsHandler)
            viewModel.subscribe(
                dpsHandler,
                did,
                did,
                subKey,
                DeviceUtils.isNotGuest(cameraInfo.attr3),
                true
            )
        }
    }

    /**
     * The did declared here is the device id from the SDK message and shadows the helper's own did
     * inside this method.
     */
    private fun dpsSubError(modelError: PushMsgModel, callback: (Int) -> Unit) {
        AppLog.log("subHelper","DSP订阅失败")

        val action = modelError.action //回调类型
        val did: String = modelError.did //设备 ID
        val errorCode = modelError.errorCode //系统错误码
        // A missing error code or an empty action cannot be classified, so it is reported as
        // SUB_SUB_OBJ.
        if (errorCode == null || action.isEmpty()) {
            callback(SUB_SUB_OBJ)
        } else {
            //订阅失败
            //Subscribe failed
            AppLog.log("subHelper", "订阅失败:DPS网络异常 :" + errorCode)
            // For -118 or a "Token disabled" message, re-enabling push is only requested for ids
            // starting with BOTC or BOTE, but SIB_DPS_ERROR is reported in every case.
            if ("-118" == errorCode || errorCode.contains("Token disabled")) {
                if (did.startsWith("BOTC") || did.startsWith("BOTE")) {
                    handlerTokenDisable(did) //执行DPS enable 解决被disable问题
                }
                callback(SIB_DPS_ERROR)
            } else if ("-120" == errorCode) {
                //DPS token 已经失效，删除本地保存的 token
                //DPS token is invalid, remove the locally saved token
                tokenInvalidRemove()
            } else if ("-40" == errorCode) {
                // For -108 the next branch hands over to setSubKey, which registers the cached key
                // with the SDK and retries dpsSubscribe.
                callback(SUB_TYPE_BOT_SPS)
            } else if ("-108" == errorCode) {
                //查询是否有 UUID，没有，则不支持订阅
                //query whether UUID exists, if not, then the subscription is not supported
                val did = modelError.did
                //查询到UUID，检测或是否设置 subKey
                //Query UUID, then test whether the "subKey"  has been set
                setSubKey(did, callback)
            } else {
                //其他错误提示，如 sub key 校验失败
                //other error, like, invalid sub key
                var errorCodeInt: Int = try {
                    // A non-numeric code such as "abc" throws and is reported as -1; "-57" is
                    // forwarded as -57.
                    errorCode.toInt()
                } catch (e: Exception) {
                    -1
                }
                callback(errorCodeInt)
            }
        }
    }

    /**
     * The non-null assertions on the camera info and the cached UUID rely on dpsSubscribe and
     * getUUID having confirmed both earlier in the chain.
     */
    private fun dpsSubSuccess(model: PushMsgModel, callback: (Int) -> Unit) {
        val agent = model.agent
        val token = model.token
        val did = model.did
        val subKey = model.subKey

        val cameraInfo = CameraManager.getCameraInfo(did)!!
        val dps = SubBean(did, LoginSpUtil.getUsername(), SubManager.getUUID(did)!!, true, subKey, token)

        SubSpUtil.saveAccount(did, LoginSpUtil.getUsername())
        // The server registration and the vendor step run only inside the save completion, so the
        // DPS record is stored before the vendor subscription can replace its brand fields.
        viewModel.saveSubBean(activity, dps) {
            viewModel.addSubServer(did, cameraInfo.id, token, agent)
            if (SystemUtils.isEMUI() || SystemUtils.isMIUI() || SystemUtils.isOppo() || SystemUtils.isVivo()) {
                AppLog.log("subHelper", "DSP订阅成功,准备订阅厂推")
                broadSub(dps, subKey, callback)
            } else {
                callback(SUB_DPS_SUCCESS)
            }
        }
    }

    /**
     * 他牌广播订阅
     */
    private fun broadSub(bean: SubBean, subKey: String, callback: (Int) -> Unit) {
        // Branches are tested in order and only the first match runs, so a device reported as both
        // EMUI and MIUI takes the Huawei path. A vendor with no token leaves the bean unchanged.
        when {
            SystemUtils.isEMUI() -> {
                AppLog.log("subHelper", "EMUI订阅")
                val hwToken = SubSpUtil.getHwToken()
                when {
                    hwToken != null -> {
                        AiPNSDK.sub_token = hwToken
                        AiPNSDK.AG_Name = "Huawei"
                        bean.brand = "Huawei"
                        bean.subBrandToken = hwToken
                    }
                }
            }
            SystemUtils.isOppo() -> {
                // A live registration id is preferred and the stored OPPO token is the fallback;
                // the stored value is rewritten only when it differs.
                var registerID = HeytapPushManager.getRegisterID()
                AppLog.log("subHelper", "OPPO订阅:$registerID")
                if (registerID == null) {
                    registerID = SubSpUtil.getOppoToken()
                }
                if (registerID != null) {
                    if (SubSpUtil.getOppoToken() != registerID) {
                        SubSpUtil.saveOppoToken(registerID)
                    }
                    AiPNSDK.sub_token = registerID
                    AiPNSDK.AG_Name = "OPPO"
                    bean.brand = "OPPO"
                    bean.subBrandToken = registerID
                }
            }
            SystemUtils.isVivo() -> {
                AppLog.log("subHelper", "VIVO订阅")
                val vivoToken = SubSpUtil.getVivoToken()
                if (vivoToken != null) {
                    AiPNSDK.sub_token = vivoToken
                    AiPNSDK.AG_Name = "VIVO"
                    bean.brand = "VIVO"
                    bean.subBrandToken = vivoToken
                } else {
                    // With no stored vivo token, the id is requested asynchronously. On success it
                    // is saved and brandSubscribe runs again from the listener; on failure nothing
                    // is reported from here.
                    PushClient.getInstance(activity).getRegId(object :
                        IPushQueryActionListener {
                        override fun onFail(integer: Int) {}
                        override fun onSuccess(s: String?) {
                            AppLog.log("push", "getRegId onSuccess: $s")
                            s?.let {
                                //设置 订阅user-token
                                SubSpUtil.saveVivoToken(it)
                                AiPNSDK.sub_token = it
                                AiPNSDK.AG_Name = "VIVO"
                                bean.brand = "VIVO"
                                bean.subBrandToken = it
                                brandSubscribe(bean, callback, subKey)
                            }
                        }
                    })
                }
            }
            SystemUtils.isMIUI() -> {
                AppLog.log("subHelper", "MI订阅")
                val miToken = SubSpUtil.getMiToken()
                if (miToken != null) {
                    AiPNSDK.sub_token = miToken
                    AiPNSDK.AG_Name = "MI"
                    bean.brand = "MI"
                    bean.subBrandToken = miToken
                }
            }
            else -> {
                // Clears the brand on platforms that have no vendor push path here.
                bean.brand = null
            }
        }
        brandSubscribe(bean, callback, subKey)
    }

    /**
     * 他牌订阅
     */
    private fun brandSubscribe(bean: SubBean, callback: (Int) -> Unit, subKey: String) {
        // A non-empty vendor token starts a second SDK subscription, with the same did, subKey and
        // guest flag as the DPS step, whose results go to brandHandler.
        if (bean.subBrandToken.isNotEmpty()) {
            subBrandBean = bean
            val cameraInfo = CameraManager.getCameraInfo(did)!!
            subscribeCallback = callback
            checkTimeOut(brandHandler)
            viewModel.subscribe(
                brandHandler,
                did,
                did,
                subKey,
                DeviceUtils.isNotGuest(cameraInfo.attr3),
                true
            )
        } else {
            // subBrandBean is set only in the branch above, so in this branch it holds a bean only
            // when an earlier brandSubscribe call stored one during the same run.
            subBrandBean?.let {
                viewModel.saveSubBean(activity, it) {
                    callback(SUB_BROAD_SUCCESS)
                }
            }
            AppLog.log("subHelper", "厂商订阅失败:无Token")
            callback(SUB_DPS_SUCCESS)
        }
    }

    /**
     * Does nothing unless subBrandBean is set. When it is, it registers the vendor token and brand
     * with the server and saves the bean, then reports SUB_BROAD_SUCCESS.
     */
    private fun brandSubSuccess(callback: (Int) -> Unit) {
        AppLog.log("subHelper", "厂推订阅成功")
        subBrandBean?.let { sub ->
            val cameraInfo = CameraManager.getCameraInfo(did)!!
            val id = cameraInfo.id
            viewModel.addSubServer(did, id, sub.subBrandToken, sub.brand!!)
            viewModel.saveSubBean(activity, sub) {
                callback(SUB_BROAD_SUCCESS)
            }
        }
    }

    /**
     * enable
     */
    private fun handlerTokenDisable(did: String) {
        // Only starts the view model's enable request; the error code has already been reported by
        // the caller.
        viewModel.enablePush(did)
    }

    private fun tokenInvalidRemove() {
        // With no stored DPS token this returns at once and reports nothing.
        val oldToken = SubSpUtil.getDpsToken() ?: return
        viewModel.delSubBeanByToken(activity, oldToken) {
            subscribeCallback(SUB_TOKEN_INVALID)
        }
        // Runs right after the delete is started, not inside its completion, so the preference
        // token is gone even before SUB_TOKEN_INVALID is reported.
        SubSpUtil.removeDpsToken()
    }

    /**
     * Both the cached UUID and the cached subKey are required; if either is missing,
     * SUB_SUB_KEY_SET_ERROR is reported.
     */
    private fun setSubKey(did: String, callback: (Int) -> Unit) {
        val uuid = SubManager.getUUID(did)
        val subKey = SubManager.getSubKey(did)
        when {
            uuid == null || subKey == null -> {
                callback(SUB_SUB_KEY_SET_ERROR)
            }
            else -> {

                //设置订阅序列号，将序列号交于 SDK 中处理，默认已经包含 #，只需要处理序列号即可
                //Set subscribe key, let SDK to save the key, the default UUID contains "#", so only needs to analyze the SN
                val SN: String = uuid.substring(uuid.indexOf("#") + 1)
                // The serial passed is the part of the UUID after the first "#", so "ABC#12345"
                // gives "12345"; a UUID without "#" gives indexOf -1 and passes the whole string.
                // Any return value other than 1 is treated as failure.
                if (AiPNSDK.getInstance().setSubscribeKey(did, SN, subKey) != 1) {
                    callback(SUB_SUB_KEY_SET_ERROR)
                } else {
                    dpsSubscribe(subKey, callback)
                }
            }
        }
    }

    private fun appObserver() {
        // Only logs the server-add result; callers get no status from it.
        viewModel.addServerSubState.observe(activity) { type ->
            AppLog.log("subHelper", "添加到服务器:$type")
        }

        // Observed with the activity as lifecycle owner, so tokens emitted while the activity is
        // inactive reach dpsTokenCallback only once it becomes active again.
        viewModel.dspTokenState.observe(activity) { dspToken ->
            dpsTokenCallback(dspToken)
        }
    }

    /**
     * Only the latest request is kept; a second call before the token arrives replaces the first
     * callback.
     */
    private fun getDpsToken(callback: (String?) -> Unit) {
        val oldToken = SubSpUtil.getDpsToken()
        if (oldToken != null) {
            callback(oldToken)
        } else {
            dpsTokenCallback = {
                callback(it)
            }
            viewModel.getDpsToken()
        }
    }

    /**
     * Runs on the main looper. 1002 means the vendor subscription succeeded, 1001 means it failed,
     * and any other what value is only logged.
     */
    private val brandHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            AppLog.log("subHelper", "厂推Handler:${msg.what}", AppLog.Leve.V)
            when (msg.what) {
                // 订阅成功
                1002 -> {
                    brandSubSuccess(subscribeCallback)
                }

                // 订阅失败
                1001 -> {
                    subscribeCallback(SUB_BROAD_ERROR)
                }

                SUB_TIME_OUT -> {
                    subscribeCallback(SUB_TIME_OUT)
                }
            }
            // Clearing the queue after any message cancels the pending timeout. For example, a
            // success at 3 s removes the 15 s timeout message, so the callback does not also get
            // SUB_TIME_OUT.
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * Mirrors brandHandler for the DPS step, but success and failure also need the PushMsgModel
     * carried in msg.obj.
     */
    private val dpsHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            AppLog.log("subHelper", "DpsHandler", AppLog.Leve.V)

            // The safe cast yields null for a missing or differently typed object, which is then
            // reported as SUB_SUB_OBJ.
            val model = msg.obj as? PushMsgModel

            when (msg.what) {
                // 订阅成功
                1002 -> {
                    if (model == null) {
                        subscribeCallback(SUB_SUB_OBJ)
                    } else {
                        dpsSubSuccess(model, subscribeCallback)
                    }
                }

                // 订阅失败
                1001 -> {
                    if (model == null) {
                        subscribeCallback(SUB_SUB_OBJ)
                    } else {
                        dpsSubError(model, subscribeCallback)
                    }
                }

                SUB_TIME_OUT -> {
                    subscribeCallback(SUB_TIME_OUT)
                }
            }
            removeCallbacksAndMessages(null)
        }
    }

    /**
     * The timeout message uses what = SUB_TIME_OUT (8000). Both handlers report it to the current
     * callback as SUB_TIME_OUT and then clear the queue.
     */
    private fun checkTimeOut(handler: Handler) {
        val message = handler.obtainMessage()
        message.what = SUB_TIME_OUT
        // The delay is 15,000 ms; the 8000 in SUB_TIME_OUT is only the message code, not a
        // duration.
        handler.sendMessageDelayed(message, 15 * 1000L)
    }
}
