/*
 * Pairs a survey identifier with a non-null user record.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class RankUserReq(
    val surveyId: Long,
    val userInfo: UserInfo
)
