/*
 * On error code 0, and only when the discussion is loaded, this sets bit 0x01 of the discussion's
 * flags. It then refreshes the member list, opens the main tab and closes the options screen.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.util.IntentUtil2;

class DisGrpChatOptionCallback implements ItemCallback<Integer> {
    final DisGrpChatOptionsActivity activity;

    DisGrpChatOptionCallback(DisGrpChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(Integer errorCode) {
        if (errorCode == 0) {
            if (activity.discussion != null) {
                // The OR keeps every other flag bit as it was.
                activity.discussion.flags = activity.discussion.flags | 0x01;
                activity.refreshMemberList(activity.groupId, activity.discussion.name);
                IntentUtil2.openMainTab(activity.context, -1, false, null);
                activity.finish();
            }
        }
    }
}
