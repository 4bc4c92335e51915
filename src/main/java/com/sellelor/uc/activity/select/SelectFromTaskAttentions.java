/*
 * Picks the people who follow a task and returns their user IDs to the calling activity. The IDs
 * of those already following arrive in the launching intent. doneSelect compares each pick against
 * them and returns a result only when no newcomer is among the picks. The member limit comes from
 * the signed-in user's config at construction, and isConfirmRequired reports true.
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

public class SelectFromTaskAttentions extends SelectFromWhere implements Serializable
{
    private final int memberLimit = SessionManager3.getInstance().getUser().getConfig().groupMemberLimit;

    private int[] attentionIds;

    public SelectFromTaskAttentions()
    {
        super(15, new SelectScope(false, true, true, true, false, true));
    }

    @Override
    public boolean isListenerMode()
    {
        return true;
    }

    @Override
    public void loadExtraData(Intent intent)
    {
        // Read before the superclass loads its extras. A missing extra leaves the array null,
        // which the methods below treat as having no current followers.
        attentionIds = intent.getIntArrayExtra("extra_mf_member_ids");
        super.loadExtraData(intent);
    }

    @Override
    public String getOverLimitMessage()
    {
        return MyApplication.getAppContext().getResources()
                .getString(R.string.uc_task_attentions_limit_msg, memberLimit);
    }

    /**
     * Computed as the limit minus current followers plus defaults; a limit of 50 with 3 followers
     * and 2 defaults gives 49.
     */
    @Override
    public int getMaximumCount()
    {
        int attentionsSize = attentionIds != null ? attentionIds.length : 0;
        int defaultSize = defaultUserIds != null ? defaultUserIds.length : 0;
        return memberLimit - attentionsSize + defaultSize;
    }

    /**
     * A pick is new when its userID matches no entry of attentionIds, and the names of new picks
     * are joined with "、". With followers [1,2], picks [1,5] give a name list holding only user
     * 5's name, so nothing is returned. Picks [1,2] leave the list empty, and the IDs [1,2] are
     * returned with RESULT_OK. Null entries leave 0 in the ID array and add no name.
     */
    @Override
    public <T> void doneSelect(Context context, ArrayList<T> list)
    {
        if (isOverMaximumMemberCount(context, list))
            return;

        boolean isNewAttention;
        String nameList = "";
        int listSize = list.size();
        int[] userList = new int[listSize];
        for (int i = 0; i < listSize; i++) {
            Contacter member = (Contacter)list.get(i);
            if (member != null) {
                userList[i] = member.userID;

                // 判断是否为新增关注人
                isNewAttention = true;
                for (int j = 0; attentionIds != null && j < attentionIds.length; j++) {
                    if (member.userID == attentionIds[j]) {
                        isNewAttention = false;
                    }
                }

                if (isNewAttention) {
                    if (nameList.isEmpty()) {
                        nameList += member.realName;
                    } else {
                        nameList += "、" + member.realName;
                    }
                }
            }
        }

        // 没有新增关注人时返回选择结果
        if (nameList.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_userid_list", userList);

            Intent targetIntent = new Intent();
            targetIntent.putExtras(bundle);

            if (context instanceof Activity) {
                LogUtil.info("SelectFromTaskAttentions", "doneSelect->result %s", TextHelper.joinIntArray(userList));

                Activity activity = (Activity)context;
                activity.setResult(Activity.RESULT_OK, targetIntent);
                activity.finish();
            } else {
                LogUtil.info("SelectFromTaskAttentions", "doneSelect->invalid context type: %s", context);
            }
        }
    }

    @Override
    public boolean isConfirmRequired()
    {
        return true;
    }
}
