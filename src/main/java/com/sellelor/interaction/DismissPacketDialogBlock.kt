/*
 * Wraps an action so that, when run against an activity, any showing red-packet rain or red-packet
 * list dialog is closed first. In that case both packet queues are emptied, both dialogs are
 * dismissed and a toast is shown; the wrapped block then runs once in either branch.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.redpacket.PacketRainDialog
import com.sellelor.interaction.ui.dialog.redpacket.RedPacketListDialogFragment
import com.sellelor.interaction.R

class DismissPacketDialogBlock(private val block: () -> Unit) : (AppCompatActivity) -> Unit {

    override operator fun invoke(it: AppCompatActivity) {
        // 若弹出红包滚动弹窗，则立即隐藏
        val packetIsShowing = RealInteraction.isDialogShowing(PacketRainDialog.instance)
        val packetListShowing = RealInteraction.isDialogShowing(RedPacketListDialogFragment.instance)
        if (packetIsShowing || packetListShowing) {
            // 清空红包队列
            val packetViewModel = RealInteraction.packetViewModel
            // The ?. calls skip a queue whose LiveData holds null; the lists are emptied in place,
            // so no new value is posted to observers.
            packetViewModel.packetListLiveData.value?.clear()
            packetViewModel.packetWaitQueueLiveData.value?.clear()
            PacketRainDialog.instance?.dismiss()
            RedPacketListDialogFragment.instance?.dismiss()
            // 提示新的互动将开始
            IconToast.show(RealInteraction.getContext(), RealInteraction.getContext()?.getString(R.string.new_interaction_tip), 0, null)
            block()
        } else {
            block()
        }
    }
}
