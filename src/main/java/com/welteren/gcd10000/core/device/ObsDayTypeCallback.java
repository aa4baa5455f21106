/*
 * OkHttp callback that parses a day's file list with ObsParser. A non-empty result is stored as
 * the owner ObsPlayManager's fileList and passed to the listener as RecordListVO entries. A null
 * or empty parse and a transport failure both give the listener null.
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

class ObsDayTypeCallback implements Callback {
    final ObsRetListener listener;
    final ObsPlayManager owner;

    ObsDayTypeCallback(ObsPlayManager owner, ObsRetListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures and empty results look the same to the listener.
        listener.retObsRecordList(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        Logger.info("core_", "day type return:" + responseStr);
        List<OBS_FILE> list = ObsParser.parseFileList(responseStr);
        // owner.fileList is replaced only on a non-empty result, so an empty response leaves the
        // previous list in place.
        if (list != null && list.size() > 0) {
            owner.fileList = list;
            List<RecordListVO> lists = ObsParser.filesToRecordList(list);
            listener.retObsRecordList(lists);
        } else {
            listener.retObsRecordList(null);
        }
    }
}
