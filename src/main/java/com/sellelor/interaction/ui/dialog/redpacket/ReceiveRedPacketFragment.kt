/*
 * Shows one red packet as a page that moves between a ready state, a QR-code state after a grab, a
 * received state, a failure state and a total-amount state, each built in both a portrait and a
 * landscape subtree of one layout. Grab and detail results arrive through LiveData on the view
 * model taken from RealInteraction, and grab responses are cached in packetGrabMapLiveData by
 * order number, which later decides the view and the QR link. onCreate reads the arguments and
 * registers observers, while onViewCreated and onConfigurationChanged pick a state through
 * initView. Opening the packet calls grabPacket, and showing the QR state starts queryPacket,
 * whose detail response either settles the view or schedules another query on pollScope until
 * onDestroy cancels it.
 */
package com.sellelor.interaction.ui.dialog.redpacket

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.baselib.ui.DialogHelper
import com.sellelor.common.mvvm.ext.Toasts.toast
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.GrabPacketReq
import com.sellelor.interaction.data.PacketDetailReq
import com.sellelor.interaction.data.PacketOrder
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.ui.RedPacketActivity
import com.sellelor.interaction.ui.view.UserAvatarLayout
import com.sellelor.interaction.util.QRCodeUtil
import com.sellelor.interaction.util.dp2px
import com.sellelor.interaction.vm.RedPacketViewModel
import com.sellelor.skin.SkinManager
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import com.sellelor.interaction.R

/**
 * One page per packet; a close button asks packetListener to remove the page at position, so both
 * must be set by the owner before the page is used.
 */
class ReceiveRedPacketFragment : Fragment() {

