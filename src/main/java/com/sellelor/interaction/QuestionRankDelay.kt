/*
 * Waits two seconds, then registers a resume observer that shows this survey's question dialog
 * through QuestionRankResumeAction.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.SurveyInfo
import kotlinx.coroutines.delay

internal suspend fun delayQuestionRankDialog(surveyInfo: SurveyInfo) {
    delay(2000L)
    RealInteraction.addInMeetingResumeObserver { QuestionRankResumeAction(surveyInfo).invoke(it) }
}
