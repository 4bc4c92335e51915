/*
 * Routes each incoming chat message to a handler, chosen first by its protocol type (one-to-one,
 * discussion, group or cloud-file chat) and then by its protocol id, and returns either the
 * message to pass on or null. Plain content is returned unchanged. Group events update the local
 * group and session state held by SessionManager2, DiscussionManager and SessionMgr, and then send
 * local broadcasts through BroadcastHelper. Settings messages for alert rules, notify state and
 * pinning are applied only when the current user sent them, and their handlers return null in
 * every case. The class is used through one shared instance.
 */
package com.sellelor.uc.chat.processor;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.thrift.AlertRuleContent;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.CodeDelContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.DocumentDelContent;
import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupCreateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.GroupOwnerTransferContent;
import com.sellelor.imlib.thrift.GroupTopContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MsgNotifyContent;
import com.sellelor.imlib.thrift.RevocationContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportFS;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.base.util.VoiceUtils;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.FileComments;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import org.apache.commons.lang.ArrayUtils;

import java.util.List;

/**
 * chat message processor <br>
 * it is the handler of all chat message;
 */
public class ChatMsgProcessor extends BaseMessageHandler {

    /**
     * Holder idiom: the JVM creates INSTANCE only when getInstance first touches this nested
     * class, and class initialization is thread-safe, so no locking is needed.
     */
    private static class InstanceHolder {
        private static final ChatMsgProcessor INSTANCE = new ChatMsgProcessor();
    }

    public static ChatMsgProcessor getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Dispatches on protocolType and returns whatever the matching router returns; a type outside
     * the four handled ones is logged and yields null.
     */
    @Override
    protected Message processMessage(Message msg) {
        Message finalMsg;
        if (msg.protocolType == ChatMessageType.NormalChat.getValue()) {
            finalMsg = processSingleChatMsg(msg);
        } else if (msg.protocolType == ChatMessageType.DiscussionChat.getValue()) {
            finalMsg = processDiscussionMsg(msg);
        } else if (msg.protocolType == ChatMessageType.GroupChat.getValue()) {
            finalMsg = processMultiChatMsg(msg);
        } else if (msg.protocolType == ChatMessageType.CloudFileChat.getValue()) {
            finalMsg = processCloudFileMsg(msg);
        } else {
            LogUtil.e("ChatMsgProcessor", "processMsg->Unknown protocolType of msg: %s", msg);
            finalMsg = null;
        }
        return finalMsg;
    }

    /**
     * Router for one-to-one chat ids. Most ids pass through untouched. Media and revocation run
     * side effects first. Document delete returns null when the message has no content. An
     * unmatched id still passes when msg.valid is set; otherwise it is logged and dropped with
     * null.
     */
    private Message processSingleChatMsg(Message msg) {
        Message finalMsg;
        if (msg.protocolId == ChatMessageId.TextContent.getValue()) {// text content
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.EmojiContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.MediaContent.getValue()) {// media content
            processMediaMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.DocumentSend.getValue()) {// document/file send
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.DocumentDel.getValue()) {// delete document/file
            finalMsg = processDocumentDelMsg(msg);
        } else if (msg.protocolId == ChatMessageId.DocumentForward.getValue()) {// forward document/file
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.DocumentDel.getValue()) {// document/file delete
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.CodeCreate.getValue()) {// code create
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.CodeForward.getValue()) {// code forward
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.CodeDel.getValue()) {// delete code
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.CloudFileCreate.getValue()) {// cloudfile create
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.RevocationMsg.getValue()) {// revocation message
            // processRevocationMsg returns msg in both of its branches, so its result is not
            // needed and msg is returned directly.
            processRevocationMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.LinkShareContent.getValue()) {// link share
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.ReportContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.MessageForward.getValue()) {// message forward
            finalMsg = msg;
        } else if (msg.protocolId == ChatMessageId.CustomContent.getValue()) {// custom content
            finalMsg = msg;
        } else if (msg.valid) {// unknown valid content
            finalMsg = msg;
        } else {// invalid msg content
            LogUtil.e("ChatMsgProcessor", "processSingleMsg->Unknown protocolid of msg: %s", msg);
            finalMsg = null;
        }
        return finalMsg;
    }

