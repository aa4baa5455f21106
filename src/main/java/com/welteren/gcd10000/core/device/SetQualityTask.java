/*
 * Changes the live stream quality of one channel by disconnecting the stream stored under
 * streamKey and reconnecting it with a new stream type. The new handle replaces the old one in
 * session.hStreams, and the type is recorded in session.eMediaType. The outcome goes to
 * retSetDeviceQuality for requestId.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for changing stream quality by closing and reopening the stream.
 */
class SetQualityTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final P2PNewDevProtocol.DeviceSession session;
    final String streamKey;
    final int quality;
    final String channel;
    final String requestId;

    SetQualityTask(P2PNewDevProtocol protocol, P2PNewDevProtocol.DeviceSession session,
                   String streamKey, int quality, String channel, String requestId) {
        this.protocol = protocol;
        this.session = session;
        this.streamKey = streamKey;
        this.quality = quality;
        this.channel = channel;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // If this disconnect fails, the old handle stays in hStreams and nothing is reconnected.
        int newRet = Protocol_APIs.videoNetClientRealStreamDisconnect(session.hStreams.get(streamKey));
        if (newRet == 0) {
            session.hStreams.remove(streamKey);
            // Quality 6 selects stream type 1; any other value, for example 3, selects 4.
            int streamType = (quality == 6) ? 1 : 4;
            int[] streamHandle = new int[1];
            // The connect result is checked, so a failed connect or a handle of 0 is reported as
            // failed and never stored or used.
            int connectRet = Protocol_APIs.videoNetClientRealStreamConnect(session.hUser, Integer.parseInt(channel), 1, streamType, streamHandle);
            if (connectRet != 0 || streamHandle[0] == 0) {
                DevicesManage.getInstance().mSettingListenerByProtocol.retSetDeviceQuality(requestId, channel, "failed");
                return;
            }

            // Stored only after a successful connect; the media callback and start control then
            // follow on the new handle.
            session.hStreams.put(streamKey, streamHandle[0]);
            session.eMediaType.put(channel, streamType);
            Protocol_APIs.videoNetClientStreamMediaCB(streamHandle[0]);
            Protocol_APIs.videoNetClientStreamMediaControl(streamHandle[0], 1);

            DevicesManage.getInstance().mSettingListenerByProtocol.retSetDeviceQuality(requestId, channel, "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retSetDeviceQuality(requestId, channel, "failed");
        }
    }
}
