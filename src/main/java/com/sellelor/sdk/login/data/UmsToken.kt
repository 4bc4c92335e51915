package com.sellelor.sdk.login.data

/**
 * @property umsUserId ums 帐号ID
 * @property token ums 用户 token
 */
data class UmsToken(
    var umsUserId: Int,
    var token: String
)
