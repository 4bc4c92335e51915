package com.sellelor.uc.activity.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.b_2;

class DiscussionSearchWatcher implements TextWatcher {
    final DiscussionListActivity activity;

    DiscussionSearchWatcher(DiscussionListActivity a) {
        activity = a;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Three cases. When b_2.c holds, the button is hidden and the filter is cleared. When b_2.b
     * holds, the button is shown but the filter is still cleared. Otherwise the list is filtered
     * by the raw text.
     */
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        String key = String.valueOf(s);
        if (b_2.c(key)) {
            activity.searchClearButton.setVisibility(View.GONE);
            activity.filterDiscussions(null);
            activity.searchKeyword = null;
        } else if (b_2.b(key)) {
            activity.searchClearButton.setVisibility(View.VISIBLE);
            activity.filterDiscussions(null);
            activity.searchKeyword = null;
        } else {
            activity.searchClearButton.setVisibility(View.VISIBLE);
            activity.filterDiscussions(key);
            activity.searchKeyword = key;
        }

    }

    public void afterTextChanged(Editable s) {

    }
}
