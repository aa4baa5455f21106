/*
 * Fetches a device's server state by id on the IO dispatcher and publishes it through LiveData,
 * while a second coroutine in the same viewModelScope posts null if no answer arrives within 20
 * seconds.
 */
package com.velleno.cmd902lib.helper.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velleno.cmd902lib.cmd.cmd_cgi.CmdServerOffline
import com.velleno.cmd902lib.data.cgi.DeviceStateBean
import com.velleno.cmd902lib.func.CmdLog
import com.velleno.cmd902lib.helper.cap.CapHelperModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ServerStateHelperModel: CapHelperModel() {
    val serverState: MutableLiveData<DeviceStateBean> by lazy {
        MutableLiveData()
    }

    fun getServerState(did: String) {
        // Shared by both coroutines: set on Main once the result is published, read by the timer
        // to decide whether to post null.
        var isReturn = false
        val job = viewModelScope.launch {
            val data = withContext(Dispatchers.IO) {
                CmdServerOffline(mCmdManager, mCmdHandler).getServerState(did)
            }
            CmdLog.log("checkDevice", "服务器检测状态:$data")
            withContext(Dispatchers.Main) {
                isReturn = true
                serverState.value = data
            }
        }
        // Timeout: post null if no result arrived within 20 seconds, then stop the query
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(20 * 1000)
                if (!isReturn) {
                    serverState.postValue(null)
                }
                // Runs whether or not a result came; cancelling an already completed job has no
                // effect.
                job.cancel()
            }
        }
    }

    override val tag: String get() {
        return "ServerStateHelperModel"
    }
}
