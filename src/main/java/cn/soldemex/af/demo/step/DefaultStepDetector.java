/*
 * Registers for one sensor type at game rate as soon as it is constructed, stamps the time of each
 * event and hands the event to the subclass's onSensor. Subclasses report through notifySteps,
 * which stores the count in a static field before calling the listener, so the listener can read
 * the real count from rerairlagValue(). stop unregisters the listener.
 */
package cn.soldemex.af.demo.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * 计步器基类：注册传感器，记下最后一次传感器变化的时间，把检测到的步交给监听器。
 * 每次上报应累加的步数由 rerairlagValue() 给出：普通一步为 1，补步时为补上的步数。
 */
public abstract class DefaultStepDetector implements SensorEventListener {
    /** 补步上报的标记 */
    public static final long CONST_REPAIRFLAG = -1;
    /**
     * Static, so every detector instance shares it and it holds only the latest notifySteps value;
     * a listener has to read it before the next report overwrites it.
     */
    private static long repairValue = 1;

    /** 最后一次传感器变化的时间（毫秒），-1 为尚无 */
    public long lastSenoerChange = -1;
    private final SensorManager sensorManager;
    private StepDetectorListener listener;

    protected DefaultStepDetector(Context context, int sensorType) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        // When the device lacks this sensor nothing is registered, so no events arrive and
        // lastSenoerChange stays -1.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public static long rerairlagValue() {
        return repairValue;
    }

    public void setListener(StepDetectorListener listener) {
        this.listener = listener;
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    /** 上报 steps 步：1 步照常上报，多步作为补步上报 */
    protected void notifySteps(long steps) {
        repairValue = steps;
        if (listener != null) {
            // For example, notifySteps(5) stores 5 and passes -1, and notifySteps(1) stores 1 and
            // passes 1.
            listener.stepDetected(steps > 1 ? CONST_REPAIRFLAG : steps);
        }
    }

    protected abstract void onSensor(SensorEvent event);

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Stamped before onSensor, so it records every event, including ones the subclass does not
        // count as a step.
        lastSenoerChange = System.currentTimeMillis();
        onSensor(event);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
