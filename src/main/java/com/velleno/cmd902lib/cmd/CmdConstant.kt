/*
 * Groups the fixed strings and integers the command code compares against: status and result
 * codes, stream results, sensitivity, SD card states, IR-cut, audio and schedule values, each set
 * in its own nested object. Only TimeSchedule holds logic. It builds week schedules of seven
 * 48-character strings of '0' and '1', and recognises the all-day, day and night templates among
 * them. It also converts between Schedule and the polygon-detection and record plan types, and
 * falls back to an all-day week when a plan is null. The callbacks in this package match response
 * status codes against LowPower and report Result values.
 */
package com.velleno.cmd902lib.cmd

import com.velleno.cmd902lib.data.xml.obs.RecordPlan
import com.velleno.cmd902lib.data.xml.polygon.PolygonDetectPlan
import com.velleno.cmd902lib.data.xml.schedule.Schedule
import com.velleno.cmd902lib.data.xml.schedule.TimeBlockList

class CmdConstant {

    /**
     * Kept as strings because they are compared with the statusCode string of a RESPONSESTATUS.
     * CmdSaveCallback and CmdXmlCallback treat either value as low power.
     */
    object LowPower {
        const val LOW_CMD_LESS_10 = "-1859583998"//低电量断开连接，电量大于10%可重连
        const val LOW_CMD_LESS_20 = "-1859583997"//低电量断开连接，电量大于20%可重连
    }
    object SIM {
        /**
         * 未检测到SIM卡
         */
        const val NO_SIM_CARD = "No Sim Card"
    }
    object CodeRate {
        /**
         * 断流
         */
        const val BROKEN = "broken"
        /**
         * 未开启码流
         */
        const val NOT_OPEN_STREAM = "notOpenStream"
    }

    object Intercom {
        /**
         * full Duplex
         */
        const val MODE_FULL = "FullDuplex"
        /**
         * Half Duplex
         */
        const val MODE_HALF = "HalfDuplex"
    }

    /**
     * Integer codes sit at 100 and in 191 to 200. RESULT_OTHER_PLAYBACK is negative and falls
     * outside that range.
     */
    object OpenSteamResult {
        const val RESULT_RESTART = 100
        const val RESULT_NOT_OPEN_PLAYBACK = 191
        const val RESULT_NOT_OPEN_AUDIO = 192
        const val RESULT_NOT_OPEN_VIDEO = 193
        const val RESULT_OPENED_AUDIO = 194
        const val RESULT_OPENED_VIDEO = 195
        const val RESULT_NO_RIGHT = 196
        const val RESULT_TIMEOUT = 197
        const val RESULT_NUMBER = 198
        const val RESULT_ERROR = 199
        const val RESULT_OK = 200
        const val RESULT_OTHER_PLAYBACK = -1859583996


        /**
         * openStream code == 198  openStream result

        错误提示为：已经达到最大码流打开数
         */
        const val ERROR_NUMBER = "Exceeded the number of streams opened"

    }

    object Sensitivity {
        const val LOW = "low"
        const val MIDDLE = "middle"
        const val HIGH = "high"

        const val LOWEST = "lowest"
        const val LOWER = "lower"
        const val HIGHEST = "highest"
        const val HIGHER = "higher"

        /**
         * Ordered from high to low, so index 0 is HIGH and index 2 is LOW. The four extra levels
         * declared above are not in this array.
         */
        val SENSITIVE_ARR = arrayOf(HIGH, MIDDLE, LOW)
    }


    object Quality {
        //标清
        const val SD = 1

        //高清
        const val HD = 5

        //超清
        const val LD = 6
    }

    /**
     * Integer codes run from 30000 to 30009. The *_STRING values are text forms that
     * CmdXmlCallback passes through its String result in place of XML.
     */
    object Result {
        //成功
        const val SUCCESS = 30000

        //功能失败
        const val FAILED = 30001
        /**
         * 功能失败，使用String时
         */
        const val FAILED_STRING = "FAILED"


        //超时
        const val TIMEOUT: Int = 30002

        /**
         * 超时，使用String时
         */
        const val TIMEOUT_STRING = "TIMEOUT"

