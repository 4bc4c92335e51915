package com.sellelor.uc.activity.msgmgr;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sellelor.imlib.thrift.SessionTopContent;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.imlib.thrift.SyncMessageId;
import com.sellelor.uc.activity.chat.task.GetLastMsgTask;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Routes local broadcasts to the session list. Each action changes the adapter data and refreshes
 * it itself; unknown actions are ignored.
 */
class SessionActionReceiver extends BroadcastReceiver {

    final SessionListActivity activity;

    SessionActionReceiver(SessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info("SessionListActivity", "onReceive, action = %s", intent.getAction());
        if ("com.sellelor.uc.action.newSession".equals(intent.getAction())) {
            SessionInfo sInfo = (SessionInfo) intent.getSerializableExtra("extra_session_info");
            // sInfo is dereferenced here, so this action must carry the session extra.
            LogUtil.info("SessionListActivity", "sInfo = %s", sInfo.toString());
            activity.mergeSession(sInfo);   // update session from broadcast
        } else if ("com.sellelor.uc.action.refreshMsgList".equals(intent.getAction())) {
            // Cancel first, then start, otherwise an older load could still be running alongside
            // the new one.
            activity.cancelLoadTask();
            activity.notifyNewMessage();
            activity.new SessionListTask(0).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else if ("com.sellelor.uc.action.delMsg".equals(intent.getAction())) {
            //删除一个会话
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            SessionInfo sInfo = activity.msgAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // Asks for at most one message, which becomes the new last message after a
                // deletion.
                ReturnMessage rm = SessionManager2.getMessageManager().queryLastMessages(sessionId, null, 0, 0, 1, 1);
                // If the session still has messages, the newest one becomes lastMsg. If it has
                // none, the session leaves the list.
                if (rm.isSuccess()) {
                    List<Message> resLastMsgs = (List<Message>) rm.body;
                    if (resLastMsgs != null && resLastMsgs.size() > 0) {
                        sInfo.lastMsg = resLastMsgs.get(0);
                        activity.msgAdapter.updateSession(sInfo);
                        return;
                    }
                    activity.msgAdapter.remove(sInfo);
                } else if (rm.errorCode == 158) {
                    activity.msgAdapter.remove(sInfo);
                } else {
                    LogUtil.warn("SessionListActivity", "onReceive->update lastMsg of session_id = %d failure", sessionId);
                }
            }
        } else if ("com.sellelor.uc.action.clearMsg".equals(intent.getAction())) {
            //清空某个会话的聊天历史记录
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            SessionInfo sInfo = activity.msgAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // Pinned sessions stay in the list after their history is cleared; only unpinned
                // ones disappear.
                if (!sInfo.hasChatId()) {
                    activity.msgAdapter.remove(sInfo);
                }
            }
        } else if ("com.sellelor.uc.action.updateMsgNum".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            int newMsgNum = intent.getIntExtra("extra_newmsg_num", 0);
            SessionInfo sInfo = activity.msgAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // Overwrites the unread count rather than adding to it.
                sInfo.newMsgNum = newMsgNum;
                activity.msgAdapter.notifyDataSetChanged();
                activity.notifyNewMessage();
            } else {
                LogUtil.info("SessionListActivity", "sessioninfo is null : " + sessionId);
            }
        }
        else if ("com.sellelor.uc.action.updateTudouMfArchived".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            boolean isArchived = intent.getBooleanExtra("is_archived", false);
            SessionInfo sInfo = activity.msgAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // Copied straight from the broadcast, so a missing extra resets the flag to false.
                sInfo.pinned = isArchived;
                activity.msgAdapter.notifyDataSetChanged();
                activity.notifyNewMessage();
            }
        } else if ("com.sellelor.uc.action.updateTudouMfDeleted".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            boolean isDeleted = intent.getBooleanExtra("is_deleted", false);
            SessionInfo sInfo = activity.msgAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                sInfo.checked = isDeleted;
                activity.msgAdapter.notifyDataSetChanged();
                activity.notifyNewMessage();
            }
        }
        //群讨论，@消息
        else if ("com.sellelor.uc.action.updateAtFlag".equals(intent.getAction())) {
            long sessionID = intent.getLongExtra("extra_session_id", 0);
            boolean selectedFlag = intent.getBooleanExtra("extra_at_flag", false);
            SessionInfo sessionInfo = activity.msgAdapter.findSessionByKey(sessionID);
            if (sessionInfo != null) {
                sessionInfo.selectedFlag = selectedFlag;
                activity.msgAdapter.notifyDataSetChanged();
            } else {
                LogUtil.info("SessionListActivity", "not found session info by chatSessionID: %d", sessionID);
            }
        } else if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {
            // The user id comes from the last path segment of the intent data and is only used in
            // the log below.
            int userId = (int) ContentUris.parseId(intent.getData());
            Contacter contacter = intent.getParcelableExtra("extra_contacter");
            if (contacter == null) {
                LogUtil.warn("SessionListActivity", "onRecevie->invalid param contacter null: %d", userId);
                return;
            }
            activity.msgAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.titleUpdate".equals(intent.getAction())) {  // update sessionInfo title & avatar
            long sessionID = intent.getLongExtra("extra_session_id", 0);
            String sessionTitle = intent.getStringExtra("extra_session_title");
            String avatarUrl = intent.getStringExtra("extra_session_avatar");

            SessionInfo sessionInfo = activity.msgAdapter.findSessionByKey(sessionID);
            if (sessionInfo == null) {
                return;
            }
            // An empty or missing title or avatar keeps the current value, so a broadcast may
            // update just one of them.
            if (!TextUtils.isEmpty(sessionTitle)) {
                LogUtil.info("SessionListActivity", "onReceive-> new sessionTitle:%s", sessionTitle);
                sessionInfo.sessionTitle = sessionTitle;
            }
            if (!TextUtils.isEmpty(avatarUrl)) {
                LogUtil.info("SessionListActivity", "onReceive-> new avatar:%s", avatarUrl);
                sessionInfo.avatarUri = avatarUrl;
            }
            activity.msgAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.refreshConversation".equals(intent.getAction())) {
            long sessionID = intent.getLongExtra("extra_session_id", 0);
            int conversation = intent.getIntExtra("extra_conversation", 0);
            SessionInfo sessionInfo = activity.msgAdapter.findSessionByKey(sessionID);
            // Ignored when the session is not in the list.
            if (sessionInfo != null) {
                sessionInfo.setConversation(conversation);
            }
        } else if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(intent.getAction())) {
            activity.cancelLoadTask();
            activity.dataLoaded = false;
            activity.new SessionListTask(1).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        } else if ("com.sellelor.uc.action.cloudAuthRefresh".equalsIgnoreCase(intent.getAction())) {
            LogUtil.info("SessionListActivity", "onReceive->cloud auth refresh");
            activity.initPopWindow();
        } else if ("com.sellelor.uc.action.app.change.event".equals(intent.getAction())) {
            Message msg = (Message) intent.getSerializableExtra("extra_message");
            activity.msgAdapter.updateAppSession(msg);
            activity.msgAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.nodisturb".equals(intent.getAction())) {
            // Nothing is updated until the session list exists.
            if (activity.msgAdapter.getSessions() == null) {
                return;
            }
            int groupId = intent.getIntExtra("extra_group_id", 0);
            boolean isNoDisturb = intent.getBooleanExtra("extra_no_disturb", false);
            if (activity.msgAdapter.getNoDisturbIds() != null) {
                if (isNoDisturb) {    // 添加进免打扰列表
                    // This guard keeps the id list free of duplicates.
                    if (!activity.msgAdapter.getNoDisturbIds().contains(groupId)) {
                        activity.msgAdapter.getNoDisturbIds().add(groupId);
                    }
                } else {      // 移出免打扰列表
                    // Integer.valueOf selects remove(Object). A bare int would call remove(int
                    // index) and drop the wrong element or throw.
                    activity.msgAdapter.getNoDisturbIds().remove(Integer.valueOf(groupId));
                }
                activity.msgAdapter.notifyDataSetChanged();
            } else {
                // When no list exists yet, turning no-disturb off is a no-op and turning it on
                // creates a one-element list.
                if (isNoDisturb) {
                    List<Integer> groupIds = new ArrayList<>(1);
                    groupIds.add(groupId);
                    activity.msgAdapter.setNoDisturbIds(groupIds);
                    activity.msgAdapter.notifyDataSetChanged();
                }
            }
        } else if ("com.sellelor.uc.action.topsession".equals(intent.getAction())) {
            //接收会话置顶消息
            SyncMessageId id = (SyncMessageId) intent.getSerializableExtra("id");
            SessionTopContent content = (SessionTopContent) intent.getSerializableExtra("content");
            boolean updated = false;  // 更新标识
            if (activity.msgAdapter.getSessions() != null) {
                for (SessionInfo session : activity.msgAdapter.getSessions()) {
                    //修改置顶标志
                    if (session.lastMsg != null) {
                        // Matches by peer user id and session type. Only the first matching
                        // session is changed, and then the loop breaks.
                        if (session.lastMsg.getDisplayUserId() == content.getTo().userID
                                && session.lastMsg.isChatOfType(SessionType.findByValue(content.sessionType))) {
                            switch (id) {
                                case SessionTopSet:
                                    // The top index becomes the chat id, which is what hasChatId
                                    // checks.
                                    session.setChatId(content.topindex + "");     // 设置置顶
                                    if (!SessionListActivity.getSessions().contains(session)) {       // 添加进置顶列表
                                        // A fresh sort time puts the newly pinned session first.
                                        // The contains check keeps it from being added twice.
                                        session.sortTime = SessionManager3.getInstance().getCurrentTime();   // 重新设置排序时间
                                        SessionListActivity.getSessions().add(0, session);
                                    }
                                    updated = true;
                                    break;
                                case SessionTopUnset:
                                    session.clearDraft();
                                    // Removed from the pinned list so that the sort below places
                                    // it by its regular order.
                                    SessionListActivity.getSessions().remove(session);     // session需要重新排序
                                    updated = true;
                                    break;
                            }
                            // Requires SessionInfo to be Comparable. The list is re-sorted for
                            // both set and unset.
                            java.util.Collections.sort(activity.msgAdapter.getSessions());   // 重新排序
                            SessionInfo last = activity.msgAdapter.getLastSession();
                            // After an unpin, a session that sorts to the very end is dropped from
                            // the adapter.
                            if (id == SyncMessageId.SessionTopUnset && (last != null && last.equals(session))) {
                                activity.msgAdapter.remove(last);
                            }
                            activity.msgAdapter.notifyDataSetChanged();
                            // Stored after the in-memory update, using the chat id as the session
                            // now holds it.
                            SessionManager2.getSessionManager().updateSessionState(session.getChatSessionId(), session.getChatId());
                            break;
                        }
                    } else {
                        LogUtil.warn("SessionListActivity", "the last msg is null :" + session.getChatSessionId());
                    }
                }
            }
            // A pin for a session that is not in the list: its last message is looked up and the
            // activity handles the result. Unpins for absent sessions are ignored.
            if (!updated && id == SyncMessageId.SessionTopSet) {     // 列表没有目标会话
                int type = Message.sessionTypeToKind(SessionType.findByValue(content.sessionType));
                // -1 means the session type maps to no message kind, so there is nothing to query.
                if (type != -1) {
                    GetLastMsgTask task = new GetLastMsgTask(SessionManager3.getInstance().getUserId(), content.to.userID, type, content.topindex + "");     // 查询是否存在该类型用户的消息
                    task.syncMessageId = id;
                    task.sessionTopContent = content;
                    task.setListener(activity);
                    task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                } else {
                    LogUtil.warn("SessionListActivity", "has not found type :" + (int) content.sessionType);
                }
            }
        } else if ("com.sellelor.uc.action.bbsTaskAddMsg".equalsIgnoreCase(intent.getAction())) {
            activity.new SessionListTask(3).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
            activity.pendingRefresh = true;
        } else if ("com.sellelor.uc.action.querycontacter".equals(intent.getAction())) {
            activity.msgAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.tudouAuthRefresh".equals(intent.getAction())) {
            // nothing to do for this action
        } else if ("com.sellelor.uc.action.groupSync".equals(intent.getAction())) {
            if (activity.msgAdapter == null) {
                return;
            }
            // The unread and session syncs start only while no no-disturb list exists yet.
            if (activity.msgAdapter.getNoDisturbIds() == null) {  // 加载免打扰列表
                activity.startUnreadSync();
                activity.startSessionSync();
            }
        } else if ("com.sellelor.uc.action.roommanager.msg".equals(intent.getAction())) {
            activity.new SessionListTask(4).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }
}
