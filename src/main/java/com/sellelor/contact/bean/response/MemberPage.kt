package com.sellelor.contact.bean.response

import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.db.OrgInfo

/** One page of an organisation node's children: its sub-organisations first, then its members. */
class MemberPage(val orgs: List<OrgInfo>?, val users: List<ContactInfo>?) {

    val infos: List<IContact>
        get() = orgs.orEmpty() + users.orEmpty()
}
