/*
 * Collects a red packet's count, amount and wish text, checks them as they are typed and again on
 * send, then posts a send request through RedPacketViewModel. Text watchers call checkNum,
 * checkPrice and checkWish. These write inline tips and a total, and checkNum and checkPrice both
 * pass into updateTotalPrice for the count-versus-amount rules. On send, the activity first asks
 * the service for any running sign, vote, survey or prize. If one exists it shows a confirm popup
 * and stores actionType and the related id in fields; the matching view-model observer later
 * broadcasts a stop message and calls realSendPacket.
 */
package com.sellelor.interaction.ui

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.sellelor.common.base.BaseSkinCompactActivity
import com.sellelor.common.baselib.extension.addTextChangedListener
import com.sellelor.common.baselib.extension.setOnThrottledClickListener
import com.sellelor.common.baselib.ui.DialogHelper
import com.sellelor.common.mvvm.ext.Toasts
import com.sellelor.common.mvvm.ext.Toasts.toast
import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.file.FileManager
import com.sellelor.interaction.R
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.data.CancelPrizeReq
import com.sellelor.interaction.data.CurrentInteractionReq
import com.sellelor.interaction.data.SendPacketReq
import com.sellelor.interaction.data.StopSignBody
import com.sellelor.interaction.data.StopSignReq
import com.sellelor.interaction.data.StopSurveyReq
import com.sellelor.interaction.data.StopVoteBody
import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.ExtraInfo
import com.sellelor.interaction.model.InteractionModel
import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.model.PrizeResult
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.service.ServiceManager
import com.sellelor.interaction.ui.dialog.redpacket.SelectPacketTypeDialogFragment
import com.sellelor.interaction.vm.InteractionViewModel
import com.sellelor.interaction.vm.RedPacketViewModel
import com.google.gson.Gson
import java.io.File
import java.math.BigDecimal
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Both view models come from RealInteraction rather than being created here, so their LiveData can
 * hold values from before this screen opened; subscribeUI resets them before observing.
 */
class RedPacketActivity : BaseSkinCompactActivity() {

    private var isLuckyPacket = false
    /**
     * Holds which kind of running interaction the pending stop popup targets: 11, 6, 3 or 8, as
     * picked in sendRedPacket. The stop observers read it when the server answers, so
     * showStopDialog sets it before any stop request can be issued.
     */
    private var actionType = 0
    /**
     * Id of the survey or vote being stopped, read by the stop-survey observer for actionType 3
     * and 6.
     */
    private var surveyId: Long = 0
    /**
     * Id of the sign being stopped, read by both stop observers when actionType is 11.
     */
    private var signId: Long = 0
    lateinit var packetViewModel: RedPacketViewModel
    lateinit var interactionViewModel: InteractionViewModel
    /**
     * Prize chosen for cancellation, kept so the cancel-prize observer can put its id and title
     * into the broadcast result.
     */
    private var prizeInfo: PrizeInfo? = null
    /**
     * Scope for the running-interaction lookup in sendRedPacket; cancelled in onDestroy.
     */
    private val mainScope = MainScope()

