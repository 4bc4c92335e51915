/*
 * Picks a branch from the protocolId of the Message carried in the extra_message extra, and every
 * branch works directly on the activity's fields. Member additions, deletions and kicks all reload
 * the member list through refreshMemberList with the content's group id and name. A name update
 * rewrites the cached discussion name and both name labels, a close marks the group as ended, and
 * an avatar update refreshes the avatar. Handling stops before any of this when the activity's
 * context is null.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * Applies group update broadcasts to the open options screen. Only the
 * "com.sellelor.uc.action.groupUpdate" action is handled.
 */
class DisGrpUpdateReceiver extends BroadcastReceiver
{
    DisGrpUpdateReceiver(DisGrpChatOptionsActivity activity)
    {
        super();
        this.activity = activity;
    }

    final DisGrpChatOptionsActivity activity;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();

        LogUtil.info(DisGrpChatOptionsActivity.TAG, "onReceive->receive broadcast, action = %s", action);

        // As the log message says, a null context is taken to mean the activity is destroyed. The
        // broadcast is then dropped before any view is touched.
        if (this.activity.context == null)
        {
            LogUtil.warn(DisGrpChatOptionsActivity.TAG, "onReceive -> DisGrpChatOptionsActivity has been destroyed");
            return;
        }

        if ("com.sellelor.uc.action.groupUpdate".equals(action))
        {
            Message msg = (Message)intent.getSerializableExtra("extra_message");

            // A broadcast without the extra yields null here and is only logged.
            if (msg == null)
            {
                LogUtil.error(DisGrpChatOptionsActivity.TAG, "onReceive->msg is null", msg);
                return;
            }

            // Each branch casts msg.content to the type that matches its protocolId, and a null
            // content ends handling without a log. A protocolId that matches none of the branches
            // is ignored.
            if (msg.protocolId == GroupMessageId.DisMemberDel.getValue())
            {
                GroupMemberDelContent content = (GroupMemberDelContent)msg.content;
                if (content == null)
                {
                    return;
                }

                this.activity.refreshMemberList(content.groupid, content.group_name);
            }
            else if (msg.protocolId == GroupMessageId.DisNameUpdate.getValue())
            {
                GroupNameUpdateContent content = (GroupNameUpdateContent)msg.content;

                if (content == null)
                {
                    return;
                }

                // Only the cached discussion is guarded against null; both labels are updated
                // either way.
                if (this.activity.discussion != null)
                {
                    this.activity.discussion.name = content.group_name;
                }

                this.activity.groupNameTv.setText(content.group_name);
                // The subtitle is built from the new name and the current member count. For
                // example, the name Team with 5 members formats contact_count_0 with (Team, 5).
                this.activity.groupNameSubTv.setText(this.activity.context.getString(R.string.contact_count_0, content.group_name, this.activity.memberList.size()));
            }
            else if (msg.protocolId == GroupMessageId.DisMemberAdd.getValue())
            {
                GroupMemberAddContent content = (GroupMemberAddContent)msg.content;
                if (content == null)
                {
                    return;
                }

                this.activity.refreshMemberList(content.groupid, content.group_name);
            }
            else if (msg.protocolId == GroupMessageId.DisMemberKick.getValue())
            {
                GroupMemberKickContent content = (GroupMemberKickContent)msg.content;
                if (content == null)
                {
                    return;
                }

                this.activity.refreshMemberList(content.groupid, content.group_name);
            }
            else if (msg.protocolId == GroupMessageId.DiscussionClose.getValue())
            {
                // DiscussionClose reads no content, so this branch has no null check before
                // calling updateEndGroupText(true).
                this.activity.updateEndGroupText(true);
            }
            else if (msg.protocolId == GroupMessageId.DisAvatarUpdate.getValue())
            {
                GroupAvatarUpdateContent content = (GroupAvatarUpdateContent)msg.content;
                if (content == null)
                {
                    return;
                }

                this.activity.refreshGroupAvatar(content.avatar);
            }
        }
    }
}
