/*
 * Runs a background service that holds a partial wake lock and drives two worker threads. On
 * creation it takes the wake lock, starts the message receiver thread only when a stored DPS token
 * exists, and starts the watchdog thread in every case. Each start command restarts the receiver
 * if it is not running. Destruction clears both threads' run flags and drops the wake lock.
 */
package com.torbemex

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.PowerManager
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.share_pre.SubSpUtil

class DpsService : Service() {
    /**
     * No binder is offered, so the service is driven only through start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private var receiverMessageThread: ReceiverMessageThread? = null
    private var watchDogThread: WatchDogThread? = null
    private var wakeLock: PowerManager.WakeLock? = null
    override fun onCreate() {
        AppLog.log("dpsServer", "创建")
        acquireWakeLock()
        if (!(SubSpUtil.getDpsToken().isNullOrEmpty())) {
            receiverMessageThread = ReceiverMessageThread(this)
            receiverMessageThread?.start()
        }
        watchDogThread = WatchDogThread(this)
        watchDogThread?.let {
            it.start()
        }
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLog.log("dpsServer", "启动")
        // Without a token, START_NOT_STICKY asks the system not to recreate the service after it
        // is killed.
        if (SubSpUtil.getDpsToken().isNullOrEmpty()) {
            return START_NOT_STICKY
        }
        // A null thread and one whose runFlag is false both count as not running, so a new thread
        // replaces it.
        if (receiverMessageThread?.runFlag != true) {
            receiverMessageThread = ReceiverMessageThread(this)
            receiverMessageThread?.start()
        }

        // If the service is killed, the system restarts it and resends the last intent.
        return START_REDELIVER_INTENT
    }

    override fun onDestroy() {
        AppLog.log("dpsServer", "被销毁")
        // Threads stop cooperatively: they exit at their next loop check, not at once.
        receiverMessageThread?.runFlag = false
        watchDogThread?.runFlag = false
        releaseWakeLock()
        super.onDestroy()
    }

    private fun releaseWakeLock() {
        wakeLock?.let {
            if (it.isHeld) {
                it.release()
                wakeLock = null
            }
        }
    }

    private fun acquireWakeLock() {
        // The null check keeps repeated calls from creating a second lock.
        if (null == wakeLock) {
            val pm = this.getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
                javaClass.canonicalName
            )
            // acquire takes a timeout in milliseconds: 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms.
            wakeLock?.let {
                AppLog.log("dpsServer", "call acquireWakeLock", AppLog.Leve.V)
                // held for at most three days
                it.acquire(3 * 24 * 60 * 60 * 1000L);
            }
        }
    }
}
