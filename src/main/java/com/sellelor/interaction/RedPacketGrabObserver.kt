/*
 * Handles the result of a red packet grab as a one-shot LiveData observer. It hides the loading
 * dialog and looks for a child order addressed to the current user. Depending on what it finds, it
 * marks the packet as opened or failed, shows the red packet dialog and reports the status. After
 * the first non-null response it unregisters itself from the view model.
 */
package com.sellelor.interaction

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.sellelor.common.baselib.ui.DialogHelper
import com.sellelor.interaction.data.GrabPacketRsp
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.vm.RedPacketViewModel

class RedPacketGrabObserver(
    private val activity: Activity,
    private val redPacket: RedPacket,
    private val viewModel: RedPacketViewModel
) : Observer<GrabPacketRsp?> {

    override fun onChanged(rsp: GrabPacketRsp?) {
        // The loading dialog is hidden on every update, including a null response.
        activity.let { DialogHelper.hideLoading((it as AppCompatActivity).supportFragmentManager) }
        rsp?.run {
            // A matching child order leads to the success branch, which passes the child order's
            // number, amount and QR code URL (empty when null) to the status update.
            val order = childOrders.find { it.receiverTempId == RealInteraction.userInfo?.tempUserId }
            if (order != null) {
                redPacket.isOpen = true
                redPacket.isReceived = false
                redPacket.isFail = false
                RealInteraction.showRedPacketDialog(redPacket)

                RealInteraction.updateRedPacketStatus(
                    orderNo,
                    true,
                    false,
                    false,
                    order.childOrderNo,
                    order.amount,
                    order.qrCodeUrl ?: ""
                )
            } else if (orderNo == "") {
                redPacket.isOpen = true
                redPacket.isReceived = false
                redPacket.isFail = true
                RealInteraction.showRedPacketDialog(redPacket)

                RealInteraction.updateRedPacketStatus(
                    redPacket.orderNo,
                    true,
                    false,
                    true
                )
            }

            // This runs for every non-null response, whichever branch was taken, while a null
            // response leaves the observer registered.
            viewModel.grabPacketLiveData.removeObserver(this@RedPacketGrabObserver)
        }
    }
}