    companion object {
        const val RED_PACKET_DIR = "redpacket"

        // Resolves the app directory named by RED_PACKET_DIR through FileManager.
        fun getRedPacketFile(): File {
            return FileManager.getAppNewDir(RED_PACKET_DIR)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.gnet_activity_red_packet
    }

    /**
     * Binds to the shared view models first because subscribeUI observes their LiveData; LiveData
     * delivers to these observers only while the activity is at least started.
     */
    override fun initBefore() {
        super.initBefore()
        packetViewModel = RealInteraction.packetViewModel
        interactionViewModel = RealInteraction.interactionViewModel
        subscribeUI()
    }

    override fun initView() {
        super.initView()
        findViewById<TextView>(R.id.cancel).setOnThrottledClickListener {
            finish()
        }

        findViewById<TextView>(R.id.packet_section).setOnThrottledClickListener {
            showPacketSectionDialog()
        }

        // Every edit reruns validation with next left false, so problems show in inline tips
        // instead of toasts.
        findViewById<EditText>(R.id.packet_count_edit).addTextChangedListener {
            checkNum(it)
        }

        findViewById<EditText>(R.id.packet_price_edit).addTextChangedListener {
            checkPrice(it)
        }

        findViewById<EditText>(R.id.wish_edit).addTextChangedListener {
            checkWish(it)
        }

        // Runs the full validation and send flow in sendRedPacket.
        findViewById<Button>(R.id.send_packet_button).setOnThrottledClickListener {
            sendRedPacket()
        }
    }

    /**
     * Validates the packet count text and returns true only for whole numbers 1 to 100. next is
     * true when called from the send button, which adds a toast for unparsable input. Even for an
     * out-of-range value it still refreshes the total through updateTotalPrice, but that result is
     * ignored here, so the return value depends on the range check alone.
     */
    private fun checkNum(s: String, next: Boolean = false): Boolean {
        return try {
            // 避免直接输入规定范围外的数值
            val num = s.toInt()
            // Zero is reported but returns before updateTotalPrice, leaving the previous total on
            // screen.
            if (num == 0) {
                findViewById<TextView>(R.id.count_error_tip)
                    .setText(getString(R.string.packet_count_error_tip1))
                return false
            }

            // Negative numbers also fail this check and are replaced the same way as large ones.
            val check = num in 1..100

            if (!check) {
                // Example: typing 150 rewrites the field to 100 with the cursor after its three
                // characters and shows tip2. The method still returns false, although the field
                // now holds a valid value.
                findViewById<EditText>(R.id.packet_count_edit).setText("100")
                findViewById<EditText>(R.id.packet_count_edit).setSelection(3)
                findViewById<TextView>(R.id.count_error_tip)
                    .setText(getString(R.string.packet_count_error_tip2))
                // Clears the range tip again after five seconds.
                MainScope().launch {
                    delay(5000)
                    findViewById<TextView>(R.id.count_error_tip)
                        .setText("")
                }
            } else {
                findViewById<TextView>(R.id.count_error_tip)
                    .setText("")
            }

            // Reads both fields afresh, so after a reset the total is computed with the corrected
            // count of 100.
            updateTotalPrice(
                findViewById<EditText>(R.id.packet_count_edit).text.toString(),
                findViewById<EditText>(R.id.packet_price_edit).text.toString(),
                next
            )

            return check
        } catch (ex: NumberFormatException) {
            findViewById<TextView>(R.id.total_price)
                .setText("0.00")
            if (next) {
                this.toast(getString(R.string.packet_count_error_tip1))
            }
            findViewById<TextView>(R.id.count_error_tip)
                .setText(getString(R.string.packet_count_error_tip1))
            return false
        }
    }

    /**
     * Validates the amount text, trims it to two decimals, then hands the count-versus-amount
     * rules to updateTotalPrice and returns its result. When change is false, no inline tip is
     * written for unparsable text; selectPacketType calls it that way. When next is true, some
     * tips become toasts for the send path.
     */
    private fun checkPrice(s: String, change: Boolean = true, next: Boolean = false): Boolean {
        return try {
            // 避免直接输入规定范围外的数值
            var num = BigDecimal(s)

            val numStr = findViewById<EditText>(R.id.packet_count_edit).text.toString()

            // 检查小数位数
            val split = s.split(".")

            // Example: 12.345 splits into 12 and 345; the fraction has more than two digits, so
            // the field is rewritten to 12.34 with the cursor at its end and num becomes 12.34.
            // Extra digits are cut, not rounded.
            if (split.size == 2 && split[1].length > 2) {
                val str = "${split[0]}" + "." + split[1].substring(0..1)
                findViewById<EditText>(R.id.packet_price_edit).setText(str)
                findViewById<EditText>(R.id.packet_price_edit).setSelection(str.length)
                num = BigDecimal(str)
            }

            // 0 视为无效
            if (num == BigDecimal.valueOf(0)) {
                findViewById<TextView>(R.id.price_error_tip)
                    .setText(getString(R.string.packet_price_error_tip1))
                return false
            }

            // Any amount under 1, such as 0.5, is rejected; on the send path the message goes to a
            // toast instead of the tip.
            if (num < BigDecimal.valueOf(1)) {
                if (next) {
                    this.toast(R.string.packet_price_error_tip2)
                } else {
                    findViewById<TextView>(R.id.price_error_tip)
                        .setText(getString(R.string.packet_price_error_tip2))
                }
                return false
            }

            // Passes the possibly trimmed value rather than the raw text.
            return updateTotalPrice(numStr, num.toString(), next)
        } catch (ex: NumberFormatException) {
            findViewById<TextView>(R.id.total_price)
                .setText("0.00")
            if (change) {
                findViewById<TextView>(R.id.price_error_tip)
                    .setText(getString(R.string.packet_price_error_tip1))
            }
            if (next) {
                this.toast(getString(R.string.packet_price_error_tip1))
            }
            return false
        }
    }

    /**
     * Applies the amount rules against the count. When they pass, it shows the amount as the total
     * and returns true; every failing branch zeroes the total and returns false. The same rules
     * apply whichever packet type is selected. An unparsable count or amount, such as an empty
     * field, also gives false with a zeroed total.
     */
    private fun updateTotalPrice(countStr: String, priceStr: String, next: Boolean = false): Boolean {
        return try {
            val count = BigDecimal(countStr)
            val price = BigDecimal(priceStr)
            // An amount above 20000 fails first, whatever the count; this branch writes its tip
            // even on the send path and shows no toast.
            if (price > BigDecimal.valueOf(20000)) {
                findViewById<TextView>(R.id.price_error_tip)
                    .setText(getString(R.string.packet_price_error_tip3))
                findViewById<TextView>(R.id.total_price)
                    .setText("0.00")
            } else if (price < count) {
                if (next) {
                    this.toast(R.string.packet_price_error_tip2)
                } else {
                    findViewById<TextView>(R.id.price_error_tip)
                        .setText(getString(R.string.packet_price_error_tip2))
                }
                findViewById<TextView>(R.id.total_price)
                    .setText("0.00")
            } else {
                // 总金额不能超过个数的 200 倍
                if (price <= count.multiply(BigDecimal.valueOf(200))) {
                    findViewById<TextView>(R.id.price_error_tip)
                        .setText("")
                    findViewById<TextView>(R.id.total_price)
                        .setText(price.toString())
                    return true
                }
                if (next) {
                    this.toast(R.string.packet_price_error_tip4)
                } else {
                    findViewById<TextView>(R.id.price_error_tip)
                        .setText(getString(R.string.packet_price_error_tip4))
                }
                findViewById<TextView>(R.id.total_price)
                    .setText("0.00")
            }
            return false
        } catch (ex: NumberFormatException) {
            findViewById<TextView>(R.id.total_price)
                .setText("0.00")
            return false
        }
    }

    /**
     * Shows the current wish length through the wish_indicator format string; it does not limit
     * the input.
     */
    private fun checkWish(s: String) {
        findViewById<TextView>(R.id.wish_tip)
            .setText(getString(R.string.wish_indicator, s.length))
    }

    /**
     * Each shared LiveData is cleared before observing because LiveData hands its current value to
     * a new observer. A value left from an earlier screen would otherwise replay; through
     * sendPacketLiveData, for example, it would close this activity at once.
     */
    private fun subscribeUI() {
        // Type 1 is the default, so the first delivery runs selectPacketType(1) and sets the
        // normal labels.
        packetViewModel.packetTypeLiveData.value = 1
        packetViewModel.packetTypeLiveData.observe(this) { type ->
            selectPacketType(type)
        }

        packetViewModel.sendPacketLiveData.value = null
        // A non-null result means the send succeeded: it is forwarded as an order message and the
        // screen closes. A null result only hides the loading dialog.
        packetViewModel.sendPacketLiveData.observe(this) {
            DialogHelper.hideLoading(supportFragmentManager)
            if (it != null) {
                this.toast(R.string.send_packet_success)
                RealInteraction.sendRedPacketOrderMessage(it)
                finish()
            }
        }

        interactionViewModel.stopSignLiveData.value = null
        // Runs when the stop-sign request answers. Only when actionType is 11 does it broadcast a
        // stop message to the chat room and to the current user, then continue into
        // realSendPacket; any other case just hides loading.
        interactionViewModel.stopSignLiveData.observe(this) {
            if (it != null && actionType == 11) {
                val customData = CustomData(
                    data = InteractionModel(
                        4,
                        11,
                        System.currentTimeMillis(),
                        RealInteraction.userInfo!!,
                        null,
                        ExtraInfo(0),
                        StopSignBody(signId)
                    )
                )
                val toJson = Gson().toJson(customData)
                RealInteraction.dispatchChatRoomCustomMessage("", toJson, true)
                RealInteraction.sendCustomMessage(RealInteraction.userInfo!!.accid, toJson)

                realSendPacket()
            } else {
                DialogHelper.hideLoading(supportFragmentManager)
            }
        }

        interactionViewModel.stopSurveyLiveData.value = null
        // Handles the stop-survey answer. For actionType 3 and 6, and also for 11, it builds a
        // stop message from the id stored by showStopDialog. For any non-null answer it then sends
        // the packet, even when actionType matches no branch.
        interactionViewModel.stopSurveyLiveData.observe(this) {
            val gson = Gson()
            if (it != null) {
                when (actionType) {
                    3 -> {
                        val customData = CustomData(
                            data = InteractionModel(
                                1,
                                3,
                                System.currentTimeMillis(),
                                RealInteraction.userInfo!!,
                                null,
                                ExtraInfo(0),
                                StopVoteBody(surveyId)
                            )
                        )

                        val toJson = gson.toJson(customData)
                        RealInteraction.dispatchChatRoomCustomMessage("", toJson, true)
                        RealInteraction.sendCustomMessage(
                            RealInteraction.userInfo!!.accid,
                            gson.toJson(customData)
                        )
                    }
                    6 -> {
                        val customData = CustomData(
                            data = InteractionModel(
                                2,
                                6,
                                System.currentTimeMillis(),
                                RealInteraction.userInfo!!,
                                null,
                                ExtraInfo(0),
                                StopVoteBody(surveyId)
                            )
                        )

                        val toJson = gson.toJson(customData)
                        RealInteraction.dispatchChatRoomCustomMessage("", toJson, true)
                        RealInteraction.sendCustomMessage(
                            RealInteraction.userInfo!!.accid,
                            gson.toJson(customData)
                        )
                    }
                    11 -> {
                        val customData = CustomData(
                            data = InteractionModel(
                                4,
                                11,
                                System.currentTimeMillis(),
                                RealInteraction.userInfo!!,
                                null,
                                ExtraInfo(0),
                                StopSignBody(signId)
                            )
                        )

                        val toJson = gson.toJson(customData)
                        RealInteraction.dispatchChatRoomCustomMessage("", toJson, true)
                        RealInteraction.sendCustomMessage(RealInteraction.userInfo!!.accid, toJson)
                    }
                }

                realSendPacket()
            } else {
                DialogHelper.hideLoading(supportFragmentManager)
            }
        }

        interactionViewModel.cancelPrizeLiveData.value = null
        // After a prize is cancelled, broadcasts a result carrying the stored prize's id and title
        // and an empty winner list, then sends the packet.
        interactionViewModel.cancelPrizeLiveData.observe(this) {
            if (it != null) {
                val gson = Gson()
                val customData = CustomData(
                    data = InteractionModel(
                        3,
                        8,
                        System.currentTimeMillis(),
                        RealInteraction.userInfo!!,
                        null,
                        ExtraInfo(0),
                        PrizeResult(
                            prizeId = prizeInfo?.prizeId ?: "",
                            prizeTitle = prizeInfo?.prizeTitle ?: "",
                            winners = arrayListOf()
                        )
                    )
                )

                val toJson = gson.toJson(customData)
                RealInteraction.dispatchChatRoomCustomMessage("", toJson, true)
                RealInteraction.sendCustomMessage(
                    RealInteraction.userInfo!!.accid,
                    gson.toJson(customData)
                )
                realSendPacket()
            } else {
                DialogHelper.hideLoading(supportFragmentManager)
            }
        }

        interactionViewModel.sharedData.value = null
        // Messages from either view model's sharedData are shown as toasts.
        interactionViewModel.sharedData.observe(this) {
            if (it != null) {
                this.toast(it.msg)
            }
        }

        packetViewModel.sharedData.value = null
        packetViewModel.sharedData.observe(this) {
            if (it != null) {
                this.toast(it.msg)
            }
        }
    }

    /**
     * Builds the request from the current conference and user, the selected type, the count and
     * amount fields and the wish. It parses the count field directly and reads the type with !!,
     * so it relies on validation having passed first.
     */
    private fun realSendPacket() {
        showLoading()
        val confInfo = RealInteraction.confInfo!!
        val userInfo = RealInteraction.userInfo!!
        packetViewModel.sendRedPacket(
            SendPacketReq(
                tempConfId = confInfo.tempConfId,
                conferenceId = confInfo.conferenceId,
                customerCode = confInfo.customerCode,
                confName = confInfo.confName,
                hostId = confInfo.hostId,
                sourceType = 0,
                redPacketType = packetViewModel.packetTypeLiveData.value!!.toInt(),
                totalAmount = totalAmount(),
                totalNum = findViewById<EditText>(R.id.packet_count_edit).text.toString()
                    .toInt(),
                wishing = getWishing(),
                creator = userInfo,
                receiver = null,
                receiverSourceType = 0
            )
        )
    }

    /**
     * An empty wish is replaced by the default_wish string.
     */
    private fun getWishing(): String {
        return if (findViewById<EditText>(R.id.wish_edit).text.toString().isEmpty()) {
            getString(R.string.default_wish)
        } else {
            findViewById<EditText>(R.id.wish_edit).text.toString()
        }
    }

    /**
     * Converts the amount text to hundredths: 12.34 becomes 1234. toLong drops any further digits,
     * though checkPrice already trims the field to two.
     */
    private fun totalAmount(): Long {
        return BigDecimal(findViewById<EditText>(R.id.packet_price_edit).text.toString())
            .multiply(BigDecimal.valueOf(100)).toLong()
    }

    /**
     * Records the type, relabels the section and the amount title, and revalidates the amount with
     * change set to false, so an unparsable field gets no tip here. Types other than 1 and 2 leave
     * the labels unchanged.
     */
    private fun selectPacketType(type: Int) {
        isLuckyPacket = type == 2
        when (type) {
            1 -> {
                findViewById<TextView>(R.id.packet_section).text =
                    getString(R.string.normal_packet)
                findViewById<TextView>(R.id.price_title).text =
                    getString(R.string.packet_single_amount)
            }
            2 -> {
                findViewById<TextView>(R.id.packet_section).text =
                    getString(R.string.lucky_packet)
                findViewById<TextView>(R.id.price_title).text =
                    getString(R.string.packet_total_amount)
            }
        }

        checkPrice(findViewById<EditText>(R.id.packet_price_edit).text.toString(), false)
    }

    private fun showPacketSectionDialog() {
        SelectPacketTypeDialogFragment().show(
            supportFragmentManager,
            SelectPacketTypeDialogFragment::class.java.simpleName
        )
    }

    /**
     * Checks the count, then the price, with next set. && stops at the first failure, so a bad
     * count skips the price check and its toast. When red packets are disabled the screen simply
     * closes.
     */
    private fun sendRedPacket() {

        if (checkNum(
                findViewById<EditText>(R.id.packet_count_edit).text.toString(),
                true
            ) && checkPrice(
                findViewById<EditText>(R.id.packet_price_edit).text.toString(),
                next = true
            )
        ) {
            if (RealInteraction.isRedPacketEnabled()) {
                showLoading()
                // Looks for a running interaction before sending. Only the first item of the first
                // non-empty list is handled, in the order sign, vote, survey, prize. After showing
                // its popup the coroutine returns, so the packet is sent later by the observer
                // once the stop answers.
                mainScope.launch {
                    val response = ServiceManager.interactionCardService().getCurrentActiveInteraction(
                        CurrentInteractionReq(RealInteraction.confInfo!!.tempConfId,RealInteraction.confInfo!!.conferenceId,RealInteraction.userInfo!!)
                    )

                    val data = response.data
                    if (data != null) {
                        val sign = data.sign
                        if (!sign.isNullOrEmpty()) {
                            showStopDialog(11,null,sign[0].signId)
                            return@launch
                        }

                        val vote = data.vote
                        if (!vote.isNullOrEmpty()) {
                            showStopDialog(6,vote[0], 0L)
                            return@launch
                        }

                        val survey = data.survey
                        if (!survey.isNullOrEmpty()) {
                            showStopDialog(3,survey[0], 0L)
                            return@launch
                        }

                        val prize = data.prize
                        if (!prize.isNullOrEmpty()) {
                            showStopDialog(8,null, 0L, prize[0])
                            return@launch
                        }
                    }
                    // With no data or no running interaction, the packet is sent straight away.
                    realSendPacket()
                }

            } else {
                finish()
            }
        }

    }

    /**
     * Hides the loading shown by sendRedPacket, stores actionType and the related id or prize in
     * fields for the observers, then shows a confirm popup. The popup's action asks the view model
     * to stop or cancel that interaction. Nothing is sent from here unless that action runs and
     * the matching observer answers.
     */
    private fun showStopDialog(
        actionType: Int,
        info: SurveyInfo?,
        signId: Long?,
        prizeInfo: PrizeInfo? = null
    ) {
        DialogHelper.hideLoading(supportFragmentManager)
        when (actionType) {
            3 -> {
                this.actionType = actionType
                surveyId = info!!.surveyId
                GNetPopup.Builder(this).asConfirm(
                    "",
                    getString(
                        R.string.gnet_stop_interaction_tip,
                        info.creator.name,
                        getString(R.string.answer_question)
                    )
                ) {
                    interactionViewModel.stopSurvey(
                        StopSurveyReq(
                            surveyId = info.surveyId,
                            userInfo = RealInteraction.userInfo!!
                        )
                    )
                }.show()
            }
            // Votes and surveys both stop through stopSurvey; only the label inside the tip
            // differs.
            6 -> {
                this.actionType = actionType
                surveyId = info!!.surveyId
                GNetPopup.Builder(this).asConfirm(
                    "",
                    getString(
                        R.string.gnet_stop_interaction_tip,
                        info.creator.name,
                        getString(R.string.vote)
                    )
                ) {
                    interactionViewModel.stopSurvey(
                        StopSurveyReq(
                            surveyId = info.surveyId,
                            userInfo = RealInteraction.userInfo!!
                        )
                    )
                }.show()
            }
            11 -> {
                this.actionType = actionType
                this.signId = signId!!
                GNetPopup.Builder(this).asConfirm("","") {
                    interactionViewModel.stopSign(
                        StopSignReq(
                            signId = signId,
                            userInfo = RealInteraction.userInfo!!
                        )
                    )
                }.show()
            }
            8 -> {
                this.actionType = actionType
                this.prizeInfo = prizeInfo
                GNetPopup.Builder(this).asConfirm(
                    "",
                    getPrizeTip(prizeInfo!!)
                ) {
                    // The prize id is held as text in PrizeInfo and is parsed to Long for the
                    // request.
                    interactionViewModel.cancelPrize(
                        CancelPrizeReq(
                            prizeId = prizeInfo.prizeId.toLong(),
                            RealInteraction.userInfo!!
                        )
                    )
                }.show()
            }
        }
    }

    /**
     * Without a creator the tip names only the prize; otherwise it also includes the creator's
     * name.
     */
    private fun getPrizeTip(info: PrizeInfo): String {
        return if (info.creator == null) {
            getString(R.string.gnet_stop_interaction_tip1,
                getString(R.string.gnet_prize))
        } else {
            getString(R.string.gnet_stop_interaction_tip, info.creator!!.name,
            getString(R.string.gnet_prize))
        }
    }

    /**
     * Adds the shared loading dialog on top of the base behaviour; the observers and
     * showStopDialog hide it through DialogHelper.
     */
    override fun showLoading() {
        super.showLoading()
        DialogHelper.showLoading(supportFragmentManager)
    }

    override fun onDestroy() {
        // Cancels the running-interaction lookup so its result is not handled after the activity
        // is destroyed.
        mainScope.cancel()
        super.onDestroy()
    }
}
