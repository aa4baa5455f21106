/*
 * Drives one timed PTZ move: it picks a command code from the action name, sends it as a start,
 * sleeps, then sends the same code as a stop. protocol.isPtzRunning stays true for the whole span.
 */
package com.welteren.gcd10000.core.device;

import com.p2p.protocol.Protocol_APIs;

/**
 * Task for performing a PTZ control action with timed execution.
 *
 * <ul>
 *   <li>Submits two PTZ commands: start-move and stop-move.</li>
 *   <li>Sleeps for the given duration between the start and stop commands.</li>
 * </ul>
 */
class PtzControlTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String action;
    final P2PNewDevProtocol.DeviceSession session;
    final String channel;
    final String speed;
    final String durationMs;

    PtzControlTask(P2PNewDevProtocol protocol, String action,
                   P2PNewDevProtocol.DeviceSession session, String channel,
                   String speed, String durationMs) {
        this.protocol = protocol;
        this.action = action;
        this.session = session;
        this.channel = channel;
        this.speed = speed;
        this.durationMs = durationMs;
    }

    @Override
    public void run() {
        protocol.isPtzRunning = true;

        // Action names are compared case-sensitively with equals. 21 is also the fallback, so any
        // action not listed below moves like "up".
        int cmdType = 21;
        if (action.equals("up")) {
            cmdType = 21;
        } else if (action.equals("down")) {
            cmdType = 22;
        } else if (action.equals("left")) {
            cmdType = 23;
        } else if (action.equals("right")) {
            cmdType = 24;
        } else if (action.equals("zoomin")) {
            cmdType = 11;
        } else if (action.equals("zoomout")) {
            cmdType = 12;
        } else if (action.equals("focus_near")) {
            cmdType = 13;
        } else if (action.equals("focus_far")) {
            cmdType = 14;
        }

        // Start moving
        Protocol_APIs.videoNetClientPTZControl(session.hUser, Integer.parseInt(channel),
                cmdType, 1, Integer.parseInt(speed));
        // Wait for specified duration
        try {
            // The duration text is parsed as milliseconds, so for example "500" holds the move for
            // about half a second.
            Thread.sleep(Long.parseLong(durationMs));
        } catch (InterruptedException e) {
            // An interruption ends the wait early but is not rethrown, so the stop command below
            // is still sent.
            e.printStackTrace();
        }
        // Stop moving
        Protocol_APIs.videoNetClientPTZControl(session.hUser, Integer.parseInt(channel),
                cmdType, 0, Integer.parseInt(speed));

        // Cleared only after the stop command returns.
        protocol.isPtzRunning = false;
    }
}
