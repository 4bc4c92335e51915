/*
 * Item callback for a contact picked in the chat room, which adds that contact to the action bar's
 * at-user list with "@" as the marker text.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.biz.contact.Contacter;

class ContacterSelectCallback implements ItemCallback<Contacter> {
    final ChatRoomActivity activity;

    ContacterSelectCallback(ChatRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Contacter contacter) {
        // A null pick is dropped without touching the action bar.
        if (contacter == null) {
            return;
        }
        activity.actionBar.addAtUserList(contacter, "@");
    }
}
