/*
 * Implements the SDK contacts interface on top of the contact module. It converts between
 * `MeetingInvitee` and `ContactInfo`, keeps the picked invitees in `selected`, and mirrors that
 * list into any bound `SearchView`. `bindSearchView` builds a search view whose searches go to the
 * host's `onQuery` and `onSearch`. Its add and remove events pass through `addInvitee` and
 * `removeInvite` before the host is told. Remote lookups run in `MainScope` coroutines and fall
 * back to defaults when the call fails. `initAfterLogin` does its work only after
 * `SdkProxyManager.login` has stored the login info.
 */
package com.sellelor.onemeeting.proxy

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.sellelor.contact.ContactManager
import com.sellelor.onemeeting.SdkProxyManager
import com.sellelor.contact.api.ContactRemoteService
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.SearchRequest
import com.sellelor.contact.ui.ContactActivity
import com.sellelor.contact.view.search.SearchProxy
import com.sellelor.contact.view.search.SearchView
import com.cydelix.modules.contacts.IContactsProxy
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp.MeetingInvitee
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ContactsProxy : IContactsProxy<ContactInfo> {

    /** The invitees picked so far. */
    private val selected = mutableListOf<MeetingInvitee>()

    /**
     * Set only between `bindSearchView` and `unBindSearchView`; while they are null, list changes
     * update no view.
     */
    private var searchView: SearchView? = null
    private var searchContainer: FrameLayout? = null

    override fun updateMaxLimit(max: Int) {
        ContactManager.setMaxLimit(max)
    }

    /** Looks the mobile number up in the contact service; an unknown number becomes an invitee of its own. */
    override fun matchUserByMobile(mobile: String, areaCode: String, callback: (MeetingInvitee) -> Unit) {
        // A failed request is caught by `runCatching` and treated as no match. For example, if
        // "123" is not in the results, the callback gets an invitee whose mobile and name are both
        // "123".
        MainScope().launch {
            val found = runCatching {
                ContactRemoteService.instance().searchContacts(SearchRequest(mobile)).data?.list
            }.getOrNull()?.firstOrNull { it.mobile == mobile }
            callback(found?.let { convertToMeetingInvitee(it) } ?: MeetingInvitee().apply {
                this.mobile = mobile
                name = mobile
            })
        }
    }

    override fun addInvitee(invitee: MeetingInvitee, callback: () -> Unit) {
        // A duplicate key leaves the list unchanged, but the view is still refreshed and the
        // callback still runs.
        if (selected.none { it.getKey() == invitee.getKey() }) {
            selected.add(invitee)
        }
        searchView?.updateData(selected.mapNotNull { convertToContact(it) }.toMutableList())
        callback()
    }

    override fun removeInvite(invitee: MeetingInvitee, callback: () -> Unit) {
        // Removes every entry with the same key; an absent invitee changes nothing.
        selected.removeAll { it.getKey() == invitee.getKey() }
        searchView?.updateData(selected.mapNotNull { convertToContact(it) }.toMutableList())
        callback()
    }

    /** The contact service recommends no one, so the list is empty. */
    override fun getRecommendList(callback: (MutableList<MeetingInvitee>) -> Unit) {
        callback(mutableListOf())
    }

    override fun bindSearchView(
        activity: Activity, container: FrameLayout, recyclerView: RecyclerView,
        onSelected: (MutableList<MeetingInvitee>, MeetingInvitee) -> Unit,
        onUnselected: (MutableList<MeetingInvitee>, MeetingInvitee) -> Unit,
        onQuery: (query: String) -> Boolean,
        onSearch: (query: String) -> MutableList<MeetingInvitee>
    ) {
        // Unbinding first removes any earlier view from its container, so a repeated bind leaves
        // only one view.
        unBindSearchView()
        val view = SearchView(activity)
        view.addSearchProxy(object : SearchProxy {
            override fun search(key: String): List<ContactInfo> {
                // A true result from `onQuery` means the host took the query, so the search view
                // shows no results.
                if (onQuery(key)) return emptyList()
                return onSearch(key).mapNotNull { convertToContact(it) }
            }

            override fun isDisabled(mobile: String): Boolean = false
        })
        view.setOnDelListener(object : SearchView.OnDelListener {
            override fun onItemAdded(position: Int, info: ContactInfo) {
                val invitee = convertToMeetingInvitee(info) ?: return
                addInvitee(invitee)
                onSelected(selected, invitee)
                view.updateData(selected.mapNotNull { convertToContact(it) }.toMutableList())
            }

            override fun onItemRemoved(position: Int, info: ContactInfo) {
                val invitee = convertToMeetingInvitee(info) ?: return
                removeInvite(invitee)
                onUnselected(selected, invitee)
                view.updateData(selected.mapNotNull { convertToContact(it) }.toMutableList())
            }
        })
        view.bindSearchResultView(recyclerView)
        container.addView(view)
        searchView = view
        searchContainer = container
    }

    override fun unBindSearchView() {
        // The view is removed only from the container it was added to in `bindSearchView`.
        searchView?.let { searchContainer?.removeView(it) }
        searchView = null
        searchContainer = null
    }

    override fun getSelectedData(): MutableList<MeetingInvitee> = selected

    override fun getAvatarPath(id: Long, callback: (String) -> Unit) {
        MainScope().launch {
            // Searches by the id as text and keeps only an exact `userId` match. A failed call or
            // no match gives an empty path.
            val contacts = runCatching { ContactRemoteService.instance().searchContacts(SearchRequest(id.toString())).data?.list }
                .getOrNull()
            callback(contacts?.firstOrNull { it.userId == id }?.avatar ?: "")
        }
    }

    override fun getAvatarPath(path: String, callback: (String) -> Unit) {
        callback(path)
    }

    override fun convertToContact(invitee: MeetingInvitee): ContactInfo? {
        // A `userIdPar` of zero or less becomes 0, and null text fields become empty strings.
        return ContactInfo(if (invitee.userIdPar > 0) invitee.userIdPar else 0L).apply {
            remark = invitee.disPlayName() ?: ""
            name = invitee.name
            mobile = invitee.mobile ?: ""
            email = invitee.email ?: ""
            department = invitee.department ?: ""
            avatar = invitee.imagePath ?: ""
        }
    }

    /**
     * Never returns null here, so `mapNotNull` callers drop no items in this class.
     */
    override fun convertToMeetingInvitee(contact: ContactInfo): MeetingInvitee? {
        return MeetingInvitee().apply {
            userIdPar = contact.userId
            name = contact.getDisplayName()
            mobile = contact.mobile
            email = contact.email
            department = contact.department
            imagePath = contact.avatar
        }
    }

    /** Opens the contact picker; the picked contacts come back as invitees. */
    override fun openContacts(
        context: Context, userIdsSelected: LongArray, mobilesSelected: Array<String>?,
        callback: (MutableList<MeetingInvitee>) -> Unit
    ) {
        // A null `mobilesSelected` is passed to the picker as an empty array.
        ContactActivity.start(context, userIdsSelected, mobilesSelected ?: arrayOf()) { picked ->
            callback(picked.mapNotNull { convertToMeetingInvitee(it) }.toMutableList())
        }
    }

    /** Points the contact module at the signed-in user and the cluster they signed in at (the id is text, "null" for none). */
    override fun initAfterLogin(context: Context) {
        // Returns without initializing when there is no login info, when the user id is not
        // numeric, or when `extra` is null. Otherwise `ContactManager` gets `extra` with a
        // trailing "/" appended.
        val login = SdkProxyManager.loginInfo ?: return
        ContactManager.init(context, login.getUserId().toLongOrNull() ?: return, "${login.extra ?: return}/")
    }

    override fun logout() {
        // Drops the bound view and clears the picked invitees, so a later session starts with an
        // empty selection.
        unBindSearchView()
        selected.clear()
    }
}
