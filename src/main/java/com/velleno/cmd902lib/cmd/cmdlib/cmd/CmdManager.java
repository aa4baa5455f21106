/*
 * Dispatches broadcasts from a dynamically registered receiver to callbacks, matched either by the
 * intent's serial number or by a string key. Callers register callbacks and call regReceiver
 * before replies arrive. Each received intent first prunes timed-out callbacks and gets its
 * channel attached from mChannelMap. It then goes to the serial callback if one exists, else to
 * the list stored under a key. For GET_SET_CONFIG_BY_HTTP intents that key comes from the HTTP
 * reply's XML; other intents use their action as the key.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback;
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CmdManager {

    private Context mContext;
    private BroadcastReceiver mReceiver;
    /**
     * key: url, cmd, tag.... see CmdCallback.
     * value: CmdCallback list.
     */
    private Map<String, List<CmdCallback>> mCmdCallbackMap = new HashMap<>();
    /**
     * Holds one callback per serial number; a later registration for the same serial replaces the
     * earlier one.
     */
    private Map<Short, CmdCallback> mCmdSerialCallbackMap = new HashMap<>();
    /**
     * Created lazily by addChanel; no method here removes entries, so getChannel answers for any
     * serial ever added.
     */
    private Map<Short, Integer> mChannelMap;

    /**
     * Below this many entries in a map, timed-out callbacks there stay until delivery or explicit
     * removal.
     */
    private static final short THRESHOLD_CLEAR_TIME_OUTS = 500;

    /**
     * Receive broadcast packages of server.
     */
    private void receive(Context context, Intent intent) {
        clearTimeouts();

        // A missing serial reads as 0, so such an intent goes to a callback registered under
        // serial 0 if there is one.
        short serialNo = intent.getShortExtra(Utils.SERIAL, (short) 0);
        intent = putChannel(serialNo, intent);

        // A serial match takes priority over any keyed callbacks, which are then not consulted for
        // this intent.
        CmdCallback cmdCallback = mCmdSerialCallbackMap.get(serialNo);

        if (TextUtils.equals(intent.getAction(), Actions.GET_SET_CONFIG_BY_HTTP)) {
            if (cmdCallback != null) {
                handleCmd902(cmdCallback, intent);
            } else {
                handleCmd902(intent);
            }
        } else {
            if (cmdCallback != null) {
                handleCmd(cmdCallback, intent);
            } else {
                handleCmd(intent.getAction(), intent);
            }
        }
    }

    /**
     * Removes timed-out callbacks once a map has reached THRESHOLD_CLEAR_TIME_OUTS entries.
     */
    private void clearTimeouts() {
        clearCmdCallbackMap();
        clearCmdSerialCallbackMap();
    }

    private void clearCmdCallbackMap() {
        // With 499 keys nothing is pruned; at 500 every list is scanned, and lists left empty are
        // dropped, so the map can fall back below the threshold.
        if (mCmdCallbackMap.entrySet() != null && mCmdCallbackMap.entrySet().size() >= THRESHOLD_CLEAR_TIME_OUTS) {
            Iterator<Map.Entry<String, List<CmdCallback>>> entryIterator = mCmdCallbackMap.entrySet().iterator();
            while (entryIterator.hasNext()) {
                Map.Entry<String, List<CmdCallback>> entry = entryIterator.next();
                if (null == entry) {
                    return;
                }

                List<CmdCallback> callbacks = entry.getValue();
                if (null == callbacks) {
                    return;
                }

                Iterator<CmdCallback> callbackIterator = callbacks.iterator();
                while (callbackIterator.hasNext()) {
                    CmdCallback callback = callbackIterator.next();
                    if (callback.isTimeOut()) {
                        callbackIterator.remove();
                    }
                }

                if (callbacks.isEmpty()) {
                    entryIterator.remove();
                }
            }
        }
    }

    private void clearCmdSerialCallbackMap() {
        if (mCmdSerialCallbackMap.entrySet() != null && mCmdSerialCallbackMap.entrySet().size() >= THRESHOLD_CLEAR_TIME_OUTS) {
            Iterator<Map.Entry<Short, CmdCallback>> termIterator = mCmdSerialCallbackMap.entrySet().iterator();
            while (termIterator.hasNext()) {
                Map.Entry<Short, CmdCallback> term = termIterator.next();
                if (term.getValue().isTimeOut()) {
                    termIterator.remove();
                }
            }
        }

    }

    /**
     * Adds the channel registered for this serial number to the intent.
     */
    private Intent putChannel(short serialNo, Intent intent) {
        if (mChannelMap != null && (mChannelMap.get(serialNo) != null)) {
            // Overwrites any channel extra the sender already set.
            intent.putExtra(Utils.CHANNEL, mChannelMap.get(serialNo).intValue());
        }
        return intent;
    }

    private void handleCmd902(CmdCallback callback, Intent intent) {
        // A timed-out callback is removed without being called. Otherwise it is removed only if
        // onResponse returns true, so one returning false stays for later intents with the same
        // serial. resp is null, so the callback reads the intent.
        if (callback.isTimeOut() || callback.onResponse(null, intent)) {
            short serialNo = intent.getShortExtra(Utils.SERIAL, (short) 0);
            mCmdSerialCallbackMap.remove(serialNo);
        }
    }

    private void handleCmd902(Intent intent) {
        String resp = intent.getStringExtra("http");
        intent.getStringExtra("deviceId");
        // isUsableReply returns false for a reply containing an invalid-command or invalid-data
        // marker, so this returns on such a reply.
        if (!Utils.isUsableReply(resp)) return;

        // Keeps only the body after the header block; an empty body makes getXmlRoot return null
        // and ends handling.
        resp = Utils.getResponseXML(resp);
        String root = Utils.getXmlRoot(resp);
        if (root == null) return;

        List<CmdCallback> cmdCallbacks;
        // For example, a ResponseStatus body with requestURL "/a" uses the key "/a". An HTML page
        // containing "[/a]" also uses "/a" and is rewritten into a status-16002 ResponseStatus.
        // Any other root, such as DeviceInfo, uses the root name as the key.
        if (TextUtils.equals(root, Utils.RESPONSE_STATUS)) {
            RESPONSESTATUS responseStatus = Utils.parseResponse(resp);
            cmdCallbacks = mCmdCallbackMap.get(responseStatus.requestURL);
        } else if (TextUtils.equals(root, Utils.TAG_HTML)) {
            String url = Utils.getCmdFromHtml(resp);
            cmdCallbacks = mCmdCallbackMap.get(url);

            // Callbacks get this generated XML instead of the HTML page.
            resp = Utils.generateNotSupportXml(url);
        } else {
            cmdCallbacks = mCmdCallbackMap.get(root);
        }

        handleCallbacks(cmdCallbacks, resp, intent);
    }

    private void handleCmd(CmdCallback cmdCallback, Intent intent) {
        if (cmdCallback.isTimeOut() || cmdCallback.onResponse(null, intent)) {
            short serialNo = intent.getShortExtra(Utils.SERIAL, (short) 0);
            mCmdSerialCallbackMap.remove(serialNo);
        }
    }

    /**
     * Exceptions thrown by callbacks are caught and printed here; on the GET_SET_CONFIG_BY_HTTP
     * path they reach onReceive uncaught.
     */
    private void handleCmd(String action, Intent intent) {
        List<CmdCallback> cmdCallbacks = mCmdCallbackMap.get(action);

        try {
            handleCallbacks(cmdCallbacks, null, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks callbacks in registration order. For a list of A (timed out), B (returns false), C
     * (returns true) and D, A and C are removed, B stays and D is not called.
     */
    private void handleCallbacks(List<CmdCallback> cmdCallbacks, String resp, Intent intent) {
        if (cmdCallbacks != null) {
            Iterator<CmdCallback> iterator = cmdCallbacks.iterator();
            while (iterator.hasNext()) {
                CmdCallback callback = iterator.next();
                // Timed-out callbacks are dropped along the way; delivery stops at the first
                // callback that accepts.
                if (callback.isTimeOut()) {
                    iterator.remove();
                } else if (callback.onResponse(resp, intent)) {
                    iterator.remove();
                    return;
                }
            }
        }
    }

    /**
     * Registers the BroadcastReceiver for the given actions, unless one is already registered.
     */
    public void regReceiver(Context context, String... actions) {
        // Only the first registration takes effect; later calls return here until unRegReceiver,
        // so actions passed to them are not added.
        if (actions == null || actions.length == 0) return;

        if (mReceiver != null) return;

        try {
            // Kept for unRegReceiver and getContext.
            mContext = context;
            IntentFilter intentFilter = new IntentFilter();
            for (String action : actions) {
                intentFilter.addAction(action);
            }

            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    CmdManager.this.receive(context, intent);
                }
            };

            // The receiver is not exported (below API 33 through the app's own signature
            // permission), so only broadcasts from this app reach it.
            if (Build.VERSION.SDK_INT >= 33) {
                mContext.registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, intentFilter, mContext.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters the BroadcastReceiver, if one is registered.
     */
    public void unRegReceiver() {
        if (mReceiver != null) {
            try {
                mContext.unregisterReceiver(mReceiver);
                mReceiver = null;
            } catch (Exception e) {
                // mReceiver is cleared even if unregistering throws, so a later regReceiver can
                // register again.
                mReceiver = null;
            }
        }
    }

    /**
     * Callbacks for the same key are appended, and handleCallbacks offers them to replies in this
     * order.
     */
    public void addCmdCallback(String url, CmdCallback callback) {
        List<CmdCallback> list = mCmdCallbackMap.get(url);
        if (list == null) {
            list = new ArrayList<>();
            mCmdCallbackMap.put(url, list);
        }
        list.add(callback);
    }

    /**
     * url is a format string filled with channel, the same way BaseCmd builds its keys.
     */
    public void removeCmdCallback(String url, int channel) {
        String key = String.format(url, channel);
        removeCmdCallback(key);
    }

    public void removeCmdCallback(String url) {
        if (TextUtils.isEmpty(url)) return;
        List<CmdCallback> list = mCmdCallbackMap.get(url);
        if (list != null && list.size() != 0) {
            // Removes only the oldest callback for the key, after cancelling its timeout; the list
            // stays in the map even when it becomes empty.
            CmdCallback callback = list.get(0);
            callback.removeTimeOut();

            list.remove(0);
        }
    }

    public void addCmdCallbackByCmdId(short cmdId, CmdCallback cmdCallback) {
        mCmdSerialCallbackMap.put(cmdId, cmdCallback);
    }

    public void removeCmdCallbackByCmdId(short cmdId) {
        mCmdSerialCallbackMap.remove(cmdId);
    }

    public void addChanel(short serial, int channel) {
        if (mChannelMap == null) {
            mChannelMap = new HashMap<>();
        }
        mChannelMap.put(serial, channel);
    }

    public int getChannel(short serial) {
        // -1 means no channel was recorded for this serial.
        return mChannelMap != null && mChannelMap.get(serial) != null ? mChannelMap.get(serial) : -1;
    }

    public Context getContext() {
        return mContext;
    }

}
