/*
 * Background task that loads a discussion from the local cache and returns it through an optional
 * callback on the main thread. With detail on, the default, it also calls the manager's
 * setGroupSilent for the discussion and returns both results together; with fetchOnMissing set, a
 * discussion absent from the cache is fetched instead. Failures other than a fetch come back with
 * code -1.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;

public class QueryDiscussionTask extends AsyncTask<Void, Void, ReturnMessage> {
    private int discussionId;
    /**
     * Defaults to true, so the two-argument constructor returns the combined result.
     */
    private boolean includeDetail = true;
    private boolean withMembers;
    private ItemCallback<ReturnMessage> callback;
    private boolean fetchOnMissing;

    public QueryDiscussionTask(int discussionId, ItemCallback<ReturnMessage> callback) {
        this.discussionId = discussionId;
        this.callback = callback;
    }


    @Override
    protected ReturnMessage doInBackground(Void... params) {
        // Ids of zero or below are rejected without touching the cache.
        if (discussionId <= 0)
            return new ReturnMessage(-1);

        Discussion discussion = DiscussionManager.getInstance().getCachedDiscussion(discussionId);
        ReturnMessage returnMessage = null;
        if (discussion != null) {
            if (!includeDetail) {
                returnMessage = new ReturnMessage(0);
                returnMessage.body = discussion;
                return returnMessage;
            }

            returnMessage = DiscussionManager.getInstance().setGroupSilent(discussionId, withMembers);
            if (returnMessage != null && returnMessage.isSuccess()) {
                // On success the body becomes a two-element array: the cached discussion, then the
                // body setGroupSilent returned.
                returnMessage.body = new Object[] {discussion, returnMessage.body};
                return returnMessage;
            }
        } else if (fetchOnMissing) {
            // The fetch result is returned as it is, whatever its code.
            return DiscussionManager.getInstance().fetchDiscussion(discussionId, 0);
        }

        LogUtil.warn("QueryDiscussionInfoTask", "query discussion fail :" + discussionId);
        return new ReturnMessage(-1);
    }

    public QueryDiscussionTask(int discussionId, boolean includeDetail, boolean withMembers, ItemCallback<ReturnMessage> callback) {
        this(discussionId, callback);
        this.includeDetail = includeDetail;
        this.withMembers = withMembers;
    }

    @Override
    protected void onPostExecute(ReturnMessage returnMessage) {
        if (callback != null) {
            callback.onItem(returnMessage);
        }
    }

    /**
     * Returns this so it can be chained before execute.
     */
    public QueryDiscussionTask setFetchOnMissing(boolean fetchOnMissing) {
        this.fetchOnMissing = fetchOnMissing;
        return this;
    }
}
