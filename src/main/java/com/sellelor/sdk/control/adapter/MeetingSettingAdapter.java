/*
 * Backs an expandable settings list: the constructor creates one empty child list for each group
 * name, and initData puts each SettingBaseBean into the list chosen by its groudId. getChildView
 * draws each bean's title, detail text, error styling, arrow and icon, plus dividers that depend
 * on the row's place in its group and in the list. The group count equals the number of group
 * names given at construction, and beans are only added after those lists exist.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.Setting.SettingBaseBean;
import com.sellelor.sdk.control.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class MeetingSettingAdapter extends BaseExpandableListAdapter
{
	private Context mContext = null;
	/**
	 * Group position to its setting rows; keys 0 to n-1 are created in the constructor, one per
	 * group name.
	 */
	private WeakHashMap<Integer, ArrayList<SettingBaseBean>> setting = new WeakHashMap<>();
	private List<String> mGroupNameList = new ArrayList<>();
	private int mLastGroup = 0;
	
	/**
	 * With an empty group-name list no groups exist, so getGroupCount is 0 and every bean in data
	 * is dropped by initData.
	 */
	public MeetingSettingAdapter(Context context, List<SettingBaseBean> data, List<String> groupNameList)
	{
		mContext = context.getApplicationContext();
		if (!ListUtils.isEmpty(groupNameList)) {
			for (int i = 0, size = groupNameList.size(); i < size; i++) {
				setting.put(i, new ArrayList<SettingBaseBean>());
			}
			mGroupNameList.addAll(groupNameList);
		}
		
		if (!ListUtils.isEmpty(data)) {
			initData(data);
		}
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1)
	{
		return true;
	}

	@Override
	public SettingBaseBean getChild(int groupPosition, int childPosition)
	{
		// Returns null for a missing or empty group; a non-empty group is indexed directly.
		List<SettingBaseBean> child = setting.get(groupPosition);
		
		if (null == child || child.size() <= 0) {
			return null;
		}
		return setting.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}
	
	/**
	 * Caches a group header's title, top line and bottom spacer; it is stored as the header view's
	 * tag.
	 */
	class GroupHolder
	{
		public TextView txt;
		public View lineTop;
		public Space bottomPadding;
	}
	
	/**
	 * Caches the views of one setting row; it is stored as the row view's tag.
	 */
	public class MeetingSettingItemHolder
	{
		TextView title = null;
		TextView title_detail = null;
		ImageView icon = null;
		ImageView righArrow = null;
		View line = null;
		View lineBottom = null;
	}
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
		MeetingSettingItemHolder holder = null;
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_meeting_setting_item, parent,false);
			
			holder =  new MeetingSettingItemHolder();
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.title_detail = (TextView) convertView.findViewById(R.id.title_detail);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.righArrow = (ImageView) convertView.findViewById(R.id.arrow);
			holder.line = convertView.findViewById(R.id.line);
			holder.lineBottom = convertView.findViewById(R.id.line_bottom);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (MeetingSettingItemHolder) convertView.getTag();
		}
		
		ArrayList<SettingBaseBean> list = setting.get(groupPosition);
		SettingBaseBean item = null;
		// An empty group leaves item null, and the row is returned unbound with whatever a
		// recycled view last showed.
		if (list.size() > 0) {
			item = list.get(childPosition);
		}

		if (item != null)
		{
			holder.title.setTextColor(Color.BLACK);
			holder.title.setText(item.title);
			if(groupPosition == 0 && childPosition == 1)
			{
				holder.title_detail.setText(R.string.gsdk_control_about_to_expire);
			}
			if(!TextUtils.isEmpty(item.detailTitle))
			{
				holder.title_detail.setText(item.detailTitle);
			} 
			else
			{
				holder.title_detail.setText("");
			}
			Drawable drawableLeft = null;
			// An error detail is drawn in red with an alert drawable on the left; otherwise it is
			// dark gray with no drawables.
			if (item.isDetailTitleHaveError) {
				holder.title_detail.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_red));
				drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_alert_err);
				drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
				holder.title_detail.setCompoundDrawablePadding(10);
				holder.title_detail.setCompoundDrawables(drawableLeft, null, null, null);
			} else {
				holder.title_detail.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_dark_gray));
				holder.title_detail.setCompoundDrawables(null, null, null, null);
			}

			// drawableLeft is passed again so the error icon stays when the right arrow is added;
			// the padding becomes 20 in that case.
			if (item.isRighArrow) {
				Drawable drawableRight = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_setting_arrow);
				drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
				holder.title_detail.setCompoundDrawablePadding(20);
				holder.title_detail.setCompoundDrawables(drawableLeft, null, drawableRight, null);
			} else {
				holder.title_detail.setCompoundDrawables(drawableLeft, null, null, null);
			}

			// An icon resource ID of 0 or less hides the icon view.
			if (item.iconResourceId > 0) {
				holder.icon.setImageResource(item.iconResourceId);
				holder.icon.setVisibility(View.VISIBLE);
			} else {
				holder.icon.setVisibility(View.GONE);
			}
			
			// The divider is hidden only under the last row of each group.
			if (getChildrenCount(groupPosition) == (childPosition + 1))
			{
				holder.line.setVisibility(View.GONE);
			}
			else
			{
				holder.line.setVisibility(View.VISIBLE);
			}
			
			// The bottom line appears only under the last row of the last group; for example, with
			// 3 groups and 4 rows in group 2, only child 3 of group 2 shows it.
			if (getChildrenCount(groupPosition) == (childPosition + 1)
					&& (groupPosition + 1) == getGroupCount())
			{
				holder.lineBottom.setVisibility(View.VISIBLE);
			}
			else
			{
				holder.lineBottom.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

	
	@Override
	public int getChildrenCount(int groupPosition)
	{
		// Returns 0 while no groups exist; otherwise it assumes a list exists for the position.
		if (setting == null || setting.size() == 0) {
			return 0;
		}
		return setting.get(groupPosition).size();
	}

	@Override
	public String getGroup(int groupPosition)
	{
		// An empty name list yields an empty title instead of an index error.
		return ListUtils.isEmpty(mGroupNameList) ? "" : mGroupNameList.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return setting.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		GroupHolder holder = null;
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_setting_group, parent, false);
			holder = new GroupHolder();
			holder.txt = (TextView) convertView.findViewById(R.id.txt);
			holder.lineTop = convertView.findViewById(R.id.line_top);
			holder.bottomPadding = convertView.findViewById(R.id.bottom_padding);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (GroupHolder) convertView.getTag();
		}

		// The first header has no top line, so only the lines between groups are drawn.
		if (groupPosition == 0)
		{
			holder.lineTop.setVisibility(View.GONE);
		}
		else
		{
			holder.lineTop.setVisibility(View.VISIBLE);
		}

		// With no group names the text is cleared but its visibility and the bottom spacer keep
		// whatever a recycled view last had.
		if (ListUtils.isEmpty(mGroupNameList)) {
			holder.txt.setText("");
		} else {
			holder.txt.setVisibility(View.VISIBLE);
			String title = mGroupNameList.get(groupPosition);
			if (TextUtils.isEmpty(title)) {
				holder.txt.setVisibility(View.GONE);
				holder.txt.setText("");
			} else {
				holder.txt.setVisibility(View.VISIBLE);
				holder.txt.setText(mGroupNameList.get(groupPosition));
			}

			// The bottom spacer is hidden only when the first group has an empty title.
			if (groupPosition == 0 && TextUtils.isEmpty(title))
			{
				holder.bottomPadding.setVisibility(View.GONE);
			}
			else
			{
				holder.bottomPadding.setVisibility(View.VISIBLE);
			}
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}
	
	/**
	 * Can be called again after construction to append beans; a null bean is skipped, and a bean
	 * whose groudId has no group list is silently dropped.
	 */
	public void initData(List<SettingBaseBean> item){
		if (ListUtils.isEmpty(item)) {
			return;
		}
		int len = item.size();
		for (int i = 0; i < len; i++) {
			SettingBaseBean baseBean = item.get(i);
			if (baseBean != null) {
				ArrayList<SettingBaseBean> list = setting.get(baseBean.groudId);
				if (list != null) {
					list.add(baseBean);
				}
			}
		}
	}

}
