/*
 * Renders one discussion search row: createView inflates the row and caches its views, and
 * bindView picks an avatar style from the discussion's type, highlights the stored keyword in its
 * name and writes a member count. The count comes from a DAO query of member ids made on every
 * bind, so each bound row costs one lookup.
 */
package com.sellelor.uc.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.TextHighlightUtil;
import com.sellelor.uc.biz.contact.Discussion;

public class DiscussionHolder implements SearchItemView<Discussion> {
    public View avatarArea;

    public ImageView avatarIV;

    public View groupAvatar;

    public ImageView ownerAvatar;

    public ImageView firstMemberAvatar;

    public TextView nameTV;

    public TextView countTV;

    public boolean singleSelect;

    /**
     * Null until setKeyword is called; bindView passes it to the highlighter as it is.
     */
    private String keyword;

    public DiscussionHolder(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    @Override
    public View createView(Context context) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.addressbook_search_discussion_item, null);
        avatarArea = convertView.findViewById(R.id.common_avatar_area);
        avatarIV = (ImageView) convertView.findViewById(R.id.common_portrait_iv);
        groupAvatar = convertView.findViewById(R.id.common_group_avatar);
        ownerAvatar = (ImageView) convertView.findViewById(R.id.group_owner_avatar);
        firstMemberAvatar = (ImageView) convertView.findViewById(R.id.group_first_member_avatar);
        nameTV = (TextView) convertView.findViewById(R.id.contact_group_item_tv);
        countTV = (TextView) convertView.findViewById(R.id.contact_group_item_count_tv);
        convertView.setTag(this);
        return convertView;
    }

    @Override
    public void bindView(Context context, Discussion discussion) {
        // Each branch sets both avatarArea and groupAvatar, so a recycled row never shows both
        // avatar styles at once.
        if (discussion.isGroupType()) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatar.setVisibility(View.GONE);
            AvatarUtil.setProjectDefaultAvatar(avatarIV, discussion.avatarUrl);
        } else if (discussion.isDiscussionType()) {
            String avatar = discussion.avatarUrl;
            // A null avatar on a discussion shows the plain avatar view with no image.
            if (avatar != null) {
                // A URL containing a comma switches to the group view with owner and first-member
                // images; otherwise the plain view is used. setMultiChatAvatar gets all three
                // image views either way.
                if (avatar.contains(",")) {
                    avatarArea.setVisibility(View.GONE);
                    groupAvatar.setVisibility(View.VISIBLE);
                } else {
                    avatarArea.setVisibility(View.VISIBLE);
                    groupAvatar.setVisibility(View.GONE);
                }
                AvatarUtil.setMultiChatAvatar(ownerAvatar, firstMemberAvatar, avatarIV, discussion.avatarUrl, discussion.discussionId);
            } else {
                avatarArea.setVisibility(View.VISIBLE);
                groupAvatar.setVisibility(View.GONE);
                avatarIV.setImageDrawable(null);
            }
        } else if (discussion.isProjectType()) {
            avatarArea.setVisibility(View.VISIBLE);
            groupAvatar.setVisibility(View.GONE);
            AvatarUtil.setCloudGroupAvatar(avatarIV, discussion.avatarUrl);
        }
        TextHighlightUtil.setHighlightText(nameTV, discussion.name, keyword);
        // A positive local count wins; if the query fails or finds no members, the count stored on
        // the discussion is used. For example, a query giving 5 ids shows 5, while a failed query
        // falls back to discussion.memberCount.
        int memberCount = getMemberCount(discussion.discussionId);
        String text = "";
        if (memberCount <= 0) {
            text = String.format(context.getString(R.string.contact_count_2), discussion.memberCount);
        } else {
            text = String.format(context.getString(R.string.contact_count_2), memberCount);
        }
        countTV.setText(text);
    }

    /**
     * Returns the number of member ids the DAO holds for the discussion, or 0 when the query does
     * not succeed; on success the body must be an int array.
     */
    private static int getMemberCount(int discussionId) {
        ReturnMessage result = SessionManager2.getDiscussionDao().queryMemberIds(discussionId);
        if (result.isSuccess()) {
            return (((int[]) result.body).length);
        }
        return 0;
    }

    @Override
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onBound(Discussion param) {
    }
}
