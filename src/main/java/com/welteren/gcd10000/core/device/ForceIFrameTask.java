/*
 * Asks the device to send an I-frame on one channel of the logged-in session. The native result is
 * not checked and nothing is reported back.
 */
package com.welteren.gcd10000.core.device;

import com.p2p.protocol.Protocol_APIs;

/**
 * Task for forcing an I-frame from the device.
 */
class ForceIFrameTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final int channel;

    ForceIFrameTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session, int channel) {
        this.protocol = protocol;
        this.session = session;
        this.channel = channel;
    }

    @Override
    public void run() {
        Protocol_APIs.videoNetClientForceIFrame(session.hUser, channel);
    }
}
