/*
 * Handles an unpin reply the same way as SessionUnpinCallback, then on success also calls the
 * activity's removeSession with the unpinned session. On failure only the unpin-failure toast is
 * shown.
 */
package com.sellelor.uc.activity.msgmgr;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import java.util.Collections;

/**
 * Function: 会话 sessionUnpin 处理回调
 */
class SessionUnpinRefreshCallback implements ResultPairCallback<ReturnMessage> {
    final SessionSwipeMenuListener owner;

    SessionUnpinRefreshCallback(SessionSwipeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ReturnMessage result, Object data) {
        SessionInfo session = (SessionInfo) data;
        if (result.isSuccess()) {
            session.clearDraft();
            SessionListActivity.getSessions().remove(data);
            if (owner.activity.msgAdapter != null) {
                Collections.sort(owner.activity.msgAdapter.getSessions());
                SessionInfo lastSession = owner.activity.msgAdapter.getLastSession();
                if (lastSession != null && lastSession.equals(session)) {
                    owner.activity.msgAdapter.remove(lastSession);
                }
                owner.activity.msgAdapter.notifyDataSetChanged();
            }
            // Called last and only on success, after the shared list and the adapter have been
            // updated.
            owner.activity.removeSession(session);
        } else {
            DialogUtil2.showToast(owner.activity.getString(R.string.msg_sessionuntop_fail), false);
        }
    }
}
