/*
 * Immutable contact details of one phone attendee; every field is optional and null by default.
 */
package com.sellelor.sdk.conf.data

data class PhoneAttend(
    val contactId: String? = null,
    val companyName: String? = null,
    val countryCode: String? = null,
    val email: String? = null,
    val name: String? = null,
    val orgName: String? = null,
    val phone: String? = null
)
