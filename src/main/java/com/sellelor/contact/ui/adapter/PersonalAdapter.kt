/*
 * Shows personal contacts with header rows between groups. setNewData reverses the incoming list
 * and inserts a header item wherever the initial changes, then convert fills headers with their
 * initial and contacts through AdapterFillter. getPositionForSection searches that same
 * header-augmented list, so the positions it returns match adapter positions.
 */
package com.sellelor.contact.ui.adapter

import android.text.TextUtils
import android.widget.SectionIndexer
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.bean.db.PersonalInfo
import app.contact.core.Id
import app.contact.core.Layout
import java.util.concurrent.CopyOnWriteArrayList

class PersonalAdapter(data: MutableList<PersonalInfo>) : BaseMultiItemQuickAdapter<PersonalInfo, BaseViewHolder>(data), SectionIndexer {

    companion object {
        const val TYPE_SECTION = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Holds headers and contacts together; it is rebuilt on each setNewData and handed to the base
     * class as its data.
     */
    private val items = ArrayList<PersonalInfo>()

    private val adapterFillter by lazy {
        AdapterFillter()
    }

    init {
        addItemType(TYPE_SECTION, Layout.sectionHeader)
        addItemType(TYPE_ITEM, Layout.contactItem)
    }

    override fun convert(helper: BaseViewHolder, item: PersonalInfo) {
        when (helper.itemViewType) {
            TYPE_SECTION -> {
                helper.setText(Id.sectionTitle, item.getInitial())
            }
            TYPE_ITEM -> adapterFillter.convert(mContext, helper, item)
        }
    }

    override fun getSectionForPosition(position: Int): Int = 0

    /**
     * Returns the first position whose initial, upper-cased, has the char code section; for
     * section 65 ('A') that is the header placed before the first "a" or "A" contact. Returns -1
     * for an empty list or no match.
     */
    override fun getPositionForSection(section: Int): Int {
        var index = 0
        if (items.size > 0) {
            do {
                val first = items[index++].getInitial()
                if (!TextUtils.isEmpty(first) && Character.toUpperCase(first!![0]).toInt() == section) {
                    return index - 1
                }
            } while (index < items.size)
        }
        return -1
    }

    override fun getSections(): Array<Any>? = arrayOf(0)

    override fun setNewData(data: MutableList<PersonalInfo>?) {
        items.clear()
        data?.run {
            // Copying before reversing leaves the caller's list in its original order.
            val copy = CopyOnWriteArrayList(this).apply{
                this.reverse()

            }
            // 首字母变化处插入一个分组标题项
            copy.forEachIndexed { index, item ->
                if (index == 0) {
                    val sectionItem = PersonalInfo()
                    sectionItem.setInitial(item.getInitial())
                    this@PersonalAdapter.items.add(sectionItem)
                } else {
                    // Example: input B1, A1, A2 becomes A2, A1, B1 and yields header A, A2, A1,
                    // header B, B1. Equal initials that are not adjacent get separate headers.
                    if (item.getInitial() != copy[index - 1].getInitial()) {
                        val sectionItem = PersonalInfo()
                        sectionItem.setInitial(item.getInitial())
                        this@PersonalAdapter.items.add(sectionItem)
                    }
                }
                this@PersonalAdapter.items.add(item)
            }
        }
        // With null data the list stays empty and the adapter shows no rows.
        super.setNewData(items)
    }
}
