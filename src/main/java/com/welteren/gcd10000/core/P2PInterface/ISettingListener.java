/*
 * Declares the callbacks that report a device's reply to a command. Each method receives the
 * device id and the reply, and the implementing class decides what to do with it. Besides the
 * string-plus-serial form, some methods take an int status, raw byte arrays or a listener from
 * DevRetCallback. Two methods, retRemoteImageDownloadFinish and retLocalPlaybackFinish, take no
 * arguments. The short value is the only field that ties a string reply to the command that asked
 * for it.
 */
package com.welteren.gcd10000.core.P2PInterface;

import com.welteren.gcd10000.core.DevRetCallback;

/**
 * Raw protocol callbacks; most pass the payload as a string together with the short serial
 * number of the command being answered.
 */
public interface ISettingListener {

	 /**
	  * Here the short argument is named channels rather than serial, so an implementation should
	  * not treat it as a command serial.
	  */
	 void getChannelList(String did, String type, short channels)

			;

	 /**
	  * Upgrade start, factory reset and reboot replies share the same shape: the reply text and
	  * the serial of the command.
	  */
	 void startUpgrade(String did,String type, short serial);

	 void resumeFactory(String did,String type, short serial);

	 void remoteReboot(String did,String type, short serial);

	 /**
	  * The four vRet callbacks carry a single int and no serial, so a receiver cannot pair them
	  * with a specific command by serial.
	  */
	 void vRetGetDeviceStatus(String did,int status);

	 void vRetGetWakeupStatus(String did,int status);

	 void vRetGetDeviceServerStatus(String did,int status);

	 void vRetGetDeviceServerOffline(String did,int offlineSeconds);

	 /**
	  * Motion and email settings come as get and set pairs, and each reply carries its own serial.
	  */
	 void getMotion(String did,String type, short serial);

	 void setMotion(String did,String type, short serial);

	 void getEmailSetting(String did,String type, short serial);

	 void setEmailSetting(String did,String type, short serial);

	 void getSetConfigByHttp(String did,String type, short serial);

	 /**
	  * This method passes the payload as bytes, together with h, w and a short channel in place of
	  * a serial.
	  */
	 void getScreenShotByHttp(String did,byte[] type, int h, int w, short channel);

	 /**
	  * retAuth and retAuthV2 have identical signatures, so an implementation can send both through
	  * the same handling.
	  */
	 void retAuth(String did,String result, short serial);

	 //返回和retAuth接口相同
	 void retAuthV2(String did,String result, short serial);

	 /**
	  * Device info, capability, quality, stream and audio replies all take the same did, result
	  * and serial parameters. result is the raw reply string.
	  */
	 void retDeviceInfo(String did,String result, short serial);

	 void retDeviceCap(String did,String result, short serial);

	 void retSetDeviceQuality(String did,String result, short serial);

	 void retGetDeviceQuality(String did,String result, short serial);

	 void retOpenStream(String did,String result, short serial);

	 void retCloseStream(String did,String result, short serial);

	 void retAudioStart(String did,String result, short serial);

	 void retAudioStop(String did,String result, short serial);

	 /**
	  * The snapshot payload arrives as a byte array rather than a string, and it still carries a
	  * serial.
	  */
	 void retSnapshot(String did,byte[] type, short serial);

	 /**
	  * 一个月有录像的情况下查询录像数据回调
	  */
	 void retGetRecordInfoByMonth(String did,String result, short serial);

	 /**
	  * 获取当天的录像信息
	  */
	 void retGetRecordinfoByDay(String did,String result, short serial);

	/**
	 * This overload of the day-record callback takes a GetRecordInfoByDayListener in place of a
	 * serial. An implementation can therefore hand the outcome to onSuccess with a RecordListVO
	 * list, or to onFail with a code.
	 */
	void retGetRecordinfoByDay(String did, String result, DevRetCallback.GetRecordInfoByDayListener listener);

	 /**
	  * 录像回放开始的回调
	  */
	 void retPlaybackStart(String did,String result, short serial);

	 /**
	  * 录像回放停止的回调
	  */
	 void retPlaybackClose(String did,String result, short serial);

	 /**
	  * Seek replies use the same did, result and serial shape as playback start and close.
	  */
	 void retPlaybackSeek(String did,String result, short serial);

	 /**
	  * Network configuration get and set replies, and netcard info, arrive as raw strings with a
	  * serial.
	  */
	 void getNetcfg(String did,String result, short serial);

	 void setNetcfg(String did,String result, short serial);

	 void getNetcardInfo(String did,String result, short serial);

	 /**
	  * Event subscribe, unsubscribe and notify replies share the string-plus-serial shape.
	  */
	 void retEventSub(String did,String type, short serial);

	 void retEventUnSub(String did,String type, short serial);

	 void retMsgNotify(String did,String type, short serial);

	 /**
	  * message and messageEx take a short msg_type instead of a serial, and messageEx names its
	  * string json_msg.
	  */
	 void message(String did,String msg, short msg_type);

	 void messageEx(String did,String json_msg, short msg_type);

	 /**
	  * The PTZ normal, preset, cruise, capability and track replies each keep their own method but
	  * use the same parameters.
	  */
	 void retPTZNormal(String did,String type, short serial);

	 void retPTZPreset(String did,String type, short serial);

	 void retPTZCruise(String did,String type, short serial);

	 void retPTZCap(String did,String type, short serial);

	 void retPTZTrack(String did,String type, short serial);

	 /**
	  * In retTooManyClient the string parameter is named msg rather than type or result.
	  */
	 void retTooManyClient(String did, String msg, short serial);

