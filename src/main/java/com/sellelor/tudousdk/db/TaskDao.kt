/*
 * Persists folders, tasks, remarks, tags, notifications and cached search and expiry results in
 * Room. Folders are matched by the `index` column and tasks by task_id. Most single-field changes
 * are targeted UPDATE queries that leave other columns untouched. Many reads come in two forms: a
 * LiveData form that emits again when its table changes, and a Sync form that runs on the calling
 * thread. The expiry queries select incomplete tasks (complete = 0) by deadline, and the today
 * window runs from :time up to :time plus 86400000 ms, which is one day.
 */
package com.sellelor.tudousdk.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.Notification
import com.sellelor.tudousdk.vo.Notify
import com.sellelor.tudousdk.vo.Tag
import com.sellelor.tudousdk.vo.Task
import com.sellelor.tudousdk.vo.TaskExpireResult
import com.sellelor.tudousdk.vo.TaskRemark
import com.sellelor.tudousdk.vo.TaskSearchResult
import com.sellelor.tudousdk.vo.TaskTagSearchResult

// 任务Dao
@Dao
abstract class TaskDao {
    /**
     * On a key conflict, REPLACE swaps in the new row whole, so any field left at its default in
     * the passed Folder overwrites the stored value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFolder(vararg folder: Folder)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertFolders(folders: List<Folder>)

    /**
     * IGNORE keeps the stored folder when its key already exists, so this only adds folders that
     * are not yet present.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertFolderIgnore(vararg folder: Folder)

    @Delete
    abstract fun deleteFolders(list: List<Folder>)

    /**
     * Updates rows matched by primary key. REPLACE applies if the new values collide with another
     * row's unique constraint, and an object with no stored row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateFolders(list: List<Folder>)

    /**
     * Changes only the name of the folder whose `index` equals folderId. An unknown id updates
     * zero rows without error.
     */
    @Query("UPDATE folder SET folder_name = :name WHERE `index` = :folderId")
    abstract fun updateFolderName(folderId: Long, name: String)

    /**
     * task_count, task_complete_count and task_all_count are each set by a separate query here, so
     * none of them is kept in step with the others or with the task table.
     */
    @Query("UPDATE folder SET task_count = :count WHERE `index` = :folderId")
    abstract fun updateFolderTaskCount(folderId: Long, count: Int)

    @Query("UPDATE folder SET task_complete_count = :count WHERE `index` = :folderId")
    abstract fun updateFolderCompleteTaskCount(folderId: Long, count: Int)

    @Query("UPDATE folder SET task_all_count = :count WHERE `index` = :folderId")
    abstract fun updateFolderTaskAllCount(folderId: Long, count: Int)

    /**
     * Sets one folder's order_num without renumbering other folders, so two folders can end up
     * with the same order value.
     */
    @Query("UPDATE folder SET order_num = :orderNum WHERE `index` = :folderId")
    abstract fun updateFolderOrderNum(folderId: Long, orderNum: Long)

    @Delete
    abstract fun deleteTasks(tasks: List<Task>)

    /**
     * Deletes by task_id directly, so no Task object is needed, unlike deleteTasks, which matches
     * on each object's primary key.
     */
    @Query("DELETE FROM task WHERE task_id == :taskId")
    abstract fun deleteTask(taskId: Long)

    /**
     * Removes the folder row whose `index` equals folderId. An unknown id deletes nothing.
     */
    @Query("DELETE FROM folder WHERE `index` == :folderId")
    abstract fun deleteFolder(folderId: Long)

    /**
     * REPLACE makes this an upsert keyed on each task's primary key; insertTasks does the same for
     * a list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTask(vararg tasks: Task)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTasks(tasks: List<Task>)

    /**
     * complete is an Int flag, and the expiry queries treat 0 as not done. The time is written to
     * completed_time in the same statement.
     */
    @Query("UPDATE task SET complete = :complete, completed_time = :time WHERE task_id = :taskId")
    abstract fun updateTaskComplete(taskId: Long, complete: Int, time: Long)

    /**
     * A new deadline can move the task between the before-expire and today windows that the
     * deadline queries compute.
     */
    @Query("UPDATE task SET deadline = :deadline WHERE task_id = :taskId")
    abstract fun updateTaskDeadline(taskId: Long, deadline: Long)

    /**
     * Sets executor_id and executor_name in one statement so the id and the name stay matched.
     */
    @Query("UPDATE task SET executor_id = :executorId, executor_name = :executor WHERE task_id = :taskId")
    abstract fun updateTaskExecutor(taskId: Long, executorId: Long, executor: String)

    /**
     * Sibling tasks are not renumbered, and loadTasks returns rows unsorted, so order_num only
     * matters where a caller sorts by it.
     */
    @Query("UPDATE task SET order_num = :order WHERE task_id = :taskId")
    abstract fun updateTaskOrder(taskId: Long, order: Long)

    /**
     * Moves a task to another folder by rewriting folder_id. This query does not adjust any folder
     * count column.
     */
    @Query("UPDATE task SET folder_id = :folderId WHERE task_id = :taskId")
    abstract fun updateTaskFolderId(taskId: Long, folderId: Long)

    @Query("UPDATE task SET name = :name WHERE task_id = :taskId")
    abstract fun updateTaskName(taskId: Long, name: String)

    // 通过文件夹id加载
    @Query("SELECT * FROM folder WHERE `index` = :folderId")
    abstract fun loadFolder(folderId: Long): LiveData<Folder>

    // 通过文件夹id加载
    @Query("SELECT * FROM folder WHERE `index` = :folderId")
    abstract fun loadFolderSync(folderId: Long): Folder?

