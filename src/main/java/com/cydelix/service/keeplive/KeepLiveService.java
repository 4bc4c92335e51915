/*
 * Keeps the app in the foreground state with a silent ongoing notification and turns taps on that
 * notification into navigation. setForeground runs on create and again on each start command. It
 * does work only on API 26 and above; below that no notification is posted and notificationManager
 * stays null. Tapping the notification sends a broadcast with a private action. The inner
 * receiver, registered in onCreate and unregistered in onDestroy, handles it by bringing the app
 * or the meeting screen to the front.
 */
package com.cydelix.service.keeplive;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.sellelor.common.mvvm.common.ActivityManager;
import com.sellelor.common.mvvm.common.ActivityUtils;
import com.sellelor.common.utils.LogUtil;
import com.cydelix.meeting.ui.InMeetingActivity;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.SystemUtils;

public class KeepLiveService extends Service {

    public static final String TAG = "MeetingService";
    private final static String NOTIFICATION_ACTION = "gnet_notification_click";

    private Thread thread = null;
    private boolean enabled = true;
    private NotificationManager notificationManager;
    private NotificationBroadcastReceiver receiver;

    /**
     * Synchronized on the service instance. Does nothing when setForeground never assigned the
     * manager, as below API 26.
     */
    private synchronized void cleanMsgNotify() {
        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    private void setForeground() {
        LogUtil.i(TAG, "before startForeground " + this.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "gnet_service";
            String channelName = "G-Net MeetNow Service";
            // Default importance with lights, vibration and sound turned off, so the persistent
            // notification stays silent.
            NotificationChannel channel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            channel.setSound(null, null);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);

                Intent intent = new Intent();
                intent.setAction(NOTIFICATION_ACTION);
                // Carries only the action, so the receiver registered in onCreate with the
                // matching filter picks it up. Request code 0 yields the same PendingIntent on
                // every call.
                PendingIntent pi = PendingIntent.getBroadcast(this, 0, intent, 0);

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
                builder.setContentTitle(SystemUtils.getAppName(this));
                builder.setContentText(getString(R.string.gnet_meeting_service_message));
                builder.setWhen(System.currentTimeMillis());
                builder.setSmallIcon(SystemUtils.getAppIcon(this));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), SystemUtils.getAppIcon(this)));
                builder.setContentIntent(pi);
                Notification notification = builder.build();

                LogUtil.i(TAG, "startForeground " + this.toString());
                // Using id 1 each time means repeated calls from onStartCommand replace the same
                // notification rather than adding new ones.
                startForeground(1, notification);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.i(TAG, "KeepLiveService onCreate " + this.toString());
        setForeground();
        // 注册通知点击事件的广播接收器
        receiver = new NotificationBroadcastReceiver();
        registerReceiver(receiver, new IntentFilter(NOTIFICATION_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i(TAG, "onStartCommand()");
        setForeground();
        // For apps targeting modern SDKs the default result is START_STICKY, which asks the system
        // to recreate the service if it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            unregisterReceiver(receiver);  // 注销通知点击事件广播接收器
        }
        enabled = false;
        LogUtil.i(TAG, "onDestroy() " + this.toString());
        // Clears every notification this app posted through the manager, not just the foreground
        // one.
        cleanMsgNotify();
        // Passing true also removes the foreground notification.
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private class NotificationBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), NOTIFICATION_ACTION)) {
                LogUtil.i(TAG, "notification clicked");
                Activity activity = ActivityManager.INSTANCE.getTopActivity();
                LogUtil.i(TAG, "current activity : " + activity);
                boolean isInMeeting = true;
                // Only a non-null top activity other than InMeetingActivity counts as not in a
                // meeting. With no activity on the stack, the meeting screen is opened.
                if (activity != null && !(activity instanceof InMeetingActivity)) {
                    isInMeeting = false;
                }
                if (!isInMeeting) {
                    ActivityUtils.bringToFront(context);
                } else {
                    Intent intent1 = new Intent(context, InMeetingActivity.class);
                    // The activity is started from the service context, which has no calling
                    // activity task, so FLAG_ACTIVITY_NEW_TASK is required.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent1);
                }
            }
        }
    }
}
