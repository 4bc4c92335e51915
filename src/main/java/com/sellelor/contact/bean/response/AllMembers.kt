package com.sellelor.contact.bean.response

/** The user ids of every member under an organisation node. */
class AllMembers(val userIds: List<Long>) {

    fun getMemberIds(): List<Long> = userIds ?: emptyList()
}
