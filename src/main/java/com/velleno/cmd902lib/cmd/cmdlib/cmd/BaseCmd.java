/*
 * Registers response callbacks with a shared CmdManager for command classes, either under a string
 * key (URL, command or tag) or under a short serial number. The deprecated methods register
 * ResponseStatusCallback instances under a URL key, formatted with the channel when one is given,
 * and other non-null callbacks under the tag.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback;
import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.ResponseStatusCallback;

public class BaseCmd {
    protected CmdManager mCmdManager;

    public BaseCmd(CmdManager cmdManager) {
        mCmdManager = cmdManager;
    }

    @Deprecated
    public void addCmdCallbacks(String tag, String url, int channel, CmdCallback... callbacks) {
        for (CmdCallback callback : callbacks) {
            if (callback instanceof ResponseStatusCallback) {
                // url is a format string: for example "/net/%d" with channel 2 gives the key
                // "/net/2", which must equal a reply's requestURL for CmdManager to deliver to it.
                String key = String.format(url, channel);
                mCmdManager.addCmdCallback(key, callback);
            } else if (callback != null) {
                mCmdManager.addCmdCallback(tag, callback);
            }
        }
    }

    @Deprecated
    public void addResponseStatusCallback(String url, int channel, CmdCallback... callbacks) {
        for (CmdCallback callback : callbacks) {
            if (callback instanceof ResponseStatusCallback) {
                String key = String.format(url, channel);
                mCmdManager.addCmdCallback(key, callback);
            }
        }
    }

    @Deprecated
    public void addResponseStatusCallback(String url, CmdCallback... callbacks) {
        for (CmdCallback callback : callbacks) {
            if (callback instanceof ResponseStatusCallback) {
                mCmdManager.addCmdCallback(url, callback);
            }
        }
    }

    public void addCmdCallback(String cmd, CmdCallback... callbacks) {
        for (CmdCallback callback : callbacks) {
            // Null entries in the varargs are skipped rather than stored.
            if (callback != null) {
                mCmdManager.addCmdCallback(cmd, callback);
            }
        }
    }

    /**
     * The manager keeps one callback per serial, so this replaces any callback already registered
     * for cmdId.
     */
    public void addCmdCallbackByCmdId(short cmdId, CmdCallback callback) {
        mCmdManager.addCmdCallbackByCmdId(cmdId, callback);
    }
}
