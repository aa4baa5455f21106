/*
 * Opens one video stream and shows it on two monitors, which get the same device, channel and
 * faker channel but opposite clips. startFaker registers both monitors as AV listeners, the first
 * under the helper's channel and the second under 10003. It then opens the stream through the
 * first monitor only. stop drops the second registration and clears its drawing before the base
 * stop runs.
 */
package com.velleno.cmd902lib.helper.live

import androidx.appcompat.app.AppCompatActivity
import com.welteren.gcd10000.core.device.custom.Monitor
import com.welteren.gcd10000.core.global.DevicesManage

/**
 * 双画面：monitor1 显示右侧画面，monitor2 显示左侧画面
 */
class LiveFakerHelper(ctx: AppCompatActivity, did: String, channel: Int, private val monitor1: Monitor, private val monitor2: Monitor) : LiveHelper(ctx, did, channel, monitor1) {
    fun startFaker(callback: (code: Int) -> Unit) {
        // If video is already open, this reports 100 and returns, so no listener is registered
        // twice.
        if (isOpenVideo) {
            callback(100)
            return
        }
        startCallback = callback
        monitor1.did = did
        monitor2.did = did
        monitor1.mchannel = channel
        monitor2.mchannel = channel
        monitor1.setFakerChannel(fakerChannel)
        monitor1.setClip("right")
        monitor2.setFakerChannel(fakerChannel)
        monitor2.setClip("left")
        DevicesManage.getInstance().regAVListener(did, channel, monitor1)
        DevicesManage.getInstance().regAVListener(did, 10003, monitor2)
        viewModel.openVideoStream(monitor1, quality)
    }

    override fun stop(callback: (code: Int) -> Unit) {
        // This removes the second monitor under 10003, where it was registered; the base stop
        // handles the first monitor.
        DevicesManage.getInstance().unregAVListener(did, 10003, monitor2)
        monitor2.clearDraw()
        super.stop(callback)
    }

    override fun providerVMClass(): Class<LiveHelperModel> {
        return LiveHelperModel::class.java
    }
}
