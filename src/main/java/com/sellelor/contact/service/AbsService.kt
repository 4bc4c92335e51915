/*
 * Base class that gives services a shared logger, the remote contact API and getters for several
 * DAOs. The DAO getters read ContactDBManager.manager on every access. They therefore follow
 * whichever database init last opened, and they throw a NullPointerException if init has not run.
 */
package com.sellelor.contact.service

import com.sellelor.contact.db.ContactDBManager
import com.sellelor.contact.db.dao.BlacklistDao
import com.sellelor.contact.db.dao.GroupDao
import com.sellelor.contact.db.dao.OrgDao
import com.sellelor.contact.db.dao.PersonalDao
import com.sellelor.contact.db.dao.SearchRecordDao
import base.sdk.core.AppLogger
import base.sdk.core.net.ContactRemoteService

abstract class AbsService {

    val logger by lazy {
        AppLogger.logger
    }

    val apiService by lazy {
        ContactRemoteService.instance
    }


    val extraDao: BlacklistDao
        get() = ContactDBManager.manager!!.extraDao

    val groupDao: GroupDao
        get() = ContactDBManager.manager!!.groupDao

    val strangerDao: PersonalDao
        get() = ContactDBManager.manager!!.strangerDao

    val recentDao: OrgDao
        get() = ContactDBManager.manager!!.recentDao


    val tagDao: SearchRecordDao
        get() = ContactDBManager.manager!!.tagDao
}
