// Stand-in for Xiaomi's push SDK message (MiPushMessage), passed to the app in the "key_message" extra.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushMessage implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }
}
