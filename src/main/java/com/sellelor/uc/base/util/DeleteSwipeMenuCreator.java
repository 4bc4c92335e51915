package com.sellelor.uc.base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.sellelor.uc.R;

import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuItem;

/**
 * Builds a single delete item for every row. The entry object is ignored, so all rows get the same
 * menu.
 */
public class DeleteSwipeMenuCreator implements external.swipe.listview.SwipeMenuCreator
{
    Context context;

    public DeleteSwipeMenuCreator(Context c)
    {
        super();

        this.context = c;
    }
    
    /**
     * Each call creates a new SwipeMenuItem and appends it, so the menu gets one delete button per
     * call.
     */
    @Override
    public void create(SwipeMenu menu, Object entrtyObj) {
        SwipeMenuItem swipeMenuItemConfig = new SwipeMenuItem(context);
        // Sets the background to the color
        swipeMenuItemConfig.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x68, 0x68)));
        // Sets the width for menu
        swipeMenuItemConfig.setWidth(dpToPx(80));
        swipeMenuItemConfig.setHeight(-1);
        // Sets the delete icon of the item
        swipeMenuItemConfig.setIcon(R.drawable.listview_swipe_delete);

        // Adds the item to the menu
        menu.addItem(swipeMenuItemConfig);
    } // create

    /**
     * The result is truncated to an int. For example, 80 dp at density 2.0 gives 160 px, and at
     * density 1.5 gives 120 px.
     */
    private int dpToPx(int dp)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    } // dpToPx

} // DeleteSwipeMenuCreator
