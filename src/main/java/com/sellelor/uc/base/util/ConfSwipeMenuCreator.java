package com.sellelor.uc.base.util;

import android.content.Context;

/**
 * The swipe menu of a list row: one delete item.
 */
public class ConfSwipeMenuCreator extends DeleteSwipeMenuCreator {

    public ConfSwipeMenuCreator(Context context) {
        super(context);
    }
}
