/*
 * Binds SettingCommonBean items into rows of a single-choice list. Rows use the default layout or
 * a caller-supplied one, and are reused through a ViewHolder kept in each row's tag. Each row
 * shows the bean's title and a check image, but only on the row whose position equals the stored
 * selection. The last row shows a bottom divider instead of the inner one. setSelectedID only
 * stores the new position, so the check mark moves when getView runs again for the visible rows.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.Setting.SettingCommonBean;

import java.util.List;

public class SettingCommonAdapter extends ArrayAdapter<SettingCommonBean> {
	class ViewHolder {
		TextView title;
		View lineBottom = null;
		View line = null;
		ImageView checkedImageView;
	}

	private int mResource = R.layout.gsdk_control_setting_list_item;

	private Context mContext;

	/**
	 * Holds a list position, not a bean id; position 0 starts out checked.
	 */
	private int mSelectedID = 0;

	public SettingCommonAdapter(Context context, List<SettingCommonBean> data, int resource) {
		// Passes 0 as the text view id because getView is overridden and binds every row itself.
		super(context, 0, data);
		mContext = context;
		// A resource id of zero or less keeps the default row layout.
		if (resource > 0) {
			mResource = resource;
		}
	}

	public SettingCommonAdapter(Context context, List<SettingCommonBean> data) {
		super(context, 0, data);
		mContext = context;
	}

	public int getSelectedID() {
		return mSelectedID;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		View row = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(mResource, parent, false);
			viewHolder.title = row.findViewById(R.id.title);
			viewHolder.lineBottom = row.findViewById(R.id.line_bottom);
			viewHolder.line = row.findViewById(R.id.line);
			viewHolder.checkedImageView = row.findViewById(R.id.checkedImageView);
			// The holder is stored in the tag so a recycled row can skip the findViewById lookups.
			row.setTag(viewHolder);
		} else {
			row = convertView;
			viewHolder = (ViewHolder) row.getTag();
		}

		if (getSelectedID() == position) {
			viewHolder.checkedImageView.setImageResource(R.drawable.gsdk_control_checked);
		} else {
			// Resource 0 clears the image, so a recycled row does not keep an earlier check mark.
			viewHolder.checkedImageView.setImageResource(0);
		}

		// Example: with 3 items, position 2 gives 2 + 1 == 3, so only that row shows lineBottom
		// and hides line.
		if ((position + 1) == getCount()) {
			viewHolder.lineBottom.setVisibility(View.VISIBLE);
			viewHolder.line.setVisibility(View.GONE);
		} else {
			viewHolder.lineBottom.setVisibility(View.GONE);
			viewHolder.line.setVisibility(View.VISIBLE);
		}
		viewHolder.title.setText(getItem(position).title);

		return row;
	}

	public void setSelectedID(int selectedID) {
		mSelectedID = selectedID;
	}
}
