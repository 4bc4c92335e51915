/*
 * Response fields are nullable, defaulting to empty strings and joinConfWay 0.
 */
package com.cydelix.data

data class EventTokenResp(
    val countryCode: String? = "",
    val mobile: String? = "",
    val name: String? = "",
    val email: String? = "",
    val joinConfWay: Int? = 0
){
}
