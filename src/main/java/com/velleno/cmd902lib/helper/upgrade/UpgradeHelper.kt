/*
 * Drives the firmware upgrade flow for one device id through UpgradeHelperModel. Each public call
 * first stores the caller's callback in a field, then asks the view model to act for that id.
 * appObserver subscribes to the model's LiveData states, with the activity as lifecycle owner, and
 * hands each emitted value to whichever callback is stored at that moment. Each slot holds one
 * callback, so calling the same method again replaces the earlier listener.
 */
package com.velleno.cmd902lib.helper.upgrade

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.data.xml.firmware.DownloadFirmwareBean
import com.velleno.cmd902lib.data.xml.firmware.FirmwareListBean
import com.velleno.cmd902lib.helper.cap.CapHelper

class UpgradeHelper(activity: AppCompatActivity, did: String) :
    CapHelper<UpgradeHelperModel>(activity, did) {
    /**
     * The two non-null slots start as no-op lambdas, so server and timer results that arrive
     * before any request are dropped; the nullable slots below get the same effect through
     * ?.invoke.
     */
    private var putUpgradeServerCallback: (Int) -> Unit = {}
    private var timeCallback: (Int) -> Unit = {}
    private var getVersionListCallback: ((Int, FirmwareListBean?) -> Unit)? = null
    private var clickUpdateCallback: ((Int) -> Unit)? = null
    private var downloadProgressCallback: ((Int, DownloadFirmwareBean) -> Unit)? = null

    /**
     * Registers these observers after the base class's own, and only forwards values, leaving
     * result codes and data for the caller to interpret.
     */
    override fun appObserver() {
        super.appObserver()
        viewModel.putUpgradeServerState.observe(context as LifecycleOwner) {
            putUpgradeServerCallback.invoke(it)
        }
        // The result wrapper is split into its result code and a firmware list that may be null.
        viewModel.getVersionListState.observe(context as LifecycleOwner) {
            getVersionListCallback?.invoke(it.result, it.data)
        }
        viewModel.downloadState.observe(context as LifecycleOwner) {
            clickUpdateCallback?.invoke(it)
        }
        viewModel.downloadTimeState.observe(context as LifecycleOwner) {
            timeCallback.invoke(it)
        }
        viewModel.downloadProgress.observe(context as LifecycleOwner) {
            downloadProgressCallback?.invoke(it.result, it.data)
        }
    }

    override fun providerVMClass() = UpgradeHelperModel::class.java

    fun putUpgradeServer(server: String, callback: (Int) -> Unit) {
        putUpgradeServerCallback = callback
        viewModel.putUpgradeServerInfo(did, server)
    }

    fun getVersionList(callback: (Int, FirmwareListBean?) -> Unit) {
        getVersionListCallback = callback
        viewModel.getVersionList(did)
    }

    /**
     * The view model takes the passport before the name, the reverse of this method's parameter
     * order.
     */
    fun clickUpdate(name: String, mPassport: String, callback: (Int) -> Unit) {
        clickUpdateCallback = callback
        viewModel.clickUpdate(did, mPassport, name)
    }

    fun startTime(currentTimeMillis: Long, downloadState: Int, callback: (Int) -> Unit) {
        timeCallback = callback
        viewModel.startTime(currentTimeMillis, downloadState)
    }

    fun getDownloadProgress(mPassport: String, callback: (Int, DownloadFirmwareBean) -> Unit) {
        downloadProgressCallback = callback
        viewModel.getDownloadProgress(did, mPassport)

    }

    /**
     * Only zeroes the model's downloadTime; no callback is invoked, and timeCallback stays stored.
     */
    fun stopTime() {
        viewModel.downloadTime = 0L
    }

    /**
     * Takes no callback, so nothing here reports the outcome of the cancel.
     */
    fun cancelFirmwareDownload(mPassport: String) {
        viewModel.cancelFirmwareDownload(did, mPassport)
    }

}
