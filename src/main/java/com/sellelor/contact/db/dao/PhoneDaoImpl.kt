package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * PersonalDao over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class PhoneDaoImpl(private val db: RoomDatabase) : PersonalDao
