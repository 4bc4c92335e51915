/*
 * Converts conference messages between IMMessage and the Thrift UcMessageBody, in both directions,
 * through one shared instance. parseContent first checks protocolType. For the invite family it
 * also checks protocolId, and the state and alert methods do their own protocolId checks. The
 * chosen private parse method copies the matching body field into msg.content, records that
 * field's Thrift id in contentFieldId, and sets needNotify and relatedUserIds. packContent goes
 * the other way: it casts msg.content to the type that the same protocolType/protocolId pair
 * selects and marks that body field set. An unrecognised protocolType is logged in both
 * directions; parsing then clears needNotify and packing returns null.
 */
package com.sellelor.imlib.msg.codec;

import app.im.session.ImSession;
import com.sellelor.common.baselib_tmp.util.LogUtil;
import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ConfAlertContent;
import com.sellelor.imlib.thrift.ConfAlertMessageId;
import com.sellelor.imlib.thrift.ConfCancelContent;
import com.sellelor.imlib.thrift.ConfCancelMessageId;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfInviteMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfStateMessageId;
import com.sellelor.imlib.thrift.ConfSummaryContent;
import com.sellelor.imlib.thrift.IQInviteContent;
import com.sellelor.imlib.thrift.IQReceiveContent;
import com.sellelor.imlib.thrift.IQRejectContent;
import com.sellelor.imlib.thrift.InstantConfInviteMessageId;
import com.sellelor.imlib.thrift.InstantIQInviteContent;
import com.sellelor.imlib.thrift.InstantIQReceiveContent;
import com.sellelor.imlib.thrift.InstantIQRejectContent;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.UcMessageBody;

/**
 * Description：会议消息解析器
 */
public class ConfMessageCodec implements MessageCodec {
    /**
     * Log tag passed to every LogUtil.w call in this class.
     */
    private static final String TAG = "n";

    /**
     * Returns the one shared codec. The holder class is loaded, and the instance built, only on
     * the first call, and JVM class initialisation makes that creation thread-safe without
     * locking.
     */
    public static ConfMessageCodec getInstance() {
        return ConfCodecHolder.INSTANCE;
    }

    private static class ConfCodecHolder {
        public static final ConfMessageCodec INSTANCE = new ConfMessageCodec();
    }

    /**
     * Private, so getInstance is the only way to obtain a codec.
     */
    private ConfMessageCodec() {}

