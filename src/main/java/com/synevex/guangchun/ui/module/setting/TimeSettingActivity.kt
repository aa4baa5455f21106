/*
 * Shows and edits a device's clock settings: the device time, plus the NTP server, sync interval
 * and time zone. The device time and NTP settings are fetched through TimeHelper for the device id
 * and cached in fields, so later pickers reuse them without another request. Each picker edits the
 * cached NtpBean, updates its label, and sends the whole bean back with setNTP. The observable
 * mode switches between the manual-sync panel and the NTP panel.
 */
package com.synevex.guangchun.ui.module.setting

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.synevex.guangchun.R
import com.synevex.guangchun.base.BaseConnectActivity
import com.synevex.guangchun.base.click
import com.synevex.guangchun.base.intervalList
import com.synevex.guangchun.base.serverList
import com.synevex.guangchun.base.zoneMap
import com.synevex.guangchun.databinding.ActivityTimeSettingBinding
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.velleno.cmd902lib.data.xml.NtpBean
import com.velleno.cmd902lib.data.xml.TimeBean
import com.velleno.cmd902lib.func.getGMTZone
import com.velleno.cmd902lib.func.getIntervalData
import com.velleno.cmd902lib.func.setCSTZone
import com.velleno.cmd902lib.helper.time.TimeHelper
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class TimeSettingActivity : BaseConnectActivity() {

    companion object {

        /**
         * Initial value of mode. The mode observer has no branch for it, so panel visibility stays
         * as laid out until SYNC or NTP is assigned.
         */
        const val MODE_LOAD: Int = -1

        const val MODE_SYNC: Int = 0

        const val MODE_NTP: Int = 1

        /**
         * Starts the screen with the device id under the "did" extra.
         */
        fun jump(ctx: Context, did: String) {

            ctx.startActivity(
                Intent(
                    ctx,
                    TimeSettingActivity::class.java
                ).putExtra("did", did)
            )

        }

        /**
         * Same as the other jump, but starts through the caller's launcher so the caller can
         * receive this screen's result.
         */
        fun jump(
            ctx: Context,
            did: String,
            timeLauncher: ActivityResultLauncher<Intent>
        ) {
            timeLauncher.launch(
                Intent(
                    ctx,
                    TimeSettingActivity::class.java
                ).putExtra("did", did)
            )
        }
    }

    val binding by lazy { ActivityTimeSettingBinding.inflate(layoutInflater) }

    /**
     * Cached device time; null means it has not been fetched yet, and getTime then asks the
     * device.
     */
    private var time: TimeBean? = null

    private var ntp: NtpBean? = null

    private val timeHelper by lazy {

        TimeHelper(this, did)

    }

    private val tFormat by lazy {

        SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault())

    }

    private val dateFormat by lazy {

        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    }

    /**
     * The observer runs after every assignment, even when the value is unchanged, and only SYNC
     * and NTP change any views.
     */
    private var mode: Int by Delegates.observable(MODE_LOAD) { _, _, newValue ->

        when (newValue) {
            MODE_SYNC -> {
                binding.run {
                    rlSync.visibility = View.VISIBLE
                    llNtp.visibility = View.GONE
                    tvMode.setText(R.string.time_sync)
                }
            }
            MODE_NTP -> {
                binding.run {
                    rlSync.visibility = View.GONE
                    llNtp.visibility = View.VISIBLE
                    tvMode.setText(R.string.time_ntp)
                }
            }
        }

    }


    override fun getLayoutView(): View = binding.root


    override fun setUpListeners() {

        binding.ivBack.click { finish() }

        binding.tvSync.click { syncTime() }

        binding.rlNtpServer.click { setServer() }

        binding.rlNtpInterval.click { setInterval() }

        binding.rlNtpZone.click { setNtpZone() }

        binding.rlMode.click {

            val list = mutableListOf(
                getString(R.string.time_sync),
                getString(R.string.time_ntp)
            )

            // The current mode is passed as the preselected index. This works because the list
            // order matches the constants: index 0 is MODE_SYNC and index 1 is MODE_NTP.
            ChangeListDialog(
                this@TimeSettingActivity,
                list,
                getString(R.string.time_mode),
                mode
            ) {
                mode = it
            }.show()

        }

    }


    /**
     * Returns the cached bean at once, or fetches it. On a fetch, the block given to
     * showGetConnectToast caches the bean before running the callback.
     */
    private fun getNtp(callback: (NtpBean) -> Unit) {

        if (ntp == null) {

            timeHelper.getNTP { i, ntpBean ->

                showGetConnectToast(i, ntpBean) {

                    ntp = it

                    callback.invoke(it)

                }

            }

        } else {

            callback.invoke(ntp!!)

        }

    }


    private fun getTime(callback: (TimeBean) -> Unit) {

        if (time == null) {

            timeHelper.getDeviceTime { i, timeBean ->

                showGetConnectToast(i, timeBean) {

                    time = it

                    callback.invoke(it)

                }

            }

        } else {

            callback.invoke(time!!)

        }

    }


    private fun setNtpZone() {

        getNtp { ntp ->

            val zoneIdList = zoneMap.keys.toMutableList()
            // Each label joins "GMT", the zone key and the string resource mapped to that key, in
            // the same order as zoneIdList.
            val zoneList =
                zoneIdList.map { "GMT $it${getString(zoneMap[it]!!)}" }.toMutableList()

            // Stays -1 when the device zone contains no key. If several keys match, the last one
            // wins.
            var selected = -1
            zoneIdList.forEachIndexed { index, s ->

                val dateZone = ntp.getGMTZone()
                if (dateZone.contains(s)) {
                    selected = index
                }

            }


            ChangeListDialog(
                this@TimeSettingActivity,
                zoneList,
                getString(R.string.dev_zone),
                selected
            ) {

                // Builds the zone as "GMT " plus the chosen key, and shows it in both zone labels.
                val gmt = "GMT ${zoneIdList[it]}"

                ntp.setCSTZone(gmt)

                // Every NTP setter sets enable to true, so saving any NTP field turns NTP on in
                // the sent bean.
                ntp.enable = true

                binding.tvNtpZone.text = gmt
                binding.tvDevZone.text = gmt

                showLoadingDialog()

                timeHelper.setNTP(ntp) {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }

            }.show()

        }

    }


    private fun setInterval() {

        getNtp { ntp ->

            val intervalList = intervalList.map { "$it${getString(R.string.hour)}" }.toMutableList()

            // Reduce the stored interval to hours (or minutes) and turn it into a list index
            val interval = try {

                // Converts the stored interval to a list index. For example, 7200 becomes 2 and
                // then index 1, and 90 becomes 1 and then index 0. Values under 60 are used as
                // they are.
                var value = ntp.timeSyncInterval

                if ( value >= 3600) {

                    value /= 3600

                }else if (value >= 60){

                    value /= 60

                }

                value -1

            } catch (e: Exception) {

                -1

            }

            ChangeListDialog(
                this@TimeSettingActivity,
                intervalList,
                getString(R.string.interval),
                interval
            ) {

                // Reverse of the mapping above: position i is sent as i+1 hours in seconds, so
                // index 1 becomes 7200.
                ntp.timeSyncInterval = (it + 1) * 3600

                binding.tvNtpInterval.text = intervalList[it]

                ntp.enable = true

                showLoadingDialog()

                timeHelper.setNTP(ntp) {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }

            }.show()

        }

    }


    private fun setServer() {

        getNtp { ntp ->

            val selected = serverList.indexOfLast { it == ntp.serverName }

            ChangeListDialog(
                this@TimeSettingActivity,
                serverList,
                getString(R.string.server),
                selected
            ) {

                ntp.serverName = serverList[it]

                binding.tvNtpServer.text = serverList[it]

                ntp.enable = true

                showLoadingDialog()

                timeHelper.setNTP(ntp) {
                    hideLoadingDialog()
                    showSettingStateToast(it)
                }

            }.show()


        }

    }


    private fun syncTime() {

        getTime {

            showLoadingDialog()

            // Stamps the phone's current time in the device's "yyyyMMdd'T'HHmmss" pattern before
            // sending it.
            it.systemTime = tFormat.format(System.currentTimeMillis())

            timeHelper.setDeviceTime(it){

                hideLoadingDialog()

                // After the result toast, the device time is read again so the running clock
                // restarts from the device's value.
                showSettingStateToast(it) { getDeviceTime() }

            }

        }

    }

    /**
     * The loading dialog is hidden inside getDeviceTime. A null NTP result leaves ntp and its
     * labels unchanged.
     */
    override fun setUpData() {

        showLoadingDialog()

        getDeviceTime()

        timeHelper.getNTP { _, ntpBean ->

            ntpBean?.let {

                ntp = it

                setNtpState(it)

            }

        }

    }

    private fun getDeviceTime() {

        timeHelper.getDeviceTime { i, timeBean ->

            showGetConnectToast(i, timeBean) {

                hideLoadingDialog()

                // Mode is set to SYNC, and the clock started, only when the device reports a
                // systemTime. That value is parsed with the same pattern used for sending.
                if (it.systemTime != null) {

                    time = it

                    mode = MODE_SYNC

                    val date = tFormat.parse(it.systemTime!!)!!.time

                    startTimer(date)

                }

            }

        }

    }

    private fun setNtpState(ntpBean: NtpBean) {

        val interval = ntpBean.getIntervalData()

        binding.tvNtpInterval.text = getInterval(interval)

        binding.tvNtpServer.text = ntpBean.serverName

        binding.tvNtpZone.text = ntpBean.getGMTZone()

        binding.tvDevZone.text = ntpBean.getGMTZone()

    }

    /**
     * TimeHelper keeps calling back with a date counted from startTime, and each tick is shown in
     * dateFormat.
     */
    private fun startTimer(startTime: Long) {

        timeHelper.startTimer(startTime) { date ->

            binding.tvDevTime.text = dateFormat.format(date)

        }

    }

    private fun getInterval(interval: Int?): String {

        // A null or non-positive interval is shown as 1 hour.
        val data = if (interval != null && interval > 0) interval else 1

        return "$data${getString(R.string.hour)}"

    }

}
