package com.sellelor.contact.db.dao

import androidx.room.Dao

/**
 * The contact database's personal contacts (tb_contact_personal). Its queries come with the callers that use them; no caller in the build
 * queries it yet.
 */
@Dao
interface PersonalDao2
