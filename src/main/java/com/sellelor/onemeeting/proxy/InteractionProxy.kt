/*
 * Connects the meeting app's Interaction interface to the interaction module, and answers that
 * module's InteractionCallback requests with the app's own screens, chat and red-packet storage.
 * Most methods pass straight through to RealInteraction or InteractionHelper. init converts the
 * app's conference and user models into the module's models and registers this proxy as the
 * module's callback, so callbacks reach the proxy only after init has run. Several answers depend
 * on the activity now on top of ActivityManager's stack, so the same call can give different
 * results on different screens. Red packets go both ways: showRedPacket maps a stored message into
 * the module's RedPacket, and sending saves a new BeanRedPacketMessage before the local chat
 * message is built.
 */
package com.sellelor.onemeeting.proxy

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.InteractionCallback
import com.sellelor.interaction.RealInteraction
import com.sellelor.interaction.api.API
import com.sellelor.interaction.data.SendPacketRsp
import com.sellelor.interaction.model.InteractionConfig
import com.sellelor.interaction.model.RealConfInfo
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.statistic.StatisticEnum
import com.sellelor.interaction.ui.RedPacketActivity
import com.cydelix.call.AreaChoiceActivity
import com.cydelix.call.CallActivity
import com.cydelix.chat.ui.ChatActivity
import com.cydelix.db.bean.BeanRedPacketMessage
import com.cydelix.db.dao.DaoRedPacketMessage
import com.cydelix.interact.ConfInfo
import com.cydelix.interact.Interaction
import com.cydelix.interact.InteractionHelper
import com.cydelix.interact.InteractiveConfig
import com.cydelix.interact.UserInfo
import com.cydelix.join.ui.JoinMeetingActivity
import com.cydelix.meeting.handup.HandUpListActivity
import com.cydelix.meeting.ui.InMeetingActivity
import com.cydelix.meeting.ui.NetDisconnectActivity
import com.cydelix.meeting.ui.VideoSharePreviewActivity
import com.cydelix.ready.ui.ReadyMeetingActivity
import com.cydelix.user.ui.UserCallHistoryActivity
import com.cydelix.user.ui.UserUnJoinActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Holds no fields. Every method reads or changes the shared RealInteraction, InteractionHelper or
 * ActivityManager objects, so separate instances all act on the same state.
 */
class InteractionProxy : Interaction, InteractionCallback {
    override fun checkInteraction() {
        RealInteraction.queryInteraction()
    }

    override fun clearAllStatus() {
        RealInteraction.clearAllStatus()
    }

    override fun contactHost() {
        InteractionHelper.contactHost()
    }

    /**
     * passes whether the meeting page is on top
     */
    override fun dispatchChatRoomCustomMessage(from: String, message: String) {
        // The flag is false when the top activity is null or is any other screen, and the is check
        // also accepts subclasses of InMeetingActivity.
        RealInteraction.dispatchChatRoomCustomMessage(from, message, ActivityManager.getTopActivity() is InMeetingActivity)
    }

    override fun dispatchChatRoomMessage(from: String, message: String) {
        RealInteraction.dispatchChatRoomMessage(from, message)
    }

    override fun dispatchCustomMessage(from: String, message: String) {
        RealInteraction.dispatchCustomMessage(from, message)
    }

    override fun dispatchMessage(from: String, message: String) {
        RealInteraction.dispatchMessage(from, message)
    }

    override fun getAllUserId(): List<Long> {
        return InteractionHelper.getAllUserId()
    }

    override fun <T : AppCompatActivity> getChatActivityClass(): Class<T> {
        // Because of erasure the cast is unchecked, so the T chosen by the caller is not verified
        // here and the same ChatActivity class is returned for every T.
        return ChatActivity::class.java as Class<T>
    }

    /**
     * Lists the screens that interaction UI may attach to, and returns whichever activity
     * ActivityManager.findActivityInList picks for these classes, or null.
     */
    override fun getInteractionTarget(): Activity? {
        val list = arrayListOf<Class<*>>(
            JoinMeetingActivity::class.java,
            InMeetingActivity::class.java,
            NetDisconnectActivity::class.java,
            CallActivity::class.java,
            UserUnJoinActivity::class.java,
            UserCallHistoryActivity::class.java,
            ReadyMeetingActivity::class.java,
            ChatActivity::class.java,
            HandUpListActivity::class.java,
            AreaChoiceActivity::class.java,
            VideoSharePreviewActivity::class.java
        )
        // The feedback and customer-service screens are added only when their classes resolve at
        // runtime, so the list works whether or not those modules are packaged.
        getFeedbackActivityClass()?.let { list.add(it) }
        getCustomerServiceActivityClass()?.let { list.add(it) }
        return ActivityManager.findActivityInList(list)
    }

