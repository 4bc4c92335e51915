/*
 * Ends a selection opened for a web page by returning the picked contacts to the calling activity.
 * doneSelect turns the list into user IDs and packs those and the list itself into a result
 * intent. It then sets RESULT_OK and finishes the activity, or does nothing when the count is over
 * the limit.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.ArrayList;

public class SelectFromJSAPI extends SelectFromWhere {
    private static final String TAG2 = "SelectFromJSAPI";
    public String resultKey;
    public String resultValue;
    public boolean singleSelect;

    public boolean isListenerMode() {
        return true;
    }

    /**
     * Each entry is cast to Contacter, so the list must hold only contacts. A null entry leaves 0
     * at its slot, e.g. [A, null] gives [A.userID, 0]. Without an Activity context nothing is
     * returned; the call is only logged.
     */
    public <T> void doneSelect(Context context, ArrayList<T> list) {
        if(!isOverMaximumMemberCount(context, list)) {
            int listSize = list.size();
            int[] userList = new int[listSize];
            for(int i = 0; i < listSize; i++) {
                Contacter member = (Contacter)list.get(i);
                if(member != null) {
                    userList[i] = member.userID;
                }
            }
            Bundle bundle = new Bundle();
            bundle.putIntArray("extra_userid_list", userList);
            bundle.putSerializable("extra_contacter_list", list);
            Intent targetIntent = new Intent();
            targetIntent.putExtras(bundle);
            if(context instanceof Activity) {
                LogUtil.info(TAG2, "doneSelect->result %s", new Object[]{TextHelper.joinIntArray(userList)});
                Activity activity = (Activity)context;
                activity.setResult(Activity.RESULT_OK, targetIntent);
                activity.finish();
            } else {
                LogUtil.info(TAG2, "doneSelect->invalid context type: %s", new Object[]{context});
            }
        }
    }
}
