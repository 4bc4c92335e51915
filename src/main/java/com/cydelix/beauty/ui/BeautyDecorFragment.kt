/*
 * Builds a fixed, horizontal list of decoration choices and shows it in a RecyclerView, with one
 * inner delegate per item type that supplies the layout and binds the cell. initView calls
 * initRecyclerView, which fills the shared list and creates the adapter using mContext, which
 * initBefore takes from the host activity. The delegates read and change that same list: a click
 * on a none, paster or border cell sets isSelected on the entries and then redraws the whole
 * adapter. Selection lives only in this fragment's list entries.
 */
package com.cydelix.beauty.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.sellelor.common.base.BaseMvmFragment
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.cydelix.beauty.bean.BeautyDecorUIData
import com.cydelix.beauty.vm.BeautyDecorViewModel
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * @desc 装饰 Fragment
 */
class BeautyDecorFragment : BaseMvmFragment() {

    @BindViewModel
    lateinit var decorViewModel: BeautyDecorViewModel

    /**
     * Set from the host activity in initBefore and passed as is to the layout manager and adapter,
     * so it is null before then.
     */
    var mContext: Context? = null
    /**
     * Looked up from the current view on each access; the fragment's view must already exist by then, or
     * view!! throws.
     */
    private val mRecyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler)
    /**
     * Built in initRecyclerView; the click handlers call notifyDataSetChanged through it with a
     * null-safe call.
     */
    var adapter: MultiItemTypeAdapter<BeautyDecorUIData>? = null
    /**
     * The same list is given to the adapter and changed in place by the click handlers, which then
     * ask the adapter to redraw.
     */
    val list = mutableListOf<BeautyDecorUIData>()


    override fun initBefore() {
        super.initBefore()
        mContext = activity
    }

    override fun getLayoutId() = R.layout.gnet_layout_beauty_decor

    override fun initView() {
        super.initView()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Cleared first so that calling initRecyclerView again does not add a second copy of the
        // ten entries.
        list.clear()
        // The first argument is the type that the delegates match: type 0 is one "none" cell, type
        // 1 is a section title, three type 2 paster cells and four type 3 border cells follow, and
        // all start unselected.
        list.add(BeautyDecorUIData(0, null, false))
        list.add(BeautyDecorUIData(1, "文字贴纸", false))
        list.add(BeautyDecorUIData(2, null, false))
        list.add(BeautyDecorUIData(2, null, false))
        list.add(BeautyDecorUIData(2, null, false))
        list.add(BeautyDecorUIData(1, "装饰边框", false))
        list.add(BeautyDecorUIData(3, null, false))
        list.add(BeautyDecorUIData(3, null, false))
        list.add(BeautyDecorUIData(3, null, false))
        list.add(BeautyDecorUIData(3, null, false))
        mRecyclerView.layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
        // Each delegate below matches exactly one of the type values 0 to 3, so every entry built
        // above has one delegate.
        adapter = MultiItemTypeAdapter(mContext, list)
        adapter?.addItemViewDelegate(DecorNoneDelegate())
        adapter?.addItemViewDelegate(DecorTitleDelegate())
        adapter?.addItemViewDelegate(DecorPasterDelegate())
        adapter?.addItemViewDelegate(DecorBorderDelegate())
        mRecyclerView.adapter = adapter
    }

    /**
     * 无效
     */
    inner class DecorNoneDelegate : ItemViewDelegate<BeautyDecorUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_none

        override fun isForViewType(item: BeautyDecorUIData, position: Int): Boolean {
            return item.type == 0
        }

        override fun convert(holder: ViewHolder, bean: BeautyDecorUIData, position: Int) {
            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s
                else R.drawable.gnet_virtual_bg_select_n
            )
            // Single choice: the loop sets true only at the clicked position and false everywhere
            // else, title entries included. For example, a click at index 3 leaves only list[3]
            // selected. The position comes from bind time and stays valid because the list never
            // changes order after setup.
            holder.setOnClickListener(R.id.container) { view ->
                for (i in 0 until list.size) {
                    if (i == position) {
                        list[i].isSelected = true
                    } else {
                        list[i].isSelected = false
                    }
                }
                // A full refresh is needed because the cell that was selected before may be
                // anywhere in the list and must lose its highlight.
                adapter?.notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * 标题
     */
    inner class DecorTitleDelegate : ItemViewDelegate<BeautyDecorUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_title

        override fun isForViewType(item: BeautyDecorUIData, position: Int): Boolean {
            return item.type == 1
        }

        override fun convert(holder: ViewHolder, bean: BeautyDecorUIData, position: Int) {
            // Title cells only show bean.title; they set no background and no click handler, so
            // they never look selected.
            holder.setText(R.id.tv_title, bean.title)
        }
    }

    /**
     * 文字贴纸
     */
    inner class DecorPasterDelegate : ItemViewDelegate<BeautyDecorUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_bg

        override fun isForViewType(item: BeautyDecorUIData, position: Int): Boolean {
            return item.type == 2
        }

        override fun convert(holder: ViewHolder, bean: BeautyDecorUIData, position: Int) {
            // Fixed label; the bean's title is not used here.
            holder.setText(R.id.tv_title, "文字")
            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s
                else R.drawable.gnet_virtual_bg_select_n
            )
            holder.setOnClickListener(R.id.container) { view ->
                for (i in 0 until list.size) {
                    if (i == position) {
                        list[i].isSelected = true
                    } else {
                        list[i].isSelected = false
                    }
                }
                adapter?.notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // tv_block shows only on the cell at index list.size - 1. With the ten entries above,
            // that is index 9, a type 3 entry, so paster cells (indices 2–4) keep it hidden.
            holder.setVisible(R.id.tv_block, position == list.size - 1)
        }
    }

    /**
     * 装饰边框
     */
    inner class DecorBorderDelegate : ItemViewDelegate<BeautyDecorUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_bg

        override fun isForViewType(item: BeautyDecorUIData, position: Int): Boolean {
            return item.type == 3
        }

        override fun convert(holder: ViewHolder, bean: BeautyDecorUIData, position: Int) {
            holder.setText(R.id.tv_title, "写字楼")
            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s
                else R.drawable.gnet_virtual_bg_select_n
            )
            holder.setOnClickListener(R.id.container) { view ->
                for (i in 0 until list.size) {
                    if (i == position) {
                        list[i].isSelected = true
                    } else {
                        list[i].isSelected = false
                    }
                }
                adapter?.notifyDataSetChanged()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // Among the border cells only the last entry, index 9, shows tv_block.
            holder.setVisible(R.id.tv_block, position == list.size - 1)
        }
    }
}