    /**
     * The class is looked up by name, so this file has no compile-time dependency on it. A failed
     * lookup, or any other exception, is logged and gives null.
     */
    private fun getFeedbackActivityClass(): Class<out Activity>? {
        return try {
            Class.forName("com.sellelor.log.feedback.FeedbackActivity") as Class<Activity>
        } catch (e: Exception) {
            LogUtil.i("InteractionProxy", e.localizedMessage)
            null
        }
    }

    /**
     * Same lookup-by-name rule as the feedback screen, applied to the customer-service activity.
     */
    private fun getCustomerServiceActivityClass(): Class<out Activity>? {
        return try {
            Class.forName("com.sellelor.customer.ui.CustomerServiceActivity") as Class<Activity>
        } catch (e: Exception) {
            LogUtil.i("InteractionProxy", e.localizedMessage)
            null
        }
    }

    override fun getPrizeLayout(prizeId: Long): Pair<View, View>? {
        return InteractionHelper.getPrizeLayout(prizeId)
    }

    override fun <T : AppCompatActivity> getMeetingActivityClass(): Class<T> {
        return InMeetingActivity::class.java as Class<T>
    }

    override fun init(confInfo: ConfInfo, userInfo: UserInfo, meetServiceUrl: String) {
        // Arguments are positional, so their order must match the RealConfInfo constructor's
        // parameter order.
        val info = RealConfInfo(
            confInfo.tempConfId,
            confInfo.conferenceId,
            confInfo.customerCode,
            confInfo.confName,
            confInfo.hostId,
        )
        // The module's UserInfo takes the temporary user id as a String, so tempUserId is
        // converted here. The other fields are passed positionally in constructor order.
        val realUserInfo = com.sellelor.interaction.model.UserInfo(
            userInfo.tempUserId.toString(),
            userInfo.accId,
            userInfo.name,
            userInfo.userId,
            userInfo.phone,
            userInfo.email,
            userInfo.group
        )
        // Conference and user info are stored first, then this proxy is registered as the
        // callback, then the service URL is set.
        RealInteraction.initConfInfo(info, realUserInfo)
        RealInteraction.registerCallback(this)
        // BASE_URL is a shared global field, so the URL from the most recent init is the one that
        // applies.
        API.BASE_URL = meetServiceUrl
    }

    override fun initConfig(interactiveConfig: InteractiveConfig) {
        // Copies the four feature switches across; any other InteractionConfig field keeps its
        // default.
        val config = InteractionConfig().apply {
            interactiveCard = interactiveConfig.interactiveCard
            redEnvelope = interactiveConfig.redEnvelope
            signIn = interactiveConfig.signIn
            lottery = interactiveConfig.lottery
        }
        RealInteraction.initConfig(config)
    }

    override fun isHost(): Boolean {
        return InteractionHelper.isHost
    }

    override fun isPublicChat(): Boolean {
        // Gives false unless a ChatActivity is on top, whatever chat screen may exist further down
        // the stack.
        return (ActivityManager.getTopActivity() as? ChatActivity)?.isPublicChat() ?: false
    }

    override fun isRedPacketEnabled(): Boolean {
        return InteractionHelper.isRedPacketEnabled
    }

    override fun onCurrentInteractionChanged(type: Int) {
        InteractionHelper.onCurrentInteractionChanged(type)
    }

    override fun onHostChanged(oldId: String, newId: String) {
        RealInteraction.onHostChanged(oldId, newId)
    }

    override fun onInteractiveCardConfigChanged(enable: Boolean) {
        RealInteraction.onInteractiveCardConfigChanged(enable)
    }

    override fun onLotteryConfigChanged(enable: Boolean) {
        RealInteraction.onLotteryConfigChanged(enable)
    }

    override fun onRedEnvelopeConfigChanged(enable: Boolean) {
        RealInteraction.onRedEnvelopeConfigChanged(enable)
    }

    override fun onSignInConfigChanged(enable: Boolean) {
        RealInteraction.onSignInConfigChanged(enable)
    }

    override fun onUserNameChanged(name: String) {
        RealInteraction.onUserNameChanged(name)
    }

    override fun openCurrentInteraction() {
        RealInteraction.openCurrentInteraction()
    }

    /**
     * Only a ChatActivity on top is told to refresh; on any other screen this call does nothing.
     */
    override fun openRedPacket(orderNo: String) {
        (ActivityManager.getTopActivity() as? ChatActivity)?.updateRedPacketStatus()
    }

    override fun queryUserInfo(
        ids: List<String>, isQueryFromServer: Boolean, callback: (Map<String, com.sellelor.interaction.model.UserInfo>) -> Unit
    ) {
        // Example: for ids [a, b] where only a is found, the callback gets {a → UserInfo}, and a
        // found user whose userName is null gets an empty name.
        InteractionHelper.queryUserInfo(ids, isQueryFromServer) { userInfo ->
            // Ids of users not found in the meeting are left out.
            callback(userInfo.mapNotNull { (id, user) ->
                user?.let {
                    id to com.sellelor.interaction.model.UserInfo(
                        it.userId.toString(),
                        name = it.userName ?: "",
                        avatar = it.imagePath
                    )
                }
            }.toMap())
        }
    }

