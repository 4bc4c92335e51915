/*
 * ViewPager2 adapter over a fixed fragment list: page count is the list size, and each position
 * returns the fragment at that index.
 */
package com.cydelix.beauty.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class BaseViewPager2Adapter(fragmentActivity: FragmentActivity, mFragments: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    private val mFragments: List<Fragment>
    /**
     * Position must lie within the list, or an IndexOutOfBoundsException follows.
     */
    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }

    init {
        this.mFragments = mFragments
    }
}
