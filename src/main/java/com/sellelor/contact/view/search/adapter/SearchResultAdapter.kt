/*
 * Shows contact search results in a list and marks where the current search keyword matches. For
 * each row, convert sets the check icon and calls buildNameSpan and buildContactSpan to get
 * highlighted text. The icon is disabled for the logged-in user or when checkMobile returns true
 * for the mobile number; otherwise it shows the contact's picked state. The adapter stores only
 * one piece of state, the keyword, and updateResults sets it before it swaps the data in.
 */
package com.sellelor.contact.view.search.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.ContactManager
import com.sellelor.contact.R
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.utils.display

class SearchResultAdapter(val checkMobile: (String) -> Boolean) :
    BaseQuickAdapter<ContactInfo, BaseViewHolder>(R.layout.item_search_result) {

    /**
     * Starts empty. Every bound row reads it, so it must match the list being shown.
     */
    private var keyword: String = ""

    override fun convert(helper: BaseViewHolder, info: ContactInfo?) {
        info?.let {
            if (ContactManager.getUserId() == it.getId().toLong()) {
                helper.setImageResource(R.id.iv_check, R.drawable.ic_check_disabled)
            } else {
                // The two negations cancel, so this branch runs exactly when checkMobile returns
                // true for the contact's mobile.
                if (!checkMobile(it.mobile).not()) {
                    helper.setImageResource(R.id.iv_check, R.drawable.ic_check_disabled)
                } else {
                    val selected = it.isPicked()
                    helper.setImageResource(R.id.iv_check, if (selected) R.drawable.ic_check_selected else R.drawable.ic_check_normal)
                }
            }
            helper.setText(R.id.tv_name, buildNameSpan(it))
            helper.setText(R.id.tv_detail, buildContactSpan(it))

            val view: CircleImageView = helper.getView(R.id.avatar)
            view.display(it.getAvatarUrl(), it.getDisplayName())
        }
    }

    private fun buildNameSpan(info: ContactInfo): SpannableString {
        val remarkName = info.remark
        return SpannableString(remarkName).apply {
            // The contains test is case-sensitive but the index lookup ignores case. For remark
            // "Anna" and keyword "nn", the index is 1 and characters 1 to 3 are colored. An empty
            // keyword passes the test and gives a zero-length span at 0.
            if (remarkName.contains(keyword)) {
                val span = ForegroundColorSpan(mContext.resources.getColor(R.color.search_highlight))
                val index = remarkName.indexOf(keyword, ignoreCase = true)
                this.setSpan(span, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            }
        }
    }

    // display contacts for finding by mobile or email.
    private fun buildContactSpan(info: ContactInfo): SpannableString {
        val mobile = info.mobile
        val email = info.email

        return when {
            // Mobile is tried first, so email is highlighted only when the mobile has no match.
            // With no match in either, the extension is shown without a highlight.
            mobile.contains(keyword) -> {
                SpannableString(mobile).apply {
                    val span = ForegroundColorSpan(mContext.resources.getColor(R.color.search_highlight))
                    val index = mobile.indexOf(keyword, ignoreCase = true)
                    this.setSpan(span, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            email.contains(keyword) -> {
                SpannableString(email).apply {
                    val span = ForegroundColorSpan(mContext.resources.getColor(R.color.search_highlight))
                    val index = email.indexOf(keyword, ignoreCase = true)
                    this.setSpan(span, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
            else -> {
                SpannableString(info.extension)
            }
        }
    }

    /**
     * The keyword is assigned before setNewData because setNewData rebinds rows, and each rebind
     * reads the keyword for its highlight.
     */
    fun updateResults(keyword: String, list: MutableList<ContactInfo>?) {
        this.keyword = keyword
        setNewData(list)
    }
}
