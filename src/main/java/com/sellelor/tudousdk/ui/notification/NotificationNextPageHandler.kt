package com.sellelor.tudousdk.ui.notification

import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.ui.common.NextPageHandler

/**
 * Pages the notifications older than the last one shown.
 */
class NotificationNextPageHandler(private val repository: TaskRepository) : NextPageHandler() {
    fun queryNextPage(lastNotificationId: Long) = load { repository.loadNotificationsNextPage(lastNotificationId) }
}
