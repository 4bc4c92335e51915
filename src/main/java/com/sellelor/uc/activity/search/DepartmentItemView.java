/*
 * Builds a search result row for a department and fills its title with the department name, with
 * the current keyword highlighted.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.contact.Department;

public class DepartmentItemView implements SearchItemView<Department> {


    private String keyword;
    public TextView titleView;

    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.addressbook_search_org_item, null);

        titleView = (TextView) view.findViewById(R.id.title);
        // Storing the holder as the row's tag lets an adapter get it back when the row is
        // recycled.
        view.setTag(this);
        return view;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void bindView(Context context, Department department) {
        // A null department leaves the title untouched, so a reused row keeps whatever text it
        // showed before.
        if (department != null) {
            TextHighlightUtil.setHighlightText(titleView, department.deptName, keyword);
        }
    }

    @Override
    public void onBound(Department department) {
    }
}
