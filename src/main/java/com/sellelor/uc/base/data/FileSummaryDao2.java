/*
 * Stores file summary rows and looks them up either by file name plus suffix or by fs_url.
 * insertFileSummary runs FileSummaryInsertAdapter inside a transaction. Both queries bind their
 * string arguments, run the query, and map only the first cursor row into a FileSummaryInfo
 * through its five-argument constructor, returning null when no row matches, so callers must
 * handle null.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class FileSummaryDao2 implements FileSummaryDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<FileSummaryInfo> insertAdapter;

    public FileSummaryDao2(RoomDatabase database) {
        this.database = database;
        // The adapter is built once and reused for every insert on this database.
        this.insertAdapter = new FileSummaryInsertAdapter(this, database);
    }

    @Override
    public long insertFileSummary(FileSummaryInfo summary) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The new rowid. OR REPLACE overwrites a conflicting row instead of skipping it.
            long _result = this.insertAdapter.insertAndReturnId(summary);
            // Without this, endTransaction in finally rolls the insert back; an exception from the
            // adapter skips it, so nothing is stored.
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public FileSummaryInfo queryFileSummaryByName(String fileName, String fileSuffix) {
        // ORDER BY count DESC together with moveToFirst picks the match with the highest count:
        // rows with counts 3 and 7 for the same name and suffix return the one with 7. Among equal
        // counts, which row comes back is not fixed.
        final String _sql = "\n"
            + "        SELECT * FROM file_summary_info\n"
            + "        WHERE file_name = ? AND file_suffix = ?\n"
            + "        ORDER BY count DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // A null argument is bound as NULL, and since "file_name = NULL" is never true in SQL, a
        // null name or suffix matches nothing and the method returns null.
        if (fileName == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fileName);
        }
        if (fileSuffix == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, fileSuffix);
        }
        this.database.assertNotSuspendingTransaction();
        // The cursor is used as returned, without copying and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Columns are resolved by name, so the query's column order does not matter; a missing
            // column throws.
            final int _parsedBasicfile_id = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _parsedBasicfs_url = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_url");
            final int _parsedBasicfile_name = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _parsedBasicfile_suffix = CursorUtil.getColumnIndexOrThrow(_cursor, "file_suffix");
            final int _parsedBasiccount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final FileSummaryInfo _result;
            // moveToFirst is false on an empty cursor, which leads to the null result below.
            if(_cursor.moveToFirst()) {
                final int _tmpfileId;
                _tmpfileId = _cursor.getInt(_parsedBasicfile_id);
                final String _tmpfsUrl;
                _tmpfsUrl = _cursor.getString(_parsedBasicfs_url);
                final String _tmpfileName;
                _tmpfileName = _cursor.getString(_parsedBasicfile_name);
                final String _tmpfileSuffix;
                _tmpfileSuffix = _cursor.getString(_parsedBasicfile_suffix);
                final int _tmpcount;
                _tmpcount = _cursor.getInt(_parsedBasiccount);
                // Constructor arguments go in the order fileId, fsUrl, fileName, fileSuffix,
                // count.
                _result = new FileSummaryInfo(_tmpfileId,_tmpfsUrl,_tmpfileName,_tmpfileSuffix,_tmpcount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing and releasing run even if reading a column throws, returning the query
            // object to its pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public FileSummaryInfo queryFileSummaryByUrl(String fsUrl) {
        // LIMIT 0, 1 means offset 0 and at most one row; with no ORDER BY, which of several rows
        // sharing a url is returned is not defined.
        final String _sql = "SELECT * FROM file_summary_info WHERE fs_url = ? LIMIT 0, 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // As above, a null url binds NULL and can never match, so the result is null.
        if (fsUrl == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, fsUrl);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _parsedBasicfile_id = CursorUtil.getColumnIndexOrThrow(_cursor, "file_id");
            final int _parsedBasicfs_url = CursorUtil.getColumnIndexOrThrow(_cursor, "fs_url");
            final int _parsedBasicfile_name = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _parsedBasicfile_suffix = CursorUtil.getColumnIndexOrThrow(_cursor, "file_suffix");
            final int _parsedBasiccount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
            final FileSummaryInfo _result;
            // An empty cursor gives a null result.
            if(_cursor.moveToFirst()) {
                final int _tmpfileId;
                _tmpfileId = _cursor.getInt(_parsedBasicfile_id);
                final String _tmpfsUrl;
                _tmpfsUrl = _cursor.getString(_parsedBasicfs_url);
                final String _tmpfileName;
                _tmpfileName = _cursor.getString(_parsedBasicfile_name);
                final String _tmpfileSuffix;
                _tmpfileSuffix = _cursor.getString(_parsedBasicfile_suffix);
                final int _tmpcount;
                _tmpcount = _cursor.getInt(_parsedBasiccount);
                _result = new FileSummaryInfo(_tmpfileId,_tmpfsUrl,_tmpfileName,_tmpfileSuffix,_tmpcount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
