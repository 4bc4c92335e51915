/*
 * Binds a HistoryAccount's ten fields into an INSERT OR REPLACE on history_account, so saving an
 * account whose key already exists overwrites the stored row instead of failing.
 */
package com.sellelor.uc.base.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HistoryAccountInsertAdapter extends EntityInsertionAdapter<HistoryAccount> {
    @Override
    public void bind(SupportSQLiteStatement stmt, HistoryAccount value) {
        // String fields, password included, are bound as NULL when null because bindString does
        // not accept null; the four numeric fields are primitives and are always bound.
        if (value.userAccount == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.userAccount);
        }
        if (value.avatarUrl == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.avatarUrl);
        }
        // Positions 1 to 10 must follow the column list in createQuery: login_time is third,
        // between avatar_url and password.
        stmt.bindLong(3, value.loginTime);
        if (value.password == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.password);
        }
        stmt.bindLong(5, value.siteId);
        if (value.siteUrl == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.siteUrl);
        }
        stmt.bindLong(7, value.loginCategory);
        if (value.customCode == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.customCode);
        }
        if (value.serverUrl == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.serverUrl);
        }
        // last_manual_login_time is the final placeholder; adding a column means extending both
        // the column list and these bindings in the same order.
        stmt.bindLong(10, value.lastManualLoginTime);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `history_account` (`user_account`,`avatar_url`,`login_time`,`password`,`site_id`,`site_url`,`login_category`,`custom_code`,`server_url`,`last_manual_login_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    HistoryAccountInsertAdapter(HistoryAccountDaoImpl dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    final HistoryAccountDaoImpl dao;
}