    /**
     * Stays null until the first onConfigurationChanged; isPortrait then falls back to the current
     * resources configuration.
     */
    private var configuration: Configuration? = null
    /**
     * Deserialized from the arguments in onCreate; its isReceived flag is also changed here when a
     * detail query reports Received.
     */
    private lateinit var redPacket: RedPacket
    /**
     * Index passed to packetListener.remove; setPosition keeps it in the arguments as well, so a
     * recreated fragment reads the updated index in onCreate.
     */
    internal var position: Int = 0
    private lateinit var packetViewModel: RedPacketViewModel
    /**
     * Set when a QR view first starts queryPacket, so showing that view again skips queryPacket
     * there; later queries come only from delayQueryPacket.
     */
    private var isQuerying: Boolean = false
    /**
     * True from grabPacket until a grab response arrives; the shared LiveData can also carry other
     * pages' responses, so an empty orderNo shows the fail view only while this flag is set.
     */
    private var isGrabbing: Boolean = false
    /**
     * Main-thread scope, so delayed queries and the view updates they cause run on the UI thread;
     * onDestroy cancels it and drops any pending delay.
     */
    private val pollScope = MainScope()
    /**
     * Must be assigned through setPacketListener before a close button is tapped, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    internal lateinit var packetListener: RedPacketListAdapter.PacketListener

    /**
     * The view exists only from here, so the first state is chosen now even though the observers
     * were already registered in onCreate.
     */
    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the live configuration here; the configuration field stays null until a change is
        // reported.
        val configuration = requireContext().resources.configuration
        initView(configuration)
    }

    /**
     * Observers are bound to the fragment lifecycle, not the view's, so they can fire while no
     * view exists; the isAdded and view checks below guard that.
     */
    private fun subscribUI() {
        // A null error is skipped; any other value is shown as a toast with its msg.
        packetViewModel.sharedData.observe(this, { error ->
            error ?: return@observe
            toast(error.msg)
        })
        // Clearing the value before observing keeps the observer from being handed a grab response
        // left over from an earlier grab or another page.
        packetViewModel.grabPacketLiveData.value = null
        packetViewModel.grabPacketLiveData.observe(this, {
            // Runs for every emission, including null, to close the loading dialog that grabPacket
            // opened.
            DialogHelper.hideLoading(childFragmentManager)
            if (it == null) return@observe
            // An empty orderNo counts as a failed grab; only the page that is waiting on its own
            // grab and still has a view switches to the fail view.
            if (it.orderNo == "") {
                if (isGrabbing && view != null) {
                    isGrabbing = false
                    setFailView()
                }
                return@observe
            }
            // The LiveData is shared across pages, so responses for other packets are dropped
            // here.
            if (it.orderNo != redPacket.orderNo) return@observe
            isGrabbing = false
            // Cached before the isAdded check so that isOpened and the QR views see the packet as
            // grabbed even if this page's view is gone.
            packetViewModel.packetGrabMapLiveData.value?.put(redPacket.orderNo, it)
            if (!isAdded) return@observe
            // A child order for the current user means this user got a share: its number, amount
            // and QR link are reported and the QR view is shown; otherwise the packet is reported
            // with the fail flags and the fail view is shown.
            if (getValidChildOrder(it.childOrders) != null) {
                val childOrder = getValidChildOrder(it.childOrders)
                if (childOrder != null) {
                    RealInteraction.updateRedPacketStatus(redPacket.orderNo, true, false, false,
                        childOrder.childOrderNo,
                        childOrder.amount,
                        childOrder.qrCodeUrl ?: "")
                }
                if (isPortrait(configuration)) {
                    setPortraitNotWechatSuccessView()
                } else {
                    setLandNotWechatSuccessView()
                }
            } else {
                // Without a child order there is no child number or amount, so empty strings and 0
                // are passed.
                RealInteraction.updateRedPacketStatus(redPacket.orderNo, true,
                    false, true, "", 0L, "")
                setFailView()
            }
        })

        // Cleared for the same reason as the grab result; because a value is now set, the null
        // branch below runs once when the fragment first starts and schedules one query, which
        // queryPacket may then skip.
        packetViewModel.packetDetailLiveData.value = null
        packetViewModel.packetDetailLiveData.observe(this, {
            // An empty or missing detail does not settle the view; it schedules another query in
            // two seconds.
            if (it == null || it.childOrders.isNullOrEmpty()) {
                delayQueryPacket()
                return@observe
            }
            if (redPacket.orderNo != it.orderNo) return@observe
            // Only the child order received by the current user matters; with none the response is
            // ignored and polling stops.
            val childOrder = getValidChildOrder(it.childOrders) ?: return@observe
            // An expired order shows the success layouts of both orientations, overwritten with
            // the fail text and with no WeChat link.
            if (childOrder.sendType == ReceiveStatus.OutOfDate.code) {
                if (!isAdded) return@observe
                setPortraitWechatSuccessView()
                setLandWechatSuccessView()
                requireView().findViewById<TextView>(R.id.portrait_red_packet_success).text =
                    getString(R.string.fail_grab_packet)
                requireView().findViewById<TextView>(R.id.land_red_packet_success).text =
                    getString(R.string.fail_grab_packet)
                requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.land_go_to_wechat).visibility = View.GONE
            } else if (childOrder.sendType == ReceiveStatus.Wait.code) {
                if (!isAdded) return@observe
                delayQueryPacket()
            } else if (childOrder.sendType == ReceiveStatus.Received.code) {
                if (!isAdded) return@observe
                RealInteraction.updateRedPacketStatus(redPacket.orderNo, true, true, false,
                    childOrder.childOrderNo,
                    childOrder.amount,
                    childOrder.qrCodeUrl ?: "")
                packetViewModel.packetDetailMapLiveData.value?.put(it.orderNo, it)
                redPacket.isReceived = true
                setPortraitWechatSuccessView()
                setLandWechatSuccessView()

                if (RealInteraction.userInfo?.tempUserId != childOrder.receiverTempId) {
                    requireView().findViewById<TextView>(R.id.portrait_red_packet_success).text =
                        getString(R.string.packet_received)
                    requireView().findViewById<TextView>(R.id.land_red_packet_success).text =
                        getString(R.string.packet_received)
                    requireView().findViewById<TextView>(R.id.portrait_red_packet_success)
                        .setTextColor(SkinManager
                            .getColor2(requireContext(), R.color.gnet_skin_blackColor))
                    requireView().findViewById<TextView>(R.id.land_red_packet_success)
                        .setTextColor(
                            SkinManager
                                .getColor2(requireContext(), R.color.gnet_skin_blackColor))
                    requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).visibility =
                        View.GONE
                    requireView().findViewById<TextView>(R.id.land_go_to_wechat).visibility =
                        View.GONE

                }
            }
        })
    }

    /**
     * Chooses the child order number to query: before a grab is cached it uses
     * redPacket.childOrder, and only for an open packet; afterwards it uses the current user's
     * child order from the cached grab response. It expects packetGrabMapLiveData to already hold
     * a map.
     */
    private fun queryPacket() {
        // Returning without a request means no detail emission, which ends the poll chain.
        if (redPacket.isReceived) return
        if (null == packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo]) {
            if (!redPacket.isOpen) return
            val childNo: String = redPacket.childOrder ?: return
            // An empty child number sends no request, so polling stops as well.
            if (childNo.isNotEmpty()) {
                val req = PacketDetailReq(redPacket.orderNo, childNo)
                packetViewModel.redPacketDetail(req)
            }
        } else {
            // Checked non-null just above, so the map entry can be read directly here.
            val rsp = packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo]!!
            val childOrder = getValidChildOrder(rsp.childOrders) ?: return
            val req = PacketDetailReq(redPacket.orderNo, childOrder.childOrderNo)
            packetViewModel.redPacketDetail(req)
        }
    }

    /**
     * Each call launches a new coroutine, and the detail observer calls this again for empty or
     * waiting results, so queries repeat every two seconds until one of them settles or stops.
     */
    private fun delayQueryPacket() {
        pollScope.launch {
            delay(2000)
            queryPacket()
        }
    }

    /**
     * One layout holds both orientation subtrees; initView shows one and hides the other.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gnet_fragment_receive_red_packet, container, false)
    }


    /**
     * Arguments are required here; instance() is the path in this file that supplies both keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments!!.getInt(PACKET_POSITION, 0)
        redPacket = arguments?.getSerializable(RED_PACKET) as RedPacket
        // The view model is shared by every packet page, which is why every observer filters by
        // orderNo.
        packetViewModel = RealInteraction.packetViewModel
        subscribUI()
    }

    /**
     * Cancelling stops queued delayed queries; the scope cannot be used after this.
     */
    override fun onDestroy() {
        pollScope.cancel()
        super.onDestroy()
    }

    /**
     * Saves the new configuration so observers and setFailView use it for their orientation check,
     * then redraws for it.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configuration = newConfig
        initView(newConfig)
    }

    /**
     * Anything not reported as portrait is drawn with the landscape subtree.
     */
    private fun initView(configuration: Configuration) {
        if (isPortrait(configuration)) {
            initPortraitView()
        } else {
            initLandView()
        }
    }

    /**
     * Order of precedence: the amount view for isShowPacketInfo, the ready view while not opened,
     * then received, then failed, otherwise the QR view.
     */
    private fun initLandView() {
        requireView().findViewById<ConstraintLayout>(R.id.portrait_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.land_layout).visibility = View.VISIBLE
        if (isShowPacketInfo()) {
            setPacketInfoView(); return
        }

        // isOpened is read afresh, so a grab cached by another instance of this page also counts.
        if (!isOpened) {
            setLandReadyView()
        } else {
            if (redPacket.isReceived) {
                setLandWechatSuccessView()
            } else if (redPacket.isFail) {
                setFailView()
            } else {
                setLandNotWechatSuccessView()
            }
        }

    }

    /**
     * Same precedence as initLandView, using the portrait subtree.
     */
    private fun initPortraitView() {
        requireView().findViewById<ConstraintLayout>(R.id.portrait_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.land_layout).visibility = View.GONE

        if (isShowPacketInfo()) {
            setPacketInfoView(); return
        }

        if (!isOpened) {
            setPortraitReadyView()
        } else {
            if (redPacket.isReceived) {
                setPortraitWechatSuccessView()
            } else if (redPacket.isFail) {
                setFailView()
            } else {
                setPortraitNotWechatSuccessView()
            }
        }
    }

    /**
     * A null argument falls back to the context's current configuration, so callers can pass the
     * possibly unset field.
     */
    private fun isPortrait(configuration: Configuration?): Boolean {
        return (configuration
            ?: requireContext().resources.configuration).orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * 显示红包总金额
     */
    private fun setPacketInfoView() {
        // Reuses the success layout for the current orientation, then overwrites both
        // orientations' text with the total amount in red and shows the detail tip instead of the
        // WeChat link.
        if (isPortrait(configuration)) {
            setPortraitWechatSuccessView()
        } else {
            setLandWechatSuccessView()
        }
        requireView().findViewById<TextView>(R.id.portrait_red_packet_success)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.error_red))
        requireView().findViewById<TextView>(R.id.land_red_packet_success)
            .setTextColor(ContextCompat.getColor(requireContext(), R.color.error_red))

        requireView().findViewById<TextView>(R.id.portrait_red_packet_success).text =
            getParseAmount(redPacket.totalAmount)
        requireView().findViewById<TextView>(R.id.land_red_packet_success).text =
            getParseAmount(redPacket.totalAmount)
        requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.land_go_to_wechat).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.portrait_detail_tip).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.land_detail_tip).visibility = View.VISIBLE
    }

    /**
     * True for the packet's creator or when isRedPacketEnabled() returns true; either way the grab
     * states are skipped.
     */
    private fun isShowPacketInfo(): Boolean {
        return redPacket.creatorTempId == RealInteraction.userInfo?.tempUserId ||
                RealInteraction.isRedPacketEnabled()
    }

    private fun getParseAmount(totalAmount: Long): String {
        // amounts are in cents; pad so that amounts under one yuan keep a leading zero
        val string: String = totalAmount.toString().padStart(3, '0')
        // Worked example: 5 pads to "005", index is 1, giving "0.05"; 12345 gives "123.45"; the
        // unit string is appended.
        val index = string.length - 2
        return string.substring(0, index) + "." + string.substring(index, string.length) +
                getString(R.string.rmb_unit_simple_chinese)
    }

    /**
     * Evaluated on every read, so a grab that completes later is reflected. The grab observer
     * also switches views itself.
     */
    private val isOpened: Boolean
        get() = packetViewModel.packetGrabMapLiveData.value?.get(redPacket.orderNo) != null
                || redPacket.isOpen

    /**
     * Picks the success layout for the current orientation, then writes the fail text into both
     * orientations and hides the link and detail tip.
     */
    private fun setFailView() {
        if (isPortrait(configuration)) {
            setPortraitWechatSuccessView()
        } else {
            setLandWechatSuccessView()
        }
        requireView().findViewById<TextView>(R.id.portrait_red_packet_success).text =
            getString(R.string.fail_grab_packet)
        requireView().findViewById<TextView>(R.id.land_red_packet_success).text =
            getString(R.string.fail_grab_packet)
        requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.land_go_to_wechat).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.portrait_detail_tip).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.land_detail_tip).visibility = View.GONE
    }

    /**
     * Shows the QR for the packet's own qrLink until a grab is cached, then the current user's
     * child order link; it also starts polling the first time.
     */
    private fun setLandNotWechatSuccessView() {
        requireView().findViewById<ConstraintLayout>(R.id.land_ready_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.land_wechat_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.land_not_wechat_layout).visibility = View.VISIBLE

        val landAvatarLayout: UserAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.land_not_wechat_avatar)
        showUserAvatar(landAvatarLayout)
        requireView().findViewById<TextView>(R.id.land_not_wechat_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.land_not_wechat_wish_text).text = redPacket.wishing
        // Expects the grab map to exist; a missing entry means no grab response is cached for this
        // packet.
        if (packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo] == null) {
            requireView().findViewById<AppCompatImageView>(R.id.land_qr_code)
                .setImageBitmap(QRCodeUtil.createQRCodeBitmap(redPacket.qrLink,
                    dp2px(requireContext(), 88),
                    dp2px(requireContext(), 88)))
        } else {
            val rsp = packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo]
            // With no child orders the QR image is left unchanged.
            if (rsp != null && !rsp.childOrders.isNullOrEmpty()) {
                val childOrder = getValidChildOrder(rsp.childOrders)
                requireView().findViewById<AppCompatImageView>(R.id.land_qr_code)
                    .setImageBitmap(QRCodeUtil.createQRCodeBitmap(childOrder?.qrCodeUrl,
                        dp2px(requireContext(), 88),
                        dp2px(requireContext(), 88)))
            }
        }
        // Guards against starting a second poll chain when the view is shown again, for example
        // after a rotation.
        if (!isQuerying) {
            isQuerying = true
            queryPacket()
        }
    }

    /**
     * Ready state: the open button starts a grab, and the grab observer switches the view when the
     * response arrives.
     */
    private fun setLandReadyView() {
        requireView().findViewById<ConstraintLayout>(R.id.land_ready_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.land_wechat_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.land_not_wechat_layout).visibility = View.GONE

        val landAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.land_ready_avatar)
        showUserAvatar(landAvatarLayout)
        requireView().findViewById<TextView>(R.id.land_ready_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.land_ready_wish_text).text = redPacket.wishing
        requireView().findViewById<View>(R.id.land_open_packet).setOnThrottledClickListener {
            grabPacket()
        }
    }

    /**
     * The loading dialog is closed by the grab observer; isGrabbing is set before sending so an
     * empty response can be matched to this grab.
     */
    private fun grabPacket() {
        DialogHelper.showLoading(childFragmentManager)
        isGrabbing = true
        // Requires a current user; the user info goes into the request together with the packet's
        // orderNo.
        val req = GrabPacketReq(RealInteraction.userInfo!!, 0, redPacket.orderNo)
        packetViewModel.grabRedPacket(req)
    }

    /**
     * Also resets the success text and link each time, so callers that need fail or amount text
     * must set it after calling this.
     */
    private fun setLandWechatSuccessView() {
        requireView().findViewById<ConstraintLayout>(R.id.land_ready_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.land_wechat_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.land_not_wechat_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.land_go_to_wechat).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.land_detail_tip).visibility = View.GONE
        val landAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.land_wechat_avatar)
        showUserAvatar(landAvatarLayout)
        requireView().findViewById<TextView>(R.id.land_wechat_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.land_wechat_wish_text).text = redPacket.wishing

        requireView().findViewById<TextView>(R.id.land_red_packet_success).text =
            getString(R.string.red_packet_success)
        requireView().findViewById<TextView>(R.id.land_go_to_wechat).text =
            getString(R.string.go_to_wechat_red_packet)
    }

    /**
     * Portrait QR state; unlike the landscape one it also offers saving the QR image and a close
     * button.
     */
    private fun setPortraitNotWechatSuccessView() {
        requireView().findViewById<ConstraintLayout>(R.id.portrait_ready_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_wechat_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_not_wechat_layout).visibility = View.VISIBLE
        // Wrapping the string in <u> gives underlined link-like text.
        requireView().findViewById<TextView>(R.id.portrait_save_picture).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.portrait_save_picture).text =
            Html.fromHtml("<u>" + getString(R.string.click_to_save) + "</u>")

        val portraitAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.portrait_not_wechat_avatar)
        showUserAvatar(portraitAvatarLayout)
        requireView().findViewById<TextView>(R.id.portrait_not_wechat_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.portrait_not_wechat_wish_text).text = redPacket.wishing
        if (packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo] == null) {
            requireView().findViewById<AppCompatImageView>(R.id.portrait_qr_code)
                .setImageBitmap(QRCodeUtil.createQRCodeBitmap(redPacket.qrLink,
                    dp2px(requireContext(), 88),
                    dp2px(requireContext(), 88)))
        } else {
            val rsp = packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo]
            if (rsp != null && !rsp.childOrders.isNullOrEmpty()) {
                val childOrder = getValidChildOrder(rsp.childOrders)
                requireView().findViewById<AppCompatImageView>(R.id.portrait_qr_code)
                    .setImageBitmap(QRCodeUtil.createQRCodeBitmap(childOrder?.qrCodeUrl,
                        dp2px(requireContext(), 88),
                        dp2px(requireContext(), 88)))
            }
        }
        requireView().findViewById<TextView>(R.id.portrait_save_picture).setOnThrottledClickListener {
            saveQrCode()
        }
        // Closing here shows the chat tip before the page is removed through packetListener.
        requireView().findViewById<View>(R.id.portrait_close_red_packet).setOnThrottledClickListener {
            showHistoryPacketTip()
            packetListener.remove(position)
        }

        if (!isQuerying) {
            isQuerying = true
            queryPacket()
        }
    }

    /**
     * Ready state for portrait; its close button removes the page without the chat tip.
     */
    private fun setPortraitReadyView() {
        requireView().findViewById<ConstraintLayout>(R.id.portrait_ready_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_wechat_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_not_wechat_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.portrait_save_picture).visibility = View.GONE

        val portraitAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.portrait_ready_avatar)
        showUserAvatar(portraitAvatarLayout)
        requireView().findViewById<TextView>(R.id.portrait_ready_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.portrait_ready_wish_text).text = redPacket.wishing
        requireView().findViewById<View>(R.id.portrait_open_packet).setOnThrottledClickListener {
            grabPacket()
        }
        // Rebinding replaces any close handler set by another state.
        requireView().findViewById<View>(R.id.portrait_close_red_packet).setOnThrottledClickListener {
            packetListener.remove(position)
        }
    }

    /**
     * Received state for portrait; it also rebinds close to show the chat tip before removing the
     * page.
     */
    private fun setPortraitWechatSuccessView() {
        requireView().findViewById<ConstraintLayout>(R.id.portrait_ready_layout).visibility = View.GONE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_wechat_layout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.portrait_not_wechat_layout).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.portrait_save_picture).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.portrait_detail_tip).visibility = View.GONE
        val portraitAvatarLayout =
            requireView().findViewById<UserAvatarLayout>(R.id.portrait_wechat_avatar)
        showUserAvatar(portraitAvatarLayout)
        requireView().findViewById<TextView>(R.id.portrait_wechat_packet_title).text =
            getPacketTitle(redPacket.creatorName)
        requireView().findViewById<TextView>(R.id.portrait_wechat_wish_text).text = redPacket.wishing

        requireView().findViewById<TextView>(R.id.portrait_red_packet_success).text =
            getString(R.string.red_packet_success)
        requireView().findViewById<TextView>(R.id.portrait_go_to_wechat).text =
            getString(R.string.go_to_wechat_red_packet)
        requireView().findViewById<View>(R.id.portrait_close_red_packet).setOnThrottledClickListener {
            showHistoryPacketTip()
            packetListener.remove(position)
        }
    }

    /**
     * The tip toast appears only when the user is not already in the chat.
     */
    private fun showHistoryPacketTip() {
        if (RealInteraction.isInChat()) return
        toast(R.string.go_to_chat_packet_detail)
    }

    /**
     * The lookup answers through a callback, which then fills the given layout; if the creator is
     * missing from the result the avatar stays as it is.
     */
    private fun showUserAvatar(layout: UserAvatarLayout) {
        val creator = redPacket.creatorTempId
        val name = redPacket.creatorName
        RealInteraction.queryUserInfo(listOf(creator)) {
            // The creator id captured before the call is used as the key into the returned map.
            val userInfo = it[creator] ?: return@queryUserInfo
            layout.showAvatar(name, userInfo.avatar)
        }
    }

    /**
     * File name is the current time in milliseconds plus .jpg under an images folder; only the
     * directory is created here, the file itself is written by saveQrCode.
     */
    private fun getQrFile(): File {
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val qrDir = File(RedPacketActivity.getRedPacketFile(), "images")
        // mkdirs returns false when the folder already exists, so isDirectory tells that case
        // apart from a failed create.
        val qrFile = if (!qrDir.mkdirs() && !qrDir.isDirectory) null else File(qrDir, fileName)
        return qrFile!!
    }

    /**
     * Builds a fresh QR bitmap from the link at 88dp instead of copying the on-screen image,
     * writes it as a JPEG at quality 100, then registers it with the gallery and shows a toast;
     * any exception is only printed.
     */
    private fun saveQrCode(url: String, file: File) {
        // Links that are empty or do not start with http are ignored without feedback.
        if (url.isEmpty() || !url.startsWith("http")) return
        try {
            val bitmap = QRCodeUtil.createQRCodeBitmap(url,
                dp2px(requireContext(), 88),
                dp2px(requireContext(), 88))
            // use closes the stream even when writing throws.
            FileOutputStream(file).use { fos ->
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
            notifyAlbum(file)
            toast(R.string.qrcode_saved)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Suppress("DEPRECATION")
    private fun notifyAlbum(file: File) {
        // 把文件插入到系统图库
        MediaStore.Images.Media.insertImage(requireContext().contentResolver,
            file.absolutePath, file.name, null)
        // 通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The application context is taken up front because the scan callback can run after
            // the fragment detaches, when requireContext() would throw.
            val appContext = requireContext().applicationContext
            MediaScannerConnection.scanFile(requireContext(), arrayOf(file.absolutePath), null)
            { path, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                mediaScanIntent.data = uri
                appContext.sendBroadcast(mediaScanIntent)
            }
        } else {
            // Before KitKat the media-mounted broadcast is sent for the parent folder instead of a
            // single-file scan.
            val realPath = File(file.parent).absoluteFile
            requireContext().sendBroadcast(Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(realPath)))
        }
    }

    /**
     * Returns the first child order whose receiver matches the current user's temp id; a null list
     * gives null.
     */
    private fun getValidChildOrder(childOrders: List<PacketOrder>?): PacketOrder? {
        childOrders ?: return null
        return childOrders.firstOrNull {
            // If userInfo is null this matches a child order whose receiverTempId is null.
            it.receiverTempId == RealInteraction.userInfo?.tempUserId
        }
    }

    /**
     * Uses the same link choice as the QR views: the packet's qrLink before a grab is cached, the
     * user's child order link afterwards.
     */
    private fun saveQrCode() {
        if (packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo] == null) {
            saveQrCode(redPacket.qrLink ?: "", getQrFile())
        } else {
            val rsp = packetViewModel.packetGrabMapLiveData.value!![redPacket.orderNo] ?: return
            if (rsp.childOrders.isNullOrEmpty()) return
            val childOrder = getValidChildOrder(rsp.childOrders) ?: return
            saveQrCode(childOrder.qrCodeUrl ?: "", getQrFile())
        }
    }

    /**
     * Names of up to seven characters are shown whole; longer ones keep six, so "ABCDEFGH" becomes
     * "ABCDEF..." before the suffix string.
     */
    private fun getPacketTitle(bindPackName: String): String {
        return if (bindPackName.length <= 7) {
            "$bindPackName${getString(R.string.from_who_packet)}"
        } else {
            "${bindPackName.substring(0, 6)}...${getString(R.string.from_who_packet)}"
        }
    }

    /**
     * Must be called before any close button is tapped.
     */
    fun setPacketListener(packetListener: RedPacketListAdapter.PacketListener) {
        this.packetListener = packetListener
    }

    /**
     * Lets the owner shift the index after pages are removed; a fragment without arguments only
     * updates the field.
     */
    fun setPosition(position: Int) {
        this.position = position
        arguments?.putInt(PACKET_POSITION, position)
    }

    companion object {

        const val PACKET_POSITION = "PACKET_POSITION"
        const val RED_PACKET = "RED_PACKET"
        /**
         * Puts the position and the serialized packet in the arguments bundle that onCreate reads
         * back.
         */
        fun instance(position: Int, packet: RedPacket): ReceiveRedPacketFragment {
            val fragment = ReceiveRedPacketFragment()
            val bundle = Bundle()
            bundle.putInt(PACKET_POSITION, position)
            bundle.putSerializable(RED_PACKET, packet)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Codes compared with a child order's sendType in the detail observer; any other code matches
     * no branch and stops polling.
     */
    enum class ReceiveStatus(var code: Int) {
        OutOfDate(-1),
        Wait(0),
        Received(1)
    }
}
