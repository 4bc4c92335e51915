/*
 * Lists discussions sorted by their natural order, grouped under first-letter headers, with a
 * check box on each row when the adapter is selectable. addDiscussions appends and sorts, then
 * rebuilds itemStates. itemStates runs parallel to the rows and holds 0 for unchecked, 1 for
 * checked through checkItem and 2 for ids preselected at construction. getView draws each check
 * box from it. getPositionForSection finds the first row under an index character, and getView
 * shows a header only where a row's key differs from the previous row's. In selectable mode,
 * itemStates must be rebuilt after every list change before rows render.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.select.SelectedDataStore;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.db.DiscussionDAO;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.contact.Discussion;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DiscussionAdapter2 extends ArrayAdapter<Discussion> implements SectionIndexer {
    private Context context;
    private List<Discussion> discussions;
    private boolean selectable;
    private DiscussionDAO discussionDao;
    /**
     * Indexed like discussions and read by getView only in selectable mode; refreshStates replaces
     * it wholesale.
     */
    private List<Integer> itemStates = new ArrayList<Integer>();
    /**
     * These ids start in state 2, and null means none are preselected.
     */
    private int[] selectedIds;

    public DiscussionAdapter2(Context context, int textViewResourceId, boolean selectable, int[] selectedIds) {
        super(context, textViewResourceId);
        this.context = context;
        this.discussionDao = SessionManager2.getDiscussionDAO();
        this.selectable = selectable;
        this.selectedIds = selectedIds;
    }

    public void addDiscussions(List<Discussion> discussionList) {
        if (discussions == null) {
            discussions = new ArrayList<Discussion>();
        }
        // A null batch counts as empty, so the call still sorts, rebuilds states and refreshes the
        // view.
        if (discussionList == null) {
            discussionList = new ArrayList<Discussion>(0);
        }
        discussions.addAll(discussionList);
        // States are rebuilt after sorting because rows move. refreshStates only yields 0 or 2, so
        // any state 1 set earlier by checkItem is lost here.
        Collections.sort(discussions);
        refreshStates();
        DiscussionAdapter2.this.notifyDataSetChanged();
        return;
    }

    @Override
    public int getPosition(Discussion discussion) {
        // Returns -1 for a null discussion, an empty adapter or no match. indexOf relies on
        // Discussion.equals.
        int pos = -1;
        if (discussion != null && discussions != null) {
            pos = discussions.indexOf(discussion);
        }
        return pos;
    }

    public boolean isIdSelected(int id) {
        boolean idSelected = false;
        int length = 0;
        if (selectedIds != null) {
            length = selectedIds.length;
        }

        // Linear scan, and a null array gives length 0, so no id counts as selected.
        for (int i = 0; i < length; i++) {
            if (id == selectedIds[i]) {
                idSelected = true;
                break;
            }
        }
        return idSelected;
    }

    @Override
    public void clear() {
        if (discussions != null) {
            discussions.clear();
            discussions = null;
        }
        // itemStates stays null until addDiscussions runs again and refreshStates rebuilds it.
        itemStates = null;
        context = null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getCount()
     */
    @Override
    public int getCount() {
        int count = 0;
        if (discussions != null) {
            count = discussions.size();
        }
        return count;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.SectionIndexer#getSections()
     */
    @Override
    public Object[] getSections() {
        return null;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.SectionIndexer#getPositionForSection(int)
     */
    @Override
    public int getPositionForSection(int section) {
        String start = "";
        int ss = discussions != null ? discussions.size() : 0;
        // Each row's index character is worked out here: the project_team_need_follow string maps
        // to "↑", a null or empty key maps to "#", and any other key gives its first character.
        for (int i = 0; i < ss; ++i) {
            String currentItem = discussions.get(i).sortKey;// 获取同组的首字母
            if (MyApplication.getAppContext().getString(R.string.project_team_need_follow).equals(currentItem)) {
                start = "↑";
            } else {
                if (currentItem == null || "".equals(currentItem)) {
                    start = "#";
                } else {
                    start = currentItem.substring(0, 1);// 只显示首字母
                }
            }
            // section is compared as a character code, not as an index into getSections. For
            // example, sort keys "alpha" and "beta" with section 'B' compare 'A' then 'B' and
            // return 1, and no match returns -1.
            if (start.toUpperCase().charAt(0) == section) {
                return i;
            }
        }

        return -1;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.SectionIndexer#getSectionForPosition(int)
     */
    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        // getItem gives null for an out-of-range position, and such a row is returned without
        // binding.
        final Discussion discussion = getItem(position);
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Only the selectable layout has a check box, so holder.checkBox stays null otherwise
            // and is touched only when selectable is true. Since selectable is fixed per adapter,
            // recycled views always match the layout in use.
            if (selectable) {
                convertView = LayoutInflater.from(context).inflate(R.layout.project_team_multi_select_items, null);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_ck);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_discussion_items, null);
            }
            holder.nameText = (TextView) convertView.findViewById(R.id.swipe_item_head_tv);
            holder.headLayout = (RelativeLayout) convertView.findViewById(R.id.swipe_item_head);
            holder.avatarArea = convertView.findViewById(R.id.common_avatar_area);
            holder.portraitView = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
            holder.groupAvatarArea = convertView.findViewById(R.id.common_group_avatar);
            holder.ownerAvatar = (ImageView) convertView.findViewById(R.id.group_owner_avatar);
            holder.firstMemberAvatar = (ImageView) convertView.findViewById(R.id.group_first_member_avatar);
            holder.titleText = (TextView) convertView.findViewById(R.id.contact_group_item_tv);
            holder.countText = (TextView) convertView.findViewById(R.id.contact_group_item_count_tv);
            // The holder is stored under the tag_group key, so getTag must use the same key.
            convertView.setTag(R.id.tag_group, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_group);
            // Recycled rows get an empty title and wrap-content width before rebinding.
            holder.titleText.setText("");
            holder.titleText.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.titleText.setLayoutParams(holder.titleText.getLayoutParams());
        }
        if (discussion != null) {
            String key = "";
            // The key is the upper-cased first character of sortKey, or empty when sortKey is null
            // or empty. The project_team_need_follow string is kept whole instead.
            if (discussion.sortKey != null && discussion.sortKey.length() > 0) {
                key = discussion.sortKey.substring(0, 1).toUpperCase();
            }
            if (context.getString(R.string.project_team_need_follow).equals(discussion.sortKey)) {
                key = discussion.sortKey;
            }
            // The first row always shows its header.
            if (position == 0) {
                holder.headLayout.setVisibility(View.VISIBLE);
                holder.nameText.setVisibility(View.VISIBLE);
                holder.nameText.setText(key);
            } else {
                String preKey = "";
                Discussion discussionPre = getItem(position - 1);
                if (discussionPre.sortKey != null && discussionPre.sortKey.length() > 0) {
                    preKey = discussionPre.sortKey.substring(0, 1).toUpperCase();
                }
                if (context.getString(R.string.project_team_need_follow).equals(discussion.sortKey)) {
                    preKey = discussion.sortKey;
                }
                // For example, sort keys "apple" then "avocado" both give "A", so the second row
                // hides its header, while a following "banana" gives "B" and shows one.
                if (key.equals(preKey)) {
                    holder.headLayout.setVisibility(View.GONE);
                    holder.nameText.setVisibility(View.GONE);

                } else {
                    holder.headLayout.setVisibility(View.VISIBLE);
                    holder.nameText.setVisibility(View.VISIBLE);
                    holder.nameText.setText(key);
                }
            }
            // Rows of group type show the single avatar area. Other rows show the composite area
            // when avatarUrl is null or holds a comma, and the single area otherwise. Either way
            // the other rows go through showGroupAvatar with the discussion id.
            if (discussion.isGroupType()) {
                holder.avatarArea.setVisibility(View.VISIBLE);
                holder.groupAvatarArea.setVisibility(View.GONE);
                AvatarUtil.showAvatar(holder.portraitView, discussion.avatarUrl);
            } else {
                if (discussion.avatarUrl != null) {
                    if (discussion.avatarUrl.contains(",")) {
                        holder.avatarArea.setVisibility(View.GONE);
                        holder.groupAvatarArea.setVisibility(View.VISIBLE);
                    } else {
                        holder.avatarArea.setVisibility(View.VISIBLE);
                        holder.groupAvatarArea.setVisibility(View.GONE);
                    }
                } else {
                    holder.avatarArea.setVisibility(View.GONE);
                    holder.groupAvatarArea.setVisibility(View.VISIBLE);
                }

                AvatarUtil.showGroupAvatar(holder.ownerAvatar, holder.firstMemberAvatar, holder.portraitView, discussion.avatarUrl, discussion.discussionId);
            }

            holder.titleText.setText(discussion.name);
            holder.countText.setText("(" + discussion.memberCount + ")");

            if (selectable) {
                // Indexes itemStates by row position, so it must have one entry per discussion
                // after the latest change.
                int state = itemStates.get(position);
                switch (state) {
                    case 0:
                        holder.checkBox.setBackgroundResource(R.drawable.app_radio_not_checked);
                        holder.checkBox.setChecked(false);
                        break;
                    case 1:
                        holder.checkBox.setBackgroundResource(R.drawable.app_radio_checked);
                        holder.checkBox.setChecked(true);
                        break;
                    // Preselected rows get their own drawable and stay checked. Execution falls
                    // through to default, which only breaks.
                    case 2:
                        holder.checkBox.setBackgroundResource(R.drawable.app_radio_default_checked);
                        holder.checkBox.setChecked(true);
                    default:
                        break;
                }
            }
        }

        return convertView;
    }

    /**
     * Looks through the shared SelectedDataStore for a Discussion with this id. Items of other
     * types are ignored, and an empty store gives false.
     */
    public boolean isInSelectedStore(int discussionId) {
        List<?> chatItems = SelectedDataStore.getInstance().getSelectedItems();
        if (CollectionUtil.isEmpty(chatItems)) {
            return false;
        }
        for (Object chatItem : chatItems) {
            if (chatItem instanceof Discussion) {
                if (((Discussion) chatItem).discussionId == discussionId) {
                    return true;
                }
            }
        }
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#areAllItemsEnabled()
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getItem(int)
     */
    @Override
    public Discussion getItem(int position) {
        if (position >= 0 && position < getCount()) {
            return discussions.get(position);
        } else {
            return null;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.widget.ArrayAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Only itemStates changes here, with no notifyDataSetChanged, so the caller must refresh the
     * list. This also clears a preselected state 2.
     */
    public void uncheckItem(Discussion discussion) {
        int pos = getPosition(discussion);
        if (pos >= 0) {
            itemStates.set(pos, 0);
        }
    }

    public void refreshStates() {
        if (discussions != null) {
            int ss = discussions.size();
            // A fresh list discards earlier user checks. For example, selectedIds {5} with
            // discussion ids 3 and 5 gives [0, 2]. When discussions is null, the old itemStates is
            // kept.
            itemStates = new ArrayList<Integer>(ss);
            for (int i = 0; i < ss; i++) {
                Discussion discussion = discussions.get(i);
                if (isIdSelected(discussion.discussionId)) {
                    itemStates.add(i, 2);
                } else {
                    itemStates.add(i, 0);
                }
            }

        }
    }

    /**
     * Sets state 1 without refreshing the view. A later refreshStates, as run by addDiscussions,
     * resets it.
     */
    public void checkItem(Discussion discussion) {
        int pos = getPosition(discussion);
        if (pos >= 0) {
            itemStates.set(pos, 1);
        }
    }

    public static class ViewHolder {
        public TextView nameText;
        public CheckBox checkBox;
        public RelativeLayout headLayout;

        public View avatarArea;
        public ImageView portraitView;
        public View groupAvatarArea;
        public ImageView ownerAvatar;
        public ImageView firstMemberAvatar;

        public TextView titleText;
        public TextView countText;
    }
}
