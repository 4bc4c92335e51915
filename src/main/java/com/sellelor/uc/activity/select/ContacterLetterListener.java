/*
 * Scrolls the contact list to the section for the letter touched on the side index, and an empty
 * string scrolls to the top.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.contact.LetterChangeListener;

class ContacterLetterListener implements LetterChangeListener {
    final SelectContacterActivity activity;

    ContacterLetterListener(SelectContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (s.length() > 0) {
            int position = activity.contacterAdapter.getPositionForSection(s.charAt(0));
            if (position != -1) {
                // Adapter positions exclude list headers, so the header count is added: a section
                // at 5 with one header selects row 6.
                activity.contacterListView.setSelection(position +
                    activity.contacterListView.getHeaderViewsCount());
            }
        } else {
            activity.contacterListView.setSelection(0);
        }
    }
}
