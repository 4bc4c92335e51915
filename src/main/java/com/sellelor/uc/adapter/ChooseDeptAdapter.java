package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.contact.Department;

import java.util.List;

/**
 * The departments a department tag can be narrowed to: one row a department, its name in the row's
 * dept_pop_item_name_tv, the row of the department now chosen marked selected.
 */
public class ChooseDeptAdapter extends ArrayAdapter<Department> {

    private final int resource;
    private final long selectedDeptId;

    public ChooseDeptAdapter(Context context, int resource, List<Department> departments, long selectedDeptId) {
        super(context, resource, departments);
        this.resource = resource;
        this.selectedDeptId = selectedDeptId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        Department department = getItem(position);
        TextView nameView = (TextView) view.findViewById(R.id.dept_pop_item_name_tv);
        if (nameView != null && department != null) {
            nameView.setText(department.deptName);
        }
        view.setSelected(department != null && department.deptId == selectedDeptId);
        return view;
    }
}
