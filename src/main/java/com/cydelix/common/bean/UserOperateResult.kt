package com.cydelix.common.bean

/**
 * @param  username 用户昵称
 */
data class UserOperateResult(val type: Int, val username: String)
