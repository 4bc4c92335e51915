/*
 * Fetches the discussion for a session and, on success, posts a DiscussionLoadTask to the main
 * handler, which applies the result to the row holder. A failure is only logged and the row is
 * left as it was.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.MainHandler;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

class ContacterLoadTask implements Runnable
{
    final SessionInfo sessionInfo;

    final SessionListAdapter.ViewHolder callback;

    final SelectContacterAdapter owner;

    ContacterLoadTask(SelectContacterAdapter owner, SessionInfo sessionInfo, SessionListAdapter.ViewHolder callback)
    {
        this.owner = owner;
        this.sessionInfo = sessionInfo;
        this.callback = callback;
    }

    public void run()
    {
        // Fetch keyed by the low part of the session id, with 0 as the second argument.
        ReturnMessage result = DiscussionManager.getInstance().fetchDiscussion(sessionInfo.getChatSessionIdLow(), 0);
        // Both success and a non-null body are needed, because DiscussionLoadTask casts the body
        // to Discussion.
        if (result.isSuccess() && result.body != null)
        {
            MainHandler.getMainHandler().post(new DiscussionLoadTask(this, result));
        }
        else
        {
            LogUtil.e("SelectContacterAdapter", "startDiscussionLoad -> failed, sInfo = %s", sessionInfo);
        }
    }
}
