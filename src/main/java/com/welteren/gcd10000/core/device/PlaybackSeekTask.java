/*
 * Moves the open playback stream in session.hHistory to a new time and reports "ok" or "failed".
 * On success it marks the protocol as playing and seeked.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for seeking the playback stream position.
 */
class PlaybackSeekTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String seekTime;
    final P2PNewDevProtocol.DeviceSession session;
    final String deviceId;

    PlaybackSeekTask(P2PNewDevProtocol protocol, String seekTime, P2PNewDevProtocol.DeviceSession session, String deviceId) {
        this.protocol = protocol;
        this.seekTime = seekTime;
        this.session = session;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        // seekTime is read by fixed positions: year 0–3, month 4–5, day 6–7, hour 9–10, minute
        // 12–13 and seconds from 15 to the end. Characters 8, 11 and 14 are skipped as separators,
        // and a shorter or non-numeric string throws.
        int year = Integer.parseInt(seekTime.substring(0, 4));
        int month = Integer.parseInt(seekTime.substring(4, 6));
        int day = Integer.parseInt(seekTime.substring(6, 8));
        int hour = Integer.parseInt(seekTime.substring(9, 11));
        int min = Integer.parseInt(seekTime.substring(12, 14));
        int sec = Integer.parseInt(seekTime.substring(15));

        int result = Protocol_APIs.videoNetClientHistoryStreamPosition(session.hHistory, 2, year, month, day, hour, min, sec);
        if (result == 0) {
            protocol.isPlaying = true;
            protocol.isSeeked = true;
            DevicesManage.getInstance().mSettingListenerByProtocol.retPlaybackSeek(deviceId, "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retPlaybackSeek(deviceId, "failed");
        }
    }
}
