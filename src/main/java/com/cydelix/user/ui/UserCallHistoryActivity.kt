/*
 * Lets the user pick meeting invitees from call history or, when the contacts module is enabled,
 * from the contacts proxy, and then start calling them. Selected people are held by the proxy when
 * contactsEnable() is true and by the adapter's callItems otherwise. Each method that counts or
 * reads the selection checks that same flag. Adapter taps, search results and the contacts picker
 * all change both the proxy and the adapter, and each path calls updateInviteBtn to show
 * "selected/limit". callInvitee and the dial-pad result both hand numbers to UserUnJoinActivity
 * and then finish this screen.
 */
package com.cydelix.user.ui

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.mvvm.annotation.BindViewModel
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.popup.interfaces.OnConfirmListener
import com.sellelor.common.popup.util.KeyboardUtils
import com.sellelor.common.utils.ToolsUtil
import com.sellelor.common.utils.setNoDoubleClickListener
import com.sellelor.skin.widget.SkinCompactRecyclerView
import com.cydelix.TangSdkApp
import com.cydelix.call.CallActivity
import com.cydelix.common.utils.PhoneNumberUtils
import com.cydelix.components.QsToast
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import com.cydelix.tangmeeting.R
import com.cydelix.user.adapter.UserCallHistoryAdapter
import com.cydelix.user.vm.CallHistoryViewModel

class UserCallHistoryActivity : BaseSkinCompactActivity() {

    /**
     * Request code for launching CallActivity; onActivityResult acts only when the result carries
     * this code.
     */
    private val callReqCode = 1
    @BindViewModel
    lateinit var callHistoryViewModel: CallHistoryViewModel
    private lateinit var callHistoryAdapter: UserCallHistoryAdapter

    /**
     * May be null, so every proxy call uses ?. and those calls are skipped when there is no
     * contacts module.
     */
    val contactsProxy = TangSdkApp.modules.contacts()

    override fun finish() {
        // Hides the keyboard and unbinds the search view bound in initView before the activity
        // closes.
        KeyboardUtils.hideSoftInput(findViewById<FrameLayout>(R.id.searchContainer))
        contactsProxy?.unBindSearchView()
        super.finish()
    }

    override fun getLayoutId(): Int = R.layout.gnet_activity_user_call_history

