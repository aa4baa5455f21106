/*
 * Captures one still frame from each of two monitor channels, saves both to the album, and shows a
 * shrinking thumbnail with a toast dialog. initImage wires four buttons that pick the live or
 * playback monitor pair and a thumbnail view, then call image. image requests write permission,
 * converts each monitor's YUV buffer, saves both and, on success, animates the thumbnail and
 * starts a 4-second timer. isShow blocks new captures until stop clears it, from the timer or from
 * remove. The lateinit fields are assigned by the click handlers just before image runs.
 */
package com.synevex.guangchun.ui.module.live.image_func

import android.animation.ObjectAnimator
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
import com.synevex.guangchun.databinding.ActivityDualBinding
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.DualActivity
import com.synevex.guangchun.utils.ScreenUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * callback runs when the user taps the thumbnail or acts on the success dialog.
 */
class DualImageCapDisplay(private val activity: DualActivity, private val binding: ActivityDualBinding,
                          val callback:()->Unit) {
    lateinit var monitor1: Monitor
    lateinit var monitor2: Monitor
    lateinit var root: View
    private var dialog: SaveFileToastDialog? = null
    /**
     * Set as soon as permission is granted, before saving, so repeated taps during a capture are
     * ignored.
     */
    var isShow = false
    var ivCap: ImageView? = null
    /**
     * Main-looper handler, so the delayed stop can touch views; getHandler exposes it to callers.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun getImage1Bitmap(): Bitmap? {
        // Converts the monitor's current YUV buffer at its current width and height; image treats
        // a null result as a failed snapshot.
        return Monitor.convertBitmap(monitor1.m_yuvDatas, monitor1.m_width, monitor1.m_height)
    }

    private fun getImage2Bitmap(): Bitmap? {
        return Monitor.convertBitmap(monitor2.m_yuvDatas, monitor2.m_width, monitor2.m_height)
    }



    private fun image() {
        // If permission is refused, nothing runs and isShow stays false.
        VideoImageWritePermission(activity).requestVideoImage(R.string.permission_cap_content) {
            if (it) {
                isShow = true
                val image1 = getImage1Bitmap()
                val image2 = getImage2Bitmap()
                if (image1 != null && image2 != null) {
                    // Only the first channel's save result decides success
                    saveBitmap(activity, image2, monitor2)
                    if (saveBitmap(activity, image1, monitor1)) {
                        imageAnim(image1)
                        dialog = SaveFileToastDialog(activity, R.string.photo_success_tips) {
                            callback()
                        }
                        dialog?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                        openTimer()
                    } else {
                        isShow = false
                        activity.showCenterToast(activity.getString(R.string.tips_snapshot_failed))
                    }
                } else
                {
                    isShow = false
                    activity.showCenterToast(activity.getString(R.string.tips_snapshot_failed))
                }
            }
        }
    }

    fun remove() {
        // Drops the pending 4-second stop before hiding at once, so the timer cannot fire later.
        handler.removeCallbacksAndMessages(null)
        stop()
    }

    fun getHandler() = handler

    private fun openTimer() {
        // Four seconds after a successful save, this dismisses the dialog, hides the thumbnail and
        // clears isShow.
        handler.postDelayed({
            stop()
        }, 4000)
    }


    private fun stop() {
        dialog?.dismiss()
        // INVISIBLE rather than GONE, so the view keeps its size for the next animation's width
        // and height.
        ivCap?.visibility = View.INVISIBLE
        isShow = false
    }


    private fun imageAnim(bitmap: Bitmap) {
        ivCap!!.visibility = View.VISIBLE
        // Re-registered on each capture because ivCap can be either the landscape or the portrait
        // view.
        ivCap!!.click {
            callback()
        }
        startAnim(bitmap)
    }

    private fun startAnim(bitmap: Bitmap) {
        Glide.with(activity).load(bitmap).transform(RoundedCornersTransformation(ScreenUtils.dip2px(activity, 8f), (ScreenUtils.dip2px(activity, 2f)))).into(
            ivCap!!
        )
        //动画开始位置
        val x1 = root.width / ivCap!!.width.toFloat()
        // Start scale is the monitor size over the thumbnail size; a 1080-wide monitor and a
        // 270-wide thumbnail start at 4x and shrink to 1.
        val y1 = root.height / ivCap!!.height.toFloat()
        val x = root.left - ivCap!!.left
        // A missing or non-numeric tag makes toInt throw, so the index falls back to 0.
        val index = try {
            root.tag.toString().toInt()
        } catch (e: Exception) {
            0
        }
        // Index shifts the start down by whole monitor heights; top 0, height 600, index 1 and
        // thumbnail top 900 give a start offset of -300.
        val y = root.top + root.height * index - ivCap!!.top
        // All four animators start together and run 500 ms, so the thumbnail appears to fly from
        // the monitor into place.
        ObjectAnimator.ofFloat(ivCap, "scaleX", x1, 1f).setDuration(500).start()
        ObjectAnimator.ofFloat(ivCap, "scaleY", y1, 1f).setDuration(500).start()
        ObjectAnimator.ofFloat(ivCap, "translationX", x.toFloat(), 0f).setDuration(500).start()
        ObjectAnimator.ofFloat(ivCap, "translationY", y.toFloat(), 0f).setDuration(500).start()
    }

    private fun saveBitmap(ctx: BaseKtActivity, bitmap: Bitmap, monitor: Monitor): Boolean {
        val cameraInfo = CameraManager.getCameraInfo(activity.did)
        // Without camera info the image is saved with an empty alias.
        val alias = cameraInfo?.alias ?: ""
        val channel = monitor.mchannel
        return FileManager.saveImageToAlbum(
            ctx, alias, activity.did, channel, bitmap
        )
    }

    /**
     * Landscape buttons use ivLandCap and portrait buttons use ivCap; every path uses the first
     * monitor's view as the animation origin.
     */
    fun initImage() {
        binding.ivLiveImageLand.click {
            if (isShow) return@click
            if (activity.isOpenStream()) {
                ivCap = binding.ivLandCap
                monitor1 = binding.liveMonitor1.monitor as Monitor
                 monitor2 = binding.liveMonitor2.monitor as Monitor
                root = binding.liveMonitor1
                image()
            }
        }

        binding.ivPlaybackImageLand.click {
            if (isShow) return@click
            if (activity.isPlayback()) {
                ivCap = binding.ivLandCap
                monitor1 = binding.playbackMonitor1.monitor as Monitor
                monitor2 = binding.playbackMonitor2.monitor as Monitor
                root = binding.playbackMonitor1
                image()
            }
        }

        binding.ivLiveImage.click {
            if (isShow) return@click
            if (activity.isOpenStream()) {
                ivCap = binding.ivCap
                monitor1 = binding.liveMonitor1.monitor as Monitor
                monitor2 = binding.liveMonitor2.monitor as Monitor
                root = binding.liveMonitor1
                image()
            }
        }

        binding.ivPlaybackImage.click {
            if (isShow) return@click
            if (activity.isPlayback()) {
                ivCap = binding.ivCap
                monitor1 = binding.playbackMonitor1.monitor as Monitor
                monitor2 = binding.playbackMonitor2.monitor as Monitor
                root = binding.playbackMonitor1
                image()
            }
        }
    }
}
