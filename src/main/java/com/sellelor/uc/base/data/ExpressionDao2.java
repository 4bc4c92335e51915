/*
 * Reads and writes rows of the expression table through Room. Inserts and deletes each run in
 * their own transaction and hand SQL and parameter binding to ExpressionInsertAdapter and
 * ExpressionDeleteAdapter, both built once in the constructor around the same database.
 * getAllExpressions runs a plain SELECT and maps every cursor row into a new Expression by column
 * name.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class ExpressionDao2 implements ExpressionDao {

    private final RoomDatabase database;

    private final EntityInsertionAdapter<Expression> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<Expression> deleteAdapter;

    /**
     * Both adapters prepare their statements against this same database, so every write goes
     * through its connection and transaction state.
     */
    public ExpressionDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ExpressionInsertAdapter(this, database);
        this.deleteAdapter = new ExpressionDeleteAdapter(this, database);
    }

    @Override
    public long insertExpression(Expression expressionInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's INSERT OR REPLACE makes this an upsert: a row that conflicts on a key
            // is overwritten, and the returned value is the rowid of the written row.
            long _result = this.insertAdapter.insertAndReturnId(expressionInfo);
            // Marking success before returning is what makes endTransaction in finally commit; if
            // the adapter throws, this line is skipped and the insert is rolled back.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int deleteExpression(Expression expressionInfo) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows removed. The delete matches on the indexs column,
            // so one Expression can remove zero, one or several rows sharing that index value.
            int _total = 0;
            _total += this.deleteAdapter.handle(expressionInfo);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<Expression> getAllExpressions() {
        final String _sql = "SELECT * FROM expression";
        // The query object comes from a shared pool with zero bound arguments and must be released
        // in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false keeps the cursor as returned instead of copying it, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop, so the column order of
            // SELECT * does not matter; a missing column throws instead of reading the wrong data.
            final int _parsedBasic_id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _parsedBasicuser_id = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _parsedBasicindexs = CursorUtil.getColumnIndexOrThrow(_cursor, "indexs");
            final int _parsedBasicname = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _parsedBasicdescribe = CursorUtil.getColumnIndexOrThrow(_cursor, "describe");
            final int _parsedBasicurl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _parsedBasicthumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _parsedBasictype = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _parsedBasicstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _parsedBasiccreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
            final int _parsedBasicmodified = CursorUtil.getColumnIndexOrThrow(_cursor, "modified");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<Expression> _result = new ArrayList<Expression>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Expression _item;
                _item = new Expression();
                final int _tmpid;
                _tmpid = _cursor.getInt(_parsedBasic_id);
                _item.id = _tmpid;
                final int _tmpuserId;
                _tmpuserId = _cursor.getInt(_parsedBasicuser_id);
                _item.userId = _tmpuserId;
                final int _tmpindex;
                _tmpindex = _cursor.getInt(_parsedBasicindexs);
                // The indexs column fills the field named index.
                _item.index = _tmpindex;
                final String _tmpname;
                // getString yields null for a NULL column, so the string fields may be null.
                _tmpname = _cursor.getString(_parsedBasicname);
                _item.name = _tmpname;
                final String _tmpdescribe;
                _tmpdescribe = _cursor.getString(_parsedBasicdescribe);
                _item.describe = _tmpdescribe;
                final String _tmpurl;
                _tmpurl = _cursor.getString(_parsedBasicurl);
                _item.url = _tmpurl;
                final String _tmpthumbnail;
                _tmpthumbnail = _cursor.getString(_parsedBasicthumbnail);
                _item.thumbnail = _tmpthumbnail;
                final int _tmptype;
                _tmptype = _cursor.getInt(_parsedBasictype);
                _item.type = _tmptype;
                final int _tmpstatus;
                _tmpstatus = _cursor.getInt(_parsedBasicstatus);
                _item.status = _tmpstatus;
                final long _tmpcreated;
                _tmpcreated = _cursor.getLong(_parsedBasiccreated);
                _item.created = _tmpcreated;
                final long _tmpmodified;
                _tmpmodified = _cursor.getLong(_parsedBasicmodified);
                _item.modified = _tmpmodified;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor closes and the statement returns to the pool even when mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }
}