    /**
     * Router for ClusterMessageId values. Besides passing content through, it handles member
     * changes, name and avatar updates, pinning, notify state, close and owner transfer. The pin
     * and notify handlers always return null, so those events never come back as messages.
     */
    private Message processMultiChatMsg(Message msg) {
        Message finalMsg;
        if (msg.protocolId == ClusterMessageId.TextContent.getValue()) {// text content
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.EmojiContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.MediaContent.getValue()) {// media content
            processMediaMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.SummaryCreate.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DocumentForward.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DocumentDel.getValue()) {
            finalMsg = processDocumentDelMsg(msg);
        } else if (msg.protocolId == ClusterMessageId.CodeCreate.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.CodeForward.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.CodeDel.getValue()) {
            finalMsg = processCodeDelMsg(msg);
        } else if (msg.protocolId == GroupMessageId.CommentCreate.getValue()) {// comment create
            processCommentCreateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.CommentDel.getValue()) {// comment delete
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DiscussionCreate.getValue()) {
            processDiscussionCreateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DisMemberAdd.getValue()) {// group member add
            processMemberAddMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DisMemberDel.getValue()) {// group member delete
            processMemberDelMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DisMemberKick.getValue()) {// group kick member
            processMemberKickMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DisNameUpdate.getValue()) {// group name update
            // The name and avatar handlers return null only when the message has no content;
            // otherwise they return msg.
            finalMsg = processGroupNameUpdateMsg(msg);
        } else if (msg.protocolId == ClusterMessageId.DisAvatarUpdate.getValue()) {// group avatar update
            finalMsg = processAvatarUpdateMsg(msg);
        } else if (msg.protocolId == ClusterMessageId.DiscussionTop.getValue()) {// group top
            finalMsg = processGroupTopMsg(msg);
        } else if (msg.protocolId == ClusterMessageId.MsgNotifyUpdate.getValue()) {// message notify update
            finalMsg = processNotifyUpdateMsg(msg);
        } else if (msg.protocolId == ClusterMessageId.CloudFileCreate.getValue()) {// cloudfile create
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.RevocationMsg.getValue()) {// revocation message
            processRevocationMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.DiscussionClose.getValue()) {// group close
            processDiscussionCloseMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.OwnerTransfer.getValue()) {// group owner transfer
            processOwnerTransferMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.LinkShareContent.getValue()) {// link share
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.ReportContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == ClusterMessageId.MessageForward.getValue()) {// message forward
            finalMsg = msg;
        } else if (msg.valid) {// unknown valid content
            finalMsg = msg;
        } else {// invalid msg content
            LogUtil.e("ChatMsgProcessor", "processMultiChatMsg->Unknown protocolid of msg: %s", msg);
            finalMsg = null;
        }
        return finalMsg;
    }

    /**
     * Router for GroupMessageId values, with the same shape as the group router. It also handles
     * alert rule updates, whose handler always returns null.
     */
    private Message processDiscussionMsg(Message msg) {
        Message finalMsg;
        if (msg.protocolId == GroupMessageId.TextContent.getValue()) {// text content
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.EmojiContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.MediaContent.getValue()) {// media content
            processMediaMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.SummaryCreate.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DocumentForward.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DocumentDel.getValue()) {
            finalMsg = processDocumentDelMsg(msg);
        } else if (msg.protocolId == GroupMessageId.CodeCreate.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.CodeForward.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.CodeDel.getValue()) {
            finalMsg = processCodeDelMsg(msg);
        } else if (msg.protocolId == GroupMessageId.CommentCreate.getValue()) {// comment create
            processCommentCreateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.CommentDel.getValue()) {// comment delete
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DiscussionCreate.getValue()) {
            processDiscussionCreateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DisMemberAdd.getValue()) {// group member add
            processMemberAddMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DisMemberDel.getValue()) {// group member delete
            processMemberDelMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DisMemberKick.getValue()) {// group kick member
            processMemberKickMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DisNameUpdate.getValue()) {// group name update
            finalMsg = processGroupNameUpdateMsg(msg);
        } else if (msg.protocolId == GroupMessageId.DisAvatarUpdate.getValue()) {// group avatar update
            finalMsg = processAvatarUpdateMsg(msg);
        } else if (msg.protocolId == GroupMessageId.DiscussionClose.getValue()) {// group close
            processDiscussionCloseMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.DiscussionTop.getValue()) {// group top
            finalMsg = processGroupTopMsg(msg);
        } else if (msg.protocolId == GroupMessageId.AlertRuleUpdate.getValue()) {// group alert rule update
            finalMsg = processAlertRuleUpdateMsg(msg);
        } else if (msg.protocolId == GroupMessageId.MsgNotifyUpdate.getValue()) {// message notify update
            finalMsg = processNotifyUpdateMsg(msg);
        } else if (msg.protocolId == GroupMessageId.CloudFileCreate.getValue()) {// cloudfile create
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.RevocationMsg.getValue()) {// revocation message
            processRevocationMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.LinkShareContent.getValue()) {// link share
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.ReportContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == GroupMessageId.MessageForward.getValue()) {// message forward
            finalMsg = msg;
        } else if (msg.valid) {// unknown valid content
            finalMsg = msg;
        } else {// invalid msg content
            LogUtil.e("ChatMsgProcessor", "processDiscussionMsg->Unknown protocolid of msg: %s", msg);
            finalMsg = null;
        }
        return finalMsg;
    }

