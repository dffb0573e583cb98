/*
 * Computes the acceleration magnitude for each event and detects peaks with two thresholds. It
 * keeps the peak flag, the time of the last peak and the run length across events, and turns each
 * run into notifySteps calls.
 */
package cn.soldemex.af.demo.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 没有计步传感器时用加速度计数：合加速度越过门限算一个波峰，两峰相隔 0.25~2 秒才算一步。
 * 连续 VALID_STEPS 步后才开始计，先前的几步一次补上，以滤掉偶然的晃动。
 */
public class StepDcretor extends DefaultStepDetector {
    private static final int VALID_STEPS = 5;
    private static final float PEAK = 11.5f;
    private static final float VALLEY = 10.5f;
    private boolean inPeak;
    private long lastPeak;
    private int count;

    public StepDcretor(Context context) {
        super(context, Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    protected void onSensor(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        double g = Math.sqrt(x * x + y * y + z * z);
        // A new peak needs the magnitude to drop below 10.5 first, so a value hovering around 11.5
        // counts once.
        if (g < VALLEY) {
            inPeak = false;
        }
        if (inPeak || g < PEAK) {
            return;
        }
        inPeak = true;
        long now = System.currentTimeMillis();
        long gap = now - lastPeak;
        // A peak within 250 ms of the last counted one is ignored, but inPeak stays set, so that
        // swing cannot count until the magnitude drops below VALLEY.
        if (gap < 250) {
            return;
        }
        lastPeak = now;
        // A gap over 2000 ms restarts the run at 1, and lastPeak starts at 0, so the first peak
        // always starts a run. Peaks at 0.5 s spacing give counts 1 to 4 silently, then 5 reports
        // 5 and each later peak reports 1.
        count = gap > 2000 ? 1 : count + 1;
        if (count == VALID_STEPS) {
            notifySteps(VALID_STEPS);
        } else if (count > VALID_STEPS) {
            notifySteps(1);
        }
    }
}
