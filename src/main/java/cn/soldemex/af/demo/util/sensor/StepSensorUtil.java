/*
 * Listens to the step detector and step counter sensors, which the constructor registers, and
 * reports a step figure to an optional OnStepListener. Counter events pass the sensor's cumulative
 * reading. Detector events add one to a count kept in this object, starting at zero, and pass that
 * count. Both sources call the same callback, so the listener receives two different kinds of
 * counts. unregister removes both registrations.
 */
package cn.soldemex.af.demo.util.sensor;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.soldemex.af.demo.util.MLog;

public class StepSensorUtil implements SensorEventListener {
    public interface OnStepListener{
        void onStep(StepSensorUtil util,int step);
    }
    protected Context context;
    /**
     * Steps counted from detector events since this object was created; the count is not stored
     * anywhere else.
     */
    private int mDetector = 0;
    protected SensorManager sensorManager;
    protected Sensor mStepDetector;
    protected Sensor mStepCount;
    public OnStepListener onStepListener;
    public void setOnStepListener(OnStepListener onStepListener) {
        this.onStepListener = onStepListener;
    }

    public StepSensorUtil(Context c){
        context = c;
        initData();
    }

    private void initData() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        mStepDetector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        mStepCount = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The detector is registered at the normal delay and the counter at the fastest rate.
        sensorManager.registerListener(this, mStepDetector, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, mStepCount, SensorManager.SENSOR_DELAY_FASTEST);
    }
    /**
     * Stops both sensors; the owner calls it when it is done, e.g. at its onDestroy.
     */
    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public static boolean isSupportStepCountSensor(Context context) {
        return false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        MLog.e("aaaaa", "55555");
        if (event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
            // The float reading is truncated to int before the string round trip; for example,
            // 1234.0 becomes "1234" and then 1234.
            String val = (int)event.values[0] + "";
            MLog.e("aaaaa", "步数==" + val);
            if(onStepListener!=null){
                onStepListener.onStep(this,Integer.parseInt(val));
            }
        }

        if (event.sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            MLog.e("aaaaa", "66666123");
            // Only detector events whose value is exactly 1.0 add a step.
            if (event.values[0] == 1.0) {
                mDetector++;
                if(onStepListener!=null){
                    onStepListener.onStep(this,mDetector);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor.getType() == Sensor.TYPE_STEP_DETECTOR) {
            MLog.e("aaaaa", "66666");
        }
    }
}
