/*
 * Robolectric tests that drive one camera's cry, alarm time, sound and light, call and info
 * screens against the config map in PPCS_APIs, keyed by paths such as "/Alarm/1/PolygonConfig".
 * Each test first seeds XML at those paths and opens a screen through a settings screen. It then
 * taps or picks entries and checks that the stored XML gained the expected fragments and that a
 * reopened screen shows the same values. The helpers alarm, text, saved and pick are shared by the
 * tests, and setUp runs before each test so every screen opens for the same camera id. The
 * text-to-speech test works on TtsViewModel alone, with the Robolectric engine shadow finishing
 * its requests by hand.
 */
package com.synevex.guangchun.ui.module.setting

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.p2p.pppp_api.PPCS_APIs
import com.synevex.guangchun.R
import com.synevex.guangchun.Screens
import com.synevex.guangchun.Screens.checked
import com.synevex.guangchun.Screens.from
import com.synevex.guangchun.Screens.open
import com.synevex.guangchun.Screens.reopen
import com.synevex.guangchun.Screens.selected
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AiotAlarmSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AlarmAudioLightSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.AlarmTimeSettingActivity
import com.synevex.guangchun.ui.module.setting.alarm_aiot.CrySettingActivity
import com.synevex.guangchun.ui.module.setting.info.AiotDeviceInfoActivity
import com.synevex.guangchun.ui.module.setting.info.LowPowerDeviceInfoActivity
import com.synevex.guangchun.ui.viewmodel.TtsViewModel
import com.synevex.guangchun.ui.views.wheelview.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast

