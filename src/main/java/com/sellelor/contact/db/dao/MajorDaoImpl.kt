package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * GroupDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class MajorDaoImpl(private val db: RoomDatabase) : GroupDao
