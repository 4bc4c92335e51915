/*
 * Builds the short, localized text and titles shown for IM messages in conversation lists and
 * notifications, and derives a conference key from meeting messages. getMsgDesc routes by
 * conversation type to a per-category method. Each checks the runtime class of msg.content, often
 * with protocolType or protocolId, and fills a string resource with names from getUserName, which
 * compares ids with the signed-in user from SessionManager3 and looks others up in
 * ContacterManager. Text bodies go through plain, hybrid-JSON or MIME helpers. All methods are
 * static; the only shared state is recursionDepth, which getConfId uses to unwrap a serialized
 * byte[] body at most one level.
 */
package com.sellelor.uc.biz.msgmgr;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.thrift.APICustomizedContent;
import com.sellelor.imlib.thrift.APIFileContent;
import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.APIOAContent;
import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.AudioBlockCallContent;
import com.sellelor.imlib.thrift.AudioCallMessageId;
import com.sellelor.imlib.thrift.AudioChatMessageType;
import com.sellelor.imlib.thrift.AudioInviteContent;
import com.sellelor.imlib.thrift.AudioRecentCallContent;
import com.sellelor.imlib.thrift.AudioRejectCallContent;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ClientUpdateContent;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.CompanyJoinContent;
import com.sellelor.imlib.thrift.CompleteInfoContent;
import com.sellelor.imlib.thrift.ConfAlertContent;
import com.sellelor.imlib.thrift.ConfAlertMessageId;
import com.sellelor.imlib.thrift.ConfCancelContent;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfDelDocContent;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfShareMessageId;
import com.sellelor.imlib.thrift.ConfSummaryContent;
import com.sellelor.imlib.thrift.ConfSummaryMessageId;
import com.sellelor.imlib.thrift.ConfSystemNotifyContent;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DeptDeleteContent;
import com.sellelor.imlib.thrift.DeptParentChangeContent;
import com.sellelor.imlib.thrift.DeptTransferConfirmContent;
import com.sellelor.imlib.thrift.DeptTransferContent;
import com.sellelor.imlib.thrift.DeptUpdateContent;
import com.sellelor.imlib.thrift.DiscussionClose;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.DocumentDelContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.EmployeeEntryConfirmContent;
import com.sellelor.imlib.thrift.EmployeeEntryContent;
import com.sellelor.imlib.thrift.EmployeeLeaveConfirmContent;
import com.sellelor.imlib.thrift.EmployeeLeaveContent;
import com.sellelor.imlib.thrift.EmployeeRightsChangeContent;
import com.sellelor.imlib.thrift.FileTransmissionInviteContent;
import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupCreateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberInfo;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.GroupOwnerTransferContent;
import com.sellelor.imlib.thrift.GroupRemindContent;
import com.sellelor.imlib.thrift.IQInviteContent;
import com.sellelor.imlib.thrift.IQReceiveContent;
import com.sellelor.imlib.thrift.IQRejectContent;
import com.sellelor.imlib.thrift.InstantIQInviteContent;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MemberRoleUpdateContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.MessageType;
import com.sellelor.imlib.thrift.OrganizeProtoMessageId;
import com.sellelor.imlib.thrift.PCClientGuide;
import com.sellelor.imlib.thrift.PositionUpdateContent;
import com.sellelor.imlib.thrift.PwdExpireContent;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.RevocationContent;
import com.sellelor.imlib.thrift.RoomAdminContent;
import com.sellelor.imlib.thrift.RoomAdminMessageId;
import com.sellelor.imlib.thrift.RoomApplyContent;
import com.sellelor.imlib.thrift.RoomApprovalContent;
import com.sellelor.imlib.thrift.RoomApprovalType;
import com.sellelor.imlib.thrift.RoomInfo;
import com.sellelor.imlib.thrift.SharedMediaInfo;
import com.sellelor.imlib.thrift.SharedMediaNotifyContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.SystemWelcomeContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.imlib.thrift.TodoContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.WikiContent;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.tudouservice.bean.TaskNotification;
import com.sellelor.tudouservice.bean.TaskNotificationActionType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConferenceRoomInfo;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.MimeMessageParser;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.emojis.EmojiManager2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息辅助类
 */

public class MessageHelper {

    // 解析嵌套消息内容时的递归深度，防止重复解析
    public static int recursionDepth;

    /**
     * 获取消息的显示内容
     *
     * @param context 上下文信息
     * @param msg 消息体
     * @return 消息显示的内容
     */
    public static String getMsgDesc(Context context, Message msg, Object... args) {
        // Stays null for any conversation type not listed below, and for several listed ones whose
        // helper finds no match, so callers must handle a null result.
        String desc = null;
        if (msg.getConvType() == Constants2.chatNormalType || msg.getConvType() == Constants2.chatDiscussionType
                || msg.getConvType() == Constants2.chatGroupType || msg.getConvType() == Constants2.chatCloudFileType) {
            // The four chat-like conversation types share one content-class dispatch.
            // getChatMsgDesc never returns null because it falls back to the generic new-message
            // text, so the null check below only guards the conversion.
            CharSequence chatMsgDesc = getChatMsgDesc(context, msg, args);
            // getChatMsgDesc may return a CharSequence, but this method's contract is a String, so
            // the value is flattened here.
            desc = chatMsgDesc == null ? null : chatMsgDesc.toString();
        } else if (msg.getConvType() == Constants2.notifyAppType) {
            desc = getSystemMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.organizationAppType) {
            desc = getOrgMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.meetingAppType) {
            desc = getConfMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.calendarShareType) { // 分享会议
            // Share notices use the same helper as a calendar-share message that arrives inside a
            // normal chat (see getChatMsgDesc), so both paths yield identical wording.
            desc = getConfShareMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.audioUnfamiliarType) { // 陌生电话消息
            desc = getAudioChatMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.notifyGroupRemindType) { // 群公告
            desc = getGroupRemindMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.apiAppType) {
            desc = getAppMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.todoAppType) {
            TaskNotification taskNotification = getTaskNotification(msg);
            if (taskNotification != null) {
                desc = taskNotification.getName();
            }
        } else if (msg.getConvType() == Constants2.roomAppType) {
            desc = getRoomMsgDesc(context, msg);
        } else if (msg.getConvType() == Constants2.wikiAppType) {
            desc = getWikiMsgDesc(msg);
        }
        return desc;
    }

