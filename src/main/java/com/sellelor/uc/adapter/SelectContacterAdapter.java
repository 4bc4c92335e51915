/*
 * Backs a selectable list of either contacts or chat sessions, with each row paired by index with
 * a selection state in states: 0 unchecked, 1 selected, 2 checked by default. setContacters and
 * setSessions rebuild and sort items and reset states, and addAll appends contacts. getView draws
 * letter headers, avatars and the checkbox from those states, and starts background loads for
 * group titles and conferences. Some selection calls also write to the shared SelectedDataStore
 * singleton, and refreshSelection brings states back in line with it. clear drops the lists, after
 * which getCount reports zero.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.conf.ConferenceLoadTask;
import com.sellelor.uc.activity.msgmgr.SessionLoadListener;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.adapter.SessionListAdapter.ViewHolder;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.view.SessionGroupAvatar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Adapter for selecting contacters or sessions
 */
public class SelectContacterAdapter extends ArrayAdapter<Comparable> implements SectionIndexer {
    private Context context;
    private List<Comparable> items;
    /**
     * Matched against each contact's userID rather than a type code; matching rows start in state
     * 2.
     */
    private int[] excludedTypes;
    /**
     * Holds one entry per row, index-aligned with items; setContacters and setSessions rebuild it
     * and addAll grows it.
     */
    private List<Integer> states = new ArrayList<Integer>();
    /**
     * When above zero, setContacters inserts the signed-in user into the list and isCurrentUser
     * stops treating that user specially.
     */
    int selfId;
    boolean checkable;
    /**
     * When true, isCurrentUser always returns false, so no row gets the forced self checkmark.
     */
    boolean selectionLocked = false;
    boolean portraitEnabled = true;

    /**
     * excludedTypes 中的用户 ID 显示为默认选中
     */
    public SelectContacterAdapter(Context context, int textViewResourceId, int[] excludedTypes, int selfId, boolean checkable, boolean selectionLocked) {
        super(context, textViewResourceId);
        this.context = context;
        this.excludedTypes = excludedTypes;
        this.selfId = selfId;
        this.checkable = checkable;
        this.selectionLocked = selectionLocked;
    }

    public boolean containsContacter(Contacter contacter) {
        if (items != null) {
            return items.contains(contacter);
        }

        return false;
    }

    @Override
    public void addAll(Collection<? extends Comparable> collection) {
        if (collection != null && collection.size() > 0) {
    	    // With rows present, new ones are appended unsorted after the current ones; start
    	    // relies on states having one entry per existing row, and every added element must be
    	    // a Contacter. Example: 3 rows plus 2 new fill states at indexes 3 and 4. With no rows
    	    // it hands off to setContacters, so the collection must then be a List.
    	    if (getCount() > 0) {
    	        int start = states.size();
    	        int end = start + collection.size();
    	        items.addAll(collection);
    	        for (int i = start; i < end; i++) {
    	            if (isExcludedType(((Contacter)items.get(i)).userID)) {
    	                states.add(i, 2);
    	            } else {
    	                states.add(i, 0);
    	            }
    	        }
    	        notifyDataSetChanged();
    		} else {
                setContacters((List<Contacter>) collection);
    		}
		}
    }
    
    /**
     * Returns the field itself, so changes made by callers affect row drawing directly; it is null
     * after clear.
     */
    public List<Integer> getStates() {
		return states;
	}

    public boolean isPortraitEnabled() {
        return portraitEnabled;
    }

    /**
     * Doesn't call the superclass clear. Nulling items makes getCount return 0. Afterwards only
     * setContacters, setSessions or addAll (which falls through to setContacters when empty)
     * rebuild items and states.
     */
    @Override
    public void clear() {
        if (items != null) {
            items.clear();
            items = null;
        }

        states = null;
        context = null;
    }

