/*
 * Turns device replies into Android broadcasts. Each callback builds an Intent whose action starts
 * with com.welteren.gcd10000, fills extras such as DID, channel and result, and sends it through
 * the Context saved by getInstance. Receivers match on the action string and the extra keys, so
 * both must stay unchanged. getInstance has to run before any callback, because the broadcasting
 * methods all use mcontext. Day record lists are sorted and their times reformatted, and wired
 * network addresses are unpacked by longToIp.
 */
package com.welteren.gcd10000.core;

import android.content.Context;
import android.content.Intent;

import com.welteren.gcd10000.core.P2PInterface.ISettingListenerByProtocol;
import com.welteren.gcd10000.core.entity.DeviceInfoVO;
import com.welteren.gcd10000.core.entity.ImageQualityVO;
import com.welteren.gcd10000.core.entity.NetcfcVO;
import com.welteren.gcd10000.core.entity.NetworkVO;
import com.welteren.gcd10000.core.entity.RecordListVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SettingListenerByProcotol implements ISettingListenerByProtocol {
	/**
	 * The single instance, created lazily by getInstance.
	 */
	private static SettingListenerByProcotol manager;
	/**
	 * The Context used by every sendBroadcast call in this class. Only the first getInstance call
	 * sets it, and later arguments are ignored.
	 */
	public static Context mcontext;
	static final String TAG = "SettingListenerByProcotol";
	
	/**
	 * Returns the shared instance, and on the first call creates it and stores contexts. The
	 * method is synchronized, so concurrent first calls create only one instance.
	 */
	public static synchronized SettingListenerByProcotol getInstance(Context contexts) {
		if (manager == null) {
			synchronized (SettingListenerByProcotol.class) {
				mcontext = contexts;
				manager = new SettingListenerByProcotol();
			}
		}
		return manager;
	}

	/** 设备登陆回调 */

	@Override
	public void vRetGetDeviceStatus(String did,int u_online)
	{
		//连接设备变化回调 1=登录 2=下线
		int state = u_online == 0 ? 1 : 2;
		// state is 1 only when u_online is 0; any other value, for example 3, becomes 2.
		Intent intent = new Intent();
		intent.setAction("com.welteren.gcd10000.GET_DEVICES_STATE");
		intent.putExtra("status", state);
		intent.putExtra("DID", did);
		mcontext.sendBroadcast(intent);
	}

	/** 鉴权回调 */
	@Override
	public void retAuth(String did,int result, String szUser) {
		Intent intent = new Intent();
		//设备鉴权结果回调
		intent.setAction("com.welteren.gcd10000.RET_AUTH");
		intent.putExtra("DID", did);
		// The result extra carries szUser, not the int result.
		intent.putExtra("result", szUser);
		// resultCode is added only for a non-zero result, so a receiver should read it with a
		// default of 0.
		if (result != 0) {
			intent.putExtra("resultCode", result);
		}
		mcontext.sendBroadcast(intent);
	}

	/** 获取设备信息回调 */
	@Override
	public void retDeviceInfo(String did,DeviceInfoVO deviceInfo) {
		// Only model, channel and version come from deviceInfo. verdor, serial_no, limit and
		// dev_type are always empty strings, and the vendor key is spelled verdor.
		Intent intent = new Intent();
		//设备信息回调
		intent.setAction("com.welteren.gcd10000.RET_DEVICEINFO");
		//设备型号
		intent.putExtra("model", deviceInfo.szTypeName);
		//厂商
		intent.putExtra("verdor", "");
		//设备序列号
		intent.putExtra("serial_no", "");
		//通道个数
		intent.putExtra("channel", deviceInfo.channelSize);
		//软件版本(设备固件版本信息)
		intent.putExtra("version", deviceInfo.szSoftwareVersion);
		//设备智能限制点
		intent.putExtra("limit", "");
		//设备类型
		intent.putExtra("dev_type", "");
		intent.putExtra("DID", did);
		mcontext.sendBroadcast(intent);
	}

	/** 设备能力回调 */
	@Override
	public void retDeviceCap(String did,String support_mask) {
		Intent intent = new Intent();
		//设备能力回调
		intent.setAction("com.welteren.gcd10000.RET_DEVICECAP");
		// sd is always reported as no, and the capability is passed on only as the raw
		// support_mask string.
		intent.putExtra("sd", "no");
		intent.putExtra("support_mask_for_realstream", support_mask);
		intent.putExtra("DID", did);
		mcontext.sendBroadcast(intent);
	}

	/** 图像质量设置回调 */
	@Override
	public void retSetDeviceQuality(String did,String channel,String result) {
		Intent intent = new Intent();
		//设置图像质量
		intent.setAction("com.welteren.gcd10000.RET_SET_DEVICEQUALITY");
		//设置结果 ok|error
		intent.putExtra("result", result);
		//设备ID
		intent.putExtra("DID", did);
		//通道
		intent.putExtra("channel",channel);
		mcontext.sendBroadcast(intent);
	}

	/** 图像质量获取回调 */
	@Override
	public void retGetDeviceQuality(String did,String channel,int quality) {
		Intent intent = new Intent();
		// The initial 1 is always replaced: quality 1 is reported as 6 and any other value, for
		// example 0, as 5. The result extra is always ok.
		int mQuality=1;
		//图像质量获取
		intent.setAction("com.welteren.gcd10000.RET_GET_DEVICEQUALITY");
		//设置结果 ok|error
		intent.putExtra("result", "ok");
		//设备ID
		intent.putExtra("DID", did);
		//通道
		intent.putExtra("channel", channel);
		
		ImageQualityVO image=new ImageQualityVO();
		if (quality == 1) {
			mQuality=6;
		} else {
			mQuality=5;
		}
		image.getVideo().setQuality(String.valueOf(mQuality));
		intent.putExtra("imageQuality", image);
		
		mcontext.sendBroadcast(intent);
	}

	/** 打开视频的回调 */
	@Override
	public void retOpenStream(String did,String channel, String result) {
		Intent intent = new Intent();
		
		//打开视频
		intent.setAction("com.welteren.gcd10000.RET_OPENSTREAM");
		//设备ID
		intent.putExtra("DID", did);
		//通道
		intent.putExtra("channel", channel);
		//设置结果 ok|error
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
	}

	/** 关闭视频回调 */
	@Override
	public void retCloseStream(String did,String channel, String result) {
		Intent intent = new Intent();
		//关闭视频
		intent.setAction("com.welteren.gcd10000.RET_CLOSESTREAM");
		//设备ID
		intent.putExtra("DID", did);
		//通道
		intent.putExtra("channel", channel);
		//设置结果 ok|error
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
	}

	/** 开始接收对方的 回调 */
	@Override
	public void retAudioStart(String did,String channel, String result) {
		// The audio start and stop broadcasts carry channel and result but no DID.
		Intent intent = new Intent();
		//开始接收对方回调
		intent.setAction("com.welteren.gcd10000.RET_AUDIOSTART");
		//通道
		intent.putExtra("channel", channel);
		//设置结果 ok|error
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
	}

	/** 发送语音 关闭音频的回调 */
	@Override
	public void retAudioStop(String did,String channel, String result) {
		Intent intent = new Intent();
		//发送语音 关闭音频的回调
		intent.setAction("com.welteren.gcd10000.RET_AUDIOSTOP");
		//通道
		intent.putExtra("channel", channel);
		//设置结果 ok|error
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
	}

	/** 一个月录像存在记录每一天是否有录像 */
	@Override
	public void retGetRecordInfoByMonth(String did,int u32Month, String result) {
		Intent intent = new Intent();
		//月录像的回调结果
		intent.setAction("com.welteren.gcd10000.RET_GET_RECORDINFO_BY_MONTH");
		intent.putExtra("result", result);
		// A value of -1 is forwarded as an int queryResult, and any other value becomes a String,
		// so receivers must check the extra's type.
		if(u32Month == -1){
			intent.putExtra("queryResult", u32Month);
		}else {
			//u32Month 一个32位的值，每一位代表每一天的录像状态
			String binaryString = Integer.toBinaryString(u32Month);
			// Reversing puts bit 0 first: 6 is 110 in binary and becomes 011, so character i is
			// bit i. High zero bits are dropped, so the string is only as long as the highest set
			// bit plus one.
			StringBuilder stringBuilder = new StringBuilder(binaryString);
			String resultStr = stringBuilder.reverse().toString();
			intent.putExtra("queryResult", resultStr);
		}
		mcontext.sendBroadcast(intent);
	}

	/** 一个月有录像情况下查询某一天的录像记录回调 */
	@Override
	public void retGetRecordinfoByDay(String did,ArrayList<RecordListVO> recordinfoByDay,
									  String result) {
		Intent intent = new Intent();
		intent.setAction("com.welteren.gcd10000.RET_GET_RECORDINFO_BY_DAY");
		// A null list sends only result. An empty list still gets count 0 and an empty recordList.
		if (recordinfoByDay != null) {
			String str_count = String.valueOf(recordinfoByDay.size());
			intent.putExtra("result", result);
			intent.putExtra("count", str_count);
			// The condition reduces to "more than one element". Sorting must happen before
			// reformatting, because the comparator parses start_time with Long.parseLong, which
			// throws on the spaces and colons added below.
			if (!recordinfoByDay.isEmpty() && recordinfoByDay.size() > 1) {
				// 按开始时间升序排列
				Collections.sort(recordinfoByDay, new Comparator<RecordListVO>() {
					@Override
					public int compare(RecordListVO vo1, RecordListVO vo2) {
						String time1 = vo1.getStart_time();
						String time2 = vo2.getStart_time();
						long first = Long.parseLong(time1);
						long sencond = Long.parseLong(time2);
						if (first < sencond) {
							return -1;
						}else if (first > sencond) {
							return 1;
						}else {
							// 相等
							return 0;
						}
					}
				});
			}
			// One reused buffer formats each time as 8 digits, a space, then colons every two
			// digits, so 12345678901234 becomes 12345678 90:12:34. An input shorter than 12
			// characters makes an insert throw.
			StringBuilder builder = new StringBuilder(20); //default capacity 16, enlarged to 20
			for (RecordListVO vo : recordinfoByDay) {
				builder.setLength(0);
				builder.append(vo.getStart_time());
				builder.insert(8," ");
				builder.insert(11,":");
				builder.insert(14,":");
				// The formatted value is written back into each RecordListVO, so the list sent
				// below holds the formatted times.
				vo.setStart_time(builder.toString());
				builder.setLength(0);
				builder.append(vo.getEnd_time());
				builder.insert(8," ");
				builder.insert(11,":");
				builder.insert(14,":");
				vo.setEnd_time(builder.toString());
			}

			intent.putExtra("recordList", recordinfoByDay);
		}
		else {
			intent.putExtra("result", result);
		}
		mcontext.sendBroadcast(intent);
	}

	@Override
	public void retGetRecordinfoByDay(String did, ArrayList<RecordListVO> recordinfoByDay, String result, DevRetCallback.GetRecordInfoByDayListener listener) {
		Intent intent = new Intent();
		intent.setAction("com.welteren.gcd10000.RET_GET_RECORDINFO_BY_DAY");
		if (recordinfoByDay != null) {
			String str_count = String.valueOf(recordinfoByDay.size());
			intent.putExtra("result", result);
			intent.putExtra("count", str_count);
			if (!recordinfoByDay.isEmpty() && recordinfoByDay.size() > 1) {
				// 按开始时间升序排列
				Collections.sort(recordinfoByDay, new Comparator<RecordListVO>() {
					@Override
					public int compare(RecordListVO vo1, RecordListVO vo2) {
						String time1 = vo1.getStart_time();
						String time2 = vo2.getStart_time();
						long first = Long.parseLong(time1);
						long sencond = Long.parseLong(time2);
						if (first < sencond) {
							return -1;
						}else if (first > sencond) {
							return 1;
						}else {
							// 相等
							return 0;
						}
					}
				});
			}
			StringBuilder builder = new StringBuilder(20); //default capacity 16, enlarged to 20
			for (RecordListVO vo : recordinfoByDay) {
				builder.setLength(0);
				builder.append(vo.getStart_time());
				builder.insert(8," ");
				builder.insert(11,":");
				builder.insert(14,":");
				vo.setStart_time(builder.toString());
				builder.setLength(0);
				builder.append(vo.getEnd_time());
				builder.insert(8," ");
				builder.insert(11,":");
				builder.insert(14,":");
				vo.setEnd_time(builder.toString());
			}

			intent.putExtra("recordList", recordinfoByDay);
			listener.onSuccess(recordinfoByDay);
		}
		else {
			intent.putExtra("result", result);
			listener.onFail("");
		}
	}

	/** 录像回放开始的回调 */
	@Override
	public void retPlaybackStart(String did,String result) {
		Intent intent = new Intent();
		// 录像回放开始
		intent.setAction("com.welteren.gcd10000.RET_PLAYBACK_START");
		// The playback start, close and seek broadcasts carry only result, with no DID or channel.
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);	
	}

	/** 录像回放结束的回调 */
	@Override
	public void retPlaybackClose(String did,String result) {
		Intent intent = new Intent();
		//录像回放关闭
		intent.setAction("com.welteren.gcd10000.RET_PLAYBACK_CLOSE");
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
	}

	@Override
	public void retPlaybackSeek(String did,String result) {
		Intent intent = new Intent();
		//录像回放SEEK
		intent.setAction("com.welteren.gcd10000.RET_PLAYBACK_SEEK");
		intent.putExtra("result", result);
		mcontext.sendBroadcast(intent);
		
	}

	@Override
	public void getNetcfg(String did,NetcfcVO mNetcfg, String result) {
		Intent intent = new Intent();
		//获取网络配置回调
		intent.setAction("com.welteren.gcd10000.RET_GET_NETCFG");
		intent.putExtra("DID", did);
		intent.putExtra("result", result);
		// Network extras are added only when mNetcfg is non-null. type 1 is handled as wired and
		// any other value as wireless.
		if (mNetcfg != null) {
			ArrayList<NetworkVO> networkList = new ArrayList<NetworkVO>();
			if (mNetcfg.type == 1) {
				//有线
				String dhcp;
				// dhcp 1 maps to true and any other value to false.
				if (mNetcfg.dhcp == 1) {
					dhcp = "true";
				} else {
					dhcp = "false";
				}
				String ipaddress = "";
				// Wired addresses arrive as packed numbers and go through longToIp, while the
				// wireless branch uses the already formatted s_ fields.
				ipaddress = longToIp(mNetcfg.ip);
				String subnet_mask = longToIp(mNetcfg.netmask);
				String gateway = longToIp(mNetcfg.gw);
				String mac = mNetcfg.mac;
				String dns1 = longToIp(mNetcfg.dns1);
				String dns2 = longToIp(mNetcfg.dns2);
				networkList.add(new NetworkVO("wire", dhcp, ipaddress, subnet_mask, gateway, mac, dns1, dns2));
				intent.putExtra("network", networkList);
			} else {
				//无线
				String dhcpSwitch;
				if (mNetcfg.dhcp == 1) {
					dhcpSwitch = "true";
				} else {
					dhcpSwitch = "false";
				}
				networkList.add(new NetworkVO("wireless", dhcpSwitch, mNetcfg.s_ip, mNetcfg.s_netmask, mNetcfg.s_gw,
						mNetcfg.mac, mNetcfg.s_dns1, mNetcfg.s_dns2));
				intent.putExtra("network", networkList);
			}
		}
		intent.putExtra("DID", did);
		mcontext.sendBroadcast(intent);
	}

	@Override
	public void getNetcardInfo(String did,int type, String result) {
		Intent intent = new Intent();
		//获取网卡信息回调
		intent.setAction("com.welteren.gcd10000.RET_GET_NETWORK_INFO");
		intent.putExtra("result", result);
		// type 1 gives netcardType wifi and anything else an empty string. apMode is always empty.
		if (type == 1) {
			intent.putExtra("netcardType", "wifi");
		} else {
			intent.putExtra("netcardType", "");
		}
		intent.putExtra("apMode", "");
		intent.putExtra("DID", did);
		mcontext.sendBroadcast(intent);
	}
	
    /**
     * Unpacks the low 32 bits lowest byte first, so 0x04030201 gives 1.2.3.4. Bits above the low
     * 32 are ignored.
     */
    public String longToIp( long ipLong) {    
        StringBuilder sb = new StringBuilder();  
        sb.append(ipLong & 0xFF).append(".");  
        sb.append((ipLong >> 8) & 0xFF).append(".");  
        sb.append((ipLong >> 16) & 0xFF).append(".");  
        sb.append((ipLong >> 24) & 0xFF);  
        return sb.toString();  
    }  
}
