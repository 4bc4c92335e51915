/*
 * Handles the result of adding a contact from a chat message menu: on success it reloads the
 * custom emoji panel when the host is a chat room, then shows a success toast; on failure it shows
 * a failure toast unless the error code is 12000, which shows nothing.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;

class ContactAddResultListener implements ItemCallback<ReturnMessage> {
    final ChatController.MessageMenuClickListener owner;

    ContactAddResultListener(ChatController.MessageMenuClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result.isSuccess()) {
            if (owner.controller.activity instanceof ChatRoomActivity) {
                ((ChatRoomActivity) owner.controller.activity).smileyPanel.reloadCustomEmoji(true);
            }
            DialogUtil2.showToast(owner.controller.activity.getString(R.string.common_contact_adding_success_msg), false);
        } else if (result.errorCode != 12000) {
            DialogUtil2.showToast(owner.controller.activity.getString(R.string.common_contact_adding_fail_msg), false);
        }
    }
}
