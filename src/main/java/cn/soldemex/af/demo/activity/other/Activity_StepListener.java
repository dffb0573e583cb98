/*
 * Abstract base activity that listens to the step-counter and step-detector sensors for as long as
 * it exists. onCreate registers this activity for both sensors at the fastest rate, and onDestroy
 * unregisters it from every sensor. Step-counter events are only logged. Each step-detector event
 * whose first value is 1.0 adds one to the private mDetector count.
 */
package cn.soldemex.af.demo.activity.other;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;

import cn.soldemex.af.demo.common.ui.BaseActivity;
import cn.soldemex.af.demo.util.MLog;

/**
 * Description:计步器
 */
public abstract class Activity_StepListener extends BaseActivity implements SensorEventListener {
    protected SensorManager sensorManager;
    private int mDetector = 0;
    /**
     * getDefaultSensor returns null on devices without that sensor type.
     */
    Sensor mStepCount, mStepDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mStepCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        mStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        sensorManager.registerListener(this, mStepDetector, SensorManager.SENSOR_DELAY_FASTEST);
        sensorManager.registerListener(this, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
    }

    @Override
    protected void onDestroy() {
        // Unregistering without naming a sensor removes this listener from both sensors at once.
        sensorManager.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Log.d("aaaaa", "event.sensor.getType()==" + event.sensor.getType());
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            //values[0]: 系统自启动到现在步数
            MLog.e("aaaaa", event.values[0] + "步");
            // Logs every value the counter event carries, not only values[0].
            for (int i = 0; i < event.values.length; i++) {
                Log.d("aaaaa", "event.sensor.values==" + event.values[i]);
            }
        }
        // Only detector events with values[0] exactly 1.0 are counted. Any other value leaves
        // mDetector unchanged.
        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR && event.values[0] == 1.0) {
            // values[0] = 1.0 表示检测到一步
            mDetector++;
        }
    }


}
