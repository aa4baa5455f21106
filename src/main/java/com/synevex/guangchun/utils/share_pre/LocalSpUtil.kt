/*
 * Holds local playback preferences through a lazily created SPUtil named "Local": video quality
 * with per-device overrides, live and playback sound flags, engineering mode, a low-power list and
 * a flow-alarm flag. A per-device quality read falls back to the global quality, which falls back
 * to 5 (HD). So saveQuality(quality) changes the result for every device that has no override of
 * its own.
 */
package com.synevex.guangchun.utils.share_pre

import com.synevex.guangchun.R
import com.velleno.httplib.SPUtil

object LocalSpUtil {

    private val spUtil by lazy { SPUtil(SP_NAME) }

    private const val SP_NAME = "Local"
    private const val KEY_QUALITY = "quality" //本地存储视频质量
    private const val KEY_USER_SETTING_QUALITY_DID = "user_setting_"
    private const val KEY_LIVE_SOUND_CLOSE = "live_sound_open"
    private const val KEY_PLAYBACK_SOUND_CLOSE = "playback_sound_open"
    private const val KEY_ENGINEERING_MODE = "engineering_mode"
    private const val KEY_LOW_POWER_LIST = "low_power_list"
    private const val KEY_FLOW_ALARM = "flow_alarm"

    const val SD = 1   //标清
    const val HD = 5   //超清
    const val LD = 6   //高清


    fun saveQuality(quality: Int) {
        spUtil.putInt(KEY_QUALITY, quality)
    }
    /**
     * Example: with no override for did and no global value this returns 5; after saveQuality(6)
     * it returns 6, until saveQuality(did, 1) is called.
     */
    fun getQuality(did: String): Int {
        return spUtil.getInt(KEY_USER_SETTING_QUALITY_DID + did, getQuality())
    }
    fun saveQuality(did: String,quality: Int) {
        spUtil.putInt(KEY_USER_SETTING_QUALITY_DID + did, quality)
    }
    /**
     * After removal, this device follows the global quality again.
     */
    fun removeQuality(did: String) {
        spUtil.remove(KEY_USER_SETTING_QUALITY_DID + did)
    }
    //默认超清
    fun getQuality(): Int {
        return spUtil.getInt(KEY_QUALITY, 5)
    }

    /**
     * Reads only the global quality; any value other than HD or LD, SD included, maps to
     * R.string.sd.
     */
    fun getQualityRes(): Int {
        return  when(getQuality()) {
            HD -> R.string.hd
            LD -> R.string.ld
            else -> {R.string.sd}
        }
    }
    //默认true
    fun isLiveSoundClose(): Boolean {
        return spUtil.getBoolean(KEY_LIVE_SOUND_CLOSE, true)
    }
    //默认true
    fun isPlaybackSoundClose(): Boolean {
        return spUtil.getBoolean(KEY_PLAYBACK_SOUND_CLOSE, true)
    }
    //默认true
    fun isFlowAlarm(): Boolean {
        return spUtil.getBoolean(KEY_FLOW_ALARM, true)
    }

    fun saveLiveSoundClose(isClose: Boolean) {
        spUtil.putBoolean(KEY_LIVE_SOUND_CLOSE, isClose)
    }
    fun savePlaybackSoundClose(isClose: Boolean) {
        spUtil.putBoolean(KEY_PLAYBACK_SOUND_CLOSE, isClose)
    }
    fun saveEngineeringMode(mode: Boolean) {
        spUtil.putBoolean(KEY_ENGINEERING_MODE, mode)
    }
    fun getEngineeringMode(): Boolean {
        return spUtil.getBoolean(KEY_ENGINEERING_MODE, false)
    }

    /**
     * Writes the same key as saveEngineeringMode, so debug mode and engineering mode are one
     * stored flag.
     */
    fun saveDebugMode(mode: Boolean) {
        spUtil.putBoolean(KEY_ENGINEERING_MODE, mode)
    }
    fun getDebugMode(): Boolean {
        return spUtil.getBoolean(KEY_ENGINEERING_MODE, false)
    }

    fun saveLowPower(lowPowerFlowList: List<String>) {
        val list = lowPowerFlowList.joinToString(",")
        spUtil.putString(KEY_LOW_POWER_LIST, list)
    }
    /**
     * A missing value gives null; an item that contained a comma comes back split into several
     * items.
     */
    fun getLowPowerList():List<String>? {
        return spUtil.getString(KEY_LOW_POWER_LIST)?.split(",")
    }
    fun saveFlowAlarm(isAlarm: Boolean) {
        spUtil.putBoolean(KEY_FLOW_ALARM, isAlarm)
    }

}
