/*
 * Immutable request value pairing a survey id with a UserInfo.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class StopSurveyReq(val surveyId: Long, val userInfo: UserInfo)
