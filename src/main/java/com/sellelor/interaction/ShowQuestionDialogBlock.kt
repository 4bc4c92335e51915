/*
 * Deferred action that passes the stored survey info to RealInteraction.showQuestionDialog when
 * invoked.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.SurveyInfo

class ShowQuestionDialogBlock(private val surveyInfo: SurveyInfo): ()-> Unit {
    override fun invoke() {
        RealInteraction.showQuestionDialog(surveyInfo)
    }
}