	 /**
	  * Device time and OSD replies come as get and set pairs with a serial.
	  */
	 void retGetDeviceTime(String did,String type, short serial);

	 void retSetDeviceTime(String did,String type, short serial);

	 void setOSD(String did,String type,short serial);

	 void getOSD(String did,String type,short serial);

	/**
	 * 获取设备wifi信息
	 */
	 void getWifiInfo(String did,String type, short serial);


	/**
	 * 设置设备WIFI信息
	 */
	 void setWifiInfoV2(String did,String type, short serial);

	/**
	 * 设置设备WIFI信息
	 */
	 void setWifiInfo(String did,String type, short serial);

	/**
	 *设置通道信息
	 */
	 void setChannelList(String did,String type, short length);

	/**
	 * 通道状态列表
	 */
	 void getChanelStatusList(String did,String type,short length);

	/**
	 * 回放控制回调
	 */
	 void retPlaybackCtl(String did,String type, short serial);

	/**
	 * 设备回放文件组合回调
	 */
	 void retPlaybackInsert(String did,String type, short serial);

	/**
	 * 设备回放文件移除回调
	 */
	 void retPlaybackRemove(String did,String type, short serial);

	/**
	 * 清除设备回放文件
	 */
	 void retPlaybackManageChannel(String did,String type, short serial);

	/**
	 * 获取设备编码信息
	 */
	 void getCodecCfg(String did,String type, short serial);

	/**
	 * 设置设备编码信息
	 */
	 void setCodecCfg(String did,String type, short serial);

	/**
	 * 获取设备版本号
	 */
	 void getDeviceVersion(String did,String type, short serial);

	/**
	 * 进入设备AP模式的SSID和密码回调
	 */
	 void enterAPMode(String did,String type, short serial);

	/**
	 * 获取到设备下的AP列表
	 */
	 void getAPList(String did,String type, short serial);

	/**
	 * 获取夏令时时间
	 */
	 void getDST(String did,String type, short serial);

	/**
	 * 设置夏令时时间
	 */
	 void setDST(String did,String type, short serial);

	/**
	 * 获取摄像头的镜像模式
	 */
	 void getMirrorMode(String did,String type,short serial);

	/**
	 * 设置摄像头的镜像模式
	 */
	 void setMirrorMode(String did,String type, short serial);

	/**
	 * 获取设备列表
	 */
	 void getDetectedDeviceList(String did,String type, short serial);

	/**
	 * 语音播报返回
	 */
	 void speak(String did,String type, short serial);

	/**
	 * 开始对讲返回
	 */
	 void startTalk(String did,String type, short serial);

	/**
	 * 停止对讲返回
	 */
	 void stopTalk(String did,String type, short serial);

	/**
	 * 获取灯光（光敏灯）设置
	 */
	 void getLight(String did,String type, short serial);

	/**
	 * 设置灯光（光敏灯）设置
	 */
	 void setLight(String did,String type, short serial);

	/**
	 * 获取报警提示音设置（设备蜂鸣器报警设置）
	 */
	 void getVencPrompt(String did,String type,short serial);

	/**
	 * 设置报警提示音设置
	 */
	 void setVencPrompt(String did,String type, short serial);

	/**
	 * 返回设备定时录像
	 */
	 void retGetRecordSchedule(String did,String type, short serial);

	/**
	 * 设置设备定时录像
	 */
	 void retSetRecordSchedule(String did,String type, short serial);

	/**
	 * 获取到平台通道的数据收发状态列表
	 */
	 void retClientStreamList(String did,String type,short serial);

	/**
	 * 升级返回
	 */
	 void setDeviceUpdate(String did,String type,short serial);

	/**
	 * 停止升级回调
	 */
	 void stopUpgrade(String did,String type, short serial);

	/**
	 * 获取升级状态回调
	 */
	 void getUpgradeStatus(String did,String type, short serial);

	/**
	 * 设备下载文件返回
	 */
	 void retDownload(String did,String type, short serial);

	/**
	 * 开始远程图片下载
	 */
	 void retStartDownload(String did,String type,short serial);

	/**
	 * 结束远程图片下载
	 */
	 void retStopDownload(String did,String type,short serial);

	/**
	 * 远程图片下载完成回调
	 */
	 void retRemoteImageDownloadFinish();

	/**
	 * 本地回放结束
	 */
	 void retLocalPlaybackFinish();

	/**
	 * 获取设备SD卡信息
	 */
	 void retGetSDcardInfo(String did,String type, short serial);

	/**
	 * 格式化SD卡
	 */
	 void retFormatSDcard(String did,String type, short serial);

	/**
	 * 获取设备SD卡格式化进度
	 */
	 void retGetSDcardFormattingProcess(String did,String type,short serial);

	/**
	 * 获取摄像头修改密码回调
	 */
	 void retModifyPwd(String did,String type, short serial);

	/**
	 * 获取固件描述列表回调
	 */
	 void retGetFirewareDescList(String did,String type,short serial);

	/**
	 * 获取IRCUT回调
	 */
	 void retGetIRcutSetting(String did,String type, short serial);

	/**
	 * 设置IRCUT回调
	 */
	 void retSetIRcutSetting(String did,String type, short serial);

	/**
	 * 设置回放速度回调
	 */
	 void retPlaybackSpeed(String did,String type, short serial);

	/**
	 * 暂停回放文件回调
	 */
	 void retPlaybackPause(String did,String type, short serial);

	/**
	 * 修改密码返回
	 */
	 void retModifyPwdByToken(String did,String type, short serial);

}
