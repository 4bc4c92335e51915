/*
 * Confirm-button handler for transferring a group to the chosen contacter: it closes the dialog
 * and starts MessageDeleteTask on the shared executor with the discussion id, the contacter's
 * userID and the group's position. The outcome comes back to TransferResultCallback, which reads
 * context and contacter from this listener.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.DialogInterface;

import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.activity.chat.task.MessageDeleteTask;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class TransferConfirmListener implements DialogInterface.OnClickListener
{
    final SelectFromTransferGroup group;
    
    final Contacter contacter;
    
    final Context context;
    
    TransferConfirmListener(SelectFromTransferGroup group, Contacter contacter, Context context)
    {
        this.group = group;
        this.contacter = contacter;
        this.context = context;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which)
    {
        // Dismissed before the task starts, so the confirm dialog does not stay open while the
        // request runs.
        dialog.dismiss();
        // 执行转移的操作
        MessageDeleteTask task = new MessageDeleteTask(group.discussion.discussionId,
                                                       contacter.userID,
                                                       group.position,
                                                       new TransferResultCallback(this));
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
