/*
 * Declares what a pluggable contacts implementation must provide: invitee lookup by mobile and
 * area code, adding and removing selections, recommendations, a search view bound to an activity,
 * avatar paths, conversion between its own contact type T and meeting invitees, and a picker
 * screen. Most results arrive through callbacks; the selection and the conversions are returned
 * directly.
 */
package com.cydelix.modules.contacts

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cydelix.net.http.resp.bean.MeetingInviteeInfoResp

/**
 * 通讯录模块接口
 */
interface IContactsProxy<T> {

    fun updateMaxLimit(max: Int)

    /**
     * 匹配用户、添加、删除联系人
     */
    fun matchUserByMobile(mobile: String, areaCode:String, callback: (MeetingInviteeInfoResp.MeetingInvitee) -> Unit)

    /**
     * The callback defaults to a no-op, so callers may omit it; the same holds for removeInvite.
     */
    fun addInvitee(invitee: MeetingInviteeInfoResp.MeetingInvitee, callback: () -> Unit = {})

    fun removeInvite(invitee: MeetingInviteeInfoResp.MeetingInvitee, callback: () -> Unit = {})

    /**
     * 获取推荐好友
     */
    fun getRecommendList(callback: (MutableList<MeetingInviteeInfoResp.MeetingInvitee>) -> Unit)

    /**
     * Toolbar上的搜索查，keyword可能数字、名字
     */
    fun bindSearchView(activity: Activity, container: FrameLayout, recyclerView: RecyclerView,
                       onSelected: (MutableList<MeetingInviteeInfoResp.MeetingInvitee>,
                                    MeetingInviteeInfoResp.MeetingInvitee) -> Unit,
                       onUnselected: (MutableList<MeetingInviteeInfoResp.MeetingInvitee>,
                                      MeetingInviteeInfoResp.MeetingInvitee) -> Unit,
                       onQuery: (query: String) -> Boolean,
                       onSearch: (query: String) -> MutableList<MeetingInviteeInfoResp.MeetingInvitee>)

    /**
     * 解绑
     */
    fun unBindSearchView()

    /**
     * Returns the current selection synchronously, unlike the callback-based lookups.
     */
    fun getSelectedData(): MutableList<MeetingInviteeInfoResp.MeetingInvitee>

    /**
     * Two overloads resolve an avatar, one by numeric id and one by path; either result arrives
     * through the callback as a string.
     */
    fun getAvatarPath(id: Long, callback: (String) -> Unit)

    fun getAvatarPath(path: String, callback: (String) -> Unit)


    /**
     * Both conversions return nullable values, so an item may have no counterpart in the other
     * type.
     */
    fun convertToContact(invitee:MeetingInviteeInfoResp.MeetingInvitee):T?
    fun convertToMeetingInvitee(contact:T):MeetingInviteeInfoResp.MeetingInvitee?


    /**
     * 打开原联系人选择页面（联系人、号码）
     */
    fun openContacts(context:Context, userIdsSelected: LongArray,
                     mobilesSelected: Array<String>?,
                     callback: (MutableList<MeetingInviteeInfoResp.MeetingInvitee>) -> Unit)

    /**
     * 登录成功后初始化
     */
    fun initAfterLogin(context: Context)

    /**
     * 退出 Sdk
     */
    fun logout()
}
