/*
 * Handles the reply to a display-scope switch change. On failure it shows a toast and puts the
 * switch back to the state it had before the user toggled it. Success needs no action because the
 * switch already shows the new state.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class SaveToAddressCallback implements ItemCallback<ReturnMessage> {
    final MultiChatOptionsCheckedListener owner;
    final boolean checked;

    SaveToAddressCallback(MultiChatOptionsCheckedListener owner, boolean checked) {
        this.owner=owner;
        this.checked=checked;
    }

    @Override
    public void onItem(ReturnMessage msg) {
        if (!msg.isSuccess()) {
            DialogUtil2.showToast(owner.activity.getString(R.string.msg_saveto_address_fail),false);
            // The listener is detached around setChecked so that reverting the switch does not
            // fire displayScopeListener and start another request.
            owner.activity.displayScopeSwitch.setOnCheckedChangeListener(null);
            owner.activity.displayScopeSwitch.setChecked(!checked);
            owner.activity.displayScopeSwitch.setOnCheckedChangeListener(owner.activity.displayScopeListener);
        }
    }
}
