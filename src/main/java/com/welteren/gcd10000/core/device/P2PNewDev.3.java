package com.welteren.gcd10000.core.device;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import com.welteren.core.FfmpegIF;
import com.welteren.core.utils.PublicFunction;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.audio.AudioBuffer;
import com.welteren.gcd10000.core.entity.CodeRate;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNodeByEasyCam;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.RecordFileUtil;
import com.linkwil.audio_process.Apm;
import com.linkwil.easycamsdk.IEasyCamMp4Stream;
import com.linkwil.easycamsdk.IVPRect;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {

	private static final String TAG;

	/** 连接服务器标识 **/
	public static final String DEFAULT_SESSION = "CONN_SERVER";
	/** 连接服务器错误码 */
	public static final int CONN_ERROR_CODE = -5000;

	public static final int CONFIG_VALUE;

	/**
	 * 会话对象放在hashmap中(多个设备会话)
	 */
	private LinkedHashMap<String, DeviceSession> sessions = new LinkedHashMap<String, DeviceSession>();

	/**
	 * 按通道保存的FIFO解码任务
	 */
	public ConcurrentHashMap<String, FifoDecodeThread2> connectTasks = new ConcurrentHashMap<String, FifoDecodeThread2>(
			16);

	/**
	 * 视频帧解码队列
	 */
	public ConcurrentHashMap<String, FifoDecodeThread> audioQueues = new ConcurrentHashMap<String, FifoDecodeThread>(
			16);

	/**
	 * 拉流帧数据处理任务
	 */
	public ConcurrentHashMap<String, ReceiveTask> receiveTasks = new ConcurrentHashMap<String, ReceiveTask>(4);

	public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<String, P2POfflineListener>(
			4);

	public ConcurrentHashMap<String, PlaybackThread> decodeWorkers = new ConcurrentHashMap<String, PlaybackThread>(4);

	private BufferedOutputStream eventStream;

	private RemoteSpeakPlayThread audioThread;

	private BufferedOutputStream recordStream;

	public String currentDeviceId;

	public String recordPath;

	private Apm audioProcessor;

	private AudioSendThread monitorTask = null;

	private boolean audioEnabled = false;

	private boolean running = false;

	private int audioWritePos;
	private int audioReadPos;

	private boolean micOpen = false;
	private AudioByteQueue audioQueue = new AudioByteQueue();

	private AudioTrack audioTrack = null;
	private AudioTrack audioTrackBackup = null;
	public boolean recordEnabled = false;
	public boolean recordStarted = false;
	public ConcurrentHashMap<String, Integer> channelLocations = new ConcurrentHashMap<String, Integer>(
			16);
	public ConcurrentHashMap<String, Integer> locationCounters = new ConcurrentHashMap<String, Integer>(4);

	private AudioBuffer audioBuffer4;
	private byte[] audioBuffer3;
	private byte[] audioBuffer;
	public IEasyCamMp4Stream easyCamMp4Stream;

	private static final int MODE_ACTIVE = 1;
	private int audioFrameCount;
	private int audioLevel;
	private ConcurrentHashMap<Integer, String> handleNames = new ConcurrentHashMap<Integer, String>();

	private static final int DEFAULT_PLAY_MODE = 0;
	public String currentMp4Path = "";
	public int playSpeed = 1;

	public class DeviceSession implements Serializable {
		private static final long serialVersionUID = -4742548729710406686L;
		/** 设备id **/
		public String did;
		/**
		 * 会话句柄
		 */
		public int handleSession = -1;
		public st_PPCS_Session ppcsSession;
		public ConcurrentHashMap<String, IAVListener> avListeners = new ConcurrentHashMap<String, IAVListener>();

		/**
		 * 判断是否为loadthread线程
		 */
		public boolean isLoadThread = false;
		public DataReceiver receiveThread = null;

		public void clearData() {
			handleSession = -1;
			ppcsSession = null;
			isLoadThread = false;
		}

		public void clear() {
			handleSession = -1;
			ppcsSession = null;
			isLoadThread = false;
			avListeners.clear();
		}

		@Override
		public String toString() {
			return "P2PVO [did=" + did + ", handleSession=" + handleSession + ", ppcsSession=" + ppcsSession
					+ ", avListeners=" + avListeners + "]";
		}

		@Override
		public boolean equals(Object obj) {
			if (null != did && null != obj) {
				return did.equals(((DeviceSession) obj).did);
			}
			return false;
		}
	}

	/**
	 * 音视频帧数据处理
	 * 
	 * 
	 * @param handleSession
	 *            会话句柄
	 * @param data
	 *            数据
	 * @param off
	 *            数据长度
	 * @param length
	 *            帧类型（0、1、2为视频帧，16为音频帧）
	 * @param easyCamChannel
	 *            时间戳
	 **/

	public void handleFrame(final int handleSession, byte[] data, int off, int length, final long easyCamChannel,
			int frameNo, int streamIndex, int streamType, final int width, final int height, final int easyCamEncode,
			final int easyCamFrameRate, IVPRect[] rects, final String did) {
		// Frames for a stream index listed in handleNames are dropped here; all others are saved
		// to MP4 and then dispatched.
		if (handleNames.containsKey(streamIndex)) {

		} else {
			saveMp4Frame(handleSession, data, off, length, easyCamChannel, frameNo, streamIndex, streamType, width,
					height, easyCamEncode, easyCamFrameRate, rects, did);
			// Dispatch looks only at channel 0 of the device; nothing is queued or recorded unless
			// that channel holds a location.
			String channelKey = did + "_" + 0;
			if (channelLocations.containsKey(channelKey)) {
				FifoDecodeThread audioThread = audioQueues.get(channelKey);
				// The "length" argument carries the frame type: 0, 1 and 2 go to the video queue,
				// 16 to the audio buffer, any other value is only recorded.
				if (0 == length || 1 == length || 2 == length) {
					VideoNodeByEasyCam audioItem = null;
					if (audioThread != null) {
						RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, frameNo, length,
								(int) easyCamChannel, 0, off);
						audioItem = new VideoNodeByEasyCam(realMediaHeader, data, off, handleSession, easyCamChannel,
								frameNo, width, height, -1, easyCamEncode, easyCamFrameRate, rects, did, streamIndex,
								true);
					}
					if (null != audioThread && null != audioItem) {
						audioThread.enabled = true;
						// The queue is capped at 240 items before each insert; setMaxSize is
						// called only when the cap differs.
						if (audioThread.videoBuffer.getMaxSize() != 240) {
							audioThread.videoBuffer.setMaxSize(240);
						}
						audioThread.videoBuffer.put(audioItem);
					}
				} else if (16 == length && this.audioBuffer4 != null) {

					RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, frameNo, length,
							(int) easyCamChannel, 0, off);
					VideoNodeByEasyCam audioItem = new VideoNodeByEasyCam(realMediaHeader, data, off, handleSession,
							easyCamChannel, frameNo, width, height, -1, easyCamEncode, easyCamFrameRate, rects, did,
							streamIndex, true);
					// Read into a local so a concurrent clear of audioBuffer4 between the check
					// and the use does not cause a null dereference.
					AudioBuffer audioBuffer = this.audioBuffer4;
					if (null != audioBuffer) {
						if (audioBuffer.frameQueue.getMaxSize() != 240) {
							this.audioBuffer4.frameQueue.setMaxSize(240);
						}
						this.audioBuffer4.frameQueue.put(audioItem);
					}
				}

				// 加入录像
				writeRecordFrame(data, off, length, easyCamChannel, frameNo, streamType, did);
			}
		}

	}



	/**
	 * <p>
	 * 音视频帧数据处理
	 * </p>
	 * 
	 * @param handleSession
	 *            会话句柄
	 * @param data
	 *            数据
	 * @param off
	 *            数据长度
	 * @param length
	 *            帧类型（0、1、2为视频帧，16为音频帧）
	 * @param easyCamChannel
	 *            时间戳
	 * @param width
	 *            视频帧宽
	 * @param height
	 *            视频帧高
	 */

	public void handleFrameRelay(final int handleSession, byte[] data, int off, int length, final long easyCamChannel,
			int audioStreamFormat, int streamType, int width, int height, final int easyCamEncode,
			final int streamIndex, final int easyCamFrameRate, IVPRect[] rects, final String did) {
		// Same routing as handleFrame, but with no MP4 save and no change to queue caps.
		String channelKey = did + "_" + 0;
		if (channelLocations.containsKey(channelKey)) {
			FifoDecodeThread audioThread = audioQueues.get(channelKey);
			if (0 == length || 1 == length || 2 == length) {
				VideoNodeByEasyCam audioItem = null;
				if (audioThread != null) {
					RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, audioStreamFormat, length, 0,
							0, off);
					audioItem = new VideoNodeByEasyCam(realMediaHeader, data, off, handleSession, easyCamChannel,
							audioStreamFormat, width, height, easyCamEncode, streamIndex, easyCamFrameRate, rects, did,
							-1, false);
				}
				if (null != audioThread && null != audioItem) {
					audioThread.videoBuffer.put(audioItem);
				}
			} else if (16 == length && this.audioBuffer4 != null) {

				RealMediaHeader realMediaHeader = new RealMediaHeader(streamType, audioStreamFormat, length,
						(int) easyCamChannel, 0, off);
				VideoNodeByEasyCam audioItem = new VideoNodeByEasyCam(realMediaHeader, data, off, handleSession,
						easyCamChannel, audioStreamFormat, width, height, -1, streamIndex, easyCamFrameRate, rects, did,
						-1, false);
				AudioBuffer audioBuffer = this.audioBuffer4;
				if (null != audioBuffer) {
					audioBuffer.frameQueue.put(audioItem);
				}
			}

			// 加入录像
			writeRecordFrame(data, off, length, easyCamChannel, audioStreamFormat, streamType, did);
		}

	}

	//拉流帧保存到MP4
	public void saveMp4Frame(final int nHandleSession, byte[] data, int nDataOff, int nBufLen, final long nSysTime,
			int audioStreamFormat, int audioChannel, int audioBit, int width, int height, final int easyCamEncode,
			final int easyCamFrameRate, IVPRect[] rects, final String did) {
		int headLen = 28;
		// MP4 saving runs only while currentMp4Path is non-empty; the stream is opened lazily on
		// the first frame and both "last time" fields restart at 0.
		if (!TextUtils.isEmpty(currentMp4Path)) {
			// 加入录像
			if (eventStream == null) {
				eventStream = RecordFileUtil.openStream(currentMp4Path);
				audioReadPos = 0;
				audioLevel = 0;
			}
			// Reset so that a frame type other than 0, 1, 2 or 16 builds no header and nothing is
			// written for it.
			audioBuffer = null;
			// Type 0 and types 1 or 2 differ only in the frame-kind argument passed to the header
			// (0 versus 4); both advance the same video clock.
			if (0 == nBufLen) {
				// Only audioBit 0 changes the value to 2; 1 and every other value keep 1.
				int channel = 1;
				if (1 == audioBit) {
					channel = 1;
				} else {
					if (audioBit == 0) {
						channel = 2;
					}
				}
				// Converts the millisecond gap between frames into 90 kHz ticks, e.g. frames 40 ms
				// apart add 3600 to the running video timestamp.
				audioWritePos += ((int) nSysTime - audioReadPos) * 90;
				audioBuffer = FfmpegIF.P2PtoP6SHead(audioStreamFormat, channel, 0, audioWritePos,
						0, 0, 0, nDataOff);
				audioReadPos = (int) nSysTime;
			} else if (1 == nBufLen || 2 == nBufLen) {

				int channel = 1;
				if (1 == audioBit) {
					channel = 1;
				} else {
					if (audioBit == 0) {
						channel = 2;
					}
				}
				audioWritePos += ((int) nSysTime - audioReadPos) * 90;
				audioBuffer = FfmpegIF.P2PtoP6SHead(audioStreamFormat, channel, 4, audioWritePos,
						0, 0, 0, nDataOff);
				audioReadPos = (int) nSysTime;

			} else if (16 == nBufLen) {
				// Audio keeps its own running timestamp and last-seen time, separate from video,
				// so each track advances at its own 90 kHz rate.
				audioFrameCount += ((int) nSysTime - audioLevel) * 90;

				audioBuffer = FfmpegIF.P2PtoP6SHead(audioStreamFormat, 8, 9,
						audioFrameCount, 0, 0, 0, nDataOff);
				audioLevel = (int) nSysTime;

			}
			if (null != audioBuffer) {

				if (null != easyCamMp4Stream) {
					easyCamMp4Stream.onMp4Receive(nHandleSession, data, nDataOff, nBufLen, nSysTime, audioStreamFormat,
							audioChannel, audioBit, width, height, easyCamEncode, easyCamFrameRate, rects, did);
				}

				// The output record is the 28-byte header followed by the first nDataOff bytes of
				// data, e.g. a 1000-byte payload gives a 1028-byte record.
				byte[] allData = new byte[nDataOff + headLen];
				System.arraycopy(audioBuffer, 0, allData, 0, headLen);
				System.arraycopy(data, 0, allData, headLen, nDataOff);
				Logger.debug("core_", "easyCamPBShare easyCamSaveRecord:" + allData.length);
				RecordFileUtil.write(eventStream, allData, 0, allData.length);
			}
		}

	}

	public void endPlayback() {
		if (null == currentMp4Path || currentMp4Path.length() <= 0) {
		} else {
			Logger.debug("core_", "easyCamPBShare onPBEnd:true");
			if (null != easyCamMp4Stream) {
				easyCamMp4Stream.onPBEnd(true);
			}
			RecordFileUtil.close(eventStream);
			stopPlayback(currentMp4Path, true);
		}
	}

	public void setSoundEnabled(boolean soundEnabled) {
		AudioBuffer audioBuffer = this.audioBuffer4;
		if (null != audioBuffer) {
			audioBuffer.soundEnabled = soundEnabled;
		}
	}

	private void writeRecordFrame(byte[] data, int off, int length, final long easyCamChannel, int easyCamEncode,
			int streamIndex, String did) {
		int headLen = 28;
		// Recording only covers the device in currentDeviceId; currentDeviceId must be non-null
		// whenever recordEnabled is true.
		if (!recordEnabled || !currentDeviceId.equals(did))
			return;
		// Recording begins only on a frame whose streamIndex equals MODE_ACTIVE, and only when
		// recordPath is set; frames before that are skipped.
		if (!recordStarted && MODE_ACTIVE == streamIndex) {
			if (recordPath != null) {
				recordStarted = true;
				recordStream = RecordFileUtil.openStream(recordPath);
				audioReadPos = 0;
				audioLevel = 0;
			}
		}
		if (!recordStarted)
			return;
		audioBuffer = null;

		if (0 == length) {
			// Channel becomes 1 for any streamIndex except DEFAULT_PLAY_MODE (0), which keeps 2.
			int channel = 2;
			if (MODE_ACTIVE == streamIndex) {
				channel = 1;
			} else {
				if (DEFAULT_PLAY_MODE != streamIndex) {
					channel = 1;
				}
			}
			// A last-seen time of 0 means the first frame after start, so the clock starts at 1000
			// × 90 = 90000 ticks (one second) instead of adding a gap.
			if (audioReadPos == 0) {
				audioWritePos = 1000 * 90;
			} else {
				audioWritePos += ((int) easyCamChannel - audioReadPos) * 90;
			}
			audioBuffer = FfmpegIF.P2PtoP6SHead(easyCamEncode, channel, 0, audioWritePos, 0, 0, 0, off);
			audioReadPos = (int) easyCamChannel;

		} else if (1 == length || 2 == length) {

			int channel = 2;
			if (MODE_ACTIVE == streamIndex) {
				channel = 1;
			} else {
				if (DEFAULT_PLAY_MODE != streamIndex) {
					channel = 1;
				}
			}
			if (audioReadPos == 0) {
				audioWritePos = 1000 * 90;
			} else {
				audioWritePos += ((int) easyCamChannel - audioReadPos) * 90;
			}
			audioBuffer = FfmpegIF.P2PtoP6SHead(easyCamEncode, channel, 4, audioWritePos, 0,
					0, 0, off);
			audioReadPos = (int) easyCamChannel;

		} else if (16 == length) {
			// The audio clock is seeded the same way, at 90000 ticks, on the first audio frame.
			if (audioLevel == 0) {
				audioFrameCount = 1000 * 90;
			} else {
				audioFrameCount += ((int) easyCamChannel - audioLevel) * 90;
			}
			audioBuffer = FfmpegIF.P2PtoP6SHead(easyCamEncode, 8, 9, audioFrameCount, 0,
					0, 0, off);
			audioLevel = (int) easyCamChannel;

		}

		if (null != audioBuffer) {
			// Header and payload are written as two separate writes to the same stream, so the
			// order here sets the file layout.
			RecordFileUtil.write(recordStream, audioBuffer, 0, headLen);

			RecordFileUtil.write(recordStream, data, 0, off);
		}

	}

	/**
	 * <p>
	 * 删除 本地通道位置
	 * </p>
	 * 
	 * @param did
	 *            设备序列号
	 * @param mask
	 *            参数
	 */
	private synchronized void deleteLocation(String did, String mask) {
		Logger.debug("core_", "FIFODecode deleteLocation did:" + did + "channel:" + mask);
		// A value containing "mask" is read as a per-channel bit string; any other value is taken
		// as a single channel number.
		if (mask.contains("mask")) {
			deleteChannel(did, mask);
		} else {
			String key = did + "_" + mask;
			if (channelLocations.containsKey(key)) {
				Logger.debug("test_location", "  deleteLocation  key=" + key + " location=" + channelLocations.get(key));
				channelLocations.remove(key);
			}
			FifoDecodeThread2 fiFoDecodeThread = connectTasks.get(key);
			if (fiFoDecodeThread != null) {
				Logger.debug("core_", "FIFODecode != null deleteLocation key:" + key);
				fiFoDecodeThread.running = false;
				connectTasks.remove(key);
			} else {
				Logger.debug("core_", "FIFODecode null key:" + key);
			}
		}

		// 设备下已没有任何通道时停止该设备的接收任务
		boolean isExits = false;
		Iterator<String> keySetIter = channelLocations.keySet().iterator();
		while (keySetIter.hasNext()) {
			if (keySetIter.next().contains(did)) {
				isExits = true;
				break;
			}
		}
		// When no channel of the device is left, its receive task is told to stop; the task is not
		// removed from receiveTasks.
		if (!isExits) {
			ReceiveTask receiveTask = receiveTasks.get(did);
			if (null != receiveTask) {
				receiveTask.running = false;
			}
		}
	}

	/** 开启语音对讲. */
	public void startStream(String did, int handle, boolean needCallBack, boolean... isNeedData) {
		boolean hasAudio = true;
		// The optional flag defaults to true; passing false turns off processing in the send
		// thread and APM writes in the playback thread.
		if (isNeedData != null && isNeedData.length > 0) {
			hasAudio = isNeedData[0];
		}

		// A single send thread is shared by every device; later calls only resume it and point it
		// at the new session handle.
		if (monitorTask == null) {
			monitorTask = new AudioSendThread();
			monitorTask.start();
		}

		monitorTask.resumeSending();
		// 设置发送音频数据接口的handle
		DeviceSession session = sessions.get(did);
		if (session != null) {
			// When no session exists for did, the handle from the previous call stays in place.
			monitorTask.writeHandle = session.handleSession;
		}

		monitorTask.aecEnabled = needCallBack;
		if (!hasAudio) {
			monitorTask.processingEnabled = hasAudio;
		}

		if (needCallBack) {
			// 播放远端发过来的语音
			audioThread = new RemoteSpeakPlayThread(true);
			if (!hasAudio) {
				audioThread.writeToApm = false;
			}
			DevicesManage.getInstance().cachedThreadPool.execute(audioThread);
		}

		// 解码接口
		PlaybackThread playTask2 = new PlaybackThread(did, needCallBack);
		if (decodeWorkers != null) {
			decodeWorkers.put(did, playTask2);
		}
		DevicesManage.getInstance().cachedThreadPool.execute(playTask2);

		audioEnabled = false;

		// With echo cancellation the APM works on 320-byte blocks; without it, 640-byte buffers
		// are used and no processor is made.
		if (needCallBack && hasAudio) {
			apmBuffer = new byte[320];
			try {
				audioProcessor = new Apm(true, true, true, false, true, true, false);
				audioProcessor.HighPassFilter(true);
				audioProcessor.AECClockDriftCompensation(true);
				audioProcessor.AECMSetSuppressionLevel(Apm.AECM_RoutingMode.Speakerphone);
				audioProcessor.AECM(true);
				audioProcessor.NSSetLevel(Apm.NS_Level.Low);
				audioProcessor.NS(true);
				audioProcessor.VAD(false);
				audioBuffer3 = new byte[4096];
				apmBufferOffset = 0;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			apmBuffer = new byte[640];
		}
	}

	public void stopStream(String did, boolean needCallBack) {
		if (monitorTask != null) {
			monitorTask.writeHandle = -1;
			monitorTask.aecEnabled = false;
			monitorTask.processingEnabled = true;
			monitorTask.pauseSending();
		}

		if (decodeWorkers != null) {
			PlaybackThread playTask2 = decodeWorkers.get(did);
			if (playTask2 != null && playTask2.running) {

				playTask2.running = false;
			}
		}

		if (needCallBack) {
			if (audioThread != null && audioThread.running) {
				audioThread.running = false;
			}

			// The processor is closed under apmLock so it cannot be freed while another thread is
			// using it.
			synchronized (apmLock) {
				if (audioProcessor != null) {
					audioProcessor.close();
					audioProcessor = null;
				}
			}

		}
		// Pending mic bytes are dropped on every stop so the next talk session does not replay
		// stale audio.
		audioQueue.clear();
		micOpen = false;
	}

	/**
	 * <p>
	 * 添加本地通道位置
	 * </p>
	 * 
	 * @param did
	 *            设备序列号
	 * @param channel
	 *            通道掩码
	 */
	private synchronized boolean addChannel(String did, String channel) {
		// Character i of the mask (after removing "mask") stands for channel i; for example
		// "mask0101" adds channels 1 and 3.
		String channels = channel.replace("mask", "");
		int len = channels.length();
		for (int i = 0; i < len; i++) {
			String mask = channels.substring(i, i + 1);
			if ("1".equals(mask)) {
				StringBuilder sb = new StringBuilder(25);
				sb.append(did).append("_").append(i);
				String key = sb.toString();

				if (!channelLocations.containsKey(key)) {
					// locationCounters must already hold "location", or unboxing throws; 16 wraps
					// round to 0.
					int i0 = locationCounters.get("location");
					if (i0 == 16) {
						locationCounters.put("location", 0);
					}
					// Scans 16 slots starting at the counter, modulo 16, and takes the first free
					// location, so new channels go round-robin through 0–15. When all 16 are
					// taken, the channel gets no location.
					for (int j = locationCounters.get("location"), end = locationCounters.get("location")
							+ 16; j < end; j++) {
						if (!channelLocations.containsValue(j % 16)) {
							channelLocations.put(key, j % 16);
							locationCounters.put("location", j % 16 + 1);
							Logger.debug("test_location", " addChannel  key=" + key + " location=" + channelLocations.get(key));
							break;
						}
					}
				}
			}
		}
		// Always returns false, whatever was added.
		return false;
	}

	private synchronized boolean deleteChannel(String did, String channel) {
		String channels = channel.replace("mask", "");
		int len = channels.length();
		for (int i = 0; i < len; i++) {
			String mask = channels.substring(i, i + 1);
			if ("1".equals(mask)) {
				StringBuilder sb = new StringBuilder(25);
				sb.append(did).append("_").append(i);
				String key = sb.toString();

				if (channelLocations.containsKey(key)) {

					Logger.debug("test_location", " deleteChannel  key=" + key + " location=" + channelLocations.get(key)
							+ "  mask= " + channels);
					channelLocations.remove(key);
				}

				// The task is removed from the map before it is stopped, so a concurrent lookup
				// cannot pick up a stopping task.
				if (connectTasks.containsKey(key)) {
					FifoDecodeThread2 fiFoDecodeThread = connectTasks.get(key);
					connectTasks.remove(key);
					fiFoDecodeThread.running = false;
				}

			}
		}

		return false;
	}

	/**
	 * <p>
	 * 开启扬声器
	 * </p>
	 * 
	 * @param sampleRateInHz
	 *            音频采样率
	 * @param channel
	 *            声道参数
	 * @param audioBit
	 *            音频位深参数
	 * @return boolean
	 */
	public synchronized boolean initSpeaker(int sampleRateInHz, int channel, int audioBit) {
		// Returns false without changes when a speaker track is already playing; call
		// releaseSpeaker first to reconfigure.
		if (!running) {
			int channelConfig;
			// A channel value of 1 selects stereo and any other value selects mono; audioBit 1
			// selects 16-bit PCM, and anything else selects 8-bit.
			if (channel == 1) {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
			} else {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			}

			int audioFormat;
			if (audioBit == 1) {
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
			} else {
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
			}

			int bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
			// getMinBufferSize reports an unsupported rate or format as an error code rather than
			// throwing, so it is checked before the constructor.
			if (bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == AudioTrack.ERROR) {
				return false;
			}

			try {
				audioTrack = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
						audioFormat, bufSize, AudioTrack.MODE_STREAM);
			} catch (IllegalArgumentException iae) {
				Logger.debug(TAG, "AudioTrack iae" + iae.toString());
				iae.printStackTrace();
				return false;
			}
			audioTrack.play();
			running = true;
			return true;

		}
		return false;
	}

	/**
	 * <p>
	 * 关闭扬声器
	 * </p>
	 */
	public synchronized void releaseSpeaker() {
		if (running) {
			if (audioTrack != null) {
				audioTrack.stop();
				audioTrack.release();
				audioTrack = null;
			}
			running = false;
		}
	}

	/**
	 * <p>
	 * 开启另一路音频播放
	 * </p>
	 * 
	 * @param sampleRateInHz
	 *            音频采样率
	 * @param channel
	 *            声道参数
	 * @param audioBit
	 *            音频位深参数
	 * @return boolean
	 */
	public synchronized boolean initMic(int sampleRateInHz, int channel, int audioBit) {
		// Uses the separate audioTrackBackup with its own micOpen flag, so it can play alongside
		// the speaker track.
		if (!micOpen) {
			int channelConfig;
			if (channel == 1) {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
			} else {
				channelConfig = AudioFormat.CHANNEL_CONFIGURATION_MONO;
			}

			int audioFormat;
			if (audioBit == 1) {
				audioFormat = AudioFormat.ENCODING_PCM_16BIT;
			} else {
				audioFormat = AudioFormat.ENCODING_PCM_8BIT;
			}

			int bufSize = AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
			if (bufSize == AudioTrack.ERROR_BAD_VALUE || bufSize == AudioTrack.ERROR) {
				return false;
			}

			try {
				audioTrackBackup = new AudioTrack(android.media.AudioManager.STREAM_MUSIC, sampleRateInHz, channelConfig,
						audioFormat, bufSize, AudioTrack.MODE_STREAM);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				return false;
			}
			audioTrackBackup.play();
			micOpen = true;
			return true;
		}
		return false;
	}

	/**
	 * <p>
	 * 关闭另一路音频播放
	 * </p>
	 */
	public synchronized void releaseMic() {
		if (micOpen) {
			if (audioTrackBackup != null) {
				// Errors from stop or release are caught and only logged; micOpen is still
				// cleared, but the track field may stay set.
				try {
					audioTrackBackup.stop();
					audioTrackBackup.release();
					audioTrackBackup = null;
				} catch (Exception e) {
					Logger.debug("core_", "deinitAudioDevNvr fail");
				}
			}
			micOpen = false;
		}
	}

	private byte[] apmBuffer;
	private int apmBufferOffset;

	private Object apmLock;

	// 在数据前部查找帧标记，返回其偏移，未找到返回0
	private int findFrameMarker(byte[] data) {
		int offset = 0;
		// Checks the 4-byte value at each offset from 1 to 28; returns 0 when nothing matches, the
		// same value as "no marker", so offset 0 itself is never checked.
		for (int i = 1; i < 29; i++) {
			int checkFlag = PublicFunction.byteToInt(data, i);
			String valueFlag = Integer.toHexString(checkFlag);
			if ("ff0001a5".equalsIgnoreCase(valueFlag) || "ff0001a6".equalsIgnoreCase(valueFlag)) {
				offset = i;
				break;
			}
		}
		return offset;
	}

	public int getCodeRate(String did, int type) {
		ReceiveTask receiveTask = receiveTasks.get(did);
		if (receiveTask == null) {
			return 0;
		}
		// getAndSetRate is called on each read, so each call may reset the counter being sampled.
		CodeRate codeRate1 = receiveTask.codeRates.get(type);
		if (codeRate1 != null) {
			return codeRate1.getAndSetRate();
		}
		return 0;
	}

	public void setPlaybackSpeedAndClear(String did, int handle, int speed) {
		if (receiveTasks != null && receiveTasks.containsKey(did)) {

			ReceiveTask dataReceiver = receiveTasks.get(did);
			// The speed is stored, and the clear flag set, only while the device's receive task is
			// running; otherwise the call does nothing.
			if (null != dataReceiver && dataReceiver.running) {
				Logger.debug(TAG, "setPlaybackSpeedAndClear playbackSpeed:" + speed);
				dataReceiver.needClear = true;
				playSpeed = speed;
			}
		}
	}
}
