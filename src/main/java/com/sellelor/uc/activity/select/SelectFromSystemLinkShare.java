/*
 * Sends a shared link payload to picked chat targets in the background. doneSelect checks that the
 * pick is non-empty and within the limit of 9. It then runs ForwardMessageTask with the targets
 * and payload, and the task reports through a ShareFinishCallback built from this object and the
 * context.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ExecutorUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromSystemLinkShare extends SelectFromWhere {

    private final String TAG3 = "SelectFromSystemLinkShare";

    protected Serializable payload;

    /**
     * The payload is stored as given; this class does not check it for null.
     */
    public SelectFromSystemLinkShare(Serializable payload) {
        // Every scope flag is false for this selection.
        super(6, new SelectScope(false, false, false, false, false, false));
        this.payload = payload;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public String getOverLimitMessage() {
        return MyApplication.getAppContext().getResources().getString(R.string.msg_forward_max_count);
    }

    @Override
    public <T> void doneSelect(final Context context, ArrayList<T> selectedList) {
        if (CollectionUtil.isEmpty(selectedList)) {
            LogUtil.warn(TAG3, "doneSelect->Invalid param of selectedList null or empty");
            return;
        }

        if (isOverMaximumMemberCount(context, selectedList))
            return;

        if (CollectionUtil.isEmpty(selectedList)) {
            LogUtil.warn(TAG3, "onForward->Invalid param of selectedList null or empty");
            return;
        }

        // Runs on ExecutorUtil.defaultExecutor, so doneSelect returns before the sends finish.
        ForwardMessageTask forwardMessageTask = new ForwardMessageTask(context, selectedList, payload, new ShareFinishCallback(this, context));
        forwardMessageTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    @Override
    public int getMaximumCount() {
        return 9;
    }

    @Override
    public boolean isMultiSelectable() {
        return false;
    }
}
