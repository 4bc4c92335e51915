/*
 * Result callback for a task on the selected-members page that refreshes the list when the task
 * succeeds.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;

/**
 * 已选人员页面，任务结果回调，成功时刷新列表
 */
class SelectedListRefreshCallback implements ItemCallback<ReturnMessage> {
    final SelectedListActivity activity;

    SelectedListRefreshCallback(SelectedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage ths) {
        // A failed result or a missing adapter leaves the list untouched.
        if (!ths.isSuccess() || activity.adapter == null) return;
        activity.adapter.notifyDataSetChanged();
    }
}
