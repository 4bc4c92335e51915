/*
 * Fills each search-record row with a contact's name, avatar and click targets, and turns swiping
 * off. The click targets are the content area, the major toggle, the blacklist toggle and the
 * always-visible action button. The labels of the major and blacklist buttons are set later by a
 * coroutine that queries MajorService and BlackListService. Both services are taken from
 * ServiceManager's registry, or created and stored there on first use. The row's tag under the
 * tv_major id remembers which item was bound last, so a late result for a recycled row is dropped.
 */
package com.sellelor.contact.ui.adapter

import com.aitsuki.swipe.SwipeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.R
import com.sellelor.contact.ServiceManager
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.MajorService
import com.sellelor.contact.utils.display
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext

class SearchRecordAdapter : BaseQuickAdapter<IContact, BaseViewHolder>(R.layout.item_search_record) {

    // 从服务注册表中取出实例，没有则先创建并注册
    private val majorService: MajorService by lazy {
        if (ServiceManager.services[MajorService::class.java] == null) {
            ServiceManager.services[MajorService::class.java] = MajorService::class.java.newInstance()
        }
        ServiceManager.services[MajorService::class.java] as MajorService
    }
    private val blackListService: BlackListService by lazy {
        if (ServiceManager.services[BlackListService::class.java] == null) {
            ServiceManager.services[BlackListService::class.java] = BlackListService::class.java.newInstance()
        }
        ServiceManager.services[BlackListService::class.java] as BlackListService
    }

    override fun convert(holder: BaseViewHolder, item: IContact) {
        holder.addOnClickListener(R.id.item_content)
        holder.setText(R.id.tv_name, item.displayName)
        display(holder.getView<CircleImageView>(R.id.avatar), item.avatarUrl, item.displayName)
        holder.getView<SwipeLayout>(R.id.swipe_layout)
            .setSwipeEnable(false)
        holder.addOnClickListener(R.id.tv_major)
        holder.addOnClickListener(R.id.tv_black_list)
        holder.setVisible(R.id.tv_action, true)
        holder.addOnClickListener(R.id.tv_action)
        // Stores the bound item so the coroutine below can tell whether this holder still shows it
        // when its result arrives.
        holder.itemView.setTag(R.id.tv_major, item)
        // Both service lookups happen inside the coroutine, and only the text updates are moved
        // onto Dispatchers.Main.
        MainScope().tryLaunch {
            val phones = item.phoneNumbers
            var isMajor = majorService.isMajor(item.id, phones)

            // Items whose category is not direct are checked by id through updateBlackList; direct
            // items are checked against their phone numbers, and null numbers become an empty
            // list.
            var isBlack = if (CType.direct != item.category)
                blackListService.updateBlackList(item.id)
            else
                blackListService.isAllBlackList(item.phoneNumbers ?: emptyList())
            withContext(Dispatchers.Main) {
                // The holder may have been rebound to another item while the lookups ran; the
                // identity check skips the update so the wrong labels are not written.
                if (holder.itemView.getTag(R.id.tv_major) !== item) return@withContext
                holder.setText(
                    R.id.tv_major,
                    mContext.getString(if (isMajor) R.string.major_cancel else R.string.major_set)
                )
                holder.setText(
                    R.id.tv_black_list,
                    mContext.getString(if (isBlack) R.string.black_list_remove else R.string.black_list_add)
                )
            }
        }
    }
}
