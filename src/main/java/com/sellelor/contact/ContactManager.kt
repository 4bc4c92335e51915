package com.sellelor.contact

import android.content.Context
import android.content.Intent
import android.util.Log
import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.service.ContactService

/**
 * The contact module's settings, given by the host app once the user is signed in: who the user is, how many
 * contacts a pick may hold, where the contact service is; and the module's logger.
 */
object ContactManager {

    /** The contact module's log lines, under Android's log. */
    class Logger {
        fun d(tag: String, msg: String) { Log.d(tag, msg) }
        fun i(tag: String, msg: String) { Log.i(tag, msg) }
        fun w(tag: String, msg: String) { Log.w(tag, msg) }
        fun e(tag: String, msg: String) { Log.e(tag, msg) }
    }

    @JvmField
    val logger = Logger()

    private var userId = 0L

    private var maxLimit = 100

    /** The contact service's address, which ContactRemoteService reads. */
    var baseUrl = ""
        private set

    /** Opens the user's contact database and starts syncing the enterprise's contacts into it (ContactService). */
    fun init(context: Context, userId: Long, baseUrl: String, maxLimit: Int = 100) {
        this.userId = userId
        this.baseUrl = baseUrl
        this.maxLimit = maxLimit
        ContactDBManager.init(context.applicationContext, "contact_$userId.db")
        context.startService(Intent(context, ContactService::class.java))
    }

    fun getLogger(): Logger = logger

    fun getUserId(): Long = userId

    /** What the signed-in user's stored keys start with. */
    fun getPrefix(): String = userId.toString()

    fun getMaxLimit(): Int = maxLimit

    fun setMaxLimit(max: Int) {
        maxLimit = max
    }
}
