/*
 * Receives the result of the group-transfer task started by TransferConfirmListener and either
 * closes the screen with the outcome or shows a failure dialog.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Intent;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class TransferResultCallback implements ItemCallback<ReturnMessage>
{
    final TransferConfirmListener owner;
    
    TransferResultCallback(TransferConfirmListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onItem(ReturnMessage result)
    {
        // result must be non-null. On success the activity returns RESULT_OK with the chosen
        // contacter's userID under extra_user_id and then finishes; a context that is not an
        // Activity gets no feedback.
        if (result.isSuccess())
        {
            if (owner.context instanceof Activity)
            {
                Intent intent = new Intent();
                intent.putExtra("extra_user_id", owner.contacter.userID);
                ((Activity)owner.context).setResult(Activity.RESULT_OK, intent);
                ((Activity)owner.context).finish();
            }
        }
        else
        {
            // On failure a single-button dialog shows the transfer-failed text; its
            // DismissClickListener only closes it, so the user stays on the current screen and can
            // choose again.
            DialogUtil2.showConfirmDialog(null,
                                         owner.context.getString(R.string.uc_chat_transfer_group_fail_msg),
                                         owner.context.getString(R.string.meeting_record_known),
                                         null,
                                         owner.context,
                                         new DismissClickListener(this),
                                         null,
                                         false);
        }
    }
}
