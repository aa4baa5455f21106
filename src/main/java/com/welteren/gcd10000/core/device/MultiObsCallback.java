/*
 * OkHttp callback for a multi-record query. It parses the body with ObsParser and merges the
 * parsed record map into the owner's recordMap. It gives the listener a RecordListVO list built
 * from the merge entries and then the full parsed result, or gives it null when there are no
 * entries.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.MultiObsRetListener;
import com.welteren.gcd10000.core.entity.MULTI_OBS;
import com.welteren.gcd10000.core.entity.RecordListVO;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.ObsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class MultiObsCallback implements Callback {
    final MultiObsRetListener listener;
    final ObsManager owner;

    MultiObsCallback(ObsManager owner, MultiObsRetListener listener) {
        this.owner = owner;
        this.listener = listener;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A transport failure reaches the listener as a null list, the same signal used for an
        // empty result.
        listener.retObsRecordList(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        Logger.info("core_", "day result:" + responseStr);
        MULTI_OBS ret = ObsParser.parseMultiObs(responseStr);
        // The merge into recordMap happens before, and regardless of, the listener check below.
        owner.recordMap.putAll(ret.recordMap);
        if ((listener != null)) {
            List<MULTI_OBS.OBS_MERGE> list = ret.listMerge;
            // multiAll is called only after retObsRecordList, and only when there is at least one
            // merge entry.
            if (list != null && list.size() > 0) {
                List<RecordListVO> lists = ObsParser.mergesToRecordList(ret.listMerge);
                listener.retObsRecordList(lists);
                listener.multiAll(ret);
            } else {
                listener.retObsRecordList(null);
            }
        }
    }
}
