/*
 * Long-press handler on a department breadcrumb. It opens that department as a sub-organization,
 * except for the current department and the one whose deptId is -1.
 */
package com.sellelor.uc.activity.contact;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;

class DepartmentLongClickListener implements View.OnLongClickListener {
    final OrganizationActivity activity;
    final Department          department;

    DepartmentLongClickListener(OrganizationActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.isCurrentDept(department.deptId)) {
            LogUtil.info(OrganizationActivity.TAG, "onLongClick->click current department, nothing to do, depId = %d",
                    department.deptId);
        } else {
            if (department.deptId != -1) // 长按不进入总机构
                activity.openSubOrganization(department);
        }
        // Returning false leaves the long press unconsumed, so Android still delivers the view's
        // click, if one is set, on release.
        return false;
    }
}
