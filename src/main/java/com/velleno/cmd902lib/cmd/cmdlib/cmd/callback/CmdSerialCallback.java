/*
 * Turns a raw device reply carried in an Intent into one of two subclass hooks. onSuccess reads
 * the "http" extra, lets Utils extract its XML, then branches on the XML root. A ResponseStatus
 * root is parsed and passed to onResponseStatus, an HTML root is first turned into a generated
 * not-supported status, and any other root goes as raw XML to onResult.
 */
package com.velleno.cmd902lib.cmd.cmdlib.cmd.callback;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.Utils;
import com.velleno.cmd902lib.cmd.cmdlib.xmlconfig.RESPONSESTATUS;
import com.velleno.cmd902lib.func.CmdLog;

public abstract class CmdSerialCallback extends CmdCallback {
    /**
     * Implicitly calls CmdCallback(), which passes a null handler, so no timeout runnable is
     * posted.
     */
    public CmdSerialCallback() {

    }

    public CmdSerialCallback(Handler handler) {
        super(handler);
    }

    public CmdSerialCallback(Handler handler, String tag) {
        super(handler, tag);
    }

    public CmdSerialCallback(Handler mHandler, long timeOut) {
        super(mHandler, timeOut);
    }


    @Override
    public boolean onSuccess(String cmd, Intent intent) {
        String http = intent.getStringExtra("http");
        String deviceId = intent.getStringExtra("deviceId");
        // Returns false when isUsableReply rejects the "http" extra, and no subclass hook is
        // called.
        if (!Utils.isUsableReply(http)) {
            return false;
        }
        CmdLog.INSTANCE.log("xml", "http=" + http, CmdLog.Leve.V);
        String xml = Utils.getResponseXML(http);
        String rootString = Utils.getXmlRoot(xml);
        // A null root returns false before either hook is called.
        if (rootString == null) return false;
        if (TextUtils.equals(rootString, "ResponseStatus")) {
            RESPONSESTATUS responsestatus = Utils.parseResponse(xml);
            return onResponseStatus(responsestatus, intent);
        } else if (TextUtils.equals(rootString, "HTML")) {
            // HTML replies are rewritten into not-supported status XML from the text
            // Utils.getCmdFromHtml returns, so subclasses see them through onResponseStatus.
            String html = Utils.getCmdFromHtml(xml);
            String responsestatusXml = Utils.generateNotSupportXml(html);
            RESPONSESTATUS responsestatus = Utils.parseResponse(responsestatusXml);
            return onResponseStatus(responsestatus, intent);
        } else {
            return onResult(xml, intent);
        }
    }

    /**
     * Status replies are refused with false unless a subclass overrides this.
     */
    protected boolean onResponseStatus(RESPONSESTATUS responsestatus, Intent intent) {
        return false;
    }

    /**
     * Gets the full XML for any root other than ResponseStatus or HTML; its boolean becomes the
     * result of onSuccess and onResponse.
     */
    protected abstract boolean onResult(String xml, Intent intent);

}
