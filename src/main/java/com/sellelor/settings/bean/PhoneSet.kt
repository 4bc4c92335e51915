/*
 * Bundles nine phone-related Status values into one Serializable data class, so they can be passed
 * along together.
 */
package com.sellelor.settings.bean

import java.io.Serializable

data class PhoneSet(
    val call_forward: Status,
    val callfwd_timer: Status,
    val dnd: Status,
    val forward_num: Status,
    val operator: Status,
    val phone: Status,
    val rec_autodel: Status,
    val rec_permission: Status,
    val rec_rt: Status,
) : Serializable {
}
