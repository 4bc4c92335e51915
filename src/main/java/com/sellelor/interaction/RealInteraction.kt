/*
 * Routes live-room interaction cards (questions, votes, prize draws, sign-ins and red packets)
 * from two sources to the dialogs that show them. The sources are server queries
 * (queryActiveInteraction, queryFinishedInteraction) and chat custom messages
 * (dispatchChatRoomCustomMessage). Both record the latest InteractionModel in
 * currentInteractionModel and hand the UI work to addInMeetingResumeObserver, which runs it at
 * once or holds it until the interaction target activity resumes. The state lives in this
 * singleton and is shared by every screen: the callback from registerCallback, conference and user
 * data from initConfInfo, the config flags, and three lazily built view models. Call
 * registerCallback and initConfInfo before dispatching messages, and call from the main thread,
 * because the code writes LiveData through value.
 */
package com.sellelor.interaction

import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.sellelor.common.mvvm.common.ActivityManager
import com.sellelor.common.utils.LogUtil
import com.sellelor.interaction.data.CurrentInteractionReq
import com.sellelor.interaction.data.GrabPacketReq
import com.sellelor.interaction.data.PrizeResultReq
import com.sellelor.interaction.data.SendPacketRsp
import com.sellelor.interaction.model.CustomData
import com.sellelor.interaction.model.ExtraInfo
import com.sellelor.interaction.model.IInteractionData
import com.sellelor.interaction.model.InteractionConfig
import com.sellelor.interaction.model.InteractionModel
import com.sellelor.interaction.model.PrizeInfo
import com.sellelor.interaction.model.PrizeResult
import com.sellelor.interaction.model.RealConfInfo
import com.sellelor.interaction.model.RedPacket
import com.sellelor.interaction.model.SignInfo
import com.sellelor.interaction.model.SurveyInfo
import com.sellelor.interaction.model.UserInfo
import com.sellelor.interaction.service.ServiceManager
import com.sellelor.interaction.statistic.StatisticEnum
import com.sellelor.interaction.ui.dialog.IconToast
import com.sellelor.interaction.ui.dialog.ResultDialog
import com.sellelor.interaction.ui.dialog.prize.PrizeStartDialog
import com.sellelor.interaction.ui.dialog.redpacket.PacketRainDialog
import com.sellelor.interaction.ui.dialog.redpacket.RedPacketListDialogFragment
import com.sellelor.interaction.ui.dialog.reward.RewardStarDialogFragment
import com.sellelor.interaction.ui.dialog.sign.SignDialog
import com.sellelor.interaction.ui.dialog.vote.InteractionVoteDialogFragment
import com.sellelor.interaction.vm.InteractionViewModel
import com.sellelor.interaction.vm.RedPacketViewModel
import com.sellelor.interaction.vm.SignViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.LinkedList
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A single process-wide instance, so every field below is shared across all activities and dialogs
 * that reach it.
 */
object RealInteraction {

    const val TAG = "Interaction"

    /**
     * Set together with userInfo only through initConfInfo; both stay null until then.
     */
    var confInfo: RealConfInfo? = null
        private set
    var userInfo: UserInfo? = null
        private set
    /**
     * The host id seen on the previous onHostChanged call, used to detect that this user has just
     * stopped being host.
     */
    private var lastHostId: String? = null
    /**
     * Installed by registerCallback. Every outward call goes through it with ?., so with no
     * callback those calls do nothing and the boolean queries return false.
     */
    internal var callback:InteractionCallback? = null
    internal val userInfoMap = mutableMapOf<String, UserInfo>()
    /**
     * The interaction last reported by a server query or a chat message. It is read back by
     * openCurrentInteraction, by queryFinishedInteraction and by the branch of
     * queryActiveInteraction where no interaction is active.
     */
    private var currentInteractionModel: InteractionModel<out IInteractionData>? = null
    private val gson: Gson by lazy {
        Gson()
    }
    /**
     * Pending resume observers for not-yet-shown start dialogs, stored by setStartObserver under
     * start actions 1, 4, 7 and 9. removeStartObserver drops each one when the matching end action
     * arrives first.
     */
    private var prizeStartObserver: LifecycleObserver? = null
    private var questionStartObserver: LifecycleObserver? = null
    private var voteStartObserver: LifecycleObserver? = null
    private var signStartObserver: LifecycleObserver? = null
    /**
     * Set to the current time when a start-sign chat message arrives, and reset to 0 by
     * initConfInfo and by a sign found through queryActiveInteraction.
     */
    internal var signReachTime = 0L

    /**
     * Created on first access and then shared, so dialogs and this object observe the same
     * LiveData instances.
     */
    val packetViewModel by lazy { RedPacketViewModel() }
    val interactionViewModel by lazy { InteractionViewModel() }
    val signViewModel by lazy { SignViewModel() }

    /**
     * Kept as one private instance; initConfig copies into it field by field instead of replacing
     * it.
     */
    private val interactionConfig = InteractionConfig()

    /**
     * 用户信息变化
     */
    fun onUserNameChanged(name: String) {
        // An empty name or a missing userInfo is ignored. The name is written into the shared
        // UserInfo object itself, so every holder of that object sees the change.
        if (name.isNotEmpty()) {
            userInfo?.let {
                LogUtil.i(TAG, "user name changed: $name")
                it.name = name
            }
        }
    }

    /**
     * 互动卡片配置变化
     * @param enabled 开启状态
     */
    fun onInteractiveCardConfigChanged(enabled: Boolean) {
        LogUtil.i(TAG, "onInteractiveCardConfigChanged, enabled: $enabled")
        interactionConfig.interactiveCard = enabled
    }

