/*
 * Deferred action that passes the stored survey info to RealInteraction.showVoteDialog when
 * invoked.
 */
package com.sellelor.interaction

import com.sellelor.interaction.model.SurveyInfo

class ShowVoteDialogBlock(private val surveyInfo: SurveyInfo): ()-> Unit {
    override fun invoke() {
        RealInteraction.showVoteDialog(surveyInfo)
    }
}
