/*
 * Identifies a conference by two string ids, temporary and regular, plus the user.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class CurrentInteractionReq(
    val tempConfId: String,
    val conferenceId: String,
    val userInfo: UserInfo
)
