/*
 * Moves the contacts list to the section of the touched letter, or to the top for an empty letter.
 */
package com.sellelor.uc.activity.contact;

class LetterSelectListener implements LetterChangeListener {
    final AddressBookActivity activity;

    LetterSelectListener(AddressBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (letter.length() > 0) {
            // Only the first character is used, and -1 means there is no such section.
            int pos = activity.adapter.getPositionForSection(letter.charAt(0));
            if (pos != -1) {
                // Header views take the first ListView positions; for example, pos 3 with 2
                // headers selects 5.
                activity.listView.setSelection(pos + activity.listView.getHeaderViewsCount());
            }
        } else {
            activity.listView.setSelection(0);
        }
    }
}