    /**
     * Router for cloud-file chats. Discussion create, member add, member kick, name update and
     * close are applied to local state, but the branch itself yields null. Among the membership
     * events, only member delete returns the message.
     */
    private Message processCloudFileMsg(Message msg) {
        Message finalMsg;
        if (msg.protocolId == CloudFileMessageId.TextContent.getValue()) {// text content
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.EmojiContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.MediaContent.getValue()) {// media content
            processMediaMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CommentCreate.getValue()) {// comment create
            processCommentCreateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CommentDel.getValue()) {// comment delete
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.DiscussionCreate.getValue()) {
            processDiscussionCreateMsg(msg);
            finalMsg = null;
        } else if (msg.protocolId == CloudFileMessageId.DisMemberAdd.getValue()) {
            processMemberAddMsg(msg);
            finalMsg = null;
        } else if (msg.protocolId == CloudFileMessageId.DisMemberDel.getValue()) {
            processMemberDelMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.DisMemberKick.getValue()) {// group kick member
            processMemberKickMsg(msg);
            finalMsg = null;
        } else if (msg.protocolId == CloudFileMessageId.DisNameUpdate.getValue()) {// group name update
            // The name handler's return value is discarded, so this branch yields null even when
            // the content is valid.
            processGroupNameUpdateMsg(msg);
            finalMsg = null;
        } else if (msg.protocolId == CloudFileMessageId.DisAvatarUpdate.getValue()) {// group avatar update
            finalMsg = processAvatarUpdateMsg(msg);
        } else if (msg.protocolId == CloudFileMessageId.DiscussionClose.getValue()) {// group close
            processDiscussionCloseMsg(msg);
            finalMsg = null;
        } else if (msg.protocolId == CloudFileMessageId.MsgNotifyUpdate.getValue()) {// message notify update
            finalMsg = processNotifyUpdateMsg(msg);
        } else if (msg.protocolId == CloudFileMessageId.CloudFileCreate.getValue()) {// cloudfile create
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CloudFileUpdate.getValue()) {// cloudfile update
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CloudFileRename.getValue()) {// cloudfile rename
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CloudFileMove.getValue()) {// cloudfile move
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.CloudFileDel.getValue()) {// cloudfile delete
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.MemberRoleUpdate.getValue()) {// member role update
            // A role change is handled by resyncing the discussion's member list; the message then
            // passes on.
            processMemberRoleUpdateMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.RevocationMsg.getValue()) {// revocation message
            processRevocationMsg(msg);
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.LinkShareContent.getValue()) {// link share
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.ReportContent.getValue()) {
            finalMsg = msg;
        } else if (msg.protocolId == CloudFileMessageId.MessageForward.getValue()) {// message forward
            finalMsg = msg;
        } else if (msg.valid) {// unknown valid content
            finalMsg = msg;
        } else {// invalid msg
            LogUtil.e("ChatMsgProcessor", "processDiscussionMsg->Unknown protocolid of msg: %s", msg);
            finalMsg = null;
        }
        return finalMsg;
    }

