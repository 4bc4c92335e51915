/*
 * Broadcast receiver that keeps a conference summary list activity in step with summary events.
 * Create and update broadcasts both pass the serialized summary to addSummary, and a delete
 * broadcast passes it to removeSummary. Reconnect and video broadcasts start a fresh query task. A
 * revocation broadcast does the same only for the activity's own session.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.ConfSummary;

class ConfSummaryReceiver extends BroadcastReceiver {
    final ConfSummaryListActivity activity;

    ConfSummaryReceiver(ConfSummaryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.info("ConfSummaryListActivity", "onReceive->action = %s", action);
        // Actions are compared ignoring case, and an action that matches no branch is ignored.
        if ("com.sellelor.uc.action.summaryCreate".equalsIgnoreCase(action)) {
            ConfSummary summary = (ConfSummary) intent.getSerializableExtra("extra_conference_summary");
            activity.addSummary(summary);
        } else if ("com.sellelor.uc.action.summaryUpdate".equalsIgnoreCase(action)) {
            ConfSummary summary = (ConfSummary) intent.getSerializableExtra("extra_conference_summary");
            activity.addSummary(summary);
        } else if ("com.sellelor.uc.action.confdeldoc".equalsIgnoreCase(action)) {
            ConfSummary summary = (ConfSummary) intent.getSerializableExtra("extra_conference_summary");
            activity.removeSummary(summary);
        } else if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(action)
                || "com.sellelor.uc.action.confvedio".equalsIgnoreCase(action)) {
            // Both actions re-run the query with argument 1 on the shared default executor.
            activity.new ConfSummaryQueryTask(1).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else if ("com.sellelor.uc.action.revocation".equalsIgnoreCase(action)) {
            // A missing session extra reads as 0, so it matches only when the activity's sessionId
            // is also 0.
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            if (activity.sessionId == sessionId) {
                // 消息撤回后刷新列表
                activity.new ConfSummaryQueryTask(1).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
            }
        }
    }

}
