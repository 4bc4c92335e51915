/*
 * Receives a HashSet of Long user ids after a room detail load. It converts them to Integers,
 * shows scheduledLayout when any ids exist, and starts a user-info query whose results go to a
 * ConfRoomPasswordCallback.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

class RoomDetailLoadCallback implements ItemCallback {
    final ConfRoomDetailActivty activity;

    RoomDetailLoadCallback(ConfRoomDetailActivty activity) {
        this.activity = activity;

    }


    @Override
    public void onItem(Object o) {
        HashSet<Long> tempHashSet = (HashSet<Long>) o;
        List<Integer> userIds = new ArrayList<Integer>();
        for (Long temp : tempHashSet) {
            // Converts through decimal text, so an id outside the int range makes parseInt throw
            // NumberFormatException.
            userIds.add(Integer.parseInt(temp.toString()));
        }
        if (userIds.size() > 0){
            activity.scheduledLayout.setVisibility(View.VISIBLE);
        }

        // The query starts even when the list is empty; only the layout's visibility depends on
        // the count.
        QueryUserInfoTask task = new QueryUserInfoTask(new ConfRoomPasswordCallback(this));
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, userIds);
    }

}
