/*
 * Holds the identity of one chat conversation: a 64-bit session id whose upper 32 bits give the
 * chat type, the peer and local JIDs, a title, a conversation number, a conference number and a
 * read-only flag. Instances come from an Intent's extras, from init with explicit values, or from
 * the fromNormal and fromGroup factories for a contact or a discussion. The is...Type predicates
 * compare type against Constants2 codes. The class is Serializable.
 */
package com.sellelor.uc.activity.chat;

import android.content.Intent;

import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.Message;

import java.io.Serializable;

/**
 * 会话信息
 *
 **/

public class ChatSession implements Serializable {
    private static final long serialVersionUID = 6519149408824277598L;
    /**
     * Upper 32 bits hold the chat type; getIntSessionId returns the lower 32 bits.
     */
    public long sessionId;
    public int type;
    public JID toJid;
    public JID localJid;
    public int conversation;
    public String title;
    public int confId; //会议号
    public boolean noSendMsg;// 禁止发送消息，只能查看消息

    protected ChatSession() {
    }

    public ChatSession(long sessionId, String title, int conversation, JID toJid, boolean noSendMsg) {
        init(sessionId, title, conversation, toJid, noSendMsg);
    }

    public ChatSession(Intent intent) {
        this.conversation = intent.getIntExtra("extra_conversation", 0);
        this.title = intent.getStringExtra("extra_session_title");
        // Missing extras default to 0, null or false, and a missing session id therefore gives
        // type 0.
        this.sessionId = intent.getLongExtra("extra_session_id", 0);
        this.toJid = (JID) intent.getSerializableExtra("extra_chat_tojid");
        this.noSendMsg = intent.getBooleanExtra("no_send_msg", false);
        this.localJid = MessageUtil.getCurrentJid();
        // The shift keeps the high 32 bits: for a session id of (5L << 32) | 1234, type becomes 5
        // and getIntSessionId returns 1234.
        this.type = (int) (sessionId >> 32);
        this.confId = intent.getIntExtra("extra_conf_id", 0);
        LogUtil.info(TAG, "Constructor->build from param: chsid = %d, stitle = %s, conv = %d, toJid - %s, noSendMsg = %b",
                sessionId, title, conversation, toJid, noSendMsg);
    }


    public static ChatSession fromNormal(Contacter contacter) {
        ChatSession session = new ChatSession();
        session.type = Constants2.chatNormalType;
        // Here the type is set first and the id is built from it and the contact's user id, the
        // reverse of the Intent constructor, which takes the type from the id.
        session.sessionId = Message.makeSessionId(session.type, contacter.userID);// sessionId取职工id
        session.localJid = MessageUtil.getCurrentJid();
        session.conversation = 0;
        session.toJid = new JID(contacter.userID, contacter.gender, 0);
        session.noSendMsg = false;
        session.title = contacter.realName;
        return session;
    }

    public static ChatSession fromGroup(Discussion discussion) {
        ChatSession session = new ChatSession();
        session.sessionId = discussion.getChatSessionId();
        // The type is read back from the discussion's own session id, so it matches whichever
        // group kind that id encodes.
        session.type = (int) (session.sessionId >> 32);
        session.localJid = MessageUtil.getCurrentJid();
        session.conversation = 0;
        session.toJid = new JID(discussion.discussionId, discussion.siteId, 0);
        session.noSendMsg = false;
        session.title = discussion.name;
        return session;
    }

    public void init(long sessionId, String title, int conversation, JID toJid, boolean noSendMsg) {
        this.sessionId = sessionId;
        this.title = title;
        this.conversation = conversation;
        this.toJid = toJid;
        this.noSendMsg = noSendMsg;
        this.localJid = MessageUtil.getCurrentJid();
        // Same derivation as in the Intent constructor, so type always follows the session id
        // passed in.
        this.type = (int) (sessionId >> 32);
        LogUtil.info(TAG, "init->init from param: chsid = %d, stitle = %s, conv = %d, toJid - %s, noSendMsg = %b",
                sessionId, title, conversation, toJid, noSendMsg);
    }

    public int[] getConfMessageTypes() {
        // Only conference sessions get an array; every other type gets null, so callers must
        // handle null.
        if (isConfType()) {
            return new int[]{ConfMessageType.ConfChatMsg.getValue(),
                    ConfMessageType.ConfSummaryMsg.getValue(),
                    ConfMessageType.ConfUploadMsg.getValue(),
                    ConfMessageType.ConfDelDocMsg.getValue(),
                    ConfMessageType.ConfReportMsg.getValue()};
        }
        return null;
    }

    public int getToId() {
        // Returns 0 instead of throwing when no peer is set; isKickedOut then looks up discussion
        // id 0.
        if (toJid == null) {
            LogUtil.error(TAG, "getToId -> failed, toJID = null, return 0");
            return 0;
        }
        return toJid.userID;
    }

    public int getIntSessionId() {
        // The cast keeps only the low 32 bits and drops the type.
        return (int) this.sessionId;
    }

    /**
     * 是否为特定的特殊会话
     */
    public boolean isSpecialType() {
        return type == Constants2.apiAppType;
    }

    public boolean isChatRoomType() {
        return type == Constants2.chatCloudFileType;
    }

    public boolean isConfType() {
        return type == Constants2.meetingAppType;
    }

    /**
     * Cloud-file sessions count both as group type and as chat-room type.
     */
    public boolean isGroupType() {
        return type == Constants2.chatDiscussionType || type == Constants2.chatGroupType
                || type == Constants2.chatCloudFileType;
    }

    public boolean isContactType() {
        return type == Constants2.chatNormalType;
    }

    /**
     * 是否为团队会话
     */
    public boolean isPublicType() {
        return type == Constants2.chatTeamType;
    }

    private static final String TAG = "ChatSession";
}
