/*
 * Shows the red packet list dialog. Any instance already showing is dismissed first, so the dialog
 * taken from RealInteraction replaces it.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.redpacket.RedPacketListDialogFragment

internal object SinglePacketDialogAction : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        RedPacketListDialogFragment.instance?.dismiss()
        RealInteraction.getPacketListDialog().show(
            activity.supportFragmentManager,
            RedPacketListDialogFragment::class.java.simpleName
        )
    }
}
