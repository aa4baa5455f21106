/*
 * Handles the okhttp reply to an I-frame query. The first parsed file is stored in owner.curFile
 * and then passed to the listener; a failed call or an empty list both reach the listener as null.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsRetListener;
import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.ObsParser;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for the I-frame query: the first file returned holds the I-frame to play from and
 * becomes the owner's current file.
 */
class IFrameQueryCallback implements Callback {
    final ObsPlayManager owner;
    final ObsRetListener listener;

    IFrameQueryCallback(ObsPlayManager owner, ObsRetListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A network failure leaves owner.curFile untouched and reports null, just as an empty
        // result does.
        listener.retObsFile(null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String responseStr = response.body().string();
        Logger.info("core_", "IFrame result:" + responseStr);
        List<OBS_FILE> files = ObsParser.parseFileList(responseStr);
        // curFile is assigned before the listener runs, so the listener can read owner.curFile and
        // get the same file it was handed.
        owner.curFile = files.isEmpty() ? null : files.get(0);
        listener.retObsFile(owner.curFile);
    }
}
