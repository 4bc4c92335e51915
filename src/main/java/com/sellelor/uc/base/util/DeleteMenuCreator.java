package com.sellelor.uc.base.util;

import android.content.Context;

/**
 * The swipe menu of a list row: one delete item.
 */
public class DeleteMenuCreator extends DeleteSwipeMenuCreator {

    public DeleteMenuCreator(Context context) {
        super(context);
    }
}
