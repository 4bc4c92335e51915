package com.sellelor.uc.activity.contact;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Html image getter where the source must be a decimal resource id. Any other text throws
 * NumberFormatException.
 */
class ResourceImageGetter implements Html.ImageGetter
{

    final SideBar sideBar;

    ResourceImageGetter(SideBar sideBar)
    {
        this.sideBar = sideBar;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        Drawable drawable = this.sideBar.getResources().getDrawable(Integer.parseInt(source));
        // Html draws inline images within their bounds, so they are set to the drawable's
        // intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
