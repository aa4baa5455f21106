/*
 * Joins a native protocol library to a BluetoothClient so a BLE device can be given a Wi-Fi SSID,
 * password and time zone. Callers take the shared instance and connect by MAC, which subscribes to
 * notifications and raises the MTU. The setters go to the native side, and bytes it emits through
 * onSendData are written to WRITE_UUID. Each notification is fed back into the native onRecvData,
 * with results reaching the single listener. The mac set by connectBle addresses every write and
 * notify, so connectBle must run first.
 */
package com.velleno.blelibrary;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.velleno.blelibrary.callback.OnNativeCallback;
import com.velleno.blelibrary.nativeClass.BleNative;

import java.util.HashMap;
import java.util.UUID;

public class BLEManager {
    private final BleNative bleNative = new BleNative();
    private OnBLEConnectListener listener;
    private static BLEManager mInstance;
    /**
     * Static, and recreated with the instance whenever either is null, so the two are always
     * replaced as a pair.
     */
    private static BluetoothClient mClient;
    /**
     * Address from the latest connectBle call; writes and notify subscriptions go to it, and it
     * stays null until then.
     */
    private String mac;
    public static final int CMD_ID_SET_INFO = 1;
    public static final int CMD_ID_GET_INFO = 2;

    public static final int KEY_ID_WIFI_SSID = 1;
    public static final int KEY_ID_WIFI_PWD = 2;
    public static final int KEY_ID_TIMEZONE = 3;


    public static final UUID SERVER_UUID =
            UUID.fromString("0000181c-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE_UUID =
            UUID.fromString("00002a8a-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY_UUID =
            UUID.fromString("00002a90-0000-1000-8000-00805f9b34fb");

    /**
     * Double-checked creation under the class lock: if either the instance or the client is null,
     * both are rebuilt. The context is used only then, so later calls reuse the existing client.
     */
    public static BLEManager getInstance(Context context){
        if(mInstance == null || mClient == null){
            synchronized (BLEManager.class) {
                if(mInstance == null || mClient == null){
                    mClient = new BluetoothClient(context);
                    mInstance = new BLEManager();
                }
            }
        }
        return mInstance;
    }

    public BLEManager(){
        // Routes native output: bytes to send are logged as hex and written to the stored mac, and
        // received results are passed on to the listener.
        bleNative.setCallback(new OnNativeCallback() {
            @Override
            public void onSendData(byte[] value) {
                if(value != null){
                    Log.e("TAG", "onSendData :" + byte2hex(value));
                    if (listener != null){
                        listener.onLog("onSendData : " + byte2hex(value));
                    }
                    // The write result reaches the listener only as a log line; code 0 counts as
                    // success, anything else as failure, and nothing is retried.
                    mClient.write(mac, SERVER_UUID, WRITE_UUID, value, code -> {
                        if (code == 0) {
                            if (listener != null)
                                listener.onLog("write success");
                        } else {
                            if (listener != null)
                                listener.onLog("write failed");
                        }
                    });
                }
            }

            @Override
            public void onRecvData(int cmd, int keyId, HashMap<String, Object> extraData) {
                if (listener != null){
                    listener.onRecvData(cmd, keyId, extraData);
                }
            }
        });
    }

    public void init(){
        bleNative.init();
    }

    public void initCallback(){
        bleNative.initCallback();
    }

    public int getVersion(){
        byte[] b = {'1'};
        return bleNative.getVersion(b);
    }

    public int getBle5GInfo(){
        return bleNative.getBle5GInfo();
    }

    /**
     * Only checks, never requests. Without BLE support it returns false at once. From Android 12
     * (API S), scan, connect and fine location must all be granted; below that, fine location
     * alone decides.
     */
    public boolean checkBluetoothPermission(FragmentActivity activity){
        PackageManager pm = activity.getPackageManager();
        boolean isSupportBLE = mClient.isBleSupported();
        boolean isPermission = false;
        if(isSupportBLE){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                isPermission = pm.checkPermission("android.permission.BLUETOOTH_SCAN",
                                activity.getPackageName())
                        == PackageManager.PERMISSION_GRANTED &&
                        pm.checkPermission("android.permission.BLUETOOTH_CONNECT",
                                activity.getPackageName())
                                == PackageManager.PERMISSION_GRANTED &&
                        pm.checkPermission("android.permission.ACCESS_FINE_LOCATION", activity.getPackageName())
                                == PackageManager.PERMISSION_GRANTED;
            } else {
                isPermission =  pm.checkPermission(
                        "android.permission.ACCESS_FINE_LOCATION", activity.getPackageName()) ==
                        PackageManager.PERMISSION_GRANTED;
            }
        }

        return isPermission;
    }
    public boolean isOpenBle(){
        return mClient.isBluetoothOpened();
    }
    /**
     * The state listener is registered before the enable request so it is already in place for the
     * resulting state change.
     */
    public boolean openBLE(BluetoothStateListener stateListener){
        mClient.registerBluetoothStateListener(stateListener);
        return mClient.openBluetooth();
    }

    /**
     * One BLE-only scan lasting 15000 ms, that is 15 s; results go straight to the caller's
     * response.
     */
    public void searchBle(SearchResponse response){
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(15000)
                .build();
        mClient.search(request, response);
    }
    public void registerConnectStatusListener(String mac, BleConnectStatusListener mBleConnectStatusListener){
        mClient.registerConnectStatusListener(mac, mBleConnectStatusListener);
    }
    public void setListener(OnBLEConnectListener listener){
        this.listener = listener;
    }
    /**
     * Stores mac before connecting so later writes and notifications target this device. Success
     * needs code 0 and non-null data. Then, if a listener is set, it subscribes to notifications
     * and requests a 128-byte MTU, reporting onConnectSuccess from the MTU reply whatever code1
     * is. With no listener, neither step runs. Any other outcome reports onConnectFailed.
     */
    public void connectBle(String mac){
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)   // 连接如果失败重试3次
                .setConnectTimeout(30000)   // 连接超时30s
                .setServiceDiscoverRetry(3)  // 发现服务如果失败重试3次
                .setServiceDiscoverTimeout(20000)  // 发现服务超时20s
                .build();
        this.mac = mac;
        mClient.connect(mac, options, (code, data) -> {
            if (code == 0 && data != null) {
                if (listener != null) {
                    notifyData();
                    mClient.requestMtu(mac, 128, (code1, data1) -> {
                        listener.onLog("requestMtu = " + code1 + " data = " + data1);
                        listener.onConnectSuccess(mac);
                    });
                }
            } else {
                if (listener != null){
                    listener.onConnectFailed(mac);
                }
            }
        });
    }