    override fun initData() {
        callHistoryViewModel.getOutCallList()
        if (TangSdkApp.modules.contactsEnable()) {
            callHistoryViewModel.getRecommendList()
        } else {
            callHistoryViewModel.getCallHistoryList()
        }
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.gnet_call_history_close).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.gnet_user_call_contacts).setOnClickListener {
            openContacts()
        }
        setNoDoubleClickListener(findViewById(R.id.gnet_user_call_history_dail)) {
            startActivityForResult(Intent(this, CallActivity::class.java), callReqCode)
        }
        findViewById<TextView>(R.id.gnet_user_call_history_call_action).setOnClickListener {
            callInvitee()
        }
        updateInviteBtn()
    }

    override fun initView() {
        hideStatusWhenLandscape()
        val rvCallHistory = findViewById<SkinCompactRecyclerView>(R.id.gnet_user_call_history_list_rv)
        rvCallHistory.layoutManager = LinearLayoutManager(this)
        callHistoryAdapter = UserCallHistoryAdapter(
            {
                // The count comes from the same source that callInvitee sends, either the proxy's
                // selection (0 when the proxy is null) or the adapter's callItems.
                val currSize = if (TangSdkApp.modules.contactsEnable()) {
                    contactsProxy?.getSelectedData()?.size ?: 0
                } else {
                    callHistoryAdapter.callItems.size
                }
                // Returns true after a toast once the count reaches the limit, e.g. limit 10 with
                // 10 selected; with 9 selected it returns false.
                if (currSize >= callHistoryViewModel.getCurrOutCallLimit()) {
                    val tips =  resources.getString(R.string.gnet_invitation_select_limit, callHistoryViewModel.getCurrOutCallLimit())
                    showToast(tips)
                    true
                } else {
                    false
                }
            },
            { invitee ->
                contactsProxy?.addInvitee(invitee) {
                    // The label is refreshed inside the proxy's completion callback, so it counts
                    // the updated selection.
                    updateInviteBtn()
                }
            },
            { invitee ->
                contactsProxy?.removeInvite(invitee) {
                    updateInviteBtn()
                }
            }
        )
        rvCallHistory.adapter = callHistoryAdapter
        if (TangSdkApp.modules.contactsEnable()) {
            findViewById<ImageView>(R.id.gnet_user_call_contacts).visibility = View.VISIBLE
            val spannableString = SpannableString(getString(R.string.gnet_meeting_invitation_all))

            // Finds where each clickable phrase sits inside the full tip; each span then covers
            // that phrase's length from this offset.
            val start = spannableString.indexOf(resources.getString(R.string.gnet_meeting_invitation_all_1))
            val start2 = spannableString.indexOf(resources.getString(R.string.gnet_meeting_invitation_all_2))
            addClick(spannableString, start, resources.getString(R.string.gnet_meeting_invitation_all_1).length) {
                openContacts()
            }
            addClick(spannableString, start2, resources.getString(R.string.gnet_meeting_invitation_all_2).length) {
                startActivityForResult(Intent(this, CallActivity::class.java), callReqCode)
            }
            val tvTip = findViewById<TextView>(R.id.text)
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
            // do nothing.
            tvTip.movementMethod = LinkMovementMethod.getInstance()
            // A highlight colour of 0 is transparent, so no coloured background flashes when a
            // link is tapped.
            tvTip.highlightColor = 0
            tvTip.text = spannableString
        }else {
            findViewById<ImageView>(R.id.gnet_user_call_contacts).visibility = View.GONE
            val tvTip = findViewById<TextView>(R.id.text)
            tvTip.movementMethod = LinkMovementMethod.getInstance()
            val spannableString = SpannableString(getString(R.string.gnet_meeting_invitation_dial))
            val start = spannableString.indexOf(resources.getString(R.string.gnet_meeting_invitation_dial_1))
            addClick(spannableString, start, resources.getString(R.string.gnet_meeting_invitation_dial_1).length) {
                startActivityForResult(Intent(this, CallActivity::class.java), callReqCode)
            }
            tvTip.highlightColor = 0
            tvTip.text = spannableString
        }
        contactsProxy?.apply {
            val searchContainerLayout = findViewById<FrameLayout>(R.id.searchContainer)
            val searchListView = findViewById<SkinCompactRecyclerView>(R.id.resultView)
            // Passes four callbacks: select and deselect (both keep the adapter in step), a check
            // whether a mobile is already an out-call invitee, and a keyword search over call
            // history.
            this.bindSearchView(
                this@UserCallHistoryActivity,
                searchContainerLayout,
                searchListView,
                { _, item ->
                    callHistoryAdapter.updateUsers(item, true)
                    updateInviteBtn()
                },
                { _, item ->
                    callHistoryAdapter.updateUsers(item, false)
                    updateInviteBtn()
                },
                { mobile ->
                    val list = callHistoryViewModel.outCallInvitee.value
                    // A null or empty out-call list means no match. Stored mobiles have the
                    // country code removed before comparison; the incoming mobile is compared as
                    // given.
                    if (list != null && list.isNotEmpty()) {
                        list.any {
                            PhoneNumberUtils.removeCountryCode(it.mobile) == mobile
                        }
                    } else {
                        false
                    }
                },
                { key ->
                    callHistoryViewModel.getCallHistoryWithOutIdbyKeyWord(key).toMutableList()
                }
            )
        }
    }

    override fun dataObserver() {
        callHistoryViewModel.apply {
            // Any quit result closes the screen, whatever its value.
            quitResult.observe(this@UserCallHistoryActivity, Observer {
                finish()
            })

            selfHostResult.observe(this@UserCallHistoryActivity, Observer {
                // Only a false self-host result closes the screen.
                if (!it) {
                    finish()
                }
            })

            callHistoryResult.observe(this@UserCallHistoryActivity, Observer {
                // An empty list shows the empty layout and hides the guess layout; the adapter
                // gets the list either way.
                if (it.isEmpty()) {
                    findViewById<View>(R.id.emptyLayout).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.guessLayout).visibility = View.GONE
                }else {
                    findViewById<View>(R.id.emptyLayout).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.guessLayout).visibility = View.VISIBLE
                }
                callHistoryAdapter.setUsers(it)
            })

            outCallInvitee.observe(this@UserCallHistoryActivity, Observer {
                contactsProxy?.apply {
                    // The out-call list can change the current limit, so the proxy gets the new
                    // maximum before the label is recounted.
                    updateMaxLimit(callHistoryViewModel.getCurrOutCallLimit())
                }
                updateInviteBtn()
            })
        }
    }

    override fun enableImmersionBar(): Boolean = true

    private fun addClick(builder: SpannableString, start:Int, count:Int, click:()->Unit) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Repeated fast taps are dropped so a link cannot launch its action twice.
                if (ToolsUtil.isFastDoubleClick()) {
                    return
                }
                click()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The sky-blue colour and underline are set on every draw, replacing the paint's
                // defaults for the linked phrase.
                ds.color = resources.getColor(R.color.gnet_sky_blue)
                ds.isUnderlineText = true
            }
        }, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun callInvitee() {
        val invitees = if (TangSdkApp.modules.contactsEnable()) {
            contactsProxy?.getSelectedData()
        }else {
            callHistoryAdapter?.callItems
        }
        // A null selection (no proxy) and an empty one get the same toast and stop here.
        if (invitees.isNullOrEmpty()) {
            showToast(getString(R.string.gnet_user_invitee_empty))
            return
        }

        // Collects the invitees with no mobile number, which cannot be dialled.
        val inviteeNoCode = invitees!!.filter {
            it.mobile.isNullOrEmpty()
        }

        if (inviteeNoCode.isNotEmpty()) {
            var errorInvitee = ""
            // With more than three such invitees, only the first three names are joined with the
            // ideographic comma, and the total count goes into the message. For example, 5 missing
            // gives three names and 5; 2 missing gives both names through the second message.
            val confirmStr = if (inviteeNoCode.size > 3) {
                inviteeNoCode.subList(0, 3).forEach {
                    if(errorInvitee.isNotEmpty()){
                        errorInvitee += "\u3001"
                    }
                    errorInvitee += "\"${it.name}\""
                }
                resources.getString(R.string.gnet_invitee_no_mobile_tip, inviteeNoCode.size, errorInvitee)
            }else {
                inviteeNoCode.forEach {
                    if(errorInvitee.isNotEmpty()){
                        errorInvitee += "\u3001"
                    }
                    errorInvitee += "\"${it.name}\""
                }
                resources.getString(R.string.gnet_invitee_no_mobile_tip2, errorInvitee)
            }
            GNetPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm(
                    "",confirmStr,
                    "",getString(R.string.gnet_alert_dialog_sure),
                    object : OnConfirmListener {
                        override fun onConfirm() {
                            // Continues only if at least one invitee has a mobile; if none do,
                            // confirming just closes the dialog. The full list, including the
                            // entries without a mobile, is passed on.
                            if (inviteeNoCode.size != invitees.size) {
                                UserUnJoinActivity.start(this@UserCallHistoryActivity, invitees)
                                finish()
                            }
                        }
                    },
                    null,
                    true
                )?.show()

        }else {
            // Every invitee has a mobile, so the whole selection goes straight on.
            UserUnJoinActivity.start(this, invitees)
            finish()
        }
    }

    private fun openContacts() {
        val inCallOutIds = arrayListOf<Long>()
        var inCallNoPar = 0
        contactsProxy?.getSelectedData()?.apply {
            forEach {
                // Selections with a positive userIdPar are sent to the picker as preselected ids;
                // the others are only counted.
                if (it.userIdPar > 0) {
                    inCallOutIds.add(it.userIdPar)
                }else {
                    inCallNoPar ++
                }
            }
        }

        val mobiles = arrayListOf<String>()
        // Mobiles of the current out-call invitees go to the picker as well.
        callHistoryViewModel.outCallInvitee.value?.forEach {
            it.mobile?.apply {
                mobiles.add(this)
            }
        }

        contactsProxy?.apply {
            // Entries without a userIdPar still take slots, so the picker's limit is reduced by
            // them, e.g. limit 10 with 2 such entries gives 8.
            updateMaxLimit(callHistoryViewModel.getCurrOutCallLimit() - inCallNoPar)
        }

        contactsProxy?.openContacts(this, inCallOutIds.toLongArray(), mobiles.toTypedArray(), callback = { selectData ->
            val currentData = contactsProxy!!.getSelectedData()
            val currentWithOutNo = arrayListOf<MeetingInviteeInfoResp.MeetingInvitee>()
            currentData.forEach { invitee ->
                if (invitee.userIdPar > 0) {
                    // Only entries with a userIdPar can be matched against the picker's result;
                    // the others are never removed here.
                    currentWithOutNo.add(invitee)
                }
            }
            currentWithOutNo.forEach {
                // Deselects proxy entries that the picker no longer returns and clears them in the
                // adapter too.
                if (!selectData.any { select -> select.userIdPar == it.userIdPar }) {
                    contactsProxy!!.removeInvite(it) {
                        updateInviteBtn()
                    }
                    callHistoryAdapter.updateUsers(it, false)
                }
            }
            selectData.forEach {
                // Adds picker results that were not selected before. currentData was captured
                // before the removals above, so entries removed there are never matched here.
                if (!currentData.any { select-> select.userIdPar == it.userIdPar}) {
                    contactsProxy!!.addInvitee(it) {
                        updateInviteBtn()
                    }
                    callHistoryAdapter.updateUsers(it, true)
                }
            }
        })
    }

    /**
     * Builds the label "count/limit", e.g. "3/10", from the same selection source used elsewhere.
     */
    fun updateInviteBtn() {
        val selectCurr = (if (TangSdkApp.modules.contactsEnable()) {
            contactsProxy?.getSelectedData()?.size ?: 0
        }else {
            callHistoryAdapter?.callItems?.size
        }).toString() + "/" + callHistoryViewModel.getCurrOutCallLimit()

        findViewById<TextView>(R.id.gnet_user_call_history_call_action).text = resources.getString(R.string.gnet_call_instant, selectCurr)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reacts only to a successful return from the dial pad launched with callReqCode.
        if (resultCode == Activity.RESULT_OK && requestCode == callReqCode) {
            val num = data?.getStringExtra("PhoneNum")
            // A missing or empty "PhoneNum" leaves this screen open; a number is passed on and the
            // screen closes.
            if (!num.isNullOrEmpty()) {
                UserUnJoinActivity.start(this@UserCallHistoryActivity, num)
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts on resume so changes made while another screen was in front show up.
        updateInviteBtn()
    }

    override fun showToast(resId: Int) {
        showToast(getString(resId))
    }

    override fun showToast(msg: String) {
        // Both showToast overloads end here and go through QsToast.showLastShort.
        QsToast.showLastShort(this, msg)
    }
}
