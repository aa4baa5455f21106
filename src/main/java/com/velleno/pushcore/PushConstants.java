/*
 * Holds shared constants for the push code: int result codes, list keys, subscribe and unsubscribe
 * action names, push agent names, device-prefix and check keys, and the DPS server setting. Only
 * DPS_SERVER is not final, so it can be reassigned at runtime, and every later read of the static
 * field sees the new value.
 */
package com.velleno.pushcore;

/**
 * 常用常量定义
 */
public class PushConstants {

    /**
     * Result codes run consecutively from 1001 to 1010; a new code needs an unused value to stay
     * distinct from these.
     */
    public final static int NET_ERROR = 1001;
    public final static int NET_SUCCESS = 1002;
    public final static int INIT_SUCCESS = 1003;
    public final static int INIT_FAIL = 1004;
    public final static int CHK_SUCCESS = 1005;
    public final static int CHK_TOKEN_DISABLE = 1006;
    public final static int CHK_NO_SUBER = 1007;
    public final static int CHK_ERROR = 1008;
    public final static int CHK_TOKEN_INVALID =1009;
    public final static int RET_200 =1010;

    /**
     * JSON 数组
     */
    public final static String SUB_JSON_ARRAY = "sub_json_array";
    public final static String SUB_LIST = "sub_list";
    public final static String PUSH_ACT_SUB = "Subscribe";
    public static final String PUSH_ACT_UNSUB = "UnSubscribe";

    public static final String AG_DPS = "DPS";
    public static final String AG_FCM = "FCM";
    public static final String AG_HW = "Huawei";
    public static final String AG_OP = "OPPO";
    public static final String AG_VV = "VIVO";
    public static final String AG_XM = "MI";

    public static final String TOKEN_SAVE_NAME = "sub_token";

    public static final String DID_BOTC = "BOTC";
    public static final String DID_BOTE = "BOTE";
    public static final String DID_GZ = "GZ";

    public static final String CHECK_DID = "CK_DID";

    public static final String CHECK_PLATFORM = "CK_PLATFORM";
    public static final String CHECK_PLATFORM_AIPN= "CK_AIPN";
    public static final String CHECK_PLATFORM_WIPN= "CK_WIPN";
    public static final String CHECK_PLATFORM_BOTC= "CK_BOTC";
    public static final String CHECK_PLATFORM_BOTE= "CK_BOTE";
    public static final String CHECK_PLATFORM_GZ= "CK_GZ";

    /**
     * These codes are negative, so they cannot collide with the 1001–1010 range above.
     */
    public static final int AIPN_TOKEN_INVALID = -120;
    public static final int AIPN_TOKEN_DISABLE = -118;
    public static final int NO_SPS = -40;
    public static final String WIPN_CHK_ERROR_INFO = "chk_error";
    public static final String WIPN_TOKEN_INVALID = "";
    public static final String WIPN_TOKEN_DISABLE = "";
    /** DPS 服务器地址（设置项）：默认为代码给定的地址 */
    public static String DPS_SERVER = "203.0.113.10";
}
