/*
 * Adapter for sorted SortModel rows that shows a letter header on the first row of each section. A
 * row's section is the char value of its sort letter. getPositionForSection finds the first row
 * with that letter by a linear scan. getView compares that index with the row's own position to
 * decide whether to show the header. Rows must be sorted so equal letters sit together, otherwise
 * only the first run of a letter gets a header.
 */
package com.sellelor.sdk.control.main.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.sdk.control.R;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer
{
    private List<SortModel> list = null;
    private Context mContext;

    public SortAdapter(Context mContext, List<SortModel> list)
    {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<SortModel> list)
    {
        // Keeps the given list object itself and redraws. Later changes to that list show up on
        // the next redraw.
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount()
    {
        return this.list.size();
    }

    public Object getItem(int position)
    {
        return list.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View view, ViewGroup arg2)
    {
        final SortModel mContent = list.get(position);
        ViewHolder viewHolder = null;
        if (view == null)
        {
            viewHolder = new ViewHolder();
            // Row views are inflated once and then reused, and the ViewHolder stored in the tag
            // saves repeated findViewById calls.
            view = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_layout_register_areacode_item, null);
            viewHolder.tv_catalog = (TextView) view.findViewById(R.id.tv_catalog);
            viewHolder.tv_title = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.tv_code = (TextView) view.findViewById(R.id.tv_code);
            view.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 根据position获取分类的首字母的Char ascii值
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(section))
        {
            viewHolder.tv_catalog.setVisibility(View.VISIBLE);
            viewHolder.tv_catalog.setText(mContent.getSortLetters());
        }
        else
        {
            viewHolder.tv_catalog.setVisibility(View.GONE);
        }
        viewHolder.tv_title.setText(this.list.get(position).getName());
        viewHolder.tv_code.setText(this.list.get(position).getCode());

        return view;

    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position)
    {
        // Returns the char value of the letter, e.g. 66 for "B", which getPositionForSection
        // compares against.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section)
    {
        // Scans from the top and returns the first match, so each lookup costs time in proportion
        // to the row count. It returns -1 when no row has that letter.
        for (int i = 0; i < getCount(); i++)
        {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section)
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     * @param str
     * @return
     */
    private String getAlpha(String str)
    {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]"))
        {
            return sortStr;
        }
        else
        {
            return "#";
        }
    }

    @Override
    public Object[] getSections()
    {
        return null;
    }

    static final class ViewHolder
    {
        TextView tv_catalog;

        TextView tv_title;

        TextView tv_code;
    }
}
