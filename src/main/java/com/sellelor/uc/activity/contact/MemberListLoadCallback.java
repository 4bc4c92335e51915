/*
 * Receives the tag list load for MemberListActivity, clearing the loading flag and marking tags
 * loaded whether or not the load succeeded.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

import java.util.ArrayList;
import java.util.List;

class MemberListLoadCallback implements ItemCallback<ReturnMessage> {
    final MemberListActivity activity;

    MemberListLoadCallback(MemberListActivity a) {
        activity = a;
    }

    @Override
    public void onItem(ReturnMessage ret) {
        activity.tagLoading = false;
        activity.tagLoaded = true;
        if (ret.isSuccess()) {
            activity.tagList = (List) ret.body;
            // On success the first ArrayList entry in listItems is replaced by the new tag list;
            // if none exists, tagList is saved but nothing is redrawn.
            for (int i = 0; i < activity.listItems.size(); i++) {
                if (activity.listItems.get(i) instanceof ArrayList) {
                    activity.listItems.set(i, activity.tagList);
                    activity.adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
