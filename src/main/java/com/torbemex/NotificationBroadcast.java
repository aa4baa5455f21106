/*
 * Handles a notification broadcast in two steps. It first collapses the status bar panels through
 * reflection. Then, if the action matches, it starts the splash screen in its own task with the
 * incoming extras copied over. The collapse runs for every broadcast received, whatever its
 * action.
 */
package com.torbemex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synevex.guangchun.ui.module.home.SplashActivity;

/**
 * Receiver for notification taps: collapses the status bar and, only for the
 * "com.synevex.guangchun.Notification" action, opens SplashActivity in a new task.
 */
public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        collapseStatusBar(context);
        Intent dialogIntent = new Intent(context, SplashActivity.class);
        // NEW_TASK is required because a receiver's Context is not an Activity. putExtras copies
        // the incoming extras so the splash screen receives the notification data.
        dialogIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(intent);
        if (action != null && action.equals("com.synevex.guangchun.Notification")) {
            context.startActivity(dialogIntent);
        }
    }

    /**
     * 折叠状态栏
     */
    public void collapseStatusBar(Context context) {
        try {
            // Any failure here, such as a null service or a missing collapsePanels method, is
            // caught and only printed.
            Object statusBarManager = context.getSystemService("statusbar");
            statusBarManager.getClass().getMethod("collapsePanels").invoke(statusBarManager);

        } catch (Exception localException) {
            localException.printStackTrace();
        }
    }

}
