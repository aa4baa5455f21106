package com.velleno.httplib;

public final class R {
    private R(){

    }
}
