/*
 * Feeds a list of media items, each an icon resource and a label resource, into a list or grid
 * view, reusing inflated rows through a view holder stored in each row's tag. The list passed to
 * the constructor is held by reference and is sorted in place with MediaItemComparator each time
 * notifyDataSetChanged runs, before the view is told to redraw.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatMediaPanel;

import java.util.Collections;
import java.util.List;

public class ChatMediaPanelAdapter extends BaseAdapter
{
    private Context context;
    private List<ChatMediaPanel.MediaItem> items;

    public ChatMediaPanelAdapter(Context context, List<ChatMediaPanel.MediaItem> items)
    {
        super();
        this.context = context;
        this.items = items;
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
        MediaViewHolder holder = null;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.chat_media_panel_item, null);
            holder = new MediaViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_chat_panel);
            holder.labelView = (TextView) convertView.findViewById(R.id.tv_chat_panel);
            // Storing the holder in the tag lets a recycled row skip the findViewById lookups on
            // later binds.
            convertView.setTag(holder);
        }
        else
        {
            holder = (MediaViewHolder) convertView.getTag();
        }

        ChatMediaPanel.MediaItem item = items.get(position);
        // A null item leaves a recycled row showing the icon and label of whatever item it held
        // before.
        if (null != holder && null != item)
        {
            holder.iconView.setImageResource(item.iconResId);
            holder.labelView.setText(item.labelResId);
        }

        return convertView;
    }

    public static class MediaViewHolder
    {
        public ImageView iconView;

        public TextView labelView;
    }

    @Override
    public void notifyDataSetChanged()
    {
        // Sorting before the super call means getItem positions follow the comparator's order
        // after every change, not the order items were added.
        Collections.sort(items, new MediaItemComparator(this));
        super.notifyDataSetChanged();
    }

}
