/*
 * Drives DevicesManage the way the app does, against the device that PPCS_APIs answers for.
 * Results arrive as broadcasts whose action starts with ACTION, and a helper waits for them. The
 * tests cover connecting, 902 commands, two connects at once, video and sound streams with
 * recording, split-lens routing, an unknown DID, and two classes used by the streams: CodeRate and
 * AudioByteQueue. Every test runs initAll and installs the callback first and breaks the
 * connection after, because DevicesManage is one shared instance.
 */
package com.welteren.gcd10000.core.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.p2p.pppp_api.PPCS_APIs;
import com.synevex.guangchun.Screens;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.ReceiveSettingListener;
import com.welteren.gcd10000.core.device.AudioByteQueue;
import com.welteren.gcd10000.core.device.custom.Monitor;
import com.welteren.gcd10000.core.entity.CodeRate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** DevicesManage as the app calls it, against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DevicesManageTest {
    /**
     * Prefix of every broadcast action the tests wait for; the event name is appended to it.
     */
    private static final String ACTION = "com.welteren.gcd10000.";
    private final Context app = RuntimeEnvironment.getApplication();
    private final DevicesManage dm = DevicesManage.getInstance();
    private final String did = PPCS_APIs.cameraDid;

    @Before
    public void setUp() {
        // initAll comes before the callback is set, and both come before any test calls.
        dm.initAll();
        dm.setCallBack(ReceiveSettingListener.getInstance(app));
    }

    @After
    public void tearDown() {
        // Without this, the connection opened by one test would carry over into the next through
        // the shared instance.
        dm.breakConnect();
    }

    /** Runs trigger and waits for the broadcast action; null when none came. */
    private Intent await(String action, Runnable trigger) throws InterruptedException {
        AtomicReference<Intent> got = new AtomicReference<>();
        // The receiver is registered before trigger runs, so a broadcast sent during trigger
        // itself is not missed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.set(intent);
            }
        }, new IntentFilter(ACTION + action), Context.RECEIVER_EXPORTED);
        trigger.run();
        // Waits up to about 3 seconds. Each round runs the main looper, where received broadcasts
        // are delivered.
        for (int i = 0; i < 300 && got.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    private void connect() throws InterruptedException {
        // Status 1 is the online state the rest of the tests need. Without any broadcast, the null
        // Intent throws here.
        assertEquals(1, await("GET_DEVICES_STATE", () -> dm.checkStatus(did)).getIntExtra("status", 0));
    }

    @Test
    public void cmd902SetThenGetArrivesAsBroadcast() throws InterruptedException {
        connect();
        // Waiting for the PUT's reply keeps it from being taken as the answer to the GET below.
        await("GET_SET_CONFIG_BY_HTTP", () -> dm.cmd902(did, "PUT /System/DeviceName HTTP/1.1\r\n\r\n<DeviceName>door</DeviceName>", ""));
        short[] serial = new short[1];
        Intent reply = await("GET_SET_CONFIG_BY_HTTP", () -> serial[0] = dm.cmd902(did, "GET /System/DeviceName HTTP/1.1\r\n\r\n", ""));
        assertTrue(reply.getStringExtra("http").contains("<DeviceName>door</DeviceName>"));
        // The serial cmd902 returns comes back in serialNo, which is how a reply is tied to its
        // request.
        assertEquals(serial[0], reply.getShortExtra("serialNo", (short) -1));
        assertEquals(did, reply.getStringExtra("deviceId"));
    }

    /** Two callers connect the camera at once: one session is opened, both hear it online and a command gets its reply. */
    @Test
    public void twoConnectsAtOnceOpenOneSession() throws InterruptedException {
        // a caller about to open a session waits there (up to 1 s) for the other
        CountDownLatch both = new CountDownLatch(2);
        // Every Robolectric log line passes through this stream, so the latch can stop a caller at
        // the point where it logs the session start.
        ShadowLog.stream = new PrintStream(OutputStream.nullOutputStream()) {
            @Override
            public void println(String line) {
                // Only the start log for this DID takes part. Other lines are dropped.
                if (!line.contains("conn start did:" + did)) return;
                both.countDown();
                try {
                    // If the second caller never logs the start, the first goes on after the
                    // second's wait.
                    both.await(1, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
        };
        AtomicInteger online = new AtomicInteger();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Counts online broadcasts only: one per caller is expected.
                if (intent.getIntExtra("status", 0) == 1) online.incrementAndGet();
            }
        }, new IntentFilter(ACTION + "GET_DEVICES_STATE"), Context.RECEIVER_EXPORTED);
        dm.checkStatus(did);
        dm.checkStatus(did);
        Screens.INSTANCE.idle(3000, () -> online.get() >= 2);
        // Log interception stops here, so later log lines no longer block.
        ShadowLog.stream = null;
        assertEquals(2, online.get());
        // A single session start was logged, though both callers reached online.
        assertEquals(1, ShadowLog.getLogsForTag("connectDev_").stream().filter(l -> l.msg.startsWith("conn start")).count());
        assertNotNull(await("GET_SET_CONFIG_BY_HTTP", () -> dm.cmd902(did, "GET /System/DeviceName HTTP/1.1\r\n\r\n", "")));
    }

    /** Records channel 0 to [prv]; [mp4] gets the converted file, [done] counts down when the conversion ends. */
    private void record(File prv, boolean audio, CountDownLatch done, AtomicReference<String> mp4) {
        // Channel 0 is recorded. prv is the path recording writes to, and audio chooses whether
        // sound goes in too.
        dm.startRecord(did, 0, prv.getPath(), audio, new OnMp4ConvertOver() {
            public void onFail() {
                // Failure also counts down, so done.await never hangs and a null mp4 shows the
                // failure.
                done.countDown();
            }
            public void onSuccess(String path) {
                mp4.set(path);
                done.countDown();
            }
            public void onProgress(int progress) {}
        });
    }

    @Test
    public void liveFramesReachListenerAndRecordToFile() throws Exception {
        connect();
        AtomicInteger frames = new AtomicInteger();
        int[] size = new int[2];
        // The listener is registered before the stream opens, so it sees the first frames.
        dm.regAVListener(did, 0, new IAVListener() {
            public void updateMoreYUVFrame(String id, int ch, byte[] data, int w, int h, int len, String name) {
                size[0] = w;
                size[1] = h;
                frames.incrementAndGet();
            }
            public void updateMoreDataAVInfo(String a, int b, byte[] c, int d, int e, int f, int g, int h, int i) {}
            public void updateMoreDataAVInfoDate(String a, int b, int c, byte d) {}
            public void updateAVInfo(String a, int b, int c, int d, String e) {}
            public void updateMoreVFrame(String a, int b, Bitmap c) {}
        });
        File prv = new File(app.getFilesDir(), "rec.prv");
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> mp4 = new AtomicReference<>();
        record(prv, false, done, mp4);
        assertTrue(dm.openVideoStream(did, "0", "1", null) >= 0);
        // About 1.5 seconds of live frames feed both the listener and the recording.
        Thread.sleep(1500);
        // Recording stops while frames are still arriving; the stream is closed afterwards.
        dm.stopRecord(did);
        dm.closeVideoStream(did, "0");
        assertTrue(frames.get() > 5);
        // Frames from this device are 64 by 36.
        assertEquals(64, size[0]);
        assertEquals(36, size[1]);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotNull(mp4.get());
        // More than 19 + 28 × 5 = 159 bytes: the file head plus over five record heads.
        assertTrue(new File(mp4.get()).length() > 19 + 28 * 5);
    }

    @Test
    public void liveSoundIsPlayedRecordedAndTalkReachesCamera() throws Exception {
        connect();
        AtomicInteger played = new AtomicInteger();
        // Adds up the bytes of every buffer written to any AudioTrack.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.addAndGet(data.length));
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> mp4 = new AtomicReference<>();
        record(new File(app.getFilesDir(), "sound.prv"), true, done, mp4);
        // The talk byte count before talking starts, so the later check sees only bytes sent in
        // this test.
        long heard = PPCS_APIs.talkBytes.get();
        assertTrue(dm.openVideoStream(did, "0", "1", null) >= 0);
        dm.openRemoteSpeakStream(did, 0, false);
        dm.startTalkByChannel(did, 0);
        dm.openAudioStream(did, "0");
        dm.openAudioDecode(did);
        // two seconds of sound (8 kHz, 16 bits) played, however long a busy machine takes to bring them
        for (int i = 0; i < 200 && played.get() < 2 * 16000; i++) Thread.sleep(100);
        dm.stopRecord(did);
        // Streams are closed in the reverse order they were opened.
        dm.closeRemoteSpeakStream(did, false);
        dm.stopTalkByChannel(did, 0);
        dm.closeAudioStream(did, "0");
        dm.closeVideoStream(did, "0");
        assertTrue("sound", played.get() > 0);
        assertTrue("talk", PPCS_APIs.talkBytes.get() > heard);
        // the recording holds the sound: records of frame type 8 after the 19-byte file head
        assertTrue(done.await(5, TimeUnit.SECONDS));
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(new File(mp4.get()).toPath())).order(ByteOrder.LITTLE_ENDIAN);
        int sound = 0;
        // Each record has a 28-byte head whose int at offset 24 is its payload length. A 320-byte
        // payload at 19 moves the next record to 367. The walk stops when a head no longer fits or
        // the length is negative.
        for (int pos = 19; pos + 28 <= b.limit() && b.getInt(pos + 24) >= 0; pos += 28 + b.getInt(pos + 24)) {
            if (b.getInt(pos) == 8) sound++;
        }
        assertTrue("recorded sound", sound > 5);
    }

    @Test
    public void splitViewShowsOnlyItsLens() throws Exception {
        connect();
        // the left half of lens 1, as the three-lens screen registers it: every lens's frames come to 10003
        Monitor left = new Monitor(app, null);
        // The left Monitor takes lens 1 frames only, clipped to its left half.
        left.setFakerChannel(1);
        left.setClip("left");
        dm.regAVListener(did, 0, new Monitor(app, null));
        dm.regAVListener(did, 10003, left);
        assertTrue(dm.openVideoStream(did, "0", "1", null) >= 0);
        // One second of lens 0 frames passes without changing left.m_width, which stays 0.
        Thread.sleep(1000);
        assertEquals("lens 0 only", 0, left.m_width);
        // Lens 1 gets its own full monitor as well, as the three-lens screen sets it up.
        dm.regAVListener(did, 1, new Monitor(app, null));
        assertTrue(dm.openVideoStream(did, "1", "1", null) >= 0);
        for (int i = 0; i < 100 && left.m_width != 64; i++) Thread.sleep(50); // its first key frame may take a while
        dm.closeVideoStream(did, "1");
        dm.closeVideoStream(did, "0");
        // Once lens 1 frames arrive, left takes their width of 64.
        assertEquals("lens 1", 64, left.m_width);
    }

    /** A channel that brought 300000 bytes in the last second shows about 2343 kbit/s. */
    @Test
    public void codeRateOfAFastStream() {
        CodeRate rate = new CodeRate();
        // The last reading was taken one second ago and 300000 bytes came in since then.
        rate.setLastLong(System.currentTimeMillis() - 1000);
        rate.setSumSize(300000);
        int kbits = rate.getAndSetRate();
        // The expected 2343 matches 300000 × 8 / 1024 = 2343.75 rounded down. The floor of 2200
        // allows for time passing before the call.
        assertTrue("rate " + kbits, kbits > 2200 && kbits <= 2343);
    }

    /** Once the sound queue ran over its limit and dropped its backlog, the frames after are kept. */
    @Test
    public void soundQueueKeepsFramesAfterOverflow() {
        AudioByteQueue queue = new AudioByteQueue();
        byte[] frame = new byte[1024];
        // Adds BUFFER_LIMIT / 1024 + 3 frames of 1024 bytes, enough to go past the limit.
        for (int i = 0; i <= AudioByteQueue.BUFFER_LIMIT / 1024 + 2; i++) queue.add(frame, frame.length);
        assertNotNull(queue.poll());
        assertNotNull(queue.poll());
        // Exactly two frames remain, the ones added after the backlog was dropped.
        assertNull(queue.poll());
    }

    @Test
    public void unknownDidIsOfflineAndCommandsFail() throws InterruptedException {
        // This DID is not the one PPCS_APIs answers for.
        Intent state = await("GET_DEVICES_STATE", () -> dm.checkStatus("IOTDAA-999999-ZZZZZ"));
        // Status 2 is what checkStatus broadcasts for a device it cannot reach.
        assertEquals(2, state.getIntExtra("status", 0));
        // A command to a device that is not connected returns a negative serial instead of sending
        // anything.
        assertTrue(dm.cmd902("IOTDAA-999999-ZZZZZ", "GET /System/DeviceName HTTP/1.1\r\n\r\n", "") < 0);
    }
}
