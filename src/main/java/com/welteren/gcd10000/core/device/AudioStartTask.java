/*
 * Opens a two-way voice stream on a logged-in session and starts the audio sending thread. The
 * talk handle is kept in session.hTalk, so AudioStopTask can later close the same stream.
 */
package com.welteren.gcd10000.core.device;

import com.p2p.protocol.Protocol_APIs;

/**
 * Task for starting audio talk connection.
 */
class AudioStartTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final String deviceId;

    AudioStartTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session, String deviceId) {
        this.protocol = protocol;
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        int[] talk = new int[1];
        // The native call writes the new talk handle into talk[0]. Nothing is stored and no thread
        // is started unless it returns 0.
        int result = Protocol_APIs.videoNetClientVoiceStreamConnect(talk, session.hUser);
        if (result == 0) {
            session.hTalk = talk[0];
            Protocol_APIs.videoNetClientVoiceStreamCB(talk[0]);
            Protocol_APIs.videoNetClientStreamMediaControl(talk[0], 1);
            // The flag is set before the sending thread is created and started.
            protocol.isSendingAudio = true;

            protocol.sendAudioThread = protocol.new SendAudioThread();
            protocol.sendAudioThread.setName("ThreadSendAudio_" + deviceId);
            protocol.sendAudioThread.start();
        }
    }
}
