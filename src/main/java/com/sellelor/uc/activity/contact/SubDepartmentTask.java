/*
 * Looks up the child departments of one id in the background, then shows them as a menu on the UI
 * thread. On success, onPostExecute casts the body to a Department list and opens the
 * choose-department dialog for the department given at construction. Otherwise it only logs a
 * warning.
 */
package com.sellelor.uc.activity.contact;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;

import java.util.List;

class SubDepartmentTask extends AsyncTask<Long, Void, ReturnMessage> {
    final OrganizationActivity activity;
    final Department department;

    SubDepartmentTask(OrganizationActivity activity, Department department) {
        this.activity = activity;
        this.department = department;
    }

    @Override
    protected ReturnMessage doInBackground(Long... params) {
        // Exactly one id must be passed to execute; with none, params[0] throws. The id is not
        // checked against department.deptId, so the caller keeps the two in step.
        return SessionManager2.getInstance().querySonDepartments(params[0].longValue());
    }

    @Override
    protected void onPostExecute(ReturnMessage result) {
        if (result.isSuccess()) {
            activity.showChooseDeptMenuDialog(activity.ctx, department, (List<Department>) result.body);
        } else {
            LogUtil.warn(OrganizationActivity.TAG, "onPostExecute->can't found son department of current long clicked org, orgid = %d", department.deptId);
        }
        super.onPostExecute(result);
    }
}
