/*
 * Adapts an okhttp Callback to ObsNetCallback. Transport errors become onFail(-1), and any
 * response, whatever its HTTP status, goes unchanged to onSuccess.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.P2PInterface.obs.ObsNetCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands an okhttp response to an ObsNetCallback; a failed call reports -1.
 */
class NetCallbackAdapter implements Callback {
    final ObsPlayManager owner;
    final ObsNetCallback callback;

    NetCallbackAdapter(ObsPlayManager owner, ObsNetCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.onFail(-1);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response is passed on unread, so the callback owns reading and closing its body.
        callback.onSuccess(response);
    }
}
