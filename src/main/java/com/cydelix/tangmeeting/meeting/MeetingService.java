/*
 * Keeps the meeting running as a foreground service and watches it from a background thread.
 * onCreate posts the ongoing notification and registers a receiver for that notification's
 * broadcast, which reopens the meeting screen or brings the app forward. onStartCommand starts a
 * single watcher thread that checks every five seconds. The watcher stops the service once no
 * conference is active, and it ends the whole process when a conference is still active but the
 * app is not minimized and no MeetingActivity remains. onDestroy unregisters the receiver and
 * clears the flag that ends the watcher loop.
 */
package com.cydelix.tangmeeting.meeting;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.cydelix.client.tangsdkwapper.MainBusiness;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.ActivityUtils;
import com.cydelix.tangmeeting.util.SystemUtils;

import java.util.List;

public class MeetingService extends Service {
    public static final String TAG = "MeetingService";
    Thread thread = null;
    /**
     * Volatile because onDestroy clears it on the main thread while the watcher thread reads it on
     * each loop pass.
     */
    private volatile boolean enabled = true;
    private static final String NOTIFICATION_ACTION = "gnet_notification_click";
    private NotificationBroadcaseReceiver receiver;
    private static final String MEETING_PERMISSION = null;

    @Override
    public void onCreate() {
        super.onCreate();
        setForeground();
        receiver = new NotificationBroadcaseReceiver();
        // Registered before the notification can be clicked, and unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter(NOTIFICATION_ACTION), MEETING_PERMISSION, null);
    }

    /**
     * 设置前台服务
     */
    private void setForeground() {
        // Only API 26 and later create a channel and call startForeground; on older versions no
        // notification is posted here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "gnet_service";
            String channelName = "G-Net MeetNow Service";
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            // Lights, vibration and sound are all turned off for the ongoing notification.
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager, the service runs without foreground status.
            if (manager == null) {
                return;
            }
            manager.createNotificationChannel(channel);
            Intent intent = new Intent();
            intent.setAction(NOTIFICATION_ACTION);
            // Clicking the notification sends the NOTIFICATION_ACTION broadcast rather than
            // opening an activity directly, so the receiver can choose the target.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setContentTitle(SystemUtils.getAppName(this))
                    .setContentText(getString(R.string.gnet_meeting_service_message))
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(SystemUtils.getAppIcon(this))
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), SystemUtils.getAppIcon(this)))
                    .setContentIntent(pendingIntent);
            Notification notification = builder.build();
            // Notification id 1; stopForeground(true) in onDestroy removes it.
            startForeground(1, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "onStartCommand()");
        // Only the first start creates the thread; later onStartCommand calls reuse it.
        if (thread == null) {
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (enabled) {
                        try {
                            // Sleeping first means the first check comes five seconds after start,
                            // and each later check five seconds after the previous one.
                            Thread.sleep(5000);

                            // 监听是否在会议中，如果不在会议中服务自行停止
                            if(MainBusiness.getInstance().isInConf()) {
                                LogUtil.i(TAG, "in conf: " + true);
                            } else {
                                LogUtil.i(TAG, "in conf: " + false);
                                // stopSelf does not end the loop directly; the loop ends once
                                // onDestroy clears enabled.
                                stopSelf();
                            }

                            // 最小化后不能销毁会议
                            boolean minimized = TangInterface.isMinimized();
                            LogUtil.i(TAG, "is minimized: " + minimized);

                            boolean isExistMeetingActivity = ActivityManager.getInstance().hasActivity(MeetingActivity.class);
                            LogUtil.d(TAG, "isExistMeetingActivity ---> " + isExistMeetingActivity);

                            // Example: with the conference active, the app not minimized and
                            // MeetingActivity closed, this is true, so notifications are cleared,
                            // the conference is left and the process exits; if minimized, the
                            // meeting keeps running with no activity.
                            if (!minimized && !isExistMeetingActivity && MainBusiness.getInstance().isInConf()) {
                                // 清空通知
                                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
                                TangInterface.exitConference();
                                // Exits the process, so nothing after this line, nor onDestroy,
                                // runs.
                                System.exit(0);
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            thread.start();
        }


        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 检测指定的Activity是否存在
     */
    private boolean isExistMeetingActivity(Class<?> cls) {
        // Resolves the class to a component and reports whether it is the base activity of any of
        // the ten most recent running tasks; returns false if the class does not resolve.
        Intent intent = new Intent(this, cls);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        boolean flag = false;
        if (cmpName != null) {
            android.app.ActivityManager am = (android.app.ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            @SuppressWarnings("deprecation")
            List<android.app.ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            for (android.app.ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.equals(cmpName)) {
                    flag = true;
                    break;
                }
            }

        }
        return flag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        LogUtil.i(TAG, "onDestroy()");
        enabled = false;
        stopForeground(true);
        thread = null;
    }

    private class NotificationBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), NOTIFICATION_ACTION)) {
                LogUtil.i(TAG, "notification clicked");
                Activity activity = ActivityManager.getInstance().getCurrentActivity();
                LogUtil.i(TAG, "current activity : " + activity);
                // With no tracked activity, or with the meeting screen current, MeetingActivity is
                // launched with FLAG_ACTIVITY_NEW_TASK, as starting from a non-activity context
                // requires; otherwise the app's task is brought forward.
                if (activity == null || activity instanceof MeetingActivity) {
                    Intent newIntent = new Intent(context, MeetingActivity.class);
                    newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(newIntent);
                } else {
                    ActivityUtils.bringToFront(context);
                }
            }
        }
    }
}
