/*
 * Picks a single executor for a task and announces it through a local broadcast instead of an
 * activity result. doneSelect gathers the selected user ids and broadcasts the first one under the
 * notifyTaskSelectContacter action. It then finishes the picker when the context is an Activity.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.contact.Contacter;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFromTudouExecutor extends SelectFromWhere implements Serializable {

    public SelectFromTudouExecutor() {
        super(22, new SelectScope(false, false, true, false, false, false));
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
    public int getMaximumCount() {
        // Caps picks at one, so only executorUserIds[0] ever matters.
        return 1;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> selected) {
        if (isOverMaximumMemberCount(context, selected))
            return;

        int selectedLen = selected.size();
        int executorUserIds[] = new int[selectedLen];

        for (int i = 0; i < selectedLen; i++) {
            Contacter contacter = (Contacter) selected.get(i);
            if(contacter != null) {
                // A null entry leaves 0 in its slot.
                executorUserIds[i] = contacter.userID;
            }
        }

        // An empty selection sends no broadcast but still finishes the picker.
        if (executorUserIds.length > 0) {
            Intent intent = new Intent("com.sellelor.tudousdk.notifyTaskSelectContacter");
            intent.putExtra("com.sellelor.tudousdk.notifyTaskSelectContacter.userId", executorUserIds[0]);
            BroadcastHelper.sendLocalBroadcast(intent);
        }

        if (context instanceof Activity) {
            Activity selector = (Activity) context;
            selector.finish();
        }
    }
}
