/*
 * Callers fill the public static fields first. On every call, subscribe copies them into WiPNSDK's
 * statics and its AG_Name field before delegating, so the latest values always apply. enablePush
 * instead passes the same values as arguments and leaves WiPNSDK's fields untouched.
 */
package com.velleno.pushcore.aipn;

import android.os.Handler;

import com.velleno.pushcore.WiPNSDK;

/**
 * AiPN 推送订阅：订阅参数放在静态字段中，命令经 WiPNSDK 的通道发往订阅服务器
 */
public class AiPNSDK {
    public static String g_APPName = "";
    public static String LANG = "";
    public static String AG_Name = "";
    public static String sub_token = "";
    private static final AiPNSDK instance = new AiPNSDK();

    public static AiPNSDK getInstance() {
        return instance;
    }

    /**
     * 设置订阅序列号与 subKey；WiPN 通道不携带 key，这里只检查两者都有。1 表示成功
     */
    public int setSubscribeKey(String did, String sn, String key) {
        // did is never used, and a null sn or key throws NullPointerException instead of returning
        // -1.
        return sn.isEmpty() || key.isEmpty() ? -1 : 1;
    }

    /**
     * 订阅或退订 did（阻塞）；结果以 what=1002 成功 / 1001 失败和 PushMsgModel 发给 handler
     */
    public void subscribe(Handler handler, String did, boolean sub) {
        WiPNSDK.gAPP_Name = g_APPName;
        WiPNSDK.LANG = LANG;
        WiPNSDK.sub_token = sub_token;
        WiPNSDK.getInstance().AG_Name = AG_Name;
        WiPNSDK.getInstance().subOrUnSub(handler, did, sub);
    }

    public int enablePush(String did) {
        return WiPNSDK.getInstance().enablePush(AG_Name, g_APPName, sub_token, did, true);
    }
}
