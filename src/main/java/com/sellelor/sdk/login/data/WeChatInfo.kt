/*
 * Holds three nullable, mutable string fields with snake_case names.
 */
package com.sellelor.sdk.login.data

data class WeChatInfo (
        var relation_id: String?,
        var third_id: String?,
        var third_name: String?
)
