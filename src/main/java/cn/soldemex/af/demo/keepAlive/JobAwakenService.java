/*
 * Keeps the step-counting service running on Lollipop and later. When started as a service, it
 * schedules itself as a periodic job. Each job run sets the static checkService flag and, once per
 * process, starts a background thread that polls every two seconds. When the thread sees the flag,
 * it starts StepService unless that service is already running or the device has a step counter
 * sensor, then clears the flag.
 */
package cn.soldemex.af.demo.keepAlive;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import cn.soldemex.af.demo.MyApplication;
import cn.soldemex.af.demo.step.StepService;
import cn.soldemex.af.demo.util.stepUtil.MyStepUtil;

import java.util.List;

/**
 * 拉活服务
 *
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobAwakenService extends JobService {
	
	/**
	 * A non-null value means a check is pending; it is shared between the job callbacks and the
	 * polling thread.
	 */
	public static String checkService = null;
	/**
	 * Kept static so that only one polling thread starts per process.
	 */
	static Thread checkThread = null;
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		JobInit();
		
		return START_STICKY;
	}
	
	private void JobInit() {
		// Uses job id 1, so scheduling again replaces the earlier job. The 10-second period may be
		// raised by the platform's minimum interval.
		JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(
				this, JobAwakenService.class));
		builder.setPeriodic(10000);
		
		JobInfo jobInfo = builder.build();
		JobScheduler mJobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
		mJobScheduler.schedule(jobInfo);
		
	}
	
	
	@Override
	public boolean onStartJob(final JobParameters params) {
		//执行任务
		Log.e("TAG", "onStartJob");
		checkService = "true";
		if (checkThread == null) {
			checkThread = new Thread(new CheckRunnable());
			checkThread.start();
		}
		
		// The work is handed to the thread, so the job is finished at once without a reschedule.
		jobFinished(params, false);
		
		return false;
	}
	
	@Override
	public boolean onStopJob(final JobParameters params) {
		Log.i("JobAwakenService", "onStopJob:" + params.getJobId());
		return false;
	}
	
	//判断服务是否开启
	public static boolean isServiceWork(Context context, String serviceName) {
		boolean isWork = false;
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(100);
		if (runningService.size() <= 0) {
			return false;
		}
		for (int i = 0; i < runningService.size(); i++) {
			
			if (runningService.get(i).service.getClassName().toString()
					.equals(serviceName)) {
				isWork = true;
				break;
			}
		}
		return isWork;
	}
	
	static class CheckRunnable implements Runnable {
		@Override
		public void run() {
			// The loop never exits; an interrupt is only logged and polling goes on.
			while (true) {
				try {
					Thread.currentThread().sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				if (checkService != null) {
					if (isServiceWork(MyApplication.getContext(), StepService.class.getName())
							|| MyStepUtil.isSupportStepCountSensor(MyApplication.getContext())) {
				
					} else {
						Intent intent = new Intent(MyApplication.getContext(), StepService.class);
						MyApplication.getContext().startService(intent);
					}
					checkService = null;
				}
			}
		}
	}
	
	
}
