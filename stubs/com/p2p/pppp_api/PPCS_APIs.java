// Stand-in for the CS2 PPCS P2P library (com.p2p.pppp_api): one camera reachable by DID, in memory.
package com.p2p.pppp_api;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The camera answers channel-0 commands (16-byte header: code@4, serial@6, length@12) with a reply of the
 * same header, and sends 32-byte-header frames on channel 1 while a live (0x64) or playback (0x192)
 * stream is open. "PUT /path" sets what "GET /path" returns (until then its default); an unknown path answers with an
 * HTML "not supported" page, as the camera does. Other commands take "k=v&..." and answer "result=ok&" plus
 * the camera's settings, log-in and password change "result=fail" without the camera's password; the record queries
 * answer from the SD card (recordDays): by month "queryResult", a day as "channel,type,start,end;" items.
 */
public class PPCS_APIs {
    public static final int ERROR_PPCS_TIME_OUT = -3, ERROR_PPCS_INVALID_ID = -4, ERROR_PPCS_SESSION_CLOSED = -12;
    /** The DID of the one camera; connecting to any other DID fails. */
    public static String cameraDid = "IOTDAA-000001-ABCDE";
    /** What PUT /path set, returned by GET /path. */
    public static final Map<String, String> config = new ConcurrentHashMap<>();
    /** What GET /path returns until a PUT sets it: the camera's P2P list, capabilities, watch position, download state. */
    public static final Map<String, String> defaults = new ConcurrentHashMap<>();
    private static final String UPGRADE_STATUS = "/System/CloudUpgradeDownloadStatus";
    /** The password the camera holds (a new camera has none): log-in must give it, a change must name it. */
    public static volatile String password = "";
    /** The device's own info (command 0x12), the JSON the P2P core hands on. */
    public static String deviceInfo = "{\"channel\":\"1\",\"model\":\"IPC\",\"version\":\"1.0.0\"}";
    /** Settings of the other commands (mirror mode, time, network...). */
    public static final Map<String, String> settings = new ConcurrentHashMap<>();
    /** Days ("yyyyMMdd") on which the SD card holds a recording; yesterday and today by default. */
    public static final java.util.Set<String> recordDays = ConcurrentHashMap.newKeySet();
    /** Bytes of talk-back audio the camera has heard (channel 3). */
    public static final java.util.concurrent.atomic.AtomicLong talkBytes = new java.util.concurrent.atomic.AtomicLong();
    private static final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    /** A reply comes once the thread that sent the command waits again (or has ended), however busy the machine: the
     *  app files the callback for a command's serial only after sending it. */
    private static final java.util.concurrent.ScheduledExecutorService REPLY =
            java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; });
    private static int nextHandle = 0;

    static {
        settings.put("mode", "0");
        settings.put("type", "wireless");
        settings.put("dhcp", "true");
        settings.put("ip", "127.0.0.1");
        settings.put("mac", "00:11:22:33:44:55");
        settings.put("ssid", "");
        settings.put("random", "5730");
        // recording all the time: yesterday and today
        for (int d = 1; d >= 0; d--) recordDays.add(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date(System.currentTimeMillis() - d * 86_400_000L)));
        defaults.put("/Network/P2PV2", "<P2PList><P2P><ID>1</ID><UUID>AIPN#SN000001</UUID><SubKey>sk000001</SubKey></P2P></P2PList>");
        defaults.put("/System/DeviceCap", "<Device><FunctionList><AudioAlarm>true</AudioAlarm>"
                + "<AudioAlarmAudioFormat><G711u>true</G711u><AMR>false</AMR></AudioAlarmAudioFormat></FunctionList></Device>");
        defaults.put("/PTZ/1/WatchCarePreset", "<WatchCarePreset><Preset>0</Preset></WatchCarePreset>");
        defaults.put(UPGRADE_STATUS, upgradeStatus(0, 0, 0));
    }

    static class Session {
        // channels: 0 commands, 1 audio and video, 2 and 3 talk-back (nothing comes from the camera there)
        final LinkedBlockingQueue<byte[]>[] in = new LinkedBlockingQueue[]{new LinkedBlockingQueue<>(), new LinkedBlockingQueue<>(),
                new LinkedBlockingQueue<>(), new LinkedBlockingQueue<>()};
        final byte[][] pending = new byte[4][];
        final int[] pendingOff = new int[4];
        volatile Thread streamer;
        volatile boolean closed, paused, audio;
        volatile long playTime;
        volatile int frameNo, speed = 1;
        volatile byte gen;
        final java.util.Set<Integer> channels = ConcurrentHashMap.newKeySet();
    }

    public static int PPCS_Connect(String did, byte searchCode, int mode) {
        return PPCS_ConnectByServer(did, searchCode, mode, null);
    }

    /**
     * The server, search code and mode are ignored and no network is used: only cameraDid
     * connects, at once, with handles counting up from 0, where PPCS looks the device up through
     * its servers and can fail for many more reasons.
     */
    public static synchronized int PPCS_ConnectByServer(String did, byte searchCode, int mode, String server) {
        if (!cameraDid.equalsIgnoreCase(did)) return ERROR_PPCS_INVALID_ID;
        sessions.put(nextHandle, new Session());
        return nextHandle++;
    }

    public static int PPCS_Check(int handle, st_PPCS_Session info) {
        // The info argument is left unfilled, where PPCS_Check in PPCS fills it with the session's
        // mode and addresses.
        Session s = sessions.get(handle);
        return s == null || s.closed ? ERROR_PPCS_SESSION_CLOSED : 0;
    }

    public static int PPCS_Close(int handle) {
        Session s = sessions.remove(handle);
        if (s != null) {
            s.closed = true;
            s.streamer = null;
        }
        return 0;
    }

    public static int PPCS_Read(int handle, byte channel, byte[] buf, int[] size, int timeoutMs) {
        Session s = sessions.get(handle);
        if (s == null) return ERROR_PPCS_SESSION_CLOSED;
        try {
            // Only channels 0 to 3 exist here, so a higher channel throws an index error, where
            // PPCS has eight channels.
            if (s.pending[channel] == null) {
                s.pending[channel] = s.in[channel].poll(timeoutMs, TimeUnit.MILLISECONDS);
                s.pendingOff[channel] = 0;
            }
        } catch (InterruptedException e) {
            return ERROR_PPCS_TIME_OUT;
        }
        byte[] p = s.pending[channel];
        if (p == null) {
            size[0] = 0;
            return s.closed ? ERROR_PPCS_SESSION_CLOSED : ERROR_PPCS_TIME_OUT;
        }
        // A read stops at the end of one queued message and still returns 0 with the shorter size:
        // asking 32 bytes with 16 left of the message gives 16 and 0. PPCS waits for the full size
        // asked and, on time-out, returns ERROR_PPCS_TIME_OUT with the bytes it did read.
        int n = Math.min(size[0], p.length - s.pendingOff[channel]);
        System.arraycopy(p, s.pendingOff[channel], buf, 0, n);
        s.pendingOff[channel] += n;
        if (s.pendingOff[channel] == p.length) s.pending[channel] = null;
        size[0] = n;
        return 0;
    }

    public static int PPCS_Write(int handle, byte channel, byte[] buf, int len) {
        Session s = sessions.get(handle);
        if (s == null) return ERROR_PPCS_SESSION_CLOSED;
        // Each channel-0 write is taken as one whole command with its 16-byte header, so a command
        // split over two writes would not parse here, where PPCS carries channel data to the
        // camera as a plain byte stream.
        if (channel == 0) {
            ByteBuffer b = ByteBuffer.wrap(buf, 0, len).order(ByteOrder.LITTLE_ENDIAN);
            int code = b.getShort(4) & 0xffff;
            short serial = b.getShort(6);
            String body = new String(buf, 16, Math.max(0, Math.min(b.getInt(12), len - 16)), StandardCharsets.UTF_8);
            String reply = answer(s, code, body);
            byte[] r = reply.getBytes(StandardCharsets.UTF_8);
            ByteBuffer out = ByteBuffer.allocate(16 + r.length).order(ByteOrder.LITTLE_ENDIAN);
            out.put(buf, 0, 4).putShort((short) code).putShort(serial).putInt(0).putInt(r.length).put(r);
            Thread sender = Thread.currentThread();
            REPLY.execute(() -> reply(sender, () -> s.in[0].add(out.array())));
        } else if (channel == 3) {
            talkBytes.addAndGet(len);
        }
        return len;
    }

    private static void reply(Thread sender, Runnable answer) {
        Thread.State state = sender.getState();
        // the main thread's own sends at once: its looper takes the reply only after the step that sent it
        if (state == Thread.State.WAITING || state == Thread.State.TIMED_WAITING || state == Thread.State.TERMINATED
                || sender == android.os.Looper.getMainLooper().getThread()) answer.run();
        else REPLY.schedule(() -> reply(sender, answer), 2, TimeUnit.MILLISECONDS);
    }

    private static String answer(Session s, int code, String body) {
        Map<String, String> args = new java.util.HashMap<>();
        Matcher m = Pattern.compile("([^&=]+)=([^&]*)").matcher(body);
        while (m.find()) args.put(m.group(1), m.group(2));
        switch (code) {
            case 0x902: return http(body);
            case 0x10: case 0x11: if (!password.equals(args.getOrDefault("pwd", ""))) return "result=fail"; break;
            case 0x13: if (!password.equals(args.getOrDefault("oldPwd", ""))) return "result=fail"; // falls through
            case 0x14: password = args.getOrDefault("pwd", ""); break;
            case 0x12: return deviceInfo;
            case 0x15: return "result=ok&time=" + System.currentTimeMillis();
            case 0x17: return "result=ok&netcardType=" + ("wire".equals(settings.get("type")) ? "wired1" : "wifi") + "&apMode=STA";
            case 0x64: case 0x199: s.channels.add(channel(args)); if (s.streamer == null) stream(s, 0xff0001a5, 0); break;
            case 0x65: case 0x19A: s.channels.remove(channel(args)); if (s.channels.isEmpty()) s.streamer = null; break;
            case 0x192: s.channels.clear(); s.channels.add(channel(args)); stream(s, 0xff0001a6, millis(args.get("start"))); break;
            case 0x195: s.playTime = millis(args.get("time")); s.gen++; s.frameNo = 0; break;
            case 0x197: s.speed = Math.max(1, Integer.parseInt(args.get("speed"))); break;
            case 0x198: s.paused = "true".equals(args.get("pause")); break;
            case 0x20: case 0x21: s.audio = code == 0x20; break;
            case 0x68: case 0x6A: settings.put("talk", String.valueOf(code == 0x68)); break;
            case 0x196: s.channels.clear(); s.streamer = null; break;
            case 0x193: return "result=ok&queryResult=" + monthDays(args.get("year"), args.get("month"));
            case 0x194: return dayRecords(String.format("%04d%02d%02d", Integer.parseInt(args.get("year")),
                    Integer.parseInt(args.get("month")), Integer.parseInt(args.get("day"))));
            default: break;
        }
        // set commands: Wi-Fi, mirror mode, PTZ, quality
        if (java.util.Arrays.asList(0x19, 0x1A, 0x1C, 0x1D, 0x66).contains(code)) settings.putAll(args);
        StringBuilder sb = new StringBuilder("result=ok");
        for (Map.Entry<String, String> e : settings.entrySet()) sb.append('&').append(e.getKey()).append('=').append(e.getValue());
        return sb.toString();
    }

    private static int channel(Map<String, String> args) {
        return args.containsKey("channel") ? Integer.parseInt(args.get("channel")) : 0;
    }

    /** "yyyyMMddHHmmss" (local time) to milliseconds; now when absent. */
    private static long millis(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return System.currentTimeMillis();
        }
    }

    /** One character a day of the month, '1' where the SD card holds a recording. */
    private static String monthDays(String year, String month) {
        StringBuilder sb = new StringBuilder();
        int days = java.time.YearMonth.of(Integer.parseInt(year), Integer.parseInt(month)).lengthOfMonth();
        for (int d = 1; d <= days; d++) sb.append(recordDays.contains(String.format("%s%02d%02d", year, Integer.parseInt(month), d)) ? '1' : '0');
        return sb.toString();
    }

    /** "channel,type,start,end;" for each recording of the day (one all-day recording on a recorded day). */
    private static String dayRecords(String day) {
        return recordDays.contains(day) ? "0,1," + day + "000000," + day + "235959;" : "";
    }

    private static String http(String request) {
        int sep = request.indexOf("\r\n\r\n");
        String line = sep < 0 ? request : request.substring(0, sep);
        String method = line.split(" ")[0];
        String path = line.substring(method.length()).trim().split("\\?")[0];
        if ("PUT".equals(method) || "POST".equals(method)) {
            String body = sep < 0 ? "" : request.substring(sep + 4);
            config.put(path, body);
            String disk = config.get("/Disk");
            if ("/Record/Format/Call".equals(path) && disk != null) { // the card empties (all of it free): the next poll finds it formatting, the one after formatted
                if (tag(disk, "TotalCapacity") != null) disk = disk.replaceAll("<AvailableCapacity>[^<]*<", "<AvailableCapacity>" + tag(disk, "TotalCapacity") + "<");
                config.put("/Disk", disk.replaceAll("<DiskFormatStatus>[^<]*</DiskFormatStatus>", "")
                        .replace("<Disk>", "<Disk><DiskFormatStatus>formatting</DiskFormatStatus>"));
                recordDays.clear();
            } else if ("/System/CloudUpgradeDownloadStart".equals(path)) { // the named firmware of the list starts to download
                String name = "<Name>" + tag(body, "FirmwareName") + "</Name>";
                int total = 0;
                for (String fw : config.getOrDefault("/System/CloudUpgradeFirmwareList", "").split("</Firmware>"))
                    if (fw.contains(name)) total = tag(fw, "TotalSize") == null ? 0 : Integer.parseInt(tag(fw, "TotalSize"));
                config.put(UPGRADE_STATUS, upgradeStatus(1, 0, total));
            }
            return "HTTP/1.1 200 OK\r\n\r\n<ResponseStatus><requestURL>" + path + "</requestURL><statusCode>0</statusCode></ResponseStatus>\n";
        }
        String xml = config.containsKey(path) ? config.get(path) : defaults.get(path);
        if (xml == null) return "HTTP/1.1 404 Not Found\r\n\r\n<HTML><BODY>[" + path + "] not supported</BODY></HTML>\n";
        if ("/Disk".equals(path)) config.put(path, xml.replace(">formatting<", ">formatted<"));
        if (UPGRADE_STATUS.equals(path) && "1".equals(tag(xml, "Status"))) { // each poll finds half of it more, then the download done (2)
            int total = Integer.parseInt(tag(xml, "TotalSize")), sent = Math.min(total, Integer.parseInt(tag(xml, "SentSize")) + total / 2 + 1);
            config.put(path, upgradeStatus(sent == total ? 2 : 1, sent, total));
        }
        return "HTTP/1.1 200 OK\r\n\r\n" + xml + "\n";
    }

    private static String upgradeStatus(int status, int sent, int total) {
        return "<CloudUpgradeDownloadStatus><Status>" + status + "</Status><SentSize>" + sent + "</SentSize><TotalSize>" + total
                + "</TotalSize></CloudUpgradeDownloadStatus>";
    }

    /** The text of the first <name> element of xml; null when there is none. */
    private static String tag(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Sends plain frames for each open channel 40 ms apart (less at a playback speed above 1), an I-frame every 25
     * and first after a seek: a 32-byte header and a 64-byte body (width, height, luma). Live frames carry the time now (tv_msec in
     * microseconds); playback frames carry the recording's time from the start or seek point (tv_msec in
     * milliseconds) and the seek count in reserved[0]. While audio is open (0x20) each video frame is followed by
     * 320 bytes of G.711 μ-law silence (frametype 8).
     */
    private static void stream(Session s, int sync, long start) {
        s.playTime = start;
        s.frameNo = 0;
        s.speed = 1;
        Thread t = new Thread(() -> {
            while (s.streamer == Thread.currentThread() && !s.closed) {
                if (!s.paused) {
                    int no = s.frameNo++;
                    byte[] body = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN).putShort((short) 64).putShort((short) 36)
                            .put((byte) (no * 8)).array();
                    long time = start == 0 ? System.currentTimeMillis() : (s.playTime += 40);
                    int sub = start == 0 ? (int) (time % 1000) * 1000 : (int) (time % 1000);
                    // playback seconds are the recording's local wall-clock time, as the app reads them
                    int sec = (int) ((start == 0 ? time : time + java.util.TimeZone.getDefault().getOffset(time)) / 1000);
                    for (int ch : s.channels) {
                        ByteBuffer f = ByteBuffer.allocate(32 + body.length).order(ByteOrder.LITTLE_ENDIAN);
                        f.putInt(sync).putInt(no % 25 == 0 ? 1 : 2).putInt(no).putShort((short) ch).put((byte) 0).put((byte) 78)
                                .putInt(sec).putInt(sub).put(s.gen).put(new byte[3]).putInt(body.length).put(body);
                        s.in[1].add(f.array());
                    }
                    if (s.audio) {
                        ByteBuffer a = ByteBuffer.allocate(32 + 320).order(ByteOrder.LITTLE_ENDIAN);
                        a.putInt(sync).putInt(8).putInt(no).putShort((short) 0).put((byte) 0).put((byte) 0x89)
                                .putInt(sec).putInt(sub).put(s.gen).put(new byte[3]).putInt(320);
                        while (a.hasRemaining()) a.put((byte) 0xFF);
                        s.in[1].add(a.array());
                    }
                }
                try {
                    Thread.sleep(40 / s.speed);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        s.streamer = t;
        t.start();
    }
}
