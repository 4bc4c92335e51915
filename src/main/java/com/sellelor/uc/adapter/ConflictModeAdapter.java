/*
 * Lists the choices for resolving a busy/free conference conflict, each marked with a check box.
 * Callers set the selected position first, then pass the texts to setItems, which computes a 0/1
 * check state for each row. getView shows or hides the check box from that state and attaches a
 * click listener that calls back with the row's text and position.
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
 * 忙闲会议冲突时间项Adapter
 */
public class ConflictModeAdapter extends BaseAdapter
{
    /**
     * Package-visible so ConflictItemClickListener can read the clicked text.
     */
    List<String> items = new ArrayList<String>();

    /**
     * Kept parallel to items: 1 shows the row's check box and any other value hides it.
     */
    private List<Integer> checkStates = new ArrayList<Integer>();

    ItemClickListener listener;
    
    /**
     * Only read when setItems recomputes checkStates, so a later setSelectedPosition does not
     * change rows on screen until setItems runs again.
     */
    private List<Integer> selectedPositions = new ArrayList<Integer>();

    private Context context;

    public ConflictModeAdapter(Context context)
    {
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ConflictModeViewHolder holder = null;
        if (null == convertView)
        {
            // Inflated without a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.conf_busyfree_conflict_mode_item, null);

            holder = new ConflictModeViewHolder();
            holder.text = (TextView)convertView.findViewById(R.id.conflict_mode_tv);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.mode_select_cb);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ConflictModeViewHolder)convertView.getTag();
        }

        holder.text.setText(items.get(position));

        // Rows past the end of checkStates keep whatever check box visibility the recycled view
        // had.
        if ((null != checkStates) && (position < checkStates.size()))
        {
            if (1 == checkStates.get(position))
            {
                holder.checkBox.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.checkBox.setVisibility(View.GONE);
            }
        }

        // A new listener is created on each bind so it holds the position of the current row, not
        // the position of the row the view was recycled from.
        convertView.setOnClickListener(new ConflictItemClickListener(this, position));

        return convertView;
    }

    /**
     * Null input is ignored and the old rows stay. For example, setSelectedPosition(2) followed by
     * setItems(["a","b","c"]) gives checkStates [0,0,1].
     */
    public void setItems(List<String> items)
    {
        if (items == null)
            return;

        this.items.clear();
        this.items.addAll(items);

        checkStates.clear();
        int i = 0;
        while (i < this.items.size())
        {
            if (isPositionSelected(i))
                checkStates.add(i, 1);
            else
                checkStates.add(i, 0);

            i++;
        }

        this.notifyDataSetChanged();
    }

    private boolean isPositionSelected(int position)
    {
        int index = 0;
        while (null != selectedPositions && index < selectedPositions.size())
        {
            // The Integer is unboxed here, so this compares values, not references.
            if (position == selectedPositions.get(index))
            {
                return true;
            }
            index++;
        }
        return false;
    }

    /**
     * Replaces any earlier selection with this single position.
     */
    public void setSelectedPosition(int position)
    {
        selectedPositions.clear();
        selectedPositions.add(position);
    }

    public void setOnItemClickListener(ItemClickListener listener)
    {
        this.listener = listener;
    }

    public class ConflictModeViewHolder
    {
        private TextView text;

        private CheckBox checkBox;
    }

    public static interface ItemClickListener
    {
        /**
         * Item条目被点击时的回调函数
         *
         * @param item 条目值
         * @param position 位置
         */
        void onItemClick(String item, int position);
    }

}
