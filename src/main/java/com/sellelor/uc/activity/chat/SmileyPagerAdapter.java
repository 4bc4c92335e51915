/*
 * Serves the smiley panel's grid pages to a ViewPager from the panel's gridViewList. A grid is
 * added when its page is created and removed when the page is destroyed. For custom emoji pages it
 * also removes any child views no longer in the list. Once currentPage reaches the base plus
 * dynamic page count, every page is reported as changed, so the pager rebuilds them.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sellelor.uc.biz.emojis.CustomEmojiGridView;

class SmileyPagerAdapter extends PagerAdapter {

    final SmileyPanel panel;

    SmileyPagerAdapter(SmileyPanel panel) {
        this.panel = panel;
    }

    @Override
    public int getCount() {
        return panel.gridViewList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        GridView gridView = panel.gridViewList.get(position);
        ((ViewPager) container).addView(gridView);
        // The page position is stored as the view's tag.
        gridView.setTag(position);
        return gridView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Positions at or beyond getToatalNum are ignored, so a page index past the panel's total
        // removes nothing.
        if (position >= panel.getToatalNum()) {
            return;
        }
        GridView gridView = panel.gridViewList.get(position);
        ViewPager vp = (ViewPager) container;
        if (gridView instanceof CustomEmojiGridView) {
            boolean flag = false;
            // The array is sized to the child count; slots for views still in the list stay null
            // and are skipped when removing.
            View[] childViews = new View[vp.getChildCount()];
            for (int i = 0; i < vp.getChildCount(); i++) {
                // Views are gathered first and removed afterwards, because removing inside this
                // loop would shift the getChildAt indexes.
                if (!panel.gridViewList.contains(vp.getChildAt(i))) {
                    childViews[i] = vp.getChildAt(i);
                    flag = true;
                }
            }
            //只需移除你的自定义的表情自定义gridView
            if (flag) {
                for (View view : childViews) {
                    if (view != null) {
                        vp.removeView(view);
                    }
                }
            }
        }
        vp.removeView((View) panel.gridViewList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: with 3 base and 2 dynamic pages, currentPage 5 returns POSITION_NONE for every
        // page, so the pager re-creates them all.
        if (panel.currentPage >= panel.basePageNum + panel.dynamicPageNum) {
            return PagerAdapter.POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
