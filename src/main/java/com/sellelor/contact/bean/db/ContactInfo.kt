/*
 * Holds one enterprise contact that acts both as an IContact entry and as a multi-type adapter
 * item. Its category is always corporate, its display name is remark, and its id is userId as
 * text. Organisation membership is kept in orgs, and the nested OrgListJson turns that list into a
 * Gson JSON array and back. PbxInfo groups account, host, port, password and timeout values.
 */
package com.sellelor.contact.bean.db

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable
import java.util.ArrayList

/**
 * 描述：联系人对象
 *
 */
class ContactInfo(val userId: Long): IContact, MultiItemEntity, Serializable {

    var parentId: Long? = null

    /**
     * 真实名
     */
    var name: String? = null

    /**
     * 用户等级
     */
    var rank: Int? = null

    /**
     * 昵称
     */
    var nickname: String? = null

    /**
     * 头像
     */
    var avatar = ""

    /**
     * 简称
     */
    var shortName = ""

    /**
     * 显示用名称
     */
    var remark = ""

    /**
     * 邮箱
     */
    var email = ""

    /**
     * 部门
     */
    var department = ""

    /**
     * 职务
     */
    var position = ""

    /**
     * 职位
     */
    var job = ""

    /**
     * 移动电话号码
     */
    var mobile = ""

    /**
     * 电话
     */
    var phone = ""

    /**
     * 传真号码
     */
    var fax = ""

    /**
     * 分机号码
     */
    var extension = ""

    var pbxInfo: PbxInfo? = null

    var orgs: List<Org>? = null

    var invalidation = 0

    /**
     * 拼音
     */
    var pinyin: String = ""

    var sortOrder = 0L

    private var picked: Boolean = false

    /**
     * Joins name and each org name with "/", so name Li with orgs Sales and East gives
     * "Li/Sales/East". A null name starts from an empty string, so the result then begins with
     * "/".
     */
    fun getOrgPath(): String {
        val buffer = StringBuffer(name ?: "")
        orgs?.forEach {
            buffer.append("/").append(it.name)
        }
        return buffer.toString()
    }

    override fun getOrderValue(): Long {
        return sortOrder
    }

    /**
     * Returns null no matter what mobile and phone hold.
     */
    override fun getPhoneNumbers(): List<String>? {
        return null
    }

    override fun getType2(): CType {
        return CType.corporate
    }

    override fun getCategory(): CType {
        return getType2()
    }

    override fun setPicked(picked: Boolean) {
        this.picked = picked
    }

    fun setPickedValue(picked: Boolean) {
        this.picked = picked
    }

    override fun isPicked() = this.picked

    override fun getAvatarUrl(): String {
        return avatar
    }

    override fun getDisplayName(): String {
        return remark
    }

    override fun getId(): String {
        return userId.toString()
    }

    /**
     * Item type 0 when userId is -1 and 1 otherwise, so the adapter can choose a layout per type.
     */
    override fun getItemType(): Int {
        return if (userId != -1L) {
            1
        } else {
            0
        }
    }
    //key = user_id + phone_num
    fun getUniqueKey(): String {
        return userId.toString() + "-" + mobile
    }

    override fun isGroup(): Boolean {
        return false
    }

    override fun toString(): String {
        return "ContactInfo(user_id=$userId, display_name='$remark', invalidation=$invalidation, picked=$picked)"
    }

    companion object

    class PbxInfo(
        var account: String? = null,
        var port: Int? = null,
        var host: String? = null,
        var password: String? = null,
        var timeout: Int? = null
    ): Serializable

    class Org(
        val name: String? = null
    ): Serializable

    class OrgListJson {

        fun toJson2(list: List<Org>): String {
            val gson = Gson()
            return gson.toJson(list)
        }

        fun fromJson2(json: String): ArrayList<Org> {
            // The TypeToken keeps the ArrayList<Org> element type, so Gson builds Org objects
            // rather than generic maps.
            val orgListType = object : TypeToken<ArrayList<Org>>() {}.type
            val gson = Gson()
            return gson.fromJson<ArrayList<Org>>(json, orgListType)
        }
    }
}
