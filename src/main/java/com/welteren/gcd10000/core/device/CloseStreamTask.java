/*
 * Disconnects one live stream by its handle and reports the outcome for requestId through the
 * protocol listener as "ok" or "failed".
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for closing a media stream.
 */
class CloseStreamTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final int handle;
    final P2PNewDevProtocol.DeviceSession session;
    final String streamKey;
    final String deviceId;
    final String requestId;

    CloseStreamTask(P2PNewDevProtocol protocol, int handle, P2PNewDevProtocol.DeviceSession session,
                    String streamKey, String deviceId, String requestId) {
        this.protocol = protocol;
        this.handle = handle;
        this.session = session;
        this.streamKey = streamKey;
        this.deviceId = deviceId;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        int ret = Protocol_APIs.videoNetClientRealStreamDisconnect(handle);
        if (ret == 0) {
            // The stream key leaves session.hStreams only after a successful disconnect. On
            // failure the entry stays, so the handle is still stored for the key.
            session.hStreams.remove(streamKey);
            DevicesManage.getInstance().mSettingListenerByProtocol.retCloseStream(deviceId, requestId, "ok");
        } else {
            // Failure is reported with the same device and request ids, so the caller can match
            // either result to its request.
            DevicesManage.getInstance().mSettingListenerByProtocol.retCloseStream(deviceId, requestId, "failed");
        }
    }
}
