/*
 * Binds contact rows and search-result rows into BaseViewHolder items: convert handles an
 * IContact, treating OrgInfo separately, and convert2 handles a SearchItem with highlighted name
 * and match text. Both methods first set the static fields synchronously and store the item as the
 * row's tag. They then launch a coroutine that asks the major and blacklist services about the
 * item and updates the tags and labels on the main dispatcher. That update is skipped if the
 * holder's tag no longer points at the same item. Services come lazily from the shared
 * AppLogger.serviceMap and are created reflectively when absent.
 */
package com.sellelor.contact.ui.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.aitsuki.swipe.SwipeLayout
import com.blankj.utilcode.util.x
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.SearchItem
import com.sellelor.contact.bean.db.OrgInfo
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.EnterpriseService
import com.sellelor.contact.service.MajorService
import com.sellelor.contact.utils.display
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

class AdapterFillter {
    // 从服务表中获取服务，不存在时创建并缓存
    private val majorServiceLazy = lazy {
        if (AppLogger.serviceMap[MajorService::class.java] == null) {
            AppLogger.serviceMap[MajorService::class.java] = MajorService::class.java.newInstance()
        }
        AppLogger.serviceMap[MajorService::class.java] as MajorService
    }
    private val blackListServiceLazy = lazy {
        if (AppLogger.serviceMap[BlackListService::class.java] == null) {
            AppLogger.serviceMap[BlackListService::class.java] = BlackListService::class.java.newInstance()
        }
        AppLogger.serviceMap[BlackListService::class.java] as BlackListService
    }
    private val enterpriseServiceLazy = lazy {
        if (AppLogger.serviceMap[EnterpriseService::class.java] == null) {
            AppLogger.serviceMap[EnterpriseService::class.java] = EnterpriseService::class.java.newInstance()
        }
        AppLogger.serviceMap[EnterpriseService::class.java] as EnterpriseService
    }

    private val majorService: MajorService
        get() = majorServiceLazy.value

    private val blackListService: BlackListService
        get() = blackListServiceLazy.value

    private val enterpriseService: EnterpriseService
        get() = enterpriseServiceLazy.value

    fun convert(
        context: Context,
        helper: BaseViewHolder,
        item: IContact?
    ) {
        // A null item leaves the holder exactly as it was, including any previous row's content.
        if (item == null) {
            return
        }
        helper.addOnClickListener(R.id.itemContent)
        // This tag ties the holder to the item being bound; the coroutine below compares against
        // it to notice that the holder was rebound.
        helper.itemView.setTag(R.id.itemContent, item)
        // Organisations get a member-count subtitle, the fixed group avatar with padding, no swipe
        // and hidden blackTag and tipText, and no service lookups are made for them.
        if (item is OrgInfo) {
            helper.setGone(R.id.subtitle, true)
            helper.setText(R.id.name, item.displayName)
            helper.setText(R.id.subtitle, context.resources.getString(R.string.memberCountFormat, item.member_count))
            helper.getView<CircleImageView>(R.id.avatar).run {
                this.tag = helper.layoutPosition
                setImageResource(R.drawable.group_avatar)
                x.a(6f).let {
                    setPadding(it, it, it, it)
                }
            }
            helper.getView<SwipeLayout>(R.id.swipeLayout).setSwipeEnable(false)
            helper.setGone(R.id.blackTag, false)
            helper.setGone(R.id.tipText, false)
        } else {
            helper.setText(R.id.name, item.displayName)
            helper.setGone(R.id.subtitle, false)
            helper.getView<CircleImageView>(R.id.avatar).run {
                this.tag = helper.layoutPosition
                // The padding is reset here because a recycled holder may still carry the padding
                // set by the OrgInfo branch.
                x.a(0f).let {
                    setPadding(it, it, it, it)
                }
                display(item.avatarUrl, item.displayName)
            }
            // Swiping is turned off for the contact whose id is the current enterprise.
            helper.getView<SwipeLayout>(R.id.swipeLayout).setSwipeEnable(!enterpriseService.isCurrentEnterprise(item.id))
            helper.addOnClickListener(R.id.actionLabel)
            helper.addOnClickListener(R.id.actionButton)
            helper.setGone(R.id.actionButton, AppLogger.isSupported())
            // The labels set below keep whatever the holder last showed until both lookups finish.
            MainScope().tryLaunch {
                // 检查当前联系人是否存在于指定主列表
                val isMajor = majorService.isMajor(item.id, item.phoneNumbers)
                // 检查当前联系人是否存在于指定黑名单列表
                val isBlack = blackListService.isBlackList(item.id, item.phoneNumbers)
                withContext(Dispatchers.Main) {
                    // If the holder was recycled and rebound to another item while the lookups
                    // ran, the tag differs and the results are dropped, so one contact's state is
                    // never written into another row.
                    if (helper.itemView.getTag(R.id.itemContent) !== item) return@withContext
                    helper.setGone(R.id.blackTag, isMajor)
                    helper.setGone(R.id.tipText, isBlack && AppLogger.isSupported())
                    helper.setText(R.id.actionLabel, context.getString(if (isMajor) R.string.removeMajor else R.string.addMajor))
                    helper.setText(R.id.actionButton, context.getString(if (isBlack) R.string.removeBlack else R.string.addBlack))
                }
            }
        }
    }

