// Stand-in for HeyTap (OPPO) push SDK (HeytapPushManager): init gives this phone a register id.
package com.heytap.msp.push;

import android.content.Context;

import java.util.UUID;

public class HeytapPushManager {
    private static String registerId;

    public static void init(Context context, boolean debug) {
        // A random UUID is set at once, where the HeyTap SDK gets the id from the push server
        // after registering.
        registerId = UUID.randomUUID().toString();
    }

    public static String getRegisterID() {
        return registerId;
    }
}
