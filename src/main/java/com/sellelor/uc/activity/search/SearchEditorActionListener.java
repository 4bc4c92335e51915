/*
 * Handles the keyboard's search action for SearchActivity and does nothing while searched is true.
 * Otherwise a phone-call entry with no keyword opens the phone-call search, and any other case
 * calls startSearch(false).
 */
package com.sellelor.uc.activity.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchActivity activity;

    SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            if (!activity.searched) {
                if (activity.searchFrom instanceof SearchFromPhoneCall && !activity.hasKeyword) {
                    ((SearchFromPhoneCall) activity.searchFrom).openSearch(activity.context);
                } else {
                    activity.startSearch(false);
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
