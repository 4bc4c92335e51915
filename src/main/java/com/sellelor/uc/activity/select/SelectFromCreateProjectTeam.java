/*
 * Configures the flow with code 2 for creating a project team; it keeps the team name and returns
 * the picked contacters as a parcelable list under extra_contacter_list before finishing the
 * calling activity.
 */
package com.sellelor.uc.activity.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class SelectFromCreateProjectTeam extends SelectFromWhere {
    private static final long serialVersionUID = -6612423277289162837L;
    private String teamName;

    public SelectFromCreateProjectTeam(Class<?> targetActivity, String teamName) {
        super(2, new SelectScope(false, true, true, true, false, true));
        this.teamName = teamName;
        this.targetActivity = targetActivity;
    }

    @Override
    public boolean isListenerMode() {
        return true;
    }

    @Override
    public <T> void doneSelect(Context context, ArrayList<T> result) {
        Bundle bundle = new Bundle();
        // The raw cast lets the generic list go into putParcelableArrayList; its elements must be
        // Parcelable.
        bundle.putParcelableArrayList("extra_contacter_list", (ArrayList) result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
