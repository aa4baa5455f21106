// Stand-in for vivo push SDK's PushClient: once initialised with the privacy statement agreed, turning push on
// gives this phone a reg id.
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;
import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/**
 * Keeps one shared instance whatever the context; turnOnPush makes a fresh random reg id and
 * reports 0 only after initialize succeeded, else reports 1.
 */
public class PushClient {
    private static final PushClient instance = new PushClient();
    private boolean initialized;
    private String regId;

    public static PushClient getInstance(Context context) {
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (!config.agreePrivacyStatement) throw new VivoPushException("privacy statement not agreed");
        initialized = true;
    }

    public void checkManifest() throws VivoPushException {
    }

    public void turnOnPush(IPushActionListener listener) {
        if (initialized) regId = UUID.randomUUID().toString();
        listener.onStateChanged(initialized ? 0 : 1);
    }

    /** 0: subscribed, 1: not. */
    public void querySubscribeState(IPushActionListener listener) {
        listener.onStateChanged(regId != null ? 0 : 1);
    }

    public void getRegId(IPushQueryActionListener listener) {
        if (regId != null) listener.onSuccess(regId);
        else listener.onFail(1);
    }
}
