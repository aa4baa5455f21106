/*
 * OkHttp callback that only reports whether the response parsed into a non-empty
 * Integer-to-OBS_FILE map. The parsed map is discarded and nothing is stored on the owner.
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

class ObsFileMapCallback implements Callback {
    final ObsRetListener listener;
    final ObsManager owner;

    ObsFileMapCallback(ObsManager owner, ObsRetListener listener) {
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
        Logger.info("core_", "IFrame resutl:" + responseStr);
        Map<Integer, OBS_FILE> fileMap = ObsParser.parseFileMap(responseStr);
        // With a null listener, the response is logged and parsed, and then nothing else happens.
        if ((listener != null)) {
            if (fileMap != null && fileMap.size() > 0) {
                // The OBS_FILE passed on is freshly constructed and carries no data from the map.
                OBS_FILE obs_file = new OBS_FILE();
                listener.retObsFile(obs_file);
            } else {
                listener.retObsFile(null);
            }
        }
    }
}