    /**
     * Applies a reminder rule only when the current user sent it and it has content; any other
     * message is logged. Both paths return null.
     */
    private Message processAlertRuleUpdateMsg(Message msg) {
        if (msg.isFromSelf() && msg.hasContent()) {
            AlertRuleContent content = (AlertRuleContent) msg.content;
            int timeMinute = content.time;
            // content.time is split as seconds. For 30600, nextHour = 30600 / 3600 = 8 and
            // nextMinute = 30600 / 60 - 8 * 60 = 510 - 480 = 30, giving 08:30.
            int nextHour = timeMinute / 3600;
            int nextMinute = timeMinute / 60 - nextHour * 60;
            int time = DateTimeUtil.getNextOccurrence(nextHour, nextMinute, content.rule);// 获取下次提醒的时间
            Application appContext = MyApplication.getAppContext();
            // State 1 schedules the reminder and stores the rule, with the raw time value saved as
            // a string. Any other state cancels the group's reminder but leaves the stored rule in
            // place.
            if (content.state == 1) {
                TimerUtil2.scheduleRemind(appContext, time, content.rule, content.groupid);
                SessionManager2.getInstance().setGroupRule(content.groupid, content.rule, String.valueOf(timeMinute));
            } else {
                TimerUtil2.cancelRemind(appContext, content.groupid);
            }
            // The state itself is stored on both paths, after the reminder is scheduled or
            // cancelled.
            SessionManager2.getInstance().setGroupRuleState(content.groupid, content.state);
        } else {
            LogUtil.e("ChatMsgProcessor", "processAlertRuleUdpateMsg->msg not from me or content invalid: %s", msg);
        }
        return null;
    }

    /**
     * Stores the group's notify state and broadcasts it, treating state 1 as do-not-disturb on and
     * every other value as off. It applies only messages the current user sent with content, and
     * it always returns null.
     */
    private Message processNotifyUpdateMsg(Message msg) {
        if (msg.isFromSelf() && msg.hasContent()) {
            MsgNotifyContent content = (MsgNotifyContent) msg.content;
            SessionManager2.getInstance().setGroupMsgNotify(content.groupid, content.state);
            boolean isDisturb = (content.state == 1);
            BroadcastHelper.broadcastNoDisturb(isDisturb, content.groupid);
        } else {
            LogUtil.e("ChatMsgProcessor", "processNotifyUpdate->msg not from me or content invalid: %s", msg);
        }
        return null;
    }

    /**
     * Pins or unpins the group locally when the current user sent the change; null is returned
     * either way.
     */
    private Message processGroupTopMsg(Message msg) {
        if (msg.isFromSelf() && msg.hasContent()) {
            GroupTopContent content = (GroupTopContent) msg.content;
            SessionManager2.getInstance().setGroupTop(content.groupid, content.isTop);
        } else {
            LogUtil.e("ChatMsgProcessor", "processGroupTopMsg->msg not from me or content invalid: %s", msg);
        }
        return null;
    }

    /**
     * Records the new owner, then sends a local broadcast under the groupOwnerUpdate action
     * carrying the transferee id and the group id. The content is read without a hasContent check.
     */
    private Message processOwnerTransferMsg(Message msg) {
        GroupOwnerTransferContent content = (GroupOwnerTransferContent) msg.content;
        SessionManager2.getInstance().transferGroupOwner(content.getGroupid(), content.getTransferee());
        Intent intent = new Intent("com.sellelor.uc.action.groupOwnerUpdate");
        intent.putExtra("extra_user_id", content.getTransferee());
        intent.putExtra("extra_group_id", content.getGroupid());
        BroadcastHelper.sendLocalBroadcast(intent);
        return msg;
    }

    /**
     * The message's recipient id is the id whose user state is set to 1; a group update broadcast
     * follows.
     */
    private Message processDiscussionCloseMsg(Message msg) {
        SessionManager2.getInstance().updateUserState(msg.to.userID, 1);
        BroadcastHelper.broadcastGroupUpdate(msg);
        return msg;
    }

    /**
     * Fetches the newly created discussion. A failed fetch is retried once and the retry's result
     * is not checked, so the member sync and the broadcast run either way.
     */
    private Message processDiscussionCreateMsg(Message msg) {
        GroupCreateContent content = (GroupCreateContent) msg.content;
        ReturnMessage retMessage = DiscussionManager.getInstance().fetchDiscussion(content.groupid, 0);
        if (!retMessage.isSuccess()) {
            DiscussionManager.getInstance().fetchDiscussion(content.groupid, 0);
        }
        DiscussionManager.getInstance().syncMembersWithRetry(content.groupid);
        BroadcastHelper.broadcastGroupUpdate(msg);
        return msg;
    }

