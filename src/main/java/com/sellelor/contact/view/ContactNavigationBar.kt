/*
 * Shows a horizontal list of NavigationItem titles on a skinnable background and sends each tap to
 * a NavigationClickListener, depending on whether the item is first, last or in between. The init
 * block ties a SkinBackgroundHelper to the view's attributes and sets a fixed gray background.
 * init() then adds the horizontal layout manager and binds the adapter, and setData fills the
 * list.
 */
package com.sellelor.contact.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.R
import com.sellelor.skin.SkinManager
import com.sellelor.skin.SkinSupportable
import com.sellelor.skin.view.SkinBackgroundHelper

class ContactNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), SkinSupportable {

    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(context).apply { orientation=LinearLayoutManager.HORIZONTAL } }
    private val mAdapter: Adapter by lazy {
        Adapter().apply {
            // Position 0 is checked first, so with one item a tap reaches onFirstItemClick and
            // never onLastItemClick. With three items, positions 0, 1 and 2 go to first, middle
            // and last. Nothing is sent while no listener is set.
            this.setOnItemClickListener { adapter, view, position ->
                onClickListener?.let {
                    val it = adapter.data[position] as NavigationItem
                    if (position == 0) {
                        onClickListener?.onFirstItemClick(position, it)
                    } else if (position == (data.size - 1)) {
                        onClickListener?.onLastItemClick(position, it)
                    } else {
                        onClickListener?.onMiddleItemClick(position, it)
                    }
                }
            }
        }
    }
    private var onClickListener: NavigationClickListener? = null
    /**
     * Nullable, and tested in setBackgroundResource and applySkin, so a call that arrives before
     * the init block assigns it skips the helper step.
     */
    private val mBackgroundTintHelper: SkinBackgroundHelper?

    init {
        mBackgroundTintHelper = SkinBackgroundHelper(this)
        mBackgroundTintHelper.loadFromAttributes(attrs, defStyleAttr)
        setBackgroundResource(R.color.contact_color_gray_F5)
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
    }

    /**
     * Without this call the view has no layout manager or adapter and shows nothing.
     */
    fun init(onClickListener: NavigationClickListener) {
        this.onClickListener = onClickListener
        layoutManager = linearLayoutManager
        mAdapter.bindToRecyclerView(this)
    }

    override fun applySkin() {
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.applySkin()
        }
    }

    override fun isSkinSupportable(): Boolean {
        return SkinManager.isSkinEnabled(context)
    }

    override fun setBackgroundResource(resId: Int) {
        super.setBackgroundResource(resId)
        if (mBackgroundTintHelper != null) {
            mBackgroundTintHelper.onSetBackgroundResource(resId)
        }
    }

    fun setData(dataList: MutableList<NavigationItem>?) {
        mAdapter.setNewData(dataList)
        // With two or more items the last item's start is aligned to the start edge; with null,
        // zero or one item there is no scroll.
        if (dataList!=null && dataList.size>1){
            linearLayoutManager.scrollToPositionWithOffset(dataList.size-1,0)
        }
    }

    class NavigationItem(val id: String = "", val title: String = "")

    inner class Adapter :
        BaseQuickAdapter<NavigationItem, BaseViewHolder>(R.layout.contact_layout_item_navigation_bar) {
        override fun convert(helper: BaseViewHolder, item: NavigationItem?) {
            if (null != item) {
                helper.setText(R.id.tvContent, item.title)
                val view = helper.itemView
                // The first item gets 20dp left padding and the last gets 20dp right padding; a
                // single item is position 0, so it gets only the left padding.
                if(helper.adapterPosition ==0) view.setPadding(SizeUtils.dp2px(20f),0,0,0)
                else if (helper.adapterPosition == data.size - 1) view.setPadding(0,0,SizeUtils.dp2px(20f),0)
                else view.setPadding(0,0,0,0)
                // The position != 0 test keeps a lone item blue with ivNext visible; with items A,
                // B and C, only C is gray and has ivNext gone.
                if (helper.adapterPosition >= data.size - 1 && helper.adapterPosition != 0) {
                    helper.setTextColor(
                        R.id.tvContent,
                        mContext.resources.getColor(R.color.contact_text_gray_42)
                    )
                    helper.setGone(R.id.ivNext, false)
                } else {
                    helper.setTextColor(
                        R.id.tvContent,
                        mContext.resources.getColor(R.color.contact_text_blue_41)
                    )
                    helper.setGone(R.id.ivNext, true)
                }
            }
        }
    }

    interface NavigationClickListener {
        /**
         * onFirstItemClick and onLastItemClick have empty defaults, so an implementer only has to
         * override onMiddleItemClick.
         */
        fun onFirstItemClick(positon: Int, item: NavigationItem) {}
        fun onMiddleItemClick(positon: Int, item: NavigationItem)
        fun onLastItemClick(positon: Int, item: NavigationItem) {}
    }
}
