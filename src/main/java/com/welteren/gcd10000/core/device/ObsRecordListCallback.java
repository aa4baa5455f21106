/*
 * OkHttp callback for a day's record query. It parses the body into OBS_FILE entries, keeps a
 * non-empty list as the owner ObsPlayManager's fileList, and gives the listener that list as
 * RecordListVO entries. A failure or a null or empty parse gives null.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.entity.RecordListVO;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.ObsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ObsRecordListCallback implements Callback {
    final ObsRetListener listener;
    final ObsPlayManager owner;


    ObsRecordListCallback(ObsPlayManager owner, ObsRetListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.retObsRecordList(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // string() reads the whole body into memory, and a response body can be consumed only
        // once.
        String responseStr = response.body().string();
        Logger.info("core_", "day result:" + responseStr);
        List<OBS_FILE> dayList = ObsParser.parseFileList(responseStr);
        if (dayList != null && dayList.size() > 0) {
            // Only a non-empty result replaces owner.fileList; otherwise the earlier list stays.
            owner.fileList = dayList;
            List<RecordListVO> lists = ObsParser.filesToRecordList(dayList);
            listener.retObsRecordList(lists);
        } else {
            listener.retObsRecordList(null);
        }
    }
}
