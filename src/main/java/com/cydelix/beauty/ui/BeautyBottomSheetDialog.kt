package com.cydelix.beauty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cydelix.beauty.base.BaseBottomSheetDialog
import com.cydelix.tangmeeting.R

/**
 * Beauty settings as a bottom sheet over the join screen's preview: a tab per beauty page (background,
 * effects), the pages in a pager that only the tabs move. Gesture tips of the effect page go to the
 * listener set with setGestureListener.
 */
class BeautyBottomSheetDialog : BaseBottomSheetDialog() {

    private var gestureListener: BeautyEffectFragment.OnEffectListener? = null

    fun setGestureListener(listener: BeautyEffectFragment.OnEffectListener?) {
        gestureListener = listener
    }

    fun show(manager: FragmentManager) {
        show(manager, TAG)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gnet_dialog_beauty_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effectFragment = BeautyEffectFragment().apply { listener = gestureListener }
        val pages = listOf<Pair<Int, Fragment>>(
            Pair(R.string.gnet_beauty_background, BeautyBackgroundFragment()),
            Pair(R.string.gnet_beauty_effect_sticker, effectFragment)
        )
        val pager = view.findViewById<ViewPager2>(R.id.vp_beauty)
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position].second
        }
        val tabs = view.findViewById<LinearLayout>(R.id.ll_beauty_tabs)
        pages.forEachIndexed { index, page ->
            val tab = TextView(view.context)
            tab.setText(page.first)
            tab.isSelected = index == 0
            tab.setPadding(24, 16, 24, 16)
            tab.setOnClickListener {
                for (i in 0 until tabs.childCount) {
                    tabs.getChildAt(i).isSelected = i == index
                }
                pager.setCurrentItem(index, false)
            }
            tabs.addView(tab)
        }
    }

    companion object {
        private const val TAG = "BeautyBottomSheetDialog"
    }
}
