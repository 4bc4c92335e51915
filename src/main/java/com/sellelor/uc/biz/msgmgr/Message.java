/*
 * Models one client-side message on top of IMMessage, adding local transfer, delivery and
 * read-count state. Most methods classify the message from appId, protocolType, protocolId, bits
 * of pri and the payload from getContent, which unwraps a conference chat wrapper by protocolId.
 * getChatSessionId derives and caches a 64-bit key with the conversation type in the high half and
 * the target id in the low half, and getConvType, getConvTargetId, getChatJid and getDisplayUserId
 * all read that key. Static helpers convert among SessionType values, conversation-type constants
 * and tab kinds, and the @-user list round-trips through JSON. Many answers consult
 * SessionManager3, so they depend on who is logged in.
 */
package com.sellelor.uc.biz.msgmgr;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.msg.ThriftSerializer;
import com.sellelor.imlib.thrift.APIFileContent;
import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.APIMessageType;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.AudioChatMessageType;
import com.sellelor.imlib.thrift.CalendarMessageType;
import com.sellelor.imlib.thrift.ChannelPriType;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.IQInviteContent;
import com.sellelor.imlib.thrift.InstantConfInviteMessageId;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.PriType;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.SystemProtoMessageType;
import com.sellelor.imlib.thrift.TID;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.base.common.ConvTypeConstants;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.file.FileTransportManager;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.settings.UserInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sorted by timestamp and then seq through compareTo; equality compares id and then either seq or
 * the sender, and hashCode mixes the sender's userID with id.
 */
public class Message extends IMMessage implements Serializable, Comparable<Message>
{
    private static final long serialVersionUID = -5211270990225277400L;
    public int retryCount;
    public String localFilePath;
    public String downloadUrl;
    public String thumbnailPath;
    /**
     * Only the value 1 counts as set in isAckFlagSet; any other byte value reads as no
     * acknowledgement needed.
     */
    public byte ackFlag;
    public int transferProgress;
    public int fileTransferState;
    public long extraId = (long) -1;
    public String msgContent;
    public TID topicId;
    public int msgFlags;
    public int receiptCount;
    /**
     * Starts at -1, below any real count, so isReadTrackable can tell a count that was never
     * filled in from a count of zero.
     */
    public int unReadCount = -1;
    public int errorCode;
    public long deliveryTime;

    public Message()
    {
        super();
        // Defaults shared by both constructors: control priority packed from four true flags,
        // channel priority channel0.
        this.controlPri = com.sellelor.uc.message.builder.MessageHelper.packControlPriority(true, true, true, true);
        this.channelPri = (short) ChannelPriType.channel0.getValue();
    }

    public Message(int id, short version, byte pri, byte protocolType, short protocolId, short appId, Object content,
            long timestamp, int conversation, JID from, JID to, long seq, int state, short contentFieldId,
            byte controlPri, short channelPri, JID toPrivate)
    {
        // Runs the no-argument constructor first so fields not passed here keep its defaults;
        // controlPri and channelPri are then replaced by the arguments.
        this();
        this.id = id;
        this.version = version;
        this.pri = pri;
        this.protocolType = protocolType;
        this.protocolId = protocolId;
        this.appId = appId;
        this.content = content;
        this.timestamp = timestamp;
        this.conversation = conversation;
        this.from = from;
        this.to = to;
        this.seq = seq;
        // The parameter is an int but the field is a byte, so the cast keeps only the low 8 bits;
        // values from -128 to 127 pass through unchanged.
        this.state = (byte) state;
        this.contentFieldId = contentFieldId;
        this.controlPri = controlPri;
        this.channelPri = channelPri;
        this.toPrivate = toPrivate;
    }

    private int resolveUserId(final int selfUserId)
    {
        // Returns the other party of a one-to-one message: the sender, unless the sender is
        // selfUserId, then the receiver. Example: from 5, to 9, self 5 gives 9; with self 9 it
        // gives 5.
        int userId = this.from.userID;
        if (userId == selfUserId)
        {
            userId = this.to.userID;
        }
        return userId;
    }

    /**
     * 企业会议转发会议消息
     * 
     * @return
     */
    public boolean isConfForwardMsg()
    {
        return this.appId == AppId.AppMeeting.getValue()
               && this.protocolType == ConfMessageType.ConfForwardMsg.getValue();
    }

    /**
     * 是否是会议消息
     * 
     * @return
     */
    public boolean isMeetingApp()
    {
        return appId == AppId.AppMeeting.getValue();
    }

    /**
     * 是否是会议信息更新通知消息
     * 
     * @return
     */
    public boolean isConfUpdateMsg()
    {
        return this.appId == AppId.AppMeeting.getValue()
               && this.protocolType == ConfMessageType.ConfUpdateMsg.getValue();
    }

    /**
     * 是否有内容字段
     * 
     * @return
     */
    public boolean hasContent()
    {
        return content != null;
    }

    /**
     * 文档类型消息
     * 
     * @return
     */
    public boolean isDocumentContent()
    {
        // Goes through getContent, so when the raw content is a conference chat wrapper it is the
        // unwrapped field, not the wrapper, that is tested.
        return this.getContent() instanceof DocumentContent || this.getContent() instanceof SummaryCreateContent
               || this.getContent() instanceof ConfUploadContent;
    }

    /**
     * 表情包类型消息
     * 
     * @return
     */
    public boolean isEmojiContent()
    {
        return this.getContent() instanceof EmojiContent;
    }

    /**
     * 图片媒体消息
     * 
     * @return
     */
    public boolean isImageMedia()
    {
        Object obj = this.getContent();
        if (obj instanceof MediaContent)
        {
            // Only MediaContent is inspected; any other payload, including null, returns false.
            return ((MediaContent) obj).media_type == ChatMediaType.MediaTypeImage;
        }
        return false;
    }

