/*
 * Drives the on-screen stages of adding a device after network setup: a countdown, three status
 * rows and the add request itself. setUpData starts a one-second timer, shows the router row as
 * connecting, then calls the subclass's onStartSearch; the subclass shown calls addDevice once its
 * network check passes. addDevice hands a new AddDeviceHelper to the view model. Values from
 * connectProgress advance the status rows, and addDeviceState either finishes with local cleanup
 * and the success page or restarts addDevice. The shared timer is cancelled on success and in
 * onDestroy; if it passes MAX_TIMEOUT first, the failure page opens and the activity finishes.
 */
package com.synevex.guangchun.ui.module.add.config

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.view.View
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.SubManager
import com.synevex.guangchun.databinding.ActivityNetConfigAddDeviceBinding
import com.synevex.guangchun.net.data.DeviceInfoBean
import com.synevex.guangchun.room.attr5.Attr5Data
import com.synevex.guangchun.ui.dialog.TipsCenterTwoDialog
import com.synevex.guangchun.ui.module.add.AddDeviceFailedActivity
import com.synevex.guangchun.ui.module.add.AddDeviceSuccessActivity
import com.synevex.guangchun.ui.module.add.BaseAddDeviceActivity
import com.synevex.guangchun.ui.viewmodel.AddDeviceViewModel
import com.synevex.guangchun.utils.AppLog
import com.velleno.cmd902lib.helper.add_device.AddDeviceHelper
import java.util.Timer
import java.util.TimerTask

abstract class NetConfigAddDeviceActivity : BaseAddDeviceActivity() {

    /**
     * Inflated on first access; getLayoutView returns its root and every stage method reads its
     * views from it.
     */
    val binding by lazy { ActivityNetConfigAddDeviceBinding.inflate(layoutInflater) }

    override fun getLayoutView(): View = binding.root

    /**
     * Called from the success branch with the did taken from the returned DeviceInfoBean.
     */
    override fun addDeviceSuccess(did: String) {
        AddDeviceSuccessActivity.jump(this, did)
    }

    override fun initListener() {
        binding.ivBack.click {
            showBackDialog()
        }
    }

    override fun onBackPressed() {
        showBackDialog()
    }

    /**
     * Both the back arrow and the back press end up here, and the activity only finishes from the
     * dialog's confirm callback.
     */
    private fun showBackDialog() {
        TipsCenterTwoDialog(this, getString(R.string.tips_back_add_device)) {
            finish()
        }.show()
    }

    /**
     * Counted in timer ticks one second apart: with 240, the 241st tick runs about 240 seconds
     * after start and triggers the timeout.
     */
    open val MAX_TIMEOUT = 240

    private var mProgress = 0

    /**
     * Kept as a field so the success branch and onDestroy can cancel it.
     */
    protected var mTimer: Timer? = null

    override fun setUpData() {
        // The timer starts first so the timeout covers the whole attempt, including the subclass's
        // search.
        startCountDown()
        routerConnecting()
        onStartSearch()
    }

    protected abstract fun onStartSearch()

    protected open fun startCountDown() {
        mProgress = 0
        mTimer = Timer()
        // The first tick runs immediately and then every 1000 ms, so tick n sets mProgress to n.
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                mProgress++
                if (mProgress > MAX_TIMEOUT) {
                    // This runs on the timer's own thread, and cancelling after it stops further
                    // ticks, so the timeout path runs once.
                    onHandleTimeout()
                    mTimer!!.cancel()
                }
            }
        }, 0, 1000)
    }

    protected fun onHandleTimeout() {
        AppLog.log("addDevice", "Wifi配网：connectError:TimeOUt")
        AddDeviceFailedActivity.jump(this, true)
        finish()
    }

    protected open fun routerConnecting() {
        // The cast throws ClassCastException unless animConnect holds an AnimationDrawable.
        val animation = binding.animConnect.drawable as AnimationDrawable
        animation.start()
        binding.deviceConnectingWifi.visibility = View.VISIBLE
        binding.deviceConnectingWifi.setConnecting()
    }

    protected open fun routerConnected() {
        binding.deviceConnectingWifi.setConnected()
    }

    protected open fun deviceBinding() {
        binding.deviceBinding.visibility = View.VISIBLE
        binding.deviceBinding.setConnecting()
    }

    protected open fun deviceBound(callback: () -> Unit) {
        // Waits 3000 ms on the view's handler before marking the row done and running the
        // callback, so the next row appears 3 s later.
        binding.deviceBinding.postDelayed({
            binding.deviceBinding.setConnected()
            callback()
        }, 3000)
    }

    protected open fun deviceConnecting() {
        binding.deviceConnecting.visibility = View.VISIBLE
        binding.deviceConnecting.setConnecting()
    }

    protected open fun deviceConnected(callback: () -> Unit) {
        // Uses the same 3000 ms delay as deviceBound before marking done and calling back.
        binding.deviceConnecting.postDelayed({
            binding.deviceConnecting.setConnected()
            callback()
        }, 3000)
    }

    override fun onDestroy() {
        // Stops the countdown so a later tick cannot open the failure page after this screen is
        // destroyed.
        mTimer?.cancel()
        super.onDestroy()
    }

    fun addDevice(did: String) {
        // Stored so the retry branch and the success cleanup use the same did.
        this.did = did
        AppLog.log("addDevice", "addDevice: $did")
        // Release any helper left from a previous attempt before creating a new one
        helper?.release()
        helper = AddDeviceHelper(this, did)
        viewModel.addDeviceByPw(helper!!)
    }

    override fun appObserver() {
        viewModel.connectProgress.observe(this) {
            // 8193 completes the router row and shows the binding row; 8194 completes binding
            // after 3 s and then shows the connecting row; any other value is ignored.
            when (it) {
                8193 -> {
                    routerConnected()
                    deviceBinding()
                }
                8194 -> deviceBound {
                    deviceConnecting()
                }
                else -> {}
            }
        }
        viewModel.addDeviceState.observe(this) {
            AppLog.log("addDevice", "返回结果：$it")
            when (it) {
                AddDeviceViewModel.AddDeviceStateEnum.ADD_DEVICE_SUCCESS -> {
                    hideLoadingDialog()
                    mTimer?.cancel()
                    // The !! throws if addDeviceInfo has no value when the success state arrives.
                    val bean: DeviceInfoBean = viewModel.addDeviceInfo.value!!
                    log("添加成功 移除本地以前数据$bean")
                    // The attribute deletion runs on a separate thread, so it may finish after the
                    // success page has opened.
                    Thread {
                        Attr5Data(this).delDeviceAttr5(did)
                    }.start()
                    // Cached camera and sub entries for this did are dropped before the fresh bean
                    // is added.
                    CameraManager.removeDeviceInfo(did)
                    SubManager.removeSubBean(did)
                    CameraManager.addCamera(bean)
                    addDeviceSuccess(bean.did)
                }
                else -> {
                    // Any other result retries the add
                    viewModel.isStart = false
                    // isStart is cleared before addDevice releases the old helper and builds a new
                    // one; nothing here limits retries, so only the countdown ends them.
                    addDevice(did)
                }
            }
        }
    }

    companion object {
        fun jump(activity: Activity, did: String) {
            activity.startActivity(Intent(activity, NetConfigByQrCodeActivity::class.java)
                .putExtra("did", did))
        }
    }
}
