package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Department;

import java.util.List;

/**
 * Loads a department's sub-departments off the main thread. On success it shows them in the
 * choose-department dialog. On failure it logs the parent department's id.
 */
class DepartmentLoadTask extends AsyncTask<Long, Void, ReturnMessage> {
  final VideoRoomActivity activity;
  final Department department;

  DepartmentLoadTask(VideoRoomActivity activity, Department department) {
    this.activity = activity;
    this.department = department;
  }

  @Override
  protected ReturnMessage doInBackground(Long... arg0) {
    // Only the first Long argument is used as the parent id, so execute must be given at least one
    // value.
    return SessionManager2.getOrgManager().getSubDepartments(arg0[0]);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void onPostExecute(ReturnMessage result) {
    if (result.isSuccess()) {
      // body is assumed to hold a List of Department when the result reports success. The cast is
      // unchecked.
      activity.showChooseDeptDialog(activity, department, (List<Department>) (result.body));
    } else {
      LogUtil.warn(VideoRoomActivity.TAG,
          "onPostExecute->can't found son department of current long clicked org, orgid = %d",
          department.deptId);
    }
    super.onPostExecute(result);
  }
}
