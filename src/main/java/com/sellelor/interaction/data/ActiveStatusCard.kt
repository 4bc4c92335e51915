/*
 * Groups status-tagged surveys, votes, sign-ins and prize draws; any list may be null, and survey
 * and vote share the SurveyInfo payload type.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.model.SignInfo
import com.sellelor.interaction.model.SurveyInfo

data class ActiveStatusCard(
    val survey: List<ActiveStatus<SurveyInfo>>?,
    val vote: List<ActiveStatus<SurveyInfo>>?,
    val sign: List<ActiveStatus<SignInfo>>?,
    val prize: List<ActiveStatus<PrizeInfo>>?,
)
