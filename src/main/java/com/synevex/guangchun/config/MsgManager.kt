/*
 * Groups push messages by device id into per-device totals, unread counts and a time, and reports
 * the overall unread total to registered callbacks. setMsgList rebuilds the whole table from a
 * list and drops items for devices that CameraManager does not know. It then notifies every
 * observer. The getters read that table until the next rebuild or clear.
 */
package com.synevex.guangchun.config

import com.synevex.guangchun.room.push.PushBean

object MsgManager {
    private val msgCountList = mutableMapOf<String, PushCountBean>()
    private val msgChangeObserver = mutableMapOf<String, (Int) -> Unit>()

    fun isNotEmpty(): Boolean {
        return msgCountList.isNotEmpty()
    }

    fun isEmpty(): Boolean {
        return msgCountList.isEmpty()
    }

    /**
     * Example: three pushes for device A, two of them unread, give count 3 and unRead 2, and
     * observers receive 2. The stored time comes from the last item for that device in list order,
     * not necessarily the newest one.
     */
    fun setMsgList(list: List<PushBean>) {
        msgCountList.clear()
        var unReadTotal = 0
        list.forEach {
            if (CameraManager.havDevice(it.did)) {
                var pushCountBean = msgCountList[it.did]
                if (pushCountBean==null){
                    // The counters start at zero so that the increments below also count this
                    // first item.
                    pushCountBean = PushCountBean(it.did, 0, 0, it.time)
                }
                pushCountBean.count = pushCountBean.count + 1
                pushCountBean.time = it.time
                if (!it.isRead) {
                    pushCountBean.unRead = pushCountBean.unRead + 1
                    unReadTotal++
                }
                msgCountList[it.did] = pushCountBean
            }
        }
        // This runs even when the list is empty or the unread total is zero.
        notifyMsgChangeListener(unReadTotal)
    }

    fun getMsgCountList(): List<PushCountBean> {
        return msgCountList.values.toMutableList()
    }

    fun getMsgCount(did: String): PushCountBean? {
        return msgCountList[did]
    }

    private fun notifyMsgChangeListener(unReadTotal: Int) {
        msgChangeObserver.forEach {
            it.value.invoke(unReadTotal)
        }
    }

    /**
     * Registering again with the same key replaces the earlier callback.
     */
    fun registerMsgChangeObserver(key: String, run: (Int) -> Unit) {
        msgChangeObserver[key] = run
    }

    /**
     * Observers are not notified here, so the last unread total they received stays unchanged.
     */
    fun clear() {
        msgCountList.clear()
    }

    data class PushCountBean(val did: String, var count: Int, var unRead: Int, var time: String)
}