    /**
     * Adds the members to the local group first, then chooses how to load the discussion. When the
     * current user is among the added ids, the discussion is fetched with fetchDiscussion, the
     * membership flag is set and the chat session's read state is set to false. Otherwise
     * getDiscussion is used.
     */
    private Message processMemberAddMsg(Message msg) {
        int meId = SessionManager3.getInstance().getCurrentUserId();
        GroupMemberAddContent content = (GroupMemberAddContent) msg.content;
        // MessageUtil.getMemberIds turns the member list into an id array, so that
        // ArrayUtils.contains can test it for the current user id.
        boolean isInGroup = ArrayUtils.contains(MessageUtil.getMemberIds(content.memberList), meId);
        SessionManager2.getInstance().addGroupMembers(content.groupid, content.memberList);
        ReturnMessage result;
        if (isInGroup) {
            result = DiscussionManager.getInstance().fetchDiscussion(content.groupid, 0);
            SessionManager2.getInstance().setGroupMemberFlag(content.groupid, true);
            SessionMgr.getInstance().setReadState(msg.getChatSessionId(), false);
        } else {
            result = DiscussionManager.getInstance().getDiscussion(content.groupid);
        }
        // On success, a privately owned discussion with an empty member list gets its members
        // loaded before updateDiscussionInfo receives it. The group session is then refreshed and
        // the members are resynced. The broadcast below runs even when the lookup failed.
        if (result.isSuccess()) {
            Discussion discussion = (Discussion) result.body;
            if (discussion.isPrivateOwned()) {
                if (CollectionUtil.isEmpty(discussion.members)) {
                    ReturnMessage retMessage =
                            DiscussionManager.getInstance().loadMembers(discussion.discussionId);
                    if (retMessage.isSuccess()) {
                        discussion.members = (List) retMessage.body;
                    }
                }
                updateDiscussionInfo(discussion, content.group_name, content.avatar, content.group_chat_logo,
                        content.name_pinyin);
            }
            SessionManager2.getInstance().refreshGroupSession(discussion.discussionId);
            DiscussionManager.getInstance().syncMembersWithRetry(content.groupid);
        }
        BroadcastHelper.broadcastGroupUpdate(msg);
        return msg;
    }

    /**
     * Removes the kicked members from the group keyed by the message recipient id, not by
     * content.groupid. It clears the membership flag when the current user was kicked. The rest
     * follows the member-add path, using getDiscussion and syncing by discussionId.
     */
    private Message processMemberKickMsg(Message msg) {
        int meId = SessionManager3.getInstance().getCurrentUserId();
        GroupMemberKickContent content = (GroupMemberKickContent) msg.content;
        SessionManager2.getInstance().removeGroupMembers(msg.to.userID, content.memberList);
        // contains(Object) autoboxes meId to an Integer, so the match works only if the list holds
        // Integer ids.
        if (content.memberList.contains(meId)) {
            SessionManager2.getInstance().setGroupMemberFlag(content.groupid, false);
        }

        ReturnMessage result = DiscussionManager.getInstance().getDiscussion(content.groupid);
        if (result.isSuccess()) {
            Discussion discussion = (Discussion) result.body;
            if (discussion.isPrivateOwned()) {
                if (CollectionUtil.isEmpty(discussion.members)) {
                    ReturnMessage retMessage =
                            DiscussionManager.getInstance().loadMembers(discussion.discussionId);
                    if (retMessage.isSuccess()) {
                        discussion.members = (List) retMessage.body;
                    }
                }
                updateDiscussionInfo(discussion, content.group_name, content.avatar, content.group_chat_logo,
                        content.name_pinyin);
            }
            SessionManager2.getInstance().refreshGroupSession(discussion.discussionId);
            DiscussionManager.getInstance().syncMembersWithRetry(discussion.discussionId);
        }
        BroadcastHelper.broadcastGroupUpdate(msg);
        return msg;
    }

