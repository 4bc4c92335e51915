/*
 * Adapts the shared user-info layout for an UnfamiliarInfo entry, which supplies only a number.
 * bindInfo hides the detail, action, extra, footer and icon views and shows the mobile row only
 * when the number is non-empty. initListeners makes a tap on that row call the number through
 * callNumber, passing false. Both methods run the AbsDelegate version first.
 */
package com.sellelor.contact.ui.delegate

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.Id
import com.sellelor.contact.bean.db.UnfamiliarInfo
import com.sellelor.contact.ui.UserInfoFragment
import com.sellelor.contact.ui.viewmodel.UserInfoViewModel

class UnfamiliarInfoDelegate(
        fragment: UserInfoFragment,
        viewModel: UserInfoViewModel,
        info: UnfamiliarInfo,
        position: Int)
    : AbsDelegate<UnfamiliarInfo>(fragment, viewModel, info, position) {

    override fun initListeners() {
        super.initListeners()

        // fragment.view!! throws if the fragment has no view yet, so this must run after the
        // fragment's view exists.
        fragment.view!!.findViewById<View>(Id.mobile).setNoDoubleClickListener {
            callNumber(info.number, false)
        }
    }

    override fun bindInfo() {
        super.bindInfo()

        // Runs after super.bindInfo, so these visibilities win over any that it set.
        fragment.view!!.run {
            findViewById<Group>(Id.detail_group).visibility = View.GONE
            // An empty number hides the whole mobile group, so the listener set in initListeners
            // cannot be reached.
            findViewById<Group>(Id.mobile_group).visibility = if (info.number.isEmpty()) View.GONE else View.VISIBLE
            findViewById<TextView>(Id.mobile).text = info.number
            findViewById<LinearLayout>(Id.action_left).visibility = View.GONE
            findViewById<LinearLayout>(Id.action_right).visibility = View.GONE
            findViewById<LinearLayout>(Id.action_middle).visibility = View.GONE
            findViewById<Group>(Id.extra_group).visibility = View.GONE
            findViewById<Group>(Id.footer_group).visibility = View.GONE
            findViewById<View>(Id.action_bar).visibility = View.VISIBLE
            findViewById<ImageView>(Id.icon).visibility = View.GONE
        }
    }
}
