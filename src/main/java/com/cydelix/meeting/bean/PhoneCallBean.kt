/*
 * Serializable phone and name pair, so lists fit in Intent extras.
 */
package com.cydelix.meeting.bean

import java.io.Serializable

data class PhoneCallBean(
    val phone: String,
    val name: String,
) : Serializable
