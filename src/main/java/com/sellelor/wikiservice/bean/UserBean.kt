/*
 * Holds a selected user's id, plus a nullable name and avatar.
 */
package com.sellelor.wikiservice.bean

data class UserBean(
    var id: Long,
    var name: String?,
    var avatar: String?
)
