/*
 * Scrolls the discussion list by letter index: the touched letter's first character is looked up
 * as a section, and an empty string scrolls to the top.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.contact.LetterChangeListener;

class DiscussionLetterListener implements LetterChangeListener {
    final SelectDiscussionActivity activity;

    DiscussionLetterListener(SelectDiscussionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (s.length() > 0) {
            int position = activity.adapter.getPositionForSection(s.charAt(0));
            // -1 means no section exists for that letter, so the list does not move.
            if (position != -1) {
                activity.listView.setSelection(position +
                    activity.listView.getHeaderViewsCount());
            }
        } else {
            activity.listView.setSelection(0);
        }
    }
}
