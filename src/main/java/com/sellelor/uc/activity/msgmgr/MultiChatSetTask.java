/*
 * Sends the invite setting for the activity's groupId to the server off the main thread, as 1 for
 * on and 0 for off. On failure it shows a toast and flips inviteSwitch back; on success it leaves
 * the switch as the user set it.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class MultiChatSetTask extends AsyncTask<Void, Void, ReturnMessage>
{
    final MultiChatCheckedListener owner;
    /**
     * The requested state; a failed call sets the switch to its opposite.
     */
    final boolean checked;

    MultiChatSetTask(MultiChatCheckedListener owner, boolean checked)
    {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        return UcApi.getInstance().updateInviteStatus(this.owner.activity.groupId, this.checked ? 1 : 0);
    }

    @Override
    protected void onPostExecute(ReturnMessage rtMessage)
    {
        if (!rtMessage.isSuccess())
        {
            DialogUtil2.showToast(this.owner.activity.getString(R.string.common_operate_fail), false);

            // The listener is removed while the switch is reverted so that the revert does not
            // start another task. It is then restored from the activity's inviteListener field.
            this.owner.activity.inviteSwitch.setOnCheckedChangeListener(null);
            this.owner.activity.inviteSwitch.setChecked(!this.checked);
            this.owner.activity.inviteSwitch.setOnCheckedChangeListener(this.owner.activity.inviteListener);
        }
    }
}
