package com.sellelor.contact.db.dao

import androidx.room.Dao

/**
 * The contact database's organisation nodes (tb_contact_org). Its queries come with the callers that use them; no caller in the build
 * queries it yet.
 */
@Dao
interface OrgDao
