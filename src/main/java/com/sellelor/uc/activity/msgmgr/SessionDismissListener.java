/*
 * Forwards a dialog's dismissal to the owning GroupQuitTask's callback with the stored member id,
 * then clears that callback so a later dismissal does nothing unless a new one is set.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.DialogInterface;

class SessionDismissListener implements DialogInterface.OnDismissListener {
    final GroupQuitTask owner;
    final Integer memberId;

    SessionDismissListener(GroupQuitTask owner, Integer memberId) {
        this.owner = owner;
        this.memberId = memberId;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (owner.callback != null) {
            owner.callback.onItem(memberId);
        }
        owner.callback = null;
    }
}
