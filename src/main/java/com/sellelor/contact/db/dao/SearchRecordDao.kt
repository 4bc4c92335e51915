package com.sellelor.contact.db.dao

import androidx.room.Dao

/**
 * The contact database's search history (tb_contact_search_record). Its queries come with the callers that use them; no caller in the build
 * queries it yet.
 */
@Dao
interface SearchRecordDao
