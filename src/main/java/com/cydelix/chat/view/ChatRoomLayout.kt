package com.cydelix.chat.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.sellelor.common.popup.GNetPopup
import com.sellelor.common.utils.DensityUtils
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.helper.DisplayHelper
import com.sellelor.common.utils.postOnMainThread
import master.flame.danmaku.controller.DrawHandler
import master.flame.danmaku.danmaku.model.BaseDanmaku
import master.flame.danmaku.danmaku.model.DanmakuTimer
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import master.flame.danmaku.danmaku.model.android.Danmakus
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer
import master.flame.danmaku.ui.widget.DanmakuView
import com.cydelix.TangSdkApp
import com.cydelix.barrage.model.LiveBarrageModel
import com.cydelix.barrage.util.LiveBarrageType
import com.cydelix.barrage.util.LiveBarrageUtil
import com.cydelix.barrage.view.LiveBarrageLayout
import com.cydelix.barrage.view.LiveBottomLayout
import com.cydelix.chat.emoji.EmojiManager
import com.cydelix.components.QsToast
import com.cydelix.interact.InteractionHelper
import com.cydelix.meeting.dialog.BarrageConfigDialog
import com.cydelix.service.ChatService
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.service.bean.GNetChatMessage
import com.cydelix.tangmeeting.R

import kotlinx.android.synthetic.main.gnet_layout_live.view.*

import java.text.MessageFormat
import java.util.HashMap

class ChatRoomLayout : ConstraintLayout {
    private var onClickListener: OnClickListener? = null
    private var danmakuView: DanmakuView? = null
    private var danmakuContext: DanmakuContext? = null
    private var hidePrivateMsgTipRunnable: Runnable? = null
    private var barrageType = ConfigService.barragePos

