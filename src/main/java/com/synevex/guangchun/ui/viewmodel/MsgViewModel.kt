/*
 * Reads and updates push-message rows and subscription rows in the app's Room database on the IO
 * dispatcher. Results are published through lazily created LiveData fields, one per query, which
 * screens observe. Every job runs in viewModelScope, so it is cancelled when the view model is
 * cleared. Values are sent with postValue because they are produced off the main thread. A
 * progress ticker shares timeFlag and progressPause with stopProgress, and getSubList returns its
 * result through a callback on the main dispatcher instead of LiveData.
 */
package com.synevex.guangchun.ui.viewmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevex.guangchun.base.BaseAppViewModel
import com.synevex.guangchun.base.BaseKtActivity
import com.synevex.guangchun.room.GuangChunDatabase
import com.synevex.guangchun.room.push.PushBean
import com.synevex.guangchun.room.sub.SubBean
import com.synevex.guangchun.ui.module.msg.MsgDetailActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MsgViewModel : BaseAppViewModel() {

    val msgCountList by lazy { MutableLiveData<List<PushBean>>() }
    /**
     * Posts every push row exactly as findAll returns it, with no filtering or sorting.
     */
    fun getMsgCountList(context: Context) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val listBean =
                    GuangChunDatabase.getDatabaseInstance(context).pushDao.findAll()
                msgCountList.postValue(listBean)
            }
        }
    }

    val allSubBeanState by lazy { MutableLiveData<List<SubBean>>() }
    fun getAllSubBean(context: Context?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // With a null context nothing is queried or posted, so observers keep whatever
                // value they already had.
                context?.let {
                    val subBean = GuangChunDatabase.getDatabaseInstance(it).subDao.querySub()
                    allSubBeanState.postValue(subBean)
                }
            }
        }
    }

    val subBeanState by lazy { MutableLiveData<SubBean?>() }
    fun getSubBeanByDid(context: Context?, did: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                context?.let {
                    val subBean = GuangChunDatabase.getDatabaseInstance(it).subDao.querySubByDid(did)
                    subBeanState.postValue(subBean)
                }
            }
        }
    }

    val delMsgState by lazy { MutableLiveData<Boolean>() }
    /**
     * Deletes one did at a time. If any deletion throws, the deletions already done are not undone
     * here and false is posted. An empty list posts true without touching the database.
     */
    fun delAllMsg(context: Context, dids: List<String>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val pushDao = GuangChunDatabase.getDatabaseInstance(context).pushDao
                    dids.forEach {
                        pushDao.deletePush(it)
                    }
                    delMsgState.postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    delMsgState.postValue(false)
                }
            }
        }
    }

    fun readBean(context: Context, pushBean: PushBean) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val pushDao = GuangChunDatabase.getDatabaseInstance(context).pushDao
                pushDao.updatePush(pushBean)
                // Sent only after updatePush returns, so any receiver that reloads on
                // "update_push" sees the written row.
                context.sendBroadcast(Intent("update_push"))
            }
        }
    }

    val msgList by lazy { MutableLiveData<List<PushBean>>() }
    fun getMsgList(activity: BaseKtActivity, did: String, event: String, time: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val pushDao = GuangChunDatabase.getDatabaseInstance(activity).pushDao
                    val listBean = when {
                        // time is a "yyyy-MM-dd" day: the list ends with that day's last second
                        event.isEmpty() -> {
                            pushDao.queryPushByDid(did, "$time 24:00:00")
                        }

                        // events "100" and "203" are listed together
                        event == "100" || event == "203" -> {
                            pushDao.queryPushByDidAndEventTwo(did, "100", "203", time)
                        }

                        else -> {
                            pushDao.queryPushByDidAndEvent(did, event, time)
                        }
                    }
                    // Only the chosen day's rows: the event queries' lower bound lets later days through.
                    // A fresh mutable copy is posted so observers never hold the list the DAO
                    // returned.
                    msgList.postValue(listBean.filter { it.time.startsWith(time) }.toMutableList())
                } catch (e: Exception) {
                    // Null, rather than an empty list, lets observers tell a failed query from a
                    // day with no messages.
                    msgList.postValue(null)
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Pausing skips the post but not the delay, so the counter holds its value and resumes from
     * there.
     */
    var progressPause = false
    /**
     * Token of the current progress run. Each running loop continues only while this still equals
     * the time it was started with.
     */
    var timeFlag = 0L
    val progressState by lazy { MutableLiveData<Int>() }

    // Posts an increasing counter every 100 ms until timeFlag changes
    fun startProgress(time: Long) {
        // Set before launching, so the new loop sees its own token. Example: after
        // startProgress(5), a call to startProgress(7) makes the first loop fail its check at its
        // next pass and exit, while the second loop counts on its own.
        timeFlag = time
        // Local to each call, so every run restarts from 1.
        var progress = 0
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                while (this@MsgViewModel.timeFlag == time) {
                    if (!progressPause)
                        // Pre-increment makes 1 the first posted value. With 100 ms ticks and no
                        // pause, 10 is reached after about one second.
                        progressState.postValue(++progress)
                    delay(100L)
                }
            }
        }
    }

    fun stopProgress() {
        // Replacing the token ends the running loop at its next check. The 0 posted next resets
        // observers immediately.
        timeFlag=0
        progressState.postValue(0)
    }

    val readAllState by lazy { MutableLiveData<Int>() }
    fun readAllBean(context: MsgDetailActivity, did: String, time: String, event: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val pushDao = GuangChunDatabase.getDatabaseInstance(context).pushDao
                // Whatever the chosen DAO update returns is posted unchanged to readAllState.
                val rule = if (event.isEmpty()) {
                    pushDao.updateAllReadByTime(did, time)
                } else {
                    pushDao.updateAllReadByEventTime(did, time, event)
                }
                readAllState.postValue(rule)
            }
        }
    }

    fun getSubList(activity: Activity, username: String, callback : (List<SubBean>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val subDao = GuangChunDatabase.getDatabaseInstance(activity).subDao
                val querySubByAccount = subDao.querySubByAccount(username)
                // Only the callback runs on Main, so it can touch views while the query itself
                // stays on IO.
                withContext(Dispatchers.Main) {
                    callback(querySubByAccount)
                }
            }
        }
    }
}
