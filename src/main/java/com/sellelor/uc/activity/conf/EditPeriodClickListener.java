/*
 * Handles the edit item of the conference message activity's more-menu, choosing between a
 * recurrence choice dialog and opening the editor directly.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

class EditPeriodClickListener implements View.OnClickListener {
    final ConferenceMsgActivity activity;

    EditPeriodClickListener(ConferenceMsgActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The menu popup is closed before either path runs.
        activity.moreMenuWindow.dismiss();
        // Recurring conferences and single occurrences of a series (parentEventId > 0) get a
        // choice dialog, which RepeatEditChoiceListener handles. "Edit this one" is offered only
        // when the conference is not hidden. Any other conference opens the editor directly with
        // 0.
        if (activity.conference.isRecurrent || activity.conference.parentEventId > 0) {
            List<Integer> menuIds = new ArrayList<Integer>();
            if (!activity.conference.isHidden) {
                menuIds.add(R.string.conf_period_edit_this);
            }
            menuIds.add(R.string.conf_period_edit_all);
            menuIds.add(R.string.msg_cancel_menu_title);

            DialogUtil2.showChoiceDialog(activity.context.getString(R.string.conf_period_edit_title), menuIds,
                    activity.context, new RepeatEditChoiceListener(this), true);
        } else {
            activity.openEditConf(0);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
