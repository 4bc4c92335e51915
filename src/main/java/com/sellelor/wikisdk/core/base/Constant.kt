/*
 * Holds shared constants: integer codes for meeting, read, sync, share, note and target types,
 * plus intent action strings, intent extra keys, paging sizes and a date format for audio file
 * names. Each member except DATE_FORMAT_4_AUDIO_NAME is a const, so its value is inlined into
 * callers when they are compiled. DATE_FORMAT_4_AUDIO_NAME is built once, when the object is first
 * accessed, using the default locale at that moment.
 */
package com.sellelor.wikisdk.core.base

import java.text.SimpleDateFormat
import java.util.Locale

object Constant {
    /**
     * 会议状态：已取消
     */
    const val CONF_STATE_CANCELLED = 5

    /**
     * 笔记查看状况：全部
     */
    const val READ_TYPE_ALL = 0

    /**
     * 笔记查看状况：未读
     */
    const val READ_TYPE_UNREAD_ONLY = 1

    /**
     * 笔记查看状况：已读
     */
    const val READ_TYPE_READ_ONLY = 2

    /**
     * action: 笔记更新
     */
    const val ActionNoteUpdateEvent = "com.sellelor.wiki.noteUpdateEvent"

    /**
     * action: 笔记锁定
     */
    const val ActionNoteLockEvent = "com.sellelor.wiki.noteLockEvent"

    /**
     * action: 笔记解锁
     */
    const val ActionNoteUnlockEvent = "com.sellelor.wiki.noteUnlockEvent"

    /**
     * action: 笔记创建
     */
    const val ActionNoteCreateEvent = "com.sellelor.wiki.noteCreateEvent"

    /**
     * action: 笔记移动成功
     */
    const val ActionNoteMoveEvent = "com.sellelor.wiki.noteMoveEvent"

    /**
     * action: 与ucas重连
     */
    const val ActionUcasReconnectEvent = "com.sellelor.wiki.ucasReconnect"

    /**
     * action: 笔记分享消息通知
     */
    const val ActionNoticeAddEvent = "com.sellelor.wiki.noticeAddEvent"
    /**
     * These share the com.sellelor.wiki prefix and must each stay unique, because receivers filter
     * intents by the full action string.
     */
    const val ActionFolderUpdateEvent = "com.sellelor.wiki.folderUpdateEvent"
    const val ActionFolderCreateEvent = "com.sellelor.wiki.folderCreateEvent"
    const val ActionFolderNoteDeleteEvent = "com.sellelor.wiki.folderNoteDeleteEvent"
    const val ActionJsSelectUserEvent = "com.sellelor.wiki.jsSelectUserEvent"
    /**
     * Any of these action strings can be passed as the action argument of sendEvent in
     * ExtensionsKt, which forwards it to BroadcastUtil.
     */
    const val ActionSyncDataEvent = "com.sellelor.wiki.syncDataEvent"

    /**
     * 文件夹标题最大长度
     */
    const val MAX_FOLDER_NAME_SIZE = 20

    /**
     * 文件夹分页返回数量
     */
    const val MAINLIST_COUNT = 10000

    /**
     * 文件夹尚未分组的类型
     */
    const val FOLDER_UNGROUPED_TYPE = 0L

    /**
     * 任务跟踪文件夹类型
     */
    const val FOLDER_TASK_TRACKER_TYPE = -1L

    /**
     * 闪念笔记分页返回数量
     */
    const val PAGE_COUNT_15 = 15

    /**
     * 智能助理返回数量
     */
    const val INTELLIGENT_COUNT = 3

    /**
     * 笔记同步的状态，－1无须同步，0已同步，1同步中
     */
    const val SYNC_NOT = -1
    const val SYNC_OK = 0
    /**
     * SyncState uses 0 for OK and 1 for NOT, so these raw values do not map one-to-one onto that
     * enum.
     */
    const val SYNC_ING = 1

