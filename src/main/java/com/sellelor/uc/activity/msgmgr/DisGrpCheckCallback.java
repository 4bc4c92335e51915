/*
 * Receives the result of the session sync started by DisGrpCheckedListener2. On failure it shows a
 * toast and flips the display-scope switch back to the state it had before the user's tap; a
 * success changes nothing.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class DisGrpCheckCallback implements ItemCallback<ReturnMessage>
{
    final DisGrpCheckedListener2 owner;
    /**
     * The state the user switched to; a failed sync sets the switch to its opposite.
     */
    final boolean checked;

    DisGrpCheckCallback(DisGrpCheckedListener2 ownder, boolean checked)
    {
        this.owner = ownder;
        this.checked = checked;
    }

    @Override
    public void onItem(ReturnMessage rtMessage)
    {
        if (!rtMessage.isSuccess())
        {
            DialogUtil2.showToast(this.owner.activity.getString(R.string.msg_saveto_address_fail), false);

            // The listener is detached during the revert so that setChecked does not fire
            // onCheckedChanged and start another sync. It is then reattached from the activity's
            // checkedChangeListener field.
            this.owner.activity.displayScopeSwitch.setOnCheckedChangeListener(null);
            this.owner.activity.displayScopeSwitch.setChecked(!this.checked);
            this.owner.activity.displayScopeSwitch.setOnCheckedChangeListener(this.owner.activity.checkedChangeListener);
        }
    }
}
