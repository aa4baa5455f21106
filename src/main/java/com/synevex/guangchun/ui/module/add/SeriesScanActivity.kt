/*
 * Scans QR codes either from the live camera preview or from an image picked from the gallery, and
 * turns the decoded text into an add-device, share-receive or scan-again action. initData
 * registers the result launchers, limits recognition to QR codes and asks for camera permission; a
 * grant opens the camera through startScan. The scanner listener binds the preview view, sets the
 * scan region once the camera starts and passes results to onScanSuccess, which hands the text to
 * RegexUtil.decode and reacts in the matching callback. The lifecycle callbacks and the listener
 * share isScanning, isPaused and isFirstStart to stop scanning on pause and reopen the camera on
 * resume. Most rejected or unhandled codes call reStartScan, which resumes recognition without
 * reopening the camera.
 */
package com.synevex.guangchun.ui.module.add

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Display
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alipay.android.phone.scancode.export.adapter.MPRecognizeType
import com.alipay.android.phone.scancode.export.adapter.MPScanError
import com.alipay.android.phone.scancode.export.adapter.MPScanResult
import com.alipay.android.phone.scancode.export.adapter.MPScanner
import com.alipay.android.phone.scancode.export.listener.MPScanListener
import com.alipay.mobile.common.logging.api.LoggerFactory
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.AddDeviceManager
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.databinding.ActivitySeriesScanBinding
import com.synevex.guangchun.permissions.CameraPermission
import com.synevex.guangchun.ui.module.add.config.NetConfigSelectActivity
import com.synevex.guangchun.ui.module.home.share.ReceiverShareActivity
import com.synevex.guangchun.ui.viewmodel.AddDeviceViewModel
import com.synevex.guangchun.utils.RegexUtil
import com.synevex.guangchun.utils.UIUtil
import com.synevex.guangchun.utils.coding.Md5Util
import com.velleno.httplib.LoginSpUtil
import com.velleno.httplib.base.SysConfig
import java.util.Locale
import kotlinx.coroutines.runBlocking

/**
 * Builds on BaseAddDeviceActivity, which supplies addDevice, showLoadingDialog and log used below.
 */
class SeriesScanActivity : BaseAddDeviceActivity() {
    companion object {
        /**
         * A null context does nothing.
         */
        fun jump(context: Activity?) {
            context?.let {
                context.startActivity(Intent(context, SeriesScanActivity::class.java))
            }
        }
    }

