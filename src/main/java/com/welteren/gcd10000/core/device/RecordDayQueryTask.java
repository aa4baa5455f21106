/*
 * Lists all recordings of one channel over one whole day. It opens a history query from 000000 to
 * 235959 of that day, reads it page by page into one list, reports the list as "ok" and then
 * closes the query.
 */
package com.welteren.gcd10000.core.device;

import com.welteren.gcd10000.core.entity.RecordListVO;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.p2p.protocol.Protocol_APIs;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Task for querying recording information by day.
 */
class RecordDayQueryTask implements Runnable {

    final P2PNewDevProtocol protocol;
    final String channelText;
    final String year;
    final String month;
    final String day;
    final P2PNewDevProtocol.DeviceSession session;
    final String requestId;

    RecordDayQueryTask(P2PNewDevProtocol protocol, String channelText, String year, String month,
                       String day, P2PNewDevProtocol.DeviceSession session, String requestId) {
        this.protocol = protocol;
        this.channelText = channelText;
        this.year = year;
        this.month = month;
        this.day = day;
        this.session = session;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        // The channel index is the position of the first '1' in channelText. For example "0010"
        // gives 2, and text without a '1' gives -1.
        int tempCh = channelText.indexOf("1");
        // Year, month and day are zero-padded into a 14-digit timestamp. For example, year 7,
        // month 3 and day 9 become "00070309000000".
        String daySt = String.format(Locale.ENGLISH, "%04d%02d%02d000000", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));
        String dayEnd = String.format(Locale.ENGLISH, "%04d%02d%02d235959", Integer.valueOf(year), Integer.valueOf(month), Integer.valueOf(day));

        int[] hHisQuery = new int[1];
        int ret = Protocol_APIs.videoNetClientHistoryStreamQueryConnect(session.hUser, tempCh, 1, 1, daySt.getBytes(), dayEnd.getBytes(), hHisQuery);
        if (ret == 0) {
            ArrayList<RecordListVO> pklist;
            ArrayList<RecordListVO> recordList = new ArrayList<>();
            do {
                pklist = Protocol_APIs.videoNetClientHistoryStreamMultiTypeQueryNext(hHisQuery[0]);
                recordList.addAll(pklist);
            } while (pklist.size() >= 128);
            DevicesManage.getInstance().mSettingListenerByProtocol.retGetRecordinfoByDay(requestId, recordList, "ok", null);
            // Disconnect runs after the listener callback. On the failure branch no query handle
            // exists to close.
            Protocol_APIs.videoNetClientHistoryStreamQueryDisconnect(hHisQuery[0]);
        } else {
            DevicesManage.getInstance().mSettingListenerByProtocol.retGetRecordinfoByDay(requestId, null, "failed", null);
        }
    }
}
