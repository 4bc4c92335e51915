/*
 * Holds one attendee's contact and account details as an immutable, Serializable record, so
 * instances can be passed where Java serialization is required.
 */
package com.sellelor.sdk.bean

import java.io.Serializable

data class Attend(
    val cityCode: String,
    val companyName: String,
    val contactId: String,
    val countryCode: String,
    val displayName: String,
    val mobileNumber: String,
    val officePhone: String,
    val orgName: String,
    val phoneEmail: String,
    val phoneName: String,
    val productStatus: Int,
    val status: String,
    val user: String,
    val userType: Int
) : Serializable