    /**
     * 打开当前互动
     */
    fun openCurrentInteraction() {
        // Reopens the dialog for the recorded interaction, but only for bizType 1 (question) and 2
        // (vote); other types do nothing. The content is cast to SurveyInfo unchecked, and the
        // dialog may appear only after the log line, because the show call can be deferred until
        // resume.
        currentInteractionModel?.apply {
            when (bizType) {
                1 -> {
                    val info = content as SurveyInfo
                    showQuestionDialog(info)
                    LogUtil.i(TAG, "question info: $info")
                }
                2 -> {
                    val info = content as SurveyInfo
                    showVoteDialog(info)
                    LogUtil.i(TAG, "vote info: $info")
                }
            }
        }
    }


    /**
     * Asks the server which interaction is active and makes the UI match. Only the first non-empty
     * list is handled, in the order prize, survey, vote, sign. When all are empty, the last
     * recorded model decides which dialogs to close or which stop dialog to show. Any exception,
     * including a failed cast, is caught and logged.
     */
    internal suspend fun queryActiveInteraction(req: CurrentInteractionReq) {
        try {
            val interactionService = ServiceManager.interactionCardService()
            val rsp = interactionService.getActiveStatusInteraction(req)
            if (rsp.isSuccess()) {
                val currentInteraction = rsp.data
                LogUtil.i(TAG, "current interaction: $currentInteraction")
                if (currentInteraction != null) {
                    if (currentInteraction.prize?.isNotEmpty() == true) {
                        val activeStatus = currentInteraction.prize[0]
                        val prize = activeStatus.data
                        onPrizeStart(prize)
                        // Recorded as bizType 3, action 7, the same pair a prize-start chat
                        // message uses. That is the pair queryFinishedInteraction checks for.
                        currentInteractionModel =
                            InteractionModel(
                                3,
                                7,
                                System.currentTimeMillis(),
                                prize.creator,
                            null,
                                null,
                                prize
                            )
                    } else if (currentInteraction.survey?.isNotEmpty() == true) {
                        val activeStatus = currentInteraction.survey[0]
                        val survey = activeStatus.data
                        // A survey in state 2 is skipped entirely, so currentInteractionModel
                        // keeps its previous value.
                        if (survey.surveyState != 2) {
                            currentInteractionModel =
                                InteractionModel(
                                    1,
                                    1,
                                    System.currentTimeMillis(),
                                    null,
                                    null,
                                    ExtraInfo(0), survey
                                )
                            // Status 0 opens the question dialog. Any other status only stores the
                            // survey for observers and sets the question icon: the pair (1, 1)
                            // maps to the question drawable in onCurrentInteractionChanged.
                            if (activeStatus.status == 0) {
                                showQuestionDialog(survey)
                            } else {
                                interactionViewModel.voteInfoLiveData.value = survey
                                onCurrentInteractionChanged(
                                    1,
                                    1
                                )
                            }
                        }
                    } else if (currentInteraction.vote?.isNotEmpty() == true) {
                        val activeStatus = currentInteraction.vote[0]
                        val vote = activeStatus.data
                        if (vote.surveyState != 2) {
                            currentInteractionModel =
                                InteractionModel(
                                    2,
                                    4,
                                    System.currentTimeMillis(),
                                    null,
                                    null,
                                    ExtraInfo(0), vote
                                )
                            if (activeStatus.status == 0) {
                                showVoteDialog(vote)
                            } else {
                                // Unlike the survey branch, a vote with non-zero status clears the
                                // icon: (-1, -1) maps to -1.
                                onCurrentInteractionChanged(
                                    -1,
                                    -1
                                )
                            }
                        }
                    } else if (currentInteraction.sign?.isNotEmpty() == true) {
                        val activeStatus = currentInteraction.sign[0]
                        val sign = activeStatus.data
                        // Sign state 1 opens the sign dialog unless this sign id is already
                        // recorded as signed. The server timestamp is scaled by 1000 before it is
                        // stored, for example 5 becomes 5000.
                        if (sign.signState == 1) {
                            //判断是否已经签过，签过不弹签到
                            if (!SignViewModel.isSigned(sign.signId)) {
                                signReachTime = 0
                                sign.serverTime = rsp.timestamp * 1000
                                showSignDialog(sign)
                            }
                        } else if (sign.signState == 2) {
                            // Sign state 2 closes any open sign dialog. Users who had not signed
                            // yet also get the stop-sign dialog.
                            SignDialog.instance?.dismiss()
                            if (!SignViewModel.isSigned(sign.signId)) {
                                showStopSignDialog()
                            }
                        }
                    } else {
                        //互动都结束后，需要清空当前的互动
                        onCurrentInteractionChanged(
                            -1,
                            -1
                        )
                        //1.找到尚未结束的互动
                        val unfinishedInteraction =
                            currentInteractionModel?.content as? IInteractionData
                        // Nothing was recorded, or the content is not IInteractionData: every
                        // start dialog is closed and the method ends.
                        if (unfinishedInteraction == null) {
                            InteractionVoteDialogFragment.questionInstance?.dismiss()
                            InteractionVoteDialogFragment.voteInstance?.dismiss()
                            PrizeStartDialog.instance?.dismiss()
                            SignDialog.instance?.dismiss()
                            return
                        }
                        //2.主持人终止了互动
                        when (unfinishedInteraction) {
                            is SurveyInfo -> {//主持人终止了问卷或投票
                                if (unfinishedInteraction.surveyState ==
                                    2) {
                                    return
                                }
                                if (unfinishedInteraction.surveyType ==
                                    1) {
                                    showStopQuestionDialog(unfinishedInteraction)
                                } else {
                                    showStopVoteDialog(unfinishedInteraction)
                                }
                            }
                            is SignInfo -> {//主持人终止了签到
                                if (unfinishedInteraction.signState ==
                                    2) {
                                    return
                                }
                                SignDialog.instance?.dismiss()

                            }
                            is PrizeInfo -> {//主持人终止了抽奖
                                if (unfinishedInteraction.prizeState ==
                                    2) {
                                    return
                                }
                                PrizeStartDialog.instance?.dismiss()
                            }
                            else -> {
                                InteractionVoteDialogFragment.questionInstance?.dismiss()
                                InteractionVoteDialogFragment.voteInstance?.dismiss()
                                PrizeStartDialog.instance?.dismiss()
                                SignDialog.instance?.dismiss()
                            }
                        }

                    }
                }
            }
        } catch (throwable: Throwable) {
            // The catch covers the whole method, so a network failure or a bad cast leaves the
            // current dialogs and model unchanged.
            throwable.printStackTrace()
            LogUtil.e(TAG, "query current interaction exception", throwable)
        }
    }

