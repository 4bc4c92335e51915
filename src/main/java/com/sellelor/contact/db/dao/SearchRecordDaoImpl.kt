package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * SearchRecordDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class SearchRecordDaoImpl(private val db: RoomDatabase) : SearchRecordDao
