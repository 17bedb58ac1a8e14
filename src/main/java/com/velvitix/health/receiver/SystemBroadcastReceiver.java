/*
 * A static register call builds the filter and attaches a new receiver to the application context;
 * onReceive only logs the action name.
 */
package com.velvitix.health.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

/**
 * Listens, for the life of the process, to the system broadcasts about the screen and the date:
 * screen on and off, unlock, and a change of date, time or time zone. Each one is logged.
 */
public class SystemBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SystemBroadcast";

    /**
     * Each call registers another receiver, so calling it twice logs every broadcast twice.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        // Screen on and off are delivered only to receivers registered in code, hence this
        // registration; the application context keeps it alive past any single Activity.
        context.getApplicationContext().registerReceiver(new SystemBroadcastReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "received " + intent.getAction());
    }
}
