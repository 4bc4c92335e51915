/*
 * Stores and reads folders, tasks, tags, task remarks, notifications, notify counters, and three
 * kinds of cached result rows in SQLite through Room, using the one RoomDatabase kept in a field.
 * Writes take one of two paths. Entity adapters bind a whole object per row, and shared statements
 * bind a few method arguments into a fixed UPDATE or DELETE. Each write runs inside a begin,
 * mark-successful, end transaction. Reads turn a cursor into objects. They do this either at once
 * on the calling thread, or inside a Callable that the invalidation tracker reruns into a LiveData
 * when a named table changes.
 */
package com.sellelor.tudousdk.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.sellelor.tudousdk.vo.Folder;
import com.sellelor.tudousdk.vo.FolderType;
import com.sellelor.tudousdk.vo.Notification;
import com.sellelor.tudousdk.vo.Notify;
import com.sellelor.tudousdk.vo.Tag;
import com.sellelor.tudousdk.vo.Task;
import com.sellelor.tudousdk.vo.TaskExpireResult;
import com.sellelor.tudousdk.vo.TaskRemark;
import com.sellelor.tudousdk.vo.TaskSearchResult;
import com.sellelor.tudousdk.vo.TaskTagSearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete TaskDao whose method bodies issue SQL directly. Every field below is built once in the
 * constructor and reused by every later call, so all methods on one instance share the same
 * compiled statements and the same database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskDao_Impl extends TaskDao {
  // Database that every adapter, shared statement and query here is tied to. It also provides the
  // transaction calls and the invalidation tracker behind the LiveData reads.
  private final RoomDatabase __db;

  // Folder writer using INSERT OR REPLACE. When a row conflicts with a stored one, the stored row
  // is removed and the new values take its place. Only insertFolder uses it.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder;

  // Second Folder writer with the same column list and bind order as the one above, but using
  // INSERT OR IGNORE. A conflicting row is skipped and the stored row keeps its values.
  // insertFolderIgnore and insertFolders use it.
  private final EntityInsertionAdapter<Folder> __insertionAdapterOfFolder_1;

  // Task writer using INSERT OR REPLACE over all twenty-two task columns. Both insertTask and
  // insertTasks go through it, so both overwrite conflicting tasks.
  private final EntityInsertionAdapter<Task> __insertionAdapterOfTask;

  // Replace-on-conflict writer for rows of the taskRemark table, which holds a taskId and a remark
  // text.
  private final EntityInsertionAdapter<TaskRemark> __insertionAdapterOfTaskRemark;

  // Replace-on-conflict writer for tag rows. insertTags is its only caller here.
  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  // Notification writer using INSERT OR IGNORE. Re-inserting a notification that conflicts with a
  // stored one leaves the stored row as it was.
  private final EntityInsertionAdapter<Notification> __insertionAdapterOfNotification;

  // Replace-on-conflict writer for the two-column notify table, which holds an id and a count.
  private final EntityInsertionAdapter<Notify> __insertionAdapterOfNotify;

  // Replace-on-conflict writer for cached expiry result rows. loadExpireTask and findExpireResult
  // later look these rows up by their scope value.
  private final EntityInsertionAdapter<TaskExpireResult> __insertionAdapterOfTaskExpireResult;

  // Replace-on-conflict writer for cached tag search result rows. loadTagSearchTask and
  // findSearchTagResult read them back by tag.
  private final EntityInsertionAdapter<TaskTagSearchResult> __insertionAdapterOfTaskTagSearchResult;

  // Replace-on-conflict writer for cached text search result rows. loadSearchTask and
  // findSearchResult read them back by query.
  private final EntityInsertionAdapter<TaskSearchResult> __insertionAdapterOfTaskSearchResult;

  // Folder deleter that binds only the id. Every other field of the passed Folder is ignored when
  // the row is matched.
  private final EntityDeletionOrUpdateAdapter<Folder> __deletionAdapterOfFolder;

  // Task deleter that matches on id alone, used by deleteTasks.
  private final EntityDeletionOrUpdateAdapter<Task> __deletionAdapterOfTask;

  // Tag deleter that matches on id alone, used by deleteTags.
  private final EntityDeletionOrUpdateAdapter<Tag> __deletionAdapterOfTag;

  // Notification deleter that matches on id alone, used by delete(List).
  private final EntityDeletionOrUpdateAdapter<Notification> __deletionAdapterOfNotification;

  // Full-row Folder updater that overwrites every column of the row whose id equals the object's
  // id. update(Folder) and updateFolders use it.
  private final EntityDeletionOrUpdateAdapter<Folder> __updateAdapterOfFolder;

  // Full-row Notify updater that overwrites both columns of the row with the object's id.
  private final EntityDeletionOrUpdateAdapter<Notify> __updateAdapterOfNotify;

  // Shared statement holding one fixed SQL string. A method acquires it, binds arguments by
  // position, runs it and releases it, so the compiled statement can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFolder;

  // Shared statement that changes only the folder name. Other folder columns, and the folderName
  // copies kept in task rows, stay as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderName;

  // Shared statement that rewrites only orderNum, the key that loadFolders and loadFoldersSync
  // sort on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderOrderNum;

  // Shared statement that overwrites the stored count column with a value the caller computes.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderTaskCount;

  // Shared statement that overwrites completeCount with a value supplied by the caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderCompleteTaskCount;

  // Shared statement that overwrites allCount with a value supplied by the caller.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderTaskAllCount;

  // Shared statement that deletes one task by a bare id, without needing a Task object.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTask;

  // Shared statement that renames one task in place.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskName;

  // Shared statement that sets executorId and the executorIds text together in one UPDATE, so the
  // two cannot be written separately through it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskExecutor;

  // Shared statement that sets endTime, the column read by the deadline ordering and the expiry
  // queries.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskDeadline;

  // Shared statement that moves a task to another folder by rewriting folderId alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskFolderId;

  // Shared statement that sets isComplete and completeTime together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskComplete;

  // Shared statement that rewrites one task's orderNum, the sort key of loadTasks,
  // loadTasksByIdOrder and the expiry queries.
  private final SharedSQLiteStatement __preparedStmtOfUpdateTaskOrder;

  // Creates every adapter and shared statement for this database. Each is an anonymous subclass
  // that returns its SQL from createQuery and, for entity adapters, fills placeholders in bind.
  public TaskDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind step of each entity adapter runs once per object during insert, so a list of N
    // folders binds and executes the statement N times inside the caller's transaction.
    this.__insertionAdapterOfFolder = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind positions, from 1 for id to 8 for allCount. bind below
        // must fill exactly these eight slots in the same order, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `folder` (`id`,`name`,`orderNum`,`creatorId`,`type`,`count`,`completeCount`,`allCount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // The id is always bound from the object, so the row is written under the caller's id.
        stmt.bindLong(1, value.getId());
        // A null name is written as SQL NULL through bindNull, because bindString on an Android
        // statement does not take null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // orderNum and creatorId are primitive longs on Folder, so they are bound without a null
        // check.
        stmt.bindLong(3, value.getOrderNum());
        stmt.bindLong(4, value.getCreatorId());
        // The FolderType is stored as the integer that TudouTypeConverters.folderTypeToInt
        // returns. The readers convert it back with intToFolderType, so both must agree on every
        // value.
        stmt.bindLong(5, TudouTypeConverters.folderTypeToInt(value.getType()));
        // count, completeCount and allCount are stored as given here; the updateFolder…Count
        // methods later overwrite them one at a time.
        stmt.bindLong(6, value.getCount());
        stmt.bindLong(7, value.getCompleteCount());
        stmt.bindLong(8, value.getAllCount());
      }
    };
    // Its bind step is a copy of the one above. If a folder column is added or reordered, both
    // adapters and the update adapter must change together.
    this.__insertionAdapterOfFolder_1 = new EntityInsertionAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // Only the conflict clause differs from the REPLACE adapter. Passing an existing id here
        // leaves every stored column unchanged, including counts and orderNum.
        return "INSERT OR IGNORE INTO `folder` (`id`,`name`,`orderNum`,`creatorId`,`type`,`count`,`completeCount`,`allCount`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getOrderNum());
        stmt.bindLong(4, value.getCreatorId());
        // Same FolderType conversion as in the REPLACE adapter, so rows written by either path
        // read back the same way.
        stmt.bindLong(5, TudouTypeConverters.folderTypeToInt(value.getType()));
        stmt.bindLong(6, value.getCount());
        stmt.bindLong(7, value.getCompleteCount());
        stmt.bindLong(8, value.getAllCount());
      }
    };
    // The twenty-two task columns written here are the same ones every task reader in this class
    // looks up by name.
    this.__insertionAdapterOfTask = new EntityInsertionAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Twenty-two placeholders for twenty-two columns, running from id at position 1 to remark
        // at 22. The bind step below follows this order one for one.
        return "INSERT OR REPLACE INTO `task` (`id`,`name`,`executorId`,`executorIds`,`endTime`,`isStar`,`orderNum`,`creatorId`,`createTime`,`isDelete`,`isComplete`,`completeTime`,`completeUid`,`isNew`,`folderId`,`folderName`,`fromType`,`fromName`,`fromId`,`fromCreatorId`,`encodeId`,`remark`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        // The task id is bound from the object. With REPLACE, a second insert of the same id
        // replaces the whole stored row, including its remark and folderName.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // executorId is a single long kept beside the executorIds list. The two are stored
        // independently here and are only paired by updateTaskExecutor.
        stmt.bindLong(3, value.getExecutorId());
        final String _tmp;
        // The executorIds list is held in one text column. The string from
        // TudouTypeConverters.longListToString is what is stored, and the readers parse it with
        // stringToLongList.
        _tmp = TudouTypeConverters.longListToString(value.getExecutorIds());
        // When the converter returns null, the column is set to NULL instead of calling bindString
        // with null.
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        // endTime is bound as the object holds it. A value of 0 keeps the task out of
        // loadBeforeExpireTasks, which filters on endTime != 0.
        stmt.bindLong(5, value.getEndTime());
        // isStar, isDelete, isComplete and isNew are bound as numbers straight from the object
        // with no boolean mapping, so whatever integer the object holds is stored. The queries
        // compare isComplete with 0 or with the passed value.
        stmt.bindLong(6, value.isStar());
        stmt.bindLong(7, value.getOrderNum());
        stmt.bindLong(8, value.getCreatorId());
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.isDelete());
        stmt.bindLong(11, value.isComplete());
        stmt.bindLong(12, value.getCompleteTime());
        // completeTime and completeUid are written in full on every insert, even when the task is
        // not complete.
        stmt.bindLong(13, value.getCompleteUid());
        stmt.bindLong(14, value.isNew());
        // folderId is the key that loadTasks and its variants filter on. folderName is stored
        // separately on the task row and is not looked up from the folder table.
        stmt.bindLong(15, value.getFolderId());
        // folderName may be null and is then stored as NULL.
        if (value.getFolderName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFolderName());
        }
        // fromType is a primitive int and is always bound. The nullable from-fields follow.
        stmt.bindLong(17, value.getFromType());
        if (value.getFromName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFromName());
        }
        // fromId and fromCreatorId are boxed Longs. A null becomes SQL NULL, and the readers turn
        // it back into null through their isNull checks.
        if (value.getFromId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getFromId());
        }
        // Same null handling as fromId, for the creator id of the source.
        if (value.getFromCreatorId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getFromCreatorId());
        }
        // encodeId is nullable text, bound as NULL when absent.
        if (value.getEncodeId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEncodeId());
        }
        // The task row keeps its own remark column, separate from the taskRemark table written by
        // insert(TaskRemark).
        if (value.getRemark() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemark());
        }
      }
    };
    // Remark rows are written through their own adapter, so a remark can be stored or replaced
    // without rewriting the task row.
    this.__insertionAdapterOfTaskRemark = new EntityInsertionAdapter<TaskRemark>(__db) {
      @Override
      public String createQuery() {
        // Two columns only: taskId and the remark text.
        return "INSERT OR REPLACE INTO `taskRemark` (`taskId`,`remark`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskRemark value) {
        // taskId is bound as given. A null remark still produces a row, with NULL text.
        stmt.bindLong(1, value.getTaskId());
        if (value.getRemark() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRemark());
        }
      }
    };
    // Tags are written with REPLACE, so re-sending a tag with a new frequency updates where it
    // sorts in loadTags.
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // Three columns: id, name and frequency, bound in that order.
        return "INSERT OR REPLACE INTO `tag` (`id`,`name`,`frequency`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // frequency is the sort key of loadTags and loadTagsSync, so a higher value moves the tag
        // toward the front.
        stmt.bindLong(3, value.getFrequency());
      }
    };
    // Notifications are written with IGNORE, so a repeated delivery of the same notification adds
    // nothing.
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // isNotSupport comes first in the column list, making it position 1 and id position 2. The
        // reader sets it after the constructor instead of passing it in.
        return "INSERT OR IGNORE INTO `notification` (`isNotSupport`,`id`,`seq`,`dataId`,`dataType`,`action`,`operateUserId`,`operateUserName`,`createTime`,`dataContent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        final int _tmp;
        // The boolean is stored as 1 or 0. The readers treat any nonzero value as true.
        _tmp = value.isNotSupport() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // From here on, positions 2 through 10 follow the SQL column list in order: id, seq,
        // dataId, dataType, action, operateUserId, operateUserName, createTime, dataContent.
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getSeq());
        stmt.bindLong(4, value.getDataId());
        stmt.bindLong(5, value.getDataType());
        stmt.bindLong(6, value.getAction());
        stmt.bindLong(7, value.getOperateUserId());
        // operateUserName may be null and is then stored as NULL.
        if (value.getOperateUserName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOperateUserName());
        }
        // createTime is the sort key of loadNotifications and loadNotificationsSync, newest first.
        stmt.bindLong(9, value.getCreateTime());
        // dataContent is stored as an opaque string; nothing in this class parses it.
        if (value.getDataContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDataContent());
        }
      }
    };
    // Notify rows are replaced on conflict, so insert(Notify) both creates and overwrites a
    // counter row.
    this.__insertionAdapterOfNotify = new EntityInsertionAdapter<Notify>(__db) {
      @Override
      public String createQuery() {
        // Two integer-valued columns, id and count, bound in that order.
        return "INSERT OR REPLACE INTO `notify` (`id`,`count`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notify value) {
        // The id is read back with getInt in loadNotify, matching the int parameter used there.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCount());
      }
    };
    // Expiry results are replaced on conflict, so writing a result for a scope that is already
    // stored overwrites the stored row.
    this.__insertionAdapterOfTaskExpireResult = new EntityInsertionAdapter<TaskExpireResult>(__db) {
      @Override
      public String createQuery() {
        // Three columns: scope, taskIds and nextOrderNum.
        return "INSERT OR REPLACE INTO `TaskExpireResult` (`scope`,`taskIds`,`nextOrderNum`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskExpireResult value) {
        stmt.bindLong(1, value.getScope());
        final String _tmp;
        // taskIds is stored as the string from ListTypeConverters.intListToString. A null string
        // from the converter is stored as NULL.
        _tmp = ListTypeConverters.intListToString(value.getTaskIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // nextOrderNum is a boxed Long. A null is stored as NULL and read back as null through
        // isNull.
        if (value.getNextOrderNum() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getNextOrderNum());
        }
      }
    };
    // Tag search results are replaced on conflict; loadTagSearchTask and findSearchTagResult read
    // them back by tag.
    this.__insertionAdapterOfTaskTagSearchResult = new EntityInsertionAdapter<TaskTagSearchResult>(__db) {
      @Override
      public String createQuery() {
        // Five columns: tag, taskIds, totalCount, nextFolderId and nextOrderNum.
        return "INSERT OR REPLACE INTO `TaskTagSearchResult` (`tag`,`taskIds`,`totalCount`,`nextFolderId`,`nextOrderNum`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskTagSearchResult value) {
        // A null tag is stored as NULL. Such a row can never be found by the readers below,
        // because `tag` = ? never matches NULL.
        if (value.getTag() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTag());
        }
        final String _tmp;
        // The same list-to-string conversion as for expiry results, stored as text or NULL.
        _tmp = ListTypeConverters.intListToString(value.getTaskIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // totalCount is a primitive int and is always bound.
        stmt.bindLong(3, value.getTotalCount());
        // nextFolderId and nextOrderNum are nullable and are bound as NULL when absent.
        if (value.getNextFolderId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNextFolderId());
        }
        // Same null handling for nextOrderNum.
        if (value.getNextOrderNum() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getNextOrderNum());
        }
      }
    };
    // Text search results are replaced on conflict and read back by query.
    this.__insertionAdapterOfTaskSearchResult = new EntityInsertionAdapter<TaskSearchResult>(__db) {
      @Override
      public String createQuery() {
        // Four columns: query, taskIds, totalCount and nextPage. The `query` column is quoted in
        // the SQL.
        return "INSERT OR REPLACE INTO `TaskSearchResult` (`query`,`taskIds`,`totalCount`,`nextPage`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskSearchResult value) {
        // A null query is stored as NULL, which the equality lookups in loadSearchTask and
        // findSearchResult never match.
        if (value.getQuery() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQuery());
        }
        final String _tmp;
        // taskIds is stored through ListTypeConverters.intListToString, as text or NULL.
        _tmp = ListTypeConverters.intListToString(value.getTaskIds());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // totalCount is a primitive int bound as it is.
        stmt.bindLong(3, value.getTotalCount());
        // nextPage is a boxed Integer. A null is kept as NULL and read back as null.
        if (value.getNextPage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getNextPage());
        }
      }
    };
    // Delete adapters bind only the id, so a Folder built with just the right id is enough to
    // remove the stored row.
    this.__deletionAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the id. handleMultiple runs this once for each element of the list.
        return "DELETE FROM `folder` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        // Only getId is read from the object.
        stmt.bindLong(1, value.getId());
      }
    };
    // Task deletion by id through a Task object. deleteTask(long) covers the case where only the
    // id is at hand.
    this.__deletionAdapterOfTask = new EntityDeletionOrUpdateAdapter<Task>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only.
        return "DELETE FROM `task` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Tag deletion by id, used by deleteTags.
    this.__deletionAdapterOfTag = new EntityDeletionOrUpdateAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only, so the tag's name and frequency play no part in which row is
        // removed.
        return "DELETE FROM `tag` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Notification deletion by id, used by delete(List<Notification>).
    this.__deletionAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Notification>(__db) {
      @Override
      public String createQuery() {
        // Matches on id only.
        return "DELETE FROM `notification` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notification value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Full-row folder update. Every column is overwritten, so fields left at defaults in the
    // passed object overwrite the stored values.
    this.__updateAdapterOfFolder = new EntityDeletionOrUpdateAdapter<Folder>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an exception instead of
        // skipping the row.
        return "UPDATE OR ABORT `folder` SET `id` = ?,`name` = ?,`orderNum` = ?,`creatorId` = ?,`type` = ?,`count` = ?,`completeCount` = ?,`allCount` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Folder value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getOrderNum());
        stmt.bindLong(4, value.getCreatorId());
        // Same FolderType conversion as the insert adapters, so updated rows read back through
        // intToFolderType.
        stmt.bindLong(5, TudouTypeConverters.folderTypeToInt(value.getType()));
        stmt.bindLong(6, value.getCount());
        stmt.bindLong(7, value.getCompleteCount());
        stmt.bindLong(8, value.getAllCount());
        // Position 9 feeds WHERE id and holds the same value as position 1, so the row never
        // changes id. For example, a Folder with id 7 binds 7 at positions 1 and 9 and its other
        // fields at 2 through 8.
        stmt.bindLong(9, value.getId());
      }
    };
    // Full-row notify update, used by update(Notify).
    this.__updateAdapterOfNotify = new EntityDeletionOrUpdateAdapter<Notify>(__db) {
      @Override
      public String createQuery() {
        // Three placeholders: the new id, the new count, and the id to match.
        return "UPDATE OR ABORT `notify` SET `id` = ?,`count` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Notify value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCount());
        // The id is bound twice, as in the folder updater. For example, Notify(3, 5) binds 3, 5,
        // 3.
        stmt.bindLong(3, value.getId());
      }
    };
    // Deletes by a bare folder id. It has the same effect as the deletion adapter but needs no
    // Folder object.
    this.__preparedStmtOfDeleteFolder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the folder row is removed. Task rows whose folderId equals this id are not touched
        // by this statement.
        final String _query = "DELETE FROM folder WHERE id = ?";
        return _query;
      }
    };
    // Folder rename statement used by updateFolderName.
    this.__preparedStmtOfUpdateFolderName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new name and 2 is the folder id. updateFolderName binds them in
        // that order.
        final String _query = "UPDATE folder SET name = ? WHERE id = ?";
        return _query;
      }
    };
    // Folder reorder statement used by updateFolderOrderNum.
    this.__preparedStmtOfUpdateFolderOrderNum = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is orderNum and 2 is the id.
        final String _query = "UPDATE folder SET orderNum = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateFolderTaskCount.
    this.__preparedStmtOfUpdateFolderTaskCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new count and 2 is the id.
        final String _query = "UPDATE folder SET count = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateFolderCompleteTaskCount.
    this.__preparedStmtOfUpdateFolderCompleteTaskCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is completeCount and 2 is the id.
        final String _query = "UPDATE folder SET completeCount = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateFolderTaskAllCount.
    this.__preparedStmtOfUpdateFolderTaskAllCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is allCount and 2 is the id.
        final String _query = "UPDATE folder SET allCount = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by deleteTask.
    this.__preparedStmtOfDeleteTask = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // One placeholder, the task id. A missing id deletes nothing without error.
        final String _query = "DELETE FROM task WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskName.
    this.__preparedStmtOfUpdateTaskName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the name and 2 is the task id.
        final String _query = "UPDATE task SET name = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskExecutor.
    this.__preparedStmtOfUpdateTaskExecutor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order executorId, executorIds, id.
        final String _query = "UPDATE task SET executorId = ?, executorIds = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskDeadline.
    this.__preparedStmtOfUpdateTaskDeadline = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new endTime and 2 is the task id.
        final String _query = "UPDATE task SET endTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskFolderId.
    this.__preparedStmtOfUpdateTaskFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only folderId changes. The folderName stored in the same task row keeps its old value.
        final String _query = "UPDATE task SET folderId = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskComplete.
    this.__preparedStmtOfUpdateTaskComplete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in the order isComplete, completeTime, id.
        final String _query = "UPDATE task SET isComplete = ?, completeTime = ? WHERE id = ?";
        return _query;
      }
    };
    // Statement used by updateTaskOrder.
    this.__preparedStmtOfUpdateTaskOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new orderNum and 2 is the task id.
        final String _query = "UPDATE task SET orderNum = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Inserts any number of folders with replace-on-conflict in one transaction. Either all rows are
  // written or, if one fails, none are.
  @Override
  public void insertFolder(final Folder... folder) {
    // Fails fast if the calling thread is inside a suspending Room transaction, before any work
    // begins.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also rejects the main thread unless the database allows main-thread
    // queries. That applies to every write in this class.
    __db.beginTransaction();
    try {
      // Binds and executes once per folder. With no arguments, the varargs array is empty and
      // nothing is inserted.
      __insertionAdapterOfFolder.insert(folder);
      // Marking success before endTransaction is what commits. An exception from insert skips this
      // line, and the finally block then rolls back every row in the batch.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing or rolling back depending on whether the success
      // mark was set.
      __db.endTransaction();
    }
  }

  // Ignore-on-conflict insert: existing folders keep their stored values and new ones are added.
  // For example, with folder 4 stored as A, passing folder 4 named B and folder 5 leaves 4 as A
  // and adds 5.
  @Override
  public void insertFolderIgnore(final Folder... folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, not the REPLACE one used by insertFolder.
      __insertionAdapterOfFolder_1.insert(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Takes a list but, unlike the varargs insertFolder, uses the IGNORE adapter. Passing folders
  // that are already stored changes nothing. An empty list commits an empty transaction.
  @Override
  public void insertFolders(final List<Folder> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each folder is bound and inserted in list order inside the one transaction.
      __insertionAdapterOfFolder_1.insert(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Replace-on-conflict insert for any number of tasks. A task with an existing id has its whole
  // stored row overwritten.
  @Override
  public void insertTask(final Task... tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all twenty-two columns per task. A failure in any task rolls back the whole call.
      __insertionAdapterOfTask.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of insertTask with the same REPLACE behavior, committed as one transaction.
  @Override
  public void insertTasks(final List<Task> task) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each task replaces any conflicting stored row in list order, so with duplicate ids in the
      // list, the last one wins.
      __insertionAdapterOfTask.insert(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes or replaces one taskRemark row. This does not change the remark column of the task row.
  @Override
  public void insert(final TaskRemark taskRemark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single object goes through the same insert path as a list, inside its own transaction.
      __insertionAdapterOfTaskRemark.insert(taskRemark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes or replaces each tag, all in one transaction.
  @Override
  public void insertTags(final List<Tag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With duplicate ids in the list, the later tag replaces the earlier one.
      __insertionAdapterOfTag.insert(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the folder with this id. An id with no stored row deletes nothing and raises no error.
  @Override
  public void deleteFolder(final long folderId) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled statement. It is bound before the transaction starts and
    // released after it ends in the finally block, so the next caller can rebind it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFolder.acquire();
    int _argIndex = 1;
    // Position 1 is the only placeholder, the folder id.
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. It is discarded here, so callers
      // cannot tell whether a row existed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even when the delete throws, so the shared statement is
      // never left checked out.
      __preparedStmtOfDeleteFolder.release(_stmt);
    }
  }

  // Deletes each folder by its id in one transaction. Duplicate ids do no harm, because the second
  // delete finds no row.
  @Override
  public void deleteFolders(final List<Folder> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and executes the id-only DELETE once per folder.
      __deletionAdapterOfFolder.handleMultiple(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the task with this id. Remark rows in taskRemark are left as they are by this
  // statement.
  @Override
  public void deleteTask(final long taskId) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, run and release sequence as deleteFolder.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTask.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // The removed-row count is discarded, so an unknown id is a silent no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse whether or not the delete succeeded.
      __preparedStmtOfDeleteTask.release(_stmt);
    }
  }

  // Deletes each task by id in one transaction. Only the ids of the passed objects matter.
  @Override
  public void deleteTasks(final List<Task> tasks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per task. A failure on any of them rolls back the deletes already done in this
      // call.
      __deletionAdapterOfTask.handleMultiple(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each tag by id in one transaction.
  @Override
  public void deleteTags(final List<Tag> tags) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One DELETE per tag, matched by id alone.
      __deletionAdapterOfTag.handleMultiple(tags);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites every column of the folder whose id matches. The affected-row count from handle is
  // discarded, so an id with no stored row is a silent no-op.
  @Override
  public void update(final Folder folder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds positions 1 to 9 and runs the UPDATE OR ABORT once.
      __updateAdapterOfFolder.handle(folder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Full-row update for a list of folders in one transaction, for example after reordering several
  // folders at once.
  @Override
  public void updateFolders(final List<Folder> folders) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each folder is updated in list order. A constraint failure on any of them aborts the call
      // and rolls back all of them.
      __updateAdapterOfFolder.handleMultiple(folders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Renames one folder. The folderName copies stored on task rows are not updated by this call.
  @Override
  public void updateFolderName(final long folderId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderName.acquire();
    int _argIndex = 1;
    // A null name is bound as SQL NULL, because bindString does not take null.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // _argIndex is set to fixed positions rather than incremented, to match the SQL: 1 is the name
    // and 2 is the id.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // If no folder has this id, the UPDATE changes no rows and no error is raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so the statement can be reused even after a failure.
      __preparedStmtOfUpdateFolderName.release(_stmt);
    }
  }

  // Sets one folder's orderNum. loadFolders sorts by orderNum DESC, so a larger value moves the
  // folder toward the front. For example, with folders at 10 and 20, setting the first to 30 lists
  // it first.
  @Override
  public void updateFolderOrderNum(final long folderId, final long orderNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderOrderNum.acquire();
    int _argIndex = 1;
    // Position 1 is the new orderNum and position 2 is the folder id, following the SQL
    // placeholder order.
    _stmt.bindLong(_argIndex, orderNum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // Updates a single row. Other folders keep their orderNum, so equal values between folders
      // are possible.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderOrderNum.release(_stmt);
    }
  }

  // Overwrites the count column with the given value. No task rows are counted here, so the caller
  // supplies the number.
  @Override
  public void updateFolderTaskCount(final long folderId, final int count) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderTaskCount.acquire();
    int _argIndex = 1;
    // The int count is widened to long for binding, so every int value is stored unchanged.
    _stmt.bindLong(_argIndex, count);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // A folder id with no row leaves the table unchanged.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderTaskCount.release(_stmt);
    }
  }

  // Overwrites completeCount with the given value. It is not tied to the task table in this class.
  @Override
  public void updateFolderCompleteTaskCount(final long folderId, final int completeCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderCompleteTaskCount.acquire();
    int _argIndex = 1;
    // Position 1 is completeCount and position 2 is the folder id.
    _stmt.bindLong(_argIndex, completeCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // Runs inside its own transaction, separate from any count change made by a neighbouring
      // call.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderCompleteTaskCount.release(_stmt);
    }
  }

  // Overwrites allCount with the given value, in the same way as the other two count setters.
  @Override
  public void updateFolderTaskAllCount(final long folderId, final int allCount) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderTaskAllCount.acquire();
    int _argIndex = 1;
    // Position 1 is allCount and position 2 is the folder id.
    _stmt.bindLong(_argIndex, allCount);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, folderId);
    __db.beginTransaction();
    try {
      // As with the other setters, an unknown id changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFolderTaskAllCount.release(_stmt);
    }
  }

  // Renames one task in place without touching its other columns.
  @Override
  public void updateTaskName(final long taskId, final String name) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskName.acquire();
    int _argIndex = 1;
    // A null name is bound as NULL instead of calling bindString.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // Position 2 is the task id that selects the row.
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // Affects at most the rows whose id equals taskId; the count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskName.release(_stmt);
    }
  }

  // Sets the single executorId and the executorIds text together in one statement.
  @Override
  public void updateTaskExecutor(final long taskId, final long executorId,
      final String executorIds) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskExecutor.acquire();
    int _argIndex = 1;
    // executorId is bound first, matching the first placeholder in the SQL.
    _stmt.bindLong(_argIndex, executorId);
    _argIndex = 2;
    // executorIds is stored exactly as given, not converted. Readers pass it to stringToLongList,
    // so it should be in the form that converter reads. A null string is stored as NULL.
    if (executorIds == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, executorIds);
    }
    _argIndex = 3;
    // The task id goes into the third placeholder, the WHERE clause.
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // Both columns change together, so a reader never sees one updated without the other.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskExecutor.release(_stmt);
    }
  }

  // Sets endTime. An exact match on this value selects a task in loadTodayExpireTasks. Setting 0
  // keeps the task out of loadBeforeExpireTasks.
  @Override
  public void updateTaskDeadline(final long taskId, final long deadline) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskDeadline.acquire();
    int _argIndex = 1;
    // Position 1 is the deadline and position 2 is the task id.
    _stmt.bindLong(_argIndex, deadline);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // The task table changes, so every live task query in this class reruns while it has active
      // observers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskDeadline.release(_stmt);
    }
  }

  // Moves a task by rewriting folderId. Live loadTasks results for both the old and the new folder
  // rerun, because they all watch the task table.
  @Override
  public void updateTaskFolderId(final long taskId, final long folderId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskFolderId.acquire();
    int _argIndex = 1;
    // Note the order: folderId goes to position 1 and taskId to position 2, which is the reverse
    // of the parameter order.
    _stmt.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // folderName on the task row keeps its old value after this update.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskFolderId.release(_stmt);
    }
  }

  // Writes isComplete and completeTime together. The int is stored as given, and loadTasks matches
  // it by exact value, while the expiry queries and loadTasksByIdOrder keep only rows where it is
  // 0.
  @Override
  public void updateTaskComplete(final long taskId, final int isComplete,
      final long completeTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskComplete.acquire();
    int _argIndex = 1;
    // Position 1 is isComplete, 2 is completeTime and 3 is the task id.
    _stmt.bindLong(_argIndex, isComplete);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, completeTime);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // Both columns change in one statement inside one transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskComplete.release(_stmt);
    }
  }

  // Sets one task's orderNum, the descending sort key of loadTasks and the other orderNum-sorted
  // queries.
  @Override
  public void updateTaskOrder(final long taskId, final long orderNum) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTaskOrder.acquire();
    int _argIndex = 1;
    // orderNum goes to position 1 and the task id to position 2, the reverse of the parameter
    // order.
    _stmt.bindLong(_argIndex, orderNum);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, taskId);
    __db.beginTransaction();
    try {
      // Only this row changes, so equal orderNum values across tasks are possible and their
      // relative order is then unspecified.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateTaskOrder.release(_stmt);
    }
  }

  // Inserts one notification, ignoring it if it conflicts with a stored one.
  @Override
  public void insert(final Notification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the IGNORE adapter, so a notification that is already stored keeps its old content.
      __insertionAdapterOfNotification.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts a batch of notifications with ignore-on-conflict, all in one transaction.
  @Override
  public void insert(final List<Notification> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting entries in the list are skipped one by one. The rest are still inserted.
      __insertionAdapterOfNotification.insert(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes each notification by id in one transaction.
  @Override
  public void delete(final List<Notification> notifications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the ids are used. Unknown ids delete nothing.
      __deletionAdapterOfNotification.handleMultiple(notifications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts or replaces one notify row by id.
  @Override
  public void insert(final Notify notify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, this works as an upsert: it creates the row, or overwrites the count of an
      // existing id.
      __insertionAdapterOfNotify.insert(notify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Overwrites the row whose id matches. With no stored row, nothing changes, unlike
  // insert(Notify), which would create one.
  @Override
  public void update(final Notify notify) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is discarded.
      __updateAdapterOfNotify.handle(notify);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores or replaces one expiry result row.
  @Override
  public void insert(final TaskExpireResult result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The taskIds list is turned into text by ListTypeConverters.intListToString during bind.
      __insertionAdapterOfTaskExpireResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores or replaces one tag search result row.
  @Override
  public void insert(final TaskTagSearchResult result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicting rows are replaced, so the latest result for the same key overwrites the old
      // one.
      __insertionAdapterOfTaskTagSearchResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores or replaces one text search result row.
  @Override
  public void insert(final TaskSearchResult result) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is written inside its own transaction. LiveData from loadSearchTask reruns
      // afterward while observed.
      __insertionAdapterOfTaskSearchResult.insert(result);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Live list of all folders with the largest orderNum first. The query takes no arguments, so the
  // same pooled statement serves every rerun.
  @Override
  public LiveData<List<Folder>> loadFolders() {
    final String _sql = "\n"
            + "        SELECT * FROM folder\n"
            + "        ORDER BY orderNum DESC";
    // Borrows a pooled query object with zero arguments. It is kept for the whole life of the
    // LiveData and given back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the folder table is watched, so changes to tasks never trigger a rerun. The false flag
    // runs the Callable without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder"}, false,
        new Callable<List<Folder>>() {
          @Override
          public List<Folder> call() throws Exception {
            // Runs on Room's query executor each time the LiveData recomputes. false means the
            // cursor is not copied first, and null means the query cannot be cancelled.
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              // Column positions are looked up by name on each run, not assumed from SELECT *. A
              // missing column throws instead of returning wrong data.
              final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
              final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
              final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
              final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
              final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
              final int _cursorIndexOfCompleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completeCount");
              final int _cursorIndexOfAllCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allCount");
              // The list is sized to the row count to avoid regrowth. An empty table yields an
              // empty list, never null.
              final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
              while (_cursor.moveToNext()) {
                final Folder _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final long _tmpOrderNum;
                _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
                final long _tmpCreatorId;
                _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
                final FolderType _tmpType;
                final int _tmp;
                // The stored type integer is read with getInt and then mapped back by
                // intToFolderType.
                _tmp = _cursor.getInt(_cursorIndexOfType);
                _tmpType = TudouTypeConverters.intToFolderType(_tmp);
                final int _tmpCount;
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
                final int _tmpCompleteCount;
                _tmpCompleteCount = _cursor.getInt(_cursorIndexOfCompleteCount);
                final int _tmpAllCount;
                _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
                // The Folder constructor takes the eight columns in the same order as the insert
                // adapter's column list.
                _item = new Folder(_tmpId,_tmpName,_tmpOrderNum,_tmpCreatorId,_tmpType,_tmpCount,_tmpCompleteCount,_tmpAllCount);
                _result.add(_item);
              }
              return _result;
            } finally {
              // The cursor is closed in finally, even when mapping a row throws.
              _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // Runs when the Callable is garbage collected and returns the pooled query. The query
            // stays in use until then.
            _statement.release();
          }
        });
  }

  // Blocking counterpart of loadFolders, with the same ordering and mapping, run on the calling
  // thread.
  @Override
  public List<Folder> loadFoldersSync() {
    final String _sql = "\n"
            + "        SELECT * FROM folder\n"
            + "        ORDER BY orderNum DESC";
    // The pooled query is acquired per call and returned in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rejects calls made inside a suspending transaction before querying.
    __db.assertNotSuspendingTransaction();
    // Room's query call rejects the main thread unless the database allows main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCompleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completeCount");
      final int _cursorIndexOfAllCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allCount");
      // An empty folder table returns an empty list.
      final List<Folder> _result = new ArrayList<Folder>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Folder _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final FolderType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        // Same type conversion as in loadFolders, so both paths build identical Folder objects.
        _tmpType = TudouTypeConverters.intToFolderType(_tmp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpCompleteCount;
        _tmpCompleteCount = _cursor.getInt(_cursorIndexOfCompleteCount);
        final int _tmpAllCount;
        _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
        _item = new Folder(_tmpId,_tmpName,_tmpOrderNum,_tmpCreatorId,_tmpType,_tmpCount,_tmpCompleteCount,_tmpAllCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are released here, so nothing outlives the call.
      _statement.release();
    }
  }

  // Live single folder by id. The id is bound once here, so this LiveData always follows that id,
  // and watching another folder needs a new call.
  @Override
  public LiveData<Folder> loadFolder(final long folderId) {
    final String _sql = "SELECT * FROM folder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the LiveData is created. Every rerun reuses this binding.
    _statement.bindLong(_argIndex, folderId);
    // Any change to the folder table reruns the query, even a change to a different folder.
    return __db.getInvalidationTracker().createLiveData(new String[]{"folder"}, false, new Callable<Folder>() {
      @Override
      public Folder call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfCompleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completeCount");
          final int _cursorIndexOfAllCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allCount");
          final Folder _result;
          // Only the first row is read. If no row matches, the value is null, and it becomes null
          // again if the folder is deleted while observed.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final FolderType _tmpType;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfType);
            _tmpType = TudouTypeConverters.intToFolderType(_tmp);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpCompleteCount;
            _tmpCompleteCount = _cursor.getInt(_cursorIndexOfCompleteCount);
            final int _tmpAllCount;
            _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
            _result = new Folder(_tmpId,_tmpName,_tmpOrderNum,_tmpCreatorId,_tmpType,_tmpCount,_tmpCompleteCount,_tmpAllCount);
          } else {
            // A null result is passed on as the LiveData value. Observers must handle it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query once the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking single-folder lookup that returns null when the id has no row.
  @Override
  public Folder loadFolderSync(final long folderId) {
    final String _sql = "SELECT * FROM folder WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The folder id fills the one placeholder.
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
      final int _cursorIndexOfCompleteCount = CursorUtil.getColumnIndexOrThrow(_cursor, "completeCount");
      final int _cursorIndexOfAllCount = CursorUtil.getColumnIndexOrThrow(_cursor, "allCount");
      final Folder _result;
      // moveToFirst is false on an empty cursor, which leads to the null branch.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final FolderType _tmpType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfType);
        _tmpType = TudouTypeConverters.intToFolderType(_tmp);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        final int _tmpCompleteCount;
        _tmpCompleteCount = _cursor.getInt(_cursorIndexOfCompleteCount);
        final int _tmpAllCount;
        _tmpAllCount = _cursor.getInt(_cursorIndexOfAllCount);
        _result = new Folder(_tmpId,_tmpName,_tmpOrderNum,_tmpCreatorId,_tmpType,_tmpCount,_tmpCompleteCount,_tmpAllCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned after the cursor is closed.
      _statement.release();
    }
  }

  // Live single task by id, emitting null when no row exists. The leading space in the SQL does
  // not change the query.
  @Override
  public LiveData<Task> loadTask(final long taskId) {
    final String _sql = " SELECT * FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The task id is bound once for the life of this LiveData.
    _statement.bindLong(_argIndex, taskId);
    // Only the task table is watched. Changes to taskRemark do not rerun this query, even though a
    // remark column also lives on the task row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<Task>() {
      @Override
      public Task call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All twenty-two task columns are located by name. A missing one throws
          // IllegalArgumentException from getColumnIndexOrThrow.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final Task _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            // executorIds is read as text, possibly null, and passed to
            // TudouTypeConverters.stringToLongList to rebuild the list.
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            // The flags are read as plain ints, so any stored integer passes through unchanged.
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            // folderId and folderName are read from the task row itself. No join with the folder
            // table takes place.
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            // The isNull check keeps a NULL fromId as null. On an Android cursor, getLong alone
            // would return 0.
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            // Same null check for fromCreatorId.
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            // encodeId and remark are read as text, which may be null.
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            // The constructor arguments follow the task insert column order. A new column must be
            // added in the same position here and in every other task mapper in this class.
            _result = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is finalized.
        _statement.release();
      }
    });
  }

  // Blocking task lookup by id that returns null when no row exists.
  @Override
  public Task loadTaskSync(final long taskId) {
    final String _sql = " SELECT * FROM task WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    // Checked before querying, as in every blocking read here.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final Task _result;
      // Reads at most one row. The id filter selects at most the rows sharing that id.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        // Same string-to-list conversion as in the live version.
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        // NULL fromId stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the pooled query is returned.
      _statement.release();
    }
  }

  // Live tasks of one folder filtered by completion, with the highest orderNum first. For example,
  // folderId 3 with complete 0 returns only rows where folderId is 3 and isComplete is 0.
  @Override
  public LiveData<List<Task>> loadTasks(final long folderId, final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is folderId and position 2 is complete. Both stay fixed for this LiveData.
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    // complete is compared with isComplete by exact value. Passing 1 matches only rows that store
    // exactly 1.
    _statement.bindLong(_argIndex, complete);
    // Any write to the task table, including one to a task in another folder, reruns this query
    // while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // A folder with no matching tasks yields an empty list.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            // Each row's executorIds text is converted to a list, one row at a time.
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            // Built with the same twenty-two-argument order as the other task mappers.
            _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Same filter as loadTasks, but sorted by endTime descending. Tasks with endTime 0 come after
  // any task with a positive endTime.
  @Override
  public LiveData<List<Task>> loadTasksOrderByDeadline(final long folderId,
      final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY endTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is folderId and position 2 is the completion value.
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, complete);
    // Watches only the task table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // An empty list is returned when nothing matches.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            // The mapping is the same as in the other task lists. Only the ORDER BY differs.
            _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Same filter as loadTasks, with the newest createTime first.
  @Override
  public LiveData<List<Task>> loadTasksOrderByCreateTime(final long folderId, final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Position 1 is folderId and position 2 is the completion value.
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, complete);
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Empty list when the folder has no tasks with this completion value.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            // Same mapping as the other task lists.
            _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking form of loadTasksOrderByCreateTime, with the same filter and ordering.
  @Override
  public List<Task> loadTasksOrderByCreateTimeSync(final long folderId, final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, complete);
    // Checked before the query runs on the calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Empty list when nothing matches.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed.
      _statement.release();
    }
  }

  // Blocking form of loadTasksOrderByDeadline. Tasks with endTime 0 sort after those with a
  // positive endTime.
  @Override
  public List<Task> loadTasksOrderByDeadlineSync(final long folderId, final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY endTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, complete);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Empty list when nothing matches.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and query are released in finally, even on a mapping error.
      _statement.release();
    }
  }

  // Blocking form of loadTasks, with the highest orderNum first.
  @Override
  public List<Task> loadTasksSync(final long folderId, final int complete) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE folderId = ? AND isComplete = ?\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, folderId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, complete);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Empty list when the folder has no tasks with this completion value.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are released when the method returns or throws.
      _statement.release();
    }
  }

  // Live remark from the taskRemark table, not the remark column on the task row. A task without a
  // remark row yields null.
  @Override
  public LiveData<TaskRemark> loadTaskRemark(final long taskId) {
    final String _sql = "SELECT * FROM taskRemark WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // taskId fills the single placeholder for the life of this LiveData.
    _statement.bindLong(_argIndex, taskId);
    // Only taskRemark is watched, so inserting a remark reruns this query but task updates do not.
    return __db.getInvalidationTracker().createLiveData(new String[]{"taskRemark"}, false, new Callable<TaskRemark>() {
      @Override
      public TaskRemark call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final TaskRemark _result;
          // Only the first matching row is turned into a TaskRemark.
          if (_cursor.moveToFirst()) {
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _result = new TaskRemark(_tmpTaskId,_tmpRemark);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Live list of all tags, with the highest frequency first.
  @Override
  public LiveData<List<Tag>> loadTags() {
    final String _sql = "\n"
            + "        SELECT * FROM tag\n"
            + "        ORDER BY frequency DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only writes to the tag table trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tag"}, false, new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          // Empty list when no tags are stored.
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Tag _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            _item = new Tag(_tmpId,_tmpName,_tmpFrequency);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking form of loadTags, with the same ordering.
  @Override
  public List<Tag> loadTagsSync() {
    final String _sql = "\n"
            + "        SELECT * FROM tag\n"
            + "        ORDER BY frequency DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
      final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Tag _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final int _tmpFrequency;
        _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
        _item = new Tag(_tmpId,_tmpName,_tmpFrequency);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned after the cursor is closed.
      _statement.release();
    }
  }

  // Live list of all notifications, newest createTime first.
  @Override
  public LiveData<List<Notification>> loadNotifications() {
    final String _sql = "SELECT * FROM notification ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only the notification table is watched.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notification"}, false, new Callable<List<Notification>>() {
      @Override
      public List<Notification> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // isNotSupport is located first because it is the first column, but it is applied after
          // the object is built.
          final int _cursorIndexOfIsNotSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSupport");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
          final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfOperateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUserId");
          final int _cursorIndexOfOperateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUserName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContent");
          final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Notification _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            final long _tmpDataId;
            _tmpDataId = _cursor.getLong(_cursorIndexOfDataId);
            final int _tmpDataType;
            _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
            final int _tmpAction;
            _tmpAction = _cursor.getInt(_cursorIndexOfAction);
            final long _tmpOperateUserId;
            _tmpOperateUserId = _cursor.getLong(_cursorIndexOfOperateUserId);
            final String _tmpOperateUserName;
            _tmpOperateUserName = _cursor.getString(_cursorIndexOfOperateUserName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final String _tmpDataContent;
            _tmpDataContent = _cursor.getString(_cursorIndexOfDataContent);
            // The constructor takes the nine fields other than isNotSupport, in the order shown.
            _item = new Notification(_tmpId,_tmpSeq,_tmpDataId,_tmpDataType,_tmpAction,_tmpOperateUserId,_tmpOperateUserName,_tmpCreateTime,_tmpDataContent);
            final boolean _tmpIsNotSupport;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsNotSupport);
            // Any nonzero stored value becomes true. For example, a stored 1 becomes true and a
            // stored 0 becomes false.
            _tmpIsNotSupport = _tmp != 0;
            // Set after construction, so the value read from the row overrides whatever default
            // the constructor gave.
            _item.setNotSupport(_tmpIsNotSupport);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking form of loadNotifications, with the same ordering and mapping.
  @Override
  public List<Notification> loadNotificationsSync() {
    final String _sql = "\n"
            + "        SELECT * FROM notification\n"
            + "        ORDER BY createTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsNotSupport = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotSupport");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "dataId");
      final int _cursorIndexOfDataType = CursorUtil.getColumnIndexOrThrow(_cursor, "dataType");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfOperateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUserId");
      final int _cursorIndexOfOperateUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "operateUserName");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfDataContent = CursorUtil.getColumnIndexOrThrow(_cursor, "dataContent");
      final List<Notification> _result = new ArrayList<Notification>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Notification _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpSeq;
        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
        final long _tmpDataId;
        _tmpDataId = _cursor.getLong(_cursorIndexOfDataId);
        final int _tmpDataType;
        _tmpDataType = _cursor.getInt(_cursorIndexOfDataType);
        final int _tmpAction;
        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
        final long _tmpOperateUserId;
        _tmpOperateUserId = _cursor.getLong(_cursorIndexOfOperateUserId);
        final String _tmpOperateUserName;
        _tmpOperateUserName = _cursor.getString(_cursorIndexOfOperateUserName);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final String _tmpDataContent;
        _tmpDataContent = _cursor.getString(_cursorIndexOfDataContent);
        _item = new Notification(_tmpId,_tmpSeq,_tmpDataId,_tmpDataType,_tmpAction,_tmpOperateUserId,_tmpOperateUserName,_tmpCreateTime,_tmpDataContent);
        final boolean _tmpIsNotSupport;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotSupport);
        _tmpIsNotSupport = _tmp != 0;
        // Same post-construction flag assignment as the live version.
        _item.setNotSupport(_tmpIsNotSupport);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are released in finally.
      _statement.release();
    }
  }

  // Live notify counter for one int id, emitting null while no row exists.
  @Override
  public LiveData<Notify> loadNotify(final int id) {
    final String _sql = "SELECT * FROM notify WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding.
    _statement.bindLong(_argIndex, id);
    // Rerun after insert(Notify) or update(Notify), since both write the notify table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"notify"}, false, new Callable<Notify>() {
      @Override
      public Notify call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final Notify _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // id and count are read as ints, matching the Notify constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _result = new Notify(_tmpId,_tmpCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Live cached expiry result for one scope, or null when none is stored.
  @Override
  public LiveData<TaskExpireResult> loadExpireTask(final int scope) {
    // The scope column is quoted in the SQL, matching the quoted insert.
    final String _sql = "SELECT * FROM TaskExpireResult WHERE `scope` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // scope is bound once for the life of this LiveData.
    _statement.bindLong(_argIndex, scope);
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskExpireResult"}, false, new Callable<TaskExpireResult>() {
      @Override
      public TaskExpireResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfNextOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOrderNum");
          final TaskExpireResult _result;
          if (_cursor.moveToFirst()) {
            final int _tmpScope;
            _tmpScope = _cursor.getInt(_cursorIndexOfScope);
            final List<Long> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            // The stored taskIds text is turned into a List<Long> by
            // ListTypeConverters.stringToLongList.
            _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
            final Long _tmpNextOrderNum;
            // A NULL nextOrderNum is kept as null instead of reading 0.
            if (_cursor.isNull(_cursorIndexOfNextOrderNum)) {
              _tmpNextOrderNum = null;
            } else {
              _tmpNextOrderNum = _cursor.getLong(_cursorIndexOfNextOrderNum);
            }
            _result = new TaskExpireResult(_tmpScope,_tmpTaskIds,_tmpNextOrderNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking lookup of the cached expiry result for a scope. It returns null when none is stored.
  @Override
  public TaskExpireResult findExpireResult(final int scope) {
    final String _sql = "SELECT * FROM TaskExpireResult WHERE `scope` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scope);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfNextOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOrderNum");
      final TaskExpireResult _result;
      // Only the first row is read.
      if (_cursor.moveToFirst()) {
        final int _tmpScope;
        _tmpScope = _cursor.getInt(_cursorIndexOfScope);
        final List<Long> _tmpTaskIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTaskIds);
        _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
        final Long _tmpNextOrderNum;
        if (_cursor.isNull(_cursorIndexOfNextOrderNum)) {
          _tmpNextOrderNum = null;
        } else {
          _tmpNextOrderNum = _cursor.getLong(_cursorIndexOfNextOrderNum);
        }
        _result = new TaskExpireResult(_tmpScope,_tmpTaskIds,_tmpNextOrderNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is returned after the cursor is closed.
      _statement.release();
    }
  }

  // Live cached tag search result for one tag, or null when none is stored.
  @Override
  public LiveData<TaskTagSearchResult> loadTagSearchTask(final String tag) {
    final String _sql = "SELECT * FROM TaskTagSearchResult WHERE `tag` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tag is bound as NULL. `tag` = NULL is never true, so the LiveData then always emits
    // null.
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Reruns when insert(TaskTagSearchResult) writes the table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskTagSearchResult"}, false, new Callable<TaskTagSearchResult>() {
      @Override
      public TaskTagSearchResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfNextFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextFolderId");
          final int _cursorIndexOfNextOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOrderNum");
          final TaskTagSearchResult _result;
          if (_cursor.moveToFirst()) {
            final String _tmpTag;
            _tmpTag = _cursor.getString(_cursorIndexOfTag);
            final List<Long> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            // taskIds is parsed with ListTypeConverters.stringToLongList.
            _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final Long _tmpNextFolderId;
            // nextFolderId and nextOrderNum keep SQL NULL as null.
            if (_cursor.isNull(_cursorIndexOfNextFolderId)) {
              _tmpNextFolderId = null;
            } else {
              _tmpNextFolderId = _cursor.getLong(_cursorIndexOfNextFolderId);
            }
            final Long _tmpNextOrderNum;
            if (_cursor.isNull(_cursorIndexOfNextOrderNum)) {
              _tmpNextOrderNum = null;
            } else {
              _tmpNextOrderNum = _cursor.getLong(_cursorIndexOfNextOrderNum);
            }
            _result = new TaskTagSearchResult(_tmpTag,_tmpTaskIds,_tmpTotalCount,_tmpNextFolderId,_tmpNextOrderNum);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking lookup of the cached tag search result. A null or unknown tag returns null.
  @Override
  public TaskTagSearchResult findSearchTagResult(final String tag) {
    final String _sql = "SELECT * FROM TaskTagSearchResult WHERE `tag` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfNextFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextFolderId");
      final int _cursorIndexOfNextOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "nextOrderNum");
      final TaskTagSearchResult _result;
      // At most the first matching row is used.
      if (_cursor.moveToFirst()) {
        final String _tmpTag;
        _tmpTag = _cursor.getString(_cursorIndexOfTag);
        final List<Long> _tmpTaskIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTaskIds);
        _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final Long _tmpNextFolderId;
        if (_cursor.isNull(_cursorIndexOfNextFolderId)) {
          _tmpNextFolderId = null;
        } else {
          _tmpNextFolderId = _cursor.getLong(_cursorIndexOfNextFolderId);
        }
        final Long _tmpNextOrderNum;
        if (_cursor.isNull(_cursorIndexOfNextOrderNum)) {
          _tmpNextOrderNum = null;
        } else {
          _tmpNextOrderNum = _cursor.getLong(_cursorIndexOfNextOrderNum);
        }
        _result = new TaskTagSearchResult(_tmpTag,_tmpTaskIds,_tmpTotalCount,_tmpNextFolderId,_tmpNextOrderNum);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed.
      _statement.release();
    }
  }

  // Live cached text search result for one query string, or null when none is stored.
  @Override
  public LiveData<TaskSearchResult> loadSearchTask(final String query) {
    final String _sql = "SELECT * FROM TaskSearchResult WHERE `query` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query binds NULL and never matches a row.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Watches only the TaskSearchResult table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"TaskSearchResult"}, false, new Callable<TaskSearchResult>() {
      @Override
      public TaskSearchResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
          final TaskSearchResult _result;
          if (_cursor.moveToFirst()) {
            final String _tmpQuery;
            _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
            final List<Long> _tmpTaskIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfTaskIds);
            _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final Integer _tmpNextPage;
            // nextPage is nullable and comes back as null when the column is NULL.
            if (_cursor.isNull(_cursorIndexOfNextPage)) {
              _tmpNextPage = null;
            } else {
              _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
            }
            _result = new TaskSearchResult(_tmpQuery,_tmpTaskIds,_tmpTotalCount,_tmpNextPage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking lookup of the cached text search result. It returns null when the query has no stored
  // row.
  @Override
  public TaskSearchResult findSearchResult(final String query) {
    final String _sql = "SELECT * FROM TaskSearchResult WHERE `query` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
      final int _cursorIndexOfTaskIds = CursorUtil.getColumnIndexOrThrow(_cursor, "taskIds");
      final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
      final int _cursorIndexOfNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "nextPage");
      final TaskSearchResult _result;
      if (_cursor.moveToFirst()) {
        final String _tmpQuery;
        _tmpQuery = _cursor.getString(_cursorIndexOfQuery);
        final List<Long> _tmpTaskIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfTaskIds);
        _tmpTaskIds = ListTypeConverters.stringToLongList(_tmp);
        final int _tmpTotalCount;
        _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
        final Integer _tmpNextPage;
        if (_cursor.isNull(_cursorIndexOfNextPage)) {
          _tmpNextPage = null;
        } else {
          // A non-null nextPage is read with getInt and boxed.
          _tmpNextPage = _cursor.getInt(_cursorIndexOfNextPage);
        }
        _result = new TaskSearchResult(_tmpQuery,_tmpTaskIds,_tmpTotalCount,_tmpNextPage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are released in finally.
      _statement.release();
    }
  }

  // Live tasks whose id is in the given list. The SQL is built to fit the list size, and rows come
  // back in SQLite's order, not in list order, because there is no ORDER BY.
  @Override
  public LiveData<List<Task>> loadTasksById(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM task WHERE id in (");
    // A null list throws NullPointerException here. An empty list appends no placeholders and
    // binds nothing.
    final int _inputSize = ids.size();
    // Appends one placeholder per id. For example, ids [5, 9, 12] give "SELECT * FROM task WHERE
    // id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The placeholder count equals the list size because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds each id at positions 1, 2, 3 and so on in list order. Continuing the example, 5, 9 and
    // 12 go to positions 1, 2 and 3.
    for (Long _item : ids) {
      // A null element is bound as NULL. It never matches in an IN list, so it simply adds no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The SQL and ids are fixed for this LiveData. Watching a different set needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Ids with no stored task are skipped, so the list can be shorter than the input.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            // Named _item_1 because _item is already the loop variable over ids.
            _item_1 = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Like loadTasksById, but keeps only tasks with isComplete = 0 and sorts them by orderNum
  // descending.
  @Override
  public LiveData<List<Task>> loadTasksByIdOrder(final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM task WHERE id in (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The fixed filter and ordering come after the placeholders, so the bind positions still run
    // from 1 to the list size.
    _stringBuilder.append(") AND isComplete = 0 ORDER BY orderNum DESC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each id is bound in list order. Nulls become NULL and match nothing.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Completed tasks in the list are left out, so the result can be shorter than the input.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item_1 = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Live open tasks whose endTime is nonzero and earlier than the given value. For example, with
  // deadline 1000, endTimes 0 and 1000 are excluded and 999 is included.
  @Override
  public LiveData<List<Task>> loadBeforeExpireTasks(final long deadline) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE endTime < ? AND endTime != 0 AND isComplete = 0\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The deadline is bound once. A moving cutoff needs a new call with the new value.
    _statement.bindLong(_argIndex, deadline);
    // Reruns on any task change while observed, but the cutoff itself stays fixed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Empty list when no open task falls before the cutoff.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking form of loadBeforeExpireTasks, with the same strict-less-than cutoff and the endTime
  // != 0 exclusion.
  @Override
  public List<Task> loadBeforeExpireTasksSync(final long deadline) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE endTime < ? AND endTime != 0 AND isComplete = 0\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deadline);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Empty list when nothing is before the cutoff.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed.
      _statement.release();
    }
  }

  // Live open tasks whose endTime equals the given value exactly. For example, with deadline 1000,
  // a task at 1000 matches and one at 999 does not.
  @Override
  public LiveData<List<Task>> loadTodayExpireTasks(final long deadline) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE endTime = ? AND isComplete = 0\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The value must equal the stored endTime exactly. No range is applied here.
    _statement.bindLong(_argIndex, deadline);
    // Watches the task table, so updateTaskDeadline or updateTaskComplete can add or remove rows
    // from the result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"task"}, false, new Callable<List<Task>>() {
      @Override
      public List<Task> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
          final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
          final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
          final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
          final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
          final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
          final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
          final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          // Empty list when no open task has this exact endTime.
          final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Task _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpExecutorId;
            _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
            final List<Long> _tmpExecutorIds;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
            _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpIsStar;
            _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
            final long _tmpOrderNum;
            _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
            final long _tmpCreatorId;
            _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final int _tmpIsDelete;
            _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
            final int _tmpIsComplete;
            _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
            final long _tmpCompleteTime;
            _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
            final long _tmpCompleteUid;
            _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
            final int _tmpIsNew;
            _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
            final long _tmpFolderId;
            _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final int _tmpFromType;
            _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
            final String _tmpFromName;
            _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
            final Long _tmpFromId;
            if (_cursor.isNull(_cursorIndexOfFromId)) {
              _tmpFromId = null;
            } else {
              _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
            }
            final Long _tmpFromCreatorId;
            if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
              _tmpFromCreatorId = null;
            } else {
              _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
            }
            final String _tmpEncodeId;
            _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
            final String _tmpRemark;
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query when the Callable is collected.
        _statement.release();
      }
    });
  }

  // Blocking form of loadTodayExpireTasks, with the same exact-match filter and orderNum ordering.
  @Override
  public List<Task> loadTodayExpireTasksSync(final long deadline) {
    final String _sql = "\n"
            + "        SELECT * FROM task\n"
            + "        WHERE endTime = ? AND isComplete = 0\n"
            + "        ORDER BY orderNum DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deadline);
    // Checked before querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExecutorId = CursorUtil.getColumnIndexOrThrow(_cursor, "executorId");
      final int _cursorIndexOfExecutorIds = CursorUtil.getColumnIndexOrThrow(_cursor, "executorIds");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, "orderNum");
      final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "creatorId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "isDelete");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
      final int _cursorIndexOfCompleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "completeTime");
      final int _cursorIndexOfCompleteUid = CursorUtil.getColumnIndexOrThrow(_cursor, "completeUid");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromType");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromId");
      final int _cursorIndexOfFromCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromCreatorId");
      final int _cursorIndexOfEncodeId = CursorUtil.getColumnIndexOrThrow(_cursor, "encodeId");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      // Empty list when nothing matches.
      final List<Task> _result = new ArrayList<Task>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Task _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final long _tmpExecutorId;
        _tmpExecutorId = _cursor.getLong(_cursorIndexOfExecutorId);
        final List<Long> _tmpExecutorIds;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfExecutorIds);
        _tmpExecutorIds = TudouTypeConverters.stringToLongList(_tmp);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpIsStar;
        _tmpIsStar = _cursor.getInt(_cursorIndexOfIsStar);
        final long _tmpOrderNum;
        _tmpOrderNum = _cursor.getLong(_cursorIndexOfOrderNum);
        final long _tmpCreatorId;
        _tmpCreatorId = _cursor.getLong(_cursorIndexOfCreatorId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        final int _tmpIsDelete;
        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
        final int _tmpIsComplete;
        _tmpIsComplete = _cursor.getInt(_cursorIndexOfIsComplete);
        final long _tmpCompleteTime;
        _tmpCompleteTime = _cursor.getLong(_cursorIndexOfCompleteTime);
        final long _tmpCompleteUid;
        _tmpCompleteUid = _cursor.getLong(_cursorIndexOfCompleteUid);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        final long _tmpFolderId;
        _tmpFolderId = _cursor.getLong(_cursorIndexOfFolderId);
        final String _tmpFolderName;
        _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
        final int _tmpFromType;
        _tmpFromType = _cursor.getInt(_cursorIndexOfFromType);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        final Long _tmpFromId;
        if (_cursor.isNull(_cursorIndexOfFromId)) {
          _tmpFromId = null;
        } else {
          _tmpFromId = _cursor.getLong(_cursorIndexOfFromId);
        }
        final Long _tmpFromCreatorId;
        if (_cursor.isNull(_cursorIndexOfFromCreatorId)) {
          _tmpFromCreatorId = null;
        } else {
          _tmpFromCreatorId = _cursor.getLong(_cursorIndexOfFromCreatorId);
        }
        final String _tmpEncodeId;
        _tmpEncodeId = _cursor.getString(_cursorIndexOfEncodeId);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item = new Task(_tmpId,_tmpName,_tmpExecutorId,_tmpExecutorIds,_tmpEndTime,_tmpIsStar,_tmpOrderNum,_tmpCreatorId,_tmpCreateTime,_tmpIsDelete,_tmpIsComplete,_tmpCompleteTime,_tmpCompleteUid,_tmpIsNew,_tmpFolderId,_tmpFolderName,_tmpFromType,_tmpFromName,_tmpFromId,_tmpFromCreatorId,_tmpEncodeId,_tmpRemark);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Cursor and pooled query are both released here, ending the last read path in the class.
      _statement.release();
    }
  }
}
