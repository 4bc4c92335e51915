/*
 * Binds major contact rows with the shared contact item layout, passing each row to an
 * AdapterFillter that is created on first bind.
 */
package com.sellelor.contact.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.bean.IContact
import app.contact.core.Layout

class MajorAdapter: BaseQuickAdapter<IContact, BaseViewHolder>(Layout.contactItem) {

    private val adapterFillter by lazy {
        AdapterFillter()
    }

    override fun convert(helper: BaseViewHolder, data: IContact?) {
        helper.run { adapterFillter.convert(mContext, this, data) }
    }
}
