package com.sellelor.interaction

import androidx.appcompat.app.AppCompatActivity
import com.sellelor.interaction.model.RedPacket

/**
 * Red packet dialogs on the interaction target: a single packet (its list) and packet rain.
 */
internal object RedPacketHelper {

    fun handlePrivateChatRedPacket(activity: AppCompatActivity) {
        SinglePacketDialogAction.invoke(activity)
    }

    fun showRedPacketDialog(activity: AppCompatActivity, packet: RedPacket) {
        PacketRainDialogAction(packet).invoke(activity)
    }
}
