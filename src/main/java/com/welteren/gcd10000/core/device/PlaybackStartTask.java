/*
 * Opens a recorded playback stream for a channel and time range, registers its callback, starts it
 * and maps the history handle to streamKey. If the requested start is not at midnight, it then
 * seeks there through protocol.playbackSeek. Every failure path reports "failed" for requestId.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for starting a playback stream.
 */
class PlaybackStartTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String startTime;
    final String endTime;
    final P2PNewDevProtocol.DeviceSession session;
    final int channel;
    final int streamType;
    final String streamKey;
    final String requestId;

    PlaybackStartTask(P2PNewDevProtocol protocol, String startTime, String endTime,
                      P2PNewDevProtocol.DeviceSession session, int channel, int streamType,
                      String streamKey, String requestId) {
        this.protocol = protocol;
        this.startTime = startTime;
        this.endTime = endTime;
        this.session = session;
        this.channel = channel;
        this.streamType = streamType;
        this.streamKey = streamKey;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // Uses the same fixed-position format as the seek task, with characters 8, 11 and 14
        // skipped as separators. For example, hour 08, minute 05 and second 30 are read from
        // positions 9–10, 12–13 and 15 onward.
        int startYear = Integer.parseInt(startTime.substring(0, 4));
        int startMonth = Integer.parseInt(startTime.substring(4, 6));
        int startDay = Integer.parseInt(startTime.substring(6, 8));
        int startHour = Integer.parseInt(startTime.substring(9, 11));
        int startMin = Integer.parseInt(startTime.substring(12, 14));
        int startSec = Integer.parseInt(startTime.substring(15));

        int endYear = Integer.parseInt(endTime.substring(0, 4));
        int endMonth = Integer.parseInt(endTime.substring(4, 6));
        int endDay = Integer.parseInt(endTime.substring(6, 8));
        int endHour = Integer.parseInt(endTime.substring(9, 11));
        int endMin = Integer.parseInt(endTime.substring(12, 14));
        int endSec = Integer.parseInt(endTime.substring(15));

        int[] hisHandle = new int[1];
        // The start hour, minute and second are passed as 0, so the stream opens at the start of
        // startDay. The real start time of day is reached by the seek below.
        int result = Protocol_APIs.videoNetClientHistoryStreamMultiTypeCreate(hisHandle, session.hUser, channel,
                startYear, startMonth, startDay, 0, 0, 0,
                endYear, endMonth, endDay, endHour, endMin, endSec, streamType);

        if (result == 0) {
            // Stored before the callback check, so session.hHistory holds the new handle even when
            // registering the callback fails.
            session.hHistory = hisHandle[0];
            result = Protocol_APIs.videoNetClientHistoryStreamCB(hisHandle[0]);
            if (result == 0) {
                protocol.isPlaying = true;
                protocol.isPlaybackStarted = true;
                Protocol_APIs.videoNetClientStreamMediaControl(hisHandle[0], 1);
                protocol.historyStreamKeys.put(hisHandle[0], streamKey);
                DevicesManage.getInstance().mSettingListenerByProtocol.retPlaybackStart(requestId, "ok");
                // Example: a start time of day of 08:05:30 gives startHour 8, so the seek runs
                // after "ok" was already sent. A start of 00:00:00 needs no seek because the
                // stream already opens at midnight.
                if (startHour != 0 || startMin != 0 || startSec != 0) {
                    protocol.playbackSeek(requestId, startTime);
                }
            } else {
                DevicesManage.getInstance().mSettingListenerByProtocol.retPlaybackStart(requestId, "failed");
            }
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retPlaybackStart(requestId, "failed");
        }
    }
}
