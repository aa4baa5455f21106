// Stand-in for the EasyCam SDK (com.linkwil.easycamsdk): no EasyCam devices here; init and suspend do nothing.
package com.linkwil.easycamsdk;

public class EasyCamApi {
    private static final EasyCamApi instance = new EasyCamApi();

    public static EasyCamApi getInstance() {
        return instance;
    }

    public int init() {
        return 0;
    }

    public int SetRecordSuspended(int handle, boolean suspended) {
        return 0;
    }
}
