/*
 * CmdCallback for status queries: onResponse hands the intent to onSuccess, which reads the "DID"
 * string and the "status" int, 2 when absent, and passes them to onComplete. Only a true result
 * removes the timeout and reports the response as handled.
 */
package com.velleno.cmd902lib.cmd;

import android.content.Intent;
import android.os.Handler;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.callback.CmdCallback;

/**
 * 获取查询结果使用的CmdCallback
 */
public abstract class CmdGetStatusCallback extends CmdCallback{

    public CmdGetStatusCallback(){
        super();
    }
    public CmdGetStatusCallback(Handler handler) {
        super(handler);
    }
    public CmdGetStatusCallback(Handler handler, long timeOut) {
        super(handler, timeOut);
    }

    @Override
    public boolean onResponse(String action, Intent intent) {
        if(onSuccess(action, intent)){
            removeTimeOut();
            return true;
        }
        return false;
    }
    @Override
    public boolean onSuccess(String action, Intent intent) {
        // A missing DID extra arrives in onComplete as null.
        String did = intent.getStringExtra("DID");
        return onComplete(did, intent.getIntExtra("status", 2), action, intent);
    }
    /**
     * 获取查询结果使用的CmdCallback
     * @param status 查询到的status，缺省为2
     * @param action 查询action
     * @return 是否返回了结果，返回true时移除超时
     */
    abstract protected boolean onComplete(String did, int status, String action, Intent intent);
}
