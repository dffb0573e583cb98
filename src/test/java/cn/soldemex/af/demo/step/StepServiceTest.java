/*
 * Runs three Robolectric tests over step counting and the keep-alive services. Each test drives
 * real app components and then reads back what they stored, bound or started: the test server held
 * in server, Robolectric's shadow sensor manager, and the shadow application's records of started
 * services and service connections. The step test logs user 1001 in before creating the service,
 * so the stored row and the upload belong to that account.
 */
package cn.soldemex.af.demo.step;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.MainActivity;
import cn.soldemex.af.demo.MainActivityTest;
import cn.soldemex.af.demo.ServerTestBase;
import cn.soldemex.af.demo.keepAlive.JobAwakenService;
import cn.soldemex.af.demo.keepAlive.bindConection.CommonConection;
import cn.soldemex.af.demo.keepAlive.service.GuardService;
import cn.soldemex.af.demo.keepAlive.service.KeepService;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;

import com.today.step.lib.TodayStepService;

/**
 * ST1: StepService counts steps from the step detector, or with a step counter MainActivity polls
 * the step service while it is open; ST2: the app's start schedules the awaken job and starts
 * KeepService, which restarts its lost partner.
 */
public class StepServiceTest extends ServerTestBase {

    @Test
    public void countsDetectedStepsForTodayAndTenThousandEarnOneHongbi() throws Exception {
        // Registers tk1001 as user 1001's token with the test server, so the login below uses a
        // token the server knows.
        server.tokens.put("tk1001", "1001");
        AppConfig.login("1001", "tk1001");
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager sensors = shadowOf(sm);
        // Only a step detector is added, with no step counter, so each event sent below stands for
        // one step.
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        sensors.addSensor(detector);
        // The service is created before any event is sent, because sendSensorEventToListeners
        // reaches only listeners that are already registered.
        Robolectric.buildService(StepService.class).create();
        // 10000 events reach exactly the step count that the money assertion below depends on.
        for (int i = 0; i < 10000; i++) {
            sensors.sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(detector, new float[]{1f}).build());
        }
        // Queries the stored row with today's date formatted as yyyy-MM-dd.
        StepInfo today = StepService.queryStepByDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertEquals(10000, today.step);
        // The row carries the logged-in account id, so steps are stored for that user.
        assertEquals("1001", today.aid);
        // the count goes to the server as today's steps
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Polls the users row whose created field is 1001 until its steps value reads as
                // the string 10000, so the check does not run before the upload lands.
                return "10000".equals(server.find("users", "created", "1001").get("steps").getAsString());
            }
        });
        // 满1万步=1鸿币: the seed's 35 and one more
        assertEquals(36, server.find("users", "created", "1001").get("money").getAsInt());
    }

    @Test
    public void withAStepCounterTheAppPollsTheStepServiceUntilItCloses() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.SENSOR_SERVICE);
        // A step counter is added here, not a detector, which sends the app down the path that
        // binds TodayStepService.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Robolectric does not perform a real bind, so the binder of a created TodayStepService is
        // registered for its component, and bindService calls for that component receive it.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), TodayStepService.class),
                Robolectric.buildService(TodayStepService.class).create().get().onBind(null));
        ActivityController<MainActivity> main = MainActivityTest.started();
        // Runs the queued main-thread work, so the bind made while the activity starts completes
        // before the connections are read.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceConnection steps = null;
        for (ServiceConnection c : app.getBoundServiceConnections()) {
            // Matches MyStepUtil itself or any class nested in it, and the last match wins.
            if (c.getClass().getName().startsWith(MyStepUtil.class.getName())) {
                steps = c;
            }
        }
        assertNotNull(steps);
        main.destroy();
        // Destroying the activity must unbind that same connection object, and ShadowApplication
        // records unbinds by object.
        assertTrue(app.getUnboundServiceConnections().contains(steps));
    }

    @Test
    public void appStartSchedulesTheAwakenJobAndKeepServiceGuardsItsPartner() {
        MainActivityTest.launch();
        // Advances the main looper by two seconds, so work the launch posts with a delay of up to
        // that long also runs before started services are read.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Map<String, Intent> started = new HashMap<>();
        // Drains the queue of started-service intents into a map keyed by class name, where a
        // repeated class keeps its last intent. Because the queue is now empty, later
        // getNextStartedService calls see only what starts after this point.
        for (Intent it = app.getNextStartedService(); it != null; it = app.getNextStartedService()) {
            started.put(it.getComponent().getClassName(), it);
        }
        assertTrue(started.keySet().containsAll(Arrays.asList(StepService.class.getName(),
                JobAwakenService.class.getName(), KeepService.class.getName())));
        // Runs the awaken service with the very intent the app sent; startCommand(0, 1) passes
        // flags 0 and start id 1.
        Robolectric.buildService(JobAwakenService.class, started.get(JobAwakenService.class.getName()))
                .create().startCommand(0, 1);
        // Reads the pending job with id 1 from the scheduler.
        JobInfo job = ((JobScheduler) RuntimeEnvironment.getApplication()
                .getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
        assertTrue(job.isPeriodic());
        assertEquals(JobAwakenService.class.getName(), job.getService().getClassName());

        // Registers a bare Binder for GuardService's component, so KeepService's bind to it is
        // answered.
        app.setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), GuardService.class), new Binder());
        Robolectric.buildService(KeepService.class, started.get(KeepService.class.getName()))
                .create().startCommand(0, 1);
        // The first intent after the drained queue must be GuardService, started by KeepService.
        assertEquals(GuardService.class.getName(), app.getNextStartedService().getComponent().getClassName());
        // Idling delivers the connection callback, and the bindState check depends on it.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recently bound connection, which is the one KeepService just made.
        CommonConection conection = (CommonConection) app.getBoundServiceConnections().get(
                app.getBoundServiceConnections().size() - 1);
        assertTrue(conection.bindState);
        // Simulates losing the partner: the connection must start GuardService again, as the next
        // queued intent shows.
        conection.onServiceDisconnected(null);
        Intent again = app.getNextStartedService();
        assertEquals(GuardService.class.getName(), again.getComponent().getClassName());
    }
}
