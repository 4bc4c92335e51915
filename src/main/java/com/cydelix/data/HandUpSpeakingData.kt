/*
 * One participant entry for a hand-up request; contact details optional.
 */
package com.cydelix.data

data class HandUpSpeakingData(val tempUserId: Long, val type: Int, val name: String? = null, val email: String? = null, val mobile: String? = null, val groupName: String? = null)
