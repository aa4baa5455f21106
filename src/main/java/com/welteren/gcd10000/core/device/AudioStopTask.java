/*
 * Closes the voice stream whose handle AudioStartTask stored in session.hTalk, calling the media
 * control with 2 before disconnecting.
 */
package com.welteren.gcd10000.core.device;

import com.p2p.protocol.Protocol_APIs;

/**
 * Task for stopping audio talk connection.
 */
class AudioStopTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;

    AudioStopTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session) {
        this.protocol = protocol;
        this.session = session;
    }

    @Override
    public void run() {
        Protocol_APIs.videoNetClientStreamMediaControl(session.hTalk, 2);
        Protocol_APIs.videoNetClientVoiceStreamDisconnect(session.hTalk);
        // -1 marks that the session holds no open talk handle.
        session.hTalk = -1;
    }
}
