package com.sellelor.contact.view.search.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.contact.R
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.view.search.SearchView

/**
 * The search box's items: a chip for each picked contact (item type 1, with its delete button), then the
 * keyword field (item type 0). Removing a chip tells onRemoved; the keyword is reported as it is typed.
 */
class SearchBoxAdapter(
    data: MutableList<ContactInfo>,
    private val searchView: SearchView,
    private val onRemoved: (Int, ContactInfo) -> Unit
) : BaseMultiItemQuickAdapter<ContactInfo, BaseViewHolder>(data) {

    private var keywordListener: ((String?) -> Unit)? = null

    private var editText: EditText? = null

    init {
        addItemType(0, R.layout.ct_item_search_box_edit)
        addItemType(1, R.layout.ct_item_search_box_contact)
    }

    override fun convert(helper: BaseViewHolder, item: ContactInfo?) {
        item ?: return
        if (item.itemType == 1) {
            helper.setText(R.id.tvName, item.getDisplayName())
            helper.addOnClickListener(R.id.ivDelete)
        } else {
            val edit = helper.getView<EditText>(R.id.etSearch)
            if (edit !== editText) {
                editText = edit
                edit.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        keywordListener?.invoke(s?.toString())
                    }
                })
            }
        }
    }

    fun setOnKeywordChangedListener(listener: (String?) -> Unit) {
        keywordListener = listener
    }

    /** Takes the picked contact with this uid at this position out of the box. */
    fun removeItem(position: Int, uid: String) {
        val info = getItem(position) ?: return
        if (info.getId() == uid) {
            data.removeAt(position)
            notifyItemRemoved(position)
            onRemoved(position, info)
        }
    }

    /** Clears the keyword; true when it was already empty. */
    fun clearEditText(): Boolean {
        val edit = editText ?: return true
        if (edit.text.isNullOrEmpty()) {
            return true
        }
        edit.setText("")
        return false
    }
}