    @Query("SELECT * FROM folder")
    abstract fun loadFolders(): LiveData<List<Folder>>

    /**
     * Runs on the calling thread and returns every folder in no set order. An empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM folder")
    abstract fun loadFoldersSync(): List<Folder>

    /**
     * The LiveData emits null while no task has this id, and emits again when that row appears or
     * changes.
     */
    @Query("SELECT * FROM task WHERE task_id == :taskId")
    abstract fun loadTask(taskId: Long): LiveData<Task>

    /**
     * LIMIT 1 returns a single remark even if several rows share the task_id, and with no ORDER BY
     * the query does not decide which one.
     */
    @Query("SELECT * FROM task_remark WHERE task_id == :taskId LIMIT 1")
    abstract fun loadTaskRemark(taskId: Long): LiveData<TaskRemark>

    // 通过id 加载
    @Query("SELECT * FROM task WHERE task_id == :taskId")
    abstract fun loadTaskSync(taskId: Long): Task?

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type")
    abstract fun loadTasks(folderId: Long, type: Int): LiveData<List<Task>>

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type")
    abstract fun loadTasksSync(folderId: Long, type: Int): List<Task>

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type order by create_time desc")
    abstract fun loadTasksOrderByCreateTime(folderId: Long, type: Int): LiveData<List<Task>>

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type order by create_time desc")
    abstract fun loadTasksOrderByCreateTimeSync(folderId: Long, type: Int): List<Task>

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type order by deadline desc")
    abstract fun loadTasksOrderByDeadline(folderId: Long, type: Int): LiveData<List<Task>>

    // 通过文件夹id加载
    @Query("SELECT * FROM task WHERE folder_id == :folderId AND status = :type order by deadline desc")
    abstract fun loadTasksOrderByDeadlineSync(folderId: Long, type: Int): List<Task>

    // 通过id 加载
    @Query("SELECT * FROM task WHERE task_id in (:taskIds)")
    abstract fun loadTasksById(taskIds: List<Long>): LiveData<List<Task>>

    // 通过id 加载
    @Query("SELECT * FROM task WHERE task_id in (:taskIds)")
    abstract fun loadTasksByIdOrder(taskIds: List<Long>): LiveData<List<Task>>

    // 查询给定日期之前的任务
    @Query("select * from task where deadline < :time and complete = 0 order by deadline")
    abstract fun loadBeforeExpireTasks(time: Long): LiveData<List<Task>>

    // 查询给定日期之前的任务
    @Query("select * from task where deadline < :time and complete = 0 order by deadline")
    abstract fun loadBeforeExpireTasksSync(time: Long): List<Task>

    // 查询今日的任务
    @Query("select * from task where deadline >= :time and deadline < (:time + 86400000) and complete = 0 order by deadline")
    abstract fun loadTodayExpireTasks(time: Long): LiveData<List<Task>>

    // 查询本日的任务
    @Query("select * from task where deadline >= :time and deadline < (:time + 86400000) and complete = 0 order by deadline")
    abstract fun loadTodayExpireTasksSync(time: Long): List<Task>

    // 插入text的 Search_Result
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(result: TaskSearchResult)

    // 通过查询查找搜索结果
    @Query("SELECT * FROM task_search_result WHERE query = :query")
    abstract fun findSearchResult(query: String): TaskSearchResult?

    // 搜索
    @Query("SELECT * FROM task_search_result WHERE query = :query")
    abstract fun loadSearchTask(query: String): LiveData<TaskSearchResult>

    // 插入过期任务的结果
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(result: TaskExpireResult)

    // 通过类型查找过期结果
    @Query("SELECT * FROM task_expire_result WHERE type = :type")
    abstract fun findExpireResult(type: Int): TaskExpireResult?

    // 通过类型加载过期结果
    @Query("SELECT * FROM task_expire_result WHERE type = :type")
    abstract fun loadExpireTask(type: Int): LiveData<TaskExpireResult>

    // 插入标签的 Search_Result
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(result: TaskTagSearchResult)

    // 通过查询查找搜索结果
    @Query("SELECT * FROM task_tag_search_result WHERE query = :query")
    abstract fun findSearchTagResult(query: String): TaskTagSearchResult?

    // 搜索
    @Query("SELECT * FROM task_tag_search_result WHERE query = :query")
    abstract fun loadTagSearchTask(query: String): LiveData<TaskTagSearchResult>

    // 插入备注
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(remark: TaskRemark)

    // 插入消息
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(notification: Notification)

    // 插入消息
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(notifications: List<Notification>)

    // 删除消息
    @Delete
    abstract fun delete(notifications: List<Notification>)

    // 插入通知
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insert(notification: Notify)

    // 更新文件夹
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(folder: Folder)

    // 更新通知
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(notification: Notify)

    // 加载消息
    @Query("SELECT * FROM notification ORDER BY notify_time DESC")
    abstract fun loadNotifications(): LiveData<List<Notification>>

    // 加载消息
    @Query("SELECT * FROM notification ORDER BY notify_time DESC")
    abstract fun loadNotificationsSync(): List<Notification>

    // 插入标签
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertTags(tag: List<Tag>)

    // 删除标签
    @Delete
    abstract fun deleteTags(tags: List<Tag>)

    // 加载标签
    @Query("SELECT * FROM tag")
    abstract fun loadTags(): LiveData<List<Tag>>

    // 加载标签
    @Query("SELECT * FROM tag")
    abstract fun loadTagsSync(): List<Tag>

    // 加载通知
    @Query("SELECT * FROM notify WHERE id = :id")
    abstract fun loadNotify(id: Int): LiveData<Notify>

}
