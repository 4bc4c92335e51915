/*
 * Builds the placeholder view a list adapter shows when it has no data, choosing icon and message
 * by the kind of list. Callers pick a TYPE and call attachEmptyView once for each adapter.
 */
package com.sellelor.contact.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.R

object EmptyViewFactory {

    /**
     * Each constant pairs a drawable with a string; the three contact lists share one icon and the
     * two search states share another.
     */
    enum class TYPE(val iconRes: Int, val textRes: Int) {
        MAJOR(R.drawable.ct_empty_contacts, R.string.ct_empty_major),
        ENTERPRISE(R.drawable.ct_empty_contacts, R.string.ct_empty_enterprise),
        PERSONAL(R.drawable.ct_empty_contacts, R.string.ct_empty_personal),
        SEARCH_RECORD(R.drawable.ct_empty_search, R.string.ct_empty_search_record),
        SEARCH_RESULT(R.drawable.ct_empty_search, R.string.ct_empty_search_result)

    }

    private fun createEmptyView(context: Context, type: TYPE): View {
        // Inflated without a parent, so layout params on the layout's root element are not
        // applied.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.ct_empty_view, null)
        emptyView.findViewById<ImageView>(R.id.emptyIcon).setImageResource(type.iconRes)
        emptyView.findViewById<TextView>(R.id.emptyText).setText(type.textRes)
        return emptyView
    }

    fun <T>attachEmptyView(context: Context, adapter: BaseQuickAdapter<T, BaseViewHolder>, type: TYPE) {
        adapter.emptyView = createEmptyView(context, type)
    }

}
