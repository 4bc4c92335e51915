package com.sellelor.contact.ui.adapter

import com.blankj.utilcode.util.x
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.db.OrgInfo
import com.sellelor.contact.utils.display
import app.contact.core.AppLogger
import app.contact.core.DrawableRes
import app.contact.core.Id
import app.contact.core.Layout
import app.contact.core.StringRes

/**
 * checkMobile is asked whether a contact's mobile number is already picked; such rows are shown
 * disabled.
 */
class ContactsAdapter(val checkMobile:(String) -> Boolean): BaseQuickAdapter<IContact, BaseViewHolder>(Layout.pickContactItem) {

    override fun convert(helper: BaseViewHolder, item: IContact?) {
        // A null item binds nothing, so the row keeps whatever a recycled view last showed.
        item ?: return
        // 处理选择逻辑：自己或手机号已被选中的联系人不可选
        if (AppLogger.currentUserId() == item.id.toLong() || (item is ContactInfo && checkMobile(item.mobile))) {
            helper.run {
                setImageResource(Id.checkIcon, DrawableRes.checkDisabled)
            }
        }else {
            helper.run {
                setImageResource(Id.checkIcon, if(item.isPicked) DrawableRes.checkSelected else DrawableRes.checkNormal)
                // Only selectable rows register the check-icon click, so disabled rows never
                // report one.
                addOnClickListener(Id.checkIcon)
            }
        }
        if (item is OrgInfo){
            helper.run {
                // setGone takes a visibility flag: true shows the member count, so only
                // organization rows display it.
                setGone(Id.memberCount, true)
                val org = item as OrgInfo
                val name = org.displayName
                val memberCount = mContext.resources.getString(StringRes.memberCount,org.member_count)
                this.setText(Id.name, name)
                this.setText(Id.memberCount,memberCount)

                getView<CircleImageView>(Id.avatar).run {
                    this.setImageResource(DrawableRes.orgAvatar)
                    // This padding stays on the recycled view, which is why the contact branch
                    // resets it to zero.
                    val padding = x.a(6f)
                    this.setPadding(padding, padding, padding, padding)
                }

            }
        }else {
            helper.run {
                setGone(Id.memberCount, false)

                this.setText(Id.name, item.displayName)

                getView<CircleImageView>(Id.avatar).run {
                    this.display(item.avatarUrl, item.displayName)
                    // Clears the padding an organization row may have left on this recycled
                    // avatar.
                    this.setPadding(0, 0, 0, 0)
                }

            }
        }
    }
}
