/*
 * Adds the red packet to the packet view model's wait queue, then asks RealInteraction to show the
 * packet rain dialog; nothing is queued while the queue LiveData holds null.
 */
package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.RedPacket

internal class PacketRainDialogAction(
    private val redPacket: RedPacket
) : (AppCompatActivity) -> Unit {

    override fun invoke(activity: AppCompatActivity) {
        RealInteraction.packetViewModel.packetWaitQueueLiveData.value?.offer(redPacket)
        RealInteraction.showPacketRainDialog()
    }
}
