// Stand-in for com.inuker.bluetooth (BluetoothKit): Bluetooth is on and one camera is in reach, the camera of the
// P2P stand-in, advertising as "ZWBLE_" + its DID. It accepts a connection and takes the Wi-Fi set-up frames that
// BLEManager writes ([seq, cmd, key, length (2 bytes), value], built by the bleLibrary stand-in); each is kept by
// key in received and answered on the notify characteristic with [seq, cmd, key, 0, 1, code 0 = success].
package com.inuker.bluetooth.library;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleGeneralResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.p2p.pppp_api.PPCS_APIs;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BluetoothClient {
    public static final String CAMERA_MAC = "C0:FF:EE:00:00:01";
    public static final int STATUS_CONNECTED = 16, STATUS_DISCONNECTED = 32;
    /** What the camera received, by key id (1 Wi-Fi SSID, 2 Wi-Fi password, 3 time zone). */
    public static final Map<Integer, byte[]> received = new ConcurrentHashMap<>();
    private static boolean opened = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothStateListener> stateListeners = new ArrayList<>();
    private final Map<String, BleConnectStatusListener> statusListeners = new HashMap<>();
    private BleNotifyResponse notify;
    private UUID notifyService, notifyCharacter;

    public BluetoothClient(Context context) {
    }

    public boolean isBleSupported() {
        // Always true, where BluetoothKit checks the phone for BLE.
        return true;
    }

    public boolean isBluetoothOpened() {
        return opened;
    }

    public boolean openBluetooth() {
        opened = true;
        handler.post(() -> {
            for (BluetoothStateListener listener : new ArrayList<>(stateListeners)) listener.onBluetoothStateChanged(true);
        });
        return true;
    }

    public void registerBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.add(listener);
    }

    public void unregisterBluetoothStateListener(BluetoothStateListener listener) {
        stateListeners.remove(listener);
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.put(mac, listener);
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        statusListeners.remove(mac);
    }

    public void search(SearchRequest request, SearchResponse response) {
        // The request is ignored: the one camera is found at once, where BluetoothKit scans for
        // the request's duration.
        BluetoothDevice camera = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(CAMERA_MAC);
        ((ShadowBluetoothDevice) Shadow.extract(camera)).setName("ZWBLE_" + PPCS_APIs.cameraDid);
        handler.post(() -> {
            response.onSearchStarted();
            response.onDeviceFounded(new SearchResult(camera));
            response.onSearchStopped();
        });
    }

    /**
     * Does nothing, where BluetoothKit stops a running scan.
     */
    public void stopSearch() {
    }

    /** Only the camera's address connects; the data is the connected device. */
    public void connect(String mac, BleConnectOptions options, BleResponse<BluetoothDevice> response) {
        boolean camera = CAMERA_MAC.equals(mac);
        handler.post(() -> {
            response.onResponse(camera ? 0 : -1, camera ? BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac) : null);
            if (camera) status(mac, STATUS_CONNECTED);
        });
    }

    public void disconnect(String mac) {
        notify = null;
        handler.post(() -> status(mac, STATUS_DISCONNECTED));
    }

    public void requestMtu(String mac, int mtu, BleResponse<Integer> response) {
        // Echoes the requested MTU, where BluetoothKit reports the size the device agreed to.
        handler.post(() -> response.onResponse(0, mtu));
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        notify = response;
        notifyService = service;
        notifyCharacter = character;
        handler.post(() -> response.onResponse(0));
    }

    /** The camera keeps the frame's value by key and answers success. */
    public void write(String mac, UUID service, UUID character, byte[] value, BleGeneralResponse response) {
        // Nothing goes over the air: the bytes from index 5 on are stored under the key byte at
        // index 2, and every write succeeds.
        received.put((int) value[2], Arrays.copyOfRange(value, 5, value.length));
        handler.post(() -> {
            response.onResponse(0);
            if (notify != null) notify.onNotify(notifyService, notifyCharacter, new byte[]{value[0], value[1], value[2], 0, 1, 0});
        });
    }

    private void status(String mac, int status) {
        BleConnectStatusListener listener = statusListeners.get(mac);
        if (listener != null) listener.onConnectStatusChanged(mac, status);
    }
}
