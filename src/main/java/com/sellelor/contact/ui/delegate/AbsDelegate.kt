/*
 * Drives the shared part of a contact details screen: it fills the header views, wires the major
 * (favourite) and block-list actions, and reacts to view-model state. A subclass is expected to
 * call bindInfo, initListeners and observeViewModel on a fragment whose view already exists,
 * because every method looks views up through requireView. observeViewModel asks the view model to
 * check the contact, and its LiveData observers then update the buttons. Each successful add or
 * delete action calls checkContact again, so the icons and menu text follow the new state.
 */
package com.sellelor.contact.ui.delegate

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.x
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.common.widget.view.CircleImageView
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.ui.UserInfoFragment
import com.sellelor.contact.ui.viewmodel.UserInfoViewModel
import com.sellelor.contact.utils.display

/**
 * Generic over the contact bean; source is passed back unchanged to the fragment callback with
 * every user action.
 */
abstract class AbsDelegate<out T: IContact> constructor(val fragment: UserInfoFragment, val viewModel: UserInfoViewModel, val info: T, val source: Int) {

    /**
     * Captured only in bindInfo, so subclasses must call super.bindInfo before reading it.
     */
    var isPbxEnabled = false
        private set

    /**
     * True only when adminLiveData posts exactly true; null counts as false.
     */
    var blocked: Boolean = false

    // WRAP_CONTENT is measured without bounds, any other size exactly
    @Suppress("SameParameterValue")
    private fun toMeasureSpec(size: Int): Int {
        val mode = when (size) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                View.MeasureSpec.UNSPECIFIED
            }
            else -> {
                View.MeasureSpec.EXACTLY
            }
        }
        // With UNSPECIFIED the size part is not a bound, so the inflated menu reports its natural
        // size, which xpos later reads as measuredWidth.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(size), mode)
    }

    fun observeViewModel() {
        // Requested before the observers are attached; LiveData still delivers the latest value to
        // an observer that registers later.
        viewModel.checkContact(info)

        viewModel.adminLiveData.observe(fragment) {entity: Boolean? ->
            blocked = entity == true
            // Enterprise users lose both the more and major buttons, whatever the posted admin
            // value.
            if (viewModel.isEnterpriseUser(info.id)) {
                fragment.requireView().findViewById<ImageView>(R.id.moreBtn).visibility = View.GONE
                fragment.requireView().findViewById<ImageView>(R.id.majorBtn).visibility = View.GONE
            }
        }

        viewModel.enterpriseLiveData.observe(fragment) {entity ->
            val resId = if (entity) {
                R.drawable.ic_major_selected
            } else {
                R.drawable.ic_major_unselected
            }
            fragment.requireView().findViewById<ImageView>(R.id.majorBtn).setImageResource(resId)
        }

        viewModel.friendLiveData.observe(fragment) {entity ->
            fragment.requireView().findViewById<TextView>(R.id.tv_block).visibility = if (entity && AppLogger.isBlacklistEnabled()) View.VISIBLE else View.GONE
        }
    }


    fun callNumber(number: String, isVideo: Boolean) {
        // When the call service is null, the call is silently skipped.
        if (AppLogger.isPbxEnabled()) {
            AppLogger.getCallService()?.call(number, isVideo)
        } else {
            bindInfo()
            ignoreNumber(number)
        }
    }

    open fun initListeners() {
        fragment.requireView().findViewById<View>(R.id.majorBtn).setNoDoubleClickListener {
            // The current value chooses the action, and null counts as not selected, so a tap
            // adds. Codes reported to the callback are 1 after delete and 2 after add, and only on
            // success.
            if (viewModel.enterpriseLiveData.value == true) {
                viewModel.delMajor(info.id, info.displayName, info.phoneNumbers, info.category) {
                    if (it) {
                        viewModel.checkContact(info)
                        UserInfoFragment.getCallback().onUserAction(source, info.id, 1)
                    }
                }
            } else {
                viewModel.addMajor(info.id, info.displayName, info.phoneNumbers, info.category) {
                    if (it) {
                        viewModel.checkContact(info)
                        UserInfoFragment.getCallback().onUserAction(source, info.id, 2)
                    }
                }
            }
        }

        fragment.requireView().findViewById<View>(R.id.moreBtn).setNoDoubleClickListener {
            val popupWindow = PopupWindow(fragment.requireActivity())
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(fragment.requireActivity(), R.color.color_white)))
            popupWindow.isOutsideTouchable = true
            popupWindow.isFocusable = true
            val moreContentView = LayoutInflater.from(fragment.requireActivity()).inflate(R.layout.contact_userinfo_more, null)
            val blackListBtn = moreContentView.findViewById<TextView>(R.id.tv_menu)
            // The label and the action below both read friendLiveData: when it is true, the menu
            // offers unblock and calls delBlackList.
            if (viewModel.friendLiveData.value == true) {
                blackListBtn.setText(R.string.recent_condition_unblock)
            } else {
                blackListBtn.setText(R.string.recent_condition_block)
            }
            blackListBtn.setNoDoubleClickListener {
                val id = info.id
                val name = info.displayName
                val phoneNumbers = info.phoneNumbers
                // This local holds info.category for the view-model call and shadows the
                // constructor source; the callback uses this.source instead. It reports 3 after
                // delBlackList and 4 after addBlackList.
                val source = info.category
                if (viewModel.friendLiveData.value == true) {
                    viewModel.delBlackList(id, name, phoneNumbers, source) {
                        if (it) {
                            viewModel.checkContact(info)
                            UserInfoFragment.getCallback().onUserAction(this.source, info.id, 3)
                        }
                    }
                } else {
                    viewModel.addBlackList(id, name, phoneNumbers, source) {
                        if (it) {
                            viewModel.checkContact(info)
                            UserInfoFragment.getCallback().onUserAction(this.source, info.id, 4)
                        }
                    }
                }
                // The menu closes right after the request is sent, without waiting for the result.
                popupWindow.dismiss()
            }
            popupWindow.contentView = moreContentView
            // The menu is measured before it is shown, because xpos needs its width.
            moreContentView.measure(toMeasureSpec(popupWindow.width), toMeasureSpec(popupWindow.height))
            // This lines up the right edges of the menu and the button; for a 48 px button and a
            // 120 px menu, xpos is -72, which shifts the popup left.
            val xpos = fragment.requireView().findViewById<ImageView>(R.id.moreBtn).width - popupWindow.contentView.measuredWidth
            val ypos = x.a(5f)
            val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    fragment.requireView().findViewById<ImageView>(R.id.moreBtn).viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
            fragment.requireView().findViewById<ImageView>(R.id.moreBtn).viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            popupWindow.showAsDropDown(fragment.requireView().findViewById(R.id.moreBtn), xpos, ypos)
            // Removes the listener on dismiss in case no layout pass ran while the menu was open.
            popupWindow.setOnDismissListener {
                fragment.requireView().findViewById<ImageView>(R.id.moreBtn).viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            }
        }
    }

    open fun bindInfo() {
        isPbxEnabled = AppLogger.isPbxEnabled()
        // Header views are refreshed from info on each call.
        fragment.requireView().findViewById<CircleImageView>(R.id.iv_head_pic).display(info.avatarUrl, info.displayName)
        fragment.requireView().findViewById<TextView>(R.id.tv_name).text = info.displayName
        // The more menu holds only the block action, so the menu is hidden when the blacklist
        // feature is off.
        fragment.requireView().findViewById<ImageView>(R.id.moreBtn).visibility = if(AppLogger.isBlacklistEnabled())View.VISIBLE else View.GONE
    }

    private fun ignoreNumber(number: String) {}
}
