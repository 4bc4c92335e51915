package com.sellelor.uc.biz.msgmgr;

import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.message.request.MessageRequester;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.MessageDAO;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.NotificationUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The signed-in user's chat sessions: one SessionInfo per chat (keyed by its chat session id) with its last message
 * and the number of messages not read yet, which session the user has open, and which sessions were read. Received
 * messages are stored through MessageDAO; the session list is kept here while the app runs.
 */
public class SessionMgr {
    private static final String TAG = "SessionMgr";

    private static final SessionMgr INSTANCE = new SessionMgr();

    private final Map<Long, SessionInfo> sessions = new HashMap<>();

    /** Sessions the user has read since the last change (their notices need no badge). */
    private final Set<Long> readSessions = new HashSet<>();

    /** The session whose chat screen is open, 0 when none. */
    private long currentSessionId;

    /** The count of new messages since the main screen last looked (the main screen's "new message" flag). */
    private int msgCount;

    /** From when on messages the app missed while offline are to be fetched. */
    private long offlineStartTime;

    public static SessionMgr getInstance() {
        return INSTANCE;
    }

    private MessageDAO messageDao() {
        return SessionManager2.getMessageDAO();
    }

    // ---- received messages

    /**
     * A message arrived: it is stored, and its session takes it as last message; unless the user has that session
     * open or sent the message, the session's unread count grows by one.
     */
    public synchronized ReturnMessage processMsgAsync(Message msg) {
        // one's own message waits in temp_msg until the server's ack gives it its seq (AckMessageHandler stores it)
        boolean awaitingAck = msg.seq <= 0 && msg.from != null && msg.isFromSelf();
        ReturnMessage rm = awaitingAck ? messageDao().saveOrUpdateTempMsg(msg) : messageDao().saveMsg(msg);
        if (!rm.isSuccess()) {
            LogUtil.warn(TAG, "processMsgAsync->message not stored, error = %d", rm.errorCode);
            return rm;
        }
        SessionInfo session = buildSessionInfo(msg);
        long sessionId = session.getChatSessionId();
        boolean fromMe = msg.from != null && msg.isFromSelf();
        if (sessionId != currentSessionId && !fromMe) {
            session.newMsgNum++;
            session.unreadCount++;
            readSessions.remove(sessionId);
            msgCount++;
        }
        return rm;
    }

    /** The session the message belongs to, made when it is the first of its chat, with the message as its last. */
    public synchronized SessionInfo buildSessionInfo(Message msg) {
        long sessionId = msg.getChatSessionId();
        SessionInfo session = sessions.get(sessionId);
        if (session == null) {
            session = new SessionInfo(msg);
            session.setChatSessionId(sessionId);
            sessions.put(sessionId, session);
        } else if (session.lastMsg == null || msg.timestamp >= session.lastMsg.timestamp) {
            session.lastMsg = msg;
        }
        session.sortTime = Math.max(session.sortTime, msg.timestamp);
        session.updateTime = System.currentTimeMillis();
        return session;
    }

    // ---- the session list

    /** The session as kept here, null when there is none with that id. */
    public synchronized SessionInfo getSessionInfoLocal(long sessionId) {
        return sessions.get(sessionId);
    }

    /** The sessions kept now (a copy). */
    public synchronized List<SessionInfo> getSessions() {
        return new ArrayList<>(sessions.values());
    }

    /** All sessions, the most recent first; the list is the body of the result. */
    public synchronized ReturnMessage getAllSessionList() {
        List<SessionInfo> list = new ArrayList<>(sessions.values());
        Collections.sort(list, (a, b) -> Long.compare(b.getSortTime(), a.getSortTime()));
        ReturnMessage rm = ReturnMessage.success();
        rm.body = list;
        return rm;
    }

    /** The sessions whose last activity lies in [startTime, endTime], the most recent first, at most count. */
    public synchronized ReturnMessage loadSessionRangeList(long startTime, long endTime, int count) {
        List<SessionInfo> list = new ArrayList<>();
        for (SessionInfo session : sessions.values()) {
            long time = session.getSortTime();
            if (time >= startTime && time <= endTime) {
                list.add(session);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getSortTime(), a.getSortTime()));
        ReturnMessage rm = ReturnMessage.success();
        rm.body = list.size() > count ? new ArrayList<>(list.subList(0, count)) : list;
        return rm;
    }

