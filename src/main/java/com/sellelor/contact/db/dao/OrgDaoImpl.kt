package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * OrgDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class OrgDaoImpl(private val db: RoomDatabase) : OrgDao
