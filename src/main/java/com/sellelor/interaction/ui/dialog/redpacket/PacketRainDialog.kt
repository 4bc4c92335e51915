/*
 * Shows one red packet as a full-screen rain over a portrait or landscape layout, chosen from the
 * current orientation; the packet is taken from the view model's wait queue when the dialog is
 * created. When red packets are enabled, grabbing opens the packet list at once. Otherwise it
 * sends a grab request, and the result, observed in subscribeUI, marks the packet failed or opened
 * and shows the list dialog. Closing dismisses and then shows the next rain dialog if packets
 * remain queued.
 */
package com.sellelor.interaction.ui.dialog.redpacket

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.baselib.ui.DialogHelper
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.GrabPacketReq
import com.sellelor.interaction.data.PacketOrder
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.vm.RedPacketViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PacketRainDialog : TransparentDialogFragment() {

    private lateinit var packetViewModel: RedPacketViewModel

    private lateinit var redPacket: RedPacket

    companion object {
        /**
         * Points at the latest created dialog. onDestroy clears it only while it still points at
         * that dialog, so destroying an older dialog keeps a newer one's reference.
         */
        var instance: PacketRainDialog? = null

        fun newInstance(): PacketRainDialog {
            instance = PacketRainDialog()
            return instance!!
        }
    }

    /**
     * Returns the first child order whose receiverTempId equals the current user's tempUserId, or
     * null for a null list or when nothing matches; for orders A, B, A and user B it returns the B
     * order.
     */
    private fun getValidChildOrder(childOrders: List<PacketOrder>?): PacketOrder? {
        if (childOrders == null) return null
        val orders = ArrayList<PacketOrder>()
        for (item in childOrders) {
            if (item.receiverTempId == RealInteraction.userInfo?.tempUserId) {
                orders.add(item)
            }
        }
        return if (orders.isNotEmpty()) orders[0] else null
    }

    private fun grabPacket() {
        // With red packets enabled no request is sent: the list is reset to hold only this packet
        // and the list dialog opens. Otherwise a loading spinner shows and the result comes back
        // through grabPacketLiveData.
        if (RealInteraction.isRedPacketEnabled()) {
            dismiss()
            packetViewModel.packetListLiveData.value?.clear()
            packetViewModel.packetListLiveData.value?.add(redPacket)
            RealInteraction.getPacketListDialog()
                .show(
                    parentFragmentManager, RedPacketListDialogFragment::class.java.simpleName
                )
        } else {
            DialogHelper.showLoading(childFragmentManager, true)
            // Throws if userInfo is null.
            packetViewModel.grabRedPacket(GrabPacketReq(RealInteraction.userInfo!!, 0, redPacket.orderNo))
        }
    }

    /**
     * Hides the portrait views, shows the landscape ones and binds grab and close on them;
     * initPortraitView does the reverse with the portrait ids.
     */
    private fun initLandView() {
        requireView().findViewById<ConstraintLayout>(R.id.rain_portrait_layout).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.rain_land_layout).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.land_close).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.portrait_close).visibility = View.GONE
        val grabPacket = requireView().findViewById<View>(R.id.land_grab_packet)
        grabPacket.setOnThrottledClickListener {
            grabPacket()
        }
        val close = requireView().findViewById<View>(R.id.land_close)
        close.setOnThrottledClickListener {
            dismiss()
            showPacketRain()
        }
    }

    private fun initPortraitView() {
        requireView().findViewById<ConstraintLayout>(R.id.rain_portrait_layout).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.rain_land_layout).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.land_close).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.portrait_close).visibility = View.VISIBLE
        val grabPacket = requireView().findViewById<View>(R.id.portrait_grab_packet)
        grabPacket.setOnThrottledClickListener {
            grabPacket()
        }
        val close = requireView().findViewById<View>(R.id.portrait_close)
        close.setOnThrottledClickListener {
            dismiss()
            showPacketRain()
        }
    }

    /**
     * Runs on view creation and on each configuration change, binding the listeners again on
     * whichever views become visible.
     */
    private fun initView(config: Configuration) {
        if (isPortrait(config)) {
            initPortraitView()
        } else {
            initLandView()
        }
    }

    private fun isPortrait(config: Configuration): Boolean {
        return config.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Uses a scope that is not tied to this fragment, so it still runs after the dismiss that
     * comes before it. After 100 ms it shows the next dialog only if the queue is non-null and
     * non-empty.
     */
    private fun showPacketRain() {
        MainScope().launch {
            delay(100)
            if (packetViewModel.packetWaitQueueLiveData.value?.isEmpty() == false) {
                RealInteraction.showPacketRainDialog()
            }
        }
    }

    private fun subscribeUI() {
        // Clears any earlier result first. Otherwise the new observer would be handed that
        // leftover value at once and treat it as this packet's outcome.
        packetViewModel.grabPacketLiveData.value = null
        packetViewModel.grabPacketLiveData.observe(this) { data ->
            DialogHelper.hideLoading(childFragmentManager)
            if (data != null) {
                dismiss()
                // An empty order number means a failed grab: the packet is flagged open and
                // failed, and the status update gets empty child order and QR code values.
                if (data.orderNo == "") {
                    RealInteraction.getPacketListDialog().apply {
                        packetViewModel.packetListLiveData.value?.clear()
                        packetViewModel.packetListLiveData.value?.add(redPacket.apply {
                            isOpen = true
                            isReceived = false
                            isFail = true
                        })
                        RealInteraction.updateRedPacketStatus(
                            redPacket.orderNo,
                            true,
                            false,
                            true,
                            "",
                            0,
                            ""
                        )
                    }.show(
                        parentFragmentManager,
                        RedPacketListDialogFragment::class.java.simpleName
                    )
                } else {
                    // On success the status update carries the matching child order number and QR
                    // code URL, or empty strings when no child order belongs to the user.
                    val childOrder = getValidChildOrder(data.childOrders)
                    RealInteraction.getPacketListDialog().apply {
                        packetViewModel.packetListLiveData.value?.clear()
                        packetViewModel.packetListLiveData.value?.add(redPacket.apply {
                            isOpen = true
                            isReceived = false
                            isFail = false
                        })
                        RealInteraction.updateRedPacketStatus(
                            redPacket.orderNo,
                            true,
                            false,
                            false,
                            childOrder?.childOrderNo ?: "",
                            0,
                            getValidChildOrder(data.childOrders)?.qrCodeUrl
                                ?: ""
                        )
                    }.show(
                        parentFragmentManager,
                        RedPacketListDialogFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    override fun dismiss() {
        LogUtil.i("Interaction", "packet rain dialog has dismiss")
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The rain falls over the whole screen, not a card's width
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        initView(newConfig)
    }

    /**
     * Each created dialog consumes one queued packet, and this throws if the queue is null or
     * empty. redPacket must be set before subscribeUI runs, because its observer uses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        packetViewModel = RealInteraction.packetViewModel
        redPacket = packetViewModel.packetWaitQueueLiveData.value!!.poll()!!
        subscribeUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) {
            instance = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        LogUtil.i("Interaction", "packet rain dialog has shown")
        return inflater.inflate(R.layout.gnet_dialog_packet_rain, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first layout comes from the current configuration; later changes arrive through
        // onConfigurationChanged.
        val config = requireContext().resources.configuration
        initView(config)
    }
}