    public ReturnMessage loadSessionList(long startTime, long endTime, int count) {
        return loadSessionRangeList(startTime, endTime, count);
    }

    /** Reads the session's last message again from the store. */
    public synchronized void refreshSessionInfo(long sessionId) {
        ReturnMessage rm = messageDao().queryLatestMsgBySession(sessionId);
        if (rm.isSuccess() && rm.body instanceof Message) {
            buildSessionInfo((Message) rm.body);
        }
    }

    public void refreshSessionAsync(long sessionId) {
        refreshSessionInfo(sessionId);
    }

    /** Forgets the session's counts and last message; the result carries the session, or null. */
    public synchronized ReturnMessage resetSessionInfo(long sessionId) {
        SessionInfo session = sessions.get(sessionId);
        if (session != null) {
            session.newMsgNum = 0;
            session.unreadCount = 0;
        }
        ReturnMessage rm = ReturnMessage.success();
        rm.body = session;
        return rm;
    }

    public synchronized void updateSessionName(long sessionId, String name) {
        SessionInfo session = sessions.get(sessionId);
        if (session != null) {
            session.sessionTitle = name;
        }
    }

    // ---- read state and counts

    /** The user opened the chat: its messages count as read while it stays open. */
    public synchronized void setCurrentSessionId(long sessionId) {
        currentSessionId = sessionId;
        clearLocalNewMsgNum(sessionId);
    }

    /** The chat screen of that session closed. */
    public synchronized void clearCurrentSessionId(long sessionId) {
        if (currentSessionId == sessionId) {
            currentSessionId = 0;
        }
    }

    /** The session's messages were read: its unread count goes back to 0. */
    public synchronized void clearLocalNewMsgNum(long sessionId) {
        SessionInfo session = sessions.get(sessionId);
        if (session != null) {
            msgCount = Math.max(0, msgCount - session.newMsgNum);
            session.newMsgNum = 0;
            session.unreadCount = 0;
        }
        readSessions.add(sessionId);
    }

    public synchronized void setReadState(long sessionId, boolean read) {
        if (read) {
            clearLocalNewMsgNum(sessionId);
        } else {
            readSessions.remove(sessionId);
        }
    }

    public synchronized boolean isSessionRead(long sessionId) {
        return readSessions.contains(sessionId);
    }

    public synchronized void clearReadStates() {
        readSessions.clear();
    }

    /** Every session counts as read. */
    public synchronized void updateAllMsgStateRead() {
        for (Long sessionId : new ArrayList<>(sessions.keySet())) {
            clearLocalNewMsgNum(sessionId);
        }
        msgCount = 0;
    }

    /** The messages not read yet over all sessions (the launcher badge). */
    public synchronized int calculateConfAndAdminMsgNum() {
        int total = 0;
        for (SessionInfo session : sessions.values()) {
            total += session.newMsgNum;
        }
        return total;
    }

    public synchronized int getMsgCount() {
        return msgCount;
    }

    public synchronized void setMsgCount(int count) {
        msgCount = count;
    }

    public synchronized long getOfflineStartTime() {
        return offlineStartTime;
    }

    public synchronized void setOfflineStartTime(long time) {
        offlineStartTime = time;
    }

    // ---- messages of a session

    /** A page of the session's stored messages of the given types (null: all) between startTime and endTime. */
    public ReturnMessage getMsgList(long sessionId, int[] types, long startTime, long endTime, int page, int size) {
        return messageDao().queryMsgPage(sessionId, types, startTime, endTime, page, size);
    }

    public ReturnMessage getMsgList(long sessionId, int[] types, long startTime, long endTime, int page, int size,
            boolean desc) {
        return messageDao().queryMsgPageOrdered(sessionId, types, startTime, endTime, page, size, desc);
    }

    public ReturnMessage deleteMsg(Message msg) {
        ReturnMessage rm = messageDao().deleteMsg(msg.getChatSessionId(), msg.seq);
        if (rm.isSuccess()) {
            refreshSessionInfo(msg.getChatSessionId());
        }
        return rm;
    }

