package com.sellelor.contact.bean.response

/**
 * An organisation node as the contact service describes it: its title and how many contacts it holds, its id and
 * name, the ids of its direct members and its sub-organisations.
 */
class EnterpriseInfo(
    val title: String?, val memberCount: Int,
    val orgId: Long, val orgName: String?, val memberIds: List<Long>, val orgs: List<EnterpriseInfo>
) {

    fun getContactNum(): Int = memberCount
}
