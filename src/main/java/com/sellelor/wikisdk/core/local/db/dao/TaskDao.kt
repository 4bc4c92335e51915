/*
 * Reads and writes task rows by row id, by local or remote task id, and by the wiki they belong
 * to. Insert returns the new row id, and batchUpdateWikiId moves tasks between local wiki ids:
 * from 7 to 9 relinks every task with local_wiki_id 7.
 */
package com.sellelor.wikisdk.core.local.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.sellelor.wikisdk.core.local.db.entity.Task

/**
 * <pre>
 *     desc   : 本地 Task Entity DAO
 * </pre>
 */
@Dao
interface TaskDao {
    @Query("SELECT * FROM task WHERE local_wiki_id = :localNoteId")
    fun queryTasksByWikiId(localNoteId: Long): List<Task>

    /**
     * Matches tasks linked by either wiki id. A task matching both columns still appears once.
     */
    @Query("SELECT * FROM task WHERE local_wiki_id = :localWikiId OR remote_wiki_id = :mainWikiId")
    fun queryByLocalOrRemoteWikiId(localWikiId: Long, mainWikiId: Long): List<Task>

    /**
     * 通过taskId查询task
     */
    @Query("SELECT * FROM task WHERE task_id = :taskId")
    fun queryByTaskId(taskId: Long): Task?

    /**
     * 通过本地生成的taskId或者服务器生成的mainTaskId查询task
     */
    @Query("SELECT * FROM task WHERE local_task_id = :taskId OR remote_task_id = :taskId")
    fun queryByLocalOrRemoteTaskId(taskId: Long): Task?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: Task): Long

    /**
     * Matches task_id only. The delete below tests the local and remote task id columns instead.
     */
    @Query("DELETE FROM task WHERE task_id = :taskId")
    fun deleteByTaskId(taskId: Long): Int

    /**
     * Removes every row whose local or remote task id equals the argument, and returns the count.
     */
    @Query("DELETE FROM task WHERE local_task_id = :taskId OR remote_task_id = :taskId")
    fun deleteByLocalOrRemoteTaskId(taskId: Long): Int

    /**
     * Checks only local_wiki_id, so tasks linked solely through remote_wiki_id are kept.
     */
    @Query("DELETE FROM task WHERE local_wiki_id = :localNoteId")
    fun deleteByWikiId(localNoteId: Long): Int

    @Query("delete from task")
    fun deleteAll()

    /**
     * batch update wiki id
     */
    @Query("UPDATE task set local_wiki_id=:toWikiId WHERE local_wiki_id=:fromWikiId")
    fun batchUpdateWikiId(fromWikiId: Long, toWikiId: Long): Int
}
