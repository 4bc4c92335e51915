/*
 * Defines the SQLite schema for eight contact tables and hands out DAO objects bound to this
 * manager. createOpenHelper wraps a delegate in a RoomOpenHelper. The delegate creates the tables
 * on a fresh database, drops them on destructive migration, and checks that the tables on disk
 * match the expected column lists. createInvalidationTracker registers the same eight tables so
 * that changes to them can be observed. clearAllTables empties them in one transaction and then
 * compacts the file, and each DAO getter builds its implementation lazily under a lock on this
 * instance and reuses it from then on.
 */
package com.sellelor.contact.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.sellelor.contact.db.dao.BlacklistDao;
import com.sellelor.contact.db.dao.BlacklistDaoImpl;
import com.sellelor.contact.db.dao.ContactDao;
import com.sellelor.contact.db.dao.ContactDaoImpl;
import com.sellelor.contact.db.dao.GroupDao;
import com.sellelor.contact.db.dao.MajorDaoImpl;
import com.sellelor.contact.db.dao.OrgDao;
import com.sellelor.contact.db.dao.OrgDaoImpl;
import com.sellelor.contact.db.dao.PersonalDao;
import com.sellelor.contact.db.dao.PersonalDao2;
import com.sellelor.contact.db.dao.PersonalDaoImpl;
import com.sellelor.contact.db.dao.PhoneDaoImpl;
import com.sellelor.contact.db.dao.SearchRecordDao;
import com.sellelor.contact.db.dao.SearchRecordDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * The seven volatile DAO fields start null, and each is set at most once by its own getter;
 * nothing in this class resets them, so a getter returns the same object for the life of the
 * manager.
 */
public final class ContactDBManager_Impl extends ContactDBManager {
  /**
   * Cached by getRecentDao; volatile so that a thread reading it outside the lock sees either null
   * or a fully built OrgDaoImpl.
   */
  private volatile OrgDao orgDao;

  /**
   * Cached by getContactDao, which stores a ContactDaoImpl here.
   */
  private volatile ContactDao contactDao;

  /**
   * Cached by getStrangerDao, which stores a PhoneDaoImpl here under the PersonalDao type.
   */
  private volatile PersonalDao phoneDao;

  /**
   * Cached by getRelationDao, which stores a PersonalDaoImpl here under the PersonalDao2 type.
   */
  private volatile PersonalDao2 personalDao;

  /**
   * Cached by getGroupDao, which stores a MajorDaoImpl here under the GroupDao type.
   */
  private volatile GroupDao majorDao;

  /**
   * Cached by getExtraDao, which stores a BlacklistDaoImpl here.
   */
  private volatile BlacklistDao blacklistDao;

  /**
   * Cached by getTagDao, which stores a SearchRecordDaoImpl here.
   */
  private volatile SearchRecordDao searchRecordDao;

