package com.welteren.gcd10000.core.device;

import android.text.TextUtils;
import com.welteren.core.Mp4V2Converter;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.IFileDownloadListener;
import com.welteren.gcd10000.core.P2PInterface.IPCallback;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.P2PInterface.OnRecordingListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNode;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.ChannelFrameHandler;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.RecordFileUtil;
import com.linkwil.easycamsdk.IEasyCamMp4Stream;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_Session;
import com.p2p.protocol.Protocol_APIs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {

	private static P2PNewDev instance;
	private static final String TAG;

	public static final String CONN_SERVER = "CONN_SERVER";
	public static final int CONN_ERROR_CODE = -5000;
	public static final byte DEFAULT_SEARCH_CODE = 2;
	private static final byte[] DEFAULT_KEY;
	public static final int DEFAULT_SESSION;

	private Map<Integer, ChannelFrameHandler> channelDecoders;
	private ChannelFrameHandler audioHandler;
	public String recordPath;  //录像或者录音停止保存路径
	private String deviceVersion;
	public String deviceModel;
	public int audioChannel;
	private int activeChannel;
	public String currentDeviceId;
	public boolean isOnline;

	OnMp4ConvertOver mp4ConvertListener;
	private OnRecordingListener recordingListener;
	private BufferedOutputStream audioOutStream;

	BufferedOutputStream mediaStream;

	Set<Integer> activeChannels;

	private int audioReadPos;
	private int audioLevel;
	private LinkedHashMap<String, IAVListener> avListenerMap2=new LinkedHashMap<>();
	//: 缓存连接实体对象
	private LinkedHashMap<String,DeviceSession> sessions = new LinkedHashMap<>();
	public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<String, FifoDecodeThread2>(16);
	public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<String, FifoDecodeThread>(16);
	public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<String, ReceiveTask>(4);
	public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<String,P2POfflineListener>(4);
	public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<String, PlaybackThread>(4);
	private boolean audioRunning = false;
	private AudioPlayThread heartbeatTask = null;
	//==================录制相关变量=======================
	public boolean isRecording = false;
	public boolean audioOn = true;
	public boolean mirrored = false;
	public boolean recordStarted = false;
	private BufferedOutputStream recordStream;
	public boolean connected = false;
	private boolean videoInited = false;
	private boolean audioInited = false;
	private int frameCount = 0;
	private int droppedFrames = 0;

	public IEasyCamMp4Stream easyCamMp4Stream;

	public class DeviceSession implements Serializable{

		private static final long serialVersionUID = -4742548729710406686L;
		public String did;//设备id
		public st_PPCS_Session ppcsSession;//连接信息
		public int handleSession=-1;//连接设备时返回的handle
		public ConcurrentHashMap<String,IAVListener> avListeners=new ConcurrentHashMap<>();//连接设备所使用的监听器
		public boolean isLoadThread = false;
		public DataReceiver receiveThread = null; //数据接收线程
		/**
		 * This keeps the listeners, unlike clear(), so they survive a reconnect.
		 */
		public void clearData(){
			handleSession=-1;
			ppcsSession = null;
			isLoadThread = false;
		}

		public void clear(){
			handleSession=-1;
			ppcsSession = null;
			isLoadThread = false;
			avListeners.clear();
		}


		@Override
		public String toString(){
			return "P2PVO [did="+did +", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession + ", avListeners=" + avListeners + "]";
		}


		@Override
		public boolean equals(Object o) {
			String did = this.did;
			// Equality uses only did, and passing a non-DeviceSession object throws
			// ClassCastException. hashCode is not overridden to match.
			return did!=null && o!=null && did.equals(((DeviceSession)o).did);
		}
	}

	//========================本地回放===========================
	LocalPlaybackThread localPlayback;
	private ConcurrentHashMap<String,IAVListener> avListenerMap;
	private boolean localPlayStopped;
	private boolean localPlayPaused;
	private boolean localAudioEnabled;
	private int seekPosition;
	private boolean seeking;
	private LocalAudioQueue localAudioQueue;
	public ConcurrentHashMap<String, IFileDownloadListener> downloadListeners;

	private void convertToMp4(String srcPath){
		if(TextUtils.isEmpty(srcPath)){
			Logger.debug("core_", "convertPrv2Mp4 srcPath nullmp4OverListener onFail");
			return;
		}
		int pos = srcPath.lastIndexOf(".");
		// The destination keeps the source's directory and base name and swaps the extension for
		// ".mp4"; a path with no "." makes lastIndexOf return -1 and substring throw.
		String desPath= srcPath.substring(0,pos)+".mp4";

		File orgFile = new File(srcPath);
		long fileLength = orgFile.length();
		// A length of 0 means nothing was written, and 19 means only the file header exists, so
		// there is no media to convert.
		if(fileLength==0||fileLength==19){
			Logger.debug("core_", "convertPrv2Mp4 mp4OverListener onFail");
			return;
		}
		// The first element is the result code, with 0 meaning success, and the second is the
		// converter handle, which is kept in activeChannels and bound to both paths.
		int[] mp4 = Mp4V2Converter.createFile(1 ,srcPath,desPath,1,8000,0L);
		Logger.debug("core_","mp4 array:"+mp4[0]+"/"+mp4[1]);
		int mp4Handle = mp4[1];
		if(mp4!=null&&mp4[0]==0)
		{
			if(activeChannels == null){
				activeChannels = new HashSet<>();
			}
			activeChannels.add(mp4Handle);
			//绑定需要转换的文件路径
			Mp4V2Converter.getInstance().setSrcPath(mp4Handle,srcPath);
			Mp4V2Converter.getInstance().setDesPath(mp4Handle,desPath);
		}
		else
		{
			Logger.debug("core_","mp4 createFile error:"+mp4[0]);
			// On a failed create the handle is still destroyed and removed so it does not stay in
			// activeChannels.
			int des = Mp4V2Converter.destroy(mp4Handle);
			if(activeChannels !=null){
				activeChannels.remove(mp4Handle);
			}
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			Logger.debug("core_","mp4 createFile error destroy:"+des);
		}
	}

	public void convertRecordToMp4(String srcPath,boolean isG726){
		if(TextUtils.isEmpty(srcPath)){
			Logger.debug("core_", "convertPrv2Mp4 srcPath nullmp4OverListener onFail");
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			return;
		}
		int pos = srcPath.lastIndexOf(".");
		String desPath= srcPath.substring(0,pos)+".mp4";

		File orgFile = new File(srcPath);
		long fileLength = orgFile.length();
		if(fileLength==0||fileLength==19){
			Logger.debug("core_", "convertPrv2Mp4 mp4OverListener onFail");
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}
			return;
		}

		int[] mp4 ;
		if(isG726){
			// G.726 audio is created at 16000 while the other case uses 8000; stopRecordForced
			// passes true and stopRecord passes false.
			mp4 = Mp4V2Converter.createFile(0 ,srcPath,desPath,1,16000,0L);
		}else{
			mp4 = Mp4V2Converter.createFile(0 ,srcPath,desPath,1,8000,0L);
		}

		Logger.debug("core_","mp4 array:"+mp4[0]+"/"+mp4[1]);
		int mp4Handle = mp4[1];
		if(mp4!=null&&mp4[0]==0)
		{
			if(activeChannels == null){
				activeChannels = new HashSet<>();
			}
			activeChannels.add(mp4Handle);
			//绑定需要转换的文件路径
			Mp4V2Converter.getInstance().setSrcPath(mp4Handle,srcPath);
			Mp4V2Converter.getInstance().setDesPath(mp4Handle,desPath);
		}
		else
		{
			Logger.debug("core_","mp4 createFile error:"+mp4[0]);
			int des = Mp4V2Converter.destroy(mp4Handle);
			if(activeChannels !=null){
				activeChannels.remove(mp4Handle);
			}
			if(mp4ConvertListener!=null){
				mp4ConvertListener.onFail();
			}

			// Only the failure path of this method reports to easyCamMp4Stream; success is
			// reported elsewhere through the converter handle.
			if(easyCamMp4Stream != null){
				easyCamMp4Stream.onMp4End(false);
			}
			Logger.debug("core_","mp4 createFile error destroy:"+des);
		}
	}

	public void setMp4ConvertListener(OnMp4ConvertOver listener){
		this.mp4ConvertListener = listener;
	}

	public void setRecordingListener(OnRecordingListener listener) {
		this.recordingListener = listener;
	}

	public void clearRecordingListener() {
		this.recordingListener = null;
	}

	/**
	 * Returns CONN_ERROR_CODE when the device has no cached session; otherwise it returns the
	 * PPCS_Check status for the stored handle.
	 */
	public synchronized int getSessionStatus(String did){
		DeviceSession vo = sessions.get(did);
		if(vo==null){
			return CONN_ERROR_CODE;
		}
		int session = vo.handleSession ;
		int status = PPCS_APIs.PPCS_Check(session, vo.ppcsSession);
		String TAG="checkStatus_";
		Logger.info(TAG, "did:"+did+" session:"+session+" ret:"+status);
		return status;
	}

	public synchronized int checkSessionStatus(String did , IPCallback callback){
		DeviceSession vo = sessions.get(did);
		if(vo==null) {
			return CONN_ERROR_CODE;
		}
		int session = vo.handleSession ;
		st_PPCS_Session ppcsSession = vo.ppcsSession;
		int status = PPCS_APIs.PPCS_Check(session, ppcsSession);
		if(callback !=null){
			// The callback receives the cached session object even when the check fails.
			callback.onResult(ppcsSession);
		}
		String TAG="checkStatus_";
		Logger.info(TAG, "did:"+did+" session:"+session+" ret:"+status);
		return status;
	}

	public void registerAVListener(String did, int ch, IAVListener listener){
		String key = did + "_" + ch;
		Logger.debug("core_", "regAVListener" + key + " listener:" + listener);
		// Devices with these id prefixes, or whose prefix is in the link list, keep one listener
		// per device in avListenerMap2 with the channel ignored. All others keep one listener per
		// "did_ch" key in their DeviceSession and are ignored when there is no session.
		if(!did.startsWith("LBCS") && !did.startsWith("LECS") && !did.startsWith("GZIOTB") && !DevicesManage.getInstance().getLinkDidList().contains(getDidPrefix(did))){
			DeviceSession vo = sessions.get(did);
			if(vo==null){
				return;
			}
			ConcurrentHashMap<String, IAVListener> listenerMap = vo.avListeners;
			// A key is replaced only when this listener is not already stored under some key, so
			// registering the same listener again does nothing.
			if(!listenerMap.containsKey(key)){
				Logger.debug("core_", "listenerOne put key:" + key);
				listenerMap.put(key, listener);
			}else if(!listenerMap.containsValue(listener)){
				Logger.debug("core_", "listenerOne put key:" + key);
				listenerMap.put(key, listener);
			}else{
				Logger.debug("core_", "listenerOne put exist");
			}
			return;
		}
		if(avListenerMap2 != null) {
			//一个设备一个监听
			Logger.debug("core_", "easyCamMonitorListenerMap put " + did);
			avListenerMap2.put(did,listener);
		}
	}

	public void unregisterAVListener(String did, int ch, IAVListener listener){
		String key = did + "_" + ch;
		Logger.debug("core_", "unregAVListener" + key + " listener:" + listener);
		// This must use the same prefix test as registerAVListener so a listener is removed from
		// the map it was added to.
		if(!did.startsWith("LBCS") && !did.startsWith("LECS") && !did.startsWith("GZIOTB") && !DevicesManage.getInstance().getLinkDidList().contains(getDidPrefix(did))){
			DeviceSession vo= sessions.get(did);
			if(vo==null){
				Logger.debug("core_", "unregAVListener p2pvo null");
				return;
			}
			ConcurrentHashMap listenerMap = vo.avListeners;
			// Removal needs both the key and the listener to be present, though the listener may
			// be stored under a different key than the one removed.
			if(listenerMap.containsKey(key)&&listenerMap.containsValue(listener)){
				Logger.debug("core_", "listenerOne remove key:" + key);
				listenerMap.remove(key);
			}else{
				Logger.debug("core_", "listener remove fail key:" + key + " size:" + listenerMap.size());
			}
			return;
		}
		if(avListenerMap2 != null) {
			//一个设备一个监听
			Logger.debug("core_", "easyCamMonitorListenerMap remove " + did);
			avListenerMap2.remove(did);
		}
	}

	public void startRecord(String did, int audioType, String path, boolean audioEnabled) {
		Logger.debug("core_","startRecord");
		currentDeviceId = did;
		audioChannel = audioType;
		recordPath = path;
		isRecording = true;
		audioOn = audioEnabled;
	}

	public void setPendingFile(String version, int prviouseChannel, String path) {
		this.deviceVersion = version;
		this.activeChannel = prviouseChannel;
		audioHandler = new ChannelFrameHandler(path);
	}


	public void convertPendingFile() {
		// setPendingFile must have been called first, or audioHandler is null; the handler is
		// closed before converting so the file is complete.
		String path = audioHandler.getPath();
		audioHandler.close();
		deviceVersion = "";
		activeChannel = -1;
		convertToMp4(path);
	}

	public void prepareSegmentRecord(String did, String deviceModel, String[] paths) {
		isOnline = true;
		this.currentDeviceId = did;
		this.deviceModel = deviceModel;

		if (this.channelDecoders == null) {
			this.channelDecoders = new HashMap<Integer, ChannelFrameHandler>();
		}
		// Each character of deviceModel is one channel digit, and "1" opens a handler for
		// paths[i]. paths must have at least deviceModel.length() entries, and any non-digit
		// character throws NumberFormatException.
		for(int i=0;i<deviceModel.length();i++){
			if(Integer.parseInt(deviceModel.substring(i ,i+1)) == 1){
				ChannelFrameHandler handler = new ChannelFrameHandler(paths[i]);
				channelDecoders.put(i, handler);
			}
		}
	}


	public void stopSegmentRecord() {
		this.isOnline = false;
		currentDeviceId = "";
		// This walks the same digits as prepareSegmentRecord so that every opened handler is
		// closed and converted before the map is cleared.
		for(int i=0;i<deviceModel.length();i++){
			if(Integer.parseInt(deviceModel.substring(i ,i+1)) == 1){
				ChannelFrameHandler decoderChannel = channelDecoders.get(i);
				String path = decoderChannel.getPath();
				decoderChannel.close();
				convertToMp4(path);
			}
		}
		this.deviceModel = "";
		this.channelDecoders.clear();
	}


	public void beginRecordSession(String did, int channel) {
		currentDeviceId=did;
		audioChannel=channel;
		mirrored=true;
		videoInited=false;
		audioInited=false;
		frameCount=0;
		droppedFrames=0;
	}


	public void endRecordSession() {
		currentDeviceId = "";
		audioChannel = -1;
		mirrored = false;
		videoInited = false;
		audioInited = false;
		frameCount = 0;
		droppedFrames = 0;
	}


	/**
	 * 停止录制并转换为Mp4，重置变量
	 *
	 * @return false 录制尚未开始时返回
	 */
	public boolean stopRecord() {
		Logger.debug("core_", "stopRecord");
		// Stopping before the first frame was written reports failure and leaves recordPath and
		// the other fields as they were.
		if (isRecording && !recordStarted && mp4ConvertListener!=null) {
			Logger.debug("core_", "stopRecord mp4OverListener onFail not Prepared");
			isRecording = false;
			mp4ConvertListener.onFail();
			return false;
		}else{
			Logger.debug("core_", "stopRecord convertPrv2Mp4");
			isRecording = false;
			RecordFileUtil.closeStream(audioOutStream);
			convertRecordToMp4(recordPath,false);
			audioOn = true;
			recordStarted = false;
			currentDeviceId = "";
			audioChannel = -1;
			recordPath = "";
			return true;
		}
	}

	public void stopRecordForced() {
		Logger.debug("core_", "stopRecord");

		// connected stays true while the stream is closed and the conversion starts, and it is
		// reset on both branches.
		connected= true;

		if (isRecording && !recordStarted && mp4ConvertListener!=null) {
			Logger.debug("core_", "stopRecord mp4OverListener onFail");
			mp4ConvertListener.onFail();
			isRecording = false;
			audioOn = true;
			recordStarted = false;
			connected= false;
		}else{
			RecordFileUtil.closeStream(recordStream);
			convertRecordToMp4(recordPath,true);
			isRecording = false;
			audioOn = true;
			recordStarted = false;
			connected= false;
			recordPath = null;
			audioReadPos =0;
			audioLevel = 0;
		}
	}

	public void registerVideoListener(String did, int ch, IAVListener l){
		String key = did+"_"+ch;
		if(!avListenerMap.containsKey(key)){
			avListenerMap.put(key, l);
		}else if(!avListenerMap.containsValue(l)){
			avListenerMap.put(key, l);
		}
	}

	public void unregisterVideoListener(String did, int ch, IAVListener l){
		String key=did+"_"+ch;
		if(avListenerMap.containsKey(key)&&avListenerMap.containsValue(l)){
			avListenerMap.remove(key);
		}
	}

	public void startLocalPlay(String did, String path) {
		// Only one local playback runs at a time, and a second call while localPlayback is set is
		// ignored. localAudioQueue must already exist.
		if(localPlayback == null){
			localPlayStopped = false;
			localPlayPaused = false;
			localAudioEnabled = false;
			seekPosition = -1;
			seeking = false;
			localAudioQueue.clear();
			(localPlayback = new LocalPlaybackThread(did, path)).start();
		}
	}

	public void stopLocalPlay() {
		// This only sets a flag; the playback thread is expected to see it and stop, so
		// localPlayback is not cleared here.
		localPlayStopped = true;
	}

	/**
	 * @return 0 未开始回放，1 正在回放，2 已暂停
	 */
	public int getLocalPlayState() {
		LocalPlaybackThread playback = localPlayback;
		if(playback == null){
			return 0;
		}
		if(playback != null && !localPlayPaused){
			return 1;
		}
		return 2;
	}

	public void setLocalPlayPaused(boolean paused) {
		localPlayPaused = paused;
	}

	public void setLocalAudioEnabled(boolean enabled) {
		localAudioEnabled = enabled;
		if(!enabled){
			localAudioQueue.clear();
		}
	}

	/**
	 * 计算录像文件的时长(秒)：跳过19字节文件头，逐帧读取28字节帧头
	 *
	 * @return 时长，读取失败返回-1
	 */
	public int getRecordDuration(String path) {
		FileChannel channel = null;
		FileInputStream stream = null;
		int duration;
		try {
			stream = new FileInputStream(path);
			channel = stream.getChannel();
			long size = channel.size();
			// The scan starts after the 19-byte file header, the same size the conversion methods
			// treat as a file with no frames.
			long position = 19L;
			stream.skip(19L);
			byte[] headBytes = new byte[28];
			int startSec = 0;
			int endSec = 0;
			while (position < size) {
				stream.read(headBytes);
				// Each frame is a 28-byte header followed by media_length payload bytes, so
				// position advances by 28 + media_length; a null header ends the scan and the
				// duration covers only the frames read so far.
				RealMediaHeader localPlayHead = Protocol_APIs.getLocalPlayHead(headBytes);
				if (localPlayHead == null) {
					break;
				}
				stream.skip(localPlayHead.media_length);
				position = position + 28L + localPlayHead.media_length;
				// The first frame of type 1 with a nonzero second sets the start time and is not
				// used as an end time; only types 1 and 2 move the end time. For example, a first
				// type-1 frame at second 100 and a last type-2 frame at second 160 give a duration
				// of 60.
				if (startSec == 0 && localPlayHead.frametype == 1) {
					startSec = localPlayHead.tv_sec;
					continue;
				}
				if (localPlayHead.frametype != 1 && localPlayHead.frametype != 2) {
					continue;
				}
				endSec = localPlayHead.tv_sec;
			}
			// If no frame of type 1 or 2 followed the start, endSec stays 0 and the result is
			// negative or zero, not -1.
			duration = endSec - startSec;
		} catch (Exception e) {
			e.printStackTrace();
			duration = -1;
		} finally {
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return duration;
	}

	public void setLocalPlayPosition(int position) {
		if(localPlayback == null){
			Logger.debug("test_position", "\u6ca1\u6709\u5f00\u59cb\u56de\u653e");
			return;
		}
		// A value of -1, set in startLocalPlay, means no seek is pending.
		seekPosition = position;
	}

	public void setLocalPlaySeek(boolean seek) {
		if(localPlayback == null){
			Logger.debug("setlocalPlaySeek", "\u6ca1\u6709\u5f00\u59cb\u56de\u653e");
			return;
		}
		seeking = seek;
	}

	private void writeMediaFile(String path, byte[] data, int offset, int length) {
		try {
			// The stream is opened in append mode on first use and reused for every later call
			// whatever path is passed, until closeMediaFile clears it.
			if(mediaStream == null){
				mediaStream = new BufferedOutputStream(new FileOutputStream(path, true));
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		try {
			mediaStream.write(data, offset, length);
			// Flushing after each write keeps data on disk at the cost of buffering.
			mediaStream.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void closeMediaFile() {
		BufferedOutputStream stream = this.mediaStream;
		if(stream != null){
			try {
				stream.close();
				// The field is cleared only after a successful close, so a failed close leaves the
				// old stream in place.
				this.mediaStream = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void registerDownloadListener(String key, IFileDownloadListener listener) {
		// This follows the same replacement rule as the AV listeners: a key is overwritten only by
		// a listener that is not already stored.
		if(!downloadListeners.containsKey(key)){
			downloadListeners.put(key, listener);
		}else if(!downloadListeners.containsValue(listener)){
			downloadListeners.put(key, listener);
		}
	}

	public void unregisterDownloadListener(String key, IFileDownloadListener listener) {
		if(downloadListeners.containsKey(key) && downloadListeners.containsValue(listener)){
			downloadListeners.remove(key);
		}
	}

	private void addVideoFrame(RealMediaHeader header, byte[] data, int[] sizes) {
		VideoNode node = new VideoNode(header, data, sizes[0]);
		addVideoFrame(node.m_header, node.pAVData, node.nAVDataSize);
	}

}
