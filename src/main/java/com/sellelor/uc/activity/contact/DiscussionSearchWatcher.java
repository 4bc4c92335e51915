package com.sellelor.uc.activity.contact;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import org.apache.commons.lang.StringUtils;

class DiscussionSearchWatcher implements TextWatcher {
    final DiscussionListActivity activity;

    DiscussionSearchWatcher(DiscussionListActivity a) {
        activity = a;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Three cases. When StringUtils.isEmpty holds, the button is hidden and the filter is cleared. When StringUtils.isBlank
     * holds, the button is shown but the filter is still cleared. Otherwise the list is filtered
     * by the raw text.
     */
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        String key = String.valueOf(s);
        if (StringUtils.isEmpty(key)) {
            activity.searchClearButton.setVisibility(View.GONE);
            activity.filterDiscussions(null);
            activity.searchKeyword = null;
        } else if (StringUtils.isBlank(key)) {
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
