/*
 * Serializable in-memory form of one IM message: header values copied from the wire head, parsed
 * content, and local display and sync flags. A new message starts with all four control-priority
 * bits set and channel 0. Helpers pack two user ids into a session id, compare the sender with the
 * ImSession user, and test the group bit of pri. getContent unwraps a ConfChatContent to the
 * member that matches protocolId.
 */
package com.sellelor.imlib.msg;

import app.im.context.UccConfig;
import app.im.session.ImSession;
import app.im.session.ImUser;

import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChannelPriType;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ControlPriType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.PriType;

import java.io.Serializable;
import java.util.List;

public class IMMessage implements Serializable {
    public int id;
    public short version;
    public byte pri;
    public byte protocolType;
    public short protocolId;
    public short appId;
    public long timestamp;
    public int conversation;
    public JID from;
    public JID to;
    public long seq;
    public long chatSessionId;
    public byte state;
    public int contentLen;
    public short contentFieldId;
    public Object extraContent;
    public JID toPrivate;
    public List<JID> groupAtUsers;
    public long serviceId;
    public byte controlPri;
    public short channelPri;
    /**
     * Set to false by MessageContentParser when no content codec exists for appId.
     */
    public boolean valid = true; //有效标志位
    public Object content; //消息实体内容
    public int[] fieldIds; //msgFieldId
    public boolean visible = true; // shown in the conversation
    public boolean needNotify = true; // raises a notification
    public int[] relatedUserIds; // users the message concerns
    public int[] syncUserIds; // users whose other devices update their records
    public int option; // option bits of the message

    public IMMessage() {
        // Defaults for new messages: unread counting, display, web push and push counting are all
        // switched on.
        this.controlPri = IMMessage.buildControlPri(true, true, true, true);
        this.channelPri = (short) ChannelPriType.channel0.getValue();
    }

    /**
     * 构造报文优先级
     */
    private static byte buildControlPri(boolean is_unread, boolean is_send, boolean is_push, boolean is_count) {
        // Each true flag ORs in one ControlPriType bit, so all false gives 0.
        byte controlPri = (byte) 0;
        if (is_unread) {
            controlPri |= ControlPriType.unread_count_type.getValue();
        }

        if (is_send) {
            controlPri |= ControlPriType.display_type.getValue();
        }

        if (is_push) {
            controlPri |= ControlPriType.webpush_send_type.getValue();
        }

        if (is_count) {
            controlPri |= ControlPriType.webpush_count_type.getValue();
        }
        return controlPri;
    }

    public static long makeSessionId(int toUserID, int fromId) {
        // toUserID goes in the high 32 bits and fromId in the low 32: 5 and 7 give 5 × 2^32 + 7 =
        // 21474836487.
        return ((long) (toUserID) << 32) | fromId;
    }

    public int getSessionId() {
        if (appId == AppId.AppTodoTask.getValue()) {
            chatSessionId = makeSessionId(UccConfig.APP_ID_OFFSET, this.to.userID);
        }
        return (int) chatSessionId;
    }

    public boolean isFromLoginUser() {
        ImUser user = ImSession.instance.getUser();
        if (user == null) {
            return false;
        }
        // All three sender ids must match; with no logged-in user the answer is false.
        return this.from.userID == user.getUserId() && this.from.resID == user.getResourceId() && this.from.siteID == user.getSiteId();
    }

    public boolean isFromSelf() {
        // Compares the user id only, ignoring the resource and site ids that isFromLoginUser also
        // checks.
        return from.userID == ImSession.instance.getUserId();
    }

    public boolean isGroupMessage() {
        return !((pri & PriType.group_type.getValue()) == 0);
    }

    @Override
    public String toString() {
        return "Message [id=" + id + ", version=" + version + ", pri=" + pri + ", protocoltype=" + protocolType + ", protocolid=" + protocolId
                + ", appid=" + appId + ", timestamp=" + timestamp + ", conversation=" + conversation + ", from=" + from + ", to=" + to + ", seq="
                + seq + ", chatSessionID=" + chatSessionId + ", state=" + state + ", contentLen= " + contentLen + ", contentFieldId=" + contentFieldId + ", toPrivate=" + toPrivate
                + ", controlPri=" + controlPri + ", channelPri=" + channelPri + ", groupAtUsers=" + groupAtUsers + ", serviceId=" + serviceId + ", content=" + (content != null
                ? content.toString().length() > 100 ? content.toString().substring(0, 100) : content.toString() : "") + "]";
    }

    public Object getContent() {

        // 获取content内容
        if (null != content && content instanceof ConfChatContent) {
            if (protocolId == ConfChatMessageId.TextType.getValue()) {
                // 文本消息处理
                return ((ConfChatContent) content).text;
            } else if (protocolId == ConfChatMessageId.MediaType.getValue()) {
                // 多媒体消息处理
                return ((ConfChatContent) content).media;
            } else if (protocolId == ConfChatMessageId.RevocationMsg.getValue()) {
                // 撤回消息数据处理
                return ((ConfChatContent) content).revocation;
            } else if (protocolId == ConfChatMessageId.EmojiMsg.getValue()) {
                // 表情消息数据处理
                return ((ConfChatContent) content).emoji;
            } else if (protocolId == ConfChatMessageId.CloudFileCreate.getValue()) {
                return ((ConfChatContent) content).cloudFileContent;
            } else if (protocolId == ConfChatMessageId.LinkShareMsg.getValue()) {
                // 链接分享消息
                return ((ConfChatContent) content).linkShare;
            } else if (protocolId == ConfChatMessageId.SystemNotify.getValue()) {
                return ((ConfChatContent) content).systemNotify;
            } else if (protocolId == ConfChatMessageId.MessageForward.getValue()) {
                // 消息转发
                return ((ConfChatContent) content).messageForward;
            } else if (protocolId == ConfChatMessageId.RoomApproval.getValue()) {
                return ((ConfChatContent) content).roomApproval;
            } else if (protocolId == ConfChatMessageId.SharedMedia.getValue()) {
                return ((ConfChatContent) content).sharedMediaNotify;
            } else if (protocolId == ConfChatMessageId.WikiShare.getValue()) {
                return ((ConfChatContent) content).wikiShare;
            } else if (protocolId == ConfChatMessageId.WikiAlert.getValue()) {
                return ((ConfChatContent) content).wikiAlert;
            }
            return null;
        }
        return content;
    }
}
