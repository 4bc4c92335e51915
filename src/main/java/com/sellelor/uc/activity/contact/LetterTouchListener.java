/*
 * Jumps the discussion list to the first entry for a touched index letter. It uses the adapter's
 * section lookup and offsets by the header views; an empty letter scrolls to the top.
 */
package com.sellelor.uc.activity.contact;

import com.sellelor.uc.base.log.LogUtil;

//首字母快捷查找
class LetterTouchListener implements LetterChangeListener {

    final DiscussionListActivity activity;

    LetterTouchListener(DiscussionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (letter.length() > 0) {
            int position = activity.adapter.getPositionForSection(letter.charAt(0));
            LogUtil.info(DiscussionListActivity.TAG, "view.count = %d ", activity.discussionListView.getHeaderViewsCount());
            if (position != -1) {
                // Adapter positions exclude headers, so the header count is added; for example,
                // section position 3 with one header selects row 4.
                activity.discussionListView.setSelection(position + activity.discussionListView.getHeaderViewsCount());
            }
        } else {
            activity.discussionListView.setSelection(0);
        }
    }
}