        //离线
        const val OFFLINE: Int = 30003

        //数据解析错误
        const val PARSE_ERROR: Int = 30004

        //空指针
        const val EMPTY: Int = 30005

        //不支持
        const val NOT_SUPPORT: Int = 30006

        //重新获取数据
        const val RE_GET_DATA: Int = 30007

        //低电量
        const val LOW_POWER: Int = 30008

        /**
         * 低电量，使用String时
         */
        const val LOW_POWER_STRING = "LOW_POWER"

        //断流
        const val BROKEN: Int = 30009

    }

    object Type {
        const val METHOD_GET = "GET"
        const val METHOD_POST = "POST"
        const val METHOD_PUT = "PUT"
    }

    /**
     * Type codes are kept as strings, so they must be matched as text, not parsed as numbers.
     */
    object Device {
        /**
         * v3平台 AIOT 设备 - IPC 设备
         */
        const val V3_AIOT_IPC = "11"
        /**
         * v3平台 AIOT 设备 - PHR 设备
         */
        const val V3_AIOT_PHR = "12"

        /**
         * v3平台 AIOT 设备 - PHM 设备
         */
        const val V3_AIOT_PHM = "13"

        /**
         * v3平台 CCTV 设备 - NVR 设备
         */
        const val V3_CCTV_NVR = "15"

        /**
         * v3平台 CCTV 设备 - HVR 设备
         */
        const val V3_CCTV_HVR = "16"

        /**
         * v3平台 4G 设备 - 离线设备
         */
        const val V3_4G_OFFLINE = "17"
    }

    //sdcard 状态码
    object Sdcard {
        const val DISK_STATUS_IDLE = "idle"//空闲
        const val DISK_STATUS_READING = "reading"//读取中
        const val DISK_STATUS_WRITTING = "writting"//写入中
        const val DISK_STATUS_ING = "formatting"//正在格式化
        const val DISK_STATUS_ED = "formatted"//格式化完成
        const val DISK_STATUS_EXCE = "diskexception"//sd卡异常
        const val DISK_STATUS_NO_SD = "nodisk"//无硬盘
        const val DISK_STATUS_READONLY = "readonly"//只读状态
        const val DISK_STATUS_READWRITE = "readwrite"//读写状态
        const val DISK_STATUS_EXCEPTION = "format failure"//格式化失败
        const val DISK_STATUS_REBOOT = "umount failure"//格式化失败,需要重启
        const val DISK_STATUS_BUSY = "device is busy"//设备正忙,稍后再进行操作
        const val DISK_STATUS_UN = "unformatted"// 未格式化
        const val DISK_STATUS_ERROR = "diskerror"//SD卡故障
        const val DISK_STATUS_ATTR_EXCEP_FORMAT = "exceptionneedformat"//需要重新格式化
        const val DISK_STATUS_ATTR_EXCEP_DISK = "exceptionneedChangeDisk"//需要更换SD卡
        const val DISK_STATUS_ATTR_REBOOT = "formatfailedneedreboot"//需要重启设备

        /**
         * These integer categories are separate from the status strings above, and nothing in this
         * object maps one to the other.
         */
        const val TYPE_OK =1
        const val TYPE_NO_FORMAT = 2
        const val TYPE_FORMAT = 3

    }

    /**
     * rtsp地址Stream标签的值
     */
    object Stream {
        const val TYPE_MAIN = "main"
        const val TYPE_SUB = "sub"
    }

    /**
     * 录像模式
     */
    object Record {
        /**
         * 禁用
         */
        const val TYPE_DISABLE = "Disable"

        /**
         * 连续录像
         */
        const val TYPE_SEQUENCE_RECORD = "SequenceRecord"

        /**
         * 事件录像
         */
        const val TYPE_EVENT_RECORD = "EventRecord"
    }

    /**
     * Several constants share the values "auto" and "custom", so a value alone does not tell which
     * setting it belongs to. The field it was read from decides.
     */
    object Ircut {
        /**
         * 日夜切换：一般
         */
        const val MODE_NORMAL_INFRARED = "normal_infrared"

