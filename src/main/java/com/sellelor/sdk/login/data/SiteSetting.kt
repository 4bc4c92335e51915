package com.sellelor.sdk.login.data

/**
 * 用户参加的团队是否需要录制设置等信息
 *
 * @property autoRecord        是否团队录制 0：不录制 1：录制
 * @property showContacts      管理员后台未分配任何联系人情况下，客户端通讯录是否显示全员 0：不显示 1：显示
 */
data class SiteSetting(
    val autoRecord: Int?,
    val showContacts: Int?
)
