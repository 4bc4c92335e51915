package com.sellelor.uc.view;

/**
 * The adapter a {@link VerticalViewPager} takes its pages from.
 */
public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
