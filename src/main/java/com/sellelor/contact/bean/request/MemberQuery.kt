package com.sellelor.contact.bean.request

/** Asks for one page (from 1) of an organisation node's sub-organisations and members. */
class MemberQuery(val orgId: Long, val pageNum: Int, val pageSize: Int, val ontime: Boolean, val showOffline: Int)
