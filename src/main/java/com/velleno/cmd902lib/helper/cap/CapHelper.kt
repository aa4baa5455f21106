/*
 * Fetches a device's capability set, AI capability set, PTZ capability set and a screenshot
 * through a view model, caching the first three in CapManager by did. Construction creates the
 * view model, hands it this helper's Handler and CmdManager, registers the broadcast actions and a
 * lifecycle observer, then subscribes to its state. Each get call answers from the cache when it
 * can; otherwise it queues the callback and, unless a request is already in flight, starts one
 * whose observer later drains the queue.
 */
package com.velleno.cmd902lib.helper.cap

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.velleno.cmd902lib.CapManager
import com.velleno.cmd902lib.data.xml.aicap.AiCap
import com.velleno.cmd902lib.data.xml.device.Device
import com.velleno.cmd902lib.data.xml.ptz.cap.PtzCap
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.base.BaseHelper

/**
 * 能力集帮助类
 */

abstract class CapHelper<ViewModel : CapHelperModel>(context: AppCompatActivity, did: String) :
    BaseHelper(context, did) {
    lateinit var viewModel: ViewModel
        protected set

    /**
     * providerVMClass and appObserver are called from here, during construction, before any
     * subclass's own properties are set.
     */
    init {
        initViewModel()
    }

    private fun initViewModel() {
        val c = providerVMClass()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(context.application)
            .create(c)
        // Sharing the CmdManager means the receivers registered next are the ones release
        // unregisters.
        viewModel.mCmdHandler = mCmdHandler
        viewModel.mCmdManager = mCmdManager
        // getAction dispatches virtually, so a subclass override decides the registered actions.
        viewModel.mCmdManager.regReceiver(context, *getAction())
        context.lifecycle.addObserver(viewModel)
        appObserver()
    }

    abstract fun providerVMClass(): Class<ViewModel>

    override fun getAction(): Array<String> {
        // Base actions plus the screenshot action.
        return super.getAction() + (arrayOf("com.welteren.gcd10000.RET_SCREENSHOT_BY_HTTP"))
    }

    /**
     * An exception from any step is printed and swallowed, and the steps after it are skipped.
     */
    open fun release() {
        try {
            // The snapshots (all*Callback) stay: release may be called from a callback while they are iterated.
            aiCapCallback.clear()
            ptzCapCallback.clear()
            devCallback.clear()
            viewModel.mCmdManager.unRegReceiver()
            context.lifecycle.removeObserver(viewModel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callbacks waiting for the pending reply; the all lists below hold the batch being delivered,
     * so a callback that starts a new request adds to these lists without touching the one being
     * iterated.
     */
    private val devCallback = ArrayList<(Device?) -> Unit>()
    private val aiCapCallback = ArrayList<(AiCap?) -> Unit>()

    private val ptzCapCallback = ArrayList<(PtzCap?) -> Unit>()

    private val allDevCallback = ArrayList<(Device?) -> Unit>()
    private val allAiCapCallback = ArrayList<(AiCap?) -> Unit>()
    private val allPtzCapCallback = ArrayList<(PtzCap?) -> Unit>()

    /**
     * True while a request is in flight; the matching observer clears it so the next cache miss
     * sends a new request.
     */
    private var isGetCap = false
    private var isGetAi = false
    private var isGetPtz = false
    /**
     * Only the latest capture callback is kept; each getDeviceCapture call replaces the previous
     * one.
     */
    private var captureCallback: (value: String) -> Unit = {}

    override fun appObserver() {
        viewModel.deviceCapState.observe(context, Observer { result ->
            if (result?.data != null) {
                CapManager.setCameraCap(did, result.data)
            }
            // The pending list is emptied once taken, so each callback is answered once.
            allDevCallback.clear()
            allDevCallback.addAll(devCallback)
            devCallback.clear()
            allDevCallback.forEach { it.invoke(result.data) }
            isGetCap = false
        })

        viewModel.deviceAiCapState.observe(context, Observer { result ->
            if (result?.data != null) {
                CapManager.setCameraAiCap(did, result.data)
            }
            allAiCapCallback.clear()
            allAiCapCallback.addAll(aiCapCallback)
            aiCapCallback.clear()
            allAiCapCallback.forEach { it.invoke(result.data) }
            isGetAi = false
        })

        viewModel.devicePtzCapState.observe(context, Observer { result ->
            if (result?.data != null) {
                CapManager.setCameraPtzCap(did, result.data)
            }
            allPtzCapCallback.clear()
            allPtzCapCallback.addAll(ptzCapCallback)
            ptzCapCallback.clear()
            allPtzCapCallback.forEach { it.invoke(result.data) }
            isGetPtz = false
        })

        viewModel.deviceCaptureState.observe(context, Observer { result ->
            if (result.did == did) {
                captureCallback.invoke(result.data)
            }
        })
    }

    /**
     * 获取能力集合
     * @param callback 回调函数
     */
    fun getDeviceCap(
        callback: (Device?) -> Unit = {}
    ) {
        val cameraCap = CapManager.getCameraCap(did)
        if (cameraCap != null) {
            callback.invoke(cameraCap)
            return
        }
        // Example: with nothing cached, a first call queues and sends the request; a second call
        // before the reply only queues, and both get the same reply.
        devCallback.add(callback)
        if (isGetCap) {
            return
        }
        isGetCap = true
        viewModel.getDeviceCap(did)
    }

    /**
     * 获取AI能力集合
     * @param callback 回调函数
     */
    fun getDeviceAiCap(
        callback: (AiCap?) -> Unit = {}
    ) {
        val cameraAiCap = CapManager.getCameraAiCap(did)
        if (cameraAiCap != null) {
            callback.invoke(cameraAiCap)
            return
        }
        aiCapCallback.add(callback)
        if (isGetAi) {
            return
        }
        isGetAi = true
        viewModel.getDeviceAiCap(did)
    }

    /**
     * 获取云台能力集合
     * @param callback 回调函数
     */

    fun getDevicePtzCap(
        callback: (PtzCap?) -> Unit = {}
    ) {
        CmdLog.log("caphelper", "重新获取", CmdLog.Leve.E)
        val cameraPtzCap = CapManager.getCameraPtzCap(did)
        if (cameraPtzCap != null) {
            callback.invoke(cameraPtzCap)
            return
        }
        CmdLog.log("caphelper", "没值", CmdLog.Leve.E)
        // Same queue-then-request pattern as getDeviceCap.
        ptzCapCallback.add(callback)
        if (isGetPtz) {
            return
        }
        isGetPtz = true
        viewModel.getDevicePtzCap(did)
    }

    /**
     * 获取当前截图
     * @param callback 回调函数
     */
    fun getDeviceCapture(
        ctx: Context,
        callback: (value: String) -> Unit
    ) {
        captureCallback = callback
        CmdLog.log("Capture", "开始截图")
        viewModel.getDeviceCapture(ctx, did)
    }

}
