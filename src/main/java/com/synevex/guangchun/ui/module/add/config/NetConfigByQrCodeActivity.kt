/*
 * Shows a QR code built from the "qr_code" extra so a device can scan it off the phone screen. It
 * passes ipPort and qrKey on to NetConfigAddDeviceByQrCodeActivity when Next is pressed. setUpView
 * sets the window brightness to full and keeps the screen on. It draws one 512x512 bitmap into
 * both the small QR view and an overlay sized to half the screen height; tapping the small code
 * shows the overlay and tapping the overlay hides it. onResume takes a partial wake lock with a
 * 10-minute timeout, and onDestroy releases it and gives brightness back to the system setting.
 */
package com.synevex.guangchun.ui.module.add.config

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.bumptech.glide.Glide
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.jumpClick
import com.synevex.guangchun.databinding.ActivityNetConfigByQrCodeBinding
import com.synevex.guangchun.ui.dialog.QrCodeNotTipsDialog
import com.synevex.guangchun.utils.QrCodeUtils

/*
*   Description : 设备配网界面 二维码（手机屏幕亮度）
*/

class NetConfigByQrCodeActivity : BaseKtActivity() {

    /**
     * Lazy extras: "qr_code" and "qr_key" throw through !! if absent, while "ip_port" falls back
     * to 0.
     */
    private val qrStr: String by lazy {
        intent.getStringExtra("qr_code")!!
    }
    private val qrKey: String by lazy {
        intent.getStringExtra("qr_key")!!
    }
    private val ipPort: Int by lazy {
        intent.getIntExtra("ip_port", 0)
    }
    val binding by lazy {
        ActivityNetConfigByQrCodeBinding.inflate(layoutInflater)
    }

    /**
     * 设置屏幕亮度
     */
    private fun setWindowBrightness(activity: Activity, brightness: Float) {
        // Changing screenBrightness on the attributes object alone does not update the window.
        // Assigning it back to window.attributes applies it.
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = brightness
        window.attributes = lp
    }

    companion object {
        /**
         * The keys must match the three lazy fields above.
         */
        fun jump(activity: Activity, qrStr: String, qrKey: String, ipPort: Int) {
            activity.startActivity(
                Intent(activity, NetConfigByQrCodeActivity::class.java)
                    .putExtra("qr_code", qrStr)
                    .putExtra("qr_key", qrKey)
                    .putExtra("ip_port", ipPort)
            )
        }
    }

    override fun getLayoutView(): View {
        return binding.root
    }

    override fun setUpListeners() {
        binding.ivBack.click { finish() }
        //二维码
        binding.qrScanQr.click {
            // rlScale is the overlay holding the enlarged copy of the code that setUpView
            // prepares.
            binding.rlScale.visibility = View.VISIBLE
        }
        //放大布局
        binding.rlScale.click {
            binding.rlScale.visibility = View.GONE
        }

        //扫不了的提示弹窗
        binding.tvNotTips.click {
            QrCodeNotTipsDialog(this).show()
        }

        // Only the port and key go to the next screen; qrStr is used only on this screen.
        binding.devQrNext.jumpClick {
            NetConfigAddDeviceByQrCodeActivity.jump(this, ipPort, qrKey)
        }
    }

    override fun setUpView() {
        //二维码亮屏、屏幕常亮
        setWindowBrightness(this, 1f)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // getMetrics fills dm with the display size used to size the enlarged image.
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // The one bitmap is shared by the enlarged image and the small QR view.
        val bitmap = QrCodeUtils.generateBitmap(qrStr, 512, 512)

        //放大二维码
        val width = dm.heightPixels / 2
        val imgParams = binding.imgScale.layoutParams
        imgParams.width = width
        imgParams.height = width
        binding.imgScale.layoutParams = imgParams
        binding.imgScale.setImageBitmap(bitmap)

        //二维码图片设置
        binding.qrScanQr.setImageBitmap(bitmap)
        //底下扫一扫
        Glide
            .with(this)
            .load(R.mipmap.qr_can)
            .into(binding.qrScanAnim)
    }

    /**
     * Stays null until acquireWakeLock succeeds and is set back to null after a release.
     */
    private var wakeLock: PowerManager.WakeLock? = null //锁屏唤醒

    override fun onResume() {
        // Called on every resume, but the null check inside means a new lock is only made when
        // none is stored.
        acquireWakeLock()
        super.onResume()
    }

    override fun onDestroy() {
        releaseWakeLock()
        // BRIGHTNESS_OVERRIDE_NONE drops the override so the window follows the user's system
        // brightness again.
        setWindowBrightness(this, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE)
        super.onDestroy()
    }

    /**
     * 获取电源锁，保持该服务在屏幕熄灭时仍然获取CPU时，保持运行
     */
    @SuppressLint("InvalidWakeLockTag")
    private fun acquireWakeLock() {
        if (null == wakeLock) {
            try {
                val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
                // A partial wake lock keeps the CPU running but not the display.
                // FLAG_KEEP_SCREEN_ON in setUpView handles the display.
                wakeLock = pm.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                    this.javaClass.canonicalName
                )
                // 10 × 60 × 1000 = 600000 ms. After that the system lets the lock go even if
                // onDestroy never runs.
                wakeLock?.acquire((10 * 60 * 1000L /*10 minutes*/))
            } catch (e: Exception) {
                // A failure is only printed. If it happens before the assignment, wakeLock stays
                // null and the next onResume tries again.
                e.printStackTrace();
            }
        }
    }

    /**
     * 释放设备电源锁
     */
    private fun releaseWakeLock() {
        if (null != wakeLock) {
            // Checking isHeld avoids releasing a lock whose timeout has already freed it, since
            // releasing an unheld reference-counted lock throws.
            if (wakeLock!!.isHeld) {
                wakeLock?.release()
                wakeLock = null
            }
        }
    }


    //大屏幕

    private var mScale = false
    /**
     * Only while mScale is set does this consume the touch and animate the small code back to
     * scale 1. Otherwise the event takes the normal dispatch path.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (mScale) {
            mScale = false
            val dm = DisplayMetrics()
            val width = dm.widthPixels
            val height = dm.heightPixels
            //获取放大比例
            val scale = width / (height / 2f)
            ObjectAnimator.ofFloat(binding.qrScanQr, "scaleX", scale, 1f)
                .setDuration(300)
                .start()
            ObjectAnimator.ofFloat(binding.qrScanQr, "scaleY", scale, 1f)
                .setDuration(300)
                .start()
            ObjectAnimator.ofFloat(binding.qrScanQr, "translationY", 0f, 0f)
                .also {
                    it.setDuration(300)
                        .start()
                    if (mScale) binding.devQrNextBtnLayout.visibility =
                        View.INVISIBLE else it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            if (!mScale) {
                                binding.devQrNextBtnLayout.visibility =
                                    View.VISIBLE
                            }
                        }
                    })
                }
            // Returning true consumes the touch, so no view receives it.
            return true
        }
        return super.dispatchTouchEvent(ev)
    }
}
