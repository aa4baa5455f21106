package com.velleno.blelibrary;

/**
 * 防止用户实例化此类
 */
public final class R {

    private R() {
    }
}
