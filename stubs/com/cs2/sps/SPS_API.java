// Stand-in for the CS2 SPS library (native SPS_API): nothing to set up here.
package com.cs2.sps;

public class SPS_API {
    public static int CS2_SPS_Initialize() {
        return 0;
    }

    public static int CS2_SPS_DeInitialize() {
        return 0;
    }
}
