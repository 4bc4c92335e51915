/*
 * Downloads the organisation's contact directory from ContactRemoteService into the local contact
 * database, running as a started Android service. onStartCommand puts the service in the
 * foreground on Android O and later, then launches a single coroutine sync. loadOrgInfoByOrgId
 * walks the org tree from id 0 and emits either group-member id results or pages of contacts. The
 * flow in loadAllContactInfoFromServer turns each id result into contact pages through
 * loadUserInfoByUserIds and inserts every page. When the flow ends, the result goes to
 * ContactDBManager and the service stops itself.
 */
package com.sellelor.contact.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.sellelor.common.utils.DateUtil
import com.sellelor.common.utils.store.DataStore
import com.sellelor.contact.bean.ApiResult
import com.sellelor.contact.bean.db.ContactInfo
import com.sellelor.contact.bean.request.CountQuery
import com.sellelor.contact.bean.request.GroupMembersRequest
import com.sellelor.contact.bean.request.MemberListRequest
import com.sellelor.contact.bean.response.AllMembers
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.ContactManager as AppLogger
import com.sellelor.contact.ContactManager.logger
import com.sellelor.contact.api.ContactRemoteService
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val TAG = "ContactService"

class ContactService : Service() {
    /**
     * Holds the running sync so repeated start commands do not launch a second one and onDestroy
     * can cancel it.
     */
    private var syncJob: Job? = null

    /**
     * The last successful sync time and inserted count are stored in DataStore under keys built
     * from AppLogger.getPrefix(). Both default to 0 when nothing has been saved.
     */
    companion object {
        private var lastSyncTimeKey = AppLogger.getPrefix() + "_last_sync_time"
        private val lastSyncCountKey = AppLogger.getPrefix() + "_last_sync_count"

        private fun loadLastSyncCount(): Int = DataStore.get(lastSyncCountKey, 0)
        private fun loadLastSyncTime(): Long = DataStore.get(lastSyncTimeKey, 0L)

        private fun saveLastSyncCount(value: Int) {
            DataStore.put(lastSyncCountKey, value)
        }

        private fun saveLastSyncTime() {
            DataStore.put(lastSyncTimeKey, System.currentTimeMillis())
        }
    }

