/*
 * Confirms a star-contacter selection: when anything is selected, it hands the display items to
 * the activity's selection source through doneSelect.
 */
package com.sellelor.uc.activity.select;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.sellelor.uc.base.util.CollectionUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

class StarContacterConfirmListener implements DialogInterface.OnClickListener {
    final SelectStarContacterActivity activity;

    StarContacterConfirmListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        ArrayList<Object> items = SelectedDataStore.getInstance().getDisplayItems();

        // Any of three counts as a selection: display items, a title such as the tag keyword
        // ContactLoadTask stores, or phone contacters. With none of them, nothing is done besides
        // tracking.
        if (!CollectionUtil.isEmpty(items)
                || !TextUtils.isEmpty(SelectedDataStore.getInstance().getTitle()) || !SelectedDataStore.getInstance().getPhoneContacters().isEmpty()) {
            activity.selectFrom.doneSelect(activity.context, items);
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