    /**
     * Sends the decoded body to one parse method according to protocolType. The three
     * invite-family types share one protocolId check. An invite-family message whose protocolId is
     * not IQInvite, IQReceive or IQReject falls through without any change, so its content,
     * needNotify and relatedUserIds keep the values they had before. No body field is null-checked
     * here; each parse method handles a missing field in its own way.
     */
    @Override
    public void parseContent(IMMessage imMessage, UcMessageBody content, byte[] extArr) {
        if (imMessage.protocolType == ConfMessageType.ConfInviteMsg.getValue()
                || imMessage.protocolType == ConfMessageType.ConfUpdateMsg.getValue()
                || imMessage.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
            if (imMessage.protocolId == ConfInviteMessageId.IQInvite.getValue()) {
                parseConfInvite(imMessage, content);
            } else if (imMessage.protocolId == ConfInviteMessageId.IQReceive.getValue()) {
                parseConfReceive(imMessage, content);
            } else if (imMessage.protocolId == ConfInviteMessageId.IQReject.getValue()) {
                parseConfReject(imMessage, content);
            }
        } else if (imMessage.protocolType == ConfMessageType.ConfCancelMsg.getValue()) {
            parseConfCancel(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfAlertMsg.getValue()) {
            parseConfAlert(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.NormalInstantConfInviteMsg.getValue()
                || imMessage.protocolType == ConfMessageType.DiscussionInstantConfInviteMsg.getValue()) {
            parseInstantConf(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfChatMsg.getValue()) {
            parseConfChat(imMessage, content, extArr);
        } else if (imMessage.protocolType == ConfMessageType.ConfSummaryMsg.getValue()) {
            parseConfSummary(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfShareMsg.getValue()) {
            parseConfShare(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfStateMsg.getValue()) {
            parseConfState(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfUploadMsg.getValue()) {
            parseConfUpload(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfDelDocMsg.getValue()) {
            parseConfDocDel(imMessage, content);
        } else if (imMessage.protocolType == ConfMessageType.ConfReportMsg.getValue()) {
            parseReport(imMessage, content);
        } else {
            // Any protocolType not matched above is logged and kept silent; content and
            // contentFieldId are not set by this codec.
            LogUtil.w(TAG, "parseContent->Unknown msg type %s", imMessage);
            imMessage.needNotify = false;
        }
    }

    /**
     * Builds a fresh body and fills only the field chosen by protocolType/protocolId. msg.content
     * must already hold the matching Thrift type, or the cast throws ClassCastException. A body
     * with no field set is still returned in three cases: an invite-family or instant message with
     * an unrecognised protocolId, and a cancel message with any protocolId other than DefaultId or
     * RecurrentConfCancel.
     */
    @Override
    public UcMessageBody packContent(IMMessage imMessage) {
        UcMessageBody ucMessageBody = new UcMessageBody();
        if (imMessage.protocolType == ConfMessageType.ConfInviteMsg.getValue()
                || imMessage.protocolType == ConfMessageType.ConfUpdateMsg.getValue()
                || imMessage.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
            if (imMessage.protocolId == ConfInviteMessageId.IQInvite.getValue()) {
                ucMessageBody.confInvite = (IQInviteContent) imMessage.content;
                ucMessageBody.setConfInviteIsSet(true);
            } else if (imMessage.protocolId == ConfInviteMessageId.IQReceive.getValue()) {
                ucMessageBody.confReceive = (IQReceiveContent) imMessage.content;
                ucMessageBody.setConfReceiveIsSet(true);
            } else if (imMessage.protocolId == ConfInviteMessageId.IQReject.getValue()) {
                ucMessageBody.confReject = (IQRejectContent) imMessage.content;
                ucMessageBody.setConfRejectIsSet(true);
            }
        } else if (imMessage.protocolType == ConfMessageType.ConfCancelMsg.getValue()) {
            // DefaultId and RecurrentConfCancel pack identically into the confCancel field.
            if (imMessage.protocolId == ConfCancelMessageId.DefaultId.getValue()) {
                ucMessageBody.confCancel = (ConfCancelContent) imMessage.content;
                ucMessageBody.setConfCancelIsSet(true);
            } else if (imMessage.protocolId == ConfCancelMessageId.RecurrentConfCancel.getValue()) {
                ucMessageBody.confCancel = (ConfCancelContent) imMessage.content;
                ucMessageBody.setConfCancelIsSet(true);
            }
        } else if (imMessage.protocolType == ConfMessageType.ConfAlertMsg.getValue()) {
            ucMessageBody.confAlert = (ConfAlertContent) imMessage.content;
            ucMessageBody.setConfAlertIsSet(true);
        } else if (imMessage.protocolType == ConfMessageType.NormalInstantConfInviteMsg.getValue()
                || imMessage.protocolType == ConfMessageType.DiscussionInstantConfInviteMsg.getValue()) {
            if (imMessage.protocolId == InstantConfInviteMessageId.IQInvite.getValue()) {
                ucMessageBody.instantInvite = (InstantIQInviteContent) imMessage.content;
                ucMessageBody.setInstantInviteIsSet(true);
            } else if (imMessage.protocolId == InstantConfInviteMessageId.IQReceive.getValue()) {
                ucMessageBody.instantReceive = (InstantIQReceiveContent) imMessage.content;
                ucMessageBody.setInstantReceiveIsSet(true);
            } else if (imMessage.protocolId == InstantConfInviteMessageId.IQReject.getValue()) {
                ucMessageBody.instantReject = (InstantIQRejectContent) imMessage.content;
                ucMessageBody.setInstantRejectIsSet(true);
            }
        } else if (imMessage.protocolType == ConfMessageType.ConfChatMsg.getValue()) {
            ucMessageBody.confChat = (ConfChatContent) imMessage.content;
            ucMessageBody.setConfChatIsSet(true);
        } else if (imMessage.protocolType == ConfMessageType.ConfSummaryMsg.getValue()) {
            ucMessageBody.confSummary = (ConfSummaryContent) imMessage.content;
            ucMessageBody.setConfSummaryIsSet(true);
        } else if (imMessage.protocolType == ConfMessageType.ConfReportMsg.getValue()) {
            ucMessageBody.report = (ReportContent) imMessage.content;
        } else {
            // Returns null here for the state, share, upload and doc-delete types, even though
            // parseContent accepts them.
            LogUtil.w(TAG, "packContent->Unknown msg type : %s", imMessage);
            return null;
        }
        return ucMessageBody;
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf state message
//////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议状态消息内容
     * @param msg   IM消息对象
     * @param body  会议状态消息body
     */
    private void parseConfState(IMMessage msg, UcMessageBody body) {
        // 解析具体的状态消息内容
        if (msg.protocolId == ConfStateMessageId.callState.getValue()) {
            // callState is the only recognised state id. It is stored with its Thrift field id but
            // never notified.
            msg.content = body.callState;
            msg.contentFieldId = UcMessageBody._Fields.CALL_STATE.getThriftFieldId();
            msg.needNotify = false;
        } else {
            // An unknown state id leaves content and contentFieldId unset and is only logged.
            LogUtil.w(TAG, "parseConfStateContent->unknown msg type %s", msg);
            msg.needNotify = false;
        }
    }

//////////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf invite message
//////////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议邀请消息内容
     * @param msg   IM消息对象
     * @param body  会议邀请消息body
     */
    private void parseConfInvite(IMMessage msg, UcMessageBody body) {
        // Reads the current user's id once from the session. It is used below to replace a zero
        // sender and is compared with the host.
        int selfId = ImSession.instance.getUserId();
        IQInviteContent content = body.confInvite;
        // A missing confInvite returns before content is assigned, so content, contentFieldId and
        // relatedUserIds keep their earlier values and the message stays silent.
        if (content == null) {
            LogUtil.w(TAG, "IQInvite->content null:%s", msg);
            msg.needNotify = false;
            return;
        }
        msg.content = body.confInvite;
        msg.contentFieldId = UcMessageBody._Fields.CONF_INVITE.getThriftFieldId();
        // extraContent carries the invite's icalendar field alongside the full content object.
        msg.extraContent = body.confInvite.icalendar;
        // 发送者为空时视为自己；主持人是自己或共享的邀请不通知
        if (msg.from.userID == 0) msg.from.userID = selfId;
        // Notification requires isFromSelf() to be false and selfId to differ from hostId. For
        // example, with selfId 7, hostId 7 gives false whoever sent the invite, while hostId 9
        // leaves the result to isFromSelf().
        msg.needNotify = !msg.isFromSelf() && selfId != body.confInvite.hostId;
        // Any positive shareUserID overrides the result to false, whatever the line above decided.
        if (body.confInvite.shareUserID > 0) msg.needNotify = false;

        // Lists the sender, then the host. A sender id that was 0 appears here as selfId because
        // of the substitution above, and both entries may be the same id.
        msg.relatedUserIds = new int[]{msg.from.userID, body.confInvite.hostId};
    }

    /**
     * 解析会议响应消息内容
     * @param imMessage IM消息对象
     * @param body      会议响应消息body
     */
    private void parseConfReceive(IMMessage imMessage, UcMessageBody body) {
        IQReceiveContent content = body.confReceive;
        // A missing confReceive is logged and kept silent, and content is left unchanged.
        if (content == null) {
            imMessage.needNotify = false;
            LogUtil.w(TAG, "parseConfReceiveContent->content null:%s", imMessage);
            return;
        }
        imMessage.content = content;
        // Receive replies are never notified.
        imMessage.needNotify = false;
        // Lists the sender and the host, in the same order as for invites.
        imMessage.relatedUserIds = new int[]{imMessage.from.userID, content.hostId};
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_RECEIVE.getThriftFieldId();
    }

    /**
     * 解析拒绝会议消息内容
     * @param imMessage IM消息对象
     * @param body      拒绝会议消息body
     */
    private void parseConfReject(IMMessage imMessage, UcMessageBody body) {
        IQRejectContent content = body.confReject;
        // A missing confReject is logged and kept silent, and content is left unchanged.
        if (content == null) {
            imMessage.needNotify = false;
            LogUtil.w(TAG, "IQReject->content null:%s", imMessage);
            return;
        }
        imMessage.content = content;
        // needNotify ends false on every path through this method, whatever shareUserID holds.
        imMessage.needNotify = false;
        if (content.shareUserID > 0) imMessage.needNotify = false;
        // Lists the sender and the host, in the same order as for invites and receives.
        imMessage.relatedUserIds = new int[]{imMessage.from.userID, body.confReject.hostId};
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_REJECT.getThriftFieldId();
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf alert message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议提醒消息内容
     * @param imMessage IM消息对象
     * @param body 会议提醒消息body
     */
    private void parseConfAlert(IMMessage imMessage, UcMessageBody body) {
        // Content and field id are set before the protocolId check, so even an unknown alert id
        // keeps its body; a null confAlert is stored as it is.
        imMessage.content = body.confAlert;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_ALERT.getThriftFieldId();
        // 解析具体的提醒消息内容
        if (imMessage.protocolId == ConfAlertMessageId.FifteenMinutesAlert.getValue()) {
            // The fifteen-minute alert, the zero-minute alert and unknown ids all end with
            // needNotify false; only the unknown case is logged.
            imMessage.needNotify = false;
        } else if (imMessage.protocolId == ConfAlertMessageId.ZeroMinutesAlert.getValue()) {
            imMessage.needNotify = false;
        } else {
            LogUtil.w(TAG, "parseConfAlertContent->unknown msg type %s", imMessage);
            imMessage.needNotify = false;
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf cancel message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析取消会议消息内容
     * @param imMessage IM消息对象
     * @param body 取消会议消息body
     */
    private void parseConfCancel(IMMessage imMessage, UcMessageBody body) {
        // The current user's id; both the recipient check and the sender check below compare
        // against it.
        int selfId = ImSession.instance.getUserId();
        // Content is assigned before any check and may be null if confCancel is absent.
        imMessage.content = body.confCancel;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_CANCEL.getThriftFieldId();
        // If bit 0x10 of option is clear and the recipient is not selfId, the message is silenced
        // at once. For example, option 0x00 with to.userID 5 and selfId 7 takes this branch, while
        // option 0x10, or to.userID 7, goes on to the sender check.
        if ((imMessage.option & 0x10) == 0 && imMessage.to.userID != selfId) {
            imMessage.needNotify = false;
        } else {
            // Cancellations sent by the current user are never notified.
            if (imMessage.from.userID == selfId) {
                imMessage.needNotify = false;
            } else {
                // Another user's cancellation notifies only when confCancel is present and its
                // shareUserID is zero or negative. For example, shareUserID 0 gives true, 12 gives
                // false, and a null body gives false.
                imMessage.needNotify = imMessage.content != null && body.confCancel.shareUserID <= 0;
                // eventId is copied into extraContent only when a body exists, since reading it
                // from null would throw.
                if (imMessage.content != null)
                    imMessage.extraContent = body.confCancel.eventId;
            }
            imMessage.relatedUserIds = new int[]{imMessage.from.userID};
        }
        // relatedUserIds always ends as just the sender, on every branch.
        imMessage.relatedUserIds = new int[]{imMessage.from.userID};
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Instant conf message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析即时会议消息
     * @param msg    IM消息对象
     * @param body   即时会议消息body
     */
    private void parseInstantConf(IMMessage msg, UcMessageBody body) {
        // 解析具体的即时会议消息
        if (msg.protocolId == InstantConfInviteMessageId.IQInvite.getValue()) {
            // Only an instant invite records the sender as a related user. Receive and reject
            // leave relatedUserIds as it was, and every instant message, whatever its protocolId,
            // ends silent.
            msg.content = body.instantInvite;
            msg.contentFieldId = UcMessageBody._Fields.INSTANT_INVITE.getThriftFieldId();
            msg.relatedUserIds = new int[]{msg.from.userID};
            msg.needNotify = false;
        } else if (msg.protocolId == InstantConfInviteMessageId.IQReceive.getValue()) {
            msg.content = body.instantReceive;
            msg.contentFieldId = UcMessageBody._Fields.INSTANT_RECEIVE.getThriftFieldId();
            msg.needNotify = false;
        } else if (msg.protocolId == InstantConfInviteMessageId.IQReject.getValue()) {
            msg.content = body.instantReject;
            msg.contentFieldId = UcMessageBody._Fields.INSTANT_REJECT.getThriftFieldId();
            msg.needNotify = false;
        } else {
            // An unknown instant protocolId leaves content unset and is only logged.
            LogUtil.w(TAG, "parseInstantConfContent->unknown msg type %s", msg);
            msg.needNotify = false;
        }
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf chat message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议聊天消息
     * @param imMessage IM消息对象
     * @param body 会议聊天消息Body
     * @param extArr 可扩展的字节数组
     */
    private void parseConfChat(IMMessage imMessage, UcMessageBody body, byte[] extArr) {
        // Tries the typed confChat body first.
        imMessage.content = body.confChat;
        // If getContent() returns non-null, the typed field id is recorded. Otherwise content is
        // replaced by the raw extArr bytes, which may themselves be null, and contentFieldId is
        // left unchanged.
        if (imMessage.getContent() != null) {
            imMessage.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
        } else {
            imMessage.content = extArr;
        }
        // Chat messages always notify, even when only the raw bytes were available.
        imMessage.needNotify = true;
        imMessage.relatedUserIds = new int[]{imMessage.from.userID};
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf summary message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议总结消息
     * @param imMessage 会议总结消息
     * @param body 会议总结消息body
     */
    private void parseConfSummary(IMMessage imMessage, UcMessageBody body) {
        // Stored unconditionally, even when confSummary is null; the message always notifies, with
        // the sender as the related user.
        imMessage.content = body.confSummary;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_SUMMARY.getThriftFieldId();
        imMessage.needNotify = true;
        imMessage.relatedUserIds = new int[]{imMessage.from.userID};
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf share message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议共享消息
     * @param imMessage 会议共享消息
     * @param body  会议共享消息body
     */
    private void parseConfShare(IMMessage imMessage, UcMessageBody body) {
        // confShare is not null-checked, so content may end up null.
        imMessage.content = body.confShare;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_SHARE.getThriftFieldId();
        // appId is overwritten with the calendar application id, narrowed to short.
        imMessage.appId = (short) AppId.AppCalendar.getValue();
        // needNotify is not assigned in this method, so it keeps its earlier value; the related
        // users are the sender and the recipient.
        imMessage.relatedUserIds = new int[]{imMessage.from.userID, imMessage.to.userID};
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Conf upload/del message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析会议文档消息
     * @param imMessage IM消息对象
     * @param body 会议文档消息
     */
    private void parseConfUpload(IMMessage imMessage, UcMessageBody body) {
        // Upload messages always notify, are not null-checked, and set no related users.
        imMessage.content = body.confUpload;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_UPLOAD.getThriftFieldId();
        imMessage.needNotify = true;
    }

    /**
     * 解析会议文档删除消息
     * @param imMessage IM消息对象
     * @param body       会议删除文档消息
     */
    private void parseConfDocDel(IMMessage imMessage, UcMessageBody body) {
        // Doc-delete messages behave like uploads: they always notify and set no related users.
        imMessage.content = body.confDocDel;
        imMessage.contentFieldId = UcMessageBody._Fields.CONF_DOC_DEL.getThriftFieldId();
        imMessage.needNotify = true;
    }

/////////////////////////////////////////////////////////////////////////////////////////////////////////
// Report message
/////////////////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 解析报告消息
     * @param imMessage 报告消息
     * @param body      报告消息body
     */
    private void parseReport(IMMessage imMessage, UcMessageBody body) {
        // Report messages always notify, set no related users, and store the report body even when
        // it is null.
        imMessage.content = body.report;
        imMessage.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
        imMessage.needNotify = true;
    }
}