    /**
     * 是否是链接分享消息
     * 
     * @return
     */
    public boolean isLinkShareContent()
    {
        return (this.getContent() instanceof LinkShareContent);
    }

    /**
     * 媒体类型消息
     * 
     * @return
     */
    public boolean isMediaContent()
    {
        return (this.getContent() instanceof MediaContent);
    }

    /**
     * 消息转发类型消息
     * 
     * @return
     */
    public boolean isMessageForwardContent()
    {
        return (this.getContent() instanceof MessageForwardContent);
    }

    /**
     * 群组聊天消息
     * 
     * @return
     */
    public boolean isGroupChat()
    {
        // Audio app messages also count as group chat when their protocolType matches GroupChat,
        // while isDiscussionChat below accepts only the chat app.
        return (this.appId == AppId.AppChat.getValue() || this.appId == AppId.AppAudio.getValue())
               && this.protocolType == ChatMessageType.GroupChat.getValue();
    }

    public boolean isOrganizationMsg()
    {
        return this.appId == AppId.AppOrganization.getValue();
    }

    public boolean isDiscussionChat()
    {
        return this.appId == AppId.AppChat.getValue()
               && this.protocolType == ChatMessageType.DiscussionChat.getValue();
    }

    /**
     * 消息是否需要确认
     * 
     * @return
     */
    public boolean isAckFlagSet()
    {
        return this.ackFlag == 1;
    }

    /**
     * 是否自定义分享消息类型消息
     * 
     * @return
     */
    public boolean isReportContent()
    {
        return this.getContent() instanceof ReportContent;
    }

    public boolean isRevocationMsg()
    {
        // Chat app messages are matched on protocolId alone; meeting messages must also carry the
        // ConfChatMsg protocol type before their protocolId is compared.
        return (this.appId == AppId.AppChat.getValue() && this.protocolId == GroupMessageId.RevocationMsg.getValue())
               || (this.appId == AppId.AppMeeting.getValue()
                   && this.protocolType == ConfMessageType.ConfChatMsg.getValue() && this.protocolId == ConfChatMessageId.RevocationMsg.getValue());
    }

    /**
     * 视讯室管理消息
     * 
     * @return
     */
    public boolean isRoomManagementMsg()
    {
        return this.appId == AppId.AppRoomManagement.getValue();
    }

    /**
     * 消息发送失败
     * 
     * @return true is 发送失败 false 不是发送失败
     */
    public boolean isSendFailed()
    {
        // isSending can only be true in state 0, so for states of 2 or more this reduces to the
        // state test.
        return !isSending() && this.state >= 2;
    }

