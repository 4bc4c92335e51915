package com.sellelor.uc.activity.conf;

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
import java.util.Collections;
import java.util.List;

/**
 * ConferenceSessionListActivity的私有广播接收器
 */
class ConferenceSessionListReceiver extends BroadcastReceiver {
    /**
     * Owning activity. Every branch below reads or changes its sessionAdapter, and only the
     * groupSync branch checks that adapter for null.
     */
    final ConferenceSessionListActivity activity;

    ConferenceSessionListReceiver(ConferenceSessionListActivity activity) {
        this.activity = activity;
    }

    /**
     * Dispatches on the intent action, one branch per action; actions that match no branch are
     * ignored. A missing long or int id extra reads as 0, so such a branch does nothing unless the
     * adapter holds a session with that key.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Set only when a topsession broadcast matched a session already in the list; otherwise a
        // pinned session is fetched at the end.
        boolean topHandled = false;
        LogUtil.info("ConferenceSessionListActivity", "onReceive, action = %s", intent.getAction());

        // 新会话通知
        if ("com.sellelor.uc.action.newSession".equals(intent.getAction())) {
            // The sender must supply extra_session_info, because the value is dereferenced for the
            // log line before it is added.
            SessionInfo sInfo = (SessionInfo) intent.getSerializableExtra("extra_session_info");
            LogUtil.info("ConferenceSessionListActivity", "sInfo = %s", sInfo.toString());
            activity.addNewSession(sInfo);

        } else if ("com.sellelor.uc.action.refreshMsgList".equals(intent.getAction())) {// 收到该广播后重新加载列表
            // Cancel any running load before starting a new one, so two LoadSessionTask runs are
            // not filling the list at the same time.
            activity.cancelLoadTask();
            activity.updateTabMsgNum();
            activity.new LoadSessionTask(0).executeOnExecutor(ExecutorUtil.defaultExecutor);

        } else if ("com.sellelor.uc.action.delMsg".equals(intent.getAction())) {// 收到该广播后更新某一个session的lastmsg
            long sessionId = intent.getLongExtra("extra_session_id", 0);

            // 1、首先从adapter中查找出该session
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {

                // 2、查询该session的最后一条消息
                ReturnMessage rm = SessionManager2.getInstance().queryMessages(sessionId, null, 0, 0, 1, 1);
                if (rm.isSuccess()) {

                    // 查询成功。则更新该session的lastmsg
                    List<Message> msgList = (List<Message>) rm.body;
                    if (msgList != null && msgList.size() > 0) {
                        sInfo.lastMsg = msgList.get(0);
                        activity.sessionAdapter.updateSession(sInfo);

                    }
                    // 该session已无一条消息，则从adapter中移除该session
                    else {
                        activity.sessionAdapter.remove(sInfo);
                    }
                } else if (rm.errorCode == 158) {
                    // 该session已不存在，则从adapter中移除该session
                    activity.sessionAdapter.remove(sInfo);
                } else {
                    // Any other error leaves the row as it was, with its old lastMsg.
                    LogUtil.warn("ConferenceSessionListActivity", "onReceive->update lastMsg of session_id = %d failure", sessionId);
                }
            }

        } else if ("com.sellelor.uc.action.clearMsg".equals(intent.getAction())) {// 收到该广播后移除被清空的session
            long sessionId = intent.getLongExtra("extra_session_id", 0);

            // 1、首先从adapter中查找出该session
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            // A session that carries a chat id stays in the list after clearing. The topsession
            // branch below sets that id when pinning.
            if (sInfo != null && !sInfo.hasChatId()) {
                // 2、从adapter中移除session
                activity.sessionAdapter.remove(sInfo);
            }

        } else if ("com.sellelor.uc.action.updateMsgNum".equals(intent.getAction())) {// 收到该广播后刷新某一个session的未读消息数
            // This runs even when the session is not found in the adapter.
            activity.refreshUnreadCount();

            long sessionId = intent.getLongExtra("extra_session_id", 0);
            int newMsgNum = intent.getIntExtra("extra_newmsg_num", 0);
            int unreadCount = intent.getIntExtra("extra_newmsg_num", 0);
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            // 更新未读消息数
            if (sInfo != null) {
                sInfo.newMsgNum = newMsgNum;
                sInfo.unreadCount = unreadCount;
                activity.sessionAdapter.notifyDataSetChanged();
                // 更新未读消息通知角标
                activity.updateTabMsgNum();
            } else {
                LogUtil.info("ConferenceSessionListActivity", "sessioninfo is null : " + sessionId);
            }

        } else if ("com.sellelor.uc.action.updateTudouMfArchived".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            // A missing extra reads as false, so a broadcast without is_archived marks the session
            // as not archived.
            boolean isArchived = intent.getBooleanExtra("is_archived", false);
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                sInfo.archived = isArchived;
                activity.sessionAdapter.notifyDataSetChanged();
                // 更新未读消息通知角标
                activity.updateTabMsgNum();
            }
        } else if ("com.sellelor.uc.action.updateTudouMfDeleted".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            // A missing extra reads as false, so a broadcast without is_deleted marks the session
            // as not deleted.
            boolean isDeleted = intent.getBooleanExtra("is_deleted", false);
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                sInfo.deleted = isDeleted;
                activity.sessionAdapter.notifyDataSetChanged();
                // 更新未读消息通知角标
                activity.updateTabMsgNum();
            }

        } else if ("com.sellelor.uc.action.updateAtFlag".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            boolean hasAtMsg = intent.getBooleanExtra("extra_at_flag", false);
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                sInfo.atFlag = hasAtMsg;
                activity.sessionAdapter.notifyDataSetChanged();

            } else {
                LogUtil.info("ConferenceSessionListActivity", "not found session info by chatSessionID: %d", sessionId);
            }

        } else if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {
            // The long id is narrowed to int, and it is only used in the log line. A valid
            // contacter leads to nothing more than a redraw.
            int userId = (int) ContentUris.parseId(intent.getData());

            Contacter contacter = intent.getParcelableExtra("extra_contacter");
            if (contacter == null) {
                LogUtil.warn("ConferenceSessionListActivity", "onRecevie->invalid param contacter null: %d", userId);
                return;
            }

            activity.sessionAdapter.notifyDataSetChanged();

        } else if ("com.sellelor.uc.action.titleUpdate".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            String sessionTitle = intent.getStringExtra("extra_session_title");
            String avatarUrl = intent.getStringExtra("extra_session_avatar");
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // An empty title or avatar keeps the old value, so a broadcast can update one
                // field without the other.
                if (!TextUtils.isEmpty(sessionTitle)) {
                    LogUtil.info("ConferenceSessionListActivity", "onReceive-> new sessionTitle:%s", sessionTitle);
                    sInfo.sessionTitle = sessionTitle;
                }
                if (!TextUtils.isEmpty(avatarUrl)) {
                    LogUtil.info("ConferenceSessionListActivity", "onReceive-> new avatar:%s", avatarUrl);
                    sInfo.avatarUri = avatarUrl;
                }
                activity.sessionAdapter.notifyDataSetChanged();
            }
        } else if ("com.sellelor.uc.action.refreshConversation".equals(intent.getAction())) {
            long sessionId = intent.getLongExtra("extra_session_id", 0);
            int conversation = intent.getIntExtra("extra_conversation", 0);
            SessionInfo sInfo = activity.sessionAdapter.findSessionByKey(sessionId);
            if (sInfo != null) {
                // Only the model changes here; this branch does not redraw the list.
                sInfo.setConversation(conversation);
            }
        } else if ("com.sellelor.uc.action.ucasReconnect".equalsIgnoreCase(intent.getAction())) {
            activity.cancelLoadTask();
            // Reset before the reload, so the reload after a reconnect starts with firstSyncDone
            // false.
            activity.firstSyncDone = false;
            activity.new LoadSessionTask(1).executeOnExecutor(ExecutorUtil.defaultExecutor);

        } else if ("com.sellelor.uc.action.cloudAuthRefresh".equalsIgnoreCase(intent.getAction())) {
            LogUtil.info("ConferenceSessionListActivity", "onReceive->cloud auth refresh");

        } else if ("com.sellelor.uc.action.app.change.event".equals(intent.getAction())) {
            Message sysMsg = (Message) intent.getSerializableExtra("extra_message");
            activity.sessionAdapter.updateAppSession(sysMsg);
            activity.sessionAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.nodisturb".equals(intent.getAction())) {
            // Does nothing until the sessions have loaded.
            if (activity.sessionAdapter.getSessions() != null) {
                int groupId = intent.getIntExtra("extra_group_id", 0);
                boolean isNoDisturbStatus = intent.getBooleanExtra("extra_no_disturb", false);
                // The id list never holds duplicates: an id is added only when absent. It is
                // removed by Integer.valueOf so that List.remove(Object) is called rather than
                // remove(int index).
                if (activity.sessionAdapter.getNoDisturbIds() != null) {
                    if (isNoDisturbStatus) {
                        // 添加免打扰标识
                        if (!activity.sessionAdapter.getNoDisturbIds().contains(groupId)) {
                            activity.sessionAdapter.getNoDisturbIds().add(groupId);
                        }

                    } else {
                        // 去除免打扰标识
                        activity.sessionAdapter.getNoDisturbIds().remove(Integer.valueOf(groupId));
                    }
                    activity.sessionAdapter.notifyDataSetChanged();
                } else {
                    // With no list yet, there is nothing to remove when the flag is off. The list
                    // is created only to enable the flag.
                    if (isNoDisturbStatus) {
                        // 初始化NoDisturbIds
                        List<Integer> noDisturbIds = new ArrayList<Integer>(1);
                        noDisturbIds.add(groupId);
                        activity.sessionAdapter.setNoDisturbIds(noDisturbIds);
                        // 添加免打扰标识
                        activity.sessionAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if ("com.sellelor.uc.action.topsession".equals(intent.getAction())) {
            // Both extras are required. content is read for every session that has a lastMsg, and
            // again when no row matched.
            SyncMessageId syncMessageId = (SyncMessageId) intent.getSerializableExtra("id");
            SessionTopContent content = (SessionTopContent) intent.getSerializableExtra("content");
            if (activity.sessionAdapter.getSessions() != null) {
                for (SessionInfo sInfo : activity.sessionAdapter.getSessions()) {
                    // A session is matched by the display user id and chat type of its last
                    // message. Sessions without a lastMsg can never match.
                    if (sInfo.lastMsg != null) {
                        /**
                         * 根据置顶内容里的聊天类型和对方用户Id判断置顶或取消置顶的会话
                         */
                        if (sInfo.lastMsg.getDisplayUserId() == content.getTo().userID &&
                                sInfo.lastMsg.isChatOfType(SessionType.findByValue(content.sessionType))) {

                            switch (syncMessageId) {
                                case SessionTopSet: //置顶会话
                                    // The top index becomes the chat id. The session is put at the
                                    // head of the shared top list only once, and sortTime is reset
                                    // to now only on that first insert, so a repeated set keeps
                                    // its position.
                                    sInfo.setChatId("" + content.topindex);
                                    if (!ConferenceSessionListActivity.getTopSessions().contains(sInfo)) {
                                        sInfo.sortTime = SessionManager3.getInstance().getCurrentTime();
                                        ConferenceSessionListActivity.getTopSessions().add(0, sInfo);
                                    }
                                    break;
                                case SessionTopUnset: //取消置顶会话
                                    // Unpinning does not clear the chat id, so updateTopState
                                    // below stores whatever chat id the session still has.
                                    sInfo.clearDraft();
                                    ConferenceSessionListActivity.getTopSessions().remove(sInfo);
                                    break;
                                default:
                                    break;
                            }
                            // Re-sort with SessionInfo's natural order so the list reflects the
                            // pin change.
                            Collections.sort(activity.sessionAdapter.getSessions());    //重新排序
                            activity.sessionAdapter.notifyDataSetChanged();
                            // 保存置顶聊天ID至数据库
                            SessionManager2.getSessionDao().updateTopState(sInfo.getChatSessionId(), sInfo.getChatId());
                            topHandled = true;
                            // Only the first matching session is handled.
                            break;
                        }
                    } else {
                        LogUtil.warn("ConferenceSessionListActivity", "the last msg is null :" + sInfo.getChatSessionId());
                    }
                }
            }
            // 列表中不存在的会话,需要获取该会话的最后一条消息
            if (!topHandled && syncMessageId == SyncMessageId.SessionTopSet) {
                int msgKind = Message.sessionTypeToKind(SessionType.findByValue(content.sessionType));
                // -1 means the session type has no message kind, so no fetch is started.
                if (msgKind != -1) {
                    GetLastMsgTask lastMsgTask = new GetLastMsgTask(SessionManager3.getInstance().getUserId(), content.to.userID, msgKind, "" + content.topindex);
                    lastMsgTask.syncMessageId = syncMessageId;
                    lastMsgTask.sessionTopContent = content;
                    // The activity gets the fetched last message together with the sync id and top
                    // content set above.
                    lastMsgTask.setListener(activity);
                    lastMsgTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
                } else {
                    LogUtil.warn("ConferenceSessionListActivity", "has not found type :" + (int) content.sessionType);
                }
            }

        } else if ("com.sellelor.uc.action.bbsTaskAddMsg".equalsIgnoreCase(intent.getAction())) {
            activity.new LoadSessionTask(3).executeOnExecutor(ExecutorUtil.defaultExecutor);
            activity.loadingFlag = true;

        } else if ("com.sellelor.uc.action.querycontacter".equals(intent.getAction())) {
            activity.sessionAdapter.notifyDataSetChanged();
        } else if ("com.sellelor.uc.action.tudouAuthRefresh".equals(intent.getAction())) {
            // 无需处理
        } else if ("com.sellelor.uc.action.groupSync".equals(intent.getAction())) {
            // Starts a sync only while the no-disturb list has never been set. Once it is set,
            // groupSync broadcasts are ignored.
            if (activity.sessionAdapter != null && activity.sessionAdapter.getNoDisturbIds() == null) {
                activity.startSyncTask();
            }
        } else if ("com.sellelor.uc.action.roommanager.msg".equals(intent.getAction())) {
            activity.new LoadSessionTask(4).executeOnExecutor(ExecutorUtil.defaultExecutor);
        } else if ("com.sellelor.action.is.clear_system_msg_count".equals(intent.getAction())) {
            // Runs on ExecutorUtil rather than inside onReceive.
            ExecutorUtil.execute(new ConferenceCleanupRunnable(this));
        } else if ("com.sellelor.action.is.clear_system_msg_count_processor".equals(intent.getAction())) {
            ExecutorUtil.execute(new ClearSessionsRunnable(this));
        } else if ("com.sellelor.action.is.storage_conf_avatar".equals(intent.getAction())) {
            int apptype = intent.getIntExtra("com.sellelor.action.is.storage_conf_avatar_id", 0);
            String userIds = intent.getStringExtra("com.sellelor.action.is.storage_conf_avatar_userids");
            activity.sessionAdapter.putTitleOverride(apptype, userIds);
        }
    }
}
