/*
 * Configures the selection flow with code 8, which returns to the calling activity: the chosen
 * items go into ContactCache, and only their stored count plus the store's phone contacters travel
 * in the result intent.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sellelor.uc.base.common.ContactCache;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromAddConfPart extends SelectFromWhere {

    private static final long serialVersionUID = -6612423277289162837L;

    public SelectFromAddConfPart(Class<?> targetActivity, boolean isSelectFromSession) {
        // Only the session flag varies the scope; targetActivity is set after the super call.
        super(8, new SelectScope(false, true, true, true, isSelectFromSession, true));
        this.targetActivity = targetActivity;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        Bundle bundle = new Bundle();
        // Only the count from storeItems goes into the bundle, so the receiver reads the items
        // back from ContactCache.
        int count = ContactCache.getInstance().storeItems(result);
        bundle.putInt("extra_large_data_sync_count", count);
        bundle.putSerializable("extra_phone_contacter_list", (Serializable) SelectedDataStore.getInstance().getPhoneContacters());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // A context that is not an Activity gets no result and nothing is finished.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }
}
