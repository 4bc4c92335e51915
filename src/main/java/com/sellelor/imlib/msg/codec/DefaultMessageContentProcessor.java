/*
 * Converts between an IMMessage and the Thrift UcMessageBody in both directions, exposed as a
 * single shared MessageCodec instance. parseContent chooses one of four private parsers by
 * message.protocolType. Each parser matches message.protocolId against its own id enum, copies the
 * matching body field into message.content, records related user ids in message.fieldIds and the
 * Thrift field id in contentFieldId, and in many branches sets message.valid. packContent runs the
 * same type-then-id dispatch in reverse: it casts message.content to the expected Thrift struct
 * and sets it on a new UcMessageBody. The class keeps no state between calls, so all output lands
 * in the passed message or the returned body.
 */
package com.sellelor.imlib.msg.codec;

import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.common.baselib_tmp.util.StringUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.CodeDelContent;
import com.sellelor.imlib.thrift.CommentCreateContent;
import com.sellelor.imlib.thrift.CommentDelContent;
import com.sellelor.imlib.thrift.CustomContent;
import com.sellelor.imlib.thrift.DiscussionClose;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.DocumentDelContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.GroupCreateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MemberRoleUpdateContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.UcMessageBody;

import java.util.Collection;

/**
 * Default message content processor.
 */
public class DefaultMessageContentProcessor implements MessageCodec {

    /**
     * Log tag passed to every LogUtil.w call in this class, so all warnings from the parsers and
     * packers share one tag.
     */
    private static final String TAG = "l";

    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call, so
     * every caller gets the same instance without explicit locking and nothing is built before it
     * is needed.
     */
    private static class SingletonHolder {
        public static final DefaultMessageContentProcessor INSTANCE = new DefaultMessageContentProcessor();
    }

    /**
     * Private so that getInstance is the only way to obtain the codec; the class has no fields to
     * set up.
     */
    private DefaultMessageContentProcessor() {
    }

    /**
     * Returns the instance held by SingletonHolder, creating it on the first call by triggering
     * that class's initialization.
     */
    public static DefaultMessageContentProcessor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Dispatches on protocolType first because each chat type reads protocolId through a different
     * enum. NormalChat uses ChatMessageId, DiscussionChat uses GroupMessageId, GroupChat uses
     * ClusterMessageId and CloudFileChat uses CloudFileMessageId. The same integer id can
     * therefore mean different content depending on the type. Preconditions: message and body are
     * non-null, and message.from and message.to are set wherever a branch reads userID from them.
     */
    @Override
    public void parseContent(IMMessage message, UcMessageBody body, byte[] source) {
        if (message.protocolType == ChatMessageType.NormalChat.getValue()) {
            parseSingleChatContent(message, body, source);

        } else if (message.protocolType == ChatMessageType.DiscussionChat.getValue()) {
            parseDiscussionContent(message, body, source);

        } else if (message.protocolType == ChatMessageType.GroupChat.getValue()) {
            parseGroupContent(message, body, source);

        } else if (message.protocolType == ChatMessageType.CloudFileChat.getValue()) {
            parseCloudFileContent(message, body, source);
        } else {
            // An unknown chat type is logged and marked invalid, while content, fieldIds and
            // contentFieldId are left as they were. This differs from an unknown protocolId inside
            // a known type, where the parsers keep the message valid and store the raw bytes.
            LogUtil.w(TAG, "parseContent->Unknown msg protocoltype: %s", message);
            message.valid = false;
        }
    }

