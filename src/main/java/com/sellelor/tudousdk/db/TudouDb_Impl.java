/*
 * Defines the Room database for tasks, folders, remarks, tags, notifications and cached search
 * results: it builds the SQLite schema, checks that an existing file matches it, and empties every
 * table on request. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens
 * and validates the nine tables. createInvalidationTracker lists the same nine tables so observers
 * learn of writes to them. TaskDao() lazily builds one DAO bound to this database and shares it
 * across threads. The table list is repeated in clearAllTables, createInvalidationTracker,
 * createAllTables, dropAllTables and onValidateSchema, so adding or renaming a table means
 * changing every one of these places.
 */
package com.sellelor.tudousdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class: the abstract TudouDb declares the DAO accessor, and this class provides
 * it along with the schema and open-helper plumbing that Room calls through the RoomDatabase base
 * class.
 */
@SuppressWarnings("unchecked")
public final class TudouDb_Impl extends TudouDb {
    /**
     * Holds the single TaskDao_Impl once it is built; volatile lets the unlocked null check in
     * TaskDao() see a fully constructed object published by another thread.
     */
    private volatile TaskDao _taskDao;

    /**
     * Double-checked lazy init: the fast path returns the cached DAO without locking, and only the
     * first callers take the lock, so at most one TaskDao_Impl is ever created for this database.
     */
    @Override
    public TaskDao TaskDao() {
        if (_taskDao != null) {
            return _taskDao;
        } else {
            synchronized (this) {
                // Re-checks under the lock because two threads can both see null at the outer
                // check; without this second test each would build its own DAO and one would
                // overwrite the other.
                if(_taskDao == null) {
                    _taskDao = new TaskDao_Impl(this);
                }
                return _taskDao;
            }
        }
    }

