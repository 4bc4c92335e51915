package com.sellelor.uc.activity.conf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Handles a choice in the department picker dialog. It closes the dialog, cuts the navigation
 * trail back to the clicked department, and finishes the activities stacked above it. Then it
 * opens the chosen sub-department.
 */
class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
  final VideoRoomActivity activity;
  final AlertDialog dialog;
  final Department department;

  DepartmentItemClickListener(VideoRoomActivity activity, AlertDialog dialog, Department department) {
    this.activity = activity;
    this.dialog = dialog;
    this.department = department;
  }

  @Override
  @SensorsDataInstrumented
  public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
    dialog.dismiss();
    // indexOf returns -1 if the department is not in the trail. trimNavigation and the finish
    // count below then receive that -1 case as it is.
    int firstPos = activity.navigationDepts.indexOf(department);
    int oldSize = activity.navigationDepts.size();
    activity.trimNavigation(firstPos);
    // The number of screens to close is computed from the size before trimming. For example, a
    // size of 4 with the department at index 1 finishes 2 activities.
    activity.finishActivities(activity, oldSize - 1 - firstPos);
    Department item = activity.deptAdapter.getItem(position);
    activity.openDepartment(item);
    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
  }
}
