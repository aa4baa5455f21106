/*
 * Returns OBS results either as a RecordListVO list or as a whole MULTI_OBS object.
 */
package com.welteren.gcd10000.core.P2PInterface.obs;

import com.welteren.gcd10000.core.entity.MULTI_OBS;
import com.welteren.gcd10000.core.entity.RecordListVO;

import java.util.List;

public interface MultiObsRetListener {
    void retObsRecordList(List<RecordListVO> recordList);

    void multiAll(MULTI_OBS multiObs);
}
