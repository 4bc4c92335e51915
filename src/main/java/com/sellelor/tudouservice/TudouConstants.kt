/*
 * Shared string constants: route paths for screens, broadcast action names, and the extra keys for
 * values those broadcasts carry.
 */
package com.sellelor.tudouservice

/**
 * 业务常量
 */
object TudouConstants {
    //path
    /** 获取FolderListFragment路径*/
    const val ROUTER_PATH_FOLDER_LIST_FRAGMENT = "/tudou/folder_list_fragment"
    /**
     * 活动流列表页路径
     */
    const val ROUTER_PATH_TASK_TRACK_LIST_ACTIVITY = "/tudou/taskTrack/list"

    //action
    /**
     * 总的未读数Action
     */
    const val ACTION_TUDOU_UNREAD_COUNT = "com.sellelor.uc.action.tudou_unread_count"
    /**
     * Unlike the unread-count pair, the keys below are not built from this action, so renaming it
     * leaves them unchanged.
     */
    const val ACTION_NOTIFY_TASKTRACK_REPORT_CHANGE = "com.sellelor.tudousdk.notifyTaskTrackReportChange"

    //key
    /**
     * 总的未读数Action [ACTION_TUDOU_UNREAD_COUNT] 的key
     */
    const val DATA_TUDOU_UNREAD_COUNT = ACTION_TUDOU_UNREAD_COUNT + ".count"

    const val DATA_NOTIFY_TASKTRACK_UNREAD_NUM = "com.sellelor.tudousdk.notifyTaskTrackUnreadNum"

    const val DATA_NOTIFY_TASKTRACK_ID = "com.sellelor.tudousdk.notifyTaskTrack.taskTrackId"
}
