package com.sellelor.contact.db.dao

import androidx.room.RoomDatabase

/**
 * PersonalDao2 over the contact database, as Room's compiler would generate it (no annotation processor runs in
 * this build).
 */
class PersonalDaoImpl(private val db: RoomDatabase) : PersonalDao2
