/*
 * Item click handler for a popup list of departments shown in a dialog. Picking an entry dismisses
 * the dialog, trims the fragment's path back to the stored position, and then shows the picked
 * department's children, either from the cache or by loading them on the default executor.
 */
package com.sellelor.uc.activity.select;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentTagFragment outer;
    final AlertDialog dialog;
    /**
     * Position captured when the dialog was built; it is separate from onItemClick's position
     * parameter, which indexes the popup adapter.
     */
    final int position;

    DepartmentItemClickListener(DepartmentTagFragment outer, AlertDialog dialog, int position) {
        this.outer = outer;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dialog.dismiss();
        outer.declineToPosition(this.position);
        Department dept = outer.popAdapter.getItem(position);
        // A null lookup means this department has no cached children, so a LoadDepartmentTask
        // fetches them; an empty cached list is still shown directly.
        List data = (List) outer.childrenMap.get(dept);
        if (data != null) {
            outer.showChildren(dept, data);
        } else {
            outer.new LoadDepartmentTask().executeOnExecutor(ExecutorUtil.defaultExecutor, dept);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
