package com.sellelor.uc.base.db;

import android.content.Context;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * The store of the signed-in user's chat sessions as the screens and message handlers ask it: the sessions are the
 * ones SessionMgr keeps while the app runs (title, avatar, chat id, conversation, the @-mention flag), and the
 * group flags come from the discussion table.
 */
public class SessionInfoDAO {

    public SessionInfoDAO(Context context) {
    }

    private static SessionInfo session(long sessionId) {
        return SessionMgr.getInstance().getSessionInfoLocal(sessionId);
    }

    /** The session; error 101 when there is none. */
    public ReturnMessage querySessionById(long sessionId) {
        SessionInfo session = session(sessionId);
        return session == null ? new ReturnMessage(101) : new ReturnMessage(0, null, session);
    }

    public ReturnMessage getSessionInfo(long sessionId) {
        return querySessionById(sessionId);
    }

    /** {title, avatar} of the session, null when there is none. */
    public String[] querySessionTitle(long sessionId) {
        SessionInfo session = session(sessionId);
        return session == null ? null : new String[]{session.sessionTitle, session.avatarUri};
    }

    /** Whether the session holds @-mentions of the user not read yet; without them its mention list empties. */
    public ReturnMessage updateAtFlag(long sessionId, boolean hasAt) {
        SessionInfo session = session(sessionId);
        if (session == null) {
            return new ReturnMessage(101);
        }
        if (!hasAt) {
            session.atMsgIds = null;
        }
        return ReturnMessage.success();
    }

    /** Keeps the chat id the session's pin state was set under. */
    public ReturnMessage saveChatId(long sessionId, String chatId) {
        SessionInfo session = session(sessionId);
        if (session == null) {
            return new ReturnMessage(101);
        }
        session.setChatId(chatId);
        return ReturnMessage.success();
    }

    public ReturnMessage updateTopState(long sessionId, String chatId) {
        return saveChatId(sessionId, chatId);
    }

    public ReturnMessage updateSessionState(long sessionId, String chatId) {
        return saveChatId(sessionId, chatId);
    }

    /** The target ids (low 32 bits) of the chat sessions of that chat message type (e.g. 4: cloud file chats). */
    public List<Integer> queryIdsByType(int chatMessageType) {
        List<Integer> ids = new ArrayList<>();
        for (SessionInfo session : SessionMgr.getInstance().getSessions()) {
            if (((session.getChatSessionIdHigh() >> 8) & 0xFF) == chatMessageType) {
                ids.add(session.getChatSessionIdLow());
            }
        }
        return ids;
    }

    /** The groups whose messages don't disturb. */
    public List<Integer> getNoDisturbIds() {
        return SessionManager2.getDiscussionDAO().queryNotDisturbIds();
    }

    /** The message seq was revoked: the session's last message is read again. */
    public void markRevoked(long sessionId, long seq) {
        SessionMgr.getInstance().refreshSessionInfo(sessionId);
    }

    public void updateMsgSeq(long sessionId, long seq) {
        markRevoked(sessionId, seq);
    }

    /** The session's conversation id; a session not kept yet takes the given one. */
    public int resolveConversation(long sessionId, int conversation) {
        SessionInfo session = session(sessionId);
        if (session == null) {
            return conversation;
        }
        if (session.getConversation() == 0) {
            session.setConversation(conversation);
        }
        return session.getConversation();
    }

    public void updateConversationId(long sessionId, int conversation) {
        SessionInfo session = session(sessionId);
        if (session != null) {
            session.setConversation(conversation);
        }
    }

    // ---- as the conversation manager

    /** Forgets the sessions (the user cleared the chat history). */
    public ReturnMessage clearAll() {
        SessionMgr.getInstance().resetState(false);
        return ReturnMessage.success();
    }

    /** The group's state (1: no more messages can be sent to it). */
    public ReturnMessage setSendState(int groupId, int state) {
        return SessionManager2.getDiscussionDAO().updateDiscussionState(groupId, state);
    }

    /** The user is no longer a member of the group. */
    public ReturnMessage setMemberState(int groupId, int userId) {
        return SessionManager2.getDiscussionDAO().deleteMember(groupId, userId);
    }

    /** Whether the user still belongs to (can send in) the group. */
    public ReturnMessage setNoSendMsg(int groupId, boolean joined) {
        return SessionManager2.getDiscussionDAO().updateJoinState(groupId, joined);
    }
}
