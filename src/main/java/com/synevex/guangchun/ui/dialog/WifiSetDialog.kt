/*
 * Shows a counter that climbs from 1 once per second on the main thread and, once it passes max,
 * runs the given action and closes. The handler schedules its own next tick each time, and dismiss
 * clears its queue, so closing early, such as by tapping outside, stops the count and skips the
 * action.
 */
package com.synevex.guangchun.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.gyf.immersionbar.ImmersionBar
import com.synevex.guangchun.R
import com.synevex.guangchun.base.click
import com.synevex.guangchun.databinding.DialogWifiSetBinding

class WifiSetDialog(private val ctx: Activity,
                    val max:Int,
                    val run:()->Unit): Dialog(ctx, R.style.FullDialogStyleNoAnim) {

    val binding by lazy { DialogWifiSetBinding.inflate(layoutInflater) }

    var index = 1

    // Counts up once per second; after passing max it runs the callback and closes the dialog
    private inner class ProgressHandler(looper: Looper?) : Handler(looper!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // With max 3 the screen shows 1, 2 and 3, and the tick after that makes index 4, so
            // the action runs about three seconds after onCreate.
            index++
            if(index>max){
                run()
                dismiss()
            }else{
                setProgress()
                sendMessageDelayed(obtainMessage(), 1000)
            }
        }
    }

    private val handler: ProgressHandler by lazy {
        ProgressHandler(Looper.getMainLooper())
    }

    @SuppressLint("SetTextI18n")
    private fun setProgress(){
        binding.tvProgress.text = "$index"
    }

    override fun dismiss() {
        // Drops pending ticks before closing so no queued message can update the view or call run
        // afterwards.
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ImmersionBar.with(ctx, this).statusBarColor(R.color.theme40).init()
        binding.content.click {  }
        binding.root.click {
            dismiss()
        }
        setProgress()
        handler.sendMessageDelayed(handler.obtainMessage(),1000)
    }
}
