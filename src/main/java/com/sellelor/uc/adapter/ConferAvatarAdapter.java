/*
 * Shows a list of ConferenceRecord rows, each displaying the record's subject with a colour that
 * depends on its isRecording flag, plus a second label that appears only when isLocked is set.
 * setMembers, setItems and setConflictItems all replace the whole list and redraw it.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.biz.conf.ConferenceRecord;

import java.util.ArrayList;
import java.util.List;

public class ConferAvatarAdapter extends BaseAdapter {
    /**
     * Callers' lists are copied into this list, so later changes to a caller's list do not show
     * until the next set call.
     */
    private List<ConferenceRecord> members = new ArrayList<ConferenceRecord>();
    private Context context;

    public ConferAvatarAdapter(Context context) {
        this.context = context;
    }

    /**
     * 更新数据并且刷新view显示
     *
     * @param list 新数据
     */
    public void setMembers(List<ConferenceRecord> list) {
        // Clears before adding, so each call replaces the contents; a null list makes addAll throw
        // after the old rows have already been cleared.
        members.clear();
        members.addAll(list);
        notifyDataSetChanged();
    }

    /** The names the conflict switches show a list by. */
    public void setItems(List<ConferenceRecord> list) {
        setMembers(list);
    }

    public void setConflictItems(List<ConferenceRecord> list) {
        setMembers(list);
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AvatarViewHolder holder = null;
        // Rows are recycled through an AvatarViewHolder kept as the view's tag.
        if (convertView == null) {
            holder = new AvatarViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.add_confer_avatar_item, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.add_confer_name);
            holder.hostView = (TextView) convertView.findViewById(R.id.user_host_tv);
            convertView.setTag(holder);
        } else {
            holder = (AvatarViewHolder) convertView.getTag();
        }

        ConferenceRecord record = members.get(position);
        // A null record leaves a recycled row showing whatever it showed before.
        if (record != null) {
            if (record.isRecording) {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.grape_fruit));
            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.light_grey_blue));
            }
            // Uses GONE rather than INVISIBLE, so the label takes no space when isLocked is false.
            if (record.isLocked) {
                holder.hostView.setVisibility(View.VISIBLE);
            } else {
                holder.hostView.setVisibility(View.GONE);
            }
            holder.nameView.setText(record.subject);
        }

        return convertView;
    }

    private class AvatarViewHolder {
        TextView nameView;

        TextView hostView;
    }

}
