/*
 * Shows the beauty-effect choices supplied by BeautyEffectViewModel in a horizontal RecyclerView.
 * initData asks the view model to fetch the list, and initListener observes effectListLiveData.
 * The first emission builds the layout manager and adapter around that list, and later emissions
 * only call notifyDataSetChanged. Clicks call selectEffect(position) on the view model instead of
 * changing entries here, so new highlights appear only when the view model emits again. Tip
 * messages from tipLiveData go to the optional listener.
 */
package com.cydelix.beauty.ui

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.imageloader.ImageLoaders
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.sellelor.common.base.BaseMvmFragment
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.cydelix.beauty.bean.BeautyEffectUIData
import com.cydelix.beauty.vm.BeautyEffectViewModel
import com.cydelix.tangmeeting.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * @desc 美颜特效 Fragment
 */
class BeautyEffectFragment : BaseMvmFragment() {

    @BindViewModel
    lateinit var effectViewModel: BeautyEffectViewModel

    /**
     * Set in initView and used for the layout manager, the adapter and the image loader.
     */
    var mContext: Context? = null
    private val mRecyclerView: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.recycler)
    var adapter: MultiItemTypeAdapter<BeautyEffectUIData>? = null
    /**
     * While this is null, tip messages from the view model are dropped.
     */
    var listener: OnEffectListener? = null


    override fun getLayoutId() = R.layout.gnet_layout_beauty_effect

    override fun initData() {
        super.initData()
        // The result does not come back here; it arrives through effectListLiveData, which
        // initListener observes.
        effectViewModel.fetchEffectList()
    }

    override fun initListener() {
        super.initListener()

        effectViewModel.effectListLiveData.observe(this, Observer { list ->
            if (adapter == null) {
                mRecyclerView.layoutManager = LinearLayoutManager(mContext).apply { orientation = LinearLayoutManager.HORIZONTAL }
                adapter = MultiItemTypeAdapter(mContext, list)
                // 无效
                adapter?.addItemViewDelegate(EffectNoneDelegate())
                // 标题
                adapter?.addItemViewDelegate(EffectTitleDelegate())
                // 特效条目
                adapter?.addItemViewDelegate(EffectItemDelegate())
                mRecyclerView.adapter = adapter

            } else {
                // The new list is not passed to the adapter. It redraws from the list it was built
                // with, so updates appear only if the view model changes that same list object.
                adapter?.notifyDataSetChanged()
            }
        })
        effectViewModel.tipLiveData.observe(this, Observer {
            listener?.onGestureToast(it)
        })

    }

    override fun initView() {
        super.initView()
        // The list observer builds the adapter with mContext, so mContext needs this value before
        // the first list emission.
        mContext = activity
    }


    /**
     * 无效
     */
    inner class EffectNoneDelegate : ItemViewDelegate<BeautyEffectUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_none

        override fun isForViewType(item: BeautyEffectUIData, position: Int): Boolean {
            return item.type == 0
        }

        override fun convert(holder: ViewHolder, bean: BeautyEffectUIData, position: Int) {
            // 设置选中状态
            holder.setBackgroundRes(
                R.id.container,
                if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s
                else R.drawable.gnet_virtual_bg_select_n
            )

            // 设置点击事件
            holder.setOnClickListener(R.id.container) { view ->
                effectViewModel.selectEffect(position)
                // The clicked position is sent to the view model; the highlight changes only after
                // the view model emits an updated list.
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * 标题
     */
    inner class EffectTitleDelegate : ItemViewDelegate<BeautyEffectUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_title

        override fun isForViewType(item: BeautyEffectUIData, position: Int): Boolean {
            return item.type == 1
        }

        override fun convert(holder: ViewHolder, bean: BeautyEffectUIData, position: Int) {
            // 设置文字
            holder.setText(R.id.tv_title, bean.title)
        }
    }

    /**
     * 特效条目
     */
    inner class EffectItemDelegate : ItemViewDelegate<BeautyEffectUIData> {
        override fun getItemViewLayoutId() = R.layout.gnet_layout_beauty_item_bg

        override fun isForViewType(item: BeautyEffectUIData, position: Int): Boolean {
            // Types 2, 3 and 4 share one layout and one binding.
            return item.type == 2 || item.type == 3 || item.type == 4
        }

        override fun convert(holder: ViewHolder, bean: BeautyEffectUIData, position: Int) {
            // A null title is shown as empty text.
            holder.setText(R.id.tv_title, bean.title ?: "")

            // 设置选中状态
            holder.setBackgroundRes(
                R.id.container, if (bean.isSelected) R.drawable.gnet_virtual_bg_select_s
                else R.drawable.gnet_virtual_bg_select_n
            )

            // 设置点击事件
            holder.setOnClickListener(R.id.container) { view ->
                effectViewModel.selectEffect(position)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // 设置分隔符
            holder.setVisible(R.id.tv_block, bean.isLast)

            // 设置图片
            val img = holder.getView<ImageView>(R.id.image)
            // Runs on every bind: it loads bean.imgPath with center crop and rounding taken from a
            // drawable resource into the cell's image view.
            ImageLoaders.with(mContext).apply {
                url(bean.imgPath)
                radius(R.drawable.gnet_beauty_select_none_bg)
                centerCrop()
                into(img)
            }
        }
    }

    /**
     * The host implements this to show gesture tips sent through tipLiveData.
     */
    interface OnEffectListener {
        fun onGestureToast(message: String)
    }

}
