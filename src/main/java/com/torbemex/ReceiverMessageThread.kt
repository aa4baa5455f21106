/*
 * Runs the DPS push receive loop for a Service. run keeps the DPS connection initialised, reads
 * messages into one reused 4096-byte buffer and passes each to onMessage as text. A message that
 * fails to parse or store is logged and dropped while the loop carries on. onMessage stores the
 * push, posts the notification and broadcasts last. getEventName separately labels event codes.
 */
package com.torbemex

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.google.gson.Gson
import com.synevex.guangchun.R
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.utils.AppLog
import com.synevex.guangchun.utils.share_pre.SubSpUtil
import com.torbemex.ppcs_api.DPS_API
import com.velleno.httplib.LoginSpUtil

/**
 * Receives DPS push messages: each is stored in push_table, shown as a notification that opens
 * SplashActivity, and announced with the "update_push" broadcast.
 */
class ReceiverMessageThread(private val ctx: Service) : Thread() {
    /**
     * This flag is checked before every receive and every reconnect, so clearing it ends the
     * thread once the current receive or 15 s wait returns.
     */
    var runFlag = true

    override fun run() {
        val buf = ByteArray(4096)
        while (runFlag) {
            // 连接被 WatchDogThread 断开后重新初始化；-2 表示已经初始化
            val ret = WatchDogThread(ctx).dpsInit()
            // Any other negative result waits 15 s before init is tried again.
            if (ret < 0 && ret != -2) {
                sleep(15 * 1000L)
                continue
            }
            var size = 0
            // size starts at 0 so the loop is entered. A zero result reads again, and a negative
            // one leaves this loop to re-initialise.
            while (runFlag && size >= 0) {
                size = DPS_API.DPS_RecvMessage(buf, 3000)
                if (size > 0) {
                    try {
                        // Only the received bytes are decoded, with the platform default charset.
                        onMessage(String(buf, 0, size))
                    } catch (e: Exception) {
                        AppLog.log("dpsServer", "消息解析失败:$e", AppLog.Leve.E)
                    }
                }
            }
        }
    }

    private fun onMessage(msg: String) {
        val info = Gson().fromJson(msg, NotifyInfo::class.java)
        val payload = Payload(info.custom_content)
        val bean = NotifyBean(ctx, info.content, payload, info.title)
        val did = payload.did
        // The row is filed under the device's stored account when SubSpUtil has one, and otherwise
        // under the logged-in user name.
        GuangChunDatabase.getDatabaseInstance(ctx).pushDao.insertPush(
            PushBean(
                SubSpUtil.getAccount(did) ?: LoginSpUtil.getUsername(), did, payload.channel, payload.time,
                payload.eventType, bean.content, payload.count, payload.startTime, payload.endTime,
                payload.otherTime, url = info.SPS.DLInfo
            )
        )
        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating the channel before each notify makes sure it exists for the first message, and
        // the same id keeps it a single channel.
        nm.createNotificationChannel(NotificationChannel(CHANNEL, ctx.getString(R.string.push), NotificationManager.IMPORTANCE_HIGH))
        // 点击通知打开该设备（SplashActivity 读 noti_did）；每台设备一个 PendingIntent
        val intent = Intent("com.synevex.guangchun.Notification").setPackage(ctx.packageName).putExtra("noti_did", did)
        // Extras do not count when PendingIntents are matched. The did-based request code is
        // therefore what stops every notification from opening with one shared noti_did.
        val pending = PendingIntent.getBroadcast(ctx, did.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
        // The millisecond clock cut to an Int gives each message its own id, so a new notification
        // does not replace an earlier one.
        nm.notify(
            System.currentTimeMillis().toInt(), NotificationCompat.Builder(ctx, CHANNEL)
                .setSmallIcon(R.mipmap.ic_launcher).setContentTitle(bean.title).setContentText(bean.content)
                .setContentIntent(pending).setAutoCancel(true).build()
        )
        ctx.sendBroadcast(Intent("update_push"))
    }

    companion object {
        private const val CHANNEL = "dps_push"

        /**
         * Display name of a push event code (the codes PushHelper.getPushList lists); an unknown
         * code is shown as it is.
         */
        fun getEventName(context: Context, event: String?): String {
            // Some codes share a label: "100" and "203" both give move_detection_alarm. For
            // example, "204" returns the human detection text, "999" returns "999", and null
            // returns an empty string.
            val res = when (event) {
                "0" -> R.string.device_offline
                "2" -> R.string.push_device_disk_error
                "3" -> R.string.push_device_disk_full
                "4" -> R.string.push_device_no_access
                "5" -> R.string.push_device_restore_to_default
                "6" -> R.string.push_encode_error
                "7" -> R.string.push_ip_conflict
                "100", "203" -> R.string.move_detection_alarm
                "101" -> R.string.push_video_lost
                "102" -> R.string.push_line_cross
                "103" -> R.string.push_video_exception
                "104" -> R.string.push_alarm_in
                "200" -> R.string.push_face
                "201" -> R.string.push_traverse_plane
                "202" -> R.string.push_field_invade
                "204" -> R.string.human_detection_alarm
                "205" -> R.string.abnormal_temperature
                "206" -> R.string.black_list
                "207" -> R.string.push_tripwire
                "211" -> R.string.power_lower_than_10
                "212" -> R.string.power_lower_than_20
                "500" -> R.string.push_system_message
                "600" -> R.string.push_car_detect
                "601", "10117" -> R.string.push_flame_detect
                "602" -> R.string.push_quit_post_detect
                "700" -> R.string.push_low_voltage_alarm
                "701" -> R.string.push_poison_air_ai
                "702" -> R.string.push_key_2_call
                "703" -> R.string.push_wake_up
                "704" -> R.string.push_total_passenger_flow_exceeds_the_upper_limit
                "705" -> R.string.push_total_passenger_flow_returns_to_normal
                "706" -> R.string.push_video_occlusion_event
                "707" -> R.string.push_cry
                "708" -> R.string.push_passenger_flow_statistics_summary_event
                "709" -> R.string.push_departure_summary_event
                "710" -> R.string.ai_area_detection_alarm
                "711" -> R.string.hum_track
                "714" -> R.string.human_face_sanpshot
                "10101" -> R.string.has_people_fall_detection
                "10102" -> R.string.pet_identification
                else -> return event ?: ""
            }
            return context.getString(res)
        }
    }
}
