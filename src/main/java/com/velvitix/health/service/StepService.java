/*
 * Runs as a started foreground service that keeps counting while no page is open, and can also be
 * bound so a page reaches the instance through StepBinder and sets its listener. onCreate attaches
 * the sensor, onSensorChanged turns each reading into today's count, and saveAndReport stores and
 * sends it. The day check runs at creation and before every reading, so a count from an earlier
 * day is never carried on.
 */
package com.velvitix.health.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.velvitix.health.R;

import app.health.common.config.event.EventKeys;
import app.health.util.AppPrefs;
import app.health.util.TimeUtils;

import modules.common.app.step.listener.StepCountListener;

import me.goldze.mvvmhabit.bus.Messenger;

/**
 * Counts today's steps from the step counter sensor, or from the step detector where there is no
 * counter. The count is stored in AppPrefs (curStepNum, stamped with curStepDate) and starts from 0
 * on a new day. Each new count goes to the StepCountListener and to the messenger under
 * EventKeys.EVENT_STEP_COUNT.
 */
public class StepService extends Service implements SensorEventListener {

    private static final int NOTIFICATION_ID = 1001;
    private static final String CHANNEL_ID = "step_service";

    private final StepBinder binder = new StepBinder();
    private SensorManager sensorManager;
    private StepCountListener stepListener;

    /**
     * Hands the service object itself to a bound client, which works only within the same process.
     */
    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    /**
     * Only one listener is kept: a new call replaces it, and null stops the callbacks.
     */
    public void setStepListener(StepCountListener listener) {
        this.stepListener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any listener can be set, so a reset here reaches only the messenger.
        startNewDayIfNeeded();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The counter is preferred because it keeps counting since boot; with neither sensor no
        // readings arrive and the stored count stays as it is.
        Sensor sensor = counter != null ? counter : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Started with startForegroundService from API O on, which requires this call.
        startForeground(NOTIFICATION_ID, buildNotification());
        // START_STICKY asks the system to recreate the service after killing it, which runs
        // onCreate and the sensor setup again.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        startNewDayIfNeeded();
        int steps = AppPrefs.getCurStepNum();
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The counter counts since boot. androidStep is its reading at today's step 0, taken
            // again whenever the difference would fall below the stored count (a new day, or a
            // reboot that restarted the counter).
            int counter = (int) event.values[0];
            if (!AppPrefs.isStepRecode() || counter - AppPrefs.getAndroidStep() < steps) {
                AppPrefs.setAndroidStep(counter - steps);
                AppPrefs.setStepRecode(true);
            }
            // With androidStep 10000 and a stored 500, a reading of 10600 gives 600; after a
            // reboot a reading of 50 re-anchors androidStep to -450, giving 500 again.
            steps = counter - AppPrefs.getAndroidStep();
        } else if (event.values[0] == 1.0f) {
            // A detector event is one step.
            steps++;
        }
        // Also runs for a detector value other than 1, storing and sending the count unchanged.
        saveAndReport(steps);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /**
     * When the stored count is from an earlier day, today starts at 0 and the counter reading is
     * taken again.
     */
    private void startNewDayIfNeeded() {
        if (!TimeUtils.isSameDay(AppPrefs.getCurStepDate(), System.currentTimeMillis())) {
            // Clearing the flag makes the next counter reading become today's step 0.
            AppPrefs.setStepRecode(false);
            // saveAndReport also stamps today's date, so this reset happens once per day.
            saveAndReport(0);
        }
    }

    private void saveAndReport(int steps) {
        AppPrefs.setCurStepNum(steps);
        // The stamp is what the next day check compares with the current time.
        AppPrefs.setCurStepDate();
        if (stepListener != null) {
            stepListener.onStepChanged(steps);
        }
        Messenger.getDefault().send(steps, EventKeys.EVENT_STEP_COUNT);
    }

    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel that already exists changes nothing, so doing it on every start
            // is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        return builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("计步中")
                .build();
    }
}
