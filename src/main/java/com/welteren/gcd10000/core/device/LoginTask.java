/*
 * Logs in to a device addressed by its id string. On success it creates a DeviceSession holding
 * the login handle and credentials, registers it in protocol.sessions and reports the result
 * through retAuth.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for connecting/logging in to a device.
 */
class LoginTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String deviceId;
    final String userName;
    final String password;

    LoginTask(P2PNewDevProtocol protocol, String deviceId, String userName, String password) {
        this.protocol = protocol;
        this.deviceId = deviceId;
        this.userName = userName;
        this.password = password;
    }

    @Override
    public void run() {
        // The port is the text after the last ':', so colons earlier in the address part do not
        // split it. For example "PPPPPPhost:8000" gives the address "host" and the port 8000.
        int ix = deviceId.lastIndexOf(":");
        // the address starts after a 6-character prefix and ends before the last ':'
        String deviceIp = deviceId.substring(6, ix);
        String devicePort = deviceId.substring(ix + 1);

        int[] loginHandle = new int[1];
        // Integer.parseInt throws NumberFormatException if the port text is not a number, before
        // any login is attempted.
        int ret = Protocol_APIs.transmitUserLoginInfo(deviceIp, Integer.parseInt(devicePort), userName, password, loginHandle);
        if (ret == 0) {
            P2PNewDevProtocol.DeviceSession deviceSession = protocol.new DeviceSession();
            deviceSession.did = deviceId;
            deviceSession.ip = deviceIp.getBytes();
            deviceSession.port = Integer.parseInt(devicePort);
            deviceSession.hUser = loginHandle[0];
            deviceSession.userName = userName;
            deviceSession.password = password;

            // The session is registered before retAuth is called, so a listener reacting to "ok"
            // can already find it by deviceId.
            protocol.sessions.put(deviceId, deviceSession);
            DevicesManage.getInstance().mSettingListenerByProtocol.retAuth(deviceId, ret, "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retAuth(deviceId, ret, "failed");
        }
        // Runs after either branch, so the pending entry for deviceId is cleared whether the login
        // succeeded or failed.
        protocol.pendingLogins.remove(deviceId);
    }
}
