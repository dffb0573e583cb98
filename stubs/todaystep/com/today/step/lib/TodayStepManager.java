package com.today.step.lib;

import android.app.Application;
import android.content.Intent;

/**
 * Part of the replacement for the today-step library, which can't be had here: starts the step
 * service, so that it counts whether or not anyone is bound to it.
 */
public class TodayStepManager {

    public static void init(Application application) {
        application.startService(new Intent(application, TodayStepService.class));
    }
}