    /** Deletes the session's messages and the session itself. */
    public ReturnMessage deleteSessionMsg(SessionInfo session) {
        long sessionId = session.getChatSessionId();
        ReturnMessage rm = messageDao().deleteSessionMsg(sessionId);
        synchronized (this) {
            SessionInfo removed = sessions.remove(sessionId);
            if (removed != null) {
                msgCount = Math.max(0, msgCount - removed.newMsgNum);
            }
        }
        return rm;
    }

    /** Deletes the session's messages; the session stays in the list without them. */
    public ReturnMessage clearSessionMsg(long sessionId) {
        ReturnMessage rm = messageDao().deleteSessionMsg(sessionId);
        synchronized (this) {
            SessionInfo session = sessions.get(sessionId);
            if (session != null) {
                session.lastMsg = null;
                msgCount = Math.max(0, msgCount - session.newMsgNum);
                session.newMsgNum = 0;
                session.unreadCount = 0;
            }
        }
        return rm;
    }

    /** Forgets the signed-in user's sessions (sign-out); clearAll also forgets the offline time. */
    public synchronized void resetState(boolean clearAll) {
        sessions.clear();
        readSessions.clear();
        currentSessionId = 0;
        msgCount = 0;
        if (clearAll) {
            offlineStartTime = 0;
        }
    }

    /** Title and avatar of a group session: {name, avatar url}; null when the group is not stored. */
    public String[] getDiscussionInfo(int groupId) {
        Discussion discussion = DiscussionManager.getInstance().getCachedDiscussion(groupId);
        return discussion == null ? null : new String[]{discussion.name, discussion.avatarUrl};
    }

    /** Title and avatar of a one-to-one session: {name, avatar url}; null when the contact is not known. */
    public String[] getContacterInfo(int userId) {
        Contacter contacter = ContacterManager.getInstance().findContacter(userId);
        return contacter == null ? null : new String[]{contacter.realName, contacter.avatarUrl};
    }

    // ---- pushes of the notes and tasks modules (they post no notification of their own)

    /** A push of another module shown as a message notification; pushType keeps its own badge count. */
    public void processExtendPushMsg(String title, String content, int pushType, Intent intent) {
        NotificationUtil.showMsgNotification(pushType, null, title, content, title, intent, true, true);
    }

    /** A push of another module shown as a message notification with the default icon. */
    public void processPushMsgWithoutIcon(String title, String content, Intent intent) {
        NotificationUtil.showMsgNotification(0L, null, title, content, title, intent, true, true);
    }

    /** Title and avatar of a conference session: none is stored, the session keeps what its last message gave. */
    public String[] getConferenceInfo(int confId) {
        return null;
    }

    /** Title and avatar of an app's session: none is stored, the session keeps what its last message gave. */
    public String[] getAppInfo(int appId) {
        return null;
    }

    /** A received message the handlers let through: it is stored in its session and the screens are told. */
    public ReturnMessage processPushMsg(Message msg) {
        ReturnMessage rm = processMsgAsync(msg);
        if (rm.isSuccess()) {
            BroadcastHelper.broadcastNewMessage(msg);
            // the session list takes the session with its new last message and unread count
            BroadcastHelper.broadcastNewSession(getSessionInfoLocal(msg.getChatSessionId()));
        }
        return rm;
    }

    // ---- messages and sessions pulled from the server

    /** Stores pulled messages and takes them into their sessions; the result's body is how many arrived. */
    @SuppressWarnings("unchecked")
    private ReturnMessage storePulled(ReturnMessage rm) {
        if (!rm.isSuccess()) {
            return rm;
        }
        List<Message> list = rm.body instanceof List ? (List<Message>) rm.body : new ArrayList<Message>();
        if (!list.isEmpty()) {
            messageDao().saveMsgList(list);
            for (Message msg : list) {
                buildSessionInfo(msg);
            }
        }
        ReturnMessage result = ReturnMessage.success();
        result.body = list.size();
        return result;
    }

    /** The messages of the chat with toId newer than minTimestamp (to maxTimestamp, 0: now). */
    public ReturnMessage pullUpdateMsgById(int userId, int toId, int msgType, long minTimestamp, long maxTimestamp,
            int page, int count) {
        return MessageRequester.getInstance().requestMessageList(userId, toId, msgType, minTimestamp, maxTimestamp,
                1, count, 0, false);
    }