    /**
     * Deletes every row from all nine tables in one transaction, then checkpoints the WAL and
     * compacts the file; the table structure and room_master_table are left in place.
     */
    @Override
    public void clearAllTables() {
        // Room forbids this blocking work on the main thread and throws there, so callers must run
        // it on a background thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // If any DELETE throws, setTransactionSuccessful is skipped and the endTransaction in
        // finally rolls back, so the tables end up either all emptied or all untouched.
        try {
            super.beginTransaction();
            // The tables declare no foreign keys (each validation set below is empty), so the
            // order of these DELETEs does not matter.
            _db.execSQL("DELETE FROM `task`");
            _db.execSQL("DELETE FROM `folder`");
            _db.execSQL("DELETE FROM `taskRemark`");
            _db.execSQL("DELETE FROM `tag`");
            _db.execSQL("DELETE FROM `notification`");
            _db.execSQL("DELETE FROM `notify`");
            _db.execSQL("DELETE FROM `TaskSearchResult`");
            _db.execSQL("DELETE FROM `TaskTagSearchResult`");
            _db.execSQL("DELETE FROM `TaskExpireResult`");
            super.setTransactionSuccessful();
        } finally {
            // Runs whether or not the deletes succeeded, so the transaction opened by
            // beginTransaction is always closed.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM runs only when _db.inTransaction() returns false.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Tells Room which tables to watch for changes. Both maps are empty because the schema has no
     * FTS shadow tables and no views that would map to underlying tables.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Each name here must match a created table; a table missing from this list would never
        // trigger invalidation, so observers of its queries would not refresh after writes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables,"task","folder","taskRemark","tag","notification","notify","TaskSearchResult","TaskTagSearchResult","TaskExpireResult");
    }

    /**
     * Builds the SQLite open helper whose callback is a RoomOpenHelper. The delegate passed to it
     * carries schema version 10 and creates, drops, validates and opens the tables, and the two
     * hash strings after the delegate are what RoomOpenHelper compares against room_master_table
     * on open.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper decides which delegate methods to call: a new file gets createAllTables
        // then onCreate; a version change runs the configured migrations, with onPreMigrate before
        // them and onValidateSchema and onPostMigrate after, or falls back to dropAllTables plus
        // createAllTables when destructive migration is allowed.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            // Creates all nine tables plus room_master_table. IF NOT EXISTS lets this also rebuild
            // after dropAllTables without failing on tables that remain.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns declared without NOT NULL (folderName, fromName, fromId, fromCreatorId,
                // encodeId, remark) are the nullable ones; onValidateSchema must mark exactly
                // these with notNull false or validation will fail.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `task` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `executorId` INTEGER NOT NULL, `executorIds` TEXT NOT NULL, `endTime` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `orderNum` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `isComplete` INTEGER NOT NULL, `completeTime` INTEGER NOT NULL, `completeUid` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `folderId` INTEGER NOT NULL, `folderName` TEXT, `fromType` INTEGER NOT NULL, `fromName` TEXT, `fromId` INTEGER, `fromCreatorId` INTEGER, `encodeId` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `orderNum` INTEGER NOT NULL, `creatorId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `count` INTEGER NOT NULL, `completeCount` INTEGER NOT NULL, `allCount` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `taskRemark` (`taskId` INTEGER NOT NULL, `remark` TEXT NOT NULL, PRIMARY KEY(`taskId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `frequency` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notification` (`isNotSupport` INTEGER NOT NULL, `id` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `dataId` INTEGER NOT NULL, `dataType` INTEGER NOT NULL, `action` INTEGER NOT NULL, `operateUserId` INTEGER NOT NULL, `operateUserName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `dataContent` TEXT NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `notify` (`id` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The three result tables are keyed by the query text, the tag text and the
                // integer scope respectively, and each keeps its task ids in a single TEXT column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskSearchResult` (`query` TEXT NOT NULL, `taskIds` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `nextPage` INTEGER, PRIMARY KEY(`query`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskTagSearchResult` (`tag` TEXT NOT NULL, `taskIds` TEXT NOT NULL, `totalCount` INTEGER NOT NULL, `nextFolderId` INTEGER, `nextOrderNum` INTEGER, PRIMARY KEY(`tag`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskExpireResult` (`scope` INTEGER NOT NULL, `taskIds` TEXT NOT NULL, `nextOrderNum` INTEGER, PRIMARY KEY(`scope`))");
                // room_master_table holds the identity hash for this schema; on later opens
                // RoomOpenHelper reads it back and compares it with the first hash string given to
                // its constructor, and a mismatch is treated as a schema change.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under the fixed id, so calling
                // createAllTables again overwrites the stored hash instead of adding another row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13d9dd030a6028eb5e08262058535e41')");
            }

            // Used during destructive migration: drops the nine data tables, but not
            // room_master_table, whose row createAllTables then replaces.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `task`");
                _db.execSQL("DROP TABLE IF EXISTS `folder`");
                _db.execSQL("DROP TABLE IF EXISTS `taskRemark`");
                _db.execSQL("DROP TABLE IF EXISTS `tag`");
                _db.execSQL("DROP TABLE IF EXISTS `notification`");
                _db.execSQL("DROP TABLE IF EXISTS `notify`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskSearchResult`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskTagSearchResult`");
                _db.execSQL("DROP TABLE IF EXISTS `TaskExpireResult`");
                // mCallbacks is null when no RoomDatabase.Callback was registered, so each
                // callback loop guards against that before iterating.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        // Gives registered callbacks a chance to react to the data loss after
                        // every table has been dropped.
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs only after createAllTables on a brand-new database, forwarding the event to
            // registered callbacks.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Called on every open: mDatabase must be set and the invalidation tracker initialised
            // before callbacks run, so any query a callback issues goes through a ready database
            // with change tracking in place.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Removes Room's FTS synchronisation triggers before migrations change tables; this
            // schema defines no FTS tables, so the call is harmless here.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected layout of each table, reads the actual layout from the open
            // database with TableInfo.read, and returns a failing result at the first table that
            // differs; RoomOpenHelper then refuses to open the database with that message.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gets name, type affinity, notNull, primary key position, default
                // value and created-from marker. For example, id is primary key column 1, other
                // columns use 0, and folderName has notNull false because its CREATE statement
                // omits NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(22);
                _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTask.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTask.put("executorId", new TableInfo.Column("executorId", "INTEGER", true, 0, null, 1));
                _columnsTask.put("executorIds", new TableInfo.Column("executorIds", "TEXT", true, 0, null, 1));
                _columnsTask.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isStar", new TableInfo.Column("isStar", "INTEGER", true, 0, null, 1));
                _columnsTask.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1));
                _columnsTask.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, 1));
                _columnsTask.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isComplete", new TableInfo.Column("isComplete", "INTEGER", true, 0, null, 1));
                _columnsTask.put("completeTime", new TableInfo.Column("completeTime", "INTEGER", true, 0, null, 1));
                _columnsTask.put("completeUid", new TableInfo.Column("completeUid", "INTEGER", true, 0, null, 1));
                _columnsTask.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                _columnsTask.put("folderId", new TableInfo.Column("folderId", "INTEGER", true, 0, null, 1));
                _columnsTask.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, 1));
                _columnsTask.put("fromType", new TableInfo.Column("fromType", "INTEGER", true, 0, null, 1));
                _columnsTask.put("fromName", new TableInfo.Column("fromName", "TEXT", false, 0, null, 1));
                _columnsTask.put("fromId", new TableInfo.Column("fromId", "INTEGER", false, 0, null, 1));
                _columnsTask.put("fromCreatorId", new TableInfo.Column("fromCreatorId", "INTEGER", false, 0, null, 1));
                _columnsTask.put("encodeId", new TableInfo.Column("encodeId", "TEXT", false, 0, null, 1));
                _columnsTask.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTask = new TableInfo("task", _columnsTask, _foreignKeysTask, _indicesTask);
                final TableInfo _existingTask = TableInfo.read(_db, "task");
                // TableInfo equality compares columns, foreign keys and indices, so a column with
                // the wrong type, wrong nullability or a different primary key position makes this
                // check fail.
                if (! _infoTask.equals(_existingTask)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found layouts so the mismatch can be seen directly.
                    return new RoomOpenHelper.ValidationResult(false, "task(com.sellelor.tudousdk.vo.Task).\n"
                            + " Expected:\n" + _infoTask + "\n"
                            + " Found:\n" + _existingTask);
                }
                final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(8);
                _columnsFolder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsFolder.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsFolder.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("creatorId", new TableInfo.Column("creatorId", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("completeCount", new TableInfo.Column("completeCount", "INTEGER", true, 0, null, 1));
                _columnsFolder.put("allCount", new TableInfo.Column("allCount", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
                final TableInfo _existingFolder = TableInfo.read(_db, "folder");
                if (! _infoFolder.equals(_existingFolder)) {
                    return new RoomOpenHelper.ValidationResult(false, "folder(com.sellelor.tudousdk.vo.Folder).\n"
                            + " Expected:\n" + _infoFolder + "\n"
                            + " Found:\n" + _existingFolder);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskRemark = new HashMap<String, TableInfo.Column>(2);
                _columnsTaskRemark.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 1, null, 1));
                _columnsTaskRemark.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskRemark = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskRemark = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskRemark = new TableInfo("taskRemark", _columnsTaskRemark, _foreignKeysTaskRemark, _indicesTaskRemark);
                final TableInfo _existingTaskRemark = TableInfo.read(_db, "taskRemark");
                if (! _infoTaskRemark.equals(_existingTaskRemark)) {
                    return new RoomOpenHelper.ValidationResult(false, "taskRemark(com.sellelor.tudousdk.vo.TaskRemark).\n"
                            + " Expected:\n" + _infoTaskRemark + "\n"
                            + " Found:\n" + _existingTaskRemark);
                }
                final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(3);
                _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                _columnsTag.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
                final TableInfo _existingTag = TableInfo.read(_db, "tag");
                if (! _infoTag.equals(_existingTag)) {
                    return new RoomOpenHelper.ValidationResult(false, "tag(com.sellelor.tudousdk.vo.Tag).\n"
                            + " Expected:\n" + _infoTag + "\n"
                            + " Found:\n" + _existingTag);
                }
                final HashMap<String, TableInfo.Column> _columnsNotification = new HashMap<String, TableInfo.Column>(10);
                // isNotSupport is put first only to follow the CREATE statement order; the map is
                // compared by column name, so insertion order does not affect the result.
                _columnsNotification.put("isNotSupport", new TableInfo.Column("isNotSupport", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotification.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataId", new TableInfo.Column("dataId", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataType", new TableInfo.Column("dataType", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("operateUserId", new TableInfo.Column("operateUserId", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("operateUserName", new TableInfo.Column("operateUserName", "TEXT", true, 0, null, 1));
                _columnsNotification.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                _columnsNotification.put("dataContent", new TableInfo.Column("dataContent", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotification = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotification = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotification = new TableInfo("notification", _columnsNotification, _foreignKeysNotification, _indicesNotification);
                final TableInfo _existingNotification = TableInfo.read(_db, "notification");
                if (! _infoNotification.equals(_existingNotification)) {
                    return new RoomOpenHelper.ValidationResult(false, "notification(com.sellelor.tudousdk.vo.Notification).\n"
                            + " Expected:\n" + _infoNotification + "\n"
                            + " Found:\n" + _existingNotification);
                }
                final HashMap<String, TableInfo.Column> _columnsNotify = new HashMap<String, TableInfo.Column>(2);
                _columnsNotify.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNotify.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysNotify = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesNotify = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoNotify = new TableInfo("notify", _columnsNotify, _foreignKeysNotify, _indicesNotify);
                final TableInfo _existingNotify = TableInfo.read(_db, "notify");
                if (! _infoNotify.equals(_existingNotify)) {
                    return new RoomOpenHelper.ValidationResult(false, "notify(com.sellelor.tudousdk.vo.Notify).\n"
                            + " Expected:\n" + _infoNotify + "\n"
                            + " Found:\n" + _existingNotify);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskSearchResult = new HashMap<String, TableInfo.Column>(4);
                // The primary key here is the TEXT column query rather than an integer id, and
                // nextPage is the only nullable column in this table.
                _columnsTaskSearchResult.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
                _columnsTaskSearchResult.put("taskIds", new TableInfo.Column("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskSearchResult.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
                _columnsTaskSearchResult.put("nextPage", new TableInfo.Column("nextPage", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskSearchResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskSearchResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskSearchResult = new TableInfo("TaskSearchResult", _columnsTaskSearchResult, _foreignKeysTaskSearchResult, _indicesTaskSearchResult);
                final TableInfo _existingTaskSearchResult = TableInfo.read(_db, "TaskSearchResult");
                if (! _infoTaskSearchResult.equals(_existingTaskSearchResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "TaskSearchResult(com.sellelor.tudousdk.vo.TaskSearchResult).\n"
                            + " Expected:\n" + _infoTaskSearchResult + "\n"
                            + " Found:\n" + _existingTaskSearchResult);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskTagSearchResult = new HashMap<String, TableInfo.Column>(5);
                // Keyed by the tag text; nextFolderId and nextOrderNum are nullable, while taskIds
                // and totalCount must be present.
                _columnsTaskTagSearchResult.put("tag", new TableInfo.Column("tag", "TEXT", true, 1, null, 1));
                _columnsTaskTagSearchResult.put("taskIds", new TableInfo.Column("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskTagSearchResult.put("totalCount", new TableInfo.Column("totalCount", "INTEGER", true, 0, null, 1));
                _columnsTaskTagSearchResult.put("nextFolderId", new TableInfo.Column("nextFolderId", "INTEGER", false, 0, null, 1));
                _columnsTaskTagSearchResult.put("nextOrderNum", new TableInfo.Column("nextOrderNum", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskTagSearchResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskTagSearchResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskTagSearchResult = new TableInfo("TaskTagSearchResult", _columnsTaskTagSearchResult, _foreignKeysTaskTagSearchResult, _indicesTaskTagSearchResult);
                final TableInfo _existingTaskTagSearchResult = TableInfo.read(_db, "TaskTagSearchResult");
                if (! _infoTaskTagSearchResult.equals(_existingTaskTagSearchResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "TaskTagSearchResult(com.sellelor.tudousdk.vo.TaskTagSearchResult).\n"
                            + " Expected:\n" + _infoTaskTagSearchResult + "\n"
                            + " Found:\n" + _existingTaskTagSearchResult);
                }
                final HashMap<String, TableInfo.Column> _columnsTaskExpireResult = new HashMap<String, TableInfo.Column>(3);
                // scope is an integer primary key, and only nextOrderNum may be null.
                _columnsTaskExpireResult.put("scope", new TableInfo.Column("scope", "INTEGER", true, 1, null, 1));
                _columnsTaskExpireResult.put("taskIds", new TableInfo.Column("taskIds", "TEXT", true, 0, null, 1));
                _columnsTaskExpireResult.put("nextOrderNum", new TableInfo.Column("nextOrderNum", "INTEGER", false, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTaskExpireResult = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTaskExpireResult = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTaskExpireResult = new TableInfo("TaskExpireResult", _columnsTaskExpireResult, _foreignKeysTaskExpireResult, _indicesTaskExpireResult);
                final TableInfo _existingTaskExpireResult = TableInfo.read(_db, "TaskExpireResult");
                if (! _infoTaskExpireResult.equals(_existingTaskExpireResult)) {
                    return new RoomOpenHelper.ValidationResult(false, "TaskExpireResult(com.sellelor.tudousdk.vo.TaskExpireResult).\n"
                            + " Expected:\n" + _infoTaskExpireResult + "\n"
                            + " Found:\n" + _existingTaskExpireResult);
                }
                // Reached only after all nine tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "13d9dd030a6028eb5e08262058535e41", "45fce812494649897bd5799c0ab90f71");
        // Passes the database name and the RoomOpenHelper callback to the configured factory, so
        // the factory's helper calls back into the delegate above when the database is created,
        // upgraded or opened; with a null name SQLite keeps the database in memory.
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }
}
