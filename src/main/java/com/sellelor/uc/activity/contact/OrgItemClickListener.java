/*
 * Handles a pick in the sub-department popup. It trims the navigation trail back to the clicked
 * department, finishes the activities stacked above it, and then opens the picked child
 * department.
 */
package com.sellelor.uc.activity.contact;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.sellelor.uc.biz.contact.Department;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class OrgItemClickListener implements AdapterView.OnItemClickListener {
    final OrganizationActivity activity;
    final AlertDialog dialog;
    final Department department;

    OrgItemClickListener(OrganizationActivity activity, AlertDialog dialog, Department department) {
        this.activity = activity;
        this.dialog = dialog;
        this.department = department;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The popup is closed first, so it is gone before activities are finished and a new one is
        // opened.
        dialog.dismiss();
        //思路：
        //将最新一次点击的部门视为最后一级部门，根据其在整个导航部门列表中的示例位置来判断应该关闭多少个Activity
        //例如：如果导航部门在列表中的最后一级，则什么Activity都不需要关闭。
        //      如果导航部门在列表中的倒数第二级，则需要再退出一个当前的Activity
        //因此需要计算下列两个数据：
        //1，导航部门列表中的最后一级和最开始的部门距离
        //2，导航部门列表中的最后一级在列表中的实例位置
        int pos = activity.navigationDepts.indexOf(department);
        int posPlus = activity.navigationDepts.size();
        // Example: with five navigation entries and the clicked department at index 2, count = 5 -
        // 1 - 2 = 2, so two activities are finished; at the last index count is 0. If the
        // department is not in the list, indexOf gives -1 and count equals the list size.
        int count = posPlus - 1 - pos;
        //remove ele.
        activity.removeNavigationAfter(pos);
        //finish activities
        activity.finishRecentActivities(activity.ctx, count);
        // The child is read from deptPopAdapter by row position only after trimming and finishing,
        // so the new level opens directly above the clicked department.
        Department dept = activity.deptPopAdapter.getItem(position);
        activity.openSubOrganization(dept);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, position);
    }
}
