/*
 * Picks one contact to follow a task and hands the choice to the task module instead of returning
 * an activity result. doneSelect collects the selected user ids and looks up TudouRouter through
 * ARouter. It passes the first id together with taskId to shareTrackTo, then finishes the picker
 * when given an Activity.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;

/**
 *<p>
 * 为任务选择关注人
 *<p/>
 */
public class SelectFromTaskTracker extends SelectFromWhere {

    private static final String logTag = SelectFromTaskTracker.class.getSimpleName();
    /**
     * Stays 0 when the no-arg constructor is used.
     */
    private long taskId;

    public SelectFromTaskTracker() {
        super(23, new SelectScope(false, false, true, false, false, false));
    }

    public SelectFromTaskTracker(long taskId) {
        super(23, new SelectScope(false, false, true, false, false, false));

        this.taskId = taskId;
    }

    @Override
    public boolean isConfirmRequired() {
        return false;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public int getMaximumCount() {
        // One pick only; with the base check, a second selection shows the limit toast and aborts
        // doneSelect.
        return 1;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        int selectedLen = selected.size();
        int trackUserIds[] = new int[selectedLen];

        for (int i = 0; i < selectedLen; i++) {
            Contacter contacter = (Contacter) selected.get(i);
            if(contacter != null) {
                // A null entry leaves 0 in its slot.
                trackUserIds[i] = contacter.userID;
            }
        }

        // An empty selection skips the share call but still closes the picker.
        if (trackUserIds.length > 0) {
            TudouRouter tudouRouter = ARouter.getInstance().navigation(TudouRouter.class);
            // The router is null when that module is not available; the failure is only logged.
            if (tudouRouter != null) {
                tudouRouter.shareTrackTo(taskId, trackUserIds[0]);
            } else {
                LogUtil.error(logTag, "TudouRouter模块不存在，shareTrackTo接口调用失败");
            }
        }

        if (context instanceof Activity) {
            Activity selector = (Activity) context;
            selector.finish();
        }
    }
}
