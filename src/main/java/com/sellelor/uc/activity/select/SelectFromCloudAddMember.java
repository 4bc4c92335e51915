/*
 * Configures the flow with code 9, which adds members up to the account's configured group limit
 * and returns only the selected user ids to the calling activity. The limit is captured at
 * construction and reduced by any preset ids before the count check in doneSelect.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Contacter;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromCloudAddMember extends SelectFromWhere implements Serializable {
    /**
     * Read once from the session user's config in the constructor, so later config changes do not
     * reach this instance.
     */
    private final int memberLimit;

    public SelectFromCloudAddMember() {
        super(9, new SelectScope(false, true, true, true, false, true));

        memberLimit = SessionManager3.getInstance().getUserInfo().getConfig().groupMemberLimit;
    }

    @Override
    public void loadExtraData(Intent intent) {
        super.loadExtraData(intent);
    }

    @Override
    public String getOverLimitMessage() {
        Resources resources = MyApplication.getAppContext().getResources();
        return resources.getString(R.string.yunku_member_limit_msg, memberLimit);
    }

    @Override
    public int getMaximumCount() {
        // Example: a limit of 200 with 5 preset ids leaves 195; with no preset ids the full limit
        // is available.
        int hadSelectCount = defaultUserIds != null ? defaultUserIds.length : 0;
        int ret = memberLimit - hadSelectCount;
        return ret;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        // Returns early and leaves the activity open when isOverMaximumMemberCount reports too
        // many picks.
        if (isOverMaximumMemberCount(context, result)) { // 校验已选联系人数量
            return;
        }
        int count = result.size();
        int[] userIds = new int[count];
        for (int i = 0; i < count; ++i) {
            // Each entry is cast to Contacter; a null entry leaves 0 in its slot of the id array.
            Contacter contacter = (Contacter) result.get(i);
            if (contacter != null) {
                userIds[i] = contacter.userID;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putIntArray("extra_userid_list", userIds);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            LogUtil.info("SelectFromCloudAddMember", "doneSelect->result %s", TextHelper.arrayToString(userIds));
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            // A context that is not an Activity is only logged; no result is set.
            LogUtil.info("SelectFromCloudAddMember", "doneSelect->invalid context type: %s", context);
        }
    }
}
