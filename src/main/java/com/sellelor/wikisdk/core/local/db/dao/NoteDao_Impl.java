/*
 * Stores Note entities in a Room-managed SQLite table and reads them back, implementing NoteDao by
 * hand-written binding and cursor mapping. Writes go through one insertion adapter that binds all
 * 26 Note columns into an INSERT OR REPLACE statement. Three shared reusable statements handle
 * deleting by note id, deleting by folder id, and moving notes between folders. Each write runs in
 * its own transaction and, apart from insert, returns the number of rows it changed. Reads borrow
 * a pooled RoomSQLiteQuery, bind any argument, open a cursor through DBUtil, resolve column
 * positions by name, copy rows into new Note objects through setters, then close the cursor and
 * release the query in a finally block. Five of the eight read methods keep only rows with
 * is_deleted = 0, while queryById, queryByConf and queryAllNeedSyncNotes see every row that
 * matches their other conditions.
 */
package com.sellelor.wikisdk.core.local.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.sellelor.wikisdk.core.local.db.entity.Note;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one database handle and four write helpers built once in the constructor. The read methods
 * add no fields and instead take query objects from Room's shared pool on each call, so an
 * instance keeps no per-call state between methods.
 */
public final class NoteDao_Impl implements NoteDao {
  /**
   * Database that every statement and query here runs against; transactions are begun and ended on
   * it, and the adapter and shared statements are tied to it at construction.
   */
  private final RoomDatabase __db;

  /**
   * Compiles and binds the INSERT OR REPLACE statement for a Note. insert delegates to it, so any
   * change to the Note columns must be mirrored in its column list and in bind.
   */
  private final EntityInsertionAdapter<Note> __insertionAdapterOfNote;

