/*
 * Handles the reply to a discussion lookup from the contact picker. On success it stores the
 * discussion as selected, marks the list row and animates the row toward the selected-count
 * button. It reads and writes shared activity state (the adapter, parent view, count button and a
 * cached status-bar offset). A failed reply changes nothing.
 */
package com.sellelor.uc.activity.select;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.SessionInfo;

class DiscussionInfoCallback implements ItemCallback<ReturnMessage> {
    final SelectContacterActivity activity;
    final SessionInfo sessionInfo;
    final int position;
    final View itemView;

    DiscussionInfoCallback(SelectContacterActivity activity, SessionInfo sessionInfo, int position, View itemView) {
        this.activity = activity;
        this.sessionInfo = sessionInfo;
        this.position = position;
        this.itemView = itemView;
    }

    @Override
    public void onItem(ReturnMessage returnMsg) {
        if (returnMsg.isSuccess()) {
            // The body is cast without a type check, so a successful reply whose body is not a
            // Discussion would throw ClassCastException here.
            Discussion localDiscussion = (Discussion) returnMsg.body;
            if (localDiscussion == null) {
                LogUtil.error("SelectContacterActivity", "QueryDiscussionInfoTask discussion is null");
                return;
            }
            // For sessions that came from a meeting, the id, avatar and name are overwritten with
            // the session's values, so the stored selection matches the row shown.
            if (sessionInfo.getChatSessionIdHigh() == Constants2.meetingAppType) {
                /*如果是会议转过来的，重新赋值下实体字段*/
                localDiscussion.referenceId = sessionInfo.getChatSessionIdLow();
                localDiscussion.avatarUrl = sessionInfo.avatarUri;
                localDiscussion.name = sessionInfo.sessionTitle;
            }
            SelectedDataStore.getInstance().addDiscussion(localDiscussion);
            activity.contacterAdapter.selectPosition(position);
            activity.contacterAdapter.notifyDataSetChanged();

            // Zero means not yet measured. The top of the visible display frame gives the
            // status-bar height, which is cached on the activity and reused for later selections.
            if (activity.statusBarTop == 0) {
                Rect frame = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                activity.statusBarTop = frame.top;
            }
            // Window coordinates include the status bar, so its height is subtracted from y. For
            // example, a row at window y 300 with a 75 px bar starts the animation at 275.
            int[] location = new int[2];
            itemView.getLocationInWindow(location);
            ViewGroup parentView = activity.parentView;
            TextView selectedCountBtn = activity.selectedCountBtn;
            // The label is the selected count for the activity's userIds plus its suffix. The last
            // argument is the screen height minus the row height.
            DialogUtil2.playSelectAnimation(parentView, itemView,
                    selectedCountBtn, SelectedDataStore.countSelected(activity.userIds) + activity.getCountSuffix(),
                    localDiscussion, location[0], location[1] - activity.statusBarTop,
                    activity.screenMetrics.heightPixels - itemView.getHeight());
            activity.updateButtons(true);
        }
    }
}
