package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.SurveyInfo

/**
 * Vote dialogs on the interaction target: the vote started, and it ended.
 */
internal object VoteHelper {

    fun showVoteDialog(activity: AppCompatActivity, surveyInfo: SurveyInfo) {
        VoteDialogAction(surveyInfo).invoke(activity)
    }

    /** Ends the vote last published in voteInfoLiveData (VoteDialogAction publishes it), then runs block. */
    fun showStopVoteDialog(activity: AppCompatActivity, block: () -> Unit) {
        RealInteraction.interactionViewModel.voteInfoLiveData.value?.let {
            StopVoteDialogAction(it).invoke(activity)
        }
        block()
    }
}