  /**
   * Reusable DELETE by note_id. acquire hands out the compiled statement and release returns it,
   * so a caller must pair the two, as deleteById does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reusable DELETE that removes every row in one folder, whatever its is_deleted value;
   * deleteByFolderId is its only user here.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByFolderId;

  /**
   * Reusable UPDATE that rewrites folder_id from one value to another across all matching rows;
   * updateFolderId is its only user here.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFolderId;

  /**
   * Builds the write helpers up front. Their SQL comes from the createQuery overrides, which the
   * Room base classes call when they compile each statement.
   */
  public NoteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery supplies the SQL and whose bind fills the 26
    // placeholders from a Note, in the same order as the column list.
    this.__insertionAdapterOfNote = new EntityInsertionAdapter<Note>(__db) {
      // The adapter compiles this text and reuses the compiled statement across inserts instead of
      // rebuilding it for each Note.
      @Override
      public String createQuery() {
        // OR REPLACE makes a write that conflicts with an existing row's uniqueness constraint
        // delete that row and insert this one, so saving a Note whose key already exists
        // overwrites the stored row instead of failing.
        return "INSERT OR REPLACE INTO `Note` (`note_id`,`folder_id`,`title`,`content`,`keywords`,`template_id`,`modified_comment`,`from_type`,`from_id`,`version`,`sort_num`,`type`,`is_edit`,`is_deleted`,`share_at`,`share_user_id`,`created_at`,`created_user_id`,`modified_at`,`modified_user_id`,`serial_num`,`last_modified_user_id`,`last_modified_at`,`sync_state`,`local_last_modified_at`,`action_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called by the adapter for each Note passed to insert, after the statement is compiled and
      // before it executes.
      @Override
      public void bind(SupportSQLiteStatement stmt, Note value) {
        // SQLite parameter indexes start at 1 and follow the column list: index 1 is note_id, 2 is
        // folder_id, and so on up to 26 for action_type. Shifting any index stores a value in the
        // wrong column with no error.
        stmt.bindLong(1, value.getNote_id());
        stmt.bindLong(2, value.getFolder_id());
        // Text fields are checked for null and bound with bindNull, because the framework's
        // bindString rejects a null value. The same pattern repeats for content, keywords,
        // modified_comment and from_id.
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getKeywords() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKeywords());
        }
        // Numeric fields are bound with bindLong without a null check, so template_id and the
        // other number columns are written as integers taken straight from the getters.
        stmt.bindLong(6, value.getTemplate_id());
        if (value.getModified_comment() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModified_comment());
        }
        // from_type is widened to a long for binding. queryByConf and queryHasNotesEvents later
        // match rows on from_type = 1 against the value stored here.
        stmt.bindLong(8, value.getFrom_type());
        if (value.getFrom_id() == null) {
          stmt.bindNull(9);
        } else {
          // from_id is stored as text. queryByConf compares it with a string argument, so the
          // value written here is what that lookup has to match exactly.
          stmt.bindString(9, value.getFrom_id());
        }
        stmt.bindLong(10, value.getVersion());
        stmt.bindLong(11, value.getSort_num());
        stmt.bindLong(12, value.getType());
        // The getter names drop the is_ prefix of the is_edit and is_deleted columns. The link
        // between field and column is fixed by position here and by setEdit and setDeleted in the
        // read methods.
        stmt.bindLong(13, value.getEdit());
        // A nonzero value stored here hides the row from queryAll, queryByFolderId,
        // queryUnGroupedNotes, queryHasNotesEvents and queryNotesNum.
        stmt.bindLong(14, value.getDeleted());
        stmt.bindLong(15, value.getShare_at());
        stmt.bindLong(16, value.getShare_user_id());
        stmt.bindLong(17, value.getCreated_at());
        stmt.bindLong(18, value.getCreated_user_id());
        stmt.bindLong(19, value.getModified_at());
        stmt.bindLong(20, value.getModified_user_id());
        stmt.bindLong(21, value.getSerial_num());
        stmt.bindLong(22, value.getLast_modified_user_id());
        stmt.bindLong(23, value.getLast_modified_at());
        // The sync_state stored here decides whether queryAllNeedSyncNotes picks up the row: any
        // value other than 0 includes it.
        stmt.bindLong(24, value.getSync_state());
        stmt.bindLong(25, value.getLocal_last_modified_at());
        // Index 26 is the last placeholder. Adding a column needs a new entry in the column list,
        // one more ? and one more bind here; otherwise the statement fails to bind or writes
        // misaligned values.
        stmt.bindLong(26, value.getAction_type());
      }
    };
    // Reusable statement behind deleteById; its single placeholder receives the note id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on note_id alone, so the row is removed outright whatever its is_deleted value.
        String _query = "DELETE FROM Note where note_id = ?";
        return _query;
      }
    };
    // Reusable statement behind deleteByFolderId; its single placeholder receives the folder id.
    this.__preparedStmtOfDeleteByFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes the notes in a folder with one statement; nothing in this class touches any
        // folder record itself.
        String _query = "DELETE FROM Note where folder_id = ?";
        return _query;
      }
    };
    // Reusable statement behind updateFolderId, with two placeholders.
    this.__preparedStmtOfUpdateFolderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first ? is the new value in SET and the second is the old value in WHERE.
        // updateFolderId binds them in that order, which is the reverse of its own parameter
        // order.
        String _query = "UPDATE Note set folder_id = ? where folder_id = ?";
        return _query;
      }
    };
  }

  /**
   * Saves one Note, replacing any conflicting row, inside its own transaction.
   */
  @Override
  public void insert(Note note) {
    // Room check that throws if this blocking call runs while a suspending transaction is in
    // progress.
    __db.assertNotSuspendingTransaction();
    // A transaction is opened even for a single row, so the write commits as one unit and nests
    // inside any transaction the caller already holds.
    __db.beginTransaction();
    try {
      // The adapter binds the Note and executes the insert. An exception here skips
      // setTransactionSuccessful, so the insert is rolled back.
      __insertionAdapterOfNote.insert(note);
      // Marking success is what lets endTransaction commit; without this call the insert would be
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing when marked successful and rolling back
      // otherwise, so this call never leaves its own transaction open.
      __db.endTransaction();
    }
  }

  /**
   * Removes the rows whose note_id equals id and returns how many were deleted, 0 when no row has
   * that id.
   */
  @Override
  public int deleteById(long id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement; release in the finally block hands it back so the next
    // call can reuse it instead of compiling again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens, because binding touches only the statement,
    // not the database.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows the DELETE removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so the transaction is ended before the
      // count reaches the caller.
      return _result;
    } finally {
      // The transaction is ended first and the statement released second; both steps run even when
      // the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Deletes every note whose folder_id equals the argument, soft-deleted ones included, and
   * returns the count. Passing 0 removes the rows queryUnGroupedNotes would list, plus any
   * folder-0 rows with nonzero is_deleted.
   */
  @Override
  public int deleteByFolderId(long folder_id) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as deleteById, using the folder
    // statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFolderId.acquire();
    int _argIndex = 1;
    // The folder id fills the single placeholder in the WHERE clause.
    _stmt.bindLong(_argIndex, folder_id);
    __db.beginTransaction();
    try {
      // For a folder holding three notes this returns 3; a folder with no rows returns 0 and
      // changes nothing.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Rollback or commit and the return of the statement happen here whether or not the delete
      // succeeded.
      __db.endTransaction();
      __preparedStmtOfDeleteByFolderId.release(_stmt);
    }
  }

  /**
   * Moves all notes from oldFolderId to newFolderId and returns how many rows changed. For example
   * updateFolderId(5, 9) runs UPDATE Note set folder_id = 9 where folder_id = 5; with two notes in
   * folder 5 it returns 2, and queryByFolderId(5) then finds none.
   */
  @Override
  public int updateFolderId(long oldFolderId, long newFolderId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared UPDATE statement; the finally block returns it even if binding or
    // execution fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFolderId.acquire();
    int _argIndex = 1;
    // newFolderId goes to index 1, the SET value, although it is the second parameter.
    _stmt.bindLong(_argIndex, newFolderId);
    _argIndex = 2;
    // oldFolderId goes to index 2, the WHERE value; swapping these two binds would move notes in
    // the opposite direction.
    _stmt.bindLong(_argIndex, oldFolderId);
    __db.beginTransaction();
    try {
      // SQLite counts every row the UPDATE matched and rewrote, so rows are counted even when old
      // and new folder ids are equal.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Ends the transaction, committing only if setTransactionSuccessful ran, then returns the
      // statement for reuse.
      __db.endTransaction();
      __preparedStmtOfUpdateFolderId.release(_stmt);
    }
  }

  /**
   * Returns every row whose sync_state is not 0, with no is_deleted filter, so rows with nonzero
   * is_deleted are included too. An empty table yields an empty list, never null.
   */
  @Override
  public List<Note> queryAllNeedSyncNotes() {
    final String _sql = "SELECT * FROM Note where sync_state != 0";
    // Borrows a query object from Room's pool for a query with zero arguments; release in the
    // finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal. The cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so each row read uses a fixed
      // index. getColumnIndexOrThrow throws if a column is missing from the result, which exposes
      // a schema mismatch at once.
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      // The list is presized to the cursor's row count, so filling it does not grow the backing
      // array.
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // The cursor starts before the first row, so the loop visits each row once and does not run
      // at all when nothing matched.
      while (_cursor.moveToNext()) {
        final Note _item;
        // A fresh Note per row. Every field is filled through its setter, so Note needs a
        // no-argument constructor and one setter per column.
        _item = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _item.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        // Text columns are read with getString and passed straight to the setter, with no null
        // check.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _item.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        // from_type, type, is_edit, is_deleted, share_user_id, modified_user_id, sync_state and
        // action_type are read with getInt, while the other numeric columns use getLong, matching
        // the local types handed to the setters.
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _item.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _item.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _item.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _item.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _item.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _item.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _item.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _item.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        // In this method the sync_state copied here is never 0, since the WHERE clause filters
        // that value out.
        _item.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        // Rows are appended in the order SQLite returns them. The query has no ORDER BY, so that
        // order is not fixed by the SQL.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even if a column lookup or read
      // throws.
      _cursor.close();
      // After release the query object belongs to the pool again, so it must not be used again in
      // this method.
      _statement.release();
    }
  }

  /**
   * Returns the first row with from_type = 1 and from_id equal to conference_id, or null when none
   * matches. The row is returned whatever its is_deleted value.
   */
  @Override
  public Note queryByConf(String conference_id) {
    // limit 0, 1 means offset 0 and at most one row. With no ORDER BY, which of several matching
    // rows comes back is not fixed by the query.
    final String _sql = "SELECT * FROM Note where from_type = 1 and from_id = ? limit 0, 1";
    // Pooled query object for a query with one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null conference_id is bound as SQL NULL. Since from_id = NULL is never true in SQL, such a
    // call finds no row and returns null.
    if (conference_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, conference_id);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor handling as the list queries, but only the first row is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final Note _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch.
      if (_cursor.moveToFirst()) {
        // Fields are copied the same way as in the list queries, so any change to the Note columns
        // must be applied to this block too.
        _result = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _result.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _result.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _result.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _result.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _result.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _result.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _result.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _result.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _result.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _result.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _result.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _result.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _result.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _result.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _result.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _result.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _result.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _result.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _result.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _result.setAction_type(_tmpAction_type);
      } else {
        // No match yields null rather than an empty Note, so callers must check the result for
        // null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released on both the found and not-found paths.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every note with is_deleted = 0 across all folders, including folder_id 0. An empty table
   * gives an empty list.
   */
  @Override
  public List<Note> queryAll() {
    // Rows with any nonzero is_deleted are excluded. queryNotesNum counts the same set, so its
    // result equals this list's size when no write happens between the two calls.
    final String _sql = "SELECT * FROM Note where is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // The row mapping is the same as in queryAllNeedSyncNotes; only the WHERE clause differs.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _item.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _item.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _item.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _item.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _item.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _item.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _item.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _item.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _item.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _item.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        // Each Note is a new object, so changing a returned Note does not change the database
        // until it is passed back to insert.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists non-deleted notes with from_type = 1 whose from_id passes the inequality test in the
   * query. queryByConf looks up one such note by its from_id.
   */
  @Override
  public List<Note> queryHasNotesEvents() {
    // The three conditions are joined with and, so a row must meet all of them. A NULL from_id
    // makes the comparison NULL, so such rows are left out as well.
    final String _sql = "SELECT * FROM Note where from_id != '' and from_type = 1 and is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // Rows are mapped one by one into new Note objects, in cursor order.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _item.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _item.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _item.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _item.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _item.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _item.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _item.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _item.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _item.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _item.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the non-deleted notes in one folder; folderId 0 returns the same rows as
   * queryUnGroupedNotes.
   */
  @Override
  public List<Note> queryByFolderId(long folderId) {
    // The folder id is a bound parameter, not pasted into the SQL text, so one SQL string serves
    // every folder.
    final String _sql = "SELECT * FROM Note where folder_id =? and is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindLong on index 1 fills the single ? in the WHERE clause.
    _statement.bindLong(_argIndex, folderId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // A folder with no non-deleted notes yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _item.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _item.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _item.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _item.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _item.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _item.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _item.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _item.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _item.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _item.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists non-deleted notes whose folder_id is 0. updateFolderId(0, n) moves every row this method
   * returns, plus any soft-deleted folder-0 rows, into folder n.
   */
  @Override
  public List<Note> queryUnGroupedNotes() {
    // The 0 is written into the SQL, so this matches queryByFolderId(0) without a bound argument.
    final String _sql = "SELECT * FROM Note where folder_id = 0 and is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final List<Note> _result = new ArrayList<Note>(_cursor.getCount());
      // The row mapping is the same as in the other list methods; only the rows selected differ.
      while (_cursor.moveToNext()) {
        final Note _item;
        _item = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _item.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _item.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _item.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _item.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _item.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _item.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _item.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _item.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _item.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _item.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _item.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _item.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _item.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _item.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _item.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _item.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _item.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _item.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _item.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _item.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _item.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _item.setAction_type(_tmpAction_type);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one note by note_id and returns null when it is absent. Unlike the list queries it
   * does not test is_deleted, so a soft-deleted note is still found.
   */
  @Override
  public Note queryById(long id) {
    // No LIMIT clause; only the first row the cursor yields is mapped.
    final String _sql = "SELECT * FROM Note where note_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id fills the single placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "note_id");
      final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "keywords");
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfModifiedComment = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_comment");
      final int _cursorIndexOfFromType = CursorUtil.getColumnIndexOrThrow(_cursor, "from_type");
      final int _cursorIndexOfFromId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfSortNum = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_num");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEdit = CursorUtil.getColumnIndexOrThrow(_cursor, "is_edit");
      final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
      final int _cursorIndexOfShareAt = CursorUtil.getColumnIndexOrThrow(_cursor, "share_at");
      final int _cursorIndexOfShareUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "share_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfCreatedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "created_user_id");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_at");
      final int _cursorIndexOfModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_user_id");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serial_num");
      final int _cursorIndexOfLastModifiedUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_user_id");
      final int _cursorIndexOfLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified_at");
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_state");
      final int _cursorIndexOfLocalLastModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "local_last_modified_at");
      final int _cursorIndexOfActionType = CursorUtil.getColumnIndexOrThrow(_cursor, "action_type");
      final Note _result;
      // An empty result skips the mapping and returns null.
      if (_cursor.moveToFirst()) {
        _result = new Note();
        final long _tmpNote_id;
        _tmpNote_id = _cursor.getLong(_cursorIndexOfNoteId);
        _result.setNote_id(_tmpNote_id);
        final long _tmpFolder_id;
        _tmpFolder_id = _cursor.getLong(_cursorIndexOfFolderId);
        _result.setFolder_id(_tmpFolder_id);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _result.setContent(_tmpContent);
        final String _tmpKeywords;
        _tmpKeywords = _cursor.getString(_cursorIndexOfKeywords);
        _result.setKeywords(_tmpKeywords);
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        _result.setTemplate_id(_tmpTemplate_id);
        final String _tmpModified_comment;
        _tmpModified_comment = _cursor.getString(_cursorIndexOfModifiedComment);
        _result.setModified_comment(_tmpModified_comment);
        final int _tmpFrom_type;
        _tmpFrom_type = _cursor.getInt(_cursorIndexOfFromType);
        _result.setFrom_type(_tmpFrom_type);
        final String _tmpFrom_id;
        _tmpFrom_id = _cursor.getString(_cursorIndexOfFromId);
        _result.setFrom_id(_tmpFrom_id);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpSort_num;
        _tmpSort_num = _cursor.getLong(_cursorIndexOfSortNum);
        _result.setSort_num(_tmpSort_num);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
        final int _tmpEdit;
        _tmpEdit = _cursor.getInt(_cursorIndexOfEdit);
        _result.setEdit(_tmpEdit);
        final int _tmpDeleted;
        _tmpDeleted = _cursor.getInt(_cursorIndexOfDeleted);
        _result.setDeleted(_tmpDeleted);
        final long _tmpShare_at;
        _tmpShare_at = _cursor.getLong(_cursorIndexOfShareAt);
        _result.setShare_at(_tmpShare_at);
        final int _tmpShare_user_id;
        _tmpShare_user_id = _cursor.getInt(_cursorIndexOfShareUserId);
        _result.setShare_user_id(_tmpShare_user_id);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result.setCreated_at(_tmpCreated_at);
        final long _tmpCreated_user_id;
        _tmpCreated_user_id = _cursor.getLong(_cursorIndexOfCreatedUserId);
        _result.setCreated_user_id(_tmpCreated_user_id);
        final long _tmpModified_at;
        _tmpModified_at = _cursor.getLong(_cursorIndexOfModifiedAt);
        _result.setModified_at(_tmpModified_at);
        final int _tmpModified_user_id;
        _tmpModified_user_id = _cursor.getInt(_cursorIndexOfModifiedUserId);
        _result.setModified_user_id(_tmpModified_user_id);
        final long _tmpSerial_num;
        _tmpSerial_num = _cursor.getLong(_cursorIndexOfSerialNum);
        _result.setSerial_num(_tmpSerial_num);
        final long _tmpLast_modified_user_id;
        _tmpLast_modified_user_id = _cursor.getLong(_cursorIndexOfLastModifiedUserId);
        _result.setLast_modified_user_id(_tmpLast_modified_user_id);
        final long _tmpLast_modified_at;
        _tmpLast_modified_at = _cursor.getLong(_cursorIndexOfLastModifiedAt);
        _result.setLast_modified_at(_tmpLast_modified_at);
        final int _tmpSync_state;
        _tmpSync_state = _cursor.getInt(_cursorIndexOfSyncState);
        _result.setSync_state(_tmpSync_state);
        final long _tmpLocal_last_modified_at;
        _tmpLocal_last_modified_at = _cursor.getLong(_cursorIndexOfLocalLastModifiedAt);
        _result.setLocal_last_modified_at(_tmpLocal_last_modified_at);
        final int _tmpAction_type;
        _tmpAction_type = _cursor.getInt(_cursorIndexOfActionType);
        _result.setAction_type(_tmpAction_type);
      } else {
        // null signals that no row has this note_id; callers must check the result before use.
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs whether a Note, null or an exception leaves the try block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts notes with is_deleted = 0, the same rows queryAll returns, without building Note
   * objects.
   */
  @Override
  public int queryNotesNum() {
    // The table name is written in lower case here. SQLite matches table names without regard to
    // case, so this reads the same Note table.
    final String _sql = "SELECT COUNT(*) FROM note where is_deleted = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row whose first column holds the count, which is 0 for an empty table.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // Only taken if the cursor has no row, which a COUNT(*) without GROUP BY does not produce.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