    /**
     * Linear scan; a null excludedTypes array excludes nothing.
     */
    public boolean isExcludedType(int compareType) {
        boolean bExcluded = false;
        int count = excludedTypes != null ? excludedTypes.length : 0;
        for (int i = 0; i < count; i++) {
            if (compareType == excludedTypes[i]) {
                bExcluded = true;

                break;
            }
        }

        return bExcluded;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // section is a character code, compared with the upper-cased first character of sortKey.
        // A null or empty sortKey counts as '#'. Example: section 'W' (87) returns the first row
        // whose sortKey starts with "w" or "W". Returns -1 when no row matches. Every row must be
        // a Contacter.
        int nCnt = items != null ? items.size() : 0;

        for (int i = 0; i < nCnt; i++) {
            Contacter item = (Contacter) items.get(i);

            String sortKey = (item.sortKey != null && !"".equals(item.sortKey)) ? item.sortKey.substring(0, 1) : "#";

            int firstChar = sortKey.toUpperCase().charAt(0);

            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Every position reports section 0 and no section array is offered; only getPositionForSection
     * does real work.
     */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Returning false makes ListView ask isEnabled for each row instead of assuming all rows are
     * enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * An unknown item gives -1 from getPosition, which selectPosition ignores; no redraw is
     * requested.
     */
    public void selectItem(Comparable item) {
        int pos = getPosition(item);
        selectPosition(pos);
    }

    /**
     * Skips the signed-in user and records in SelectedDataStore only contacters found in this
     * list, whereas selectContacters below records every contacter in the store even when it isn't
     * listed here.
     */
    public void selectContactersExceptSelf(List<Contacter> contacters){
        if (CollectionUtil.isEmpty(contacters))
            return;
        for (Contacter contacter : contacters) {
            if (contacter.userID == SessionManager3.getInstance().getUserId()) {
                continue;
            }
            int pos = getPosition(contacter);
            if (pos >= 0) {
                states.set(pos, 1);
                SelectedDataStore.getInstance().addSelection(contacter);
                SelectedDataStore.getInstance().addItem(contacter);
            }
        }

        notifyDataSetChanged();
    }

    public void selectContacters(List<Contacter> contacters) {
        if (CollectionUtil.isEmpty(contacters))
            return;
        for (Contacter contacter : contacters) {
            SelectedDataStore.getInstance().addSelection(contacter);
            SelectedDataStore.getInstance().addItem(contacter);
            int pos = getPosition(contacter);
            if (pos >= 0) {
                states.set(pos, 1);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;

        // Only views carrying a holder under tag_add are reused; any other convertView is inflated
        // afresh.
        if (itemView == null || itemView.getTag(R.id.tag_add) == null) {
            itemView = LayoutInflater.from(getContext()).inflate(R.layout.addressbook_contacter_select_item, null);
            ContacterViewHolder holder = new ContacterViewHolder();
            holder.headLayout = (RelativeLayout) itemView.findViewById(R.id.swipe_item_head);
            holder.catalogText = (TextView) itemView.findViewById(R.id.contact_add_item_catalog_tv);
            holder.portraitImage = (ImageView) itemView.findViewById(R.id.common_portrait_iv);
            holder.portraitText = (TextView) itemView.findViewById(R.id.common_portrait_tv);
            holder.nameText = (TextView) itemView.findViewById(R.id.contact_add_item_name_tv);
            holder.postText = (TextView) itemView.findViewById(R.id.contact_add_item_post_tv);
            holder.depText = (TextView) itemView.findViewById(R.id.contact_add_item_dep_tv);
            holder.checkBox = (CheckBox) itemView.findViewById(R.id.contact_add_item_check_ck);
            holder.groupAvatar = (ViewGroup)itemView.findViewById(R.id.common_group_avatar);
            holder.confLogoArea = itemView.findViewById(R.id.conf_msg_logo_area);

            itemView.setTag(R.id.tag_add, holder);
        }

        ContacterViewHolder holder = (ContacterViewHolder) itemView.getTag(R.id.tag_add);

        if (checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
        // 清除缓存数据,防止缓存view错乱
        if (holder.portraitText != null) {
            holder.portraitText.setVisibility(View.GONE);
            holder.portraitText.setText("");
        }

        Comparable item = getItem(position);

        if (item instanceof Contacter) {
        	Contacter contacter = (Contacter) item;
        	
            if (contacter != null) {
                String sortKey = "";

                if (contacter.sortKey != null && contacter.sortKey.length() > 0) {
                    sortKey = contacter.sortKey.substring(0, 1).toUpperCase();
                }

                // Starred contacts use their whole sortKey as the header, so consecutive starred
                // rows with the same key share one header instead of a letter.
                if (contacter.starred) {
                    sortKey = contacter.sortKey; // 收藏组
                }

                if (position == 0) { // 第一个
                    holder.headLayout.setVisibility(View.VISIBLE);
                    holder.catalogText.setVisibility(View.VISIBLE);
                    holder.catalogText.setText(sortKey);
                }
                else {
                    // Assumes the previous row is also a Contacter. Example: previous "zhang" and
                    // current "Zhou" both give "Z", so the header is hidden; "zhang" followed by
                    // "li" shows "L".
                    final Contacter prevContacter = (Contacter) getItem(position - 1);
                    String prevSortKey = "";

                    if (prevContacter.sortKey != null && prevContacter.sortKey.length() > 0) {
                        prevSortKey = prevContacter.sortKey.substring(0, 1).toUpperCase();
                    }

                    if (prevContacter.starred) {
                        prevSortKey = prevContacter.sortKey; // 收藏组
                    }

                    if (sortKey == null || !sortKey.equals(prevSortKey)) {
                        holder.headLayout.setVisibility(View.VISIBLE);
                        holder.catalogText.setVisibility(View.VISIBLE);
                        holder.catalogText.setText(sortKey);
                    }
                    else {
                        holder.headLayout.setVisibility(View.GONE);
                        holder.catalogText.setVisibility(View.GONE);
                    }
                }
                if(holder.checkBox.getVisibility() == View.GONE){
                    holder.catalogText.setPadding(DensityUtil2.dpToPx(15), 0, 0, 0);
                }else{
                    holder.catalogText.setPadding(DensityUtil2.dpToPx(51), 0, 0, 0);
                }
                holder.nameText.setText(contacter.realName);
                holder.depText.setText(contacter.deptName);
                // The post line shows the email field.
                holder.postText.setText(contacter.email);
                if(portraitEnabled){
                    AvatarUtil.setAvatarAndName(holder.portraitImage, contacter.avatarUrl, holder.portraitText, contacter.realName);
                }else{
                    AvatarUtil.setHybridAvatar(holder.portraitImage, null, holder.portraitText, contacter.realName, false, false);
                }
                // The signed-in user's row is drawn default-checked whatever its states entry
                // says.
                if (isCurrentUser(contacter.userID)) {
                	holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                	holder.checkBox.setChecked(true);
                } else {
                	int state = states.get(position);
                	switch (state) {
					case 0: // 未选中
						holder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
						holder.checkBox.setChecked(false);
						break;
					case 1: // 已选中
						holder.checkBox.setBackgroundResource(R.drawable.app_radio_checked);
						holder.checkBox.setChecked(true);
						break;
					case 2: // 默认选中
						holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
						holder.checkBox.setChecked(true);
						break;
					default:
						break;
					}
                }
            }
        }
        else if (item instanceof SessionInfo) {
        	SessionInfo sInfo = (SessionInfo) item;
        	// Session rows never show a letter header.
        	holder.headLayout.setVisibility(View.GONE);
            holder.nameText.setText(sInfo.sessionTitle);
            holder.nameText.setTag(sInfo);

        	// A SessionListAdapter ViewHolder is assembled from this row's views so the shared
        	// avatar and load helpers can write into them.
        	if (sInfo.getChatSessionIdHigh() == Constants2.chatGroupType) {
                ViewHolder grpHolder = new ViewHolder();
                grpHolder.sessionId = sInfo.getChatSessionId();
                grpHolder.groupFirstMemberAvatarIv = (ImageView)holder.groupAvatar.getChildAt(0);
                grpHolder.groupOwnerAvatarIv = (ImageView)holder.groupAvatar.getChildAt(1);
                grpHolder.groupAvatarArea = holder.groupAvatar;
                grpHolder.titleTv = holder.nameText;
                // With no avatar URI, member avatars are fetched by the session's low id.
                // Otherwise a comma in the URI selects the two-image group area, and a single URI
                // selects the plain portrait.
                if (TextUtils.isEmpty(sInfo.avatarUri)) {
                	holder.groupAvatar.setVisibility(View.VISIBLE);
                    holder.portraitImage.setVisibility(View.GONE);
                    holder.confLogoArea.setVisibility(View.GONE);
                    AvatarUtil.setMultiChatAvatarById(grpHolder.groupOwnerAvatarIv, grpHolder.groupFirstMemberAvatarIv, holder.portraitImage, sInfo.getChatSessionIdLow(), null);
                } else {
                    holder.confLogoArea.setVisibility(View.GONE);
                    if (sInfo.avatarUri.contains(",")) {
                        holder.portraitImage.setVisibility(View.GONE);
                        holder.groupAvatar.setVisibility(View.VISIBLE);
                    } else {
                        holder.portraitImage.setVisibility(View.VISIBLE);
                        holder.groupAvatar.setVisibility(View.GONE);
                    }
                	
                    AvatarUtil.setMultiChatAvatar(grpHolder.groupOwnerAvatarIv, grpHolder.groupFirstMemberAvatarIv, holder.portraitImage, sInfo.avatarUri, (int)sInfo.getChatSessionId());
                }

                // The background load receives grpHolder, so it writes into this row's title view.
                if (TextUtils.isEmpty(sInfo.sessionTitle)) {
                    LogUtil.info("SelectContacterAdapter", "getView -> sInfo.sessionTitle is empty, startDiscussionLoad... sInfo = %s", sInfo);
                    loadSessionAsync(grpHolder, sInfo);
                }
        	} else if (sInfo.getChatSessionIdHigh() == Constants2.chatDiscussionType) {
        		holder.portraitImage.setVisibility(View.VISIBLE);
                holder.groupAvatar.setVisibility(View.GONE);
                holder.confLogoArea.setVisibility(View.GONE);
                AvatarUtil.setProjectDefaultAvatar(holder.portraitImage, sInfo.avatarUri);
        	} else if (sInfo.getChatSessionIdHigh() == Constants2.chatNormalType) {
        		holder.portraitImage.setVisibility(View.VISIBLE);
                holder.groupAvatar.setVisibility(View.GONE);
                holder.confLogoArea.setVisibility(View.GONE);
                // The value returned by getContacterName for this id becomes the avatar URI when
                // it is non-empty; otherwise getContacter is called and its result is discarded.
                final int contacterId = (int) sInfo.getChatSessionId();
                String avatarUrl = ContacterManager.getInstance().getContacterName(contacterId);

                if (!TextUtils.isEmpty(avatarUrl)) {
                    sInfo.avatarUri = avatarUrl;
                } else {
                    ContacterManager.getInstance().getContacter(contacterId);
                }

                if(portraitEnabled){
                    AvatarUtil.setAvatarByUrl(holder.portraitImage, (String)null, sInfo.avatarUri);
                }else{
                    AvatarUtil.setHybridAvatar(holder.portraitImage, null, holder.portraitText, sInfo.sessionTitle, false, false);
                }
            }else if(sInfo.getChatSessionIdHigh() == Constants2.meetingAppType){
                // Meeting sessions show the conference logo area, which loadConferenceAsync fills
                // through a holder built from the views inside it.
                holder.portraitImage.setVisibility(View.GONE);
                holder.groupAvatar.setVisibility(View.GONE);
                holder.confLogoArea.setVisibility(View.VISIBLE);
                ViewHolder grpHolder = new ViewHolder();

                grpHolder.sessionId = sInfo.getChatSessionId();
                grpHolder.titleTv = holder.nameText;
                grpHolder.confLogoArea = holder.confLogoArea;
                grpHolder.groupAvatarView = (SessionGroupAvatar) grpHolder.confLogoArea.findViewById(R.id.grp_avatar);
                grpHolder.confAvatarIv = (ImageView) holder.confLogoArea.findViewById(R.id.conf_avatar_iv);
                grpHolder.confPhoneIv = (ImageView) holder.confLogoArea.findViewById(R.id.conf_avatar_phone_iv);

                grpHolder.confStartDateTv = (TextView) holder.confLogoArea.findViewById(R.id.conf_start_date_tv);
                loadConferenceAsync(grpHolder, sInfo);
            }
        	
        	// Uses the same state mapping as contact rows, but without the self override.
        	int state = states.get(position);
        	switch (state) {
			case 0: // 未选中
				holder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
				holder.checkBox.setChecked(false);
				break;
			case 1: // 已选中
				holder.checkBox.setBackgroundResource(R.drawable.app_radio_checked);
				holder.checkBox.setChecked(true);
				break;
			case 2: // 默认选中
				holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
				holder.checkBox.setChecked(true);
				break;
			default:
				break;
			}
        }

        return itemView;
    }

    @Override
    public Comparable getItem(int pos) {
        // Out-of-range positions give null, and so does every position after clear, since getCount
        // is then 0.
        if (pos < 0 || pos >= getCount()) {
            return null;
        }

        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getPosition(Comparable object) {
        // indexOf matches by equals and the first equal row wins; -1 for a null item or no list.
        int pos = -1;

        if (object != null && items != null) {
            pos = items.indexOf(object);
        }

        return pos;
    }

    public void setPortraitEnabled(boolean portraitEnabled) {
        this.portraitEnabled = portraitEnabled;
    }

    /**
     * A null list gives an empty adapter. Rows are ordered by the items' compareTo, and every
     * state starts at 0 because excludedTypes isn't consulted.
     */
    public void setSessions(ArrayList<SessionInfo> sessions) {
        if (items == null) {
            items = new ArrayList<Comparable>();
        }

        // 更新显示组
        items.clear();

        if (sessions == null) {
            sessions = new ArrayList<SessionInfo>(0);
        }

        items.addAll(sessions);

        // 重新排序
        Collections.sort(items);

        // 默认为未选中
        int count = items.size();
        states = new ArrayList<Integer>(count);

        for (int i=0; i<count; i++) {
            states.add(i, 0);
        }

        notifyDataSetChanged();
    }

    public void setContacters(List<Contacter> contacters) {
        if (items == null) {
            items = new ArrayList<Comparable>();
        }

        // contacters must be non-null; it is copied, so the caller's list is left unchanged.
        List<Contacter> tmpList = new ArrayList<Contacter>(contacters);
        
        // 更新显示组
        items.clear();

        Contacter selfContacter = null;

        if (selfId > 0) { // 将自己插入列表
            selfContacter = SessionManager3.getInstance().getCurrentUser();
            // The user's sortKey is overwritten with the section letter of the nickname, for
            // example "amy" gives "A" and a non-Latin first character gives "#".
            String sortKey = getSectionLetter(selfContacter.nickName);
            selfContacter.sortKey = sortKey;
            tmpList.add(selfContacter);

            for (int i=0; i<tmpList.size(); i++) { // 去掉旧的数据
                Contacter item = tmpList.get(i);

                // Scans from the front and stops at the first userID equal to selfId, so an older
                // copy from contacters is dropped before the appended entry.
                if (item != null && item.userID == selfId) {
                    tmpList.remove(item);
                    break;
                }
            }
        }
        //删除空数据
        Iterator<Contacter> it = tmpList.iterator();
        // Nulls must go before sorting, because natural-order sorting calls compareTo on each
        // element and a null would throw.
        while (it.hasNext()) {
            Contacter contacter = it.next();
            if(contacter == null){
                it.remove();
            }
        }
        items.addAll(tmpList);
        // 排序
        Collections.sort(items);

        // 默认为未选中，排除类型为默认选中
        int count = items.size();
        states = new ArrayList<Integer>(count);

        for (int i = 0; i < count; i++) {
            if (isExcludedType(((Contacter)items.get(i)).userID)) {
            	states.add(i, 2);
            } else {
            	states.add(i, 0);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Only rows in state 1 are checked. State 2 rows are left alone, rows are only lowered to 0
     * and never raised, and no redraw is requested.
     */
    public void refreshSelection() {
        if (items == null) {
            return;
        }

        List selectedList =  SelectedDataStore.getInstance().getSelectedItems();
        for (int index=0; index<items.size(); index++) {
            if (states.get(index) != 1) {   // 只处理已选中的
                continue;
            }

            if (items.get(index) instanceof Contacter) {
                if (!selectedList.contains(items.get(index))) {
                    states.set(index, 0);
                }
            } else if (items.get(index) instanceof SessionInfo) {
                SessionInfo sInfo = (SessionInfo)items.get(index);
                int sessionType = sInfo.getChatSessionIdHigh();

                // Group, discussion and meeting sessions are looked up as a Discussion and normal
                // chats as a Contacter, each built with only the id from the chat JID, so the
                // match depends on how those classes define equals.
                if (sessionType == Constants2.chatGroupType || sessionType == Constants2.chatDiscussionType || sessionType == Constants2.meetingAppType) {
                    Discussion discuss = new Discussion();
                    discuss.discussionId = sInfo.getChatJID().userID;

                    if (!selectedList.contains(discuss)) {
                        states.set(index, 0);
                    }
                } else if (sessionType == Constants2.chatNormalType) {
                    Contacter contacter = new Contacter();
                    contacter.userID = sInfo.getChatJID().userID;

                    if (!selectedList.contains(contacter)) {
                        states.set(index, 0);
                    }
                }
            }
        }
    }

    /**
     * Unlike deselectContacters, this leaves SelectedDataStore and the view untouched.
     */
    public void deselectContacter(Contacter contacter) {
        int index = getPosition(contacter);

        if (index >= 0) {
            // 取消选中状态
            states.set(index, 0);
        }
    }

    public void deselectContacters(List<Contacter> contacters) {
        if (CollectionUtil.isEmpty(contacters))
            return;
        for (Contacter contacter : contacters) {
            int index = getPosition(contacter);

            if (index >= 0) {
                // 取消选中状态
                states.set(index, 0);
                SelectedDataStore.getInstance().removeSelection(contacter);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Negative positions are ignored, and pos must be below the row count. The caller has to
     * request the redraw.
     */
    public void selectPosition(int pos) {
        if (pos >= 0) {
            // 设置选中状态
            states.set(pos, 1);
        }
    }

    /** Whether rows show avatars; the @-user search takes it to show avatars in its results too. */
    public boolean getSelectedItems() {
        return isPortraitEnabled();
    }

    /** The signed-in user's row, drawn default-checked, can't be picked or dropped. */
    public boolean isUnselectable(int userId) {
        return isCurrentUser(userId);
    }

    /**
     * True only when selection isn't locked, the id is the signed-in user's, and selfId is 0 or
     * less, meaning setContacters did not insert the user.
     */
    public boolean isCurrentUser(int userId) {
        if (selectionLocked) {
            return false;
        }

        return userId == SessionManager3.getInstance().getUserId() && selfId <= 0;
    }

    /**
     * Examples: "wang" gives "W", "3d" gives "#", and null or empty gives "#".
     */
    public String getSectionLetter(String sortKey) {
        String str = "#";

        if (sortKey != null && !"".equals(sortKey)) {
            String firstStr = sortKey.substring(0, 1).toUpperCase();

            if (firstStr.matches("[A-Z]")) {
                str = sortKey.substring(0, 1).toUpperCase();
            }
        }

        return str;
    }

    /**
     * Null arguments are ignored. The task receives this adapter, the session and the holder, and
     * runs through ExecutorUtil.
     */
    public void loadSessionAsync(ViewHolder holder, SessionInfo sInfo) {
        if (holder == null || sInfo == null) {
            return;
        }

        ExecutorUtil.execute(new ContacterLoadTask(this, sInfo, holder));
    }

    public void loadConferenceAsync(ViewHolder holder, SessionInfo sInfo) {
    	String icalendarString = MessageHelper.getIcalendar(sInfo.lastMsg);
    	
        // 传入会议数据
        SessionLoadListener<Conference> confLoadListener = new SessionLoadListener<Conference>(holder, sInfo);
        ConferenceLoadTask confTask = null;
        
        // An iCalendar payload found in the last message takes precedence over a lookup by id.
        if (!TextUtils.isEmpty(icalendarString)) {
            confTask = new ConferenceLoadTask(icalendarString, sInfo.lastMsg, confLoadListener);
            confTask.executeOnExecutor(ExecutorUtil.fileExecutor);
        } else {
        	long confId;
        	
        	// Without a last message, the conference id is rebuilt with the session's low id in
        	// the upper 32 bits, and the task then gets the upper and lower halves separately.
        	// Example: low id 5 gives 21474836480, which splits into 5 and 0.
        	if (sInfo.lastMsg == null) {
        		confId = (long)sInfo.getChatSessionIdLow() << 32;
        	} else {
        		confId = MessageHelper.getConfId(sInfo.lastMsg);
        	}
        	
        	// The chat JID's userID is passed as the compere id.
        	int compereId = sInfo.getChatJID().userID;
        	
        	confTask = new ConferenceLoadTask((int)(confId >> 32), (int)confId, compereId, confLoadListener);
        	confTask.executeOnExecutor(ExecutorUtil.fileExecutor);
        }
    }

    /**
     * One is created per inflated row and stored under the tag_add key of that row's view.
     */
    public static class ContacterViewHolder {
        public RelativeLayout headLayout;
        public TextView catalogText;
        public ImageView portraitImage;
        public TextView portraitText;
        public TextView nameText;
        public TextView postText;
        public TextView depText;
        public CheckBox checkBox;
        /**
         * Private, yet the enclosing adapter can still read it because this is a nested class.
         */
        private ViewGroup groupAvatar;
        public View confLogoArea;   // 会议头部信息
    }
}
