/*
 * Checks which result code BaseHelperModel.execXmlTask posts for three task outcomes: no reply at
 * all, an offline command serial, and a "LOW_POWER" answer. The tasks run against a model whose
 * command handler is on the main looper. Looper time is moved on by hand until a result appears in
 * the LiveData.
 */
package com.velleno.cmd902lib

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.velleno.cmd902lib.cmd.BaseKtCmd
import com.velleno.cmd902lib.cmd.CmdXmlCallback
import com.velleno.cmd902lib.cmd.cmdlib.cmd.CmdManager
import com.velleno.cmd902lib.cmd.result.BaseDidResult
import com.velleno.cmd902lib.helper.base.BaseHelperModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@RunWith(RobolectricTestRunner::class)
class ResultCodeTest {
    private val model = BaseHelperModel().apply {
        // Callbacks posted to mCmdHandler run on the main looper, which codeOf drives.
        mCmdHandler = Handler(Looper.getMainLooper())
        mCmdManager = CmdManager()
    }

    // Runs the main looper a second of its clock at a time until the task posts.
    private fun codeOf(run: suspend () -> String?): Int {
        val live = MutableLiveData<BaseDidResult<String>>()
        model.execXmlTask("DID-1", live, run) { it }
        // Allows up to 40 seconds of looper clock. The short real sleep gives background work time
        // to post.
        repeat(40) {
            live.value?.let { return it.result }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
        // -1 means no result arrived in those 40 rounds.
        return -1
    }

    @Test
    fun noReplyWithinTwelveSecondsIsTimeout() {
        // Nothing ever calls the callback, so the coroutine never resumes and only a timeout can
        // post a code.
        assertEquals(30002, codeOf { suspendCoroutine { c -> CmdXmlCallback(model.mCmdHandler) { c.resume(it) } } })
    }

    @Test
    fun negativeSerialIsOffline() {
        // The block hands back a serial of -1, the negative case checkOfflineCmdId is given.
        assertEquals(30003, codeOf { BaseKtCmd(model.mCmdManager).checkOfflineCmdId { -1 }.toString() })
    }

    @Test
    fun lowPowerReplyIsItsOwnCode() {
        // The task returns the reply directly, with no device involved.
        assertEquals(30008, codeOf { "LOW_POWER" })
    }
}
