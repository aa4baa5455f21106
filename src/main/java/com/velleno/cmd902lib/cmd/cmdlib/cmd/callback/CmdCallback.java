package com.velleno.cmd902lib.cmd.cmdlib.cmd.callback;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.velleno.cmd902lib.cmd.cmdlib.cmd.Utils;

public abstract class CmdCallback {

    /**
     * Set only by onTimeOut(); isTimeOut() also checks elapsed time, so it turns true even when no
     * handler was given.
     */
    private boolean    isTimeOut = false;
    private String     tag       = "CmdCallback";
    protected long     mTimeOut;
    protected Handler  mHandler;
    protected Runnable mTimeOutRunnable;
    /**
     * Taken at construction, so the timeout window starts when the callback is created, not when
     * the command is sent.
     */
    private long       mStartTime;

    /**
     * Defaults to a 12000 ms (12 s) timeout.
     */
    public CmdCallback(Handler mHandler) {
        this(mHandler, Utils.TIME_OUT);
    }

    public CmdCallback(Handler mHandler, long timeOut, String tag) {
        mStartTime = System.currentTimeMillis();
        this.mHandler = mHandler;
        this.mTimeOut = timeOut;
        this.tag = tag;
        initTimeOut();
    }

    /**
     * The tag is assigned after the delegated constructor has already scheduled the timeout; it
     * only affects the log line in onTimeOut().
     */
    public CmdCallback(Handler mHandler, String tag) {
        this(mHandler, Utils.TIME_OUT);
        this.tag = tag;
    }

    /**
     * Posts onTimeOut() to the handler after timeOut milliseconds.
     *
     * @param mHandler 传入主线程的Handler
     */
    public CmdCallback(Handler mHandler, long timeOut) {
        mStartTime = System.currentTimeMillis();
        this.mHandler = mHandler;
        this.mTimeOut = timeOut;
        initTimeOut();
    }

    /**
     * Without a handler no onTimeOut() callback is posted.
     */
    public CmdCallback() {
        this(null);
    }

    /**
     * Schedules the timeout runnable on the handler, if there is one.
     */
    protected void initTimeOut() {
        // A null handler means nothing is posted and mTimeOutRunnable stays null.
        if (mHandler == null) {
            return;
        }
        mTimeOutRunnable = new Runnable() {
            @Override
            public void run() {
                onTimeOut();
            }
        };
        mHandler.postDelayed(mTimeOutRunnable, mTimeOut);
    }

    /**
     * Used to remove TimeOut Runnable.
     * We suggest your call it while you receive correct response.
     */
    public void removeTimeOut() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mTimeOutRunnable);
        }
    }

    protected void onTimeOut() {
        this.isTimeOut = true;
        Log.e("CmdCallback", tag + ":onTimeOut...");
    }

    public boolean isTimeOut() {
        boolean timeOut = false;
        if (isTimeOut) {
            timeOut = true;
        }
        //增加超时监测
        if (System.currentTimeMillis() - mStartTime > mTimeOut) {
            timeOut = true;
        }
        return timeOut;
    }

    /**
     * Cancels the timeout and forwards the response to onSuccess(String, Intent).
     */
    public boolean onResponse(String cmd, Intent intent) {
        // Cancels the pending runnable first so onTimeOut() cannot fire after a response has been
        // handled.
        removeTimeOut();
        return onSuccess(cmd, intent);
    }

    /**
     * onResponse方法回调
     */
    public abstract boolean onSuccess(String cmd, Intent intent);
}
