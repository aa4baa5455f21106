// Stand-in for the NDT library's network info struct (native st_NDT_NetInfo).
package com.ndt.ppcs_api;

public class st_NDT_NetInfo {
    public int bServerHelloAck;

    public String getLanIP() {
        return "127.0.0.1";
    }

    public int getLanPort() {
        return 0;
    }

    public String getWanIP() {
        return "127.0.0.1";
    }

    public int getWanPort() {
        return 0;
    }
}
