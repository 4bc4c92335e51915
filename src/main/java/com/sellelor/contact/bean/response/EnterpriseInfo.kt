package com.sellelor.contact.bean.response

/** An organisation node as the contact service describes it: its title and how many contacts it holds. */
class EnterpriseInfo(val title: String?, val memberCount: Int) {

    fun getContactNum(): Int = memberCount
}
