package com.synevex.guangchun.ui.dialog

/**
 * Holds one log entry with title, content, timestamp, tag and level. compareTo compares times in
 * reverse, so sorting puts the newest entry first.
 */
class LogBean(val title:String,val content:String,val time: Long,val tag: String,val level: Int):Comparable<LogBean> {
    override fun compareTo(other: LogBean): Int {
        return other.time.compareTo(time)
    }

    override fun toString(): String {
        return "LogBean(type=$title, content='$content', time=$time, tag='$tag', level=$level)"
    }


}
