package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.model.PrizeResult

/**
 * Prize dialogs on the interaction target: the draw started, and its result for this user.
 */
internal object PrizeHelper {

    fun showPrizeStartDialog(activity: AppCompatActivity, prize: PrizeInfo) {
        ShowPrizeStartDialogBlock(prize).invoke(activity)
    }

    fun showPrizeResult(activity: AppCompatActivity, result: PrizeResult) {
        OnPrizeStopBlock(result).invoke(activity)
    }
}
