/*
 * Configures the contact picker for choosing a task's responsible person, with the same member cap
 * and extras handling as the inbox-rule variant. The cap is read from the session config at
 * construction, and getMaximumCount subtracts the preselected users that loadExtraData loaded from
 * the intent. doneSelect returns early when the selection exceeds the cap or is not exactly one
 * contact.
 */
package com.sellelor.uc.activity.select;

import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.contact.Contacter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务管理员，通过自定义负责人
 */
public class SelectFromTaskManager extends SelectFromWhere implements Serializable {

    /**
     * Fixed at construction from the session config.
     */
    private final int memberLimit = SessionManager3.getInstance().getSessionInfo().getConfig().groupMemberLimit;
    private int[] memberIds;

    public SelectFromTaskManager() {
        super(14, new SelectScope(false, false, true, false, false, false));
    }

    @Override
    public void loadExtraData(Intent extras) {
        memberIds = extras.getIntArrayExtra("extra_mf_member_ids");
        // Must run before getMaximumCount is used so that defaultUserIds reflects the intent.
        super.loadExtraData(extras);
    }

    @Override
    public String getOverLimitMessage() {
        return MyApplication.getAppContext().getResources().getString(R.string.mf_member_limit_msg, memberLimit);
    }

    @Override
    public int getMaximumCount() {
        int defaultUserIdsLen = 0;

        if (this.defaultUserIds != null)
            defaultUserIdsLen = defaultUserIds.length;

        // For example, a limit of 20 with 2 preselected leaves room for 18 more; a negative result
        // disables the base limit check.
        return memberLimit - defaultUserIdsLen;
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
    public <T> void doneSelect(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        int selectedLen = selected.size();
        if (selectedLen != 1)
            return;

        int resultUserIds[] = new int[selectedLen];
        Contacter contacter = (Contacter) selected.get(0);
        resultUserIds[0] = contacter.userID;
        String nick = contacter.realName;
    }
}
