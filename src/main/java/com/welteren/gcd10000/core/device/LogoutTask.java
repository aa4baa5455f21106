/*
 * Logs the session out on the device and drops the session from protocol.sessions only if the
 * native logout returns 0. No result is reported to any listener.
 */
package com.welteren.gcd10000.core.device;

import com.p2p.protocol.Protocol_APIs;

/**
 * Task for logging out from a device.
 */
class LogoutTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final String deviceId;

    LogoutTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session, String deviceId) {
        this.protocol = protocol;
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        int ret = Protocol_APIs.videoNetClientUserLogout(session.hUser);
        if (ret == 0) {
            protocol.sessions.remove(deviceId);
        }
    }
}