    /**
     * Handles one member leaving. It removes the member, clears the flag when that member is the
     * current user, and asks ContacterManager for the member's contact when the contact cache
     * lookup fails. Unlike add and kick, no member resync follows the session refresh.
     */
    private Message processMemberDelMsg(Message msg) {
        int meId = SessionManager3.getInstance().getCurrentUserId();
        GroupMemberDelContent content = (GroupMemberDelContent) msg.content;
        SessionManager2.getInstance().removeGroupMember(content.groupid, content.memberId);
        if (content.memberId == meId) {
            SessionManager2.getInstance().setGroupMemberFlag(content.groupid, false);
        }

        ReturnMessage retMessage = SessionManager2.getContacterCache().getContacter(content.memberId);
        if (!retMessage.isSuccess()) {
            ContacterManager.getInstance().requestContacter(content.memberId);
        }

        ReturnMessage result = DiscussionManager.getInstance().getDiscussion(content.groupid);
        if (result.isSuccess()) {
            Discussion discussion = (Discussion) result.body;
            if (discussion.isPrivateOwned()) {
                if (CollectionUtil.isEmpty(discussion.members)) {
                    ReturnMessage retMessage1 =
                            DiscussionManager.getInstance().loadMembers(discussion.discussionId);
                    if (retMessage1.isSuccess()) {
                        discussion.members = (List) retMessage1.body;
                    }
                }
                updateDiscussionInfo(discussion, content.group_name, content.avatar, content.group_chat_logo,
                        content.name_pinyin);
            }
            SessionManager2.getInstance().refreshGroupSession(discussion.discussionId);
        }
        BroadcastHelper.broadcastGroupUpdate(msg);
        return msg;
    }

    /**
     * Updates the stored group name and its pinyin, then the chat session's display name, and
     * broadcasts a group update. Without content it logs and returns null.
     */
    private Message processGroupNameUpdateMsg(Message msg) {
        if (msg.hasContent()) {
            GroupNameUpdateContent content = (GroupNameUpdateContent) msg.content;
            SessionManager2.getInstance().updateGroupName(content.groupid, content.group_name, content.name_pinyin);
            SessionMgr.getInstance().updateSessionName(msg.getChatSessionId(), content.group_name);
            BroadcastHelper.broadcastGroupUpdate(msg);
        } else {
            LogUtil.e("ChatMsgProcessor", "processGroupNameUpdateMsg->Invalid content null of msg: %s", msg);
            return null;
        }
        return msg;
    }

    /**
     * Stores the new group avatar, then broadcasts a title update that passes null as the name,
     * followed by a group update. Without content it returns null.
     */
    private Message processAvatarUpdateMsg(Message msg) {
        if (msg.hasContent()) {
            GroupAvatarUpdateContent content = (GroupAvatarUpdateContent) msg.content;
            SessionManager2.getInstance().updateGroupAvatar(content.groupid, content.avatar);
            BroadcastHelper.broadcastTitleUpdate(msg.getChatSessionId(), null, content.avatar);
            BroadcastHelper.broadcastGroupUpdate(msg);
        } else {
            LogUtil.e("ChatMsgProcessor", "processAvatarUpdateMsg->Invalid content null: %s", msg);
            return null;
        }
        return msg;
    }

    /**
     * The message's recipient id is used as the discussion id. If the lookup fails, only the error
     * code is logged, and msg is still returned.
     */
    private Message processMemberRoleUpdateMsg(Message msg) {
        ReturnMessage retMessage = DiscussionManager.getInstance().getDiscussion(msg.to.userID);
        if (retMessage.isSuccess()) {
            Discussion discussion = (Discussion) retMessage.body;
            DiscussionManager.getInstance().syncMembersWithRetry(discussion.discussionId);
        } else {
            LogUtil.e("ChatMsgProcessor", "processMemRoleUpdateMsg->get discussion failed: %d", retMessage.errorCode);
        }
        return msg;
    }

    /**
     * Public, unlike the other handlers, so other code can run the media side effects directly.
     * The audio download is started with a null callback, so nothing here learns when it finishes.
     */
    public Message processMediaMsg(Message msg) {
        MediaContent content = (MediaContent) msg.getContent();
        if (!msg.isFromSelf() && ChatMediaType.MediaTypeAudio.equals(content.media_type)) {// auto download audio
            VoiceUtils.downloadVoiceFile(content.media_down_url, (FileTransportFS.FSDownloadCallBack) null);
        }

        // The conference broadcast fires only when the media type is a meeting record and
        // msg.content is also a ConfChatContent; its eventId is what gets sent.
        if (ChatMediaType.MediaTypeMeetingRecord.getValue() == content.media_type.getValue()
            && msg.content instanceof ConfChatContent) {
            BroadcastHelper.broadcastConfVideo(((ConfChatContent)msg.content).eventId);
        }

        return msg;
    }

