/*
 * A touch below the search bar's height closes the search screen when no keyword is entered,
 * hiding the keyboard first.
 */
package com.sellelor.uc.activity.search;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        String key = activity.getKeyword();
        int height = activity.searchBar.getMeasuredHeight();
        float y = motionEvent.getY();
        // The touch y is truncated before the compare, so with a height of 120 a touch at 120.9
        // does not count.
        if ((int) y > height) {
            if (TextUtils.isEmpty(key)) {
                activity.hideInputMethodPanel();
                activity.onBackPressed();
            }
        }
        // Returning false lets the touch go on to normal handling.
        return false;
    }
}
