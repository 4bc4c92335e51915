/*
 * Activity action that creates a prize start dialog for the stored prize id. It shows the dialog
 * in the activity's fragment manager, tagged with the dialog class name.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.ui.dialog.prize.PrizeStartDialog

class ShowPrizeStartDialogBlock(private val prizeInfo: PrizeInfo): (AppCompatActivity) -> Unit {
    override fun invoke(it: AppCompatActivity) {
        PrizeStartDialog.newInstance(prizeInfo.prizeId)
            .show(it.supportFragmentManager, PrizeStartDialog::class.java.simpleName)
    }
}
