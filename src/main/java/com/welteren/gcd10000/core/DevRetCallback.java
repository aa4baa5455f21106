/*
 * Groups two callback interfaces: one gets a wake-up result per device id, the other gets a day's
 * RecordListVO list or a failure code.
 */
package com.welteren.gcd10000.core;

import com.welteren.gcd10000.core.entity.RecordListVO;

import java.util.List;

public class DevRetCallback {
    //定时唤醒结果回调
    public interface GetWakeupStateListener{
        void onWakeUpResult(String did, int ret_code);
    }

    //录像文件回调
    public interface GetRecordInfoByDayListener{
        void onSuccess(List<RecordListVO> recordListVOList);
        void onFail(String resultCode);
    }
}
