/*
 * Keeps a local personal-contacts store in step with the device phone book and schedules repeated
 * syncs of it. On creation, initData loads the sync record. Depending on the record's enabled and
 * auto-update flags it either refills the local table or clears it, and then it loads the
 * blacklist and major lists. A content observer on raw contacts reloads the phone book on each
 * change. A local broadcast receiver takes the state strings that decide whether syncs run and how
 * often. scheduleAutoSync, computeDelay and syncPersonal form a loop in which each successful sync
 * schedules the next one through the handler.
 */
package com.sellelor.contact.utils.phonebook

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.os.Handler
import android.os.IBinder
import android.provider.ContactsContract
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.base.AppLogger
import com.blankj.utilcode.util.TimeUtils
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.contact.bean.db.SyncRecord
import com.sellelor.contact.bean.db.needSync
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.MajorService
import com.sellelor.contact.service.PersonalService
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.q0

class PhoneBookService: Service(), CoroutineScope {

    private val scope = CoroutineScope(q0.c())
    /**
     * Exposes the private scope's context, so tryLaunch and cancel() in onDestroy act on that one
     * scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private var syncInfo: SyncRecord? = null
    /**
     * These hold the state strings from the last ACTION_SYNC_PERSONAL broadcast. A value of "1" in
     * contactsState and contactsAuthState allows scheduling, and contactsAuthFState picks the
     * interval in computeDelay.
     */
    private var contactsState: String? = null
    private var contactsAuthState: String? = null
    private var contactsAuthFState: String? = null
    /**
     * Guards syncPersonal against overlapping runs and is cleared on both success and failure.
     */
    private var syncing = false

    /**
     * 通讯录个人联系人 Service
     */
    private val personalServiceLazy = lazy {
        // Reuses the instance held in the shared AppLogger.services() registry and creates it
        // through the no-arg constructor only when it is absent, so other users of the registry
        // get the same object.
        if (AppLogger.services()[PersonalService::class.java] == null) {
            AppLogger.services()[PersonalService::class.java] = PersonalService::class.java.newInstance()
        }
        AppLogger.services()[PersonalService::class.java] as PersonalService
    }
    private val personalService: PersonalService by personalServiceLazy

    /**
     * 通讯录黑名单 Service
     */
    private val blackListServiceLazy = lazy {
        if (AppLogger.services()[BlackListService::class.java] == null) {
            AppLogger.services()[BlackListService::class.java] = BlackListService::class.java.newInstance()
        }
        AppLogger.services()[BlackListService::class.java] as BlackListService
    }
    private val blackListService: BlackListService by blackListServiceLazy

    private val majorServiceLazy = lazy {
        if (AppLogger.services()[MajorService::class.java] == null) {
            AppLogger.services()[MajorService::class.java] = MajorService::class.java.newInstance()
        }
        AppLogger.services()[MajorService::class.java] as MajorService
    }
    private val majorService: MajorService by majorServiceLazy

    private val syncHandlerLazy = lazy { Handler() }
    private val syncHandler: Handler by syncHandlerLazy
    /**
     * Posted and removed only as this one Runnable object, so removeCallbacks cancels any pending
     * auto sync.
     */
    private val autoSyncTask = Runnable { runAutoSync() }

