/*
 * List adapter with one row per contact for picking whose conferences to view; a check icon marks
 * the row whose user ID equals the selected ID. Row 0 always carries the own-conferences label,
 * and every other row shows the contact's name in a formatted string. Selection is tracked by user
 * ID rather than position, so after updateContacters the same user stays checked if still present.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.contact.Contacter;

import java.util.List;

public class SelectableContacterAdapter extends BaseAdapter
{
    private Context context;
    private int layoutId;
    private List<Contacter> contacters;
    /**
     * Holds a user ID that starts at 0, so until setSelectedPosition is called only a contact with
     * ID 0 shows as checked.
     */
    private int selectedId;

    public SelectableContacterAdapter(Context context, int layoutId, List<Contacter> contacters)
    {
        this.context = context;
        this.layoutId = layoutId;
        this.contacters = contacters;
    }

    private View inflateItemView()
    {
        // Inflated with a null parent, so the root layout parameters from the layout file are not
        // applied.
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        ContacterViewHolder viewHolder = new ContacterViewHolder();
        viewHolder.nameView = (TextView) contentView.findViewById(R.id.tv_text);
        viewHolder.checkIcon = (ImageView) contentView.findViewById(R.id.conf_share_selected_iv);
        contentView.setTag(viewHolder);
        return contentView;
    }

    /**
     * position must be inside the list; the adapter redraws only when the selected user actually
     * changes.
     */
    public void setSelectedPosition(int position)
    {
        if (contacters.get(position).userID != selectedId)
        {
            selectedId = contacters.get(position).userID;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return contacters.size();
    }

    @Override
    public Object getItem(int position)
    {
        return contacters.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Row IDs are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Recycled rows skip inflation; the holder in the view tag avoids repeated findViewById
        // calls.
        if (convertView == null)
        {
            convertView = inflateItemView();
        }

        ContacterViewHolder holder = (ContacterViewHolder) convertView.getTag();
        Contacter contacter = contacters.get(position);
        String name = "";
        // Row 0 shows the fixed own-conferences label whatever contact sits there, and its name is
        // ignored.
        if(position == 0){
            name = context.getString(R.string.my_conferences);
        }else{
            name = String.format(context.getString(R.string.whos_conferences), contacter.realName);
        }
        holder.nameView.setText(name);
        if (contacter.userID == selectedId)
        {
            holder.checkIcon.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.checkIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void updateContacters(List<Contacter> contacters)
    {
        // The caller's list is kept by reference, so changing it later without
        // notifyDataSetChanged leaves the rows stale.
        this.contacters = contacters;
        notifyDataSetChanged();
    }

    /**
     * Caches the name text and check icon of one inflated row.
     */
    public final class ContacterViewHolder
    {

        TextView nameView;

        ImageView checkIcon;

    }
}
