package com.sellelor.wikisdk.core.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sellelor.wikisdk.core.local.db.dao.FolderDao;
import com.sellelor.wikisdk.core.local.db.dao.NoteDao;
import com.sellelor.wikisdk.core.local.db.dao.FileDao;
import com.sellelor.wikisdk.core.local.db.dao.TaskDao;
import com.sellelor.wikisdk.core.local.db.dao.NoteIdMapDao;
import com.sellelor.wikisdk.core.local.db.dao.TaskSyncTimeDao;
import com.sellelor.wikisdk.core.local.db.dao.TemplateDao;
import com.sellelor.wikisdk.core.local.db.dao.FolderDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.NoteDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.FileDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.TaskDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.NoteIdMapDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.TaskSyncTimeDao_Impl;
import com.sellelor.wikisdk.core.local.db.dao.TemplateDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of WikiDataBase, written by hand in the form Room's annotation processor
 * generates (the processor does not run in this build; see the README). Schema version 67, the
 * seven tables of the entities WikiDataBase names, with the columns their DAO implementations read
 * and write.
 */
public final class WikiDataBase_Impl extends WikiDataBase {
  private volatile FolderDao _folderDao;

  private volatile NoteDao _noteDao;

  private volatile FileDao _fileDao;

  private volatile TaskDao _taskDao;

  private volatile NoteIdMapDao _noteIdMapDao;

  private volatile TaskSyncTimeDao _taskSyncTimeDao;

