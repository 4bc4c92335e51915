/*
 * Shows a bottom popup of meeting tools: a general tool grid, a host-only grid, and text entries
 * for meeting info and feedback. Callers pass a Config to updateModelData, which posts to the view
 * thread to rebuild both adapters' lists and click listeners. Clicks reach MenuClickCallBack as
 * MenuType codes. The popup is also a main-dispatcher coroutine scope: updateRecordTime sets a
 * seconds counter and starts a one-second loop that writes hh:mm:ss into the record entry's cell.
 * dismiss cancels that scope, and onCreate sizes the layout for the current orientation before the
 * first data fill.
 */
package com.cydelix.meeting.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.sellelor.common.popup.core.BottomPopupView
import com.sellelor.common.utils.helper.DisplayHelper
import com.cydelix.TangSdkApp
import com.cydelix.meeting.team.TeamService
import com.cydelix.meeting.view.CustomGridView
import com.cydelix.service.ConfigService
import com.cydelix.service.ServiceManager
import com.cydelix.tangmeeting.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The view has no (Context, AttributeSet) constructor, so it can only be created from code with a
 * Config and a callback. The config passed here is what onCreate uses for the first fill.
 */
@SuppressLint("ViewConstructor")
class ToolMoreDialog(
    context: Context,
    private var config: Config,
    private val menuClickCallBack: MenuClickCallBack
) : BottomPopupView(context), CoroutineScope by CoroutineScope(Dispatchers.Main) {

    private var hostMoreAdapter: HostMoreAdapter? = null
    private var toolMoreAdapter: ToolMoreAdapter? = null
    private var changeLayoutType = -1
    /**
     * Elapsed recording seconds. updateRecordTime sets it, and each loop tick adds one.
     */
    private var recordDurationTime = 0L
    /**
     * The single running tick loop, kept so that a new call to delayUpdateRecord can cancel the
     * previous one.
     */
    private var recordJob: Job? = null

    /**
     * Posting defers the rebuild until the view has been attached and its pending work has run, so
     * calling this from another thread does not touch views directly. The config field is not
     * replaced; only the passed value is rendered.
     */
    fun updateModelData(config: Config) {
        post {
            this.realUpdateModelData(config)
        }
    }

    /**
     * The given duration is shown as is (addSecond = false), and only then does ticking restart.
     * For example, 59 shows 00:00:59 at once and 00:01:00 one second later.
     */
    fun updateRecordTime(duration: Long) {
        recordDurationTime = duration
        updateRecordDurationText(false)
        delayUpdateRecord()
    }

    /**
     * Each call replaces any earlier loop with one on the main-thread scope that adds one second
     * per tick. The loop ends when replaced or when dismiss cancels the scope.
     */
    private fun delayUpdateRecord() {
        recordJob?.cancel()
        recordJob = launch {
            while (isActive) {
                delay(1000)
                updateRecordDurationText()
            }
        }
    }

    /**
     * Cancelling the scope also stops recordJob. The scope is created once per instance, so after
     * dismissal a later launch starts already cancelled and the timer never ticks again.
     */
    override fun dismiss() {
        cancel()
        super.dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.gnet_dialog_more2
    }

    /**
     * Sizes and column counts are fixed in onCreate for the orientation at that time, so a shown
     * popup is closed rather than laid out again.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        if (isShown) {
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Landscape uses 66dp side margins, fixed heights of 315dp for the root and 225dp for the
        // scroll area, and a width-based column count. Portrait only sets 24dp margins and keeps
        // the layout's heights.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val margin = DisplayHelper.dp2px(context, 66)
            setViewMargin(findViewById(R.id.tool_layout), margin)
            setViewMargin(findViewById(R.id.meeting_layout), margin)
            findViewById<ConstraintLayout>(R.id.toolbar_root_layout).layoutParams.height =
                DisplayHelper.dp2px(context, 315)
            findViewById<ScrollView>(R.id.gnet_toolbar_more_layout).layoutParams.height =
                DisplayHelper.dp2px(context, 225)
            findViewById<CustomGridView>(R.id.toolbar_more_gv).numColumns = getColumnsNum()
        } else {
            val margin = DisplayHelper.dp2px(context, 24)
            setViewMargin(findViewById(R.id.tool_layout), margin)
            setViewMargin(findViewById(R.id.meeting_layout), margin)
        }
        hostMoreAdapter = HostMoreAdapter(context)
        // The adapter receives the same column count as the grid so that its items match the
        // grid's layout.
        toolMoreAdapter = ToolMoreAdapter(context).apply {
            columnsNum = getColumnsNum()
        }
        findViewById<CustomGridView>(R.id.toolbar_more_gv).adapter =
            toolMoreAdapter
        findViewById<GridView>(R.id.host_grid).adapter =
            hostMoreAdapter
        // The feedback entry's visibility is set once here and is not changed by later data
        // updates.
        findViewById<Group>(R.id.feedback_group).visibility =
            if (TangSdkApp.modules.feedbackEnable()) View.VISIBLE else View.GONE
        // The first fill goes through the same posted path as later updates, using the
        // constructor's config.
        updateModelData(config)
    }

    /**
     * Only left and right are set; top and bottom become 0. Views whose params are not
     * MarginLayoutParams are left unchanged.
     */
    private fun setViewMargin(view: View, margin: Int) {
        view.layoutParams.apply {
            if (this is ViewGroup.MarginLayoutParams) {
                setMargins(margin, 0, margin, 0)
            }
        }
    }

    /**
     * Returns 6 when the screen width minus one 132dp item still leaves at least 680dp, otherwise
     * 5. At density 2 the item is 264px and the minimum 1360px: a 1600px screen gives 1336, so 5
     * columns; a 1700px screen gives 1436, so 6.
     */
    private fun getColumnsNum(): Int {
        val itemWidth = DisplayHelper.dp2px(context, 132)//132dp d_1600_900
        val screenWidth = DisplayHelper.getScreenWidth(context)
        val minWidth = DisplayHelper.dp2px(context, 680)//680dp d_1600_900
        DisplayHelper.dp2px(context, 575)
        return if (screenWidth - itemWidth >= minWidth) {
            6//显示6列
        } else {
            5//显示5列
        }
    }

    /**
     * voiceType 音频入口类型 0 无  1 VoIP 2 PSTN
     * speakOn 扬声器是否打开
     */
    private fun realUpdateModelData(config: Config) {
        // Each call replaces both lists and re-installs every listener. When the user is not the
        // host, the host section is hidden and its adapter list is left as it was.
        toolMoreAdapter?.modelList = getModelData(config)
        if (ConfigService.isSelfMaster) {
            findViewById<ConstraintLayout>(R.id.host_layout).visibility = View.VISIBLE
            hostMoreAdapter?.modelList = getHostModelData(config)
        } else {
            findViewById<ConstraintLayout>(R.id.host_layout).visibility = View.GONE
        }
        // Items with showTip are ignored except MENU_BREAK_VOICE, and MENU_PARTICIPANT is always
        // forwarded. The three checks exclude each other, so a click sends at most one code. In
        // NONE audio mode, the speaker item (showTip) does nothing, while the voice-open item is
        // sent.
        findViewById<CustomGridView>(R.id.toolbar_more_gv).setOnItemClickListener { parent, view, position, id ->
            toolMoreAdapter?.dataList?.let {
                // The bounds check ignores a click whose position belongs to a list that has since
                // been replaced with a shorter one.
                if (position < it.size) {
                    val model = it[position]
                    if (!model.showTip && model.type != MenuType.MENU_PARTICIPANT) {
                        menuClickCallBack.onMenuClick(model.type)
                    }
                    if (model.showTip && model.type == MenuType.MENU_BREAK_VOICE) {
                        menuClickCallBack.onMenuClick(model.type)
                    }
                    if (model.type == MenuType.MENU_PARTICIPANT) {
                        menuClickCallBack.onMenuClick(model.type)
                    }
                }
            }
        }
        // Beta clicks from the adapter go straight to the callback with the whole ToolModel.
        if (toolMoreAdapter != null) {
            toolMoreAdapter!!.betaClick = {
                menuClickCallBack.onBetaClick(it)
            }
        }
        // Every host entry is forwarded by its type, with no showTip filtering.
        findViewById<GridView>(R.id.host_grid).setOnItemClickListener { parent, view, position, id ->
            hostMoreAdapter?.data?.let {
                if (position < it.size) {
                    menuClickCallBack.onMenuClick(it[position].type)
                }
            }
        }
        findViewById<TextView>(R.id.meeting_info_text).setOnClickListener {
            menuClickCallBack.onMenuClick(MenuType.MENU_MEETING_INFO)
        }
        // The meeting-setting entry is hidden on every update.
        findViewById<Group>(R.id.meeting_setting_group).visibility = View.GONE
        findViewById<TextView>(R.id.feedback_text).setOnClickListener {
            menuClickCallBack.onMenuClick(MenuType.MENU_FEEDBACK)
        }
    }

    /**
     * Builds the list in this order: red packet, waiting room, then lock or unlock. Exactly one of
     * the lock entries is always present, so the list is never empty. Waiting room appears only
     * while it is on, carrying the waiting count as num.
     */
    private fun getHostModelData(config: Config): List<ToolModel> {
        val modelList = arrayListOf<ToolModel>()
        if (config.canSendRedPacket) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_RED_PACKET,
                    R.drawable.red_packet,
                    context.getString(R.string.gnet_tool_red_packet)
                )
            )
        }
        if (config.isWaitingRoomOn) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_WAITING_ROOM,
                    R.drawable.gnet_ic_waiting_room,
                    context.getString(R.string.gnet_toolbar_txt_waiting_room),
                    isOn = config.isWaitingRoomOn,
                    num = config.waitingTotalCount.toLong()
                )
            )
        }
        if (config.isMeetingLocked) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_UNLOCK_MEETING,
                    R.drawable.gnet_ic_unlock_meeting,
                    context.getString(R.string.gnet_user_meeting_unlock)
                )
            )
        } else {
            modelList.add(
                ToolModel(
                    MenuType.MENU_LOCK_MEETING,
                    R.drawable.gnet_ic_lock_meeting,
                    context.getString(R.string.gnet_user_meeting_lock)
                )
            )
        }
        return modelList
    }

    /**
     * Builds the list in this order: break voice, audio-mode items, chat, barrage, participants,
     * subtitle. For example, VOIP with the speaker off and canChangeVoice gives BREAK_VOICE,
     * OPEN_SPEAKER and SWITCH_PSTN, followed by the flag-driven items.
     */
    private fun getModelData(config: Config): List<ToolModel> {
        val modelList = arrayListOf<ToolModel>()
        // Connected audio gets BREAK_VOICE here, while NONE adds its own BREAK_VOICE below with
        // the voice-open label and showTip. So each of the three modes ends up with exactly one
        // such entry.
        if (config.voiceType == AudioType.PSTN || config.voiceType == AudioType.VOIP) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_BREAK_VOICE,
                    R.drawable.gnet_ic_break_voice,
                    context.getString(R.string.gnet_tool_break_voice)
                )
            )
        }
        // There is no else branch, so a voiceType outside AudioType adds no audio items.
        when (config.voiceType) {
            AudioType.NONE -> {
                modelList.add(
                    ToolModel(
                        MenuType.MENU_CLOSE_SPEAKER,
                        R.drawable.gnet_ic_speaker,
                        context.getString(R.string.gnet_tool_close_speaker),
                        showTip = true
                    )
                )
                modelList.add(
                    ToolModel(
                        MenuType.MENU_BREAK_VOICE,
                        R.drawable.gnet_ic_break_voice,
                        context.getString(R.string.gnet_toolbar_txt_voice_open),
                        showTip = true
                    )
                )
            }
            AudioType.VOIP -> {
                if (config.speakOn) {
                    modelList.add(
                        ToolModel(
                            MenuType.MENU_CLOSE_SPEAKER,
                            R.drawable.gnet_ic_speaker,
                            context.getString(R.string.gnet_tool_close_speaker)
                        )
                    )
                } else {
                    modelList.add(
                        ToolModel(
                            MenuType.MENU_OPEN_SPEAKER,
                            R.drawable.gnet_ic_open_speaker,
                            context.getString(R.string.gnet_tool_open_speaker)
                        )
                    )
                }
                if (config.canChangeVoice) {
                    modelList.add(
                        ToolModel(
                            MenuType.MENU_SWITCH_PSTN,
                            R.drawable.gnet_ic_switch_pstn,
                            context.getString(R.string.gnet_tool_switch_pstn)
                        )
                    )
                }
            }
            AudioType.PSTN -> {
                if (config.canChangeVoice) {
                    modelList.add(
                        ToolModel(
                            MenuType.MENU_SWITCH_VOIP,
                            R.drawable.gnet_ic_switch_voip,
                            context.getString(R.string.gnet_tool_switch_voip)
                        )
                    )
                }
            }
        }
        if (config.hasChatPower) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_CHAT,
                    R.drawable.gnet_ic_skin_chat,
                    context.getString(R.string.gnet_chat_title),
                    false,
                    true,
                    config.unreadMessageCount
                )
            )
        }
        // The service is created by reflection when it is not registered yet, so the cast below
        // never sees null. This requires TeamService to have a public no-argument constructor.
        if (ServiceManager.serviceMap[TeamService::class.java] == null) {
            ServiceManager.serviceMap[TeamService::class.java] = TeamService::class.java.newInstance()
        }
        val teamService = ServiceManager.serviceMap[TeamService::class.java] as TeamService
        // Barrage appears only when interaction is enabled and the user is in the main team. Its
        // label names the action that switches the current state.
        if (config.interactionEnabled && teamService.isInMainTeam) {
            modelList.add(
                if (config.isBarrageOn) {
                    ToolModel(
                        MenuType.MENU_BARRAGE_ON,
                        R.drawable.gnet_ic_barrage_on,
                        context.getString(R.string.gnet_tool_close_barrage)
                    )
                } else {
                    ToolModel(
                        MenuType.MENU_BARRAGE_OFF,
                        R.drawable.gnet_ic_barrage_off,
                        context.getString(R.string.gnet_tool_open_barrage)
                    )
                }
            )
        }

        if (config.isShowParticipant) {
            modelList.add(
                ToolModel(
                    MenuType.MENU_PARTICIPANT,
                    R.drawable.gnet_ic_user_icon,
                    context.getString(R.string.gnet_toolbar_txt_user_list),
                    config.hasUserRedDot
                )
            )
        }
        // Both subtitle states share MENU_SUBTITLE; only the icon and label show whether it is on.
        if (config.isSubtitleEnable) {
            if (config.isSubtitleOn) {
                modelList.add(
                    ToolModel(
                        MenuType.MENU_SUBTITLE,
                        R.drawable.gnet_ic_subtitle_on,
                        context.getString(R.string.gnet_subtitle_close),
                        isImplementEnable = true
                    )
                )
            } else {
                modelList.add(
                    ToolModel(
                        MenuType.MENU_SUBTITLE,
                        R.drawable.gnet_ic_subtitle_off,
                        context.getString(R.string.gnet_subtitle_open),
                        isImplementEnable = true
                    )
                )
            }
        }
        return modelList
    }

    /**
     * The record time is written into the host grid cell of the record entry. Returns null when
     * there is no such entry or it is not laid out yet, and the text update is then skipped.
     */
    private fun getRecordTextView(): TextView? {
        val index = hostMoreAdapter?.data?.indexOfFirst {
            it.type == MenuType.MENU_START_RECORD || it.type == MenuType.MENU_STOP_RECORD
        } ?: -1
        // The child-count check skips the update while the grid has fewer laid-out children than
        // the found index.
        return if (index >= 0 && findViewById<GridView>(R.id.host_grid).childCount > index) {
            findViewById<GridView>(R.id.host_grid).getChildAt(index)
                .findViewById(R.id.tool_item_txt)
        } else null
    }

    /**
     * Example: 3725 seconds gives hour 1, minute 2, second 5, shown as "01:02:05". Each part below
     * 10 gets a leading zero. Hours of 100 or more print in full, so 360000 seconds shows
     * "100:00:00".
     */
    private fun updateRecordDurationText(addSecond: Boolean = true) {
        if (addSecond) {
            recordDurationTime++
        }
        val second = recordDurationTime % 60
        val hour = recordDurationTime / 3600
        val minute = recordDurationTime / 60 % 60
        val buffer = StringBuffer()
        if (hour in 0..9) { //开始拼接小时
            buffer.append("0")
        }
        buffer.append("$hour:")
        if (minute in 0..9) { // 开始拼接分钟
            buffer.append("0")
        }
        buffer.append("$minute:")
        if (second in 0..9) { // 开始拼接秒
            buffer.append("0")
        }
        buffer.append(second.toString())
        getRecordTextView()?.text = buffer.toString()
    }

    /**
     * Codes passed to onMenuClick. Click handling compares these values, so each must stay
     * distinct.
     */
    object MenuType {
        const val MENU_START_RECORD = 0
        const val MENU_STOP_RECORD = 1
        const val MENU_SWITCH_PSTN = 2
        const val MENU_SWITCH_VOIP = 3
        const val MENU_OPEN_SPEAKER = 4
        const val MENU_CLOSE_SPEAKER = 5
        const val MENU_MEETING_INFO = 6
        const val MENU_CHANGE_POLL_MODEL_TO_OVERALL = 7 //轮询
        const val MENU_CHANGE_POLL_MODEL_TO_FREE = 8 //自由
        const val MENU_BREAK_VOICE = 9
        const val MENU_FEEDBACK = 10
        const val MENU_RED_PACKET = 11
        const val MENU_BARRAGE_ON = 12
        const val MENU_BARRAGE_OFF = 13
        const val MENU_PARTICIPANT = 14
        const val MENU_WAITING_ROOM = 15
        const val MENU_CHAT = 16
        const val MENU_BEAUTY = 17
        const val MENU_SUBTITLE = 18
        const val MENU_MEETING_SETTING = 19
        const val MENU_LOCK_MEETING = 20
        const val MENU_UNLOCK_MEETING = 21
    }

    /**
     * Values of Config.voiceType. They choose which audio items getModelData adds.
     */
    object AudioType {
        const val NONE = 0
        const val VOIP = 1
        const val PSTN = 2
    }

    /**
     * Mutable snapshot of meeting state rendered by updateModelData. By default chat, red packet,
     * interaction and subtitle support are on, and every other flag is off.
     */
    data class Config(
        var isRecord: Boolean = false,
        var voiceType: Int = AudioType.NONE,
        var speakOn: Boolean = false,
        var canOpenRecord: Boolean = false,
        var canChangeVoice: Boolean = false,
        var canSendRedPacket: Boolean = true,
        var interactionEnabled: Boolean = true,
        var isBarrageOn: Boolean = false,
        var isShowParticipant: Boolean = false,
        var hasUserRedDot: Boolean = false,
        var isWaitingRoomOn: Boolean = false,
        var waitingTotalCount: Int = 0,
        var isVideoBeauty: Boolean = false,
        var hasChatPower: Boolean = true,
        var unreadMessageCount: Long = 0,
        var isMeetingLocked: Boolean = false,
        var isSubtitleEnable: Boolean = true,
        var isSubtitleOn: Boolean = false
    )

    /**
     * onMenuClick receives MenuType codes from both grids and from the meeting info and feedback
     * texts. onBetaClick receives the tapped ToolModel from the tool adapter.
     */
    interface MenuClickCallBack {
        fun onMenuClick(type: Int)
        fun onBetaClick(model: ToolModel)
    }
}