    /**
     * 获取会话消息摘要
     *
     * @param context 上下文
     * @param msg 消息
     * @param args 可选参数列表
     * @return 会话消息摘要
     */
    public static CharSequence getChatMsgDesc(Context context, Message msg, Object... args) {
        // Starts as null so that any content class not matched below, or a branch that produces
        // nothing, ends in the generic new-message fallback at the bottom.
        String desc = null;
        Object content = msg.getContent();
        // The signed-in user's id is used to leave the viewer out of member lists and to decide
        // the wording of discussion-close notices.
        int userId = SessionManager3.getInstance().getUserId();

        if (content instanceof TextContent) {
            TextContent textContent = (TextContent) content;
            // The text subtype chooses the parser: PlainText is HTML-stripped and decoded,
            // HybridText is a JSON array of parts, OAText contributes only its JSON title, and
            // every other subtype is handled as MIME.
            if (textContent.type == TextContentType.PlainText.getValue()) {
                String text = textContent.text;
                desc = getPlainTextDesc(text);
            } else if (textContent.type == TextContentType.HybridText.getValue()) {
                desc = getHybridDesc(textContent.text);
            } else if (textContent.type == TextContentType.OAText.getValue()) { // OA通知公告
                desc = getHybridTitle(textContent.text);
            } else {
                desc = getMimeMsgDesc(textContent.text);
            }
        } else if (content instanceof LinkShareContent) {
            LinkShareContent linkShareContent = (LinkShareContent) content;
            // The summary is the localized link-share prefix followed directly by the link title,
            // with no separator added here.
            desc = context.getResources().getString(R.string.uc_chat_linkshare_msg) + linkShareContent.getLinkTitle();
        } else if (content instanceof MediaContent) {
            MediaContent mediaContent = (MediaContent) msg.getContent();
            desc = getMediaDesc(mediaContent);
        } else if (content instanceof EmojiContent) {
            EmojiContent emojiContent = (EmojiContent) content;
            // The emoji is described by its package id and index through EmojiManager2, so the
            // text depends on which emoji packages that manager knows.
            desc = EmojiManager2.getInstance().getEmojiDesc(context, emojiContent.getPackageId(), emojiContent.getEmIndex());
        } else if (content instanceof DocumentContent) { // 文件消息
            desc = context.getString(R.string.common_file_iv_hint);
        } else if (content instanceof DocumentDelContent) {
            DocumentDelContent docDelContent = (DocumentDelContent) content;
            // File deletions in chats and in meetings share getDocDelDesc, which names the
            // operator (or "you") and the deleted document.
            desc = getDocDelDesc(context, docDelContent.operatorid, docDelContent.doc_name);
        } else if (content instanceof GroupMemberAddContent) {
            GroupMemberAddContent groupMemberAddContent = (GroupMemberAddContent) content;
            final int operatorId = groupMemberAddContent.operatorid;
            List<GroupMemberInfo> memberInfoList = groupMemberAddContent.memberList;
            // Lists at most three added members, skips the operator and the viewer's own name slot
            // is handled by getMemberNames; e.g. adding five people yields three names plus the
            // overflow mark.
            String memberNamesDesc = getMemberNamesDesc(context, memberInfoList, userId, operatorId, 3);
            // System alerts and messages sent by the viewer pass only the member list; otherwise
            // the operator's name comes first, so the string resource chosen below must take
            // arguments in that same order.
            Object[] msgStrArgs = groupMemberAddContent.is_system_alert == 1 ? new Object[]{memberNamesDesc} : msg.isFromSelf() ? new Object[]{memberNamesDesc} : new Object[]{getUserName(operatorId), memberNamesDesc};
            // Role is looked up with id 0, unlike the group-create branch, which passes the
            // sender's id.
            byte role = MessageUtil.getOtherMemberRole(0, memberInfoList);
            // MessageStringUtil picks the resource from conversation type, sender, role and the
            // alert flag, then formats it with msgStrArgs.
            desc = MessageStringUtil.getGroupMemberAddDesc(context, msg.getConvType(), msg.isFromSelf(), role, groupMemberAddContent.is_system_alert == 1, msgStrArgs);
        } else if (content instanceof GroupMemberDelContent) {
            GroupMemberDelContent groupMemberDelContent = (GroupMemberDelContent) content;
            int deletedMemberId = groupMemberDelContent.memberId;
            // Only the single deleted member is named; the operator who removed them is not part
            // of this text.
            desc = MessageStringUtil.getGroupMemberQuitDesc(context, msg.getConvType(), msg.isFromSelf(), getUserName(deletedMemberId));
        } else if (content instanceof GroupNameUpdateContent) {
            GroupNameUpdateContent groupNameUpdateContent = (GroupNameUpdateContent) content;
            String new_groupname = groupNameUpdateContent.group_name;
            // The updater is the message sender rather than a field of the content; for the viewer
            // this becomes the "you" string.
            String updaterName = getUserName(msg.from.userID);
            Object[] msgStrArgs = msg.isFromSelf() ? new Object[]{new_groupname} : new Object[]{updaterName, new_groupname};
            desc = MessageStringUtil.getGroupNameUpdateDesc(context, msg.getConvType(), msg.isFromSelf(), msgStrArgs);
        } else if (content instanceof GroupCreateContent) {
            GroupCreateContent groupCreateContent = (GroupCreateContent) content;
            final int operatorId = groupCreateContent.operatorid;
            final String operatorName = getUserName(operatorId);
            List<GroupMemberInfo> memberInfoList = groupCreateContent.memberList;
            String memberNamesDesc = getMemberNamesDesc(context, memberInfoList, userId, operatorId, 3);
            // Same argument shape as the member-add case: self-sent messages carry only the member
            // names, others carry creator then names.
            Object[] msgStrArgs = msg.isFromSelf() ? new Object[]{memberNamesDesc} : new Object[]{operatorName, memberNamesDesc};

            // Here myId is the sender of the message, not the signed-in user, and it is used both
            // for the role lookup and for the single-member check below.
            int myId = msg.from.userID;
            byte role = MessageUtil.getOtherMemberRole(myId, memberInfoList);
            // 直接显示默认群名
            if (memberInfoList != null && memberInfoList.size() == 1 && memberInfoList.get(0).memberId == myId) {
                // When the only listed member is the sender, no member sentence is built; the
                // group's own name is shown through the create-tag string instead.
                desc = context.getString(R.string.uc_group_tag_create_msg, groupCreateContent.getGroup_name());
            } else {
                desc = MessageStringUtil.getGroupMemberAddDescDefault(context, msg.getConvType(), msg.isFromSelf(), role, msgStrArgs);
            }
        } else if (content instanceof SummaryCreateContent) {
            desc = context.getString(R.string.common_file_iv_hint);
        } else if (content instanceof InstantIQInviteContent) {
            desc = context.getString(R.string.chat_conf_other_invite_msg, getUserName(msg.from.userID));
        } else if (content instanceof AudioInviteContent) {
            desc = context.getString(R.string.call_someone_invite_msg, getUserName(msg.from.userID));
        } else if (content instanceof AudioRecentCallContent) {
            // A call record in a one-to-one chat shows its formatted duration; in every other chat
            // type it shows only the group-call-ended text.
            if (msg.getConvType() == Constants2.chatNormalType) {
                AudioRecentCallContent audioRecentCallContent = (AudioRecentCallContent) content;
                int duration = audioRecentCallContent.duration;
                desc = context.getString(R.string.chat_audio_record_msg, DateTimeUtil.formatDuration(duration));
            } else {
                desc = context.getString(R.string.call_group_call_ended);
            }
        } else if (msg.appId == AppId.AppAudio.getValue() && msg.protocolType == AudioChatMessageType.AudioCallRecord.getValue()) {
            // 通话记录消息无摘要
        } else if (content instanceof FileTransmissionInviteContent) {// 文件传输
            desc = context.getString(R.string.common_file_iv_hint);
        } else if (content instanceof DiscussionClose) {
            DiscussionClose discussionClose = (DiscussionClose) content;
            final int operatorId = discussionClose.operatorId;
            final String operatorName = getUserName(operatorId);
            // When the viewer closed the discussion no argument is passed, so the resource picked
            // for the self case must need none.
            Object[] msgStrArgs = operatorId != userId ? new Object[]{operatorName} : null;
            desc = MessageStringUtil.getGroupEndDesc(context, msg.getConvType(), discussionClose.operatorId == userId, msgStrArgs);
        } else if (msg.appId == AppId.AppCalendar.getValue() && msg.protocolType == CalendarMessageType.CalendarShareType.getValue()) { //分享日程
            desc = getConfShareMsgDesc(context, msg);
        } else if (content instanceof ConfSummaryContent) {
            desc = getConfSummaryMsgDesc(context, msg);
        } else if (content instanceof GroupRemindContent) {
            desc = getGroupRemindMsgDesc(context, msg);
        } else if (content instanceof GroupMemberKickContent) {
            GroupMemberKickContent content2 = (GroupMemberKickContent) content;
            List<Integer> ids = content2.memberList;
            // Unlike the add branch, operatorTrace is true, so an operator who is also in the
            // kicked list is still named among the members.
            String memberNamesDesc = getMemberNames(context, ids, userId, content2.operatorid, 3, true);
            // If the operator is among the kicked ids, the operator name is left empty so it is
            // not named twice in the sentence.
            String operatorName = ids.contains(content2.operatorid) ? "" : getUserName(content2.operatorid);
            // Argument order differs from member-add: kicked names come first and the operator
            // second when the message is from someone else.
            Object[] msgStrArgs = content2.is_system_alert == 1 ? new Object[]{memberNamesDesc} : msg.isFromSelf() ? new Object[]{memberNamesDesc} : new Object[]{memberNamesDesc, operatorName};

            desc = MessageStringUtil.getGroupMemberKickDesc(context, msg.getConvType(), msg.isFromSelf(), content2.is_system_alert == 1, msgStrArgs);
        } else if (content instanceof CommentCreateContent) {
            // The caller can pass Boolean true as the first vararg to get the session-list form
            // naming who commented; any other or missing argument gives the chat form without an
            // operator.
            boolean reply = args != null && args.length > 0 && args[0] instanceof Boolean && (boolean) args[0];
            CommentCreateContent commentCreateContent = (CommentCreateContent) content;
            if (reply) {
                // The commented item's name is wrapped in straight double quotes before
                // formatting, e.g. Plan becomes "Plan".
                String contentName = "\"" + commentCreateContent.contentName + "\"";
                String operatorName = msg.isFromSelf() ? context.getString(R.string.you) : getUserName(commentCreateContent.operatorid);
                desc = context.getString(R.string.session_group_create_comments_notice, operatorName, contentName);
            } else {
                String contentName = "\"" + commentCreateContent.contentName + "\"";
                desc = context.getString(R.string.chat_group_create_comments_notice, contentName);
            }
        } else if (content instanceof GroupAvatarUpdateContent) {
            GroupAvatarUpdateContent contentObj = (GroupAvatarUpdateContent) content;
            String opName = getUserName(contentObj.operatorid);
            // Self-sent avatar changes pass no arguments, so the resource chosen for the self case
            // must need none.
            Object[] msgStrArgs = msg.isFromSelf() ? null : new Object[]{opName};
            desc = MessageStringUtil.getGroupAvatarUpdateDesc(context, msg.getConvType(), msg.isFromSelf(), msgStrArgs);
        } else if (content instanceof CodeCreateContent) {
            desc = context.getString(R.string.common_code_iv_hint);
        } else if (content instanceof MemberRoleUpdateContent) {
            MemberRoleUpdateContent contentObj = (MemberRoleUpdateContent) content;
            Map<Integer, Byte> roleMap = contentObj.roleMap;
            // An empty or null role map produces no text; the error is logged and desc stays null,
            // so the generic fallback is shown.
            if (roleMap != null && roleMap.size() > 0) {
                // All changed member ids are named (operator id 0, operatorTrace false), capped at
                // three, while the role text comes from the first map entry only.
                String memberNamesDesc = getMemberNames(context, roleMap.keySet(), userId, 0, 3, false);
                // 多个群成员角色变更场景，只展示第一个角色变更
                desc = MessageStringUtil.getGroupAdminChangeDesc(context, MessageUtil.getFirstByteValue(roleMap), new Object[]{memberNamesDesc});
            } else {
                final String errTag = "MessageHelper";
                final String errMsg = "getChatMsgDesc->invalid roleMap empty in MemberRoleUpdateContent: %s";
                LogUtil.e(errTag, errMsg, roleMap);
            }
        } else if (content instanceof RevocationContent) {
            if (msg.isFromSelf()) {
                desc = context.getString(R.string.msg_revocation_me_desc);
            } else {
                // Passing true to getRealName matches getUserName; a missing name is replaced by
                // an empty string so the format call still works.
                String fromName = ContacterManager.getInstance().getRealName(msg.from.getUserID(), true);
                desc = String.format(context.getString(R.string.msg_revocation_desc), fromName == null ? "" : fromName);
            }
        } else if (content instanceof GroupOwnerTransferContent) {
            GroupOwnerTransferContent contentObj = (GroupOwnerTransferContent) content;
            int operateId = contentObj.getOperatorid();
            int transfereeId = contentObj.getTransferee();
            String operateName = getUserName(operateId);
            String transfereeName = getUserName(transfereeId);
            // Both operator and transferee go through getUserName, so either one can appear as the
            // "you" string.
            desc = String.format(context.getString(R.string.uc_chat_transfer_group_notify_msg), operateName, transfereeName);
        } else if (content instanceof ReportContent) {
            desc = context.getString(R.string.uc_chat_report_msg) + ((ReportContent) content).getReportTitle();
        } else if (content instanceof MessageForwardContent) {
            desc = context.getString(R.string.chat_msg_history);
        }

        // Guarantees a non-null summary for every content type, including recognised types whose
        // branch produced nothing.
        if (desc == null) {
            desc = context.getString(R.string.uc_common_new_msg_type);
        }
        return desc;
    }

