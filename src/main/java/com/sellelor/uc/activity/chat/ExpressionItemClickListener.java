/*
 * Grid item click handler for the expression manager. Only while the edit layout is visible, a tap
 * toggles the tapped expression in the activity's selection set, refreshes the grid and the delete
 * button, and updates the select-all control; every click is then reported to analytics.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 表情列表项点击事件监听器
 */
class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final ExpressionManagerActivity activity;

    ExpressionItemClickListener(ExpressionManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Outside edit mode a tap is only tracked.
        if (activity.editLayout.getVisibility() == View.VISIBLE) {
            if (activity.selected.contains(activity.adapter.getItem(position))) {
                activity.selected.remove(activity.adapter.getItem(position));
                activity.adapter.notifyDataSetChanged();
                // Delete stays enabled while at least one item is selected; removing the last one
                // disables it.
                activity.deleteTv.setEnabled(!activity.selected.isEmpty());

            } else {
                activity.selected.add(activity.adapter.getItem(position));
                activity.adapter.notifyDataSetChanged();
                activity.deleteTv.setEnabled(!activity.selected.isEmpty());

            }
            // Runs after either branch, so the select-all control is refreshed on every toggle.
            activity.updateSelectAllAlpha();
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
