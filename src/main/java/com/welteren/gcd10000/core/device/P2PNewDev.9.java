package com.welteren.gcd10000.core.device;

import android.media.AudioTrack;
import android.text.TextUtils;
import com.welteren.core.FfmpegIF;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.P2POfflineListener;
import com.welteren.gcd10000.core.entity.RealMediaHeader;
import com.welteren.gcd10000.core.entity.VideoNode;
import com.welteren.gcd10000.core.global.ConstantsCore;
import com.welteren.gcd10000.core.global.DevicesManage;
import com.welteren.gcd10000.core.util.ChannelFrameHandler;
import com.welteren.gcd10000.core.util.Logger;
import com.welteren.gcd10000.core.util.RecordFileUtil;
import com.p2p.h265_api.HWH265_APIs;
import com.p2p.pppp_api.st_PPCS_Session;

import java.io.BufferedOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class P2PNewDev {

	private static final String TAG;

	public static final String CONN_SERVER_TYPE = "CONN_SERVER";
	public static final int CONN_ERROR_CODE = -5000;
	private static final byte DEFAULT_KEY[];

    public class DeviceSession implements Serializable {
    	private static final long serialVersionUID = -4742548729710406686L;
        public String did;
        public int handleSession = -1;
        public st_PPCS_Session ppcsSession;
        public ConcurrentHashMap<String,IAVListener> avListeners = new ConcurrentHashMap<String,IAVListener>();
        public boolean isLoadThread = false;
        public DataReceiver receiveThread = null;

        /**
         * Unlike clear, this keeps the registered avListeners so the session can reconnect with
         * the same listeners.
         */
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
			return "P2PVO [did=" + did + ", handleSession="
					+ handleSession + ", ppcsSession=" + ppcsSession + ", avListeners="
					+ avListeners + "]";
		}
		
		@Override
		public boolean equals(Object o) {
			// Equality is by did alone; a session with a null did equals nothing, not even itself.
			// hashCode is not overridden, so hash-based collections will not match equal sessions.
			return did != null && o != null && did.equals(((DeviceSession) o).did);
		}
    }

    class FifoDecodeThread2 implements Runnable {
        public boolean enabled = true;

        private int decodeFlag = 0;
        private int decodeCounter = 0;
        private byte frameBuffer[] = {};
        public VideoNodeBuffer decoder;

        private byte[] packetHeader;
        private long lastDecodeTime = 0;
        private int bitrate = 0;
        private String channelKey;
        private String channelKey2;
        private int channelIndex;
        private boolean doubleSleep = false;

        // Set until enough frames are buffered to start decoding
        boolean firstFrame = true;

        private long firstTs = 0;

        private long lastFrameSecond = 0;
        private int showVideoTime = 0;
        private int height = 0;
        private long baseTs = 0;
        private long pendingTs = 0;
        private Object[] invokeArgs = new Object[1];

        private IAVListener listener;
        private IAVListener speakListener;
        private IAVListener audioListener;
        private IAVListener videoListener;
        private long startTime;
        private long lastSyncTime;

        @Override
        public void run() {
            startTime  = System.currentTimeMillis();
            lastSyncTime = 0;
            Logger.debug("FIFODecode", "\u521b\u5efa\u89e3\u7801\u7ebf\u7a0b\uff1a" + channelKey + "  m_location=" + channelIndex);
            boolean isWaitFirstIFrame = true;
            boolean needPause = false;
            try {
                while (enabled) {
                    if (decoder.isEmpty()) {
                        Thread.sleep(20);
                        continue;
                    }
                    if (firstFrame) {
                        if (isWaitFirstIFrame) {// drop frames until the first I-frame arrives
                            VideoNode node = decoder.poll();
                            // Every non-I-frame polled before the first I-frame is discarded,
                            // because P-frames cannot be decoded without a preceding key frame.
                            if (node.m_header.frametype == 1) {
                                Logger.debug("core_", "\u7b2c\u4e00\u4e2aI\u5e27 frameNo:" + node.m_header.frameno);
                                invokeCallback("first I frame");
                                handleFrame(node.m_header, node.pAVData, node.nAVDataSize);

                                isWaitFirstIFrame = false;
                            } else {
                                Logger.debug("core_", "\u5176\u4ed6\u5e27\u7c7b\u578b" + node.m_header.frametype);
                            }
                            continue;
                        } else {// wait for a few buffered frames before steady decoding
                            // Steady decoding starts only after more than 8 frames (or 3 when
                            // backEnabled) are queued, giving a small jitter buffer; the first
                            // I-frame itself is decoded immediately.
                            if (decoder.getCount() <= (backEnabled ? 8 : 3)) {
                                Thread.sleep(20);
                                continue;
                            } else {
                                firstFrame = false;
                            }
                        }
                    }
                    if (1 == audioPlayCount) {
                        // Pause the device's stream while the buffer is full, resume once it drains
                        if (!forceMode) {
                            // The gap between pausing at 100 queued frames and resuming at 30
                            // keeps playbackPause from being toggled on every frame near a single
                            // threshold.
                            if (decoder.getCount() >= 100 && !needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2, "true");
                                needPause = true;
                            } else if (decoder.getCount() <= 30 && needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2,"false");
                                needPause = false;
                            }
                        } else {
                            // When forceMode is on, any pause sent earlier is lifted so the stream
                            // is never left paused while thresholds are ignored.
                            if (needPause) {
                                DevicesManage.getInstance().playbackPause(channelKey2,"false");
                                needPause = false;
                            }
                        }
						// A user pause stops polling but leaves frames queued, so playback resumes
						// from where it stopped.
						if (m_isPlaybackPauseByUser) {
							Thread.sleep(20);
							continue;
						}
                    }
                    VideoNode node = decoder.poll();
                    if(node != null){
                    	handleFrame(node.m_header, node.pAVData, node.nAVDataSize);
                    }
                }
            } catch (InterruptedException e) {
                Logger.debug("FIFODecode", "InterruptedException " + channelKey + " " + e.getMessage());
            }
            // The H.265 decoder is deleted before references are released, and also after an
            // interrupt, so the per-channel decoder slot is returned in both exit paths.
            deleteH265Decoder();
            releaseResources();
            Logger.debug("core_","FIFODecode \u9500\u6bc1\u89e3\u7801\u7ebf\u7a0b\uff1a" + channelKey + "  m_location=" + channelIndex);
        }

        public void releaseResources() {
            // After this, decoder is null, so run must not be restarted on the same instance.
            decoder = null;
            frameBuffer = null;
            speakListener = null;
            listener = null;
            Logger.warn("core_", "listenerOne set null");
        }

        private void deleteH265Decoder() {
            if (ConstantsCore.m_nInitH265DecoderMore[channelIndex] != -1) {
                int nRet = HWH265_APIs.delete(channelIndex);
                if ( nRet ==  0) {
                    // The slot is marked free (-1) only when delete returns 0; on failure it stays
                    // set and a later call will try again.
                    ConstantsCore.m_nInitH265DecoderMore[channelIndex] = -1;
                 Logger.debug(TAG,"FIFODecode \u9500\u6bc1H265\u89e3\u7801\u5668\uff1a" + channelKey + "  " + channelIndex);
                }
            }
        }

        private void dispatchFrame(RealMediaHeader header, byte[] buffer, int length) {
        	// The branches are exclusive in order: the multi-channel handler wins, then the single
        	// active-channel handler, then recording; each earlier branch returns before recording
        	// is considered.
        	if (isOnline && channelKey2.equals(currentDeviceId) && channelDecoders != null) {
            	ChannelFrameHandler handler = channelDecoders.get(header.channel);
            	if (handler != null) {
            		handler.decodeFrame(header, buffer, length, 1 == audioPlayCount ? true : false);
            	}
        		return;
        	}
        	
        	if (activeChannelEnabled && channelKey2.equals(deviceVersion) && header.channel == activeChannel && audioHandler != null) {
        		audioHandler.decodeFrame(header, buffer, length, 1 == audioPlayCount ? true : false);
        		return;
        	}
        	
        	if (activeChannelEnabled && channelKey2.equals(currentDeviceId) && header.channel == audioChannel) {
	        	// Open the record file on the first I-frame
	        	if (!recordStarted && header.frametype == 1 && !TextUtils.isEmpty(recordPath)) {
					recordStarted = true;
					audioOutStream = RecordFileUtil.createOutputStream(recordPath);
				}
	        	
	        	if (recordStarted) {
					if(1 == audioPlayCount){
						// When audioPlayCount is 1 the header's tv_msec is already in
						// milliseconds; otherwise it is treated as microseconds and divided by
						// 1000, e.g. tv_sec=5, tv_msec=250000 gives 5250.
						baseTs = (long)header.tv_msec + (long)header.tv_sec * 1000L;
					}else{
						baseTs = (long)header.tv_msec/1000L + (long)header.tv_sec * 1000L;
					}
	                // Timestamps in 90 kHz units
	                if ( firstTs == 0) {
	                	showVideoTime = 90000;
	                } else {
	                	// Converts the millisecond gap since the previous recorded frame into 90
	                	// kHz ticks, e.g. a 40 ms gap adds 40 * 90 = 3600. The cast applies to the
	                	// difference before multiplying, so a gap above about 23 days of
	                	// milliseconds would wrap.
	                	showVideoTime += (int)(baseTs - firstTs) * 90;
	                }
	                if(header.codec_id == 78 ){
                		if(1 == audioPlayCount){
                			// In this mode tv_msec is passed multiplied by 1000, so the record
                			// header always receives the sub-second part in the same unit as the
                			// other branch.
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 0, showVideoTime,header.tv_sec,header.tv_msec*1000,header.resevered[0],header.media_length);
                		}else{
                			Logger.info("core_","recording frameno:" + header.frameno + " frameType:" +header.frametype+ " showVideoTime:" + showVideoTime + " tv_sec:" +header.tv_sec+ " tv_msec:" +header.tv_msec);
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 0, showVideoTime,header.tv_sec,header.tv_msec,header.resevered[0],header.media_length);
                		}
		            } else if(header.codec_id == 80 ){
                		if(1 == audioPlayCount){
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 4, showVideoTime,header.tv_sec,header.tv_msec*1000,header.resevered[0],header.media_length);
                		}else{
                			Logger.info("core_","recording frameno:" + header.frameno + " frameType:" +header.frametype+ " showVideoTime:" + showVideoTime + " tv_sec:" +header.tv_sec+ " tv_msec:" +header.tv_msec);
                			packetHeader = FfmpegIF.P2PtoP6SHead(header.frameno, header.frametype, 4, showVideoTime,header.tv_sec,header.tv_msec,header.resevered[0],header.media_length);
                		}
		            }
	                // firstTs holds the previous frame's timestamp, not the first one, so each
	                // step adds only the delta to showVideoTime.
	                firstTs = baseTs;
					if(packetHeader != null){
						// The packet header is written as exactly 28 bytes before the frame
						// payload; a frame is only written when packetHeader is non-null, so it is
						// skipped until codec 78 or 80 has produced a header.
						RecordFileUtil.write(audioOutStream, packetHeader, 0, 28);
						RecordFileUtil.write(audioOutStream, buffer, 0, length);
	                }
        		}
        	} else {
        		// Resetting here makes the next recorded frame restart the running time at 90000.
        		firstTs = 0;
        	}
        }

		protected void invokeCallback(String message) {
			// The single-element argument array is reused on each call, so invokeCallback is not
			// safe to call from several threads at once.
			invokeArgs[0] = message;
			try {
				if (callbackMethod != null) {
					// Any failure of the reflective callback is logged and swallowed so the decode
					// loop keeps running.
					callbackMethod.invoke(callbackClass, invokeArgs);
				}
			} catch (IllegalAccessException e1) {
				Logger.debug(TAG, "---ThreadReceive is IllegalAccessException.");
				e1.printStackTrace();
			} catch (InvocationTargetException e2) {
				Logger.debug(TAG, "---ThreadReceive is InvocationTargetException.");
				e2.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    
    public String deviceModel;

    public static final int DEFAULT_CHANNEL;

    public static final byte DEFAULT_SEARCH_CODE = 0x02;

	public boolean isOnline;
	private Map<Integer, ChannelFrameHandler> channelDecoders;

	private FileReadTask commandThread;
	public String currentDeviceId;
	public int audioChannel;
	private ChannelFrameHandler audioHandler;
	private int activeChannel;
    public String recordPath;
    private BufferedOutputStream audioOutStream;

	public ConcurrentHashMap<String, P2POfflineListener> offlineListeners = new ConcurrentHashMap<>( 4 );
    private String deviceVersion;
	private boolean audioRunning = false;
	    
	private AudioTrack audioTrack = null;
    private AudioTrack audioTrackBackup = null;

	private int audioPlayCount = 0;
	public boolean forceMode = false;
	public boolean m_isPlaybackPauseByUser = false;

    public boolean activeChannelEnabled = false;
    public boolean recordStarted = false;
    public boolean connected = false;

	public ConcurrentHashMap<String,Integer> channelLocations = new ConcurrentHashMap<String,Integer>(16);
	
	private boolean backEnabled = false;

	private Method callbackMethod;
	private Class callbackClass;
}
