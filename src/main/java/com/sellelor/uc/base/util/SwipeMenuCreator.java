package com.sellelor.uc.base.util;

import android.content.Context;

/**
 * The swipe menu of a list row: one delete item.
 */
public class SwipeMenuCreator extends DeleteSwipeMenuCreator {

    public SwipeMenuCreator(Context context) {
        super(context);
    }
}