    /**
     * One-to-one chat parser. The first matching protocolId wins, so if two ChatMessageId entries
     * ever shared a value, the later branch would be unreachable. Content-bearing branches put
     * both sender and receiver ids into fieldIds, while the event-style branches from
     * CloudFileCreate onward record only the sender.
     */
    private void parseSingleChatContent(IMMessage message, UcMessageBody body, byte[] source) {
        // Text, emoji and media branches never assign valid, so the flag keeps whatever value the
        // caller set before parsing.
        if (message.protocolId == ChatMessageId.TextContent.getValue()) {
            message.content = body.getText();
            // Worked example: a text from user 1001 to user 2002 gives fieldIds {1001, 2002}, and
            // contentFieldId becomes the Thrift field id of TEXT. That id lets later code know
            // which union member content came from.
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();

        } else if (message.protocolId == ChatMessageId.EmojiContent.getValue()) {
            message.content = body.getEmoji();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();
        } else if (message.protocolId == ChatMessageId.MediaContent.getValue()) {
            message.content = body.getMedia();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();

        } else if (message.protocolId == ChatMessageId.DocumentSend.getValue()) {
            message.content = body.getDocSend();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.DOC_SEND.getThriftFieldId();

        } else if (message.protocolId == ChatMessageId.DocumentForward.getValue()) {
            // A forwarded document reuses the DOC_SEND body field and field id, so after parsing a
            // forward looks the same as a send except for protocolId.
            message.content = body.getDocSend();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.DOC_SEND.getThriftFieldId();
        } else if (message.protocolId == ChatMessageId.DocumentDel.getValue()) {
            // Document delete, unlike the plain content branches above, forces valid to true.
            message.content = body.getDocDel();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.DOC_DEL.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == ChatMessageId.CodeCreate.getValue()) {
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.CodeForward.getValue()) {
            // A code forward is read from the CODE_CREATE field, just as a document forward is
            // read from DOC_SEND.
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.CodeDel.getValue()) {
            message.content = body.getCodeDel();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_DEL.getThriftFieldId();
            // Code deletions are parsed fully but flagged invalid. The same rule holds for CodeDel
            // in the discussion and group parsers.
            message.valid = false;

        } else if (message.protocolId == ChatMessageId.CloudFileCreate.getValue()) {
            message.content = body.getCloudFile();
            // From here on, single-chat event branches store only the sender id in fieldIds and
            // force valid to true.
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.RevocationMsg.getValue()) {
            // Single chat parses revocations, but packSingleChatContent has no RevocationMsg
            // branch. Packing such a message returns null.
            message.content = body.getRevocation();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REVOCATION.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.LinkShareContent.getValue()) {
            message.content = body.getLinkShare();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.ReportContent.getValue()) {
            message.content = body.getReport();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.MessageForward.getValue()) {
            message.content = body.getMessageForward();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MESSAGE_FORWARD.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ChatMessageId.CustomContent.getValue()) {
            message.content = body.getCustomContent();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CUSTOM_CONTENT.getThriftFieldId();
            message.valid = true;
        } else {
            // Fallback for an id not listed above. The message stays valid and content becomes the
            // raw source bytes instead of a Thrift struct. fieldIds and contentFieldId are not
            // touched, so they keep any earlier values. Code reading content must check its type
            // before casting.
            LogUtil.w(TAG, "parseSingleChatContent->Unknown msg protocoltype: %s", message);
            message.valid = true;
            message.content = source;
        }
    }

