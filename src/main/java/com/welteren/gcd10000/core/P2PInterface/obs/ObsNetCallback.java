/*
 * Outcome of an OBS request: either the OkHttp Response or an int code.
 */
package com.welteren.gcd10000.core.P2PInterface.obs;

import okhttp3.Response;

public interface ObsNetCallback {
    void onSuccess(Response response);

    void onFail(int code);
}
