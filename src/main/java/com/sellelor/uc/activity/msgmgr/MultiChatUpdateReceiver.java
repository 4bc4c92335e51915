/*
 * Keeps the multi-chat options screen in step with group broadcasts. A group update carries a
 * serialized Message whose protocolId selects the content type: member delete, add and kick, as
 * well as name changes, all end in refreshGroupMembers; a close enables the quit button; and an
 * avatar change goes to refreshGroupAvatar. Owner, tag, properties and watermark broadcasts carry
 * their own extras. They act only when a discussion is loaded and the payload's group id matches
 * it. Where a field of the cached discussion changes, that field is written before the views are
 * refreshed.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.GroupPropertiesContent;
import com.sellelor.imlib.thrift.GroupTagInfoUpdateContent;
import com.sellelor.imlib.thrift.GroupWatermarkNotifyContent;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

class MultiChatUpdateReceiver extends BroadcastReceiver {
    final MultiChatOptionsActivity activity;

    MultiChatUpdateReceiver(MultiChatOptionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("MultiChatOptionsActivity", "onReceive->receive broadcast, action = %s", intent.getAction());
        // A null context is taken to mean the screen was destroyed, so the broadcast is logged and
        // dropped.
        if (this.activity.context == null) {
            LogUtil.warn("MultiChatOptionsActivity", "onReceive -> DisGrpChatOptionsActivity has been destroyed");
        } else {
            // Group updates are dispatched on the embedded Message. Every other action falls
            // through to the checks on the action string in the else branch.
            if ("com.sellelor.uc.action.groupUpdate".equals(intent.getAction())) {
                Message message = (Message) intent.getSerializableExtra("extra_message");
                if (message == null) {
                    LogUtil.error("MultiChatOptionsActivity", "onReceive->msg is null", message);
                    return;
                }

                // Each protocolId branch casts content to its matching thrift type. A branch whose
                // content is null returns without touching the screen.
                if (message.protocolId == GroupMessageId.DisMemberDel.getValue()) {
                    GroupMemberDelContent delContent = (GroupMemberDelContent) message.content;
                    if (delContent == null) {
                        return;
                    }

                    // The member list is rebuilt from the group id and name carried in the notice,
                    // not from the cached discussion.
                    this.activity.refreshGroupMembers(delContent.groupid, delContent.group_name);
                } else if (message.protocolId == GroupMessageId.DisNameUpdate.getValue()) {
                    GroupNameUpdateContent nameContent = (GroupNameUpdateContent) message.content;
                    if (nameContent == null) {
                        return;
                    }

                    // The cached name is written only when a discussion is loaded. The member
                    // refresh below runs either way.
                    if (this.activity.discussion != null) {
                        this.activity.discussion.name = nameContent.group_name;
                    }

                    this.activity.refreshGroupMembers(nameContent.groupid, nameContent.group_name);
                } else if (message.protocolId == GroupMessageId.DisMemberAdd.getValue()) {
                    GroupMemberAddContent addContent = (GroupMemberAddContent) message.content;
                    if (addContent == null) {
                        return;
                    }

                    this.activity.refreshGroupMembers(addContent.groupid, addContent.group_name);
                } else if (message.protocolId == GroupMessageId.DisMemberKick.getValue()) {
                    GroupMemberKickContent kickContent = (GroupMemberKickContent) message.content;
                    if (kickContent == null) {
                        return;
                    }

                    // memberCount drops by one for each kick notice, for example from 5 members to
                    // 4, before the member list is refreshed.
                    if (this.activity.discussion != null) {
                        --this.activity.discussion.memberCount;
                    }

                    this.activity.refreshGroupMembers(kickContent.groupid, kickContent.group_name);
                } else if (message.protocolId == GroupMessageId.DiscussionClose.getValue()) {
                    // A close notice has no content to read. It only changes the quit button
                    // state.
                    this.activity.setQuitButtonState(true);
                } else if (message.protocolId == GroupMessageId.DisAvatarUpdate.getValue()) {
                    GroupAvatarUpdateContent avatarContent = (GroupAvatarUpdateContent) message.content;
                    if (avatarContent == null) {
                        return;
                    }

                    this.activity.refreshGroupAvatar(avatarContent.avatar);
                }
            } else {
                int userId;
                if ("com.sellelor.uc.action.groupOwnerUpdate".equals(intent.getAction())) {
                    // A missing user id extra defaults to 0, which the userId > 0 check below then
                    // ignores. A missing group id also defaults to 0.
                    userId = intent.getIntExtra("extra_user_id", 0);
                    int groupId = intent.getIntExtra("extra_group_id", 0);
                    if (userId > 0) {
                        // The owner change applies only to the loaded discussion with the same id.
                        // creatorId is written first, and then the discussion view is refreshed.
                        if (this.activity.discussion != null && groupId == this.activity.discussion.discussionId) {
                            this.activity.discussion.creatorId = userId;
                            this.activity.refreshDiscussionView();
                        }

                    }
                } else if ("com.sellelor.uc.action.groupTagUpdate".equals(intent.getAction())) {
                    // Because && short-circuits, the payload is read only once a discussion is
                    // loaded. Its tag info then replaces notice before reloadData runs.
                    GroupTagInfoUpdateContent tagContent = (GroupTagInfoUpdateContent) intent.getSerializableExtra("extra_data");
                    if (this.activity.discussion != null && this.activity.discussion.discussionId == tagContent.groupid) {
                        this.activity.discussion.notice = tagContent.tagInfo;
                        this.activity.reloadData();
                    }
                } else {
                    boolean checked;
                    if ("com.sellelor.uc.action.groupproperties_notify".equals(intent.getAction())) {
                        GroupPropertiesContent properties = (GroupPropertiesContent) intent.getSerializableExtra("extra_data");
                        if (this.activity.discussion != null && this.activity.discussion.discussionId == properties.getGroupid()) {
                            // Both fields are stored for every user. Only the creator's screen
                            // goes on to sync the invite switch from the stored sessionFlag.
                            this.activity.discussion.totalMessages = properties.reachCountLimit;
                            this.activity.discussion.sessionFlag = properties.onlyAdmininvite;
                            // The sync runs only for the creator, that is, when creatorId equals
                            // currentUserId. Other users keep their switch as it is.
                            if (this.activity.discussion.creatorId == this.activity.currentUserId) {
                                // Worked cases: a flag of 1 with the switch off turns it on, and a
                                // flag of 0 with the switch on turns it off. Any other value, or a
                                // switch that already matches, changes nothing.
                                if (this.activity.discussion.sessionFlag == 1) {
                                    checked = this.activity.inviteSwitch.isChecked();
                                    if (!checked) {
                                        // inviteListener is detached around setChecked, so the
                                        // programmatic change is not handled as a user toggle. It
                                        // is then reattached.
                                        this.activity.inviteSwitch.setOnCheckedChangeListener(null);
                                        this.activity.inviteSwitch.setChecked(true);
                                        this.activity.inviteSwitch.setOnCheckedChangeListener(this.activity.inviteListener);
                                    }
                                } else if (this.activity.discussion.sessionFlag == 0 && this.activity.inviteSwitch.isChecked()) {
                                    this.activity.inviteSwitch.setOnCheckedChangeListener(null);
                                    this.activity.inviteSwitch.setChecked(false);
                                    this.activity.inviteSwitch.setOnCheckedChangeListener(this.activity.inviteListener);
                                }
                            }
                        }

                    } else if ("com.sellelor.uc.action.group_watermark_notify".equals(intent.getAction())) {
                        GroupWatermarkNotifyContent watermarkContent = (GroupWatermarkNotifyContent) intent.getSerializableExtra("extra_data");
                        if (this.activity.discussion != null && this.activity.discussion.discussionId == watermarkContent.getGroupid()) {
                            // The watermark value is stored in archived for every user. For the
                            // creator, it then drives waterBgSwitch by the same 1-on and 0-off
                            // rules as the invite switch.
                            this.activity.discussion.archived = watermarkContent.watermark;
                            if (this.activity.discussion.creatorId == this.activity.currentUserId) {
                                if (this.activity.discussion.archived == 1) {
                                    checked = this.activity.waterBgSwitch.isChecked();
                                    if (!checked) {
                                        // Same detach, set and reattach pattern as the invite
                                        // switch, here using waterBgListener.
                                        this.activity.waterBgSwitch.setOnCheckedChangeListener(null);
                                        this.activity.waterBgSwitch.setChecked(true);
                                        this.activity.waterBgSwitch.setOnCheckedChangeListener(this.activity.waterBgListener);
                                    }
                                } else if (this.activity.discussion.archived == 0 && this.activity.waterBgSwitch.isChecked()) {
                                    this.activity.waterBgSwitch.setOnCheckedChangeListener(null);
                                    this.activity.waterBgSwitch.setChecked(false);
                                    this.activity.waterBgSwitch.setOnCheckedChangeListener(this.activity.waterBgListener);
                                }
                            }

                        }
                    }
                }
            }

        }
    }
}
