package com.sellelor.uc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.activity.chat.task.RoomAdminSyncTask;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.SyncSettingsTask;
import com.sellelor.uc.core.presence.PresenceManager;

class UcasReconnectReceiver extends BroadcastReceiver {
    final MainActivity activity;

    final int userId;

    UcasReconnectReceiver(MainActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(intent.getAction())) {
            PresenceManager.getInstance().reset();
            PresenceManager.getInstance().subscribe(new int[]{userId});
            SyncSettingsTask settingsTask = new SyncSettingsTask();
            settingsTask.executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
            RoomAdminSyncTask roomAdminSyncTask = new RoomAdminSyncTask();
            roomAdminSyncTask.executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
            ContacterInfoTask contacterInfoTask = new ContacterInfoTask(userId, null);
            contacterInfoTask.setUseLocalCache(false);
            contacterInfoTask.executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
        }

    }
}