    /**
     * Returns -1 if the package info lookup throws NameNotFoundException, and that value is then
     * passed on as the notification icon.
     */
    private fun Context.getAppIconResId(): Int {
        return try {
            packageManager.getPackageInfo(packageName, 0).applicationInfo.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Returns an empty string if any step of the lookup is null or throws.
     */
    private fun Context.getAppLabel(): String {
        var label: String = ""
        try {
            val packageManager = packageManager
            label =
                packageManager.getPackageInfo(this.packageName, 0)?.applicationInfo?.loadLabel(
                    packageManager
                )?.toString() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return label
    }

    private fun loadAllContactInfoFromServer() {
        logger.i(TAG, "开始加载服务器联系人数据----------------------------0")
        var insertSuccessCount = 0
        var allSuccess = true
        val start = System.currentTimeMillis()
        // Nothing is started while a previous sync job is still active. The start log above is
        // still written in that case.
        if (syncJob?.isActive == true) return
        syncJob = MainScope().launch {
            flow<ApiResult<out Any>> {
                // The root call uses org id 0. Both callbacks emit into the same flow, so
                // member-id results and contact results arrive in the order the requests finish.
                loadOrgInfoByOrgId(orgId = 0L, {
                    emit(it)
                }, {
                    emit(it)
                })
            }
                .flatMapConcat {
                    // flatMapConcat handles one upstream result at a time, so all pages for one
                    // member-id result are emitted before the next result is looked at.
                    flow<ApiResult<List<ContactInfo>>> {
                        if (it.data is AllMembers) {
                            loadUserInfoByUserIds(userIds = it.data.userIds) { result ->
                                emit(result)
                            }
                        } else {
                            // Member id results are expanded into contact lists; other results pass through
                            @Suppress("UNCHECKED_CAST")
                            emit(it as ApiResult<List<ContactInfo>>)
                        }
                    }
                }
                .onStart { logger.i(TAG, "onStart-$start") }
                .onCompletion { cause ->
                    if (cause != null) allSuccess = false
                    logger.i(
                        TAG,
                        "onCompletion-time:${(System.currentTimeMillis() - start)}ms, 插入：$insertSuccessCount 条数据"
                    )
                    // Time and count are saved only after a fully successful run that inserted at
                    // least one row. An early-skipped run inserts nothing and so does not refresh
                    // the timestamp.
                    if (allSuccess && insertSuccessCount > 0) {
                        saveLastSyncTime()
                        saveLastSyncCount(insertSuccessCount)
                    }
                    ContactDBManager.setSyncComplete(allSuccess)
                    // stopSelf runs whether the sync succeeded, failed or was cancelled, so each
                    // start command leads to one sync attempt.
                    stopSelf()//关闭服务
                }
                .catch {
                    logger.e(TAG, "catch-$it")
                    allSuccess = false
                }
                .collect {
                    // Insert errors are caught per page, so one failed page marks the sync as
                    // failed but does not stop the pages after it.
                    try {
                        val insertResult =
                            ContactDBManager.manager?.contactDao?.insertContacts(
                                it.data ?: ArrayList()
                            )
                        logger.i(
                            TAG,
                            "collect-data size: ${it.data?.size}, insert success[${insertResult?.size}]"
                        )
                        insertSuccessCount += insertResult?.size ?: 0
                        // A count mismatch marks the sync as failed. This includes a null data
                        // list compared against a non-null insert result.
                        if (it.data?.size != insertResult?.size) {
                            allSuccess = false
                        }
                    } catch (e: Exception) {
                        allSuccess = false
                        logger.i(TAG, "collect-data : ${e.message}")
                    }
                }
        }
    }

    private suspend fun loadOrgInfoByOrgId(
        orgId: Long,
        onMembers: suspend (ApiResult<AllMembers>) -> Unit,
        onContacts: suspend (ApiResult<List<ContactInfo>>) -> Unit
    ) {
        // Each recursion level makes its own count request. A failed count request only logs, and
        // that subtree emits nothing.
        val orgCount = ContactRemoteService.instance().getCount(CountQuery(id = orgId))
        if (orgCount.isSuccess) {
            orgCount.data?.let {
                if (orgId == 0L) {
                    val currentTime = System.currentTimeMillis()
                    // The one-day throttle applies only to the root org. For example, a sync saved
                    // 3 hours ago with 850 rows, and a server count of 850, returns here. The flow
                    // then ends with 0 inserts and calls setSyncComplete(true).
                    if ((currentTime - loadLastSyncTime()) < 24 * 60 * 60 * 1000 && loadLastSyncCount() == it.memberCount) { //1 天
                        if (loadLastSyncTime() > 0) {
                            logger.i(
                                TAG,
                                "上次同步时间：${
                                    DateUtil.getDateTime(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Date(loadLastSyncTime())
                                    )
                                }"
                            )
                        } else {
                            logger.i(
                                TAG,
                                "首次同步：${
                                    DateUtil.getDateTime(
                                        "yyyy-MM-dd HH:mm:ss",
                                        Date(System.currentTimeMillis())
                                    )
                                }"
                            )
                        }
                        return
                    }
                }
                // Orgs with more than 1000 members are split by child. Children over 1000 recurse,
                // children with 1 to 1000 members are fetched as one group-member request, and
                // children with 0 members are skipped.
                if (it.memberCount > 1000) {
                    for (info in it.orgs) {
                        if (info.memberCount > 1000) {
                            logger.i(
                                TAG,
                                "【child_超过1000】 ${info.orgName}:${info.orgId}（${info.memberCount}）"
                            )
                            loadOrgInfoByOrgId(info.orgId, onMembers, onContacts)
                        } else if (info.memberCount > 0) {
                            logger.i(
                                TAG,
                                "【child_未超过1000】 ${info.orgName}:${info.orgId}（${info.memberCount}）"
                            )
                            val result = ContactRemoteService.instance()
                                .getGroupMembers(GroupMembersRequest(info.orgId))
                            onMembers(result)
                        }
                    }
                } else {
                    logger.i(
                        TAG,
                        "【未超过1000】 ${it.orgName}:${it.orgId}（${it.memberCount}）"
                    )
                    // If the org count exceeds the number of direct member ids, the whole group
                    // membership is requested. Otherwise only the direct ids fetched below are
                    // used.
                    if (it.memberCount > it.memberIds.size) {
                        val result = ContactRemoteService.instance()
                            .getGroupMembers(GroupMembersRequest(it.orgId))
                        onMembers(result)
                    } else {
                        logger.i(
                            TAG,
                            "部门人数（${it.memberCount}） 等于 直属员工人数（${it.memberIds.size}）"
                        )
                    }
                }
                logger.i(TAG, "【直属员工】 ${it.orgName}:${it.orgId}（${it.memberIds.size}）")
                // The org's direct member ids are loaded in both branches, after any child or
                // group requests.
                loadUserInfoByUserIds(it.memberIds, onContacts = onContacts)
            }
        } else {
            logger.i(TAG, orgCount.toString())
        }
    }

    private suspend fun loadUserInfoByUserIds(
        userIds: List<Long>,
        onContacts: suspend (ApiResult<List<ContactInfo>>) -> Unit
    ) {
        // Ids are split into requests of at most 100. For example, 250 ids give lastPageCount 50
        // and pageSize 3, covering [0,100), [100,200) and [200,250). 200 ids give pageSize 2, and
        // the last page ends at userIds.size. An empty list sends no request.
        val lastPageCount = (userIds.size % 100)
        val pageSize = (userIds.size / 100) + (if (lastPageCount > 0) 1 else 0)
        logger.i(
            TAG,
            "size: ${userIds.size}, pageSize: $pageSize, lastPageCount: $lastPageCount"
        )
        if (pageSize > 0) {
            for (page in 0 until pageSize) {
                val pageUserIds = userIds.subList(
                    page * 100,
                    if (page < (pageSize - 1)) (page + 1) * 100 else userIds.size
                )
                logger.i(TAG, "page: $page, size: ${pageUserIds.size}")
                val usersInfo = ContactRemoteService.instance()
                    .getMemberList(MemberListRequest(pageUserIds))
                // Each page result is passed on as it arrives, whether or not the request
                // succeeded.
                onContacts(usersInfo)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        logger.i(TAG, "onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.i(TAG, "onDestroy")
        // Cancelling the job makes onCompletion run with a cancellation cause, which reports the
        // sync as failed.
        syncJob?.cancel()
        stopForeground(true)
    }

    private fun startForegroundNotification() {
        // Below Android O no channel or foreground notification is created, and the service runs
        // as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            logger.i(TAG, "setForeground")
            val name = "G-Net Contact Service"
            val channelId = "gnet_contact_service"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(channelId, name, importance)
            notificationChannel.enableLights(false)
            notificationChannel.enableVibration(false)
            notificationChannel.vibrationPattern = longArrayOf(0)
            // Lights, vibration and sound are turned off so the sync notification is silent.
            notificationChannel.setSound(null, null)
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
            val intent = Intent()
            intent.action = "gnet_notification_click"
            // Tapping the notification sends a broadcast with the gnet_notification_click action
            // rather than opening an activity.
            val pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0)
            val notification = NotificationCompat.Builder(this, channelId)
                .setContentTitle(getAppLabel()).setContentText("正在同步通讯录").setWhen(System.currentTimeMillis())
                .setSmallIcon(getAppIconResId())
                .setLargeIcon(BitmapFactory.decodeResource(this.resources, getAppIconResId()))
                .setContentIntent(pendingIntent).build()
            startForeground(201, notification)
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The service goes to the foreground before the sync is launched.
        startForegroundNotification()
        loadAllContactInfoFromServer()
        // The start mode returned is the one from the base Service implementation.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Binding is not supported; the service is driven only by start commands.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
