/*
 * Scrolls the country code list to the entry the adapter returns for the touched index letter, or
 * to the top when the letter string is empty.
 */
package com.sellelor.uc.activity.login;

import com.sellelor.uc.activity.contact.LetterChangeListener;

class LetterSelectionListener implements LetterChangeListener {

    final CountryCodeSelectActivity activity;

    LetterSelectionListener(CountryCodeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        if (s.length() > 0) {
            // 根据字母定位列表位置
            Integer index = activity.adapter.getPositionForLetter(s);
            if (index != null) {
                // Header views take the first list positions, so one header turns adapter index 5
                // into list position 6.
                activity.listView.setSelection(index + activity.listView.getHeaderViewsCount());
            }
        } else {
            activity.listView.setSelection(0);
        }
    }

}
