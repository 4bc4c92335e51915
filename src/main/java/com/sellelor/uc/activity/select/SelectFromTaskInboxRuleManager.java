/*
 * Configures a contact picker that returns one chosen user as the responsible person for a task
 * inbox rule. The member cap comes from the session config when the object is built. loadExtraData
 * captures the existing member ids and, through the base class, the preselected user ids, and it
 * runs before the remaining room is computed. doneSelect rejects over-limit picks, picks that are
 * not a single contact, and users already among the members. Otherwise it sets an OK result
 * holding the one id and closes the calling activity.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 任务收件箱规则管理员，通过自定义负责人
 */
public class SelectFromTaskInboxRuleManager extends SelectFromWhere implements Serializable {

    /**
     * Read once at construction, so a later config change does not affect an existing instance.
     */
    private final int memberLimit = SessionManager3.getInstance().getSessionInfo().getConfig().groupMemberLimit;
    /**
     * Ids of current members; null when the intent lacks the extra, which the loop in doneSelect
     * tolerates.
     */
    private int[] memberIds;

    public SelectFromTaskInboxRuleManager() {
        super(14, new SelectScope(false, false, true, false, false, false));
    }

    @Override
    public void loadExtraData(Intent extras) {
        memberIds = extras.getIntArrayExtra("extra_mf_member_ids");
        // The own extra is read first, then the base class fills defaultUserIds, which
        // getMaximumCount depends on.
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

        // Remaining room: a limit of 50 with 3 preselected gives 47. If the preselected users
        // outnumber the limit, the result is negative and isOverMaximumMemberCount treats it as no
        // limit.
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
        // Only exactly one contact produces a result; zero or several return without closing the
        // picker.
        if (selectedLen != 1)
            return;

        int resultUserIds[] = new int[selectedLen];
        Contacter contacter = (Contacter) selected.get(0);
        resultUserIds[0] = contacter.userID;
        String nick = contacter.realName;

        boolean hasAdded = false;
        // Linear scan; if the chosen user is already a member, nothing is returned and the picker
        // stays open.
        for (int i = 0; memberIds != null && i < memberIds.length; i++) {
            if (contacter.userID == memberIds[i]) {
                hasAdded = true;
                break;
            }
        }

        if (hasAdded) {
            return;
        }

        Bundle bundle = new Bundle();
        // Same key the base class reads as preselected users in loadExtraData.
        bundle.putIntArray("extra_userid_list", resultUserIds);

        Intent intent = new Intent();
        intent.putExtras(bundle);

        // Only an Activity can carry the result back; any other context is just logged.
        if (context instanceof Activity) {
            LogUtil.info("SelectFromTaskManager", "doneSelect->result %s", TextHelper.joinIntArray(resultUserIds));
            Activity currentActivity = (Activity) context;
            currentActivity.setResult(Activity.RESULT_OK, intent);
            currentActivity.finish();
        } else {
            LogUtil.info("SelectFromTaskManager", "doneSelect->invalid context type: %s", context);
        }

    }
}
