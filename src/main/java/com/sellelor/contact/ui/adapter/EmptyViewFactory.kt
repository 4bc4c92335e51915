package com.sellelor.contact.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.contact.core.DrawableRes
import app.contact.core.Id
import app.contact.core.Layout
import app.contact.core.StringRes

object EmptyViewFactory {

    /**
     * Each type pairs an icon with a message; the three contact tabs share one icon, the two
     * search states another.
     */
    enum class TYPE(val iconRes: Int, val textRes: Int) {
        MAJOR(DrawableRes.emptyContacts, StringRes.emptyMajor),
        ENTERPRISE(DrawableRes.emptyContacts, StringRes.emptyEnterprise),
        PERSONAL(DrawableRes.emptyContacts, StringRes.emptyPersonal),
        SEARCH_RECORD(DrawableRes.emptySearch, StringRes.emptySearchRecord),
        SEARCH_RESULT(DrawableRes.emptySearch, StringRes.emptySearchResult)

    }

    private fun createEmptyView(context: Context, type: TYPE): View {
        // Inflated without a parent; the adapter hosts the view once attached.
        val emptyView = LayoutInflater.from(context).inflate(Layout.emptyView, null)
        emptyView.findViewById<ImageView>(Id.emptyIcon).setImageResource(type.iconRes)
        emptyView.findViewById<TextView>(Id.emptyText).setText(type.textRes)
        return emptyView
    }

    /**
     * Builds a new view on every call, replacing any earlier empty view on this adapter.
     */
    fun <T>attachEmptyView(context: Context, adapter: BaseQuickAdapter<T, BaseViewHolder>, type: TYPE) {
        adapter.emptyView = createEmptyView(context, type)
    }

}
