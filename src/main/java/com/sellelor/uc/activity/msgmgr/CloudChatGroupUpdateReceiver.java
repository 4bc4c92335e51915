/*
 * Keeps an open cloud-chat options screen in step with group-update broadcasts. For the
 * group-update action it reads the serialized Message extra and branches on its protocolId. A name
 * update writes the new name into the cached discussion and the name view, and an avatar update
 * passes the new avatar to refreshGroupAvatar. Other actions and other protocol ids are ignored.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

class CloudChatGroupUpdateReceiver extends BroadcastReceiver {
    final CloudChatOptionsActivity activity;

    CloudChatGroupUpdateReceiver(CloudChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(CloudChatOptionsActivity.TAG, "onReceive->receive broadcast, action = %s", intent.getAction());
        // A null activity field on the screen is taken to mean the screen is gone, so the
        // broadcast is logged and dropped.
        if (this.activity.activity == null) {
            LogUtil.warn(CloudChatOptionsActivity.TAG, "onReceive -> DisGrpChatOptionsActivity has been destroyed");
        } else {
            if ("com.sellelor.uc.action.groupUpdate".equals(intent.getAction())) {
                Message message = (Message) intent.getSerializableExtra("extra_message");
                if (message == null) {
                    LogUtil.error(CloudChatOptionsActivity.TAG, "onReceive->msg is null", message);
                    return;
                }

                // Each protocolId is paired with the content type it is cast to. A branch whose
                // content is null returns without touching the screen.
                if (message.protocolId == GroupMessageId.DisNameUpdate.getValue()) {
                    GroupNameUpdateContent nameContent = (GroupNameUpdateContent) message.content;
                    if (nameContent == null) {
                        return;
                    }

                    // The discussion may not be loaded yet. In that case only the visible name is
                    // changed.
                    if (this.activity.discussion != null) {
                        this.activity.discussion.name = nameContent.group_name;
                    }

                    this.activity.groupNameView.setText(nameContent.group_name);
                } else if (message.protocolId == GroupMessageId.DisAvatarUpdate.getValue()) {
                    GroupAvatarUpdateContent avatarContent = (GroupAvatarUpdateContent) message.content;
                    if (avatarContent == null) {
                        return;
                    }
                    this.activity.refreshGroupAvatar(avatarContent.avatar);
                }
            }

        }
    }
}
