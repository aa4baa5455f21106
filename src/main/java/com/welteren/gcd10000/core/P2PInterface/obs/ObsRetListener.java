/*
 * OBS results for a query: a month summary string, one OBS_FILE, or a RecordListVO list.
 */
package com.welteren.gcd10000.core.P2PInterface.obs;

import com.welteren.gcd10000.core.entity.OBS_FILE;
import com.welteren.gcd10000.core.entity.RecordListVO;

import java.util.List;

public interface ObsRetListener {
    void getInfoByMonth(String queryResultInfo);

    void retObsFile(OBS_FILE obs_file);

    void retObsRecordList(List<RecordListVO> recordList);
}
