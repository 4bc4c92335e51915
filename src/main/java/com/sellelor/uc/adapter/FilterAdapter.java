/*
 * Shows a list of filter options with a check box on each. The caller sets options with setItems,
 * which marks rows as checked if their positions are in selectedPositions. getView turns each
 * row's 0/1 state into check box visibility and attaches a FilterItemClickListener. When
 * singleSelect is false, that listener rewrites checkStates and selectedPositions so that only the
 * clicked row is checked.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sellelor.uc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤项Adapter
 */
public class FilterAdapter extends BaseAdapter
{
    private List<String> items = new ArrayList<String>();

    /**
     * Package-visible so FilterItemClickListener can reset and set entries; kept the same length
     * as items by setItems.
     */
    List<Integer> checkStates = new ArrayList<Integer>();

    /**
     * getSelectedPositions returns this live list itself, so callers see later changes that clicks
     * make.
     */
    List<Integer> selectedPositions = new ArrayList<Integer>();

    FilterItemListener listener;

    private Context context;

    /**
     * Passed to FilterItemClickListener, which changes selection itself only when this is false.
     */
    boolean singleSelect;

    public FilterAdapter(Context context, boolean singleSelect)
    {
        this.context = context;
        this.singleSelect = singleSelect;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent)
    {
        FilterViewHolder holder = null;
        if (null == convertView)
        {
            // Inflated without a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.conf_res_filter_item, null);

            holder = new FilterViewHolder();
            holder.text = (TextView)convertView.findViewById(R.id.filter_tv);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.device_select_cb);
            convertView.setTag(holder);
        }
        else
        {
            holder = (FilterViewHolder)convertView.getTag();
        }

        holder.text.setText(items.get(index));

        // Rows without a matching state entry keep the check box visibility of the recycled view.
        if ((null != checkStates) && (index < checkStates.size()))
        {
            if (1 == checkStates.get(index))
            {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        // A fresh listener on each bind so the click carries this row's index.
        convertView.setOnClickListener(new FilterItemClickListener(this, index));
        return convertView;
    }

    public void setItems(List<String> items)
    {
        // A null list is ignored and the current rows remain.
        if (items == null)
            return;

        this.items.clear();
        this.items.addAll(items);

        checkStates.clear();
        for (int i = 0; i < this.items.size(); i++)
        {
            // Checks against selectedPositions as it is now, so positions from an earlier
            // selection carry over to the new items.
            if (isSelected(i))
            {
                checkStates.add(i, 1);
            }
            else
            {
                checkStates.add(i, 0);
            }
        }

        this.notifyDataSetChanged();
    }

    public List<Integer> getSelectedPositions()
    {
        return selectedPositions;
    }

    private boolean isSelected(int position)
    {
        int index = 0;
        while (null != selectedPositions && index < selectedPositions.size())
        {
            // Unboxes the stored Integer, so this is a value comparison.
            if (position == selectedPositions.get(index))
            {
                return true;
            }
            index++;
        }
        return false;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Integer> getCheckStates()
    {
        return checkStates;
    }

    public void setOnItemSelectedListener(FilterItemListener listener)
    {
        this.listener = listener;
    }

    public class FilterViewHolder
    {
        private TextView text;

        private CheckBox checkBox;
    }

    public static interface FilterItemListener
    {
        /**
         * Item被选中时触发
         *
         * @param position 位置
         */
        void onItemClick(int position);
    }
}
