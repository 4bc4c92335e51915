/*
 * Builds and posts the app's system notifications: a silent foreground-service notification, chat
 * message notifications and calendar reminders, plus cancellation. On Android O and later each
 * notification needs a channel, which createChannel derives from the sound and vibration choice.
 * Message notifications all share notify id 1, so each new one replaces the last, while a
 * per-session counter in badgeCounts supplies the number shown on it; cancelling id 1 resets every
 * counter. Calendar reminders use id 4 and are replaced independently of messages.
 */
package com.sellelor.uc.base.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import androidx.collection.LongSparseArray;

public class NotificationUtil
{
    /**
     * Maps session id to how many message notifications were shown for it since id 1 was last
     * cancelled; only nextBadgeCount and cancelNotification touch it.
     */
    private static LongSparseArray<Integer> badgeCounts = new LongSparseArray<>();

    /**
     * 应用在前台显示通知
     */
    public static void startForegroundNotification(final Service context)
    {
        // Below Android O nothing is posted and startForeground is not called here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            String channelId = "com_sellelor_bee_channel_id";
            String channelName = context.getString(R.string.uc_foreground_service_name);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // IMPORTANCE_NONE keeps the foreground notification from showing or alerting.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
            if (null != mNotificationManager)
            {
                mNotificationManager.createNotificationChannel(channel);
                Notification notification = new Notification.Builder(context.getApplicationContext(), channelId).build();
                // Runs only when the manager is available; 666 is the id this notification is
                // posted under.
                context.startForeground(666, notification);
            }
        }
    }

    /**
     * 显示消息通知
     * 
     * @param sessionId 会话号
     * @param icon 头像
     * @param title 标题
     * @param text 内容
     * @param tickerText 通知滚动的文字
     * @param intent 意图
     * @param playSound 是否播放声音
     * @param playVibrate 是否振动设备
     */
    public static void showMsgNotification(long sessionId, Bitmap icon, String title, String text, String tickerText, Intent intent, boolean playSound, boolean playVibrate)
    {
        try
        {
            Context context = MyApplication.getAppContext();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // On O and later the channel decides sound and vibration, so it is created before the
            // builder that names it.
            String channelId = createChannel(playVibrate, playSound, context, notificationManager);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            builder.setContentTitle(title);
            builder.setContentText(text);
            builder.setOngoing(false);
            builder.setOnlyAlertOnce(false);
            builder.setAutoCancel(true);

            if (null != tickerText)
            {
                builder.setTicker(tickerText);
            }

            // badgeNumber仅在badgeCount > 1时设置
            int badgeCount = nextBadgeCount(sessionId);
            // Example: the first message of session 7 gives 1 and shows no number; the second
            // gives 2 and shows 2.
            if (badgeCount > 1)
            {
                builder.setNumber(badgeCount);
            }

            if (null != intent)
            {
                // setFlags replaces any flags the caller already put on the intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls,
                // so a newer intent's extras overwrite the earlier one's.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.setContentIntent(pendingIntent);
            }

            builder.setSmallIcon(R.drawable.icon_notify_small);

            if (null != icon)
            {
                builder.setLargeIcon(icon);
            }
            else
            {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_calendar));
            }

            // Sound is set explicitly, so defaults carry only vibration and, when DeviceInfoUtil
            // reports the screen off, lights; DEFAULT_SOUND is never included.
            int defaults = playVibrate ? Notification.DEFAULT_VIBRATE : 0;
            if (playSound)
            {
                builder.setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + Constants2.soundResId));
            }
            if (!DeviceInfoUtil.isScreenOn2(context))
                defaults |= Notification.DEFAULT_LIGHTS;
            builder.setDefaults(defaults);

            Notification notification;
            // For this manufacturer the badge number is the value of
            // SessionMgr.calculateConfAndAdminMsgNum(), not the per-session count.
            if (DeviceInfoUtil.isManufacturer("xiaomi"))
            {
                notification = AppShortCutUtil.applyBadgeCount(context, SessionMgr.getInstance().calculateConfAndAdminMsgNum(), builder);
            }
            else
            {
                notification = builder.build();
            }

            if (null != notificationManager)
            {
                // 每次产生notification时候，notifyid相同，那么，再次生成notification时候，上一次的notification就会自动被清除并且更新。
                notificationManager.notify(1, notification);
            }
        }
        catch (Exception ex)
        {
            // Any failure while building or posting is logged and this message notification is
            // skipped.
            LogUtil.error("NotificationUtil", "showMsgNotify erro: " + ex.getMessage());
        }
    }

    private static String createChannel(boolean playVibrate, boolean playSound, Context context, NotificationManager notificationManager)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // The id encodes the settings because a channel's sound and vibration cannot change
            // after creation; e.g. vibrate on, sound off gives im_10, and both on gives im_11
            // followed by the sound resource id.
            String channelId = "im_";
            channelId = channelId + (playVibrate ? "1" : "0");
            channelId = channelId + (playSound ? "1" : "0");
            if (playSound)
                channelId = channelId + Constants2.soundResId;
            String name = context.getString(R.string.home_message_label);
            NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(playVibrate);
            AudioAttributes att = new AudioAttributes.Builder().build();

            if (playSound)
            {
                Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + Constants2.soundResId);
                channel.setSound(sound, att);
            }
            else
                channel.setSound(null, att);

            // Creating a channel with an existing id keeps the sound and vibration it was first
            // given, so repeated calls do not change them.
            notificationManager.createNotificationChannel(channel);
            return channelId;
        }
        // Below O the builder ignores the channel id, so an empty one is enough.
        return "";
    }

    public static void showCalendarNotification(String title, String text, String tickerText, Intent intent)
    {
        Context context = MyApplication.getAppContext();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Always asks for vibration and sound, so on O and later the channel is im_11 plus the
        // sound resource id.
        String channelId = createChannel(true, true, context, notificationManager);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setSmallIcon(R.drawable.icon_calendar);
        builder.setContentTitle(title);
        builder.setContentText(text);
        // Ongoing keeps it from being swiped away; auto-cancel still removes it when tapped.
        builder.setOngoing(true);
        builder.setOnlyAlertOnce(true);
        builder.setAutoCancel(true);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_calendar));

        if (null != tickerText)
        {
            builder.setTicker(tickerText);
        }

        if (null != intent)
        {
            // addFlags keeps the caller's flags, unlike the message path which replaces them.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }

        Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + Constants2.soundResId);
        builder.setSound(uri);
        int defaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        builder.setDefaults(defaults);

        // 每次产生notification时候，notifyid相同，那么，再次生成notification时候，上一次的notification就会自动被清除并且更新。
        notificationManager.notify(4, builder.build());
    }

    /**
     * 取消notification
     *
     * @param notificationId
     */
    public static void cancelNotification(int notificationId)
    {
        NotificationManager notificationManager = (NotificationManager) MyApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);

        // Only the message notification id resets the per-session counters; other ids leave them.
        if (notificationId == 1)
        {
            badgeCounts.clear();
        }
    }

    private static int nextBadgeCount(long sessionId)
    {
        Integer o = badgeCounts.get(sessionId);
        // Absent sessions start at 1; otherwise the stored count goes up by one and is saved back.
        o = o == null ? 1 : o + 1;
        badgeCounts.put(sessionId, o);
        return o;
    }

}