    /**
     * 查询已完成的互动
     */
    internal suspend fun queryFinishedInteraction() {
        try {
            //1.找到尚未结束的抽奖互动
            val notGrabRedPacketOrPrize = if (currentInteractionModel?.action == 7) {
                isDialogShowing(PrizeStartDialog.instance)
            } else {
                false
            }
            if (!notGrabRedPacketOrPrize) return
            // Relies on models with action 7 carrying a PrizeInfo; any exception here ends in the
            // catch below.
            val prize = (currentInteractionModel?.content as PrizeInfo)
            val req = PrizeResultReq(prize.prizeId.toLong())
            val interactionService = ServiceManager.interactionCardService()
            val rsp = interactionService.getPrizeResult(req)
            if (rsp.isSuccess()) {
                val result = rsp.data
                result?.let {
                    // Only a finished draw (state 2) is turned into a PrizeResult and shown; any
                    // other state leaves the start dialog open.
                    if (result.prizeState == 2) {
                        val prizeResult = PrizeResult(result.prizeId, result.prizeTitle, result.winners)
                        onPrizeStop(prizeResult)
                    }
                }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            LogUtil.e(TAG, "query current finished interaction exception", throwable)
        }
    }

    fun queryInteraction() {
        // Runs the suspend query on the main dispatcher, so the LiveData writes and dialog calls
        // it triggers happen on the main thread.
        MainScope().launch {
            queryFinishedInteraction()
        }
    }

    /**
     * 抽奖结束状态
     */
    private fun onPrizeStop(result: PrizeResult) {
        // Deferred under action 8, so a prize-start observer still waiting for resume is removed
        // and only the result is shown. All interaction state is reset after the result dialog is
        // requested.
        addInMeetingResumeObserver(8) {
            LogUtil.i(TAG, "prize stop")

          //添加结果显示
            PrizeHelper.showPrizeResult(it, result)
            clearAllStatus()
        }
    }

    /**
     * 清空所有互动状态
     */
    fun clearAllStatus() {
        // Uses LiveData.value, which must run on the main thread. Collections are replaced with
        // fresh empty ones, so observers see an empty list or map rather than null.
        interactionViewModel.sendAnswerLiveData.value = null
        // This map is cleared in place instead of being replaced, so its observers are not
        // notified by this line.
        interactionViewModel.answerTempInfoLiveData.value?.clear()
        interactionViewModel.rankInfoLiveData.value = null
        interactionViewModel.answerRspMapLiveData.value = hashMapOf()
        interactionViewModel.updateAnswerCountLiveData.value = null
        interactionViewModel.stopSurveyLiveData.value = null
        interactionViewModel.stopSignLiveData.value = null
        interactionViewModel.cancelPrizeLiveData.value  = null

        packetViewModel.sendPacketLiveData.value = null
        packetViewModel.grabPacketLiveData.value = null
        packetViewModel.packetListLiveData.value = arrayListOf()
        packetViewModel.packetWaitQueueLiveData.value = LinkedList()
        packetViewModel.packetDetailLiveData.value = null
        packetViewModel.packetTypeLiveData.value = null
        packetViewModel.packetGrabMapLiveData.value = hashMapOf()
        packetViewModel.packetDetailMapLiveData.value = hashMapOf()

        //签到相关清除
        SignViewModel.signResultData.clear()
    }

    internal fun showStopSignDialog() {
        // Deferred under action 11, which cancels a pending sign-start observer. State is cleared
        // only from the stop dialog's callback.
        addInMeetingResumeObserver(11) {
            LogUtil.i(TAG, "sign stop")
            SignHelper.showStopSignDialog(it) {
                clearAllStatus()
            }

        }
    }

    private fun showStopVoteDialog(surveyInfo: SurveyInfo) {
        addInMeetingResumeObserver(6) {
            LogUtil.i(TAG, "vote stop")
            VoteHelper.showStopVoteDialog(it) {
                // Resets the page index and publishes a stop state for this survey id before
                // clearing. postValue is delivered later on the main thread, so the stop state
                // arrives after clearAllStatus has set stopSurveyLiveData to null and is not lost.
                interactionViewModel.votePageIndex = 0
                val surveyState = SurveyInfo.SurveyState()
                // The id is taken from the survey passed in.
                val surveyId = surveyInfo.surveyId
                surveyState.surveyId = surveyId
                surveyState.isStopSurvey = true
                interactionViewModel.stopSurveyLiveData.postValue(surveyState)
                clearAllStatus()
            }

        }
    }

    private fun showStopQuestionDialog(surveyInfo: SurveyInfo) {
        addInMeetingResumeObserver(3) {
            LogUtil.i(TAG, "question stop")
            QuestionHelper.showStopQuestionDialog(it) {
                // Same order as the vote stop path: the posted stop state lands after the
                // synchronous reset in clearAllStatus.
                interactionViewModel.votePageIndex = 0
                //停止答题
                val surveyState = SurveyInfo.SurveyState()
                // The id is taken from the survey passed in.
                val surveyId = surveyInfo.surveyId
                surveyState.surveyId = surveyId
                surveyState.isStopSurvey = true
                interactionViewModel.stopSurveyLiveData.postValue(surveyState)
                clearAllStatus()
            }
        }
    }

    private fun showSinglePacketDialog(packet: RedPacket) {
        // The packet is always appended to the view model first. If the packet list dialog is
        // already showing, no new dialog is requested. Action 0 means no start or stop observer
        // bookkeeping.
        packetViewModel.appendRedPacket(packet)
        if (isDialogShowing(RedPacketListDialogFragment.instance)) return
        addInMeetingResumeObserver {
            LogUtil.i(TAG, "show red packet dialog")
            RedPacketHelper.handlePrivateChatRedPacket(it)
        }

    }

    private fun showPacketRainDialog(packet: RedPacket) {
        // Skipped when the callback reports a public chat; in every other case, including no
        // callback, the rain dialog is requested.
        if (callback?.isPublicChat() == true) return
        addInMeetingResumeObserver {
            LogUtil.i(TAG, "show red packet rain dialog")
            RedPacketHelper.showRedPacketDialog(it, packet)
        }
    }


    private fun showStarDialog(orderId: Long) {
        // getStarDialog closes any existing star dialog first. The new one is shown only when the
        // top activity is an AppCompatActivity.
        val dialog = getStarDialog(orderId)
        val fragmentManager = getFragmentManager()
        if (fragmentManager != null) {
            dialog.show(fragmentManager, RewardStarDialogFragment::class.java.simpleName)
        }
    }


    //抽奖已开始
    internal fun onPrizeStart(prize: PrizeInfo) {
        // A prize start is ignored only when the dialog is already showing the same prize id. A
        // different id, or no visible dialog, goes on to show a new start dialog.
        if (isDialogShowing(PrizeStartDialog.instance)) {
            if (prize.prizeId == PrizeStartDialog.instance?.getPrizeId()) {
                LogUtil.i(TAG, "prize dialog is showing: ${prize.prizeId}")
                return
            }
        }
        addInMeetingResumeObserver(7) {
            LogUtil.i(TAG,"prize start")
            PrizeHelper.showPrizeStartDialog(it, prize)
        }
    }

    /**
     * 显示签到对话框
     */
    internal fun showSignDialog(sign: SignInfo) {
        // Deferred under action 9, so a later stop-sign (action 11) that arrives before resume
        // replaces it.
        addInMeetingResumeObserver(9) {
            LogUtil.i(TAG, "show sign dialog")
            SignHelper.showSignDialog(it, sign)
        }
    }

    //显示投票对话框
    internal fun showVoteDialog(surveyInfo: SurveyInfo) {
        addInMeetingResumeObserver(4) {
            LogUtil.i(TAG,"show vote dialog")
            VoteHelper.showVoteDialog(it, surveyInfo)
        }
    }



    //显示问卷对话框
    internal fun showQuestionDialog(surveyInfo: SurveyInfo){
        addInMeetingResumeObserver(1) {
            LogUtil.i(TAG, "show question dialog")
            QuestionHelper.showQuestionDialog(it, surveyInfo)
        }
    }

    /**
     * 显示答题排名
     */
    fun showQuestionRankDialog(isCorrect: Boolean, surveyInfo: SurveyInfo) {
        // The toast reflects correctness right away. The rank is then fetched in a coroutine and
        // posted only when the query returns a non-null response.
        if (isCorrect) {
            IconToast.show(
                getContext(),
                getContext()?.getString(R.string.question_right),
                0,
                R.drawable.gnet_img_congratulations
            )
        } else {
            IconToast.show(
                getContext(),
                getContext()?.getString(R.string.question_wrong),
                0,
                R.drawable.gnet_img_answer_error
            )
        }
        MainScope().launch {
            val rsp = QuestionHelper.queryAnswerRank(
                surveyInfo.surveyId
            )
            if (rsp != null) {
                val res = Gson().toJson(rsp)
                LogUtil.i(
                    TAG, "query discuss answer rank good id: " + surveyInfo.surveyId
                            + ", rsp: " + res
                )
                interactionViewModel.rankInfoLiveData.postValue(rsp)
            }
        }
    }

    /**
     * 显示红包
     */
    fun showRedPacketDialog(redPacket: RedPacket) {
        // Does nothing unless the top activity is an AppCompatActivity. The packet list dialog is
        // shown directly when isShowPacketInfo allows it or the packet is already open. Otherwise
        // the packet is grabbed first and the list appears once a grab result arrives.
        val activity = ActivityManager.getTopActivity()
        if (activity is AppCompatActivity) {
            val packetViewModel = packetViewModel
            if (isShowPacketInfo(redPacket)) {
                packetViewModel.packetListLiveData.value?.clear()
                packetViewModel.packetListLiveData.value?.add(redPacket)
                RedPacketListDialogFragment.instance?.dismiss()
                getPacketListDialog().show(
                    activity.supportFragmentManager,
                    RedPacketListDialogFragment::class.java.simpleName
                )
            } else {
                if (!redPacket.isOpen) {
                    // Cleared first because LiveData delivers its current value to a newly active
                    // observer. A stale grab result would otherwise open the list at once. The
                    // observer ignores null and removes itself on the first real result.
                    packetViewModel.grabPacketLiveData.value = null
                    // 抢红包结果返回后展示红包列表
                    val observer = object : Observer<Any?> {
                        override fun onChanged(result: Any?) {
                            if (result == null) return
                            packetViewModel.grabPacketLiveData.removeObserver(this)
                            packetViewModel.packetListLiveData.value?.clear()
                            packetViewModel.packetListLiveData.value?.add(redPacket)
                            getPacketListDialog().show(
                                activity.supportFragmentManager,
                                RedPacketListDialogFragment::class.java.simpleName
                            )
                        }
                    }
                    packetViewModel.grabPacketLiveData.observe(activity as LifecycleOwner, observer)
                    // Requires initConfInfo to have set userInfo; the !! throws otherwise.
                    packetViewModel.grabRedPacket(GrabPacketReq(userInfo!!, 0, redPacket.orderNo))
                } else {
                    packetViewModel.packetListLiveData.value?.clear()
                    packetViewModel.packetListLiveData.value?.add(redPacket)
                    RedPacketListDialogFragment.instance?.dismiss()
                    getPacketListDialog().show(
                        activity.supportFragmentManager,
                        RedPacketListDialogFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    private fun isShowPacketInfo(packet: RedPacket): Boolean {
        // True when the current user created the packet (matching tempUserId), or when red packets
        // are enabled by both config and callback.
        return packet.creatorTempId == userInfo?.tempUserId || RealInteraction.isRedPacketEnabled()
    }

    private fun getFragmentManager(): FragmentManager? {
        return getContext()?.supportFragmentManager
    }

    fun getStarDialog(orderId: Long): RewardStarDialogFragment {
        RewardStarDialogFragment.instance?.dismiss()
        return RewardStarDialogFragment.newInstance(orderId)
    }

    //显示红包雨对话框
    fun showPacketRainDialog() {
        // While a question, vote, prize or sign dialog is visible, only a toast is shown and no
        // rain dialog is opened.
        if (isDialogShowing(InteractionVoteDialogFragment.questionInstance) ||
            isDialogShowing(InteractionVoteDialogFragment.voteInstance) ||
            isDialogShowing(PrizeStartDialog.instance) ||
            isDialogShowing(SignDialog.instance)){
            getContext()?.let {
                IconToast.show(it, it.getString(R.string.go_to_chat_packet_detail),
                    0, null)
            }
        }else{
            // An existing rain or list dialog is closed, with a toast, before the new rain dialog
            // is created, so the new packet replaces the old screen.
            if (isDialogShowing(PacketRainDialog.instance) ||
                isDialogShowing(RedPacketListDialogFragment.instance)){
                //如果当前存在抢红包界面则先消失
                PacketRainDialog.instance?.dismiss()
                RedPacketListDialogFragment.instance?.dismiss()
                getContext()?.let {
                    IconToast.show(it, it.getString(R.string.gnet_new_red_packet_tip), 0, null)
                }
            }
            val dialogFragment = getPacketRainDialog()
            val fragmentManager = getFragmentManager()
            if (fragmentManager != null) {
                dialogFragment.show(fragmentManager, PacketRainDialog::class.java.simpleName)
            }
        }
    }

    fun getPacketRainDialog(): PacketRainDialog {
        // Each factory dismisses the instance currently held in the companion before creating a
        // new one.
        PacketRainDialog.instance?.dismiss()
        return PacketRainDialog.newInstance()
    }

    fun getPacketListDialog(): RedPacketListDialogFragment {
        RedPacketListDialogFragment.instance?.dismiss()
        return RedPacketListDialogFragment.newInstance()
    }


    internal fun getContext(): AppCompatActivity? {
        val activity = ActivityManager.getTopActivity()
        // Returns null when the top activity is missing or is not an AppCompatActivity, so
        // callers' ?. chains and null checks then skip the UI work.
        return if (activity is AppCompatActivity) {
            activity
        } else {
            null
        }
    }

    fun getQuestionDialog(): InteractionVoteDialogFragment {
        InteractionVoteDialogFragment.questionInstance?.dismiss()
        return InteractionVoteDialogFragment.newInstance(true)
    }

    fun getVoteDialog(): InteractionVoteDialogFragment {
        InteractionVoteDialogFragment.voteInstance?.dismiss()
        return InteractionVoteDialogFragment.newInstance(false)
    }

    fun dispatchChatRoomCustomMessage(from: String, message: String, isOrder: Boolean = false) {
        // Hosts ignore interaction messages.
        if (callback?.isHost() == true) return
        // The first parse reads only type, bizType and action. Only type 1 is handled, and bizType
        // 7 is dropped.
        val customData = gson.fromJson(message, CustomData::class.java)
        if (customData.type == 1) {
            val action = customData.data.action
            val customInfo = customData.data
            if (customInfo.bizType == 7) return
            // Any result dialog still open is closed when the activity is resumed, before the new
            // interaction is handled.
            addInMeetingResumeObserver {
                ResultDialog.instance?.dismiss()
            }
            when (customInfo.bizType) {
                1 -> {
                    // Parsed again with the full generic type, so content is built as the concrete
                    // class the cast below expects.
                    val customData: CustomData<SurveyInfo> =
                        gson.fromJson(message, genericType<CustomData<SurveyInfo>>())
                    currentInteractionModel = customData.data
                    val surveyInfo = customData.data.content as SurveyInfo
                    when (action) {
                        1 -> {
                            // Start actions first close any red packet dialogs, then show the
                            // interaction dialog, both deferred under the start action so a later
                            // stop can cancel them.
                            dismissPacketDialog(1) {
                                addInMeetingResumeObserver {
                                    showQuestionDialog(surveyInfo)
                                }
                            }
                        }
                        // Action 3 ends a question: the page index is reset and the stop dialog is
                        // queued under action 3.
                        3 -> {
                            interactionViewModel.votePageIndex = 0
                            showStopQuestionDialog(surveyInfo)
                        }
                    }
                }
                2 -> {
                    val customData: CustomData<SurveyInfo> =
                        gson.fromJson(message, genericType<CustomData<SurveyInfo>>())
                    currentInteractionModel = customData.data
                    val surveyInfo = customData.data.content as SurveyInfo
                    when (action) {
                        4 -> {
                            dismissPacketDialog(4) {
                                addInMeetingResumeObserver {
                                    showVoteDialog(surveyInfo)
                                }
                            }
                        }
                        6 -> {
                            interactionViewModel.votePageIndex = 0
                            showStopVoteDialog(surveyInfo)
                        }
                    }
                    LogUtil.i(TAG, "survey info: $surveyInfo")
                }
                4 -> {
                    val customData: CustomData<SignInfo> =
                        gson.fromJson(message, genericType<CustomData<SignInfo>>())
                    currentInteractionModel = customData.data
                    // content is asserted non-null for sign, prize and red packet messages; a
                    // message without it throws out of this method.
                    val signInfo = customData.data.content!!
                    LogUtil.i(TAG, "sign info: $signInfo")
                    when (action) {
                        10 -> {
                            LogUtil.i(TAG, "SIGN_INFO: $message")
                        }
                        9 -> {
                            LogUtil.i(TAG, "START_SIGN: $message")
                            // Records when the start-sign message arrived.
                            signReachTime = System.currentTimeMillis()
                            dismissPacketDialog(9) {
                                addInMeetingResumeObserver {
                                    showSignDialog(signInfo)
                                }
                            }
                        }
                        11 -> {
                            LogUtil.i(TAG, "STOP_SIGN: $message")
                            addInMeetingResumeObserver {
                                SignDialog.instance?.dismiss()
                            }
                            // The sign dialog is always closed. The stop dialog follows only for
                            // users who had not signed this sign id.
                            if (!SignViewModel.isSigned(signInfo.signId)) {
                                dismissPacketDialog(
                                    11) {
                                    addInMeetingResumeObserver {
                                        SignHelper.showStopSignDialog(it, null)
                                    }
                                }
                            }

                        }
                    }
                }
                3 -> {
                    when (action) {
                        7 -> {
                            val customData: CustomData<PrizeInfo> =
                                gson.fromJson(message, genericType<CustomData<PrizeInfo>>())
                            currentInteractionModel = customData.data
                            val prizeInfo = customData.data.content!!
                            LogUtil.i(TAG, "prize info: $prizeInfo")
                            dismissPacketDialog(7) {
                                addInMeetingResumeObserver {
                                    PrizeHelper.showPrizeStartDialog(it, prizeInfo)
                                }
                            }
                        }
                        8 -> {
                            val customData: CustomData<PrizeResult> =
                                gson.fromJson(message, genericType<CustomData<PrizeResult>>())
                            currentInteractionModel = customData.data
                            val result = customData.data.content!!
                            LogUtil.i(TAG, "prize result: $result")
                            onPrizeStop(result)
                        }
                    }
                }
                5 -> {
                    when (action) {
                        12 -> {
                            val customData: CustomData<RedPacket> =
                                gson.fromJson(message, genericType<CustomData<RedPacket>>())
                            currentInteractionModel = customData.data
                            val redPacket = customData.data.content!!
                            // Flags are reset whatever the sender set, so every receiver starts
                            // with an unopened, unreceived packet. Type 0 goes to the
                            // single-packet list, any other type to the rain dialog.
                            redPacket.isOpen = false
                            redPacket.isReceived = false
                            redPacket.isFail = false
                            if (redPacket.redPacketType == 0) {
                                showSinglePacketDialog(redPacket)
                            } else {
                                showPacketRainDialog(redPacket)
                            }
                            LogUtil.i(TAG, "red packet info: $redPacket")
                        }
                    }
                }
            }
            // Runs for every type-1 message that passed the checks. For example, bizType 2 with
            // action 4 sets the vote icon, while bizType 2 with action 6 sends -1.
            onCurrentInteractionChanged(customInfo.bizType, action)
        }
    }

    fun dispatchCustomMessage(from: String, message: String) {
        LogUtil.i(TAG, "dispatchCustomMessage --> from: $from, message: $message")
        // Forwards the raw message with code 0. The copy-on-write list iterates a snapshot, so
        // receivers may add or remove receivers during the call.
        customMessageReceivers.forEach { it.onReceive(0, message) }
    }

    /**
     * Pages that follow the custom messages (the questionnaire).
     */
    interface OnMessageReceiver {
        fun onReceive(code: Int, message: String)

        fun onHostChanged(isChanged: Boolean) {}
    }

    /**
     * addIfAbsent keeps each receiver at most once, so repeated registration does not cause
     * duplicate deliveries.
     */
    private val customMessageReceivers = java.util.concurrent.CopyOnWriteArrayList<OnMessageReceiver>()

    fun addCustomMessageReceiver(receiver: OnMessageReceiver) {
        customMessageReceivers.addIfAbsent(receiver)
    }

    fun removeCustomMessageReceiver(receiver: OnMessageReceiver) {
        customMessageReceivers.remove(receiver)
    }

    fun dispatchMessage(from: String, message: String) {
    }

    fun dispatchChatRoomMessage(from: String, message: String) {
    }

    fun registerCallback(callback: InteractionCallback) {
        this.callback = callback
    }

    fun getChatActivityClass(): Class<AppCompatActivity>? {
        return callback?.getChatActivityClass()
    }

    fun statistic(type: StatisticEnum) {
        callback?.statistic(type)
    }

    fun updateRedPacketStatus(orderNo: String, isFail: Boolean, isOpen: Boolean,
            isReceived: Boolean, childOrder: String = "", callId: Long = 0,
            qrCode: String = "") {
        callback?.updateRedPacketStatus(orderNo, isFail, isOpen, isReceived,
            childOrder, callId, qrCode)
    }

    fun updateStarPrize(map: Map<Long, Pair<Int, Int>>) {
        callback?.updateStarPrize(map)
    }

    fun contactHost() {
        callback?.contactHost()
    }

    fun sendMessage(sessionId: String, message: String) {
        callback?.sendMessage(sessionId, message)
    }

    fun sendCustomMessage(sessionId: String, message: String) {
        callback?.sendCustomMessage(sessionId, message)
    }

    fun sendCustomMessage(sessionId: String, message: String,
            sendPacketRsp: SendPacketRsp, userInfo: UserInfo) {
        callback?.sendCustomMessage(sessionId, message, sendPacketRsp, userInfo)
    }

    fun queryUserInfo(userIds: List<String>, isInvite: Boolean = true,
            block: (Map<String, UserInfo>) -> Unit) {
        // TextUtils.isDigitsOnly returns true for an empty string, hence the separate emptiness
        // check. For example ["12", "", "a3"] becomes ["12"].
        val ids = userIds.filter {
            it.isNotEmpty() && TextUtils.isDigitsOnly(it)
        }.toMutableList()
        this.callback?.queryUserInfo(ids) {
            block(it)
        }
    }

    fun getAllUserId(): List<Long> {
        return callback?.getAllUserId() ?: emptyList()
    }

    fun getPrizeLayout(callId: Long): Pair<View, View>? {
        return callback?.getPrizeLayout(callId)
    }

    fun initConfInfo(confInfo: RealConfInfo, userInfo: UserInfo) {
        // Also resets signReachTime. Call this before anything that reads userInfo with !!.
        this.confInfo = confInfo
        this.userInfo = userInfo
        signReachTime = 0
        LogUtil.i(TAG, "init, $confInfo, $userInfo")
    }

    fun sendRedPacketOrderMessage(rsp: SendPacketRsp) {
        userInfo?.apply {
            val extra = ExtraInfo(0)
            // Builds the same bizType 5, action 12 envelope that dispatchChatRoomCustomMessage
            // turns into a red packet dialog on receivers, with the current user as creator. The
            // message is sent to the user's accid.
            val data = CustomData(data = InteractionModel(5,
                12,
                System.currentTimeMillis(), this, null, extra, rsp))
            val customData = gson.toJson(data)
            sendCustomMessage(accid, customData, rsp, userInfo!!)
        }
    }

    fun initConfig(interactionConfig: InteractionConfig) {
        LogUtil.i(TAG, "init config: $interactionConfig")
        // Copies each flag into the existing private config, so later changes to the caller's
        // object have no effect here.
        with(this.interactionConfig) {
            interactiveCard = interactionConfig.interactiveCard
            redEnvelope = interactionConfig.redEnvelope
            signIn = interactionConfig.signIn
            lottery = interactionConfig.lottery
        }
    }

    fun onRedEnvelopeConfigChanged(enabled: Boolean) {
        LogUtil.i(TAG, "onRedEnvelopeConfigChanged, enabled: $enabled")
        interactionConfig.redEnvelope = enabled
    }

    fun onLotteryConfigChanged(enabled: Boolean) {
        LogUtil.i(TAG, "onLotteryConfigChanged, enabled: $enabled")
        interactionConfig.lottery = enabled

    }

    fun onSignInConfigChanged(enabled: Boolean) {
        LogUtil.i(TAG, "onSignInConfigChanged, enabled: $enabled")
        interactionConfig.signIn = enabled
    }

    fun isRedPacketEnabled(): Boolean {
        // Elvis binds tighter than &&, so this needs both the redEnvelope flag and a callback
        // answering true. No callback means false.
        return interactionConfig.redEnvelope && callback?.isRedPacketEnabled() ?: false
    }


    fun isInChat(): Boolean {
        val chatActivityClass = callback?.getChatActivityClass<AppCompatActivity>()
        // Compares against the top activity only; a chat activity lower in the stack gives false.
        return chatActivityClass?.isInstance(ActivityManager.getTopActivity()) ?: false
    }

    fun isInMeeting(): Boolean {
        val meetingActivityClass = callback?.getMeetingActivityClass<AppCompatActivity>()
        return meetingActivityClass?.isInstance(ActivityManager.getTopActivity()) ?: false
    }

    private fun isActivityForeground(activity: AppCompatActivity): Boolean {
        // Only RESUMED counts; STARTED (visible but paused) does not.
        return activity.lifecycle.currentState == Lifecycle.State.RESUMED
    }

    // 仅在结束类动作时移除尚未触发的开始监听
    private fun removeStartObserver(action: Int, lifecycle: Lifecycle) {
        // Handles only end actions 3, 6, 8 and 11, each removing the pending observer of its start
        // action (1, 4, 7, 9). Any other action does nothing.
        when (action) {
            3 -> {
                questionStartObserver?.let {
                    lifecycle.removeObserver(it)
                    questionStartObserver = null
                }
            }
            6 -> {
                voteStartObserver?.let {
                    lifecycle.removeObserver(it)
                    voteStartObserver = null
                }
            }
            8 -> {
                prizeStartObserver?.let {
                    lifecycle.removeObserver(it)
                    prizeStartObserver = null
                }
            }
            11 -> {
                signStartObserver?.let {
                    lifecycle.removeObserver(it)
                    signStartObserver = null
                }
            }
        }
    }

    private fun setStartObserver(action: Int, observer: LifecycleObserver) {
        when (action) {
            // Only start actions are stored; other actions leave all four fields untouched.
            1 -> questionStartObserver = observer
            4 -> voteStartObserver = observer
            7 -> prizeStartObserver = observer
            9 -> signStartObserver = observer
        }
    }

    private fun isMeetingActivityForeground(): Boolean {
        val meetingActivityClass = callback?.getMeetingActivityClass<AppCompatActivity>()
        if (meetingActivityClass != null) {
            // Unlike isInMeeting, this finds the meeting activity anywhere in the stack and then
            // checks whether it is resumed.
            val activity = ActivityManager.findActivity(meetingActivityClass)
            if (activity is AppCompatActivity) {
                return isActivityForeground(activity)
            }
        }
        return false
    }

    fun onCurrentInteractionChanged(bizType: Int, action: Int) {
        LogUtil.i(TAG, "onCurrentInteractionChanged, bizType:$bizType, action:$action")
        // Only two pairs map to an icon. Everything else, including the (0, 0) sent by
        // onHostChanged, passes -1 to the callback.
        val drawable = when {
            bizType == 2 && action == 4 -> R.drawable.gnet_interaction_vote
            bizType == 1 && action == 1 -> R.drawable.gnet_interaction_question
            else -> -1
        }
        callback?.onCurrentInteractionChanged(drawable)
    }

    fun onHostChanged(oldId: String?, newId: String) {
        // Receivers are told about every call, with false when the id did not change.
        customMessageReceivers.forEach { it.onHostChanged(oldId != newId) }
        if (oldId != newId) {
            // Requires userInfo to be set. When this user becomes host, every interaction dialog
            // is closed and the icon is cleared.
            if (newId == userInfo!!.tempUserId) {
                PacketRainDialog.instance?.dismiss()
                RedPacketListDialogFragment.instance?.dismiss()
                InteractionVoteDialogFragment.questionInstance?.dismiss()
                InteractionVoteDialogFragment.voteInstance?.dismiss()
                PrizeStartDialog.instance?.dismiss()
                ResultDialog.instance?.dismiss()
                SignDialog.instance?.dismiss()
                onCurrentInteractionChanged(0, 0)
            } else if (lastHostId == userInfo!!.tempUserId) {
                queryInteraction()
            }
        }
        // Updated on every call, including when the id is unchanged.
        lastHostId = newId
    }

    internal fun isDialogShowing(f: DialogFragment?): Boolean {
        // False for a null fragment and for a fragment whose dialog does not exist yet or was
        // released.
        return f?.dialog?.isShowing ?: false
    }


    /**
     * The anonymous TypeToken subclass keeps the reified type arguments, for example
     * CustomData<SurveyInfo>, so Gson can bind content to that class.
     */
    private inline fun <reified T> genericType(): Type = object : TypeToken<T>() {}.type



    private fun dismissPacketDialog(action: Int = 0, block:() -> Unit) {
        // Deferred under the given action so it takes part in start and stop cancellation. The
        // packet dialogs are closed first and block runs afterwards.
        addInMeetingResumeObserver(action) {
            RedPacketListDialogFragment.instance?.dismiss()
            val packetDialog = PacketRainDialog.instance
            if (isDialogShowing(packetDialog)) {
                packetDialog?.dismiss()
            }
            block.invoke()
        }
    }


    internal fun addInMeetingResumeObserver(action: Int = 0,
            block: (AppCompatActivity) -> Unit) {
        // The target comes from the callback. Anything that is not an AppCompatActivity, including
        // null, drops block after logging.
        val creator = callback?.getInteractionTarget() //界面还在恢复中则先监听界面
        if (creator is AppCompatActivity) {
            // Runs synchronously when the target is resumed, so no observer is stored.
            if (isActivityForeground(creator)) {
                block.invoke(creator)
            } else {
                creator.lifecycle.run {
                    // Removes any pending start observer for this end action before registering,
                    // so on resume the stop runs and the cancelled start never does. For example,
                    // a vote start (4) queued while paused is removed when a vote stop (6)
                    // arrives.
                    removeStartObserver(action, this)
                    // A one-shot observer: it runs block on the first resume and then unregisters
                    // itself.
                    val observer = object : DefaultLifecycleObserver {
                        override fun onResume(owner: LifecycleOwner) {
                            block.invoke(creator)
                            owner.lifecycle.removeObserver(this)
                            removeStartObserver(action, owner.lifecycle)
                        }

                        // On destroy, the stored start observer for an end action is removed;
                        // block never runs.
                        override fun onDestroy(owner: LifecycleOwner) {
                            removeStartObserver(action, owner.lifecycle)
                        }
                    }
                    // The observer is stored only for start actions, so a later end action can
                    // find it and remove it.
                    setStartObserver(action, observer)
                    creator.lifecycle.addObserver(observer)
                }
            }
        } else {
            // The request is discarded at this point, not retried.
            LogUtil.i(TAG, "current activity is invalid to get lifecycle state")
            LogUtil.i(TAG, "current activity class is ${ creator?.javaClass?.name }")
        }

    }

}
