/*
 * Runs one round of UDP device discovery at a time. shaking first ends any earlier round, then
 * opens a broadcast socket, takes the optional multicast lock and hands the socket to a background
 * thread. search sends one SEARCH datagram and posts each reply's text to the handler until
 * searchTime runs out or the socket is closed. stopShaking closes the socket, which makes the
 * blocked receive throw and ends the loop, and then releases the lock.
 */
package com.welteren.gcd10000.core.shake;

import android.net.wifi.WifiManager;
import android.os.Handler;

import com.welteren.gcd10000.core.util.Logger;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

/**
 * 局域网搜索设备：向 searchHost:SEARCH_PORT 广播搜索包，设备以 JSON(含 DID、firmVersion)应答，
 * 每条应答以 what=18 发给 handler，一轮搜索(searchTime)结束时发 what=17。
 */
public class ShakeManager {
    public static final int MSG_FOUND = 18, MSG_ROUND_END = 17, SEARCH_PORT = 8600;
    private static final byte[] SEARCH = "SEARCH".getBytes(StandardCharsets.UTF_8);
    /** 搜索目标地址，默认局域网广播 */
    public static String searchHost = "255.255.255.255";
    private static ShakeManager instance;
    private Handler handler;
    private long searchTime = 10000;
    private WifiManager.MulticastLock lock;
    private DatagramSocket socket;

    public static synchronized ShakeManager getInstance() {
        if (instance == null) instance = new ShakeManager();
        return instance;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setLock(WifiManager.MulticastLock lock) {
        this.lock = lock;
    }

    public synchronized void shaking() {
        stopShaking();
        try {
            DatagramSocket s = new DatagramSocket();
            s.setBroadcast(true);
            // The short timeout lets the loop recheck the deadline and the closed flag at least
            // every 200 ms.
            s.setSoTimeout(200);
            socket = s;
            if (lock != null) lock.acquire();
            // The thread keeps its own socket reference, so a later shaking that replaces the
            // field does not redirect this round.
            new Thread(() -> search(s), "ShakeManager").start();
        } catch (Exception e) {
            Logger.error("shake_", "shaking " + e);
        }
    }

    private void search(DatagramSocket s) {
        long end = System.currentTimeMillis() + searchTime;
        byte[] buf = new byte[2048];
        try {
            s.send(new DatagramPacket(SEARCH, SEARCH.length, InetAddress.getByName(searchHost), SEARCH_PORT));
            while (!s.isClosed() && System.currentTimeMillis() < end) {
                DatagramPacket packet = new DatagramPacket(buf, buf.length);
                try {
                    s.receive(packet);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                // buf is reused by every receive, so the text is copied out before the next packet
                // overwrites it.
                post(MSG_FOUND, new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            Logger.debug("shake_", "search end " + e);
        }
        // Only the round that is still current posts the round end. A round replaced by shaking or
        // stopped by stopShaking stays silent.
        if (socket == s) post(MSG_ROUND_END, null);
    }

    private void post(int what, Object obj) {
        // The handler is copied to a local so that the null check and the send see the same
        // handler.
        Handler h = handler;
        if (h != null) h.obtainMessage(what, obj).sendToTarget();
    }

    public synchronized void stopShaking() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
        if (lock != null && lock.isHeld()) lock.release();
    }
}
