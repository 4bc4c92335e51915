/*
 * Shows search results as title rows and item rows, binding items through AdapterFillter together
 * with the current keyword. appendResults adds to the list and replaceResults swaps it, and both
 * record the trimmed keyword before changing the data.
 */
package com.sellelor.contact.ui.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.bean.SearchItem
import app.contact.core.Id
import app.contact.core.Layout

class SearchAdapter(data: MutableList<SearchItem>) : BaseMultiItemQuickAdapter<SearchItem, BaseViewHolder>(data) {

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_ITEM = 1
    }

    /**
     * One keyword applies to every row, so rows added earlier are bound with the latest keyword
     * when they are redrawn.
     */
    private var keyword = ""

    private val adapterFillter by lazy {
        AdapterFillter()
    }

    init {
        addItemType(TYPE_TITLE, Layout.searchHeader)
        addItemType(TYPE_ITEM, Layout.searchItem)
    }

    fun appendResults(keyword: String, results: MutableList<SearchItem>) {
        this.keyword = keyword.trim()
        addData(results)
    }

    /**
     * Null results leave the list empty.
     */
    fun replaceResults(keyword: String, results: MutableList<SearchItem>?) {
        this.keyword = keyword.trim()
        setNewData(results)
    }

    override fun convert(helper: BaseViewHolder, item: SearchItem) {
        when (helper.itemViewType) {
            TYPE_TITLE -> helper.setText(Id.searchTitle, item.getTitle())
            TYPE_ITEM -> adapterFillter.convertWithKeyword(mContext, keyword, helper, item)
        }
    }

}