    internal var chatService: ChatService? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.gnet_layout_live, this)
        initView()
    }

    private fun initView() {
        LogUtil.i(TAG, "initView()")
        // Landscape uses half the screen height and 23/50 of the width: a 1080 px wide screen
        // gives 1080 * 23 / 50 = 496 px. Multiplying first avoids losing the fraction to integer
        // division. Portrait uses a third of the height and the width minus 120 dp.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gnet_live_barrage_layout.layoutParams.height = DisplayHelper.getScreenHeight(context) / 2
            gnet_live_barrage_layout.layoutParams.width =
                    DisplayHelper.getScreenWidth(context) * 23 / 50
        } else {
            gnet_live_barrage_layout.layoutParams.height = DisplayHelper.getScreenHeight(context) / 3
            gnet_live_barrage_layout.layoutParams.width =
                    DisplayHelper.getScreenWidth(context) - DisplayHelper.dp2px(context, 120)
        }
        gnet_live_bottom_layout.setOnLiveBottomListener(object : LiveBottomLayout.OnLiveBottomListener {
            override fun onBarrageConfigClicked() {
                // 2 means list and 1 means roll, matching the cases in onBarragePosChanged.
                val pageType = if (ConfigService.barragePos == LiveBarrageType.BARRAGE_LIST) 2 else 1
                val barrageConfigDialog = BarrageConfigDialog(
                    context,
                    pageType,
                    object : BarrageConfigDialog.OnClickListener {
                        override fun onBarrageConfigChanged(open: Boolean) {
                            if (!open) {
                                LogUtil.i("ChatRoom", "close barrage from config")
                                hide()
                            }
                        }

                        override fun onBarragePosChanged(pageType: Int) {
                            LogUtil.i("ChatRoom", "onBarragePosChanged: $pageType")
                            when (pageType) {
                                1 -> {
                                    changeBarrageType(LiveBarrageType.BARRAGE_ROLL)
                                    // The choice is saved after switching. changeBarrageType
                                    // compares against the barrageType field, not ConfigService.
                                    ConfigService.barragePos = LiveBarrageType.BARRAGE_ROLL
                                }
                                2 -> {
                                    changeBarrageType(LiveBarrageType.BARRAGE_LIST)
                                    ConfigService.barragePos = LiveBarrageType.BARRAGE_LIST
                                    getHistoryTextMessage()
                                }
                            }
                        }
                    }
                )
                GNetPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(false)
                    .hasShadowBg(true)
                    .isClickThrough(false)
                    .asCustom(barrageConfigDialog)
                    .show()
            }

            override fun onCurrentInteractionClicked() {
                onClickListener?.onCurrentInteractionClicked()
            }

            override fun onHeartSend(emojiType: String?) {
                // The heart is shown locally even when emojiType is null, but it is sent only when
                // the type is non-null.
                gnet_live_emoji_layout.addHeart(emojiType, true)
                emojiType?.let {
                    chatService?.sendEmojiMessage(emojiType)
                }
            }

            override fun onMessageSend(msg: String?) {
                msg?.let {
                    // Newlines become spaces so the message stays on one line. A false result, or
                    // null because chatService is unset, shows the retry toast.
                    val content = it.replace("\n", " ")
                    if (chatService?.sendMessage("0", content) != true) {
                        QsToast.show(
                            context,
                            context.getString(R.string.gnet_chat_retry)
                        )
                    }
                }
            }
        })
        private_message.setOnClickListener {
            // The tip is hidden before the click is forwarded.
            private_message.visibility = View.INVISIBLE
            onClickListener?.onPrivateMessageClick()
        }
        gnet_live_barrage_layout.setOnMessageClickListener(object : LiveBarrageLayout.OnMessageClickListener {
            override fun onClick() {
                onClickListener?.onPrivateMessageClick()
            }
        })
        InteractionHelper.addInteractionCallback(interactionCallback)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The ChatService instance is kept in the shared ServiceManager map and created here only
        // if absent, so every layout attached later reuses the same instance.
        if (ServiceManager.serviceMap[ChatService::class.java] == null) {
            ServiceManager.serviceMap[ChatService::class.java] = ChatService::class.java.newInstance()
        }
        chatService = ServiceManager.serviceMap[ChatService::class.java] as ChatService
        // The callback is registered only while barrage is on; show() registers it when barrage is
        // turned on later.
        if (ConfigService.isBarrageOn) {
            chatService?.addChatCallback(chatServiceCallBack)
        }

        // Deferred with post so it runs after attach. force is needed because barrageType was
        // copied from ConfigService.barragePos at construction, so an unforced call with the same
        // type would do nothing and neither panel would be set up.
        post {
            changeBarrageType(barrageType, true)
            getHistoryTextMessage()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Same sizing as initView, recomputed for the new orientation.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            gnet_live_barrage_layout.layoutParams.height = DisplayHelper.getScreenHeight(context) / 2
            gnet_live_barrage_layout.layoutParams.width =
                    DisplayHelper.getScreenWidth(context) * 23 / 50
        } else {
            gnet_live_barrage_layout.layoutParams.height = DisplayHelper.getScreenHeight(context) / 3
            gnet_live_barrage_layout.layoutParams.width =
                    DisplayHelper.getScreenWidth(context) - DisplayHelper.dp2px(context, 120)
        }
    }

    override fun onDetachedFromWindow() {
        // The callback must be removed before chatService is nulled, or it can no longer be
        // reached to unregister.
        chatService?.removeChatCallback(chatServiceCallBack)
        chatService = null
        onClickListener = null
        InteractionHelper.removeInteractionCallback(interactionCallback)
        danmakuView?.release()
        super.onDetachedFromWindow()
    }

    private val interactionCallback: InteractionHelper.InteractionCallback =
        object : InteractionHelper.InteractionCallback {
            override fun onCurrentInteractionChanged(type: Int) {
                setCurrentInteraction(type)
            }
        }

    private val chatServiceCallBack = object : ChatService.ChatServiceCallBack {
        override fun onChatRoomMessageReceived(chatMessage: GNetChatMessage) {
            addMessage(chatMessage)
        }

        override fun onTotalPrivateUnReadChanged(count: Long) {
            // Unread counts go to the list panel in list mode and to the floating tip otherwise,
            // so this depends on barrageType being current.
            if (barrageType == LiveBarrageType.BARRAGE_LIST) {
                gnet_live_barrage_layout.setNewMessageCount(count.toInt())
            } else {
                setNewMessageCount(count.toInt())
            }
        }

        override fun onEmojiReceived(key: String) {
            gnet_live_emoji_layout.addHeart(key, false)
        }
    }

    private fun addMessage(chatMessage: GNetChatMessage) {
        val liveBarrageModel = LiveBarrageModel()
        liveBarrageModel.userName = chatMessage.senderName
        liveBarrageModel.content =
                EmojiManager.getInstance().stringToExpression(context, chatMessage.msgContent)
        liveBarrageModel.content = chatMessage.msgContent
        if (barrageType == LiveBarrageType.BARRAGE_LIST) {
            gnet_live_barrage_layout.addMessage(liveBarrageModel)
        } else {
            addDanMaKu(liveBarrageModel)
        }
    }

    private fun addDanMaKu(model: LiveBarrageModel) {
        val danmaku: BaseDanmaku? = danmakuContext?.let { it.mDanmakuFactory?.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, it) }
        // In roll mode, a message that arrives before initDanMu has created both view and context
        // is dropped.
        if (danmaku == null || danmakuView == null) {
            return
        }
        danmaku.textColor = Color.WHITE

        var nickName = model.userName.toString() + ": "
        var content = model.content

        // Content longer than 30 characters keeps its first 29 and gets "...": a 40-character
        // message is shown as 32 characters. Exactly 30 characters are kept whole.
        content = if (content.length > 30) {
            content.subSequence(0, 29).toString() + "..."
        } else {
            content
        }

        //设置弹幕文字
        val spannable = SpannableString(nickName + content)
        // Only the "name: " prefix gets the sender's colour. The message body keeps the colour set
        // on the danmaku.
        spannable.setSpan(
            ForegroundColorSpan(LiveBarrageUtil.getNameAvatarColor(model.userName)),
            0,
            nickName.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        danmaku.text = spannable
        danmaku.padding = DensityUtils.dp2px(context, 8f)
        danmaku.textSize = DensityUtils.sp2px(context, 12f).toFloat()
        danmaku.setTime(danmakuView!!.currentTime)
        if (danmakuView != null) {
            danmakuView!!.addDanmaku(danmaku)
        }
    }

    fun setCurrentInteraction(currentInteraction: Int) {
        gnet_live_bottom_layout.setCurrentInteraction(currentInteraction)
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Callers passing isInner = true only flip the stored flag and register the callback. Others
     * also make the layout visible and force the stored mode to be re-applied.
     */
    fun show(isInner: Boolean = true) {
        ConfigService.isBarrageOn = true
        if (!isInner) {
            visibility = View.VISIBLE
            changeBarrageType(ConfigService.barragePos, true)
        }
        chatService?.addChatCallback(chatServiceCallBack)
    }

    fun changeBarrageType(type: LiveBarrageType, force: Boolean = false) {
        // Re-applies the layout when force is set, even if the type is unchanged.
        if (force || barrageType != type) {
            if (type == LiveBarrageType.BARRAGE_LIST) {
                gnet_live_barrage_layout.visibility = View.VISIBLE
                gnet_live_barrage_container.visibility = View.GONE
                hideDanMu()
                getHistoryTextMessage()
            } else {
                gnet_live_barrage_layout.visibility = View.GONE
                gnet_live_barrage_container.visibility = View.VISIBLE
                // The list branch runs immediately; roll setup is handed to postOnMainThread.
                postOnMainThread { initDanMu() }
            }
            // Updated only after the panels are switched. addMessage and the unread routing read
            // this field.
            barrageType = type
        }
    }

    /**
     * Persisting the off state means a later onAttachedToWindow will not register the callback.
     */
    fun hide() {
        ConfigService.isBarrageOn = false
        this@ChatRoomLayout.visibility = View.GONE
        chatService?.removeChatCallback(chatServiceCallBack)
    }

    private fun getHistoryTextMessage() {
    }

    /**
     * An empty list leaves the panel untouched. Messages are applied only in list mode, from a
     * copied list, posted so the panel is updated on the UI thread.
     */
    private fun initMessages(textMessageList: List<GNetChatMessage>) {
        if (textMessageList.isEmpty()) {
            return
        }
        val list = mutableListOf<LiveBarrageModel>()
        textMessageList.forEach {
            val liveBarrageModel = LiveBarrageModel()
            liveBarrageModel.userName = it.senderName
            liveBarrageModel.content =
                EmojiManager.getInstance().stringToExpression(context, it.msgContent)
            liveBarrageModel.content = it.msgContent
            list.add(liveBarrageModel)
        }
        val messageList = list.toList()
        if (barrageType == LiveBarrageType.BARRAGE_LIST) {
            post {
                LogUtil.d(TAG, "start initMessages ${System.currentTimeMillis()}")
                gnet_live_barrage_layout.initMessages(messageList)
            }
        }
    }

    private fun hideNewMessageCount() {
        hidePrivateMsgTipRunnable?.let {
            handler.removeCallbacks(it)
        }
        private_message.visibility = View.INVISIBLE
    }

    /**
     * Each call cancels the pending hide and schedules it again, so the tip stays until 10 s after
     * the last count update. The same Runnable is reused so removeCallbacks can match it.
     */
    private fun showNewMessageCount() {
        if (hidePrivateMsgTipRunnable == null) {
            hidePrivateMsgTipRunnable = Runnable {
                private_message.visibility = View.INVISIBLE
            }
        } else {
            hidePrivateMsgTipRunnable?.let {
                handler.removeCallbacks(it)
            }
        }
        postDelayed(hidePrivateMsgTipRunnable, 10 * 1000)
        if (private_message.visibility != View.VISIBLE) {
            private_message.visibility = View.VISIBLE
            private_message.bringToFront()
        }
    }

    /**
     * Counts above 99 use the capped text with the number 99. Zero or negative counts hide the
     * tip.
     */
    fun setNewMessageCount(count: Int) {
        if (count > 0) {
            showNewMessageCount()
            if (count > 99) {
                private_message.text = MessageFormat.format(
                    context.getString(R.string.gnet_have_99_private_message),
                    99
                )
            } else {
                private_message.text = MessageFormat.format(
                    context.getString(R.string.gnet_have_private_message),
                    count
                )
            }
        } else {
            hideNewMessageCount()
        }
    }

    /**
     * Removes the view from barrage_box and drops both references, leaving nothing for addDanMaKu
     * to draw into.
     */
    private fun hideDanMu() {
        if (danmakuView != null) {
            LogUtil.d(TAG, "hideDanMu")
            danmakuView?.clear()
            danmakuView?.release()
            barrage_box.removeView(danmakuView)
            danmakuView = null
            danmakuContext = null
        }
    }

    private fun initDanMu() {
        val TAG = "ChatRoomLayout"

        LogUtil.d(TAG, "initDanMu}")

        // 设置最大显示行数
        val maxLinesPair = HashMap<Int, Int>()
        maxLinesPair[1] = 2
        // 设置是否禁止重叠
        val overlappingEnablePair = HashMap<Int, Boolean>()
        overlappingEnablePair[1] = true
        overlappingEnablePair[5] = true
        // The view and the context are each created only when null, so repeated calls never add a
        // second DanmakuView. hideDanMu nulls both so the next call rebuilds them.
        if (danmakuView == null) {
            val lp = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            danmakuView = DanmakuView(context)
            barrage_box.addView(danmakuView, lp)

            danmakuView?.enableDanmakuDrawingCache(true)

            danmakuView?.setCallback(object : DrawHandler.Callback {
                override fun updateTimer(timer: DanmakuTimer) {}
                override fun drawingFinished() {}
                override fun danmakuShown(danmaku: BaseDanmaku) {}
                override fun prepared() {
                    danmakuView?.start()
                }
            })
        }
        if (danmakuContext == null) {
            danmakuContext = DanmakuContext.create()
            danmakuContext?.let {
                it.setScrollSpeedFactor(1.6f)
                it.setCacheStuffer(BackgroundCacheStuffer(), null)
                it.setMaximumLines(maxLinesPair)
                it.preventOverlapping(overlappingEnablePair)
                it.setDanmakuMargin(
                    DensityUtils
                        .dp2px(context,8f)
                )
            }
            danmakuView?.prepare(object : BaseDanmakuParser() {
                override fun parse(): master.flame.danmaku.danmaku.model.IDanmakus {
                    return Danmakus()
                }
            }, danmakuContext)
        }
    }

    private class BackgroundCacheStuffer : SpannedCacheStuffer() {
        val paint = Paint()

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun drawBackground(
            danmaku: BaseDanmaku,
            canvas: Canvas,
            left: Float,
            top: Float
        ) { // 弹幕背景
            val drawable = TangSdkApp.appContext.resources.getDrawable(R.drawable.gnet_barrage_item_bg)
            val height = danmaku.paintHeight
            val width = danmaku.paintWidth
            drawable.bounds = Rect(0, 0, width.toInt(), height.toInt())
            drawable.draw(canvas)
        }

        override fun drawStroke(
            danmaku: BaseDanmaku?,
            lineText: String?,
            canvas: Canvas?,
            left: Float,
            top: Float, paint: Paint?
        ) {
        }

        fun measure(danmaku: BaseDanmaku, paint: TextPaint) {
            danmaku.padding = DensityUtils
                .dp2px(TangSdkApp.appContext,4f)
            super.measure(danmaku, paint, false)
        }
    }

    /**
     * Inside this class this nested interface shadows View.OnClickListener, so setOnClickListener
     * here takes this type.
     */
    interface OnClickListener {
        fun onCurrentInteractionClicked()
        fun onPrivateMessageClick()
    }

    companion object {
        private const val TAG = "ChatRoomLayout"
    }
}