    /**
     * Hands the value to the native side and drops its int result; any bytes it emits come back
     * through onSendData.
     */
    public void setWifiSsid(String s){
        bleNative.setWifiSsid(s);
    }

    public void setWifiPassword(String s){
        bleNative.setWifiPassword(s);
    }

    public void setTimeZone(int timeZone){
        bleNative.setTimeZone(timeZone);
    }


    /**
     * Subscribes on the stored mac. Each notification is logged as hex and passed raw to the
     * native onRecvData, while onResponse only logs the subscription code.
     */
    public void notifyData(){
        mClient.notify(mac, SERVER_UUID, NOTIFY_UUID, new BleNotifyResponse() {
            @Override
            public void onNotify(UUID service, UUID character, byte[] value) {
                Log.e("TAG", "value = " + byte2hex(value));
                if (listener != null){
                    listener.onLog("notify value = " + byte2hex(value));
                }
                bleNative.onRecvData(value);
            }

            @Override
            public void onResponse(int code) {
                if (listener != null){
                    listener.onLog("notify onResponse = " + code);
                }
            }
        });
    }
    /**
     * Uses the mac argument, not the stored field. Stops scanning first, then disconnects and
     * unregisters each listener that is non-null.
     */
    public void onDestroy(String mac,BluetoothStateListener mBluetoothStateListener,BleConnectStatusListener mBleConnectStatusListener){
        if (mClient != null) {
            mClient.stopSearch();
            if (mac != null)
                mClient.disconnect(mac);
            if (mBluetoothStateListener != null)
                mClient.unregisterBluetoothStateListener(mBluetoothStateListener);
            if (mBleConnectStatusListener != null)
                mClient.unregisterConnectStatusListener(mac, mBleConnectStatusListener);
        }
    }
    /**
     * Callbacks for connection outcome, log text and received results; extraData built by
     * BleNative.onRecvBLEData holds one entry, "code".
     */
    public interface OnBLEConnectListener{
        void onConnectSuccess(String mac);
        void onConnectFailed(String mac);
        void onLog(String log);

        void onRecvData(int cmd, int keyId, HashMap<String, Object> extraData);
    }
    /**
     * Reads two hex digits per byte, so "0aff" gives {10, -1}, because 0xff is cast to byte. Null
     * or odd-length input throws IllegalArgumentException, a non-hex pair throws
     * NumberFormatException from parseInt, and an empty string gives an empty array.
     */
    public static byte[] hexToByteArray(String hex) {
        if (hex == null || hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid hex string");
        }

        int len = hex.length() / 2;
        byte[] data = new byte[len];

        for (int i = 0; i < len; i++) {
            int index = i * 2;
            int value = Integer.parseInt(hex.substring(index, index + 2), 16);
            data[i] = (byte) value;
        }

        return data;
    }

    /**
     * Appends each byte as %x with no padding or separator. %x on a Byte prints its unsigned
     * value, so -1 gives ff, while {0x0a, 0x01} gives a1. A null array gives an empty string.
     */
    public static String byte2hex(byte[] value) {
        String value_str = "";
        if(value == null){
            return value_str;
        }
        for (int i = 0; i < value.length; i++) {
            value_str += String.format("%x", value[i]);
        }
        return value_str;
    }
}
