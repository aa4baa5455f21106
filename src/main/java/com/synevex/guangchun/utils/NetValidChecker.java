/*
 * Polls once a second on a Timer thread until the phone has internet and is off the device
 * hotspot, then reports once through OnValidListener. setOnValidListener starts polling, and
 * initTimer restarts it by dropping any earlier timer and resetting the count. The listener runs
 * on the Timer's thread, not the main thread.
 */
package com.synevex.guangchun.utils;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 每秒检查一次手机是否已连上可用网络（离开设备热点后），连上回调 true，
 * 超过 MAX_TRY_TIMES 次仍未连上回调 false。
 */
public class NetValidChecker {
    private final Context context;
    private OnValidListener listener;
    private Timer timer;
    private int tryTimes;
    /**
     * This is read on every tick, so a change affects a running timer. A value of 0 or less ends
     * the check after the first tick.
     */
    private int MAX_TRY_TIMES = 5;

    public NetValidChecker(Context context) {
        // Only the application context is kept, so the Timer thread holds no Activity.
        this.context = context.getApplicationContext();
    }

    public void setMAX_TRY_TIMES(int times) {
        MAX_TRY_TIMES = times;
    }

    /**
     * 设置监听并开始检查
     */
    public void setOnValidListener(OnValidListener listener) {
        this.listener = listener;
        initTimer();
    }

    public void initTimer() {
        cancel();
        tryTimes = 0;
        timer = new Timer();
        // The first check comes after 1 s. With MAX_TRY_TIMES 5 and no valid network, the callback
        // gets false after about 5 s.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                tryTimes++;
                boolean valid = NetworkUtils.INSTANCE.isNetConn(context) && !NetworkUtils.INSTANCE.isAPWifiName(context);
                if (valid || tryTimes >= MAX_TRY_TIMES) {
                    // The timer is cancelled before the callback, so the listener fires exactly
                    // once per initTimer.
                    cancel();
                    if (listener != null) listener.onValid(valid);
                }
            }
        }, 1000, 1000);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public interface OnValidListener {
        void onValid(boolean valid);
    }
}