  /**
   * Builds the helper through which every DAO reaches the database: the delegate below supplies
   * schema creation, dropping and validation, and the factory taken from the configuration
   * produces the concrete helper.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is given schema version 22. The first hash string passed after the delegate
    // equals the identity value written into room_master_table by createAllTables, and
    // RoomOpenHelper compares the stored value against it when it opens an existing file. Changing
    // the schema without updating both places makes that check fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(22) {
      // Runs on a new, empty database; every table here must have a matching entry in
      // onValidateSchema with the same names, types, nullability and primary key, or validation
      // rejects the database it just built.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // org_id is the single-column primary key, so inserting a second row with the same org_id
        // conflicts; member_list and all_member_list are the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_org` (`member_count` INTEGER NOT NULL, `node_code` TEXT NOT NULL, `org_id` INTEGER NOT NULL, `org_name` TEXT NOT NULL, `parent_id` INTEGER NOT NULL, `first_level` INTEGER NOT NULL, `member_list` TEXT, `all_member_list` TEXT, PRIMARY KEY(`org_id`))");
        // Twenty-five columns keyed by user_id; the NOT NULL columns (for example avatar and
        // email) must be given values on every insert, while root_org_id through umsUserId may
        // hold null, except invalidation, which is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_enterprise` (`user_id` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `customer_code` TEXT NOT NULL, `display_name` TEXT NOT NULL, `email` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `middle_name` TEXT NOT NULL, `mobile` TEXT NOT NULL, `name_pinyin` TEXT NOT NULL, `name_pinyin_full` TEXT NOT NULL, `org_id` INTEGER NOT NULL, `org_name` TEXT NOT NULL, `position` TEXT NOT NULL, `root_org_id` INTEGER, `root_org_name` TEXT, `user_status` INTEGER, `user_account` TEXT, `org_path` TEXT, `invalidation` INTEGER NOT NULL, `pbxDirectNumber` TEXT, `pbxEnableFlag` INTEGER, `pbxLongNumber` TEXT, `pbxShortNumber` TEXT, `umsUserId` INTEGER, PRIMARY KEY(`user_id`))");
        // uContactId is a TEXT primary key, so two personal contacts with the same id string
        // collide; phones is the only NOT NULL text besides the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_personal` (`orderNum` INTEGER NOT NULL, `uContactId` TEXT NOT NULL, `userName` TEXT, `phones` TEXT NOT NULL, `corpName` TEXT, `deptName` TEXT, `iconUrl` TEXT, `operateType` TEXT, `syncBatch` INTEGER, PRIMARY KEY(`uContactId`))");
        // The primary key is syncTime, not umsId or terminalId, so two sync records with an
        // identical syncTime string cannot coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_personal_sync_record` (`umsId` TEXT NOT NULL, `terminalId` TEXT NOT NULL, `syncTime` TEXT NOT NULL, `syncBatch` INTEGER, `sync` INTEGER, PRIMARY KEY(`syncTime`))");
        // tb_contact_major and tb_contact_blacklist declare the same five columns with contactId
        // as a TEXT key; they are separate tables, so one contactId can appear once in each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_major` (`contactId` TEXT NOT NULL, `type` TEXT NOT NULL, `umsId` INTEGER NOT NULL, `userName` TEXT, `phone` TEXT, PRIMARY KEY(`contactId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_blacklist` (`contactId` TEXT NOT NULL, `type` TEXT NOT NULL, `umsId` INTEGER NOT NULL, `userName` TEXT, `phone` TEXT, PRIMARY KEY(`contactId`))");
        // Each contactId appears at most once here; time and isDelete are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_search_record` (`contactId` TEXT NOT NULL, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, PRIMARY KEY(`contactId`))");
        // Keyed by the phone number text itself; every other column may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_contact_phone` (`number` TEXT NOT NULL, `avatar` TEXT, `name` TEXT, `shortNumber` TEXT, `type` TEXT, `backgroundColor` TEXT, PRIMARY KEY(`number`))");
        // Creates the table that holds the schema identity value checked by RoomOpenHelper on
        // later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row for this id, so running creation again overwrites
        // the identity value rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ded7620d5f21c5a6caca3a6f0c877593')");
      }

      // Removes all eight tables, with IF EXISTS so that a partly created database does not make
      // the drop fail, then tells registered callbacks that data was discarded.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_org`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_enterprise`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_personal`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_personal_sync_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_major`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_blacklist`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_search_record`");
        _db.execSQL("DROP TABLE IF EXISTS `tb_contact_phone`");
        // mCallbacks is null when no callbacks were registered, so each loop over it is guarded;
        // the index loop walks the list in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Nothing to do beyond forwarding, because the tables were already created in
      // createAllTables before this is called.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Records the opened database and starts change tracking before any user callback runs, so a
      // callback that queries or writes on open is already observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before internalInitInvalidationTracker, which works on this same database object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes FTS synchronisation triggers so that migrations
      // can alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected description of each table, reads the real one with TableInfo.read, and
      // compares them with equals. Tables are checked in a fixed order, and the first mismatch
      // returns a failed result, so later tables are not examined. Success is returned only when
      // all eight match.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count. Each Column gives name, SQL type, NOT NULL
        // flag, position in the primary key (0 = not part of it), default value (none here) and
        // where it was declared.
        final HashMap<String, TableInfo.Column> _columnsTbContactOrg = new HashMap<String, TableInfo.Column>(8);
        _columnsTbContactOrg.put("member_count", new TableInfo.Column("member_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("node_code", new TableInfo.Column("node_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks org_id as the first and only primary-key column, matching PRIMARY
        // KEY(`org_id`) in createAllTables.
        _columnsTbContactOrg.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("org_name", new TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("first_level", new TableInfo.Column("first_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("member_list", new TableInfo.Column("member_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactOrg.put("all_member_list", new TableInfo.Column("all_member_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so an existing table that has gained a foreign key or an index no
        // longer equals the expected description and fails validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactOrg = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactOrg = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactOrg = new TableInfo("tb_contact_org", _columnsTbContactOrg, _foreignKeysTbContactOrg, _indicesTbContactOrg);
        // Reads the columns, keys and indices of the table as it actually exists in the opened
        // file.
        final TableInfo _existingTbContactOrg = TableInfo.read(_db, "tb_contact_org");
        // A difference in any single column, for example member_list stored as NOT NULL while
        // false is expected here, is enough to fail.
        if (! _infoTbContactOrg.equals(_existingTbContactOrg)) {
          // The message names the table and its entity class and prints both descriptions, so a
          // mismatch can be diagnosed from the log.
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_org(com.sellelor.contact.bean.db.OrgInfo).\n"
                  + " Expected:\n" + _infoTbContactOrg + "\n"
                  + " Found:\n" + _existingTbContactOrg);
        }
        // Twenty-five expected columns for the enterprise table; invalidation is NOT NULL even
        // though it sits among nullable neighbours, matching its CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTbContactEnterprise = new HashMap<String, TableInfo.Column>(25);
        // user_id has primary-key position 1, the only key column of this table.
        _columnsTbContactEnterprise.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("customer_code", new TableInfo.Column("customer_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("middle_name", new TableInfo.Column("middle_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("name_pinyin", new TableInfo.Column("name_pinyin", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("name_pinyin_full", new TableInfo.Column("name_pinyin_full", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("org_id", new TableInfo.Column("org_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("org_name", new TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("position", new TableInfo.Column("position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("root_org_id", new TableInfo.Column("root_org_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("root_org_name", new TableInfo.Column("root_org_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("user_status", new TableInfo.Column("user_status", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("user_account", new TableInfo.Column("user_account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("org_path", new TableInfo.Column("org_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("invalidation", new TableInfo.Column("invalidation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("pbxDirectNumber", new TableInfo.Column("pbxDirectNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("pbxEnableFlag", new TableInfo.Column("pbxEnableFlag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("pbxLongNumber", new TableInfo.Column("pbxLongNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("pbxShortNumber", new TableInfo.Column("pbxShortNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactEnterprise.put("umsUserId", new TableInfo.Column("umsUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactEnterprise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactEnterprise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactEnterprise = new TableInfo("tb_contact_enterprise", _columnsTbContactEnterprise, _foreignKeysTbContactEnterprise, _indicesTbContactEnterprise);
        // The enterprise table is read only after tb_contact_org has passed; if the org table
        // failed, this read never happens.
        final TableInfo _existingTbContactEnterprise = TableInfo.read(_db, "tb_contact_enterprise");
        if (! _infoTbContactEnterprise.equals(_existingTbContactEnterprise)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_enterprise(com.sellelor.contact.bean.db.ContactInfo).\n"
                  + " Expected:\n" + _infoTbContactEnterprise + "\n"
                  + " Found:\n" + _existingTbContactEnterprise);
        }
        // Nine expected columns; uContactId is the key, and phones and orderNum are the NOT NULL
        // non-key columns.
        final HashMap<String, TableInfo.Column> _columnsTbContactPersonal = new HashMap<String, TableInfo.Column>(9);
        _columnsTbContactPersonal.put("orderNum", new TableInfo.Column("orderNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("uContactId", new TableInfo.Column("uContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("phones", new TableInfo.Column("phones", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("corpName", new TableInfo.Column("corpName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("deptName", new TableInfo.Column("deptName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("operateType", new TableInfo.Column("operateType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonal.put("syncBatch", new TableInfo.Column("syncBatch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactPersonal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactPersonal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactPersonal = new TableInfo("tb_contact_personal", _columnsTbContactPersonal, _foreignKeysTbContactPersonal, _indicesTbContactPersonal);
        final TableInfo _existingTbContactPersonal = TableInfo.read(_db, "tb_contact_personal");
        if (! _infoTbContactPersonal.equals(_existingTbContactPersonal)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_personal(com.sellelor.contact.bean.db.PersonalInfo).\n"
                  + " Expected:\n" + _infoTbContactPersonal + "\n"
                  + " Found:\n" + _existingTbContactPersonal);
        }
        // syncTime carries key position 1, mirroring the CREATE statement where it alone is the
        // primary key.
        final HashMap<String, TableInfo.Column> _columnsTbContactPersonalSyncRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsTbContactPersonalSyncRecord.put("umsId", new TableInfo.Column("umsId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonalSyncRecord.put("terminalId", new TableInfo.Column("terminalId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonalSyncRecord.put("syncTime", new TableInfo.Column("syncTime", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonalSyncRecord.put("syncBatch", new TableInfo.Column("syncBatch", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPersonalSyncRecord.put("sync", new TableInfo.Column("sync", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactPersonalSyncRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactPersonalSyncRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactPersonalSyncRecord = new TableInfo("tb_contact_personal_sync_record", _columnsTbContactPersonalSyncRecord, _foreignKeysTbContactPersonalSyncRecord, _indicesTbContactPersonalSyncRecord);
        final TableInfo _existingTbContactPersonalSyncRecord = TableInfo.read(_db, "tb_contact_personal_sync_record");
        if (! _infoTbContactPersonalSyncRecord.equals(_existingTbContactPersonalSyncRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_personal_sync_record(com.sellelor.contact.bean.db.SyncRecord).\n"
                  + " Expected:\n" + _infoTbContactPersonalSyncRecord + "\n"
                  + " Found:\n" + _existingTbContactPersonalSyncRecord);
        }
        // Same five-column layout as the blacklist check below; both must be kept in step with
        // their CREATE statements separately.
        final HashMap<String, TableInfo.Column> _columnsTbContactMajor = new HashMap<String, TableInfo.Column>(5);
        _columnsTbContactMajor.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactMajor.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactMajor.put("umsId", new TableInfo.Column("umsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactMajor.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactMajor.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactMajor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactMajor = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactMajor = new TableInfo("tb_contact_major", _columnsTbContactMajor, _foreignKeysTbContactMajor, _indicesTbContactMajor);
        final TableInfo _existingTbContactMajor = TableInfo.read(_db, "tb_contact_major");
        if (! _infoTbContactMajor.equals(_existingTbContactMajor)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_major(com.sellelor.contact.bean.db.Major).\n"
                  + " Expected:\n" + _infoTbContactMajor + "\n"
                  + " Found:\n" + _existingTbContactMajor);
        }
        final HashMap<String, TableInfo.Column> _columnsTbContactBlacklist = new HashMap<String, TableInfo.Column>(5);
        _columnsTbContactBlacklist.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactBlacklist.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactBlacklist.put("umsId", new TableInfo.Column("umsId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactBlacklist.put("userName", new TableInfo.Column("userName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactBlacklist.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactBlacklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactBlacklist = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactBlacklist = new TableInfo("tb_contact_blacklist", _columnsTbContactBlacklist, _foreignKeysTbContactBlacklist, _indicesTbContactBlacklist);
        final TableInfo _existingTbContactBlacklist = TableInfo.read(_db, "tb_contact_blacklist");
        if (! _infoTbContactBlacklist.equals(_existingTbContactBlacklist)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_blacklist(com.sellelor.contact.bean.db.Blacklist).\n"
                  + " Expected:\n" + _infoTbContactBlacklist + "\n"
                  + " Found:\n" + _existingTbContactBlacklist);
        }
        // Four columns, all NOT NULL, with contactId as the key.
        final HashMap<String, TableInfo.Column> _columnsTbContactSearchRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsTbContactSearchRecord.put("contactId", new TableInfo.Column("contactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactSearchRecord.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactSearchRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactSearchRecord.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactSearchRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactSearchRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactSearchRecord = new TableInfo("tb_contact_search_record", _columnsTbContactSearchRecord, _foreignKeysTbContactSearchRecord, _indicesTbContactSearchRecord);
        final TableInfo _existingTbContactSearchRecord = TableInfo.read(_db, "tb_contact_search_record");
        if (! _infoTbContactSearchRecord.equals(_existingTbContactSearchRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_search_record(com.sellelor.contact.bean.db.SearchRecord).\n"
                  + " Expected:\n" + _infoTbContactSearchRecord + "\n"
                  + " Found:\n" + _existingTbContactSearchRecord);
        }
        // number is the only NOT NULL column and the key; the other five accept null.
        final HashMap<String, TableInfo.Column> _columnsTbContactPhone = new HashMap<String, TableInfo.Column>(6);
        _columnsTbContactPhone.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPhone.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPhone.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPhone.put("shortNumber", new TableInfo.Column("shortNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPhone.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTbContactPhone.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTbContactPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTbContactPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTbContactPhone = new TableInfo("tb_contact_phone", _columnsTbContactPhone, _foreignKeysTbContactPhone, _indicesTbContactPhone);
        final TableInfo _existingTbContactPhone = TableInfo.read(_db, "tb_contact_phone");
        if (! _infoTbContactPhone.equals(_existingTbContactPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "tb_contact_phone(com.sellelor.contact.bean.db.PhoneRecord).\n"
                  + " Expected:\n" + _infoTbContactPhone + "\n"
                  + " Found:\n" + _existingTbContactPhone);
        }
        // Reached only after all eight comparisons matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ded7620d5f21c5a6caca3a6f0c877593", "038fc4da44afcfc8f171f9337cb0be79");
    // The helper uses the context and database name taken from the Room configuration, with the
    // RoomOpenHelper built above as its lifecycle callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Whichever factory the configuration carries decides the concrete helper; this method returns
    // it unchanged.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Observers are notified only for tables named here; a new table must also be added to this
   * list, or writes to it trigger no invalidation.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views exist in this schema, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_contact_org","tb_contact_enterprise","tb_contact_personal","tb_contact_personal_sync_record","tb_contact_major","tb_contact_blacklist","tb_contact_search_record","tb_contact_phone");
  }

  /**
   * Deletes every row in all eight tables while keeping the tables themselves, then forces a
   * checkpoint and compacts the file when possible.
   */
  @Override
  public void clearAllTables() {
    // Fails fast if called on the main thread, because the deletes and VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    // Opening the writable database first means the deletes cannot run against a read-only handle.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction: if any statement throws, setTransactionSuccessful
      // is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tb_contact_org`");
      _db.execSQL("DELETE FROM `tb_contact_enterprise`");
      _db.execSQL("DELETE FROM `tb_contact_personal`");
      _db.execSQL("DELETE FROM `tb_contact_personal_sync_record`");
      _db.execSQL("DELETE FROM `tb_contact_major`");
      _db.execSQL("DELETE FROM `tb_contact_blacklist`");
      _db.execSQL("DELETE FROM `tb_contact_search_record`");
      _db.execSQL("DELETE FROM `tb_contact_phone`");
      // Marks the transaction for commit only after the last delete succeeded.
      super.setTransactionSuccessful();
    } finally {
      // endTransaction, the checkpoint and the VACUUM attempt run in the finally block, so they
      // happen whether the deletes succeeded or were rolled back.
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main file, so the emptied state is
      // in the database file before it is compacted; the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; when this call ran inside an outer transaction
      // that is still open, the compaction is skipped and the deleted rows still stand.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: the unlocked read returns quickly once the object exists. Otherwise
   * the lock on this manager lets only one thread create the BlacklistDaoImpl; a second thread
   * waiting at the lock then sees it non-null and returns the same instance.
   */
  @Override
  public BlacklistDao getExtraDao() {
    if (blacklistDao != null) {
      return blacklistDao;
    } else {
      synchronized(this) {
        if(blacklistDao == null) {
          blacklistDao = new BlacklistDaoImpl(this);
        }
        return blacklistDao;
      }
    }
  }

  /**
   * Same lazy scheme as getExtraDao, producing one ContactDaoImpl per manager.
   */
  @Override
  public ContactDao getContactDao() {
    if (contactDao != null) {
      return contactDao;
    } else {
      synchronized(this) {
        if(contactDao == null) {
          contactDao = new ContactDaoImpl(this);
        }
        return contactDao;
      }
    }
  }

  /**
   * Returns the GroupDao held in majorDao, built as a MajorDaoImpl on the first call.
   */
  @Override
  public GroupDao getGroupDao() {
    if (majorDao != null) {
      return majorDao;
    } else {
      synchronized(this) {
        if(majorDao == null) {
          majorDao = new MajorDaoImpl(this);
        }
        return majorDao;
      }
    }
  }

  /**
   * Returns the OrgDao held in orgDao, built as an OrgDaoImpl on the first call.
   */
  @Override
  public OrgDao getRecentDao() {
    if (orgDao != null) {
      return orgDao;
    } else {
      synchronized(this) {
        if(orgDao == null) {
          orgDao = new OrgDaoImpl(this);
        }
        return orgDao;
      }
    }
  }

  /**
   * Returns the PersonalDao held in phoneDao, built as a PhoneDaoImpl on the first call.
   */
  @Override
  public PersonalDao getStrangerDao() {
    if (phoneDao != null) {
      return phoneDao;
    } else {
      synchronized(this) {
        if(phoneDao == null) {
          phoneDao = new PhoneDaoImpl(this);
        }
        return phoneDao;
      }
    }
  }

  /**
   * Returns the PersonalDao2 held in personalDao, built as a PersonalDaoImpl on the first call.
   */
  @Override
  public PersonalDao2 getRelationDao() {
    if (personalDao != null) {
      return personalDao;
    } else {
      synchronized(this) {
        if(personalDao == null) {
          personalDao = new PersonalDaoImpl(this);
        }
        return personalDao;
      }
    }
  }

  /**
   * Returns the SearchRecordDao held in searchRecordDao, built as a SearchRecordDaoImpl on the
   * first call.
   */
  @Override
  public SearchRecordDao getTagDao() {
    if (searchRecordDao != null) {
      return searchRecordDao;
    } else {
      // All getters lock on the same instance, so building one DAO briefly blocks another getter
      // that also needs to build its DAO.
      synchronized(this) {
        if(searchRecordDao == null) {
          searchRecordDao = new SearchRecordDaoImpl(this);
        }
        return searchRecordDao;
      }
    }
  }
}
