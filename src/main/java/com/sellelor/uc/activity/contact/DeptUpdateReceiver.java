/*
 * Handles two kinds of broadcast for the open contact card. The dept-update action sets
 * leaderFromSelf and reloads the contact. Any other action is read as a relation notice: if its
 * extra_data is a ContactsRelationNotifyContent for the contact on screen, it updates the starred
 * flag and the star button image together.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.ContactsRelationNotifyContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.io.Serializable;

class DeptUpdateReceiver extends BroadcastReceiver {
    final ContacterCardActivity activity;

    DeptUpdateReceiver(ContacterCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.sellelor.uc.action.deptUpdate".equals(action)) {
            activity.leaderFromSelf = true;
            // A fresh task instance is created on each broadcast because an AsyncTask can only be
            // executed once.
            activity.new LoadContacterTask().executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else {
            Serializable object = intent.getSerializableExtra("extra_data");
            // A missing extra, or one of another type, ends handling with no change to the card.
            if (object == null || !(object instanceof ContactsRelationNotifyContent)) {
                return;
            }

            ContactsRelationNotifyContent content = (ContactsRelationNotifyContent) object;
            // Notices about other users are ignored, and so is any notice that arrives before
            // contacter is loaded.
            if (activity.contacter != null && content.contacts == activity.contacter.userID) {
                int operation = content.operation;
                // Operation 1 stars the contact and 2 unstars it; the flag and the button image
                // are always changed as a pair, and other operation values change nothing.
                if (operation == 1) {
                    activity.contacter.starred = true;
                    activity.starBtn.setBackgroundResource(R.drawable.icon_star_contacter_pressed);
                } else if (operation == 2) {
                    activity.contacter.starred = false;
                    activity.starBtn.setBackgroundResource(R.drawable.icon_star_contacter);
                }
            }
        }
    }
}
