/*
 * Configures the flow with code 20 for conference messages: the chosen items are stored in
 * ContactCache and only their count is returned to the calling activity, which is then finished.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.base.common.ContactCache;
import com.sellelor.uc.base.log.LogUtil;

import java.util.ArrayList;

/**
 * 会议消息选择联系人
 */

public class SelectFromConfMsg extends SelectFromWhere {

    public SelectFromConfMsg(Class<?> targetActivity) {
        super(20, new SelectScope(false, false, true, false, true, true));
        this.targetActivity = targetActivity;
        LogUtil.info("SelectFromConfMsg", "init");
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        Bundle bundle = new Bundle();
        // The receiver must read the items back from ContactCache, since only the count travels in
        // the intent.
        int count = ContactCache.getInstance().storeItems(result);
        bundle.putInt("extra_large_data_sync_count", count);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // A context that is not an Activity gets no result and stays open.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