    /**
     * Same top-screen rule as openRedPacket: only a ChatActivity on top refreshes.
     */
    override fun receiveRedPacket(orderNo: String) {
        (ActivityManager.getTopActivity() as? ChatActivity)?.updateRedPacketStatus()
    }

    override fun sendCustomMessage(sessionId: String, message: String) {
        InteractionHelper.sendCustomMessage(sessionId, message)
    }

    override fun sendMessage(sessionId: String, message: String) {
        InteractionHelper.sendMessage(sessionId, message)
    }

    override fun showRedPacket(beanRedPacketMessage: BeanRedPacketMessage) {
        // Maps the stored message into the module's RedPacket. tempUserId, senderId and senderName
        // become the creator fields, qrCode becomes qrLink, and childOrders starts empty.
        val param = RedPacket(
            orderNo = beanRedPacketMessage.orderNo,
            customerCode = beanRedPacketMessage.customerCode,
            confId = beanRedPacketMessage.confId,
            confName = beanRedPacketMessage.confName,
            compereUmsId = beanRedPacketMessage.compereUmsId,
            sourceType = beanRedPacketMessage.sourceType,
            redPacketType = beanRedPacketMessage.redPacketType,
            totalAmount = beanRedPacketMessage.totalAmount,
            totalNum = beanRedPacketMessage.totalNum,
            wishing = beanRedPacketMessage.wishing,
            creatorTempId = beanRedPacketMessage.tempUserId,
            creatorUmsId = beanRedPacketMessage.senderId,
            creatorName = beanRedPacketMessage.senderName,
            childOrders = ArrayList(),
            isOpen = beanRedPacketMessage.isOpened,
            isReceived = beanRedPacketMessage.isReceived,
            isFail = beanRedPacketMessage.isFail,
            childOrder = beanRedPacketMessage.childOrder,
            qrLink = beanRedPacketMessage.qrCode,
            receivedAmount = beanRedPacketMessage.receivedAmount
        )
        RealInteraction.showRedPacketDialog(param)
    }

    override fun startPacketActivity(activity: Activity) {
        // Starts the red-packet screen from the given activity, which supplies the context for the
        // Intent.
        activity.startActivity(Intent(activity, RedPacketActivity::class.java))
    }

    override fun statistic(type: StatisticEnum) {
        // Sends only the enum's keyName to InteractionHelper.sendDataToBMS, not the enum itself.
        InteractionHelper.sendDataToBMS(type.keyName)
    }

    override fun updateRedPacketStatus(
        orderNo: String, isOpen: Boolean, isFinish: Boolean, isFailure: Boolean, childOrder: String,
        receivedAmount: Long, qrCode: String
    ) {
        // Passes all seven status values through unchanged, in the same order.
        InteractionHelper.updateRedPacketStatus(orderNo, isOpen, isFinish, isFailure, childOrder, receivedAmount, qrCode)
    }

    override fun updateStarPrize(map: Map<Long, Pair<Int, Int>>) {
        InteractionHelper.updateStarPrize(map)
    }

    override fun sendCustomMessage(sessionId: String, message: String, sendPacketRsp: SendPacketRsp, userInfo: com.sellelor.interaction.model.UserInfo) {
        // Only when the send reports success is a red-packet record built and stored. On false
        // nothing is saved and no self message is made.
        if (InteractionHelper.sendCustomMessage(sessionId, message)) {
            val redPacketMessage = BeanRedPacketMessage().also {
                it.orderNo = sendPacketRsp.orderNo
                it.senderId = sendPacketRsp.creatorUmsId
                it.tempUserId = userInfo.tempUserId
                it.senderName = sendPacketRsp.creatorName
                // A packet that has just been sent has no receiver yet, and it starts as neither
                // opened nor received.
                it.receiverId = null
                it.receiverName = null
                it.createTime = sendPacketRsp.createTime
                it.customerCode = sendPacketRsp.customerCode
                it.confId = sendPacketRsp.confId
                it.tempConfId = sendPacketRsp.tempConfId
                it.confName = sendPacketRsp.confName
                it.sourceType = sendPacketRsp.sourceType
                it.redPacketType = sendPacketRsp.redPacketType
                it.totalAmount = sendPacketRsp.totalAmount
                it.totalNum = sendPacketRsp.totalNum
                it.wishing = sendPacketRsp.wishing
                it.isOpened = false
                it.isReceived = false
            }
            // The outer coroutine runs on the main thread. The insert runs in GlobalScope on the
            // default dispatcher, and join suspends until that insert is finished, so
            // makeSelfPacketMessage then runs back on the main thread with the record already in
            // the database.
            MainScope().launch {
                // insert sql asynchronously
                GlobalScope.launch { DaoRedPacketMessage.getInstance().insert(redPacketMessage) }.join()
                InteractionHelper.makeSelfPacketMessage(sessionId, message, userInfo.tempUserId, sendPacketRsp.orderNo)
            }

        }
    }

}
