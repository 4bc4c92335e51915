package com.sellelor.contact.bean.db

import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import java.io.Serializable

/**
 * The number serves as id, display name and sole phone number, so two instances with the same
 * number share one id.
 */
class UnfamiliarInfo(val number: String = "") : IContact, Serializable {
    override val category: CType
        get() = CType.direct
    override val id: String
        get() = number
    override val displayName: String
        get() = number
    override val phoneNumbers: List<String>
        get() = listOf(number)
}
