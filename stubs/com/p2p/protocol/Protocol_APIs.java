// Stand-in for the IP-login protocol library (com.p2p.protocol): one camera on the LAN, logged in as any user.
package com.p2p.protocol;

import com.welteren.gcd10000.core.entity.DeviceInfoVO;
import com.welteren.gcd10000.core.entity.NetcfcVO;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.RecordListVO;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Fakes one camera: login fails with -1 only when ip or user is null, each call that hands out a
 * handle takes the next number from one shared counter starting at 1, and queries give fixed
 * device and network details and no recordings.
 */
public class Protocol_APIs {
    private static int nextHandle = 1;

    private static synchronized int handle(int[] out) {
        out[0] = nextHandle++;
        return 0;
    }

    /** Reads the 28-byte local-record frame header (FfmpegIF.P2PtoP6SHead's layout), null if short. */
    public static RealMediaHeader getLocalPlayHead(byte[] b) {
        if (b == null || b.length < 28) return null;
        ByteBuffer in = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
        RealMediaHeader h = new RealMediaHeader();
        h.frametype = in.getInt(0);
        h.frameno = in.getInt(4);
        // Byte 8 is the media type that P2PtoP6SHead writes, so 4 gives codec_id 80 and any other
        // value 78; the pts at bytes 12 to 15 is skipped.
        h.codec_id = b[8] == 4 ? 80 : 78;
        h.resevered[0] = b[9];
        h.tv_sec = in.getInt(16);
        h.tv_msec = in.getInt(20);
        h.media_length = in.getInt(24);
        return h;
    }

    public static int transmitUserLoginInfo(String ip, int port, String user, String password, int[] hUser) {
        return ip == null || user == null ? -1 : handle(hUser);
    }

    public static int videoNetClientUserLogout(int hUser) {
        return 0;
    }

    public static DeviceInfoVO videoNetClientGetDeviceInfo(int hUser) {
        DeviceInfoVO info = new DeviceInfoVO();
        info.szTypeName = "IPC";
        info.channelSize = 1;
        info.szSoftwareVersion = "V1.0.0";
        return info;
    }

    public static NetcfcVO videoNetClientGetNetcfg(int hUser) {
        NetcfcVO net = new NetcfcVO();
        net.type = 1;
        net.ip = 0x7f000001L;
        net.mac = "00:11:22:33:44:55";
        return net;
    }

    public static int videoNetClientGetNetcardInfo(int hUser, int[] count) {
        count[0] = 1;
        return 0;
    }

    public static int videoNetClientRealStreamConnect(int hUser, int channel, int mode, int streamType, int[] hStream) {
        return handle(hStream);
    }

    public static int videoNetClientRealStreamDisconnect(int hStream) {
        return 0;
    }

    public static int videoNetClientStreamMediaCB(int hStream) {
        return 0;
    }

    public static int videoNetClientStreamMediaControl(int hStream, int command) {
        return 0;
    }

    public static int videoNetClientVoiceStreamConnect(int[] hTalk, int hUser) {
        return handle(hTalk);
    }

    public static int videoNetClientVoiceStreamCB(int hTalk) {
        return 0;
    }

    public static int videoNetClientVoiceStreamDisconnect(int hTalk) {
        return 0;
    }

    public static int videoNetClientForceIFrame(int hUser, int channel) {
        return 0;
    }

    public static int videoNetClientPTZControl(int hUser, int channel, int command, int start, int speed) {
        return 0;
    }

    public static int videoNetClientHistoryStreamMultiTypeCreate(int[] hHistory, int hUser, int channel, int y0, int m0, int d0,
            int h0, int mi0, int s0, int y1, int m1, int d1, int h1, int mi1, int s1, int streamType) {
        return handle(hHistory);
    }

    public static int videoNetClientHistoryStreamCB(int hHistory) {
        return 0;
    }

    public static int videoNetClientHistoryStreamPosition(int hHistory, int mode, int y, int m, int d, int h, int mi, int s) {
        return 0;
    }

    /** The camera keeps no recordings: every day is empty. */
    public static int videoNetClientDataExistCheck(int hUser, byte[] month, int[] days) {
        days[0] = 0;
        return 0;
    }

    public static int videoNetClientHistoryStreamQueryConnect(int hUser, int channel, int type, int mode, byte[] start, byte[] end, int[] hQuery) {
        return handle(hQuery);
    }

    public static ArrayList<RecordListVO> videoNetClientHistoryStreamMultiTypeQueryNext(int hQuery) {
        return new ArrayList<>();
    }

    public static int videoNetClientHistoryStreamQueryDisconnect(int hQuery) {
        return 0;
    }
}
