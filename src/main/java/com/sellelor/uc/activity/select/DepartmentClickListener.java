/*
 * Click handler bound to one department when it is built; a tap hands that department to the
 * fragment's handleDepartmentClick and then logs the click for analytics.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DepartmentClickListener implements View.OnClickListener {
    final DepartmentTagFragment outer;
    /**
     * Captured per view, so each clickable item carries its own department instead of reading a
     * shared selection.
     */
    final Department department;

    DepartmentClickListener(DepartmentTagFragment outer, Department department) {
        this.outer = outer;
        this.department = department;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        outer.handleDepartmentClick(department);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
