package com.sellelor.contact.bean.request

/** Asks for the user ids of every member under an organisation node. */
class GroupMembersRequest(val orgId: Long)