    /**
     * Handler() binds to the looper of the thread that constructs the service, and onChange is
     * delivered there.
     */
    private val contactObserver = object: ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            AppLogger.logger().d(TAG, "phoneBook data changed>>>>>>>>>>>>>>>>>>>>>>>>>>>>")
            tryLaunch {
                // The phone book reload finishes before updateFromPhoneBook runs in the same
                // launched block, and the update result is logged.
                PhoneBook.load(this@PhoneBookService)
                AppLogger.logger().d(TAG, "update : ${personalService.dao().updateFromPhoneBook()}<<<<<<<<<<<<<<<<<<<<<<<<<<<<")
            }
        }
    }

    private val syncReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // 个人联系人同步
            if (intent?.action == "ACTION_SYNC_PERSONAL") {
                val cs = intent.getStringExtra("pContacts")
                val csau = intent.getStringExtra("pContactsAU")
                val csauf = intent.getStringExtra("pContactsAUF")

                // Because && binds tighter than ||, a change in cs or csau always triggers. A
                // change in csauf alone triggers only after initData has finished.
                if (cs != contactsState || csau != contactsAuthState || (csauf != contactsAuthFState && initialized)) {
                    contactsState = cs
                    contactsAuthState = csau
                    contactsAuthFState = csauf

                    // Without a stored sync time nothing is scheduled here. initData schedules
                    // from the record once it has loaded.
                    syncInfo?.syncTime?.apply {
                        // The sync time is stored as text, and parsing it to milliseconds lets
                        // computeDelay subtract the elapsed time.
                        val lastSyncTime = TimeUtils.string2Millis(this, "yyyy-MM-dd HH:mm:ss")
                        scheduleAutoSync(computeDelay(csauf, lastSyncTime))
                    }
                }
            } else if (intent?.action == "ACTION_PERMISSIONS_GRANTED") {
                registerContentObserver2()
            }
        }
    }

    private fun registerContentObserver2() {
        // Registers only while contact permission is held. Otherwise ACTION_PERMISSIONS_GRANTED or
        // initAfterPermission calls this again later.
        if (PhoneBook.hasContactPermission(this)) {
            AppLogger.logger().d(TAG, "registerContentObserver==================")
            contentResolver.registerContentObserver(ContactsContract.RawContacts.CONTENT_URI, true, contactObserver)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Published for the companion's getInstance, so initAfterPermission can reach the running
        // service.
        instance = this
        // 服务启动，加载数据
        initData()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.logger().d(TAG, "onStartCommand ......")
        registerContentObserver2()
        // One receiver handles both the sync-state broadcast and the permission broadcast.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(syncReceiver, IntentFilter("ACTION_SYNC_PERSONAL").apply { addAction("ACTION_PERMISSIONS_GRANTED") })
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        instance = null
        initialized = false
        // Pending auto sync is removed first, so the handler cannot start syncPersonal after
        // teardown.
        syncHandler.removeCallbacks(autoSyncTask)
        // Unregister failures are only printed, so cancel() and super.onDestroy() still run.
        try {
            contentResolver.unregisterContentObserver(contactObserver)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(syncReceiver)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        cancel()
        super.onDestroy()
    }

    private fun runAutoSync() {
        AppLogger.logger().d(TAG, "auto sync ......")
        syncPersonal()
    }

    private fun scheduleAutoSync(delayTime: Long) {
        // Does nothing unless contactsState is "1". When it is, a contactsAuthState other than "1"
        // or an empty sync time cancels any pending run.
        if (contactsState == "1") {
            if (contactsAuthState == "1") {
                if (syncInfo?.syncTime.isNullOrEmpty()) {
                    syncHandler.removeCallbacks(autoSyncTask)
                    return
                }
                AppLogger.logger().d(TAG, "delayTime: $delayTime")
                // A delay of zero or less means the interval has already passed, so the sync runs
                // at once instead of being posted.
                if (delayTime > 0) {
                    AppLogger.logger().d(TAG, "auto sync delayTime > 0")
                    syncHandler.removeCallbacks(autoSyncTask)
                    syncHandler.postDelayed(autoSyncTask, delayTime)
                } else {
                    syncPersonal()
                }
            } else {
                syncHandler.removeCallbacks(autoSyncTask)
            }
        }
    }

    private fun syncPersonal() {
        // A second call while a sync is in flight is dropped rather than queued.
        if (syncing) return

        syncing = true

        tryLaunch({
            // Refreshes syncInfo so that scheduleAutoSync below sees the current sync time.
            syncInfo = personalService.queryRecord()
            if (needSync(syncInfo)) {
                personalService.syncByPatch(this@PhoneBookService)
            }
            syncing = false

            AppLogger.logger().d(TAG, "syncPersonal success")

            // Counting from now makes the next delay the full interval. For example, it is about
            // 24 hours in a release build when contactsAuthFState is neither "1" nor "2".
            val lastSyncTime = System.currentTimeMillis()
            val delayTime = computeDelay(contactsAuthFState, lastSyncTime)
            scheduleAutoSync(delayTime)
        }, {
            syncing = false
            AppLogger.logger().d(TAG, "syncPersonal failed: ${it.stackTraceToString()}")
        })
    }

    // 同步间隔减去距上次同步已过去的时间
    private fun computeDelay(authFState: String?, lastSyncTime: Long): Long {
        // The result is the interval minus the time since the last sync. For example, in a release
        // build with state "1" and a last sync two days ago, it is 7 days minus 2 days, giving a
        // 5-day delay.
        val timeSpan = when (authFState) {
            "1" -> if (AppLogger.isRelease()) 7 * 24 * 3600 * 1000L else 4 * 60 * 1000L
            "2" -> if (AppLogger.isRelease()) 210 * 24 * 3600 * 1000L else 7 * 60 * 1000L
            else -> if (AppLogger.isRelease()) 24 * 3600 * 1000L else 2 * 60 * 1000L
        }
        // The result is negative when the interval has already passed. In a non-release build with
        // state "1" and a last sync 5 minutes ago, 4 minus 5 gives minus 1 minute, and
        // scheduleAutoSync then syncs immediately.
        return timeSpan - (System.currentTimeMillis() - lastSyncTime)
    }

    /**
     * 初始化
     */
    private fun initData() {
        // Cleared while loading, so the receiver ignores a change in contactsAuthFState alone
        // until this block sets it again.
        initialized = false
        tryLaunch({
            var startTime = System.currentTimeMillis()

            syncInfo = personalService.queryRecord()

            // When the record is enabled without auto-update, data is fetched from the server only
            // if the local table is empty, and then the phone book is loaded.
            if ((syncInfo?.isEnabled == true) && syncInfo?.isAutoUpdate != true) {
                val count = personalService.dao().count()
                if (count == 0) {
                    personalService.loadFromServer()
                }
                PhoneBook.load(this@PhoneBookService)
            }

            // When the record is disabled, or enabled with auto-update, the local table is emptied
            // and reset instead.
            if (syncInfo?.isEnabled != true || (syncInfo?.isEnabled == true && syncInfo?.isAutoUpdate == true)) {
                personalService.dao().apply {
                    deleteAll()
                    reset()
                }
            }

            blackListService.loadAll()
            majorService.loadAll()

            initialized = true

            // States received before the sync record was loaded are scheduled here.
            syncInfo?.syncTime?.apply {
                val lastSyncTime = TimeUtils.string2Millis(this, "yyyy-MM-dd HH:mm:ss")
                scheduleAutoSync(computeDelay(contactsAuthFState, lastSyncTime))
            }

            val endTime = System.currentTimeMillis()

            AppLogger.logger().d(TAG, "init phone book service, cost ${endTime - startTime}ms")
        })
    }

    companion object {
        private val TAG = "PhoneBookService"
        /**
         * Kept in the companion, so it is shared beyond one service object and is reset in
         * onDestroy.
         */
        private var initialized: Boolean = false

        fun getInstance(): PhoneBookService? {
            return instance
        }

        /**
         * Registers the observer and reruns initData on the running service. It does nothing when
         * no instance exists.
         */
        fun initAfterPermission() {
            AppLogger.logger().d(TAG, "initAfterPermissionGranted ......")
            getInstance()?.registerContentObserver2()
            getInstance()?.initData()
        }

        /**
         * Delivers only to syncReceiver, which registers the observer but, unlike
         * initAfterPermission, does not rerun initData.
         */
        fun sendPermissionsGranted(context: Context) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("ACTION_PERMISSIONS_GRANTED"))
        }

        private var instance: PhoneBookService? = null
    }
}
