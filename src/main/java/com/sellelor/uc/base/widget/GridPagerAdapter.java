/*
 * Serves a GridViewGallery's prebuilt page grids to its ViewPager. The count is read from the
 * gallery's pageNum field and each page view from its pages field, so init must have filled both
 * before the pager asks. Destroyed pages are only detached, not deleted.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.base.log.LogUtil;

class GridPagerAdapter extends PagerAdapter {
    GridPagerAdapter(GridViewGallery obj) {
        gallery = obj;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        LogUtil.debug(gallery.TAG, "destroyItem->position = %d", position);
        ((ViewPager) view).removeView((View) gallery.pages.get(position));
    }

    @Override
    public int getCount() {
        return gallery.pageNum;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        LogUtil.debug(gallery.TAG, "instantiateItem->position = %d", position);
        ((ViewPager) view).addView((View) gallery.pages.get(position));
        return gallery.pages.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the GridView itself as the page object, so identity comparison
        // is enough.
        return arg0 == arg1;
    }

    final GridViewGallery gallery;
}
