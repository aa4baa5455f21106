/*
 * OkHttp callback that merges a parsed Integer-to-OBS_FILE map into the owner's fileMap. It then
 * tells the listener whether that map holds any entries, passing a freshly constructed OBS_FILE to
 * mean yes and null to mean no.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.ObsParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ObsFileCallback implements Callback {
    final ObsRetListener listener;
    final ObsManager owner;

    ObsFileCallback(ObsManager owner, ObsRetListener listener) {
        this.owner = owner;
        this.listener = listener;

    }

    @Override
    public void onFailure(Call call, IOException e) {
        listener.retObsFile(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        Map<Integer, OBS_FILE> fileMap = ObsParser.parseFileMap(responseStr);
        // putAll adds new keys and replaces the values of existing keys with this response's
        // entries.
        owner.fileMap.putAll(fileMap);
        Logger.info("core_", "IFrame resutl:" + responseStr + " size:" + owner.fileMap.size());
        // The test reads the accumulated fileMap, not this response, so an empty response still
        // reports success when earlier entries exist.
        if (listener != null && owner.fileMap.size() > 0) {
            OBS_FILE obs_file = new OBS_FILE();
            listener.retObsFile(obs_file);
        } else {
            listener.retObsFile(null);
        }
    }
}