        /**
         * 灯光模式：智能
         */
        const val MODE_INTELLIGENT = "intelligent"

        /**
         * 灯光模式：全彩
         */
        const val MODE_COLOR = "color"

        /**
         * 灯光模式：智能红外
         */
        const val MODE_VAR_INFRARED = "variableinfraredlight"

        /**
         * 灯光模式：智能白光
         */
        const val MODE_VAR_WHITE = "variablewhitelight"


        /**
         * 切换方式：时间段
         */
        const val NORMAL_TIME = "time"

        /**
         * 切换方式：被动
         */
        const val NORMAL_PASSIVE = "passivity"

        /**
         * 切换方式：主动
         */
        const val NORMAL_ACTIVE = "initiative"

        /**
         * 日夜模式：日
         */
        const val NORMAL_DAY = "day"

        /**
         * 日夜模式：夜
         */
        const val NORMAL_NIGHT = "night"


        /**
         * 自定义 - 智能白光：自动
         */
        const val VAR_WHITE_AUTO = "auto"

        /**
         * 自定义 - 智能白光：手动
         */
        const val VAR_WHITE_MANUAL = "custom"

        /**
         * 自定义 - 智能白光 - 手动：定时
         */
        const val VAR_WHITE_MANUAL_TIMING = "timing"

        /**
         * 自定义 - 智能白光 - 手动：阈值
         */
        const val VAR_WHITE_MANUAL_THRESHOLD = "threshold"

        /**
         * 自定义 - 智能红外：自动
         */
        const val VAR_INFRARED_AUTO = "auto"

        /**
         * 自定义 - 智能红外：手动
         */
        const val VAR_INFRARED_MANUAL = "custom"

        /**
         * 全彩模式：自动
         */
        const val COLOR_AUTO = "auto"

        /**
         * 全彩模式：定制方案
         */
        const val COLOR_PLAN = "custom"

        /**
         * 图像模式：正常
         */
        const val IMAGE_MODE_NORMAL = "normal"


        /**
         * 图像模式：车牌模式
         */
        const val IMAGE_MODE_LICENCEPLATE = "licenseplate"

        /**
         * 图像模式：人脸无曝光
         */
        const val IMAGE_MODE_FACE = "facenoexposure"


        /**
         * 彩转黑模式：正相
         */
        const val REVERSE_CLOSE= "positive"

        /**
         * 彩转黑模式：反相
         */
        const val REVERSE_OPEN = "reverse"
    }

    /**
     * Values mix spaces and letter case as written and only match exactly, so for example
     * "monitoring area" and "Deep Water Warning" must keep their spacing.
     */
    object Audio {
        const val AUDIO_Classification = "classification"
        const val AUDIO_CUSTOM = "custom"
        const val AUDIO_ALARM = "alarm"
        const val AUDIO_MONITOR = "monitoring area"
        const val AUDIO_WARN = "warning area"
        const val AUDIO_DANGER = "danger zone"
        const val AUDIO_WELCOME = "welcome"
        const val AUDIO_CUSTOM_CAR = "CarCustom"
        const val AUDIO_PRIVATE = "Private territory"
        const val AUDIO_PARKING = "Private Parking"
        const val AUDIO_NO_PARK = "NotAllowPark"
        const val AUDIO_VALUABLE = "Valuable objects"
        const val AUDIO_OFF_DUTY = "YouHaveOffDuty"
        const val AUDIO_FACE_MASK = "HasFaceMask"
        const val AUDIO_NO_FACE_MASK = "NoFaceMask"
        const val AUDIO_HazardousWaste = "hazardous waste"
        const val AUDIO_RecyclableWaste = "recyclable waste"
        const val AUDIO_HouseholdFoodWaste = "household food waste"
        const val AUDIO_ResidualWaste = "residual waste"
        const val AUDIO_MindPersonalBelongings = "MindPersonalBelongings"
        const val AUDIO_HELP = "Help"
        const val AUDIO_DOG = "dog"
        const val AUDIO_CatchThief = "CatchThief"
        const val AUDIO_DEEPWater = "Deep Water Warning"
        const val AUDIO_HIGH = "High Warning"
        const val AUDIO_CLASSIFICATION_ALL = "ClassificationAll"

