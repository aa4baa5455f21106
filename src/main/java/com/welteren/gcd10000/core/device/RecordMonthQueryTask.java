/*
 * Asks the device which days hold recordings, using a query string built from prefix and suffix.
 * It reports the integer the native call writes into dateDays[0], or -1 with "failed" when the
 * call does not return 0.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

/**
 * Task for querying recording information by month.
 */
class RecordMonthQueryTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String prefix;
    final String suffix;
    final P2PNewDevProtocol.DeviceSession session;
    final String requestId;

    RecordMonthQueryTask(P2PNewDevProtocol protocol, String prefix, String suffix,
                         P2PNewDevProtocol.DeviceSession session, String requestId) {
        this.protocol = protocol;
        this.prefix = prefix;
        this.suffix = suffix;
        this.session = session;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The two parts are joined with no separator, then sent as bytes in the platform default
        // charset.
        String did = prefix + suffix;
        int[] dateDays = new int[1];
        int ret = Protocol_APIs.videoNetClientDataExistCheck(session.hUser, did.getBytes(), dateDays);
        if (ret == 0) {
            DevicesManage.getInstance().mSettingListenerByProtocol.retGetRecordInfoByMonth(requestId, dateDays[0], "ok");
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retGetRecordInfoByMonth(requestId, -1, "failed");
        }
    }
}
