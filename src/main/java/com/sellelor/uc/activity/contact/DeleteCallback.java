/*
 * Receives the result of a discussion delete request and updates the screen. On success the
 * discussion leaves the activity's adapter; on failure a generic failure message is shown.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class DeleteCallback implements ItemCallback<ReturnMessage>
{

    final DiscussionDeleteDialogListener owner;

    DeleteCallback(DiscussionDeleteDialogListener deleteDialogListener)
    {
        this.owner = deleteDialogListener;
    }

    @Override
    public void onItem(ReturnMessage result)
    {
        // The list is only changed on success, so a failed delete leaves the row in place.
        if (!result.isSuccess())
        {
            DialogUtil2.showMessage(owner.activity.getString(R.string.common_operate_fail), false);
        }
        else
        {
            // Removes the row by discussion id, taken from the listener that started the request,
            // so the list updates without reloading.
            owner.activity.adapter.removeDiscussion(owner.discussion.discussionId);
        }
    }
}
