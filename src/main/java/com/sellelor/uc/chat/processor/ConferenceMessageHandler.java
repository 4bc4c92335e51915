/*
 * Dispatches conference messages by protocol type, then by protocol id. The handlers parse
 * iCalendar payloads, save, delete or submit conferences, set per-user receive states in
 * SessionManager2 and broadcast UI events through BroadcastHelper. Invite, update and forward
 * messages share one path that splits into invite, receive and reject handling. Cancel, chat,
 * state, summary, upload and delete-document messages each have their own handler. Most handlers
 * compare the content's shareUserID, the host id and the sender against the logged-in user id from
 * SessionManager3 to choose whether to return the message or null.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.ConfCancelContent;
import com.sellelor.imlib.thrift.ConfCancelMessageId;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfDelDocContent;
import com.sellelor.imlib.thrift.ConfInviteMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.ConfStateMessageId;
import com.sellelor.imlib.thrift.ConfSummaryContent;
import com.sellelor.imlib.thrift.ConfSummaryMessageId;
import com.sellelor.imlib.thrift.ConfUploadContent;
import com.sellelor.imlib.thrift.IQInviteContent;
import com.sellelor.imlib.thrift.IQReceiveContent;
import com.sellelor.imlib.thrift.IQRejectContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.RevocationContent;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CalendarSync;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.io.IOException;
import java.util.List;

import net.fortuna.ical4j.data.ParserException;

public class ConferenceMessageHandler extends BaseMessageHandler {
    private static final String TAG = "h";

    /**
     * Private, so the only instance is the one InstanceHolder creates the first time getInstance
     * is called.
     */
    private ConferenceMessageHandler() {
    }

    private static class InstanceHolder {
        private static final ConferenceMessageHandler instance = new ConferenceMessageHandler();
    }

    public static ConferenceMessageHandler getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected Message processMessage(Message msg) {
        // Update and forward messages reuse the invite path; handleIQInvite later picks the
        // broadcast action by protocolType.
        if (msg.protocolType == ConfMessageType.ConfInviteMsg.getValue()
                || msg.protocolType == ConfMessageType.ConfUpdateMsg.getValue()
                || msg.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
            return handleConfInvite(msg);
        } else if (msg.protocolType == ConfMessageType.ConfCancelMsg.getValue()) {
            return handleConfCancel(msg);
        } else if (msg.protocolType == ConfMessageType.ConfChatMsg.getValue()) {
            return handleConfChat(msg);
        } else if (msg.protocolType == ConfMessageType.ConfSummaryMsg.getValue()) {
            // These handlers also return msg, but their results are not used here; msg is returned
            // directly instead.
            handleConfSummary(msg);
            return msg;
        } else if (msg.protocolType == ConfMessageType.ConfStateMsg.getValue()) {
            return handleConfState(msg);
        } else if (msg.protocolType == ConfMessageType.ConfUploadMsg.getValue()) {
            handleConfUpload(msg);
            return msg;
        } else if (msg.protocolType == ConfMessageType.ConfDelDocMsg.getValue()) {
            handleConfDelDoc(msg);
            return msg;
        } else if (msg.protocolType == ConfMessageType.ConfReportMsg.getValue()) {
            // Report messages are returned unchanged with no side effects, and any unlisted type
            // yields null.
            return msg;
        } else {
            return null;
        }
    }


    /**
     * Returns the message, with its chat session id set, only when it is not shared; otherwise
     * null. It either deletes the conference or resets its receive state, then
     * broadcasts the cancel, title and session updates.
     */
    private Message handleConfCancel(Message msg) {
        int currentUserId = SessionManager3.getLoginManager().getUserId();
        ConfCancelContent content = (ConfCancelContent) msg.content;

        // from own device, ignore.
        if (content.shareUserID == currentUserId) {
            return null;
        }

        // With bit 0x10 of pri clear, the message must be addressed to the current user; with it
        // set, the to check is skipped.
        if ((msg.pri & 0x10) == 0) // for multi-view, ignore to check
        {
            int to = msg.to.userID;
            if (to != currentUserId) // multi clients
            {
                LogUtil.warn(TAG, "processConfCancelMsg->msg is send to %d", to);
                return null;
            }
        }
        // The private recipient, when present, is checked whatever the 0x10 bit holds.
        if (msg.toPrivate != null) {
            int to = msg.toPrivate.userID;
            if (to != currentUserId) // multi clients
            {
                LogUtil.warn(TAG, "processConfCancelMsg-> msg is send to msg.toPrivate =%d,currentUserId=%d ", to, currentUserId);
                return null;
            }
        }

        // A shareUserID of 0 falls back to the current user id, which is then used for the receive
        // state and the cancel broadcast.
        int userId = content.shareUserID;
        if (userId == 0) {
            userId = currentUserId;
        }
        Conference conf = CalendarSync.parseConferenceFromIcs(content.icalendar);

        // If no conference is parsed, the cancel is dropped before any state is changed or any
        // event is broadcast.
        if (conf == null) {
            return null;
        }

        // Stays 0 unless a recurring conference in state 5 is cancelled with the default protocol
        // id; in that case it becomes oriStartTime, which is also written to updateTime.
        long createTime = 0;
        //for multi-view, ignore to check
        if (((msg.pri & 0x10) != 0 || msg.to.userID == currentUserId)
                && msg.from.userID != currentUserId
                && msg.content != null && msg.extraContent != null
                && SessionManager2.getInstance().getConfRole((Long) msg.extraContent, currentUserId) == 2) {
            msg.valid = false;
        }

        if (msg.protocolId == ConfCancelMessageId.DefaultId.getValue()) {
            if (conf.isRecurrent && conf.confState == 5) {
                createTime = content.oriStartTime;
                conf.updateTime = createTime;
            }
        }
        // State 5 deletes the conference under the share user; any other state only sets this
        // user's receive state for the event to null.
        if (conf.confState == 5) {
            ConferenceManager.getInstance().deleteConference(content.shareUserID, conf);
        } else {
            SessionManager2.getInstance().setConfReceiveState(content.eventId, userId, null);
        }

        BroadcastHelper.broadcastConfCancel(content.eventId, createTime, conf, userId);

        // The meeting session id combines the meeting app type with eventId cast to int; the same
        // id is set on msg below.
        Long sessionId = Message.makeSessionId(Constants2.meetingAppType, (int) content.eventId);
        String avatarKey = AvatarUtil.getConferenceAvatarKey(conf);

        LogUtil.info(TAG, "processConfCancelMsg update title -> conf msg avatar :" + avatarKey);

        BroadcastHelper.broadcastTitleUpdate(sessionId, conf.confName, avatarKey);
        BroadcastHelper.broadcastNewSession(SessionMgr.getInstance().buildSessionInfo(msg));

        // With a non-positive shareUserID, the parsed conference is submitted and msg is returned
        // with the meeting session id; any positive shareUserID ends in null after the broadcasts.
        if (content.shareUserID <= 0 && conf != null) {
            CalendarSync.submitConference(conf);
        }

        if (content.shareUserID <= 0) {
            msg.setChatSessionId(Message.makeSessionId(Constants2.meetingAppType, (int) content.eventId));
            return msg;
        }

        return null;
    }

    /**
     * Every listed chat protocol id returns msg, and only media and revocation messages do extra
     * work. An unlisted id is still returned when msg.valid is true, and is otherwise logged and
     * dropped.
     */
    private Message handleConfChat(Message msg) {
        if (msg.protocolId == ConfChatMessageId.TextType.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.MediaType.getValue()) {
            ChatMsgProcessor.getInstance().processMediaMsg(msg);
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.RevocationMsg.getValue()) {
            handleRevocation(msg);
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.EmojiMsg.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.CloudFileCreate.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.LinkShareMsg.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.SystemNotify.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.MessageForward.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.RoomApproval.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.SharedMedia.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.WikiShare.getValue()) {
            return msg;
        } else if (msg.protocolId == ConfChatMessageId.WikiAlert.getValue()) {
            return msg;
        } else if (msg.valid) {
            return msg;
        } else {
            LogUtil.info(TAG, "processConfChatMsg->Unknown protocolId of msg: %s", msg);
            return null;
        }
    }

    /**
     * Builds a ConfSummary from the delete-document content and broadcasts it; processMessage
     * ignores the returned value.
     */
    private Message handleConfDelDoc(Message msg) {
        ConfDelDocContent content = (ConfDelDocContent) msg.content;
        ConfSummary summary = ConfSummary.fromDelDocContent(content);
        BroadcastHelper.broadcastConfDelDoc(summary);
        return msg;
    }

    /**
     * Picks the handler by protocol id for invite, update and forward messages; any id other than
     * invite, receive or reject returns null.
     */
    private Message handleConfInvite(Message msg) {
        if (msg.protocolId == ConfInviteMessageId.IQInvite.getValue()) {
            return handleIQInvite(msg);
        } else if (msg.protocolId == ConfInviteMessageId.IQReceive.getValue()) {
            return handleIQReceive(msg);
        } else if (msg.protocolId == ConfInviteMessageId.IQReject.getValue()) {
            return handleIQReject(msg);
        }
        return null;
    }

    private Message handleIQInvite(Message message) {
        int currentUserId = SessionManager3.getLoginManager().getUserId();
        IQInviteContent content = (IQInviteContent) message.content;
        int sourceUserId = content.shareUserID;
        // Invites shared by the current user are dropped before the iCalendar is parsed.
        if (sourceUserId == currentUserId) {
            LogUtil.warn(TAG, " shareUserId(%d) == currentUserId(%d) so  return", sourceUserId, currentUserId);
            return null;
        }

        List<Conference> confList = null;
        // Either parsing exception drops the message; of the parsed list only the first conference
        // is used below.
        try {
            confList = CalendarSync.parseConferences(content.icalendar);
        } catch (IOException e) {
            LogUtil.error(TAG, "processConfInviteMsg,exception", e);
            return null;
        } catch (ParserException e) {
            LogUtil.error(TAG, "processConfInviteMsg,exception", e);
            return null;
        }

        LogUtil.info(TAG, "msg.protocoltype: " + message.protocolType);

        if (CollectionUtil.isEmpty(confList)) {
            LogUtil.info(TAG, "confList is null ");

            return null;
        }

        // When extraContent is set, its string form is the key for findConference. Forward
        // messages are marked valid. Update messages are marked invalid when the found
        // conference's sequence is 1, 65 or 65536, and valid otherwise; for example sequence 2
        // gives valid true. When no conference is found, valid is left as it was.
        Object object = message.extraContent;
        if (object != null) {
            Conference extendConf = message.findConference(String.valueOf(object));
            if (message.isConfForwardMsg()) {
                message.valid = true;
            } else if (message.isConfUpdateMsg()) {
                if (extendConf != null) {
                    int seq = extendConf.sequence;
                    boolean cond0 = (seq == 1 || seq == 65 || seq == 65536);
                    message.valid = !cond0;
                } else {
                    LogUtil.info(TAG, "body.confInvite.icalendar parse fail and extendConf == null");
                }
            }
        }

        Conference conference = confList.get(0);
        // Positive ids in the invite content override the ones parsed from the iCalendar, so an
        // eventId of 0 keeps the parsed eventId. A shareUserID of 0 or less makes the current user
        // the sharer.
        conference.eventId = content.eventId > 0 ? content.eventId : conference.eventId;
        conference.hosterId = content.hostId > 0 ? content.hostId : conference.hosterId;
        int sharerId = (content.shareUserID > 0 ? content.shareUserID : currentUserId);
        conference.confState = 1;

        int sequence;
        // If the sharer is not in the participant list, updateConfRecord runs, the conference is
        // submitted and the message is dropped without any broadcast.
        boolean meInPartlist = ConferenceManager2.getInstance().containsPart(sharerId, conference.parts);
        if (!meInPartlist) {
            LogUtil.info(TAG, "partList has not me");
            updateConfRecord(conference, content, sharerId);
            CalendarSync.submitConference(conference);
            return null;
        } else {
            // The parsed sequence is kept for the update branch below, while the conference is
            // saved with sequence 0.
            sequence = conference.sequence;
            conference.sequence = 0;
            ConferenceManager.getInstance().saveOrUpdateConference(content.shareUserID, conference, null);
            message.setChatSessionId(Message.makeSessionId(Constants2.meetingAppType, (int) content.eventId));
            // The title update is broadcast only when the current user, not just the sharer, is in
            // the participant list.
            boolean myConfRole = ConferenceManager2.getInstance().containsPart(currentUserId, conference.parts);
            if (myConfRole) {
                Long sessionId = Message.makeSessionId(Constants2.meetingAppType, (int) content.eventId);
                String avatarKey = AvatarUtil.getConferenceAvatarKey(conference);
                LogUtil.info(TAG, "conf  msg avatar: " + avatarKey);
                String confNamePlay = conference.confName;
                BroadcastHelper.broadcastTitleUpdate(sessionId, confNamePlay, avatarKey);
            }
        }

        // Invite messages broadcast confInvite. When parentEventId and updateTime are both
        // positive, they also broadcast a recurrence-exclude event.
        if (message.protocolType == ConfMessageType.ConfInviteMsg.getValue()) {
            BroadcastHelper.broadcastConferenceEvent(message, conference, sharerId, "com.sellelor.uc.action.confInvite");
            long parentEventId = conference.parentEventId;
            if (parentEventId > 0 && conference.updateTime > 0) {
                BroadcastHelper.broadcastRecConfExclude(message, parentEventId, conference.updateTime, conference.eventId, sharerId, "com.sellelor.uc.action.recConfExclude");
            }
        } else if (message.protocolType == ConfMessageType.ConfUpdateMsg.getValue()) {
            // For an update whose sender is set and is not the host, or whose saved sequence is 1
            // or 65, confUpdate is broadcast and null is returned. Sequence 65536 returns null
            // with no broadcast. Any other update broadcasts and returns the message; for example
            // a host update with sequence 3 returns msg.
            JID from = message.from;
            if (from != null && from.getUserID() != conference.hosterId) {
                BroadcastHelper.broadcastConferenceEvent(message, conference, sharerId, "com.sellelor.uc.action.confUpdate");
                return null;
            } else if (sequence == 1 || sequence == 65) {
                BroadcastHelper.broadcastConferenceEvent(message, conference, sharerId, "com.sellelor.uc.action.confUpdate");
                return null;
            } else if (sequence == 65536) {
                return null;
            } else {
                BroadcastHelper.broadcastConferenceEvent(message, conference, sharerId, "com.sellelor.uc.action.confUpdate");
            }
        } else if (message.protocolType == ConfMessageType.ConfForwardMsg.getValue()) {
            BroadcastHelper.broadcastConferenceEvent(message, conference, sharerId, "com.sellelor.uc.action.confForward");
        }
        return message;
    }

    /**
     * Runs only for a sharer who is not a participant. For recurring content whose parsed
     * conference has no recurrentProp, it clamps the last sync time. With both arguments non-null,
     * it then sets the sharer's receive state for the event to null.
     */
    private void updateConfRecord(Conference conference, IQInviteContent content, int sharerId) {
        if (conference == null || content == null) {
            return;
        }
        if (content.isRecurrent == 1
                && conference.recurrentProp == null) {
            ConferenceManager2.getInstance().clampLastSyncTime();
        }
        if (content.isRecurrent == 1) {
            int startTime = content.startTime;
        }
        SessionManager2.getInstance().setConfReceiveState(conference.eventId, sharerId, null);
    }

    private Message handleIQReceive(Message message) {
        int currentUserId = SessionManager3.getLoginManager().getUserId();
        IQReceiveContent content = (IQReceiveContent) message.content;
        // A receipt is dropped when its content is null or it was shared by the current user. It
        // is also dropped when shareUserID is not positive and the current user is neither the
        // host nor the sender.
        if (content == null) {
            LogUtil.warn(TAG, "processConfRecevieMsg->Invalid msg content null: %s", message);
            return null;
        } else if (content.shareUserID == currentUserId) {
            return null;
        } else if (content.hostId != currentUserId && content.shareUserID <= 0 && message.from.userID != currentUserId) {
            return null;
        } else {
            int userId = content.shareUserID;

            userId = userId != 0 ? userId : currentUserId;
            int from = message.from.userID;
            int hosterId = content.hostId;
            long confId = content.eventId;

            // The acceptance is stored under the sender with state 1 and broadcast with the
            // conference parsed from the receipt's iCalendar.
            SessionManager2.getInstance().setConfReceiveState(confId, from, 1);
            Conference conf = CalendarSync.parseConferenceFromIcs(content.icalendar);
            BroadcastHelper.broadcastConfAccept(confId, content.startTime, conf, from);

            // Only unshared receipts whose effective user is the host or the sender are returned.
            // For example, with shareUserID 0 and current user 7 as host 7, the message is
            // returned; with shareUserID 9, null is returned.
            if (content.shareUserID > 0 || (userId != hosterId && userId != from)) {
                return null;
            }
            return message;
        }
    }

    private Message handleIQReject(Message message) {
        int currentUserId = SessionManager3.getLoginManager().getUserId();
        IQRejectContent content = (IQRejectContent) message.content;

        // Same drop rules as for receipts, except that the content is cast and used without a null
        // check.
        if (content.shareUserID == currentUserId) {
            return null;
        }

        if (content.hostId != currentUserId && content.shareUserID <= 0 && message.from.userID != currentUserId) {
            return null;
        }

        Conference conf = CalendarSync.parseConferenceFromIcs(content.icalendar);

        // A reject sent by the current user also submits the parsed conference, when there is one,
        // to CalendarSync.
        if (message.from.userID == currentUserId && conf != null) {
            CalendarSync.submitConference(conf);
        }

        long confId = content.eventId;
        int userId = content.shareUserID == 0 ? SessionManager3.getLoginManager().getUserId() : content.shareUserID;
        int from = message.from.userID;
        int hoster = content.hostId;

        // The rejection is stored under the sender with state 2 before the reject event is
        // broadcast.
        SessionManager2.getInstance().setConfReceiveState(confId, from, 2);
        BroadcastHelper.broadcastConfReject(content.eventId, 0, conf, from);

        // Unshared rejects are returned with the meeting session id when the effective user is the
        // host or the sender is the current user; every other case returns null.
        if (content.shareUserID <= 0 && (userId == hoster || from == currentUserId)) {
            message.setChatSessionId(Message.makeSessionId(Constants2.meetingAppType, (int) content.eventId));
            return message;
        }
        return null;
    }

    /**
     * Only the callState id triggers the call-out broadcast, and every state message returns null.
     */
    private Message handleConfState(Message msg) {
        //参与外呼通话消息
        if (msg.protocolId == ConfStateMessageId.callState.getValue()) {
            BroadcastHelper.broadcastCallOutState(msg);
            LogUtil.info(TAG, "processConfStateMsg-->" + msg);
        }
        return null;
    }

    private Message handleConfSummary(Message msg) {
        ConfSummaryContent content = (ConfSummaryContent) msg.content;
        ConfSummary summary = ConfSummary.fromSummaryContent(content);
        if (msg.protocolId == ConfSummaryMessageId.SummaryCreate.getValue()) {
            // createTime is the timestamp divided by 1000 with integer division, so a timestamp of
            // 5500 gives 5; it is set only on created summaries.
            summary.createTime = msg.timestamp / 1000;
            BroadcastHelper.broadcastSummaryCreate(summary);
        } else if (msg.protocolId == ConfSummaryMessageId.SummaryUpdate.getValue()) {
            BroadcastHelper.broadcastSummaryUpdate(summary);
        }
        return msg;
    }

    private Message handleConfUpload(Message msg) {
        ConfUploadContent content = (ConfUploadContent) msg.content;
        // Null upload content returns msg with no broadcast; otherwise the upload is broadcast as
        // a newly created summary.
        if (content == null) {
            return msg;
        }
        ConfSummary summary = ConfSummary.fromUploadContent(content);
        summary.createTime = msg.timestamp / 1000;
        BroadcastHelper.broadcastSummaryCreate(summary);
        return msg;
    }

    /**
     * Marks the revoked sequence in the session DAO and broadcasts it, both keyed by msg's chat
     * session id. A message without content is only logged, and msg is returned either way.
     */
    private Message handleRevocation(Message msg) {
        if (msg.hasContent()) {
            long seq = ((RevocationContent) msg.getContent()).seq;
            SessionManager2.getSessionDao().markRevoked(msg.getChatSessionId(), seq);
            BroadcastHelper.broadcastRevocation(msg.getChatSessionId(), seq);
        } else {
            LogUtil.warn(TAG, "processRevocationMsg->msg not from me or content invalid: %s", msg);
        }
        return msg;
    }

}
