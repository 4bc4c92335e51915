/*
 * Sends the watermark setting for the activity's groupId to the server off the main thread, as 1
 * for checked and 0 for unchecked. On failure it shows a toast and returns waterBgSwitch to its
 * previous state.
 */
package com.sellelor.uc.activity.msgmgr;

import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class MultiChatSetTask2 extends AsyncTask<Void, Void, ReturnMessage>
{
    final MultiChatCheckedListener2 owner;
    /**
     * The requested state; the revert on failure uses its opposite.
     */
    final boolean checked;

    MultiChatSetTask2(MultiChatCheckedListener2 owner, boolean checked)
    {
        this.owner = owner;
        this.checked = checked;
    }

    @Override
    protected ReturnMessage doInBackground(Void... params)
    {
        return UcApi.getInstance().updateWatermark(this.owner.activity.groupId, this.checked ? 1 : 0);
    }

    @Override
    protected void onPostExecute(ReturnMessage rtMessage)
    {
        if (!rtMessage.isSuccess())
        {
            DialogUtil2.showToast(this.owner.activity.getString(R.string.common_operate_fail), false);

            // Detaching the listener keeps this programmatic setChecked from starting another
            // update. The listener is then reattached from the activity's waterBgListener field.
            this.owner.activity.waterBgSwitch.setOnCheckedChangeListener(null);
            this.owner.activity.waterBgSwitch.setChecked(!this.checked);
            this.owner.activity.waterBgSwitch.setOnCheckedChangeListener(this.owner.activity.waterBgListener);
        }
    }
}
