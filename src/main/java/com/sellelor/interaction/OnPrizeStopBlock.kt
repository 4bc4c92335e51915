/*
 * Shows a finished prize draw's outcome to the local user. The prize start dialog is dismissed
 * first. The user then gets a lose toast, or, if their temp user id is among the winners, a
 * non-cancelable congratulation dialog asking them to contact the host, and a prize statistic is
 * recorded.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.PrizeResult
import com.sellelor.interaction.statistic.StatisticEnum
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.ResultDialog
import com.sellelor.interaction.ui.dialog.prize.PrizeStartDialog
import com.sellelor.interaction.R

internal class OnPrizeStopBlock(private val prizeResult: PrizeResult): (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) {
        PrizeStartDialog.instance?.dismiss()
        // An empty winner list means nobody won, so the lose toast is shown without checking the
        // user.
        if (prizeResult.winners.isEmpty()) {
            IconToast.show(RealInteraction.getContext(), activity.getString(R.string.gnet_prize_lose_msg), 0, R.drawable.gnet_img_answer_error)
            return
        }
        // Matched by tempUserId. When userInfo is null, each winner's id is compared with null.
        val isWinner = prizeResult.winners.any { it.user.tempUserId == RealInteraction.userInfo?.tempUserId }
        if (isWinner) {
            ResultDialog.Builder()
                .setImageResource(R.drawable.gnet_img_congratulations)
                .setTitleMain(activity.getString(R.string.gnet_prize_win_title))
                .setTitleSecondary(activity.getString(R.string.gnet_prize_win_msg, prizeResult.prizeTitle))
                .needContactHost(true)
                .setActionText(activity.getString(R.string.gnet_contact_host))
                .build()
                .apply {
                    show(activity.supportFragmentManager, ResultDialog::class.java.simpleName)
                    // Set right after show, so back press and outside touches cannot close the
                    // dialog.
                    isCancelable = false
                }
            RealInteraction.statistic(StatisticEnum.PRIZE_NUM)
        } else {
            IconToast.show(activity, activity.getString(R.string.gnet_prize_lose_msg), 0, R.drawable.gnet_img_answer_error)
        }
    }
}
