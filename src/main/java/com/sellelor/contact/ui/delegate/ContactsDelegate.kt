/*
 * Specialises the contact screen for ContactInfo entries. It adds tap handlers for the audio,
 * video, meeting, extension and mobile controls. It also shows or hides the extension, mobile,
 * email and password groups according to which fields are filled in. bindInfo relies on the base
 * class running first so that isPbxEnabled is current, and it hides the call buttons based on PBX
 * state, password presence and enterprise membership.
 */
package com.sellelor.contact.ui.delegate

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.contact.AppLogger
import com.sellelor.contact.R
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.ui.UserInfoFragment
import com.sellelor.contact.ui.viewmodel.UserInfoViewModel

class ContactsDelegate(fragment: UserInfoFragment, viewModel: UserInfoViewModel, info: ContactInfo, source: Int) : AbsDelegate<ContactInfo>(fragment, viewModel, info, source) {
    override fun initListeners() {
        super.initListeners()
        fragment.requireView().findViewById<View>(R.id.btnPhoneAudio).setNoDoubleClickListener {
            // A tap does nothing when pbxInfo or its password is null.
            info.pbxInfo?.password?.let {
                callNumber(it, false)
            }
        }

        fragment.requireView().findViewById<View>(R.id.btnPhoneVideo).setNoDoubleClickListener {
            info.pbxInfo?.password?.let {
                callNumber(it, true)
            }
        }
        fragment.requireView().findViewById<View>(R.id.btnPhoneMeeting).setNoDoubleClickListener {
            // The fragment is dismissed even when the call service is null and no meeting starts.
            AppLogger.getCallService()?.startMeeting(fragment.requireActivity(), info.id)
            fragment.dismiss()
        }
        fragment.requireView().findViewById<View>(R.id.extension).setNoDoubleClickListener {
            if (!viewModel.isEnterpriseUser(info.id)) {
                // This dials pbxInfo.password, the same value shown in this field, and ignores
                // taps for enterprise users.
                info.pbxInfo?.password?.let {
                    callNumber(it, false)
                }
            }
        }
        fragment.requireView().findViewById<View>(R.id.mobile).setNoDoubleClickListener {
            if (!viewModel.isEnterpriseUser(info.id)) {
                callNumber(info.mobile, false)
            }
        }
    }

    override fun bindInfo() {
        // This must run first, because it sets the isPbxEnabled value read below.
        super.bindInfo()
        fragment.requireView().findViewById<Group>(R.id.gp_ext).visibility = if (info.extension.isEmpty()) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.tv_ent).text = info.orgPath
        fragment.requireView().findViewById<Group>(R.id.gp_mobile).visibility = if (info.mobile.isEmpty()) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.mobile).text = info.mobile
        fragment.requireView().findViewById<Group>(R.id.gp_email).visibility = if (info.email.isEmpty()) View.GONE else View.VISIBLE
        fragment.requireView().findViewById<TextView>(R.id.tv_email).text = info.email
        val password = info.pbxInfo?.password
        // Shown only when PBX is on and the password is non-empty; with PBX off, a stored password
        // stays hidden.
        fragment.requireView().findViewById<Group>(R.id.gp_password).visibility = if (isPbxEnabled && !password.isNullOrEmpty()) View.VISIBLE else View.GONE
        fragment.requireView().findViewById<TextView>(R.id.extension).text = password
        // Nothing here sets these buttons back to visible, so they keep whatever visibility they
        // already had when the condition is false.
        if (!isPbxEnabled || password.isNullOrEmpty()) {
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneAudio).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneVideo).visibility = View.GONE
        }
        if (viewModel.isEnterpriseUser(info.id)) {
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneAudio).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneVideo).visibility = View.GONE
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneMeeting).visibility = View.GONE
        } else {
            // A null call service counts as meetings disabled, which hides the button.
            fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneMeeting).visibility = if(AppLogger.getCallService()?.isMeetingEnabled() == true) View.VISIBLE else View.GONE
        }
        // The video call button is always hidden
        fragment.requireView().findViewById<LinearLayout>(R.id.btnPhoneVideo).visibility = View.GONE
    }
}