    /**
     * Inflated on first access, which getLayoutView triggers when it returns the root.
     */
    val binding: ActivitySeriesScanBinding by lazy {
        ActivitySeriesScanBinding.inflate(layoutInflater)
    }
    override fun getLayoutView(): View {
        return binding.root
    }
    /**
     * Both launchers are registered in initData and unregistered in onDestroy.
     */
    private var mPhotoLauncher: ActivityResultLauncher<Intent>? = null
    private var mCameraLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Becomes true only when a scanner start call returns without throwing; onPause reads it to
     * decide whether there is anything to stop.
     */
    private var isScanning = false
    /**
     * Set in onPause and cleared in onResume; the listener's onStart and onError return early
     * while it is true.
     */
    private var isPaused = false
    private val mpScanner: MPScanner by lazy {
        MPScanner(this@SeriesScanActivity)
    }
    /**
     * Computed on the first onStart only, then reused for every later scan region.
     */
    private var scanRect: Rect? = null
    override fun initData() {
        UIUtil.setVisibility(binding.llAddDevice, !SysConfig.isHide113)
        // A picked image arrives as the result's data URI; if there is none, such as when the
        // picker is cancelled, a failure toast is shown.
        mPhotoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.data?.data != null) {
                val uri = result.data!!.data
                scanFromUri(uri!!)
            } else {
                showCenterToast(R.string.qr_code_failed)
            }
        }

        // Whatever the result, camera permission is requested again.
        mCameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            requestCamera()
        }

        //扫码识别类型
        mpScanner.setRecognizeType(MPRecognizeType.QR_CODE)
        //开始扫码
        requestCamera()
    }

    private fun requestCamera() {
        // A denied permission closes the screen, because scanning cannot work without the camera.
        CameraPermission(this).requestCamera { result ->
            if (result) {
                startScan()
            } else {
                finish()
            }
        }
    }

    override fun initListener() {
        binding.scanView.findViewById<View>(R.id.iv_album)!!
            .jumpClick {
                // The image chosen in the picker comes back through mPhotoLauncher and is decoded
                // by scanFromUri.
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.setType("image/*")
                mPhotoLauncher?.launch(intent)
            }
        binding.scanView.findViewById<View>(R.id.iv_flash)!!.click {
            // switchTorch returns the new torch state, which the flash icon shows as its selected
            // state.
            val res = mpScanner.switchTorch()
            binding.scanView.findViewById<ImageView>(R.id.iv_flash)!!.setSelected(res)
        }

        binding.scanView.findViewById<View>(R.id.back)!!.click {
            finish()
        }
        mpScanner.setMPScanListener(mpScanListener)

        binding.llAddDevice.click {
            NetConfigSelectActivity.jump(this)
        }
    }

    /**
     * Stays true until the first stopScan, so the first onResume does not open the camera again
     * while the permission callback is opening it.
     */
    private var isFirstStart = true
    private fun startScan() {
        // A failed start is only logged; isScanning stays false and nothing retries.
        try {
            //开始扫码
            mpScanner.openCameraAndStartScan()
            isScanning = true
        } catch (e: java.lang.Exception) {
            isScanning = false
            LoggerFactory.getTraceLogger().error("TAG", "startScan: Exception ${e.message}")
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Skips closing the camera when it never opened or has already stopped.
        if (isScanning) {
            stopScan()
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        // On first launch isFirstStart is true and this is skipped; after a pause, stopScan has
        // cleared it, so returning to the screen reopens the camera here.
        if (!isFirstStart) {
            startScan()
        }
    }

    private fun stopScan() {
        mpScanner.closeCameraAndStopScan()
        //停止动画
        binding.scanView.onStopScan()
        isScanning = false
        if (isFirstStart) {
            isFirstStart = false;
        }
    }

    override fun onDestroy() {
        mPhotoLauncher?.unregister()
        mCameraLauncher?.unregister()
        super.onDestroy()
    }

    private val mpScanListener = object : MPScanListener {
        override fun onConfiguration() {
            //扫码之前必须绑定预览view
            mpScanner.setDisplayView(binding.surfaceView as TextureView)

        }

        override fun onStart() {
            // While paused, no scan frame or animation is set up.
            if (isPaused) {
                return
            }
            // View work is posted to the UI thread, and it is skipped if the activity is already
            // finishing.
            runOnUiThread {
                if (isFinishing) {
                    return@runOnUiThread
                }
                initScanRect()
                //打开动画
                binding.scanView.onStartScan()
            }
        }

        override fun onSuccess(result: MutableList<MPScanResult>?) {
            //播放声音提示
            mpScanner.beep()
            // Only the first result is used; a null list gives null, which onScanSuccess treats as
            // a reason to scan again.
            val scanResult = result?.get(0)
            onScanSuccess(scanResult)
        }

        //扫码失败回调
        override fun onError(error: MPScanError?) {
            if (isPaused) {
                return
            }
            runOnUiThread {
                this@SeriesScanActivity.showCenterToast(R.string.camera_open_error)
            }
        }
    }

    private fun initScanRect() {
        if (scanRect == null) {
            // The rectangle depends on the camera and the preview size, so it can only be computed
            // once the camera has started.
            scanRect = binding.scanView.getScanRect(
                mpScanner.camera,
                binding.surfaceView.getWidth(),
                binding.surfaceView.getHeight()
            )
            val cropWidth = binding.scanView.getCropWidth()
            LoggerFactory.getTraceLogger().debug("TAG", "cropWidth: $cropWidth")

            // The preview is scaled up so the crop box is shown at a one-to-one ratio; without a
            // known crop width the preview is left unscaled.
            if (cropWidth > 0) {
                val currentDisplay: Display? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    display
                } else {
                    (getSystemService(WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
                }
                //设置扫码一比一的比例，需要先得到扫码框的宽度
                val widthPixels = currentDisplay?.width?.toFloat() ?: 200f
                val heightPixels = currentDisplay?.height?.toFloat() ?: 200f
                // The scale is clamped to 1 to 1.5: with a display width of 1080, a crop width of
                // 900 gives 1.2, 600 gives 1.8 and becomes 1.5, and 1200 gives 0.9 and becomes 1.
                var previewScale = widthPixels / cropWidth
                if (previewScale < 1) {
                    previewScale = 1f
                }
                if (previewScale > 1.5f) {
                    previewScale = 1.5f
                }
                LoggerFactory.getTraceLogger().debug("TAG", "previewScale: $previewScale")
                // Scaling is centred on the middle of the display, so the preview grows evenly on
                // all sides.
                val transform = Matrix()
                transform.setScale(
                    previewScale,
                    previewScale,
                    widthPixels / 2f,
                    heightPixels / 2f
                )
                binding.surfaceView.setTransform(transform) //设置矩阵
            }
        }
        // The region is set on every start, including when scanRect was cached from an earlier
        // start.
        mpScanner.setScanRegion(scanRect)
    }

    override fun addDeviceSuccess(did: String) {
        AddDeviceSuccessActivity.jump(this, did)
    }

    /**
     * Keeps the scanned V3 fields in AddDeviceManager, shows the loading dialog and then adds the
     * device without an iccid.
     */
    internal fun v3Code(qrCode: String?, did: String, deviceType: String?, networkType: Int) {
        AddDeviceManager.setV3Bean(
            AddDeviceManager.V3Bean(
                qrCode,
                did,
                deviceType,
                networkType
            )
        )
        showLoadingDialog()
        addDevice(did, null)
    }

    /**
     * 重新开始扫码
     */
    internal fun reStartScan() {
        try {
            //开始扫码
            mpScanner.startScan()
            isScanning = true
        } catch (e: java.lang.Exception) {
            isScanning = false
            LoggerFactory.getTraceLogger().error("TAG", "startScan: Exception ${e.message}")
        }
    }

    /**
     * 扫码成功,设置扫码结果到UI,
     * @param result 扫码结果
     */

    private fun onScanSuccess(result: MPScanResult?) {
        // Clears any V3Bean left from an earlier scan; in the code here only v3Code, on the V3
        // path without an iccid, sets it again.
        AddDeviceManager.setV3Bean(null)
        runOnUiThread {
            if (result == null) {
                reStartScan()
                return@runOnUiThread
            }
            val resultStr = result.text
            if (!TextUtils.isEmpty(resultStr)) {
                // Each decode callback either starts adding a device, opens the share screen or
                // calls reStartScan, so the scanner resumes whenever nothing else happens.
                RegexUtil.decode(resultStr, object : RegexUtil.OnQrCodeCallback() {
                    override fun onFailed() {
                        super.onFailed()
                        reStartScan()
                    }

                    override fun onV1(did: String) {
                        super.onV1(did)
                        addDevice(did, null)
                    }

                    override fun onV2(qrCode: String?, did: String, iccid: String?) {
                        // An iccid ending in oem, in any letter case, is dropped: "12345OEM" is
                        // added with a null iccid, while "12345" is passed on.
                        if (iccid?.lowercase(Locale.getDefault())?.endsWith("oem") == true) {
                            addDevice(did, null)
                        } else {
                            addDevice(did, iccid)
                        }
                    }

                    override fun onV3(
                        qrCode: String?,
                        did: String,
                        deviceType: String?,
                        networkType: Int,
                        iccid: String?
                    ) {
                        // A device that is already added is rejected and scanning resumes, unless
                        // the camera refused its stored password; then adding goes ahead again.
                        if (CameraManager.havDevice(did)) {
                            if (CameraManager.getCameraState(did)?.wrongPwd != true) {
                                showCenterToast(R.string.tips_have_add_device)
                                reStartScan()
                                return
                            }
                        }
                        // V3 codes that carry an iccid follow the same oem rule as V2; those
                        // without one go through v3Code, which also stores the V3 details.
                        if (!iccid.isNullOrEmpty()) {
                            if (iccid?.lowercase(Locale.getDefault())
                                    ?.endsWith("oem") == true
                            ) {
                                addDevice(did, null)
                            } else {
                                addDevice(did, iccid)
                            }
                        } else v3Code(qrCode, did, deviceType, networkType)
                    }

                    override fun onV4(qrCode: String?, sec: String?) {
                        // V4 codes are only logged before scanning resumes.
                        log("qrCode:$qrCode sec:$sec")
                        reStartScan()
                    }

                    override fun onV5(
                        qrCode: String?,
                        account: String?,
                        inviteCode: String?,
                        did: String?,
                        appName: String?,
                        appKind: String?,
                        share: String?
                    ) {
                        // The account in the code is compared with the MD5 of the logged-in
                        // username, so a user who scans their own share code gets no share screen.
                        val nowAccount = Md5Util.md5Decode32(LoginSpUtil.getUsername())
                        when {
                            nowAccount == account -> //自己扫自己
                                reStartScan()
                            "9" != appName ->         //摄像机app
                                reStartScan()
                            // Only a code that passes the checks above and has qrCode text opens
                            // the share receiver; this screen then closes.
                            qrCode != null ->
                            {
                                ReceiverShareActivity.jump(
                                    this@SeriesScanActivity,
                                    qrCode
                                )
                                finish()
                            }
                            else -> reStartScan()
                        }
                    }

                    // V6 and V7 codes cause no action beyond resuming the scan.
                    override fun onV6(qrCode: String?) {
                        reStartScan()
                    }

                    override fun onV7(qrCode: String?, action: String?, did: String?, time: String?) {
                        reStartScan()
                    }
                })
            }

        }
    }

    /**
     * 识别相册选中的图片
     *
     * @param uri 图片路径
     */
    private fun scanFromUri(uri: Uri) {
        // Decoding the gallery image runs on a worker thread; onScanSuccess moves the result
        // back onto the UI thread.
        Thread {
            runBlocking {
                //将URI转换为Bitmap
                val bitmap = RegexUtil.uri2Bitmap(this@SeriesScanActivity, uri)
                //进行扫码识别
                val mpScanResult = mpScanner.scanFromBitmap(bitmap)
                //扫码成功,设置扫码结果
                onScanSuccess(mpScanResult)
            }
        }.start()
    }

    private fun vmsLogin(qrCode: String) {

    }

    override val isShowDecorView = false

    /**
     * Tells the base class which view model to create for this screen.
     */
    override fun providerVMClass(): Class<AddDeviceViewModel> {
        return AddDeviceViewModel::class.java
    }
}
