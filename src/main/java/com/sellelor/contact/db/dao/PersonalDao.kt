package com.sellelor.contact.db.dao

import androidx.room.Dao

/**
 * The contact database's phone-book records (tb_contact_phone). Its queries come with the callers that use them; no caller in the build
 * queries it yet.
 */
@Dao
interface PersonalDao
