/*
 * Reads how many network cards the device has and passes the count to the listener with "ok". When
 * the native call does not return 0, it reports a count of 0 with "failed".
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for retrieving NIC count information from device.
 */
class NetcardInfoTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final String deviceId;

    NetcardInfoTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session, String deviceId) {
        this.protocol = protocol;
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // Single-element array used as an out parameter that the native call fills with the card
        // count.
        int[] count = new int[1];
        int result = Protocol_APIs.videoNetClientGetNetcardInfo(session.hUser, count);
        if (result == 0) {
            DevicesManage.getInstance().mSettingListenerByProtocol.getNetcardInfo(deviceId, count[0], "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.getNetcardInfo(deviceId, 0, "failed");
        }
    }
}
