/*
 * Holds only the network result codes 1001 and 1002.
 */
package com.velleno.pushcore.pushcore;

/**
 * 常用常量定义
 */
public class PushConstants {

    public final static int NET_ERROR = 1001;
    public final static int NET_SUCCESS = 1002;

}
