/*
 * Keeps each user's history of meeting invitees in DataStore as URL-encoded Gson JSON, under a key
 * made from umsUserId and INVITEE_HISTORY. Each public update reads the whole list through
 * getInviteHistory, merges into it with addOrReplace, then writes it back and tells the callbacks
 * through notifyStorageChanged. addToInviteeHistory adds unknown invitees. notifyInviteeChanged
 * and notifyInviteeJoined only replace entries already in the history and write nothing when none
 * match. setUmsUserId should come first, since the key depends on it.
 */
package com.cydelix.service.util

import android.text.TextUtils
import com.sellelor.common.utils.store.DataStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydelix.common.utils.PhoneNumberUtils
import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArrayList

object UserInviteStorage {

    private const val INVITEE_HISTORY = "invitee_history"

    /**
     * Stays 0 until setUmsUserId, so earlier calls read and write the key "0_invitee_history".
     */
    private var umsUserId = 0L

    private val storageCallbackList = CopyOnWriteArrayList<InviteStorageCallback>()

    /**
     * Returns whether toList changed: true if a match was replaced, or if force appended a new
     * item. Without force, an unmatched item leaves the list unchanged and gives false.
     */
    private fun addOrReplace(
        newItem: MeetingInviteeInfoResp.MeetingInvitee,
        toList: MutableList<MeetingInviteeInfoResp.MeetingInvitee>,
        force:Boolean = false
    ):Boolean{
        var changed:Boolean = force
        // The list holds a copy, so later edits to the caller's object do not reach stored
        // history.
        val item = inviteCopy(newItem)
        val index = findHistoryInvite(item, toList)
        if(index==-1){
            //是否强制添加
            if(force) toList.add(item)
        }else{
            toList[index] = item
            changed = true
        }
        return changed
    }

    /**
     * Gives the index of the first entry matching by userIdPar (only when positive), by non-empty
     * email, or by mobile after removeCountryCode with a non-empty stored value, else -1. For
     * example, an invitee with userIdPar 0 can still match on email.
     */
    private fun findHistoryInvite(
        inviteeInfo: MeetingInviteeInfoResp.MeetingInvitee,
        list: List<MeetingInviteeInfoResp.MeetingInvitee>
    ) = list.withIndex().find {
        (inviteeInfo.userIdPar > 0L && inviteeInfo.userIdPar == it.value.userIdPar)
                || (!TextUtils.isEmpty(inviteeInfo.email) && TextUtils.equals(inviteeInfo.email, it.value.email))
                || run item@{
            val old = PhoneNumberUtils.removeCountryCode(it.value.mobile)
            val new = PhoneNumberUtils.removeCountryCode(inviteeInfo.mobile)
            // The labelled lambda lets return@item yield the mobile check as the third condition's
            // value.
            return@item !TextUtils.isEmpty(old) && TextUtils.equals(old, new)
        }
    }?.index ?: -1

    private fun inviteCopy(inviteeInfo: MeetingInviteeInfoResp.MeetingInvitee):MeetingInviteeInfoResp.MeetingInvitee{
        val info = MeetingInviteeInfoResp.MeetingInvitee()
        info.email = inviteeInfo.email
        info.mobile = inviteeInfo.mobile
        info.name = inviteeInfo.name
        info.userIdPar = inviteeInfo.userIdPar
        info.department = inviteeInfo.department
        info.imagePath = inviteeInfo.imagePath
        info.inviteTime = inviteeInfo.inviteTime
        info.joinTime = inviteeInfo.joinTime
        return info
    }

    private fun notifyStorageChanged(list: List<MeetingInviteeInfoResp.MeetingInvitee>){
        // Encoded the same way getInviteHistory decodes: JSON first, then URL encoding.
        val json = URLEncoder.encode(Gson().toJson(list), Charsets.UTF_8.name())
        DataStore.put("${umsUserId}_$INVITEE_HISTORY", json)
        storageCallbackList.forEach {
            // Callbacks get the same list that was just written.
            it.onInviteStorageChanged(list)
        }
    }

    fun addStorageCallback(callback:InviteStorageCallback){
        if(!storageCallbackList.contains(callback)){
            storageCallbackList.add(callback)
        }
    }

    fun addToInviteeHistory(invitee: MeetingInviteeInfoResp.MeetingInvitee){
        val toList = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
        toList.addAll(getInviteHistory())
        addOrReplace(invitee, toList, true)
        notifyStorageChanged(toList)
    }

    fun getInviteHistory():List<MeetingInviteeInfoResp.MeetingInvitee>{
        val toList = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
        // The "[]" default makes the first read for a user an empty list.
        val json = DataStore.get("${umsUserId}_$INVITEE_HISTORY", "[]")
        val historyList = URLDecoder.decode(json, Charsets.UTF_8.name()).run {
            Gson().fromJson<List<MeetingInviteeInfoResp.MeetingInvitee>>(this, object:TypeToken<List<MeetingInviteeInfoResp.MeetingInvitee>>(){}.type)
        }
        // Copied into a new mutable list, so callers can edit the result without touching storage.
        toList.addAll(historyList)
        return toList
    }

    fun notifyInviteeChanged(user: MeetingInviteeInfoResp.MeetingInvitee){
        val toList = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
        toList.addAll(getInviteHistory())
        // Without force, an invitee not already in history is ignored and nothing is written.
        val changed = addOrReplace(user, toList)
        if(changed){
            notifyStorageChanged(toList)
        }
    }

    fun notifyInviteeJoined(users: List<MeetingInviteeInfoResp.MeetingInvitee>){
        val toList = mutableListOf<MeetingInviteeInfoResp.MeetingInvitee>()
        toList.addAll(getInviteHistory())
        var changed = false
        users.forEach {
            // All matches in the batch go into one write, made only if at least one entry was
            // replaced.
            if(addOrReplace(it, toList)){
                changed = true
            }
        }
        if(changed) {
            notifyStorageChanged(toList)
        }
    }

    fun removeStorageCallback(callback:InviteStorageCallback){
        storageCallbackList.remove(callback)
    }

    fun setUmsUserId(umsUserId: Long){
        // Changes which key all later reads and writes use.
        this.umsUserId = umsUserId
    }

    interface InviteStorageCallback{
        fun onInviteStorageChanged(inviteeList: List<MeetingInviteeInfoResp.MeetingInvitee>){}
    }

}