  private volatile TemplateDao _templateDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(67) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `folder` (`folder_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `third_type` INTEGER NOT NULL, `third_id` INTEGER NOT NULL, `folder_name` TEXT, `sort_num` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `last_modified_user_id` INTEGER NOT NULL, `last_modified_at` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL, `local_last_modified_at` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, PRIMARY KEY(`folder_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`note_id` INTEGER NOT NULL, `folder_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `keywords` TEXT, `template_id` INTEGER NOT NULL, `modified_comment` TEXT NOT NULL, `from_type` INTEGER NOT NULL, `from_id` TEXT, `version` INTEGER NOT NULL, `sort_num` INTEGER NOT NULL, `type` INTEGER NOT NULL, `is_edit` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `share_at` INTEGER NOT NULL, `share_user_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `created_user_id` INTEGER NOT NULL, `modified_at` INTEGER NOT NULL, `modified_user_id` INTEGER NOT NULL, `serial_num` INTEGER NOT NULL, `last_modified_user_id` INTEGER NOT NULL, `last_modified_at` INTEGER NOT NULL, `sync_state` INTEGER NOT NULL, `local_last_modified_at` INTEGER NOT NULL, `action_type` INTEGER NOT NULL, PRIMARY KEY(`note_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `file` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_path` TEXT NOT NULL, `fs_path` TEXT NOT NULL, `type` TEXT NOT NULL, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task` (`localId` INTEGER NOT NULL, `id` INTEGER NOT NULL, `wikiId` INTEGER NOT NULL, `localWikiId` INTEGER NOT NULL, `encodeId` TEXT, `executors` TEXT NOT NULL, `name` TEXT, `deadline` INTEGER NOT NULL, `syncState` INTEGER NOT NULL, `action` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`localId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `note_id_map` (`local_id` INTEGER NOT NULL, `server_note_id` INTEGER NOT NULL, PRIMARY KEY(`local_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskSyncTime` (`wikiId` INTEGER NOT NULL, `canSyncTaskTime` INTEGER NOT NULL, PRIMARY KEY(`wikiId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Template` (`template_id` INTEGER NOT NULL, `default_type` INTEGER NOT NULL, `owner_type` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `thumb` TEXT, `content` TEXT, `author_user_id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, PRIMARY KEY(`template_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd5acdb1cbe8d4b9ba36d97f3e5b2dd82')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `folder`");
        _db.execSQL("DROP TABLE IF EXISTS `Note`");
        _db.execSQL("DROP TABLE IF EXISTS `file`");
        _db.execSQL("DROP TABLE IF EXISTS `Task`");
        _db.execSQL("DROP TABLE IF EXISTS `note_id_map`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskSyncTime`");
        _db.execSQL("DROP TABLE IF EXISTS `Template`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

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

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsFolder = new HashMap<String, TableInfo.Column>(12);
        _columnsFolder.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("third_type", new TableInfo.Column("third_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("third_id", new TableInfo.Column("third_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("folder_name", new TableInfo.Column("folder_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("sort_num", new TableInfo.Column("sort_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_modified_user_id", new TableInfo.Column("last_modified_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("last_modified_at", new TableInfo.Column("last_modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("local_last_modified_at", new TableInfo.Column("local_last_modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFolder.put("action_type", new TableInfo.Column("action_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFolder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFolder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFolder = new TableInfo("folder", _columnsFolder, _foreignKeysFolder, _indicesFolder);
        final TableInfo _existingFolder = TableInfo.read(_db, "folder");
        if (! _infoFolder.equals(_existingFolder)) {
          return new RoomOpenHelper.ValidationResult(false, "folder(com.sellelor.wikisdk.core.local.db.entity.Folder).\n"
                  + " Expected:\n" + _infoFolder + "\n"
                  + " Found:\n" + _existingFolder);
        }
        final HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(26);
        _columnsNote.put("note_id", new TableInfo.Column("note_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("folder_id", new TableInfo.Column("folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("keywords", new TableInfo.Column("keywords", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("modified_comment", new TableInfo.Column("modified_comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("from_type", new TableInfo.Column("from_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("from_id", new TableInfo.Column("from_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("sort_num", new TableInfo.Column("sort_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("is_edit", new TableInfo.Column("is_edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("share_at", new TableInfo.Column("share_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("share_user_id", new TableInfo.Column("share_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("created_user_id", new TableInfo.Column("created_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("modified_at", new TableInfo.Column("modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("modified_user_id", new TableInfo.Column("modified_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("serial_num", new TableInfo.Column("serial_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("last_modified_user_id", new TableInfo.Column("last_modified_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("last_modified_at", new TableInfo.Column("last_modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("sync_state", new TableInfo.Column("sync_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("local_last_modified_at", new TableInfo.Column("local_last_modified_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNote.put("action_type", new TableInfo.Column("action_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
        final TableInfo _existingNote = TableInfo.read(_db, "Note");
        if (! _infoNote.equals(_existingNote)) {
          return new RoomOpenHelper.ValidationResult(false, "Note(com.sellelor.wikisdk.core.local.db.entity.Note).\n"
                  + " Expected:\n" + _infoNote + "\n"
                  + " Found:\n" + _existingNote);
        }
        final HashMap<String, TableInfo.Column> _columnsFile = new HashMap<String, TableInfo.Column>(5);
        _columnsFile.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("local_path", new TableInfo.Column("local_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("fs_path", new TableInfo.Column("fs_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFile.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFile = new TableInfo("file", _columnsFile, _foreignKeysFile, _indicesFile);
        final TableInfo _existingFile = TableInfo.read(_db, "file");
        if (! _infoFile.equals(_existingFile)) {
          return new RoomOpenHelper.ValidationResult(false, "file(com.sellelor.wikisdk.core.local.db.entity.File).\n"
                  + " Expected:\n" + _infoFile + "\n"
                  + " Found:\n" + _existingFile);
        }
        final HashMap<String, TableInfo.Column> _columnsTask = new HashMap<String, TableInfo.Column>(11);
        _columnsTask.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("wikiId", new TableInfo.Column("wikiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("localWikiId", new TableInfo.Column("localWikiId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("encodeId", new TableInfo.Column("encodeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("executors", new TableInfo.Column("executors", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("deadline", new TableInfo.Column("deadline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("action", new TableInfo.Column("action", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTask.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTask = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTask = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTask = new TableInfo("Task", _columnsTask, _foreignKeysTask, _indicesTask);
        final TableInfo _existingTask = TableInfo.read(_db, "Task");
        if (! _infoTask.equals(_existingTask)) {
          return new RoomOpenHelper.ValidationResult(false, "Task(com.sellelor.wikisdk.core.local.db.entity.Task).\n"
                  + " Expected:\n" + _infoTask + "\n"
                  + " Found:\n" + _existingTask);
        }
        final HashMap<String, TableInfo.Column> _columnsNoteIdMap = new HashMap<String, TableInfo.Column>(2);
        _columnsNoteIdMap.put("local_id", new TableInfo.Column("local_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoteIdMap.put("server_note_id", new TableInfo.Column("server_note_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoteIdMap = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoteIdMap = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoteIdMap = new TableInfo("note_id_map", _columnsNoteIdMap, _foreignKeysNoteIdMap, _indicesNoteIdMap);
        final TableInfo _existingNoteIdMap = TableInfo.read(_db, "note_id_map");
        if (! _infoNoteIdMap.equals(_existingNoteIdMap)) {
          return new RoomOpenHelper.ValidationResult(false, "note_id_map(com.sellelor.wikisdk.core.local.db.entity.NoteIdMap).\n"
                  + " Expected:\n" + _infoNoteIdMap + "\n"
                  + " Found:\n" + _existingNoteIdMap);
        }
        final HashMap<String, TableInfo.Column> _columnsTaskSyncTime = new HashMap<String, TableInfo.Column>(2);
        _columnsTaskSyncTime.put("wikiId", new TableInfo.Column("wikiId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTaskSyncTime.put("canSyncTaskTime", new TableInfo.Column("canSyncTaskTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskSyncTime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskSyncTime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskSyncTime = new TableInfo("TaskSyncTime", _columnsTaskSyncTime, _foreignKeysTaskSyncTime, _indicesTaskSyncTime);
        final TableInfo _existingTaskSyncTime = TableInfo.read(_db, "TaskSyncTime");
        if (! _infoTaskSyncTime.equals(_existingTaskSyncTime)) {
          return new RoomOpenHelper.ValidationResult(false, "TaskSyncTime(com.sellelor.wikisdk.core.local.db.entity.TaskSyncTime).\n"
                  + " Expected:\n" + _infoTaskSyncTime + "\n"
                  + " Found:\n" + _existingTaskSyncTime);
        }
        final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(9);
        _columnsTemplate.put("template_id", new TableInfo.Column("template_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("default_type", new TableInfo.Column("default_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("owner_type", new TableInfo.Column("owner_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("thumb", new TableInfo.Column("thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("author_user_id", new TableInfo.Column("author_user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTemplate.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemplate = new TableInfo("Template", _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
        final TableInfo _existingTemplate = TableInfo.read(_db, "Template");
        if (! _infoTemplate.equals(_existingTemplate)) {
          return new RoomOpenHelper.ValidationResult(false, "Template(com.sellelor.wikisdk.core.local.db.entity.Template).\n"
                  + " Expected:\n" + _infoTemplate + "\n"
                  + " Found:\n" + _existingTemplate);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d5acdb1cbe8d4b9ba36d97f3e5b2dd82", "52332e38ea76c71c4da03f2d9465c1c1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "folder","Note","file","Task","note_id_map","TaskSyncTime","Template");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `folder`");
      _db.execSQL("DELETE FROM `Note`");
      _db.execSQL("DELETE FROM `file`");
      _db.execSQL("DELETE FROM `Task`");
      _db.execSQL("DELETE FROM `note_id_map`");
      _db.execSQL("DELETE FROM `TaskSyncTime`");
      _db.execSQL("DELETE FROM `Template`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FolderDao folderDao() {
    if (_folderDao != null) {
      return _folderDao;
    } else {
      synchronized(this) {
        if(_folderDao == null) {
          _folderDao = new FolderDao_Impl(this);
        }
        return _folderDao;
      }
    }
  }

  @Override
  public NoteDao noteDao() {
    if (_noteDao != null) {
      return _noteDao;
    } else {
      synchronized(this) {
        if(_noteDao == null) {
          _noteDao = new NoteDao_Impl(this);
        }
        return _noteDao;
      }
    }
  }

  @Override
  public FileDao fileDao() {
    if (_fileDao != null) {
      return _fileDao;
    } else {
      synchronized(this) {
        if(_fileDao == null) {
          _fileDao = new FileDao_Impl(this);
        }
        return _fileDao;
      }
    }
  }

  @Override
  public TaskDao taskDao() {
    if (_taskDao != null) {
      return _taskDao;
    } else {
      synchronized(this) {
        if(_taskDao == null) {
          _taskDao = new TaskDao_Impl(this);
        }
        return _taskDao;
      }
    }
  }

  @Override
  public NoteIdMapDao noteIdMapDao() {
    if (_noteIdMapDao != null) {
      return _noteIdMapDao;
    } else {
      synchronized(this) {
        if(_noteIdMapDao == null) {
          _noteIdMapDao = new NoteIdMapDao_Impl(this);
        }
        return _noteIdMapDao;
      }
    }
  }

  @Override
  public TaskSyncTimeDao taskSyncTimeDao() {
    if (_taskSyncTimeDao != null) {
      return _taskSyncTimeDao;
    } else {
      synchronized(this) {
        if(_taskSyncTimeDao == null) {
          _taskSyncTimeDao = new TaskSyncTimeDao_Impl(this);
        }
        return _taskSyncTimeDao;
      }
    }
  }

  @Override
  public TemplateDao templateDao() {
    if (_templateDao != null) {
      return _templateDao;
    } else {
      synchronized(this) {
        if(_templateDao == null) {
          _templateDao = new TemplateDao_Impl(this);
        }
        return _templateDao;
      }
    }
  }
}
