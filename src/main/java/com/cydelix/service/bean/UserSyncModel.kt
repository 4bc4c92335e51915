/*
 * Immutable sync payload holding user, top and optional manual-sort id lists, defaulting the last
 * to null, plus sender and flags.
 */
package com.cydelix.service.bean

data class UserSyncModel(
        val userlist: List<UserId>,
        val toplist: List<UserId>,
        val manualsortlist: List<UserId>? = null,
        val force: Boolean,
        val sender: Sender,
        val isEnableMeetingTag: Boolean
)
