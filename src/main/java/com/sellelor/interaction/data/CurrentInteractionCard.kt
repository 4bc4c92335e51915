/*
 * Holds the current surveys, votes, sign-ins and prize draws as plain lists, without ActiveStatus
 * wrappers; any list may be null.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.model.SignInfo
import com.sellelor.interaction.model.SurveyInfo

data class CurrentInteractionCard(
    val survey: List<SurveyInfo>?,
    val vote: List<SurveyInfo>?,
    val sign: List<SignInfo>?,
    val prize: List<PrizeInfo>?,
)
