/*
 * Saves and reads `Template` rows in the SQLite `Template` table through Room. Each write is
 * wrapped in a transaction on the shared database handle and committed only if it completes.
 * Inserts replace a conflicting row. Reads map a single cursor row into a new `Template`, one
 * field per column, and return null when the query finds no row. `queryDefaultTemplate` picks a
 * row using fixed SQL literals instead of bound arguments.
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

import com.sellelor.wikisdk.core.local.db.entity.Template;

public final class TemplateDao_Impl implements TemplateDao {

  private final RoomDatabase __db;

  /**
   * Binds all nine columns of a `Template`; because of OR REPLACE, inserting a template that
   * conflicts with an existing row on a key overwrites that row.
   */
  private final EntityInsertionAdapter<Template> __insertionAdapterOfTemplate;

  /**
   * Reused DELETE statement that has no WHERE clause; it is acquired and released on each
   * `deleteAll` call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TemplateDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemplate = new EntityInsertionAdapter<Template>(__db) {
      @Override
      public String createQuery() {
        // The column order sets bind positions 1 to 9 in `bind`; the two lists must change
        // together.
        return "INSERT OR REPLACE INTO `Template` (`template_id`,`default_type`,`owner_type`,`category_id`,`title`,`thumb`,`content`,`author_user_id`,`created_at`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Template entity) {
        statement.bindLong(1, entity.getTemplate_id());
        statement.bindLong(2, entity.getDefault_type());
        statement.bindLong(3, entity.getOwner_type());
        statement.bindLong(4, entity.getCategory_id());
        // Title, thumb and content are the only nullable columns; each null is written with
        // `bindNull`, since `bindString` does not accept null.
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getThumb() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getThumb());
        }
        if (entity.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getContent());
        }
        // Author id and creation time are primitive longs and are always written as numbers.
        statement.bindLong(8, entity.getAuthor_user_id());
        statement.bindLong(9, entity.getCreated_at());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Template";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Template template) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTemplate.insert(template);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction in `finally` commits only when `setTransactionSuccessful` was
      // reached, and rolls back otherwise.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, even
    // when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Template queryById(final long templateId) {
    final String _sql = "SELECT * FROM Template WHERE template_id = ?";
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, templateId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Columns are located by name, so the mapping stays correct even if the table's column order
      // differs from the entity's field order.
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfDefaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_type");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Template _result;
      // Only the first row is mapped; a miss leaves the result null.
      if (_cursor.moveToFirst()) {
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        final int _tmpDefault_type;
        _tmpDefault_type = _cursor.getInt(_cursorIndexOfDefaultType);
        final int _tmpOwner_type;
        _tmpOwner_type = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpCategory_id;
        _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final long _tmpAuthor_user_id;
        _tmpAuthor_user_id = _cursor.getLong(_cursorIndexOfAuthorUserId);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new Template();
        _result.setTemplate_id(_tmpTemplate_id);
        _result.setDefault_type(_tmpDefault_type);
        _result.setOwner_type(_tmpOwner_type);
        _result.setCategory_id(_tmpCategory_id);
        _result.setTitle(_tmpTitle);
        _result.setThumb(_tmpThumb);
        _result.setContent(_tmpContent);
        _result.setAuthor_user_id(_tmpAuthor_user_id);
        _result.setCreated_at(_tmpCreated_at);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether the mapping succeeds or throws.
      _cursor.close();
      _stmt.release();
    }
  }

  @Override
  public Template queryDefaultTemplate() {
    // LIMIT 0,1 means skip 0 rows and take 1; with no ORDER BY, which row is chosen is not fixed
    // when several rows match.
    final String _sql = "SELECT * FROM Template WHERE category_id = 1 and default_type = 1 limit 0,1";
    // Zero bind arguments, because both filter values are written into the SQL as literals.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
      final int _cursorIndexOfDefaultType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_type");
      final int _cursorIndexOfOwnerType = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_type");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfThumb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb");
      final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
      final int _cursorIndexOfAuthorUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_user_id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final Template _result;
      if (_cursor.moveToFirst()) {
        final long _tmpTemplate_id;
        _tmpTemplate_id = _cursor.getLong(_cursorIndexOfTemplateId);
        final int _tmpDefault_type;
        _tmpDefault_type = _cursor.getInt(_cursorIndexOfDefaultType);
        final int _tmpOwner_type;
        _tmpOwner_type = _cursor.getInt(_cursorIndexOfOwnerType);
        final long _tmpCategory_id;
        _tmpCategory_id = _cursor.getLong(_cursorIndexOfCategoryId);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpThumb;
        _tmpThumb = _cursor.getString(_cursorIndexOfThumb);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        final long _tmpAuthor_user_id;
        _tmpAuthor_user_id = _cursor.getLong(_cursorIndexOfAuthorUserId);
        final long _tmpCreated_at;
        _tmpCreated_at = _cursor.getLong(_cursorIndexOfCreatedAt);
        _result = new Template();
        _result.setTemplate_id(_tmpTemplate_id);
        _result.setDefault_type(_tmpDefault_type);
        _result.setOwner_type(_tmpOwner_type);
        _result.setCategory_id(_tmpCategory_id);
        _result.setTitle(_tmpTitle);
        _result.setThumb(_tmpThumb);
        _result.setContent(_tmpContent);
        _result.setAuthor_user_id(_tmpAuthor_user_id);
        _result.setCreated_at(_tmpCreated_at);
      } else {
        // Null tells the caller that no template matches the two fixed filters.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
