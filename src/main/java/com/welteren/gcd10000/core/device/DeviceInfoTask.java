/*
 * Fetches the device information record for the session's login handle, caches it on the session
 * and passes it to the protocol listener.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.DeviceInfoVO;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for retrieving device information.
 */
class DeviceInfoTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;

    DeviceInfoTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session) {
        this.protocol = protocol;
        this.session = session;
    }

    @Override
    public void run() {
        DeviceInfoVO deviceInfoVO = Protocol_APIs.videoNetClientGetDeviceInfo(session.hUser);
        // A null result leaves the cached session.deviceInfoVO unchanged and sends no callback, so
        // the listener hears nothing on failure.
        if (deviceInfoVO != null) {
            session.deviceInfoVO = deviceInfoVO;
            DevicesManage.getInstance().mSettingListenerByProtocol.retDeviceInfo(session.did, deviceInfoVO);
        }
    }
}
