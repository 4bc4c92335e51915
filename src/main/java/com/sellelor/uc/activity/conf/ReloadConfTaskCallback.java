/*
 * Result callback for a changed-conference request. It reloads the calendar's conference list only
 * when the request succeeded and returned a non-empty list of changes.
 */
package com.sellelor.uc.activity.conf;

import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.List;

/**
 * 加载会议成功结果回调
 */
class ReloadConfTaskCallback implements ItemCallback<ReturnMessage> {
    final ConferenceCalendarActivity activity;

    ReloadConfTaskCallback(ConferenceCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItem(ReturnMessage message) {
        if (message == null || !message.isSuccess()) {
            return;
        }
        // The body is read as the list of changed conferences; an empty or null list leaves the
        // current list untouched and skips the reload.
        List changedConfList = (List) message.body;
        if (changedConfList == null || CollectionUtil.isEmpty(changedConfList)) {
            return;
        }
        activity.reloadConfList();
        LogUtil.info(activity.TAG, " RequestChangedConfTask.onFinish.reloadConfByFirstVisiblePosition");
    }
}