/** More of a camera's settings: cry, alarm time, sound and light, call, info; read, changed, saved, read back. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingAlarmCallInfoTest {
    /**
     * Id of the camera every test here opens; setUp hands it to Screens.ownCamera before each
     * test.
     */
    private val did = PPCS_APIs.cameraDid

    @Before
    fun setUp() {
        Screens.ownCamera(did)
    }

    /** The alarm screen of a mains camera (motion detection on), then the screen its [entry] opens. */
    private fun <T : Activity> alarm(entry: Int): T {
        // The polygon config is overwritten on every call so motion detection and push start on
        // and people off. The schedule uses putIfAbsent so that one a test seeded before calling
        // alarm is kept, as the alarm time test does with its 08:00-20:00 blocks.
        PPCS_APIs.config["/Alarm/1/PolygonConfig"] = "<PolygonConfig><Trigger><Push><Enable>true</Enable></Push></Trigger><PolygonUseful>" +
            "<UseForMotionDetect>true</UseForMotionDetect><UseForPeopleDetect>false</UseForPeopleDetect></PolygonUseful></PolygonConfig>"
        PPCS_APIs.config.putIfAbsent("/Alarm/1/PolygonSchedule", "<PolygonDetectPlan><AllDay>true</AllDay></PolygonDetectPlan>")
        PPCS_APIs.config["/Pictures/1/Motion"] = "<Motion><Enable>true</Enable></Motion>"
        PPCS_APIs.config["/Pictures/1/PeopleDetect"] = "<PeopleDetect><Enable>false</Enable></PeopleDetect>"
        // Opens the alarm screen through the tv_alarm entry of the settings screen, then the
        // screen behind [entry]; T is only the type the caller expects back.
        return from(open<AiotAlarmSettingActivity>(AiotSettingActivity::class.java, R.id.tv_alarm), entry)
    }


    /**
     * True once view [id] of [act] shows text starting with [text], so a value followed by a unit
     * or suffix still matches its prefix.
     */
    private fun text(act: Activity, id: Int, text: String) = Screens.idle { act.findViewById<TextView>(id)!!.text.startsWith(text) }

    /**
     * True once the XML at [path] exists and holds every one of [parts] as a plain substring; a
     * path not yet written counts as not saved instead of throwing.
     */
    private fun saved(path: String, vararg parts: String) = Screens.idle { PPCS_APIs.config[path]?.let { x -> parts.all { it in x } } == true }

    private fun pick(i: Int) {
        // The list dialog shown last holds the choices; its rows are children of this
        // RecyclerView.
        val rv = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv)!!
        // Rows appear only after layout, so this waits until row [i] exists before tapping it.
        assertTrue(Screens.idle { rv.childCount > i })
        Screens.tap(rv.getChildAt(i).findViewById(R.id.tv_text))
    }

    @Test
    fun mainsCryDetectionIsSavedAndReadBack() {
        val path = "/AI/CryScreamDetect"
        // Seeded off and low, so that both the switch and the sensitivity visibly change.
        PPCS_APIs.config[path] = "<CryScreamDetect><Enable>false</Enable><Senstive>low</Senstive></CryScreamDetect>"
        val act = alarm<CrySettingActivity>(R.id.tv_cry)
        assertTrue(text(act, R.id.tv_sensitive, act.getString(R.string.low)))
        Screens.tap(act.findViewById(R.id.sc_cry))
        assertTrue(saved(path, "<Enable>true</Enable>"))
        Screens.tap(act.findViewById(R.id.rl_sensitive))
        pick(0)
        // Enable must still be true after the sensitivity save, so the second write keeps the
        // switch the first one set.
        assertTrue(saved(path, "<Senstive>high</Senstive>", "<Enable>true</Enable>"))
        // The reopened screen reads the config again, so its values come from what was saved, not
        // from the old views.
        val again = reopen(act)
        assertTrue(checked(again, R.id.sc_cry))
        assertTrue(text(again, R.id.tv_sensitive, act.getString(R.string.high)))
    }

    @Test
    fun mainsAlarmTimeIsSavedAndAnEndBeforeTheStartRefused() {
        val path = "/Alarm/1/PolygonSchedule"
        // The string has 48 half-hour slots: 16 zeros, 24 ones, then 8 zeros, so slots 16 to 39
        // are on, which is 08:00 to 20:00, the day choice checked below.
        val day = "000000000000000011111111111111111111111100000000" // 08:00-20:00
        PPCS_APIs.config[path] = "<PolygonDetectPlan><AllDay>false</AllDay><TimeBlockList>" +
            (0..6).joinToString("") { "<TimeBlock_$it>$day</TimeBlock_$it>" } + "</TimeBlockList></PolygonDetectPlan>"
        val act = alarm<AlarmTimeSettingActivity>(R.id.rl_alarm_time)
        assertTrue(selected(act, R.id.iv_check_day))
        Screens.tap(act.findViewById(R.id.rl_night))
        // Night sets slots 0-15 and 40-47, which is 00:00-08:00 plus 20:00-24:00; TimeBlock_6
        // shows the last of the seven days was written too.
        assertTrue(saved(path, "<TimeBlock_6>111111111111111100000000000000000000000011111111</TimeBlock_6>"))
        assertTrue(selected(reopen(act), R.id.iv_check_night))
        // custom hours, every day: the end must come after the start
        Screens.tap(act.findViewById(R.id.rl_custom))
        val dialog = ShadowDialog.getLatestDialog()
        // Sets the start and end wheels to item indexes, then submits the dialog.
        fun hours(start: Int, end: Int) {
            dialog.findViewById<WheelView>(R.id.wv_start)!!.setCurrentItem(start)
            dialog.findViewById<WheelView>(R.id.wv_end)!!.setCurrentItem(end)
            Screens.tap(dialog.findViewById(R.id.tv_submit))
        }
        // Start 20, end 10: the end is before the start, so only the end_large_start toast
        // follows.
        hours(20, 10)
        assertEquals(act.getString(R.string.end_large_start), ShadowToast.getTextOfLatestToast())
        hours(20, 22)
        // Start 20, end 22 as half-hour slots: 40 zeros reach 20:00, then four ones cover
        // 20:00-22:00 and four zeros close the day; day 0 carries it.
        assertTrue(saved(path, "<TimeBlock_0>" + "0".repeat(40) + "11110000</TimeBlock_0>"))
    }

    @Test
    fun mainsLightAlarmTurnsTheSoundOnAndIsReadBack() {
        // DeviceCap declares light alarm support and a dog sound type, and the audio config names
        // dog, which is why tv_audio_content shows the dog label.
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><Alarm><LightAlarm><Support>true</Support></LightAlarm></Alarm></FunctionList>" +
            "<FunctionListAboutChannel><ChannelList><Channel><AudioAlarmType><Dog>true</Dog></AudioAlarmType><IntelligentNight>true</IntelligentNight><ColorNight>true</ColorNight></Channel></ChannelList></FunctionListAboutChannel></Device>"
        PPCS_APIs.config["/System/AudioAlarmConfig"] = "<AudioAlarm><Enable>false</Enable><Type>dog</Type><Delay>5</Delay><Volume>50</Volume></AudioAlarm>"
        PPCS_APIs.config["/Alarm/1/LightWarning"] = "<LightWarning><Enable>false</Enable><LightMode>flash</LightMode><DelayTime>5</DelayTime></LightWarning>"
        val act = alarm<AlarmAudioLightSettingActivity>(R.id.tv_alarm_sound_light)
        assertTrue(text(act, R.id.tv_audio_content, act.getString(R.string.dev_audio_dog)))
        Screens.tap(act.findViewById(R.id.sc_light))
        // the light sounds too: the camera's sound goes on, the screen shows the light alone
        assertTrue(saved("/Alarm/1/LightWarning", "<Enable>true</Enable>"))
        assertTrue(saved("/System/AudioAlarmConfig", "<Enable>true</Enable>"))
        val again = reopen(act)
        assertTrue(checked(again, R.id.sc_light))
        // Config now has the audio enabled, yet the sound switch reads back unchecked.
        assertFalse(again.findViewById<CompoundButton>(R.id.sc_audio)!!.isChecked)
    }

    /** The call screen shows half duplex; full duplex is set, saved to the camera, shown, and shown again when reopened. */
    private fun fullDuplexIsSavedAndReadBack() {
        val act = open<CallSettingActivity>(AiotSettingActivity::class.java, R.id.tv_dev_call)
        assertTrue(selected(act, R.id.tv_half_duplex))
        Screens.tap(act.findViewById(R.id.tv_full_duplex))
        // The config write and the full duplex selection are checked in one wait, so both must
        // hold at the same time.
        assertTrue(saved("/System/DeviceIntercomMode", "<IntercomMode>FullDuplex</IntercomMode>") && selected(act, R.id.tv_full_duplex))
        assertTrue(selected(reopen(act), R.id.tv_full_duplex))
    }

    @Test
    fun alarmSoundFromTextPreviewedThenSavedGivesEachItsOwnClip() {
        // getToken is called once, before any tts request is made.
        val vm = TtsViewModel().apply { getToken() }
        // Taken after the view model is built, so it is the TextToSpeech instance the requests
        // below go to.
        val engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        vm.tts("preview", "tts", false, true)
        // Kept now because the second request replaces lastSynthesizeToFile.
        val preview = engine.lastSynthesizeToFile
        vm.tts("save", "tts", false, false)
        // the engine finishes them in turn
        engine.utteranceProgressListener.onDone(preview.name)
        engine.utteranceProgressListener.onDone(engine.lastSynthesizeToFile.name)
        shadowOf(Looper.getMainLooper()).idle()
        // The wav state holds the preview file Base64-encoded with NO_WRAP; decoding gives back
        // the synthesized text.
        assertEquals("preview\n", String(Base64.decode(vm.ttsWavState.value, Base64.NO_WRAP)))
        assertEquals("", vm.ttsPcmState.value) // "save\n" is shorter than the 44-byte header
    }

    @Test
    fun mainsCallModeIsSavedAndReadBack() {
        // AEC support and a configurable full-duplex talkback, with half duplex as the current
        // mode, so the call screen starts on half duplex.
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><AEC><Support>true</Support></AEC>" +
            "<FullDuplexTalkback><Config>true</Config></FullDuplexTalkback></FunctionList></Device>"
        PPCS_APIs.config["/System/DeviceIntercomMode"] = "<DeviceIntercomMode><IntercomMode>HalfDuplex</IntercomMode></DeviceIntercomMode>"
        PPCS_APIs.config["/Streams/AudioStream"] = "<AudioStream><AudioInVolume>40</AudioInVolume><AudioOutVolume>50</AudioOutVolume></AudioStream>"
        fullDuplexIsSavedAndReadBack()
    }

    @Test
    fun callModeTheCameraCannotReportIsKeptByThePhone() {
        // duplex talk, but no mode to read back: the phone remembers the mode set
        PPCS_APIs.config["/System/DeviceCap"] = "<Device><FunctionList><AEC><Support>true</Support></AEC></FunctionList></Device>"
        PPCS_APIs.config["/Streams/AudioStream"] = "<AudioStream><AudioInVolume>40</AudioInVolume><AudioOutVolume>50</AudioOutVolume></AudioStream>"
        // No DeviceIntercomMode is seeded, so the half-duplex start and the reopened full duplex
        // come from the phone's side, while the save still writes the path.
        fullDuplexIsSavedAndReadBack()
    }

    @Test
    fun mainsInfoShowsTheCameraValues() {
        // No info is seeded here; the expected version, model, MAC, IP and network type are what
        // the camera holds after setUp.
        val act = open<AiotDeviceInfoActivity>(AiotSettingActivity::class.java, R.id.cl_device)
        assertTrue(text(act, R.id.tv_dev_version, "1.0.0"))
        assertEquals("IPC", act.findViewById<TextView>(R.id.tv_dev_model)!!.text.toString())
        assertTrue(text(act, R.id.tv_dev_mac, "00:11:22:33:44:55"))
        assertTrue(text(act, R.id.tv_dev_ip, "127.0.0.1"))
        assertTrue(text(act, R.id.tv_net_type, "wifi"))
    }

    @Test
    fun batteryInfoShowsThePowerAndTheCellularCard() {
        // A battery at 80% and a cellular card with operator, ICCID, module version and signal
        // level 1.
        PPCS_APIs.config["/System/PowerConfig"] = "<PowerConfig><CurrentPowerPercentage>80</CurrentPowerPercentage></PowerConfig>"
        PPCS_APIs.config["/Network/Interfaces/3/4GCardInfo"] = "<_4GCardInfo><Operator>CHINA MOBILE</Operator><ICCID>8986001</ICCID>" +
            "<_4GModuleVersion>EC200</_4GModuleVersion><_4GSignalStrength>1</_4GSignalStrength></_4GCardInfo>"
        val act = open<LowPowerDeviceInfoActivity>(LowPowerSettingActivity::class.java, R.id.cl_device)
        assertTrue(text(act, R.id.tv_operator, act.getString(R.string.china_mobile)))
        // Signal level 1 is shown as "30%".
        assertEquals("30%", act.findViewById<TextView>(R.id.tv_signal_strength)!!.text.toString())
        assertEquals("8986001", act.findViewById<TextView>(R.id.tv_dev_iccid)!!.text.toString())
        // The battery label ends in the CurrentPowerPercentage value: 80 becomes ": 80%".
        assertTrue(Screens.idle { act.findViewById<TextView>(R.id.tv_quantity_electricity)!!.text.endsWith(": 80%") })
    }
}
