/*
 * Starts and binds the TodayStepService step service, then polls it every 500 ms for the current
 * step count. When the count changes, an Event_Update goes out on EventBus. If a user is logged
 * in, the count also goes to EarnController, whose success callback stores the returned amount as
 * the user's today money. The polling begins on connect and reschedules itself until onDestroy
 * removes pending messages and unbinds. The static check reports whether either step sensor
 * exists.
 */
package cn.soldemex.af.demo.util.stepUtil;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import cn.soldemex.af.demo.AppConfig;
import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.demo.event.Event_Update;
import cn.soldemex.af.demo.home.EarnController;
import cn.soldemex.af.demo.util.MLog;
import cn.soldemex.af.volley.RestError;

import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.EventBus;

public class MyStepUtil{

    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 500;
    /**
     * The Handler is bound to the Looper of the thread that constructs this object, so polling
     * runs on that thread.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * The last count reported; each poll compares against it, so updates go out only when the
     * count changes.
     */
    private int mStepSum;
    private ISportStepInterface iSportStepInterface;
    private ServiceConnection mConnection;
    private EarnController earnController = new EarnController(new EarnController.EarnListener() {
        @Override
        public void onApplySuccess(Integer resp) {
            if(AppConfig.getUser()!=null){
                AppConfig.getUser().setTodayMoney(resp);
            }
        }

        @Override
        public void onApplyFailure(RestError error) {

        }
    });
    protected Context context;

    public MyStepUtil(Context c) {
        context = c;
        initStep();
    }



    public void initStep() {
        TodayStepManager.init(MyApplication.getApplication());
        //开启计步Service，同时绑定进行步数刷新
        Intent intent = new Intent(context,  TodayStepService.class);
        context.startService(intent);
        // The connection is kept in mConnection so that onDestroy unbinds the same instance.
        context.bindService(intent, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    MLog.e("StepDcretor1","从服务刷新时间");
                    // The first reading is reported at once, whatever its value, before the
                    // polling loop starts.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                  updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT:
                    //每隔500毫秒获取一次计步数据刷新UI
                    if (null != iSportStepInterface) {
                        // Starting from the previous sum means a RemoteException leaves step
                        // unchanged, so nothing is posted for that poll.
                        int step = mStepSum;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Rescheduled whether or not the interface is set, so polling stops only
                    // at onDestroy.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
            }
            return false;
        }
    }

    /**
     * Ends the polling and unbinds the service, which goes on counting as it was also started;
     * the owner calls it at its onDestroy.
     */
    public void onDestroy() {
        // Pending polls are removed before unbinding, so no further poll is queued.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        context.unbindService(mConnection);
    }

    protected void updateStepCount() {
        EventBus.getDefault().post(new Event_Update(Event_Update.Update_NewUpdataStep, mStepSum));
        MLog.e("StepDcretor1","mStepSum="+mStepSum);
        // The event is always posted, but the earnings query runs only while logged in.
        if(AppConfig.isLogin())
        earnController.query(mStepSum);
    }
    public static boolean isSupportStepCountSensor(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor countSensor = sensorManager.getDefaultSensor(19);
        Sensor detectorSensor = sensorManager.getDefaultSensor(18);
        MLog.e("aaaaa", "countSensor != null=" + (countSensor != null) + "@detectorSensor != null=" + (detectorSensor != null));

        // True when at least one of the two sensors is present.
        return countSensor != null || detectorSensor != null;
    }
}
