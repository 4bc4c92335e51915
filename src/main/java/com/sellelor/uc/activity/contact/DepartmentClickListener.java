/*
 * Breadcrumb click handler for OrganizationActivity's department navigation. Clicking an earlier
 * department trims the navigation list and finishes the activities opened after it. Clicking the
 * current department only logs.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class DepartmentClickListener implements View.OnClickListener {
    final OrganizationActivity activity;
    final Department          department;

    DepartmentClickListener(OrganizationActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (activity.isCurrentDept(department.deptId)) {
            LogUtil.info(OrganizationActivity.TAG, "onClick->click current department, nothing to do, depId = %d", department.deptId);
        } else {
            // 退到(经过)特定机构
            int navDeptSize = activity.navigationDepts.size();
            // navDeptSize is read before removeNavigationAfter shrinks the list. For deptId -1,
            // all but one activity are finished: with size 4, three are finished. Otherwise, with
            // size 4 and index 1, the entries after index 1 are dropped and 4 - 1 - 1 = 2
            // activities are finished.
            if (department.deptId == -1) {
                activity.finishRecentActivities(activity.ctx, navDeptSize - 1);
            } else {
                int index = activity.navigationDepts.indexOf(department);
                activity.removeNavigationAfter(index);
                activity.finishRecentActivities(activity.ctx, navDeptSize - 1 - index);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
