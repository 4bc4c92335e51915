/*
 * Fetches a discussion's member list through DiscussionDAO off the UI thread. On success it hands
 * the members and the discussion back to the calling activity as its result and finishes that
 * activity; on failure it shows a toast instead. The discussion queried is the first execute
 * argument, while the one put in the result is the constructor's, so callers should pass the same
 * object to both.
 */
package com.sellelor.uc.activity.search;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.DiscussionDAO;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;

class DiscussionQuitTask extends AsyncTask<Discussion, Void, ReturnMessage> {
    final SearchFromSelectContactAndDiscussion owner;
    final Discussion discussion;
    final Activity activity;

    DiscussionQuitTask(SearchFromSelectContactAndDiscussion owner, Discussion discussion, Activity activity) {
        this.owner = owner;
        this.discussion = discussion;
        this.activity = activity;
    }

    @Override
    protected ReturnMessage doInBackground(Discussion... discussions) {
        DiscussionDAO dao = SessionManager2.getDao(DiscussionDAO.class);
        return dao.queryGroupMemberList(discussions[0].discussionId, false);
    }

    @Override
    protected void onPostExecute(ReturnMessage retValue) {
        // Reset before the branch, so the owner can submit again whether the query succeeded or
        // failed.
        owner.submitting = false;
        if (retValue.errorCode == 0) {
            // The body is taken as a raw ArrayList, and its elements must be Parcelable for the
            // extra below.
            ArrayList members = (ArrayList) (retValue.body);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("extra_return_contacter", members);
            intent.putExtra("extra_discussion", discussion);

            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            DialogUtil2.showToast(activity.getString(R.string.chat_multi_me_quit_notice), false);
        }
    }
}
