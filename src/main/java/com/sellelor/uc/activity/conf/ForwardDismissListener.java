/*
 * Runs when the forward success prompt closes. It reopens ConferenceMsgActivity for the forwarded
 * conference, passing its event id, update time, share id and forward type. It then finishes the
 * task's context, which therefore must be an Activity.
 */
package com.sellelor.uc.activity.conf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * @ClassName: ForwardDismissListener
 * @Description: 转发会议对话框消失回调
 */
class ForwardDismissListener implements DialogInterface.OnDismissListener {
    final ForwardConferenceTask task;

    ForwardDismissListener(ForwardConferenceTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intent intent = new Intent(task.context, ConferenceMsgActivity.class);
        // If ConferenceMsgActivity is already in the task, CLEAR_TOP closes the screens above it
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_event_id", task.conference.eventId);
        intent.putExtra("extra_ori_start_time", task.conference.updateTime);
        intent.putExtra("extra_share_id", task.shareId);
        intent.putExtra("extra_send_forward_type", task.forwardType);
        task.context.startActivity(intent);
        ((Activity) task.context).finish();
    } // End onDismiss(DialogInterface dialog)
}
