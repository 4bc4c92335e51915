/*
 * Runs on the main thread after ContacterLoadTask succeeds, handing the fetched Discussion to a
 * SessionLoadListener built from the loader's row holder and session.
 */
package com.sellelor.uc.adapter;

import com.sellelor.uc.activity.msgmgr.SessionLoadListener;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.biz.contact.Discussion;

class DiscussionLoadTask implements Runnable
{
    final ContacterLoadTask loader;

    final ReturnMessage result;

    DiscussionLoadTask(ContacterLoadTask loader, ReturnMessage result)
    {
        this.loader = loader;
        this.result = result;
    }

    public void run()
    {
        new SessionLoadListener<>(loader.callback, loader.sessionInfo).updateDiscussion((Discussion) result.body);
    }
}