    /**
     * Cloud-file chat parser, keyed by CloudFileMessageId. It mirrors the discussion parser but
     * forces valid to true on membership events, and it adds the CloudFileUpdate, Rename, Move,
     * Del and MemberRoleUpdate ids. All of these except MemberRoleUpdate use the CLOUD_FILE field.
     */
    private void parseCloudFileContent(IMMessage message, UcMessageBody body, byte[] source) {
        if (message.protocolId == CloudFileMessageId.TextContent.getValue()) {
            message.content = body.getText();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();

        } else if (message.protocolId == CloudFileMessageId.EmojiContent.getValue()) {
            message.content = body.getEmoji();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();

        } else if (message.protocolId == CloudFileMessageId.MediaContent.getValue()) {
            message.content = body.getMedia();
            // Media here records both sender and receiver ids, while text and emoji in this parser
            // record only the sender.
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();

        } else if (message.protocolId == CloudFileMessageId.DiscussionCreate.getValue()) {
            message.content = body.getGroupCreate();
            // fieldIds come from the created group's member list via MessageUtil.getMemberIds, and
            // the sender is not added here. The body must carry the group-create field, because
            // reading memberList from a missing struct throws NullPointerException.
            message.fieldIds = MessageUtil.getMemberIds(body.getGroupCreate().memberList);
            message.contentFieldId = UcMessageBody._Fields.GROUP_CREATE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.DisMemberAdd.getValue()) {
            message.content = body.getGroupAdd();
            // For member additions, the new members' ids are combined with the sender id by
            // StringUtil.add, so the ids of the person adding are kept alongside those added.
            message.fieldIds = StringUtil.add(MessageUtil.getMemberIds(body.getGroupAdd().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_ADD.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.DisMemberDel.getValue()) {
            message.content = body.getGroupDel();
            // Member removal and name update record only the sender, even though other users are
            // affected.
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_DEL.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.DisNameUpdate.getValue()) {
            message.content = body.getGroupUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_UPDATE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.MsgNotifyUpdate.getValue()) {
            // Notification-setting updates are parsed but always marked invalid, in every parser
            // that handles MsgNotifyUpdate.
            message.content = body.getMsgNotify();
            message.valid = false;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MSG_NOTIFY.getThriftFieldId();
        } else if (message.protocolId == CloudFileMessageId.DiscussionClose.getValue()) {
            message.content = body.getGroupClose();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_CLOSE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.DisMemberKick.getValue()) {
            message.content = body.getGroupKick();
            // memberList is cast to a raw Collection before MessageUtil.toIntArray, then the
            // sender is combined in by StringUtil.add. Worked example: user 3 kicking users 7 and
            // 9 yields the ids 7 and 9 together with 3. The body must hold the group-kick field.
            message.fieldIds = StringUtil.add(MessageUtil.toIntArray((Collection) body.getGroupKick().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_KICK.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.CommentCreate.getValue()) {
            message.content = body.getCommentCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_CREATE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CommentDel.getValue()) {
            // Comment deletions are flagged invalid here as in the other parsers, while comment
            // creations stay valid.
            message.content = body.getCommentDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_DEL.getThriftFieldId();
            message.valid = false;

        } else if (message.protocolId == CloudFileMessageId.DisAvatarUpdate.getValue()) {
            message.content = body.getGroupAvatarUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_AVATAR_UPDATE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CloudFileCreate.getValue()) {
            // The five cloud-file ids from Create to Del all read the same CLOUD_FILE field, so
            // after parsing only protocolId tells a create from a rename, move or delete.
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CloudFileUpdate.getValue()) {
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CloudFileRename.getValue()) {
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CloudFileMove.getValue()) {
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.CloudFileDel.getValue()) {
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == CloudFileMessageId.MemberRoleUpdate.getValue()) {
            message.content = body.getMemberRole();
            // fieldIds are the keys of the role map, in the map's iteration order, and the sender
            // is not included. Worked example: roles for users 5 and 8 give the ids 5 and 8. The
            // role map must be present, because keySet() is called on it.
            message.fieldIds = MessageUtil.toIntArray(body.getMemberRole().getRoleMap().keySet());
            message.contentFieldId = UcMessageBody._Fields.MEMBER_ROLE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.RevocationMsg.getValue()) {
            // Cloud-file revocations are parsed, but packCloudFileContent has no RevocationMsg
            // branch and returns null for them.
            message.content = body.getRevocation();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REVOCATION.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.LinkShareContent.getValue()) {
            message.content = body.getLinkShare();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.ReportContent.getValue()) {
            message.content = body.getReport();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == CloudFileMessageId.MessageForward.getValue()) {
            message.content = body.getMessageForward();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MESSAGE_FORWARD.getThriftFieldId();
            message.valid = true;
        } else {
            // Same fallback as the other parsers: the message stays valid and content holds the
            // raw bytes.
            LogUtil.w(TAG, "parseDiscussionChatContent->Unknown msg type %s", message);
            message.valid = true;
            message.content = source;
        }
    }

    /**
     * Discussion chat parser, keyed by GroupMessageId. Unlike the cloud-file parser, its create,
     * add, remove and rename branches leave valid unchanged. It also handles DiscussionTop,
     * SummaryCreate and AlertRuleUpdate, which the cloud-file parser does not.
     */
    private void parseDiscussionContent(IMMessage message, UcMessageBody body, byte[] source) {
        if (message.protocolId == GroupMessageId.TextContent.getValue()) {
            message.content = body.getText();
            // As in the other multi-user parsers, text and emoji record only the sender id, not
            // message.to.
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.EmojiContent.getValue()) {
            message.content = body.getEmoji();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.MediaContent.getValue()) {
            message.content = body.getMedia();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DiscussionCreate.getValue()) {
            message.content = body.getGroupCreate();
            message.fieldIds = MessageUtil.getMemberIds(body.getGroupCreate().memberList);
            // No valid assignment here or in the next three branches, so membership and rename
            // events keep the caller's flag in this parser.
            message.contentFieldId = UcMessageBody._Fields.GROUP_CREATE.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DisMemberAdd.getValue()) {
            message.content = body.getGroupAdd();
            message.fieldIds = StringUtil.add(MessageUtil.getMemberIds(body.getGroupAdd().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_ADD.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DisMemberDel.getValue()) {
            message.content = body.getGroupDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_DEL.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DisNameUpdate.getValue()) {
            message.content = body.getGroupUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_UPDATE.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DiscussionTop.getValue()) {
            // Pin-to-top events are parsed and kept but marked invalid. packDiscussionContent has
            // no DiscussionTop branch.
            message.content = body.getGroupTop();
            message.fieldIds = new int[]{message.from.userID};
            message.valid = false;
            message.contentFieldId = UcMessageBody._Fields.GROUP_TOP.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.SummaryCreate.getValue()) {
            // Summary creation forces valid to true. Its body field is shared with DocumentForward
            // further down.
            message.content = body.getSummaryCreate();
            message.valid = true;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.MsgNotifyUpdate.getValue()) {
            message.content = body.getMsgNotify();
            message.valid = false;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MSG_NOTIFY.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.AlertRuleUpdate.getValue()) {
            // Alert-rule updates are handled only in this parser. They are marked invalid, and the
            // packers have no matching branch.
            message.content = body.getAlertRule();
            message.valid = false;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.ALERT_RULE.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DiscussionClose.getValue()) {
            message.content = body.getGroupClose();
            message.valid = true;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_CLOSE.getThriftFieldId();

        } else if (message.protocolId == GroupMessageId.DisMemberKick.getValue()) {
            message.content = body.getGroupKick();
            // Same kick handling as in the cloud-file parser: kicked member ids combined with the
            // sender id by StringUtil.add.
            message.fieldIds = StringUtil.add(MessageUtil.toIntArray((Collection) body.getGroupKick().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_KICK.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == GroupMessageId.DocumentForward.getValue()) {
            // Unlike single chat, a discussion document forward reads the SUMMARY_CREATE field,
            // not DOC_SEND. The packer makes the matching choice, so a forward round-trips through
            // setSummaryCreate.
            message.content = body.getSummaryCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.DocumentDel.getValue()) {
            // Document deletion uses the same DOC_DEL field in every chat type that handles it.
            message.content = body.getDocDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.DOC_DEL.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.CodeCreate.getValue()) {
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.CodeForward.getValue()) {
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.CodeDel.getValue()) {
            message.content = body.getCodeDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_DEL.getThriftFieldId();
            message.valid = false;

        } else if (message.protocolId == GroupMessageId.CommentCreate.getValue()) {
            message.content = body.getCommentCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.CommentDel.getValue()) {
            message.content = body.getCommentDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_DEL.getThriftFieldId();
            // Comment deletions are flagged invalid, the same as code deletions above.
            message.valid = false;

        } else if (message.protocolId == GroupMessageId.DisAvatarUpdate.getValue()) {
            // Avatar updates are parsed and forced valid, but packDiscussionContent has no
            // DisAvatarUpdate branch, so packing one returns null.
            message.content = body.getGroupAvatarUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_AVATAR_UPDATE.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == GroupMessageId.CloudFileCreate.getValue()) {
            // A cloud file shared into a discussion uses the CLOUD_FILE field, the same one the
            // cloud-file chat type uses.
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.RevocationMsg.getValue()) {
            message.content = body.getRevocation();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REVOCATION.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.LinkShareContent.getValue()) {
            message.content = body.getLinkShare();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.ReportContent.getValue()) {
            message.content = body.getReport();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == GroupMessageId.MessageForward.getValue()) {
            message.content = body.getMessageForward();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MESSAGE_FORWARD.getThriftFieldId();
            message.valid = true;
        } else {
            LogUtil.w(TAG, "parseDiscussionChatContent->Unknown msg type %s", message);
            message.valid = true;
            message.content = source;
        }
    }

    /**
     * Group chat parser, keyed by ClusterMessageId. It follows the discussion parser branch for
     * branch and adds OwnerTransfer and DisStateUpdate. Create, add, remove, rename and avatar
     * updates again leave valid untouched.
     */
    private void parseGroupContent(IMMessage message, UcMessageBody body, byte[] source) {
        // Every branch that reads message.from or message.to assumes both are non-null, whichever
        // protocolId arrives.
        if (message.protocolId == ClusterMessageId.TextContent.getValue()) {
            message.content = body.getText();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.EmojiContent.getValue()) {
            message.content = body.getEmoji();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.MediaContent.getValue()) {
            message.content = body.getMedia();
            message.fieldIds = new int[]{message.from.userID, message.to.userID};
            message.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DiscussionCreate.getValue()) {
            message.content = body.getGroupCreate();
            // Group creation takes its ids from the member list alone, the same as in the other
            // two multi-user parsers.
            message.fieldIds = MessageUtil.getMemberIds(body.getGroupCreate().memberList);
            message.contentFieldId = UcMessageBody._Fields.GROUP_CREATE.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DisMemberAdd.getValue()) {
            message.content = body.getGroupAdd();
            message.fieldIds = StringUtil.add(MessageUtil.getMemberIds(body.getGroupAdd().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_ADD.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DisMemberDel.getValue()) {
            message.content = body.getGroupDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_DEL.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DisNameUpdate.getValue()) {
            message.content = body.getGroupUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_UPDATE.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DisAvatarUpdate.getValue()) {
            // In this parser avatar updates do not set valid, while the discussion and cloud-file
            // parsers force it to true.
            message.content = body.getGroupAvatarUpdate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_AVATAR_UPDATE.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DiscussionTop.getValue()) {
            message.content = body.getGroupTop();
            message.fieldIds = new int[]{message.from.userID};
            // Pinned-group events are kept but flagged invalid, as in the discussion parser.
            message.valid = false;
            message.contentFieldId = UcMessageBody._Fields.GROUP_TOP.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.SummaryCreate.getValue()) {
            message.content = body.getSummaryCreate();
            message.valid = true;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.MsgNotifyUpdate.getValue()) {
            message.content = body.getMsgNotify();
            message.valid = false;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MSG_NOTIFY.getThriftFieldId();

        } else if (message.protocolId == ClusterMessageId.DisMemberKick.getValue()) {
            message.content = body.getGroupKick();
            // Kick branch: kicked ids plus the sender id, with valid forced to true.
            message.fieldIds = StringUtil.add(MessageUtil.toIntArray((Collection) body.getGroupKick().memberList), message.from.userID);
            message.contentFieldId = UcMessageBody._Fields.GROUP_KICK.getThriftFieldId();
            message.valid = true;

        } else if (message.protocolId == ClusterMessageId.DocumentForward.getValue()) {
            // Group document forwards also travel in SUMMARY_CREATE, matching packGroupContent.
            message.content = body.getSummaryCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.DocumentDel.getValue()) {
            message.content = body.getDocDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.DOC_DEL.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.CodeCreate.getValue()) {
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.CodeForward.getValue()) {
            message.content = body.getCodeCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.CodeDel.getValue()) {
            // Code deletion in groups is parsed and flagged invalid.
            message.content = body.getCodeDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CODE_DEL.getThriftFieldId();
            message.valid = false;
        } else if (message.protocolId == ClusterMessageId.CommentCreate.getValue()) {
            message.content = body.getCommentCreate();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_CREATE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.CommentDel.getValue()) {
            message.content = body.getCommentDel();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.COMMENT_DEL.getThriftFieldId();
            message.valid = false;
        }else if (message.protocolId == ClusterMessageId.CloudFileCreate.getValue()) {
            message.content = body.getCloudFile();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.RevocationMsg.getValue()) {
            message.content = body.getRevocation();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REVOCATION.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.DiscussionClose.getValue()) {
            // 群关闭事件消息
            message.content = body.getGroupClose();
            // Forced valid. The GROUP_CLOSE field id is shared with the discussion and cloud-file
            // close events.
            message.valid = true;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.GROUP_CLOSE.getThriftFieldId();
        } else if (message.protocolId == ClusterMessageId.OwnerTransfer.getValue()) {
            // 群主转让事件消息
            message.content = body.getOwnerTransfer();
            // OwnerTransfer appears only in this parser. packGroupContent has no branch for it, so
            // packing returns null.
            message.valid = true;
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.OWNER_TRANSFER.getThriftFieldId();
        } else if (message.protocolId == ClusterMessageId.LinkShareContent.getValue()) {
            message.content = body.getLinkShare();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.ReportContent.getValue()) {
            message.content = body.getReport();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.MessageForward.getValue()) {
            message.content = body.getMessageForward();
            message.fieldIds = new int[]{message.from.userID};
            message.contentFieldId = UcMessageBody._Fields.MESSAGE_FORWARD.getThriftFieldId();
            message.valid = true;
        } else if (message.protocolId == ClusterMessageId.DisStateUpdate.getValue()) {
            // A state update stores the raw bytes like the unknown-id fallback but is marked
            // invalid and not logged. fieldIds and contentFieldId are left unchanged.
            message.valid = false;
            message.content = source;
        } else {
            // Unknown group ids are logged, kept valid, and carry the raw source bytes as content.
            LogUtil.w(TAG, "parseGroupChatContent->Unknown msg type %s", message);
            message.valid = true;
            message.content = source;
        }
    }

    /**
     * Reverse of parseContent, with the same protocolType dispatch. It returns null for an unknown
     * chat type and, through the packers, for any protocolId without a pack branch. Callers must
     * handle a null body.
     */
    @Override
    public UcMessageBody packContent(IMMessage message) {
        if (message.protocolType == ChatMessageType.NormalChat.getValue()) {
            return packSingleChatContent(message);

        } else if (message.protocolType == ChatMessageType.DiscussionChat.getValue()) {
            return packDiscussionContent(message);

        } else if (message.protocolType == ChatMessageType.GroupChat.getValue()) {
            return packGroupContent(message);

        } else if (message.protocolType == ChatMessageType.CloudFileChat.getValue()) {
            return packCloudFileContent(message);
        } else {
            // Unlike parseContent, nothing on the message is changed here; only the warning and a
            // null result signal failure.
            LogUtil.w(TAG, "packContent->Unknown msg type %s", message);
            return null;
        }
    }

    /**
     * 打包单聊消息内容
     */
    private UcMessageBody packSingleChatContent(IMMessage message) {
        // A new body per call, so repeated packing never shares state. Exactly one union field is
        // set per recognized id.
        UcMessageBody contentMsg = new UcMessageBody();
        if (message.protocolId == ChatMessageId.TextContent.getValue()) {
            // Each cast assumes content holds the struct that parsing would produce for this id.
            // If content is the raw byte array left by an unknown-id parse, the cast throws
            // ClassCastException.
            contentMsg.setText((TextContent) message.content);

        } else if (message.protocolId == ChatMessageId.EmojiContent.getValue()) {
            contentMsg.setEmoji((EmojiContent) message.content);

        } else if (message.protocolId == ChatMessageId.MediaContent.getValue()) {
            contentMsg.setMedia((MediaContent) message.content);

        } else if (message.protocolId == ChatMessageId.DocumentSend.getValue()) {
            // DocumentSend and DocumentForward both go into setDocSend, mirroring how the
            // single-chat parser reads both from DOC_SEND.
            contentMsg.setDocSend((DocumentContent) message.content);

        } else if (message.protocolId == ChatMessageId.DocumentForward.getValue()) {
            contentMsg.setDocSend((DocumentContent) message.content);

        } else if (message.protocolId == ChatMessageId.DocumentDel.getValue()) {
            contentMsg.setDocDel((DocumentDelContent) message.content);

        } else if (message.protocolId == ChatMessageId.CodeCreate.getValue()) {
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == ChatMessageId.CodeForward.getValue()) {
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == ChatMessageId.CodeDel.getValue()) {
            contentMsg.setCodeDel((CodeDelContent) message.content);
        } else if (message.protocolId == ChatMessageId.CloudFileCreate.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == ChatMessageId.LinkShareContent.getValue()) {
            contentMsg.setLinkShare((LinkShareContent) message.content);

        } else if (message.protocolId == ChatMessageId.ReportContent.getValue()) {
            contentMsg.setReport((ReportContent) message.content);

        } else if (message.protocolId == ChatMessageId.MessageForward.getValue()) {
            contentMsg.setMessageForward((MessageForwardContent) message.content);
        } else if (message.protocolId == ChatMessageId.CustomContent.getValue()) {
            contentMsg.setCustomContent((CustomContent) message.content);
        } else {
            LogUtil.w(TAG, "packSingleChatContent->unknown protocolid %s", message);
            // Ids such as RevocationMsg, which parseSingleChatContent accepts, fall through to
            // here and yield null.
            return null;
        }
        return contentMsg;
    }

    /**
     * 打包云文件聊天消息内容
     */
    private UcMessageBody packCloudFileContent(IMMessage message) {
        // Covers the cloud-file ids the parser handles, except MsgNotifyUpdate, DisAvatarUpdate
        // and RevocationMsg. For those three this method logs and returns null.
        UcMessageBody contentMsg = new UcMessageBody();
        if (message.protocolId == CloudFileMessageId.TextContent.getValue()) {
            contentMsg.setText((TextContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.EmojiContent.getValue()) {
            contentMsg.setEmoji((EmojiContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.MediaContent.getValue()) {
            contentMsg.setMedia((MediaContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.DiscussionCreate.getValue()) {
            contentMsg.setGroupCreate((GroupCreateContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.DisMemberAdd.getValue()) {
            contentMsg.setGroupAdd((GroupMemberAddContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.DisMemberDel.getValue()) {
            contentMsg.setGroupDel((GroupMemberDelContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.DisNameUpdate.getValue()) {
            contentMsg.setGroupUpdate((GroupNameUpdateContent) message.content);
        } else if (message.protocolId == CloudFileMessageId.DiscussionClose.getValue()) {
            // A close event is packed from a DiscussionClose struct in every chat type that
            // supports it.
            contentMsg.setGroupClose((DiscussionClose) message.content);
        } else if (message.protocolId == CloudFileMessageId.DisMemberKick.getValue()) {
            contentMsg.setGroupKick((GroupMemberKickContent) message.content);
        } else if (message.protocolId == CloudFileMessageId.CommentCreate.getValue()) {
            contentMsg.setCommentCreate((CommentCreateContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CommentDel.getValue()) {
            contentMsg.setCommentDel((CommentDelContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CloudFileCreate.getValue()) {
            // All five cloud-file operation ids pack the same CloudFileContent through
            // setCloudFile, so the receiver can tell them apart only by protocolId.
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CloudFileUpdate.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CloudFileRename.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CloudFileMove.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.CloudFileDel.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == CloudFileMessageId.MemberRoleUpdate.getValue()) {
            // Packs the role map as a whole. The member ids the parser derived from it are not
            // part of the body.
            contentMsg.setMemberRole((MemberRoleUpdateContent) message.content);
        } else if (message.protocolId == CloudFileMessageId.LinkShareContent.getValue()) {
            contentMsg.setLinkShare((LinkShareContent) message.content);
        } else if (message.protocolId == CloudFileMessageId.ReportContent.getValue()) {
            contentMsg.setReport((ReportContent) message.content);
        } else if (message.protocolId == CloudFileMessageId.MessageForward.getValue()) {
            contentMsg.setMessageForward((MessageForwardContent) message.content);

        } else {
            LogUtil.w(TAG, "packCloudChatContent->Unknown protocolId = %s", message);
            // Returns null without logging which branch was expected; the message itself is
            // written to the warning.
            return null;
        }
        return contentMsg;
    }

    /**
     * Discussion packer keyed by GroupMessageId. Ids the parser handles but this method skips,
     * namely DiscussionTop, MsgNotifyUpdate, AlertRuleUpdate, DisAvatarUpdate and RevocationMsg,
     * reach the else branch and return null.
     */
    private UcMessageBody packDiscussionContent(IMMessage message) {
        UcMessageBody contentMsg = new UcMessageBody();
        if (message.protocolId == GroupMessageId.TextContent.getValue()) {
            contentMsg.setText((TextContent) message.content);

        } else if (message.protocolId == GroupMessageId.EmojiContent.getValue()) {
            contentMsg.setEmoji((EmojiContent) message.content);

        } else if (message.protocolId == GroupMessageId.MediaContent.getValue()) {
            contentMsg.setMedia((MediaContent) message.content);

        } else if (message.protocolId == GroupMessageId.DiscussionCreate.getValue()) {
            contentMsg.setGroupCreate((GroupCreateContent) message.content);

        } else if (message.protocolId == GroupMessageId.DisMemberAdd.getValue()) {
            contentMsg.setGroupAdd((GroupMemberAddContent) message.content);

        } else if (message.protocolId == GroupMessageId.DisMemberDel.getValue()) {
            contentMsg.setGroupDel((GroupMemberDelContent) message.content);

        } else if (message.protocolId == GroupMessageId.DisNameUpdate.getValue()) {
            contentMsg.setGroupUpdate((GroupNameUpdateContent) message.content);

        } else if (message.protocolId == GroupMessageId.SummaryCreate.getValue()) {
            // SummaryCreate and DocumentForward both pack through setSummaryCreate, matching the
            // parser's use of SUMMARY_CREATE for both.
            contentMsg.setSummaryCreate((SummaryCreateContent) message.content);
        } else if (message.protocolId == GroupMessageId.DiscussionClose.getValue()) {
            contentMsg.setGroupClose((DiscussionClose) message.content);
        } else if (message.protocolId == GroupMessageId.DisMemberKick.getValue()) {
            contentMsg.setGroupKick((GroupMemberKickContent) message.content);
        } else if (message.protocolId == GroupMessageId.DocumentForward.getValue()) {
            contentMsg.setSummaryCreate((SummaryCreateContent) message.content);

        } else if (message.protocolId == GroupMessageId.DocumentDel.getValue()) {
            contentMsg.setDocDel((DocumentDelContent) message.content);

        } else if (message.protocolId == GroupMessageId.CodeCreate.getValue()) {
            // CodeCreate and CodeForward both pack into setCodeCreate; only protocolId tells them
            // apart on the wire.
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == GroupMessageId.CodeForward.getValue()) {
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == GroupMessageId.CodeDel.getValue()) {
            contentMsg.setCodeDel((CodeDelContent) message.content);
        } else if (message.protocolId == GroupMessageId.CommentCreate.getValue()) {
            contentMsg.setCommentCreate((CommentCreateContent) message.content);

        } else if (message.protocolId == GroupMessageId.CommentDel.getValue()) {
            contentMsg.setCommentDel((CommentDelContent) message.content);

        } else if (message.protocolId == GroupMessageId.CloudFileCreate.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == GroupMessageId.LinkShareContent.getValue()) {
            contentMsg.setLinkShare((LinkShareContent) message.content);

        } else if (message.protocolId == GroupMessageId.ReportContent.getValue()) {
            contentMsg.setReport((ReportContent) message.content);

        } else if (message.protocolId == GroupMessageId.MessageForward.getValue()) {
            contentMsg.setMessageForward((MessageForwardContent) message.content);

        } else {
            LogUtil.w(TAG, "packDisContent->Unknown protocolId = %s", message);
            // The null return flows up unchanged through packContent.
            return null;
        }
        return contentMsg;
    }

    /**
     * Group packer keyed by ClusterMessageId. It has the same branches as the discussion packer.
     * OwnerTransfer, DisStateUpdate, DiscussionTop, MsgNotifyUpdate, DisAvatarUpdate and
     * RevocationMsg have no branch here and produce null.
     */
    private UcMessageBody packGroupContent(IMMessage message) {
        UcMessageBody contentMsg = new UcMessageBody();
        if (message.protocolId == ClusterMessageId.TextContent.getValue()) {
            contentMsg.setText((TextContent) message.content);

        } else if (message.protocolId == ClusterMessageId.EmojiContent.getValue()) {
            contentMsg.setEmoji((EmojiContent) message.content);

        } else if (message.protocolId == ClusterMessageId.MediaContent.getValue()) {
            contentMsg.setMedia((MediaContent) message.content);

        } else if (message.protocolId == ClusterMessageId.DiscussionCreate.getValue()) {
            contentMsg.setGroupCreate((GroupCreateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.DisMemberAdd.getValue()) {
            contentMsg.setGroupAdd((GroupMemberAddContent) message.content);

        } else if (message.protocolId == ClusterMessageId.DisMemberDel.getValue()) {
            contentMsg.setGroupDel((GroupMemberDelContent) message.content);

        } else if (message.protocolId == ClusterMessageId.DisNameUpdate.getValue()) {
            contentMsg.setGroupUpdate((GroupNameUpdateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.SummaryCreate.getValue()) {
            contentMsg.setSummaryCreate((SummaryCreateContent) message.content);
        } else if (message.protocolId == ClusterMessageId.DiscussionClose.getValue()) {
            contentMsg.setGroupClose((DiscussionClose) message.content);
        } else if (message.protocolId == ClusterMessageId.DisMemberKick.getValue()) {
            contentMsg.setGroupKick((GroupMemberKickContent) message.content);
        } else if (message.protocolId == ClusterMessageId.DocumentForward.getValue()) {
            // Group document forwards go through setSummaryCreate, as in packDiscussionContent,
            // not setDocSend as in single chat.
            contentMsg.setSummaryCreate((SummaryCreateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.DocumentDel.getValue()) {
            contentMsg.setDocDel((DocumentDelContent) message.content);
        } else if (message.protocolId == ClusterMessageId.CodeCreate.getValue()) {
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.CodeForward.getValue()) {
            contentMsg.setCodeCreate((CodeCreateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.CodeDel.getValue()) {
            contentMsg.setCodeDel((CodeDelContent) message.content);
        }else if (message.protocolId == ClusterMessageId.CommentCreate.getValue()) {
            contentMsg.setCommentCreate((CommentCreateContent) message.content);

        } else if (message.protocolId == ClusterMessageId.CommentDel.getValue()) {
            contentMsg.setCommentDel((CommentDelContent) message.content);

        } else if (message.protocolId == ClusterMessageId.CloudFileCreate.getValue()) {
            contentMsg.setCloudFile((CloudFileContent) message.content);

        } else if (message.protocolId == ClusterMessageId.LinkShareContent.getValue()) {
            contentMsg.setLinkShare((LinkShareContent) message.content);

        } else if (message.protocolId == ClusterMessageId.ReportContent.getValue()) {
            contentMsg.setReport((ReportContent) message.content);

        } else if (message.protocolId == ClusterMessageId.MessageForward.getValue()) {
            contentMsg.setMessageForward((MessageForwardContent) message.content);
        }else {
            LogUtil.w(TAG, "packDisContent->Unknown protocolId = %s", message);
            // An unrecognized group id ends here with a null result for packContent's caller.
            return null;
        }
        // Reached only after one branch has set exactly one field on the body.
        return contentMsg;
    }
}
