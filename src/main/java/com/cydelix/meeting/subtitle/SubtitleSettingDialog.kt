/*
 * Bottom-sheet dialog where the user picks a spoken source language and a subtitle translation
 * target, each shown as a row of selectable chips in its own RecyclerView. onCreateView inflates
 * the layout into mRootView. onViewCreated then finds both lists in mRootView, builds fixed option
 * lists, marks the option whose lang value equals the view model's current value, and binds an
 * adapter to each list. onStart, which runs after the view exists, sizes the sheet container to
 * its content and expands it. A tap updates the isSelect flags of that list only, passes the
 * choice to the view model and rebinds every row.
 */
package com.cydelix.meeting.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cydelix.beauty.base.BaseBottomSheetDialog
import com.cydelix.service.SubtitleService
import com.cydelix.tangmeeting.R

class SubtitleSettingDialog : BaseBottomSheetDialog() {

    private lateinit var mRootView: View
    /**
     * Assigned in onStart only when the sheet container is found, so it stays null otherwise.
     */
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * viewModels() scopes the view model to this fragment, so both lists read and write the same
     * instance.
     */
    private val viewModel by viewModels<SubtitleViewModel>()

    private lateinit var mSelfRecyclerView: RecyclerView
    private lateinit var mTargetRecyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mRootView must be assigned here because onViewCreated looks up the lists through it
        // rather than through its view argument.
        mRootView = View.inflate(context, R.layout.gnet_layout_subtitle_setting, container)

        return mRootView
    }

    override fun onStart() {
        super.onStart()
        // The cast throws ClassCastException if the dialog is not a BottomSheetDialog.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog.delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // WRAP_CONTENT makes the sheet as tall as its two lists, and STATE_EXPANDED opens it
            // fully rather than at a peek height.
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            bottomSheet.layoutParams = layoutParams
            mBehavior = BottomSheetBehavior.from(bottomSheet)
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mSelfRecyclerView = mRootView.findViewById(R.id.recycler_self)
        mTargetRecyclerView = mRootView.findViewById(R.id.recycler_target)

        val selfList = ArrayList<SubtitleSettingData>().apply {
            add(SubtitleSettingData(getString(R.string.gnet_subtitle_language_cn), SubtitleService.SubtitleLanguage.CHINESE))
            add(SubtitleSettingData(getString(R.string.gnet_subtitle_language_en), SubtitleService.SubtitleLanguage.ENGLISH))
        }
        // Selection comes from comparing the stored value with each option's lang.value. If
        // getSourceLang returns the ENGLISH value, only the second entry is flagged, and if
        // nothing matches, no chip is highlighted.
        val currentSourceLang = viewModel.getSourceLang()
        selfList.forEach { it.isSelect = (currentSourceLang == it.lang.value) }

        // The flexbox manager places chips side by side and wraps them onto new lines when the row
        // is full.
        mSelfRecyclerView.layoutManager = FlexboxLayoutManager(context)
        mSelfRecyclerView.adapter = object : CommonAdapter<SubtitleSettingData>(context, R.layout.gnet_layout_subtitle_setting_item, selfList) {
            override fun convert(holder: ViewHolder, t: SubtitleSettingData, position: Int) {
                holder.setText(R.id.tv_title, t.title)
                holder.setText(R.id.tv_title_select, t.title)
                // Each row has a plain label and a selected-style label with the same text, and
                // exactly one of them is visible.
                if (t.isSelect) {
                    holder.setVisible(R.id.tv_title, false)
                    holder.setVisible(R.id.tv_title_select, true)
                } else {
                    holder.setVisible(R.id.tv_title, true)
                    holder.setVisible(R.id.tv_title_select, false)
                }
                holder.setOnClickListener(R.id.cv_bg, View.OnClickListener {
                    // Single-select is matched by title, not by lang, so every row whose title
                    // equals the tapped title becomes selected.
                    selfList.forEach { data -> data.isSelect = (data.title == t.title) }
                    viewModel.setSourceLang(t.lang)
                    // The full rebind is needed so the previously selected chip goes back to its
                    // plain label.
                    notifyDataSetChanged()
                })
            }
        }

        val targetList = ArrayList<SubtitleSettingData>().apply {
            // The NO entry comes first, so the user can pick no translation.
            add(SubtitleSettingData(getString(R.string.gnet_subtitle_language_no), SubtitleService.SubtitleLanguage.NO))
            add(SubtitleSettingData(getString(R.string.gnet_subtitle_language_cn), SubtitleService.SubtitleLanguage.CHINESE))
            add(SubtitleSettingData(getString(R.string.gnet_subtitle_language_en), SubtitleService.SubtitleLanguage.ENGLISH))
        }
        val currentTranslateLang = viewModel.getTranslateLang()
        targetList.forEach { it.isSelect = (currentTranslateLang == it.lang.value) }

        mTargetRecyclerView.layoutManager = FlexboxLayoutManager(context)
        mTargetRecyclerView.adapter = object : CommonAdapter<SubtitleSettingData>(context, R.layout.gnet_layout_subtitle_setting_item, targetList) {
            override fun convert(holder: ViewHolder, t: SubtitleSettingData, position: Int) {
                holder.setText(R.id.tv_title, t.title)
                holder.setText(R.id.tv_title_select, t.title)
                if (t.isSelect) {
                    holder.setVisible(R.id.tv_title, false)
                    holder.setVisible(R.id.tv_title_select, true)
                } else {
                    holder.setVisible(R.id.tv_title, true)
                    holder.setVisible(R.id.tv_title_select, false)
                }
                holder.setOnClickListener(R.id.cv_bg, View.OnClickListener {
                    targetList.forEach { data -> data.isSelect = (data.title == t.title) }
                    // Unlike the source list, a target tap goes to startTranslate rather than a
                    // setter, and this includes the NO option.
                    viewModel.startTranslate(t.lang)
                    notifyDataSetChanged()
                })
            }
        }

    }

}
