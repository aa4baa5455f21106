package com.velleno.cmd902lib;

/**
 * 防止用户实例化此类
 */
public final class R {

    private R() {
    }
}
