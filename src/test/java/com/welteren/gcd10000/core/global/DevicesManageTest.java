package com.welteren.gcd10000.core.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.p2p.pppp_api.PPCS_APIs;
import com.welteren.gcd10000.core.P2PInterface.IAVListener;
import com.welteren.gcd10000.core.P2PInterface.OnMp4ConvertOver;
import com.welteren.gcd10000.core.ReceiveSettingListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** DevicesManage as the app calls it, against the camera stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DevicesManageTest {
    private static final String ACTION = "com.welteren.gcd10000.";
    private final Context app = RuntimeEnvironment.getApplication();
    private final DevicesManage dm = DevicesManage.getInstance();
    private final String did = PPCS_APIs.cameraDid;

    @Before
    public void setUp() {
        dm.initAll();
        dm.setCallBack(ReceiveSettingListener.getInstance(app));
    }

    @After
    public void tearDown() {
        dm.breakConnect();
    }

    /** Runs trigger and waits for the broadcast action; null when none came. */
    private Intent await(String action, Runnable trigger) throws InterruptedException {
        AtomicReference<Intent> got = new AtomicReference<>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.set(intent);
            }
        }, new IntentFilter(ACTION + action), Context.RECEIVER_EXPORTED);
        trigger.run();
        for (int i = 0; i < 300 && got.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    private void connect() throws InterruptedException {
        assertEquals(1, await("GET_DEVICES_STATE", () -> dm.checkStatus(did)).getIntExtra("status", 0));
    }

    @Test
    public void cmd902SetThenGetArrivesAsBroadcast() throws InterruptedException {
        connect();
        await("GET_SET_CONFIG_BY_HTTP", () -> dm.cmd902(did, "PUT /System/DeviceName HTTP/1.1\r\n\r\n<DeviceName>door</DeviceName>", ""));
        short[] serial = new short[1];
        Intent reply = await("GET_SET_CONFIG_BY_HTTP", () -> serial[0] = dm.cmd902(did, "GET /System/DeviceName HTTP/1.1\r\n\r\n", ""));
        assertTrue(reply.getStringExtra("http").contains("<DeviceName>door</DeviceName>"));
        assertEquals(serial[0], reply.getShortExtra("serialNo", (short) -1));
        assertEquals(did, reply.getStringExtra("deviceId"));
    }

    @Test
    public void liveFramesReachListenerAndRecordToFile() throws Exception {
        connect();
        AtomicInteger frames = new AtomicInteger();
        int[] size = new int[2];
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
        dm.startRecord(did, 0, prv.getPath(), false, new OnMp4ConvertOver() {
            public void onFail() {
                done.countDown();
            }
            public void onSuccess(String path) {
                mp4.set(path);
                done.countDown();
            }
            public void onProgress(int progress) {}
        });
        assertTrue(dm.openVideoStream(did, "0", "1", null) >= 0);
        Thread.sleep(1500);
        dm.stopRecord(did);
        dm.closeVideoStream(did, "0");
        assertTrue(frames.get() > 5);
        assertEquals(64, size[0]);
        assertEquals(36, size[1]);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotNull(mp4.get());
        assertTrue(new File(mp4.get()).length() > 19 + 28 * 5);
    }

    @Test
    public void unknownDidIsOfflineAndCommandsFail() throws InterruptedException {
        Intent state = await("GET_DEVICES_STATE", () -> dm.checkStatus("IOTDAA-999999-ZZZZZ"));
        assertEquals(2, state.getIntExtra("status", 0));
        assertTrue(dm.cmd902("IOTDAA-999999-ZZZZZ", "GET /System/DeviceName HTTP/1.1\r\n\r\n", "") < 0);
    }
}
