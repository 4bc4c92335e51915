/*
 * Fetches templates by local id or as a fixed default, and also saves with replace and clears the
 * table. The default is a row with category_id 2 and that exact title. With no ORDER BY, which
 * duplicate is returned is not fixed, and no match gives null.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.Template

/**
 * <pre>
 *     desc   : 本地 Template Entity DAO
 * </pre>
 */
@Dao
interface TemplateDao {
    @Query("select * from template where local_id = :id")
    fun queryById(id: Long): Template?

    @Query("select * from template where category_id = 2 and title = '回头帖(TaskTemplate)' limit 1")
    fun queryDefaultTemplate(): Template?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(template: Template)

    @Query("delete from template")
    fun deleteAll()

}
