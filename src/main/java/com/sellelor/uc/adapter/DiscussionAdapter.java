/*
 * Backs a list of discussions with its own list instead of ArrayAdapter's storage, so getCount,
 * getItem and getView all read the discussions field. Callers load the list through setDiscussions
 * or appendDiscussions, then pass group-protocol messages to onGroupMessage. That method patches
 * one discussion (adding, replacing, renaming, removing or pinning it) and then notifies the view.
 * Pinning lives in two fields: sortKey holds the pinned label string and creatorId is 1, and
 * getView uses both to draw section headers and the top/untop button text. clear empties the list
 * and drops it and the context, after which getCount reports 0.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.imlib.thrift.GroupAvatarUpdateContent;
import com.sellelor.imlib.thrift.GroupCreateContent;
import com.sellelor.imlib.thrift.GroupMemberAddContent;
import com.sellelor.imlib.thrift.GroupMemberDelContent;
import com.sellelor.imlib.thrift.GroupMemberKickContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.GroupNameUpdateContent;
import com.sellelor.imlib.thrift.GroupTopContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscussionAdapter extends ArrayAdapter<Discussion> implements SectionIndexer
{
    private Context context;
    /**
     * Every accessor reads this list. setDiscussions replaces the reference and clear sets it to
     * null.
     */
    private List<Discussion> discussions;
    /**
     * Layout inflated for each new row view in getView.
     */
    private int itemLayoutId = 0;
    
    /**
     * The resource id goes to ArrayAdapter and is also kept as the row layout. The list starts
     * empty.
     */
    public DiscussionAdapter(Context context, int textViewResourceId)
    {
        super(context, textViewResourceId);
        this.context = context;
        this.itemLayoutId = textViewResourceId;
        
        discussions = new ArrayList<Discussion>();
    }
    
    /**
     * Dispatches on msg.protocolId, and each branch casts msg.content to the matching content
     * class, so the id and the content type must agree. Lookups through getDiscussionInfo change
     * local entries only when the lookup reports success. Every path ends at the single
     * notifyDataSetChanged call.
     */
    public void onGroupMessage(Message msg){
        LogUtil.d("Discussion adapter", "is refreshing");
        
        // A newly created discussion is fetched and appended, and the list is re-sorted. A failed
        // lookup adds nothing.
        if (msg.protocolId == GroupMessageId.DiscussionCreate.getValue()) {
            GroupCreateContent tcp = (GroupCreateContent)msg.content;
            ReturnMessage ret = SessionManager2.getInstance().getDiscussionInfo(tcp.groupid);
            if (ret.isSuccess()) {
                discussions.add((Discussion)ret.body);
                Collections.sort(discussions);
            }
        }
        else if (msg.protocolId == GroupMessageId.DisMemberAdd.getValue()) {
        	GroupMemberAddContent tcp = (GroupMemberAddContent) msg.content;
        	ReturnMessage ret = SessionManager2.getInstance().getDiscussionInfo(tcp.groupid);
        	// As for a create, a failed lookup leaves the list unchanged.
        	if(ret.isSuccess() && discussions.contains(ret.body)){
        		// Replaces the stale entry at its current index. contains and indexOf depend on
        		// Discussion's equals to match the fetched object against the listed one.
        		int posInDiscussion = discussions.indexOf(ret.body);
        		discussions.remove(posInDiscussion);
        		discussions.add(posInDiscussion, (Discussion) ret.body);
        	}else if(ret.isSuccess()){
        		discussions.add((Discussion) ret.body);
        	}
            Collections.sort(discussions);
        }
        else if (msg.protocolId == GroupMessageId.DisNameUpdate.getValue()) {
        	GroupNameUpdateContent tcp = (GroupNameUpdateContent) msg.content;
        	// Renames the first discussion with the matching id in place and recomputes its sort
        	// key; the list is re-sorted afterwards.
        	for (Discussion discussion : discussions) {
        		if(discussion.discussionId == tcp.groupid){
        			discussion.name = tcp.group_name;
        			discussion.namePinyin = tcp.name_pinyin;
        			// sortKey is the upper-cased first pinyin letter, e.g. "zhang" gives "Z"; no
        			// pinyin, or one not starting with a letter, gives "#".
        			discussion.sortKey = TextHelper.getIndexLetter(discussion.namePinyin);
        			break;
        		}
			}
        	Collections.sort(discussions);
        }
        else if(msg.protocolId == GroupMessageId.DisMemberDel.getValue()){
        	GroupMemberDelContent tcp = (GroupMemberDelContent) msg.content;
        	// Only the first matching discussion is handled. The break right after the list is
        	// changed keeps the for-each loop from stepping on, which would throw
        	// ConcurrentModificationException.
        	for (Discussion discussion : discussions) {
        		if(discussion.discussionId != tcp.groupid){
        			continue;
        		}
        		// 如果自己退出群，则刷新自己的群列表
        		if(tcp.memberId == SessionManager3.getInstance().getSelfUserId()){
        			discussions.remove(discussion);
        		}else{ // 如果他人退出，则刷新他人的群列表
        			// Another member left, so the fresh copy is appended and the sort below moves
        			// it back into order. A failed lookup keeps the old entry.
        			ReturnMessage ret = SessionManager2.getInstance().getDiscussionInfo(tcp.groupid);
        			if (ret.isSuccess()) {
        				discussions.remove(discussion);
        				discussions.add((Discussion) ret.body);
        			}
        		}
        		break;
			}
        	Collections.sort(discussions);
        }
        else if (msg.protocolId == GroupMessageId.DiscussionTop.getValue()) {
            GroupTopContent tcp = (GroupTopContent)msg.content;
            // isTop 0 unpins and any other value pins. Both helpers notify on their own, so the
            // view is notified twice on this path.
            if(tcp.isTop == 0){
                unpinDiscussion(tcp.groupid);
            }else{
                pinDiscussion(tcp.groupid);
            }
        }
        else if (msg.protocolId == GroupMessageId.DiscussionClose.getValue()) {
            // The closed discussion's id comes from the message recipient, not from msg.content.
            int discussionId = msg.to.userID;
            for (Discussion discussion : discussions) {
                if(discussionId == discussion.discussionId){
                    discussions.remove(discussion);
                    break;
                }
            }
            Collections.sort(discussions);
        }
        else if (msg.protocolId == GroupMessageId.DisMemberKick.getValue()) {
        	GroupMemberKickContent tcp = (GroupMemberKickContent) msg.content;
        	int selfId = SessionManager3.getInstance().getSelfUserId();
        	// Walks by index so the entry can be replaced in place with set; no sort follows, so
        	// the order is kept. A kick whose member list contains self removes the discussion,
        	// otherwise the entry is refreshed.
        	for(int i = 0, count = getCount(); i < count; i++){
        		if(discussions.get(i).discussionId != tcp.groupid){
        			continue;
        		}else{
        			if (tcp.memberList.contains(selfId)) {
        				discussions.remove(i);
        			} else {
        				ReturnMessage ret = SessionManager2.getInstance().getDiscussionInfo(tcp.groupid);
        				if (ret.isSuccess()) {
        					discussions.set(i, (Discussion) ret.body);
        				}
        			} 
        			break;
        		}
        	}
        }
        else if(msg.protocolId == GroupMessageId.DisAvatarUpdate.getValue()){
        	GroupAvatarUpdateContent tcp = (GroupAvatarUpdateContent) msg.content;
        	// There is no break, so every entry with the matching id gets the new avatar URL.
        	for(Discussion discussion : discussions){
        		if(discussion.discussionId != tcp.groupid){
        			continue;
        		}else{
        			discussion.avatarUrl = tcp.avatar;
        		}
        	}
        }
        notifyDataSetChanged();
    }
    
    /**
     * Clears the old list, then adopts the given list object itself after sorting it in place. A
     * null argument becomes an empty list.
     */
    public void setDiscussions(List<Discussion> discussions) {
        if (this.discussions != null) {
            this.discussions.clear();
        }
        
        if(null == discussions){
            discussions = new ArrayList<Discussion>(0);
        }
        Collections.sort(discussions);
        this.discussions = discussions;
        notifyDataSetChanged();
    }
    
    /**
     * Takes the discussion with the given id out of the pinned state: it is removed, given a
     * letter sortKey again, marked with creatorId 0, re-added and re-sorted. An unknown id changes
     * nothing but still notifies.
     */
    public void unpinDiscussion(int discussionId) {
        int totalCount = discussions.size();
        
        for (int i = 0; i < totalCount; i++) {
            if (discussions.get(i).discussionId != discussionId) {
                continue;
            }
            else {
                Discussion discussion = discussions.get(i);
                discussions.remove(i);
                
                // Derives the letter key: "li" gives "L", while null, "" or "3d" give "#".
                if(null == discussion.namePinyin || discussion.namePinyin.equals("") || (!discussion.namePinyin.substring(0, 1).toUpperCase().matches("[A-Z]")))
                {
                    discussion.sortKey = "#";
                }else{
                    discussion.sortKey = discussion.namePinyin.substring(0, 1).toUpperCase(); 
                }
                discussion.creatorId = 0;
                
                discussions.add(discussion);
                Collections.sort(discussions);
                break;
            }
        }
        notifyDataSetChanged();
    }
    
    /**
     * @see android.widget.ArrayAdapter#clear()
     */
    @Override
    public void clear()
    {
        // After this the list field is null, so getCount returns 0 and getPositionForSection
        // returns -1. The context and layout id are dropped too.
        if (this.discussions != null) {
            this.discussions.clear();
            this.discussions = null;
        }
        
        this.context = null;
        this.itemLayoutId = 0;
    }
    
    /**
     * Pins the discussion with the given id by giving it the pinned label as sortKey and creatorId
     * 1. It is moved to index 0 without a re-sort, so the latest pin sits first. An unknown id
     * only triggers a notify.
     */
    public void pinDiscussion(int discussionId) {
        int totalCount = discussions.size();
        for (int i = 0; i < totalCount; i++) {
            if (discussions.get(i).discussionId != discussionId) {
                continue;
            }
            else {
                Discussion discussion = discussions.get(i);
                discussions.remove(i);
                discussion.sortKey = context.getString(R.string.project_team_need_follow);
                discussion.creatorId = 1;
                discussions.add(0, discussion);
                break;
            }
        }
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount()
    {
        // Reads the adapter's own list rather than ArrayAdapter's, and gives 0 once clear has set
        // it to null.
        return (null != discussions) ? discussions.size() : 0;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public Discussion getItem(int position)
    {
        // Out-of-range positions, including -1, return null instead of throwing.
        if ((position < 0) || (position >= getCount())) {
            return null;
        }
        
        return discussions.get(position);
    }
    
    
    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        String head = "";
        DiscussionHolder holder = null;
        // New rows inflate itemLayoutId and cache their child views in a holder stored under the
        // tag_group key. Recycled rows fetch that holder back.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(this.itemLayoutId, null);
            
            holder = new DiscussionHolder();
            holder.headText = (TextView)convertView.findViewById(R.id.swipe_item_head_tv);
            holder.headLayout = (RelativeLayout)convertView.findViewById(R.id.swipe_item_head);
            holder.avatarArea = convertView.findViewById(R.id.common_avatar_area);
            holder.portraitImage = (ImageView)convertView.findViewById(R.id.common_portrait_iv);
            holder.groupAvatarArea = convertView.findViewById(R.id.common_group_avatar);
            holder.ownerAvatar  = (ImageView)convertView.findViewById(R.id.group_owner_avatar);
            holder.firstMemberAvatar = (ImageView)convertView.findViewById(R.id.group_first_member_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.contact_group_item_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.contact_group_item_count_tv);
            holder.topButton = (Button) convertView.findViewById(R.id.delBtn);
            
            convertView.setTag(R.id.tag_group, holder);
        }
        else {
            holder = (DiscussionHolder)convertView.getTag(R.id.tag_group);
            
            // On a recycled row the name text is cleared and its width reset to WRAP_CONTENT
            // before the row is bound again.
            holder.nameText.setText("");
            holder.nameText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.nameText.setLayoutParams(holder.nameText.getLayoutParams());
        }
        
        final Discussion discussion = this.getItem(position);
        if (discussion != null) {
            // head is the upper-cased first character of sortKey, or "" when there is none. A
            // pinned row uses the whole pinned label instead.
            if ((discussion.sortKey == null) || (discussion.sortKey.length() <= 0)) {
                head = "";
            }
            else {
                head = discussion.sortKey.substring(0, 1).toUpperCase();
            }
            
            if(context.getString(R.string.project_team_need_follow).equals(discussion.sortKey)){
                head = discussion.sortKey;
            }
            
            // The first row always shows its header.
            if (position == 0) {
                holder.headLayout.setVisibility(View.VISIBLE);
                holder.headText.setVisibility(View.VISIBLE);
                holder.headText.setText(head);
            }
            else {
                
                String last;
                Discussion discussionLast = this.getItem(position - 1);
                if ((discussionLast.sortKey == null) || (discussionLast.sortKey.length() <= 0)) {
                    last = "";
                }
                else {
                    last = discussionLast.sortKey.substring(0, 1).toUpperCase();
                }
                
                // For a pinned row, last is set to the row's own key, so only a pinned row at
                // position 0 shows the header and later pinned rows hide it. Other rows show the
                // header when the first letter changes: a previous "L" and a current "M" shows
                // "M", and two "M" rows show it only once.
                if(context.getString(R.string.project_team_need_follow).equals(discussion.sortKey)){
                    last = discussion.sortKey;
                }
                if (head.equals(last)) {
                    holder.headLayout.setVisibility(View.GONE);
                    holder.headText.setVisibility(View.GONE);
                }
                else {
                    holder.headLayout.setVisibility(View.VISIBLE);
                    holder.headText.setVisibility(View.VISIBLE);
                    holder.headText.setText(head);
                }
            }
            // Group-type discussions show one portrait with the project default avatar. Other
            // discussions show the combined group avatar when avatarUrl is null or contains a
            // comma, and the single portrait otherwise. setMultiChatAvatar then receives all three
            // image views.
            if(discussion.isGroupType()){
                holder.avatarArea.setVisibility(View.VISIBLE);
                holder.groupAvatarArea.setVisibility(View.GONE);
                AvatarUtil.setProjectDefaultAvatar(holder.portraitImage, discussion.avatarUrl);
            }else{
                if(discussion.avatarUrl != null){
                    if(discussion.avatarUrl.contains(",")){
                        holder.avatarArea.setVisibility(View.GONE);
                        holder.groupAvatarArea.setVisibility(View.VISIBLE);
                    }else{
                        holder.avatarArea.setVisibility(View.VISIBLE);
                        holder.groupAvatarArea.setVisibility(View.GONE);
                    }
                }else{
                    holder.avatarArea.setVisibility(View.GONE);
                    holder.groupAvatarArea.setVisibility(View.VISIBLE);
                }
                AvatarUtil.setMultiChatAvatar(holder.ownerAvatar, holder.firstMemberAvatar, holder.portraitImage, discussion.avatarUrl, discussion.discussionId);
            }
            
            holder.nameText.setText(discussion.name);
            holder.countText.setText("(" + discussion.memberCount + ")");
            // creatorId 1 is set by pinDiscussion, so the button offers to unpin.
            if(discussion.creatorId == 1){
                holder.topButton.setText(R.string.discussion_untop);
            }else{
                holder.topButton.setText(R.string.discussion_top);
            }
        }
        return convertView;
    }
    
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
    }
    
    @Override
    public boolean areAllItemsEnabled()
    {
        // Returning false makes the list view ask isEnabled for each row instead of assuming every
        // row is enabled.
        return false;
    }
    
    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    public static class DiscussionHolder
    {
        public TextView headText;
        public RelativeLayout headLayout;
        public View avatarArea;
        public ImageView portraitImage;
        public View groupAvatarArea;
        public ImageView ownerAvatar;
        public ImageView firstMemberAvatar;
        public TextView nameText;
        public TextView countText;
        public Button topButton;
    }
    
    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0 and getSections returns null, so only
        // getPositionForSection carries index data.
        return 0;
    }
    
    @Override
    public Object[] getSections() {
        return null;
    }
    
    @Override
    public int getPositionForSection(int section) {
        // Returns the first row whose key maps to the section character. Pinned rows map to '↑',
        // null or empty keys to '#', and other rows to their upper-cased first character. For
        // example, keys [pinned, "Li", "Ma"] give 0 for '↑', 2 for 'M' and -1 for 'Z'. The pinned
        // label is read through the application context here.
        int posCount = 0;
        String firstStr = "";
        posCount = (discussions != null) ? discussions.size() : 0;
        for (int i = 0; i < posCount; i++) {
            firstStr = discussions.get(i).sortKey;
            if(MyApplication.getAppContext().getString(R.string.project_team_need_follow).equals(firstStr)){
                firstStr = "↑";
            }else{
                firstStr = (firstStr == null || "".equals(firstStr)) ? "#" : firstStr.substring(0, 1);
            }

            firstStr = firstStr.toUpperCase();
            char firstChar = firstStr.charAt(0);
            if (firstChar == section) {
                
                return i;
            }
        }
        return -1;
    }


    /**
     * Removes the first discussion with the given id, and the break ends the for-each right after
     * the removal. The list is re-sorted and the view notified even when no id matched.
     */
    public void removeDiscussion(int id){
    	for (Discussion discussion : discussions) {
			if(discussion.discussionId == id){
				discussions.remove(discussion);
				break;
			}
		}
    	Collections.sort(discussions);
    	notifyDataSetChanged();
    }
    
    /**
     * Sorts only the incoming batch before appending it, so the combined list is sorted within
     * each batch but not as a whole. If clear has set the list to null, a fresh list is created
     * first.
     */
    public void appendDiscussions(List<Discussion> discussions){
        if(this.discussions == null){
            this.discussions = new ArrayList<Discussion>();
        }
        
        if(discussions == null){
            discussions = new ArrayList<Discussion>(0);
        }
        Collections.sort(discussions);
        this.discussions.addAll(discussions);
        notifyDataSetChanged();
    }
}
