package com.cydelix.service.bean

/**
 * desc   :  同步userlist topList req
 */
data class UserListReq(
        val userList: MutableList<GNetUser>,
        val topSet: LinkedHashSet<Long>,
        val manualSortSet: LinkedHashSet<Long>,
        val enableTag: Boolean,
        val autoOrder: Boolean = false
)
