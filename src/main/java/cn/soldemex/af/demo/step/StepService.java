/*
 * Counts steps in the background for the signed-in account and keeps one row per account per day
 * in StepContentProvider. onCreate holds a partial wake lock, registers with EventBus, starts a
 * detector and shows the step notification. It also starts a watchdog thread that stops the
 * service once the detector has been silent for more than six seconds. Each detected step goes
 * through stepDetected and saveStep, which add to today's row, refresh the notification, post
 * StepEvent while MainActivity is resumed and ask EarnController for earnings. Login and sync
 * events restart counting or re-query earnings.
 */
package cn.soldemex.af.demo.step;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.MainActivity;
import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.demo.home.EarnController;
import cn.soldemex.af.demo.home.LoginEvent;
import cn.soldemex.af.demo.home.SyncEvent;
import cn.soldemex.af.demo.keepAlive.AliveBaseService;
import cn.soldemex.af.demo.keepAlive.service.GuardService;
import cn.soldemex.af.demo.stepui.notifacation.StepNotifation;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;
import cn.soldemex.af.volley.RestError;
import cn.soldemex.aorm.Criteria;
import cn.soldemex.aorm.Restrictions;

import java.text.SimpleDateFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StepService extends AliveBaseService {

    /**
     * Day key for the step rows: when the calendar day changes, saveStep finds no row for the new
     * date and inserts one.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String current_date;
    /**
     * In-memory copy of today's stored total. startStepDetector seeds it, saveStep updates it, and
     * it is shown in the notification and in StepEvent.
     */
    private long current_step;
    private final int NotifacionId = 1093;
    private StepNotifation mStepNotifation;
    DefaultStepDetector detector;
    private PowerManager.WakeLock mWakeLock;
    /**
     * Time of the last minute-level publish. saveStep compares against it so that a full StepEvent
     * and an earnings query happen at most once per 60 seconds, and startStepDetector resets it.
     */
    private long lasttime;
    private SensorManager sensorManager;
    /**
     * Watchdog thread from threadCheck; onDestroy interrupts it so its loop ends.
     */
    private Thread mCheckThread;

    /**
     * Returns GuardService as the related service class that AliveBaseService asks for.
     */
    @Override
    protected Class<? extends Service> getRelevanceClass() {
        return GuardService.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The partial wake lock keeps the CPU running with the screen off so step events keep
        // arriving; onDestroy releases it.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StepService");
        mWakeLock.acquire();
        // Registering here lets LoginEvent and SyncEvent reach onEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        startStepDetector();
        stepNotifictionInit();
        threadCheck();

    }

    private void threadCheck() {

        mCheckThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        if (detector != null) {
                            // A value of -1 or 0 means no sensor change has been recorded yet, so
                            // it is set to now to open the 6-second window.
                            if (detector.lastSenoerChange == -1 || detector.lastSenoerChange == 0) {
                                detector.lastSenoerChange = System.currentTimeMillis();
                            }
                            // Example: last change at t=0, so the check at t=4 s is within 6000 ms
                            // and the thread sleeps 4000 ms; at t=8 s the gap exceeds 6000 ms and
                            // the service stops itself.
                            if ((System.currentTimeMillis() - detector.lastSenoerChange) > 1000 * 6) {
                                Log.e("tags", "          -> stop self");
                                stopSelf();
                                return;
                            } else {
                                Thread.sleep(1000 * 4);
                            }
                        }

                    } catch (InterruptedException e) {
                        // An interrupt from onDestroy during the sleep lands here and ends the
                        // thread.
                        e.printStackTrace();
                        return;
                    }
                }
            }
        });
        mCheckThread.start();
    }

    /**
     * Builds the notification once, then shows today's total read from the database when logged
     * in, or no count when logged out.
     */
    private void stepNotifictionInit() {
        if (mStepNotifation == null) {
            mStepNotifation = StepNotifation.Builder(StepService.this, NotifacionId);
        }

        AppConfig.init(this);
        if (AppConfig.isLogin()) {
            mStepNotifation.setStep(StepService.this, getInitStep());
        } else {
            mStepNotifation.setStep(StepService.this, null);
        }
        startForeground(0, new Notification());
    }

    /**
     * Does the same as stepNotifictionInit but shows the in-memory current_step instead of
     * re-reading the database.
     */
    private void updateNotication() {

        if (mStepNotifation == null) {
            mStepNotifation = StepNotifation.Builder(StepService.this, NotifacionId);
        }
        AppConfig.init(this);
        if (AppConfig.isLogin()) {
            mStepNotifation.setStep(StepService.this, current_step);
        } else {
            mStepNotifation.setStep(StepService.this, null);
        }

        startForeground(0, new Notification());

    }


    @Override
    public void onDestroy() {
        mWakeLock.release();
        stopForeground(true);
        EventBus.getDefault().unregister(this);
        if (mCheckThread != null) mCheckThread.interrupt();
        if (detector != null) detector.stop();
        Log.e("QuickAF", "onDestroy");
        Intent localIntent = new Intent("cn.soldemex.af.HontTu.step");
        getApplicationContext().sendBroadcast(localIntent);

        super.onDestroy();
    }

    /**
     * Returns early when logged out, so no detector runs and current_step is not reseeded.
     * Otherwise it stops any previous detector before replacing it, so only one detector feeds
     * stepDetected.
     */
    private void startStepDetector() {
        AppConfig.init(this);
        if (!AppConfig.isLogin())
            return;
        if (sensorManager != null) {
            sensorManager = null;
        }
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            if (detector != null)
                detector.stop();
            // Without a hardware TYPE_STEP_DETECTOR sensor, StepDcretor is used; otherwise
            // StepDcretorBySystemSensor is used.
            if (sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) == null) {
                Log.e("tags222", "StepDcretor");
                detector = new StepDcretor(this);
            } else {
                Log.e("tags222", "StepDcretorBySystemSensor");
                detector = new StepDcretorBySystemSensor(this);
            }
            // Restarting the minute window means the first full StepEvent and earnings query come
            // at least 60 seconds after the detector starts.
            lasttime = System.currentTimeMillis();
            detector.setListener(new StepDetectorListener() {

                @Override
                public void stepDetected(long numSteps) {
                    StepService.this.stepDetected(numSteps);
                }
            });
            // Seeds current_step from today's row. If there is no row yet, current_step starts
            // at 0.
            current_date = sdf.format(System.currentTimeMillis());
            StepInfo info = queryStepByDate(current_date);
            if (info != null)
                current_step = info.step;
            else
                current_step = 0;
        }
    }

    /**
     * On success, stores the returned amount as the user's today money, then posts StepEvent with
     * the current total; failures are ignored.
     */
    private EarnController earnController = new EarnController(new EarnController.EarnListener() {
        @Override
        public void onApplySuccess(Integer data) {
            if (AppConfig.getUser() != null) {
                AppConfig.getUser().setTodayMoney(data);
            }
            EventBus.getDefault().post(new StepEvent(current_step));
        }

        @Override
        public void onApplyFailure(RestError e) {

        }
    });


    /**
     * Only whether numSteps equals DefaultStepDetector.CONST_REPAIRFLAG is passed on; the amount
     * saveStep adds comes from DefaultStepDetector.rerairlagValue().
     */
    private void stepDetected(long numSteps) {
        // 保存步数
        boolean flag = numSteps == DefaultStepDetector.CONST_REPAIRFLAG ? true
                : false;
        saveStep(flag);
    }


    private void saveStep(boolean repair) {
        long time = System.currentTimeMillis();
        String date = sdf.format(time);

        date.equals(current_date);

        // The row is looked up by today's date and the current uid, so a new day or another
        // account starts a fresh row holding just the increment.
        StepInfo info = queryStepByDate(date);
        if (info == null) {
            info = new StepInfo();
            info.date = date;
            info.createAt = time;
            info.step = DefaultStepDetector.rerairlagValue();
            info.updateAt = time;
            info.aid = AppConfig.getUid();
            StepContentProvider.getSession().insert(info);
        } else {
            info.updateAt = time;
            info.step = info.step + DefaultStepDetector.rerairlagValue();
            StepContentProvider.getSession().update(info);
        }
        current_step = info.step;
        updateNotication();
        Log.e("StepDcretor", "StepCount:" + current_step);

        // Example: lasttime was set 61 s ago, so a full StepEvent is posted if MainActivity is
        // resumed and earnings are queried; a step 30 s later only posts StepEvent(current_step,
        // false).
        if (System.currentTimeMillis() - lasttime > 1000 * 60) {
            lasttime = System.currentTimeMillis();
            if (MainActivity.resume)
                EventBus.getDefault().post(new StepEvent(current_step));
            earnController.query(current_step);

        } else {
            if (MainActivity.resume)
                EventBus.getDefault().post(new StepEvent(current_step, false));
        }
        AppConfig.init(this);
        // Earnings are also queried whenever the total is a multiple of 100 while logged in,
        // independent of the minute window: a total of 200 triggers it, 201 does not.
        if (current_step % 100 == 0 && AppConfig.isLogin()) {
            earnController.query(current_step);
        }

    }

    /**
     * Returns the first row matching the date string and AppConfig.getUid(), or null when the list
     * is null or empty. It is static, so no running service is needed to read it.
     */
    public static StepInfo queryStepByDate(String date) {
        List<StepInfo> list = StepContentProvider.getSession().list(
                Criteria.create(StepInfo.class).add(Restrictions.eq("date", date))
                        .add(Restrictions.eq("aid", AppConfig.getUid())));

        if (list != null && !list.isEmpty())
            return list.get(0);

        return null;
    }

    /**
     * Builds its own formatter because a static method cannot use the instance sdf; returns
     * today's stored total, or 0 when there is no row.
     */
    public static long getInitStep() {
        long tempmp = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String tempData = sdf.format(tempmp);
        StepInfo tempInfo = queryStepByDate(tempData);
        if (tempInfo != null) {
            return tempInfo.step;
        } else {
            return 0L;
        }
    }


    /**
     * Unlike saveStep, writes newSteps as today's absolute total, replacing any stored count. It
     * leaves current_step alone; onEvent calls startStepDetector afterwards, which re-reads it.
     */
    protected void upSteps(long newSteps) {
        long time = System.currentTimeMillis();
        String date = sdf.format(time);

        StepInfo info = queryStepByDate(date);

        if (info == null) {
            info = new StepInfo();
            info.date = date;
            info.createAt = time;
            info.step = newSteps;
            info.updateAt = time;
            info.aid = AppConfig.getUid();
            StepContentProvider.getSession().insert(info);
        } else {
            info.updateAt = time;
            info.step = newSteps;
            StepContentProvider.getSession().update(info);
        }
    }

    /**
     * Subscribes to Object, so every event posted on the default bus arrives here and is filtered
     * by type. On login, the server's step count (if any) overwrites today's row before the
     * detector restarts; on logout the detector stops. SyncEvent re-queries earnings with today's
     * stored total.
     */
    @Subscribe
    public void onEvent(Object event) {

        if (event == null)
            return;

        if (event instanceof LoginEvent) {
            AppConfig.init(this);
            if (AppConfig.isLogin()) {
                LoginEvent tempBean = (LoginEvent) event;
                if (tempBean.step != null) {
                    upSteps(tempBean.step);
                }
                startStepDetector();
            } else {
                if (detector != null)
                    detector.stop();
            }
            updateNotication();
        } else if (event instanceof SyncEvent) {
            if (AppConfig.isLogin()) {
                earnController.query(getInitStep());
            }
        }
    }

    /**
     * When the step count sensor is unsupported, enters and leaves the foreground, starts
     * StepService and stops itself; otherwise it only returns the default onStartCommand result.
     */
    class CacheService extends Service {

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            if (!MyStepUtil.isSupportStepCountSensor(MyApplication.getContext())) {
                int NOTIFICATION_ID = 1001;
                Notification notification = new Notification();
                startForeground(NOTIFICATION_ID, notification);
                stopForeground(true);
                startService(new Intent(this, StepService.class));
                stopSelf();
            }
            return super.onStartCommand(intent, flags, startId);
        }

        @Nullable
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

}
