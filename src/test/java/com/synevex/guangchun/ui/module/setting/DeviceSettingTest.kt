/*
 * Robolectric tests for a camera's settings screens: IR cut, work mode, password, alarms, area,
 * volume, time, network, storage, on-screen name, sleep, upgrade and custom alarm sound. The
 * camera's state is the config map in PPCS_APIs, keyed by paths such as "/System/PowerConfig".
 * Each test seeds XML there and opens a screen through the mains (AiotSettingActivity) or battery
 * (LowPowerSettingActivity) settings screen, or through a screen opened from one of them. Each
 * then acts on views and checks that the saved XML holds the new fragments and that a reopened
 * screen shows them. The shared helpers text, saved, alarm and pick build on Screens, and setUp
 * runs before each test so every screen opens for the same camera.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.checked
import com.synevex.guangchun.Screens.connected
import com.synevex.guangchun.Screens.from
import com.synevex.guangchun.Screens.open
import com.synevex.guangchun.Screens.reopen
import com.synevex.guangchun.Screens.selected
import com.synevex.guangchun.Screens.cloud
import com.synevex.guangchun.config.CameraManager
import com.synevex.guangchun.ui.dialog.ChangeListDialog
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AiotAlarmSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AlarmAudioContentActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AreaSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.record_sound.AudioCustomFragmentDialog
import com.synevex.guangchun.ui.module.setting.alarm_low_power.LowPowerAlarmSettingActivity
import com.synevex.guangchun.ui.module.setting.info.AiotDeviceInfoActivity
import com.synevex.guangchun.ui.module.setting.info.DeviceOsdActivity
import com.synevex.guangchun.ui.module.setting.net.NetSettingActivity
import com.synevex.guangchun.ui.module.setting.net.WifiSettingActivity
import com.synevex.guangchun.ui.module.setting.net.WiredSettingActivity
import com.synevex.guangchun.ui.module.setting.record.RecordStorageSettingActivity
import com.synevex.guangchun.ui.module.setting.record.RecordTimeSettingActivity
import com.synevex.guangchun.ui.module.setting.sleep.SleepSettingActivity
import com.synevex.guangchun.ui.module.setting.x27n.X27NIrcutSettingActivity
import com.synevex.guangchun.ui.views.PolygonDragView
import com.velleno.httplib.base.SysConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** A camera's settings: what the stand-in camera holds is read, changed, saved and read back. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingTest {
    /**
     * Id of the camera every test here opens; setUp hands it to Screens.ownCamera before each
     * test.
     */
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.ownCamera(did)
    }


    /**
     * True once view [id] of [act] shows text starting with [text], so a prefix such as "10"
     * matches a value followed by its unit.
     */
    private fun text(act: Activity, id: Int, text: String) = Screens.idle { act.findViewById<TextView>(id)!!.text.startsWith(text) }

    /** The camera holds at [path] what the app saved, with each of [parts]. */
    private fun saved(path: String, vararg parts: String) = Screens.idle { PPCS_APIs.config[path]?.let { x -> parts.all { it in x } } == true }

    /** The camera's alarm pages: motion detection on, people off, the area's [points]. */
    private fun alarm(points: String = "") {
        // Any [points] XML goes ahead of Trigger; with the empty default the area has no points.
        // Push and motion start on, people off.
        PPCS_APIs.config["/Alarm/1/PolygonConfig"] = "<PolygonConfig>$points<Trigger><Push><Enable>true</Enable></Push></Trigger><PolygonUseful>" +
            "<UseForMotionDetect>true</UseForMotionDetect><UseForPeopleDetect>false</UseForPeopleDetect></PolygonUseful></PolygonConfig>"
        // Overwritten on every call, so each alarm test starts from an all-day schedule.
        PPCS_APIs.config["/Alarm/1/PolygonSchedule"] = "<PolygonDetectPlan><AllDay>true</AllDay></PolygonDetectPlan>"
        PPCS_APIs.config["/Pictures/1/Motion"] = "<Motion><Enable>true</Enable></Motion>"
        PPCS_APIs.config["/Pictures/1/PeopleDetect"] = "<PeopleDetect><Enable>false</Enable></PeopleDetect>"
    }

    /** Picks entry [i] of the list dialog shown last. */
    private fun pick(i: Int) {
        // The list dialog's rows are children of this RecyclerView.
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)!!
        // Rows exist only after layout, so this waits for row [i] before tapping it.
        assertTrue(Screens.idle { rv.childCount > i })
        Screens.tap(rv.getChildAt(i).findViewById(R.id.tv_text))
    }

    @Test
    fun mainsIrcutModeIsSavedAndReadBack() {
        // Mode day shows as the infrared choice, and the full-colour choice is saved as night, as
        // the checks below show.
        PPCS_APIs.config["/Images/1/IrCutFilter"] = "<IrCutFillter><Mode>day</Mode><SwitchTime>3</SwitchTime></IrCutFillter>"
        val act = open<AiotIrcutSettingActivity>(AiotSettingActivity::class.java, R.id.tv_ircut)
        assertTrue(selected(act, R.id.cl_mode_infrared))
        Screens.tap(act.findViewById(R.id.cl_mode_full_color))
        // Nothing is written until tv_save is tapped; the choice alone only changes the screen.
        Screens.tap(act.findViewById(R.id.tv_save))
        assertTrue(Screens.idle { PPCS_APIs.config["/Images/1/IrCutFilter"]!!.contains("<Mode>night</Mode>") })
        assertTrue(selected(reopen(act), R.id.cl_mode_full_color))
    }

    @Test
    fun batteryWorkModeIsSavedAndReadBack() {
        PPCS_APIs.config["/System/PowerConfig"] = "<PowerConfig><CurrentPowerPercentage>80</CurrentPowerPercentage><WakeUpDuration>10</WakeUpDuration></PowerConfig>"
        // Work mode 1 shows as low power; the constant mode row saves 3.
        PPCS_APIs.config["/System/DevicePowerManageCfg"] = "<DevicePowerManageCfg><DeviceWorkMode>1</DeviceWorkMode></DevicePowerManageCfg>"
        val act = open<LowPowerWorkSettingActivity>(LowPowerSettingActivity::class.java, R.id.tv_work)
        assertTrue(selected(act, R.id.iv_check_low))
        Screens.tap(act.findViewById(R.id.ll_constant_mode))
        assertTrue(Screens.idle { PPCS_APIs.config["/System/DevicePowerManageCfg"]!!.contains("<DeviceWorkMode>3</DeviceWorkMode>") })
        assertTrue(selected(reopen(act), R.id.iv_check_constant))
    }

    @Test
    fun devicePasswordOutsideTheRuleOrWithAWrongOldOneIsRefused() {
        val act = open<DeviceModifyPwdActivity>(AiotSettingActivity::class.java, R.id.tv_modify_pwd)
        // The new password "abcdefg1" has no capital letter, so it is refused with
        // register_pwd_error.
        Screens.fill(act.window.decorView, R.id.edt_old_pwd to "123456", R.id.edt_new_pwd to "abcdefg1", R.id.edt_pwd_re to "abcdefg1")
        Screens.tap(act.findViewById(R.id.tv_apply))
        assertEquals(act.getString(R.string.register_pwd_error), ShadowToast.getTextOfLatestToast())
        // "Abcdefg1" passes the rule, but the old password 123456 does not match, so set_failed
        // follows and the cloud password stays empty.
        Screens.fill(act.window.decorView, R.id.edt_new_pwd to "Abcdefg1", R.id.edt_pwd_re to "Abcdefg1")
        Screens.tap(act.findViewById(R.id.tv_apply))
        assertTrue(Screens.idle(10000) { ShadowToast.getTextOfLatestToast() == act.getString(R.string.set_failed) })
        assertEquals("", cloud.devices[did]!!.pwd)
        Screens.fill(act.window.decorView, R.id.edt_old_pwd to "") // the camera's own: it has none yet
        Screens.tap(act.findViewById(R.id.tv_apply))
        // Both the cloud record and the password PPCS_APIs holds must change to the new one.
        assertTrue(Screens.idle(10000) { cloud.devices[did]!!.pwd == "Abcdefg1" && PPCS_APIs.password == "Abcdefg1" })
    }

    @Test
    fun mainsAlarmPeopleTurnsMotionOffAndIsReadBack() {
        alarm()
        val act = open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm)
        assertTrue(checked(act, R.id.sc_motion))
        Screens.tap(act.findViewById(R.id.sc_people))
        // Turning people detection on writes motion detection off in the same config.
        assertTrue(saved("/Alarm/1/PolygonConfig", "<UseForPeopleDetect>true</UseForPeopleDetect>", "<UseForMotionDetect>false</UseForMotionDetect>"))
        val again = reopen(act)
        assertTrue(checked(again, R.id.sc_people))
        assertFalse(again.findViewById<CompoundButton>(R.id.sc_motion)!!.isChecked)
    }

    @Test
    fun mainsAlarmPushTurnedOffStaysOffWhenPeopleIsTurnedOn() {
        alarm()
        // A push interval of 600 seconds shows as "10", that is 600 / 60 minutes.
        PPCS_APIs.config["/System/1/PushEventInterval"] = "<PushEventInterval><Motion>600</Motion></PushEventInterval>"
        val act = open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm)
        assertTrue(text(act, R.id.tv_alarm_interval, "10"))
        Screens.tap(act.findViewById(R.id.rl_alarm_interval))
        assertTrue(Screens.idle { ShadowDialog.getLatestDialog() is ChangeListDialog })
        pick(5) // the last entry: push off
        assertTrue(saved("/Alarm/1/PolygonConfig", "<Push><Enable>false</Enable>"))
        Screens.tap(act.findViewById(R.id.sc_people))
        assertTrue(saved("/Alarm/1/PolygonConfig", "<UseForPeopleDetect>true</UseForPeopleDetect>"))
        // A plain read is enough here: the wait above already saw the second write, and push must
        // still be off in it.
        assertTrue(PPCS_APIs.config["/Alarm/1/PolygonConfig"]!!.contains("<Push><Enable>false</Enable>"))
    }

    @Test
    fun batteryX27nIrcutWithoutAntiFlickerIsNotLeftLoading() {
        // Both screens are reached connected to the camera, with no anti-flicker config seeded.
        connected(LowPowerSettingActivity::class.java)
        connected(X27NIrcutSettingActivity::class.java)
        // the loading dialog shows after half a second unless its work is done by then
        Screens.idle(2000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); false }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    @Test
    fun mainsPeopleSensitivityOfAV1CameraIsSavedAndReadBack() {
        alarm()
        // With HumanSensitivity supported, people sensitivity is read from PeopleDetectV1.
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionListAboutChannel><ChannelList><Channel><HumanSensitivity>" +
            "<Support>true</Support></HumanSensitivity></Channel></ChannelList></FunctionListAboutChannel></Device>"
        // SenstiveV1 100 shows as the first label; picking the second row saves 50.
        PPCS_APIs.config["/Pictures/1/PeopleDetectV1"] = "<PeopleDetectV1><Enable>false</Enable><SenstiveV1>100</SenstiveV1></PeopleDetectV1>"
        val act = open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm)
        val labels = act.resources.getStringArray(R.array.dev_move_sharp)
        assertTrue(text(act, R.id.tv_people_sensitive, labels[0]))
        Screens.tap(act.findViewById(R.id.rl_people_sensitive))
        pick(1)
        assertTrue(saved("/Pictures/1/PeopleDetectV1", "<SenstiveV1>50</SenstiveV1>"))
        assertTrue(text(reopen(act), R.id.tv_people_sensitive, labels[1]))
    }

    @Test
    fun mainsAreaDrawnOnTheLiveViewIsSavedUnlessItCrossesItself() {
        // A square over the full 0..10000 range on both axes, so the area view loads four points.
        alarm(listOf(0 to 0, 10000 to 0, 10000 to 10000, 0 to 10000).joinToString("") { "<Point><PosX>${it.first}</PosX><PosY>${it.second}</PosY></Point>" })
        val act = from<AreaSettingActivity>(open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm), R.id.tv_area)
        // Child 1 of rl_monitor is the view that holds and draws the area's points.
        val area = act.findViewById<ViewGroup>(R.id.rl_monitor)!!.getChildAt(1) as PolygonDragView
        assertTrue(Screens.idle { area.allPoint.size == 4 })
        // the user taps the corners in quarters of the picture, the view draws them
        fun draw(vararg corners: Pair<Int, Int>) {
            Screens.tap(act.findViewById(R.id.tv_clear_area))
            for ((x, y) in corners) for (a in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                // Each corner is a down then an up at x quarters of the width and y quarters of
                // the height.
                area.dispatchTouchEvent(MotionEvent.obtain(0, 0, a, x * area.width / 4f, y * area.height / 4f, 0))
            // Drawing onto an offscreen bitmap runs the view's draw pass before save is tapped.
            area.draw(Canvas(Bitmap.createBitmap(area.width, area.height, Bitmap.Config.ARGB_8888)))
            Screens.tap(act.findViewById(R.id.tv_save_area))
        }
        // Corners (1,1), (3,3), (3,1), (1,3) make a bow tie whose edges (1,1)-(3,3) and
        // (3,1)-(1,3) cross, so area_overlap is shown.
        draw(1 to 1, 3 to 3, 3 to 1, 1 to 3)
        assertEquals(act.getString(R.string.area_overlap), ShadowToast.getTextOfLatestToast())
        draw(1 to 1, 3 to 1, 2 to 3)
        // A triangle saves three lines; its apex at 2 of 4 quarters becomes PosX 5000 on the
        // 0..10000 scale.
        assertTrue(saved("/Alarm/1/PolygonConfig", "<PolygonLineNum>3</PolygonLineNum>", "<PosX>5000</PosX>"))
    }

    @Test
    fun batteryVolumeIsSavedAndReadBack() {
        val path = "/Streams/AudioStream"
        PPCS_APIs.config[path] = "<AudioStream><AudioInVolume>40</AudioInVolume><AudioOutVolume>50</AudioOutVolume></AudioStream>"
        val act = open<CallSettingActivity>(LowPowerSettingActivity::class.java, R.id.tv_audio)
        val vol = act.findViewById<SeekBar>(R.id.seek_vol_progress)!!
        // AudioOutVolume 50 sets the seek bar's progress.
        assertTrue(Screens.idle { vol.progress == 50 })
        vol.progress = 70
        // Setting progress in code does not act as a user drag, so the listener is called by hand,
        // ending with stop tracking as a drag would.
        shadowOf(vol).onSeekBarChangeListener.run { onProgressChanged(vol, 70, true); onStopTrackingTouch(vol) }
        // The out volume changes to 70 while the in volume keeps its 40.
        assertTrue(saved(path, "<AudioOutVolume>70</AudioOutVolume>", "<AudioInVolume>40</AudioInVolume>"))
        assertTrue(text(reopen(act), R.id.tv_vol_progress, "70"))
    }

    @Test
    fun batteryLowPowerAlarmIsSavedAndReadBack() {
        val path = "/System/PowerConfig"
        PPCS_APIs.config[path] = "<PowerConfig><CurrentPowerPercentage>80</CurrentPowerPercentage><LowBatteryAlarmSwitch>false</LowBatteryAlarmSwitch><ShutdownAlarmSwitch>true</ShutdownAlarmSwitch></PowerConfig>"
        PPCS_APIs.config["/Streams/AudioStream"] = "<AudioStream><EnableAlarmAudio>false</EnableAlarmAudio>" +
            "<EnableAlarmFlashLight>false</EnableAlarmFlashLight><AlarmVolume>50</AlarmVolume><AlarmDuration>5</AlarmDuration></AudioStream>"
        val act = open<LowPowerAlarmSettingActivity>(LowPowerSettingActivity::class.java, R.id.tv_alarm)
        assertTrue(checked(act, R.id.sc_shutdown))
        Screens.tap(act.findViewById(R.id.sc_low_power))
        // Turning on the low battery alarm keeps the shutdown alarm true in the same config.
        assertTrue(saved(path, "<LowBatteryAlarmSwitch>true</LowBatteryAlarmSwitch>", "<ShutdownAlarmSwitch>true</ShutdownAlarmSwitch>"))
        assertTrue(checked(reopen(act), R.id.sc_low_power))
    }

    @Test
    fun mainsTimeIsSyncedFromThePhone() {
        PPCS_APIs.config["/System/Time"] = "<Time><SystemTime>20200101T120000</SystemTime></Time>"
        PPCS_APIs.config["/System/NTP"] = "<NTP><TimeSyncInterval>3600</TimeSyncInterval><TimeZone>CST-08:00:00</TimeZone></NTP>"
        val act = open<TimeSettingActivity>(AiotSettingActivity::class.java, R.id.tv_time)
        // SystemTime 20200101T120000 shows as "2020-01-01 12:00".
        assertTrue(text(act, R.id.tv_dev_time, "2020-01-01 12:00"))
        Screens.tap(act.findViewById(R.id.tv_sync))
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The phone's date as yyyyMMdd must follow <SystemTime>, e.g. "2024-05-01" becomes
        // "20240501".
        assertTrue(saved("/System/Time", "<SystemTime>" + today.replace("-", "")))
        assertTrue(text(act, R.id.tv_dev_time, today))
    }

    @Test
    fun mainsWiredAddressTypeIsSavedAndReadBack() {
        val path = "/Network/Interfaces/1/IPAddress"
        PPCS_APIs.config[path] = "<IPAddress><DHCP><Enable>true</Enable></DHCP><IPAddress>10.0.0.9</IPAddress></IPAddress>"
        val act = from<WiredSettingActivity>(open<NetSettingActivity>(AiotSettingActivity::class.java, R.id.tv_net_config), R.id.tv_wired)
        assertTrue(text(act, R.id.tv_ip_address, "10.0.0.9"))
        Screens.tap(act.findViewById(R.id.rl_ip_type))
        // Row 1 of the address type list saves DHCP off and reads back as keep_ip.
        pick(1)
        Screens.tap(act.findViewById(R.id.tv_save))
        assertTrue(saved(path, "<Enable>false</Enable>"))
        assertTrue(text(reopen(act), R.id.tv_ip_type, act.getString(R.string.keep_ip)))
    }

    @Test
    fun mainsWifiChosenFromTheCameraListIsJoinedUnless5g() {
        // Both networks are open with signal 80; on screen Home5G is row 0 and Home row 1.
        PPCS_APIs.config["/Network/Interfaces/2/WIFIAccessPointList"] = "<WIFIAccessPointList>" + listOf("Home", "Home5G")
            .joinToString("") { "<WIFIAccessPoint><SSID>$it</SSID><SignalValue>80</SignalValue><Authentication>OPEN</Authentication></WIFIAccessPoint>" } + "</WIFIAccessPointList>"
        val act = from<WifiSettingActivity>(open<NetSettingActivity>(AiotSettingActivity::class.java, R.id.tv_net_config), R.id.tv_wifi)
        val rv = act.findViewById<RecyclerView>(R.id.rv)!!
        assertTrue(Screens.idle { rv.childCount == 2 })
        Screens.tap(rv.getChildAt(0)) // Home5G: the camera has no 5 GHz
        assertEquals(act.getString(R.string.tips_5g_net), ShadowToast.getTextOfLatestToast())
        Screens.tap(rv.getChildAt(1))
        assertTrue(Screens.idle { ShadowToast.getTextOfLatestToast() == act.getString(R.string.set_network_success) })
        // The camera's settings map records the joined network's SSID.
        assertEquals("Home", PPCS_APIs.settings["ssid"])
    }

    @Test
    fun mainsStorageRecordModeAndTimeAreSavedAndReadBack() {
        val path = "/Record/1/RecordScheduleV2"
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><RecordPlanV2><Support>true</Support></RecordPlanV2></FunctionList></Device>"
        // SequenceRecord shows as continuous recording on, with one block over the whole day.
        PPCS_APIs.config[path] = "<RecordScheduleV2><RecordType>SequenceRecord</RecordType><TimeBlock_0>00:00-24:00</TimeBlock_0></RecordScheduleV2>"
        // A total of 30000 shows as 30000 / 1024 = 29.3G; with 7500 available, (30000 - 7500) /
        // 30000 = 75% is used.
        PPCS_APIs.config["/Disk"] = "<DiskList><Disk><DiskStorageAttribute>readwrite</DiskStorageAttribute>" +
            "<AvailableCapacity>7500</AvailableCapacity><TotalCapacity>30000</TotalCapacity></Disk></DiskList>"
        val act = open<RecordStorageSettingActivity>(AiotSettingActivity::class.java, R.id.tv_record_storage)
        assertTrue(text(act, R.id.tv_size, "(29.3G)"))
        assertTrue(act.findViewById<TextView>(R.id.tv_use)!!.text.endsWith("75%"))
        assertTrue(checked(act, R.id.sc_record))
        Screens.tap(act.findViewById(R.id.sc_alarm_linkage))
        // Alarm linkage saves EventRecord and turns the continuous recording switch off.
        assertTrue(saved(path, "<RecordType>EventRecord</RecordType>"))
        assertFalse(act.findViewById<CompoundButton>(R.id.sc_record)!!.isChecked)
        val time = from<RecordTimeSettingActivity>(act, R.id.rl_time)
        assertTrue(selected(time, R.id.rl_all_day))
        // Custom on the whole day keeps its end "24:00": saved and shown as custom
        Screens.tap(time.findViewById(R.id.rl_custom))
        // Submitted with the wheels as they open, the whole day as a custom range.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit))
        assertTrue(Screens.idle { !time.findViewById<ViewGroup>(R.id.rl_all_day)!!.isSelected })
        assertTrue(saved(path, "<TimeBlock_0>00:00-24:00</TimeBlock_0>"))
        Screens.tap(time.findViewById(R.id.rl_night))
        // Night runs 20:00-08:00 across midnight, and the record type stays EventRecord.
        assertTrue(saved(path, "<TimeBlock_0>20:00-08:00</TimeBlock_0>", "EventRecord"))
        assertTrue(selected(reopen(time), R.id.rl_night))
        // Day, then All day: each row is chosen on its own
        Screens.tap(time.findViewById(R.id.rl_day))
        assertTrue(saved(path, "<TimeBlock_0>08:00-20:00</TimeBlock_0>"))
        Screens.tap(time.findViewById(R.id.rl_all_day))
        assertTrue(saved(path, "<TimeBlock_0>00:00-24:00</TimeBlock_0>"))
    }

    @Test
    fun mainsOsdNameIsSavedAndAnEmptyOneRefused() {
        val path = "/Pictures/1/OSD"
        PPCS_APIs.config[path] = "<OSD><DisplayName><Name>Door</Name><PosX>0</PosX><PosY>0</PosY><Enable>true</Enable></DisplayName>" +
            "<DisplayTime><PosX>0</PosX><PosY>5000</PosY><Enable>true</Enable></DisplayTime></OSD>"
        val act = from<DeviceOsdActivity>(open<AiotDeviceInfoActivity>(AiotSettingActivity::class.java, R.id.cl_device), R.id.tv_osd)
        assertTrue(text(act, R.id.et, "Door"))
        // A name of a single space counts as empty and is refused with osd_not_empty.
        Screens.fill(act.window.decorView, R.id.et to " ")
        Screens.tap(act.findViewById(R.id.tv_save))
        assertEquals(act.getString(R.string.osd_not_empty), ShadowToast.getTextOfLatestToast())
        Screens.fill(act.window.decorView, R.id.et to "Gate")
        Screens.tap(act.findViewById(R.id.tv_save))
        assertTrue(saved(path, "<Name>Gate</Name>"))
    }

    @Test
    fun mainsSleepIsSavedAndReadBack() {
        val path = "/System/DeviceSleepInfo"
        // AwakeSchedule support makes the sleep screen show the sleep time controls.
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><AwakeSchedule><Support>true</Support></AwakeSchedule></FunctionList></Device>"
        PPCS_APIs.config[path] = "<DeviceSleepInfo><SleepStatus>0</SleepStatus><Enable>false</Enable></DeviceSleepInfo>"
        val act = open<SleepSettingActivity>(AiotSettingActivity::class.java, R.id.tv_sleep)
        // SleepStatus 0 shows the sleep-now switch checked.
        assertTrue(checked(act, R.id.sc_sleep_now))
        Screens.tap(act.findViewById(R.id.sc_sleep_now))
        assertTrue(saved("/System/DeviceSleepControl", "<SleepControl>1</SleepControl>")) // 1: awake
        Screens.tap(act.findViewById(R.id.sc_sleep_time))
        // The sleep time switch saves to DeviceSleepInfo, not to DeviceSleepControl.
        assertTrue(saved(path, "<Enable>true</Enable>"))
        assertTrue(checked(reopen(act), R.id.sc_sleep_time))
    }

    @Test
    fun mainsUpgradeDownloadsTheNewerFirmware() {
        // Firmware downloads are pointed at the local host.
        SysConfig.upgradeServer = "127.0.0.1"
        PPCS_APIs.config["/System/CloudUpgradeFirmwareList"] =
            "<CloudUpgradeFirmwareList><Firmware><Name>fw2</Name><Version>2.0.0</Version></Firmware></CloudUpgradeFirmwareList>"
        PPCS_APIs.config["/System/CloudUpgradeDownloadStatus"] = "<CloudUpgradeDownloadStatus><Status>0</Status></CloudUpgradeDownloadStatus>"
        // connected as the device list leaves it, its info not read yet: the first visit reads it
        com.welteren.gcd10000.core.global.DevicesManage.getInstance().checkStatus(did)
        val app = shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
        // Waits for a broadcast whose status extra is 1 before opening settings.
        assertTrue(Screens.idle { app.broadcastIntents.any { it.getIntExtra("status", 0) == 1 } })
        val settings = connected(AiotSettingActivity::class.java)
        // The current firmware version shows on the settings screen.
        assertTrue(text(settings, R.id.tv_version_update, "1.0.0"))
        // The newer firmware must have been read before the upgrade screen opens.
        assertTrue(Screens.idle { CameraManager.getUpgradeFirmware(did) != null })
        val act = from<UpgradeSettingActivity>(settings, R.id.rl_update)
        assertTrue(act.findViewById<TextView>(R.id.tv_update_version)!!.text.endsWith("2.0.0"))
        Screens.tap(act.findViewById(R.id.tv_update))
        // Starting the download names the newer firmware, fw2.
        assertTrue(saved("/System/CloudUpgradeDownloadStart", "<FirmwareName>fw2</FirmwareName>"))
    }

    @Test
    fun mainsCustomAlarmSoundDialogClosesWhenTheScreenIsRecreated() {
        alarm()
        // Custom and Alarm sound types are supported, so the sound list offers the custom sound.
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><AudioAlarm>true</AudioAlarm></FunctionList><FunctionListAboutChannel>" +
            "<ChannelList><Channel><AudioAlarmType><Custom>true</Custom><Alarm>true</Alarm></AudioAlarmType></Channel></ChannelList></FunctionListAboutChannel></Device>"
        val light = from<Activity>(open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm), R.id.tv_alarm_sound_light)
        Screens.tap(light.findViewById(R.id.rl_alarm_audio))
        // The tap only records a start; the test builds that intent itself so it controls the
        // activity and can recreate it.
        assertTrue(Screens.idle { Screens.started() })
        val content = Robolectric.buildActivity(AlarmAudioContentActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        /** The custom sound dialogs shown after a tap on the first entry, the custom sound. */
        fun dialogs(): Int {
            val rv = content.get().findViewById<RecyclerView>(R.id.rv)!!
            assertTrue(Screens.idle { rv.childCount > 0 })
            Screens.tap(rv.getChildAt(0).findViewById(R.id.tv_text))
            // Counts the custom sound dialogs among the screen's fragments after the tap.
            return content.get().supportFragmentManager.fragments.count { it is AudioCustomFragmentDialog }
        }
        assertEquals(1, dialogs())
        content.recreate() // a rotation: the dialog closes and the entry opens it again
        // Still one after recreate, so the dialog from before the recreate is gone and only the
        // new tap's dialog is counted.
        assertEquals(1, dialogs())
    }
}
