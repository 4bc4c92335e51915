/*
 * Backs a two-group expandable attendee list for meeting management: group 0 holds users from the
 * presenter's preview list, and group 1 holds the other attendees that the presenter can resolve.
 * initData rebuilds both lists of user IDs from the presenter. getChildView turns each ID back
 * into a CConfUserInfo through the presenter on every bind, so row contents follow presenter state
 * at draw time. The shared holder field is set by getChildView before updateExpandToolBar,
 * setOnClickListener and the click listeners read it. expandList keeps the user whose tool bar is
 * open, is toggled by expandToolbar, and button taps are forwarded to the registered
 * MeetingManageListener.
 */
package com.sellelor.sdk.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.bean.ConfManageUserInfo;
import com.sellelor.sdk.control.ptz.mettingmanage.MeetingManageContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.view.IconButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class MeetingManageAdapter extends BaseExpandableListAdapter
{
	private static final String TAG = "MeetingManageAdapter";

	/**
	 * Group titles indexed by group position: index 0 is the show-video title and index 1 is the
	 * hidden-video title.
	 */
	private String[] groupTypes = null;
	/**
	 * Holder of the row most recently bound in getChildView; updateExpandToolBar,
	 * setOnClickListener and lvButtonListener all read this field rather than taking a holder as a
	 * parameter.
	 */
	private MeetingManageItemHolder holder = null;
	
	private Context mContext = null;

	/**
	 * Group position to user ID list; key 0 is the shown group and key 1 the hidden group, so the
	 * map size is the group count.
	 */
	private WeakHashMap<Integer, ArrayList<ConfManageUserInfo>> attendees = null;
	private MeetingManageContract.Presenter mPresenter;
	
	private MeetingManageListener listener;
	
	/**
	 * Users whose action tool bar is expanded; expandToolbar clears it before adding, so it holds
	 * at most one user.
	 */
	private List<ConfManageUserInfo> expandList;
	
	/**
	 * Callbacks for the row buttons; each receives the row's user, its group position (passed as
	 * rOwId), its child position and the clicked button.
	 */
	public interface MeetingManageListener{
		void onMuteClick(ConfManageUserInfo info, int rOwId, int position, View view);
		void onKickOutClick(ConfManageUserInfo info, int rOwId, int position, View view);
		void onSetSpeakerClick(ConfManageUserInfo info, int rOwId, int position, View view);
	}
	
	/**
	 * Keeps the application context so the adapter does not hold an Activity, then builds the
	 * initial group lists from the presenter right away, so the presenter must be ready at
	 * construction.
	 */
	public MeetingManageAdapter(Context context, MeetingManageContract.Presenter presenter)
	{
		attendees = new WeakHashMap<>();
		mContext = context.getApplicationContext();
		mPresenter = presenter;
		groupTypes = new String[] {
				mContext.getString(R.string.gsdk_control_show_video),
				mContext.getString(R.string.gsdk_control_hidden_video)
		};
		expandList = new ArrayList<>();
		initData();
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1)
	{
		return true;
	}
	
	/**
	 * Returns null when either index is past the end; for example, an empty group with
	 * childPosition 0 fails the size check (0 < 1), which is how placeholder rows reach the null
	 * branch of getChildView.
	 */
	private CConfUserInfo getUserInf(int groupPosition, int childPosition)
	{
		if (attendees == null || attendees.size() < groupPosition + 1)
		{
			return null;
		}
		
		ArrayList<ConfManageUserInfo> list = attendees.get(groupPosition);
		
		if (list == null || list.size() < childPosition + 1) 
		{
			return null;
		}
		
		CConfUserInfo items = null;
		
		ConfManageUserInfo managerUserInfo = list.get(childPosition);
		
		if (managerUserInfo != null) {
			// The stored entry carries only an ID; the full user data is fetched from the
			// presenter each time.
			items = mPresenter.getUserInfo(managerUserInfo.getUserID());
		}
		
		return items;
	}

	@Override
	public ConfManageUserInfo getChild(int groupPosition, int childPosition)
	{
		// Returns null for a missing or empty group; a non-empty group is indexed directly with no
		// bounds check on childPosition.
		List<ConfManageUserInfo> child = attendees.get(groupPosition);
		
		if (null == child || child.size() <= 0) {
			return null;
		}
		return attendees.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		return childPosition;
	}

	/**
	 * Rebuilds both groups: preview users first, skipping repeats by equals; then every attendee
	 * not already in the shown list whose presenter lookup is non-null goes to the hidden list.
	 */
	private void initData()
	{
		attendees.clear();
		ArrayList<ConfManageUserInfo>  showVideoUserList = new ArrayList<>();
		ArrayList<ConfManageUserInfo>  hideVideoUserList = new ArrayList<>();

		if (null != mPresenter.previewInfo().getPreviewInfoList()) {
			for (CConfUserPreviewInfo previewUser : mPresenter.previewInfo().getPreviewInfoList()) {
				ConfManageUserInfo manageInfo = new ConfManageUserInfo(previewUser.getUserID());
				if (showVideoUserList.contains(manageInfo)) {
					continue;
				}
				showVideoUserList.add(manageInfo);
			}
		}
		
		// The sorted copy is only tested for null here; the loop below walks the presenter's
		// attendee map in that map's own iteration order.
		if (sortByValues(mPresenter.getAttendeeList()) != null) {
			attendees.clear();
			Iterator<Map.Entry<Long, CConfUserInfo>> entries = mPresenter.getAttendeeList().entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<Long, CConfUserInfo> entry = entries.next();
				CConfUserInfo user = entry.getValue();
				if (showVideoUserList.contains(new ConfManageUserInfo(user.getUserID()))) {
					continue;
				}
				CConfUserInfo userInfo = mPresenter.getUserInfo(user.getUserID());

				if (userInfo != null && !showVideoUserList.contains(userInfo)) {
					hideVideoUserList.add(new ConfManageUserInfo(userInfo.getUserID()));
				}
			}
			// Group 1 is stored before group 0, but both keys are present after a normal run, so
			// getGroupCount returns 2.
			attendees.put(1, hideVideoUserList);
		}

		attendees.put(0, showVideoUserList);
	}

	/**
	 * True when the presenter reports the local user as speaker; false when there is no presenter.
	 * It hides kick-out buttons and mic icons on every row.
	 */
	private boolean localUserIsOnlyMainSpeaker()
	{
		if(mPresenter != null){
			return mPresenter.getSelfSpeaker();
		}else{
			return false;
		}
	}
	/**
	 * Caches the title view of a group header so reused header views skip findViewById.
	 */
	class GroupHolder
	{
		public TextView txt;
	}
	
	/**
	 * Caches the views of one attendee row; it is stored as the row view's tag and read back when
	 * the view is reused.
	 */
	public class MeetingManageItemHolder
	{
		TextView tvTitle = null;
		TextView tvIdentity = null;
		View split_line1 = null;

		ImageView rowLine = null;
		ImageView micState = null;
		ImageView headPortrait = null;
		
		LinearLayout expandTool = null;
		IconButton kickOutConf = null;
		View line = null;
		
		IconButton setSpeaker = null;
	}
	
	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
 
		// A new row is inflated and its views cached only when the list offers no recycled view;
		// otherwise the cached holder is taken from the tag.
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_meeting_manage_item, parent,false);
			
			holder =  new MeetingManageItemHolder();
			holder.tvTitle = convertView.findViewById(R.id.tvTitle);
			holder.tvIdentity = convertView.findViewById(R.id.tvIdentity);
			holder.headPortrait = convertView.findViewById(R.id.head_portrait);
			holder.micState = convertView.findViewById(R.id.mic_state);
			holder.rowLine = convertView.findViewById(R.id.cellLine);
			
			holder.expandTool = convertView.findViewById(R.id.expandTool);
			holder.kickOutConf =  convertView.findViewById(R.id.kickoutConf);
			holder.setSpeaker =  convertView.findViewById(R.id.set_speaker);
			holder.split_line1 = convertView.findViewById(R.id.split_line1);
			holder.line = convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		} else {
			holder = (MeetingManageItemHolder) convertView.getTag();
		}
 
		// Null here means a placeholder row for an empty group, or an index outside the lists;
		// both take the else branch below.
		CConfUserInfo item = getUserInf(groupPosition, childPosition);
		if (groupPosition > 1)
		{
			holder.rowLine.setVisibility(View.GONE);
		}
		else
		{
			if (childPosition == attendees.get(groupPosition).size() - 1 || attendees.get(groupPosition).size() <= 0) {
				holder.rowLine.setVisibility(View.GONE);
			} else {
				holder.rowLine.setVisibility(View.GONE);
			}
		}
		
		// Must run after holder is assigned above, because it changes the visibility of this row's
		// mic, tool bar and avatar.
		updateExpandToolBar(item);

		// Clears the drawable and text left over from a recycled row before the new values are
		// set.
		holder.tvIdentity.setCompoundDrawables(null, null, null, null);
		holder.tvIdentity.setText("");

		if (item != null)
		{
			holder.tvTitle.setTextColor(Color.BLACK);
			holder.tvIdentity.setTextColor(Color.BLACK);
			StringBuilder userIdentity = CommonUtil.getUserIdentity(mContext, item, mPresenter.getLocalUserID(), null);
			holder.tvTitle.setText(item.getUserName());

			holder.tvIdentity.setCompoundDrawables(null, null, null, null);
			// Client type value 6 gets the gsdk_control_clent_type_phone drawable at the right of
			// the identity text, with 10px padding.
			if (item.getUserClientType() == 6L)
			{
				Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_clent_type_phone);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.tvIdentity.setCompoundDrawables(null, null, drawable, null);
				holder.tvIdentity.setCompoundDrawablePadding(10);
			}

			if (userIdentity.length() > 0)
			{
				holder.tvIdentity.setText(userIdentity);
			}
			else
			{
				holder.tvIdentity.setText("");
			}

			if (CConfUserInfo.ClientType.isPc(item.getUserClientType()))
			{
				holder.headPortrait.setImageResource(R.drawable.gsdk_control_clent_type_pc);
			}
			else if (CConfUserInfo.ClientType.isBox(item.getUserClientType())){
				holder.headPortrait.setImageResource(R.drawable.gsdk_control_client_box);
			}
			else
			{
				// Other client types alternate avatars by user ID parity: ID 8 gets scenery_1 and
				// ID 7 gets scenery_2.
				if (item.getUserID() % 2 == 0) {
					holder.headPortrait.setImageResource(R.drawable.gsdk_control_avatar_scenery_1);
				} else {
					holder.headPortrait.setImageResource(R.drawable.gsdk_control_avatar_scenery_2);
				}
			}
			
			// Attaches fresh click listeners on each bind so the buttons report this row's user
			// and positions, not those of the row this view showed before.
			setOnClickListener(groupPosition, childPosition, new ConfManageUserInfo(item.getUserID()), convertView);
			// The divider is hidden only under the last real row of group 0; in group 1 it stays
			// visible even under the last row.
			if (getChildrenCount(groupPosition) == (childPosition + 1)
					&& groupPosition == 0)
			{
				holder.line.setVisibility(View.GONE);
			}
			else
			{
				holder.line.setVisibility(View.VISIBLE);
			}
		}
		else
		{
			// Placeholder row: the avatar is hidden and cleared, and the title shows a
			// group-specific empty-state message.
			holder.headPortrait.setVisibility(View.INVISIBLE);
			holder.headPortrait.setImageResource(0);
			if (groupPosition == 0)
			{
				holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
				holder.tvTitle.setText(R.string.gsdk_control_want_show_the_meeting_room);
			}
			else if (groupPosition == 1)
			{
				holder.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_white_bg));
				holder.tvTitle.setText(R.string.gsdk_control_no_more_conference_rooms);
			}
			holder.tvTitle.setCompoundDrawables(null, null, null, null);
			if (getChildrenCount(groupPosition) == (childPosition + 1))
			{
				holder.line.setVisibility(View.GONE);
			}
			else
			{
				holder.line.setVisibility(View.VISIBLE);
			}
		}
 
		return convertView;
	}

	
	/**
	 * True only when the user is in group 0, found by equals.
	 */
	public boolean atShowList(ConfManageUserInfo user){
		if (user != null){
			List<ConfManageUserInfo> list = attendees.get(0);
			if (list != null && list.contains(user)){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Toggles the tool bar for one user: tapping the open user collapses it, and tapping another
	 * replaces it. Taps on the local user's own row are ignored while that user is main speaker.
	 */
	public void expandToolbar(ConfManageUserInfo user)
	{
		if (user == null) {
			return ;
		}
		
		CConfUserInfo item = mPresenter.getUserInfo(user.getUserID());
		
		if (item != null && item.getUserID() == mPresenter.getLocalUserID() && item.isRoleMainSpeaker()) {
			return ;
		}

		if (expandList.contains(user)) {
			expandList.clear();
		} else {
			expandList.clear();
			expandList.add(user);
		}
		
		notifyDataSetChanged();
	}
	
	/**
	 * Null item (placeholder row) hides the mic, tool bar and avatar and plays the drop-out
	 * animation. Otherwise it plays the drop-in animation and then sets each control for the
	 * user's role and audio state.
	 */
	private void updateExpandToolBar(CConfUserInfo item)
	{
		if(item==null)
		{
			holder.micState.setVisibility(View.GONE);
			holder.expandTool.setVisibility(View.GONE);
			holder.expandTool.clearAnimation();
			Animation out = AnimationUtils.loadAnimation(mContext, R.anim.gsdk_control_dropdown_out);
			holder.expandTool.startAnimation(out);
			holder.headPortrait.setVisibility(View.GONE);
			return;
		}
		else
		{
			holder.micState.setVisibility(View.VISIBLE);
			holder.expandTool.clearAnimation();
			Animation in = AnimationUtils.loadAnimation(mContext, R.anim.gsdk_control_dropdown_in);
			holder.expandTool.startAnimation(in);
			holder.expandTool.setVisibility(View.VISIBLE); 
			holder.headPortrait.setVisibility(View.VISIBLE);
		}
		
		// A user who is already main speaker gets no set-speaker button.
		if (item.isRoleMainSpeaker()) {
			holder.setSpeaker.setVisibility(View.GONE);
		} else {
			holder.setSpeaker.setVisibility(View.VISIBLE);
		}
		
		// Kick-out is hidden on the local user's own row, and on every row while the local user is
		// speaker.
		if (item.getUserID() == mPresenter.getLocalUserID()
				|| localUserIsOnlyMainSpeaker())
		{
			holder.kickOutConf.setVisibility(View.GONE);
		}
		else
		{
			holder.kickOutConf.setVisibility(View.VISIBLE);
		}
		
		// The drop-in animation above runs on every bind, but the tool bar stays visible only for
		// the user held in expandList.
		if (expandList.contains(new ConfManageUserInfo(item.getUserID()))) {
			holder.expandTool.setVisibility(View.VISIBLE);
		} else {
			holder.expandTool.setVisibility(View.GONE);
		}

		if (!item.isAudioOpen() || localUserIsOnlyMainSpeaker())
		{
			holder.micState.setVisibility(View.GONE);
		}
		else
		{
			holder.micState.setVisibility(View.VISIBLE);
			// Selected state marks an unmuted mic; the icon appears only when the user's audio is
			// open.
			if (!item.isAudioMute()) {
				holder.micState.setSelected(true);
			} else {
				holder.micState.setSelected(false);
			}
		}
	}
	
	@Override
	public int getChildrenCount(int groupPosition)
	{
		if (groupPosition == 0 || groupPosition == 1)
		{
			// Groups 0 and 1 report one child when empty so the placeholder row is drawn; for
			// example, an empty hidden list gives a count of 1 and shows the no-more-rooms text.
			return attendees.get(groupPosition) != null && attendees.get(groupPosition).size() == 0 ? 1 : attendees.get(groupPosition).size();
		}
		else
		{
			// Other positions have no placeholder; the count is the list size.
			return attendees.get(groupPosition).size();
		}
	}

	@Override
	public String getGroup(int groupPosition)
	{
		return groupTypes[groupPosition];
	}

	@Override
	public int getGroupCount()
	{
		return attendees.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	/**
	 * Reuses the header view through its tag and sets the title for the group position from
	 * groupTypes.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		GroupHolder holder = null;
		if (convertView == null)
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_attende_group, parent, false);
			holder = new GroupHolder();
			holder.txt = convertView.findViewById(R.id.txt);
			convertView.setTag(holder);
		}
		else
		{
			holder = (GroupHolder) convertView.getTag();
		}

		holder.txt.setText(groupTypes[groupPosition]);
		return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return true;
	}

	/**
	 * Rebuilds both groups from the presenter and redraws; expandList is kept, so an open tool bar
	 * stays open if its user is still listed.
	 */
	public void refreshData()
	{
		initData();
		notifyDataSetChanged();
	}
	
	/**
	 * Removes every entry with this user ID from both groups and redraws; it returns true whether
	 * or not anything was removed.
	 */
	public boolean removeAttendee(long userId){
		
		List<ConfManageUserInfo>  confUserInfos = attendees.get(0);
		if (confUserInfos != null) {
			Iterator<ConfManageUserInfo> iterator = confUserInfos.iterator();
			while (iterator.hasNext()) {
				if(iterator.next().getUserID() == userId){
					iterator.remove();
				}
			}
		}
		
		List<ConfManageUserInfo>  maChangList = attendees.get(1);
		if (maChangList != null) {
			Iterator<ConfManageUserInfo> iterator = maChangList.iterator();
			while (iterator.hasNext()) {
				if(iterator.next().getUserID() == userId){
					iterator.remove();
				}
			}
		}
		notifyDataSetChanged();
		return true;
	
	}
	
	/**
	 * Each of the three buttons gets its own listener instance that captures this row's user and
	 * positions.
	 */
	private void setOnClickListener(int groupPosition, int childPosition, ConfManageUserInfo confManageUserInfo, View itemView) {
		
		holder.micState.setOnClickListener(new lvButtonListener(confManageUserInfo, groupPosition, childPosition, itemView));
		holder.kickOutConf.setOnClickListener(new lvButtonListener(confManageUserInfo, groupPosition, childPosition, itemView));
		holder.setSpeaker.setOnClickListener(new lvButtonListener(confManageUserInfo, groupPosition, childPosition, itemView));
	}
	
	/**
	 * Tells which button was tapped by comparing the tapped view's ID with the ID of the matching
	 * view in the shared holder; all rows come from the same layout, so those IDs match in every
	 * row.
	 */
	class lvButtonListener implements View.OnClickListener{
		
		private ConfManageUserInfo info = null;
		private int mGroupPosition = 0;
		private int mChildPosition = 0;
		private View mChildView = null;

	    lvButtonListener(ConfManageUserInfo info, int groupPosition, int childPosition, View childView) {
	    	this.info = info;
	    	this.mGroupPosition = groupPosition;
	    	this.mChildPosition = childPosition;
	    	this.mChildView = childView;
	    }
	    @Override
	    @SensorsDataInstrumented
	    public void onClick(View v) {
	        // Each check also requires a registered listener; with none set, taps are only
	        // reported to the analytics tracker below.
	        if (v.getId() == holder.micState.getId() && listener != null) {
	        	listener.onMuteClick(info, mGroupPosition, mChildPosition, v);
	        }
	        
	      
	        if (v.getId() == holder.kickOutConf.getId() && listener != null) {
	        	listener.onKickOutClick(info, mGroupPosition, mChildPosition, v);
	        }
	        
	        if (v.getId() == holder.setSpeaker.getId() && listener != null) {
	        	listener.onSetSpeakerClick(info, mGroupPosition, mChildPosition, v);
	        	// Empties expandList after set-speaker so the tool bar is closed on the next
	        	// redraw; no redraw is requested here.
	        	expandList.clear();
	        }
	        // Reports the click to the Sensors Data analytics helper on every tap, whichever
	        // button it was.
	        SensorsDataAutoTrackHelper.trackViewOnClick(v);
	    }
	}
	
	/**
	 * Only one listener is kept; a later call replaces the earlier one.
	 */
	public void setClickListener(MeetingManageListener listener){
		this.listener = listener;
	}
	
	/**
	 * Copies the map's entries, sorts them by calling compareTo on the CConfUserInfo values, and
	 * returns them in a LinkedHashMap, which keeps that sorted order. The raw Comparable cast
	 * throws ClassCastException if a value is not Comparable.
	 */
	private static HashMap sortByValues(HashMap map) { 
		List list = new LinkedList(map.entrySet());
		
        Collections.sort(list, new Comparator() {
             public int compare(Object o1, Object o2) {
            	 
            	 return ((Comparable) ((Map.Entry<Long, CConfUserInfo>) (o1)).getValue()).compareTo(((Map.Entry<Long, CConfUserInfo>) (o2)).getValue());
             } 
        }); 
        
        HashMap sortedHashMap = new LinkedHashMap();
        for (Iterator it = list.iterator(); it.hasNext();) { 
               Map.Entry<Long, CConfUserInfo> entry = (Map.Entry<Long, CConfUserInfo>) it.next(); 
               sortedHashMap.put(entry.getKey(), entry.getValue()); 
        } 
        return sortedHashMap; 
	}
}
