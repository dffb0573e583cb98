/*
 * Shows the step count in an ongoing notification. Builder creates the low-importance step channel
 * where the platform has channels and returns an instance tied to one notification id. Each
 * setStep call posts again under that id, replacing the previous text.
 */
package cn.soldemex.af.demo.stepui.notifacation;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.soldemex.af.demo.R;

/**
 * 常驻通知栏的今日步数
 */
public class StepNotifation {
    private static final String CHANNEL = "step";
    private final int id;

    private StepNotifation(int id) {
        this.id = id;
    }

    public static StepNotifation Builder(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26 on; creating one that already exists does not add a second
        // one, so Builder can be called repeatedly.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "计步",
                    NotificationManager.IMPORTANCE_LOW));
        }
        return new StepNotifation(id);
    }

    /** step 为 null 时（未登录）提示登录后计步 */
    public void setStep(Context context, Long step) {
        // Tapping opens the app's launcher activity.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user cannot swipe it away while counting runs.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.mipmap.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(step == null ? "登录后开始计步" : "今日步数 " + step)
                .setContentIntent(intent)
                .setOngoing(true);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(id, builder.build());
    }
}
