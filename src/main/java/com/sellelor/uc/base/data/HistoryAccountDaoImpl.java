/*
 * Room-style data access for the history_account table of past login accounts. Each write asserts
 * there is no suspending transaction and acquires a shared statement. It then binds parameters by
 * position, runs the statement inside a transaction, and ends the transaction and releases the
 * statement in finally. Each of the two reads acquires a RoomSQLiteQuery, resolves column indices
 * by name and maps each row into a HistoryAccount. It then closes the cursor and releases the
 * query in finally. The statements are SharedSQLiteStatement subclasses held in the fields, each
 * given this DAO and the database.
 */
package com.sellelor.uc.base.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HistoryAccountDaoImpl implements HistoryAccountDao {
    private final RoomDatabase database;
    /**
     * The insertion adapter and shared statements are built once in the constructor and reused on
     * every call; a SharedSQLiteStatement hands out its cached statement when that statement is
     * free.
     */
    private final EntityInsertionAdapter<HistoryAccount> insertStatement;
    private final SharedSQLiteStatement deleteStatement;
    private final SharedSQLiteStatement updateAccountStatement;
    private final SharedSQLiteStatement updateLoginCategoryStatement;
    private final SharedSQLiteStatement updateServerInfoStatement;

    public HistoryAccountDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertStatement = new HistoryAccountInsertAdapter(this, database);
        this.deleteStatement = new HistoryAccountDeleteAdapter(this, database);
        this.updateAccountStatement = new HistoryAccountUpdateAdapter(this, database);
        this.updateLoginCategoryStatement = new UpdateLoginCategoryQuery(this, database);
        this.updateServerInfoStatement = new UpdateServerInfoQuery(this, database);
    }

    @Override
    public long insertHistoryAccount(HistoryAccount historyAccount) {
        // Room's guard against running this blocking call from within a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        long insertAndReturnId;
        try {
            // Returns the new row id; if the adapter throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the insert back.
            insertAndReturnId = this.insertStatement.insertAndReturnId(historyAccount);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
        return insertAndReturnId;
    }

    @Override
    public int deleteHistoryAccount(String userAccount) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // A null account is bound as SQL NULL rather than as a string.
        if (userAccount == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, userAccount);
        }
        this.database.beginTransaction();
        int rows;
        try {
            // Returns the number of rows changed; 0 means no row matched.
            rows = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Releasing after endTransaction returns the statement to the shared slot so the next
            // call can reuse it instead of compiling a new one.
            this.deleteStatement.release(_stmt);
        }
        return rows;
    }

    @Override
    public int updateAccountByKey(String userAccount, String avatarUrl) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateAccountStatement.acquire();
        // avatarUrl goes to position 1 and userAccount to position 2, so this order must match the
        // placeholder order in the adapter's SQL.
        if (avatarUrl == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, avatarUrl);
        }
        if (userAccount == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userAccount);
        }
        this.database.beginTransaction();
        int rows;
        try {
            rows = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateAccountStatement.release(_stmt);
        }
        return rows;
    }

    @Override
    public int updateAccountState(String userAccount, int newLoginCategory) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateLoginCategoryStatement.acquire();
        // Matches UpdateLoginCategoryQuery: position 1 is the new login_category and position 2 is
        // user_account. A null account binds NULL, which "user_account = ?" never matches, so 0
        // rows change.
        _stmt.bindLong(1, newLoginCategory);
        if (userAccount == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, userAccount);
        }
        this.database.beginTransaction();
        int rows;
        try {
            rows = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateLoginCategoryStatement.release(_stmt);
        }
        return rows;
    }

    @Override
    public int updateAccountInfo(String serverUrl, String siteUrl, int siteId, String customCode) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.updateServerInfoStatement.acquire();
        if (serverUrl == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, serverUrl);
        }
        if (siteUrl == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, siteUrl);
        }
        _stmt.bindLong(3, siteId);
        if (customCode == null) {
            _stmt.bindNull(4);
        } else {
            _stmt.bindString(4, customCode);
        }
        this.database.beginTransaction();
        int rows;
        try {
            rows = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.updateServerInfoStatement.release(_stmt);
        }
        return rows;
    }

    @Override
    public List<HistoryAccount> getHistoryAccounts(int loginCategory) {
        // Newest manual login first; a category with no rows gives an empty list, never null.
        String _sql = "SELECT * FROM history_account WHERE login_category = ? ORDER BY last_manual_login_time DESC";
        // The second argument is the number of bound parameters; the pooled query goes back
        // through release in finally.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindLong(1, loginCategory);
        this.database.assertNotSuspendingTransaction();
        // The false and null arguments are DBUtil.query's copy flag and cancellation signal, both
        // left unused here.
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);

        List<HistoryAccount> list;
        try {
            // getColumnIndexOrThrow throws if a column is missing from the result, so a schema
            // mismatch surfaces here instead of as wrong data.
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
            int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            int _cursorIndexOfLoginCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "login_category");
            int _cursorIndexOfCustomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_code");
            int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            int _cursorIndexOfLastManualLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_manual_login_time");
            // The capacity comes from the row count, so the list does not grow while rows are
            // added.
            List<HistoryAccount> _result = new ArrayList<HistoryAccount>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                HistoryAccount _item = new HistoryAccount();
                _item.userAccount = _cursor.getString(_cursorIndexOfUserAccount);
                _item.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _item.loginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                _item.password = _cursor.getString(_cursorIndexOfPassword);
                _item.siteId = _cursor.getInt(_cursorIndexOfSiteId);
                _item.siteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                _item.loginCategory = _cursor.getInt(_cursorIndexOfLoginCategory);
                _item.customCode = _cursor.getString(_cursorIndexOfCustomCode);
                _item.serverUrl = _cursor.getString(_cursorIndexOfServerUrl);
                _item.lastManualLoginTime = _cursor.getLong(_cursorIndexOfLastManualLoginTime);
                _result.add(_item);
            }
            list = _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
        return list;
    }

    @Override
    public HistoryAccount getHistoryAccount(String userAccount) {
        // Unlike getHistoryAccounts, this orders ascending, so if several rows share the account,
        // the one with the oldest last_manual_login_time is returned. No match, including a null
        // account, gives null.
        String _sql = "SELECT * FROM history_account where user_account = ? ORDER BY last_manual_login_time";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (userAccount == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userAccount);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "user_account");
            int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar_url");
            int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "login_time");
            int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
            int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
            int _cursorIndexOfSiteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "site_url");
            int _cursorIndexOfLoginCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "login_category");
            int _cursorIndexOfCustomCode = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_code");
            int _cursorIndexOfServerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "server_url");
            int _cursorIndexOfLastManualLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_manual_login_time");
            HistoryAccount _result = null;
            // Only the first row is read; moveToFirst is false for an empty result, and _result
            // then stays null.
            if (_cursor.moveToFirst()) {
                _result = new HistoryAccount();
                _result.userAccount = _cursor.getString(_cursorIndexOfUserAccount);
                _result.avatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
                _result.loginTime = _cursor.getLong(_cursorIndexOfLoginTime);
                _result.password = _cursor.getString(_cursorIndexOfPassword);
                _result.siteId = _cursor.getInt(_cursorIndexOfSiteId);
                _result.siteUrl = _cursor.getString(_cursorIndexOfSiteUrl);
                _result.loginCategory = _cursor.getInt(_cursorIndexOfLoginCategory);
                _result.customCode = _cursor.getString(_cursorIndexOfCustomCode);
                _result.serverUrl = _cursor.getString(_cursorIndexOfServerUrl);
                _result.lastManualLoginTime = _cursor.getLong(_cursorIndexOfLastManualLoginTime);
            }
            // The finally block still runs after this return, so the cursor is closed and the
            // query released after the object is built.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