    /**
     * check message whether is in sending.
     * 
     * @return
     */
    public boolean isSending()
    {
        boolean isSending = false;
        LogUtil.d("Message", " isSending state start-> state = %s", this.state);
        // Only state 0 is treated as possibly in flight; any other state returns false without
        // consulting MessageSender or the file transport.
        if (this.state == 0)
        {
            // Both lookups use getLocalKey, so a message must keep the same sender userID and id
            // while it is being sent for these checks to find it.
            isSending = MessageSender.isWaitingForAck(getLocalKey());
			LogUtil.d("Message", " isSending state -> isSending = %s",isSending);
            // When no acknowledgement is pending, a file message can still be uploading; a live
            // upload callback for this local key counts as sending.
            if (!isSending)
            {
                // 文件类消息正在发送时，对应的上传回调不为空
                if (FileTransportManager.instance().getFsUploadCallByLocalKey(getLocalKey()) != null)
                {
					LogUtil.d("Message", " isSending state -> FSUploadCallBack is not null ");
                    return true;
                }
				LogUtil.d("Message", " isSending state -> FSUploadCallBack is  null ");
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isNormalChat()
    {
        return (this.appId == AppId.AppChat.getValue() || this.appId == AppId.AppAudio.getValue())
               && this.protocolType == ChatMessageType.NormalChat.getValue();
    }

    public boolean isTextContent()
    {
        return this.getContent() instanceof TextContent;
    }

    /**
     * 视频类消息
     * 
     * @return
     */
    public boolean isVideoMedia()
    {
        Object obj = this.getContent();
        if (obj instanceof MediaContent)
        {
            return ((MediaContent) obj).media_type == ChatMediaType.MediaTypeVideo;
        }
        return false;
    }

    public boolean isAudioMedia()
    {
        Object obj = this.getContent();
        if (obj instanceof MediaContent)
        {
            return ((MediaContent) obj).media_type == ChatMediaType.MediaTypeAudio;
        }
        return false;
    }

    public boolean isUploadRequired()
    {
        // Decides whether a local file must be uploaded before sending. Image and media payloads
        // need upload only when MessageSender reports them as local; file payloads always need it;
        // everything else never does.
        boolean uploadRequired = true;
        if (this.content instanceof APIImageContent)
        {
            uploadRequired = MessageSender.isLocalImageContent((APIImageContent) content);
        }
        else if (this.content instanceof APIFileContent)
        {
            uploadRequired = true;
        }
        else if (this.content instanceof MediaContent)
        {
            uploadRequired = MessageSender.isLocalMediaContent((MediaContent) content);
        }
        else if ((this.content instanceof ConfChatContent) && this.protocolId == ConfChatMessageId.MediaType.getValue())
        {
            // The raw field is read here rather than getContent, so the conference wrapper is
            // handled explicitly and only when protocolId marks it as media.
            ConfChatContent chatContent = (ConfChatContent) this.content;
            uploadRequired = MessageSender.isLocalMediaContent(chatContent.media);
        }
        else
        {
            uploadRequired = false;
        }
        return uploadRequired;
    }

    public void updateSendStateByContent()
    {
        // Reads through getContent, so an audio payload inside a conference chat wrapper also
        // takes the audio branch. Audio moves to state 3 unless it is already 5; every other
        // payload moves to 4.
        Object content = this.getContent();
        //录音消息,状态为5时保持不变,否则置为3
        if (content instanceof MediaContent && ((MediaContent) content).media_type == ChatMediaType.MediaTypeAudio)
        {
            if (this.state != 5)
            {
                this.state = 3;
            }
            else
            {
                this.state = 5;
            }
        }
        else
        {
            this.state = 4;
        }
    }

    /**
     * 比较2个对象的时间值
     * 
     * @param other
     * @return 相同时返回0，当时间较大时返回大于0的值，当时间较小时返回小于0的值
     */
    @Override
    public int compareTo(Message other)
    {
        // Any message sorts before null.
        if (other == null)
        {
            return -1;
        }
        if (this.timestamp > other.timestamp)
        {
            return 1;
        }
        if (this.timestamp < other.timestamp)
        {
            return -1;
        }
        // Seq only breaks a timestamp tie when both sides are positive. Example: equal timestamps
        // with seq 10 and 12 give -1; if either seq is 0 the result is 0.
        if (this.seq > 0 && other.seq > 0)
        {
            if (this.seq > other.seq)
            {
                return 1;
            }
            if (this.seq < other.seq)
            {
                return -1;
            }
        }
        return 0;
    }

    public void unpackFlags(long flags)
    {
        // Inverse of getControlFlags: pri from bits 0-7, controlPri from bits 8-15, channelPri
        // from bits 16-31. Example: 66051 (0x10203) gives pri 3, controlPri 2, channelPri 1.
        this.pri = (byte) flags;
        this.controlPri = (byte) (flags >> 8);
        this.channelPri = (short) (flags >> 16);
    }

    /**
     * 根据字符串解析会议对象
     * 
     * @param uid
     * @return
     */
    public Conference findConference(String uid)
    {
        // Delegates to CalendarSync.parseConferenceFromIcs with the given string; no field of this
        // message is read.
        return CalendarSync.parseConferenceFromIcs(uid);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Requires exactly this class, so an instance of a subclass is never equal to a plain
        // Message.
        if (Message.class != obj.getClass())
        {
            return false;
        }

        Message m = (Message) obj;
        if (this.id != m.id)
        {
            return false;
        }

        // With both seq values positive, seq alone decides once ids match.
        if ((this.seq > 0) && (m.seq > 0))
        {
            return (this.seq == m.seq);
        }

        // Without usable seq values, matching ids plus the same sender userID make two messages
        // equal; if either sender is null the result is false.
        if ((this.from != null) && (m.from != null))
        {
            return (this.from.userID == m.from.userID);
        }
        return false;
    }

    public int getMsgType()
    {
        // Packs protocolType into the upper half and protocolId into the lower 16 bits. Example:
        // protocolType 2, protocolId 5 gives 131077.
        return (protocolType << 16) | protocolId;
    }

    @Override
    public boolean isGroupMessage()
    {
        // True when any bit of group_type is set in pri, independent of appId or protocolType.
        return (pri & PriType.group_type.getValue()) != 0;
    }

    @Override
    public int hashCode()
    {
        int prime = 31;
        int result = 1;
        // A null sender contributes 0, so hashing does not need from to be set.
        result = prime * result + (from == null ? 0 : from.userID);
        result = prime * result + id;
        return result;
    }

    public boolean isAtSelf()
    {
        // Passes false so the @-user list is only searched, never changed.
        return hasSelfInAtUsers(false);
    }

    /**
     * 群/讨论组@人员列表转换为json
     * 
     * @return
     */
    public String groupAtUsersToJson()
    {
        // A null or empty list yields "" instead of "[]".
        if (CollectionUtil.isEmpty(groupAtUsers))
        {
            return "";
        }

        try
        {
            // Produces an array such as [{"userID":7,"siteID":1,"resID":0}], the form
            // parseGroupAtUsersArray reads back.
            JSONArray jArray = new JSONArray();
            for (JID item : groupAtUsers)
            {
                JSONObject jItem = new JSONObject();
                jItem.put("userID", item.userID);
                jItem.put("siteID", item.siteID);
                jItem.put("resID", item.resID);
                jArray.put(jItem);
            }
            return jArray.toString();
        }
        catch (Exception e)
        {
        }
        // Reached only when building the JSON throws; the exception is swallowed and "" returned.
        return "";
    }

    /**
     * 获取聊天对象JID.<br>
     * 当聊天类型为点对点聊天时，若登录用户为消息发送方，则JID为消息的to，若登录用户为消息接收方，则JID为消息的from<br/>
     * 当聊天类型为讨论组、群或云文件聊天时，JID为消息的to<br/>
     * 当聊天类型为会议聊天时，JID取邀请内容或会议对应的讨论组id，没解析到则为to<br/>
     * 其他类型时取from或to中不是登录用户的一方<br/>
     * 
     * @return
     */
    public JID getChatJid()
    {
        JID jid;
        // All branches key off the conversation type held in the high half of getChatSessionId.
        final int convType = getConvType();

        if (convType == ConvTypeConstants.SINGLE_CHAT_TYPE)
        {
            int targetUserId = getConvTargetId();
            // The target id comes from the session key; the chosen JID, this message's own from or
            // to object, gets its siteID overwritten with the session's site id.
            jid = (targetUserId == from.userID ? from : to);
            jid.siteID = SessionManager3.getInstance().getSiteId();
        }
        else if (convType == ConvTypeConstants.DISCUSSION_CHAT_TYPE)
        {
            jid = to;
        }
        else if (convType == ConvTypeConstants.GROUP_CHAT_TYPE)
        {
            jid = to;
        }
        else if (convType == ConvTypeConstants.CLOUD_FILE_CHAT_TYPE)
        {
            jid = to;
        }
        else if (convType == ConvTypeConstants.CONFERENCE_TYPE)
        {
            int pri = this.pri;
            // With this bit of pri clear the target is found from the payload; with it set, to is
            // used directly.
            if ((pri & 0x10) == 0)
            {
                if (content instanceof IQInviteContent)
                {
                    IQInviteContent inviteContent = (IQInviteContent) content;
                    // The invite's groupID becomes the chat JID, using the sender's siteID and
                    // resID 0.
                    jid = new JID(inviteContent.groupID, from.siteID, 0);
                }
                else
                {
                    // Other conference payloads are searched for iCalendar text; its parsed
                    // conference supplies the related discussion id, and failing that the code
                    // falls back to to and logs.
                    String icalendarString = MessageHelper.getIcalendar(this);
                    Conference conference = CalendarSync.parseConferenceFromIcs(icalendarString);
                    if (conference != null)
                    {
                        jid = new JID(conference.relateDiscussionId, from.siteID, 0);
                    }
                    else
                    {
                        jid = to;
                        LogUtil.e("Message", "getChatJID->can't get groupId from msg: %s", this);
                    }
                }
            }
            else
            {
                jid = to;
            }
        }
        else
        {
            // For any other conversation type, the side of from and to that is not the logged-in
            // user is returned.
            final int loginUserId = SessionManager3.getInstance().getLoginUserId();
            jid = this.from.userID == loginUserId ? this.to : this.from;
            LogUtil.e("Message", "getChatJID->Unknown convType %d, will use %s as chatJID", convType, jid);
        }
        return jid;
    }

    public byte[] getContentBytes()
    {
        // Serializes the raw content field, so a conference message yields the whole wrapper
        // rather than the field getContent would return.
        return ThriftSerializer.serialize(this.content);
    }

    @Override
    public Object getContent()
    {
        Object result;
        // A ConfChatContent wrapper holds one payload per kind; protocolId selects which field is
        // the real payload. Any other content is returned as stored.
        if (this.content instanceof ConfChatContent)
        {
            if (protocolId == ConfChatMessageId.TextType.getValue())
            {
                result = ((ConfChatContent) this.content).text;
            }
            else if (protocolId == ConfChatMessageId.MediaType.getValue())
            {
                result = ((ConfChatContent) this.content).media;
            }
            else if (protocolId == ConfChatMessageId.RevocationMsg.getValue())
            {
                result = ((ConfChatContent) this.content).revocation;
            }
            else if (protocolId == ConfChatMessageId.EmojiMsg.getValue())
            {
                result = ((ConfChatContent) this.content).emoji;
            }
            else if (protocolId == ConfChatMessageId.CloudFileCreate.getValue())
            {
                result = ((ConfChatContent) this.content).cloudFileContent;
            }
            else if (protocolId == ConfChatMessageId.LinkShareMsg.getValue())
            {
                result = ((ConfChatContent) this.content).linkShare;
            }
            else if (protocolId == ConfChatMessageId.SystemNotify.getValue())
            {
                result = ((ConfChatContent) this.content).systemNotify;
            }
            else if (protocolId == ConfChatMessageId.MessageForward.getValue())
            {
                result = ((ConfChatContent) this.content).messageForward;
            }
            else if (protocolId == ConfChatMessageId.RoomApproval.getValue())
            {
                result = ((ConfChatContent) this.content).roomApproval;
            }
            else if (protocolId == ConfChatMessageId.SharedMedia.getValue())
            {
                result = ((ConfChatContent) this.content).sharedMediaNotify;
            }
            else if (protocolId == ConfChatMessageId.WikiShare.getValue())
            {
                result = ((ConfChatContent) this.content).wikiShare;
            }
            else if (protocolId == ConfChatMessageId.WikiAlert.getValue())
            {
                result = ((ConfChatContent) this.content).wikiAlert;
            }
            else
            {
                // A wrapper whose protocolId matches none of the listed kinds yields null, so
                // every instanceof predicate on this message returns false.
                result = null;
            }
        }
        else
        {
            result = this.content;
        }
        return result;
    }

    public int getConvType()
    {
        // Takes the high 32 bits of the session key. Example: key 12884901988 gives conversation
        // type 3.
        return (int) (getChatSessionId() >> 32);
    }

    public long getChatSessionId()
    {
        // A positive value is treated as already derived or set through setChatSessionId and
        // returned without recomputing; zero or negative values are derived again each call.
        if (chatSessionId > 0)
        {
            return chatSessionId;
        }

        // Branches that set nothing, such as third-party messages or unmatched protocol types,
        // leave chatSessionId at whatever it held before.
        final int loginUserId = SessionManager3.getInstance().getLoginUserId();
        if (appId == AppId.AppChat.getValue())
        {

            if (this.protocolType == ChatMessageType.NormalChat.getValue())
            {
                // One-to-one chat is keyed by the other party, so the same conversation gets one
                // key whether the message was sent or received.
                chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
            }
            else if (this.protocolType == ChatMessageType.DiscussionChat.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.DISCUSSION_CHAT_TYPE, this.to.userID);
            }
            else if (this.protocolType == ChatMessageType.GroupChat.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.GROUP_CHAT_TYPE, this.to.userID);
            }
            else if (this.protocolType == ChatMessageType.CloudFileChat.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.CLOUD_FILE_CHAT_TYPE, this.to.userID);
            }
        }
        else if (appId == AppId.AppOrganization.getValue())
        {
            this.chatSessionId = makeSessionId(ConvTypeConstants.ORGANIZATION_TYPE, 0);
        }
        else if (appId == AppId.AppMeeting.getValue())
        {
            if (this.protocolType == ConfMessageType.NormalInstantConfInviteMsg.getValue())
            {
                // Instant-meeting invites join the one-to-one conversation only for an IQInvite
                // from someone else; other protocolIds and the user's own invites leave the key
                // unchanged.
                if ((this.protocolId == InstantConfInviteMessageId.IQInvite.getValue())
                    && (this.from.userID != loginUserId))
                {
                    chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
                }
            }
            else if (this.protocolType == ConfMessageType.DiscussionInstantConfInviteMsg.getValue())
            {
                if ((this.protocolId == InstantConfInviteMessageId.IQInvite.getValue())
                    && (this.from.userID != loginUserId))
                {
                    chatSessionId = makeSessionId(ConvTypeConstants.DISCUSSION_CHAT_TYPE, this.to.userID);
                }
            }
            else
            {
                // 以会议ID的高32位作为会话目标
                long confId = MessageHelper.getConfId(this);
                // Example: a conference id of 21474836481 (5 in the high half, 1 in the low) gives
                // target 5.
                chatSessionId = makeSessionId(ConvTypeConstants.CONFERENCE_TYPE, (int) (confId >> 32));
            }
        }
        else if (appId == AppId.AppNotify.getValue())
        {
            if (this.protocolType == SystemProtoMessageType.GroupRemind.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.DISCUSSION_CHAT_TYPE, to.userID);
            }
            else
            {
                // System notices get one conversation per protocolType, which becomes the target
                // id.
                chatSessionId = makeSessionId(ConvTypeConstants.SYSTEM_TYPE, protocolType);
            }
        }
        else if (appId == AppId.AppFiletransfer.getValue())
        {
            chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
        }
        else if (appId == AppId.AppAudio.getValue())
        {
            if (protocolType == AudioChatMessageType.DefaultType.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
            }
            else if (protocolType == AudioChatMessageType.AudioCallRecord.getValue())
            {
                if (from.userID == to.userID)
                {
                    // A call record where from equals to has no peer user, so the peer is
                    // identified by the phone number taken from the message.
                    String phoneNum = MessageHelper.getPhoneNum(this);
                    long userId = TextHelper.parsePhoneToLong(phoneNum);
                    userId = userId & 0x7FFFFFFFFL;
                    chatSessionId = makeSessionId(ConvTypeConstants.CALL_RECORD_TYPE, (int) userId);
                }
                else
                {
                    chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
                }

            }
            else if (protocolType == AudioChatMessageType.AudioUnfamiliarCallRecord.getValue())
            {
                String phoneNum = MessageHelper.getPhoneNum(this);
                long userId = TextHelper.parsePhoneToLong(phoneNum);
                // Keeping only the low 31 bits makes the int cast non-negative. Example:
                // 10000000000 becomes 1410065408.
                userId = userId & 0x7FFFFFFFL;
                chatSessionId = makeSessionId(ConvTypeConstants.CALL_RECORD_TYPE, (int) userId);
            }
            else if (protocolType == AudioChatMessageType.DiscussionType.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.DISCUSSION_CHAT_TYPE, to.userID);
            }
            else if (protocolType == AudioChatMessageType.GroupType.getValue())
            {
                chatSessionId = makeSessionId(ConvTypeConstants.GROUP_CHAT_TYPE, to.userID);
            }
        }
        else if (appId == AppId.AppCalendar.getValue())
        {
            chatSessionId = makeSessionId(ConvTypeConstants.SINGLE_CHAT_TYPE, resolveUserId(loginUserId));
        }
        else if (appId == AppId.AppAPI.getValue())
        {
            if (protocolType == APIMessageType.AppMsg.getValue())
            {
                // 呼出消息,ChatSessionId为to,呼入消息ChatSessionId为from
                if ((pri & PriType.direct_type.getValue()) == PriType.direct_type.getValue())
                {
                    // Every bit of direct_type must be set in pri for to to be chosen; otherwise
                    // from is used.
                    chatSessionId = makeSessionId(ConvTypeConstants.API_TYPE, to.userID);
                }
                else
                {
                    chatSessionId = makeSessionId(ConvTypeConstants.API_TYPE, from.userID);
                }
            }
        }
        else if (appId == AppId.AppTodoTask.getValue())
        {
            chatSessionId = makeSessionId(ConvTypeConstants.TODO_TASK_TYPE, to.userID);
        }
        else if (appId == AppId.AppThirdparty.getValue())
        {
            // 第三方消息不设置会话ID
        }
        else if (appId == AppId.AppRoomManagement.getValue())
        {
            chatSessionId = makeSessionId(ConvTypeConstants.ROOM_MANAGEMENT_TYPE, to.userID);
        }
        else if (appId == AppId.AppWiki.getValue())
        {
            chatSessionId = makeSessionId(ConvTypeConstants.WIKI_TYPE, resolveUserId(loginUserId));
        }
        else
        {
            // An unrecognised appId resets the key to 0, so later calls derive it again.
            chatSessionId = 0;
        }
        return chatSessionId;
    }

    /**
     * 获取对方的用户ID
     * <p>
     * 单聊消息获取from或to中不是当前登录用户的id;群聊消息获取to
     * </p>
     * 
     * @return The about user id
     */
    public int getConvTargetId()
    {
        // The cast keeps the low 32 bits of the session key, the target id set by makeSessionId.
        return (int) getChatSessionId();
    }

    /**
     * 获取消息的控制字段，由channelPri、controlPri和pri组合而成
     *
     * @return
     */
    public long getControlFlags()
    {
        // Packs channelPri into bits 16 and up, controlPri into bits 8-15 and pri into bits 0-7.
        // Example: channelPri 1, controlPri 2, pri 3 gives 66051. A negative byte sign-extends
        // when widened, so the round trip through unpackFlags holds for non-negative values.
        long controlFlags = ((((long) channelPri) << 16)) | (((long) controlPri) << 8) | pri;
        return controlFlags;
    }

    public long getLocalKey()
    {
        // Combines sender and local id into one key used for acknowledgement and upload lookups.
        // Example: userID 7 and id 3 give 30064771075. A negative id sign-extends and fills the
        // upper half.
        return (((long) this.from.userID) << 32) | this.id;
    }

    /**
     * 根据消息跟用户的关系获取需要展示的用户id.<br>
     * 会议消息获取to字段，其他消息获取会话目标id
     *
     * @return The display user id
     */
    public int getDisplayUserId()
    {
        int result;
        if (this.isMeetingApp())
        {
            // Meeting messages show their to user rather than the session target, whose low half
            // for conferences comes from the conference id.
            result = this.to.userID;
        }
        else
        {
            result = this.getConvTargetId();
        }
        return result;
    }

    /**
     * 如果是私有消息,获取to_private字段,否则获取to字段
     * 
     * @return 接收消息的用户ID
     */
    public int getToPrivateUserId()
    {
        // A set toPrivate takes precedence over to.
        if (toPrivate != null)
        {
            return toPrivate.userID;
        }
        return to.userID;
    }

    public boolean isApiMessage()
    {
        return appId == AppId.AppAPI.getValue();
    }

    @Override
    public String toString()
    {
        String contentStr;
        if (content != null)
        {
            // Longer payload text is cut to its first 1000 characters to keep log lines bounded;
            // toString of the content is evaluated again for the substring.
            if (content.toString().length() > 1000)
            {
                contentStr = content.toString().substring(0, 1000);
            }
            else
            {
                contentStr = content.toString();
            }
        }
        else
        {
            contentStr = "";
        }
        return "Message [id=" + id + ", version=" + version + ", pri=" + pri + ", protocoltype=" + protocolType
               + ", protocolid=" + protocolId + ", appid=" + appId + ", msgContent=" + msgContent + ", timestamp="
               + timestamp + ", conversation=" + conversation + ", from=" + from + ", to=" + to + ", seq=" + seq
               + ", chatSessionID=" + chatSessionId + ", state=" + state + ", contentLen= " + contentLen
               + ", contentFieldId=" + contentFieldId + ", toPrivate=" + toPrivate + ", controlPri=" + controlPri
               + ", channelPri=" + channelPri + ", groupAtUsers=" + groupAtUsers + ", serviceId=" + serviceId
               + ", content=" + contentStr + ", unReadCount= " + unReadCount + "]";
    }

    /**
     * 日历分享消息
     * 
     * @return true 是 false 不是
     */
    public boolean isCalendarShare()
    {
        return appId == AppId.AppCalendar.getValue()
               && protocolType == CalendarMessageType.CalendarShareType.getValue();
    }

    /**
     * 是否是文本消息自动回复消息
     * 
     * @return
     */
    public boolean isAutoResp()
    {
        Object content = getContent();
        if (content instanceof TextContent)
        {
            // Only the value 1 of auto_resp counts as an automatic reply.
            return ((TextContent) content).auto_resp == 1 ? true : false;
        }
        //其他类型消息类型
        return false;
    }

    public boolean isCloudFileChat()
    {
        return appId == AppId.AppChat.getValue() && this.protocolType == ChatMessageType.CloudFileChat.getValue();
    }

    public boolean isCloudFileContentMsg()
    {
        // Cloud file moves, deletions and renames carry CloudFileContent too but are excluded
        // here.
        return this.getContent() instanceof CloudFileContent
               && this.protocolId != CloudFileMessageId.CloudFileMove.getValue()
               && this.protocolId != CloudFileMessageId.CloudFileDel.getValue()
               && this.protocolId != CloudFileMessageId.CloudFileRename.getValue();
    }

    public boolean isCodeCreate()
    {
        return this.getContent() instanceof CodeCreateContent;
    }

    public boolean isConfChatOrUpload()
    {
        return isMeetingApp()
               && (this.protocolType == ConfMessageType.ConfChatMsg.getValue() || this.protocolType == ConfMessageType.ConfUploadMsg.getValue());
    }

    /**
     * 消息是否是登录用户发送
     * 
     * @return true代表是当前登录用户发送 false代表不是当前用户发送
     */
    @Override
    public boolean isFromLoginUser()
    {
        boolean isFromUser = false;
        // Stricter than isFromSelf: userID, resID and siteID must all match the logged-in user,
        // and with no logged-in user the answer is false.
        UserInfo userInfo = SessionManager3.getInstance().getLoginUser();
        if (userInfo == null)
        {
            isFromUser = false;
        }
        else
        {
            if (this.from.userID == userInfo.userID && this.from.resID == userInfo.resourceId
                && this.from.siteID == userInfo.siteId)
            {
                isFromUser = true;
            }
        }
        return isFromUser;
    }

    /**
     * 消息是否是由当前用户发送
     * 
     * @return true 是
     */
    @Override
    public boolean isFromSelf()
    {
        // Compares userID only, so a message sent from another resource of the same account still
        // counts.
        return this.from.userID == SessionManager3.getInstance().getLoginUserId();
    }

    public void setChatSessionId(long chatSessionId)
    {
        // A positive value stops getChatSessionId from deriving its own; zero or a negative value
        // makes the next call derive it again.
        this.chatSessionId = chatSessionId;
    }

    public static int sessionTypeToKind(SessionType sessionType)
    {
        // Maps a session type to a tab kind: 0 single chat, 1 group-like, 2 organization, 3 API,
        // -1 system, unmapped or null.
        if (null != sessionType)
        {
            switch (sessionType)
            {
                case SingleChat:
                    return 0;
                case GroupChat:
                    return 1;
                case DiscussionChat:
                    return 1;
                case OrganizationType:
                    return 2;
                case APIType:
                    return 3;
                case SystemType:
                    return -1;
                case ConferenceType:
                    return 1;
                case CloudFileChat:
                    return 1;
                case TodoTaskType:
                    // These two kinds return the enum's own value instead of a small tab number.
                    return SessionType.TodoTaskType.getValue();
                case ThirdpartyType:
                    return SessionType.ThirdpartyType.getValue();
                default:
                    return -1;
            }
        }

        return -1;
    }

    /**
     * 格式化消息内容
     * 
     * @param params 格式化消息内容的相关参数
     * @return 消息内容描述
     */
    public String formatContent(Object... params)
    {
        // A null description from MessageHelper becomes "".
        String msgDesc = MessageHelper.getMsgDesc(MyApplication.getAppContext(), this, params);
        return msgDesc == null ? "" : msgDesc;
    }

    public boolean isChatOfType(SessionType type)
    {
        // Each session type is answered by the matching predicate on this message; null and
        // unlisted types give false.
        if (type == null)
        {
            return false;
        }
        switch (type)
        {
            case SingleChat:
                return isNormalChat();
            case GroupChat:
                return isGroupChat();
            case DiscussionChat:
                return isDiscussionChat();
            case OrganizationType:
                return isOrganizationMsg();
            case APIType:
                return isApiMessage();
            case ConferenceType:
                return isMeetingApp();
            case CloudFileChat:
                return isCloudFileChat();
            case TodoTaskType:
                return isTodoTaskMsg();
            case ThirdpartyType:
                return isTodoTaskMsg();
            case RoomManagementType:
                return isRoomManagementMsg();
            default:
                return false;
        }
    }

    public boolean isTodoTaskMsg()
    {
        return false;
    }

    public static int sessionTypeToConvType(SessionType type)
    {
        // Same mapping as sessionTypeToConvId, with -1 for null or unmapped types.
        return sessionTypeToConvId(type, 0);
    }

    public static int convTypeToKind(int convType)
    {
        // Stays -1 for any conversation type not listed, for example system or call-record
        // conversations.
        int tabType = -1;

        if (convType == ConvTypeConstants.SINGLE_CHAT_TYPE)
        {
            tabType = 0;
        }
        else if (convType == ConvTypeConstants.DISCUSSION_CHAT_TYPE || convType == ConvTypeConstants.GROUP_CHAT_TYPE
                 || convType == ConvTypeConstants.GROUP_SUB_TYPE || convType == ConvTypeConstants.CONFERENCE_TYPE
                 || convType == ConvTypeConstants.CONFERENCE_SUB_TYPE
                 || convType == ConvTypeConstants.CLOUD_FILE_CHAT_TYPE)
        {
            tabType = 1;
        }
        else if (convType == ConvTypeConstants.ORGANIZATION_TYPE)
        {
            tabType = 2;
        }
        else if (convType == ConvTypeConstants.API_TYPE)
        {
            tabType = 3;
        }
        else if (convType == ConvTypeConstants.ROOM_MANAGEMENT_TYPE)
        {
            tabType = SessionType.RoomManagementType.getValue();
        }
        else if (convType == ConvTypeConstants.TODO_TASK_TYPE)
        {
            tabType = SessionType.ThirdpartyType.getValue();
        }

        return tabType;
    }

    public static SessionType convTypeToSessionType(int convType)
    {
        if (convType == ConvTypeConstants.SINGLE_CHAT_TYPE)
        {
            return SessionType.SingleChat;
        }
        if (convType == ConvTypeConstants.DISCUSSION_CHAT_TYPE)
        {
            return SessionType.DiscussionChat;
        }
        if (convType == ConvTypeConstants.GROUP_CHAT_TYPE)
        {
            return SessionType.GroupChat;
        }
        if (convType == ConvTypeConstants.CLOUD_FILE_CHAT_TYPE)
        {
            return SessionType.CloudFileChat;
        }
        if (convType == ConvTypeConstants.CONFERENCE_TYPE)
        {
            return SessionType.ConferenceType;
        }
        if (convType == ConvTypeConstants.ORGANIZATION_TYPE)
        {
            return SessionType.OrganizationType;
        }
        if (convType == ConvTypeConstants.SYSTEM_TYPE)
        {
            return SessionType.SystemType;
        }
        if (convType == ConvTypeConstants.API_TYPE)
        {
            return SessionType.APIType;
        }
        if (convType == ConvTypeConstants.TODO_TASK_TYPE)
        {
            return SessionType.TodoTaskType;
        }

        // Types without a SessionType counterpart, such as sub types, call records, room
        // management or wiki, are logged and return null, so callers must handle null.
        LogUtil.e("Message", "unknown conversationtype :" + convType);
        return null;
    }

    public void setContent(Object content)
    {
        // Mirrors getContent: with a conference wrapper the value goes into the field chosen by
        // protocolId. Only text, media and emoji are written; for any other protocolId the call
        // changes nothing, and a payload of the wrong class throws ClassCastException.
        if (this.content instanceof ConfChatContent)
        {
            ConfChatContent chatContent = (ConfChatContent) this.content;
            if (protocolId == ConfChatMessageId.TextType.getValue())
            {
                chatContent.setText((TextContent) content);
            }
            else if (protocolId == ConfChatMessageId.MediaType.getValue())
            {
                chatContent.setMedia((MediaContent) content);
                chatContent.setMediaIsSet(true);
            }
            else if (protocolId == ConfChatMessageId.EmojiMsg.getValue())
            {
                chatContent.setEmoji((EmojiContent) content);
                chatContent.setEmojiIsSet(true);
            }
        }
        else
        {
            // Without a wrapper the value replaces the content field outright.
            this.content = content;
        }
    }

    public static long makeSessionId(int convType, int targetId)
    {
        // The conversation type fills the high 32 bits and the target id the low 32. Example: type
        // 3 and target 100 give 12884901988. A negative targetId sign-extends over the high half,
        // so targets are expected to be non-negative.
        return (((((long) convType) << 32)) | targetId);
    }

    public static int sessionTypeToConvId(SessionType sessionType, long userId)
    {
        // Null and unlisted session types give -1.
        if (null != sessionType)
        {
            switch (sessionType)
            {
                case SingleChat:
                    return ConvTypeConstants.SINGLE_CHAT_TYPE;
                case GroupChat:
                    return ConvTypeConstants.GROUP_CHAT_TYPE;
                case DiscussionChat:
                    return ConvTypeConstants.DISCUSSION_CHAT_TYPE;
                case OrganizationType:
                    return ConvTypeConstants.ORGANIZATION_TYPE;
                case ConferenceType:
                    return ConvTypeConstants.CONFERENCE_TYPE;
                case APIType:
                    return ConvTypeConstants.API_TYPE;
                case SystemType:
                    return ConvTypeConstants.SYSTEM_TYPE;
                case CloudFileChat:
                    return ConvTypeConstants.CLOUD_FILE_CHAT_TYPE;
                case TodoTaskType:
                    return ConvTypeConstants.TODO_TASK_TYPE;
                default:
                    return -1;
            }
        }

        return -1;
    }

    public static int convTypeToSessionValue(int convId)
    {
        // Maps a conversation type to a SessionType value, grouping sub types with their parents;
        // unlisted types give -1.
        if (convId == ConvTypeConstants.SINGLE_CHAT_TYPE)
        {
            return SessionType.SingleChat.getValue();
        }
        if (convId == ConvTypeConstants.DISCUSSION_CHAT_TYPE)
        {
            return SessionType.GroupChat.getValue();
        }
        if (convId == ConvTypeConstants.GROUP_CHAT_TYPE || convId == ConvTypeConstants.GROUP_SUB_TYPE)
        {
            return SessionType.DiscussionChat.getValue();
        }
        if (convId == ConvTypeConstants.CONFERENCE_TYPE || convId == ConvTypeConstants.CONFERENCE_SUB_TYPE)
        {
            return SessionType.ConferenceType.getValue();
        }
        if (convId == ConvTypeConstants.ORGANIZATION_TYPE)
        {
            return SessionType.OrganizationType.getValue();
        }
        else if (convId == ConvTypeConstants.API_TYPE)
        {
            return SessionType.APIType.getValue();
        }
        else if (convId == ConvTypeConstants.TODO_TASK_TYPE)
        {
            return SessionType.ThirdpartyType.getValue();
        }
        return -1;
    }

    public List<JID> parseGroupAtUsers(String jsonString)
    {
        try
        {
            // Malformed JSON, including null input, is swallowed and yields null.
            JSONArray jArray = new JSONArray(jsonString);
            return parseGroupAtUsersArray(jArray);
        }
        catch (Exception e)
        {
        }
        return null;
    }

    public List<JID> parseGroupAtUsersArray(JSONArray jArray)
    {
        // An empty or null array returns null and leaves groupAtUsers unchanged.
        if (jArray == null || jArray.length() == 0)
        {
            return null;
        }

        try
        {
            int size = jArray.length();
            List<JID> jidList = new ArrayList<JID>(size);
            for (int i = 0; i < size; i++)
            {
                JSONObject jItem = jArray.getJSONObject(i);
                // Entries without userID are skipped; an entry with userID but no siteID or resID
                // throws, so the whole parse returns null and groupAtUsers keeps its old value.
                if (jItem.has("userID"))
                {
                    JID item = new JID();
                    item.userID = jItem.getInt("userID");
                    item.siteID = jItem.getInt("siteID");
                    item.resID = jItem.getInt("resID");
                    jidList.add(item);
                }
            }
            // Parsing also replaces this message's @-user list, so the JSON form and the field
            // stay in step.
            groupAtUsers = jidList;
            return jidList;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * 判断群/讨论组消息的@用户列表中是否包含自己<br>
     * 
     * @param clearSelf true 如果包含就移除，false 不执行任何操作，
     * @return true 列表中包含自己，false 列表中不包含自己
     */
    public boolean hasSelfInAtUsers(boolean clearSelf)
    {
        // A null or empty list means nobody was mentioned, so false.
        if (CollectionUtil.isEmpty(groupAtUsers))
        {
            return false;
        }

        final int loginUserID = SessionManager3.getInstance().getLoginUserId();
        // Stops at the first entry with the logged-in userID, so with clearSelf only that one
        // entry is removed.
        for (Iterator<JID> iter = groupAtUsers.iterator(); iter.hasNext();)
        {
            JID curJID = iter.next();
            if (curJID.userID == loginUserID)
            {
                if (clearSelf)
                {
                    // Removes through the iterator, which needs a list that supports removal; the
                    // ArrayList built by parseGroupAtUsersArray does.
                    iter.remove();
                }
                return true;
            }
        }
        return false;
    }

    /** The server's id of this message, its seq (the message store is keyed by it). */
    public long getMsgId()
    {
        return seq;
    }

    /** A message of the user's own whose readers are counted (its unread count is known). */
    public boolean isReadTrackable()
    {
        return isFromSelf() && unReadCount >= 0;
    }
}