    /**
     * Packs the comment event into a FileComments object whose fields hold other values, as noted
     * on each line. Receivers of broadcastNewComment must read them with the same mapping. Only
     * updateTime holds the value its name suggests.
     */
    private Message processCommentCreateMsg(Message msg) {
        CommentCreateContent content = (CommentCreateContent) msg.content;
        FileComments fileComments = new FileComments();
        fileComments.createTime = content.contentId;// 用createTime存储contentId
        fileComments.fileId = content.commentId;// 用fileId存储commentId
        fileComments.commentType = content.operatorid;// 用commentType存在operatorid
        fileComments.content = content.operatorName;// 用content存operatorName
        fileComments.userName = content.commentDesc;// 用userName存commentDesc
        fileComments.updateTime = content.createTime;
        BroadcastHelper.broadcastNewComment(msg.getChatSessionId(), fileComments);
        return msg;
    }

    /**
     * With content, the session cache's message sequence is set to the revoked seq before the
     * revocation broadcast. The message is returned whether or not it has content.
     */
    private Message processRevocationMsg(Message msg) {
        if (msg.hasContent()) {
            RevocationContent content = (RevocationContent) msg.content;
            SessionManager2.getSessionCache().updateMsgSeq(msg.getChatSessionId(), content.seq);// update session data
            BroadcastHelper.broadcastRevocation(msg.getChatSessionId(), content.seq);
        } else {
            LogUtil.e("ChatMsgProcessor", "processRevocationMsg->msg not from me or content invalid: %s", msg);
        }
        return msg;
    }

    /**
     * update chat data
     */
    private ReturnMessage updateDiscussionInfo(Discussion disInfo, String name, String avatar, String avatarUrl,
            String namePinyin) {
        // A non-empty avatarUrl wins. Otherwise a non-empty avatar causes a logo to be computed
        // from the discussion itself. When both are empty, the existing avatarUrl is kept.
        if (!TextUtils.isEmpty(avatarUrl)) {
            disInfo.avatarUrl = avatarUrl;
        } else if (!TextUtils.isEmpty(avatar)) {
            disInfo.avatarUrl = AvatarUtil.getDiscussionLogo(disInfo);
        }

        // An empty name is replaced by the result of DiscussionManager.getContacterNames, called
        // with the avatarUrl value chosen just above.
        if (!TextUtils.isEmpty(name)) {
            disInfo.name = name;
        } else {
            disInfo.name = DiscussionManager.getContacterNames(disInfo.avatarUrl);
        }

        // The title broadcast is sent before namePinyin and sortKey are set, and it carries only
        // the session id, name and avatar URL.
        BroadcastHelper.broadcastTitleUpdate(disInfo.getChatSessionId(), disInfo.name, disInfo.avatarUrl);

        // namePinyin is overwritten even when the value passed in is null or empty, and sortKey is
        // then derived from it as an index letter.
        disInfo.namePinyin = namePinyin;
        disInfo.sortKey = TextHelper.getIndexLetter(disInfo.namePinyin);
        // Persists the avatar, member count, name and pinyin; sortKey is not passed. All three
        // callers ignore the returned result.
        ReturnMessage retMessage =
                SessionManager2.getInstance().updateDiscussion(disInfo.discussionId, disInfo.avatarUrl,
                        disInfo.memberCount, disInfo.name, disInfo.namePinyin);
        return retMessage;
    }

    /**
     * Broadcasts deletion of the code item by its contentId. Without content it returns null
     * before the content is read; the cast of a null content above does not throw.
     */
    private Message processCodeDelMsg(Message msg) {
        CodeDelContent content = (CodeDelContent) msg.content;
        if (!msg.hasContent()) {
            return null;
        }
        BroadcastHelper.broadcastDocDelete(content.contentId, msg);
        return msg;
    }

    /**
     * Mirrors processCodeDelMsg for documents; both broadcast through broadcastDocDelete with the
     * content id and the message.
     */
    private Message processDocumentDelMsg(Message msg) {
        DocumentDelContent content = (DocumentDelContent) msg.content;
        if (!msg.hasContent()) {
            return null;
        }

        BroadcastHelper.broadcastDocDelete(content.contentId, msg);
        return msg;
    }
}
