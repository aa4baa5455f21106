/*
 * Holds the broadcast action strings the library listens for, each built by appending a suffix to
 * the shared PACKAGE_NAME prefix.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd;

public class Actions {

    public static final String PACKAGE_NAME = "com.welteren.gcd10000.";

    public static final String GET_DEVICES_STATE = PACKAGE_NAME + "GET_DEVICES_STATE";
    /**
     * CmdManager sends intents with this action down the HTTP-reply XML path; it uses any other
     * action directly as a callback key.
     */
    public static final String GET_SET_CONFIG_BY_HTTP = PACKAGE_NAME + "GET_SET_CONFIG_BY_HTTP";


    /**
     * 返回网络配置信息
     */
    public static final String RET_GET_NETCFG = PACKAGE_NAME + "RET_GET_NETCFG";
    /**
     * 返回认证信息
     */
    public static final String RET_AUTH = PACKAGE_NAME + "RET_AUTH";
    /**
     * 返回网卡信息
     */
    public static final String RET_GET_NETCARD_INFO = PACKAGE_NAME + "RET_GET_NETWORK_INFO";

}
