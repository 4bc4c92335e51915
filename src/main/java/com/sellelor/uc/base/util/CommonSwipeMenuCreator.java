package com.sellelor.uc.base.util;

import android.content.Context;

/**
 * The swipe menu of a list row: one delete item.
 */
public class CommonSwipeMenuCreator extends DeleteSwipeMenuCreator {

    public CommonSwipeMenuCreator(Context context) {
        super(context);
    }
}
