/*
 * Captures a still frame from a live or playback monitor, saves it to the album and shrinks a
 * thumbnail from the monitor's bounds into place. initImage wires four buttons. Each one first
 * checks that no capture is showing and that its stream is active. It then picks the thumbnail
 * view, monitor and root view and calls image. image requests permission, converts the monitor's
 * YUV frame into a bitmap and saves it. On success it starts the animation, opens a toast dialog
 * and sets a four-second main-thread timer that hides both. remove cancels the timer and hides
 * them at once.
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
import com.synevex.guangchun.databinding.ActivitySingleBinding
import com.synevex.guangchun.permissions.VideoImageWritePermission
import com.synevex.guangchun.ui.dialog.SaveFileToastDialog
import com.synevex.guangchun.ui.module.live.SingleActivity
import com.synevex.guangchun.utils.ScreenUtils

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class SingleImageCapDisplay (
    private val activity: SingleActivity,
    private val binding: ActivitySingleBinding,
    val callback: () -> Unit
) {

    /**
     * Set before the frame is grabbed and cleared on failure or in stop, so repeated taps are
     * ignored while a capture is on screen.
     */
    private var isShow : Boolean = false
    /**
     * monitor and root are assigned by the click handlers in initImage before image runs. Reaching
     * image without them would throw.
     */
    lateinit var monitor: Monitor
    lateinit var root: View
    private var ivCap: ImageView? = null
    val handler = Handler(Looper.getMainLooper())
    private var dialog: SaveFileToastDialog? = null

    private fun getImageBitmap(): Bitmap? {
        val monitorManager: Monitor = monitor
        // A null result is treated by image as a failed snapshot.
        return Monitor.convertBitmap(monitorManager.m_yuvDatas, monitorManager.m_width, monitorManager.m_height)
    }

    private fun image() {
        val permission = VideoImageWritePermission(activity)
        // The lambda receives whether permission was granted. When it is denied nothing happens
        // and isShow stays false.
        permission.requestVideoImage(R.string.permission_cap_content) {
            if (it) {
                isShow = true
                val bitmap = getImageBitmap()
                if (bitmap != null) {
                    if (saveBitmap(activity, bitmap)) {
                        imageAnim(bitmap)
                        dialog = SaveFileToastDialog(activity, R.string.photo_success_tips) {
                            callback()
                        }
                        dialog?.showAtLocation(binding.root, Gravity.CENTER, 0, 0)
                        openTimer()
                    } else {
                        isShow = false
                        showCenterToast(activity, activity.getString(R.string.tips_snapshot_failed))
                    }
                } else {
                    isShow = false
                    showCenterToast(activity, activity.getString(R.string.tips_snapshot_failed))
                }
            }
        }
    }

    fun remove() {
        // Passing null drops every pending callback on this handler, including the auto-hide
        // timer, before hiding immediately.
        handler.removeCallbacksAndMessages(null)
        stop()
    }

    private fun openTimer() {
        // 4000 ms after a successful save, the dialog and thumbnail are hidden and isShow is
        // reset.
        handler.postDelayed({
            stop()
        }, 4000)
    }

    private fun stop() {
        dialog?.dismiss()
        ivCap?.visibility = View.INVISIBLE
        isShow = false
    }

    private fun imageAnim(bitmap: Bitmap) {
        // ivCap was assigned in the click handler that led here, so it is set on this path.
        ivCap!!.visibility = View.VISIBLE
        ivCap!!.click {
            callback()
        }
        startAnim(bitmap)
    }

    private fun startAnim(bitmap: Bitmap) {
        Glide.with(activity)
            .load(bitmap)
            .transform(RoundedCornersTransformation(ScreenUtils.dip2px(activity, 8f), ScreenUtils.dip2px(activity, 2f)))
            .into(ivCap!!)
        //放大速度
        val scaleX = root.width.toFloat() / ivCap!!.width
        // The start scale makes the thumbnail cover the monitor. For example, a monitor 1080 wide
        // over a thumbnail 270 wide gives scaleX 4, which animates down to 1.
        val scaleY = root.height.toFloat() / ivCap!!.height
        val translationX = root.left - ivCap!!.left

        // The root's tag, parsed as an integer, gives how many monitor heights to offset
        // vertically. A missing or non-numeric tag falls back to 0.
        var posi = try {
            Integer.parseInt(root.tag.toString())
        } catch (e: Exception) {
            0
        }

        // For example, with root top 100, height 600, posi 1 and ivCap top 900, translationY is
        // 100 + 600 − 900 = −200.
        val translationY = root.top + root.height * posi - ivCap!!.top

        // All four 500 ms animators are started together, so scale and translation finish at the
        // same moment.
        val scaleXAnim = ObjectAnimator.ofFloat(ivCap, "scaleX", scaleX, 1f)
        scaleXAnim.duration = 500
        scaleXAnim.start()

        val scaleYAnim = ObjectAnimator.ofFloat(ivCap, "scaleY", scaleY, 1f)
        scaleYAnim.duration = 500
        scaleYAnim.start()

        val translationXYAnim1 = ObjectAnimator.ofFloat(ivCap, "translationX", translationX.toFloat(), 0f)
        translationXYAnim1.duration = 500
        translationXYAnim1.start()

        val translationXYAnim2 = ObjectAnimator.ofFloat(ivCap, "translationY", translationY.toFloat(), 0f)
        translationXYAnim2.duration = 500
        translationXYAnim2.start()
    }

    private fun saveBitmap(ctx: BaseKtActivity, bitmap: Bitmap): Boolean {
        val cam = CameraManager.getCameraInfo(activity.did)
        // Without camera info the alias falls back to an empty name.
        val name = cam?.alias ?: ""
        return FileManager.saveImageToAlbum(ctx, name, activity.did, monitor.mchannel, bitmap)
    }

    fun initImage() {

        val ivLiveImageLand = binding.ivLiveImageLand
        ivLiveImageLand.click {
            // The landscape buttons share ivLandCap, while the portrait buttons below use ivCap.
            if (!isShow && activity.isOpenStream()) {
                ivCap = binding.ivLandCap
                monitor = binding.liveMonitor1.monitor
                root = binding.liveMonitor1
                image()
            }
        }

        val ivPlaybackImageLand = binding.ivPlaybackImageLand
        ivPlaybackImageLand.click {
            if (!isShow && activity.isPlayback()) {
                ivCap = binding.ivLandCap
                monitor = binding.playbackMonitor1.monitor
                root = binding.playbackMonitor1
                image()
            }
        }


        val ivLiveImage = binding.ivLiveImage
        ivLiveImage.click {
            if (!isShow && activity.isOpenStream()) {
                ivCap = binding.ivCap
                monitor = binding.liveMonitor1.monitor
                root = binding.liveMonitor1
                image()
            }
        }

        val ivPlaybackImage = binding.ivPlaybackImage
        ivPlaybackImage.click {
            if (!isShow && activity.isPlayback()) {
                ivCap = binding.ivCap
                monitor = binding.playbackMonitor1.monitor
                root = binding.playbackMonitor1
                image()
            }
        }
    }

}
