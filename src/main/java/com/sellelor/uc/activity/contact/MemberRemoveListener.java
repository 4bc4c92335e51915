/*
 * Removes the member at a list position from the discussion's id array, the adapter and the
 * selection, then updates the member-count title.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.biz.contact.MemberInfo;

class MemberRemoveListener implements MemberListActivity.OnMemberSelectedListener {
    final MemberListActivity activity;
    final MemberInfo          info;

    MemberRemoveListener(MemberListActivity activity, MemberInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onMemberSelected(int pos) {
        // Positions 0 and below are ignored, so the first entry is never removed here.
        if (pos <= 0)
            return;
        if (activity.discussion.memberIds != null)
            activity.discussion.memberIds = activity.removeFromArray(activity.discussion.memberIds, pos);
        activity.adapter.removeMember(pos);
        // memberCount drops by one even when memberIds is null.
        activity.discussion.memberCount--;
        if (activity.selectedMembers != null)
            activity.selectedMembers.remove(info);
        activity.updateMemberCountTitle();
    }
}
