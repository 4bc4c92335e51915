/*
 * Deletes one session's messages through SessionMgr, then tells the session list activity to
 * refresh through notifyNewMessage.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ParamTask;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

/**
 * 删除会话Task封装
 */
class SessionDeleteTask extends ParamTask<SessionInfo> {
    final SessionListActivity activity;

    SessionDeleteTask(SessionListActivity _activity, SessionInfo... sInfos) {
        super(sInfos);
        activity = _activity;
    }

    @Override
    public void execute(SessionInfo... sInfos) {
        // Null or empty input is logged and returns before anything is deleted or refreshed; when
        // several sessions are given, only the first is deleted.
        if (sInfos == null || sInfos.length <= 0) {
            LogUtil.warn("SessionListActivity", "UCTask->Invalid params of sInfos null");
            return;
        }
        SessionMgr.getInstance().deleteSessionMsg(sInfos[0]);
        activity.notifyNewMessage();
    }
}
