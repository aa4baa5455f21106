/*
 * Reads the device network configuration through the session's login handle and hands it to the
 * listener. A null result from the native call is reported as "failed" with a null configuration,
 * so the listener must handle null.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.NetcfcVO;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for retrieving network configuration from device.
 */
class NetcfgTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final String deviceId;

    NetcfgTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session, String deviceId) {
        this.protocol = protocol;
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // No status code is returned here; a null configuration is the failure signal this code
        // checks.
        NetcfcVO netcfc = Protocol_APIs.videoNetClientGetNetcfg(session.hUser);
        if (netcfc != null) {
            DevicesManage.getInstance().mSettingListenerByProtocol.getNetcfg(deviceId, netcfc, "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.getNetcfg(deviceId, null, "failed");
        }
    }
}
