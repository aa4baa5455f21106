/*
 * Captures a still from two camera monitors and saves three images. The first monitor's frame is
 * saved as channel 1, and the second monitor's frame is cut into two overlapping crops saved as
 * channels 2 and 3. initImage binds four capture buttons; each one assigns the thumbnail view,
 * both Monitor sources and the anchor view before calling image, so these lateinit fields are
 * always set before any capture code reads them. When channel 1 saves, a thumbnail animates out
 * from the monitor area, a toast dialog appears, and a four-second timer on the main-thread
 * handler hides both. isShow rejects new captures until stop clears it.
 */
package com.synevex.guangchun.ui.module.live.image_func

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.welteren.gcd10000.core.device.custom.Monitor
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.showCenterToast
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.config.FileManager
import com.synevex.guangchun.databinding.ActivityTripleBinding
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.TripleActivity
import com.synevex.guangchun.utils.ScreenUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TripleImageCapDisplay(
    private val activity: TripleActivity,
    private val binding: ActivityTripleBinding,
    private val callback: () -> Unit
) {

    /**
     * Set at the start of a granted capture and cleared by stop or by a failed channel 1 save;
     * every capture button checks it, so repeated taps are ignored while a capture is on screen.
     */
    private var isShow = false
    private var dialog: SaveFileToastDialog? = null

    private var ivCap: ImageView? = null
    private lateinit var monitor1: Monitor
    private lateinit var monitor2: Monitor
    private lateinit var root: View

    /**
     * Shared by openTimer and remove; remove clears every pending callback on it.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Recomputed on every read from the monitor's current YUV buffer, so each access converts the
     * frame as it is at that moment; it may be null.
     */
    private val image1Bitmap
        get() = Monitor.convertBitmap(
            monitor1.m_yuvDatas, monitor1.m_width, monitor1.m_height
        )

    private val image23Bitmap
        get() = run {
            val bitmap = Monitor.convertBitmap(
                monitor2.m_yuvDatas, monitor2.m_width, monitor2.m_height
            )
            if (bitmap == null) null
            else splitBitmap(bitmap)
        }

    /**
     * The crops overlap. For a 1000-pixel-wide frame, w is 600, so the first crop covers x 0..599
     * and the second starts at 400 and covers 400..999, sharing the middle 200 pixels.
     */
    private fun splitBitmap(originalBitmap: Bitmap): Array<Bitmap> {
        // 获取原始图片的尺寸
        val width = originalBitmap.width
        val height = originalBitmap.height

        // 计算第一张图支持到0.5 + 0.1, 每张图片占用0.6的比例
        val w = (width * 0.6f).toInt()

        // 截取最左边60%的部分作为第一张图片
        val bitmap1 = Bitmap.createBitmap(originalBitmap, 0, 0, w, height)

        // 截取最右边60%的部分作为第二张图片
        val bitmap2 = Bitmap.createBitmap(originalBitmap, width - w, 0, w, height)

        return arrayOf(bitmap1, bitmap2)
    }

    /**
     * If permission is denied, nothing happens and isShow stays false.
     */
    private fun image() {
        VideoImageWritePermission(activity as BaseKtActivity).requestVideoImage(R.string.permission_cap_content) { allow ->
            if (allow) {
                isShow = true
                val imageBitmap1 = image1Bitmap
                val imageBitmap23 = image23Bitmap

                // Channels 2 and 3 are written before channel 1, and their return values are not
                // checked. Only the channel 1 save decides whether the animation and dialog appear
                // or the failure toast is shown.
                imageBitmap23?.apply {
                    saveBitmap(activity as BaseKtActivity, this[0], 2)
                    saveBitmap(activity as BaseKtActivity, this[1], 3)
                }
                if (imageBitmap1 != null) {
                    if (saveBitmap(activity as BaseKtActivity, imageBitmap1, 1)) {
                        imageAnim(imageBitmap1)
                        // Tapping this dialog and tapping the thumbnail both run the same
                        // callback.
                        dialog = SaveFileToastDialog(activity as Activity, R.string.photo_success_tips) {
                            callback()
                        }
                        dialog?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                        openTimer()
                    } else {
                        isShow = false
                        activity.showCenterToast(activity.getString(R.string.tips_snapshot_failed))
                    }
                } else {
                    isShow = false
                    activity.showCenterToast(activity.getString(R.string.tips_snapshot_failed))
                }
            }
        }
    }

    fun remove() {
        // The pending timer is cancelled first, so the delayed stop cannot fire again after this
        // manual stop.
        handler.removeCallbacksAndMessages(null)
        stop()
    }

    private fun openTimer() {
        handler.postDelayed({ stop() }, 4000L)
    }

    private fun stop() {
        dialog?.dismiss()
        ivCap?.visibility = View.INVISIBLE
        isShow = false
    }

    private fun imageAnim(bitmap: Bitmap) {
        ivCap!!.visibility = View.VISIBLE
        // The click listener is registered on each capture and replaces the previous one, so only
        // one callback is attached.
        ivCap!!.click {
            callback()
        }
        startAnim(bitmap)
    }

    private fun startAnim(bitmap: Bitmap) {

        Glide.with(activity).load(bitmap)
            .transform(
                RoundedCornersTransformation(
                    ScreenUtils.dip2px(activity, 8f), ScreenUtils.dip2px(activity, 2f)
                )
            ).into(ivCap!!)

        // 计算目标位置和大小
        val scaleXTo = root.width.toFloat() / ivCap!!.width.toFloat()
        val scaleYTo = root.height.toFloat() / ivCap!!.height.toFloat()

        // 使用ObjectAnimator来移动和缩放ImageView
        val deviceIndex = run {
            // The tag is the monitor's row index, set in the layout; a non-numeric tag falls back to index 0.
            root.tag.toString().toIntOrNull() ?: 0
        }
        val transX = root.left - ivCap!!.left
        // deviceIndex times root.height moves the start point down by whole monitor rows. With
        // index 1 and height 600, the thumbnail starts 600 pixels lower.
        val transY = root.top + root.height * deviceIndex - ivCap!!.top

        // The four animators run together for 500 ms. They end at scale 1 and translation 0, which
        // is the thumbnail's own layout position.
        ObjectAnimator.ofFloat(ivCap, "scaleX", scaleXTo, 1f).setDuration(500L).start()
        ObjectAnimator.ofFloat(ivCap, "scaleY", scaleYTo, 1f).setDuration(500L).start()
        ObjectAnimator.ofFloat(ivCap, "translationX", transX.toFloat(), 0f)
            .setDuration(500L).start()
        ObjectAnimator.ofFloat(ivCap, "translationY", transY.toFloat(), 0f)
            .setDuration(500L).start()
    }

    private fun saveBitmap(
        ctx: BaseKtActivity, bitmap: Bitmap, channel: Int
    ): Boolean {
        // The alias falls back to an empty string when there is no camera info or its alias is
        // null. Success is whatever saveImageToAlbum returns.
        val did = activity.did
        val device = CameraManager.getCameraInfo(did)
        var alias = ""
        if (device != null) {
            alias = device.alias ?: ""
        }
        return FileManager.saveImageToAlbum(ctx, alias, did, channel, bitmap)
    }

    fun initImage() {
        // 初始化对象
        binding.ivLiveImageLand.click {
            if (!isShow && activity.isOpenStream()) {
                ivCap = binding.ivLandCap
                monitor1 = binding.liveMonitor1.monitor as Monitor
                monitor2 = binding.liveMonitor2.monitor as Monitor
                root = binding.liveMonitor1
                image()
            }
        }
        binding.ivPlaybackImageLand.click {
            if (!isShow && activity.isPlayback()) {
                ivCap = binding.ivLandCap
                monitor1 = binding.playbackMonitor1.monitor as Monitor
                monitor2 = binding.playbackMonitor2.monitor as Monitor
                root = binding.playbackMonitor1
                image()
            }
        }
        binding.ivLiveImage.click {
            if (!isShow && activity.isOpenStream()) {
                ivCap = binding.ivCap
                monitor1 = binding.liveMonitor1.monitor as Monitor
                monitor2 = binding.liveMonitor2.monitor as Monitor
                root = binding.liveMonitor1
                image()
            }
        }
        binding.ivPlaybackImage.click {
            if (!isShow && activity.isPlayback()) {
                ivCap = binding.ivCap
                monitor1 = binding.playbackMonitor1.monitor as Monitor
                monitor2 = binding.playbackMonitor2.monitor as Monitor
                root = binding.playbackMonitor1
                image()
            }
        }
    }
}
