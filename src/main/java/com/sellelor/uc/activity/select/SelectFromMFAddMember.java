/*
 * Picks members to add and hands their user IDs back to the calling activity as an activity
 * result. The allowed count is the group member limit from the signed-in user's config minus the
 * users already preselected. The over-limit message quotes that same limit.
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

public class SelectFromMFAddMember extends SelectFromWhere implements Serializable
{
    /**
     * Read once at construction, so a user and its config must be loaded in SessionManager3 before
     * this object is built.
     */
    private final int memberLimit = SessionManager3.getInstance().getUser().getConfig().groupMemberLimit;

    public SelectFromMFAddMember()
    {
        super(12, new SelectScope(false, true, true, true, false, true));
    }

    @Override
    public boolean isListenerMode()
    {
        return true;
    }

    @Override
    public void loadExtraData(Intent intent)
    {
        super.loadExtraData(intent);
    }

    @Override
    public String getOverLimitMessage()
    {
        return MyApplication.getAppContext().getResources().getString(R.string.mf_member_limit_msg, memberLimit);
    }

    /**
     * With a limit of 100 and 3 default IDs, 97 picks remain; with no default IDs the whole limit
     * is open.
     */
    @Override
    public int getMaximumCount()
    {
        int defaultSize = defaultUserIds != null ? defaultUserIds.length : 0;
        return memberLimit - defaultSize;
    }

    /**
     * Only user IDs go into the result, not the contact list. Null entries give 0, and a
     * non-Activity context is only logged.
     */
    @Override
    public <T> void doneSelect(Context context, ArrayList<T> list)
    {
        if (isOverMaximumMemberCount(context, list))
            return;

        int listSize = list.size();
        int[] userList = new int[listSize];
        for (int i = 0; i < listSize; i++) {
            Contacter member = (Contacter)list.get(i);
            if (member != null) {
                userList[i] = member.userID;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_userid_list", userList);

        Intent targetIntent = new Intent();
        targetIntent.putExtras(bundle);

        if (context instanceof Activity) {
            LogUtil.info("SelectFromMFAddMember", "doneSelect->result %s", TextHelper.joinIntArray(userList));

            Activity activity = (Activity)context;
            activity.setResult(Activity.RESULT_OK, targetIntent);
            activity.finish();
        } else {
            LogUtil.info("SelectFromMFAddMember", "doneSelect->invalid context type: %s", context);
        }
    }
}