    /**
     * 给搜索结果添加高亮效果
     */
    fun convert2(
        context: Context,
        keyword: String,
        helper: BaseViewHolder,
        item: SearchItem?
    ) {
        // A null item leaves the holder untouched.
        if (item == null) {
            return
        }
        helper.addOnClickListener(R.id.itemContent)
        helper.itemView.setTag(R.id.itemContent, item)
        helper.setText(R.id.name, highlightName(context, keyword, item))
        // The text is cleared first, so a recycled holder whose match view is hidden does not keep
        // an old match string.
        helper.setText(R.id.matchText, "")
        val matchText = highlightMatch(context, keyword, item)
        // highlightMatch is empty only when nothing matched and pinyin is null or empty; an
        // unmatched non-empty pinyin is still returned and shown.
        if (matchText.isEmpty()) {
            helper.setGone(R.id.matchText, false)
        } else {
            helper.setGone(R.id.matchText, true)
            helper.setText(R.id.matchText, matchText)
        }
        helper.getView<CircleImageView>(R.id.avatar).run {
            this.tag = helper.layoutPosition
            display(item.avatarUrl, item.displayName)
        }
        helper.getView<SwipeLayout>(R.id.swipeLayout).setSwipeEnable(false)
        helper.addOnClickListener(R.id.actionLabel)
        helper.addOnClickListener(R.id.actionButton)
        helper.setGone(R.id.actionButton, AppLogger.isSupported())
        MainScope().tryLaunch {
            val isMajor = majorService.isMajor(item.id, item.phoneNumbers)
            // Direct contacts are checked through all their phone numbers, with a null list
            // treated as empty, and other types by id.
            val isBlack = when (item.type) {
                CType.direct -> blackListService.isAllBlackList(item.phoneNumbers.orEmpty())
                else -> blackListService.isBlackListById(item.id)
            }
            withContext(Dispatchers.Main) {
                if (helper.itemView.getTag(R.id.itemContent) !== item) return@withContext
                helper.setGone(R.id.blackTag, isMajor)
                helper.setGone(R.id.tipText, isBlack && AppLogger.isSupported())
                helper.setText(R.id.actionLabel, context.getString(if (isMajor) R.string.removeMajor else R.string.addMajor))
                helper.setText(R.id.actionButton, context.getString(if (isBlack) R.string.removeBlack else R.string.addBlack))
                // The footer reads tipText, set just above, and matchText, set synchronously
                // earlier, so this line has to come after both.
                helper.setGone(R.id.footer, helper.getView<TextView>(R.id.tipText).visibility == View.VISIBLE || helper.getView<TextView>(R.id.matchText).visibility == View.VISIBLE)
            }
        }
    }

    /**
     * 高亮名称
     */
    private fun highlightName(
        context: Context,
        keyword: String,
        item: SearchItem
    ): SpannableString {
        val name = item.displayName
        val spannableString = SpannableString(name)
        // The contains check is case-sensitive while indexOf ignores case. Example: name "Alice",
        // keyword "li" gives startIndex 1 and a span over 1..3, the "li"; only the first
        // occurrence is coloured.
        if (name.contains(keyword, false)) {
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.highlight))
            val startIndex = name.indexOf(keyword, 0, true)
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        return spannableString
    }

    /**
     * 高亮匹配
     */
    private fun highlightMatch(
        context: Context,
        keyword: String,
        item: SearchItem
    ): SpannableString {
        // Fields are tried in order: name, then the first matching phone number, then pinyin, then
        // initials. The first hit is returned and only its first occurrence of the keyword is
        // coloured.
        if (item.name?.contains(keyword, false) == true) {
            val spannableString = SpannableString(item.name!!)
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.highlight))
            val startIndex = item.name?.indexOf(keyword, 0, true) ?: 0
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableString
        }
        // Example: numbers ["13800", "139123"] and keyword "912" pick "139123"; indexOf gives 2,
        // so the span covers 2..5.
        val matchNumber = item.phoneNumbers?.firstOrNull {
            it.contains(keyword, false)
        }
        if (!matchNumber.isNullOrEmpty()) {
            val spannableString = SpannableString(matchNumber)
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.highlight))
            val startIndex = matchNumber.indexOf(keyword, 0, true)
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableString
        }
        if (item.pinyin?.contains(keyword, false) == true) {
            val spannableString = SpannableString(item.pinyin!!)
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.highlight))
            val startIndex = item.pinyin?.indexOf(keyword, 0, true) ?: 0
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableString
        }
        if (item.initials?.contains(keyword, false) == true) {
            val spannableString = SpannableString(item.initials!!)
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.highlight))
            val startIndex = item.initials?.indexOf(keyword, 0, true) ?: 0
            spannableString.setSpan(colorSpan, startIndex, startIndex + keyword.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableString
        }
        // When nothing matched, the plain pinyin is returned, or an empty string when it is null,
        // which makes convert2 hide the match view.
        return SpannableString(item.pinyin.orEmpty())
    }
}
