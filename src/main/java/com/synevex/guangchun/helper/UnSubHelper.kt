/*
 * Unsubscribes one device, did, from push notifications in stages driven by SubViewModel results.
 * startUnSub asks for the stored SubBean, and its observer either goes straight to server deletion
 * or unsubscribes through the SDK: the brand channel first when a brand token exists, then DPS.
 * Each SDK reply arrives on a main-looper Handler, which a 15-second delayed message also
 * triggers, so whichever comes first moves the flow on. pendingServerDels counts server deletions
 * still awaited, and delSubBean runs with the caller's callback only after the last one reports.
 */
package com.synevex.guangchun.helper

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.ui.viewmodel.SubViewModel
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.velleno.cmd902lib.util.DeviceUtils
import com.velleno.pushcore.aipn.AiPNSDK
import com.velleno.utils.PushLog

class UnSubHelper(val activity: AppCompatActivity, val did: String) {
    private var unSubBean: SubBean? = null

    val viewModel: SubViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
            .create(SubViewModel::class.java)
    }
    private var stopSubCallback: () -> Unit = {}
    /**
     * Starts at 1 for the DPS deletion, and the brand path adds one (1 → 2), so two results then
     * count it down to 0.
     */
    private var pendingServerDels = 1

    init {
        activity.lifecycle.addObserver(viewModel)
        // Observers are registered once here, so repeated startUnSub calls reuse them.
        appObserver()
        AiPNSDK.g_APPName = "guangchunwulian"//注意修改的全小写
        AiPNSDK.LANG = "zh-Hans";
        PushLog.selLevel(1)
    }

    fun release() {
        activity.lifecycle.removeObserver(viewModel)
    }

    /**
     * 退订流程
     * 退订服务器
     * 获取退订信息
     * 退订厂推
     * 退订dps服务器
     */
    fun startUnSub(callback: () -> Unit) {
        stopSubCallback = callback
        // Reset so that a repeated run again counts from one pending deletion.
        pendingServerDels = 1
        viewModel.getSubBean(activity, did)
    }

    private fun unSubscribe(bean: SubBean) {
        if (bean.subBrandToken.isNotEmpty()) {
            unSubBrand(bean)
        } else {
            unSubDps(bean)
        }
    }

    private val dpsHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            AppLog.log("unSubHelper", "DpsHandler", AppLog.Leve.V)
            // Clears the other queued message, so the reply and the timeout together advance the
            // flow only once.
            removeCallbacksAndMessages(null)
            unSubServer()
        }
    }
    private val brandHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            AppLog.log("unSubHelper", "DpsHandler:${msg.what}", AppLog.Leve.V)
            removeCallbacksAndMessages(null)
            // The brand token is deleted on the server as well as the later DPS one, so two
            // results must arrive.
            pendingServerDels++
            viewModel.delSubServer(
                did,
                CameraManager.getCameraInfo(did)!!.id,
                unSubBean!!.subBrandToken
            )
            unSubDps(unSubBean!!)
        }
    }

    private fun checkTimeOut(handler: Handler) {
        val delayMsg = handler.obtainMessage()
        // The timeout fires after 15 * 1000 ms = 15 s on the same handler as the SDK reply.
        delayMsg.what = 8000
        handler.sendMessageDelayed(delayMsg, 15 * 1000)
    }

    private fun unSubDps(bean: SubBean) {
        AiPNSDK.AG_Name = "DPS"
        AiPNSDK.sub_token = bean.subDpsToken
        AppLog.log("unSubHelper", "开始退订dps", AppLog.Leve.V)
        val info = CameraManager.getCameraInfo(did)
        // Without camera info there is nothing to unsubscribe, so the local bean is removed and
        // the callback runs.
        if (info == null) {
            viewModel.delSubBean(activity, did, stopSubCallback)
            return
        }
        checkTimeOut(dpsHandler)
        viewModel.subscribe(
            dpsHandler,
            did,
            info.alias,
            bean.subKey,
            isNotGuest = DeviceUtils.isNotGuest(info.attr3),
            isSubscribe = false
        )
    }

    private fun unSubBrand(bean: SubBean) {
        AiPNSDK.AG_Name = bean.brand
        AiPNSDK.sub_token = bean.subBrandToken
        AppLog.log("unSubHelper", "开始退订厂推", AppLog.Leve.V)
        val info = CameraManager.getCameraInfo(did)

        if (info == null) {
            viewModel.delSubBean(activity, did, stopSubCallback)
            return
        }
        checkTimeOut(brandHandler)
        viewModel.subscribe(
            brandHandler,
            did,
            info.alias,
            bean.subKey,
            isNotGuest = DeviceUtils.isNotGuest(info.attr3),
            isSubscribe = false
        )
    }

    private fun unSubServer() {
        // A missing stored token is sent as an empty string.
        val dpsToken = SubSpUtil.getDpsToken() ?: ""
        val info = CameraManager.getCameraInfo(did)?.id
        if (info != null) {
            viewModel.delSubServer(did, info, dpsToken)
        } else {
            // With no camera id no server call is made, so the callback runs directly and the bean
            // is not deleted.
            stopSubCallback()
        }
    }

    fun appObserver() {
        //服务器退订
        viewModel.getDelServerSubState().observe(activity, {
            AppLog.log("unSubHelper", "删除服务器数据:$it")
            // Each result lowers the count, and only the result that brings it to 0 proceeds.
            if (--pendingServerDels > 0) return@observe
            viewModel.delSubBean(activity, did, stopSubCallback)
        })
        viewModel.getSubBeanState().observe(activity, {
            if (null == it) {
                AppLog.log("unSubHelper", "无订阅数据", AppLog.Leve.V)
                // With no bean, only the server record is removed, and its result drops the count
                // from 1 to 0.
                unSubServer()
                return@observe
            }
            AppLog.log("unSubHelper", "获取到订阅数据:${it}")
            unSubBean = it
            unSubscribe(it)
        })
    }


}
