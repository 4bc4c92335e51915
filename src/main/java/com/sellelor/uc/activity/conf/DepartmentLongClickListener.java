/*
 * Long-press handler for a department breadcrumb button; it opens the pressed department unless
 * that department is the current one or has ID -1.
 */
package com.sellelor.uc.activity.conf;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;

/**
 * 机构按钮的长按事件
 */
class DepartmentLongClickListener implements View.OnLongClickListener {
    final VideoRoomActivity activity;
    final Department department;

    DepartmentLongClickListener(VideoRoomActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @Override
    public boolean onLongClick(View v) {
        if (activity.isCurrentOrg(department.deptId)) {
            LogUtil.info(VideoRoomActivity.TAG, "onLongClick->click current department, nothing to do, depId = %d", department.deptId);
        } else {
            if (department.deptId != -1L) {
                activity.openDepartment(department);
            }
        }
        // Returning false leaves the long press unconsumed, so the view may still deliver a normal
        // click when the press is released.
        return false;
    }
}