    /**
     * Each EXTRA_ key string is spelled exactly like its constant name, so a key seen in a bundle
     * names its constant directly.
     */
    const val EXTRA_FOLDER = "EXTRA_FOLDER" // 选中的文件夹
    const val EXTRA_CREATE_RESOURCE = "EXTRA_CREATE_RESOURCE" // 创建笔记的来源
    const val EXTRA_NOTE = "EXTRA_NOTE" // 左滑项所在笔记
    const val EXTRA_FROM_SHARE = "EXTRA_FROM_SHARE" // 从分享通知对话框进入wiki
    const val EXTRA_EVENT_NAME = "EXTRA_EVENT_NAME" // 关联到日程事件名称字段
    const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID" // 关联到日程事件id字段
    const val EXTRA_EVENT_START_TIME = "EXTRA_EVENT_START_TIME" // 关联到日程事件starttime字段
    const val EXTRA_NOTE_CREATE_CONFIG = "EXTRA_NOTE_CREATE_CONFIG" // 创建笔记所需配置参数
    const val EXTRA_FOLDER_ID = "EXTRA_FOLDER_ID" // 任务检阅中所点任务所属文件夹
    const val EXTRA_NOTE_ID = "EXTRA_NOTE_ID" // 任务检阅中所点任务所属笔记
    const val EXTRA_NOTE_FROM_OUTSIDE = "EXTRA_NOTE_FROM_OUTSIDE" // 从外部进入笔记编辑

    /**
     * Unlike the EXTRA_ keys above, this value is lowercase and does not match its constant name.
     */
    const val EXTRA_DATA = "extra_data" // 转场页面数据

    const val INFO_TYPE_FSURL = 0// 通知当前用户信息

    // 编辑器链接地址
    const val Editor_URL = "file:///android_asset/editor/mobile.html"

    /**
     * 笔记被分享的目标类型：个人、团队、会议
     */
    const val SHARE_TO_PEOPLE = 1
    const val SHARE_TO_TEAM = 2
    const val SHARE_TO_CONF = 3

    /**
     * 笔记类型 1: 原创笔记 2: 分享笔记 3: 既非原创又非分享
     */
    const val NOTE_TYPE_ORIGINAL = 1
    const val NOTE_TYPE_SHARED = 2
    const val NOTE_TYPE_NEITHOR_ORIGINAL_NOR_SHARED = 3

    /**
     * 笔记的分享类型 1: 链接分享 2: 口令分享
     */
    const val SHARE_TYPE_NORMAL = 1
    /**
     * Share type values 1 and 2 are the same numbers as SHARE_TO_PEOPLE and SHARE_TO_TEAM, so the
     * field a value came from decides which set applies.
     */
    const val SHARE_TYPE_CODE = 2


    /**
     * 来源 1: 会议
     */
    const val FROM_TYPE_CONF = 1

    /**
     * 笔记目标类型（笔记/文件夹/分享）
     */
    const val TARGET_TYPE_FOLDER = 1
    /**
     * Target types 1 to 3 overlap numerically with the share-target and note-type codes above, so
     * a bare int cannot be read without knowing its field.
     */
    const val TARGET_TYPE_NOTE = 2
    const val TARGET_TYPE_SHARE = 3

    /**
     * 音视频类型
     */
    const val TYPE_AUDIO = "audio"
    /**
     * isIOSLocalPath in ExtensionsKt matches this with contains, not startsWith, so the prefix
     * counts wherever it appears in the path.
     */
    const val AUDIO_IOS_LOCAL_PATH_PREFIX = "/var/mobile/Containers/Data/"
    /**
     * isLocalPath treats any string containing this directory name as local; for example,
     * "/files/wiki_android/a.mp3" matches.
     */
    const val AUDIO_LOCAL_DIR_NAME = "wiki_android"

    /**
     * 语音转文字存本地 文件名时用
     */
    val DATE_FORMAT_4_AUDIO_NAME = SimpleDateFormat("yyyyMMdd HH:mm:ss", Locale.getDefault())

    const val CUSTOMER_SERVICE_NUM = "400-555-0100"

    // 笔记分享前缀
    const val SHARE_MID_URL = "/wiki_share/?share_code="

    //去重任务中笔记更新事件的间隔，10秒
    const val DEBOUNCE_UPDATE_TIME = 10_000

    const val LIB_EXTERNAL_TYPE_WIKI = 6
    const val THIRD_TYPE_PERSONAL = 1
}
