/*
 * Shows a list of departments, one row per entry, with a check icon only on rows whose department
 * id equals the id given at construction. The adapter keeps its own reference to the caller's
 * list, and its count, item and view methods read that list rather than the base adapter's
 * storage. clear() empties that list and drops it together with the context, after which the count
 * is zero.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.contact.Department;

import java.util.List;

public class DepartmentAdapter extends ArrayAdapter<Department> {
    private Context context;
    private List<Department> departments;
    private int itemLayout;
    private long selectedDeptId;

    public DepartmentAdapter(Context context, int itemLayout, List<Department> departments, long selectedDeptId) {
        // The base adapter gets no objects here, because every lookup below is overridden to read
        // the caller's list instead.
        super(context, itemLayout);
        this.context = context;
        this.itemLayout = itemLayout;
        this.departments = departments;
        this.selectedDeptId = selectedDeptId;
    }

    @Override
    public void clear() {
        // This empties the caller's own list, not a copy, and then drops both references. A later
        // getView with no recycled view would hand a null context to the inflater.
        if (departments != null) {
            departments.clear();
            departments = null;
        }
        context = null;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever rows move.
        return position;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getCount()
     */
    public int getCount() {
        int count = 0;
        // A list that is null, whether passed in as null or dropped by clear, counts as zero rows.
        if (departments != null) {
            count = departments.size();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // New rows are inflated from the layout given at construction. Their two views are kept in
        // a holder set as the view tag, so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(itemLayout, null);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.addressbook_org_dept_item_name_tv);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.check_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Department item = departments.get(position);
        holder.nameText.setText(item.deptName);
        // GONE resets recycled rows that showed the icon before. For example, with selectedDeptId
        // 7 only rows whose deptId is 7 show it.
        holder.checkIcon.setVisibility(item.deptId == selectedDeptId ? View.VISIBLE : View.GONE);

        return convertView;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#areAllItemsEnabled()
     */
    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes the list query each row's enabled state instead of assuming every
        // row is enabled.
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public Department getItem(int position) {
        // Out-of-range positions, including any position after clear, give null instead of
        // throwing.
        if (position >= 0 && position < getCount()) {
            return departments.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder {
        public TextView nameText;
        public ImageView checkIcon;
    }
}
