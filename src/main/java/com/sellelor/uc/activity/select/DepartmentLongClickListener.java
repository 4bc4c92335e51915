/*
 * Long-press handler that opens the department menu for any department except the one currently
 * shown and the one whose id is -1.
 */
package com.sellelor.uc.activity.select;

import android.view.View;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;

class DepartmentLongClickListener implements View.OnLongClickListener {
    final DepartmentTagFragment outer;
    final Department department;

    DepartmentLongClickListener(DepartmentTagFragment outer, Department department) {
        this.outer = outer;
        this.department = department;
    }

    @Override
    public boolean onLongClick(View v) {
        // Long-pressing the current department only writes a log line, and the -1 id gets no menu
        // either.
        if (outer.isCurrentDepartment(department.deptId)) {
            LogUtil.info("DepartmentTagFragment", "onLongClick->click current department, nothing to do, depId = %d",
                department.deptId);
        } else if (department.deptId != -1L) {
            outer.showDeptMenu(department);
        }
        // Returning false leaves the event unconsumed, so a click listener on the same view can
        // still fire.
        return false;
    }
}
