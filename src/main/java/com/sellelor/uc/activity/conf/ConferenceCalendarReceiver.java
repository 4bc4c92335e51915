/*
 * Receiver for the conference calendar screen that routes each broadcast action to the activity.
 * Share create and cancel reload events for the given share id and then run task 6. Reconnect
 * reloads the conference list. A new session triggers a sync check and an unread-count refresh on
 * the parent. Any other action is handed to handleConfBroadcast.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.base.log.LogUtil;

class ConferenceCalendarReceiver extends BroadcastReceiver {

  final ConferenceCalendarActivity activity;

  ConferenceCalendarReceiver(ConferenceCalendarActivity activity)
  {
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    LogUtil.info(activity.TAG, "onReceive -> receive conf broadcast msg.action = %s", new Object[]{ action });
    if ("com.sellelor.uc.action.confshare.create".equals(action))
    {
      // A missing extra gives share id 0, which is passed on unchanged.
      int roomId = intent.getIntExtra("extra_share_id", 0);
      activity.loadEventsForUser("com.sellelor.uc.action.confshare.create", roomId);

      activity.runTask(6, new Object[0]);
    }
    else if ("com.sellelor.uc.action.confshare.cancel".equals(action))
    {
      int roomId = intent.getIntExtra("extra_share_id", 0);
      activity.loadEventsForUser("com.sellelor.uc.action.confshare.cancel", roomId);

      activity.runTask(6, new Object[0]);
    }
    else if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(action))
    {
      activity.reloadConfList();
    }
    else if ("com.sellelor.uc.action.newSession".equals(action))
    {
      activity.checkSyncOnResume();
      try
      {
        // If the parent is null or not a MainActivity, the cast or the call throws. The catch logs
        // it, and the sync check above has already run by then.
        MainActivity mainActivity = (MainActivity)activity.getParent();
        mainActivity.refreshUnreadCounts();
      }
      catch (Exception e)
      {
        LogUtil.logException(activity.TAG, "onNewMsgReceive->exception", e);
      }
    }
    else
    {
      activity.handleConfBroadcast(intent);
    }
  }
}
