/*
 * Fills the contact picker once its member list has loaded. On a successful result it reads a
 * discussion and a contact list from the result body. If the current user is the first entry, it
 * drops that entry, sorts the rest and gives them to the activity's list, adapter and list view.
 * It hides the side bar when the adapter ends up empty and turns portraits off for a discussion
 * marked no-disturb. It writes the activity's views directly, so it has to run on the Android main
 * thread.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.Collections;
import java.util.List;

class ContacterLoadCallback implements ItemCallback<ReturnMessage> {
    final SelectContacterActivity activity;

    ContacterLoadCallback(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage result) {
        if (result != null && result.isSuccess()) {
            // The body must be a two-element array: index 0 holds the Discussion, which may be
            // null, and index 1 holds the contact list. Any other shape throws a cast or index
            // exception.
            Object[] body = (Object[]) result.body;
            Discussion discussion = (Discussion) body[0];
            List<Contacter> resultList = (List<Contacter>) body[1];
            if (CollectionUtil.isEmpty(resultList))
                return;
            int mySelUserID = SessionManager3.getInstance().getUserId();
            // Only index 0 is checked. For example, [me, A, B] becomes [A, B], but [A, me] stays
            // as it is.
            if (resultList.get(0).userID == mySelUserID) {
                resultList.remove(0);
            }
            // Checked again because removing the user can empty the list, as with [me]. In that
            // case the activity keeps its previous list.
            if (CollectionUtil.isEmpty(resultList))
                return;
            // Sorts in place by the natural ordering of Contacter.
            Collections.sort(resultList);

            activity.contacterList = resultList;
            activity.contacterAdapter.setContacters(activity.contacterList);
            activity.contacterListView.setAdapter(activity.contacterAdapter);
            if (activity.contacterAdapter.getCount() <= 0) {
                activity.sideBar.setVisibility(View.GONE);
            }

            //讨论组大群不显示头像
            if ( discussion != null && discussion.isNoDisturb() ) {
                LogUtil.info("SelectContacterActivity","loadContacterForAtUser -> is big group, not show avatar");
                activity.contacterAdapter.setPortraitEnabled(false);
            }
        }
    }
}
