/*
 * Reduces a device reply to a parsed RESPONSESTATUS and hands it to the abstract
 * onSuccess(RESPONSESTATUS, Intent). A non-empty cmd is parsed directly as status XML. An empty
 * one makes the method read the "http" extra and accept only a ResponseStatus root, sending an
 * HTML root back through itself as a generated not-supported response.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd.callback;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.Utils;
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS;

/**
 * Cmd接口返回操作状态的统一回调
 */
public abstract class ResponseStatusCallback extends CmdCallback {
    public ResponseStatusCallback() {
        super();
    }

    public ResponseStatusCallback(Handler mHandler) {
        super(mHandler);
    }

    public ResponseStatusCallback(Handler mHandler, String tag) {
        super(mHandler, tag);
    }

    public ResponseStatusCallback(Handler mHandler, long timeOut) {
        super(mHandler, timeOut);
    }

    @Override
    public boolean onSuccess(String cmd, Intent intent) {
        // cmd doubles as ready status XML; the intent is read only when cmd is empty.
        String xml = cmd;
        if (TextUtils.isEmpty(cmd)) {
            String http = intent.getStringExtra("http");
            if (!Utils.isUsableReply(http)) {
                return false;
            }
            xml = Utils.getResponseXML(http);
            String rootString = Utils.getXmlRoot(xml);
            if (TextUtils.equals(rootString, "HTML")) {
                // The generated response is passed as cmd, so if it is non-empty the nested call
                // skips this block and parses it directly.
                return onSuccess(Utils.generateNotSupportResponse(xml), intent);
            }
            else if (!TextUtils.equals(rootString, "ResponseStatus")) {
                // Any other root, including null, returns false without calling the abstract hook.
                return false;
            }
        }
        RESPONSESTATUS responsestatus = Utils.parseResponse(xml);
        return onSuccess(responsestatus, intent);
    }

   public abstract boolean onSuccess(RESPONSESTATUS response, Intent intent);
}
