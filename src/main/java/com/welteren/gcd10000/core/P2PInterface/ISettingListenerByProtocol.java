/*
 * Callback contract for devices reached by IP login. Every call passes did first, and replies
 * arrive already typed: DeviceInfoVO, NetcfcVO, RecordListVO lists, int status and quality, and
 * channel strings. Unlike the string-and-serial callbacks that ReceiveSettingListener implements,
 * none of these carries a command serial number.
 */
package com.welteren.gcd10000.core.P2PInterface;

import com.welteren.gcd10000.core.DevRetCallback;
import com.welteren.gcd10000.core.entity.DeviceInfoVO;
import com.welteren.gcd10000.core.entity.NetcfcVO;
import com.welteren.gcd10000.core.entity.RecordListVO;

import java.util.ArrayList;

/**
 * 经协议(IP 登录)设备返回的结果回调
 */
public interface ISettingListenerByProtocol {
    void vRetGetDeviceStatus(String did,int u_online);
    void retAuth(String did,int result, String szUser);
    void retDeviceInfo(String did,DeviceInfoVO deviceInfo);
    void retDeviceCap(String did,String support_mask);
    void retSetDeviceQuality(String did,String channel,String result);
    void retGetDeviceQuality(String did,String channel,int quality);
    void retOpenStream(String did,String channel, String result);
    void retCloseStream(String did,String channel, String result);
    void retAudioStart(String did,String channel, String result);
    void retAudioStop(String did,String channel, String result);
    void retGetRecordInfoByMonth(String did,int u32Month, String result);
    void retGetRecordinfoByDay(String did,ArrayList<RecordListVO> recordinfoByDay, String result);
    /**
     * This overload also carries the caller's GetRecordInfoByDayListener, so an implementer can
     * answer that one request directly.
     */
    void retGetRecordinfoByDay(String did, ArrayList<RecordListVO> recordinfoByDay, String result, DevRetCallback.GetRecordInfoByDayListener listener);
    void retPlaybackStart(String did,String result);
    void retPlaybackClose(String did,String result);
    void retPlaybackSeek(String did,String result);
    void getNetcfg(String did,NetcfcVO mNetcfg, String result);
    void getNetcardInfo(String did,int type, String result);
}
