/*
 * Carries only a survey id, which defaults to 0 when omitted.
 */
package com.sellelor.interaction.data

data class StopVoteBody(
        val surveyId: Long = 0
)
