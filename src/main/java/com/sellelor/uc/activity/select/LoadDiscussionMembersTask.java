/*
 * Loads a discussion's members from the local DAO in the background, then, on the UI thread,
 * checks the resulting selection size against the activity's member limit. Within the limit, the
 * discussion and its members go into SelectedDataStore and the buttons refresh; above it, an alert
 * states the limit. A nonzero error code shows a generic failure message instead.
 */
package com.sellelor.uc.activity.select;

import android.os.AsyncTask;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.DiscussionDAO;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;

class LoadDiscussionMembersTask extends AsyncTask<Discussion, Void, ReturnMessage> {
    final SelectDiscussionActivity activity;
    final Discussion discussion;
    final View view;

    LoadDiscussionMembersTask(SelectDiscussionActivity activity, Discussion discussion, View view) {
        super();
        this.activity = activity;
        this.discussion = discussion;
        this.view = view;
    }

    @Override
    protected ReturnMessage doInBackground(Discussion... params) {
        // Only params[0] is queried; addDiscussionWithMembers later receives the discussion field,
        // not this argument.
        return SessionManager2.getDao(DiscussionDAO.class).queryGroupMemberList(params[0].discussionId, false);
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        super.onPostExecute(result);
        if (result.errorCode != 0) {
            DialogUtil2.showMessage(activity.getString(R.string.common_operate_failure_msg), false);
        } else {
            ArrayList<Contacter> members = (ArrayList<Contacter>) result.body;
            int nowSize;
            // In session mode the count comes from the activity's userIds alone. Otherwise the
            // display items are shallow-cloned, and each member of this discussion that is not
            // already listed and not excluded is appended. The count then previews the selection
            // after the add without changing the store.
            if (activity.isSelectSession) {
                nowSize = SelectedDataStore.countSelected(activity.userIds);
            } else {
                ArrayList<Contacter> notInList = (ArrayList<Contacter>) SelectedDataStore.getInstance()
                        .getDisplayItems().clone();
                for (Contacter member : members) {
                    if (!notInList.contains(member) && !SelectedDataStore.getInstance().isExcluded(member)) {
                        notInList.add(member);
                    }
                }

                nowSize = SelectedDataStore.countListMembers(notInList, activity.userIds);
            }
            // Reaching the limit exactly still passes: with a limit of 50, a count of 50 is added,
            // while 51 shows the alert.
            if (nowSize > activity.memberCountLimit) {
                String msg = String.format(activity.getString(
                        activity.selectFrom instanceof SelectFromAddConfPart ? R.string.uc_conf_contact_member_limit_count_msg
                                : R.string.uc_contact_member_limit_count_msg),
                    activity.memberCountLimit);
                DialogUtil2.showAlertDialog(null, msg, activity.getString(R.string.call_iknow_text), null, activity,
                    new DialogDismissListener(this), null, false);
            } else {
                SelectedDataStore.getInstance().addDiscussionWithMembers(discussion, members);
                // The popup opens only when a view was supplied; both branches refresh the
                // buttons, passing true or false.
                if (view != null) {
                    activity.showSelectPopup(view, discussion);
                    activity.updateButtons(true);
                } else {
                    activity.updateButtons(false);
                }
            }
        }
    }
}
