/*
 * Click handler for one button in the department breadcrumb of the video room screen. Clicking the
 * current organisation only logs. Any other click trims the navigation back to the clicked
 * department and finishes the screens stacked above it.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 机构按钮点击事件
 */
class DepartmentClickListener implements View.OnClickListener {
    final VideoRoomActivity activity;
    final Department department;

    DepartmentClickListener(VideoRoomActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (activity.isCurrentOrg(department.deptId)) {
            LogUtil.info(VideoRoomActivity.TAG, "onClick->click current department, nothing to do, depId = %d", department.deptId);
        } else {
            // Example: with 4 breadcrumb entries, clicking index 1 trims to it and finishes (4 -
            // 1) - 1 = 2 activities; the entry with ID -1 finishes 3, which is all but one.
            int nbItemCount = activity.navigationDepts.size();
            if (department.deptId == -1) {
                activity.finishActivities(activity, nbItemCount - 1);
            } else {
                int indx = activity.navigationDepts.indexOf(department);
                activity.trimNavigation(indx);
                activity.finishActivities(activity, (nbItemCount - 1) - indx);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
