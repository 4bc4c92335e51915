/*
 * Reacts to each edit of the search text by resetting SearchActivity's search state. It makes the
 * footer clickable, shows the list for non-local searches, clears searched and empties the cached
 * database contacts and discussions. It then runs a new search and tells the entry the new
 * keyword.
 */
package com.sellelor.uc.activity.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.sellelor.uc.base.log.LogUtil;

import org.apache.commons.lang.StringUtils;

class SearchKeywordWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchKeywordWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        LogUtil.debug("SearchActivity", "afterTextChanged->keyword = %s", editable.toString());
        activity.footerBar.setClickable(true);
        if (!activity.searchFrom.isLocalSearch()) {
            activity.showList();
        }
        // The keyword comes from the activity, while the footer prompt below quotes the raw
        // editable text, so the two can differ.
        String keyword = activity.getKeyword();
        activity.searched = false;

        if (activity.dbContacters != null) activity.dbContacters.clear();
        if (activity.dbDiscussions != null) activity.dbDiscussions.clear();

        activity.footerBar.setPromptKeywordText("\"" + editable + "\"");

        // An empty keyword hides the clear button and searches with null.
        if (StringUtils.isEmpty(keyword)) {
            activity.clearButton.setVisibility(View.GONE);
            activity.searchData(null);
        } else if (StringUtils.isBlank(keyword)) {
            // whitespace only: keep the clear button but search nothing
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchData(null);
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.searchData(keyword);
        }
        // The entry is told the keyword even when it is empty or blank.
        activity.searchFrom.updateKeyword(activity.listView, keyword);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
