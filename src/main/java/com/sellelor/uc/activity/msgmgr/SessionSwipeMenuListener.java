/*
 * Handles taps on a session row's swipe menu: index 0 toggles the top state, index 1 deletes the
 * session, and any other index does nothing. Each action branches on hasChatId() and on whether
 * the last message gives a usable user id. With such an id, it starts a SessionNextPageTask or
 * SessionFirstPageTask on the default executor, with a callback built from this listener. Without
 * one, it updates the list locally by clearing the chat id, removing the session from
 * SessionListActivity's static list, re-sorting the adapter's sessions and redrawing. The method
 * returns false for every index.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.task.SessionFirstPageTask;
import com.sellelor.uc.activity.chat.task.SessionNextPageTask;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

class SessionSwipeMenuListener implements SwipeMenuListView.OnMenuItemClickListener {

    final SessionListActivity activity;

    SessionSwipeMenuListener(SessionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        SessionInfo session = activity.msgAdapter.getItem(position);
        switch (index) {
            case 0: {  // 置顶
                // toUserId stays 0 when lastMsg is null, so the toUserId > 0 checks below also
                // make sure session.lastMsg is non-null before getConvType() is called on it.
                int toUserId = 0;
                if (session.lastMsg != null) {
                    toUserId = session.lastMsg.getDisplayUserId();
                }
                if (session.hasChatId()) {
                    if (toUserId > 0) {
                        // The last message's conv type is turned into a session type and then into
                        // a kind, and that kind is passed to the task with the user id and the
                        // session.
                        SessionNextPageTask task = new SessionNextPageTask(activity, toUserId, Message.sessionTypeToKind(Message.convTypeToSessionType(session.lastMsg.getConvType())), session);     // 取消置顶
                        task.setListener(new SessionUnpinCallback(SessionSwipeMenuListener.this));
                        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                    } else {
                        // With a chat id but no positive user id, no request is sent. The session
                        // is changed locally and the bad id is logged as a warning.
                        session.setChatId(null);     // 置顶状态取消
                        SessionListActivity.getSessions().remove(session);        // session需要重新排序
                        if (activity.msgAdapter != null) {
                            // Collections.sort without a comparator uses SessionInfo's natural
                            // ordering, so clearing the chat id can move the session before
                            // notifyDataSetChanged redraws the list.
                            java.util.Collections.sort(activity.msgAdapter.getSessions());
                            activity.msgAdapter.notifyDataSetChanged();  // 刷新会话列表
                        }
                        LogUtil.warn("SessionListActivity", "err toUserId:" + toUserId);
                    }
                } else {      // 置顶
                    if (toUserId > 0) {
                        SessionFirstPageTask task = new SessionFirstPageTask(activity, toUserId, Message.sessionTypeToKind(Message.convTypeToSessionType(session.lastMsg.getConvType())), session); // 置顶
                        task.setListener(new SessionPinCallback(SessionSwipeMenuListener.this));
                        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                    } else {
                        // With no positive user id, no task is started and only a toast is shown.
                        DialogUtil2.showToast(activity.getString(R.string.msg_sessiontop_unavailable), false);
                    }
                }
                break;
            }
            case 1:     // 删除会话
                if (session.hasChatId()) {
                    Message lastMsg = session.lastMsg;
                    if (lastMsg != null) {
                        // Here lastMsg is checked directly instead of through toUserId, so a last
                        // message whose display user id is 0 or negative is still passed to the
                        // task.
                        SessionNextPageTask task = new SessionNextPageTask(activity, lastMsg.getDisplayUserId(), Message.sessionTypeToKind(Message.convTypeToSessionType(session.lastMsg.getConvType())), session);
                        task.setListener(new SessionUnpinRefreshCallback(SessionSwipeMenuListener.this));
                        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                    } else {
                        // With no last message, the session is removed through removeSession
                        // first, then gets the same local cleanup as index 0, and the chat session
                        // id is logged as an error.
                        activity.removeSession(session);
                        session.setChatId(null);     // 置顶状态取消
                        SessionListActivity.getSessions().remove(session);        // session需要重新排序
                        if (activity.msgAdapter != null) {
                            java.util.Collections.sort(activity.msgAdapter.getSessions());
                            activity.msgAdapter.notifyDataSetChanged();  // 刷新会话列表
                        }
                        LogUtil.error("SessionListActivity", "sessionInfo has no last msg:" + session.getChatSessionId());
                    }
                } else {
                    // A session without a chat id is dropped by its list position, and no request
                    // is sent.
                    activity.removeSessionAt(position);
                }
                break;
        }
        return false;
    }

}
