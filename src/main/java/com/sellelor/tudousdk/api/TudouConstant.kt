/*
 * Gathers SDK-wide constants in one object: interface and client codes, Int-encoded booleans, name
 * length limits, special folder ids and positions, data types, action and track codes, and the
 * action and data key strings for task notifications. Each const val is inlined into its callers
 * at compile time, so changing one means recompiling those callers. The plain val strings are read
 * at runtime.
 */
package com.sellelor.tudousdk.api

object TudouConstant {
    /**
     * 是否进行请求数据的模拟测试
     */
    const val IS_MOCK = false

    /*补充删除返回码*/
    const val COMMON_DATA_DELETED_ERROR = 14315
    const val TD_INTERFACE_VERSION = 1
    const val TD_CLIENT_TYPE = 2
    /**
     * Booleans are encoded as Int, with 1 for true and 0 for false. Any other Int matches neither
     * constant.
     */
    const val BOOLEAN_TRUE = 1
    const val BOOLEAN_FALSE = 0
    const val SEARCH_SCOPE_TASK = 93

    /**
     * 文件夹名称最大可用长度
     */
    const val FOLDER_NAME_MAX_ENG_NUM = 40

    /**
     *  任务名称最大可用长度
     */
    const val TASK_NAME_MAX_ENG_NUM = 400

    /**
     * 空串
     */
    const val EMPTY_STRING = ""

    const val EXPIRE_FOLDER_ID = -1L
    const val TODO_FOLDER_ID = 0L
    const val COMMON_DATA_TYPE_FOLDER = 2
    const val COMMON_DATA_TYPE_TASK = 5
    const val EXPIRE_FOLDER_POSITION = 0
    const val TODO_FOLDER_POSITION = 1
    const val EMPTY_LONG = 0L
    /**
     * Action codes skip values such as 7, 10 and 13, so they cannot serve as array indices or be
     * walked as a range.
     */
    const val COMMON_DATA_ACTION_CREATE = 1
    const val COMMON_DATA_ACTION_UPDATE = 2
    const val COMMON_DATA_ACTION_UP_NAME = 3
    const val COMMON_DATA_ACTION_UP_DESC = 4
    const val COMMON_DATA_ACTION_UP_DEADLINE = 5
    const val COMMON_DATA_ACTION_UP_PARENT = 6
    const val COMMON_DATA_ACTION_UP_STAR = 8
    const val COMMON_DATA_ACTION_UP_COMPLETE = 9
    const val COMMON_DATA_ACTION_UP_EXECUTOR = 11
    const val COMMON_DATA_ACTION_UP_ORDER = 12
    const val COMMON_DATA_ACTION_DEL = 14
    const val COMMON_DATA_ACTION_ACKNEW = 19
    const val COMMON_DATA_ACTION_UP_TASK_ORDERBY = 28
    const val COMMON_DATA_ACTION_ADD_REMARK = 34
    const val COMMON_DATA_ACTION_ASSIGN_EXECUTOR = 35


    /**
     * Track codes fill the contiguous range 704 to 710.
     */
    const val COMMON_TRACK_CREATE = 704
    const val COMMON_TRACK_UPDATE = 705
    const val COMMON_TRACK_DEL = 706
    const val COMMON_TRACK_SHARE = 707
    const val COMMON_TRACK_SHARE_DEL = 708
    const val COMMON_TRACK_REPORT_CREATE = 709
    const val COMMON_TRACK_REPORT_READ = 710


    /**
     * These are plain val strings rather than const, and each one starts with
     * com.sellelor.tudousdk.
     */
    val ACTION_NOTIFY_TASK_CREATE_WITH_DATA = "com.sellelor.tudousdk.notifyTaskCreateWithData"
    val ACTION_NOTIFY_TASK_CREATE = "com.sellelor.tudousdk.notifyTaskCreate"
    val ACTION_NOTIFY_TASK_UPDATE = "com.sellelor.tudousdk.notifyTaskUpdate"
    val ACTION_NOTIFY_TASK_UPDATE_NAME = "com.sellelor.tudousdk.notifyTaskName"
    val ACTION_NOTIFY_TASK_UPDATE_EXECUTOR = "com.sellelor.tudousdk.notifyTaskExecutor"
    val ACTION_NOTIFY_TASK_UPDATE_DEADLINE = "com.sellelor.tudousdk.notifyTaskUpdateDeadline"
    val ACTION_NOTIFY_TASK_UPDATE_REMARK = "com.sellelor.tudousdk.notifyTaskUpdateRemark"
    val ACTION_NOTIFY_TASK_UPDATE_FOLDER = "com.sellelor.tudousdk.notifyTaskUpdateFolder"
    val ACTION_NOTIFY_TASK_UPDATE_COMPLETE = "com.sellelor.tudousdk.notifyTaskUpdateComplete"

    val ACTION_NOTIFY_TASK_DELETE = "com.sellelor.tudousdk.notifyTaskDelete"

    /**
     * The string ends in notifyTaskMove. Match on this value, not on the constant's name.
     */
    val ACTION_NOTIFY_TASK_REMOVE = "com.sellelor.tudousdk.notifyTaskMove"
    val ACTION_NOTIFY_TASK_CHANGE = "com.sellelor.tudousdk.notifyTaskChange"

    /**
     * Each DATA_ key extends an action string with a suffix; for example, notifyTaskCreate plus
     * .folderName.
     */
    val DATA_NOTIFY_TASK_CREATE_FOLDER_NAME = "com.sellelor.tudousdk.notifyTaskCreate.folderName"

    /**
     * This key uses the general notifyTask prefix instead of a specific action's string.
     */
    val DATA_NOTIFY_TASK_TASK_ID = "com.sellelor.tudousdk.notifyTask.taskId"

    val ACTION_NOTIFY_TASK_SELECT_CONTACTER = "com.sellelor.tudousdk.notifyTaskSelectContacter"
    /**
     * The key is the select-contacter action string plus .userId.
     */
    val DATA_NOTIFY_TASK_SELECT_CONTACTER_USER_ID =  "com.sellelor.tudousdk.notifyTaskSelectContacter.userId"
}
