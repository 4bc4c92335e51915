/*
 * Configures the flow with code 19, which returns the chosen items and the store's phone
 * contacters to the calling activity and then finishes it.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromBusyFree extends SelectFromWhere {

    public SelectFromBusyFree(Class<?> targetActivity) {
        super(19, new SelectScope(false, true, true, true, true, true));
        this.targetActivity = targetActivity;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        Bundle bundle = new Bundle();
        // The whole result list is serialized into the bundle alongside the phone contacters,
        // rather than going through ContactCache as in the code 8 and 20 flows.
        bundle.putSerializable("extra_contacter_list", result);
        bundle.putSerializable("extra_phone_contacter_list", (Serializable) SelectedDataStore.getInstance().getPhoneContacters());
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
