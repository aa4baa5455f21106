/*
 * Holds fixed lookup data for device settings screens and builds the list of alarm audio choices a
 * device supports. zoneMap turns a UTC offset string into a localized city-name string resource.
 * serverList and intervalList are top-level mutable lists, so every caller in the process shares
 * the same instance. getAlarmAudioMap reads the audio-alarm flags in a Device capability tree and
 * returns identifier-to-label pairs in a fixed order, with a three-entry default when no flag is
 * set.
 */
package com.synevex.guangchun.base

import android.content.Context
import com.synevex.guangchun.R
import com.velleno.cmd902lib.data.xml.device.Device

/**
 * Keys must match the exact form sign, two-digit hours, colon, two-digit minutes. "+05:30"
 * resolves to timeZoneCity5_half, but "+5:30" or "05:30" returns null. mapOf keeps insertion
 * order, so iterating runs from -12:00 up to +13:00.
 */
val zoneMap = mapOf(
    "-12:00" to R.string.timeZoneCity_12,
    "-11:00" to R.string.timeZoneCity_11,
    "-10:00" to R.string.timeZoneCity_10,
    "-09:30" to R.string.timeZoneCity_9_half,
    "-09:00" to R.string.timeZoneCity_9,
    "-08:00" to R.string.timeZoneCity_8,
    "-07:00" to R.string.timeZoneCity_7,
    "-06:00" to R.string.timeZoneCity_6,
    "-05:00" to R.string.timeZoneCity_5,
    "-04:30" to R.string.timeZoneCity_4_half,
    "-04:00" to R.string.timeZoneCity_4,
    "-03:30" to R.string.timeZoneCity_3_half,
    "-03:00" to R.string.timeZoneCity_3,
    "-02:00" to R.string.timeZoneCity_2,
    "-01:00" to R.string.timeZoneCity_1,
    "+00:00" to R.string.timeZoneCity0,
    "+01:00" to R.string.timeZoneCity1,
    "+02:00" to R.string.timeZoneCity2,
    "+03:00" to R.string.timeZoneCity3,
    "+03:30" to R.string.timeZoneCity3_half,
    "+04:00" to R.string.timeZoneCity4,
    "+04:30" to R.string.timeZoneCity4_half,
    "+05:00" to R.string.timeZoneCity5,
    "+05:30" to R.string.timeZoneCity5_half,
    "+05:45" to R.string.timeZoneCity5_45,
    "+06:00" to R.string.timeZoneCity6,
    "+06:30" to R.string.timeZoneCity6_half,
    "+07:00" to R.string.timeZoneCity7,
    "+08:00" to R.string.timeZoneCity8,
    "+08:30" to R.string.timeZoneCity8_half,
    "+08:45" to R.string.timeZoneCity8_45,
    "+09:00" to R.string.timeZoneCity9,
    "+09:30" to R.string.timeZoneCity9_half,
    "+10:00" to R.string.timeZoneCity10,
    "+10:30" to R.string.timeZoneCity10_half,
    "+11:00" to R.string.timeZoneCity11,
    "+12:00" to R.string.timeZoneCity12,
    "+13:00" to R.string.timeZoneCity13
)

/**
 * This list is mutable and shared at top level, so an add or remove made by one caller is seen by
 * every other reader for the rest of the process.
 */
val serverList: MutableList<String> = mutableListOf(
    "pool.ntp.org",
    "time.windows.com",
    "time.list.gov",
    "time-nw.nist.gov",
    "ntp1.inrim.it",
    "time.kriss.re.kr",
    "time.nuri.net",
    "time.apple.com"
)

/**
 * Holds the twelve integers 1 through 12 in ascending order, as a mutable list.
 */
val intervalList = (1..12).toMutableList()

/**
 * Returns a map from a fixed, untranslated identifier to its localized label, for each audio alarm
 * type whose capability flag is true. The identifiers mix case and spaces, for example "warning
 * area" and "CatchThief", so code that reads these keys must use them exactly as written.
 */
fun getAlarmAudioMap(ctx: Context, cap: Device): LinkedHashMap<String, String> {
    // LinkedHashMap keeps insertion order, so entries come out in the order of the checks below,
    // not sorted by key or label.
    val outList = LinkedHashMap<String, String>()
    // Each flag is compared with == true, so a null anywhere in the capability chain counts the
    // same as false and adds nothing. A missing capability section therefore skips every entry
    // instead of throwing.
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.custom == true) outList["custom"] = ctx.getString(
        R.string.dev_audio_custom)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.alarm == true) outList["alarm"] = ctx.getString(
        R.string.audio_alarm)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.dog == true) outList["dog"] = ctx.getString(
        R.string.dev_audio_dog)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.warning == true) outList["warning area"] = ctx.getString(
        R.string.dev_audio_warning)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.monitoring == true) outList["monitoring area"] = ctx.getString(
        R.string.dev_audio_monitoring)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.welcome == true) outList["welcome"] = ctx.getString(
        R.string.dev_audio_welcome)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.deepWater == true) outList["Deep Water Warning"] = ctx.getString(
        R.string.dev_audio_DeepWater
    )
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.privateTerritory == true) outList["Private territory"] =
        ctx.getString(R.string.dev_audio_PrivateTerritory)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.dangerZone == true) outList["danger zone"] = ctx.getString(
        R.string.dev_audio_DangerZone)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.valuableObjects == true) outList["Valuable objects"] =
        ctx.getString(R.string.dev_audio_ValuableObjects)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.highWarning == true) outList["High Warning"] =
        ctx.getString(R.string.dev_audio_HighWarning)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.privateParking == true) outList["Private Parking"] =
        ctx.getString(R.string.dev_audio_PrivateParking)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.mindPersonalBelongings == true) outList["MindPersonalBelongings"] =
        ctx.getString(R.string.MindPersonalBelongings)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.catchThief == true) outList["CatchThief"] =
        ctx.getString(R.string.CatchThief)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.help == true) outList["Help"] =
        ctx.getString(R.string.Help)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.hazardousWaste == true) outList["hazardous waste"] =
        ctx.getString(R.string.HazardousWaste)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.residualWaste == true) outList["residual waste"] =
        ctx.getString(R.string.ResidualWaste)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.householdFoodWaste == true) outList["household food waste"] =
        ctx.getString(R.string.HouseholdFoodWaste)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.recyclableWaste == true) outList["recyclable waste"] =
        ctx.getString(R.string.RecyclableWaste)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.classificationAll == true) outList["ClassificationAll"] =
        ctx.getString(R.string.ClassificationAll)
    if (cap.functionListAboutChannel?.channelList?.channel?.audioAlarmType?.classification == true) outList["classification"] =
        ctx.getString(R.string.Classification)


    // The fallback applies only when no flag matched, including when the capability data is
    // absent. If only dog is true, the result is the single entry "dog" and no defaults are added.
    // If nothing is set, the result is custom, alarm, dog in that order.
    if (outList.isEmpty()) {
        outList["custom"] = ctx.getString(R.string.dev_audio_custom)
        outList["alarm"] = ctx.getString(R.string.audio_alarm)
        outList["dog"] = ctx.getString(R.string.dev_audio_dog)
    }
    // The result is never empty. It holds between one and twenty-one entries, because each key is
    // written at most once.
    return outList
}
