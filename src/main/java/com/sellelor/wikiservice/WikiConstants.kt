/*
 * Holds shared string constants: the broadcast actions and their extra keys for wiki and
 * task-tracker unread counts, plus the ARouter path of the wiki root fragment.
 */
package com.sellelor.wikiservice

object WikiConstants {

    /**
     * 未读数通知广播
     */
    const val ACTION_WIKI_UNREAD_COUNT = "com.sellelor.uc.action.wiki_unread_count"

    /**
     * wiki未读数量
     */
    const val EXTRA_WIKI_UNREAD_COUNT = "extra_wiki_unread_count"

    /**
     * 任务器未读数通知广播
     */
    const val ACTION_TASK_TRACKER_UNREAD_COUNT = "com.sellelor.uc.action.task_tracker_unread_count"

    /**
     * 任务器未读数量
     */
    const val EXTRA_TASK_TRACKER_UNREAD_COUNT = "extra_task_tracker_unread_count"

    /**
     * ARouter WIKI模块，wiki模块根Fragment路由路径
     */
    const val ROUTER_PATH_MAIN_FRAGMENT = "/wiki/main_fragment"
}
