/*
 * Binds a list of attendee name strings to list rows. It inflates the item layout only when no
 * recycled row is supplied, and caches that row's TextView in a holder stored as the view tag.
 * Later binds then only set the text for the given position.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sellelor.sdk.control.R;

import java.util.List;

/**
 * Adapter that shows one attendee name per row.
 */
public class ConfInfoAttendeesAdapter extends ArrayAdapter<String>
{

    class ConfInfoHolder
    {
        public TextView txtName;
    }

    private Context mContext = null;

    public ConfInfoAttendeesAdapter(Context context, List<String> attendees)
    {
        // The resource id of 0 is never used for inflation, because getView is overridden and
        // inflates its own layout.
        super(context, 0, attendees);
        mContext = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ConfInfoHolder holder;
        if(convertView == null)
        {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.gsdk_control_layout_conf_info_item, parent, false);
            holder = new ConfInfoHolder();
            holder.txtName = (TextView)convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ConfInfoHolder)convertView.getTag();
        }
        holder.txtName.setText(getItem(position));
        return convertView;
    }

}
