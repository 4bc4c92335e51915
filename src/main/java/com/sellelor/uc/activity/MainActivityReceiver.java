package com.sellelor.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.NotificationUtil;
import com.sellelor.uc.base.widget.ReloginAlertActivity;
import com.sellelor.uc.base.widget.TripAlertActivity;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.settings.AppBootstrap;

import java.text.SimpleDateFormat;
import java.util.Date;

class MainActivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    MainActivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("MainActivity", "onReceive->action = %s", intent.getAction());
        if ("com.sellelor.uc.action.upgrade".equals(intent.getAction())) {
            AppBootstrap.setNewVersionFlag(activity.hostActivity, false);
            activity.updateNewVersionIcon();
        } else if ("com.sellelor.uc.action.featureVersionUpgrade".equals(intent.getAction())) {
            activity.updateNewVersionIcon();
        } else if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {
            Contacter card = intent.getParcelableExtra("extra_contacter");
            if (card.userID == SessionManager3.getInstance().getUserId()) {
                activity.setAvatar();
                activity.runStringTask(card.accountName, card.officePhone);
            }
        } else if ("com.sellelor.uc.action.appcenterNumber".equals(intent.getAction())) {
            String src = intent.getStringExtra("appname");
            int number = intent.getIntExtra("number", 0);
            activity.updateAppCenterNumber(src, number);
        } else if ("com.sellelor.uc.action.loginnotify".equals(intent.getAction())) {
            long multidev_timestamp = intent.getLongExtra("extra_data", 0);
            if (multidev_timestamp <= 0) {
                return;
            }
            //启动多设备登陆提示界面
            String messag = activity.getString(R.string.login_notify);
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
            Intent reAlertIntent = new Intent(activity.hostActivity, ReloginAlertActivity.class);
            reAlertIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            reAlertIntent.putExtra("message", String.format(messag, sdf.format(new Date(multidev_timestamp))));
            activity.startActivity(reAlertIntent);
        } else if ("com.sellelor.uc.action.tripRemindNotify".equals(intent.getAction())) {
            long tripId = intent.getLongExtra("extra_event_id", 0);
            if (tripId <= 0) {
                return;
            }
            String tripName = intent.getStringExtra("extra_eventname");
            long current_timestamp = intent.getLongExtra("extra_current_datetime", 0);
            long tripStartTime = intent.getLongExtra("extra_datetime", 0);
            Intent tripAlertIntent = new Intent(activity.hostActivity, TripAlertActivity.class);
            tripAlertIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            tripAlertIntent.putExtra("extra_event_id", tripId);
            tripAlertIntent.putExtra("extra_eventname", tripName);
            tripAlertIntent.putExtra("extra_current_datetime", current_timestamp);
            tripAlertIntent.putExtra("extra_datetime", tripStartTime);
            activity.startActivity(tripAlertIntent);
            NotificationUtil.showCalendarNotification(activity.getString(R.string.uc_conf_trip_title),
                    tripName, activity.getString(R.string.uc_conf_trip_title), tripAlertIntent);
        } else if ("com.sellelor.uc.action.querycontacter".equals(intent.getAction())) {
            Contacter curUserCard = SessionManager3.getInstance().getCurrentUser();
            Contacter remoteCard = (Contacter) intent.getSerializableExtra("extra_contacter");
            if (curUserCard != null && remoteCard != null && curUserCard.userID == remoteCard.userID) {
                if (remoteCard.officePhone != null && !remoteCard.officePhone.equals(curUserCard.officePhone)) {
                    curUserCard.officePhone = remoteCard.officePhone;
                    activity.setAvatar();
                    activity.runStringTask(curUserCard.accountName, curUserCard.officePhone);
                }
            }
        } else if ("com.sellelor.action_update_total_new_count".equals(intent.getAction())) {
            // 是否显示会议Tab图标
            boolean isShowConfTabIcon = intent.getBooleanExtra("com.sellelor.action.is.show_conftab_icon", true);
            // 刷新未读消息数
            activity.refreshUnreadCounts();
        } else if ("com.sellelor.uc.action.wiki_unread_count".equals(intent.getAction())) {
            // 获取WOKI未读数
            activity.trackerUnreadCount = intent.getIntExtra("extra_wiki_unread_count", 0);
            LogUtil.info("MainActivity", "onReceive -> WK->> wiki unread count = %d", activity.trackerUnreadCount);
            // 刷新Wiki消息徽标
            activity.refreshWikiTabBadge();
            // 刷新未读消息数
            activity.refreshUnreadCounts();
        } else if ("com.sellelor.uc.action.task_tracker_unread_count".equals(intent.getAction())) {
            // 获取任务追踪未读数
            activity.wikiUnreadCount = intent.getIntExtra("extra_task_tracker_unread_count", 0);
            LogUtil.info("MainActivity", "onReceive -> WK->> task tracker unread count = %d", activity.wikiUnreadCount);
            // 刷新Wiki消息徽标
            activity.refreshWikiTabBadge();
            // 刷新未读消息数
            activity.refreshUnreadCounts();
        } else if ("com.sellelor.tudousdk.notifyTaskTrackReportChange".equals(intent.getAction())) {
            // 获取任务追踪未读数
            activity.wikiUnreadCount = intent.getIntExtra("com.sellelor.tudousdk.notifyTaskTrackUnreadNum", 0);
            LogUtil.info("MainActivity", "onReceive -> WK->> TASKTRACK_REPORT_CHANGE, count = %d", activity.wikiUnreadCount);
            // 刷新Wiki消息徽标
            activity.refreshWikiTabBadge();
            // 刷新未读消息数
            activity.refreshUnreadCounts();
        } else if ("com.sellelor.uc.action.tudou_unread_count".equals(intent.getAction())) {
            activity.tudouUnreadCount = intent.getIntExtra("com.sellelor.uc.action.tudou_unread_count.count", 0);
            LogUtil.info("MainActivity", "onReceive -> TUDOU ->> tudou unread count = %d", activity.tudouUnreadCount);
            if (activity.tudouTab != null) {
                activity.tudouTab.setBadgeNumber(true, activity.tudouUnreadCount);
            }
            activity.refreshUnreadCounts();
        } else if ("com.sellelor.uc.local.push".equals(intent.getAction())) {
            activity.unreadOtherCount = intent.getIntExtra("com.sellelor.uc.local.push.count", 0);
            LogUtil.info("MainActivity", "onReceive -> LOCALPUSH ->> push unread count = %d", activity.unreadOtherCount);
            activity.refreshUnreadCounts();
        }
    }
}
