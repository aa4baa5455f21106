// Stand-in for the CS2 PPCS library's session info (com.p2p.pppp_api): fields the app reads.
package com.p2p.pppp_api;

public class st_PPCS_Session {
    public int mode;
    public byte searchCode;
    public int skipDeviceRelay;
    public String remoteIP = "127.0.0.1";
}
