/*
 * Shows the question dialog for a survey, like QuestionDialogAction but without recording an
 * interaction change. It publishes the survey as vote info, dismisses any open question dialog and
 * shows a fresh one.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment

internal class QuestionRankResumeAction(
    private val surveyInfo: SurveyInfo
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        RealInteraction.interactionViewModel.voteInfoLiveData.value = surveyInfo
        InteractionVoteDialogFragment.questionInstance?.dismiss()
        RealInteraction.getQuestionDialog().show(
            activity.supportFragmentManager,
            InteractionVoteDialogFragment::class.java.simpleName
        )
    }
}