    /**
     * 获取应用消息摘要
     *
     * @param context 程序上下文
     * @param message 应用消息
     * @return 消息摘要
     */
    public static String getAppMsgDesc(Context context, Message message) {
        // Returns an empty string rather than null when nothing applies, unlike the chat and
        // conference helpers.
        String desc = "";
        Object content = message.content;
        if (content == null) {
            String errTag = "MessageHelper";
            final String errMsg = "getAppMsgDesc->invalid content null of msg: %s";
            LogUtil.e(errTag, errMsg, message);
            return desc;
        }

        if (content instanceof APITextContent) {
            APITextContent apiTextContent = (APITextContent) content;
            // A non-empty title wins over the body; with both empty the summary stays empty.
            if (!TextUtils.isEmpty(apiTextContent.title)) {
                desc = apiTextContent.title;
            } else if (!TextUtils.isEmpty(apiTextContent.content)) {
                desc = apiTextContent.content;
            }
        } else if (content instanceof APIOAContent) {
            // OA消息无摘要
        } else if (content instanceof APICustomizedContent) {
            APICustomizedContent apiCustomizedContent = (APICustomizedContent) content;
            try {
                // data3 is parsed as JSON and its customizedData value is itself a JSON string, so
                // it is parsed a second time.
                String jsonString = new JSONObject(apiCustomizedContent.data3).getString("customizedData");
                JSONObject jsonObject = new JSONObject(jsonString);
                String boardName = jsonObject.optString("board_name");
                String title = jsonObject.optString("title");
                // Joins board name and title with one space when both are present, otherwise uses
                // whichever one is non-empty; e.g. board Sales and title Q3 give "Sales Q3", and
                // board alone gives "Sales".
                desc = TextUtils.isEmpty(boardName) ? title : (TextUtils.isEmpty(title) ? boardName : boardName + " " + title);
            } catch (Exception e) {
                // Any parse failure, including a missing customizedData key, yields an empty
                // summary and returns early.
                desc = "";
                if (TextUtils.isEmpty(desc)) {
                    return desc;
                }
            }
        } else if (content instanceof APIImageContent) { // 图片消息显示文字
            // Image and file placeholders are read through the application context instead of the
            // passed context.
            desc = MyApplication.getAppContext().getString(R.string.common_image_iv_hint);
        } else if (content instanceof APIFileContent) { // 文件消息显示文字
            desc = MyApplication.getAppContext().getString(R.string.common_file_iv_hint);
        }
        return desc;
    }

    /**
     * 获取会话消息标题和头像url
     *
     * @param context 程序上下文
     * @param msg 消息
     * @return String[0]为 标题，String[1]为 头像地址
     */
    public static String[] getMsgTitle(Context context, Message msg) {
        // Index 0 holds the title and index 1 the avatar; for system-style types the avatar is a
        // drawable resource id written as a decimal string, not a URL.
        String[] title = new String[2];
        if (msg.getConvType() == Constants2.chatNormalType) {
            // For session-backed types the whole array is replaced by SessionManager2's result, so
            // whatever it returns, null included, is returned as is.
            title = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
        } else if (msg.getConvType() == Constants2.chatDiscussionType) {
            title = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
        } else if (msg.getConvType() == Constants2.chatGroupType) {
            title = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
        } else if (msg.getConvType() == Constants2.chatCloudFileType) {
            title = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
        } else if (msg.getConvType() == Constants2.meetingAppType) {
            String[] sessionTitle = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
            // Without a stored session the title is taken from the conference parsed out of the
            // message's iCalendar text, or the generic conference title if parsing fails.
            if (sessionTitle == null) {
                String icalendar = getIcalendar(msg);
                Conference conference = CalendarSync.parseConference(icalendar);
                if (conference != null) {
                    title[0] = conference.confName;
                } else {
                    title[0] = context.getString(R.string.msg_conferencetype_title);
                }
            } else {
                title = sessionTitle;
            }
        } else if (msg.getConvType() == Constants2.notifyAppType) {
            Object object = msg.content;
            if (object instanceof SystemWelcomeContent) {
                title[0] = context.getString(R.string.msg_system_welcome_title);
            } else if (object instanceof ClientUpdateContent) {
                title[0] = context.getString(R.string.msg_system_client_update_title);
            } else if (object instanceof PCClientGuide) {
                title[0] = context.getString(R.string.msg_system_pcclient_guide_title);
            } else if (object instanceof PwdExpireContent) {
                final int dueDays = ((PwdExpireContent) object).dueDays;
                // Zero or negative days left means the password has already expired, which uses a
                // different title with no count; e.g. 3 days gives the countdown title formatted
                // with 3.
                if (dueDays <= 0) {
                    title[0] = context.getString(R.string.msg_system_pwd_expired);
                } else {
                    title[0] = context.getString(R.string.msg_system_pwd_expire_title, ((PwdExpireContent) object).dueDays);
                }
            } else {
                title[0] = context.getString(R.string.msg_systemtype_title);
            }
            title[1] = String.valueOf(R.drawable.msg_system);
        } else if (msg.getConvType() == Constants2.organizationAppType) {
            title[0] = context.getString(R.string.msg_organizetype_title);
            title[1] = String.valueOf(R.drawable.msg_organize);
        } else if (msg.getConvType() == Constants2.calendarShareType) {
            // 分享会议
            title[0] = context.getString(R.string.msg_confsharetype_title);
            title[1] = String.valueOf(R.drawable.msg_conference);
        } else if (msg.getConvType() == Constants2.audioUnfamiliarType) {
            // The title is the phone number from the call content, which can be null for content
            // types getPhoneNum does not handle.
            title[0] = getPhoneNum(msg);
            title[1] = String.valueOf(R.drawable.msg_system);
        } else if (msg.getConvType() == Constants2.notifyGroupRemindType) {
            // 群公告消息
            title[0] = context.getString(R.string.msg_remindtype_title);
            title[1] = String.valueOf(R.drawable.msg_alert);
        } else if (msg.getConvType() == Constants2.apiAppType) {
            title = SessionManager2.getInstance().getTitleAndAvatar(msg.getSessionId());
        } else if (msg.getConvType() == Constants2.todoAppType) {
            // Falls back to an empty sender name when there is no sender or the contact is not
            // cached.
            String fromName = "";
            if (msg.from != null) {
                Contacter contacter = ContacterManager.getInstance().getContacter(msg.from.userID);
                if (contacter != null) {
                    fromName = contacter.realName;
                }
            }
            TaskNotificationActionType type = getTaskActionType(msg.protocolId);
            // The task module is fetched through ARouter at run time; when it is absent title[0]
            // stays null and only a warning is logged.
            TudouRouter router = ARouter.getInstance().navigation(TudouRouter.class);
            if (router != null) {
                title[0] = router.getTaskNotifyTitle(type, fromName);
            } else {
                LogUtil.warn("MessageHelper", "TudouRouter模块不存在，getTaskNotifyTitle接口调用失败");
            }
            title[1] = String.valueOf(R.drawable.icon_calendar);
        } else if (msg.getConvType() == Constants2.wikiAppType && msg.protocolId == MessageType.WikiNoteShare.getValue()) {
            String fromName = "";
            if (msg.from != null) {
                Contacter contacter = ContacterManager.getInstance().getContacter(msg.from.userID);
                if (contacter != null) {
                    fromName = contacter.realName;
                }
            }
            title[0] = MyApplication.getAppContext().getString(R.string.uc_notify_share_wiki_title, fromName);
            title[1] = String.valueOf(R.drawable.icon_calendar);
        }
        // The guard protects the log line because the session manager may have returned null or a
        // short array.
        if (title != null && title.length >= 2) {
            LogUtil.info("MessageHelper", "getMsgTitle->title = %s, avatarUrl = %s", title[0], title[1]);
        }
        return title;
    }

