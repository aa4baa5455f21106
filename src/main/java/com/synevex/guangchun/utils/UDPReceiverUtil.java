/*
 * One shared instance owns at most one listening UDP socket. searching closes any previous socket,
 * binds the new port and starts a thread that forwards each datagram as text to the handler.
 * stopSearching closes the socket, which ends that thread. Both methods are synchronized, so a
 * restart and a stop cannot interleave.
 */
package com.synevex.guangchun.utils;

import android.os.Handler;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.charset.StandardCharsets;

/**
 * 二维码配网时在本机端口上接收设备发来的 UDP 消息（JSON，含 ip、DID、qrKey），
 * 每条以 what=18 发给 handler。
 */
public class UDPReceiverUtil {
    public static final int MSG_RECEIVE = 18;
    private static final UDPReceiverUtil instance = new UDPReceiverUtil();
    private DatagramSocket socket;

    public static UDPReceiverUtil getInstance() {
        return instance;
    }

    public synchronized void searching(Handler handler, int port) {
        stopSearching();
        try {
            // If binding fails, for example because the port is in use, the exception is printed,
            // no thread starts and socket stays null.
            final DatagramSocket s = new DatagramSocket(port);
            socket = s;
            new Thread(() -> {
                // The buffer is reused, and each datagram is copied into a String before the next
                // receive. Datagrams longer than 2048 bytes are cut to the buffer.
                byte[] buffer = new byte[2048];
                // The loop tests its own socket s rather than the field, so an old thread stops
                // only when its own socket closes.
                while (!s.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        s.receive(packet);
                        String msg = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
                        // The handler gets what MSG_RECEIVE with the text as obj, on the handler's
                        // own thread.
                        handler.obtainMessage(MSG_RECEIVE, msg).sendToTarget();
                    } catch (Exception e) {
                        // Any failure ends the loop, including receive throwing because
                        // stopSearching closed the socket, which is the normal stop path.
                        s.close();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void stopSearching() {
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
