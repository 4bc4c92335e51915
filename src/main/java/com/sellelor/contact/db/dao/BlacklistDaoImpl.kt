package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * BlacklistDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class BlacklistDaoImpl(private val db: RoomDatabase) : BlacklistDao