    /**
     * 获取部门消息摘要
     *
     * @param context 上下文
     * @param msg 部门消息
     * @return 消息摘要
     */
    public static String getOrgMsgDesc(Context context, Message msg) {
        // Returns null when the content class is not an organisation type handled here.
        String desc = null;
        Object content = msg.content;
        if (content instanceof DeptUpdateContent) {
            desc = String.format(context.getString(R.string.msg_org_dept_update_msg), ((DeptUpdateContent) content).new_dept_name);
        } else if (content instanceof DeptTransferContent) {
            desc = String.format(context.getString(R.string.msg_org_dept_transfer_msg), ((DeptTransferContent) content).dept_name);
        } else if (content instanceof PositionUpdateContent) {
            PositionUpdateContent positionUpdateContent = (PositionUpdateContent) content;
            desc = String.format(context.getString(R.string.msg_org_position_update_msg), positionUpdateContent.dept_name, positionUpdateContent.new_position);
        } else if (content instanceof EmployeeEntryContent) {
            EmployeeEntryContent employeeEntryContent = (EmployeeEntryContent) content;
            desc = String.format(context.getString(R.string.msg_org_employee_entry_msg), employeeEntryContent.user_name, employeeEntryContent.position);
        } else if (content instanceof EmployeeLeaveContent) {
            EmployeeLeaveContent employeeLeaveContent = (EmployeeLeaveContent) content;
            desc = String.format(context.getString(R.string.msg_org_employee_leave), employeeLeaveContent.user_name, employeeLeaveContent.dept_name);
        } else if (content instanceof EmployeeRightsChangeContent) {
            final int currentUserId = SessionManager3.getInstance().getUserId();
            EmployeeRightsChangeContent employeeRightsChangeContent = (EmployeeRightsChangeContent) content;
            // When the leader change concerns the viewer, the department name is shown; otherwise
            // the new leader's user name is.
            if (employeeRightsChangeContent.user_id == currentUserId) {
                desc = String.format(context.getString(R.string.msg_org_dept_leader_msg), employeeRightsChangeContent.dept_name);
            } else {
                desc = String.format(context.getString(R.string.msg_org_dept_leader_change), employeeRightsChangeContent.user_name);
            }
        } else if (content instanceof DeptDeleteContent) {
            desc = String.format(context.getString(R.string.msg_org_dept_delete_msg), ((DeptDeleteContent) content).dept_name);
        } else if (content instanceof DeptParentChangeContent) {
            DeptParentChangeContent deptParentChangeContent = (DeptParentChangeContent) content;
            desc = context.getString(R.string.msg_org_dept_parent_changed, deptParentChangeContent.dept_name, deptParentChangeContent.old_dept_name, deptParentChangeContent.new_dept_name);
        } else if (content instanceof DeptTransferConfirmContent && msg.protocolId == OrganizeProtoMessageId.DeptTransferConfirm.getValue()) {
            desc = String.format(context.getString(R.string.msg_org_employee_transfer_confirm), ((DeptTransferConfirmContent) content).user_name);
        } else if (content instanceof DeptTransferConfirmContent) {
            desc = String.format(context.getString(R.string.msg_org_employee_transfer_reject), ((DeptTransferConfirmContent) content).user_name);
        } else if (content instanceof EmployeeEntryConfirmContent && msg.protocolId == OrganizeProtoMessageId.EmployeeEntryConfirm.getValue()) {
            desc = String.format(context.getString(R.string.msg_org_employee_entry_confirm), ((EmployeeEntryConfirmContent) content).user_name);
        } else if (content instanceof EmployeeEntryConfirmContent) {
            desc = String.format(context.getString(R.string.msg_org_employee_entry_reject), ((EmployeeEntryConfirmContent) content).user_name);
        } else if (content instanceof EmployeeLeaveConfirmContent && msg.protocolId == OrganizeProtoMessageId.EmployeeLeaveConfirm.getValue()) {
            desc = String.format(context.getString(R.string.msg_org_employee_leave_confirm), ((EmployeeLeaveConfirmContent) content).user_name);
        } else if (content instanceof EmployeeLeaveConfirmContent) {
            desc = String.format(context.getString(R.string.msg_org_employee_leave_reject), ((EmployeeLeaveConfirmContent) content).user_name);
        } else if (content instanceof CompanyJoinContent) {
            desc = String.format(context.getString(R.string.msg_org_employee_added_ecosystem), ((CompanyJoinContent) content).user_name);
        }
        return desc;
    }

    /**
     * 获取系统消息摘要
     *
     * @param context 上下文
     * @param msg 系统消息
     * @return 消息摘要
     */
    public static String getSystemMsgDesc(Context context, Message msg) {
        // Returns null for content types not listed, but an empty string for CompleteInfoContent,
        // which has a known type and no text.
        String desc = null;
        Object content = msg.content;
        if (content instanceof SystemWelcomeContent) {
            desc = context.getString(R.string.msg_system_welcome_desc);
        } else if (content instanceof ClientUpdateContent) {
            // The update description is taken from the message content itself, not from a string
            // resource.
            desc = ((ClientUpdateContent) content).desc;
        } else if (content instanceof CompleteInfoContent) {
            desc = "";
        } else if (content instanceof PwdExpireContent) {
            desc = context.getString(R.string.msg_system_pwd_expire_msg);
        } else if (content instanceof PCClientGuide) {
            desc = context.getString(R.string.msg_system_pcclient_guide_msg);
        }
        return desc;
    }

    /**
     * 获取会议室消息摘要
     *
     * @param context 上下文
     * @param msg 会议室消息
     * @return 消息摘要
     */
    public static String getRoomMsgDesc(Context context, Message msg) {
        Object content = msg.content;
        if (content instanceof RoomApplyContent) {
            RoomApplyContent roomApplyContent = (RoomApplyContent) content;
            // Application notices name the applicant and the room.
            return context.getString(R.string.uc_room_aply_dedc, roomApplyContent.getOperatorName(), roomApplyContent.getRoomName());
        }
        if (content instanceof RoomAdminContent) {
            // An admin message whose protocolId is neither appoint nor cancel falls through and
            // yields null.
            if (msg.protocolId == RoomAdminMessageId.AdminAppoint.getValue()) {
                return context.getString(R.string.uc_room_admin_point, ((RoomAdminContent) msg.content).adminName);
            }
            if (msg.protocolId == RoomAdminMessageId.AdminCancel.getValue()) {
                return context.getString(R.string.uc_room_admin_cancle, ((RoomAdminContent) msg.content).adminName);
            }
        }
        return null;
    }

    /**
     * 获取ICalendar
     *
     * @param msg 消息体
     * @return iCalendar
     */
    public static String getIcalendar(Message msg) {
        // Only the invitation, acceptance, rejection, alert and cancel contents carry iCalendar
        // text; any other content, a null message or null content give null.
        String icalendar = null;
        if (msg != null) {
            Object ctx = msg.content;
            if (ctx != null) {
                if (ctx instanceof IQInviteContent) {
                    icalendar = ((IQInviteContent) ctx).icalendar;
                } else if (ctx instanceof IQReceiveContent) {
                    icalendar = ((IQReceiveContent) ctx).icalendar;
                } else if (ctx instanceof IQRejectContent) {
                    icalendar = ((IQRejectContent) ctx).icalendar;
                } else if (ctx instanceof ConfAlertContent) {
                    icalendar = ((ConfAlertContent) ctx).icalendar;
                } else if (ctx instanceof ConfCancelContent) {
                    icalendar = ((ConfCancelContent) ctx).icalendar;
                }
            }
        }
        return icalendar;
    }

    /**
     * 获取电话号码
     *
     * @param msg 语音聊天消息
     * @return 电话号码
     */
    public static String getPhoneNum(Message msg) {
        // Only the three call-record content types carry a phone number; everything else returns
        // null.
        if (msg != null) {
            Object content = msg.content;
            if (content == null) {
                return null;
            }
            if (content instanceof AudioRecentCallContent) {
                return ((AudioRecentCallContent) content).phoneNum;
            } else if (content instanceof AudioRejectCallContent) {
                return ((AudioRejectCallContent) content).phoneNum;
            } else if (content instanceof AudioBlockCallContent) {
                return ((AudioBlockCallContent) content).phoneNum;
            }
        }
        return null;
    }