        const val DETECT_TARGET_HUMAN = "human"
        const val DETECT_TARGET_CAR = "car"
        const val DETECT_TARGET_PEOPLE = "people"
    }

    /**
     * Each day string has 48 characters, one per half hour going by the DAY and NIGHT comments,
     * and '1' marks an active slot. A Schedule carries seven such strings in timeBlock0 to
     * timeBlock6.
     */
    object TimeSchedule {
        /**
         * No slot is active. getTime puts this on every day left unselected in getTimeList.
         */
        const val ZERO_DAY = "000000000000000000000000000000000000000000000000"
        const val TES_DAY = "000000000000000000000011111111111111110000000000"
        //8:00-20:00
        private const val DAY = "000000000000000011111111111111111111111100000000"
        //20:00-08:00
        private const val NIGHT = "111111111111111100000000000000000000000011111111"

        const val ALL_DAY = "111111111111111111111111111111111111111111111111"

        /**
         * These are range-text forms of ALL_DAY, DAY and NIGHT. Nothing in this object converts
         * between them and the 48-character strings.
         */
        const val ALL_DAY_V2 = "00:00-24:00"

        const val Day_V2 = "08:00-20:00"
        const val Night_V2 = "20:00-08:00"

        /**
         * Carries timeBlockList and allDay over, so the detection plan covers the same week as the
         * schedule.
         */
        fun scheduleToPolygonDetectPlan(schedule: Schedule): PolygonDetectPlan {
            val plan = PolygonDetectPlan()
            plan.timeBlockList = schedule.timeBlockList
            plan.allDay = schedule.allDay
            return plan
        }

        /**
         * A null plan yields all-day blocks with allDay true. A non-null plan falls back field by
         * field the same way, so a plan with blocks but a null allDay is marked all day.
         */
        fun polygonDetectPlanToSchedule(polygonDetectPlan: PolygonDetectPlan?): Schedule {
            val schedule = Schedule()
            schedule.timeBlockList = polygonDetectPlan?.timeBlockList ?: getAllDay().timeBlockList
            schedule.allDay = polygonDetectPlan?.allDay ?: true
            return schedule
        }

        /**
         * RecordPlan receives only the block list, so the schedule's allDay flag is dropped here.
         */
        fun scheduleToObsRecordPlan(schedule: Schedule): RecordPlan {
            var plan = RecordPlan()
            plan.timeBlockList = schedule.timeBlockList
            return plan
        }

        /**
         * A null plan or block list falls back to all-day blocks. Unlike
         * polygonDetectPlanToSchedule, allDay is left at the Schedule default.
         */
        fun obsRecordPlanToSchedule(obsRecordPlan: RecordPlan?): Schedule {
            var schedule = Schedule()
            schedule.timeBlockList = obsRecordPlan?.timeBlockList ?: getAllDay().timeBlockList
            return schedule
        }

        /**
         * Writes the same day string into all seven blocks. allDay stays at the Schedule default,
         * so among the three builders only getAllDay sets it.
         */
        private fun getDefaultDay(day: String): Schedule {
            val schedule = Schedule()
            schedule.timeBlockList = TimeBlockList().apply {
                timeBlock0 = day
                timeBlock1 = day
                timeBlock2 = day
                timeBlock3 = day
                timeBlock4 = day
                timeBlock5 = day
                timeBlock6 = day
            }
            return schedule
        }
        /**
         * Each call builds a fresh Schedule and TimeBlockList, so callers may change the result
         * without affecting later defaults.
         */
        fun getAllDay(): Schedule {
            return getDefaultDay(ALL_DAY).apply { allDay = true }
        }

        fun getDay(): Schedule {
            return getDefaultDay(DAY)
        }

        fun getNight(): Schedule {
            return getDefaultDay(NIGHT)
        }

        /**
         * The Schedule overloads return false for null. Otherwise all seven blocks must equal the
         * template exactly, so a week with DAY on six days and ZERO_DAY on one fails checkDayMode.
         */
        fun checkDayAllMode(schedule: Schedule?): Boolean {
            schedule ?: return false
            return check(schedule, ALL_DAY)
        }

