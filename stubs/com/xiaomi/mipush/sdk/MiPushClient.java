// Stand-in for Xiaomi's push SDK (MiPushClient): registering gives this phone a reg id.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {
    private static String regId;

    public static void registerPush(Context context, String appId, String appKey) {
        // Set at once, ignoring both keys; the real SDK registers asynchronously over the network.
        regId = UUID.randomUUID().toString();
    }

    public static String getRegId(Context context) {
        return regId;
    }
}
