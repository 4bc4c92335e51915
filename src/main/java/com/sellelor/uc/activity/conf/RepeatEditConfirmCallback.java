/*
 * On callback, ignores its argument, pushes the activity's conflict items into the busy-free
 * adapter, and re-queries busy times for the day range over the users collected from those
 * conflicts.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;

class RepeatEditConfirmCallback implements ItemCallback {
    final ConflictModeListener holder;

    RepeatEditConfirmCallback(ConflictModeListener holder) {
        this.holder = holder;
    }

    @Override
    public void onItem(Object obj) {
        holder.activity.busyFreeAdapter.setConflictItems(holder.activity.conflictItems);
        holder.activity.queryBusyTimes(holder.activity.dayStartTime, holder.activity.dayEndTime, holder.activity.collectBusyUserIds(holder.activity.conflictItems), holder.activity.roomInfo, true, null);
    }
}
