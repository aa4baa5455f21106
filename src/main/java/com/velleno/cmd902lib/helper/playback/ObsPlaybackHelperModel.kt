package com.velleno.cmd902lib.helper.playback

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.velleno.cmd902lib.cmd.cmd_cgi.CmdPlayback
import com.velleno.cmd902lib.cmd.result.RecordMonthBean
import com.velleno.cmd902lib.helper.cap.CapHelperModel

import kotlinx.coroutines.launch

class ObsPlaybackHelperModel:CapHelperModel() {

    /**
     * Created on first access, so observers and posts from any helper instance share this one
     * LiveData.
     */
    val obsRecordMonthState by lazy {
        MutableLiveData<RecordMonthBean>()
    }
    /**
     * Queries the record info of a month and posts it to [obsRecordMonthState].
     * @param did String
     * @param year Int
     * @param month Int
     * @param size Int
     */
    fun getRecordInfoByMonth(
        did:String,
        year: Int,
        month: Int,
        size: Int)
    {
        // Runs in viewModelScope, so the query is cancelled when the view model is cleared and
        // nothing is posted after that.
        viewModelScope.launch {
            val playbackCmd =
                CmdPlayback(mCmdManager, mCmdHandler)
            val data=playbackCmd.getObsRecordInfoByMonth(did,year,month,size)
            // postValue rather than setValue, since the coroutine may not resume on the main
            // thread; rapid repeated queries can coalesce to the last result.
            obsRecordMonthState.postValue(data)
        }
    }
}
