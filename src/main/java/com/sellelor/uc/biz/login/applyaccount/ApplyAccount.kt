/*
 * One saved account application; timestamp defaults to creation time and orders entries.
 */
package com.sellelor.uc.biz.login.applyaccount

import androidx.annotation.Keep

@Keep
data class ApplyAccount(
    val name: String = "",
    val phone: String = "",
    val email: String = "",
    var timestamp: Long = System.currentTimeMillis()
)