        fun checkDayMode(schedule: Schedule?): Boolean {
            schedule ?: return false
            return check(schedule, DAY)
        }

        fun checkNightMode(schedule: Schedule?): Boolean {
            schedule ?: return false
            return check(schedule, NIGHT)
        }

        /**
         * These overloads run the same exact seven-block tests for a bare TimeBlockList, such as
         * one taken from a plan.
         */
        fun checkDayAllMode(timeBlockList: TimeBlockList?): Boolean {
            timeBlockList ?: return false
            return check(timeBlockList, ALL_DAY)
        }

        fun checkDayMode(timeBlockList: TimeBlockList?): Boolean {
            timeBlockList ?: return false
            return check(timeBlockList, DAY)
        }

        fun checkNightMode(timeBlockList: TimeBlockList?): Boolean {
            timeBlockList ?: return false
            return check(timeBlockList, NIGHT)
        }

        /**
         * A null timeBlockList turns every comparison into null == time, which is false, so such a
         * schedule matches no template.
         */
        private fun check(schedule: Schedule, time: String): Boolean {
            return schedule.timeBlockList?.timeBlock0 == time &&
                    schedule.timeBlockList?.timeBlock1 == time &&
                    schedule.timeBlockList?.timeBlock2 == time &&
                    schedule.timeBlockList?.timeBlock3 == time &&
                    schedule.timeBlockList?.timeBlock4 == time &&
                    schedule.timeBlockList?.timeBlock5 == time &&
                    schedule.timeBlockList?.timeBlock6 == time
        }

        private fun check(timeBlockList: TimeBlockList, time: String): Boolean {
            return timeBlockList.timeBlock0 == time &&
                    timeBlockList.timeBlock1 == time &&
                    timeBlockList.timeBlock2 == time &&
                    timeBlockList.timeBlock3 == time &&
                    timeBlockList.timeBlock4 == time &&
                    timeBlockList.timeBlock5 == time &&
                    timeBlockList.timeBlock6 == time
        }

        /**
         * week must have at least seven entries, read at indexes 0 to 6, and fewer throws
         * IndexOutOfBoundsException. Selected days get time and unselected ones get ZERO_DAY, so
         * with week[2] false, timeBlock2 becomes ZERO_DAY and allDay ends false.
         */
        fun getTimeList(time: String, week: List<Boolean>): Schedule {
            return Schedule().apply {
                timeBlockList = TimeBlockList().apply {
                    timeBlock0 = getTime(time, week[0])
                    timeBlock1 = getTime(time, week[1])
                    timeBlock2 = getTime(time, week[2])
                    timeBlock3 = getTime(time, week[3])
                    timeBlock4 = getTime(time, week[4])
                    timeBlock5 = getTime(time, week[5])
                    timeBlock6 = getTime(time, week[6])
                }
                // allDay only when every day of the week is selected
                var allTrueFlag = true
                // Scans the whole list, so a false eighth entry also clears allDay even though it
                // fills no block.
                for (flag in week) {
                    if (!flag) {
                        allTrueFlag = false
                    }
                }
                allDay = allTrueFlag
            }
        }

        /**
         * Returns the index of the first '1' and one past the last as "start-end" in slot units,
         * so DAY gives "16-40". A string with no '1' makes both lookups -1, giving "-1-0".
         */
        fun getSleepStartAndEnd(timeBlock: String): String {
            return "${timeBlock.indexOf('1')}-${timeBlock.lastIndexOf('1') + 1}"
        }
        /**
         * Halves the slot indexes with integer division: for DAY, 16 and 39 give "8-19". A string
         * with no '1' gives "0-0", since -1 / 2 is 0.
         */
        fun getDetectingStartAndEnd(timeBlock: String): String {
            return "${timeBlock.toCharArray().indexOf('1') / 2}-${timeBlock.toCharArray().lastIndexOf('1') / 2}"
        }
        private fun getTime(time: String, b: Boolean): String {
            return if (b) time else ZERO_DAY
        }
    }
}
