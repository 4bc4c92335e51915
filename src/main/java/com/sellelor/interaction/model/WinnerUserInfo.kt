/*
 * Pairs a winning user with a prize delivery address, phone and name.
 */
package com.sellelor.interaction.model

data class WinnerUserInfo (
    val user: UserInfo,
    val priAddress: String = "",
    val priPhone: String = "",
    val priName: String = "",
)
