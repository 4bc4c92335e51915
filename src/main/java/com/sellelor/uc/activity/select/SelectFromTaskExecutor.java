/*
 * Picks the people who carry out a task and returns their user IDs to the calling activity. The
 * current executors come from the launching intent, and doneSelect sets a result only when every
 * named pick is already among them. Its scope enables only the third flag, and isConfirmRequired
 * reports false.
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

public class SelectFromTaskExecutor extends SelectFromWhere implements Serializable
{
    /**
     * Read once at construction from the signed-in user's config, so a session user must exist
     * first.
     */
    private final int memberLimit = SessionManager3.getInstance().getUser().getConfig().groupMemberLimit;

    private int[] executorIds;

    public SelectFromTaskExecutor()
    {
        super(14, new SelectScope(false, false, true, false, false, false));
    }

    @Override
    public boolean isListenerMode()
    {
        return true;
    }

    @Override
    public void loadExtraData(Intent intent)
    {
        // Read before the superclass loads its extras. When the extra is absent the array stays
        // null, so every pick counts as new.
        executorIds = intent.getIntArrayExtra("extra_mf_member_ids");
        super.loadExtraData(intent);
    }

    @Override
    public String getOverLimitMessage()
    {
        return MyApplication.getAppContext().getResources().getString(R.string.mf_member_limit_msg, memberLimit);
    }

    /**
     * Only defaults reduce the limit here: a limit of 50 with 2 defaults allows 48, however many
     * executors already exist.
     */
    @Override
    public int getMaximumCount()
    {
        int defaultSize = defaultUserIds != null ? defaultUserIds.length : 0;
        return memberLimit - defaultSize;
    }

    /**
     * Each pick's ID is matched against executorIds, and picks not found add their realName to
     * nameList, joined by "、". A result is returned only if nameList stays empty: with executors
     * [7], picks [7] return [7], while picks [7, 9] return nothing. A pick whose realName is empty
     * adds nothing, so it does not block the result.
     */
    @Override
    public <T> void doneSelect(Context context, ArrayList<T> list)
    {
        if (isOverMaximumMemberCount(context, list))
            return;

        boolean isNewExecutor;
        String nameList = "";
        int listSize = list.size();
        int[] userList = new int[listSize];
        for (int i = 0; i < listSize; i++) {
            Contacter member = (Contacter)list.get(i);
            if (member != null) {
                userList[i] = member.userID;

                // 判断是否为新增联系人
                isNewExecutor = true;
                for (int j = 0; executorIds != null && j < executorIds.length; j++) {
                    if (member.userID == executorIds[j]) {
                        isNewExecutor = false;
                    }
                }

                if (isNewExecutor) {
                    if (nameList.isEmpty()) {
                        nameList += member.realName;
                    } else {
                        nameList += "、" + member.realName;
                    }
                }
            }
        }

        // 没有新增联系人时返回选择结果
        if (nameList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_userid_list", userList);

            Intent targetIntent = new Intent();
            targetIntent.putExtras(bundle);

            if (context instanceof Activity) {
                LogUtil.info("SelectFromTaskExecutor", "doneSelect->result %s", TextHelper.joinIntArray(userList));

                Activity activity = (Activity)context;
                activity.setResult(Activity.RESULT_OK, targetIntent);
                activity.finish();
            } else {
                LogUtil.info("SelectFromTaskExecutor", "doneSelect->invalid context type: %s", context);
            }
        }
    }

    @Override
    public boolean isConfirmRequired()
    {
        return false;
    }
}