    /**
     * 获取会议消息摘要
     *
     * @param msg 消息体
     * @return 消息摘要
     */
    public static String getConfMsgDesc(Context context, Message msg) {
        // Stays null for unhandled cases until the generic fallback at the end, so this method
        // never returns null.
        String desc = null;
        final Object msgCtx = msg.content;
        final int accountId = SessionManager3.getInstance().getUserId();

        if (msgCtx instanceof IQInviteContent) {
            IQInviteContent iqInvite = (IQInviteContent) msgCtx;
            // The text depends first on whether the viewer hosts the meeting, then on the protocol
            // type (invite, update or forward), then on whether it recurs.
            if (iqInvite.hostId == accountId) { // 主持人消息
                if (msg.protocolType == ConfMessageType.ConfInviteMsg.getValue()) {
                    if (iqInvite.isRecurrent == 1) {
                        desc = context.getString(R.string.msg_conf_host_arrange_period_msg);
                    } else {
                        desc = context.getString(R.string.msg_conf_host_arrange_msg);
                    }
                } else if (msg.protocolType == ConfMessageType.ConfUpdateMsg.getValue()) {
                    desc = context.getString(R.string.msg_conf_host_update_msg);
                } else if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    int userId = msg.from.userID;
                    // A sender id of 0 is treated the same as the viewer being the forwarder.
                    if (userId == accountId || userId == 0) { // 我是转发人
                        if (iqInvite.isRecurrent == 1) {
                            desc = context.getString(R.string.msg_conf_host_me_forward_invite_peroid_msg);
                        } else {
                            desc = context.getString(R.string.msg_conf_host_me_forward_invite_msg);
                        }

                    } else { // 其他人转发
                        if (iqInvite.isRecurrent == 1) {
                            desc = context.getString(R.string.msg_conf_host_forward_invite_peroid_msg, getUserName(userId));
                        } else {
                            desc = context.getString(R.string.msg_conf_host_forward_invite_msg, getUserName(userId));
                        }
                    }
                }
            } else { // 普通人消息
                if (msg.protocolType == ConfMessageType.ConfInviteMsg.getValue()) {
                    if (iqInvite.isRecurrent == 1) {
                        desc = context.getString(R.string.msg_conf_part_invite_period_msg, getUserName(msg.from.userID));
                    } else {
                        desc = context.getString(R.string.msg_conf_part_invite_msg, getUserName(msg.from.userID));
                    }
                } else if (msg.protocolType == ConfMessageType.ConfUpdateMsg.getValue()) {
                    desc = context.getString(R.string.msg_conf_part_update_msg, getUserName(msg.from.userID));
                } else if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    int userId = msg.from.userID;
                    // For a non-host viewer a forward is described by who sent it: the viewer, the
                    // host, or a third person whose name appears alongside the host's.
                    if (userId == accountId) { // 我进行了转发
                        if (iqInvite.isRecurrent == 1) {
                            desc = context.getString(R.string.msg_conf_me_forward_invite_peroidmsg, getUserName(iqInvite.hostId));
                        } else {
                            desc = context.getString(R.string.msg_conf_me_forward_invite_msg, getUserName(iqInvite.hostId));
                        }
                    } else if (userId == iqInvite.hostId) { // 主持人转发
                        int hostId = iqInvite.hostId;
                        // accountId cannot equal hostId on this path because the outer check
                        // already sent that case to the host branch, so the host-part strings
                        // below are the ones reached.
                        if (accountId == hostId) { // 我是主持人
                            if (iqInvite.isRecurrent == 1) {
                                desc = context.getString(R.string.msg_conf_host_me_forward_invite_peroid_msg);
                            } else {
                                desc = context.getString(R.string.msg_conf_host_me_forward_invite_msg);
                            }
                        } else {
                            if (iqInvite.isRecurrent == 1) {
                                desc = context.getString(R.string.msg_conf_host_part_forward_invite_peroid_msg, getUserName(hostId));
                            } else {
                                desc = context.getString(R.string.msg_conf_host_part_forward_invite_msg, getUserName(hostId));
                            }
                        }
                    } else { // 别人转发会议邀请
                        if (iqInvite.isRecurrent == 1) {
                            desc = context.getString(R.string.msg_conf_other_forward_invite_peroid_msg, getUserName(userId), getUserName(iqInvite.hostId));
                        } else {
                            desc = context.getString(R.string.msg_conf_other_forward_invite_msg, getUserName(userId), getUserName(iqInvite.hostId));
                        }
                    }
                }
            }
        } else if (msgCtx instanceof IQReceiveContent) {
            final IQReceiveContent iqReceive = (IQReceiveContent) msg.content;
            // An acceptance sent by the viewer names the recipient, or for forwarded invites the
            // user who forwarded it.
            if (msg.from.userID == accountId) { // 接受消息是自己发给别人的消息
                if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    desc = context.getString(R.string.msg_conf_part_forward_accept_msg, getUserName(iqReceive.forwardUserID));
                } else {
                    desc = context.getString(R.string.msg_conf_part_accept_msg, getUserName(msg.to.userID));
                }
            } else {
                if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    // For forwarded invites the host sees both the accepter and the forwarder;
                    // anyone else sees only the accepter.
                    if (iqReceive.hostId == SessionManager3.getInstance().getUserId()) {
                        desc = context.getString(R.string.msg_conf_host_forward_accept_msg, getUserName(msg.from.userID), getUserName(iqReceive.forwardUserID));
                    } else {
                        desc = context.getString(R.string.msg_conf_me_forward_accept_msg, getUserName(msg.from.userID));
                    }
                } else {
                    desc = context.getString(R.string.msg_conf_host_accept_msg, getUserName(msg.from.userID));
                }
            }
        } else if (msgCtx instanceof IQRejectContent) {
            final IQRejectContent iqReject = (IQRejectContent) msg.content;
            // Rejections mirror the acceptance branch exactly, with reject strings in place of
            // accept strings.
            if (msg.from.userID == accountId) { // 发送者自己的消息
                if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    desc = context.getString(R.string.msg_conf_part_forward_reject_msg, getUserName(iqReject.forwardUserID));
                } else {
                    desc = context.getString(R.string.msg_conf_part_reject_msg, getUserName(msg.to.userID));
                }
            } else {
                if (msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
                    if (iqReject.hostId == SessionManager3.getInstance().getUserId()) {
                        desc = context.getString(R.string.msg_conf_host_forward_reject_msg, getUserName(msg.from.userID), getUserName(iqReject.forwardUserID));
                    } else {
                        desc = context.getString(R.string.msg_conf_me_forward_reject_msg, getUserName(msg.from.userID));
                    }
                } else {
                    desc = context.getString(R.string.msg_conf_host_reject_msg, getUserName(msg.from.userID));
                }
            }

        } else if (msgCtx instanceof ConfCancelContent) {
            final ConfCancelContent confCancel = (ConfCancelContent) msg.content;
            final int userId = msg.from.userID;
            // The cancel notice names the sender only when it is someone other than the viewer.
            if (userId == accountId) { //我发送的取消消息
                desc = context.getString(R.string.msg_conf_host_cancel_msg);
            } else {
                desc = context.getString(R.string.msg_conf_part_cancel_msg, getUserName(userId));
            }
        } else if (msgCtx instanceof ConfAlertContent) {
            final ConfAlertContent confAlert = (ConfAlertContent) msg.content;
            if (msg.protocolId == ConfAlertMessageId.FifteenMinutesAlert.getValue()) {
                // The reminder normally shows 15 minutes; when the start time is still ahead it
                // shows the real whole minutes left, e.g. 1000 seconds ahead gives 1000 / 60 = 16.
                int minute = 15; // 默认提前15分钟提醒
                if (confAlert.startTime >= DateTimeUtil.currentTimeSeconds()) {
                    minute = (confAlert.startTime - DateTimeUtil.currentTimeSeconds()) / 60;
                }
                desc = String.format(context.getString(R.string.msg_conf_willstart_prompt_msg), minute);
            } else if (msg.protocolId == ConfAlertMessageId.ZeroMinutesAlert.getValue()) { // 马上开始
                desc = context.getString(R.string.conf_3min_start_alert_msg);
            } else if (msg.protocolId == ConfAlertMessageId.ConfStartAlert.getValue()) {
                desc = context.getString(R.string.msg_conf_meeting_prompt_msg);
            } else if (msg.protocolId == ConfAlertMessageId.ConfEndAlert.getValue()) {
                desc = context.getString(R.string.msg_conf_stop_prompt_msg);
            }
        } else if (msgCtx instanceof ConfChatContent) {
            if (msg.protocolId == ConfChatMessageId.TextType.getValue()) { //文本消息
                final TextContent textContent = ((ConfChatContent) msgCtx).text;
                if (textContent != null) {
                    // Meeting chat text has no OAText case; every subtype other than plain and
                    // hybrid goes to the MIME parser.
                    if (textContent.type == TextContentType.PlainText.getValue()) {
                        String text = textContent.text;
                        desc = getPlainTextDesc(text);
                    } else if (textContent.type == TextContentType.HybridText.getValue()) {
                        desc = getHybridDesc(textContent.text);
                    } else {
                        desc = getMimeMsgDesc(textContent.text);
                    }
                }
            } else if (msg.protocolId == ConfChatMessageId.MediaType.getValue()) { // 媒体
                desc = getMediaDesc(((ConfChatContent) msgCtx).media);
            } else if (msg.protocolId == ConfChatMessageId.RevocationMsg.getValue()) {
                if (msg.isFromSelf()) {
                    desc = context.getString(R.string.msg_revocation_me_desc);
                } else {
                    // Unlike the chat branch, the name comes from getUserName, which already maps
                    // the viewer and missing contacts.
                    desc = String.format(context.getString(R.string.msg_revocation_desc), getUserName(msg.from.getUserID()));
                }
            } else if (msg.protocolId == ConfChatMessageId.EmojiMsg.getValue()) {
                final EmojiContent emojiContent = ((ConfChatContent) msgCtx).emoji;
                desc = EmojiManager2.getInstance().getEmojiDesc(context, emojiContent.getPackageId(), emojiContent.getEmIndex());
            } else if (msg.protocolId == ConfChatMessageId.LinkShareMsg.getValue()) {
                desc = context.getResources().getString(R.string.uc_chat_linkshare_msg) + ((ConfChatContent) msgCtx).linkShare.getLinkTitle();
            } else if (msg.protocolId == ConfChatMessageId.SystemNotify.getValue()) { // 系统消息通知
                ConfSystemNotifyContent content = (ConfSystemNotifyContent) msg.getContent();
                String name = getUserName(msg.from.userID);
                int accountId1 = SessionManager3.getInstance().getUserId();
                // Only one notice is shown, in priority order: deleted rooms, disabled rooms,
                // deleted equipment, disabled equipment.
                if (!CollectionUtil.isEmpty(content.deletedRoom)) {
                    if (accountId1 == msg.from.userID) {
                        desc = context.getString(R.string.uc_conf_system_notify_room_delete_me_desc);
                    } else {
                        desc = String.format(context.getString(R.string.uc_conf_system_notify_room_canceled), name);
                    }

                } else if (!CollectionUtil.isEmpty(content.disabledRoom)) {
                    if (accountId1 == msg.from.userID) {
                        desc = context.getString(R.string.uc_conf_system_notify_room_disable_me_desc);
                    } else {
                        desc = String.format(context.getString(R.string.uc_conf_system_notify_room_canceled), name);
                    }

                } else if (!CollectionUtil.isEmpty(content.deletedEquip)) {
                    desc = context.getString(R.string.uc_conf_system_notify_equip_delete_msg_desc);
                } else if (!CollectionUtil.isEmpty(content.disabledEquip)) {
                    desc = context.getString(R.string.uc_conf_system_notify_equip_disable_msg_desc);
                }
            } else if (msg.protocolId == ConfChatMessageId.MessageForward.getValue()) {
                desc = context.getString(R.string.chat_msg_history);
            } else if (msg.protocolId == ConfChatMessageId.RoomApproval.getValue()) {
                RoomApprovalContent roomApprovalContent = (RoomApprovalContent) msg.getContent();
                StringBuilder sb = new StringBuilder();
                boolean isMe = false;
                List<RoomInfo> roomInfoList = roomApprovalContent.roomInfoList;
                if (roomInfoList != null && !roomInfoList.isEmpty()) {
                    // Room names are joined with the "、" mark and remote-type rooms get a
                    // localized name; e.g. rooms A and B give "A、B".
                    for (int i = 0; i < roomApprovalContent.roomInfoList.size(); i++) {
                        RoomInfo roomInfo = roomApprovalContent.roomInfoList.get(i);
                        boolean isApplicant = roomInfo.applicantId == accountId;
                        if (!isMe) {
                            // isMe becomes true once any room's applicant differs from the
                            // signed-in user and then stays true for the rest of the loop.
                            isMe = !isApplicant;
                        }

                        if (i < roomApprovalContent.roomInfoList.size() - 1) {
                            String roomName = roomInfo.getRoomName();
                            if (roomName != null && ConferenceRoomInfo.isRemoteType(roomInfo.getRoomType())) {
                                roomName = ConferenceRoomInfo.localizeNameOfType(context, roomName, roomInfo.getRoomType());
                            }

                            sb.append(roomName).append("、");
                        } else {
                            String roomName = roomInfo.getRoomName();
                            if (roomName != null && ConferenceRoomInfo.isRemoteType(roomInfo.getRoomType())) {
                                roomName = ConferenceRoomInfo.localizeNameOfType(context, roomName, roomInfo.getRoomType());
                            }
                            sb.append(roomName != null ? roomName : "");
                        }
                    }
                }

                final RoomApprovalType approvalType = roomApprovalContent.type;
                if (approvalType == RoomApprovalType.Approve) {
                    // With isMe true the room list is formatted into the string; otherwise a fixed
                    // variant without room names is used.
                    desc = isMe ? context.getString(R.string.uc_room_apply_approval, sb.toString())
                            : context.getString(R.string.uc_room_apply_approval_me);
                } else if (approvalType == RoomApprovalType.Reject) {
                    desc = isMe ? context.getString(R.string.uc_room_apply_reject, sb.toString())
                            : context.getString(R.string.uc_room_apply_reject_me);
                } else if (approvalType == RoomApprovalType.Cancel) {
                    desc = isMe ? context.getString(R.string.uc_room_apply_cancle, sb.toString())
                            : context.getString(R.string.uc_room_apply_cancle_me);
                }
            } else if (msg.protocolId == ConfChatMessageId.SharedMedia.getValue()) {
                SharedMediaNotifyContent sharedMediaNotify = (SharedMediaNotifyContent) msg.getContent();
                List<SharedMediaInfo> sharedMedias = sharedMediaNotify.mediaInfos;
                if (sharedMedias != null && !sharedMedias.isEmpty()) {
                    // Only the first shared item's status decides the text; statuses other than 4,
                    // 5 and 6 leave desc null and the fallback is shown.
                    int status = sharedMedias.get(0).status;
                    if (status == 4) { // 共享失败
                        desc = context.getString(R.string.uc_conf_msg_shared_media_fail);
                    } else if (status == 5) { // 共享文件已被修改
                        desc = context.getString(R.string.uc_conf_msg_shared_media_change_fail);
                    } else if (status == 6) { // 共享出错
                        desc = context.getString(R.string.uc_conf_msg_shared_media_err);
                    }
                }
            } else if (msg.protocolId == ConfChatMessageId.WikiShare.getValue()) { // wiki分享
                // The real name is looked up directly, so a share by the viewer shows the viewer's
                // own name rather than the "you" string.
                String name = ContacterManager.getInstance().getRealName(msg.from.userID, true);
                desc = context.getString(R.string.wiki_share_title, name);
            } else if (msg.protocolId == ConfChatMessageId.WikiAlert.getValue()) { //编辑邀请
                desc = context.getString(R.string.uc_write_wiki_alert);
            }
        } else if (msgCtx instanceof ConfSummaryContent) {
            desc = getConfSummaryMsgDesc(context, msg);
        } else if (msgCtx instanceof ConfUploadContent) {
            desc = context.getString(R.string.common_file_iv_hint);
        } else if (msgCtx instanceof ConfDelDocContent) {
            ConfDelDocContent confDelDocContent = (ConfDelDocContent) msgCtx;
            // The operator id in this content is cast to int before it is compared with user ids.
            desc = getDocDelDesc(context, (int) confDelDocContent.operatorid, confDelDocContent.doc_name);
        } else if (msgCtx instanceof ReportContent) {
            desc = context.getString(R.string.uc_chat_report_msg) + ((ReportContent) msgCtx).getReportTitle();
        }

        // Same fallback as getChatMsgDesc, so unrecognised meeting messages still show the generic
        // new-message text.
        if (desc == null) {
            desc = context.getString(R.string.uc_common_new_msg_type);
        }

        return desc;
    }

    /**
     * 获取混合消息摘要
     *
     * @param mime 混合消息JSON字符串
     * @return 消息摘要
     */
    public static String getHybridDesc(String mime) {
        // Any parse error discards the partly built text and returns an empty string.
        String desc = "";
        try {
            StringBuilder sb = new StringBuilder();
            JSONArray jsonArray = new JSONArray(mime);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                // Each array item is an object with an integer type: 0 is Base64 text, 1 is an
                // image, and other types add nothing.
                int type = object.getInt("type");
                if (type == 0) { // 文本
                    String base64Value = object.getString("value");
                    byte[] bytes = Base64.decode(base64Value, Base64.DEFAULT);
                    // Decoded bytes become text using the platform default charset.
                    String value = new String(bytes);
                    sb.append(value);
                } else if (type == 1) { // 图片
                    sb.append(MyApplication.getAppContext().getString(R.string.common_image_iv_hint));
                }
            }
            // Parts are joined with no separator; e.g. a text part decoding to hi followed by an
            // image part gives hi and then the image hint.
            desc = sb.toString();
        } catch (Exception e) {
            LogUtil.warn("MessageHelper", "getDescFromHybirdContent->exception:", e);
        }
        return desc;
    }

    /**
     * 混合消息内容取title
     *
     * @param content JSON字符串
     * @return 消息摘要
     */
    public static String getHybridTitle(String content) {
        String desc = "";
        try {
            JSONObject jsonObject = new JSONObject(content);
            // A missing title key or invalid JSON throws, is logged, and leaves the empty result.
            desc = jsonObject.getString("title");
        } catch (Exception e) {
            LogUtil.warn("MessageHelper", "getDescFromHybirdContent->exception:", e);
        }
        return desc;
    }

    /**
     * 根据消息显示内容，获取HTML和注释的消息显示
     *
     * @param desc 消息显示内容
     * @return 显示内容
     */
    public static String getPlainTextDesc(String desc) {
        String text = desc;

        String htmlTitle = null;
        // Only text recognised as HTML is rendered to plain text; any literal "<br/>" left
        // afterwards becomes a newline.
        if (TextHelper.isHtmlTag(desc)) {
            htmlTitle = Html.fromHtml(desc).toString();
            text = htmlTitle.replaceAll("<br/>", "\n");
        }

        // 替换注释的消息显示
        text = CodecUtil.decode(text);
        return text;
    }

    /**
     * 解析mime信息，拼接文本与媒体摘要
     *
     * @param mime 混合文本
     * @return 消息摘要
     */
    public static String getMimeMsgDesc(String mime) {
        String desc = "";
        try {
            // The parser returns a list of parts; only TextContent and MediaContent parts add
            // text, in list order.
            List<Object> messages = MimeMessageParser.parseMime(mime);
            StringBuilder sb = new StringBuilder();
            for (Object msg : messages) {
                if (msg instanceof TextContent) {
                    String text = ((TextContent) msg).text;
                    sb.append(text);
                } else if (msg instanceof MediaContent) {
                    MediaContent mediaContent = (MediaContent) msg;
                    String mediaDesc = getMediaDesc(mediaContent);
                    // Media types getMediaDesc does not know return null and are skipped, so they
                    // add nothing.
                    if (mediaDesc != null) {
                        sb.append(mediaDesc);
                    }
                }
            }
            desc = sb.toString();
        } catch (Exception e) {
            LogUtil.warn("MessageHelper", "getDescFromMimeContent->exception:", e);
        }
        return desc;
    }

    /**
     * Maps a media type to its placeholder text; any type other than audio, image, video, meeting
     * record or live record gives null, which getMimeMsgDesc skips and getChatMsgDesc turns into
     * the generic fallback.
     */
    public static String getMediaDesc(MediaContent mediaContent) {
        String desc;
        if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeAudio.getValue()) {// 语音消息
            desc = MyApplication.getAppContext().getString(R.string.common_voice_iv_hint);
        } else if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeImage.getValue()) { // 图片消息显示文字
            desc = MyApplication.getAppContext().getString(R.string.common_image_iv_hint);
        } else if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeVideo.getValue()) { // 视频消息
            desc = MyApplication.getAppContext().getString(R.string.common_video_iv_hint);
        } else if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeMeetingRecord.getValue()) { // 会议记录消息
            desc = MyApplication.getAppContext().getString(R.string.common_meeting_record_iv_hint);
        } else if (mediaContent.getMedia_type().getValue() == ChatMediaType.MediaTypeLiveRecord.getValue()) { // 会议直播记录消息
            desc = MyApplication.getAppContext().getString(R.string.common_meeting_broadcasting_hint);
        } else {
            desc = null;
        }
        return desc;
    }

    /**
     * Gives the "you" string for the signed-in user and the contact's real name for others, or an
     * empty string when no name is known, so callers can pass the result straight to formatting.
     */
    public static String getUserName(int userId) {
        if (userId == SessionManager3.getInstance().getUserId()) {
            return MyApplication.getAppContext().getString(R.string.you);
        } else {
            String name = ContacterManager.getInstance().getRealName(userId, true);
            return name == null ? "" : name;
        }
    }

    /**
     * Same shape as getUserName but uses the "mine" string and passes false to getRealName instead
     * of true.
     */
    public static String getMineOrUserName(int userId) {
        if (userId == SessionManager3.getInstance().getUserId()) {
            return MyApplication.getAppContext().getString(R.string.mine);
        } else {
            String name = ContacterManager.getInstance().getRealName(userId, false);
            return name == null ? "" : name;
        }
    }

    /**
     * Builds a separator-joined list of names with at most maxCount shown and an overflow mark
     * carrying the total count. The viewer is always listed first as "you" unless the viewer is
     * the operator. With operatorTrace false the operator is left out. Example: ids me, 2, 3, 4,
     * 5, operator 9, max 3 gives you, name2, name3 and then the mark with 5.
     */
    private static String getMemberNames(final Context context, final Collection<Integer> memberIds, final int myId, final int operatorId, final int maxCount, final boolean operatorTrace) {
        StringBuilder sb = new StringBuilder();
        final String splitMark = context.getString(R.string.common_separatrix_mark);
        int count = memberIds.size();
        int shownCount = 0;
        // The viewer is placed first before the loop; the loop skips the viewer's id so it is not
        // added twice.
        if (memberIds.contains(myId)) {
            if (myId != operatorId) {
                sb.append(context.getString(R.string.you));
                shownCount++;
            } else { //自己是操作者，不展示自己，展示个数减1
                // When the viewer is the operator, the total shown in the overflow mark is reduced
                // by one because the viewer is not listed.
                count--;
            }
        }

        for (Integer memberId : memberIds) {
            if (memberId == operatorId && !operatorTrace) {
                continue;
            }
            // The limit is checked before a name is added; a maxCount of 0 or less means no limit.
            if (maxCount > 0 && shownCount >= maxCount) {
                sb.append(context.getString(R.string.common_morethan_maxcount_mark, count));
                break;
            }

            if (memberId == myId) { // 过滤自己
                continue;
            }

            if (sb.length() > 0) {
                sb.append(splitMark);
            }

            String realName = ContacterManager.getInstance().getRealName(memberId, true);
            if (!TextUtils.isEmpty(realName)) {
                sb.append(realName);
            } else { //missing member contacter cache
                // A member whose name is not cached still takes a slot, written as a single space,
                // and the miss is logged.
                sb.append(' ');
                final String errTag = "MessageHelper";
                final String errMsg = "getContentDesc->realName of memberId = %d is null";
                LogUtil.e(errTag, errMsg, memberId);
            }
            shownCount++;
        }
        return sb.toString();
    }

    /**
     * Turns the group member records into ids and lists them with operatorTrace false, so the
     * operator is never named in the list.
     */
    private static String getMemberNamesDesc(Context context, List<GroupMemberInfo> memberInfoList, int userId, final int operatorId, int maxCount) {
        List<Integer> memberIds = MessageUtil.getMemberIdList(memberInfoList);
        String memberNamesDesc = getMemberNames(context, memberIds, userId, operatorId, maxCount, false);
        return memberNamesDesc;
    }

    /**
     * Returns the same fixed reminder text for every message; msg is not read.
     */
    public static String getGroupRemindMsgDesc(Context context, Message msg) {
        String chat_group_remind_msg = context.getString(R.string.chat_group_remind_msg);
        return chat_group_remind_msg;
    }

    /**
     * Describes a call from a stranger by protocolId; rejected calls and unknown ids return null.
     */
    public static String getAudioChatMsgDesc(Context context, Message msg) {
        String desc = null;
        final int accountId = SessionManager3.getInstance().getUserId();
        if (msg.protocolId == AudioCallMessageId.AudioRecentCall.getValue()) {
            Object content = msg.content;
            int duration = 0;
            if (content != null) {
                // A missing body is logged and the record text is shown with a zero duration
                // instead.
                AudioRecentCallContent audioCallContent = (AudioRecentCallContent) msg.content;
                duration = audioCallContent.duration;
            } else { // 异常消息记录
                LogUtil.e("MessageHelper", "getAudioChatMsgDesc->content is null, msg:%s", msg);
            }

            desc = context.getString(R.string.chat_audio_record_msg, DateTimeUtil.formatDuration(duration));
        } else if (msg.protocolId == AudioCallMessageId.AudioBlockCall.getValue()) { // 未接来电
            // When the viewer placed the call it is described as not connected; otherwise as a
            // missed call.
            if (msg.from.userID == accountId) { // 未接通
                desc = context.getString(R.string.chat_audio_notconnect_msg);
            } else {
                desc = context.getString(R.string.chat_audio_miss_msg);
            }
        } else if (msg.protocolId == AudioCallMessageId.AudioRejectCall.getValue()) {
            // 拒接消息无摘要
        }
        return desc;
    }

    public static TaskNotification getTaskNotification(Message msg) {
        Object msgCtx = msg.content;
        TaskNotification notification = null;
        if (msgCtx instanceof TodoContent) {
            TodoContent content = (TodoContent) msgCtx;
            TudouRouter router = ARouter.getInstance().navigation(TudouRouter.class);
            if (router != null) {
                notification = router.getTaskByNotify(content.content);
            } else {
                LogUtil.warn("MessageHelper", "TudouRouter模块不存在，getNotifyContent接口调用失败");
            }
        }
        return notification;
    }

    private static TaskNotificationActionType getTaskActionType(final short type) {
        TaskNotificationActionType ret;
        if (type == MessageType.TodoTaskCreate.getValue()) { // 新任务
            ret = TaskNotificationActionType.NEW;
        } else if (type == MessageType.TodoTaskUpName.getValue()) { // 更新标题
            ret = TaskNotificationActionType.NAME_CHANGE;
        } else if (type == MessageType.TodoTaskUpDeadline.getValue()) { // 更新截止时间
            ret = TaskNotificationActionType.DEADLINE_CHANGE;
        } else if (type == MessageType.TodoTaskUpdate.getValue()) { // 针对一次发送多个字段更新场景
            ret = TaskNotificationActionType.MULTI_CHANGE;
        } else if (type == MessageType.TodoTaskUpExecutor.getValue()) { // 更新执行人
            ret = TaskNotificationActionType.EXECUTOR_CHANGE;
        } else if (type == MessageType.TodoTaskDel.getValue()) { // 删除任务
            ret = TaskNotificationActionType.DELETE;
        } else {
            ret = TaskNotificationActionType.NOT_SUPPORT;
        }
        return ret;
    }

    /**
     * Returns one long key for a meeting message: the event id in the high 32 bits and the start
     * time in the low 32 bits, or 0 for a null message or content.
     */
    public static long getConfId(Message msg) {
        long ret = 0;
        if (msg != null) {
            final Object ctx = msg.content;
            if (ctx != null) {
                long eventId = 0;
                int startTime = 0;
                String icalendar = "";
                if (ctx instanceof IQInviteContent) {
                    eventId = ((IQInviteContent) ctx).eventId;
                    icalendar = ((IQInviteContent) ctx).icalendar;
                    startTime = ((IQInviteContent) ctx).startTime;
                } else if (ctx instanceof IQReceiveContent) {
                    eventId = ((IQReceiveContent) ctx).eventId;
                    icalendar = ((IQReceiveContent) ctx).icalendar;
                    startTime = ((IQReceiveContent) ctx).startTime;
                } else if (ctx instanceof IQRejectContent) {
                    eventId = ((IQRejectContent) ctx).eventId;
                    icalendar = ((IQRejectContent) ctx).icalendar;
                    startTime = ((IQRejectContent) ctx).startTime;
                } else if (ctx instanceof ConfAlertContent) {
                    eventId = ((ConfAlertContent) ctx).eventId;
                    icalendar = ((ConfAlertContent) ctx).icalendar;
                    startTime = ((ConfAlertContent) ctx).startTime;
                } else if (ctx instanceof ConfCancelContent) {
                    eventId = ((ConfCancelContent) ctx).eventId;
                    icalendar = ((ConfCancelContent) ctx).icalendar;
                    startTime = ((ConfCancelContent) ctx).startTime;
                } else if (ctx instanceof ConfChatContent) {
                    // Chat, upload, document-delete and report contents carry only an event id, so
                    // their start time stays 0.
                    eventId = ((ConfChatContent) ctx).eventId;
                } else if (ctx instanceof ConfSummaryContent) {
                    eventId = ((ConfSummaryContent) ctx).eventId;
                    startTime = ((ConfSummaryContent) ctx).startTime;
                } else if (ctx instanceof ConfUploadContent) {
                    eventId = ((ConfUploadContent) ctx).eventId;
                } else if (ctx instanceof ConfDelDocContent) {
                    eventId = ((ConfDelDocContent) ctx).eventId;
                } else if (ctx instanceof ReportContent) {
                    eventId = ((ReportContent) ctx).eventId;
                } else if (ctx instanceof byte[] && recursionDepth == 0) {
                    recursionDepth++;
                    byte[] blob = (byte[]) ctx;
                    // The sub-message copies the routing and protocol fields so that
                    // MessageContentParser can choose the content class for it.
                    Message subMsg = new Message();
                    subMsg.appId = msg.appId;
                    subMsg.protocolType = msg.protocolType;
                    subMsg.protocolId = msg.protocolId;
                    subMsg.from = msg.from;
                    subMsg.to = msg.to;
                    UcMessageBody deSerializedMessage = new UcMessageBody();
                    boolean wrapped = MessageCodec.deserialize(deSerializedMessage, blob);
                    if (wrapped) {
                        // Meeting chat bodies read the event id straight from the decoded
                        // confChat; any other app is parsed into the sub-message and handled by a
                        // recursive call.
                        if (msg.appId == AppId.AppMeeting.getValue() && msg.protocolType == ConfMessageType.ConfChatMsg.getValue()) {
                            ConfChatContent confChatContent = deSerializedMessage.confChat;
                            if (confChatContent != null) {
                                eventId = confChatContent.eventId;
                            }
                        } else {
                            MessageContentParser.parseContent(subMsg, deSerializedMessage, blob);
                            // The recursive call resets recursionDepth to 0 itself before it
                            // returns its result.
                            return getConfId(subMsg);
                        }
                    }
                }

                // Reset on every non-recursive exit, including a failed deserialize, so the next
                // call may unwrap again.
                recursionDepth = 0;
                // When the content gave no event id, the id is taken from the conference parsed
                // out of the iCalendar text, if any.
                if (eventId == 0 && icalendar != "") {
                    Conference conference = CalendarSync.parseConference(icalendar);
                    if (conference != null) {
                        eventId = conference.eventId;
                    }
                }
                if (eventId == 0) {
                    LogUtil.warn("MessageHelper", "getConfIdFromMsg->exception: %s", msg.toString());
                }
                int iStartTime = 0;
                // A zero or negative start time is stored as 0 in the low bits.
                if (startTime > 0) {
                    iStartTime = startTime;
                }
                // Example: event id 7 and start time 100 give 7 × 4294967296 + 100 = 30064771172.
                ret = (eventId << 32) | (iStartTime);
            }
        }
        return ret;
    }

    /**
     * When the viewer sent the share notice, the other party is the recipient; otherwise it is the
     * sender. That party's name is formatted into the chosen string. Unknown protocol ids return
     * null.
     */
    public static String getConfShareMsgDesc(Context context, Message msg) {
        final int accountId = SessionManager3.getInstance().getUserId();
        boolean bMe = accountId == msg.from.userID;
        String userName = getUserName(bMe ? msg.to.userID : msg.from.userID);
        if (msg.protocolId == ConfShareMessageId.ConfShareCreate.getValue()) {
            // Only create and cancel have separate grantor and grantee strings chosen by who sent
            // the message; the other cases use one fixed string each.
            return String.format(context.getString(bMe ? R.string.msg_confshare_grantor_create_msg : R.string.msg_confshare_grantee_create_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareCancel.getValue()) {
            return String.format(context.getString(bMe ? R.string.msg_confshare_grantor_cancel_msg : R.string.msg_confshare_grantee_cancel_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGrantorDisable.getValue()) {
            return String.format(context.getString(R.string.msg_confshare_grantor_disable_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGranteeDisable.getValue()) {
            return String.format(context.getString(R.string.msg_confshare_grantee_disable_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGrantorLeave.getValue()) {
            return String.format(context.getString(R.string.msg_confshare_grantor_leave_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGranteeLeave.getValue()) {
            return String.format(context.getString(R.string.msg_confshare_grantee_leave_msg), userName);
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGranteeTransfer.getValue()) {
            return String.format(context.getString(R.string.msg_confshare_grantee_transfer_msg), userName);
        }

        return null;
    }

    /**
     * Both callers in this class reach it only after an instanceof ConfSummaryContent check, which
     * the cast below relies on; protocol ids other than create and update give the generic
     * new-message text.
     */
    public static String getConfSummaryMsgDesc(Context context, Message msg) {
        final int accountId = SessionManager3.getInstance().getUserId();
        final int operatorId = ((ConfSummaryContent) msg.content).operatorid;
        if (msg.protocolId == ConfSummaryMessageId.SummaryCreate.getValue()) {
            if (operatorId == accountId) {
                return context.getString(R.string.conf_summary_own_create_notice);
            } else {
                return context.getString(R.string.conf_summary_create_notice, getUserName(operatorId));
            }
        } else if (msg.protocolId == ConfSummaryMessageId.SummaryUpdate.getValue()) {
            if (operatorId == accountId) {
                return context.getString(R.string.conf_summary_own_update_notice);
            } else {
                return context.getString(R.string.conf_summary_update_notice, getUserName(operatorId));
            }
        }
        return context.getString(R.string.uc_common_new_msg_type);
    }

    /**
     * The operator appears as the "you" string when it is the signed-in user, and is followed by
     * the document name in the delete notice.
     */
    private static String getDocDelDesc(Context context, int operatorId, String docName) {
        String operatorName = (SessionManager3.getInstance().getUserId() == operatorId) ? context.getString(R.string.you) : getUserName(operatorId);
        return context.getString(R.string.chat_doc_del_desc, operatorName, docName);
    }

    /**
     * Returns the title from a note share's JSON content; other wiki messages, other content
     * classes or unparsable JSON give an empty string.
     */
    public static String getWikiMsgDesc(Message message) {
        Object ctx = message.content;
        String result = "";
        if (ctx instanceof WikiContent) {
            WikiContent wikiContent = (WikiContent) ctx;
            if (message.protocolId == MessageType.WikiNoteShare.getValue()) {
                try {
                    JSONObject jsonObject = new JSONObject(wikiContent.content);
                    String title = jsonObject.optString("title", "");
                    result = title;
                } catch (Exception e) {
                    LogUtil.d("MessageHelper", "getWikiMsgDesc -> e: ", e);
                }
            }
        }
        return result;
    }

    /**
     * Delegates to the message's own session id.
     */
    public static long getChatSessionId(Message msg) {
        return msg.getChatSessionId();
    }
}
