package com.sellelor.contact.bean.request

/** Asks for the contacts with these user ids. */
class MemberListRequest(val userIds: List<Long>)
