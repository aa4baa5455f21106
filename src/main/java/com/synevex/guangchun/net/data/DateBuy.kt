/*
 * Value type for a purchased device record with payment, signing and current plan fields; remain
 * arrives as nullable text and is parsed only when asked.
 */
package com.synevex.guangchun.net.data

data class DateBuy(
    val code: Int,
    val deviceId: String?,
    val did: String,
    val due: Boolean?,
    val remain: String?,
    val orderId: String,
    val payWay: Int,
    val signStatus: Int,
    val hideRenew: Int,
    val operateType: Int,
    val currentPayWay: Int,
    val currentValidTime: Int,
    val currentVideoType: String?,
    val currentCycleTime: Int,
){
    // 0 when remain is missing or not a number
    fun getRemainInt() = try {
        // For example "12" gives 12, while "1.5" or "abc" throw NumberFormatException, which the
        // catch turns into 0.
        remain?.toInt() ?: 0
    }catch (e:Exception){
        0
    }

    /**
     * Differs from the generated data class text only by wrapping did and orderId in single
     * quotes.
     */
    override fun toString(): String {
        return "DateBuy(code=$code, deviceId=$deviceId, did='$did', due=$due, remain=$remain, " +
                "orderId='$orderId', payWay=$payWay, signStatus=$signStatus, hideRenew=$hideRenew, " +
                "operateType=$operateType, currentPayWay=$currentPayWay, currentValidTime=$currentValidTime, " +
                "currentVideoType=$currentVideoType, currentCycleTime=$currentCycleTime)"
    }
}
