/*
 * Connects a portrait joystick and a landscape joystick to a PTZ camera helper. Both views share
 * one shake listener, which maps the eight joystick directions onto four camera commands: left,
 * right, up and down. A drag starts a continuous movement. A single click sends a one-shot action.
 * Finishing a gesture stops the camera. The landscape joystick can also be moved around the
 * screen. Its close icon follows it through a move callback, and the joystick gets its starting
 * position once layout is done.
 */
package com.synevex.guangchun.ui.module.live.ptz_func

import android.widget.RelativeLayout
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.base.dp2px
import com.synevex.guangchun.databinding.LayoutLivePtzBinding
import com.synevex.guangchun.databinding.LayoutLivePtzLandBinding
import com.synevex.guangchun.ui.views.RockerView
import com.synevex.guangchun.utils.ScreenUtils
import com.velleno.cmd902lib.helper.ptz.PtzHelper

class RockerFunc(
    val activity: BaseKtActivity,
    val did: String,
    val binding: LayoutLivePtzBinding,
    val bindingLand: LayoutLivePtzLandBinding,
    val ptzHelper: PtzHelper
) {

    /**
     * 初始化摇杆
     */
    fun initRocker() {
        // Both views get the same listener instance, so a gesture on either view sends identical
        // camera commands.
        binding.rockerPtz.callBackMode = RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE
        binding.rockerPtz.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, mOnShakeListener)
        // Only the landscape joystick is made movable, and initLandRocker depends on its move
        // callback.
        bindingLand.landRockerView.setMove(true)
        bindingLand.landRockerView.callBackMode = RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE
        bindingLand.landRockerView.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45, mOnShakeListener)
        initLandRocker()
    }

    private val mOnShakeListener = object : RockerView.OnShakeListener {


        // Nothing happens at gesture start; movement begins in direction or onSingleClick.
        override fun onStart() {
        }

        override fun direction(direction: RockerView.Direction?) {
            getDirection(direction, this)
        }

        // A tap sends a single action through action, unlike a drag, which uses startAction.
        override fun onSingleClick(direction: RockerView.Direction) {
            // Each diagonal folds into one axis: DOWN_LEFT goes to left, UP_RIGHT to right,
            // UP_LEFT to up and DOWN_RIGHT to down.
            when (direction) {
                RockerView.Direction.DIRECTION_LEFT, RockerView.Direction.DIRECTION_DOWN_LEFT -> {
                    ptzHelper.action("left")
                }
                RockerView.Direction.DIRECTION_RIGHT, RockerView.Direction.DIRECTION_UP_RIGHT -> {
                    ptzHelper.action("right")
                }
                RockerView.Direction.DIRECTION_UP, RockerView.Direction.DIRECTION_UP_LEFT -> {
                    ptzHelper.action("up")
                }
                RockerView.Direction.DIRECTION_DOWN, RockerView.Direction.DIRECTION_DOWN_RIGHT -> {
                    ptzHelper.action("down")
                }
                else -> {}
            }
        }

        override fun onFinish() {
            ptzHelper.stopAction()
        }
    }

    /**
     * When the helper invokes the completion lambda, the listener's onFinish runs, and that calls
     * stopAction. A null or unmatched direction sends nothing.
     */
    private fun getDirection(direction: RockerView.Direction?, onShakeListener: RockerView.OnShakeListener) {
        when (direction) {
            RockerView.Direction.DIRECTION_LEFT, RockerView.Direction.DIRECTION_DOWN_LEFT -> {
                ptzHelper.startAction("left") {
                    onShakeListener.onFinish()
                }
            }
            RockerView.Direction.DIRECTION_RIGHT, RockerView.Direction.DIRECTION_UP_RIGHT -> {
                ptzHelper.startAction("right") {
                    onShakeListener.onFinish()
                }
            }
            RockerView.Direction.DIRECTION_UP, RockerView.Direction.DIRECTION_UP_LEFT -> {
                ptzHelper.startAction("up") {
                    onShakeListener.onFinish()
                }
            }
            RockerView.Direction.DIRECTION_DOWN, RockerView.Direction.DIRECTION_DOWN_RIGHT -> {
                ptzHelper.startAction("down") {
                    onShakeListener.onFinish()
                }
            }
            else -> {}
        }
    }

    //初始化可移动的摇杆
    private fun initLandRocker() {
        bindingLand.landRockerView.setOnMoveCallback { left, top ->
            val layoutParams = bindingLand.ivClosePtz.layoutParams as RelativeLayout.LayoutParams
            // The close icon sits 114dp right of and 30dp above the joystick's reported position,
            // so it moves along with the joystick.
            layoutParams.leftMargin = left + dp2px(activity, 114f)
            layoutParams.topMargin = top - dp2px(activity, 30f)
            bindingLand.ivClosePtz.layoutParams = layoutParams
        }
        // Runs after layout, so that the screen metrics are applied to a measured view.
        bindingLand.landRockerView.post {
            val height = ScreenUtils.getScreenHeight(activity) - dp2px(activity, 150f)
            val width = ScreenUtils.getScreenWidth(activity) - dp2px(activity, 170f)
            // The larger remaining dimension is always passed first. For example, on a 1080×2340
            // px screen at density 3, height is 1080−450=630 and width is 2340−510=1830, which
            // gives moveRockerView(1830, 630).
            if (height > width) {
                bindingLand.landRockerView.moveRockerView(height, width)
            } else {
                bindingLand.landRockerView.moveRockerView(width, height)
            }
        }
    }
}
