// Stand-in for the camera on the LAN: answers ShakeManager's search packet with the camera's JSON description.
package camera;

import com.p2p.pppp_api.PPCS_APIs;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** Listens on 127.0.0.1:port; every packet is answered with {"DID", "firmVersion", "ip"}. */
public class LanSearchCamera implements AutoCloseable {
    private final DatagramSocket socket;

    public LanSearchCamera(int port) throws Exception {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true); // a second build on this machine may stand in for the camera too: either answers alike
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[256];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    socket.receive(in);
                    byte[] reply = ("{\"DID\":\"" + PPCS_APIs.cameraDid + "\",\"firmVersion\":\"V1.0.0\",\"ip\":\"127.0.0.1\"}")
                            .getBytes(StandardCharsets.UTF_8);
                    socket.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                } catch (Exception e) {
                    return;
                }
            }
        }, "LanSearchCamera");
        t.setDaemon(true);
        t.start();
    }

    /**
     * The camera has read the set-up QR code ("...&K=key&A=iphex+porthex", the port's two bytes swapped), joined the
     * Wi-Fi and tells the phone, at 127.0.0.1, its DID, address and the key.
     */
    public static void joinByQr(String qr) throws Exception {
        String key = qr.replaceAll(".*&K=([a-z]+)&.*", "$1"), hex = qr.substring(qr.lastIndexOf('+') + 1);
        byte[] msg = ("{\"DID\":\"" + PPCS_APIs.cameraDid + "\",\"ip\":\"127.0.0.1\",\"qrKey\":\"" + key + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket s = new DatagramSocket()) {
            s.send(new DatagramPacket(msg, msg.length, InetAddress.getLoopbackAddress(),
                    Integer.parseInt(hex.substring(2) + hex.substring(0, 2), 16)));
        }
    }

    @Override
    public void close() {
        socket.close();
    }
}
