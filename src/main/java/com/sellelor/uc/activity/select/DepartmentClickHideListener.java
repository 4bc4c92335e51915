/*
 * Click handler that passes the tapped department to the fragment and then hides the fragment's
 * slide pick bar, reporting the click to analytics last.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DepartmentClickHideListener implements View.OnClickListener {
    final DepartmentTagFragment outer;
    final Department department;

    DepartmentClickHideListener(DepartmentTagFragment outer, Department department) {
        this.outer = outer;
        this.department = department;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        outer.handleDepartmentClick(department);
        // GONE also removes the bar from layout; the plain DepartmentClickListener leaves the bar
        // as it is.
        outer.slidePickBar.setVisibility(View.GONE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
