package com.sellelor.uc.base.util;

import android.content.Context;

/**
 * The swipe menu of a list row: one delete item.
 */
public class DefaultSwipeMenuCreator extends DeleteSwipeMenuCreator {

    public DefaultSwipeMenuCreator(Context context) {
        super(context);
    }
}
