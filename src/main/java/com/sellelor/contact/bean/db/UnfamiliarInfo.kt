/*
 * Wraps a bare phone number as an IContact in the direct category, using that number as its id,
 * its display name and its only phone number.
 */
package com.sellelor.contact.bean.db

import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import java.io.Serializable

class UnfamiliarInfo(val number: String = "") : IContact, Serializable {
    override fun getCategory(): CType = CType.direct

    override fun getId(): String = number

    override fun getDisplayName(): String = number

    override fun getPhoneNumbers(): List<String> = listOf(number)
}