    /** The older messages of the chat with toId between start and end. */
    public ReturnMessage pullHistoryMsg(long sessionId, int userId, int toId, int msgType, long start, long end,
            int page, int count) {
        return MessageRequester.getInstance().requestMessageList(userId, toId, msgType, start, end, 1, count, 1,
                true);
    }

    /** The older messages of the session before baseMsgId, not older than the user joined (joinTime). */
    public ReturnMessage pullHistoryMsg(long sessionId, int userId, long joinTime, int msgType, int time,
            long baseMsgId, int page, int count) {
        return storePulled(UcApi.getInstance().fetchMsgListByIdPaged(msgType, (int) sessionId, count, joinTime,
                baseMsgId, time, 1, page));
    }

    @SuppressWarnings("unchecked")
    private ReturnMessage storeSessionSync(ReturnMessage rm) {
        if (rm.isSuccess() && rm.body instanceof Map) {
            Map<String, Object> data = (Map<String, Object>) rm.body;
            ReturnMessage msgs = ReturnMessage.success();
            msgs.body = data.get("msg_list");
            return storePulled(msgs);
        }
        return rm;
    }

    /** The chat sessions (each with its last message) active before endTime. */
    public ReturnMessage pullHistorySessionList(long endTime, int top) {
        return storeSessionSync(UcApi.getInstance().fetchSessionMsgList(0, 20, 0L, endTime, 0L, 0L, top));
    }

    /** The chat sessions changed since the last sync (syncType 0: all, 1: since the stored sync time). */
    public ReturnMessage pullHistorySessionList(int syncType, int top) {
        long since = syncType == 0 ? 0L : offlineStartTime;
        return storeSessionSync(UcApi.getInstance().fetchSessionMsgList(0, 20, since, 0L, 0L, 0L, top));
    }

    /** The conference chat sessions (type 1) changed since the last sync. */
    public ReturnMessage pullUpdateConfSessionList(int type, int top) {
        return storeSessionSync(UcApi.getInstance().fetchSessionMsgList(type, 20, offlineStartTime, 0L, 0L, 0L, top));
    }

    /** A session opened from outside (a notice, a link) before any message: kept with its title. */
    public synchronized ReturnMessage saveSessionInfo(long sessionId, String peerId, String title) {
        SessionInfo session = sessions.get(sessionId);
        if (session == null) {
            session = new SessionInfo();
            session.setChatSessionId(sessionId);
            session.sortTime = System.currentTimeMillis();
            sessions.put(sessionId, session);
        }
        if (title != null) {
            session.sessionTitle = title;
        }
        ReturnMessage rm = ReturnMessage.success();
        rm.body = session;
        return rm;
    }

    /** The session counts as read (its system notices are not counted apart here, so it always does). */
    public synchronized void markSessionReadIfNoSysMsg(long sessionId) {
        if (sessions.containsKey(sessionId)) {
            clearLocalNewMsgNum(sessionId);
        }
    }

    /** Sends a document to one contact (conversation 0: their one-to-one chat). */
    public ReturnMessage sendDocumentP2P(DocumentContent content, int userId, int conversation) {
        return UcApi.getInstance().sendDocumentP2P(userId, conversation, DocumentInfo.fromContent(content));
    }

    /** The messages a chat screen shows, kept by session until it opens again. */
    private final Map<Long, List<Message>> cachedMessages = new HashMap<>();

    public synchronized void cacheMessages(List<Message> messages) {
        if (messages != null && !messages.isEmpty()) {
            cachedMessages.put(messages.get(0).getChatSessionId(), new ArrayList<>(messages));
        }
    }

    public synchronized List<Message> getCachedMessages(long sessionId) {
        return cachedMessages.get(sessionId);
    }

    /** How many of the session's stored messages of those types (and states) lie between startTime and endTime. */
    public ReturnMessage getMsgCount(long sessionId, int[] msgTypes, long startTime, long endTime, int[] states) {
        return messageDao().queryMsgCount(sessionId, msgTypes, startTime, endTime, states);
    }
}
