/*
 * Lets a ViewPager show a DefaultSmileyPanel's grids, one per page. The count comes from the
 * panel's pageNum. Each page is the grid the panel stores at that position, added to the pager
 * when instantiated and removed when destroyed.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.base.log.LogUtil;

class SmileyPagerAdapter extends PagerAdapter {
    SmileyPagerAdapter(DefaultSmileyPanel obj) {
        panel = obj;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        LogUtil.debug("SmileyPanel", "destroyItem->position = %d", position);
        ((ViewPager) view).removeView((View) panel.grids.get(position));
    }

    @Override
    public int getCount() {
        return panel.pageNum;
    }

    @Override
    public Object instantiateItem(View view, int position) {
        LogUtil.debug("SmileyPanel", "instantiateItem->position = %d", position);
        ((ViewPager) view).addView((View) panel.grids.get(position));
        return panel.grids.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // The page objects are the grid views themselves, so a match is by identity.
        return arg0 == arg1;
    }

    final DefaultSmileyPanel panel;
}
