package com.sellelor.uc.activity.contact;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Index bar of the discussion (group) lists: the {@link SideBar} letters, looked up as
 * R.id.common_sidebar in the discussion layouts.
 */
public class GroupSideBar extends SideBar
{
    public GroupSideBar(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public GroupSideBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GroupSideBar(Context context)
    {
        super(context);
    }
}
