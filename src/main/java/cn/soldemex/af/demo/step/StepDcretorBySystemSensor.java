/*
 * Registers for TYPE_STEP_DETECTOR and reports one step per event, so the listener receives 1 and
 * never the repair flag.
 */
package cn.soldemex.af.demo.step;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * 用系统的计步检测传感器（TYPE_STEP_DETECTOR）计步：每个事件一步
 */
public class StepDcretorBySystemSensor extends DefaultStepDetector {

    public StepDcretorBySystemSensor(Context context) {
        super(context, Sensor.TYPE_STEP_DETECTOR);
    }

    @Override
    protected void onSensor(SensorEvent event) {
        notifySteps(1);
    }
}
