package com.sellelor.tudousdk.db;

import androidx.room.b.g_2;
import androidx.room.h;
import androidx.room.u;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TudouDb_Impl extends TudouDb {
    /**
     * Volatile is what makes the unlocked read in TaskDao() safe: a thread that sees a non-null
     * value also sees a fully constructed TaskDao_Impl.
     */
    private volatile TaskDao _taskDao;

    /**
     * Lazily creates one TaskDao_Impl per database and returns that same instance on every later
     * call. The unlocked check skips the monitor once the instance exists.
     */
    @Override
    public TaskDao TaskDao() {
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized (this) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and entering the block. Without this, two
                // instances could be built.
                if(_taskDao == null) {
                    _taskDao = new TaskDao_Impl(this);
                }
                return _taskDao;
            }
        }
    }

    /**
     * Empties all nine tables in one transaction, so either every DELETE takes effect or none
     * does. The table list here must match the lists in createInvalidationTracker,
     * createAllTables, dropAllTables and onValidateSchema.
     */
    @Override
    public void clearAllTables() {
        // The check runs before anything is opened or deleted.
        super.assertNotMainThread();
        final a.h.a.b_2 _db = super.getOpenHelper().a();
        try {
            super.beginTransaction();
            _db.b("DELETE FROM `task`");
            _db.b("DELETE FROM `folder`");
            _db.b("DELETE FROM `taskRemark`");
            _db.b("DELETE FROM `tag`");
            _db.b("DELETE FROM `notification`");
            _db.b("DELETE FROM `notify`");
            _db.b("DELETE FROM `TaskSearchResult`");
            _db.b("DELETE FROM `TaskTagSearchResult`");
            _db.b("DELETE FROM `TaskExpireResult`");
            // Reached only if every DELETE succeeded; a throw skips it, so endTransaction rolls
            // all of them back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM sit in finally, so they run even after a failed,
            // rolled-back delete. SQLite rejects VACUUM inside an open transaction, which is why
            // both come after endTransaction.
            _db.d("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.p() returns false.
            if (!_db.p()) {
                _db.b("VACUUM");
            }
        }
    }

    @Override
    protected h createInvalidationTracker() {
        // Both maps are empty, so the tracker is built only from the nine table names that follow.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new h(this, _shadowTablesMap, _viewTables,"task","folder","taskRemark","tag","notification","notify","TaskSearchResult","TaskTagSearchResult","TaskExpireResult");
    }

    @Override
    protected a.h.a.c_2 createOpenHelper(androidx.room.a_2 configuration) {
        // The overrides in this callback are connected to the database only through the builder at
        // the end of this method.
        final u _openCallback = new u(configuration, new u.a_2(10) {
            @Override
            public void createAllTables(a.h.a.b_2 _db) {
                // IF NOT EXISTS makes each statement a no-op for a table that already exists, so a
                // repeated call does not fail.
                _db.b("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `executorId` INTEGER NOT NULL, `executorIds` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, `completeUid` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `folderName` TEXT, `fromType` INTEGER NOT NULL, `fromName` TEXT, `fromId` INTEGER, `fromCreatorId` INTEGER, `encodeId` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderNum` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `count` INTEGER NOT NULL, `completeCount` INTEGER NOT NULL, `allCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS `taskRemark` (`taskId` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`taskId`))");
                _db.b("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `frequency` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS `notification` (`isNotSupport` INTEGER NOT NULL, `id` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `dataId` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `action` INTEGER NOT NULL, `operateUserId` INTEGER NOT NULL, `operateUserName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `dataContent` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS `notify` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.b("CREATE TABLE IF NOT EXISTS `TaskSearchResult` (`query` TEXT NOT NULL, `taskIds` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `nextPage` INTEGER, PRIMARY KEY(`query`))");
                _db.b("CREATE TABLE IF NOT EXISTS `TaskTagSearchResult` (`tag` TEXT NOT NULL, `taskIds` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `nextFolderId` INTEGER, `nextOrderNum` INTEGER, PRIMARY KEY(`tag`))");
                _db.b("CREATE TABLE IF NOT EXISTS `TaskExpireResult` (`scope` INTEGER NOT NULL, `taskIds` TEXT NOT NULL, `nextOrderNum` INTEGER, PRIMARY KEY(`scope`))");
                // id is an INTEGER PRIMARY KEY. With INSERT OR REPLACE and the fixed id 42, the
                // table keeps a single row that each run overwrites. The string is the same
                // literal as the first string passed after this callback.
                _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13d9dd030a6028eb5e08262058535e41')");
            }

            @Override
            public void dropAllTables(a.h.a.b_2 _db) {
                // IF EXISTS lets this run when some tables are already gone. The nine tables are
                // dropped before the callbacks below run.
                _db.b("DROP TABLE IF EXISTS `task`");
                _db.b("DROP TABLE IF EXISTS `folder`");
                _db.b("DROP TABLE IF EXISTS `taskRemark`");
                _db.b("DROP TABLE IF EXISTS `tag`");
                _db.b("DROP TABLE IF EXISTS `notification`");
                _db.b("DROP TABLE IF EXISTS `notify`");
                _db.b("DROP TABLE IF EXISTS `TaskSearchResult`");
                _db.b("DROP TABLE IF EXISTS `TaskTagSearchResult`");
                _db.b("DROP TABLE IF EXISTS `TaskExpireResult`");
                // mCallbacks may be null, and the null case is skipped. The loop reads size once
                // at the start, so entries added during the loop are not visited.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).b(_db);
                    }
                }
            }

            @Override
            protected void onCreate(a.h.a.b_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void onOpen(a.h.a.b_2 _db) {
                // mDatabase is set first, so the tracker setup and the callbacks that follow can
                // already use it.
                mDatabase = _db;
                // The tracker is initialised before any callback runs.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(a.h.a.b_2 _db) {
                androidx.room.b.c_2.a(_db);
            }

            @Override
            public void onPostMigrate(a.h.a.b_2 _db) {
            }

            // Builds the expected shape of each table and compares it with what _db reports, in
            // the same order the tables are created. It returns at the first mismatch, so tables
            // after that one are not checked. The message names the table, then shows the expected
            // and found descriptions.
            @Override
            protected u.b_2 onValidateSchema(a.h.a.b_2 _db) {
                // The map capacity equals the column count (22 here, 8 for folder, and so on).
                final HashMap<String, g_2.a_2> _columnsTask = new HashMap<String, g_2.a_2>(22);
                // The boolean mirrors NOT NULL in the CREATE statement. The following 1 is given
                // only to the column declared PRIMARY KEY, and every other column gets 0. Any
                // change to a column's type, nullability or key must be made here and in
                // createAllTables together, or validation fails.
                _columnsTask.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTask.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsTask.put("executorId", new g_2.a_2("executorId", "INTEGER", true, 0, null, 1));
                _columnsTask.put("executorIds", new g_2.a_2("executorIds", "TEXT", true, 0, null, 1));
                _columnsTask.put("endTime", new g_2.a_2("endTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isStar", new g_2.a_2("isStar", "INTEGER", true, 0, null, 1));
                _columnsTask.put("orderNum", new g_2.a_2("orderNum", "INTEGER", true, 0, null, 1));
                _columnsTask.put("creatorId", new g_2.a_2("creatorId", "INTEGER", true, 0, null, 1));
                _columnsTask.put("createTime", new g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isDelete", new g_2.a_2("isDelete", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isComplete", new g_2.a_2("isComplete", "INTEGER", true, 0, null, 1));
                _columnsTask.put("completeTime", new g_2.a_2("completeTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("completeUid", new g_2.a_2("completeUid", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isNew", new g_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                _columnsTask.put("folderId", new g_2.a_2("folderId", "INTEGER", true, 0, null, 1));
                // folderName, fromName, fromId, fromCreatorId, encodeId and remark are the only
                // nullable task columns, which matches the six columns without NOT NULL in the
                // task table.
                _columnsTask.put("folderName", new g_2.a_2("folderName", "TEXT", false, 0, null, 1));
                _columnsTask.put("fromType", new g_2.a_2("fromType", "INTEGER", true, 0, null, 1));
                _columnsTask.put("fromName", new g_2.a_2("fromName", "TEXT", false, 0, null, 1));
                _columnsTask.put("fromId", new g_2.a_2("fromId", "INTEGER", false, 0, null, 1));
                _columnsTask.put("fromCreatorId", new g_2.a_2("fromCreatorId", "INTEGER", false, 0, null, 1));
                _columnsTask.put("encodeId", new g_2.a_2("encodeId", "TEXT", false, 0, null, 1));
                _columnsTask.put("remark", new g_2.a_2("remark", "TEXT", false, 0, null, 1));
                // The expected foreign keys and indices are empty because no CREATE statement
                // declares any. Adding an index in one place without the other breaks the equals
                // check.
                final HashSet<g_2.b_2> _foreignKeysTask = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTask = new HashSet<g_2.d_2>(0);
                final g_2 _infoTask = new g_2("task", _columnsTask, _foreignKeysTask, _indicesTask);
                final g_2 _existingTask = g_2.a(_db, "task");
                if (! _infoTask.equals(_existingTask)) {
                    return new u.b_2(false, "task(com.sellelor.tudousdk.vo.Task).\n"
                            + " Expected:\n" + _infoTask + "\n"
                            + " Found:\n" + _existingTask);
                }
                final HashMap<String, g_2.a_2> _columnsFolder = new HashMap<String, g_2.a_2>(8);
                _columnsFolder.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsFolder.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsFolder.put("orderNum", new g_2.a_2("orderNum", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("creatorId", new g_2.a_2("creatorId", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("type", new g_2.a_2("type", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("count", new g_2.a_2("count", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("completeCount", new g_2.a_2("completeCount", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("allCount", new g_2.a_2("allCount", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysFolder = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesFolder = new HashSet<g_2.d_2>(0);
                final g_2 _infoFolder = new g_2("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
                final g_2 _existingFolder = g_2.a(_db, "folder");
                if (! _infoFolder.equals(_existingFolder)) {
                    return new u.b_2(false, "folder(com.sellelor.tudousdk.vo.Folder).\n"
                            + " Expected:\n" + _infoFolder + "\n"
                            + " Found:\n" + _existingFolder);
                }
                final HashMap<String, g_2.a_2> _columnsTaskRemark = new HashMap<String, g_2.a_2>(2);
                _columnsTaskRemark.put("taskId", new g_2.a_2("taskId", "INTEGER", true, 1, null, 1));
                _columnsTaskRemark.put("remark", new g_2.a_2("remark", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTaskRemark = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTaskRemark = new HashSet<g_2.d_2>(0);
                final g_2 _infoTaskRemark = new g_2("taskRemark", _columnsTaskRemark, _foreignKeysTaskRemark, _indicesTaskRemark);
                final g_2 _existingTaskRemark = g_2.a(_db, "taskRemark");
                if (! _infoTaskRemark.equals(_existingTaskRemark)) {
                    return new u.b_2(false, "taskRemark(com.sellelor.tudousdk.vo.TaskRemark).\n"
                            + " Expected:\n" + _infoTaskRemark + "\n"
                            + " Found:\n" + _existingTaskRemark);
                }
                final HashMap<String, g_2.a_2> _columnsTag = new HashMap<String, g_2.a_2>(3);
                _columnsTag.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTag.put("name", new g_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsTag.put("frequency", new g_2.a_2("frequency", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTag = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTag = new HashSet<g_2.d_2>(0);
                final g_2 _infoTag = new g_2("tag", _columnsTag, _foreignKeysTag, _indicesTag);
                final g_2 _existingTag = g_2.a(_db, "tag");
                if (! _infoTag.equals(_existingTag)) {
                    return new u.b_2(false, "tag(com.sellelor.tudousdk.vo.Tag).\n"
                            + " Expected:\n" + _infoTag + "\n"
                            + " Found:\n" + _existingTag);
                }
                // isNotSupport is put first, while id is still the key column, matching the column
                // order in the notification CREATE statement.
                final HashMap<String, g_2.a_2> _columnsNotification = new HashMap<String, g_2.a_2>(10);
                _columnsNotification.put("isNotSupport", new g_2.a_2("isNotSupport", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("seq", new g_2.a_2("seq", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataId", new g_2.a_2("dataId", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataType", new g_2.a_2("dataType", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("action", new g_2.a_2("action", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("operateUserId", new g_2.a_2("operateUserId", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("operateUserName", new g_2.a_2("operateUserName", "TEXT", true, 0, null, 1));
                _columnsNotification.put("createTime", new g_2.a_2("createTime", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataContent", new g_2.a_2("dataContent", "TEXT", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysNotification = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesNotification = new HashSet<g_2.d_2>(0);
                final g_2 _infoNotification = new g_2("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final g_2 _existingNotification = g_2.a(_db, "notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new u.b_2(false, "notification(com.sellelor.tudousdk.vo.Notification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, g_2.a_2> _columnsNotify = new HashMap<String, g_2.a_2>(2);
                _columnsNotify.put("id", new g_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNotify.put("count", new g_2.a_2("count", "INTEGER", true, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysNotify = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesNotify = new HashSet<g_2.d_2>(0);
                final g_2 _infoNotify = new g_2("notify", _columnsNotify, _foreignKeysNotify, _indicesNotify);
                final g_2 _existingNotify = g_2.a(_db, "notify");
                if (! _infoNotify.equals(_existingNotify)) {
                    return new u.b_2(false, "notify(com.sellelor.tudousdk.vo.Notify).\n"
                            + " Expected:\n" + _infoNotify + "\n"
                            + " Found:\n" + _existingNotify);
                }
                final HashMap<String, g_2.a_2> _columnsTaskSearchResult = new HashMap<String, g_2.a_2>(4);
                _columnsTaskSearchResult.put("query", new g_2.a_2("query", "TEXT", true, 1, null, 1));
                _columnsTaskSearchResult.put("taskIds", new g_2.a_2("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskSearchResult.put("totalCount", new g_2.a_2("totalCount", "INTEGER", true, 0, null, 1));
                // nextPage is nullable, while query, taskIds and totalCount are not.
                _columnsTaskSearchResult.put("nextPage", new g_2.a_2("nextPage", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTaskSearchResult = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTaskSearchResult = new HashSet<g_2.d_2>(0);
                final g_2 _infoTaskSearchResult = new g_2("TaskSearchResult", _columnsTaskSearchResult, _foreignKeysTaskSearchResult, _indicesTaskSearchResult);
                final g_2 _existingTaskSearchResult = g_2.a(_db, "TaskSearchResult");
                if (! _infoTaskSearchResult.equals(_existingTaskSearchResult)) {
                    return new u.b_2(false, "TaskSearchResult(com.sellelor.tudousdk.vo.TaskSearchResult).\n"
                            + " Expected:\n" + _infoTaskSearchResult + "\n"
                            + " Found:\n" + _existingTaskSearchResult);
                }
                final HashMap<String, g_2.a_2> _columnsTaskTagSearchResult = new HashMap<String, g_2.a_2>(5);
                _columnsTaskTagSearchResult.put("tag", new g_2.a_2("tag", "TEXT", true, 1, null, 1));
                _columnsTaskTagSearchResult.put("taskIds", new g_2.a_2("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskTagSearchResult.put("totalCount", new g_2.a_2("totalCount", "INTEGER", true, 0, null, 1));
                // nextFolderId and nextOrderNum are the only nullable columns of
                // TaskTagSearchResult.
                _columnsTaskTagSearchResult.put("nextFolderId", new g_2.a_2("nextFolderId", "INTEGER", false, 0, null, 1));
                _columnsTaskTagSearchResult.put("nextOrderNum", new g_2.a_2("nextOrderNum", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTaskTagSearchResult = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTaskTagSearchResult = new HashSet<g_2.d_2>(0);
                final g_2 _infoTaskTagSearchResult = new g_2("TaskTagSearchResult", _columnsTaskTagSearchResult, _foreignKeysTaskTagSearchResult, _indicesTaskTagSearchResult);
                final g_2 _existingTaskTagSearchResult = g_2.a(_db, "TaskTagSearchResult");
                if (! _infoTaskTagSearchResult.equals(_existingTaskTagSearchResult)) {
                    return new u.b_2(false, "TaskTagSearchResult(com.sellelor.tudousdk.vo.TaskTagSearchResult).\n"
                            + " Expected:\n" + _infoTaskTagSearchResult + "\n"
                            + " Found:\n" + _existingTaskTagSearchResult);
                }
                final HashMap<String, g_2.a_2> _columnsTaskExpireResult = new HashMap<String, g_2.a_2>(3);
                _columnsTaskExpireResult.put("scope", new g_2.a_2("scope", "INTEGER", true, 1, null, 1));
                _columnsTaskExpireResult.put("taskIds", new g_2.a_2("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskExpireResult.put("nextOrderNum", new g_2.a_2("nextOrderNum", "INTEGER", false, 0, null, 1));
                final HashSet<g_2.b_2> _foreignKeysTaskExpireResult = new HashSet<g_2.b_2>(0);
                final HashSet<g_2.d_2> _indicesTaskExpireResult = new HashSet<g_2.d_2>(0);
                final g_2 _infoTaskExpireResult = new g_2("TaskExpireResult", _columnsTaskExpireResult, _foreignKeysTaskExpireResult, _indicesTaskExpireResult);
                final g_2 _existingTaskExpireResult = g_2.a(_db, "TaskExpireResult");
                if (! _infoTaskExpireResult.equals(_existingTaskExpireResult)) {
                    return new u.b_2(false, "TaskExpireResult(com.sellelor.tudousdk.vo.TaskExpireResult).\n"
                            + " Expected:\n" + _infoTaskExpireResult + "\n"
                            + " Found:\n" + _existingTaskExpireResult);
                }
                // Reached only when all nine tables matched.
                return new u.b_2(true, null);
            }
        }, "13d9dd030a6028eb5e08262058535e41", "45fce812494649897bd5799c0ab90f71");
        // The helper configuration is built from the given configuration plus _openCallback.
        // Without this builder step, none of the overrides above would apply.
        final a.h.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.h.a.c_2.b_2.a(configuration.b);
        _sqliteConfigBuilder.a(configuration.c);
        _sqliteConfigBuilder.a(_openCallback);
        final a.h.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
        return configuration.a.a(_sqliteConfig);
    }
}
