/*
 * Binds rows of a contact picker list that mixes organizations and other contacts. Each row's
 * check icon is either disabled or shows the picked state and reports taps through the adapter's
 * child click listener. Organizations get a fixed padded avatar and a visible member count, while
 * other contacts get their own avatar and no count. The caller's checkMobile callback decides
 * which mobile numbers make a contact unselectable.
 */
package com.sellelor.contact.ui.adapter

import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.db.OrgInfo
import com.sellelor.contact.utils.display
import com.sellelor.contact.ContactManager
import com.sellelor.contact.R

/**
 * checkMobile returns true for a mobile number that should make that contact's row unselectable.
 */
class ContactsAdapter(val checkMobile:(String) -> Boolean): BaseQuickAdapter<IContact, BaseViewHolder>(R.layout.ct_item_pick_contact) {

    override fun convert(helper: BaseViewHolder, item: IContact?) {
        item ?: return
        // 处理选择逻辑：自己或手机号已被选中的联系人不可选
        if (ContactManager.getUserId() == item.getId().toLong() || (item is ContactInfo && checkMobile(item.mobile))) {
            helper.run {
                setImageResource(R.id.checkIcon, R.drawable.ic_check_disabled)
                // Rows are recycled, so the listener is cleared here; otherwise a disabled row
                // could keep the click behaviour of the row that last used this view.
                getView<View>(R.id.checkIcon).setOnClickListener(null)
            }
        }else {
            helper.run {
                setImageResource(R.id.checkIcon, if(item.isPicked()) R.drawable.ic_check_selected else R.drawable.ic_check_normal)
                // Registers the icon with the adapter's child click listener, so taps on it go
                // there rather than to a handler set on the view.
                addOnClickListener(R.id.checkIcon)
            }
        }
        if (item is OrgInfo){
            helper.run {
                // setGone with true shows the count view; the non-organization branch passes false
                // to hide it.
                setGone(R.id.memberCount, true)
                val org = item
                val name = org.getDisplayName()
                val memberCount = mContext.resources.getString(R.string.ct_member_count,org.memberCount)
                this.setText(R.id.name, name)
                this.setText(R.id.memberCount,memberCount)

                getView<CircleImageView>(R.id.avatar).run {
                    this.setImageResource(R.drawable.ct_ic_org_avatar)
                    val padding = SizeUtils.dp2px(6f)
                    // The 6dp inset applies only to the stock organization icon; the other branch
                    // resets padding to zero because the avatar view is reused across rows.
                    this.setPadding(padding, padding, padding, padding)
                }

            }
        }else {
            helper.run {
                setGone(R.id.memberCount, false)

                this.setText(R.id.name, item.getDisplayName())

                getView<CircleImageView>(R.id.avatar).run {
                    this.display(item.getAvatarUrl(), item.getDisplayName())
                    this.setPadding(0, 0, 0, 0)
                }

            }
        }
    }
}
