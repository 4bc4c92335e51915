/*
 * Shared interface for list entries, both people and groups; most members have defaults, and the
 * default getCategory returns getType2, which is CType.none unless overridden.
 */
package com.sellelor.contact.bean

import java.io.Serializable

interface IContact: Serializable {
    fun getId(): String

    //头像
    fun getAvatarUrl(): String = ""

    fun getDisplayName(): String

    fun setPicked(picked: Boolean) {}

    fun isPicked(): Boolean = false

    fun getPhoneNumbers(): List<String>? = null

    //排序值
    fun getOrderValue(): Long = -1L

    fun getCategory(): CType = getType2()

    //获取分组类型
    fun getType2(): CType = CType.none

    fun isGroup(): Boolean = false
}
