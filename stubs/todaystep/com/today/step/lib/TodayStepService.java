package com.today.step.lib;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Replacement for the today-step library's service, which can't be had here: counts today's
 * steps from the step-counter sensor and hands them out through ISportStepInterface. The sensor
 * counts steps since the phone started; the count it showed when today began (or when counting
 * began today) is kept, so today's steps are the difference, and go on from where they were
 * after a restart of the phone. Without the sensor the count stays 0.
 */
public class TodayStepService extends Service implements SensorEventListener {
    private static final String PREFS = "today_step";

    private SharedPreferences prefs;
    private SensorManager sensorManager;
    private int todaySteps;

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return getTodaySteps();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (today().equals(prefs.getString("date", null))) {
            todaySteps = prefs.getInt("steps", 0);
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (counter != null) {
            sensorManager.registerListener(this, counter, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        int counted = (int) event.values[0];
        String today = today();
        int base;
        if (!today.equals(prefs.getString("date", null))) {
            // A new day: today's count starts at 0 from here.
            base = counted;
            todaySteps = 0;
        } else {
            base = prefs.getInt("base", counted);
            if (counted < base) {
                // The phone restarted and the sensor began again from 0.
                base = -todaySteps;
            }
        }
        todaySteps = counted - base;
        prefs.edit().putString("date", today).putInt("base", base).putInt("steps", todaySteps)
                .apply();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    synchronized int getTodaySteps() {
        if (!today().equals(prefs.getString("date", null))) {
            return 0;
        }
        return todaySteps;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
