/*
 * Scrolls the contacter list to the section of the letter touched on the side index, or to the top
 * when the letter is empty.
 */
package com.sellelor.uc.activity.select;

import com.sellelor.uc.activity.contact.LetterChangeListener;
import com.sellelor.uc.base.log.LogUtil;

class StarContacterLetterListener implements LetterChangeListener {
    final SelectStarContacterActivity activity;

    StarContacterLetterListener(SelectStarContacterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (s.length() > 0) {
            int charAt = activity.contacterAdapter.getPositionForSection(s
                    .charAt(0));
            LogUtil.info("SelectStarContacterActivity", "view.count = %d ", activity.contacterListView.getHeaderViewsCount());
            // A letter with no section gives -1 and leaves the list where it is.
            if (charAt != -1) {
                // Adapter positions do not count list headers, so they are added: with 2 headers
                // and a section at 5, the list selects row 7.
                activity.contacterListView.setSelection(charAt
                        + activity.contacterListView.getHeaderViewsCount());
            }
        } else {
            activity.contacterListView.setSelection(0);
        }
    }
}
