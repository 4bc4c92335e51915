/*
 * Shows picked contacts as wrapping chips with a keyword input at the end, and keeps them in step
 * with a separate list of search results. Keyword changes from the chip adapter start a search
 * that merges server or local database results with results from the optional SearchProxy and
 * marks entries already picked. Tapping a result only flips its picked flag and reports to
 * OnDelListener; the picked list in searchData changes only through updateData.
 * bindSearchResultView must be called before searches can start, because it registers the keyword
 * listener.
 */
package com.sellelor.contact.view.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.contact.ContactManager
import com.sellelor.contact.R
import com.sellelor.contact.api.ContactRemoteService
import com.sellelor.skin.SkinManager
import com.sellelor.skin.SkinSupportable
import com.sellelor.skin.view.SkinBackgroundHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellelor.common.base.BaseMvmActivity
import com.sellelor.common.popup.util.GNetPopupUtils
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.SearchRequest
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.view.search.adapter.SearchBoxAdapter
import com.sellelor.contact.view.search.adapter.SearchResultAdapter
import com.sellelor.contact.view.search.adapter.SpaceItemDecoration
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Applies skin support to its own background and caps its measured height so that at most maxLines
 * rows of chips show before the inner list scrolls.
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), SkinSupportable {

    private val TAG = "SearchView"

    private var mBackgroundTintHelper: SkinBackgroundHelper? = null

    /**
     * 每一行的高度36dp
     */
    private val rowHeight = GNetPopupUtils.dp2px(context, 36f)

    /**
     * 默认展示3行，超出部分滚动
     */
    private var maxLines = MAXLINES_DEFAULT

    /**
     * 搜索框中已选中的真实数据
     */
    private val searchData: MutableList<ContactInfo> = mutableListOf(ContactInfo(-1))

    /**
     * 搜索框视图
     */
    private val recyclerView: RecyclerView by lazy {
        RecyclerView(context)
    }

    /**
     * 流式布局管理器
     */
    private val flexboxLayoutManager: FlexboxLayoutManager by lazy {
        FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
    }

    /**
     * 搜索框适配器
     */
    private val searchBoxAdapter: SearchBoxAdapter by lazy {
        // The chip adapter works on searchData directly, so changes to that list need a notify
        // call on this adapter to show.
        SearchBoxAdapter(searchData, this) { position, info ->
            onDelListener?.onItemRemoved(position, info)
        }.apply {
            // A child click removes the chip through the adapter by its position and id.
            setOnItemChildClickListener { adapter, _, position ->
                adapter.getItem(position)?.run {
                    // 删除数据
                    removeItem(position, (this as ContactInfo).getId())
                }
            }
        }
    }

    /**
     * 搜索结果适配器
     */
    private val searchResultAdapter: SearchResultAdapter by lazy {
        // Asks the proxy whether a result's uid is disabled, and treats every result as enabled
        // when no proxy is set.
        SearchResultAdapter { uid ->
            searchProxy?.isDisabled(uid) ?: false
        }.apply {
            // 设置单个视图的空视图
            emptyView =
                inflate(context, R.layout.device_layer_logo_search_empty, null)
            setOnItemClickListener { adapter, view, position ->
                onResultItemClick(adapter, position)
            }
        }
    }

    /**
     * 搜索接口
     */
    private var searchProxy: SearchProxy? = null

    /**
     * 选中与删除回调接口
     */
    private var onDelListener: OnDelListener? = null

    /**
     * 搜索框结果视图
     */
    private var searchResultView: RecyclerView? = null

    interface OnDelListener {
        /**
         * 删除选中的查询条件的结果
         */
        fun onItemRemoved(position: Int, info: ContactInfo)

        /**
         * 添加选中的查询条件的结果
         */
        fun onItemAdded(position: Int, info: ContactInfo)
    }

    init {
        // The helper is created before the background is set below, so the overridden
        // setBackgroundResource can pass the resource to it; calls made earlier by the superclass
        // constructor find a null helper and are skipped.
        mBackgroundTintHelper = SkinBackgroundHelper(this)
        mBackgroundTintHelper?.loadFromAttributes(attributeSet, defStyleAttr)
        setBackgroundResource(R.drawable.device_layer_logo_search_edit_white_bg)
        setPadding(
            GNetPopupUtils.dp2px(context, 15f),
            GNetPopupUtils.dp2px(context, 7f),
            GNetPopupUtils.dp2px(context, 15f),
            GNetPopupUtils.dp2px(context, 7f)
        )
        // 设置布局管理器
        recyclerView.layoutManager = flexboxLayoutManager
        // 设置越界模式
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        // 添加间隔
        recyclerView.addItemDecoration(SpaceItemDecoration(GNetPopupUtils.dp2px(context, 4f)))
        // 绑定适配器
        searchBoxAdapter.bindToRecyclerView(recyclerView)
        // 添加子view
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The chip list is the only child and wraps its content, so its height is limited only by
        // the cap applied in onMeasure.
        addView(recyclerView, layoutParams)
    }

    /**
     * 获取真实数据
     */
    fun getRealData(): MutableList<ContactInfo> {
        // Builds a fresh list each time, keeping only itemType 1 entries in searchData order, so
        // callers may change it without touching the view's state.
        val data = mutableListOf<ContactInfo>()
        for (info in searchData) {
            if (info.itemType == 1) {
                data.add(info)
            }
        }
        return data
    }

    fun isEditClearn(): Boolean {
        // Delegates to the chip adapter to clear the keyword input and returns its result.
        return searchBoxAdapter.clearEditText()
    }

    /**
     * 设置最大行数
     */
    fun setMaxLines(lines: Int) {
        // Has no effect until the next measure pass, since the value is read only in onMeasure.
        maxLines = lines
    }

    fun setOnDelListener(onDelListener: OnDelListener) {
        this.onDelListener = onDelListener
    }

    /**
     * 获取最大高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The 14dp is the 7dp top plus 7dp bottom padding; for example, at density 2 with 3 lines
        // the cap is 72 * 3 + 28 = 244px.
        val maxVisibleHeight =
            rowHeight * maxLines + GNetPopupUtils.dp2px(context, 14f)
        // heightSize是第二个参数heightMeasureSpec的总大小
        // heightMode是测量模式
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val newHeightSpec =
            MeasureSpec.makeMeasureSpec(if (heightSize > maxVisibleHeight) maxVisibleHeight else heightSize, heightMode)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val newWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
        super.onMeasure(newWidthSpec, newHeightSpec)
    }

    /**
     * 通知数据更新
     */
    fun updateData(data: MutableList<ContactInfo>) {
        // 替换已选数据
        searchData.removeAll { it.itemType != 0 }
        // New picked items go in front of the remaining itemType 0 entries, which therefore stay
        // at the end of the chip list.
        searchData.addAll(0, data)
        searchBoxAdapter.notifyDataSetChanged()
        // 更新数据后在结尾添加滚动任务
        recyclerView.post {
            // Posting waits until the list has handled the data change, then scrolls to the last
            // chip so the input stays in view after the list grows.
            flexboxLayoutManager.scrollToPosition(searchBoxAdapter.data.size - 1)
        }
        // 更新选中状态
        searchResultAdapter.data.forEachIndexed { index, item ->
            item as ContactInfo
            // Re-syncs each result's picked flag with the new picked list and redraws only the
            // rows whose flag changed.
            if (getRealData().any { it.getId() == item.getId() }) {
                if (!item.isPicked()) {
                    item.setPicked(true)
                    searchResultAdapter.notifyItemChanged(index)
                }
            } else if (item.isPicked()) {
                item.setPicked(false)
                searchResultAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * 绑定搜索结果视图
     */
    fun bindSearchResultView(recyclerView: RecyclerView) {
        searchResultView = recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        searchResultAdapter.bindToRecyclerView(searchResultView)
        // Search runs for every keyword that is not null, including an empty one; the results list
        // is only hidden in that case.
        searchBoxAdapter.setOnKeywordChangedListener { keyword ->
            ContactManager.getLogger().i(TAG, "keyword: $keyword")
            // 设置搜索结果视图可见性
            if (keyword.isNullOrEmpty()) {
                searchResultView?.visibility = View.GONE
            } else {
                searchResultView?.visibility = View.VISIBLE
            }
            // 调用搜索
            search(keyword)
        }
    }

    /**
     * 搜索
     */
    private var searchJob: Job? = null
    private fun search(keyword: String?) {
        keyword ?: return
        // 取消上一次的任务
        searchJob?.cancel()
        // Cancelling the previous job stops stale results from an older keyword from replacing
        // newer ones, as long as the job is cancelled before updateResults runs.
        searchJob = MainScope().launch {
            // 搜索
            val outData: List<ContactInfo>? = searchProxy?.search(keyword)
            ContactManager.getLogger().i(TAG, "outData: $outData")
            val newData = mutableListOf<ContactInfo>()
            // 未同步时使用服务器搜索
            if (!ContactDBManager.isSynced) {
                ContactManager.getLogger().i(TAG, "服务器搜索: $keyword")
                val request = SearchRequest(keyword).apply {
                    // The server request is limited to the single type value given here.
                    setTypes(listOf(1010L))
                }
                ContactRemoteService.instance().searchContacts(request).data?.list?.let {
                    newData.addAll(it)
                }
            } else {
                ContactManager.getLogger().i(TAG, "本地搜索: $keyword")
                // After sync, the local database is queried by number instead of calling the
                // server; in either case a null result just adds nothing.
                ContactDBManager.manager?.contactDao?.queryContactsByNumber(keyword)?.let {
                    newData.addAll(it)
                }
            }
            // 将搜索结果合并
            outData?.let { newData.addAll(it) }
            // 添加选中状态
            newData.forEach { it ->
                if (getRealData().any { real -> it.getId() == real.getId() }) {
                    it.setPicked(true)
                }
            }
            withContext(Dispatchers.Main) {
                searchResultAdapter.updateResults(keyword, newData)
            }
        }
    }

    /**
     * 结果点击
     */
    private fun onResultItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        (adapter.getItem(position) as ContactInfo).run {
            // 跳过当前用户自己
            if (this.getId().toLong() == ContactManager.getUserId()) return@run
            // 外部代理判定不可选时跳过
            if (searchProxy?.isDisabled(mobile) == true) return@run
            // 删除
            if (this.isPicked()) {
                // Stays -1 if the contact is not in the picked list, and that value is passed on
                // to onItemRemoved.
                var findPosition = -1
                this.setPicked(!this.isPicked())
                adapter.notifyItemChanged(position)
                // 需要计算实际数据的位置
                getRealData().forEachIndexed { index, info ->
                    if (this.getId() == info.getId()) {
                        findPosition = index
                        // This return only skips to the next element and does not stop the loop,
                        // so with duplicate ids the last matching index is kept.
                        return@forEachIndexed
                    }
                }
                onDelListener?.onItemRemoved(findPosition, this)
            } else {
                // 添加数量限制
                if (getRealData().size < ContactManager.getMaxLimit()) {
                    this.setPicked(!this.isPicked())
                    adapter.notifyItemChanged(position)
                    // The position is always -1 for additions, and searchData is not updated here;
                    // the chips change only when updateData is called.
                    onDelListener?.onItemAdded(-1, this)
                    // Clears the keyword input after a successful pick.
                    isEditClearn()
                } else {
                    (context as BaseMvmActivity).showToast(
                        resources.getString(
                            R.string.contact_select_max_limit,
                            ContactManager.getMaxLimit()
                        )
                    )
                }
            }
        }
    }

    fun addSearchProxy(searchProxy: SearchProxy) {
        this.searchProxy = searchProxy
    }

    companion object {
        const val MAXLINES_DEFAULT = 3
    }

    override fun setBackgroundResource(resid: Int) {
        super.setBackgroundResource(resid)
        // Tells the skin helper about every background change so that applySkin can reapply the
        // same resource later.
        mBackgroundTintHelper?.onSetBackgroundResource(resid)
    }

    override fun applySkin() {
        mBackgroundTintHelper?.applySkin()
    }

    override fun isSkinSupportable(): Boolean {
        // Whether skinning applies is decided for the current context, not for this view alone.
        return SkinManager.isSkinSupportable(context)
    }
}
