/*
 * Handles the server reply to pinning a session. On success, if the session is not already in the
 * shared list from SessionListActivity.getSessions, it gets a fresh sort time and a chat id
 * derived from the current head and is inserted at the front. The adapter owned by the listener's
 * activity is then re-sorted and redrawn. On failure a toast is shown.
 */
package com.sellelor.uc.activity.msgmgr;

import android.text.TextUtils;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

import java.util.Collections;

/**
 * Function: 会话 sessionPin 处理回调
 */
class SessionPinCallback implements ResultPairCallback<ReturnMessage> {
    final SessionSwipeMenuListener owner;

    SessionPinCallback(SessionSwipeMenuListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(ReturnMessage result, Object data) {
        if (result.isSuccess()) {
            SessionInfo session = (SessionInfo) data;
            if (!SessionListActivity.getSessions().contains(data)) {
                session.sortTime = SessionManager3.getInstance().getCurrentTime();
                // An empty list starts at chat id 1; otherwise the head's id plus one is used, so
                // head 7 gives 8. An id that does not parse as an int falls back to
                // Integer.MAX_VALUE, and an empty head id leaves the session's chat id unchanged.
                if (SessionListActivity.getSessions().isEmpty()) {
                    session.setChatId("1");
                } else if (!TextUtils.isEmpty(SessionListActivity.getSessions().get(0).getChatId())) {
                    try {
                        session.setChatId(
                                String.valueOf(Integer.valueOf(SessionListActivity.getSessions().get(0).getChatId()) + 1));
                    } catch (Exception e) {
                        session.setChatId(String.valueOf(Integer.MAX_VALUE));
                    }
                }
                SessionListActivity.getSessions().add(0, session);
            }
            // Re-sorts by SessionInfo's natural order, so the insert at index 0 above is not
            // necessarily the final position.
            if (owner.activity.msgAdapter != null) {
                Collections.sort(owner.activity.msgAdapter.getSessions());
                owner.activity.msgAdapter.notifyDataSetChanged();
            }
        } else {
            // 13002 has its own toast text; any other failure shows the generic pin-failure text.
            if (result.errorCode == 13002) {
                DialogUtil2.showToast(owner.activity.getString(R.string.msg_sessionuntop_fail_max), false);
            } else {
                DialogUtil2.showToast(owner.activity.getString(R.string.msg_sessiontop_fail), false);
            }
        }
    }
}
