/*
 * Runs repeating timers, each on its own thread, that post a message to a Handler every delayed
 * milliseconds until stopped. One shared instance holds a map from a random six-character key to a
 * running flag. addTimer stores the flag as true and starts the thread, stopTimer sets it false,
 * and the thread removes the key once its loop ends. Each message carries MsgCode as what and the
 * key as obj, so one handler can tell timers apart.
 */
package cn.soldemex.af.demo.util;

import android.os.Handler;
import android.os.Message;

import java.util.Hashtable;
import java.util.Map;

/**
 * 此类用于控制与管理定时器
 * 
 * <br>apply
 * MyTimer = TimerUtil.getInstance();<br>
 * TimerKey = MyTimer.addTimer(ThreadHandler, 500, 0x01);
 * 
 * <br>stop //停止当前定时器
 * <br>MyTimer.stopTimer(TimerKey);
 * 
 *
 */
public class TimerUtil {
	/** @param ThreadStateMap 线程集合，用于控制停止和开始 */
	protected Hashtable<String, Boolean> ThreadStateMap = 
			new Hashtable<String, Boolean>();
	/** @param Instance 单例 */
	protected static TimerUtil Instance;

	protected TimerUtil() {
	}

	/**
	 * 新建控制器并返回
	 * @return
	 */
	public static TimerUtil getInstance() {
		// The instance is made on first use; createObj checks again under the class lock, so two
		// first callers still get one instance.
		if (Instance == null) {
			createObj();
		}
		return Instance;
	}

	protected synchronized static void createObj() {
		if (Instance == null) {
			Instance = new TimerUtil();
		}
	}

	/**
	 * 添加并开启指定定时器
	 * 
	 * @param handler
	 *            handler对象，如无需要，传null
	 * @param delayed
	 *            延时时间，即每隔多少毫秒执行一次操作
	 * @param MsgCode
	 *            MsgCode
	 * @return 该定时器的KEY值，用于管理定时器的开启与停止
	 */
	public String addTimer(final Handler handler, final int delayed, final int MsgCode) {
		String cache;
		// 生成一个未被占用的KEY
		while (ThreadStateMap.containsKey(cache = RandomUtil.getRandomNumbersAndLetters(6))){
		}
		// The flag is stored before the thread starts, so the loop's first check finds it true.
		ThreadStateMap.put(cache, true);
		final String cache_ = cache;
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String cache = cache_;
				while (ThreadStateMap.get(cache)) {
					try {
						Thread.currentThread().sleep(delayed);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The flag is checked again after sleeping, so a timer stopped mid-sleep sends
					// no further message.
					if (handler != null && ThreadStateMap.get(cache)) {
						Message message = handler.obtainMessage();
						message.what = MsgCode;
						message.obj = cache;
						handler.sendMessage(message);
					}
				}
				// After removal addTimer may reuse the key, and stopTimer on it returns false.
				ThreadStateMap.remove(cache);
			}
		}).start();
		return cache;
	}

	/** 根据定时器的KEY，停止对应的定时器 */
	public boolean stopTimer(String TimerKey) {
		if (ThreadStateMap.containsKey(TimerKey)) {
			ThreadStateMap.put(TimerKey, false);
			return true;
		} else {
			return false;
		}
	}
	
	@Override
	protected void finalize() throws Throwable {
		for (Map.Entry<String, Boolean> entry : ThreadStateMap.entrySet()) {
			ThreadStateMap.put(entry.getKey(), false);
		}
		if(ThreadStateMap.size() == 0){
			ThreadStateMap = null;//清空ThreadStateMap
		}
		super.finalize();
	}
}
